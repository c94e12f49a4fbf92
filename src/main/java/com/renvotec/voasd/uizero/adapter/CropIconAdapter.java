package com.renvotec.voasd.uizero.adapter;

import java.util.List;

/**
 * Crop ratio choices; the checked one is marked.
 */
public class CropIconAdapter extends IconListAdapter {
    public CropIconAdapter(List<Integer> icons) {
        super(icons);
    }

    public void setCheckedPosition(int position) {
        mark(position);
    }
}

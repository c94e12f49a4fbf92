package com.renvotec.voasd.uizero.adapter;

import com.lh.sucaiojdqwe.R;

import java.util.List;

/**
 * Colour swatches from colour resource ids; the chosen one is marked.
 */
public class ColorAdapter extends IconListAdapter {
    public ColorAdapter(List<Integer> icons) {
        super(R.layout.item_swatch, icons);
    }

    public void setPosition(int position) {
        mark(position);
    }
}

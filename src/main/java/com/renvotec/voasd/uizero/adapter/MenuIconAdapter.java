package com.renvotec.voasd.uizero.adapter;

import java.util.List;

/**
 * The menu tabs; the selected one is marked.
 */
public class MenuIconAdapter extends IconListAdapter {
    public MenuIconAdapter(List<Integer> icons) {
        super(icons);
    }

    public void setSelectedPosition(int position) {
        mark(position);
    }
}

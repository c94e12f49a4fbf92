/*
 * Shows background thumbnails in the swatch cell layout; setPosition marks one cell and redraws
 * every cell.
 */
package com.renvotec.voasd.uizero.adapter;

import com.lh.sucaiojdqwe.R;

import java.util.List;

/**
 * Background thumbnails; the chosen one is marked.
 */
public class BackgroundAdapter extends IconListAdapter {
    public BackgroundAdapter(List<Integer> icons) {
        super(R.layout.item_swatch, icons);
    }

    public void setPosition(int position) {
        mark(position);
    }
}

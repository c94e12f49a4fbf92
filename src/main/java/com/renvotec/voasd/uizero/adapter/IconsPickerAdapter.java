package com.renvotec.voasd.uizero.adapter;

import java.util.List;

/**
 * One icon set of the picker.
 */
public class IconsPickerAdapter extends IconListAdapter {
    public IconsPickerAdapter(List<Integer> icons) {
        super(icons);
    }
}

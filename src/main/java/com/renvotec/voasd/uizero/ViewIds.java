package com.renvotec.voasd.uizero;

import com.lh.sucaiojdqwe.R;

/**
 * The view ids that CropFragment, IconsPickerFragment and SignFragment look up.
 */
public final class ViewIds {
    public static final int btn_cancel_crop = R.id.btn_cancel_crop;
    public static final int btn_confirm_crop = R.id.btn_confirm_crop;
    public static final int rv = R.id.rv;
    public static final int recycler_icons_picker = R.id.recycler_icons_picker;
    public static final int rlall = R.id.rlall;
    public static final int biv_picture_edit = R.id.biv_picture_edit;
    public static final int fl_picture_edit = R.id.fl_picture_edit;
    public static final int cb_picture_edit1 = R.id.cb_picture_edit1;
    public static final int cb_picture_edit2 = R.id.cb_picture_edit2;
    public static final int cb_picture_edit3 = R.id.cb_picture_edit3;
    public static final int cb_picture_edit4 = R.id.cb_picture_edit4;
    public static final int qib_pics = R.id.qib_pics;
    public static final int qib_color = R.id.qib_color;
    public static final int qib_save = R.id.qib_save;
    public static final int rv_background = R.id.rv_background;
    public static final int rv_scale = R.id.rv_scale;
    public static final int rv_edit = R.id.rv_edit;

    private ViewIds() {
    }
}

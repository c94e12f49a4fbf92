package com.quexin.pickmedialib;

import java.util.ArrayList;

/**
 * Stand-in for the media picker library's result (not served by any registry): whether something
 * was picked, the request code it answers, and the picked items.
 */
public class MediaPickResult {
    public final boolean isPicker;
    public final int requestCode;
    public final ArrayList<MediaModel> resultData = new ArrayList<>();

    MediaPickResult(boolean isPicker, int requestCode) {
        this.isPicker = isPicker;
        this.requestCode = requestCode;
    }
}

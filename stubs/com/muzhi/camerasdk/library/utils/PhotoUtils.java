package com.muzhi.camerasdk.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the camera SDK's photo helper (not served by any registry): the picture file at a
 * path, decoded.
 */
public final class PhotoUtils {
    private PhotoUtils() {
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}

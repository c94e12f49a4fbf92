package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library's request (not served by any registry): what to pick and
 * the request code that comes back with the result.
 */
public class MediaPickerParameter {
    String mimeType = "*/*";
    int requestCode;

    public MediaPickerParameter picture() {
        mimeType = "image/*";
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}

package com.quexin.pickmedialib;

/**
 * Stand-in for the media picker library's picked item (not served by any registry): its file path.
 */
public class MediaModel {
    public final String path;

    public MediaModel(String path) {
        this.path = path;
    }
}

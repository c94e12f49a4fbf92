package com.renvotec.voasd.uizero.entity;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal record of a saved picture: the path of its PNG file.
 */
public class PictureModel extends LitePalSupport {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }
}

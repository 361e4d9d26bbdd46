package com.teldatro.model.problem;

import java.io.Serializable;

/** The pixel size of a problem picture (width, height), used to scale the marked boxes onto the shown picture. */
public class ImgSizeBean implements Serializable {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}

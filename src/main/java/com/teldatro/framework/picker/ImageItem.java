package com.teldatro.framework.picker;

import java.io.Serializable;

/** One picture of the phone's albums: its file path. */
public class ImageItem implements Serializable {
    public String imagePath;

    public ImageItem(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}

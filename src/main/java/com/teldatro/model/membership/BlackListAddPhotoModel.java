package com.teldatro.model.membership;

/**
 * A face photo being added to a blacklist entry: imgPath (the local or uploaded picture), type (1 the
 * "add" footer cell, otherwise a photo) and qualified (the face check's result code; 0 or 10000 usable).
 */
public class BlackListAddPhotoModel {

    private String imgPath;
    private int type;
    private int qualified;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQualified() {
        return qualified;
    }

    public void setQualified(int qualified) {
        this.qualified = qualified;
    }
}

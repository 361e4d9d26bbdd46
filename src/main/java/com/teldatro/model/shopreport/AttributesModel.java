/*
 * Bundles text style attributes: font, size, location ratio, color and a bold flag, set only
 * through the constructors since no accessors exist.
 */
package com.teldatro.model.shopreport;

public class AttributesModel {

    //字体
    private String font = "Android";

    public AttributesModel(String size, String coordinate, String color) {
        this.fontSize = size;
        this.location = coordinate;
        this.textColor = color;
    }

    /**
     * Same as the three-argument constructor but also sets the bold flag; the other leaves it at
     * 0.
     */
    public AttributesModel(String size, String coordinate, String color, int isBlack) {
        this.fontSize = size;
        this.location = coordinate;
        this.textColor = color;
        this.isBlack = isBlack;
    }

    //字体大小
    private String fontSize;

    //距离上边界尺寸比
    private String location;

    //文字颜色
    private String textColor;

    //是否粗体
    private int isBlack = 0;
}

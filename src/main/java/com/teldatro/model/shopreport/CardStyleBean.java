/*
 * Describes one card style: an id, a color key, a note and two image URLs, matching the sample
 * keys in the class comment. In the sample, styleUrl2 is the @2x form of styleUrl, a larger image
 * of the same style.
 */
package com.teldatro.model.shopreport;

import java.io.Serializable;

public class CardStyleBean implements Serializable {

    /**
     * id : 4
     * isUseColor : lilac
     * styleNote : 紫罗兰
     * styleUrl : https://resources.example/card1/4.png
     * styleUrl2 : https://resources.example/card1/4@2x.png
     */

    private int id;
    /**
     * Holds a color name string such as lilac, not a boolean, despite its prefix.
     */
    private String isUseColor;
    private String styleNote;
    private String styleUrl;
    /**
     * Stored as given; no link to styleUrl is enforced here.
     */
    private String styleUrl2;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsUseColor() {
        return isUseColor;
    }

    public void setIsUseColor(String isUseColor) {
        this.isUseColor = isUseColor;
    }

    public String getStyleNote() {
        return styleNote;
    }

    public void setStyleNote(String styleNote) {
        this.styleNote = styleNote;
    }

    public String getStyleUrl() {
        return styleUrl;
    }

    public void setStyleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
    }

    public String getStyleUrl2() {
        return styleUrl2;
    }

    public void setStyleUrl2(String styleUrl2) {
        this.styleUrl2 = styleUrl2;
    }
}

/*
 * Text message element: the constructor sets the type to Text, and text stays null until setText
 * is called.
 */
package com.dallalix.teldatro.module.im.elem;

public class IMTextElem extends IMElem {
    private String text;

    public IMTextElem(){
        type = IMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

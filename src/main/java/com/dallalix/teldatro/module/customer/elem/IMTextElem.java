/*
 * Message part that holds plain text and marks itself as the Text kind.
 */
package com.dallalix.teldatro.module.customer.elem;

public class IMTextElem extends IMElem {

    /**
     * Null until setText is called.
     */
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

/*
 * Base for message elements; the type stays Invalid unless a subclass constructor assigns one.
 */
package com.dallalix.teldatro.module.im.elem;

public abstract class IMElem {
    protected IMElemType type;
    public IMElem(){
        type = IMElemType.Invalid;
    }

    public IMElemType getType() {
        return type;
    }
}

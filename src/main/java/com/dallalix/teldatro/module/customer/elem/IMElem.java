/*
 * Base class for parts of a chat message, each tagged with a kind.
 */
package com.dallalix.teldatro.module.customer.elem;

public abstract class IMElem {
    /**
     * Stays Invalid unless a subclass constructor sets it.
     */
    protected IMElemType type = IMElemType.Invalid;

    public IMElemType getType(){
        return type;
    }
}

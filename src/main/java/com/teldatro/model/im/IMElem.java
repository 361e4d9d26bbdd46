/*
 * Base for message elements; type starts as Invalid and stays so unless a subclass assigns it.
 */
package com.teldatro.model.im;

public abstract class IMElem {

    protected IMElemType type = IMElemType.Invalid;

    public IMElemType getType() {
        return type;
    }

}

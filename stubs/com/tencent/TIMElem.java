// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public class TIMElem {
    private final TIMElemType type;

    protected TIMElem(TIMElemType type) { this.type = type; }

    public TIMElemType getType() { return type; }
}

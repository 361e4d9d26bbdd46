// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessageDraft {
    private final List<TIMElem> elems = new ArrayList<>();
    private long timestamp = System.currentTimeMillis() / 1000;

    public void addElem(TIMElem elem) {
        elems.add(elem);
        timestamp = System.currentTimeMillis() / 1000;
    }

    public List<TIMElem> getElems() { return elems; }
    public long getTimestamp() { return timestamp; }
}

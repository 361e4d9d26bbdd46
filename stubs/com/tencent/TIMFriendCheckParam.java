// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendCheckParam {
    private List<String> identifiers = new ArrayList<>();

    public List<String> getIdentifiers() { return identifiers; }
    public void setIdentifiers(List<String> identifiers) { this.identifiers = identifiers; }
}

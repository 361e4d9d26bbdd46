// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public class TIMFriendResult {
    private final String identifier;
    private final long resultCode;

    TIMFriendResult(String identifier, long resultCode) {
        this.identifier = identifier;
        this.resultCode = resultCode;
    }

    public String getIdentifier() { return identifier; }
    public long getResultCode() { return resultCode; }
}

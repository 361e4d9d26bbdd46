// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public class TIMUser {
    private String identifier, accountType, appIdAt3rd;

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public void setAppIdAt3rd(String appIdAt3rd) { this.appIdAt3rd = appIdAt3rd; }
}

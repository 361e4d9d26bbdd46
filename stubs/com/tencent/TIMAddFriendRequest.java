// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

public class TIMAddFriendRequest {
    private String identifier, remark, addWording, friendGroup;

    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getRemark() { return remark; }
    public void setAddWording(String addWording) { this.addWording = addWording; }
    public void setFriendGroup(String friendGroup) { this.friendGroup = friendGroup; }
}

// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.HashMap;
import java.util.Map;

public class TIMGroupDetailInfo {
    private final String groupId;
    private final String groupType;
    private String groupName = "", faceUrl = "", groupOwner;
    private final long createTime = System.currentTimeMillis() / 1000;
    private final Map<String, byte[]> custom = new HashMap<>();

    TIMGroupDetailInfo(String groupId, String groupType, String groupOwner) {
        this.groupId = groupId;
        this.groupType = groupType;
        this.groupOwner = groupOwner;
    }

    public String getGroupId() { return groupId; }
    public String getGroupType() { return groupType; }
    public String getGroupName() { return groupName; }
    void setGroupName(String name) { groupName = name; }
    public String getFaceUrl() { return faceUrl; }
    void setFaceUrl(String url) { faceUrl = url; }
    public String getGroupOwner() { return groupOwner; }
    void setGroupOwner(String owner) { groupOwner = owner; }
    public long getCreateTime() { return createTime; }
    public Map<String, byte[]> getCustom() { return custom; }
}

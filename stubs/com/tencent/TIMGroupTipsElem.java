// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A group event notice. Only the Tencent IM service issues these; none arise here. */
public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final TIMUserProfile opUserInfo;
    private final Map<String, TIMUserProfile> changedUserInfo = new HashMap<>();
    private final List<TIMGroupTipsElemGroupInfo> groupInfoList = new ArrayList<>();

    public TIMGroupTipsElem(TIMGroupTipsType tipsType, TIMUserProfile opUserInfo) {
        super(TIMElemType.GroupTips);
        this.tipsType = tipsType;
        this.opUserInfo = opUserInfo;
    }

    public TIMGroupTipsType getTipsType() { return tipsType; }
    public TIMUserProfile getOpUserInfo() { return opUserInfo; }
    public Map<String, TIMUserProfile> getChangedUserInfo() { return changedUserInfo; }
    public List<TIMGroupTipsElemGroupInfo> getGroupInfoList() { return groupInfoList; }
}

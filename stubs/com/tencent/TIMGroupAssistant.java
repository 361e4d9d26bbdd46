// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/** Reads the in-memory group list of {@link TIMGroupManager}. */
public class TIMGroupAssistant {
    private static final TIMGroupAssistant INSTANCE = new TIMGroupAssistant();

    public static TIMGroupAssistant getInstance() { return INSTANCE; }

    /** The cached groups with the given ids, or all of them for null. */
    public List<TIMGroupCacheInfo> getGroups(List<String> groupIds) {
        TIMGroupManager manager = TIMGroupManager.getInstance();
        List<TIMGroupCacheInfo> result = new ArrayList<>();
        synchronized (manager) {
            for (TIMGroupDetailInfo info : manager.groups.values()) {
                if (groupIds == null || groupIds.contains(info.getGroupId())) {
                    result.add(new TIMGroupCacheInfo(info, new TIMGroupSelfInfo(TIMGroupReceiveMessageOpt.ReceiveAndNotify)));
                }
            }
        }
        return result;
    }
}

// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Groups the current user belongs to, kept in memory. Groups are made by the Tencent IM service,
 * which the stand-in does not have, so the list starts empty and calls about an unknown group fail.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    final Map<String, TIMGroupDetailInfo> groups = new LinkedHashMap<>();
    final Map<String, Set<String>> members = new LinkedHashMap<>();

    public static TIMGroupManager getInstance() { return INSTANCE; }

    private TIMGroupDetailInfo find(String groupId) {
        synchronized (this) {
            return groups.get(groupId);
        }
    }

    public void getGroupDetailInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        List<TIMGroupDetailInfo> result = new ArrayList<>();
        for (String id : groupIds) {
            TIMGroupDetailInfo info = find(id);
            if (info != null) result.add(info);
        }
        Callbacks.ok(cb, result);
    }

    public void getGroupPublicInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfo>> cb) {
        getGroupDetailInfo(groupIds, cb);
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        List<TIMGroupMemberInfo> result = new ArrayList<>();
        synchronized (this) {
            Set<String> users = members.get(groupId);
            if (users == null) {
                Callbacks.fail(cb, "group not found: " + groupId);
                return;
            }
            for (String u : users) result.add(new TIMGroupMemberInfo(u));
        }
        Callbacks.ok(cb, result);
    }

    public void modifyGroupName(String groupId, String name, TIMCallBack cb) {
        TIMGroupDetailInfo info = find(groupId);
        if (info == null) { Callbacks.fail(cb, "group not found: " + groupId); return; }
        info.setGroupName(name);
        Callbacks.ok(cb);
    }

    public void modifyGroupFaceUrl(String groupId, String url, TIMCallBack cb) {
        TIMGroupDetailInfo info = find(groupId);
        if (info == null) { Callbacks.fail(cb, "group not found: " + groupId); return; }
        info.setFaceUrl(url);
        Callbacks.ok(cb);
    }

    public void modifyGroupOwner(String groupId, String newOwner, TIMCallBack cb) {
        TIMGroupDetailInfo info = find(groupId);
        if (info == null) { Callbacks.fail(cb, "group not found: " + groupId); return; }
        info.setGroupOwner(newOwner);
        Callbacks.ok(cb);
    }

    public void modifyGroupCustomInfo(String groupId, String key, byte[] value, TIMCallBack cb) {
        TIMGroupDetailInfo info = find(groupId);
        if (info == null) { Callbacks.fail(cb, "group not found: " + groupId); return; }
        info.getCustom().put(key, value);
        Callbacks.ok(cb);
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        boolean known;
        synchronized (this) {
            known = groups.remove(groupId) != null;
            members.remove(groupId);
        }
        if (known) Callbacks.ok(cb); else Callbacks.fail(cb, "group not found: " + groupId);
    }
}

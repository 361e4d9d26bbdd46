// Stand-in for com.tencent TIM (Tencent IM SDK v4), not served by any registry: only the members this project calls.
package com.tencent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The current user's profile, friends and remarks, kept in memory. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    private final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private final Map<String, String> friends = new LinkedHashMap<>();
    private TIMFriendAllowType allowType = TIMFriendAllowType.TIM_FRIEND_NEED_CONFIRM;

    public static TIMFriendshipManager getInstance() { return INSTANCE; }

    private synchronized TIMUserProfile profile(String id) {
        return profiles.computeIfAbsent(id, TIMUserProfile::new);
    }

    private String self() { return TIMManager.getInstance().getLoginUser(); }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> cb) {
        String self = self();
        if (self == null) { Callbacks.fail(cb, "not logged in"); return; }
        Callbacks.ok(cb, profile(self));
    }

    public void getUsersProfile(List<String> users, TIMValueCallBack<List<TIMUserProfile>> cb) {
        List<TIMUserProfile> result = new ArrayList<>();
        for (String u : users) result.add(profile(u));
        Callbacks.ok(cb, result);
    }

    public void setNickName(String nickName, TIMCallBack cb) {
        String self = self();
        if (self == null) { Callbacks.fail(cb, "not logged in"); return; }
        profile(self).setNickName(nickName);
        Callbacks.ok(cb);
    }

    public void setFaceUrl(String faceUrl, TIMCallBack cb) {
        String self = self();
        if (self == null) { Callbacks.fail(cb, "not logged in"); return; }
        profile(self).setFaceUrl(faceUrl);
        Callbacks.ok(cb);
    }

    public void setAllowType(TIMFriendAllowType type, TIMCallBack cb) {
        allowType = type;
        Callbacks.ok(cb);
    }

    public void setFriendRemark(String identifier, String remark, TIMCallBack cb) {
        synchronized (this) {
            if (!friends.containsKey(identifier)) {
                Callbacks.fail(cb, "not a friend: " + identifier);
                return;
            }
            friends.put(identifier, remark);
        }
        Callbacks.ok(cb);
    }

    public void addFriend(List<TIMAddFriendRequest> requests, TIMValueCallBack<List<TIMFriendResult>> cb) {
        List<TIMFriendResult> result = new ArrayList<>();
        synchronized (this) {
            for (TIMAddFriendRequest r : requests) {
                friends.put(r.getIdentifier(), r.getRemark());
                result.add(new TIMFriendResult(r.getIdentifier(), 0));
            }
        }
        Callbacks.ok(cb, result);
    }

    public void checkFriends(TIMFriendCheckParam param, TIMValueCallBack<List<TIMFriendCheckResult>> cb) {
        List<TIMFriendCheckResult> result = new ArrayList<>();
        synchronized (this) {
            for (String id : param.getIdentifiers()) {
                result.add(new TIMFriendCheckResult(id, friends.containsKey(id)
                        ? TIMFriendRelationType.TIM_FRIEND_RELATION_TYPE_BOTH
                        : TIMFriendRelationType.TIM_FRIEND_RELATION_TYPE_NONE));
            }
        }
        Callbacks.ok(cb, result);
    }
}

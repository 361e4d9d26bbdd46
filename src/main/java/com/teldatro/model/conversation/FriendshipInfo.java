package com.teldatro.model.conversation;

import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache of the IM profiles of one-to-one chat peers, by IM account. A peer not cached yet is asked
 * for; it is returned at once when the answer comes back at once, else on a later call. clear()
 * drops everything (sign-out).
 */
public class FriendshipInfo {

    private static FriendshipInfo instance;

    private final Map<String, FriendProfile> profiles = new HashMap<>();

    private FriendshipInfo() {
    }

    public synchronized static FriendshipInfo getInstance() {
        if (instance == null) {
            instance = new FriendshipInfo();
        }
        return instance;
    }

    /** The profile of identify, null while it is not known yet. */
    public synchronized FriendProfile getProfile(String identify) {
        if (!profiles.containsKey(identify) && identify != null) {
            TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identify),
                    new TIMValueCallBack<List<TIMUserProfile>>() {
                        @Override
                        public void onError(int code, String desc) {
                        }

                        @Override
                        public void onSuccess(List<TIMUserProfile> result) {
                            synchronized (FriendshipInfo.this) {
                                for (TIMUserProfile p : result) {
                                    profiles.put(p.getIdentifier(), new FriendProfile(p));
                                }
                            }
                        }
                    });
        }
        return profiles.get(identify);
    }

    public synchronized void clear() {
        profiles.clear();
    }
}

package com.teldatro.model.conversation;

import com.teldatro.utils.StringUtils;
import com.tencent.TIMUserProfile;

/**
 * A one-to-one chat peer's IM profile.
 */
public class FriendProfile {

    private final TIMUserProfile profile;

    public FriendProfile(TIMUserProfile profile) {
        this.profile = profile;
    }

    /** The nickname, or the IM account when there is none. */
    public String getName() {
        if (!StringUtils.isBlank(profile.getNickName())) {
            return profile.getNickName();
        }
        return profile.getIdentifier();
    }
}

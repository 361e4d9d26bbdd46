/*
 * Callback receiving Tencent TIMUserProfile data, either a result code with a list of profiles or
 * the user's own profile.
 */
package com.teldatro.train.presenters.viewinface;

import com.tencent.TIMUserProfile;

import java.util.List;

public interface ProfileView {
    void updateUserInfo(int code, List<TIMUserProfile> timUserProfiles);

    void updateProfileInfo(TIMUserProfile self);
}

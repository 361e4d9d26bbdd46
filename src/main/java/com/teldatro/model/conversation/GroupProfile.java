/*
 * Wraps one group's server detail info and adds a locally editable display name and face URL,
 * showing that group through the ProfileSummary interface. Each constructor and setter that takes
 * SDK info copies the name and face URL from it, so a server update always replaces any temporary
 * values. getMessagOpt asks the SDK's local group cache on every call, and compareTo orders groups
 * by creation time with the newest first.
 */
package com.teldatro.model.conversation;

import com.teldatro.lib_common.R;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.tencent.TIMGroupAssistant;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupReceiveMessageOpt;

import java.util.ArrayList;
import java.util.List;

public class GroupProfile implements ProfileSummary,Comparable{

    private TIMGroupDetailInfo profile;
    /**
     * Name shown by getName; it can differ from profile's name until the next detail update.
     */
    private String groupNameTemp = "";
    private String faceUrlTemp = "";


    /**
     * Built from a cache entry, keeping only its group detail part.
     */
    public GroupProfile(TIMGroupCacheInfo info){
        this.profile = info.getGroupInfo();
        this.groupNameTemp = info.getGroupInfo().getGroupName();
        this.faceUrlTemp = info.getGroupInfo().getFaceUrl();
    }

    public GroupProfile(TIMGroupDetailInfo infos){
        this.profile = infos;
        this.groupNameTemp = infos.getGroupName();
        this.faceUrlTemp = infos.getFaceUrl();
    }

    public TIMGroupDetailInfo getProfile(){
        return profile;
    }
    @Override
    public String getAvatarUrl() {
        // No URL is given here; callers use the fixed drawable from getAvatarRes.
        return null;
    }

    @Override
    public int getAvatarRes() {
        return R.drawable.head_group;
    }

    @Override
    public String getIdentify() {
        return profile.getGroupId();
    }

    @Override
    public String getName() {
        return groupNameTemp;
    }

    @Override
    public String getDescription() {
        return null;
    }

    public void setFaceUrlTemp(String faceUrlTemp) {
        // Blank values are ignored so a known face URL is never cleared by an empty one.
        if(!StringUtils.isBlank(faceUrlTemp)){
            this.faceUrlTemp = faceUrlTemp;
        }
    }

    public String getFaceUrlTemp() {
        return faceUrlTemp;
    }

    public void setProfile(TIMGroupCacheInfo infos){
        this.profile = infos.getGroupInfo();
        this.groupNameTemp = infos.getGroupInfo().getGroupName();
        this.faceUrlTemp = infos.getGroupInfo().getFaceUrl();
    }

    public void setTIMGroupDetailInfo(TIMGroupDetailInfo profile) {
        this.profile = profile;
        this.groupNameTemp = profile.getGroupName();
        this.faceUrlTemp = profile.getFaceUrl();
    }

    public void setGroupNameTemp(String groupNameTemp) {
        this.groupNameTemp = groupNameTemp;
    }

    public String getGroupOwner(){
        return profile.getGroupOwner();
    }

    /**
     * Looks up this group's own cache entry to read the user's receive option; returns null when
     * the cache has no entry for it.
     */
    public TIMGroupReceiveMessageOpt getMessagOpt(){
        List<String> groupIds = new ArrayList<>();
        groupIds.add(profile.getGroupId());
        List<TIMGroupCacheInfo> groupCacheInfos = TIMGroupAssistant.getInstance().getGroups(groupIds);
        if(ListUtils.isEmpty(groupCacheInfos)){
            return null;
        }
        TIMGroupCacheInfo timGroupCacheInfo = groupCacheInfos.get(0);

        return timGroupCacheInfo.getSelfInfo().getRecvMsgOption();
    }

    /**
     * Newest first: if this group was created at 100 and the other at 200, value is 100, the
     * method returns 1, and this group sorts after the other one.
     */
    @Override
    public int compareTo(Object o) {
        if (!(o instanceof GroupProfile))
            throw new ClassCastException();

        long value = ((GroupProfile) o).getProfile().getCreateTime() - profile.getCreateTime();
        if (value > 0)
            return 1;
        if (value < 0)
            return -1;
        return 0;
    }
}

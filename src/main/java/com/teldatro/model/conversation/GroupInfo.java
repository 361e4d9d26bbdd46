/*
 * Keeps an in-memory list of the user's discussion groups (type "Private") for display and
 * lookups, loaded from the IM SDK's local group cache and then refreshed with server detail info
 * in batches. The singleton registers with GroupObservable and RefreshObservable, so group add,
 * update, delete and refresh events arrive through update() and are sent to either a full refresh
 * or a single-group refresh. Readers such as isInGroup, getGroupName and getGroupProfile scan
 * privateGroups, which is seeded from the cache and later replaced once every batch has answered.
 * clear() unregisters the observers and drops the instance, so the next getInstance() builds a
 * fresh one.
 */
package com.teldatro.model.conversation;

import android.content.Context;
import android.os.Handler;

import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.User;
import com.teldatro.observable.GroupObservable;
import com.teldatro.observable.RefreshObservable;
import com.teldatro.lib_utils.ListUtils;
import com.socks.library.KLog;
import com.tencent.TIMCallBack;
import com.tencent.TIMGroupAssistant;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Only groups whose type equals privateGroup are kept; the other constants are used for matching
 * and for labels in getTypeName.
 */
public class GroupInfo implements Observer {
    public final static String privateGroup = "Private";// 讨论组

    public final static String publicGroup = "Public";// 公共群
    public final static String chatRoom = "ChatRoom";// 聊天室
    public static final String avChatRoom = "AVChatRoom";// 音视频聊天室

    /**
     * Guards against overlapping full refreshes; it is set before the batch requests go out and
     * cleared when the pending batch count reaches zero.
     */
    private boolean isRefreshing = false;
    /**
     * Number of batch requests still waiting for a reply; each onError or onSuccess decrements it
     * once.
     */
    private int refreshCount = 0;
    /**
     * Start time of the last full refresh; refresh() skips calls that come within 600 ms of it.
     */
    private long refreshTimeMills = 0;
    /**
     * Member lists cached by group id; getGroupMembers answers from here when fresh is false and
     * the id is present.
     */
    private HashMap<String, List<User>> groupMembers = new HashMap<>();

    private List<GroupProfile> privateGroups  = new ArrayList<>(); //用于显示和操作
    private List<GroupProfile> privateGroupsFromCache  = new ArrayList<>(); //用于获取群最新信息

    private static GroupInfo instance;

    private final static String TAG = "GroupInfo";

    /**
     * Registering here means the first getInstance() call also starts loading the group list.
     */
    private GroupInfo(){
        GroupObservable.getInstance().addObserver(this);
        RefreshObservable.getInstance().addObserver(this);
        refresh();
    }

    public synchronized static GroupInfo getInstance(){
        if (instance == null)
            instance = new GroupInfo();
        return instance;
    }

    /**
     * 强制刷新群列表
     */
    public void forceRefresh(){
        // Zeroing the timestamp makes the 600 ms check pass, but a refresh already in progress
        // still blocks this call.
        refreshTimeMills = 0;
        refresh();
    }

    /**
     * 获取群列表，包括群资料
     *
     */
    private void refresh(){
        if (isRefreshing)
            return;
        // Math.abs also lets a refresh through when the clock has moved backwards by more than 600
        // ms.
        if (Math.abs(refreshTimeMills - System.currentTimeMillis()) < 600)
            return;
        isRefreshing = true;
        refreshTimeMills = System.currentTimeMillis();

        // Passing null asks the local group cache for every joined group; a null result ends the
        // refresh and leaves the lists as they were.
        List<TIMGroupCacheInfo> list =  TIMGroupAssistant.getInstance().getGroups(null);
        if (list == null){
            isRefreshing = false;
            return;
        }

        // The cache snapshot is rebuilt on every refresh and is only copied into privateGroups
        // while privateGroups is empty.
        privateGroupsFromCache.clear();
        // 群id按每批50个分组请求群资料
        List<List<String>> partition = new ArrayList<>();
        List<String> identities = new ArrayList<>();
        // Ids are cut into batches of 50, so 120 private groups give batches of 50, 50 and 20 and
        // refreshCount becomes 3.
        for(TIMGroupCacheInfo info : list){
            switch (info.getGroupInfo().getGroupType()){
                case privateGroup:
                    privateGroupsFromCache.add(new GroupProfile(info));
                    break;
                default:
                    // continue skips the id collection below, so groups of other types are never
                    // requested.
                    continue;
            }
            identities.add(info.getGroupInfo().getGroupId());
            if (identities.size() >= 50){
                partition.add(identities);
                identities = new ArrayList<>();
            }
        }
        if (identities.size() > 0){
            partition.add(identities);
        }
        refreshCount = partition.size();
        // With no private groups at all, the display list is emptied and no request is sent.
        if(partition.size() == 0){
            isRefreshing = false;
            privateGroups.clear();
            return;
        }
        // Filling an empty list from the cache lets callers see groups right away, before any
        // detail reply arrives.
        if(privateGroups.size() == 0){
            privateGroups.addAll(privateGroupsFromCache);
        }
        // Results from all batches are gathered here so privateGroups is only swapped once as a
        // whole.
        final List<GroupProfile> privateGroupsTemp = new ArrayList<>();
        for (List<String> batch : partition) {
            TIMGroupManager.getInstance().getGroupDetailInfo(batch, new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                @Override
                public void onError(int code, String desc) {
                    // A failed batch still counts as finished; when the last batch to finish is a
                    // failure, the flag clears but privateGroups keeps its earlier content.
                    refreshCount--;
                    if (refreshCount == 0)
                        isRefreshing = false;
                }

                @Override
                public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                    for (TIMGroupDetailInfo info : timGroupDetailInfos) {
                        switch (info.getGroupType()){
                            case privateGroup:
                                privateGroupsTemp.add(new GroupProfile(info));
                                break;
                            default:
                                continue;
                        }
                    }
                    refreshCount--;
                    if (refreshCount == 0)
                        isRefreshing = false;

                    // 所有分批请求都返回后再替换列表
                    if(!isRefreshing ) {
                        privateGroups.clear();
                        privateGroups.addAll(privateGroupsTemp);
                        privateGroupsTemp.clear();
                    }
                }
            });
        }
    }

    /**
     * Fetches detail info for one group and merges it into privateGroups, unlike the full refresh,
     * which replaces the whole list.
     */
    private void refresh(String groupid){
        TIMGroupManager.getInstance().getGroupDetailInfo(Arrays.asList(groupid), new TIMValueCallBack<List<TIMGroupDetailInfo>>(){
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                if (privateGroups == null) return;
                for (TIMGroupDetailInfo info: timGroupDetailInfos){
                    switch (info.getGroupType()){
                        case privateGroup:
                            boolean isExist = false;
                            // The !isExist condition ends the scan at the first entry with a
                            // matching id.
                            for(int i = 0; i < privateGroups.size() && !isExist; i++) {
                                GroupProfile group = privateGroups.get(i);
                                if (info.getGroupId().equals(group.getIdentify())) {
                                    // This also resets the entry's temporary name and face URL to
                                    // the server values.
                                    group.setTIMGroupDetailInfo(info);
                                    isExist = true;
                                }
                            }
                            if (!isExist){
                                privateGroups.add(new GroupProfile(info));
                            }
                            break;
                    }
                }

            }
        });

    }

    /**
     * Sends REFRESH events and every RefreshObservable signal to the throttled full refresh, ADD
     * and UPDATE to a single-group fetch, and DEL to local removal.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof GroupObservable){
            if (data instanceof GroupObservable.NotifyCmd){
                GroupObservable.NotifyCmd cmd = (GroupObservable.NotifyCmd) data;

                switch (cmd.type){
                    case REFRESH:
                        refresh();
                        break;
                    case ADD:
                    case UPDATE:
                        // Only cache-info payloads carry a group id here; any other payload type
                        // is ignored.
                        if (cmd.data instanceof TIMGroupCacheInfo)
                            refresh(((TIMGroupCacheInfo) cmd.data).getGroupInfo().getGroupId());
                        break;
                    case DEL:
                        // The payload is expected to be the group id string; a different type
                        // would throw ClassCastException.
                        delGroup((String)cmd.data);
                        break;
                }


            }
        } else if (observable instanceof RefreshObservable){
            refresh();
        }
    }

    /**
     * 更新群名称（临时值）
     * @param groupName
     * @param groupId
     */
    public void updateGroupName(String groupName, String groupId){
        if (privateGroups == null) return;
        for (GroupProfile profile : privateGroups){
            if (profile.getIdentify().equals(groupId)){
                // Only the display name changes, and the next detail refresh for this group
                // overwrites it with the server name.
                profile.setGroupNameTemp(groupName);
                break;
            }
        }
    }



    private void delGroup(String groupId) {
        // The iterator is used so the entry can be removed while looping; only the first match is
        // removed.
        for (Iterator<GroupProfile> it = privateGroups.iterator();it.hasNext();){
            GroupProfile group = it.next();
            if (group.getIdentify().equals(groupId)){
                it.remove();
                return;
            }
        }

    }

    /**
     * 是否在该群中
     * @param groupId
     * @return
     */
    public boolean isInGroup(String groupId){
        for (GroupProfile group : privateGroups){
            if (group.getIdentify().equals(groupId)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the group is in privateGroups and its owner id equals userId; an
     * unknown group gives false.
     */
    public boolean getRoleIsOwner(String groupId,String userId){
        for (GroupProfile group : privateGroups){
            if (group.getIdentify().equals(groupId)){
                return   group.getGroupOwner().equals(userId);
            }
        }
        return false;
    }

    /**
     * An unknown group is reported as NotReceive; a known group whose cache entry is missing
     * returns null from getMessagOpt.
     */
    public TIMGroupReceiveMessageOpt getMessageOpt(String groupId) {
        for (GroupProfile group : privateGroups) {
            if (group.getIdentify().equals(groupId)) {
                return group.getMessagOpt();
            }
        }
        return TIMGroupReceiveMessageOpt.NotReceive;
    }

    /**
     * 获取我的群
     * @return
     */
    public List<GroupProfile> getGroupList(){
        // May start a throttled refresh, but the returned copy reflects the list as it stands now,
        // not the refreshed one.
        refresh();
        List<GroupProfile> temp = new ArrayList<>();
        if(null!=privateGroups){
            temp.addAll(privateGroups);
        }else{
            return null;
        }
        return temp;
    }

    /**
     * Maps a group type string to a localized label; AVChatRoom and unknown types get an empty
     * string.
     */
    public static String getTypeName(Context context,String type){
        if (type.equals(publicGroup)){
            return context.getString(R.string.public_group);
        }
        if (type.equals(privateGroup)){
            return context.getString(R.string.discuss_group);
        }
        if (type.equals(chatRoom)){
            return context.getString(R.string.chatroom);
        }
        return "";
    }

    public String getGroupName(String groupId){
        for (GroupProfile group : privateGroups){
            if(group.getIdentify().equals(groupId)){
                return group.getName();
            }
        }
        return "";
    }

    public GroupProfile getGroupProfile(String groupId){
        for (GroupProfile group : privateGroups){
            if(group.getIdentify().equals(groupId)){
                return group;
            }
        }
        return null;
    }

    /**
     * 清除群资料或重置群资料
     */
    public void clear(){
        // Unregistering before nulling the instance keeps the old object from reacting to further
        // group events.
        if (instance == null)
            return;
        GroupObservable.getInstance().deleteObserver(this);
        RefreshObservable.getInstance().deleteObserver(this);
        privateGroups.clear();
        instance = null;
    }

    public void modifyGroupCustomInfo(final String groupId, final String key, final String strvalue){
        try {
            // The value is stored as UTF-8 bytes; on success a forced full refresh reloads the
            // group details so getGroupCustomInfo sees the new value.
            TIMGroupManager.getInstance().modifyGroupCustomInfo(groupId, key, strvalue.getBytes("utf-8"), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    KLog.d(TAG ,"custom_group--"+"onError()"+code+"______"+desc);
                }

                @Override
                public void onSuccess() {
                    KLog.d(TAG ,"custom_group--"+"Success()");
                    forceRefresh();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the raw bytes stored under key in the group's custom map; the result is empty when the
     * group is unknown or the key has no value.
     */
    public String getGroupCustomInfo(String groupId,String key){
        for (GroupProfile group : privateGroups){
            if(group.getIdentify().equals(groupId)){
                byte[] data = (byte[]) group.getProfile().getCustom().get(key);
                if(data!=null){
                    return new String(data);
                }
            }
        }
        return "";
    }

    public void getGroupMembers(String groupId, boolean fresh, final GetGroupMembersCallBack callBack, Handler handler, Context context){
        // Cached members are returned synchronously through the callback; otherwise the server
        // request answers later on its own callback.
        if (!fresh && groupMembers.containsKey(groupId)){
            if (callBack != null)
                callBack.getMembersResult(groupMembers.get(groupId));
        }else {
            TIMGroupManager.getInstance().getGroupMembers(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
                @Override
                public void onError(int code, String desc) {
                    // Failure is reported as a null member list, so callbacks must handle null.
                    if(null!=callBack){
                        callBack.getMembersResult(null);
                    }
                }

                @Override
                public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                    if (ListUtils.isEmpty(timGroupMemberInfos)) return;
                    List<String> users = new ArrayList<>();
                    for (TIMGroupMemberInfo member : timGroupMemberInfos) {
                        users.add(member.getUser());
                    }
                }
            });
        }

    }

    public interface GetGroupMembersCallBack{
        void getMembersResult(List<User> friendProfiles);
    }
}

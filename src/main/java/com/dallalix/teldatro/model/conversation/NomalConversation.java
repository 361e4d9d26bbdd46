/*
 * Adapts a Tencent IM TIMConversation into the app's Conversation model for a conversation list.
 * The constructor copies the conversation type and peer id into the inherited fields, then starts
 * a profile lookup that fills the avatar, user id and names. The summary text and the list time
 * both come from either the stored last message or an unsent draft, chosen by the same newest-wins
 * rule. Without setLastMessage(), they report only the draft or nothing. getName() resolves and
 * caches a display name that navToDetail() falls back to.
 */
package com.dallalix.teldatro.model.conversation;

import android.content.Context;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.ChatActivity;
import com.dallalix.teldatro.utils.UserProfileUtils;
import com.teldatro.model.conversation.Conversation;
import com.teldatro.model.conversation.FriendProfile;
import com.teldatro.model.conversation.FriendshipInfo;
import com.teldatro.model.conversation.GroupInfo;
import com.teldatro.model.conversation.GroupProfile;
import com.teldatro.model.conversation.Message;
import com.teldatro.model.conversation.TextMessage;
import com.teldatro.model.ungroup.User;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

public class NomalConversation extends Conversation {

    private TIMConversation conversation;

    private Message lastMessage;

    private List<String> userNamesTemp;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        identify = conversation.getPeer();
        // Runs after type and identify are set, because the lookup branches on type and queries
        // identify.
        getAvatarUrl();
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public int getAvatarDefaultIcon() {
        switch (type) {
            case C2C:
                return R.drawable.my_face;
            case Group:
                return R.drawable.head_group;
        }
        // Any type other than one-to-one or group has no default icon and gets 0.
        return 0;
    }

    @Override
    public void navToDetail(Context context) {
        // Prefers the profile showName filled by getAvatarUrl() and falls back to the name last
        // cached by getName().
        ChatActivity.nav2Chat(context,identify,StringUtils.isBlank(showName) ? name : showName,type);
    }

    @Override
    public String getLastMessageSummary(Context context) {
        if(conversation.hasDraft()) {
            TextMessage message = new TextMessage(conversation.getDraft());
            // When a draft exists, the last message wins only if it is at least as new, so a tie
            // goes to the message. For example, a last message at 100 and a draft at 120 give the
            // draft label plus the draft's text.
            if(lastMessage !=null && lastMessage.getMessage().timestamp() >= conversation.getDraft().getTimestamp()) {
                return lastMessage.getSummary(context);
            }else {
                return context.getString(R.string.conversation_draft) + message.getSummary(context);
            }
        }
        if(lastMessage == null) {
            return "";
        }else {
            return lastMessage.getSummary(context);
        }
    }

    @Override
    public String getName(Context context) {
        if(type == TIMConversationType.Group) {
            name = GroupInfo.getInstance().getGroupName(identify);
            // An empty group name falls back to the raw peer id.
            if(name.equals("")) {
                name = identify;
            }
        }else {
            FriendProfile friendProfile = FriendshipInfo.getInstance().getProfile(identify);
            if(friendProfile == null) {
                name = identify;
            }else {
                name = friendProfile.getName();
            }
        }
        return name;
    }

    @Override
    public long getUnreadNum() {
        if(conversation == null){
            return 0;
        }
        return conversation.getUnreadMessageNum();
    }

    @Override
    public void readAllMessage() {
        if(conversation != null){
            conversation.setReadMessage();
        }
    }

    @Override
    public long getLastMessageTime() {
        // Uses the same newest-wins rule as getLastMessageSummary(), so the displayed time matches
        // the displayed summary. With neither a draft nor a message, the time is 0.
        if(conversation.hasDraft()) {
            if(lastMessage != null && lastMessage.getMessage().timestamp() >= conversation.getDraft().getTimestamp()) {
                return lastMessage.getMessage().timestamp();
            }else {
                return conversation.getDraft().getTimestamp();
            }
        }
        if(lastMessage == null) {
            return 0;
        }else {
            return lastMessage.getMessage().timestamp();
        }
    }

    public TIMConversationType getType(){
        // Reads the type from the wrapped conversation rather than from the type field captured in
        // the constructor.
        return conversation.getType();
    }

    public void getAvatarUrl() {
        if (type == TIMConversationType.C2C) {
            if (null == userNamesTemp) {
                userNamesTemp = new ArrayList<>();
            }
            // The reused list is cleared so the request carries only this conversation's peer id.
            userNamesTemp.clear();
            userNamesTemp.add(identify);
            UserProfileUtils.getInstance().getUserInfos(userNamesTemp, new UserProfileUtils.UserInfosCallBack() {
                @Override
                public void getUserInfosSuccess(List<User> userList) {
                    // Profile fields are set only from the first user of a non-empty result;
                    // otherwise they keep their previous values.
                    if (!ListUtils.isEmpty(userList)) {
                        User user = userList.get(0);
                        avatarUrl = user.getThumbUrl();
                        userId = user.getId();
                        shortName = user.getShortName();
                        showName = user.getShowName();
                    }
                }
            });
        } else {
            // Groups read the cached group profile directly, and without one avatarUrl is left
            // unchanged.
            GroupProfile groupProfile = GroupInfo.getInstance().getGroupProfile(conversation.getPeer());
            if (groupProfile != null) {
                avatarUrl = groupProfile.getFaceUrlTemp();
            }
        }
    }
}

/*
 * Turns a group tips message into a one-line localized summary of what changed in the group, such
 * as members joining, leaving, being removed or having their info changed, admin changes, and
 * changes to the group's name, introduction or owner. Only the message's first element is read,
 * and it is cast to a tips element. For member changes the affected users' names are joined with
 * "、" and placed in a localized sentence, sometimes led by the operator's nickname. Tip types the
 * switch does not handle give an empty summary, and save and copy do nothing for this message
 * type.
 */
package com.teldatro.model.conversation;

import android.content.Context;

import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.User;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.UserProfileUtils;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsElemGroupInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 群提示消息
 */

public class GroupTipMessage extends Message {
    public GroupTipMessage(TIMMessage message){
        this.message = message;
    }

    @Override
    public boolean isNeedInitMsgNameAndAvatar() {
        return false;
    }

    @Override
    public String getSummary(Context context) {
        String text = "";
        TIMGroupTipsElem e = (TIMGroupTipsElem) message.getElement(0);
        StringBuilder sb = new StringBuilder();
        // The changed-user map supplies the names for Join, Kick and ModifyMemberInfo; other cases
        // leave the iterator unused.
        Iterator<Map.Entry<String, TIMUserProfile>> iterator  =  e.getChangedUserInfo().entrySet().iterator();
        switch (e.getTipsType()){
            case Join:
                TIMUserProfile user = null;
                while(iterator.hasNext()){
                    Map.Entry<String, TIMUserProfile> entry=iterator.next();
                    user = entry.getValue();
                    sb.append(getName(user));
                    sb.append("、");
                }
                // Removes the trailing "、", so users A and B give "A、B" instead of "A、B、".
                if (sb.length() > 0)
                    sb.deleteCharAt(sb.length()-1);

                // Reads as operator nickname, "invite", the joined names, then the member-added
                // suffix.
                text = e.getOpUserInfo().getNickName()+context.getResources().getString(R.string.invite) + sb + context.getString(R.string.summary_group_mem_add);
                break;
            case Quit:
                // Only the operator's nickname is used, so the changed-user map is ignored for
                // quits.
                text = e.getOpUserInfo().getNickName()+context.getString(R.string.summary_group_mem_quit);
                break;
            case SetAdmin:
            case CancelAdmin:
                text = context.getString(R.string.summary_group_admin_change);
                break;
            case Kick:
                while(iterator.hasNext()){
                    Map.Entry<String, TIMUserProfile> entry=iterator.next();
                    user = entry.getValue();
                    sb.append(getName(user));
                    sb.append("、");
                }
                if (sb.length() > 0)
                    sb.deleteCharAt(sb.length()-1);
                // No operator name is added; the sentence starts with the removed users' names.
                text = sb + context.getString(R.string.summary_group_mem_kick);
                break;
            case ModifyMemberInfo:
                while(iterator.hasNext()){
                    Map.Entry<String, TIMUserProfile> entry=iterator.next();
                    user = entry.getValue();
                    sb.append(getName(user));
                    sb.append("、");
                }
                if (sb.length() > 0)
                    sb.deleteCharAt(sb.length()-1);
                text = sb + context.getString(R.string.summary_group_mem_modify);
                break;
            case ModifyGroupInfo:
                // Only the first group-info change is summarized, even when the list holds more
                // than one.
                TIMGroupTipsElemGroupInfo info = (TIMGroupTipsElemGroupInfo) e.getGroupInfoList().get(0);
                String result = "";
                switch (info.getType()){
                    case ModifyName:
                        result = context.getString(R.string.modify_group_name) + "\"" + info.getContent() + "\"";
                        text = e.getOpUserInfo().getNickName()+result;
                        break;
                    case ModifyIntroduction:
                        result = context.getString(R.string.modify_group_info) + "\"" + info.getContent() + "\"";
                        text = e.getOpUserInfo().getNickName()+result;
                        break;
                    case ModifyOwner:
                        // For an owner change the content holds the new owner's id, which is
                        // resolved to a user record for its display name.
                        List<String> userList = new ArrayList<>();
                        userList.add(info.getContent());
                        List<User> users = UserProfileUtils.getInstance(context).getUserInfos(userList);
                        if(!ListUtils.isEmpty(users)) {
                            text = e.getOpUserInfo().getNickName()+context.getString(R.string.im_group_owner_change)+users.get(0).showName;
                            // This break sits inside the if, so when the lookup returns no user,
                            // control falls through to the generic info-change text below.
                            break;
                        }
                    default:
                        text = context.getString(R.string.summary_group_info_change);
                        break;
                }
                break;
        }
        return text;
    }

    /**
     * Falls back to the user's identifier when the nickname is empty, so the summary never shows a
     * blank name.
     */
    public String getName(TIMUserProfile user){
        if(user.getNickName().equals("")){
            return user.getIdentifier();
        }else{
            return user.getNickName();
        }
    }

    @Override
    public void save(Context context) {

    }

    @Override
    public void copy(Context context) {

    }
}

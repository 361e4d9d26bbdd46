/*
 * Renders system tip lines in a chat. These are either TIM group-tip events (admin changes, kicks,
 * joins, quits, member and group edits) or custom IPC invite and exit notices. setMsgData stores
 * the message and its TIMMessage and calls initialize, which picks a builder by the message's
 * runtime type. Each builder assembles an HTML string in which names and actions are wrapped in
 * anchors whose href value tags the kind of link. It converts that string with Html.fromHtml into
 * tvSysMsg, hands the view to a holder's dealSpan, and then turns off the TextView's focus, click
 * and long-click flags.
 */
package com.dallalix.teldatro.widgets;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.model.conversation.CustomIpcMsgShow4Holder;
import com.dallalix.teldatro.model.conversation.GroupTipMsgShow4Holder;
import com.dallalix.teldatro.utils.UserProfileUtils;
import com.teldatro.model.conversation.CustomIpcMsg;
import com.teldatro.model.conversation.GroupTipMessage;
import com.teldatro.model.conversation.IpcCustomMsgEntity;
import com.teldatro.model.conversation.IpcEntity;
import com.teldatro.model.conversation.Message;
import com.teldatro.model.conversation.UserEasyEntity;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.lib_utils.ListUtils;
import com.tencent.TIMGroupTipsElem;
import com.tencent.TIMGroupTipsElemGroupInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IMItemSystemTipView extends BaseCustomView {

    @BindView(R.id.tv_sys_msg)
    TextView tvSysMsg;

    private Message msg;
    private TIMMessage timMessage;

    public IMItemSystemTipView(Context context) {
        super(context);
    }

    /**
     * 设置消息数据
     *
     * @param msg
     */
    public void setMsgData(Message msg) {
        this.msg = msg;
        // A null msg throws here. initialize reads timMessage as well, so both fields must be set
        // before it runs.
        this.timMessage = msg.getMessage();
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_group_tip;
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initialize() {

        // Any other message type leaves tvSysMsg as it was.
        if (msg instanceof GroupTipMessage) {
            initGroupTipMsg();
        } else if (msg instanceof CustomIpcMsg) {
            initIpcMsg();
        }
    }

    private void initIpcMsg() {
        final CustomIpcMsg customMsg = (CustomIpcMsg) msg;
        final CustomIpcMsgShow4Holder manager = new CustomIpcMsgShow4Holder(customMsg);
        IpcCustomMsgEntity entity = customMsg.entity;
        IpcEntity content = customMsg.ipcEntity;
        // Without either entity the method returns before the flag changes at its end, so the view
        // is left entirely untouched.
        if (entity == null || customMsg.ipcEntity == null) {
            return;
        }
        boolean isSelf = timMessage.isSelf();
        StringBuilder sb = new StringBuilder();
        // 257: invite, 258: exit
        switch (entity.userAction) {
            // An invite the user sent reads tip_0, the invitees, then tip_1. An invite from
            // another sender reads a sender link, tip_2, the invitees, a period and an enter link.
            // For invitees B and C, the middle part becomes B、C once the last separator is
            // deleted.
            case 257:
                if (isSelf) {
                    sb.append(BaseApplication.getApplicationString(R.string.ipc_invite_tip_0));
                } else {
                    sb.append("<a href='ipc_sender'>" + content.sender.name +
                            "</a>");
                    sb.append(BaseApplication.getApplicationString(R.string.ipc_invite_tip_2));
                }
                if (!ListUtils.isEmpty(content.invitePeoples)) {
                    for (UserEasyEntity entity1 : content.invitePeoples) {
                        sb.append("<a href='ipc_invite'>" + entity1.name +
                                "</a>、");
                    }
                    // This runs only after at least one name has been appended, so the deleted
                    // character is the trailing separator and never part of the tip text.
                    sb.deleteCharAt(sb.length() - 1);
                }
                if (isSelf) {
                    sb.append(BaseApplication.getApplicationString(R.string.ipc_invite_tip_1));
                } else {
                    sb.append(".");
                    sb.append("<a href='ipc_click'>" + BaseApplication
                            .getApplicationString(R.string.ipc_click_enter) +
                            "</a>");
                }
                this.tvSysMsg.setText(Html.fromHtml(sb.toString()));
                // dealSpan receives the view after setText, so it sees the spans that
                // Html.fromHtml produced from the anchors.
                manager.dealSpan(tvSysMsg, BaseApplication.getContext());
                break;
            case 258:
                // The user's own exit is plain text with no links, so dealSpan is skipped. Another
                // member's exit links the sender's name.
                if (isSelf) {
                    this.tvSysMsg.setText(BaseApplication.getApplicationString(R.string.ipc_me_exit));
                } else {
                    sb.append("<a href='ipc_sender'>" + content.sender.name +
                            "</a>");
                    sb.append(BaseApplication.getApplicationString(R.string.ipc_member_exit));
                    this.tvSysMsg.setText(Html.fromHtml(sb.toString()));
                    manager.dealSpan(tvSysMsg, BaseApplication.getContext());
                }
                break;

        }
        // These run after dealSpan, so the flags end false whatever dealSpan set. They also run
        // for userAction values other than 257 and 258, which set no text.
        this.tvSysMsg.setFocusable(false);
        this.tvSysMsg.setClickable(false);
        this.tvSysMsg.setLongClickable(false);
    }

    private void initGroupTipMsg() {
        final GroupTipMessage message = (GroupTipMessage) msg;
        final GroupTipMsgShow4Holder manager = new GroupTipMsgShow4Holder(message);
        // The cast assumes the first element is a group-tips element and fails otherwise.
        TIMGroupTipsElem elem = (TIMGroupTipsElem) timMessage.getElement(0);
        StringBuilder sb = new StringBuilder();
        // Only the Kick, ModifyMemberInfo and Join cases read this iterator over the changed
        // users.
        Iterator<Map.Entry<String, TIMUserProfile>> iter = elem.getChangedUserInfo().entrySet().iterator();
        switch (elem.getTipsType()) {
            case SetAdmin:
            case CancelAdmin:
                sb.append(BaseApplication.getContext().getString(R.string.summary_group_admin_change));
                break;
            case Kick:
                // Each changed user becomes an im_user link followed by a separator. With users X
                // and Y this gives X、Y once the trailing separator is removed, followed by the
                // kick text.
                while (iter.hasNext()) {
                    Map.Entry<String, TIMUserProfile> entry = iter.next();
                    sb.append("<a href='im_user'>" + message.getName(entry.getValue()) + "</a>、");
                }
                // sb starts empty in this case, so a non-zero length means at least one name was
                // added and the last character is the separator. With no users, only the kick text
                // remains.
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sb.append(BaseApplication.getContext().getString(R.string.summary_group_mem_kick));
                break;
            case ModifyMemberInfo:
                // Builds the same name list as Kick, ending with the member-modified text.
                while (iter.hasNext()) {
                    Map.Entry<String, TIMUserProfile> entry = iter.next();
                    sb.append("<a href='im_user'>" + message.getName(entry.getValue()) + "</a>、");
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sb.append(BaseApplication.getContext().getString(R.string.summary_group_mem_modify));
                break;
            case Join:
                sb.append("<a href='im_user'>"
                        + elem.getOpUserInfo().getNickName() + "</a>" + BaseApplication.getContext().getResources
                        ().getString(R.string.invite));
                // Marks where the names start, because the operator prefix already makes sb
                // non-empty. A plain length check like Kick's would delete the prefix's last
                // character when no user is listed.
                int joinPrefixLength = sb.length();
                while (iter.hasNext()) {
                    Map.Entry<String, TIMUserProfile> entry = iter.next();
                    sb.append("<a href='im_user'>" + message.getName(entry.getValue()) + "</a>、");
                }
                if (sb.length() > joinPrefixLength) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                sb.append(BaseApplication.getContext().getString(R.string.summary_group_mem_add));
                break;
            case Quit:
                sb.append("<a href='im_user'>"
                        + elem.getOpUserInfo().getNickName() + "</a>" + BaseApplication.getContext().getResources
                        ().getString(R.string.summary_group_mem_quit));
                break;
            case ModifyGroupInfo:
                // Only the first group-info entry is described; any further entries are ignored.
                TIMGroupTipsElemGroupInfo tipElem = (TIMGroupTipsElemGroupInfo) elem.getGroupInfoList().get(0);
                switch (tipElem.getType()) {
                    case ModifyName:
                        // Name and introduction changes quote the new content after the operator's
                        // link.
                        sb.append("<a href='im_user'>"
                                + elem.getOpUserInfo().getNickName() + "</a>" + BaseApplication.getContext()
                                .getString(R.string.modify_group_name)
                                + "\"" + tipElem.getContent() + "\"");
                        break;
                    case ModifyIntroduction:
                        sb.append("<a href='im_user'>"
                                + elem.getOpUserInfo().getNickName() + "</a>" + BaseApplication.getContext().getString(R.string.modify_group_info)
                                + "\"" + tipElem.getContent() + "\"");
                        break;
                    case ModifyOwner:
                        // The content is passed as the single entry of the lookup list, and the
                        // new owner's display name comes from the first user returned.
                        List<User> userInfos = UserProfileUtils.getInstance().getUserInfos(Arrays.asList(tipElem
                                .getContent()));
                        // If the lookup returns nothing, sb stays empty and the tip line ends up
                        // blank.
                        if (!ListUtils.isEmpty(userInfos)) {
                            User user = userInfos.get(0);
                            sb.append("<a href='im_user'>"
                                    + elem.getOpUserInfo().getNickName() + "</a>" + BaseApplication.getContext().getString(R.string.im_group_owner_change));
                            sb.append("<a href='im_user'>" + user.getShowName() +
                                    "</a>");
                        }
                        break;
                    default:
                        sb.append(BaseApplication.getContext().getString(R.string.summary_group_info_change));
                        break;
                }
                break;
            // Other tip types produce an empty string, so tvSysMsg is cleared.
            default:
                break;
        }

        this.tvSysMsg.setText(Html.fromHtml(sb.toString()));
        manager.dealSpan(tvSysMsg, mContext);
        // These are set after dealSpan, so the flags end false regardless of what it changed.
        this.tvSysMsg.setFocusable(false);
        this.tvSysMsg.setClickable(false);
        this.tvSysMsg.setLongClickable(false);
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

}

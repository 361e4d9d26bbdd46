/*
 * Fills a chat row for group and system notices. setMsgData stores the ChatMessage and its inner
 * IMMessage, then calls initialize, which acts only on GroupTipMessage rows and picks the text by
 * msgType: 6 for a recalled message, 11 and 12 for invite and exit notices read from the extra
 * JSON, 13 to 15 for members joining, leaving or being removed, read from the message JSON, 16 for
 * a group rename and 17 for a new group owner. Names in the notices are HTML-escaped, wrapped in a
 * coloured font tag and rendered with Html.fromHtml. The edit button can appear only under a
 * recall notice, and tapping it posts the recalled text on EventBus as an EditEvent.
 */
package com.dallalix.teldatro.module.im.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.im.event.EditEvent;
import com.dallalix.teldatro.module.im.model.ChatMessage;
import com.dallalix.teldatro.module.im.model.GroupAddMsg;
import com.dallalix.teldatro.module.im.model.GroupNameMsg;
import com.dallalix.teldatro.module.im.model.GroupTipMessage;
import com.dallalix.teldatro.module.im.model.IMMessage;
import com.dallalix.teldatro.module.im.model.ListToUserBean;
import com.dallalix.teldatro.module.im.model.UsersBean;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.GsonUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IMItemSystemTipView extends BaseCustomView {

    @BindView(R.id.tv_sys_msg)
    TextView tvSysMsg;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    /**
     * The bound list item; only a GroupTipMessage gets any text. timMessage is its inner payload,
     * and its msgType selects the branch in initGroupTipMsg.
     */
    private ChatMessage msg;
    private IMMessage timMessage;

    public IMItemSystemTipView(Context context) {
        super(context);
    }

    /**
     * Call only after the views are bound, because initialize writes to tvSysMsg and tvEdit. Both
     * fields are assigned before initialize reads them.
     */
    public void setMsgData(ChatMessage msg) {
        this.msg = msg;
        this.timMessage = msg.getMessage();
        initialize();
    }


    /**
     * For any other ChatMessage subtype, or a null msg (instanceof is false for null), nothing is
     * written and the views keep their current content.
     */
    @Override
    protected void initialize() {

        if (msg instanceof GroupTipMessage) {
            initGroupTipMsg();
        }

    }



    private void initGroupTipMsg() {
        // Shared by every branch that builds HTML; each branch passes the finished string to
        // Html.fromHtml exactly once.
        StringBuilder builder = new StringBuilder();
        tvEdit.setVisibility(View.GONE);
        // Type 6 is a recall notice. It is the only branch that can make tvEdit visible; rows of
        // other types have it hidden.
        if (timMessage.getMsgType() == 6) {
            if (timMessage.isSender()) {
                tvSysMsg.setText("你撤回了一条消息");
                if (timMessage.getMessage() != null) {
                    // The edit button needs both the "0-MessageType:" marker in the recalled text
                    // and a createTime less than five minutes old (see isEdit). The click handler
                    // below takes the text after the first ':' of this same string.
                    if (timMessage.getMessage().indexOf("0-MessageType:") != -1) {
                        if (isEdit(timMessage.getCreateTime())) {
                            tvEdit.setVisibility(View.VISIBLE);
                        } else {
                            tvEdit.setVisibility(View.GONE);
                        }

                    } else {
                        tvEdit.setVisibility(View.GONE);
                    }
                } else {
                    tvEdit.setVisibility(View.GONE);
                }

            } else {
                // The recaller's name is everything after the first '#' in extra, so "12#Ann"
                // gives "Ann". With no '#', indexOf returns -1, +1 gives 0, and the whole extra is
                // shown. This is plain setText, so no escaping is needed.
                tvSysMsg.setText("\"" + timMessage.getExtra().substring(timMessage.getExtra().indexOf("#") + 1) + "\"撤回了一条消息");
            }

        } else if (timMessage.getMsgType() == 11) {
            List<ListToUserBean> userBeans = new ArrayList<>();
            String fromUsername = null;
            // Both values come from the same extra JSON. If it fails to parse, userBeans stays the
            // empty list and fromUsername stays null, which escapeHtml renders as the text "null".
            try {
                fromUsername = new JSONObject(timMessage.getExtra()).optString("fromUserName");
                userBeans = JSON.parseArray(new JSONObject(timMessage.getExtra()).optString("list"), ListToUserBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StringBuilder users = new StringBuilder();
            // Names are joined with '.' between them, with none after the last: [A, B, C] becomes
            // "A.B.C". Each name is escaped because the joined text goes through Html.fromHtml.
            for (int i = 0; i < userBeans.size(); i++) {
                if (i < userBeans.size() - 1) {
                    users.append(escapeHtml(userBeans.get(i).getToUserName()) + ".");
                } else {
                    users.append(escapeHtml(userBeans.get(i).getToUserName()));
                }
            }

            // The sender sees the invite resource strings around the coloured names. Everyone else
            // sees the inviter, then the names, then the ipc_click_enter string as a tappable
            // span.
            if (timMessage.isSender()) {
                builder.append(BaseApplication.getApplicationString(R.string.ipc_invite_tip_0))
                        .append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + users.toString() + "</font>")
                        .append(BaseApplication.getApplicationString(R.string.ipc_invite_tip_1));
                tvSysMsg.setText(Html.fromHtml(builder.toString()));
            }
            else {
                builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(fromUsername) + "</font>")
                        .append(BaseApplication.getApplicationString(R.string.ipc_invite_tip_2))
                        .append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + users.toString() + "</font>");
                String click = BaseApplication.getApplicationString(R.string.ipc_click_enter);
                SpannableString spannableString = new SpannableString(click);

                IpcClickSpan ipcClickSpan = new IpcClickSpan(BaseApplication.getContext(),click,timMessage.getMessage(), "");

                spannableString.setSpan(ipcClickSpan, 0, click.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.color_036AC9)), 0, click.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The HTML text is set first and the span appended after it. Setting the text
                // afterwards would replace the appended span.
                tvSysMsg.setText(Html.fromHtml(builder.toString()));
                tvSysMsg.append(spannableString);
                // Without LinkMovementMethod, taps on the TextView are not routed to clickable
                // spans in its text.
                tvSysMsg.setMovementMethod(LinkMovementMethod.getInstance());
            }

        } else if (timMessage.getMsgType() == 12) {
            List<ListToUserBean> userBeans = new ArrayList<>();
            String fromUsername = null;
            try {
                fromUsername = new JSONObject(timMessage.getExtra()).optString("fromUserName");
                userBeans = JSON.parseArray(new JSONObject(timMessage.getExtra()).optString("list"), ListToUserBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // For the sender this is a fixed resource string. Other members see the leaver's
            // coloured name followed by ipc_member_exit.
            if (timMessage.isSender()) {
                tvSysMsg.setText(BaseApplication.getApplicationString(R.string.ipc_me_exit));
            } else {
                builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(fromUsername) + "</font>")
                        .append(BaseApplication.getApplicationString(R.string.ipc_member_exit));
                tvSysMsg.setText(Html.fromHtml(builder.toString()));
            }
        } else if (timMessage.getMsgType() == 13) {
            // Unlike types 11 and 12, this data is read from the message body. The cached login id
            // is parsed with Integer.valueOf, so it must be a numeric string. A JSONException
            // skips setText entirely.
            try {
                int fromUserId = new JSONObject(timMessage.getMessage()).optInt("fromUserId");
                String fromUserName = new JSONObject(timMessage.getMessage()).optString("fromUserName");
                List<UsersBean> users = JSON.parseArray(new JSONObject(timMessage.getMessage()).optString("users"), UsersBean.class);
                if (fromUserId == Integer.valueOf(LoginUtils.getCachedUserId())) {

                    builder.append("你邀请 ");
                    // Nicknames are separated by "、". Inviting A and B reads "你邀请 A、B 加入了群聊".
                    for (int i = 0; i < users.size(); i++) {
                        builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(users.get(i).getNickName()) + "</font>");
                        if (i < users.size() - 1) {
                            builder.append("、");
                        }
                    }
                    builder.append(" 加入了群聊");
                } else {
                    builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(fromUserName) + "</font>");
                    builder.append(" 邀请 ");
                    for (int i = 0; i < users.size(); i++) {
                        // When someone else invited the current user, that entry becomes the
                        // uncoloured "你" instead of the user's own nickname.
                        if (users.get(i).getUserId() == Integer.valueOf(LoginUtils.getCachedUserId())) {
                            builder.append("你");
                        } else {
                            builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(users.get(i).getNickName()) + "</font>");
                        }
                        if (i < users.size() - 1) {
                            builder.append("、");
                        }
                    }

                    builder.append(" 加入了群聊");
                }
                tvSysMsg.setText(Html.fromHtml(builder.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (timMessage.getMsgType() == 14) {

            try {
                // Only the leaver's name is read from the message JSON.
                String fromUserName = new JSONObject(timMessage.getMessage()).optString("fromUserName");
                builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(fromUserName) + "</font>")
                        .append(" 离开了群聊");
                tvSysMsg.setText(Html.fromHtml(builder.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (timMessage.getMsgType() == 15) {

            try {
                // Mirrors type 13 with removal wording: the remover is "你" when the ids match, and
                // removed users are compared with the cached id in the same way.
                int fromUserId = new JSONObject(timMessage.getMessage()).optInt("fromUserId");
                String fromUserName = new JSONObject(timMessage.getMessage()).optString("fromUserName");
                List<UsersBean> users = JSON.parseArray(new JSONObject(timMessage.getMessage()).optString("users"), UsersBean.class);
                if (fromUserId == Integer.valueOf(LoginUtils.getCachedUserId())) {

                    builder.append("你将 ");
                    for (int i = 0; i < users.size(); i++) {
                        builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(users.get(i).getNickName()) + "</font>");
                        if (i < users.size() - 1) {
                            builder.append("、");
                        }
                    }
                    builder.append(" 移出了群聊");
                } else {
                    builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(fromUserName) + "</font>");
                    builder.append(" 将 ");
                    for (int i = 0; i < users.size(); i++) {
                        if (users.get(i).getUserId() == Integer.valueOf(LoginUtils.getCachedUserId())) {
                            builder.append("你");
                        } else {
                            builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(users.get(i).getNickName()) + "</font>");
                        }
                        if (i < users.size() - 1) {
                            builder.append("、");
                        }
                    }
                    builder.append(" 移出了群聊");
                }
                tvSysMsg.setText(Html.fromHtml(builder.toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(timMessage.getMsgType() == 16){
            // Parsed with GsonUtils rather than JSONObject. The new group name is escaped and
            // shown in quotes, and the renamer is coloured unless it is the current user.
            GroupNameMsg groupNameMsg = GsonUtils.fromJson(timMessage.getMessage(), GroupNameMsg.class);
            if ((groupNameMsg.getFromUserId() == Integer.valueOf(LoginUtils.getCachedUserId()))) {
                builder.append("你修改群名\"" + escapeHtml(groupNameMsg.getGroupName())+"\"");
            } else {
                builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(groupNameMsg.getFromUserName()) + "</font>");
                builder.append(" 修改群名\"" +escapeHtml(groupNameMsg.getGroupName()) + "\"");
            }
            tvSysMsg.setText(Html.fromHtml(builder.toString()));

        }else if(timMessage.getMsgType() == 17){
           GroupAddMsg groupAddMsg = GsonUtils.fromJson(timMessage.getMessage(), GroupAddMsg.class);
           // The decision uses the new owner's id, not the sender's id.
           if ((groupAddMsg.getNewOwnerUserId() == Integer.valueOf(LoginUtils.getCachedUserId()))) {
                builder.append("你已成为新群主");
            } else {
                builder.append("<font color=" + BaseApplication.getContext().getResources().getColor(R.color.color_036AC9) + ">" + escapeHtml(groupAddMsg.getNewOwnerUserName()) + "</font>");
                builder.append(" 已成为新群主");
            }
            tvSysMsg.setText(Html.fromHtml(builder.toString()));


        }
        // The listener is attached on every call whatever the type, but it can only fire while
        // tvEdit is visible. The content is the text after the first ':', so "0-MessageType:hello"
        // posts "hello".
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String content = timMessage.getMessage().substring(timMessage.getMessage().indexOf(":") + 1);
                EventBus.getDefault().post(new EditEvent(content));
            }
        });

    }

    /**
     * htmlEncode escapes markup characters so that names show as literal text inside the fromHtml
     * input. String.valueOf turns null into "null" before encoding.
     */
    private static String escapeHtml(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_item_im_group_tip;
    }


    /**
     * Returns the index just after the type-th '#'. For "a#b#c" with type 2, the second '#' is at
     * 3, so the result is 4. When there are fewer '#' than type, the result stays 1. With type 0
     * and no leading '#', the check matches at i = 0 and also returns 1.
     */
    public int getPosition(String content, int type) {
        int index = 1;
        char[] c = content.toCharArray();
        int n = 0;
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '#') {
                n++;
            }
            if (n == type) {
                index = i + 1;
                break;
            }
        }
        return index;
    }



    /**
     * 判断消息是否属于自己撤回5分钟以内的消息
     */
    public boolean isEdit(String time) {
        // Holds the current time in milliseconds, not a difference; the subtraction happens in the
        // return.
        long timeDiffMiniseconds = System.currentTimeMillis();
        long timeMiniSeconds = 0;
        try {
            // If parsing fails, timeMiniSeconds stays 0, the difference becomes the whole epoch
            // time, and the method returns false.
            timeMiniSeconds = TimeUtil.dateToStampMs(TimeUtil.format(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 300000 ms is five minutes. A message created 299 s ago gives true, and one created 301 s
        // ago gives false.
        return timeDiffMiniseconds - timeMiniSeconds <= 300000;
    }

}

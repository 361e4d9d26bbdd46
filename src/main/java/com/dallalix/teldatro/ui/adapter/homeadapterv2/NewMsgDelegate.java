/*
 * Binds the home row of tag type 10, which shows the latest pushed message. bindCustomView reads a
 * HomeMsgModel from the row data and sets the content, a trimmed and formatted date, and an icon
 * with a background color. The icon is chosen by the numeric type that
 * MessageNotify.setMessageIntTypeNew returns. A click on the message layout routes through
 * NotificationSwitchUtils: type 37 opens a task built from the description JSON, and other types
 * go to a generic message switch. While ItemList is non-empty, a touch-down on the layout closes
 * the open swipe items instead.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.utils.NotificationSwitchUtils;
import com.teldatro.enums.MessageNotify;
import com.teldatro.model.calendar.TaskVo;
import com.teldatro.model.ungroup.HomeMsgModel;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.widget.RoundTextView;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @desc 消息推送
 */
public class NewMsgDelegate extends HomeCommonDelegate {

    /**
     * The swipe item list goes into the inherited ItemList field, which the touch listener checks.
     */
    public NewMsgDelegate(Context mContext, List<SwipeItemLayout> itemList) {
        super(mContext);
        this.mContext = mContext;
        ItemList = itemList;
    }


    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        return item.getTagType() == 10;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel data, int position) {
        // The cast requires getHomeBaseModel to return a HomeMsgModel or null.
        final HomeMsgModel homeMsgModel = (HomeMsgModel) data.getHomeBaseModel();
        LinearLayout msgLayout = (LinearLayout) holder.getView(R.id.homev2_msg_layout);
        if (msgLayout != null) {
            // On ACTION_DOWN with swipe items present, the open items are closed with animation
            // and true is returned, which consumes that down event. Every other case returns
            // false, so normal touch handling goes on.
            msgLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int action = motionEvent.getAction();
                    if (action == MotionEvent.ACTION_DOWN && !ListUtils.isEmpty(ItemList)) {
                        closeSwipeItemLayoutWithAnim();
                        return true;
                    }
                    return false;
                }
            });
        }
        llRemove.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        FrameLayout flMsgIcon = holder.getView(R.id.fl_avatar);

        // With no message model, the placeholder text is shown and the avatar is hidden; no click
        // listener is set in this branch.
        if (homeMsgModel == null) {
            holder.setText(R.id.homev2_msg_tv_content, mContext.getString(R.string.home_msg_no_message));
            flMsgIcon.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.homev2_msg_tv_content, homeMsgModel.getContent());
            String createTime = homeMsgModel.getCreateTime();
            // A time containing '.' keeps only the part before the first '.', which drops any
            // fractional tail before formatting. A null time is passed on unchanged.
            if (
                    createTime == null ? false : createTime.contains(".")) {
                createTime = createTime.split("\\.")[0];
            }
            holder.setText(R.id.homev2_msg_tv_time, DateChangeUtils.StringToString(createTime, DateChangeUtils.DateStyle.YYYY_MM_DD));
            int type = MessageNotify.setMessageIntTypeNew(homeMsgModel.getObjectType());
            ImageView msgIcon = holder.getView(R.id.civ_avatar);
            RoundTextView tvMsgIcon = holder.getView(R.id.ctv_avatar_no_icon);
            // Visibility is reset on every bind, because the default case below may have hidden
            // these views on a recycled row.
            flMsgIcon.setVisibility(View.VISIBLE);
            tvMsgIcon.setVisibility(View.VISIBLE);
            holder.getView(R.id.homev2_msg_tv_content).setVisibility(View.VISIBLE);

            msgLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    {
                        TaskVo task = null;
                        // The type is computed again here from the captured model. Type 37 parses
                        // the description JSON three times to read startTime, endTime and the
                        // integer id into a TaskVo. All other types pass the description and the
                        // object ids on to switchMsg.
                        int type = MessageNotify.setMessageIntTypeNew(homeMsgModel.getObjectType());
                        if (type == 37) {
                            task = new TaskVo();
                            task.setStartTime(JSONObject.parseObject(homeMsgModel.getDescription()).getString("startTime"));
                            task.setEndTime(JSONObject.parseObject(homeMsgModel.getDescription()).getString("endTime"));
                            task.setId(JSONObject.parseObject(homeMsgModel.getDescription()).getInteger("id"));
                            NotificationSwitchUtils.switchMission(mContext, task,homeMsgModel.getId(), false);
                        } else {
                            String description = homeMsgModel.getDescription();
                            NotificationSwitchUtils.switchMsg(type, mContext,homeMsgModel.getId(), description, homeMsgModel.getObjectId(), homeMsgModel.getObjectIds(),String.valueOf(homeMsgModel.getObjectId()));
                        }
                    }
                }
            });
            // Each known type gets an icon and a background color; type 40 also replaces the
            // content with the small-secretary text. Any type not listed falls to the default
            // case.
            switch (type
            ) {
                case 2: {
                    msgIcon.setImageResource(R.drawable.gl_djzx_blank);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.message_green));
                    break;
                }

                case 4: {
                    msgIcon.setImageResource(R.drawable.gl_dbd_blank);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.message_red_l));
                    break;
                }
                case 7: {
                    msgIcon.setImageResource(R.drawable.gl_bj_blank);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.message_red));
                    break;
                }
                case 10: {
                    msgIcon.setImageResource(R.drawable.xx_rw_blank);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.message_orange));
                    break;
                }
                case 22: {
                    msgIcon.setImageResource(R.drawable.gl_jfgl_blank);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.message_orange_h));
                    break;
                }
                case 25: {
                    msgIcon.setImageResource(R.drawable.gl_gkyj_blank);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.message_cyan_l));
                    break;
                }
                case 18: {
                    msgIcon.setImageResource(R.drawable.gl_zsxy_blank);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.message_orange));
                    break;
                }
                case 17: {
                    msgIcon.setImageResource(R.drawable.gl_gzq_blank);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.message_yellow));
                    break;
                }
                case 37: {
                    msgIcon.setImageResource(R.drawable.glmk_ico_task_fff);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.message_blue));
                    break;
                }
                case 40: {
                    msgIcon.setImageResource(R.drawable.im_xms_big);
                    tvMsgIcon.setBackgroundColor(mContext.getResources().getColor(R.color.color_7FB3DB));
                    holder.setText(R.id.homev2_msg_tv_content, mContext.getResources().getString(R.string.homev2_msg_have_a_small_secretry_msg));
                    break;
                }
                default: {
                    // In the default case, empty content hides the content view and puts the
                    // no-message placeholder into the time view. The avatar frame is hidden
                    // whether or not there is content.
                    if (TextUtils.isEmpty(homeMsgModel.getContent())) {
                        holder.getView(R.id.homev2_msg_tv_content).setVisibility(View.GONE);
                        holder.setText(R.id.homev2_msg_tv_time, mContext.getString(R.string.home_msg_no_message));
                    } else {
                        holder.getView(R.id.homev2_msg_tv_content).setVisibility(View.VISIBLE);
                    }
                    flMsgIcon.setVisibility(View.GONE);
                    break;
                }
            }
        }

    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_new_msg;
    }

    @Override
    protected int getContentView() {
        return 0;
    }
}

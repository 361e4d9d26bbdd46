/*
 * Shows one reply under a work-group post as a single styled text line plus an optional grid of
 * attached pictures, and forwards taps to a WorkGroupClickListener. Each constructor stores its
 * arguments, then initView inflates and fills the layout, then addEvent attaches listeners. That
 * order matters because the listeners use mCommentText, which ButterKnife binds during initView. A
 * tap deletes the comment when the creator name matches the logged-in user's show name and
 * otherwise starts a reply, while a long press passes the text to copyComment.
 */
package com.dallalix.teldatro.module.workgroup.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.listener.WorkGroupClickListener;
import com.dallalix.teldatro.utils.IntentUtils;
import com.teldatro.model.handover.PicBo;
import com.teldatro.model.workgroup.AttachBean;
import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.WorkCircleGridView;
import com.lorletia.core.utilscode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentView extends LinearLayout {

    @BindView(R.id.handover_comment_grid_image_layout)
    WorkCircleGridView mGrid;
    @BindView(R.id.handover_comment_text)
    TextView mCommentText;

    private View view;
    private int index = -1;
    private int position = -1;
    /**
     * When false, a tap only shows the topic-closed toast. It defaults to true and is set only
     * through the six-argument constructor.
     */
    private boolean isClick = true;

    private CircleReply circleReply;

    Activity activity;

    WorkGroupClickListener workGroupClickListener;

    @SuppressLint("ClickableViewAccessibility")
    public CommentView(Activity activity, CircleReply circleReply, int index, int position, WorkGroupClickListener workGroupClickListener) {
        super(activity);
        this.activity = activity;
        this.circleReply = circleReply;
        this.index = index;
        this.position = position;
        this.workGroupClickListener = workGroupClickListener;
        initView();
        addEvent();
    }

    /**
     * Same as the other constructor, but it lets the caller pass isClick; false makes taps show
     * the topic-closed toast instead of deleting or replying.
     */
    @SuppressLint("ClickableViewAccessibility")
    public CommentView(boolean isClick, Activity activity, CircleReply circleReply, int index, int position, WorkGroupClickListener workGroupClickListener) {
        super(activity);
        this.activity = activity;
        this.circleReply = circleReply;
        this.index = index;
        this.position = position;
        this.isClick = isClick;
        this.workGroupClickListener = workGroupClickListener;
        initView();
        addEvent();
    }


    private void initView() {
        try {
            // View.inflate with this as root attaches the layout and returns this, so ButterKnife
            // binds mGrid and mCommentText on this view.
            view = View.inflate(activity, R.layout.item_comment_view, this);
            ButterKnife.bind(view);
            // Blank author and content are replaced first, so the length and trim calls below are
            // never made on null.
            if (StringUtils.isBlank(circleReply.getCreateByStr())) {
                circleReply.setCreateByStr(activity.getResources().getString(R.string.handover_unknown_user));
            }
            if (StringUtils.isBlank(circleReply.getContent())) {
                circleReply.setContent("");
            }
            StringBuilder content = new StringBuilder();
            // Names longer than six characters are cut to six plus "...". For example, "abcdefgh"
            // becomes "abcdef...", while "abcdef" stays whole.
            String mCreateByStr = circleReply.getCreateByStr().length() > 6 ? circleReply.getCreateByStr().substring(0, 6) + "..." : circleReply.getCreateByStr();
            // User text is HTML-escaped before it goes into the markup, so a name such as "<b>"
            // shows literally instead of changing the formatting.
            content.append("<font color=\"#1E86E4\">").append(TextUtils.htmlEncode(mCreateByStr)).append("</font>");

            String mReplyUserStr = circleReply.getReplyUserStr();
            // With a reply target the line reads: author, the localized reply word, target, a
            // full-width colon, then the text. Without a target it reads: author, colon, text.
            if (!StringUtils.isBlank(mReplyUserStr)) {
                mReplyUserStr = mReplyUserStr.length() > 6 ? mReplyUserStr.substring(0, 6) + "..." : mReplyUserStr;
                content.append("<font color=\"#666666\">").append(" ").append(activity.getString(R.string.handover_comment_reply)).append(" ").append("</font>");
                content.append("<font color=\"#1E86E4\">").append(TextUtils.htmlEncode(mReplyUserStr)).append("</font>");
                content.append("<font color=\"#1E86E4\">").append("： ").append("</font>");
                // Content made only of spaces trims to blank and is shown as empty.
                content.append("<font color=\"#333333\">").append(TextUtils.htmlEncode(!StringUtils.isBlank(circleReply.getContent().trim()) ? circleReply.getContent().trim() : "")).append("</font>");
            } else {
                content.append("<font color=\"#1E86E4\">").append("： ").append("</font>");
                content.append("<font color=\"#333333\">").append(TextUtils.htmlEncode(!StringUtils.isBlank(circleReply.getContent().trim()) ? circleReply.getContent().trim() : "")).append("</font>");
            }


            mCommentText.setText(Html.fromHtml(content.toString()));

            // Each attachment is wrapped as a PicBo. The click listener captures this list and
            // opens the image viewer at the tapped grid cell.
            if(!ListUtils.isEmpty(circleReply.getAttachList())) {
                mGrid.setVisibility(VISIBLE);
                mGrid.initGridView(activity, 4, null);

                List<PicBo> picBoList = new ArrayList<PicBo>();
                for(AttachBean bean : circleReply.getAttachList()){
                    picBoList.add(new PicBo(bean));
                }

                mGrid.initImages(picBoList);

                mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        IntentUtils.goToViewImage(activity, view, picBoList, true, position);
                    }
                });
            }else {
                mGrid.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void addEvent() {

        mCommentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isClick) {
                    ToastUtils.showLong(R.string.workgroup_topic_is_closed);
                } else {
                    // Ownership is decided by comparing the stored creator display string with the
                    // cached user's show name. A match goes to deleteComment and any other name
                    // goes to replyComment.
                    if (circleReply.getCreateByStr().equals(LoginUtils.getCachedUser().getShowName())) {
                        workGroupClickListener.deleteComment(circleReply.getId(), circleReply);
                    } else {
                        workGroupClickListener.replyComment(circleReply);
                    }
                }
            }
        });


        mCommentText.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                workGroupClickListener.copyComment(circleReply.getContent());
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

}

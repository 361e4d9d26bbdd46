/*
 * Shows one work circle post, fetched by id from the server, and lets the user act on it: like,
 * comment, copy or delete comments, open or delete attachments, and approve, refuse or reassign a
 * pending approval. onCreate reads the post id and flags from the intent, and onResume calls
 * getHandoverBook each time the screen comes back. getHandoverBook parses the reply into
 * handoverBookBo, runs initRegular to set link flags, then redraws each section with the show
 * methods. Every click listener reads handoverBookBo, so each one assumes a load has finished.
 * Likes and deletions change the local model and redraw; approval actions reload the whole post.
 */
package com.dallalix.teldatro.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.teldatro.api.OkHttpRequest;
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams;
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback;
import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.listener.OnWorkCircleDetailActionClickListener;
import com.dallalix.teldatro.listener.OnWorkCircleProgressClickListener;
import com.dallalix.teldatro.services.DownloadAttachmentService;
import com.dallalix.teldatro.utils.IntentUtils;
import com.dallalix.teldatro.widgets.WorkCircle.WorkCircleApproveDialog;
import com.dallalix.teldatro.widgets.WorkCircle.WorkCircleDetailApproveModuleView;
import com.dallalix.teldatro.widgets.WorkCircle.WorkCircleDetailHeadModuleView;
import com.dallalix.teldatro.widgets.WorkCircle.WorkCircleDetailModuleView;
import com.dallalix.teldatro.widgets.WorkCircle.WorkCircleProgressDialog;
import com.dallalix.teldatro.widgets.WorkCircle.WorkCircleSubMissionDetailView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.teldatro.api.OnResponseCallback;
import com.teldatro.api.data.DataProvider;
import com.teldatro.api.data.ResponseData;
import com.teldatro.api.workcircle.WorkCircleApi;
import com.teldatro.api.workcircle.WorkCircleParamsSet;
import com.teldatro.common.Constants;
import com.teldatro.enums.ColorEnum;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_contacts.utils.ContactManager;
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback;
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener;
import com.teldatro.listener.OnWorkCircleCommentSelectedListener;
import com.teldatro.listener.OnWorkCircleSubItemClickListener;
import com.teldatro.model.handover.HandoverBookAttachmentBo;
import com.teldatro.model.handover.HandoverBookBo;
import com.teldatro.model.handover.HandoverBookCommentBo;
import com.teldatro.model.handover.HandoverBookDialogModel;
import com.teldatro.model.handover.HandoverBookGradeUserBo;
import com.teldatro.model.handover.HandoverBookReminderBo;
import com.teldatro.model.handover.HandoverBookSubItemBo;
import com.teldatro.model.handover.PicBo;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.DialogUtil;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.MimeUtils;
import com.teldatro.utils.ScreenUtils;
import com.teldatro.utils.ServiceUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.WorkCircleUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.webview.WebViewIntentUtils;
import com.teldatro.widget.CircleProgressDialog;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleAttachmentDisplayView;
import com.teldatro.widget.WorkCircleGridView;
import com.teldatro.widget.WorkCircleImageView;
import com.teldatro.widget.workcircle.WorkCircleCommentView;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import com.socks.library.KLog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ARouter registers the activity under this path, so other modules can open it by route string
 * without a class reference.
 */
@Route(path = "/app/WorkCircleDetailActivity")
public class WorkCircleDetailActivity extends ToolbarActivity {

    /**
     * Filled lazily from supportFileType on the first attachment click, then reused for later
     * clicks.
     */
    private List<String> supportFileTypeList;
    /**
     * Holds the approve dialog most recently built by one of the three approval buttons, so that
     * its confirm callback can dismiss it; each click replaces it.
     */
    private WorkCircleApproveDialog workCircleApproveDialog;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void addEvents() {
        // Opens the comment editor with the current post and request code 21. onActivityResult
        // ignores the result, but returning here runs onResume, which reloads the post with the
        // new comment.
        mCommentBottomLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle dataBundle = new Bundle();
                dataBundle.putSerializable("HANDBOOK_MODEL", handoverBookBo);
                readyGoForResult(WorkCircleCommentActivity.class, 21, dataBundle);
            }
        });
        mReadStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each reminder (a user asked to read the post) becomes one dialog row holding its
                // read flag, avatar, names, id and read time. Type 0 is passed to the dialog here,
                // and type 4 is passed for the viewer list below.
                List<HandoverBookDialogModel> list = new ArrayList<>();
                for (HandoverBookReminderBo handoverBookReminderBo : handoverBookBo.getReminderList()) {
                    HandoverBookDialogModel model = new HandoverBookDialogModel(handoverBookReminderBo.getIsRead(), handoverBookReminderBo.getUserPicture(), handoverBookReminderBo.getUserShortName(), handoverBookReminderBo.getUserId(), handoverBookReminderBo.getUserName(), handoverBookReminderBo.getReadTime());
                    list.add(model);
                }
                WorkCircleProgressDialog workCircleProgressDialog = new WorkCircleProgressDialog(WorkCircleDetailActivity.this, list, 0, onWorkCircleProgressClickListener);
                workCircleProgressDialog.show();
            }
        });
        mComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle dataBundle = new Bundle();
                dataBundle.putSerializable("HANDBOOK_MODEL", handoverBookBo);
                readyGoForResult(WorkCircleCommentActivity.class, 21, dataBundle);
            }
        });
        mFavor.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // isGrade 1 means the current user already likes the post, so the request is the
                // opposite state. For example, isGrade 1 leads to doFavor(id, false), which
                // cancels the like.
                doFavor(handoverBookId, !(handoverBookBo.getIsGrade().intValue() == 1));
            }
        });
        mUserImageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // jumpToPersonal does nothing when the caller turned off ABLE_ENTER_PERSONAL.
                jumpToPersonal(handoverBookBo.getUserId());
            }
        });

        mViewLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer dialog opens only when the post has a non-empty list of users allowed
                // to see it; the list is converted to dialog rows by WorkCircleUtils.parseUserBo.
                if (!ListUtils.isEmpty(handoverBookBo.getLookUsers())) {
                    WorkCircleProgressDialog workCircleProgressDialog = new WorkCircleProgressDialog(WorkCircleDetailActivity.this, WorkCircleUtils.parseUserBo(handoverBookBo.getLookUsers()), 4, onWorkCircleProgressClickListener);
                    workCircleProgressDialog.show();
                }
            }
        });

        changeApprove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reassign flow: a single-choice contact picker opens first. Its result then opens
                // an approve dialog of type 0, and confirming sends status 0 with the picked user
                // as the next approver, using the process instance of the first pending check.
                ContactManager.openContact(WorkCircleDetailActivity.this, "CONTACT_SINGLE", false, false, false, null, new OnContactResultCallback() {
                    @Override
                    public void onResult(String s, List<User> list, boolean b, int i) {
                        workCircleApproveDialog = new WorkCircleApproveDialog(WorkCircleDetailActivity.this, 0, new WorkCircleApproveDialog.WorkCircleApproveCallback() {
                            @Override
                            public void onConfirm(int status, String description) {
                                workCircleApproveDialog.dismissDialog();
                                // list.get(0) needs the picker to return at least one user. The id
                                // is turned into a string for the request.
                                toCompleteTask(handoverBookId + "", handoverBookBo.getChecks().getChecks().get(0).getProcessInstanceId(), 0, list.get(0).id + "", description);
                            }
                        });
                        workCircleApproveDialog.showDialog();
                    }
                });


            }
        });

        refuse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuse flow: the dialog is type 1, and confirming sends status 0 with an empty
                // next user id plus the typed description.
                workCircleApproveDialog = new WorkCircleApproveDialog(WorkCircleDetailActivity.this, 1, new WorkCircleApproveDialog.WorkCircleApproveCallback() {
                    @Override
                    public void onConfirm(int status, String description) {
                        workCircleApproveDialog.dismissDialog();
                        toCompleteTask(handoverBookId + "", handoverBookBo.getChecks().getChecks().get(0).getProcessInstanceId(), 0, "", description);
                    }
                });
                workCircleApproveDialog.showDialog();
            }
        });

        agree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree flow: the dialog is type 2, and confirming sends status 1 with an empty
                // next user id. Like the other two flows, it acts on the first entry of the
                // pending checks list.
                workCircleApproveDialog = new WorkCircleApproveDialog(WorkCircleDetailActivity.this, 2, new WorkCircleApproveDialog.WorkCircleApproveCallback() {
                    @Override
                    public void onConfirm(int status, String description) {
                        workCircleApproveDialog.dismissDialog();
                        toCompleteTask(handoverBookId + "", handoverBookBo.getChecks().getChecks().get(0).getProcessInstanceId(), 1, "", description);
                    }
                });
                workCircleApproveDialog.showDialog();
            }
        });


    }

    /**
     * Sends the approval decision through WorkCircleApi. Success, server-side error and network
     * failure all call getHandoverBook after the base handling, so the buttons, status label and
     * approval chain match the server whatever the outcome.
     */
    private void toCompleteTask(String handoverBookId, String processInstanceId, int status, String nextUserId, String desc) {
        WorkCircleApi.getInstance().completeTask(WorkCircleParamsSet.completeTask(this, handoverBookId, processInstanceId, status, nextUserId, desc), new OnResponseCallback(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                getHandoverBook();
            }

            @Override
            public void onSuccessError(String data, String msg) {
                super.onSuccessError(data, msg);
                getHandoverBook();
            }

            @Override
            public void onFailure(int statusCode, String data) {
                super.onFailure(statusCode, data);
                getHandoverBook();
            }
        });
    }

    /**
     * Attachment types, as returned by MimeUtils.getAttrType, that are downloaded to a temp file
     * and opened in the in-app X5 viewer. Any other type goes to the system viewer through
     * ACTION_VIEW.
     */
    private String[] supportFileType = {"word", "pdf", "excel", "ppt"};

    /**
     * ButterKnife fills the annotated fields below by view id from the layout that
     * provideContentViewId names.
     */
    @BindView(R.id.handover_detail_user_image)
    AppCompatImageView mUserImage;
    @BindView(R.id.handover_detail_user_image_layout)
    FrameLayout mUserImageLayout;
    @BindView(R.id.handover_detail_content)
    TextView mContent;
    @BindView(R.id.handover_detail_create_time)
    TextView mCreatedTime;
    @BindView(R.id.handover_detail_username)
    TextView mUserName;
    @BindView(R.id.handover_detail_user_image_text)
    CircleTextView mUserImageText;
    @BindView(R.id.handover_detail_favor_number)
    TextView mFavorNumber;
    @BindView(R.id.handover_detail_favour)
    ImageView mFavor;
    @BindView(R.id.handover_detail_favor_list)
    TextView mFavorList;
    @BindView(R.id.handover_comment_number)
    TextView mCommentNumber;
    @BindView(R.id.handover_detail_grid)
    WorkCircleGridView mGrid;
    @BindView(R.id.handover_detail_modulename)
    TextView mModuleName;
    @BindView(R.id.handover_detail_read_complete_status)
    TextView mReadStatus;
    @BindView(R.id.handover_view)
    TextView mView;
    @BindView(R.id.handover_detail_comment_layout)
    LinearLayout mCommentLayout;
    @BindView(R.id.handover_detail_attachment_layout)
    LinearLayout mAttachmentLayout;
    @BindView(R.id.handover_detail_one_image_only)
    LinearLayout mOnlyImage;
    @BindView(R.id.handover_view_icon)
    ImageView mViewIcon;
    @BindView(R.id.handover_deptname)
    TextView mDeptName;
    @BindView(R.id.handover_detial_comment_bottom_layout)
    LinearLayout mCommentBottomLayout;
    @BindView(R.id.handover_view_layout)
    LinearLayout mViewLayout;

    @BindView(R.id.workcircle_create_share_url_layout)
    LinearLayout mShareLayout;

    @BindView(R.id.workcircle_create_share_url_title)
    TextView mShareTitle;
    @BindView(R.id.workcircle_create_share_url_image)
    ImageView mShareImage;

    /**
     * Approval status label. The block at the end of getHandoverBook sets its text, colour and
     * visibility.
     */
    @BindView(R.id.handover_detail_approve_status)
    TextView approveStatus;

    /**
     * Marker shown when the post's isRead field equals 1.
     */
    @BindView(R.id.handover_detail_at_me_read)
    TextView mAtMeRead;

    @BindView(R.id.handover_detail_subitem_layout)
    LinearLayout mSubItemLayout;

    @BindView(R.id.tv_handover_agree)
    TextView agree;

    @BindView(R.id.tv_handover_refuse)
    TextView refuse;

    @BindView(R.id.tv_handover_change_approve)
    TextView changeApprove;

    /**
     * Approve, refuse and reassign bar. It is shown in place of the comment bar when a pending
     * check is flagged.
     */
    @BindView(R.id.ll_handover_approve)
    LinearLayout mApproveLayout;

    private CircleProgressDialog circleProgressDialog;

    /**
     * Icons obtained from resources on each successful load. Index i matches entry i of
     * attachmentTypes, and the last entry is the fallback icon for unknown types.
     */
    private TypedArray attachmentImageResources;

    /**
     * Post id from the intent, or -1 when the extra is missing.
     */
    private int handoverBookId;
    /**
     * Null until the first successful load, then replaced by every reload. Local edits such as
     * likes and deletions are made on this object.
     */
    private HandoverBookBo handoverBookBo;
    private boolean isShowing = true;
    /**
     * Set by initImageSize to a third of the screen width.
     */
    private int singleImageSize = 0;
    /**
     * Used in two places: as the default width and height for a single picture whose size is
     * missing or zero, and as the size argument to ScreenUtils.getImageSize for grid cells.
     */
    private static final int SINGLE_IMAGE_SIZE = 200;

    /**
     * Replaced on each load by the handover_attachment_type string array. configFile looks up a
     * type's position here to pick an icon.
     */
    private List<String> attachmentTypes = new ArrayList<>();
    /**
     * Cleared and rebuilt by showAttachment, so it holds only the views now in mAttachmentLayout.
     */
    private List<WorkCircleAttachmentDisplayView> attachmentDisplayViews = new ArrayList<>();

    private SlidrConfig mConfig;

    /**
     * Read from the intent with true as the default. It gates jumpToPersonal and is forwarded to
     * the event screens opened from OnActionClicked.
     */
    private boolean ableJumpPersonal = true;
    @Override
    protected void initViews() {
        setTitle(getString(R.string.handover_detail));
        // Swipe-to-close from the left edge. A touch must start within 40 of the edge, and closing
        // needs a quarter of the width or a fling faster than 2400; the black scrim fades from 0.8
        // to 0 alpha.
        mConfig = new SlidrConfig.Builder()
                .position(SlidrPosition.LEFT)
                .sensitivity(1f)
                .scrimColor(Color.BLACK)
                .scrimStartAlpha(0.8f)
                .scrimEndAlpha(0f)
                .velocityThreshold(2400f)
                .distanceThreshold(0.25f)
                .edge(true)
                .touchSize(40)
                .build();
        Slidr.attach(this, mConfig);
        // A single progress dialog, reused for every attachment download.
        circleProgressDialog = new CircleProgressDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is not read. Returning from a child screen triggers onResume, which reloads
        // the post.
        if (data == null)
            return;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_work_circle_detail1;
    }

    @Override
    protected void handlerMessage(Message msg) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {
    }

    @Override
    public void onNetDisconnected() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no id the method returns early, so the read confirmation and ableJumpPersonal are
        // skipped. onResume still runs afterwards and requests with -1.
        handoverBookId = getIntent().getIntExtra("HANDOVER_BOOK_ID", -1);
        if (handoverBookId == -1)
            return;
        try {
            // The read confirmation is sent only when the caller asks for it. Any exception while
            // reading the extras is swallowed, which leaves ableJumpPersonal at its default of
            // true.
            if (getIntent().getBooleanExtra("NEED_CONFIRM_READ_HANDOVER_BOOK", false)) {
                confirmReadHandoverBook();
            }
            ableJumpPersonal = getIntent().getBooleanExtra("ABLE_ENTER_PERSONAL", true);
        } catch (Exception e1) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume: on first display, and again after the comment or event screens
        // return. Redraws replace what was shown before.
        getHandoverBook();
    }

    /**
     * 确认已读过某条工作圈消息
     */
    private void confirmReadHandoverBook() {
        // Posts the post id and, when a user is cached, that user's token. The reply body is
        // ignored.
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("handoverBookId", String.valueOf(handoverBookId));
        if (getCachedUser() != null) {
            params.addBodyParameter("token", getCachedUser().token);
        }
        OkHttpRequest.post("service/hasReadCertainBook.action", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, String message) {
                super.onFailure(statusCode, message);
            }

            @Override
            public void onSuccess(String t) {
            }
        });
    }

    @Override
    public boolean onNavigationClick() {
        // Hands the current model back to the caller with RESULT_OK so the caller can update its
        // copy. The model is null if no load has succeeded yet.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return true;
    }

    /**
     * 展示反馈的文本信息
     */
    private void showInformation() {
        // Phone numbers and emails are always linked. Web links are added only when initRegular
        // found that the content matches matchRegular. Empty content leaves the previous text in
        // place.
        if (!(TextUtils.isEmpty(handoverBookBo.getContent()))) {
            if (handoverBookBo.isHasRegularExpresstion()) {
                mContent.setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES | Linkify.WEB_URLS);
            } else {
                mContent.setAutoLinkMask(Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
            }
            mContent.setText(handoverBookBo.getContent());
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mCreatedTime.setText(formatter.format(handoverBookBo.getCreateTime()));

        if (!(TextUtils.isEmpty(handoverBookBo.getUserName()))) {
            mUserName.setText(handoverBookBo.getUserName());
        }
        // An empty module name hides the label with INVISIBLE, which keeps its space in the
        // layout.
        if (!TextUtils.isEmpty(handoverBookBo.getMoudleName())) {
            mModuleName.setText(handoverBookBo.getMoudleName());
        } else {
            mModuleName.setVisibility(View.INVISIBLE);
        }

        // A non-empty department name is shown. Both other branches hide the label, whether or not
        // group ids are set.
        if (!StringUtils.isEmpty(handoverBookBo.getDeptName())) {
            mDeptName.setText(handoverBookBo.getDeptName());
        } else if (!StringUtils.isEmpty(handoverBookBo.getGroupIds())) {
            mDeptName.setVisibility(View.GONE);
        } else {
            mDeptName.setVisibility(View.GONE);
        }

        // Look level 0 shows the partly-visible label and icon, level 2 the secret one, and any
        // other value hides the row. A null level leaves the row as it was.
        if (handoverBookBo.getLookLevel() != null) {
            switch (handoverBookBo.getLookLevel()) {
                case 0:
                    mViewLayout.setVisibility(View.VISIBLE);
                    mView.setText(getResources().getString(R.string.handover_view_part_short));
                    mViewIcon.setBackgroundResource(R.drawable.gzq_bfkj);
                    break;
                case 2:
                    mViewLayout.setVisibility(View.VISIBLE);
                    mView.setText(getResources().getString(R.string.handover_view_secret));
                    mViewIcon.setBackgroundResource(R.drawable.gzq_sm);
                    break;
                default:
                    mViewLayout.setVisibility(View.GONE);
                    break;
            }
        }
        if (handoverBookBo.getReminderList() != null && handoverBookBo.getReminderList().size() > 0) {
            mReadStatus.setVisibility(View.VISIBLE);
            // When the read count equals the reminder count, the all-read text is shown; otherwise
            // the count of unread users is. For example, 5 reminders with 3 read shows 2.
            if (handoverBookBo.getReminderList().size() == handoverBookBo.getRemindersReadCount()) {
                mReadStatus.setText(getString(R.string.handover_all_read));
            } else {
                mReadStatus.setText(String.format(getString(R.string.handover_unread_number), handoverBookBo.getReminderList().size() - handoverBookBo.getRemindersReadCount() + ""));
            }
        } else {
            mReadStatus.setVisibility(View.GONE);
        }

        mAtMeRead.setVisibility(handoverBookBo.getIsRead() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 展示工作圈的图片或者是分享url图片
     */
    private void showImages() {
        // The single-picture layout is chosen by the size of showPicPaths, while the pictures
        // themselves come from showPics. With no pictures, both the grid and the single layout are
        // hidden.
        if (handoverBookBo.getShowPics() != null && handoverBookBo.getShowPics().size() != 0) {
            if (handoverBookBo.getShowPicPaths().size() == 1) {
                mGrid.setVisibility(View.GONE);
                mOnlyImage.setVisibility(View.VISIBLE);
                displayOneImage(handoverBookBo.getShowPics().get(0));
            } else {
                mGrid.setVisibility(View.VISIBLE);
                mOnlyImage.setVisibility(View.GONE);
                showGridImages();
            }
        } else {
            mGrid.setVisibility(View.GONE);
            mOnlyImage.setVisibility(View.GONE);
        }
        // With a picture URL, Glide draws a circular avatar with my_face as the placeholder.
        // Without one, the short name is drawn on a colour from ColorEnum, keyed by
        // StringUtils.getLastInt of the user id string; 1 is used when the id is null.
        if (!StringUtils.isEmpty(handoverBookBo.getUserPicture())) {
            mUserImage.setVisibility(View.VISIBLE);
            mUserImageText.setVisibility(View.GONE);
            GlideUtils.createCircle(this, handoverBookBo.getUserPicture(), R.drawable.my_face, mUserImage);
        } else {
            mUserImage.setVisibility(View.GONE);
            mUserImageText.setVisibility(View.VISIBLE);
            mUserImageText.setText(handoverBookBo.getUserShortName());
            mUserImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(handoverBookBo.getUserId() == null ? 1 : handoverBookBo.getUserId()))))

            );
        }

        // A share URL hides the grid and shows a link card instead. Taps within 600 ms of the
        // previous one are ignored, so a double tap opens only one web view.
        if (!(StringUtils.isBlank(handoverBookBo.getShareUrl()))) {
            mGrid.setVisibility(View.GONE);
            mShareLayout.setVisibility(View.VISIBLE);
            mShareTitle.setText(handoverBookBo.getShareTitle());
            GlideUtils.createRoundV2(this, handoverBookBo.getSharePhoto(), mShareImage);
            mShareLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonUtils.isFastRepeatClick(600))
                        return;
                    WebViewIntentUtils.startNewWebView(0, "", "", handoverBookBo.getShareUrl(), handoverBookBo.getShareTitle());
                }
            });
        }
    }

    /**
     * 以网格形式展示图片
     */
    private void showGridImages() {
        ArrayList<WorkCircleImageView> imageViewList = new ArrayList<>();
        // The column count is 2 for exactly 2 or 4 pictures and 3 otherwise. For example, 4
        // pictures give a 2 by 2 grid and 5 pictures give rows of 3. The same count sets the cell
        // size, and 12 is passed as the spacing argument.
        mGrid.initGridView(this, ScreenUtils.getImageSize(this, (handoverBookBo.getShowPics().size() == 4 || handoverBookBo.getShowPics().size() == 2) ? 2 : 3, SINGLE_IMAGE_SIZE),
                imageViewList, null, 12, (handoverBookBo.getShowPics().size() == 4 || handoverBookBo.getShowPics().size() == 2) ? 2 : 3, true, 0, false);
        mGrid.initImages(handoverBookBo.getShowPics());
        mGrid.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The tapped position becomes the start index of the image viewer.
                IntentUtils.goToViewImage(WorkCircleDetailActivity.this, arg1, handoverBookBo.getShowPics(), true, arg2);
            }
        });
    }

    /**
     * 展示工作圈多种类型的风格
     */
    private void showSubItems() {
        // Cleared first, so a reload does not stack a second copy of the sub item views.
        mSubItemLayout.removeAllViews();
        switch (handoverBookBo.getMoudleType()) {
            // Module types 0 and 2 draw each sub item as a head view followed by one view per
            // child, in list order.
            case 0:
            case 2:
                for (int i = 0; i < handoverBookBo.getSubItems().size(); i++) {
                    mSubItemLayout.addView(new WorkCircleDetailHeadModuleView(this, handoverBookBo.getSubItems().get(i)));
                    for (int j = 0; j < handoverBookBo.getSubItems().get(i).getChilds().size(); j++) {
                        WorkCircleDetailModuleView workCircleDetailModuleView = new WorkCircleDetailModuleView(this, handoverBookBo.getSubItems().get(i).getChilds().get(j));
                        mSubItemLayout.addView(workCircleDetailModuleView);
                    }
                }

                // The approval chain follows the sub items. A header view is added when there is
                // any history or any pending check. History is added from the last index down to
                // 0, then pending checks in list order.
                if (null != handoverBookBo.getChecks()) {
                    if (!(ListUtils.isEmpty(handoverBookBo.getChecks().getHistory())) || !(ListUtils.isEmpty(handoverBookBo.getChecks().getChecks()))) {
                        WorkCircleDetailApproveModuleView approveModuleView = new WorkCircleDetailApproveModuleView(this, handoverBookBo.getId(), null, true, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(handoverBookBo.getCreateTime()), false, true);
                        mSubItemLayout.addView(approveModuleView);
                    }
                    if (!ListUtils.isEmpty(handoverBookBo.getChecks().getHistory())) {
                        for (int i = handoverBookBo.getChecks().getHistory().size() - 1; i >= 0; i--) {
                            // The final boolean is false only for history index 0 when no checks
                            // are pending, which is the last view drawn. For example, history of
                            // size 2 with no checks gives index 1 with true, then index 0 with
                            // false.
                            WorkCircleDetailApproveModuleView workCircleDetailModuleView = (i == 0 && ListUtils.isEmpty(handoverBookBo.getChecks().getChecks())) ? new WorkCircleDetailApproveModuleView(this, handoverBookBo.getId(), handoverBookBo.getChecks().getHistory().get(i), false, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(handoverBookBo.getCreateTime()), true, false) : new WorkCircleDetailApproveModuleView(this, handoverBookBo.getId(), handoverBookBo.getChecks().getHistory().get(i), false, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(handoverBookBo.getCreateTime()), true, true);
                            mSubItemLayout.addView(workCircleDetailModuleView);
                        }
                    }
                    if (!(ListUtils.isEmpty(handoverBookBo.getChecks().getChecks()))) {
                        for (int i = 0; i < handoverBookBo.getChecks().getChecks().size(); i++) {
                            // Only the last pending check gets false as its final boolean. Pending
                            // checks pass false in the fourth-from-last slot, where history
                            // entries pass true.
                            WorkCircleDetailApproveModuleView workCircleDetailModuleView = i == handoverBookBo.getChecks().getChecks().size() - 1 ? new WorkCircleDetailApproveModuleView(this, handoverBookBo.getId(), handoverBookBo.getChecks().getChecks().get(i), false, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(handoverBookBo.getCreateTime()), false, false) : new WorkCircleDetailApproveModuleView(this, handoverBookBo.getId(), handoverBookBo.getChecks().getChecks().get(i), false, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(handoverBookBo.getCreateTime()), false, true);
                            mSubItemLayout.addView(workCircleDetailModuleView);
                        }
                    }
                }
                break;
            // Module type 1 draws the whole post as one mission view, which reports image,
            // progress, action and avatar clicks through clickListener.
            case 1:
                WorkCircleSubMissionDetailView workCircleSubMissionDetailView = new WorkCircleSubMissionDetailView(this, handoverBookBo, clickListener);
                mSubItemLayout.addView(workCircleSubMissionDetailView);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化单张图片的大小
     */
    private void initImageSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 1080-pixel-wide screen gives 360.
        singleImageSize = metrics.widthPixels / 3;
    }

    /**
     * 展示单张图片
     *
     * @param image
     */
    private void displayOneImage(final PicBo image) {
        // A missing or zero dimension is replaced by 200 on the PicBo itself, so the later maths
        // never divides by zero.
        if (image.getHeight() == null || image.getHeight() == 0)
            image.setHeight(SINGLE_IMAGE_SIZE);
        if (image.getWidth() == null || image.getWidth() == 0)
            image.setWidth(SINGLE_IMAGE_SIZE);

        // the longer side is limited to the screen width minus 80dp
        int maxSize = DensityUtils.getDisplayWidth(this) - DensityUtils.dip2px(this, 80);
        // Dimensions are taken as dp and converted to pixels. When the longer side exceeds
        // maxSize, the other side is scaled using the raw ratio. Example: 300 by 600 dp at density
        // 2 with maxSize 800 gives specHeight 1200, which exceeds 800, so specWidth = 300 * 800 /
        // 600 = 400 and specHeight = 800. Integer division truncates.
        int specWidth = DensityUtils.dip2px(this, image.getWidth());
        int specHeight = DensityUtils.dip2px(this, image.getHeight());
        if (image.getWidth() <= image.getHeight()) {
            if (specHeight > maxSize) {
                specWidth = image.getWidth() * maxSize / image.getHeight();
                specHeight = maxSize;
            }
        } else if (specWidth > maxSize) {
            specHeight = image.getHeight() * maxSize / image.getWidth();
            specWidth = maxSize;
        }

        ViewGroup.LayoutParams param = mOnlyImage.getLayoutParams();
        param.height = specHeight;
        param.width = specWidth;
        mOnlyImage.setLayoutParams(param);
        mOnlyImage.setClickable(true);
        // The image view is created at the computed pixel size, and FIT_XY stretches the bitmap to
        // exactly those bounds.
        WorkCircleImageView imageView = new WorkCircleImageView(this, null, image, 0, false, true, false, specWidth, specHeight);
        imageView.setScaleType(ScaleType.FIT_XY);
        // Old content is removed so that a reload shows one picture, not two.
        mOnlyImage.removeAllViews();
        mOnlyImage.addView(imageView);
        mOnlyImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer receives a one-item list holding just this picture, with start index
                // 0.
                List<PicBo> list = new ArrayList<>();
                list.add(image);
                clickListener.OnImageClicked(list, 0, mOnlyImage);
            }
        });
    }

    /**
     * More than 5 comments turns on the expand row. When collapsed, the first 5 comments are drawn
     * plus a row showing the hidden count; when expanded, all are drawn plus a shrink row. For
     * example, 8 comments collapsed shows 5 views and a row showing 3.
     */
    private void showComment(boolean isShowingAll) {
        if (handoverBookBo.getComment() != null && handoverBookBo.getComment().size() > 0) {
            mCommentLayout.setVisibility(View.VISIBLE);
            boolean isApply = false;
            if (handoverBookBo.getComment().size() > 5) {
                isApply = true;
            }
            mCommentNumber.setText(handoverBookBo.getComment().size() + "");
            mCommentLayout.removeAllViews();
            int length = 5;
            if (isApply && !isShowingAll) {
                length = 5;
            } else {
                length = handoverBookBo.getComment().size();
            }

            for (int i = 0; i < length; i++) {
                // The loop index is passed as the comment's position. OnUserNameSelected later
                // uses it to look up the comment in the current list.
                WorkCircleCommentView workCircleCommentView = new WorkCircleCommentView(this, handoverBookBo.getComment().get(i), selectedListener, i, -1);
                mCommentLayout.addView(workCircleCommentView);

            }
            if (isApply) {
                mCommentLayout.addView(initCommentExpandLayout(handoverBookBo, isShowingAll, (handoverBookBo.getComment().size() - 5)));
            }

        } else {
            mCommentNumber.setText("0");
            mCommentLayout.setVisibility(View.GONE);
        }
    }

    private void showAttachment() {
        mAttachmentLayout.removeAllViews();
        attachmentDisplayViews.clear();

        // Attachments are drawn only when the post has an author id. Delete is offered when that
        // id equals the cached user's id, which requires a cached user.
        if (handoverBookBo.getUserId() != null) {
            boolean canDelete = (handoverBookBo.getUserId() == getCachedUser().id);
            for (int i = 0; i < handoverBookBo.getAttachments().size(); i++) {
                configFile(handoverBookBo.getAttachments().get(i), canDelete, i);

            }
        }
    }

    /**
     * The icon comes from the position of the attachment type in attachmentTypes. A type not in
     * the list gets the last icon. Both lookups return 0 if the resource is missing.
     */
    private void configFile(HandoverBookAttachmentBo bo, boolean canDelete, int i) {
        int res;

        if (attachmentTypes.indexOf(bo.getAttaType()) >= 0) {
            res = attachmentImageResources.getResourceId(attachmentTypes.indexOf(bo.getAttaType()), 0);
        } else {
            res = (attachmentImageResources.getResourceId(attachmentImageResources.length() - 1, 0));
        }
        WorkCircleAttachmentDisplayView workCircleAttachmentDisplayView = new WorkCircleAttachmentDisplayView(this, bo, res, attachmentClickedListener, false, i);
        workCircleAttachmentDisplayView.setCanDelete(canDelete);
        attachmentDisplayViews.add(workCircleAttachmentDisplayView);
        mAttachmentLayout.addView(workCircleAttachmentDisplayView);
        // The layout is made visible once an attachment is added. With no attachments, its
        // visibility is left as it was.
        mAttachmentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 点赞的情况
     */
    private void showFavor() {
        // The icon shows the liked or not-liked state, and a null like count is shown as 0.
        mFavor.setBackgroundResource(handoverBookBo.getIsGrade() == 1 ? R.drawable.gzq_icon_awesome_click : R.drawable.gzq_icon_awesome_default);
        if (handoverBookBo.getGradeSize() == null) {
            mFavorNumber.setText("0");
        } else {
            mFavorNumber.setText(handoverBookBo.getGradeSize() + "");
        }
        if (handoverBookBo.getGradeUsers() == null || handoverBookBo.getGradeUsers().size() <= 0) {
            mFavorList.setVisibility(View.GONE);
        } else {
            mFavorList.setVisibility(View.VISIBLE);

            // An image span replaces the first of two leading spaces, so the like icon sits before
            // the names. Names are joined with commas and the trailing comma is cut. For example,
            // users A and B give "  A,B" with the icon at index 0.
            Drawable drawable = getResources().getDrawable(R.drawable.gzq_icon_awesome_count);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < handoverBookBo.getGradeUsers().size(); i++) {
                builder.append(handoverBookBo.getGradeUsers().get(i).getUserName());
                builder.append(",");
            }
            SpannableString spannableString;
            if (!(StringUtils.isBlank(builder.toString()))) {
                spannableString = new SpannableString("  " + builder.toString().substring(0, builder.toString().length() - 1));
            } else {
                spannableString = new SpannableString("  ");
            }
            spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mFavorList.setText(spannableString);
        }
    }

    /**
     * Builds the row under the comments. Collapsed, it shows how many comments are hidden;
     * expanded, it shows the shrink text. A tap redraws all comments in the opposite state.
     */
    private LinearLayout initCommentExpandLayout(final HandoverBookBo bo, final boolean expand, int commentCount) {
        LinearLayout commentExpandLayout = new LinearLayout(this);
        commentExpandLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (!expand) {
            TextView expandTextView = new TextView(this);
            expandTextView.setText(String.format(getString(R.string.handover_remained_comment), commentCount + ""));
            expandTextView.setTextColor(getResources().getColor(R.color.btn_blue_hover));
            expandTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showComment(!expand);
                }
            });
            commentExpandLayout.addView(expandTextView);
        } else {
            TextView expandTextView = new TextView(this);
            expandTextView.setText(getString(R.string.handover_comment_shrink));
            expandTextView.setTextColor(getResources().getColor(R.color.btn_blue_hover));
            expandTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showComment(!expand);
                }
            });
            commentExpandLayout.addView(expandTextView);
        }

        commentExpandLayout.setGravity(Gravity.CENTER);
        return commentExpandLayout;
    }

    /**
     * Shared handler for the mission view, the single picture and comment images. It opens
     * progress dialogs, the image viewer, event screens and personal pages.
     */
    private OnWorkCircleDetailActionClickListener clickListener = new OnWorkCircleDetailActionClickListener() {
        @Override
        public void OnProgressClicked(List<HandoverBookDialogModel> modelList, int type) {
            WorkCircleProgressDialog workCircleProgressDialog = new WorkCircleProgressDialog(WorkCircleDetailActivity.this, modelList, type, onWorkCircleProgressClickListener);
            workCircleProgressDialog.show();
        }

        @Override
        public void OnImageClicked(List<PicBo> paths, int index, View v) {
            // The scale-up animation starts from the tapped view's own bounds. ARouter opens the
            // media viewer with the picture list and start index.
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeScaleUpAnimation(v, 0,
                            0,
                            v.getWidth(), v.getHeight());
            ARouter.getInstance()
                    .build("/lib_media_viewer/ImageDetailViewActivity")
                    .withSerializable("IMAGE_DETAIL_VIEWS", (Serializable) paths)
                    .withInt("CURRENT_INDEX", index)
                    .withOptionsCompat(options)
                    .navigation();
        }

        @Override
        public void OnActionClicked(int id, int pageType, int optionType, int seqType) {
            Bundle dataBundle = new Bundle();
            // Read mode is on unless pageType is 1. The post id and the personal-page flag are
            // passed on to the next screen.
            dataBundle.putBoolean("READ_MODE", pageType != 1 ? true : false);
            dataBundle.putInt("SPOT_LIGHT_ID", id);
            dataBundle.putInt("OPER_ROLE", optionType);
            dataBundle.putInt("CURRENT_STATE", seqType);
            dataBundle.putInt("HANDOVER_BOOK_ID", handoverBookBo.getId());
            dataBundle.putBoolean("ABLE_ENTER_PERSONAL", ableJumpPersonal);
            // The handle-event screen is opened for a result (request 23) only when optionType is
            // 1 and seqType is 0. Every other pair opens the verify list without a result.
            if (optionType == 1 && seqType == 0) {
                readyGoForResult(WorkCircleHandleEventActivity.class, 23, dataBundle);
            } else {
                readyGo(WorkCircleVerifyListActivity.class, dataBundle);
            }
        }

        @Override
        public void OnUserImageClicked(int userId) {
            jumpToPersonal(userId);
        }
    };

    private OnWorkCircleSubItemClickListener subItemClickListener = new OnWorkCircleSubItemClickListener() {
        @Override
        public void OnImageClicked(List<PicBo> list, int index, View view, int subIndex) {
            // Same navigation as clickListener.OnImageClicked; the sub item index is not used.
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeScaleUpAnimation(view, 0,
                            0,
                            view.getWidth(), view.getHeight());
            ARouter.getInstance()
                    .build("/lib_media_viewer/ImageDetailViewActivity")
                    .withSerializable("IMAGE_DETAIL_VIEWS", (Serializable) list)
                    .withInt("CURRENT_INDEX", index)
                    .withOptionsCompat(options)
                    .navigation();
        }

        @Override
        public void OnDeleteClick(int type, View view, int subIndex) {

        }

        @Override
        public void OnCameraClick(int type, int subIndex) {

        }

        @Override
        public void OnCalendarClick(int type, View view, int subIndex) {

        }

        @Override
        public void OnAtPersonClick(int type, boolean isClear, int subIndex, boolean isReuse) {

        }
    };

    /**
     * Avatar taps inside the reminder, viewer and progress dialogs lead to the personal page,
     * subject to ableJumpPersonal.
     */
    private OnWorkCircleProgressClickListener onWorkCircleProgressClickListener = new OnWorkCircleProgressClickListener() {
        @Override
        public void OnUserImageClicked(int userId) {
            jumpToPersonal(userId);
        }
    };

    private OnWorkCircleCommentSelectedListener selectedListener = new OnWorkCircleCommentSelectedListener() {
        @Override
        public void onUserImageClicked(int userId) {

        }

        @Override
        public void OnUserNameSelected(String content, int userId, final int position, int createTime, int replyUserId) {
            // Tapping a name on one's own comment asks whether to delete it. Tapping anyone else's
            // opens the comment editor as a reply, carrying the reply user id and the tapped name.
            if (userId == getCachedUser().id) {
                AlertDialog dialog = new AlertDialog.Builder(WorkCircleDetailActivity.this)
                        .setMessage(getString(R.string.handover_delete_msg))
                        .setCancelable(true)
                        .setNegativeButton(getString(R.string.handover_delete_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getString(R.string.handover_delete_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // position is the index the comment view was drawn with. The id is
                                // read from the current list at that index when the user confirms.
                                deleteComment(handoverBookBo.getComment().get(position).getId());
                                dialogInterface.dismiss();
                            }
                        }).create();
                dialog.show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo);
                bundle.putInt("REPLY_USER_ID", replyUserId);
                bundle.putString("REPLY_USER_NAME", content);
                readyGoForResult(WorkCircleCommentActivity.class, 21, bundle);
            }
        }

        @Override
        public void onCommentLayoutClicked(final String content) {
            // A dialog with only a copy button, which puts the comment text on the clipboard as
            // plain text labelled Comment.
            AlertDialog dialog = new AlertDialog.Builder(WorkCircleDetailActivity.this)
                    .setCancelable(true)
                    .setNeutralButton(getString(R.string.handover_copy), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            manager.setPrimaryClip(ClipData.newPlainText("Comment", content));
                            dialog.dismiss();
                        }
                    }).create();
            dialog.show();
            // The size is set after show(), when the dialog window exists: 12% of screen height
            // and 30% of screen width.
            WindowManager.LayoutParams param = dialog.getWindow().getAttributes();
            param.height = (int) (ScreenUtils.getScreenHeight(WorkCircleDetailActivity.this) * 0.12);
            param.width = (int) (ScreenUtils.getScreenWidth(WorkCircleDetailActivity.this) * 0.3);
            dialog.getWindow().setAttributes(param);
        }

        @Override
        public void OnImageClicked(List<PicBo> paths, int index, View view) {
            // Comment images go through the same viewer navigation as post images.
            clickListener.OnImageClicked(paths, index, view);
        }

        @Override
        public void OnImageClickedUrl(List<String> path, int index, View view) {

        }

        @Override
        public void OnCommentDelete(WorkCircleCommentView workCircleCommentView) {

        }

    };

    private OnWorkCircleAttachmentClickedListener attachmentClickedListener = new OnWorkCircleAttachmentClickedListener() {
        @Override
        public void OnAttachmentClicked(String url, String name) {
            // The type is read from the URL by MimeUtils and then checked against the supported
            // list.
            String type = MimeUtils.getAttrType(url);

            if (ListUtils.isEmpty(supportFileTypeList)) {
                supportFileTypeList = Arrays.asList(supportFileType);
            }

            if (supportFileTypeList.contains(type)) {

                // The shared progress dialog is shown with the start title. Download progress
                // later updates it.
                DialogUtil.controlDialogShow(circleProgressDialog, WorkCircleDetailActivity.this, true);

                circleProgressDialog.setTitle(getString(R.string.download_file_start));

                KLog.d("path:" + url);

                // The local copy goes in the temp directory, named after the last URL segment, so
                // a second download of the same file name writes to the same path.
                String fileName = getDownloadFileName(url);
                String path = Constants.Path.TEMP_DIR + fileName;

                // FileDownloader is set up with the application context before getImpl. This runs
                // on every supported click.
                FileDownloader.setup(BaseApplication.getContext());
                FileDownloader
                        .getImpl()
                        .create(url)
                        .setPath(path)
                        .setListener(new FileDownloadListener() {
                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Bytes so far and total bytes are forwarded to the dialog; the
                                // other arguments are fixed.
                                circleProgressDialog.setProgress(0, soFarBytes, totalBytes, 0, 1);
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {

                                // Dialog errors are caught so they cannot stop the viewer from
                                // opening below.
                                try {
                                    circleProgressDialog.setTitle(getString(R.string.download_file_complete));
                                    DialogUtil.controlDialogShow(circleProgressDialog, WorkCircleDetailActivity.this, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The downloaded file is opened from its local path in the X5
                                // viewer.
                                WebX5Activity.nav2X5(WorkCircleDetailActivity.this, path, "", true);

                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // The dialog is closed and a toast says the file could not be
                                // opened.
                                try {
                                    DialogUtil.controlDialogShow(circleProgressDialog, WorkCircleDetailActivity.this, false);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                CommonUtils.showToast(WorkCircleDetailActivity.this, getString(R.string.handover_open_failed));

                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {

                            }

                            @Override
                            protected void blockComplete(BaseDownloadTask task) {

                            }

                            @Override
                            protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                            }

                            @Override
                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                            }
                        })
                        .start();

            } else {
                try {
                    // Unsupported types are handed to any app that can view the URL. If none can,
                    // the exception is caught and a toast is shown.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    CommonUtils.showToast(WorkCircleDetailActivity.this, getString(R.string.handover_open_failed));
                }
            }

        }

        @Override
        public void OnDeletedClicked(final WorkCircleAttachmentDisplayView displayView) {
            AlertDialog dialog = new AlertDialog.Builder(WorkCircleDetailActivity.this)
                    .setMessage(getString(R.string.handover_delete_attachment))
                    .setCancelable(true)
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.commit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The delete request uses the id from the attachment model behind the
                            // tapped view. The list redraws only after the server replies.
                            deleteAttachment(displayView.getAttachmentBo().getId());
                        }
                    }).create();
            dialog.show();
        }

        @Override
        public void OnDownloadClicked(String url, int type) {
            // The file name is the part after the last slash. The download itself runs in
            // DownloadAttachmentService, so it does not depend on this screen.
            String[] text = url.split("/");
            Intent service = new Intent(WorkCircleDetailActivity.this, DownloadAttachmentService.class);
            service.putExtra("FILE_NAME", text[text.length - 1]);
            service.putExtra("ATTACHMENT_URL", url);
            ServiceUtils.startService(WorkCircleDetailActivity.this, service);
        }
    };

    /**
     * Returns the last path segment. For example, "a/b/c.pdf" gives "c.pdf". split drops trailing
     * empty strings, so "a/b/" gives "b", and "/" gives an empty array, which returns "".
     */
    private String getDownloadFileName(String url) {
        String[] text = url.split("/");
        if (text.length > 0) {
            return text[text.length - 1];
        }
        return "";
    }

    /**
     * Posts the attachment id with the token. On any successful HTTP reply the matching attachment
     * is removed locally and the list is redrawn; the reply body is not checked.
     */
    private void deleteAttachment(final int id) {
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("handoverBookAttachId", String.valueOf(id));
        if (getCachedUser() != null) {
            params.addBodyParameter("token", getCachedUser().token);
        }
        OkHttpRequest.post("service/deleteHandoverBookAttachById.action", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String t) {
                // The loop breaks right after remove, so the for-each iterator is never advanced
                // past a change to the list.
                for (HandoverBookAttachmentBo bo : handoverBookBo.getAttachments()) {
                    if (bo.getId() == id) {
                        handoverBookBo.getAttachments().remove(bo);
                        break;
                    }
                }
                showAttachment();
            }

            @Override
            public void onFailure(int statusCode, String content) {
                super.onFailure(statusCode, content);
            }
        });
    }

    private void getHandoverBook() {
        // The wait dialog opens before the request and closes in onFinish.
        startDialog(getString(R.string.dialog_wait_message));
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("handoverBookId", handoverBookId);
        if (getCachedUser() != null) {
            params.addBodyParameter("token", getCachedUser().token);
        }
        OkHttpRequest.post("service/constructNewHandoverBookBo.action", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String t) {
                ResponseData<HandoverBookBo> responseData = DataProvider.getInstance().providerHandoverBook(WorkCircleDetailActivity.this, t);
                // Only status code 24577 takes the render path, and a null response entity ends it
                // silently. Any other code shows the failure message from the response entity.
                if (responseData.getStatusCode() == 24577) {
                    if (responseData.getResponseEntity() == null)
                        return;
                    handoverBookBo = responseData.getResponseEntity().getSuccessEntity();

                    // initRegular must run before showInformation, because showInformation picks
                    // the link mask from the flag that initRegular sets.
                    initRegular(handoverBookBo);
                    // The type names and icons are loaded before showAttachment, which needs them
                    // in configFile.
                    attachmentTypes = Arrays.asList(getResources().getStringArray(R.array.handover_attachment_type));
                    attachmentImageResources = getResources().obtainTypedArray(R.array.handover_attachment_type_image);

                    // The sections are drawn in this order. An exception in any of them skips the
                    // rest, including the approval bar and status label, and shows a data-error
                    // toast.
                    try {
                        showFavor();
                        showComment(false);
                        initImageSize();
                        showImages();
                        showInformation();
                        showAttachment();

                        if (null != handoverBookBo.getMoudleType()) {
                            showSubItems();
                        }

                        // The sub item area is hidden when there are no sub items and no approval
                        // data.
                        if (ListUtils.isEmpty(handoverBookBo.getSubItems()) && null == handoverBookBo.getChecks()) {
                            mSubItemLayout.setVisibility(View.GONE);
                        }


                        // The approval bar replaces the comment bar when any pending check reports
                        // isCheck true. Otherwise the comment bar is shown.
                        boolean check = false;
                        if (null != handoverBookBo.getChecks() && !ListUtils.isEmpty(handoverBookBo.getChecks().getChecks())) {
                            for (HandoverBookBo.ApproveBean approveBean : handoverBookBo.getChecks().getChecks()) {
                                if (approveBean.isCheck()) {
                                    check = true;
                                }
                            }
                        }


                        if (check) {
                            mCommentBottomLayout.setVisibility(View.GONE);
                            mApproveLayout.setVisibility(View.VISIBLE);
                        } else {
                            mCommentBottomLayout.setVisibility(View.VISIBLE);
                            mApproveLayout.setVisibility(View.GONE);
                        }

                        // The status label is handled only for a post with a process instance and
                        // a non-zero status. It is hidden first, then shown with its own text and
                        // colour for status 1, 2 or 3; other values stay hidden.
                        if (null != handoverBookBo.getProcessInstanceId() && handoverBookBo.getStatus() != 0) {
                            approveStatus.setVisibility(View.GONE);
                            if (handoverBookBo.getStatus() == 0) {
                                approveStatus.setText("");
                            }
                            if (handoverBookBo.getStatus() == 1) {
                                approveStatus.setVisibility(View.VISIBLE);
                                approveStatus.setText(getString(R.string.handover_approve_status1));
                                approveStatus.setTextColor(getResources().getColor(R.color.main_text_yellow_color));
                            }

                            if (handoverBookBo.getStatus() == 2) {
                                approveStatus.setVisibility(View.VISIBLE);
                                approveStatus.setText(getString(R.string.handover_approve_status2));
                                approveStatus.setTextColor(getResources().getColor(R.color.red));
                            }

                            if (handoverBookBo.getStatus() == 3) {
                                approveStatus.setVisibility(View.VISIBLE);
                                approveStatus.setText(getString(R.string.handover_approve_status3));
                                approveStatus.setTextColor(getResources().getColor(R.color.green_6DC753));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtils.showToast(WorkCircleDetailActivity.this, getString(R.string.handover_data_exception));
                    }
                } else {
                    CommonUtils.showToast(WorkCircleDetailActivity.this, responseData.getResponseEntity().getFailureMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String content) {
                super.onFailure(statusCode, content);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeDialog();
            }
        });
    }

    /**
     * 工作圈点赞
     * @param handoverBookId
     * @param favor
     */
    private void doFavor(int handoverBookId, boolean favor) {
        // The model and icon change before the request is sent, and the reply does not change them
        // back. For example, unliking with gradeSize 3 gives 2 and removes the user from
        // gradeUsers; liking with a null count gives 1.
        handoverBookBo.setIsGrade(favor ? 1 : 0);
        if (!favor) {
            if (handoverBookBo.getGradeSize() != null) handoverBookBo.setGradeSize(handoverBookBo.getGradeSize() - 1);
            for (HandoverBookGradeUserBo bo : handoverBookBo.getGradeUsers()) {
                // Removes the first like entry whose user id equals the cached user's, then breaks
                // so the iterator does not run over the changed list.
                if (bo.getUserId().equals(getCachedUser().id)) {
                    handoverBookBo.getGradeUsers().remove(bo);
                    break;
                }
            }
        } else {
            handoverBookBo.setGradeSize((handoverBookBo.getGradeSize() == null ? 0 : handoverBookBo.getGradeSize()) + 1);
            // The local entry uses -1 as its id, the current time, and the cached user's name and
            // avatar, so the name list shows at once.
            handoverBookBo.getGradeUsers().add(new HandoverBookGradeUserBo(-1, 1, new Date(), getCachedUser().id, getCachedUser().showName, getCachedUser().thumbUrl, getCachedUser().shortName));
        }
        mFavor.setBackgroundResource(handoverBookBo.getIsGrade() == 1 ? R.drawable.gzq_icon_awesome_click : R.drawable.gzq_icon_awesome_default);
        showFavor();
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("handoverBookId", handoverBookId);
        // gradeType 1 is sent only with a save; a cancel carries just the id and token.
        if (favor) {
            params.addBodyParameter("gradeType", 1);
        }
        if (getCachedUser() != null) {
            params.addBodyParameter("token", getCachedUser().token);
        }
        OkHttpRequest.post(favor ? "service/saveGrade.action" : "service/cancelGrade.action", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String t) {

            }

            @Override
            public void onFailure(int statusCode, String content) {
                super.onFailure(statusCode, content);
            }
        });
    }

    /**
     * 初始化正则表达式
     *
     * @param bo
     */
    private void initRegular(HandoverBookBo bo) {
        // Flags are computed for the content, each comment and each sub item child. An empty post
        // content is skipped; a null comment or child content, or a null list, throws, and the
        // exception is swallowed, so any flags after that point stay unset.
        if (bo != null) {
            // The exception is caught here, so the caller goes on rendering with whatever flags
            // were set before the throw.
            try {
                if (!TextUtils.isEmpty(bo.getContent())) {
                    bo.setHasRegularExpresstion(matchRegular(bo.getContent()));
                }
                for (HandoverBookCommentBo commentBo : bo.getComment()) {
                    if (!commentBo.getContent().isEmpty()) {
                        commentBo.setHasRegularExpression(matchRegular(commentBo.getContent()));
                    }
                }

                for (HandoverBookSubItemBo bo2 : bo.getSubItems()) {
                    for (HandoverBookSubItemBo bo3 : bo2.getChilds()) {
                        if (!bo3.getContent().isEmpty()) {
                            bo3.setHasRegularExpresstion(matchRegular(bo3.getContent()));
                        }
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * 正则表达式的匹配模式
     *
     * @param content
     * @return
     */
    private boolean matchRegular(String content) {
        Pattern pattern = Pattern.compile("^([\\w.])*(ftp:\\/\\/|www\\.|https?:\\/\\/){1}[a-zA-Z0-9\\u00a1-\\uffff0-]{2,}\\.[a-zA-Z0-9\\u00a1-\\uffff0-]{2,}(\\S*)");
        content = content.replaceAll(" ", "");
        Matcher matcher = pattern.matcher(content);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除一条评论
     *
     * @param id
     */
    private void deleteComment(final int id) {
        // Posts the comment id with the token and reads the result field of the reply. EXPIRE,
        // FAILED and any other value each show a different toast. ok removes the comment locally
        // and redraws the list collapsed.
        OkHttpRequestParams params = new OkHttpRequestParams(this);
        params.addBodyParameter("handoverBookCommentId", id);
        if (getCachedUser() != null) {
            params.addBodyParameter("token", getCachedUser().token);
        }
        OkHttpRequest.post("service/deleteHandoverBookCommentById.action", params, new StringHttpRequestCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String t) {
                JSONObject jsonObject = JSONObject.parseObject(t);
                if (jsonObject.getString("result").equals("EXPIRE")) {
                    CommonUtils.showToast(WorkCircleDetailActivity.this, getString(R.string.handover_delete_expire));
                } else if (jsonObject.getString("result").equals("ok")) {
                    for (HandoverBookCommentBo bo : handoverBookBo.getComment()) {
                        if (bo.getId() == id) {
                            // The first comment with a matching id is removed, and the break stops
                            // iteration over the changed list.
                            handoverBookBo.getComment().remove(bo);
                            break;
                        }
                    }
                    showComment(false);
                } else if (jsonObject.getString("result").equals("FAILED")) {
                    CommonUtils.showToast(WorkCircleDetailActivity.this, getString(R.string.handover_delete_fail));
                } else {
                    CommonUtils.showToast(WorkCircleDetailActivity.this, getString(R.string.handover_submit_fail));
                }
            }

            @Override
            public void onFailure(int statusCode, String content) {
                super.onFailure(statusCode, content);
            }
        });
    }

    private void jumpToPersonal(int userId) {
        // When the caller disabled personal pages, avatar and name taps do nothing.
        if (ableJumpPersonal) {
            Intent intent = new Intent(WorkCircleDetailActivity.this, PersonalInfoActivity.class);
            intent.putExtra("USER_ID", userId);
            startActivity(intent);
        }
    }
}

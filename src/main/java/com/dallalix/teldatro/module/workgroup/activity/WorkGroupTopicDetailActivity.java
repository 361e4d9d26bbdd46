/*
 * Shows one work-group topic: a collapsing header with the topic's details and like and reply
 * counts, above a paged list of replies with pull-to-refresh. The presenter loads data and calls
 * back into the view methods here: getTopicDetail fills the header and getTopicDetailResult fills
 * the list rows. Likes, comments, deletions and copies first change the adapter's list or
 * detailBean here, then the presenter sends the request. New comments are written in
 * WorkGroupTopicAddDiscussionActivity and come back through onActivityResult. Pressing back
 * returns the updated detailBean and its list position to the calling screen.
 */
package com.dallalix.teldatro.module.workgroup.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.module.workgroup.adapter.WorkGroupTopicDetailAdapter;
import com.dallalix.teldatro.module.workgroup.dialog.ShowJoinerDialog;
import com.dallalix.teldatro.module.workgroup.event.RefreshEvent;
import com.dallalix.teldatro.module.workgroup.iview.IWorkGroupTopicDetailView;
import com.dallalix.teldatro.module.workgroup.presenter.WorkGroupTopicDetailPresenter;
import com.dallalix.teldatro.module.workgroup.widget.CircleWithWhiteView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.handover.UserBo;
import com.teldatro.model.workgroup.CircleReply;
import com.teldatro.model.workgroup.ReplyBodyBean;
import com.teldatro.model.workgroup.TopicDetailBean;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.DensityUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.ScreenUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.DragFloatActionButton;
import com.socks.library.KLog;
import com.lorletia.core.utilscode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view interface so the presenter can report detail, reply pages, join lists,
 * deletions and the close result; refresh and paging hooks come from the base refresh activity.
 */
public class WorkGroupTopicDetailActivity extends BaseRefreshMvpActivity<IWorkGroupTopicDetailView, WorkGroupTopicDetailPresenter> implements IWorkGroupTopicDetailView {
    private RecyclerView showDetailRv;
    private AppBarLayout appBarLayout;
    private WorkGroupTopicDetailAdapter workGroupTopicDetailAdapter;
    /**
     * Topic key read from the launch bundle in getIntentData; it is sent with every detail, page,
     * join-list and close request.
     */
    private int topicId;
    /**
     * Reply page counter: refresh and retry reset it to 1 and loadMoreData increments it before
     * sending, so the first load-more asks for page 2.
     */
    private int pageNum = 1;
    private LinearLayout noValuesLl;
    /**
     * True only while the full intro is shown; taps on the intro text switch it.
     */
    private boolean isExpand = false;
    private DragFloatActionButton addComment;
    /**
     * Index of this topic in the calling screen's list, sent back unchanged by onNavigationClick.
     */
    private int position;
    /**
     * Starts as an empty bean so the click handlers have an object before the detail arrives;
     * getTopicDetail replaces it.
     */
    private TopicDetailBean detailBean = new TopicDetailBean();
    private RelativeLayout rectLl;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Local like and reply counters: seeded from the loaded detail, changed by the header like
     * button and by new comments, and written back into detailBean.
     */
    private int gradeNum;
    private int commentNum;
    /**
     * Close entry of the options menu; it stays hidden until getTopicDetail decides from the close
     * flag and the creator.
     */
    private MenuItem menuItem;

    @Override
    protected void initViews() {

        super.initViews();

        // getRealMetrics gives the full display size, including system bars.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        showDetailRv = findViewById(R.id.rv_topic_show_detail);
        noValuesLl = findViewById(R.id.ll_no_values);
        appBarLayout = findViewById(R.id.app_bar_layout);
        rectLl = findViewById(R.id.ll_rect);
        addComment = findViewById(R.id.img_add_new_comment);
        collapsingToolbarLayout = findViewById(R.id.coll_toolbar);
        initDetail();
        // The offset reaches the total scroll range only when the header is fully collapsed. The
        // page title shows only then, and the header block is hidden so it does not overlap the
        // toolbar.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    setTitle(getString(R.string.workgroup_topic_detail_title));
                    rectLl.setVisibility(View.GONE);
                } else {
                    setTitle("");
                    rectLl.setVisibility(View.VISIBLE);
                }
            }
        });

        // The adapter reports row actions here; each handler either opens another screen or
        // updates the list and then asks the presenter.
        workGroupTopicDetailAdapter = new WorkGroupTopicDetailAdapter(this, new WorkGroupTopicDetailAdapter.OnTopicDetailClickListener() {
            @Override
            public void deleteComment(int position, CircleReply circleReply) {

                new AlertDialog.Builder(WorkGroupTopicDetailActivity.this).setMessage(getString(R.string.handover_delete_msg)).setCancelable(true).setNegativeButton(getString(R.string.handover_delete_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                dialogInterface.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.handover_delete_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // canDeleteTime has its T separator replaced by a space so it can
                                // be parsed with the same date-time format as the current time
                                // string. The difference is positive only while the deletion
                                // window is still open.
                                long left = ((long) DateChangeUtils.formatDateToSeconds(circleReply.getCanDeleteTime().replace("T", " "))
                                        - DateChangeUtils.formatDateToSeconds(DateChangeUtils.getLatestTimeString(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS))) / 1000;
                                // Only inside that window is the delete request sent; the
                                // presenter calls deleteCircleComment on success.
                                if (left > 0) {
                                    getPresenter().deleteComment(WorkGroupTopicDetailActivity.this, WorkGroupTopicDetailActivity.this, position, circleReply);

                                } else {
                                    ToastUtil.showToast(WorkGroupTopicDetailActivity.this, getString(R.string.handover_delete_expire));

                                }

                                dialogInterface.dismiss();
                            }
                        }).create().show();
            }

            @Override
            public void commentClick(int position) {

                Bundle bundle = new Bundle();
                // The from value tells the discussion screen how it was started: 3 for a new
                // comment on the topic, 5 here and 6 for a reply to one reply.
                bundle.putInt("from", 5);
                bundle.putSerializable("id", position);
                // Request code 1 returns to onActivityResult, where the new reply is put into the
                // matching row.
                readyGoForResult(WorkGroupTopicAddDiscussionActivity.class, 1, bundle);
            }

            @Override
            public void replyComment(CircleReply circleReply) {

                Bundle bundle = new Bundle();
                bundle.putInt("from", 6);
                bundle.putSerializable("id", circleReply.getId());
                readyGoForResult(WorkGroupTopicAddDiscussionActivity.class, 1, bundle);
            }

            @Override
            public void onCopyClick(String content) {

                // The copy dialog has only a neutral button; its text goes to the system clipboard
                // as plain text labelled Comment.
                AlertDialog copyDialog = new AlertDialog.Builder(mContext).setCancelable(true).setNeutralButton(getString(R.string.handover_copy), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Comment", content);
                        clipboardManager.setPrimaryClip(clipData);
                        dialogInterface.dismiss();
                    }
                }).create();
                // The window must be shown before its attributes are changed, or the later sizing
                // would not apply. Worked example on a 1080 by 1920 px screen: height 0.12 × 1920
                // = 230 px and width 0.3 × 1080 = 324 px.
                copyDialog.show();

                WindowManager.LayoutParams lp = copyDialog.getWindow().getAttributes();
                lp.height = (int) (ScreenUtils.getScreenHeight(mContext) * 0.12);
                lp.width = (int) (ScreenUtils.getScreenWidth(mContext) * 0.3);
                copyDialog.getWindow().setAttributes(lp);
            }

            @Override
            public void onLikeClick(boolean like, int index, Integer id) {

                // The adapter passes the row index, the new like state and the id of the liked
                // item; doFavor updates the row and sends the request.
                doFavor(index, like, id);
            }

            @Override
            public void onHeadClick(UserBo user) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("user", user);
                readyGo(WorkGroupTopicPersonalActivity.class, bundle);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        showDetailRv.setLayoutManager(linearLayoutManager);
        showDetailRv.setAdapter(workGroupTopicDetailAdapter);
        // The list is empty at this point, so this only draws the empty adapter.
        workGroupTopicDetailAdapter.notifyDataSetChanged();
        // Shows the refresh indicator on entry; the detail and list callbacks turn it off again
        // with setRefresh(false).
        setRefresh(true, REFRESH_DELAY);

        addComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putInt("from", 3);
                bundle.putSerializable("id", detailBean.getId());
                bundle.putString("topicName",detailBean.getName());
                // Request code 3 returns to onActivityResult, which adds the new comment as a new
                // list row and raises the comment count.
                readyGoForResult(WorkGroupTopicAddDiscussionActivity.class, 3, bundle);

            }
        });


    }

    public void startDialog() {

        new AlertDialog.Builder(this).setTitle(getString(R.string.message_reminder)).setCancelable(true)
                .setMessage(R.string.tab_message).create();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        KLog.i("-----menu");
        getMenuInflater().inflate(R.menu.menu_right, menu);
        // One shared menu layout is used; its commit entry is renamed into the close action and
        // hidden until the detail has loaded.
        menuItem = menu.findItem(R.id.action_commit);
        menuItem.setTitle(getString(R.string.workgroup_topic_close));
        menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Any menu selection lands here. An open topic (close flag 0) is closed through the
        // presenter and closeSuccess then reloads the screen; a closed topic only marks the item
        // as not checkable.
        if (detailBean.getCloseFlag() == 0) {
            getPresenter().closeTopic(this, topicId);
        } else {
            item.setCheckable(false);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Header views, looked up once in initDetail and filled by bindDetailData.
     */
    DisplayMetrics metrics;
    TextView isHotTv;
    TextView userNameTv;
    TextView publishTimeTv;
    RelativeLayout headRl;
    TextView contentTv;
    TextView detailTitleTv;
    RelativeLayout threeHeadRl;
    ImageView backgroundImg;
    TextView joinNumTv;
    TextView gradeNumHeadTv;
    TextView commentNumHeadTv;
    ImageView likeImg;
    ImageView commentImg;
    LinearLayout backLl;

    /**
     * Looks up the header views and sets their handlers. It runs from initViews before the adapter
     * exists, and the handlers read detailBean only when tapped, after the detail has loaded.
     */
    public void initDetail() {

        isHotTv = findViewById(R.id.tv_is_hot);
        userNameTv = findViewById(R.id.tv_user_name);
        publishTimeTv = findViewById(R.id.tv_topic_publish_time);
        headRl = findViewById(R.id.rl_user_head);
        contentTv = findViewById(R.id.tv_detail_content);
        detailTitleTv = findViewById(R.id.tv_topic_title);
        threeHeadRl = findViewById(R.id.rl_topic_joiner);
        backgroundImg = findViewById(R.id.img_background);
        joinNumTv = findViewById(R.id.tv_join_num);
        gradeNumHeadTv = findViewById(R.id.tv_topic_detail_like_num);
        commentNumHeadTv = findViewById(R.id.tv_topic_detail_comment_num);
        likeImg = findViewById(R.id.img_like);
        commentImg = findViewById(R.id.img_comment);
        backLl = findViewById(R.id.ll_item_head);
        //滑动
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // While a finger is down or moving on the intro, the header block and the refresh layout
        // are told not to take the gesture, so the text scrolls instead of the page. Lifting the
        // finger gives the gesture back to them.
        contentTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    //开始按下
                    case MotionEvent.ACTION_DOWN:

                        rectLl.requestDisallowInterceptTouchEvent(true);
                        mSmartRefreshLayout.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:

                        rectLl.requestDisallowInterceptTouchEvent(true);
                        mSmartRefreshLayout.requestDisallowInterceptTouchEvent(true);

                        break;
                    case MotionEvent.ACTION_UP:

                        rectLl.requestDisallowInterceptTouchEvent(false);
                        mSmartRefreshLayout.requestDisallowInterceptTouchEvent(false);
                        break;

                }

                // The TextView's own touch handling runs on the result, so scrolling and the click
                // listener below still work.
                return v.onTouchEvent(event);
            }
        });
        //点击个人头像
        headRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // The creator's UserBo object is passed to the personal page under the key user,
                // as the other avatar clicks do.
                bundle.putSerializable("user", detailBean.getCreateBy());
                readyGo(WorkGroupTopicPersonalActivity.class, bundle);
            }
        });

        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Worked example with a 120-character intro: it is first shown as 79 characters
                // plus "...". A tap finds isExpand false, sees 120 > 79, sets isExpand and shows
                // the full text. The next tap scrolls back to the top and shows the 79-character
                // version again.
                if (isExpand) {
                    isExpand = false;
                    contentTv.scrollTo(0, 0);
                    String str = detailBean.getIntro();
                    String s = str.substring(0, 79) + "...";
                    contentTv.setText(s);
                } else {
                    String str = detailBean.getIntro();
                    if (str.length() > 79) {
                        isExpand = true;
                    }
                    contentTv.setText(detailBean.getIntro());
                }

            }
        });
        //点击头像显示参与人列表
        threeHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Asks for page 1 of the participants; getJoinUserListResult then opens the list
                // dialog.
                getPresenter().getJoinUserList(WorkGroupTopicDetailActivity.this, 1, topicId, true);


            }
        });
        likeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closed topics accept no new likes or comments; a toast explains why.
                if (detailBean.getCloseFlag() == 1) {
                    ToastUtils.showLong(R.string.workgroup_topic_is_closed);
                    return;
                }

                // Worked example: with gradeNum 5 and flag 0, a tap sets flag 1, shows the active
                // icon and 6 in blue. A second tap goes back to 5 in gray.
                int gradeFlag = detailBean.getGradeFlag();
                if (gradeFlag == 0) {
                    detailBean.setGradeFlag(1);
                    likeImg.setImageResource(R.drawable.gzq_icon_awesome_click);
                    gradeNum++;
                    gradeNumHeadTv.setText(String.valueOf(gradeNum));
                    gradeNumHeadTv.setTextColor(getResources().getColor(R.color.handover_blue));

                } else if (gradeFlag == 1) {
                    detailBean.setGradeFlag(0);
                    likeImg.setImageResource(R.drawable.gzq_icon_awesome_default);
                    gradeNum--;
                    gradeNumHeadTv.setText(String.valueOf(gradeNum));
                    gradeNumHeadTv.setTextColor(getResources().getColor(R.color.main_text_gray_color_low));
                }

                detailBean.setGradeNum(gradeNum);

                // The header sends like type 2 with the topic id; the header view changes before
                // the request is sent.
                getPresenter().grade(WorkGroupTopicDetailActivity.this, WorkGroupTopicDetailActivity.this, "2", String.valueOf(detailBean.getId()));
            }
        });

        commentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (detailBean.getCloseFlag() == 1) {
                    ToastUtils.showLong(R.string.workgroup_topic_is_closed);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("from", 3);
                bundle.putSerializable("id", detailBean.getId());
                bundle.putString("topicName",detailBean.getName());
                readyGoForResult(WorkGroupTopicAddDiscussionActivity.class, 3, bundle);
            }

        });
    }

    /**
     * Changes the like on one list row at once and then sends it. Header rows keep their counts in
     * the nested TopicDetailBean; reply rows keep them on the row, along with the list of users
     * who liked it.
     */
    public void doFavor(int position, boolean like, int id) {

        // Without a network, nothing is changed locally, so the list stays in step with the
        // server.
        if (!NetUtils.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, getString(R.string.network_bad));
            return;
        }
        //点赞数要++或--
        if (workGroupTopicDetailAdapter.getList().get(position).isHead()) {

            workGroupTopicDetailAdapter.getList().get(position).getTopicDetailBean().setGradeFlag(like ? 1 : 0);
            int num = workGroupTopicDetailAdapter.getList().get(position).getTopicDetailBean().getGradeNum();
            workGroupTopicDetailAdapter.getList().get(position).getTopicDetailBean().setGradeNum(like ? num + 1 : num - 1);


        } else {

            workGroupTopicDetailAdapter.getList().get(position).setGradeFlag(like ? 1 : 0);
            int num = workGroupTopicDetailAdapter.getList().get(position).getGradeNum();
            workGroupTopicDetailAdapter.getList().get(position).setGradeNum(like ? num + 1 : num - 1);

        }
        //处理点赞人列表
        if (!workGroupTopicDetailAdapter.getList().get(position).isHead()) {

            if (like) {
                UserBo user = new UserBo(LoginUtils.getCachedUser());
                workGroupTopicDetailAdapter.getList().get(position).getGradeUserList().add(user);
            } else {

                // The loop ends right after the removal, so the for-each iterator is never
                // advanced after the list has changed, which would throw
                // ConcurrentModificationException.
                for (UserBo userBo : workGroupTopicDetailAdapter.getList().get(position).getGradeUserList()) {

                    if (Integer.valueOf(userBo.getUserId()) == LoginUtils.getCachedUser().getId()) {
                        workGroupTopicDetailAdapter.getList().get(position).getGradeUserList().remove(userBo);
                        break;
                    }
                }
            }
        }

        // Row 0 is not redrawn here; every other row redraws the whole list.
        if (position != 0) {

            workGroupTopicDetailAdapter.notifyDataSetChanged();
        }

        // Header rows send like type 2, the same as the header like button.
        if (workGroupTopicDetailAdapter.getList().get(position).isHead()) {
            getPresenter().grade(this, this, "2", String.valueOf(id));

        } else {

            // In this branch isHead() is false, so reply rows always send type 3 with the reply
            // id.
            getPresenter().grade(this, this, String.valueOf(workGroupTopicDetailAdapter.getList().get(position).isHead() ? 2 : 3), id + "");

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Result code 2 means the discussion screen sent back a created CircleReply under the key
        // content.
        if (requestCode == 1 && resultCode == 2) {

            // Request 1 is a reply to a reply: it goes to the row whose id equals the new reply's
            // otherId. Rows without an id are skipped.
            CircleReply circleReply = (CircleReply) intent.getSerializableExtra("content");
            for (ReplyBodyBean replyBody : workGroupTopicDetailAdapter.getList()) {

                if (replyBody.getId() == null) {
                    continue;
                }

                if (replyBody.getId().equals(circleReply.getOtherId())) {

                    // The reply is put at index 0, so it appears first under its parent.
                    replyBody.getReplyList().add(0, circleReply);
                    break;
                }
            }

            workGroupTopicDetailAdapter.notifyDataSetChanged();
        }

        // Request 3 is a new top-level comment: it is wrapped in a new ReplyBodyBean and added at
        // the end of the list.
        if (requestCode == 3 && resultCode == 2) {

            CircleReply circleReply = (CircleReply) intent.getSerializableExtra("content");
            ReplyBodyBean replyBodyBean = new ReplyBodyBean(circleReply);
            workGroupTopicDetailAdapter.getList().add(replyBodyBean);
            commentNum++;
            // The count is written into detailBean as well, so the bean returned on back shows the
            // new reply count.
            detailBean.setReplyNum(commentNum);
            commentNumHeadTv.setText(String.valueOf(commentNum));
            workGroupTopicDetailAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void onRetry() {

        // A retry reloads from the first page, like requestDataRefresh.
        pageNum = 1;
        getPresenter().getTopicDetail(this, topicId);
    }

    @Override
    public WorkGroupTopicDetailPresenter createPresenter() {

        return new WorkGroupTopicDetailPresenter();
    }

    @Override
    protected int provideContentViewId() {

        return R.layout.activity_work_group_topic_detail;
    }

    @Override
    protected void getIntentData(Bundle bundle) {

        topicId = bundle.getInt("topicId");
        position = bundle.getInt("position");
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    public void requestDataRefresh() {

        pageNum = 1;
        getPresenter().getTopicDetail(this, topicId);
    }

    @Override
    public void loadMoreData() {

        // The arguments 1 and -1 are passed to the presenter as given; the final false marks this
        // as a load-more rather than a refresh.
        getPresenter().getTopicBody(this, 1, -1, topicId, ++pageNum, false);
    }

    /**
     * Draws up to three participant avatars that overlap. Each avatar is size dp square, and
     * avatar i is moved i × margin dp from the left.
     */
    public void initThreeHead(List<UserBo> list, RelativeLayout headBack, int size, float margin) {

        headBack.removeAllViews();
        // Lists with fewer than three users draw all of them; an empty list leaves the container
        // empty.
        for (int i = 0; i < (list.size() >= 3 ? 3 : list.size()); i++) {

            CircleWithWhiteView circleWithWhiteView = new CircleWithWhiteView(this, list.get(i));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(this, size),
                    DensityUtils.dp2px(this, size));
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            //设置每个头像的margin
            params.leftMargin = (DensityUtils.dip2px(this, margin) * i);
            circleWithWhiteView.setLayoutParams(params);
            headBack.addView(circleWithWhiteView);

        }

    }

    @Override
    public boolean onNavigationClick() {

        Bundle bundle = new Bundle();
        // Returns detailBean, with any like and reply changes made here, and the row position
        // under result code 1, so the caller can update that row.
        bundle.putSerializable("detailBean", detailBean);
        bundle.putInt("position", position);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
        return false;
    }

    @Override
    public void getTopicDetailResult(List<ReplyBodyBean> list, boolean up) {

        setRefresh(false);
        mStateView.showContent();
        // When up is true the adapter is cleared before the new rows are set; otherwise the rows
        // are handed to setList without clearing first.
        if (up) {

            workGroupTopicDetailAdapter.clearList();

        }
        workGroupTopicDetailAdapter.setList(list);

        workGroupTopicDetailAdapter.notifyDataSetChanged();

        // The empty view is chosen from the adapter's list after the update, not from the page
        // that was just received.
        if (ListUtils.isEmpty(workGroupTopicDetailAdapter.getList())) {

            noValuesLl.setVisibility(View.VISIBLE);
        } else {

            noValuesLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void like() {

        workGroupTopicDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteCircleComment(int position, CircleReply circleReply) {

        // Finds the parent row by matching its id to the reply's otherId, the same way
        // onActivityResult does; rows without an id are skipped.
        for (ReplyBodyBean replyBody : workGroupTopicDetailAdapter.getList()) {

            if (replyBody.getId() == null) {
                continue;
            }

            // remove relies on CircleReply equality to find the reply in the parent's list.
            if (replyBody.getId().equals(circleReply.getOtherId())) {

                replyBody.getReplyList().remove(circleReply);
                break;
            }
        }
        workGroupTopicDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void connectFailure(String msg) {

        setRefresh(false);
        ToastUtils.showShort(getString(R.string.network_bad));
        // On failure the state view offers a retry, which calls onRetry.
        mStateView.showRetry();
    }

    @Override
    public void getJoinUserListResult(List<UserBo> ubList, boolean more) {

        // Tapping a participant in the dialog opens that user's personal page.
        ShowJoinerDialog showJoinerDialog = new ShowJoinerDialog(WorkGroupTopicDetailActivity.this, ubList, new ShowJoinerDialog.OnShowJoinerListener() {
            @Override
            public void onUserClick(UserBo user) {

                Intent intent = new Intent(WorkGroupTopicDetailActivity.this, WorkGroupTopicPersonalActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
            }
        });
        showJoinerDialog.show();
    }

    public void bindDetailData(TopicDetailBean topicDetailBean) {

        detailTitleTv.setText(topicDetailBean.getName());

        int isHot = topicDetailBean.getHotFlag();
        if (isHot == 1) {

            isHotTv.setVisibility(View.VISIBLE);
        } else {

            isHotTv.setVisibility(View.GONE);
        }
        //Glide下载图片
        GlideUtils.create(this, topicDetailBean.getPicUrl(), backgroundImg);

        // Earlier avatar views are removed first, going backwards so that removing a child does
        // not shift the ones still to be checked. Without this, every reload would add another
        // avatar on top.
        for (int i = headRl.getChildCount() - 1; i >= 0; i--) {
            if (headRl.getChildAt(i) instanceof CircleWithWhiteView) {
                headRl.removeViewAt(i);
            }
        }
        CircleWithWhiteView circleWithWhiteView = new CircleWithWhiteView(this, topicDetailBean.getCreateBy());
        headRl.addView(circleWithWhiteView);

        userNameTv.setText(topicDetailBean.getCreateBy().getShowName());
        publishTimeTv.setText(getString(R.string.workgroup_publish_at) + topicDetailBean.getCreateAt());
        contentTv.setText(topicDetailBean.getIntro());
        // Worked example: a 100-character intro is shown as its first 79 characters plus "...". An
        // intro of 80 characters or fewer is shown in full.
        if (topicDetailBean.getIntro().length() > 80) {

            String s = topicDetailBean.getIntro().substring(0, 79);
            contentTv.setText(s + "...");
        } else {

            contentTv.setText(topicDetailBean.getIntro());
        }

        //初始化head头像
        List<UserBo> list = new ArrayList<>();
        list.addAll(topicDetailBean.getJoinUserList());
        // 27 and 29 are the avatar size and the step between avatars, in dp.
        initThreeHead(list, threeHeadRl, 27, 29);
        //参与人数
        SpannableString nums = new SpannableString(getString(R.string.workgroup_attend_num, String.valueOf(topicDetailBean.getJoinNum())));
        // The SpannableString is turned back into a plain String, so only the formatted text is
        // shown.
        joinNumTv.setText(String.valueOf(nums));

        gradeNumHeadTv.setText(String.valueOf(topicDetailBean.getGradeNum()));
        commentNumHeadTv.setText(String.valueOf(topicDetailBean.getReplyNum()));
        if (topicDetailBean.getGradeFlag() == 0) {

            likeImg.setImageResource(R.drawable.gzq_icon_awesome_default);
            gradeNumHeadTv.setTextColor(getResources().getColor(R.color.main_text_gray_color_low));
        } else {

            likeImg.setImageResource(R.drawable.gzq_icon_awesome_click);
            gradeNumHeadTv.setTextColor(getResources().getColor(R.color.handover_blue));
        }
    }

    @Override
    public void getTopicDetail(TopicDetailBean topicDetailBean) {

        setRefresh(false);
        bindDetailData(topicDetailBean);
        detailBean = topicDetailBean;
        gradeNum = detailBean.getGradeNum();
        commentNum = detailBean.getReplyNum();
        //关闭按钮 和 评论
        if (detailBean.getCloseFlag() == 0) {

            // menuItem is set in onCreateOptionsMenu, so this code needs the menu to have been
            // created before the detail arrives.
            if (detailBean.getCreateBy().getUserId() == LoginUtils.getCachedUser().getId()) {

                menuItem.setVisible(true);
                menuItem.setTitle(getString(R.string.workgroup_topic_close));

            } else {

                menuItem.setVisible(false);
            }
            addComment.setVisibility(View.VISIBLE);

        } else {

            // On a closed topic the entry only shows the state; onOptionsItemSelected does not
            // close it again.
            menuItem.setVisible(true);
            addComment.setVisibility(View.GONE);
            menuItem.setTitle(getString(R.string.workgroup_topic_is_closed));

        }
    }

    @Override
    public void closeSuccess() {

        KLog.i("-------closeSuccess");
        ToastUtils.showLong(R.string.workgroup_topic_close_succes);
        // Reloads the screen so the new close flag hides the comment button and changes the menu
        // entry.
        setRefresh(true);
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.setRefresh(true);
        // Posts a RefreshEvent on the default EventBus so other screens subscribed to it can
        // reload.
        EventBus.getDefault().post(refreshEvent);
    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {


    }
}

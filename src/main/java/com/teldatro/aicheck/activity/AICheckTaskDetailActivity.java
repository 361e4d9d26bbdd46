/*
 * Shows one AI check task fetched by taskId through the presenter, and lets the user start or
 * stop, delete or edit it. setData fills the text fields and, on a first load, fetches the first
 * checker's picture with Glide into originalBitmap. A layout listener then builds a horizontal
 * area picker with one entry per checker; picking entry i shows checker i's names and rule, and
 * draws its rectangle over that picture, scaled from bitmap pixels to view pixels. An edit
 * (request 201) or a start/stop change re-fetches with isReload true, which keeps the picture and
 * refreshes the picker. Every setData also sets RESULT_OK carrying the list position and the task.
 */
package com.teldatro.aicheck.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.teldatro.aicheck.R;
import com.teldatro.aicheck.adapter.AiAreaSelectAdapter;
import com.teldatro.aicheck.common.AiUtils;
import com.teldatro.aicheck.iview.IAiCheckTaskDetailView;
import com.teldatro.aicheck.presenter.AiCheckTaskDetailPresenter;
import com.teldatro.aicheck.widget.AiSelectNameView;
import com.teldatro.aicheck.widget.RectMaskView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.widget.dialog.SweetAlertDialog;
import com.teldatro.model.aicheck.AiAreaSelectBean;
import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.CheckTaskBean;
import com.teldatro.model.aicheck.event.AiEventBean;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 任务详情Activity
 * </p>
 */
public class AICheckTaskDetailActivity extends BaseMvpActivity<IAiCheckTaskDetailView, AiCheckTaskDetailPresenter>
        implements IAiCheckTaskDetailView {


    /**
     * Stays null until the layout listener in addEvents builds it, so the reload branch of setData
     * checks it before touching the picker.
     */
    private AiAreaSelectAdapter aiAreaSelectAdapter;
    /**
     * Checkers of the current task, replaced on every setData; an area picker position is used
     * directly as an index into this list.
     */
    private List<AiRobotDetailBean> aiRobotDetailBeanList;
    //图片
    private Bitmap originalBitmap = null;

    @BindView(R.id.btn_start_stop_check)
    Button startOrStopBtn;
    @BindView(R.id.rl_bottom_start_stop_check)
    RelativeLayout bottomStartCheckLl;

    /**
     * Null until the first setData arrives, which is why the start/stop click returns early on
     * null.
     */
    private CheckTaskBean checkTaskBean;
    /**
     * Read once from the launch bundle and reused for every fetch, including reloads after edits
     * and state changes.
     */
    private String taskId;
    //任务在列表中的位置，返回刷新
    private int position;

    @BindView(R.id.tv_ai_dept_name)
    TextView deptNameTv;
    @BindView(R.id.et_ai_del_task_name)
    EditText taskNameEt;
    @BindView(R.id.tv_start_time)
    TextView startTimeTv;
    @BindView(R.id.tv_end_time)
    TextView endTimeTv;
    @BindView(R.id.tv_ai_days)
    TextView daysTv;
    @BindView(R.id.tv_ai_task_cycle)
    TextView taskCycleTv;
    @BindView(R.id.tv_ai_execution_time)
    TextView executeTimeT;
    @BindView(R.id.tv_ai_processor)
    TextView processorTv;
    @BindView(R.id.iv_ai_delete)
    ImageView deleteIv;
    @BindView(R.id.iv_ai_modify)
    ImageView modifyIv;
    @BindView(R.id.ll_ai_select_name_container)
    LinearLayout selectNameContainerLl;
    @BindView(R.id.tv_ai_distinguish_rule)
    TextView ruleTv;
    @BindView(R.id.iv_ai_pic)
    ImageView picIv;
    @BindView(R.id.view_ai_mask)
    RectMaskView maskView;
    @BindView(R.id.recycleview_ai_area_select)
    RecyclerView areaSelectRecyclerView;

    /**
     * A new dialog is built on every delete click, replacing the previous reference.
     */
    private SweetAlertDialog sweetAlertDialog;

    @Override
    public AiCheckTaskDetailPresenter createPresenter() {
        return new AiCheckTaskDetailPresenter();
    }

    @Override
    public void onNetConnected(NetUtils.NetType netType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    /**
     * Bundle.getInt gives 0 and getString gives null when a key is absent, so a missing "taskId"
     * leads to a fetch with a null id.
     */
    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        position = savedInstanceState.getInt("position");
        taskId = savedInstanceState.getString("taskId");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_check_task_detail;
    }

    @Override
    protected void addEvents() {
        // Must run before any listener below, because every @BindView field stays null until
        // binding assigns it.
        ButterKnife.bind(this);
        // Waits until the image view is larger than 100px in both directions, since the scale
        // below divides by its width and a zero or tiny width would give a useless or infinite
        // factor.
        picIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取到控件的高度和宽度
                if (picIv.getWidth() > 100 && picIv.getHeight() > 100) {
                    // Removing the listener on the first large-enough layout means this block
                    // builds the picker at most once; if originalBitmap is still null at that
                    // moment, only the toast below appears.
                    picIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //imageview初始化
                    if (originalBitmap != null) {

                        // Bitmap pixels per view pixel, taken from the widths only and used for
                        // both axes; e.g. a 1920px-wide bitmap in a 960px-wide view gives 2.0.
                        float scale = originalBitmap.getWidth() / (float) picIv.getWidth();

                        //区域布局管理
                        LinearLayoutManager layoutManager = new LinearLayoutManager(AICheckTaskDetailActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        areaSelectRecyclerView.setLayoutManager(layoutManager);
                        // Each selection reuses the scale captured here; a later reload recomputes
                        // it from the current widths instead.
                        aiAreaSelectAdapter = new AiAreaSelectAdapter(AICheckTaskDetailActivity.this, new AiAreaSelectAdapter.Callback() {
                            @Override
                            public void onItemSelect(int postion) {
                                setSelectData(postion, scale);
                            }
                        });
                        // Preselects the first area so that the highlight matches the
                        // setSelectData(0, ...) call below.
                        aiAreaSelectAdapter.setCurrentPosition(0);
                        areaSelectRecyclerView.setAdapter(aiAreaSelectAdapter);

                        // One AiAreaSelectBean per checker, built with the no-argument
                        // constructor, so the picker length equals aiRobotDetailBeanList's size
                        // and positions line up with its indexes.
                        List<AiAreaSelectBean> list = new ArrayList<>();
                        for (AiRobotDetailBean aiRobotDetailBean : aiRobotDetailBeanList) {
                            list.add(new AiAreaSelectBean());
                        }
                        aiAreaSelectAdapter.setList(list);
                        aiAreaSelectAdapter.notifyDataSetChanged();

                        // Shows the first checker's names, rule and rectangle as soon as the
                        // picker appears.
                        setSelectData(0, scale);

                    } else {
                        // Reached when the view is laid out before the Glide load has delivered a
                        // bitmap.
                        ToastUtil.showToast(AICheckTaskDetailActivity.this, getString(R.string.ai_load_image_exception));
                    }
                }
            }
        });
        startOrStopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断任务是否在执行中 0:未执行 1：执行中
                if (checkTaskBean == null) {
                    return;
                }
                // 0 means not processing, so the click starts the task; any other value stops it,
                // and the id is turned into a string by concatenation.
                if (checkTaskBean.getIsProcessing() == 0) {
                    getPresenter().startRobotTask(AICheckTaskDetailActivity.this, AICheckTaskDetailActivity.this, checkTaskBean.getId() + "");
                } else {
                    getPresenter().stopRobotTask(AICheckTaskDetailActivity.this, AICheckTaskDetailActivity.this, checkTaskBean.getId() + "");
                }
            }
        });

        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sweetAlertDialog = new SweetAlertDialog(AICheckTaskDetailActivity.this, 0);
                sweetAlertDialog.setTitleText(getString(R.string.prompt))
                        .setContentText(getString(R.string.ai_task_delete_confirm))
                        .setConfirmText(getString(R.string.confirm))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Deletion runs through the presenter; its outcome comes back in
                                // deleteRobotCheckTaskResult.
                                getPresenter().deleteRobotCheckTask(AICheckTaskDetailActivity.this, AICheckTaskDetailActivity.this, checkTaskBean.getId() + "");
                                sDialog.dismiss();
                            }
                        })
                        .setCancelText(getString(R.string.cancel))
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        });
                sweetAlertDialog.show();
            }
        });

        modifyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到任务编辑
                Bundle bundle = new Bundle();
                // Passes the current task and its checkers to the edit screen; the cast needs the
                // list from getCheckerList to be Serializable at runtime, or it throws
                // ClassCastException.
                bundle.putSerializable("checkTaskBean", checkTaskBean);
                bundle.putSerializable("robotDetail", (Serializable) aiRobotDetailBeanList);
                // Request code 201 is the one onActivityResult checks before reloading.
                readyGoForResult(AICreateCheckTaskActivity.class, 201, bundle);
            }
        });
    }

    @Override
    protected void initViews() {
        bottomStartCheckLl.setVisibility(View.VISIBLE);
        // The task name is read-only here; it is changed only through the edit screen.
        taskNameEt.setEnabled(false);
        setTitle(getString(R.string.ai_task_title));
        // isReload false makes setData load the picture, which the picker in addEvents needs.
        getPresenter().findRobotCheckTaskById(this, this, taskId, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed edit (RESULT_OK) triggers the re-fetch; a cancelled edit leaves the
        // screen as it is.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            // Reloads with isReload true so the image is not fetched again.
            getPresenter().findRobotCheckTaskById(this, this, taskId, true);
        }
    }

    @Override
    protected void dealClickAction(View view) {

    }

    /**
     * text is a string resource id and bgRsource a drawable resource id, while textColor is a
     * color value such as Color.WHITE, not a resource id.
     */
    public void buttonChange(int bgRsource, int text, int textColor) {
        startOrStopBtn.setBackgroundResource(bgRsource);
        startOrStopBtn.setText(text);
        startOrStopBtn.setTextColor(textColor);
    }

    @Override
    public void setData(CheckTaskBean checkTaskBean, boolean isReload) {
        this.checkTaskBean = checkTaskBean;
        // The checkers replace the previous list, so an open picker now indexes into the new data.
        aiRobotDetailBeanList = checkTaskBean.getCheckerList();

        /*
         * 由于编辑任务界面，返回会刷新列表，并传递数据给列表界面，此处需将checkTaskBean回传
         */
        if (StringUtils.isBlank(this.checkTaskBean.getPresetName()) && !ListUtils.isEmpty(aiRobotDetailBeanList)) {
            // Copies the first checker's preset name into the task when the task has none, so the
            // header and the result sent back to the list both show it.
            this.checkTaskBean.setPresetName(aiRobotDetailBeanList.get(0).getPresetName());
        }

        // The result is reset on every load, so however the screen closes, the caller gets the
        // latest task together with its list position.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("checkTaskBean", this.checkTaskBean);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);

        // Shows the department and the preset joined by " / ".
        deptNameTv.setText(this.checkTaskBean.getDeptName() + " / " + this.checkTaskBean.getPresetName());
        taskNameEt.setText(this.checkTaskBean.getTaskName());

        // Keeps only the part before "T", the date of a "dateTtime" timestamp; both strings must
        // contain a "T", because indexOf gives -1 otherwise and substring then throws.
        String startTime = this.checkTaskBean.getStartTime().substring(0, this.checkTaskBean.getStartTime().indexOf("T"));
        String endTime = this.checkTaskBean.getEndTime().substring(0, this.checkTaskBean.getEndTime().indexOf("T"));
        startTimeTv.setText(startTime);
        endTimeTv.setText(endTime);
        // The day count from DateChangeUtils.getIntervalDays on the two trimmed dates, followed by
        // the localized day suffix.
        daysTv.setText(DateChangeUtils.getIntervalDays(startTime, endTime) + getResources().getString(R.string.ai_check_day));

        /*
         * 任务周期设置 frequency: 0 天 1 周
         */
        if (this.checkTaskBean.getFrequency() == 0) {
            // Frequency 0 shows taskDays as it is; any other frequency passes it through
            // AiUtils.formatWeek.
            taskCycleTv.setText(this.checkTaskBean.getTaskDays());
        } else {
            taskCycleTv.setText(AiUtils.formatWeek(this, this.checkTaskBean.getTaskDays()));
        }


        //判断任务是否在执行中 0:未执行 1：执行中
        if (this.checkTaskBean.getIsProcessing() == 0) {
            // Not processing gives a blue "start" button with white text; any other state gives a
            // gray "stop" button with black text.
            buttonChange(R.drawable.bg_btn_solid_blue_corner, R.string.ai_start_check, Color.WHITE);
        } else {
            buttonChange(R.drawable.bg_btn_solid_gray_corner, R.string.ai_stop_check, Color.BLACK);
        }
        executeTimeT.setText(this.checkTaskBean.getExecutionTime());
        // A blank showName falls back to the generic manager label.
        if (StringUtils.isBlank(this.checkTaskBean.getShowName())) {
            processorTv.setText(getString(R.string.manager));
        } else {
            processorTv.setText(this.checkTaskBean.getShowName());
        }

        // Only the first checker's picture is loaded, and every area's rectangle is drawn over it;
        // the load is asynchronous, so originalBitmap may still be null when the layout listener
        // or a reload runs.
        if (!isReload && !ListUtils.isEmpty(aiRobotDetailBeanList)) {
            Glide.with(this).asBitmap()
                    .load(aiRobotDetailBeanList.get(0).getPicUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            // Keeps the raw bitmap because its width is needed to compute the view
                            // scale.
                            originalBitmap = resource;
                            picIv.setImageBitmap(resource);
                        }
                    });
        }
        // On reload, the picker is refreshed only if it was already built and a picture exists;
        // otherwise nothing in the picker changes.
        if (isReload && aiAreaSelectAdapter != null && originalBitmap != null) {
            List<AiAreaSelectBean> list = new ArrayList<>();
            if (aiRobotDetailBeanList != null) {
                for (AiRobotDetailBean aiRobotDetailBean : aiRobotDetailBeanList) {
                    list.add(new AiAreaSelectBean());
                }
            }
            // Clamps a selection that no longer exists, e.g. position 2 after an edit leaves two
            // checkers resets to 0.
            if (aiAreaSelectAdapter.getCurrentPosition() >= list.size()) {
                aiAreaSelectAdapter.setCurrentPosition(0);
            }
            aiAreaSelectAdapter.refreshList(list);
            // With no checkers there is nothing to select, so setSelectData, which indexes the
            // list, is skipped.
            if (!list.isEmpty()) {
                // The scale is recomputed from the current bitmap and view widths, e.g. 1280 / 640
                // = 2.0.
                setSelectData(aiAreaSelectAdapter.getCurrentPosition(), originalBitmap.getWidth() / (float) picIv.getWidth());
            }
        }
    }

    /**
     * Renders checker index: one name chip per comma-separated entry of getSelectedName, the
     * include/exclude rule, and the mask rectangle; index must be a valid position in
     * aiRobotDetailBeanList.
     */
    private void setSelectData(int index, float scale) {
        // Clears the previous selection's chips so that names do not pile up between selections.
        selectNameContainerLl.removeAllViews();
        String[] creators = aiRobotDetailBeanList.get(index).getSelectedName().split(",");
        for (String creator : creators) {
            AiSelectNameView aiSelectNameView = new AiSelectNameView(this);
            aiSelectNameView.setText(creator);
            selectNameContainerLl.addView(aiSelectNameView);
        }
        StringBuilder ruleStringBuilder = new StringBuilder();
        // isContain 0 selects the "not include" text; any other value selects "include".
        ruleStringBuilder.append(getString(R.string.ai_distinguishing_result_judge_rule))
                .append(":").append(aiRobotDetailBeanList.get(index).getIsContain() == 0 ? getString(R.string.ai_distinguishing_not_inclue) : getString(R.string.ai_distinguishing_inclue));
        ruleTv.setText(ruleStringBuilder.toString());

        // getCutPicParam must hold at least four comma-separated numbers in bitmap pixels, in
        // left, top, right, bottom order; fewer throw an index error and text that is not a number
        // throws NumberFormatException.
        String[] pos = aiRobotDetailBeanList.get(index).getCutPicParam().split(",");
        float rectLeft = Float.parseFloat(pos[0]);
        float rectTop = Float.parseFloat(pos[1]);
        float rectRight = Float.parseFloat(pos[2]);
        float rectBottom = Float.parseFloat(pos[3]);
        // Dividing by scale maps bitmap pixels to view pixels, e.g. "200,100,600,500" with scale
        // 2.0 gives 100, 50, 300, 250.
        maskView.setRectPosition(rectLeft / scale, rectTop / scale,
                rectRight / scale, rectBottom / scale);
    }

    /**
     * Re-fetches with isReload true, so the button and fields show the new processing state
     * without loading the picture again.
     */
    @Override
    public void modifyTaskState() {
        getPresenter().findRobotCheckTaskById(this, this, taskId, true);
    }

    /**
     * On success the screen closes after notifying subscribers; on failure it stays open with only
     * a toast.
     */
    @Override
    public void deleteRobotCheckTaskResult(boolean flag) {
        if (flag) {
            ToastUtil.showToast(this, getString(R.string.delete_success));
            // Posts a new AiEventBean on the default EventBus so that subscribers elsewhere can
            // react to the deletion.
            EventBus.getDefault().post(new AiEventBean());
            finish();
        } else {
            ToastUtil.showToast(this, getString(R.string.delete_failed));
        }
    }

}

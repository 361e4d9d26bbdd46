/*
 * Runs the screen that creates or edits a scheduled AI check task for one or more robot preset
 * areas. The bundle gives a department name, a list of robot details and, when editing, an
 * existing task. A null task means create mode, and initViews fills the form with either defaults
 * or the task's values. Glide loads the first robot's picture, and once the image view is laid out
 * the area strip is built and setSelectData draws each area's names, rule and mask. Picker
 * callbacks write into shared fields, the create button checks them and passes them to the
 * presenter, and saveOrUpdateRobotCheckTask handles the result.
 */
package com.teldatro.aicheck.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldatro.aicheck.R;
import com.teldatro.aicheck.R2;
import com.teldatro.aicheck.adapter.AiAreaSelectAdapter;
import com.teldatro.aicheck.common.AiUtils;
import com.teldatro.aicheck.iview.IAiCreateCheckTaskView;
import com.teldatro.aicheck.presenter.AiCreateCheckTaskPresenter;
import com.teldatro.aicheck.widget.AiSelectNameView;
import com.teldatro.aicheck.widget.RectMaskView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_contacts.utils.ContactManager;
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback;
import com.teldatro.listener.TimePeriodCallback;
import com.teldatro.model.aicheck.AiAreaSelectBean;
import com.teldatro.model.aicheck.AiRobotDetailBean;
import com.teldatro.model.aicheck.CheckTaskBean;
import com.teldatro.model.aicheck.event.AiEventBean;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.ToastUtil;
import com.teldatro.widget.MonthSelectView;
import com.teldatro.widget.TimePeriodPicker;
import com.teldatro.widget.dialog.SweetYMDHMDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as its own view for the presenter, which reports each save request back through
 * saveOrUpdateRobotCheckTask.
 */
public class AICreateCheckTaskActivity extends BaseMvpActivity<IAiCreateCheckTaskView, AiCreateCheckTaskPresenter> implements IAiCreateCheckTaskView {

    @BindView(R2.id.execution_time_img)
    ImageView executionTimeImg;
    @BindView(R2.id.processor_img)
    ImageView processorImg;
    @BindView(R2.id.task_cycle_img)
    ImageView taskCycleImg;
    @BindView(R2.id.delete_img)
    ImageView deleteImg;
    @BindView(R2.id.create_check_task_tv)
    TextView createCheckTaskTv;
    @BindView(R2.id.task_name_et)
    EditText taskNameEt;
    @BindView(R2.id.dept_name_tv)
    TextView deptNameTv;
    @BindView(R2.id.days_tv)
    TextView daysTv;
    @BindView(R2.id.rule_tv)
    TextView ruleTv;
    @BindView(R2.id.execution_time_tv)
    TextView executionTimeTv;
    @BindView(R2.id.task_cycle_tv)
    TextView taskCycleTv;
    @BindView(R2.id.pic_iv)
    ImageView picIv;
    @BindView(R2.id.mask_view)
    RectMaskView maskView;
    @BindView(R2.id.processor_tv)
    TextView processorTv;
    @BindView(R2.id.select_name_container_ll)
    LinearLayout selectNameContainerLl;
    @BindView(R2.id.area_select_recycler_view)
    RecyclerView areaSelectRecyclerView;
    @BindView(R2.id.processor_rl)
    RelativeLayout processorRl;
    @BindView(R2.id.start_time_ll)
    LinearLayout startTimeLl;
    @BindView(R2.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R2.id.end_time_ll)
    LinearLayout endTimeLl;
    @BindView(R2.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R2.id.task_cycle_rl)
    RelativeLayout taskCycleRl;
    @BindView(R2.id.execution_time_rl)
    RelativeLayout executionTimeRl;
    /**
     * Department name from the bundle, shown with the first preset name in create mode only.
     */
    private String deptName;
    /**
     * Robot preset areas the task covers; code throughout reads index 0, so the list must hold at
     * least one entry.
     */
    private List<AiRobotDetailBean> aiRobotDetailBeanList;
    /**
     * Cycle mode: 0 means selectTimeIds holds weekdays shown through AiUtils.formatWeek; any other
     * value shows the ids as they are, as with the day-of-month default.
     */
    private int selectTimeType = 0;
    private TimePeriodPicker timePeriodPicker;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Chosen cycle ids; a blank value blocks submission.
     */
    private String selectTimeIds = "";
    /**
     * Chosen handler; while null, an empty user id is sent.
     */
    private User selectUser = null;
    /**
     * Bitmap delivered by Glide; its width sets the scale from image pixels to view pixels.
     */
    private Bitmap originalBitmap = null;
    private AiAreaSelectAdapter aiAreaSelectAdapter;
    /**
     * Task being edited; null means create mode, which decides both how the form is filled and
     * whether a task id is sent on save.
     */
    private CheckTaskBean checkTaskBean;
    /**
     * The three date and time dialogs are built on the first tap and reused afterwards.
     */
    private SweetYMDHMDialog endTimeDialog;
    private SweetYMDHMDialog startTimeDialog;
    private SweetYMDHMDialog sweetYMDHMDialog;
    /**
     * Chosen dates in yyyy-MM-dd form, the form toJudgeTimeCorrectness parses; submission reads
     * these fields, not the text views.
     */
    private String startTimeStr;
    private String endTimeStr;

    @Override
    public AiCreateCheckTaskPresenter createPresenter() {
        return new AiCreateCheckTaskPresenter();
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState) {
        // The robot list is required by later code; the task entry is optional.
        deptName = savedInstanceState.getString("deptName");
        aiRobotDetailBeanList = (List<AiRobotDetailBean>) savedInstanceState.getSerializable("robotDetail");
        checkTaskBean = (CheckTaskBean) savedInstanceState.getSerializable("checkTaskBean");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_check_task_detail;
    }

    @Override
    protected void addEvents() {
        ButterKnife.bind(this);


        // Waits for a real layout size, because before layout picIv reports width 0 and the scale
        // would divide by zero.
        picIv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Both sides must exceed 100 pixels; the listener then removes itself, so the area
                // strip is built on one pass only.
                if (picIv.getWidth() > 100 && picIv.getHeight() > 100) {
                    picIv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // On that single pass the bitmap may not have arrived from Glide yet, in which
                    // case only the load-error toast appears.
                    if (null != originalBitmap) {
                        // Ratio of image pixels to view pixels, e.g. a 1920-wide bitmap in a
                        // 960-wide view gives 2; the same value is applied to both axes.
                        float scale = (float) originalBitmap.getWidth() / (float) picIv.getWidth();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(AICreateCheckTaskActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        areaSelectRecyclerView.setLayoutManager(layoutManager);
                        aiAreaSelectAdapter = new AiAreaSelectAdapter(AICreateCheckTaskActivity.this, new AiAreaSelectAdapter.Callback() {
                            @Override
                            public void onItemSelect(int currentPosition) {
                                setSelectData(currentPosition, scale);
                            }
                        });
                        aiAreaSelectAdapter.setCurrentPosition(0);
                        areaSelectRecyclerView.setAdapter(aiAreaSelectAdapter);
                        // One placeholder bean per robot entry, so adapter positions line up with
                        // aiRobotDetailBeanList indexes.
                        List<AiAreaSelectBean> list = new ArrayList<>();
                        for (AiRobotDetailBean aiRobotDetailBean : aiRobotDetailBeanList) {
                            list.add(new AiAreaSelectBean());
                        }
                        aiAreaSelectAdapter.setList(list);
                        aiAreaSelectAdapter.notifyDataSetChanged();

                        // Shows the first area at once, matching the adapter's current position 0.
                        setSelectData(0, scale);
                    } else {
                        ToastUtil.showToast(AICreateCheckTaskActivity.this, getString(R.string.ai_load_image_exception));
                    }
                }
            }
        });

        processorRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactManager.openContact(AICreateCheckTaskActivity.this, "CONTACT_SINGLE", false, false, true, null, new OnContactResultCallback() {
                    @Override
                    public void onResult(String type, List<User> users, boolean isCache, int from) {
                        // Takes the first user of the single-select result, so the callback needs
                        // a non-empty list.
                        selectUser = users.get(0);
                        processorTv.setText(selectUser.showName);
                    }
                });
            }
        });


        executionTimeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null == sweetYMDHMDialog) {
                    // Mode 3 dialog; only hour and minutes are read from its result.
                    sweetYMDHMDialog = new SweetYMDHMDialog(AICreateCheckTaskActivity.this, new MonthSelectView.CallBack() {
                        @Override
                        public void confirm(int year, int month, int day,int hour,int minutes,int second,int extra) {
                            sweetYMDHMDialog.dismiss();
                            // Builds HH:mm:00 with zero padding, e.g. hour 9 and minutes 5 give
                            // 09:05:00.
                            StringBuilder builder = new StringBuilder();
                            if (hour < 10) {
                                builder.append("0");
                                builder.append(hour);
                            } else {
                                builder.append(hour);
                            }
                            builder.append(":");
                            if (minutes < 10) {
                                builder.append("0");
                                builder.append(minutes);
                            } else {
                                builder.append(minutes);
                            }

                            builder.append(":" + "00");
                            executionTimeTv.setText(builder.toString());
                        }

                        @Override
                        public void cancel() {
                            sweetYMDHMDialog.dismiss();
                        }
                    },3);
                }
                sweetYMDHMDialog.show();
            }
        });


        createCheckTaskTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in a fixed order and the first failure shows its toast and stops:
                // name, both dates, date order, cycle, then execution time.
                if (StringUtils.isBlank(taskNameEt.getText().toString())) {
                    ToastUtil.showToast(AICreateCheckTaskActivity.this, getString(R.string.ai_please_input_task_name));
                    return;
                }

                if (StringUtils.isBlank(startTimeStr) || StringUtils.isBlank(endTimeStr)) {
                    ToastUtil.showToast(AICreateCheckTaskActivity.this, getString(R.string.ai_please_selest_start_end_time));
                    return;
                }

                if (!toJudgeTimeCorrectness(startTimeStr, endTimeStr)) {
                    return;
                }

                if (StringUtils.isBlank(selectTimeIds)) {
                    ToastUtil.showToast(AICreateCheckTaskActivity.this, getString(R.string.ai_please_select_cycle_time));
                    return;
                }

                if (StringUtils.isBlank(executionTimeTv.getText().toString())) {
                    ToastUtil.showToast(AICreateCheckTaskActivity.this, getString(R.string.ai_please_select_execute_time));
                    return;
                }

                // Inverts the cycle mode for the request: weekday mode 0 is sent as 1, any other
                // mode as 0, the same scheme initViews reads back from getFrequency.
                int selectType = selectTimeType == 0 ? 1 : 0;

                if (null == checkTaskBean) {
                    // Joins every robot id with a trailing comma and then cuts the last character,
                    // e.g. ids 5 and 8 give 5,8, and then 5,8.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < aiRobotDetailBeanList.size(); i++) {
                        stringBuilder.append(aiRobotDetailBeanList.get(i).getId());
                        stringBuilder.append(",");
                    }

                    // Create request: empty task id, and the department taken from the first
                    // robot.
                    getPresenter().saveOrUpdateRobotCheckTask(AICreateCheckTaskActivity.this,AICreateCheckTaskActivity.this, "", taskNameEt.getText().toString(), startTimeStr, endTimeStr, selectType,
                            selectTimeIds, executionTimeTv.getText().toString(), stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1), String.valueOf(aiRobotDetailBeanList.get(0).getDeptId())
                            , selectUser == null ? "" : String.valueOf(selectUser.id));
                } else {
                    // Update request takes the task's own id, robot id and department instead of
                    // the robot list.
                    getPresenter().saveOrUpdateRobotCheckTask(AICreateCheckTaskActivity.this,AICreateCheckTaskActivity.this, String.valueOf(checkTaskBean.getId()), taskNameEt.getText().toString(), startTimeStr, endTimeStr, selectType,
                            selectTimeIds, executionTimeTv.getText().toString(), checkTaskBean.getRobotId() + "", String.valueOf(checkTaskBean.getDeptId())
                            , selectUser == null ? "" : String.valueOf(selectUser.id));
                }
            }
        });


        taskCycleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on bottomSheetDialog, which initViews creates.
                bottomSheetDialog.show();
            }
        });

        startTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null == startTimeDialog) {
                    startTimeDialog = new SweetYMDHMDialog(AICreateCheckTaskActivity.this, new MonthSelectView.CallBack() {
                        @Override
                        public void confirm(int year, int month, int day,int hour,int minute,int second,int extra ) {

                            // Date-only string in yyyy-MM-dd shape; the hour and minute values
                            // from the dialog are ignored.
                            String time = year + "-" + CommonUtils.intTo2String(month) +
                                    "-" + CommonUtils.intTo2String(day);

                            // A start later than the current end is refused and the dialog stays
                            // open for another choice.
                            if (!toJudgeTimeCorrectness(time, endTimeStr)) {
                                return;
                            }

                            startTimeStr = time;
                            startTimeTv.setText(startTimeStr);
                            // The day count is recomputed from the two displayed texts after the
                            // new start is shown.
                            daysTv.setText(DateChangeUtils.getIntervalDays(startTimeTv.getText().toString(), endTimeTv.getText().toString()) + getResources().getString(R.string.ai_check_day));
                            startTimeDialog.dismiss();


                        }

                        @Override
                        public void cancel() {
                            startTimeDialog.dismiss();
                        }
                    }, 1);
                }

                startTimeDialog.show();
            }
        });

        endTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null == endTimeDialog) {
                    endTimeDialog = new SweetYMDHMDialog(AICreateCheckTaskActivity.this, new MonthSelectView.CallBack() {
                        @Override
                        public void confirm(int year, int month, int day,int hour,int minute,int second,int extra) {

                            String time = year + "-" + CommonUtils.intTo2String(month) +
                                    "-" + CommonUtils.intTo2String(day);

                            // A end earlier than the current start is refused and the dialog stays
                            // open.
                            if (!toJudgeTimeCorrectness(startTimeStr, time)) {
                                return;
                            }

                            endTimeStr = time;
                            endTimeTv.setText(endTimeStr);
                            // Same day-count refresh as the start picker, now with the new end
                            // shown.
                            daysTv.setText(DateChangeUtils.getIntervalDays(startTimeTv.getText().toString(), endTimeTv.getText().toString()) + getResources().getString(R.string.ai_check_day));
                            endTimeDialog.dismiss();


                        }

                        @Override
                        public void cancel() {
                            endTimeDialog.dismiss();
                        }
                    },1);
                }

                endTimeDialog.show();
            }
        });


        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskNameEt.setText("");
            }
        });
    }

    @Override
    protected void dealClickAction(View view) {

    }

    @Override
    protected void initViews() {
        // Shows the edit icons and the submit button in both modes, then fills the form.
        setTitle(getResources().getString(R.string.ai_task_title));

        deleteImg.setVisibility(View.VISIBLE);
        createCheckTaskTv.setVisibility(View.VISIBLE);
        taskCycleImg.setVisibility(View.VISIBLE);
        executionTimeImg.setVisibility(View.VISIBLE);
        processorImg.setVisibility(View.VISIBLE);

        // Create mode: the range runs from today to the next day, the cycle is today's day of
        // month and the execution time is five minutes from now.
        if (null == checkTaskBean && !ListUtils.isEmpty(aiRobotDetailBeanList)) {
            createCheckTaskTv.setText(getString(R.string.ai_create_task));
            processorTv.setText(getString(R.string.manager));
            deptNameTv.setText(deptName + " / " + aiRobotDetailBeanList.get(0).getPresetName());
            taskNameEt.setText(aiRobotDetailBeanList.get(0).getSelectedName() + "-" + aiRobotDetailBeanList.get(0).getPresetName());
            startTimeStr = DateChangeUtils.getDate(new Date(System.currentTimeMillis()));
            endTimeStr = DateChangeUtils.addDay(startTimeStr, 1);
            startTimeTv.setText(startTimeStr);
            endTimeTv.setText(endTimeStr);
            daysTv.setText(DateChangeUtils.getIntervalDays(startTimeTv.getText().toString(), endTimeTv.getText().toString()) + getResources().getString(R.string.ai_check_day));
            selectTimeType = 1;
            // Day of month as text, e.g. on the 14th the cycle ids become 14.
            selectTimeIds = Calendar.getInstance().get(Calendar.DATE) + "";
            taskCycleTv.setText(selectTimeIds);
            // 5 * 60 * 1000 = 300000 milliseconds ahead of now, shown as HH:mm:ss.
            executionTimeTv.setText(DateChangeUtils.DateToString(new Date(System.currentTimeMillis() + 5 * 60 * 1000L), DateChangeUtils.DateStyle.HH_MM_SS));
        } else if (null != checkTaskBean && !ListUtils.isEmpty(aiRobotDetailBeanList)) {
            createCheckTaskTv.setText(getString(R.string.ai_modify_task));

            deptNameTv.setText(checkTaskBean.getDeptName() + " / " + checkTaskBean.getPresetName());
            taskNameEt.setText(checkTaskBean.getTaskName());
            // Keeps only the part of each timestamp before its first T, so the stored time must
            // contain that separator.
            startTimeStr = checkTaskBean.getStartTime().substring(0, checkTaskBean.getStartTime().indexOf("T"));
            endTimeStr = checkTaskBean.getEndTime().substring(0, checkTaskBean.getEndTime().indexOf("T"));
            startTimeTv.setText(startTimeStr);
            endTimeTv.setText(endTimeStr);
            daysTv.setText(DateChangeUtils.getIntervalDays(startTimeStr, endTimeStr) + getResources().getString(R.string.ai_check_day));
            // Frequency 0 restores day ids shown as they are; any other value restores weekdays
            // shown through formatWeek.
            if (checkTaskBean.getFrequency() == 0) {
                taskCycleTv.setText(checkTaskBean.getTaskDays());
                selectTimeType = 1;
                selectTimeIds = checkTaskBean.getTaskDays();
            } else {
                taskCycleTv.setText(AiUtils.formatWeek(this, checkTaskBean.getTaskDays()));
                selectTimeType = 0;
                selectTimeIds = checkTaskBean.getTaskDays();
            }

            // The user ids value is parsed as one integer into a User holding only id and name, so
            // saving without a new pick keeps this handler.
            if (null != checkTaskBean.getUserIds()) {
                selectUser = new User();
                selectUser.id = Integer.parseInt(checkTaskBean.getUserIds());
                selectUser.showName = checkTaskBean.getShowName();
            }

            executionTimeTv.setText(checkTaskBean.getExecutionTime());
            if (StringUtils.isBlank(checkTaskBean.getShowName())) {
                processorTv.setText(getString(R.string.manager));
            } else {
                processorTv.setText(checkTaskBean.getShowName());
            }
        }


        // Loads the first robot's picture as a bitmap for the layout listener set up in addEvents.
        Glide.with(this).asBitmap().load(aiRobotDetailBeanList.get(0).getPicUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                originalBitmap = bitmap;
                picIv.setImageBitmap(originalBitmap);
            }
        });

        // Built after the default or saved cycle values are set, so the picker opens with the
        // current selection.
        timePeriodPicker = new TimePeriodPicker(this, new TimePeriodCallback() {
            @Override
            public void onTimeSelect(String timeIds,Integer timeType) {
                // Stores the picked mode and ids, closes the sheet and formats the label by the
                // same mode rule used in initViews.
                selectTimeType = timeType;
                selectTimeIds = timeIds;
                bottomSheetDialog.dismiss();

                if (selectTimeType == 0) {
                    taskCycleTv.setText(AiUtils.formatWeek(AICreateCheckTaskActivity.this,timeIds));
                } else {
                    taskCycleTv.setText(timeIds);
                }
            }

            @Override
            public void onCancelSelect() {
                bottomSheetDialog.dismiss();
            }

            @Override
            public void onUnSelectLastItem() {

            }
        },selectTimeIds,selectTimeType, true);


        // Sheet that hosts the picker; the cycle row opens it and a touch outside closes it.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setContentView(timePeriodPicker);
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void saveOrUpdateRobotCheckTask(boolean isSuccess,boolean isNeedRefresh, String code) {
        if (isSuccess) {
            ToastUtil.showToast(AICreateCheckTaskActivity.this, getString(R.string.success));
            setResult(RESULT_OK);
            // Posts AiEventBean only when isNeedRefresh is false; the screen closes with RESULT_OK
            // in both cases.
            if(!isNeedRefresh){
                EventBus.getDefault().post(new AiEventBean());
            }
            finish();
        } else {
            // A CRON_ERROR code gets its own execution-time message; every other failure code gets
            // the generic failure text and the screen stays open.
            if ("CRON_ERROR".equals(code)) {
                ToastUtil.showToast(AICreateCheckTaskActivity.this, getString(R.string.ai_task_create_time_exception));
            } else {
                ToastUtil.showToast(AICreateCheckTaskActivity.this, getString(R.string.failed));
            }
        }
    }

    /**
     * Rebuilds the name chips, rule text and mask for one area; called from the layout pass and
     * from each adapter selection, always with the same scale.
     */
    private void setSelectData(int position, float scale) {
        selectNameContainerLl.removeAllViews();

        // Selected names are comma separated, and each one becomes its own chip after the previous
        // area's chips are cleared.
        for (String name : aiRobotDetailBeanList.get(position).getSelectedName().split(",")) {
            AiSelectNameView aiSelectNameView = new AiSelectNameView(this);
            aiSelectNameView.setText(name);
            selectNameContainerLl.addView(aiSelectNameView);
        }
        ruleTv.setText(getString(R.string.ai_distinguishing_result_judge_rule) + ":" +
                getString(aiRobotDetailBeanList.get(position).getIsContain() == 0 ? R.string.ai_distinguishing_not_inclue : R.string.ai_distinguishing_inclue));

        // Crop rectangle as left, top, right, bottom in image pixels, which needs at least four
        // numbers. Dividing by scale gives view pixels, e.g. left 400 at scale 2 becomes 200.
        String[] rectPos = aiRobotDetailBeanList.get(position).getCutPicParam().split(",");
        float left = Float.parseFloat(rectPos[0]);
        float top = Float.parseFloat(rectPos[1]);
        float right = Float.parseFloat(rectPos[2]);
        float bottom = Float.parseFloat(rectPos[3]);

        maskView.setRectPosition(left / scale, top / scale, right / scale, bottom / scale);
    }

    /**
     * Compares two yyyy-MM-dd strings and returns false with a toast only when the start is
     * strictly later, so equal days pass. A string that fails to parse counts as time 0.
     */
    private boolean toJudgeTimeCorrectness(String starTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long startTime = 0;
        try {
            Date date = sdf.parse(starTime);
            startTime = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        long endTimeParse = 0;
        try {
            Date date = sdf2.parse(endTime);
            endTimeParse = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A positive difference means the start falls after the end, e.g. a start one day later
        // than the end.
        long result = startTime - endTimeParse;
        if (result > 0) {
            ToastUtil.showToast(this, getString(R.string.handover_starttime_no_large_endtime));
            return false;
        }
        return true;
    }
}

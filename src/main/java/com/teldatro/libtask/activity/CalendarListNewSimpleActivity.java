/*
 * Shows a task calendar screen in simple mode: one CalendarDayAndWeekSimpleFragment inside
 * calendar_month_container does the task querying, and this activity forwards every filter to it
 * (user selection, search keyword, status radio buttons, date range from the filter popup).
 * initViews must run before any click or event handler, because it creates the fragment, the
 * filter popup and the first entry of users that those handlers read. Statistics requests go
 * through CalendarListPresenter, which answers through onGetStatistics or onError; both close the
 * wait dialog opened before the request. Task creation and the search screen are started as
 * separate activities.
 */
package com.teldatro.libtask.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_contacts.utils.ContactOrgManager;
import com.teldatro.libtask.R;
import com.teldatro.libtask.customview.CalendarDataView;
import com.teldatro.libtask.customview.CommonBottomSheetDialog;
import com.teldatro.libtask.customview.DateSelectView;
import com.teldatro.libtask.customview.FilterTaskSimpleView;
import com.teldatro.libtask.event.CreateTaskEvent;
import com.teldatro.libtask.event.ReLoadTaskEvent;
import com.teldatro.libtask.fragment.CalendarDayAndWeekSimpleFragment;
import com.teldatro.libtask.iview.ICalendarList;
import com.teldatro.libtask.listener.CalendarViewListener;
import com.teldatro.libtask.presenter.CalendarListPresenter;
import com.teldatro.model.calendar.TaskPeriod;
import com.teldatro.model.calendar.TaskStatisticsVo;
import com.teldatro.model.calendar.TaskVo;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.utils.DensityUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.ScreenUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.CommonPopupWindow;
import com.teldatro.widget.DragFloatActionButton;
import com.teldatro.lib_statistic.WdzStatisticManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route path lets other modules open this screen through ARouter by path, without a
 * compile-time reference to the class.
 */
@Route(path = "/lib_task/CalendarListNewSimpleActivity")
public class CalendarListNewSimpleActivity extends BaseMvpActivity<ICalendarList, CalendarListPresenter> implements ICalendarList, CalendarViewListener, FilterTaskSimpleView.OnPopDismissListener, FilterTaskSimpleView.OnChangeTaskObjListener, CalendarDataView.OnDataViewClickListener, FilterTaskSimpleView.OnDateFilterTaskListener, DateSelectView.OnDateSelectListener, FilterTaskSimpleView.OnFilterTaskListener, ContactOrgManager.OnGetOrgContactResultListener {

    /**
     * DAY, WEEK and MONTH form one code set and NONE, PREVIOUS, NEXT and SELECT another, so the
     * shared value 0 of DAY and NONE does not clash.
     */
    public static final int DAY = 0;
    public static final int WEEK = 1;
    public static final int MONTH = 2;
    public static final int NONE = 0;
    public static final int PREVIOUS = 1;
    public static final int NEXT = 2;
    public static final int SELECT = 3;

    private static final int NORMAL = 500;

    /**
     * Last keyword returned by TaskSearchActivity; only a non-blank value is passed on to the
     * fragment.
     */
    private String searchContent;

    @BindView(R.id.tv_calendar_title)
    TextView tvTitle;

    @BindView(R.id.calendar_list_ll_poproot)
    LinearLayout llPopRootView;


    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.pop_filter_rg_status)
    RadioGroup rgStatus;

    @BindView(R.id.calendar_list_user)
    TextView mUser;

    @BindView(R.id.calendar_list_tv_sort)
    TextView mSort;

    @BindView(R.id.calendar_list_create)
    DragFloatActionButton mCreate;

    @BindView(R.id.calendar_list_data)
    CalendarDataView calendarDataView;

    @BindView(R.id.calendar_month_container)
    FrameLayout mContainer;

    /**
     * The users whose tasks are shown. After initViews it holds at least one entry, and the
     * contact result only replaces it with a non-empty list, so users.get(0) in onChangeTaskObj
     * always has an element.
     */
    private List<User> users = new ArrayList<>();

    private DateSelectView dateSelectView;
    private CommonBottomSheetDialog bottomSheetDialog;
    private CommonPopupWindow mFilterPopupWindow;
    private FilterTaskSimpleView filterTaskView;
    private CalendarDayAndWeekSimpleFragment dayCalendarListFragment;

    /**
     * Parses the yyyy-MM-dd strings that reach onFilterTask to work out the weekday label.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private int pageNum = 0;

    /**
     * Status code of the checked radio button, kept so that onFilterTask can send it again with a
     * new date range.
     */
    private int mTaskStatus = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result carries no keyword, so nothing is searched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 37 is the request code that the search icon passes to readyGoForResult.
            case 37:
                try {
                    // If data or its extras are missing, the NullPointerException is caught below
                    // and no search runs.
                    Bundle bundle = data.getExtras();
                    searchContent = bundle.getString("SEARCH_KEYWORD");
                    if (!StringUtils.isBlank(searchContent)) {
                        pageNum = 1;
                        // Only the keyword goes to the fragment; the status and date filters
                        // already set there are not resent here.
                        dayCalendarListFragment.findTaskByName(searchContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onGetStatistics(TaskStatisticsVo taskStatisticsVo) {
        closeDialog();
    }

    @Override
    protected void addEvents() {
        mUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the multi-select contact picker with the current users preselected; the
                // chosen list comes back through onGetOrgContactMultResultListener.
                new ContactOrgManager.Builder(CalendarListNewSimpleActivity.this)
                        .setSelectType("CONTACT_MUTI")
                        .setSelectList(users)
                        .setIsNeedAuthority(true)
                        .setListener(CalendarListNewSimpleActivity.this)
                        .build().goToContactOrg();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityCompat.finishAfterTransition(CalendarListNewSimpleActivity.this);
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                readyGoForResult(TaskSearchActivity.class, 37, bundle);
            }
        });

        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to the status code the fragment expects (5, 4, 3, 0 or
                // 1); an unmatched id keeps the previous mTaskStatus and the query is still
                // repeated with it.
                if (group.getCheckedRadioButtonId() == R.id.pop_filter_task_rb_notwork) {
                    mTaskStatus = 5;
                } else if (group.getCheckedRadioButtonId() == R.id.pop_filter_task_rb_overdue) {
                    mTaskStatus = 4;
                } else if (group.getCheckedRadioButtonId() == R.id.pop_filter_task_rb_finish) {
                    mTaskStatus = 3;
                } else if (group.getCheckedRadioButtonId() == R.id.pop_filter_task_rb_all) {
                    mTaskStatus = 0;

                } else if (group.getCheckedRadioButtonId() == R.id.pop_filter_task_rb_doing) {
                    mTaskStatus = 1;
                }
                dayCalendarListFragment.findTaskByTaskStatus(mTaskStatus);
            }


        });

        mCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTask();
                WdzStatisticManager.getInstance().doClickEvent(CalendarListNewSimpleActivity.this, "110101", 34);
            }
        });

        mSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the sort label and a click on calendarDataView open the same filter popup
                // under llPopRootView.
                mFilterPopupWindow.showAsDropDown(llPopRootView);
            }
        });

    }

    @Override
    protected void dealClickAction(View v) {
    }

    @Override
    protected void getIntentData(Bundle bundle) {
    }

    @Override
    public CalendarListPresenter createPresenter() {
        return new CalendarListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_calendar_list_new_simple;
    }

    @Override
    protected void initViews() {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The caller may pass the user to show under "data". Without one, a User is built from the
        // cached login user so that the list never starts empty.
        User user = (User) getIntent().getSerializableExtra("data");
        if (user == null) {
            user = new User();
            user.setShowName(getCachedUser().getShowName());
            user.setId(getCachedUser().getId());
        }
        users.add(user);
        setTitle(getResources().getString(R.string.task_title));
        // The popup has to exist before addEvents wires mSort, since that handler calls
        // showAsDropDown on mFilterPopupWindow.
        initFilterPopupWindow();
        dateSelectView = new DateSelectView(this, this);
        bottomSheetDialog = new CommonBottomSheetDialog(this, R.style.Common_bottom_sheet_dialog);
        // The date picker is hosted inside the bottom sheet; this activity is its
        // OnDateSelectListener.
        bottomSheetDialog.setContentView(dateSelectView);
        initFragments();
        calendarDataView.setListener(this);
    }

    private void initFragments() {
        dayCalendarListFragment = CalendarDayAndWeekSimpleFragment.getInstance();
        // View type 3 is the mode set for this screen. It is set before the fragment is added so
        // that the fragment sees it when it starts.
        dayCalendarListFragment.setmViewType(3);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.calendar_month_container, dayCalendarListFragment);
        // commit is asynchronous, so the fragment's views may not exist yet when initViews
        // returns.
        ft.commit();
    }

    /**
     * Creating a task posted from elsewhere through EventBus takes the same path as the floating
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(CreateTaskEvent created) {
        createTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ReLoadTaskEvent reload) {
        if (reload == null) {
            return;
        }
        if (reload.isAllRefresh()) {
            // A full refresh and a partial refresh both ask the fragment to reload its tasks.
            dayCalendarListFragment.reloadTask();
        } else {
            dayCalendarListFragment.reloadTask();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initFilterPopupWindow() {
        // The popup height is the screen minus three 50dp rows and the status bar. For example, at
        // density 3 with a 2340px screen and a 72px status bar: 150 × 3 = 450, so 2340 − 450 − 72
        // = 1818px.
        int height = DensityUtils.dp2px(this, 50) * 3;
        int screenHeight = ScreenUtils.getScreenHeight(this);
        int maxHeight = screenHeight - height - ScreenUtils.getStatusHeight(this);
        filterTaskView = new FilterTaskSimpleView.Builder(this)
                .setOnPopDismissListener(this)
                .setOnFilterTaskListener(this)
                .build();
        mFilterPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(filterTaskView)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)
                .setAnimationStyle(R.style.AnimDown)
                .setOutsideTouchable(true)
                .create();

    }


    @Override
    public void onGetTask(List<TaskVo> taskList, boolean isPullDown) {
    }

    @Override
    public void onGetTaskByDate(List<TaskPeriod> periodList, boolean isPullDown, Integer total) {
    }

    @Override
    public void onGetUser(List<User> userList, boolean isPullDown) {
    }

    @Override
    public void onDelete(boolean adopt, String error, int position) {
    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onError(String error) {
        closeDialog();
        // A blank server message is replaced by the generic data-error string, so the toast is
        // never empty.
        CommonUtils.showToast(this, StringUtils.isBlank(error) ? getResources().getString(R.string.get_data_exception) : error);
    }

    @Override
    public void onCalendarSelect(int day, int month, String year) {
        // Only day and month are passed on; year is not used here.
        calendarDataView.showMonthAndYear(day, month);
    }

    @Override
    public void OnYearChange(String year) {
    }

    @Override
    public void OnCalendarLongClick() {

    }

    @Override
    public void onPopDismiss() {
        mFilterPopupWindow.dismiss();
    }

    @Override
    public void onChangeTaskObj(int type) {
        startDialog(getResources().getString(R.string.please_wait));
        // Requests today's statistics of the given type for the first selected user only. The wait
        // dialog opened here is closed in onGetStatistics or onError.
        getPresenter().getTaskStatistics(this,type, DateFormatUtil.getTodayTime(), DateFormatUtil.getTodayTime(), String.valueOf(users.get(0).getId()), 0);
    }

    @Override
    public void onDataViewClick() {
        mFilterPopupWindow.showAsDropDown(llPopRootView);
    }


    private void createTask() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", 1);
        // mCurrentDay is the fragment's selected day as yyyy-MM-dd. A selected day before today is
        // replaced by today, so a new task never starts in the past. If parsing fails, for example
        // because the string is null or malformed, the raw value is passed on unchanged.
        String today = dayCalendarListFragment.mCurrentDay;
        String nowString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Both strings are parsed with the same pattern, so time of day plays no part and the same
        // day never counts as before.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate;
        Date todayDate;
        try {
            nowDate = sdf.parse(nowString);
            todayDate = sdf.parse(today);
            // a past selected day is replaced by today
            if (todayDate.before(nowDate)) {
                today = nowString;
            }
            bundle.putString("data", today);
        } catch (Exception e) {
            e.printStackTrace();
            bundle.putString("data", today);
        }
        readyGo(TaskCreateActivity.class, bundle);
    }

    @Override
    public void onFilterTask(int etype, String mline, String dline) {
        mFilterPopupWindow.dismiss();
        TaskPeriod taskPeriod = new TaskPeriod();

        // Equal bounds mean a single day, shown as content type 0 with a weekday label. Any other
        // pair is a range, shown as type 1 with begin and end dates.
        if (mline.equals(dline)) {
            taskPeriod.setDate(mline);
            try {
                Calendar day = Calendar.getInstance();
                // On a parse error the weekday stays unset but the date is still shown and
                // queried.
                day.setTime(sdf.parse(mline));
                String cn = DateChangeUtils.getWeekDayCn(day);
                taskPeriod.setWeekDay(cn);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendarDataView.setContent(0, taskPeriod);
        } else {
            taskPeriod.setWeekBeginDate(mline);
            taskPeriod.setWeekEndDate(dline);
            calendarDataView.setContent(1, taskPeriod);
        }
        // The date range is set first and then the filter call carries the popup's type together
        // with the status chosen through rgStatus, so the two filters combine.
        dayCalendarListFragment.findTaskByDate(mline, dline);
        dayCalendarListFragment.findTaskByFilter(etype, mTaskStatus);
    }


    @Override
    public void onDateFilterTask(String mLine, String dLine) {

    }

    @Override
    public void onDateSelect(String mLine, String dLine) {
    }

    private void getStaticsDate() {
        try {
            getPresenter().getTaskStatistics(this,1, DateFormatUtil.getTodayTime(), DateFormatUtil.getTodayTime(), String.valueOf(users.get(0).getId()), 0);
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetOrgContactSingleResultListener(User user) {

    }

    @Override
    public void onGetOrgContactMultResultListener(String type, List<User> list) {

        // A result of the normal single-contact type does not change the selection.
        if (type.equals("CONTACT_NORMAL")) {
            return;
        }
        try {
            if (!ListUtils.isEmpty(list)) {
                users.clear();
                users.addAll(list);
                StringBuilder sb = new StringBuilder();
                StringBuilder sbIds = new StringBuilder();
                int len = list.size();
                // Both builders end with a trailing comma, which is removed or cut off further
                // down.
                for (int i = 0; i < len; i++) {
                    sb.append(list.get(i).getShowName() + ",");
                    sbIds.append(list.get(i).getId() + ",");
                }
                String newRek = sb.toString();
                // Long labels are cut to four characters, with "..." added when several users were
                // picked. For example, "Alpha,Beta," (11 characters) becomes "Alph..."; "Xu," (3
                // characters) stays as it is, comma included.
                if (sb.toString().length() >= 5) {
                    newRek = sb.toString().substring(0, 4);
                    if (list.size() >= 2) {
                        newRek = newRek + "...";
                    }
                }
                mUser.setText(newRek);
                // The trailing comma is removed, so ids "12,34," are sent as "12,34". The list is
                // known to be non-empty here, so length − 1 is never negative.
                dayCalendarListFragment.findTaskByUsers(sbIds.toString().substring(0, sbIds.toString().length() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

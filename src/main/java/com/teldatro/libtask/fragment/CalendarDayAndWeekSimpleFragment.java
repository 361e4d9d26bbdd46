/*
 * Shows calendar task periods in a ViewPager, in day view (mViewType 0) or week view (mViewType
 * 1), and loads them through the presenter for the date range held in startData and endData.
 * initialize sets both ends of that range to today and starts a full load. refresh then either
 * reloads the whole range or widens it backwards or forwards, and the presenter answers through
 * onGetTaskByDate with the same isRefresh flag and load type. Each answer rebuilds mVpData from
 * the accumulated mTaskPeriod list. Filter changes passed to the base class trigger a full reload
 * of the current range.
 */
package com.teldatro.libtask.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.teldatro.framework.network.NetUtils;
import com.teldatro.libtask.R;
import com.teldatro.libtask.adapter.CalendarListAdapter;
import com.teldatro.libtask.customview.CalendarListView;
import com.teldatro.libtask.iview.IDayAndWeekView;
import com.teldatro.model.calendar.TaskPeriod;
import com.teldatro.ui.base.BaseActivity;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;
import com.teldatro.widget.StateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CalendarDayAndWeekSimpleFragment extends CalendarBaseFragment implements IDayAndWeekView {

    @BindView(R.id.task_list_vp)
    ViewPager vpTaskList;

    @BindView(R.id.day_week_calendar_list_stateview)
    StateView stateView;

    private OnDayAndMonthPageChangeListener listener;

    /**
     * Load types passed to the presenter and echoed back to onGetTaskByDate: NONE reloads the
     * current range, PREVIOUS fetches days before startData and NEXT fetches days after endData.
     */
    public static final int NONE = 0;
    public static final int PREVIOUS = 1;
    public static final int NEXT = 2;

    public OnDayAndMonthPageChangeListener getListener() {
        return listener;
    }

    public void setListener(OnDayAndMonthPageChangeListener listener) {
        this.listener = listener;
    }

    //前后预加载数量
    private final int PRE_LOADING = 3;
    /**
     * Page requested after a week-view reload; the listener gets the page actually selected.
     */
    private final int PRE_LOADING_WEEK = 4;
    /**
     * Days per week; a paged load adds WEEK_DAY - 1 days in day view and WEEK_DAY * 4 days in week
     * view.
     */
    private final int WEEK_DAY = 7;

    /**
     * Called after a week-view full reload with the view type and the task period of the selected
     * page.
     */
    public interface OnDayAndMonthPageChangeListener {
        void onDayAndMonthPageChange(int viewType, TaskPeriod taskPeriod);
    }

    public static CalendarDayAndWeekSimpleFragment getInstance() {
        return new CalendarDayAndWeekSimpleFragment();
    }

    private List<View> mVpData = new ArrayList<>(); //单个ViewPager下的ListView

    private CalendarListAdapter calendarListAdapter;

    private int mCurrentPosition = 0;

    private boolean isFirst = true;

    /**
     * Periods loaded so far, in date order: a full reload replaces them, NEXT appends and PREVIOUS
     * inserts at the front.
     */
    private List<TaskPeriod> mTaskPeriod = new ArrayList<>();

    public String mCurrentDay;

    public String mCurrentBeginWeekDay;

    /**
     * Presenter callback for refresh and reloadTask. A full reload discards the old periods and
     * adapter and builds a new adapter, while a paged load keeps the adapter and only rebuilds the
     * page list. Any exception is printed and swallowed. The finally block closes the activity's
     * progress dialog in every case, which is what ends the dialog refresh opens for paged loads;
     * the hosting activity must be a BaseActivity.
     */
    @Override
    public void onGetTaskByDate(List<TaskPeriod> taskPeriods, boolean isRefresh, Integer type) {
        clearTaskByName();
        try {
            if (isRefresh) {
                stateView.showContent();
                mTaskPeriod.clear();
                mTaskPeriod.addAll(taskPeriods);
                // Detaching the adapter before clearing mVpData keeps the ViewPager from reading a
                // list that no longer matches the adapter it holds.
                vpTaskList.setAdapter(null);//手动移除数据
                mVpData.clear();
                addData();
                calendarListAdapter = new CalendarListAdapter(mVpData);
                vpTaskList.setAdapter(calendarListAdapter);
                calendarListAdapter.notifyDataSetChanged();
                if (mViewType == 0) {
                    vpTaskList.setCurrentItem(PRE_LOADING, false);
                } else if (mViewType == 1) {
                    vpTaskList.setCurrentItem(PRE_LOADING_WEEK, false);
                    if (listener != null) {
                        // Reports the page the ViewPager actually selected, which is lower than
                        // PRE_LOADING_WEEK when mVpData holds fewer pages.
                        listener.onDayAndMonthPageChange(mViewType, ((CalendarListView) mVpData.get(vpTaskList.getCurrentItem())).getTaskPeriod());
                    }
                }
            } else {
                // Cleared first because addData appends a page; without this the old page would
                // stay next to the rebuilt one.
                mVpData.clear();
                // type is unboxed here, so a null type throws and ends in the catch block.
                if (type == NEXT) { //刷真数据
                    mTaskPeriod.addAll(taskPeriods);
                    addData();
                    calendarListAdapter.notifyDataSetChanged();
                } else if (type == PREVIOUS) {
                    // Prepending keeps mTaskPeriod in date order, since a PREVIOUS load covers the
                    // days just before the current range.
                    mTaskPeriod.addAll(0, taskPeriods);
                    addData();
                    if (mViewType == 0) {
                        calendarListAdapter.notifyDataSetChanged();
                        vpTaskList.setCurrentItem(PRE_LOADING + 3, false);
                    } else if (mViewType == 1) {
                        calendarListAdapter.notifyDataSetChanged();
                        vpTaskList.setCurrentItem(PRE_LOADING_WEEK, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ((BaseActivity) getActivity()).closeDialog();
        }
    }

    /**
     * Shows the retry view; its retry click starts a full reload.
     */
    @Override
    public void onError(String msg) {
        stateView.showRetryStatus();
    }


    @Override
    protected int provideLayoutResourceID() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected void initialize() {
        // The adapter is set before the first load so the ViewPager already has one while mVpData
        // is still empty.
        calendarListAdapter = new CalendarListAdapter(mVpData);
        vpTaskList.setAdapter(calendarListAdapter);

        stateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                refresh(true, NONE);
            }
        });


        // Both ends of the range start at today's date in yyyy-MM-dd form, the same strings
        // refresh later shifts with DateChangeUtils.addDay.
        startData = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        endData = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        setTimeByType(startData, endData);
        mUserIds = LoginUtils.getCachedUserId();
        refresh(true, NONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 获取当前显示的日历
     *
     * @return TaskPeriod
     */
    public TaskPeriod getCurrentTaskPeriod() {
        // Returns null instead of throwing when there is no page or mCurrentPosition lies outside
        // mVpData.
        try {
            if (ListUtils.isEmpty(mVpData)) {
                return null;
            }
            return ((CalendarListView) mVpData.get(mCurrentPosition)).getTaskPeriod();
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public void setData(String s, String e) {
        // Only replaces the stored range; the next load uses it, but no load is started here.
        startData = s;
        endData = e;
    }


    /**
     * 刷新任务列表
     *
     * @param type NONE PREVIOUS NEXT
     */
    private void refresh(boolean isRefresh, Integer type) {
        // Without a network only the retry view is shown and no request is made; its retry click
        // calls this method again with a full reload.
        if (!NetUtils.isNetworkAvailable(getActivity())) {
            stateView.showRetryStatus();
            return;
        }
        // A paged load shows a wait dialog, widens the stored range by one block and requests only
        // the new days next to those already loaded.
        if (!isRefresh) {
            ((BaseActivity) getActivity()).startDialog(getResources().getString(R.string.please_wait));
            switch (type) {
                case PREVIOUS:
                    // With startData at day D in day view, startData becomes D-6 and D-6 through
                    // D-1 is requested; week view goes back 28 days instead.
                    String e = startData;
                    if (mViewType == 0) {//日
                        startData = DateChangeUtils.addDay(startData, -(WEEK_DAY - 1));
                    } else if (mViewType == 1) {//周
                        startData = DateChangeUtils.addDay(startData, -WEEK_DAY * 4);
                    }
                    e = DateChangeUtils.addDay(e, -1);
                    getPresenter().getCalendarList(this, mViewType, startData, e, mUserIds, isRefresh, type, mTaskType, mTaskStatus, taskName);
                    break;
                case NEXT:
                    // With endData at day E in day view, endData becomes E+6 and E+1 through E+6
                    // is requested; week view goes forward 28 days instead.
                    String s = endData;
                    if (mViewType == 0) {
                        endData = DateChangeUtils.addDay(endData, WEEK_DAY - 1);
                    } else if (mViewType == 1) {
                        endData = DateChangeUtils.addDay(endData, WEEK_DAY * 4);
                    }
                    s = DateChangeUtils.addDay(s, 1);

                    getPresenter().getCalendarList(this, mViewType, s, endData, mUserIds, isRefresh, type, mTaskType, mTaskStatus, taskName);
                    break;
                case NONE:
                    break;
            }
        } else {
            // A full reload requests the whole stored range and shows the loading view instead of
            // a dialog.
            stateView.showLoadingStatus();
            getPresenter().getCalendarList(this, mViewType, startData, endData, mUserIds, isRefresh, type, mTaskType, mTaskStatus, taskName);
        }
    }

    /**
     * Each filter change is stored by the base class first, then the whole current range is
     * reloaded so the new filter applies.
     */
    @Override
    public void findTaskByFilter(int filterUser, int filterStatus) {
        super.findTaskByFilter(filterUser, filterStatus);
        refresh(true, NONE);
    }

    @Override
    public void findTaskByTaskType(int type) {
        super.findTaskByTaskType(type);
        refresh(true, NONE);
    }

    @Override
    public void findTaskByTaskStatus(int status) {
        super.findTaskByTaskStatus(status);
        refresh(true, NONE);
    }

    @Override
    public void findTaskByUsers(String types) {
        super.findTaskByUsers(types);
        refresh(true, NONE);
    }

    /**
     * Only forwards the dates to the base class; no reload is started here.
     */
    @Override
    public void findTaskByDate(String startDate, String endDate) {
        super.findTaskByDate(startDate, endDate);
    }

    @Override
    public void findTaskByName(String task) {
        super.findTaskByName(task);
        refresh(true, NONE);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected boolean forceFetchData() {
        return false;
    }

    /**
     * Builds one page whose list shows every period in mTaskPeriod for the current view type, so
     * mVpData holds a single page after each clear and add.
     */
    private void addData() {
        CalendarListView calendarListView = new CalendarListView(getActivity(), mViewType);
        calendarListView.setAdapterListSimple(mTaskPeriod);
        mVpData.add(calendarListView);
    }

    /**
     * Reloads the whole stored range without refresh's network check, so an offline call still
     * shows the loading view and reaches the presenter.
     */
    public void reloadTask() {
        stateView.showLoadingStatus();
        getPresenter().getCalendarList(this, mViewType, startData, endData, mUserIds, true, NONE, mTaskType, mTaskStatus, taskName);
    }
}

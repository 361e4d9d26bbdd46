/*
 * Shows a user's attendance for a chosen week or month in a refreshable list. initWeekAndYearMonth
 * first computes the current month, its first and last day, and the Monday and Sunday of the
 * current week. mStartDate and mEndDate hold that month range until the user picks another. A
 * header built from ScheduleAttendanceDetailView sits above the list. Its callbacks and the week
 * and month tabs change the two date fields, and every refresh or retry request reads them.
 * Results arrive in doGetUserAttendanceResult, which fills the adapter and stops the refresh
 * indicator.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.IScheduleDetailView;
import com.dallalix.teldatro.ui.activity.presenter.ScheduleDetailPresenter;
import com.dallalix.teldatro.ui.adapter.ScheduleDetailAdapter;
import com.dallalix.teldatro.widgets.ScheduleAttendanceDetailView;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.framework.widgets.expandablerecyleadapter.DefaultEmptyViewHolder;
import com.teldatro.framework.widgets.expandablerecyleadapter.ViewProducer;
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateChangeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ScheduleDetailActivity extends BaseRefreshMvpActivity<IScheduleDetailView, ScheduleDetailPresenter> implements IScheduleDetailView {

    @BindView(R.id.tab_group)
    RadioGroup tabGroup;
    @BindView(R.id.tab_week)
    RadioButton tabWeek;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.tab_month)
    RadioButton tabMonth;
    private ScheduleDetailAdapter adapter;
    private String mStartDate = "";
    private String mEndDate = "";
    private ScheduleAttendanceDetailView scheduleAttendanceDetailView;
    private String quickSelectYearMonth;
    /**
     * Index 0 holds the Monday and index 1 the Sunday of the current week, as yyyy-MM-dd text.
     */
    private String[] quickSelecttWeek = new String[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_schedule_attendance_detail;
    }

    @Override
    public ScheduleDetailPresenter createPresenter() {
        return new ScheduleDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.schedule_attendance_detail);

        // Must run before the header is set up, because the header's date label is filled from
        // quickSelectYearMonth below.
        initWeekAndYearMonth();
        adapter = new ScheduleDetailAdapter();
        scheduleAttendanceDetailView = new ScheduleAttendanceDetailView(this, new ScheduleAttendanceDetailView.RefreshCallBack() {
            @Override
            public void refreshByWeek(String[] date) {
                // The new range is stored before scrolling and calling setRefresh(true), so a
                // request made from that refresh reads it.
                mStartDate = date[0];
                mEndDate = date[1];
                recycleview.scrollToPosition(0);
                setRefresh(true);
            }

            @Override
            public void refreshByMonth(String dateQuicklySelecttime) {
                // The month arrives as year-month text and is turned into its first and last day.
                getStartAndEndDateFromSelectMonth(dateQuicklySelecttime);
                recycleview.scrollToPosition(0);
                setRefresh(true);
            }
        });
        scheduleAttendanceDetailView.binding.tvDate.setText(quickSelectYearMonth);
        adapter.setHeaderViewProducer(new ViewProducer() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
                // The header is always the single root view of scheduleAttendanceDetailView, so
                // nothing needs binding for each position.
                return new DefaultEmptyViewHolder(scheduleAttendanceDetailView.getRoot());
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder) {

            }
        }, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getContext());
        recycleview.setLayoutManager(layoutManager);
        // A ViewGroup skips its own onDraw by default; clearing this flag makes the list draw
        // itself.
        recycleview.setWillNotDraw(false);
        recycleview.setHasFixedSize(true);
        recycleview.setAdapter(adapter);
        enableRefresh(true, false);
        initRefresh();
    }

    private void getStartAndEndDateFromSelectMonth(String sDate) {
        try {
            // Splits on "-" into year and month numbers. A missing part or a non-number throws and
            // is swallowed, which leaves the previous dates unchanged.
            String[] split = sDate.split("-");
            mStartDate = DateChangeUtils.getFirstDayOfMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
            mEndDate = DateChangeUtils.getLastDayOfMonth(Integer.parseInt(split[0]), Integer.parseInt(split[1]));
        } catch (Exception e) {

        }
    }

    private void initWeekAndYearMonth() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        quickSelectYearMonth = simpleDateFormat.format(calendar.getTime());
        getStartAndEndDateFromSelectMonth(quickSelectYearMonth);

        // The calendar is reset and reloaded with the current time after the first day of the week
        // is set to Monday, so weekday changes fall inside a week running from Monday to Sunday.
        calendar.clear();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Moving the weekday within the current week gives that week's Monday here. After the next
        // set it gives the Sunday, which comes after the Monday because the week starts on Monday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        quickSelecttWeek[0] = simpleDate.format(calendar.getTime());

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        quickSelecttWeek[1] = simpleDate.format(calendar.getTime());
    }

    @Override
    protected void onRetry() {
        // Retry repeats the same request as a pull refresh, using whatever range is stored.
        getPresenter().doGetUserAttendanceRequest(ScheduleDetailActivity.this, mStartDate, mEndDate);
    }

    @Override
    public void requestDataRefresh() {
        getPresenter().doGetUserAttendanceRequest(ScheduleDetailActivity.this, mStartDate, mEndDate);
    }

    @Override
    protected void getIntentData(Bundle bundle) {

    }

    @Override
    protected void addEvents() {
        // addEvents is the first hook super.onCreate runs after installing the layout, so the
        // views are bound here, before this method and initViews use them.
        ButterKnife.bind(this);

        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The week tab passes false and the month tab passes true to quicklySetDate. Both
                // calls carry the current week and month computed at start.
                if (tabWeek.getId() == checkedId) {
                    scheduleAttendanceDetailView.quicklySetDate(false, quickSelecttWeek, quickSelectYearMonth);
                } else if (tabMonth.getId() == checkedId) {
                    scheduleAttendanceDetailView.quicklySetDate(true, quickSelecttWeek, quickSelectYearMonth);
                }
            }
        });
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void doGetUserAttendanceResult(int status, Object result) {
        // 1: success, 2: failed
        switch (status) {
            case 1:
                // A null result on success keeps the old list but still stops the refresh
                // indicator.
                if (result != null) {
                    final List data = (List) result;

                    adapter.refreshList(data);
                }
                setRefresh(false);
                break;
            case 2:
                setRefresh(false);
                CommonUtils.showToast(BaseApplication.getContext(), BaseApplication.getApplicationString(R.string.get_schedule_detail_error));
                break;
            // Any other status leaves the refresh indicator as it is.
            default:
                break;
        }
    }

}

/*
 * Shows one month of attendance for the user. A header view picks the month and day, and the
 * presenter fetches that month's shift and sign data. The list below the header shows the sign
 * records of the chosen day. doRequestMethod sends the header's start and end month times, and the
 * result is handed to the base class's doGetRequestResult. doSthWhenGetRequestResultSuccess stores
 * a returned entity and, after a short delay, selects the header's current day. Later day taps
 * call dateSelect directly, and the header's confirm action reports back through
 * confirmWorkResult.
 */
package com.teldatro.lib_sign.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblaria.okhttplib.okhttp.HttpCycleContext;
import com.teldatro.api.sign.SignParamsSet;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.lib_sign.R;
import com.teldatro.lib_sign.adapter.AttendanceDetailsAdapter;
import com.teldatro.lib_sign.presenter.AttendanceDetailsPresenter;
import com.teldatro.lib_sign.view.IAttendanceDetailsView;
import com.teldatro.lib_sign.widget.AttendanceDetailsHeadView;
import com.teldatro.model.sign.AttendaceDetailsEntity;
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter;
import com.teldatro.ui.base.mvp.BaseRefreshMvpV3Activity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;

@Route(path = "/lib_sign/AttendanceDetailsActivity")
public class AttendanceDetailsActivity extends BaseRefreshMvpV3Activity<IAttendanceDetailsView, AttendanceDetailsPresenter> implements AttendanceDetailsHeadView.MonthChangeCallBack , IAttendanceDetailsView{

    RecyclerView recycleview;

    /**
     * The last month of data received; dateSelect reads its days from here, so nothing is shown
     * until a request has succeeded.
     */
    private AttendaceDetailsEntity currentAttendaceDetailsEntity;
    private AttendanceDetailsHeadView headView;
    /**
     * Reused for every day selection to build the schedule text; it is emptied before each build.
     */
    private StringBuilder builder = new StringBuilder();

    @Override
    protected void getIntentData(Bundle parseBundle) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        // The header gets this activity as its month and day callback and the presenter for its
        // confirm action, then its root becomes the list's header row.
        headView = new AttendanceDetailsHeadView(this);
        headView.setCallBack(this);
        headView . setConfirm(getPresenter());
        getAdapter().addHeaderView(headView.getRoot());
        super.initViews();
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    public AttendanceDetailsPresenter createPresenter() {
        return new AttendanceDetailsPresenter();
    }

    @Override
    public void onNetConnected(NetUtils.NetType networkType) {

    }

    @Override
    public void onNetDisconnected() {

    }


    @Override
    public int getTitleBarTitle() {
        return R.string.attendance_details;
    }


    @Override
    public BaseFootHeadRecyclerViewAdapter createAdapter() {
        return new AttendanceDetailsAdapter(this);
    }

    @Override
    public void doRequestMethod(HttpCycleContext httpCycleContext) {
        // Empty bounds are sent if the header has not been created yet.
        String startTime = "";
        String endTime = "";
        if (headView != null) {
            startTime = headView.getStartMonthTime();
            endTime = headView.getEndMonthTime();
        }
        getPresenter().doGetShiftSignShowRequest(SignParamsSet.getShiftSignShowParams(this, startTime, endTime));
    }

    @Override
    public void doGetShiftSignShowResult(int resultCode, Object o) {
        doGetRequestResult(resultCode, o);
    }

    @Override
    public void confirmWorkResult(int isConfirm,String msg) {
        // Only a result of 1 counts as confirmed: the button turns gray and isButtonDisplay
        // becomes 0. Any other value shows the failure toast and restores the green background.
        if(isConfirm == 1){
            headView.tvConfirm.setBackgroundResource(R.drawable.circle_bg_gray);
            CommonUtils . showToast(this,getString(R.string.configratulation_confirmed));
            headView.isButtonDisplay = 0;
        }else {
            CommonUtils . showToast(this,getString(R.string.request_fail));
            headView.tvConfirm.setBackgroundResource(R.drawable.circle_bg_green);

        }
    }

    @Override
    public void doSthWhenGetRequestResultSuccess(Object o) {
        if (o != null) {
            currentAttendaceDetailsEntity = (AttendaceDetailsEntity) o;
            // After the header has its data, the header's current day (mDay) is selected so the
            // list shows that day without a tap.
            headView.setData(currentAttendaceDetailsEntity);
            //延迟300毫秒
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dateSelect(headView.mDay);
                }
            }, 300);
        }
    }


    @Override
    public void monthChange() {
        // doRequestMethod reads its range from the header, so the header must already hold the new
        // month when this reload runs.
        loadData();
    }

    @Override
    public void dateSelect(int day) {
        // By default the empty-records view is shown and the apply button is hidden; both are
        // adjusted below once the day's entry is found.
        headView.setSignRecordVisibility(View.VISIBLE);
        headView.setApplyBtnVisibility(View.GONE);
        if (currentAttendaceDetailsEntity != null && !ListUtils.isEmpty(currentAttendaceDetailsEntity.shiftSignShowUserBeans)) {
            // day is 1-based and indexes the per-day list directly. For example, day 31 in a list
            // of 30 entries returns here, which keeps the defaults set above and leaves the list
            // unchanged.
            if(currentAttendaceDetailsEntity.shiftSignShowUserBeans.size()<day){
                return;
            }
            AttendaceDetailsEntity.ShiftSignShowUserBeansBean userBeans = currentAttendaceDetailsEntity.shiftSignShowUserBeans.get(day - 1);
            if (headView != null) {
                // Status 2 is the only status that reveals the apply button.
                if (userBeans.status == 2) {
                    headView.setApplyBtnVisibility(View.VISIBLE);
                }
                builder.setLength(0);
                if (!ListUtils.isEmpty(userBeans.shiftTimes)) {
                    String startTime = "";
                    String afterTime = "";
                    int count=0;
                    // Each shift adds its name and, when it has a time, "（start-end）". A shift
                    // with an odd count is followed by six spaces and one with an even count by a
                    // newline, so shifts appear two to a line. For example, shifts A 09:00–12:00
                    // and B 13:00–18:00 give "A（09:00-12:00）      B（13:00-18:00）" once the final
                    // newline is trimmed.
                    for (AttendaceDetailsEntity.ShiftTimeBean shiftTimeBean : userBeans.shiftTimes) {
                        count++;
                        startTime = "";
                        afterTime = "";
                        if (!TextUtils.isEmpty(shiftTimeBean.shiftName)) {
                            builder.append(shiftTimeBean.shiftName);
                        }
                        // A shift with neither time keeps only its name, with no brackets or
                        // separator, but it still counts toward the odd and even pairing.
                        if (StringUtils.isBlank(shiftTimeBean.startwork) && StringUtils.isBlank(shiftTimeBean.afterwork)) {
                            continue;
                        }
                        if (shiftTimeBean.startwork != null) {
                            // The 'T' between date and time is replaced with a space before
                            // DateFormatUtil parses the value. A null end leaves that side empty,
                            // as in "（09:00-）".
                            startTime = DateFormatUtil.getHourMinute(DateFormatUtil.toTime(shiftTimeBean.startwork.replace("T", " ")));
                        }
                        if (shiftTimeBean.afterwork != null) {
                            afterTime = DateFormatUtil.getHourMinute(DateFormatUtil.toTime(shiftTimeBean.afterwork.replace("T", " ")));
                        }
                        builder.append("（").append(startTime).append("-").append(afterTime).append("）").append(count % 2 == 1 ? "      " : "\n" );
                    }
                    // Drops a single trailing whitespace character, such as the newline after an
                    // even-numbered last shift.
                    if (builder.length() > 0 && Character.isWhitespace(builder.charAt(builder.length() - 1))) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                }
                headView.setScheduleContent(builder.toString());
            }
            // The empty-records view stays visible only when the day has no sign entries.
            if (ListUtils.isEmpty(userBeans.signs)) {
                headView.setSignRecordVisibility(View.VISIBLE);
            }else {
                headView.setSignRecordVisibility(View.GONE);
            }
            // The adapter's rows are replaced with that day's sign records.
            getAdapter().refreshList(userBeans.signs);
        }
    }
}

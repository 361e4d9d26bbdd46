/*
 * Shows the logged-in user's avatar and name above a date label, and lets the user pick either a
 * month or a week range before asking the owner to reload data for that period. Tapping the date
 * row opens one shared dialog that holds the month picker or the week picker, depending on
 * isCurrentMonthMode. Each picker's confirm handler updates the label and compares the period
 * start with startDateTimeMills. It calls RefreshCallBack only when the start differs, then hides
 * the dialog. quicklySetDate switches the mode and drives the same confirm handlers from code, so
 * label, stored start and refresh all follow one path.
 */
package com.dallalix.teldatro.widgets;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dallalix.teldatro.BaseApplication;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.databinding.ViewScheduleDetailHeaderBinding;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.utils.DialogUtil;
import com.teldatro.utils.LoginUtils;
import com.teldatro.widget.MonthSelectView;
import com.teldatro.widget.dialog.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ScheduleAttendanceDetailView extends BaseCustomView<ViewScheduleDetailHeaderBinding> {


    /**
     * Start of the period now shown, in epoch milliseconds, and 0 until the first confirm; any
     * later selection with a different start triggers a refresh. It is also handed to the picker
     * as its preselected date when the dialog opens.
     */
    private long startDateTimeMills = 0;

    /**
     * Decides which picker the date row opens; starts in month mode and is changed only by
     * quicklySetDate.
     */
    private boolean isCurrentMonthMode = true;
    /**
     * Built lazily on the first tap of the date row and then reused for both pickers, so
     * quicklySetDate can reach the hide call while this is still null.
     */
    private SweetAlertDialog mSweetDialog;
    /**
     * Formats both the month label and the string passed to refreshByMonth; for example row 2020
     * and col 7 give "2020-07".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    private RefreshCallBack refreshCallBack;
    private WeekSelectView weekSelectView;
    private MonthSelectView monthSelectView;

    public ScheduleAttendanceDetailView(Activity activity, RefreshCallBack refreshCallBack){
        super(activity);
        this.refreshCallBack = refreshCallBack;
        initialize();
    }
    @Override
    protected void initialize() {
        // Both pickers are built once here, and on each tap their root views are swapped into the
        // shared dialog.
        weekSelectView = new WeekSelectView(mActivity);
        weekSelectView.setCallBack(weekSelectCallBack);

        monthSelectView = new MonthSelectView(mActivity);
        monthSelectView.setCallBack(monthSelectCallBack);


        //初始化view;
        User user = LoginUtils.getCachedUser();
        // An empty or null thumbUrl skips the load and leaves the image view as inflated.
        if (!TextUtils.isEmpty(user.thumbUrl)) {
            ImageLoader.load(mActivity, user.thumbUrl, binding.signDetailUsericon);
        }


        binding.tvUserName.setText(user.showName);


        // Sends clicks on the date row to dealClickAction.
        setSomeOnClickListeners(
                binding.llDate
        );
    }

    private WeekSelectView.CallBack weekSelectCallBack = new WeekSelectView.CallBack() {
        @Override
        public void confirm(String[] date) {
            // A null selection returns before the hide call, so nothing changes and the dialog
            // stays open.
            if (date == null) {
                return;
            }
            // date[0] and date[1] are the week's start and end strings, so at least two entries
            // are needed; only the start is parsed for the comparison below.
            binding.tvDate.setText(date[0] + " ~ " + date[1]);
            long currentDateTimeMills = DateFormatUtil.toDate(date[0]).getTime();

            //判断是否须要更新数据;
            if (currentDateTimeMills != startDateTimeMills) {
                // Confirming the same week again only relabels the row and closes the dialog; no
                // refresh is requested.
                startDateTimeMills = currentDateTimeMills;
                if (refreshCallBack != null) {
                    refreshCallBack.refreshByWeek(date);
                }
            }
            DialogUtil.controlDialogShow(mSweetDialog, mActivity, false);
        }

        @Override
        public void cancel() {
            DialogUtil.controlDialogShow(mSweetDialog, mActivity, false);
        }
    };

    private MonthSelectView.CallBack monthSelectCallBack = new MonthSelectView.CallBack() {
        @Override
        public void confirm(int row, int col, int date, int month, int hour, int minute, int second) {
            // row is used as the year and col as the 1-based month, and the other arguments are
            // ignored. The calendar is pinned to the first day at midnight, so a given month
            // always yields the same millisecond value for the comparison below.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, row);
            calendar.set(Calendar.MONTH, col - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            String date_display = simpleDateFormat.format(calendar.getTime());
            binding.tvDate.setText(date_display);
            long currentDateTimeMills = calendar.getTimeInMillis();

            //判断是否须要更新数据;
            if (currentDateTimeMills != startDateTimeMills) {
                startDateTimeMills = currentDateTimeMills;
                if (refreshCallBack != null) {
                    refreshCallBack.refreshByMonth(date_display);
                }
            }
            DialogUtil.controlDialogShow(mSweetDialog, mActivity, false);
        }

        @Override
        public void cancel() {
            DialogUtil.controlDialogShow(mSweetDialog, mActivity, false);
        }
    };

    /**
     * In month mode monthDate must be yyyy-MM so that appending "-01" parses as a day; in week
     * mode weekdate needs two entries. It shows a toast naming the period, then runs the picker
     * confirm handlers as if the user had chosen it.
     */
    public void quicklySetDate(boolean isCurrentMonthMode, String[] weekdate, String monthDate) {
        this.isCurrentMonthMode = isCurrentMonthMode;
        if (this.isCurrentMonthMode) {
            binding.ivMode.setImageResource(R.drawable.qd_month_selected);
            if (monthSelectCallBack != null) {
                CommonUtils.showToast(mContext, BaseApplication.getContext().getString(R.string.quick_select_date) + monthDate);
                Calendar calendar = Calendar.getInstance();
                Date date = DateFormatUtil.toDate(monthDate + "-01");
                calendar.setTime(date);
                // The month goes back as 1-based to match the handler's col - 1: "2020-07" becomes
                // "2020-07-01", then YEAR 2020 and MONTH 6 + 1 = 7.
                monthSelectCallBack.confirm(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE), 0, 0, 0, 0);
            }
        } else {
            binding.ivMode.setImageResource(R.drawable.qd_week_selected);

            if (weekSelectCallBack != null) {
                CommonUtils.showToast(mContext, BaseApplication.getContext().getString(R.string.quick_select_date) + weekdate[0] + " ~ " + weekdate[1]);
                weekSelectCallBack.confirm(weekdate);
            }

        }
    }

    @Override
    protected void dealClickAction(View v) {
        // The picker is preset to the stored start so it opens on the period now shown; the mode
        // decides which picker root becomes the dialog content.
        if (v == binding.llDate) {
            if (isCurrentMonthMode) {
                monthSelectView.setPointDate(startDateTimeMills);
                if (mSweetDialog == null) {
                    mSweetDialog = new SweetAlertDialog(mActivity, 6);
                }
                mSweetDialog.setCustomView(monthSelectView.getRoot());
            } else {
                weekSelectView.setPointDate(startDateTimeMills);
                if (mSweetDialog == null) {
                    mSweetDialog = new SweetAlertDialog(mActivity, 6);
                }
                mSweetDialog.setCustomView(weekSelectView.getRoot());
            }
            DialogUtil.controlDialogShow(mSweetDialog, mActivity, true);
        }
    }

    @Override
    protected int provideLayoutResourceID() {
        return -1;
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

    /**
     * The owner implements this to reload data: the week variant gets the start and end strings,
     * and the month variant gets the yyyy-MM label.
     */
    public interface RefreshCallBack {
        void refreshByWeek(String[] date);

        void refreshByMonth(String date);


    }
}

/*
 * A date-range panel with four preset views in a row and start and end fields, reporting the
 * chosen range through DrawerTimeListener. Picking a preset, by click or through setTimeIndex,
 * splits the "start,end" string that the preset returns and shows both halves. Tapping a field
 * opens a DatePickerDialog bounded by the other date. Reset goes back to today's range from
 * WorkCircleUtils and preset 0, and submit sends the two displayed texts. tempIndex records the
 * highlighted preset, or -1 after a manual choice, and setDiselect redraws the presets from it.
 * mStartTimeStr and mEndTimeStr seed and bound the pickers and are parsed as yyyy-MM-dd.
 */
package com.teldatro.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldatro.lib_common.R;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.WorkCircleUtils;
import com.teldatro.widget.workcircle.IWorkCircleSortClick;
import com.teldatro.widget.workcircle.WorkCircleDateSortView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DrawerTimeSelectView extends BaseCustomView implements  IWorkCircleSortClick{

    @BindView(R.id.view_drawer_time_select_sort_ll)
    LinearLayout mSortLl;
    @BindView(R.id.view_drawer_time_select_start_time_tv)
    TextView mStartTimeTv;
    @BindView(R.id.view_drawer_time_select_end_time_tv)
    TextView mEndTimeTv;

    /**
     * Passed to queryTime to choose which field the dialog updates and whether the other date
     * becomes the maximum or the minimum.
     */
    private static final int START = 1;
    private static final int END = 2;
    private DrawerTimeListener mListener;
    /**
     * Index of the highlighted preset (0 to 3), or -1 when the dates were set by hand or by
     * setNoSelect.
     */
    private int tempIndex = 0;
    /**
     * Dates the dialogs parse as yyyy-MM-dd; after a manual pick they differ from the shown text,
     * which uses slashes.
     */
    private String mStartTimeStr;
    private String mEndTimeStr;
    private List<WorkCircleDateSortView> sortViews = new ArrayList<>();


    public DrawerTimeSelectView(Activity context, DrawerTimeListener listener) {
        super(context);
        this.mListener = listener;
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_drawer_select_time;
    }

    @Override
    protected void initialize() {
        // The fields and click handlers are bound by DrawerTimeSelectView_ViewBinding; BaseCustomView
        // only inflates the layout.
        ButterKnife.bind(this, getRoot());

        sortViews.clear();
        // Each preset view receives its index i, which it passes back to onViewClick, so list
        // positions match those indices.
        for (int i = 0; i < 4; i++) {
            WorkCircleDateSortView sortView = new WorkCircleDateSortView(mActivity, this, i);
            sortViews.add(sortView);
            mSortLl.addView(sortView);
        }
        // Starts with today's default range and preset 0 highlighted.
        resetSort();
    }

    @Override
    protected void dealClickAction(View anchor) {
    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

    @OnClick({R.id.view_drawer_time_select_start_time_tv, R.id.view_drawer_time_select_end_time_tv, R.id.view_drawer_time_select_reset_tv, R.id.view_drawer_time_select_submit_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.view_drawer_time_select_start_time_tv) {
            // The start picker opens on the start date and is capped by the end date; the end
            // picker opens on the end date and cannot go before the start date.
            queryTime(mStartTimeStr, mEndTimeStr, START);
        } else if (id == R.id.view_drawer_time_select_end_time_tv) {
            queryTime(mEndTimeStr, mStartTimeStr, END);
        } else if (id == R.id.view_drawer_time_select_reset_tv) {
            resetSort();
        } else if (id == R.id.view_drawer_time_select_submit_tv) {
            // Sends the displayed texts, not mStartTimeStr and mEndTimeStr.
            mListener.submit(mStartTimeTv.getText().toString(), mEndTimeTv.getText().toString());
        }
    }

    public interface DrawerTimeListener {
        void submit(String startTime, String endTime);
    }

    /**
     * Sets both ends to today as yyyy-MM-dd and notifies the listener at once; the preset
     * highlight is left unchanged.
     */
    public void setTime() {

        String s = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        mStartTimeStr = s;
        mEndTimeStr = s;
        mStartTimeTv.setText(s);
        mEndTimeTv.setText(mEndTimeStr);

        if(mListener != null) {
            mListener.submit(mStartTimeTv.getText().toString(), mEndTimeTv.getText().toString());
        }
    }

    public void setTime( String s ){
        // Clears the preset highlight first; the old texts it copies into the fields are then
        // overwritten by s.
        setNoSelect();

        mStartTimeStr = s;
        mEndTimeStr = s;
        mStartTimeTv.setText(s);
        mEndTimeTv.setText(mEndTimeStr);

        if(mListener != null) {
            mListener.submit(mStartTimeTv.getText().toString(), mEndTimeTv.getText().toString());
        }
    }

    private void resetSort() {
        String currentStr = WorkCircleUtils.getDate(new Date(), true);
        // A result with no comma makes the [1] index throw ArrayIndexOutOfBoundsException.
        mStartTimeStr = currentStr.split(",")[0];
        mEndTimeStr = currentStr.split(",")[1];
        mStartTimeTv.setText(mStartTimeStr);
        mEndTimeTv.setText(mEndTimeStr);
        tempIndex = 0;
        setDiselect();
    }

    /**
     * Selects a preset from code by the same path as a click; the listener is not notified.
     */
    public void setTimeIndex( int position ){
        onClickResetTime(position);
    }

    void queryTime(final String str, final String end, final Integer type) {
        try {
            Calendar calendar = Calendar.getInstance();
            // A null or unparsable str or end, checked below, ends in the outer catch: a toast is
            // shown and no dialog opens.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(str);
            calendar.setTime(date);
            DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int m, int d) {

                    // DatePicker months are 0-based; m=2 and d=5 give "03" and "05", so the result
                    // reads Y-03-05.
                    String m2 = m + 1 < 10 ? ("0" + (m + 1)) : ((m + 1) + "");
                    String d2 = d < 10 ? ("0" + d) : d + "";
                    String selectTime = i + "-" + m2 + "-" + d2;
                    try {
                        // A manual pick removes the preset highlight.
                        tempIndex = -1;
                        setDiselect();
                        switch (type) {
                            case START:
                                // Shown with slashes but stored with dashes, so later dialogs can
                                // still parse the stored value.
                                mStartTimeTv.setText(selectTime.replace("-", "/"));
                                mStartTimeStr = selectTime;
                                break;
                            case END:
                                mEndTimeTv.setText(selectTime.replace("-", "/"));
                                mEndTimeStr = selectTime;
                                break;
                        }
                    } catch (Exception e) {
                        Log.e("SHAWN", e.toString());
                    }
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (type == START) {
                // The other date parses to midnight, so the start can be at most the end date's
                // day.
                datePickerDialog.getDatePicker().setMaxDate(new SimpleDateFormat("yyyy-MM-dd").parse(end).getTime());
            } else {
                datePickerDialog.getDatePicker().setMinDate(new SimpleDateFormat("yyyy-MM-dd").parse(end).getTime());
            }
            datePickerDialog.show();
        } catch (Exception e) {
            CommonUtils.showToast(mActivity, mActivity.getString(R.string.membership_prase_date_exception));
        }
    }

    @Override
    public void onViewClick(int position) {
        onClickResetTime(position);
    }

    private void onClickResetTime(int position) {
        // Choosing the preset that is already highlighted does nothing.
        if (tempIndex != position) {
            String date = sortViews.get(position).select();
            mStartTimeStr = date.split(",")[0];
            mEndTimeStr = date.split(",")[1];
            // After a manual pick (-1) no preset is highlighted, so there is nothing to unselect.
            if (tempIndex != -1) {
                sortViews.get(tempIndex).unSelect();
            }
            tempIndex = position;
            mStartTimeTv.setText(mStartTimeStr);
            mEndTimeTv.setText(mEndTimeStr);
            setDiselect();
        }
    }

    /**
     * Calls select() on the preset at tempIndex and unSelect() on every other one; when tempIndex
     * is -1 all of them are unselected.
     */
    public void setDiselect() {
        for (int i = 0; i < sortViews.size(); i++) {
            if (i != tempIndex) {
                sortViews.get(i).unSelect();
            } else {
                sortViews.get(i).select();
            }
        }
    }

    /**
     * Takes the displayed texts as the new picker seeds and unselects all presets.
     */
    public void setNoSelect(){
        tempIndex = -1;
        mStartTimeStr = mStartTimeTv.getText().toString();
        mEndTimeStr = mEndTimeTv.getText().toString();
        setDiselect();
    }

    public String[] getDefaultTime() {
        return new String[]{mStartTimeTv.getText().toString(), mEndTimeTv.getText().toString()};
    }



}

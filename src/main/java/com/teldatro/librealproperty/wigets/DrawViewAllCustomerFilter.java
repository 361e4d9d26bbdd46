/*
 * Filter panel for the all-customer list. The user picks visit and deal date ranges through four
 * date dialogs, types a visit project and an owner, and picks a visit count and a deal count from
 * two radio groups. initialize, called from the constructor, finds the views, registers their
 * clicks through the base class and creates the four dialogs, which dealClickAction later opens,
 * so the dialogs must exist before any click arrives. Radio choices are kept as small integer
 * codes in two fields, while the dates live only in the text views, and commit reads everything
 * back and passes it to the registered callback in one call.
 */
package com.teldatro.librealproperty.wigets;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldatro.librealproperty.R;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.widget.MonthSelectView;
import com.teldatro.widget.dialog.SweetYMDHMDialog;

public class DrawViewAllCustomerFilter extends BaseCustomView {

    private EditText mEtVisitProject;
    private EditText mEtBelongsTo;
    private Button mBtnReset;
    private Button mBtnCommit;
    private RadioGroup mRgVisitTimes;
    private RadioGroup mRgDealQuantity;
    private TextView mTvVisitStartTime;
    private TextView mTvVisitEndTime;
    private TextView mTvDealStartTime;
    private TextView mTvDealEndTime;

    /**
     * -1 means no option chosen yet; the radio listeners below set values from 0 to 5, and the
     * value stays -1 until a button is picked.
     */
    private int mVisitTimes = -1;
    private int mDealQuantity = -1;


    /**
     * initialize depends on getRoot returning the layout named by provideLayoutResourceID, and it
     * runs here after the base constructor has finished.
     */
    public DrawViewAllCustomerFilter(Activity activity) {
        super(activity);
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.draw_view_all_customer_filter;
    }


    /**
     * Stays null until setOnItemClick is called, and while it is null a commit tap does nothing.
     */
    public ICallBack mCallBack;

    public void setOnItemClick(ICallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface ICallBack {


        /**
         * Receives the four date texts as shown, the two typed texts and the two option codes in
         * this fixed order; a count code of -1 means no option was chosen.
         */
        void onItemCommitClick(String visitStartTime, String visitEndTime, String visitProject, String dealStartTime, String dealEndTime, String belongsTo, int visitTimes, int dealQuantity);

    }

    /*
     * 进店时间选择对话框
     * */
    private SweetYMDHMDialog mVisitStartTimeDialog;

    /*
     * 进店时间选择对话框 - 结束时间
     * */
    private SweetYMDHMDialog mVisitEndTimeDialog;

    /*
     * 成交时间选择对话框
     * */
    private SweetYMDHMDialog mDealStartTimeDialog;

    /*
     * 成交时间选择对话框 - 结束时间
     * */
    private SweetYMDHMDialog mDealEndTimeDialog;

    @Override
    protected void initialize() {
        mTvVisitStartTime = getRoot().findViewById(R.id.tv_visit_start_time);
        mTvVisitEndTime = getRoot().findViewById(R.id.tv_visit_end_time);
        mEtVisitProject = getRoot().findViewById(R.id.et_visit_project);
        mRgVisitTimes = getRoot().findViewById(R.id.rg_visit_times);

        mTvDealStartTime = getRoot().findViewById(R.id.tv_deal_start_time);
        mTvDealEndTime = getRoot().findViewById(R.id.tv_deal_end_time);

        mRgDealQuantity = getRoot().findViewById(R.id.rg_deal_quantity);

        mEtBelongsTo = getRoot().findViewById(R.id.et_belongs_to);

        mBtnReset = getRoot().findViewById(R.id.btn_reset);
        mBtnCommit = getRoot().findViewById(R.id.btn_commit);

        // Routes clicks on these six views to dealClickAction through the base class, so the date
        // text views act as buttons that open their dialogs.
        setSomeOnClickListeners(mTvVisitStartTime, mTvVisitEndTime, mTvDealStartTime, mTvDealEndTime, mBtnReset, mBtnCommit);

        // Each dialog is created once here and reused on every click.
        initVisitStartTime();
        initVisitEndTime();

        initDealStartTime();
        initDealEndTime();

        // 进店次数选择
        mRgVisitTimes.setOnCheckedChangeListener((group, checkedId) -> {
            // Codes follow the button order: one visit gives 0, two gives 1, three gives 2, four
            // to five gives 3, six to ten gives 4 and over ten gives 5. An id that matches none of
            // these leaves the previous code in place.
            if (checkedId == R.id.rb_one_times) {
                mVisitTimes = 0;
            } else if (checkedId == R.id.rb_two_times) {
                mVisitTimes = 1;
            } else if (checkedId == R.id.rb_three_times) {
                mVisitTimes = 2;
            } else if (checkedId == R.id.rb_four_to_five_times) {
                mVisitTimes = 3;
            } else if (checkedId == R.id.rb_six_to_ten_times) {
                mVisitTimes = 4;
            } else if (checkedId == R.id.rb_over_ten_times) {
                mVisitTimes = 5;
            }
        });

        // 成交次数选择
        mRgDealQuantity.setOnCheckedChangeListener((group, checkedId) -> {
            // Deal count uses the same coding, so checking the six-to-ten button stores 4.
            if (checkedId == R.id.rb_deal_quantity_one) {
                mDealQuantity = 0;
            } else if (checkedId == R.id.rb_deal_quantity_two) {
                mDealQuantity = 1;
            } else if (checkedId == R.id.rb_deal_quantity_three) {
                mDealQuantity = 2;
            } else if (checkedId == R.id.rb_deal_quantity_four_to_five) {
                mDealQuantity = 3;
            } else if (checkedId == R.id.rb_deal_quantity_six_to_ten) {
                mDealQuantity = 4;
            } else if (checkedId == R.id.rb_deal_quantity_over_ten) {
                mDealQuantity = 5;
            }
        });

    }

    @Override
    protected void dealClickAction(View view) {

        // Views are matched by reference to the fields set in initialize, so only those exact
        // instances select a branch.
        if (view == mTvVisitStartTime) {
            // 进店开始时间
            mVisitStartTimeDialog.show();

        } else if (view == mTvVisitEndTime) {
            // 进店结束时间
            mVisitEndTimeDialog.show();

        } else if (view == mTvDealStartTime) {
            // 成交开始时间
            mDealStartTimeDialog.show();
        } else if (view == mTvDealEndTime) {
            // 成交结束时间
            mDealEndTimeDialog.show();
        } else if (view == mBtnReset) {


        } else if (view == mBtnCommit) {
            // 确定

            if (mCallBack != null) {
                // Texts are read at the moment of commit, so a date that was never picked passes
                // whatever its text view currently shows, and the edit texts pass their current
                // contents, which may be empty.
                mCallBack.onItemCommitClick(mTvVisitStartTime.getText().toString(), mTvVisitEndTime.getText().toString(), mEtVisitProject.getText().toString(),
                        mTvDealStartTime.getText().toString(), mTvDealEndTime.getText().toString(), mEtBelongsTo.getText().toString(), mVisitTimes, mDealQuantity);
            }

        }

    }

    // 进店开始时间 - 对话框
    private void initVisitStartTime() {

        // The confirm callback also receives hour and minute values, but only year, month and day
        // are used.
        mVisitStartTimeDialog = new SweetYMDHMDialog(mActivity, new MonthSelectView.CallBack() {

            @Override
            public void confirm(int selectYear, int selectMonth, int selectDay, int startHour, int startMinute, int endHour, int endMinute) {

                // Parts are joined without zero padding, so month 3 and day 9 appear as "3" and
                // "9" after the year.
                mTvVisitStartTime.setText(selectYear + "-" + selectMonth + "-" + selectDay);
                // The dialog is dismissed on confirm and on cancel, and cancel leaves the text
                // view as it was.
                mVisitStartTimeDialog.dismiss();

            }

            @Override
            public void cancel() {
                mVisitStartTimeDialog.dismiss();
            }

        }, 1);
    }

    // 进店结束时间 - 对话框
    private void initVisitEndTime() {

        mVisitEndTimeDialog = new SweetYMDHMDialog(mActivity, new MonthSelectView.CallBack() {

            @Override
            public void confirm(int selectYear, int selectMonth, int selectDay, int startHour, int startMinute, int endHour, int endMinute) {

                mTvVisitEndTime.setText(selectYear + "-" + selectMonth + "-" + selectDay);
                mVisitEndTimeDialog.dismiss();

            }

            @Override
            public void cancel() {
                mVisitEndTimeDialog.dismiss();
            }

        }, 1);
    }

    // 成交开始时间
    private void initDealStartTime() {

        mDealStartTimeDialog = new SweetYMDHMDialog(mActivity, new MonthSelectView.CallBack() {

            @Override
            public void confirm(int selectYear, int selectMonth, int selectDay, int startHour, int startMinute, int endHour, int endMinute) {

                // Start and end texts are stored independently, so either can be set first and
                // neither is compared with the other.
                mTvDealStartTime.setText(selectYear + "-" + selectMonth + "-" + selectDay);

                mDealStartTimeDialog.dismiss();

            }

            @Override
            public void cancel() {
                mDealStartTimeDialog.dismiss();
            }

        }, 1);
    }

    // 成交结束时间
    private void initDealEndTime() {

        mDealEndTimeDialog = new SweetYMDHMDialog(mActivity, new MonthSelectView.CallBack() {

            @Override
            public void confirm(int selectYear, int selectMonth, int selectDay, int startHour, int startMinute, int endHour, int endMinute) {

                mTvDealEndTime.setText(selectYear + "-" + selectMonth + "-" + selectDay);

                mDealEndTimeDialog.dismiss();

            }

            @Override
            public void cancel() {
                mDealEndTimeDialog.dismiss();
            }

        }, 1);
    }


    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public void onDestory() {

    }

}

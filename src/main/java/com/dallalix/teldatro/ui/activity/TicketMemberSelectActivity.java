/*
 * Filter screen for the customer list. It takes a shop, a date, a type, a gender and an age range,
 * and hands them back as a TicketMemberSelectEvent posted on EventBus. initViews builds the date,
 * type and gender pickers and sets the date to today. It then overlays any earlier filter passed
 * in the intent. Picker callbacks and the store-choice event keep the string fields in step with
 * the labels, while the ages are read straight from the two edit texts. Confirm requires a shop
 * and a date and rejects a minimum age above the maximum; only then does it post and close. Reset
 * clears everything and posts a reset event but stays open.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallalix.teldatro.R;
import com.teldatro.event.choose.ChooseStoreEvent;
import com.teldatro.event.membership.TicketMemberSelectEvent;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.ungroup.MemberShipSearchModel;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.utils.CommonIntentUtils;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.member.dialog.DialogDateSelectDownView;
import com.teldatro.widget.member.dialog.DialogSingleDownView;
import com.teldatro.widget.member.dialog.SingleDialogInterface;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 优惠券领取列表界面--顾客列表--筛选
 */
public class TicketMemberSelectActivity extends ToolbarActivity {

    /**
     * These five fields mirror the labels; blank or null means the filter is unset. Type and
     * gender hold the picked item's id as text.
     */
    private String mType;
    private String mGender;
    private String mDate;
    private String mShopName;
    private String depId;

    @BindView(R.id.ay_ticket_member_select_shop_tv)
    TextView mShopTv;
    @BindView(R.id.ay_ticket_member_select_date_tv)
    TextView mDateTv;
    @BindView(R.id.ay_ticket_member_select_type_tv)
    TextView mTypeTv;
    @BindView(R.id.ay_ticket_member_select_gender_tv)
    TextView mGenderTv;
    @BindView(R.id.ay_ticket_member_select_min_age_tv)
    EditText mMinAgeTv;
    @BindView(R.id.ay_ticket_member_select_max_age_tv)
    EditText mMaxAgeTv;

    /**
     * Filter from the previous visit, read only for prefilling; null when the intent has no such
     * extra.
     */
    private TicketMemberSelectEvent mEvent;

    private DialogDateSelectDownView mDialogDateSelectDownView;
    private DialogSingleDownView mTypeDialog;
    private DialogSingleDownView mGenderDialog;

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ticket_member_select;
    }

    @Override
    protected void addEvents() {

    }

    @Override
    protected void initViews() {
        setTitle(R.string.select);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mEvent = (TicketMemberSelectEvent) bundle.getSerializable("TICKET_MEMBER_SELECT");
            }
        }
        mDialogDateSelectDownView = new DialogDateSelectDownView(mContext, new DialogDateSelectDownView.DialogDateSelectDownViewListener() {
            @Override
            public void selectDate(String date, Integer hour) {
                mDate = date;
                mDateTv.setText(mDate);
            }
        });

        mTypeDialog = new DialogSingleDownView(mContext, new SingleDialogInterface() {
            @Override
            public void selectItem(MemberShipSearchModel item) {
                mTypeTv.setText(item.getName());
                mType = String.valueOf(item.getId());
            }
        });
        mTypeDialog.initData(R.array.member_ship_merge_all);
        // This default is replaced at 333 when the earlier filter carries a type.
        mTypeDialog.setDefaultId(-1);

        mGenderDialog = new DialogSingleDownView(mContext, new SingleDialogInterface() {
            @Override
            public void selectItem(MemberShipSearchModel item) {
               mGenderTv.setText(item.getName());
                mGender = String.valueOf(item.getId());
            }
        });
        mGenderDialog.initData(R.array.member_ship_message_gender);
        mGenderDialog.setDefaultId(-1);

        // Today's date in year-month-day form. Calendar months start at 0, hence the +1. Parts are
        // not zero-padded, so the ninth day of the third month ends as "Y-3-9".
        try {
            //获取系统的日期
            //年
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            //月
            int month = c.get(Calendar.MONTH) + 1;
            //日
            int day = c.get(Calendar.DAY_OF_MONTH);
            mDate = year + "-" + month + "-" + day;
            mDateTv.setText(mDate);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An earlier filter overrides these defaults field by field, and only where its value is
        // non-blank. The shop's depId is copied only together with a non-blank shop name.
        if(mEvent != null){
            if(!StringUtils.isBlank(mEvent.getShopName())){
                mShopName = mEvent.getShopName();
                depId = mEvent.getDepid();
                mShopTv.setText(mShopName);
            }
            if(!StringUtils.isBlank(mEvent.getDate())){
                mDateTv.setText(mEvent.getDate());
                mDate = mEvent.getDate();
            }
            if(!StringUtils.isBlank(mEvent.getType())){
                // parseInt expects the numeric id saved by an earlier confirm. The label and mType
                // are then read back from the dialog's own result, not from the event.
                mTypeDialog.setDefaultId(Integer.parseInt(mEvent.getType()));
                mTypeTv.setText(mTypeDialog.getResult().getName());
                mType = String.valueOf(mTypeDialog.getResult().getId());
            }
            if(!StringUtils.isBlank(mEvent.getGender())){
                mGenderDialog.setDefaultId(Integer.parseInt(mEvent.getGender()));
                mGenderTv.setText(mGenderDialog.getResult().getName());
                mGender = String.valueOf(mGenderDialog.getResult().getId());
            }
            // The ages go only into the edit texts; confirm reads them from there.
            if(!StringUtils.isBlank(mEvent.getMinAge())){
                mMinAgeTv.setText(mEvent.getMinAge());
            }
            if(!StringUtils.isBlank(mEvent.getMaxAge())){
                mMaxAgeTv.setText(mEvent.getMaxAge());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseStoreEvent event) {
        // depId is always replaced with the chosen shop's id, but the label changes only when the
        // shop name is non-blank.
        if (event != null) {
            depId = "" + event.getFavorShop().getId();
            mShopName = event.getFavorShop().getName();
            if(!StringUtils.isBlank(mShopName)){
                mShopTv.setText(mShopName);
            }
        }
    }

    @OnClick({R.id.ay_ticket_member_select_date_tv, R.id.ay_ticket_member_select_type_tv, R.id.ay_ticket_member_select_gender_tv,
    R.id.ay_ticket_member_select_reset_tv, R.id.ay_ticket_member_select_confirm_tv,R.id.ay_ticket_member_select_shop_tv})
    public void onViewClicked(View view) {
        // One handler serves all six clickable views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.ay_ticket_member_select_date_tv:
                if (mDialogDateSelectDownView != null) {
                    mDialogDateSelectDownView.show();
                }
                break;
            case R.id.ay_ticket_member_select_type_tv:
                if (mTypeDialog != null) {
                    mTypeDialog.show();
                }
                break;
            case R.id.ay_ticket_member_select_gender_tv:
                if (mGenderDialog != null) {
                    mGenderDialog.show();
                }
                break;
            case R.id.ay_ticket_member_select_shop_tv:
                // Starts the store chooser with request code 99 and this class's simple name. A
                // chosen store reaches this screen through the ChooseStoreEvent handler above.
                CommonIntentUtils.goToStoreChoose(this, 99,TicketMemberSelectActivity.class.getSimpleName());
                break;
            // Clears every label, edit text and field, then posts an event with only the reset
            // flag set. The screen stays open, and the type and gender pickers keep their last
            // selection internally.
            case R.id.ay_ticket_member_select_reset_tv:
                mShopTv.setText("");
                mTypeTv.setText("");
                mGenderTv.setText("");
                mDateTv.setText("");
                mMinAgeTv.setText("");
                mMaxAgeTv.setText("");
                mShopName = "";
                depId = "";
                mDate = "";
                mType = "";
                mGender = "";
                TicketMemberSelectEvent event = new TicketMemberSelectEvent();
                event.setReset(true);
                EventBus.getDefault().post(event);
                break;
            case R.id.ay_ticket_member_select_confirm_tv:
                // Setters run before later checks, but any break below drops event1 unposted and
                // leaves the screen open.
                TicketMemberSelectEvent event1 = new TicketMemberSelectEvent();
                // A shop is required: without a depId the user gets a toast and nothing is posted.
                if(!StringUtils.isBlank(depId)){
                    event1.setDepid(depId);
                    event1.setShopName(mShopName);
                }else{
                    CommonUtils.showToast(mContext,getString(R.string.str_member_ship_reception_select_shop));
                    break;
                }
                // A date is also required; it is blank only after reset, because initViews sets
                // today's date.
                if(!StringUtils.isBlank(mDate)){
                    event1.setDate(mDate);
                }else{
                    CommonUtils.showToast(mContext,getString(R.string.str_ticket_member_select_time_null));
                    break;
                }
                if(!StringUtils.isBlank(mType)){
                    event1.setType(mType);
                }
                if(!StringUtils.isBlank(mGender)){
                    event1.setGender(mGender);
                }
                if(!StringUtils.isBlank(mMinAgeTv.getText().toString())){
                    event1.setMinAge(mMinAgeTv.getText().toString());
                }
                if(!StringUtils.isBlank(mMaxAgeTv.getText().toString())){
                    event1.setMaxAge(mMaxAgeTv.getText().toString());
                }
                // Applies only when both ages are filled in. For example, min 30 and max 20 shows
                // the age toast and posts nothing, while min 20 and max 30 passes.
                if(!StringUtils.isBlank(mMinAgeTv.getText().toString()) && !StringUtils.isBlank(mMaxAgeTv.getText().toString())
                && Integer.parseInt(mMinAgeTv.getText().toString()) > Integer.parseInt(mMaxAgeTv.getText().toString())){
                    CommonUtils.showToast(mContext,getString(R.string.str_ticket_member_select_age_error));
                    break;
                }
                // The filter is posted before finish, so subscribers get it as this screen closes.
                EventBus.getDefault().post(event1);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }
}

/*
 * Shows one editable custom customer attribute as a row with a required marker, a name and a
 * tappable value, and picks its editor by attribute type: a single-choice dialog for types 2 and
 * 3, a multi-choice dialog for 4, and a date or hour-minute picker for 5 and 6. Tapping the value
 * opens that editor and marks this row as the active one. Each pick is written both into the info
 * object and into the value text. The row registers with the default EventBus in initialize and
 * must have onDestory called to unregister, and bus selection events are applied only to the
 * active row.
 */
package com.teldatro.member.reception.desk.wedgit.custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldatro.member.reception.desk.R;
import com.teldatro.member.reception.desk.event.ReceptionSelectMultiEvent;
import com.teldatro.member.reception.desk.event.ReceptionSelectSingleEvent;
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskCustomMultiDialog;
import com.teldatro.member.reception.desk.wedgit.dialog.ReceptionDeskCustomSingleDialog;
import com.teldatro.model.membership.CustomerCustomInfo;
import com.teldatro.model.membership.CustomerCustomInfoOptionBean;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.DateChangeUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.TimeUtil;
import com.teldatro.widget.MonthSelectView;
import com.teldatro.widget.dialog.SweetYMDHMDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceptionDeskCustomUpdateDialogView extends BaseCustomView implements ReceptionDeskCustom {

    @BindView(2131428563)
    TextView mMustTv;
    @BindView(2131428564)
    TextView mNameTv;
    @BindView(2131428565)
    TextView mValueTv;

    /**
     * The attribute being edited, mutated in place by every editor, so the caller's object sees
     * new values; option check states are copied in only by getData.
     */
    private  CustomerCustomInfo  mInfo;
    //时间
    private SweetYMDHMDialog mDialog;
    private ReceptionDeskCustomMultiDialog mulitDialog;
    private List<CustomerCustomInfoOptionBean> mTempList;
    private ReceptionDeskCustomSingleDialog singleDialog;

    private  Activity  mActivity;
    /**
     * Set only for types 2 and 3, and only the single-selection bus event calls it, so it is
     * reached for type 3 rows alone.
     */
    private  ICallback  callback;
    // The row whose editor was opened last. Selection events are applied only to this row.
    private static ReceptionDeskCustomUpdateDialogView sActiveView;

    /**
     * initialize runs after both fields are assigned because it reads mInfo and mActivity.
     */
    public ReceptionDeskCustomUpdateDialogView(Activity context, CustomerCustomInfo info) {
        super(context);
        this.mInfo=info;
        this.mActivity=context;
        initialize();
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.view_reception_desk_custom_dialog;
    }


    @Override
    protected void initialize() {
        // Registration happens before any dialog can be shown, so no selection event is missed;
        // onDestory undoes it.
        EventBus.getDefault().register(this);
        mNameTv.setText(mInfo.getName());
        // A row counts as required when either flag equals 1; conformityRule uses the same test to
        // decide whether to validate.
        if (mInfo.getIsRequiredBase()==1 || mInfo.getIsRequiredLogin()==1 ){
            mMustTv.setVisibility(View.VISIBLE);
        }
        // The hint is visible only while the value text is empty.
        mValueTv.setHint(mActivity.getString(R.string.stri_reception_desk_custom_dialog_tip,mInfo.getName()));
        mValueTv.setText(mInfo.getValue());
        // Attribute types outside 2 to 6 get no editor, so tapping their value does nothing.
        switch (mInfo.getAttributeType()){
            case 2:
            case 3:
                // Performs the same update as the dialog's item callback, but is driven by the
                // single-selection bus event.
                this.setICallback(value -> {
                    mInfo.setValue(value);
                    mValueTv.setText(value);
                });
                singleDialog= new ReceptionDeskCustomSingleDialog(mActivity,mInfo.getOptions(),itemClick -> {
                    mInfo.setValue(itemClick);
                    mValueTv.setText(itemClick);
                });
                break;
            case 4:
                mulitDialog=new ReceptionDeskCustomMultiDialog(mActivity,mInfo.getOptions(),itemClick -> {
                    mInfo.setValue(itemClick);
                    mValueTv.setText(itemClick);
                });
                break;
            case 5:
                mDialog= new SweetYMDHMDialog(mActivity, new MonthSelectView.CallBack() {
                    @Override
                    public void confirm(int year, int month, int day, int hour, int minute, int second, int millSecond) {
                        // Fields are joined without zero padding, so month 3 and day 5 end in
                        // "-3-5".
                        String value=year+"-"+month+"-"+day;
                        mValueTv.setText(value);
                        mInfo.setValue(value);
                        mDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        mDialog.dismiss();
                    }
                },1);
                // A stored value positions the picker; otherwise the picker keeps its own default.
                if (!StringUtils.isEmpty(mInfo.getValue())) {
                    mDialog.setPointTimeMills(DateChangeUtils.INSTANCE.transForMills(mInfo.getValue()));
                }
                break;
            case 6:
                mDialog=  new SweetYMDHMDialog(mActivity, new MonthSelectView.CallBack() {
                    @Override
                    public void confirm(int year, int month, int day, int hour, int minute, int second, int millSecond) {
                        // No zero padding here either: hour 9 and minute 5 become "9:5".
                        String timeBuider= hour+":"+minute;
                        mValueTv.setText(timeBuider);
                        mInfo.setValue(timeBuider);
                        mDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        mDialog.dismiss();
                    }
                },3);
                // A blank value starts the picker at the current time; otherwise the stored text
                // is parsed with the HH_MM pattern.
                if (StringUtils.isBlank(mInfo.getValue())) {
                    mDialog.setPointTimeMills(System.currentTimeMillis());
                } else {
                    long pointmills= TimeUtil.INSTANCE.getTime(DateChangeUtils.DateStyle.HH_MM.getValue(),mInfo.getValue());
                    mDialog.setPointTimeMills(pointmills);
                }
                break;
        }
    }


    @Override
    public void onDestory() {
        // The isRegistered check lets a repeated call skip unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cleared only when this row is the active one, so destroying another row keeps the
        // current target and the static field stops holding this view.
        if (sActiveView == this) {
            sActiveView = null;
        }
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }

    @Override
    public Bundle conformityRule() {
        Bundle bundle=new Bundle();
        bundle.putString("STATE_NAME", mNameTv.getText().toString());
        bundle.putInt("STATE_CODE",0);
        if ((mInfo.getIsRequiredBase()==1 || mInfo.getIsRequiredLogin()==1)  ){
            switch (mInfo.getAttributeType()){
                case 2:
                case 3:
                    // For types 2 and 3, initialize always builds singleDialog, so it is set here.
                    List<CustomerCustomInfoOptionBean> orderSearchConditions=singleDialog.getData();
                    int index=0;
                    for (CustomerCustomInfoOptionBean bean : orderSearchConditions) {
                        if(bean.getChecked() ){
                            index++;
                        }
                    }
                    if (index==0){
                        bundle.putInt("STATE_CODE",1);
                    }
                    break;
                case 4:
                    List<CustomerCustomInfoOptionBean> tempConditions=mulitDialog.getData();
                    int tempIndex=0;
                    for (CustomerCustomInfoOptionBean bean : tempConditions) {
                        if(bean.getChecked() ){
                            tempIndex++;
                        }
                    }
                    if (tempIndex==0){
                        bundle.putInt("STATE_CODE",1);
                    }
                    break;
            }
        }
        return bundle;
    }

    @Override
    public CustomerCustomInfo getData() {
        switch (mInfo.getAttributeType()){
            case 2:
            case 3:
                mInfo.setOptions(singleDialog.getData());
                break;
            case 4:
                mInfo.setOptions(mulitDialog.getData());
                break;
        }
        return mInfo;
    }

    @OnClick(2131428565)
    public void onViewClicked() {
        // Set before showing, so events produced by this dialog are taken by this row rather than
        // another.
        sActiveView = this;
        switch (mInfo.getAttributeType()){
            case 2:
            case 3:
                if (singleDialog!=null){
                    singleDialog.show();
                }
                break;
            case 4:
                if (mulitDialog!=null){
                    mulitDialog.show();
                }
                break;
            case 5:
            case 6:
                if (mDialog!=null)
                    mDialog.show();
                break;
        }

    }

    /**
     * Receives the name of the chosen option.
     */
    public  interface  ICallback{
        void  onItemClick(String value);
    }

    public   void  setICallback(ICallback  callback){
        this.callback=callback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceptionSelectSingleEvent event) {
        if (event == null) {
            return;
        }
        // Every registered view receives this event. Only the type 3 view opened last forwards it,
        // and type 2 updates through its dialog's item callback instead.
        if (mInfo.getAttributeType()==3 && sActiveView == this){
            callback.onItemClick(event.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceptionSelectMultiEvent event) {
       if (event==null){
           return;
       }
       // Any registered view receives this event, but only the active type 4 row takes the joined
       // name and keeps the event's option list.
       if (mInfo.getAttributeType()==4 && sActiveView == this){
           mInfo.setValue(event.getName());
           mValueTv.setText(event.getName());
           mTempList=event.getOptionBeanList();
       }
    }

}

/*
 * Screen with one switch that turns sale-order reminders on or off through a
 * SaleOrderSettingPresenter. initViews asks the presenter for the stored setting, and tapping the
 * switch sends an open or close request. The presenter reports back through onOpenResult,
 * onCloseResult and getConfigResult, and each of these sets the switch's checked state.
 */
package com.teldatro.lib_sale_order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.icruiseview.ISaleOrderSettingView;
import com.teldatro.lib_sale_order.presenter.SaleOrderSettingPresenter;
import com.teldatro.ui.base.mvp.BaseMvpActivity;

public class SaleOrderSettingActivity  extends BaseMvpActivity<ISaleOrderSettingView,
        SaleOrderSettingPresenter> implements ISaleOrderSettingView {

    @BindView(R.id.sw_voice_btn)
    Switch voiceBtn;

    @Override
    public SaleOrderSettingPresenter createPresenter() {
        return new SaleOrderSettingPresenter();
    }

    @Override
    protected void getIntentData(Bundle savedInstanceState)  {

    }

    @Override
    protected void initViews() {
        setTitle(R.string.slae_order_remind);

        // Passes this activity as the view, so the answer arrives through getConfigResult.
        getPresenter().getRemindConfig(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_slae_order_setting;
    }

    @Override
    protected void dealClickAction(View v) {

    }

    @Override
    protected void addEvents() {
        // voiceBtn stays null until this bind runs. Every result callback below dereferences it.
        ButterKnife.bind(this);
        voiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click arrives after the switch has toggled, so isChecked is the state the
                // user just chose.
                if(voiceBtn.isChecked()){
                    getPresenter().openRemind(SaleOrderSettingActivity.this);
                }else {
                    getPresenter().closeRemind(SaleOrderSettingActivity.this);
                }

            }
        });
    }

    /**
     * The switch is set from the presenter's result, so what it finally shows follows the
     * presenter's answer rather than the tap alone.
     */
    @Override
    public void onCloseResult() {
        voiceBtn.setChecked(false);
    }

    @Override
    public void onOpenResult() {
        voiceBtn.setChecked(true);
    }

    @Override
    public void getConfigResult(int config) {
        // A value of 1 turns the switch on and 0 turns it off. Any other value leaves it as
        // it was.
        if (config >= 0) {
            if (config == 1) {
                voiceBtn.setChecked(true);
            }else if(config==0){
                voiceBtn.setChecked(false);
            }
        }
    }
}

/*
 * Lets the user edit the remark stored for one customer, whose id and current remark arrive in the
 * start bundle under "TICKET_MEMBER_ID" and "TICKET_MEMBER_REMARK". A live counter under the text
 * box shows how many characters the remark holds. The commit menu action sends the id and the text
 * to the presenter. The presenter answers through one of the three update callbacks: success
 * closes the screen, while error or failure leaves it open so the user can retry.
 */
package com.dallalix.teldatro.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.iview.TicketListMemberRemarkView;
import com.dallalix.teldatro.ui.activity.presenter.TicketListMemberRemarkPresenter;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.ui.base.mvp.BaseMvpActivity;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.StringUtils;

/**
 * @desc 优惠券领取列表--顾客--备注
 */
public class TicketListMemberRemarkActivity extends BaseMvpActivity<TicketListMemberRemarkView, TicketListMemberRemarkPresenter> implements TicketListMemberRemarkView {

    /**
     * Id of the customer whose remark is edited; if it is blank, initViews closes the screen.
     */
    private String faceId;
    private String remark;

    @BindView(R.id.ay_ticket_member_remark_content_et)
    EditText mContentEt;
    @BindView(R.id.ay_ticket_member_remark_tips_tv)
    TextView mTipsTv;

    @Override
    public TicketListMemberRemarkPresenter createPresenter() {
        return new TicketListMemberRemarkPresenter();
    }

    @Override
    protected void dealClickAction(View action) {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    protected void getIntentData(Bundle bundle) {
        faceId = bundle.getString("TICKET_MEMBER_ID");
        remark = bundle.getString("TICKET_MEMBER_REMARK");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ticket_member_remark;
    }

    @Override
    protected void addEvents() {
        // Caps the remark at 255 characters; TextView filters apply to typed, pasted and setText
        // input alike, so a longer prefilled remark is cut to 255.
        mContentEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        mContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as 0, so "   " shows 0, while "ab " counts every
                // character and shows 3.
                if(StringUtils.isBlank(s.toString())){
                    mTipsTv.setText(getString(R.string.str_ticket_member_remark_tips,0));
                }else{
                    mTipsTv.setText(getString(R.string.str_ticket_member_remark_tips,s.length()));
                }
            }
        });
        // The watcher is attached before the prefill, so this setText also fires afterTextChanged
        // and the counter starts at the existing remark's length.
        if(!StringUtils.isBlank(remark)){
            mContentEt.setText(remark);
        }
    }

    @Override
    protected void initViews() {
        setTitle(R.string.ticket_list_member_remark);
        // With no customer id there is nothing to update, so the screen shows an error toast and
        // closes.
        if(StringUtils.isBlank(faceId)){
            CommonUtils.showToast(mContext,getString(R.string.membership_current_data_exception));
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_right, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {
            // Blank or whitespace-only text is never sent; the user gets a toast and stays on the
            // screen.
            if(!StringUtils.isBlank(mContentEt.getText().toString())){
                // The waiting dialog stays up until one of the three update callbacks below closes
                // it.
                startDialog(getString(R.string.waiting));
                getPresenter().updateFaceCustomerRemark(this,faceId,mContentEt.getText().toString());
            }else{
                CommonUtils.showToast(mContext,getString(R.string.enter_info_can_not_empty));
            }
        }

        // Super is called for every item, so items other than the commit action keep the base
        // class handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateFaceCustomerRemark() {
        closeDialog();
        CommonUtils.showToast(mContext,getString(R.string.save_success));
        finish();
    }

    @Override
    public void updateFaceCustomerRemarkError() {
        closeDialog();
        CommonUtils.showToast(mContext,getString(R.string.error_please_again));
    }

    @Override
    public void updateFaceCustomerRemarkFail() {
        closeDialog();
        CommonUtils.showToast(mContext,getString(R.string.error_please_again));
    }
}

/*
 * Custom view for one sign-in record: it fills the layout's time, status, address, store and photo
 * from a SignEntity and opens the sign detail screen when the row is tapped. Views are looked up
 * once during construction, so setData can only run after a constructor has finished. The click
 * listener is attached only in setData, so a tap always has an entity to pass on.
 */
package com.teldatro.lib_sign.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatro.lib_sign.R;
import com.teldatro.lib_sign.activity.SignDetailInfoV2Activity;
import com.teldatro.lib_sign.utils.ApplyUtils;
import com.teldatro.model.sign.SignEntity;
import com.teldatro.ui.base.BaseCustomView;
import com.teldatro.utils.DateFormatUtil;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;

public class NoScheduleSignView extends BaseCustomView {

    TextView tvSignTime;
    TextView tvSignStatus;
    TextView tvSignAddress;
    TextView tvSignStore;
    ImageView itemSignDetailInPhoto;
    LinearLayout itemSignDetailItemLayout;
    View viewBlank;
    private SignEntity entity;

    public NoScheduleSignView(Activity activity) {
        super(activity);
        initialize();
    }

    /**
     * Looks up the views before setData, which writes to them.
     */
    public NoScheduleSignView(Activity activity, SignEntity signEntity) {
        super(activity);
        initialize();
        setData(signEntity);
    }


    public void setData(SignEntity signEntity) {
        this.entity = signEntity;
        // Address, store and photo are hidden when their text is blank, while the status
        // visibility follows isShowSignStatus rather than its text.
        itemSignDetailInPhoto.setVisibility(StringUtils.isBlank(signEntity.url) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(signEntity.url)) {
            GlideUtils.createRoundo(mActivity, signEntity.url, 0, itemSignDetailInPhoto);
        }

        tvSignAddress.setVisibility(StringUtils.isBlank(signEntity.address) ? View.GONE : View.VISIBLE);
        tvSignAddress.setText(signEntity.address);

        tvSignStore.setVisibility(StringUtils.isBlank(signEntity.depName) ? View.GONE : View.VISIBLE);
        tvSignStore.setText(signEntity.depName);
        tvSignTime.setText(DateFormatUtil.getTime(signEntity.signTime));
        tvSignStatus.setText(ApplyUtils.getSignType(signEntity.signType, mContext));
        tvSignStatus.setVisibility(signEntity.isShowSignStatus ? View.VISIBLE : View.GONE);
        // Registering the listener here rather than in the constructor means a tap can only happen
        // once an entity has been stored.
        getRoot().setOnClickListener(this);
    }

    /**
     * Takes a View visibility constant, such as View.GONE, for the blank spacer view.
     */
    public void setLineVisibility(int visibility){
        viewBlank.setVisibility(visibility);
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.item_sign_in_cell_v2;
    }

    @Override
    protected void initialize() {
        findView();
    }

    private void findView() {
        tvSignTime = (TextView) getRoot().findViewById(R.id.tv_sign_time);
        tvSignStatus = (TextView) getRoot().findViewById(R.id.tv_sign_status);
        tvSignAddress = (TextView) getRoot().findViewById(R.id.tv_sign_address);
        tvSignStore = (TextView) getRoot().findViewById(R.id.tv_sign_store);
        itemSignDetailInPhoto = (ImageView) getRoot().findViewById(R.id.item_sign_detail_in_photo);
        itemSignDetailItemLayout = (LinearLayout) getRoot().findViewById(R.id.item_sign_detail_item_layout);
        viewBlank = (View) getRoot().findViewById(R.id.view_blank);
    }

    @Override
    protected void dealClickAction(View v) {
        // Only a tap on the root opens the detail screen, and it passes the entity from the latest
        // setData call.
        if(v == getRoot()){
            SignDetailInfoV2Activity.nav2SignDetailInfo(mActivity,entity);
        }
    }

    @Override
    public void onDestory() {

    }

    @Override
    protected Object getThisChildObject() {
        return this;
    }
}

/*
 * Renders the home-list row for tag type 8, showing online, offline and total device counts, and
 * opens a device status screen when one of them is tapped. The host multi-type adapter asks
 * isForViewType which rows belong here and then calls bindCustomView. That method reads the row's
 * DeviceStatistic, fills the counts through setMyDeviceInfo and registers this object as the click
 * listener for all three numbers.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.activity.DeviceStatusDetailActivity;
import com.teldatro.model.ungroup.DeviceStatistic;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class DeviceInfoDelegate extends HomeCommonDelegate implements View.OnClickListener {
    private DeviceStatistic deviceStatistic;
    private Context context;

    public DeviceInfoDelegate(Context context, List<SwipeItemLayout> itemList) {
        super(context);
        this.context = context;
        // Keeps the list handed in by the host adapter in the inherited ItemList field; the host
        // passes this same list object to several delegates.
        ItemList =itemList;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        return item.getTagType() == 8 ? true : false;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, final UserShopTagModel item, final int position) {
        try {
            LinearLayout view = holder.getView(R.id.ll_deviceinfo_root);
            // A model that is not a DeviceStatistic throws here, the catch below swallows the
            // exception, and the row keeps its previous visibility.
            deviceStatistic = (DeviceStatistic) item.getHomeBaseModel();
            if (deviceStatistic != null) {
                view.setVisibility(View.VISIBLE);
                setMyDeviceInfo(deviceStatistic, holder);
            } else {
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    private void setMyDeviceInfo(DeviceStatistic deviceStatistic, ViewHolder holder) {
        holder.setText(R.id.device_tv_running, deviceStatistic.getDeviceOnline() + "");
        // The offline count is derived rather than read: total minus online, so total 10 and
        // online 7 gives "3". The subtraction runs before the string concatenation because both
        // operators share precedence and group left to right.
        holder.setText(R.id.device_tv_offline, deviceStatistic.getDeviceTotal() - deviceStatistic.getDeviceOnline() + "");
        holder.setText(R.id.deviceinfo_tv_all, deviceStatistic.getDeviceTotal() + "");
        holder.setOnClickListener(R.id.device_tv_running, this);
        holder.setOnClickListener(R.id.device_tv_offline, this);
        holder.setOnClickListener(R.id.deviceinfo_tv_all, this);
    }

    @Override
    public void onClick(View v) {
        // The running count passes 1 and both offline and total pass 0 to the same navigation
        // call, so tapping offline or total opens the same view.
        switch (v.getId()) {
            case R.id.device_tv_running:
                DeviceStatusDetailActivity.nav2LoginDetails(context, 1);
                break;
            case R.id.device_tv_offline:
            case R.id.deviceinfo_tv_all:
                DeviceStatusDetailActivity.nav2LoginDetails(context, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.item_deviceinfo_new;
    }
}

/*
 * Shows a vertical list of device status rows, with a city picker opened from the header text.
 * initViews builds the pop-up picker from the cached user's token and fills the list. addEvents
 * makes the header text toggle that picker. Picking a city updates the header text, the stored id
 * and a derived region code. Tapping a row's detail opens DeviceDetailActivity. addEvents
 * tolerates a missing picker, since initViews leaves it null when there is no cached user.
 */
package com.dallalix.teldatro.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.listener.OnDetialClickListener;
import com.dallalix.teldatro.ui.activity.DeviceDetailActivity;
import com.dallalix.teldatro.ui.adapter.OffLineDeviceAdapter;
import com.dallalix.teldatro.widgets.CityInfoPopWindow;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.ungroup.City;
import com.teldatro.model.ungroup.DeviceStatus;
import com.teldatro.model.ungroup.User;
import com.teldatro.ui.base.BaseFragment;
import com.teldatro.widget.DrawableText;
import com.teldatro.widget.LiveListDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentOfflineDevice extends BaseFragment implements OnDetialClickListener {

    @BindView(R.id.stupid_header_layout_left_dt)
    DrawableText drawableText;
    @BindView(R.id.offlinedevice_list)
    RecyclerView recyclerViewDevice;
    /**
     * Stays null when initViews finds no cached user, and the header click then does nothing.
     */
    private CityInfoPopWindow cityInfoPopWindow = null;
    private View view;
    /**
     * Holds -1 until a city is chosen. It is passed to refreshShow each time the picker opens.
     */
    private int mZipCode = -1;
    private String zipCodeString;
    private OffLineDeviceAdapter offLineDeviceAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so later calls return the same instance instead of
        // inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_offlinedevice, container, false);

        }
        // A View can have only one parent, so the reused view is detached from its previous
        // container before being returned to be attached again.
        ViewGroup p = (ViewGroup) view.getParent();
        if (p != null) {
            p.removeView(view);
        }
        return view;
    }

    @Override
    protected void onRealResume() {

    }

    @Override
    protected void onRealPause() {

    }

    @Override
    protected void addEvents() {
        drawableText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No picker exists when initViews ran without a cached user.
                if (cityInfoPopWindow == null) {
                    return;
                }
                if (cityInfoPopWindow.isShowing()) {
                    cityInfoPopWindow.dismiss();
                } else {
                    // The arrow shows its pressed image while the picker is open, and onDismiss
                    // below restores the plain arrow.
                    drawableText.setDrawableResource(R.drawable.arrow_down_pressed);
                    cityInfoPopWindow.refreshShow(drawableText, getCachedUser().token, mZipCode);
                }
            }
        });
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
    }

    @Override
    protected void initViews() {
        drawableText.setText(getString(R.string.national));
        final User user = getCachedUser();

        // Without a cached user nothing else is set up: no picker, no layout manager and no list
        // adapter.
        if (user == null) return;
        cityInfoPopWindow = new CityInfoPopWindow(getActivity(), user.token, new CityInfoPopWindow.IPopWindowActionListener() {
            @Override
            public void onGetInfoItem(City city) {
                drawableText.setText(city.getText());
                mZipCode = city.getId();
                // The region code is derived from the city id. For example, 110000 becomes "11"
                // (see getLocationCode).
                zipCodeString = getLocationCode(mZipCode);

            }

            @Override
            public void onDismiss() {
                drawableText.setDrawableResource(R.drawable.arrow_down);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        LiveListDividerItemDecoration decoration = new LiveListDividerItemDecoration(mContext, 0, 0);
        recyclerViewDevice.setLayoutManager(manager);
        recyclerViewDevice.addItemDecoration(decoration);
        // The adapter gets this fragment as its detail-click listener, which is how onDetialClick
        // is reached.
        offLineDeviceAdapter = new OffLineDeviceAdapter(mContext, R.layout.item_offlinedevice, getTestdata(), this);
        recyclerViewDevice.setAdapter(offLineDeviceAdapter);

    }

    /**
     * Strips up to two trailing "00" pairs from the decimal form of i. For example, 110100 gives
     * "1101", 110000 gives "11", 100 gives "1", and -1 stays "-1".
     */
    private String getLocationCode(int i) {
        String region = String.valueOf(i);
        if (region.endsWith("00")) {
            region = region.substring(0, region.length() - 2);
        }
        if (region.endsWith("00")) {
            region = region.substring(0, region.length() - 2);
        }
        return region;
    }

    @Override
    protected void handlerMessage(Message msg) {

    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 内部测试数据
     */
    private List<DeviceStatus> getTestdata() {
        // Twenty default-constructed DeviceStatus objects make up the list.
        List<DeviceStatus> slist = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            slist.add(new DeviceStatus());
        }
        return slist;
    }

    @Override
    public void onDetialClick(int position) {
        // The position is not used, so every row opens the same DeviceDetailActivity.
        readyGo(DeviceDetailActivity.class);
    }
}

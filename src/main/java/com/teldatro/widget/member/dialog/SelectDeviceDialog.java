/*
 * Drop-down dialog that lets the user pick either a zone or a single device, switching between the
 * two lists with a radio group. Changing the radio selection asks the SelectDeviceListener to load
 * the matching list, which is then passed in through updateDeviceList. Tapping an entry stores
 * either its stagId or its MAC, reports the choice through result, and dismisses the dialog.
 * getDeviceType and getDeviceId read back the current mode and stored selection. resetState and
 * recoveryState return the dialog to zone mode or to a saved choice.
 */
package com.teldatro.widget.member.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.constants.member.MemberHistoryType;
import com.teldatro.lib_common.R;
import com.teldatro.lib_common.R2;
import com.teldatro.model.ungroup.MemberShipSelectData;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.callback.SingleItem;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 下拉选择客流统计区域或设备
 */

public class SelectDeviceDialog extends SelectDownDialog {

    @BindView(R2.id.pop_member_ship_select_rg)
    RadioGroup mSelectRg;

    @BindView(R2.id.pop_member_ship_info_rv)
    RecyclerView mShipInfoRv;

    @BindView(R2.id.pop_member_ship_zone_rb)
    RadioButton mZoneRb;

    @BindView(R2.id.pop_member_ship_device_rb)
    RadioButton mDeviceRb;

    /**
     * Adapter for the single-selection list; its item click handler is the place that writes
     * stagId and deviceMac.
     */
    private KingRecyclerViewAdapter<MemberShipSelectData> mTwoAdapter;
    //列表选中项存储
    private Integer stagId = null;
    private String deviceMac = null;

    private SelectDeviceListener mLisener;

    public SelectDeviceDialog(Context context, SelectDeviceListener lisener) {
        super(context);
        // Fills the annotated view fields; initAdapter and the radio listener below dereference
        // mShipInfoRv and mSelectRg, so this call has to come before them.
        ButterKnife.bind(this);
        mLisener = lisener;

        initAdapter();

        // RadioGroup fires this only when the checked button actually changes, so re-checking the
        // button already selected requests no new list.
        mSelectRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.pop_member_ship_zone_rb) {
                    if (lisener != null) {
                        lisener.loadShopFlowTags();
                    }

                } else if (checkedId == R.id.pop_member_ship_device_rb) {
                    if (lisener != null) {
                        lisener.loadDeviceList();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_member_ship_reception_new;
    }

    private void initAdapter() {
        mTwoAdapter = new KingRecyclerViewAdapter<MemberShipSelectData>(mContext, R.layout.pop_member_ship_item_new, new SingleItem<MemberShipSelectData>() {
            @Override
            public void bindData(BaseRecyclerViewHolder holder, MemberShipSelectData item, int position) {
                // The CheckBox mirrors the item's check flag on every bind, so the flags in the
                // data, not the view's own state, decide which row shows as selected after a
                // refresh.
                CheckBox cb = (CheckBox) holder.getView(R.id.pop_member_ship_item_txt_cb);
                cb.setChecked(item.isCheck());
                cb.setText(item.getName());
                holder.setListener(R.id.pop_member_ship_item_txt_cb);
            }
        }) {
            @Override
            protected void onItemClick(MemberShipSelectData data, View view, BaseRecyclerViewHolder holder) {
                // Clearing every flag before setting the clicked one leaves only the clicked entry
                // checked, giving radio-style single selection.
                for (MemberShipSelectData item : getData()) {
                    item.setCheck(false);
                }
                data.setCheck(true);

                // 类型 2 为区域，1 为设备
                switch (data.getType()) {
                    case 2:
                        stagId = data.getStagId();
                        deviceMac = null;
                        break;
                    case 1:
                        stagId = null;
                        deviceMac = data.getMac();
                        break;
                    default:
                        stagId = null;
                        deviceMac = null;
                        break;
                }
                // The choice is reported before the dialog closes, so the listener sees the new
                // selection while the dialog still exists.
                if (mLisener != null) {
                    mLisener.result(stagId, deviceMac, data.getName());
                }

                dismiss();
                // Redraws the rows so the cleared and newly set check flags show the next time the
                // list is visible.
                notifyDataSetChanged();
            }
        };
        mShipInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        mShipInfoRv.setAdapter(mTwoAdapter);
    }

    /**
     * A null list is ignored, leaving the current entries in place.
     */
    public void updateDeviceList(List<MemberShipSelectData> values) {
        if (values != null) {
            mTwoAdapter.updata(values);
        }
    }

    /**
     * check() fires the group listener only when zone was not already selected, so the direct
     * loadShopFlowTags call makes sure the zone list is requested in either case.
     */
    public void resetState() {
        if (mTwoAdapter != null)
            mTwoAdapter.updata(null);
        mSelectRg.check(R.id.pop_member_ship_zone_rb);
        if (mLisener != null)
            mLisener.loadShopFlowTags();
    }

    /**
     * Any state other than zone checked, including no button checked, counts as device.
     */
    public int getDeviceType() {
        if (mSelectRg.getCheckedRadioButtonId() == R.id.pop_member_ship_zone_rb) {
            return MemberHistoryType.DeviceType.TYPE_ZONE;
        } else {
            return MemberHistoryType.DeviceType.TYPE_DEVICE;
        }
    }

    /**
     * In zone mode String.valueOf turns a null stagId into the text "null" rather than returning
     * null; in device mode a null deviceMac is returned as is.
     */
    public String getDeviceId() {
        if (mSelectRg.getCheckedRadioButtonId() == R.id.pop_member_ship_zone_rb) {
            return String.valueOf(stagId);
        } else {
            return deviceMac;
        }
    }

    /**
     * The radio switch and load request happen before deviceId is parsed. A null or non-numeric id
     * in zone mode throws NumberFormatException, and the empty catch swallows it: the radio stays
     * switched, the stored selection is unchanged and result is not called. Example: TYPE_ZONE
     * with "7" gives stagId 7, deviceMac null and result(7, null, name).
     */
    public void recoveryState(Integer errorType, String deviceId, String name) {
        try {
            if (MemberHistoryType.DeviceType.TYPE_ZONE == errorType) {
                mZoneRb.setChecked(true);
                if (mLisener != null) {
                    mLisener.loadShopFlowTags();
                }
                stagId = Integer.valueOf(deviceId);
                deviceMac = null;
            } else {
                mDeviceRb.setChecked(true);

                if (mLisener != null) {
                    mLisener.loadDeviceList();
                }
                deviceMac = deviceId;
                stagId = null;
            }
            if (mLisener != null) {
                mLisener.result(stagId, deviceMac, name);
            }

        } catch (Exception e) {
        }
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The dialog calls the two load methods on a switch to zone or device mode, and on reset or
     * recovery. It calls result after a tap or a restore, with stagId, deviceMac or neither set.
     */
    public interface SelectDeviceListener {
        void loadShopFlowTags();

        void loadDeviceList();

        void result(Integer stagId, String deviceMac, String name);
    }
}

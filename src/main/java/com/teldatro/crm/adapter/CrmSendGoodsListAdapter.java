/*
 * Shows a list of ship-to addresses in a RecyclerView, one row per bean in the base adapter's
 * mList, with receiver, joined address, contact and a status label. Every tap goes to the
 * CrmSendGoodsListCallback given at construction: the row itself, the delete icon, and the edit
 * icon. The edit icon first opens a small popup, whose two choices come back through PopCallback
 * and then go on to the same outer callback. The status string decides the label style and whether
 * the edit and delete icons can be tapped.
 */
package com.teldatro.crm.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.crm.R;
import com.teldatro.model.crm.CrmSendGoodsAddressBean;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.utils.StringUtils;

public class CrmSendGoodsListAdapter extends BaseRecyclerViewAdapter<CrmSendGoodsAddressBean> {

    /**
     * May be null; each click handler checks it, so with a null callback taps do nothing.
     */
    private CrmSendGoodsListCallback crmSendGoodsListCallback;

    public CrmSendGoodsListAdapter(Activity context, CrmSendGoodsListCallback crmSendGoodsListCallback) {
        super(context);
        this.crmSendGoodsListCallback = crmSendGoodsListCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout_ attributes on the item's root in the XML are not
        // applied.
        View view = View.inflate(mActivity, R.layout.item_crm_send_goods_address, null);
        return new CrmSendGoodsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base adapter's binding runs before this row's content is set.
        super.onBindViewHolder(holder, position);
        CrmSendGoodsListViewHolder holder1 = (CrmSendGoodsListViewHolder) holder;
        // The cast holds because onCreateViewHolder creates only this holder type.
        onBindContent(holder1, mList.get(position), position);

    }

    private void onBindContent(final CrmSendGoodsListViewHolder holder, final CrmSendGoodsAddressBean addressBean, final int position) {

        holder.name.setText(addressBean.getReceiver());
        // Province, city and street are joined with no separator, e.g. parts A, B and C show as
        // ABC.
        holder.address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getReceive_address());
        holder.phone.setText(addressBean.getReceive_contact());

        holder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (crmSendGoodsListCallback != null) {
                    crmSendGoodsListCallback.onItemClick(addressBean);
                }
            }
        });

        // Each tap builds a fresh popup and drops it under the edit icon; its address and goods
        // choices reach onModifyAddress and onModifyGoods with this row's bean.
        holder.modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CrmGoodsModifyPopWindow popWindow = new CrmGoodsModifyPopWindow(mActivity, new PopCallback() {
                    @Override
                    public void onClickModifyAddress() {//修改地址
                        if (crmSendGoodsListCallback != null) {
                            crmSendGoodsListCallback.onModifyAddress(addressBean);
                        }
                    }

                    @Override
                    public void onClickModifyGoods() {//修改货品
                        if (crmSendGoodsListCallback != null) {
                            crmSendGoodsListCallback.onModifyGoods(addressBean);
                        }
                    }
                });

                popWindow.showAsDropDown(holder.modify);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (crmSendGoodsListCallback != null){
                   crmSendGoodsListCallback.onDelete(addressBean);
               }
            }
        });

        // Reset first because holders are reused across rows; a blank status leaves the label
        // empty.
        holder.status.setText("");

        if (!StringUtils.isBlank(addressBean.getStatus())){
            // Status 1 is not yet shipped: orange label, and both delete and edit stay usable.
            if ("1".equals(addressBean.getStatus())) {//未发货
                holder.status.setText(mActivity.getString(R.string.crm_contract_modify_not_deliver));
                holder.status.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_rect_orange));
                holder.status.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color));
                //可以删除
                holder.delete.setImageResource(R.drawable.crm_delete);
                holder.delete.setClickable(true);
                //可以修改
                holder.modify.setImageResource(R.drawable.crm_bj_normal);
                holder.modify.setClickable(true);
            }

            // Status 2 is shipping: orange label, grey icons, and neither icon can be tapped.
            if ("2".equals(addressBean.getStatus())) {//发货中
                holder.status.setText(mActivity.getString(R.string.crm_contract_modify_delivering));
                holder.status.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_rect_orange));
                holder.status.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color));
                //不可删除
                holder.delete.setImageResource(R.drawable.crm_delete_hui);
                // This must run after the click listeners set above, because setting a listener
                // makes a view clickable again.
                holder.delete.setClickable(false);
                //不可修改
                holder.modify.setImageResource(R.drawable.crm_bj_disabled);
                holder.modify.setClickable(false);
            }

            // Status 3 is shipped: green label and, as with status 2, both icons are disabled.
            if ("3".equals(addressBean.getStatus())) {//已发货
                holder.status.setText(mActivity.getString(R.string.crm_contract_modify_has_deliver));
                holder.status.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_rect_green));
                holder.status.setTextColor(mActivity.getResources().getColor(R.color.green_6DC753));
                //不可删除
                holder.delete.setImageResource(R.drawable.crm_delete_hui);
                holder.delete.setClickable(false);
                //不可修改
                holder.modify.setImageResource(R.drawable.crm_bj_disabled);
                holder.modify.setClickable(false);
            }

        }

    }

    /**
     * Wraps its content and closes on an outside tap; the transparent background drawable is what
     * lets outside touches dismiss it.
     */
    public class CrmGoodsModifyPopWindow extends PopupWindow {
        private View contentView;

        public CrmGoodsModifyPopWindow(final Context context, final PopCallback callback) {
            super(context);
            //设置弹出窗体的View
            contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_crm_goods_modify, null,
                    false);
            //设置弹出窗体的高
            this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            //设置弹出窗体的宽
            this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            //设置弹出窗体可点击
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            //设置弹出窗体动画效果
            this.setAnimationStyle(R.style.AnimDown);
            //实例化一个透明的ColorDrawable
            ColorDrawable dw = new ColorDrawable(0x00000000);
            //设置弹出窗体的背景
            this.setBackgroundDrawable(dw);
            this.setContentView(contentView);

            TextView modifyAddress = (TextView) contentView.findViewById(R.id.tv_crm_modify_address);
            TextView modifyGoods = (TextView) contentView.findViewById(R.id.tv_crm_modify_goods);
            modifyAddress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The popup closes only when a callback is present; with a null callback a tap
                    // leaves it open.
                    if (callback != null) {
                        callback.onClickModifyAddress();
                        dismiss();
                    }
                }
            });
            modifyGoods.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClickModifyGoods();
                        dismiss();
                    }
                }
            });
        }

    }

    /**
     * Bridges the popup's two choices back to the adapter, which maps them onto the outer
     * callback.
     */
    public interface PopCallback {
        void onClickModifyAddress();

        void onClickModifyGoods();
    }


    /**
     * Looks up the row's views once, so binding only has to set their content.
     */
    public class CrmSendGoodsListViewHolder extends RecyclerView.ViewHolder {
        public TextView name, address, phone, status;
        public ImageView modify, delete;
        public LinearLayout rootLl;

        public CrmSendGoodsListViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_crm_send_name);
            address = (TextView) itemView.findViewById(R.id.tv_crm_send_address);
            phone = (TextView) itemView.findViewById(R.id.tv_crm_send_phone);
            modify = (ImageView) itemView.findViewById(R.id.iv_crm_send_modify);
            delete = (ImageView) itemView.findViewById(R.id.iv_crm_send_delete);
            status = (TextView) itemView.findViewById(R.id.tv_crm_send_status);
            rootLl = ((LinearLayout) itemView.findViewById(R.id.ll_crm_root));

        }
    }

    /**
     * Implemented by the host; every method receives the bean of the row that was tapped.
     */
    public interface CrmSendGoodsListCallback {
        void onItemClick(CrmSendGoodsAddressBean addressBean);

        void onModifyAddress(CrmSendGoodsAddressBean addressBean);

        void onModifyGoods(CrmSendGoodsAddressBean addressBean);

        void onDelete(CrmSendGoodsAddressBean addressBean);
    }
}

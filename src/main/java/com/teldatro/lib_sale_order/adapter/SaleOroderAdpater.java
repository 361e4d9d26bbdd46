/*
 * Binds each sale order to a card in a RecyclerView: onBind fills the header, totals and buyer
 * fields, then initMarkView, initDelivery and addEvents adjust the card by order status and order
 * type. Statuses 6, 7 and 8 show a fixed status label. Other statuses get a SpinnerViewPop whose
 * options come from ParseArrayUtil and whose picks go to SaleOerderListener.onStatusClick, after a
 * confirmation dialog when the pick is 8. Taps on the remark label, the phone icon and the whole
 * card go to the same listener, and touches on the nested goods list are redirected to the card.
 * The spinner option list and the close dialog are held in adapter fields shared by all rows.
 */
package com.teldatro.lib_sale_order.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_sale_order.listener.OnSpinnerClickListener;
import com.teldatro.lib_sale_order.listener.OnSpinnerItemClickListener;
import com.teldatro.lib_sale_order.utils.ParseArrayUtil;
import com.teldatro.lib_sale_order.utils.SaleOrderUtil;
import com.teldatro.lib_sale_order.widget.SpinnerViewPop;
import com.teldatro.model.saleorder.SaleOderListBean;
import com.teldatro.model.saleorder.SpinnearBean;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.utils.ReportErrorUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.dialog.BottomDeleteDialog;

import java.util.ArrayList;

public class SaleOroderAdpater extends BaseRecyclerViewAdapter<SaleOderListBean> {
    /**
     * Reassigned on every bind, so it only refers to the goods adapter of the most recently bound
     * row; each card keeps its own instance through setAdapter.
     */
    private OrderItemAdapter orderItemAdapter;
    private SaleOerderListener mListener;
    /**
     * Shared by all rows and overwritten by every addSpinner call, so at any moment it holds the
     * options of the last bound row, not necessarily the row being tapped.
     */
    private ArrayList<SpinnearBean> mSpinner1List;
    /**
     * Holds the latest close-order dialog; its confirm callback dismisses whatever dialog this
     * field holds at that moment.
     */
    private BottomDeleteDialog bottomDeleteDialog;

    public SaleOroderAdpater(Activity activity, SaleOerderListener listener) {
        super(activity);
        this.mListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_order, parent, false);
        return new SaleOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SaleOrderViewHolder holder1 = (SaleOrderViewHolder) holder;
        onBind(holder1, position);
    }

    public void onBind(SaleOrderViewHolder holder, int position) {
        SaleOderListBean bean = mList.get(position);
        // A fresh goods adapter and layout manager are created on every bind, so a recycled card
        // never shows the previous order's goods.
        orderItemAdapter = new OrderItemAdapter(mActivity, bean.getGoodsList());
        holder.mRvSaleOrder.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        holder.mRvSaleOrder.setAdapter(orderItemAdapter);
        holder.mTvOrderNumber.setText(bean.getOrderSn());
        holder.mTvOrderOwnerName.setText(bean.getOrdererName());
        // The quantity is turned into a string and passed as the argument of the
        // sale_order_total_num format resource.
        holder.mTvTotalNum.setText(mActivity.getString(R.string.sale_order_total_num, String.valueOf(bean.getTotalQuantity())));
        // The price is shown exactly as the bean returns it, prefixed with the yuan sign, with no
        // rounding or formatting.
        holder.mTvTotalPrice.setText("￥" + bean.getTotalPrice());
        holder.mTvOwnerName.setText(bean.getUserName());
        holder.mTvOwnerPhone.setText(bean.getUserPhone());
        //判断是否有备注
        initMarkView(holder, bean);
        //初始化spinner
        initDelivery(bean, holder);
        //基本事件处理
        addEvents(holder, bean);

        //商品列表的触摸事件交给整个条目处理
        holder.mRvSaleOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches on the goods list are handed to the card's own onTouchEvent, so a tap
                // inside the list fires the card click and thus onItemClick; the returned value
                // decides whether the inner list also handles the event.
                return ((SaleOrderViewHolder) holder).itemView.onTouchEvent(event);
            }
        });
    }

    private void addEvents(SaleOrderViewHolder holder, SaleOderListBean bean) {
        holder.mLlSelectStatus.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        holder.mTvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses 7 and 8 make the label act as delete and call onDeleteClick, which
                // carries no order; any other status calls onRemarkClick with the bean.
                if (bean.getOrderStatus() == 8
                        || bean.getOrderStatus() == 7
                ) {
                    mListener.onDeleteClick();
                } else {
                    mListener.onRemarkClick(bean);
                }
            }
        });


        holder.mImgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the phone text currently displayed on the card, which onBind set from
                // getUserPhone.
                mListener.onPhoneClick((String) holder.mTvOwnerPhone.getText());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(bean);
            }
        });

    }

    /**
     * Maps the three final statuses to their label string: 7 not useful, 8 closed, 6 arrived. Any
     * other value yields 0, which initDelivery never passes because it only calls this for 6, 7
     * and 8.
     */
    private int getOrderStatus(int orderStatus) {
        switch (orderStatus) {
            case 7:
                return R.string.sale_order_not_useful;
            case 8:
                return R.string.sale_order_close_orders;
            case 6:
                return R.string.sale_order_arrived;
            default:
                return 0;
        }
    }

    //初始化备注
    private void initMarkView(SaleOrderViewHolder holder, SaleOderListBean bean) {
        // For 7 and 8 the label is hidden but still recoloured grey and given the delete text; 6
        // hides both label and content; every other status shows the orange remarks label.
        if (bean.getOrderStatus() == 8
                || bean.getOrderStatus() == 7) {
            holder.mTvRemark.setVisibility(View.GONE);
            holder.mTvRemarkContent.setVisibility(View.VISIBLE);
            holder.mTvRemark.setTextColor(mActivity.getResources().getColor(R.color.black_30));
            holder.mTvRemark.setText(mActivity.getString(R.string.sale_order_delete_order));
        } else if (bean.getOrderStatus() == 6) {
            holder.mTvRemark.setVisibility(View.GONE);
            holder.mTvRemarkContent.setVisibility(View.GONE);
        } else {
            holder.mTvRemark.setVisibility(View.VISIBLE);
            holder.mTvRemark.setTextColor(mActivity.getResources().getColor(R.color.color_FFFF5300));
            holder.mTvRemark.setText(mActivity.getString(R.string.sale_order_remarks));
        }

        // This check runs last and overrides the content visibility chosen above, so a non-blank
        // mark is shown for every status, including 6, and a blank mark always hides it.
        if (StringUtils.isBlank(bean.getMark())) {
            holder.mTvRemarkContent.setVisibility(View.GONE);
        } else {
            holder.mTvRemarkContent.setVisibility(View.VISIBLE);
            holder.mTvRemarkContent.setText(bean.getMark());
        }
    }

    //初始化spinner
    private void initDelivery(SaleOderListBean bean, SaleOrderViewHolder holder) {

        // Statuses 6, 7 and 8 are final: the spinner is hidden, the select row is disabled and
        // getOrderStatus supplies the fixed label text.
        if (bean.getOrderStatus() == 6
                || bean.getOrderStatus() == 7
                || bean.getOrderStatus() == 8) {
            holder.mLlDeliveryContent.setVisibility(View.GONE);
            holder.mTvSaleStatus.setVisibility(View.VISIBLE);
            holder.mTvSaleStatus.setText(mActivity.getString(getOrderStatus(bean.getOrderStatus())));
            holder.mImgSelect.setVisibility(View.GONE);
            holder.mImgSelect.setVisibility(View.GONE);
            holder.mLlSelectStatus.setEnabled(false);
        } else {
            holder.mLlDeliveryContent.setVisibility(View.VISIBLE);
            holder.mTvSaleStatus.setVisibility(View.GONE);
            holder.mImgSelect.setVisibility(View.VISIBLE);
            // Builds the spinner options and preselects the current status before the row is
            // enabled.
            addSpinner(holder, bean);
            holder.mLlSelectStatus.setEnabled(true);
            holder.mImgSelect.setVisibility(View.VISIBLE);
            // Order type 1 hides the address and shows the pickup icon; type 0 shows both address
            // lines and takes the icon from the delivery type; any other type leaves these views
            // as a recycled card last set them.
            if (bean.getOrderType() == 1) {
                holder.mTvAddress.setVisibility(View.GONE);
                holder.mTvDetailedAddress.setVisibility(View.GONE);
                holder.mImgAddressStatus.setImageResource(R.drawable.label_pick);
            } else if (bean.getOrderType() == 0) {
                holder.mTvAddress.setVisibility(View.VISIBLE);
                holder.mTvDetailedAddress.setVisibility(View.VISIBLE);
                holder.mTvAddress.setText(bean.getAddressTitle());
                holder.mTvDetailedAddress.setText(bean.getUserAddress());
                holder.mImgAddressStatus.setImageResource(SaleOrderUtil.imgResource(bean.getDeliveryType()));
            }
        }
    }


    //添加spinner
    public void addSpinner(SaleOrderViewHolder holder, SaleOderListBean bean) {
        holder.mImgSelect.setHandedPopup(true);
        mSpinner1List = new ArrayList<SpinnearBean>();
        // The ArrayList created just above is replaced here. Options depend on both pay type and
        // order type, and a null or empty result leaves the spinner's data and selection
        // untouched.
        mSpinner1List = ParseArrayUtil.getSpinner1List(mActivity, bean.getPayType(), bean.getOrderType());
        if (mSpinner1List != null && mSpinner1List.size() > 0) {
            holder.mImgSelect.setData(mSpinner1List);
            for (int i = 0; i < mSpinner1List.size(); i++) {
                // Each option's paraValue is tested with contains, a substring match, and the loop
                // never stops early, so the last matching option becomes the selection. For status
                // 1, options with values 1 and 12 would both match and the later one wins.
                if (mSpinner1List.get(i).getParaValue().contains(String.valueOf(bean.getOrderStatus()))) {
                    holder.mImgSelect.setSelectedIndexAndText(i);
                }
            }
        }
        //编写监听器
        holder.mImgSelect.setOnSpinnerClickListener(new OnSpinnerClickListener() {
            @Override
            public void OnFinished() {
                // Tapping the spinner opens its option popup.
                holder.mImgSelect.PopupListDialog();
            }
        });
        holder.mImgSelect.setOnSpinnerItemClickListener(new OnSpinnerItemClickListener() {
            @Override
            public void OnFinished(int position) {
                try {
                    // The list is rebuilt from this row's bean because the shared field may hold
                    // another row's options by the time the user picks.
                    mSpinner1List = ParseArrayUtil.getSpinner1List(mActivity, bean.getPayType(), bean.getOrderType());
                    // Parsing expects paraValue to be a plain integer; a non-numeric value or an
                    // out-of-range position throws and lands in the catch below.
                    int status = Integer.parseInt(mSpinner1List.get(position).getParaValue());
                    // Choosing 8 closes the order, so it waits for confirmation in a bottom
                    // dialog. Only the confirm button reports the status, and the spinner
                    // selection is not moved on this path.
                    if (status == 8) {
                        bottomDeleteDialog = new BottomDeleteDialog(mActivity, new BottomDeleteDialog.OnDialogClickListener() {
                            @Override
                            public void onDeleteClick() {
                                mListener.onStatusClick(bean.getId(), status);
                                bottomDeleteDialog.dismissDialog();
                            }
                        });
                        bottomDeleteDialog.setTitle("您确定要关闭该交易吗");
                        bottomDeleteDialog.setConfirmText("关闭交易");
                        bottomDeleteDialog.setCancelText("取消");
                        bottomDeleteDialog.showDialog();
                    } else {
                        // Any other status is reported at once, and then the spinner text moves to
                        // the picked option.
                        mListener.onStatusClick(bean.getId(), Integer.valueOf(mSpinner1List.get(position).getParaValue()));
                        holder.mImgSelect.setSelectedIndexAndText(position);
                    }
                } catch (Exception e) {
                    // The exception is reported and swallowed; if it occurs before the callback,
                    // no status is sent and the spinner stays as it was.
                    ReportErrorUtils.postCatchedException(e);
                }
            }
        });
    }

    /**
     * Caches the card's views once per inflated layout, so binding does not search the view tree
     * again.
     */
    private class SaleOrderViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvOrderNumber;
        private LinearLayout mLlSelectStatus;
        private TextView mTvSaleStatus;
        private SpinnerViewPop mImgSelect;
        private TextView mTvOrderOwnerName;
        private RecyclerView mRvSaleOrder;
        private TextView mTvTotalNum;
        private TextView mTvTotalPrice;
        private TextView mTvRemark;
        private TextView mTvRemarkContent;
        private ImageView mImgAddressStatus;
        private TextView mTvAddress;
        private TextView mTvDetailedAddress;
        private TextView mTvOwnerName;
        private TextView mTvOwnerPhone;
        private ImageView mImgPhone;
        private LinearLayout mLlDeliveryContent;

        public SaleOrderViewHolder(@NonNull View view) {
            super(view);
            this.mTvOrderNumber = view.findViewById(R.id.tv_order_number);
            this.mLlSelectStatus = view.findViewById(R.id.ll_select_status);
            this.mTvSaleStatus = view.findViewById(R.id.tv_sale_status);
            this.mImgSelect = view.findViewById(R.id.img_select);
            this.mTvOrderOwnerName = view.findViewById(R.id.tv_order_owner_name);
            this.mRvSaleOrder = view.findViewById(R.id.rv_sale_order);
            this.mTvTotalNum = view.findViewById(R.id.tv_total_num);
            this.mTvTotalPrice = view.findViewById(R.id.tv_total_price);
            this.mTvRemark = view.findViewById(R.id.tv_remark);
            this.mTvRemarkContent = view.findViewById(R.id.tv_remark_content);
            this.mImgAddressStatus = view.findViewById(R.id.img_address_status);
            this.mTvAddress = view.findViewById(R.id.tv_address);
            this.mTvDetailedAddress = view.findViewById(R.id.tv_detailed_address);
            this.mTvOwnerName = view.findViewById(R.id.tv_owner_name);
            this.mTvOwnerPhone = view.findViewById(R.id.tv_owner_phone);
            this.mImgPhone = view.findViewById(R.id.img_phone);
            this.mLlDeliveryContent = view.findViewById(R.id.ll_delivery_content);
        }
    }

    /**
     * Receives every user action from the card; these calls come from click handlers and therefore
     * run on the UI thread.
     */
    public interface SaleOerderListener {
        //删除 不点下拉的点击事件
        void onDeleteClick();

        //拨打电话
        void onPhoneClick(String phone);

        //选择订单状态 针对配送类型
        void onStatusClick(int orderId, int status);

        //条目点击事件
        void onItemClick(SaleOderListBean bean);

        /**
         * Called from the remark label when the order status is neither 7 nor 8.
         */
        void onRemarkClick(SaleOderListBean bean);
    }
}

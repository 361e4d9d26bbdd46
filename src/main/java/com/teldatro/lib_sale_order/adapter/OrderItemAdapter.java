/*
 * Shows a list of goods in a RecyclerView. Each row is inflated from one layout and holds four
 * child views. The row's image is loaded by URL, and its name, price and quantity come from the
 * bean at that position. The adapter keeps the caller's list rather than a copy, so later changes
 * to that list appear once the adapter is notified.
 */
package com.teldatro.lib_sale_order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.teldatro.lib_sale_order.R;
import com.teldatro.model.saleorder.GoodsInfoBean;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {

    private List<GoodsInfoBean> datas;
    private Context context;
    private int postion;

    public OrderItemAdapter(Context context, List<GoodsInfoBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public OrderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while still applying
        // the parent's layout params.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderItemAdapter.ViewHolder holder, int position) {
        // The tag records which index the row shows, for example 2 for the third goods item, so
        // code holding the item view can read it back.
        holder.itemView.setTag(position);
        // Glide loads the image asynchronously into the row's image view.
        Glide.with(context).load(datas.get(position).getPicUrl()).into(holder.picUrl);
        holder.goodsName.setText(datas.get(position).getGoodsName());
        // A price of 12.5 shows as "￥12.5", and a quantity of 3 shows as "x3".
        holder.goodsPrice.setText("￥"+datas.get(position).getGoodsPrice());
        holder.quantity.setText("x"+datas.get(position).getQuantity());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView picUrl;
        private TextView goodsName;
        private TextView goodsPrice;
        private TextView quantity;

        /**
         * Finds the four child views once per holder, so binding a recycled row does not search
         * the layout again.
         */
        public ViewHolder(View view) {
            super(view);
            picUrl = (ImageView) view.findViewById(R.id.picUrl);      //商品图片
            goodsName = (TextView) view.findViewById(R.id.goodsName);   //商品名称
            goodsPrice = (TextView) view.findViewById(R.id.goodsPrice);  //商品价格
            quantity = (TextView) view.findViewById(R.id.quantity);   //商品数量
        }
    }
}

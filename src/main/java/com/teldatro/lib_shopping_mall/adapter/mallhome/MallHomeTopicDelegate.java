/*
 * Shows a horizontally scrolling row of goods for components whose type is "topic-activity". On
 * each bind, the goods come from the component's goodsDetails and are added to a new
 * TopicModuleAdapter set on the holder's RecyclerView. Each card shows a rounded image, the goods
 * name, a minimum price and a struck-through original price. Tapping a card builds a
 * HomeModelDataBean in mode "detail" with the goods id as its query id and passes it, with the
 * card position, to the MallHomeActionListener given at construction. Exceptions during binding
 * are printed and swallowed.
 */
package com.teldatro.lib_shopping_mall.adapter.mallhome;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_shopping_mall.R;
import com.teldatro.lib_shopping_mall.beans.GoodsBean;
import com.teldatro.lib_shopping_mall.beans.HomeModelBean;
import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean;
import com.teldatro.lib_shopping_mall.callback.MallHomeActionListener;
import com.teldatro.lib_shopping_mall.utils.HelpUtil;
import com.teldatro.ui.adapter.recyclerview.adapter.KingRecyclerViewAdapter;
import com.teldatro.ui.adapter.recyclerview.delegate.ItemViewDelegate;
import com.teldatro.ui.adapter.recyclerview.viewholder.BaseRecyclerViewHolder;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallHomeTopicDelegate extends MallHomeBaseDelegate {
    
    private TopicModuleAdapter moduleAdapter;
    private List<GoodsBean> goodList = new ArrayList<>();
    private       Context                context;
    private       RecyclerView           recyclerView;
    private MallHomeActionListener homeActionListener;
    
    public MallHomeTopicDelegate(Context context, MallHomeActionListener homeActionListener) {
        super(context);
        this.context = context;
        this.homeActionListener = homeActionListener;
    }
    
    @Override
    public boolean isForViewType(HomeModelBean.Components item, int position) {
        return item.getType().equals("topic-activity");
    }
    
    @Override
    protected int getContentView() {
        return R.layout.mall_home_topic_goods;
    }
    
    @Override
    protected void bindCustomView(ViewHolder holder, HomeModelBean.Components item, int position) {
        try {
            recyclerView = holder.getView(R.id.mall_home_recycler);
            // Without the recycler view in the inflated layout, the bind does nothing.
            if (recyclerView != null) {
                // The horizontal layout manager is created anew on every bind, replacing any
                // manager set by a previous bind of this holder.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                goodList = item.getGoodsDetails();
                // A fresh adapter per bind means the row never keeps goods from a component bound
                // earlier to this holder.
                moduleAdapter = new TopicModuleAdapter(context);
                recyclerView.setAdapter(moduleAdapter);
                moduleAdapter.addAll(goodList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * A single item delegate that accepts every entry, so all goods share the one card layout.
     */
    class TopicModuleAdapter extends KingRecyclerViewAdapter<GoodsBean> {
        
        private TextView originalText;
        
        protected TopicModuleAdapter(Context context) {
            super(context);
            addItemViewDelegate(new ItemViewDelegate<GoodsBean>() {
                @Override
                public boolean isForViewType(GoodsBean item, int position) {
                    return true;
                }
                
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.mall_home_topic_item;
                }
                
                @Override
                public void convert(BaseRecyclerViewHolder holder, GoodsBean goodsBean, int position) {
                    // The image is loaded with rounded corners through the holder's own helper
                    // rather than ImageLoader options.
                    holder.setImageRound(R.id.iv_topic_icon, goodsBean.getImg());
                    holder.setText(R.id.tv_topic_name, goodsBean.getGoodsName());
                    // The minimum price is always shown, formatted by HelpUtil and prefixed with
                    // the yuan sign, even when it is 0.
                    holder.setText(R.id.tv_topic_minPrice, "¥" + HelpUtil.INSTANCE.changeNumerToString(mContext, goodsBean.getMinPrice()));
                    // With an original price of 0, the original price view is cleared.
                    if (goodsBean.getOriginalPrice() != 0) {
                        holder.setText(R.id.tv_topic_originalPrice, "¥" + HelpUtil.INSTANCE.changeNumerToString(mContext, goodsBean.getOriginalPrice()));
                    } else {
                        holder.setText(R.id.tv_topic_originalPrice, "");
                    }
                    originalText = holder.getView(R.id.tv_topic_originalPrice);
                    // The flag is set on every bind, including when the text is empty, and ORing
                    // keeps the other paint flags as they were.
                    originalText.getPaint().setFlags(originalText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The click request carries only mode "detail" and the goods id; the listener
                    // resolves the rest.
                    holder.getView(R.id.ll_good_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeModelDataBean homeModelDataBean = new HomeModelDataBean();
                            homeModelDataBean.setMode("detail");
                            HomeModelDataBean.Query query = new HomeModelDataBean.Query();
                            query.setId(goodsBean.getGoodsId());
                            homeModelDataBean.setQuery(query);
                            homeActionListener.onItemClick(position, homeModelDataBean);
                        }
                    });
                }
            });
            
        }
        
        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}

/*
 * Binds the home card for tag type 14, listing the ShopPaperDetails reports inside a container as
 * one ShopReportView each, or a no-data text when there are none. Report taps and the header
 * function button are passed to the HomeActionListener. The card's title is fixed, and swiping is
 * turned off.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.callback.HomeActionListener;
import com.dallalix.teldatro.widgets.ShopReportView;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.shopreport.ShopReportListModel;
import com.teldatro.model.ungroup.ShopPaperDetails;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ShopReportDelegate extends HomeCommonDelegate {

    private Context context;
    private HomeActionListener homeActionListener;
    private LinearLayout mContainer;
    private TextView mNoData;
    private ShopPaperDetails shopPaperDetails;

    public ShopReportDelegate(Context context, HomeActionListener homeActionListener) {
        super(context);
        this.context = context;
        this.homeActionListener = homeActionListener;
    }

    @Override
    protected int getContentView() {
        return R.layout.item_home_shop_paper;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        return item.getTagType() == 14;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel item, int position) {
        // bindCustomView must run before setData, since setData writes into these two views.
        mContainer = holder.getView(R.id.item_shop_paper_container);
        mNoData = holder.getView(R.id.item_shop_paper_no_data);
        shopPaperDetails = (ShopPaperDetails) item.getHomeBaseModel();
        setData(shopPaperDetails);
    }

    public void setData(ShopPaperDetails shopPaperDetails) {
        // The title is always the latest-news string, whatever the item's tag name, and the card
        // cannot be swiped.
        shopTagTv.setText(R.string.latest_news);
        swipeItemLayout.setSwipeAble(false);
        ibFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // homeActionListener is used without a null check, so the constructor must receive
                // a non-null listener.
                homeActionListener.onShopPaperFunctionClick();
            }
        });
        if (shopPaperDetails != null && !ListUtils.isEmpty(shopPaperDetails.getShopReportListModels())) {
            mNoData.setVisibility(View.GONE);
            // The container is cleared before adding views; otherwise a reused holder would keep
            // the previous bind's report views and show duplicates.
            mContainer.removeAllViews();
            // Each model is captured as final so its own click listener reports that model.
            for (final ShopReportListModel shopReportListModel : shopPaperDetails.getShopReportListModels()) {
                ShopReportView shopReportView = new ShopReportView(context, shopReportListModel);
                shopReportView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeActionListener.onShopPaperClick(shopReportListModel);
                    }
                });
                mContainer.addView(shopReportView);
            }
        } else {
            mContainer.removeAllViews();
            mNoData.setVisibility(View.VISIBLE);
        }
    }
}

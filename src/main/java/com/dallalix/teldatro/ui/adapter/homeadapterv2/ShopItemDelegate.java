/*
 * Binds home cards of tag types 0, 1 and 2, showing a shop group as a three-column grid of at most
 * three shops under the group's name. A tap on a grid cell either opens an expired-shop dialog or
 * goes to the OnItemClickListener given in the constructor, together with the card's tag type.
 * Only type 1 shows the right arrow.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.widget.ExpiredDialog;
import com.teldatro.widget.SwipeItemLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopItemDelegate extends HomeCommonDelegate{

    private Context context;

    /**
     * May be null, in which case taps on valid shops are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public ShopItemDelegate(Context context, OnItemClickListener onItemClickListener, List<SwipeItemLayout> list) {
        super(context);
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.ItemList = list;
    }

    @Override
    protected int getContentView() {
        return R.layout.item_shoptag_new;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        return item.getTagType() == 1
                || item.getTagType() == 2
                || item.getTagType() == 0;
    }

    @Override
    protected boolean isRightArrowShow(UserShopTagModel item){
        return item.getTagType()== 1;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, final UserShopTagModel item, int position) {
        try{
            // Everything in this bind runs inside a catch-all that discards any exception, so a
            // failure leaves the card partly bound with no log.
            RecyclerView gridView = holder.getView(R.id.usershoptat_shop);
            List<FavorShop> inforList = new ArrayList<FavorShop>();

            // With no shops the grid is hidden and the tag name is not set.
            if(item.getShops() == null || item.getShops().size() == 0){
                gridView.setVisibility(View.GONE);
            } else {
                gridView.setVisibility(View.VISIBLE);
                gridView.setFocusableInTouchMode(false);
                gridView.setFocusable(false);

                // Three columns and at most three shops keep the grid to a single row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context , 3,RecyclerView.VERTICAL,false);
                gridView.setLayoutManager(gridLayoutManager);

                // show at most the first three shops
                if(item.getShops() != null && item.getShops().size() > 3){
                    // With five shops, indices 0 to 2 are copied; with two, the else branch adds
                    // both unchanged.
                    for(int i= 0; i< 3 ;i++){
                        inforList.add((FavorShop)item.getShops().get(i));
                    }
                }else {
                    inforList.addAll(item.getShops());
                }

                ShopTagAdapter mAdapter  =  new ShopTagAdapter(context , R.layout.item_home_shoplist , inforList);
                if(!TextUtils.isEmpty(item.getTagName())){
                    shopTagTv.setText(item.getTagName().trim());
                }
                gridView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();

                mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // position indexes item.getShops() directly, which matches the grid
                        // because inforList is a prefix of that list. A validateStatus of 1 shows
                        // the expired dialog and skips the listener.
                        if(((FavorShop) item.getShops().get(position)).getValidateStatus() == 1){
                            ExpiredDialog expiredDialog = new ExpiredDialog((Activity) context);
                            expiredDialog.shopExpiredStyle();
                            expiredDialog.show();
                        }else {
                            if (onItemClickListener != null) {
                                onItemClickListener.onItemClick((FavorShop) item.getShops().get(position), item.getTagType());
                            }
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }

                });
            }
        }catch (Exception e){

        }
    }

    /**
     * Receives the tapped shop and the card's tag type, so the receiver can tell groups 0, 1 and 2
     * apart.
     */
    public interface OnItemClickListener{
        void onItemClick(FavorShop shop, int tagType);
    }
}

/*
 * Binds the home card for tag type 15, showing a horizontal strip of SevenAllData entries, or a
 * no-data text and image when there is nothing to show. It supplies its layout through
 * getItemViewLayoutId and does all binding in convert, which does not call super. For that reason
 * bindCustomView is empty and getContentView returns 0.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.model.ungroup.ItemSevenAllData;
import com.teldatro.model.ungroup.SevenAllData;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SevenAllDataDelgate extends HomeCommonDelegate{

    RecyclerView recyclerView;
    private Context context;
    private TextView tvNodata;
    private ImageView ivNodata;
    private ItemSevenDataAdapter adapter;

    public SevenAllDataDelgate(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        return item.getTagType() == 15;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_sevenalldata;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel item, int position) {

    }

    @Override
    public void convert(ViewHolder holder, UserShopTagModel item, int position){
        // Views are fetched on every convert because the holder may be reused for another item of
        // this type.
        tvNodata = holder.getView(R.id.sevenall_tv_nodata);
        ivNodata = holder.getView(R.id.sevenall_iv_nodata);
        recyclerView = holder.getView(R.id.sevenall_recycleview);
        SevenAllData sevenAllData = (SevenAllData) item.getHomeBaseModel();
        // A missing model and an empty list are handled the same way: the placeholder is shown and
        // the list is hidden.
        if (sevenAllData == null){
            tvNodata.setVisibility(View.VISIBLE);
            ivNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            List<ItemSevenAllData> itemSevenAllDataList = sevenAllData.getList();
            if (ListUtils.isEmpty(itemSevenAllDataList)){
                tvNodata.setVisibility(View.VISIBLE);
                ivNodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else {
                tvNodata.setVisibility(View.GONE);
                ivNodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Each bind with data installs a new horizontal layout manager and a new
                // ItemSevenDataAdapter over the model's list, so the strip is rebuilt from the
                // current item.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
                recyclerView.setLayoutManager(layoutManager);
                adapter = new ItemSevenDataAdapter(context , R.layout.item_sevenalldata_adapter, itemSevenAllDataList);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    protected int getContentView() {
        return 0;
    }

}

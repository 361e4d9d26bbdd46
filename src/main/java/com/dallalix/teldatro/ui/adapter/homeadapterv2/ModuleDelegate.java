/*
 * Renders a row whose tag type is 123 as a non-scrolling grid of ManagerItem cells. convert finds
 * the grid in the row layout, attaches a new ModuleAdapter and fills the shared homeModuleModels
 * list from the item's ModuleDetails; setData later refills that same list. ModuleAdapter reads
 * homeModuleModels for every cell, picks each cell's label and icon from its privilege fields, and
 * forwards clicks to the HomeActionListener.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.ui.callback.HomeActionListener;
import com.teldatro.enums.ManagerEnum;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.model.ungroup.ModuleDetails;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.result.ManagerItem;
import com.teldatro.utils.StringUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ModuleDelegate extends HomeCommonDelegate {

    /**
     * Holds the grid and adapter from the most recent convert call; each bind replaces both, so
     * the delegate keeps only one grid's state.
     */
    private NoneScrollGridView gridView;

    private ModuleAdapter moduleAdapter;

    /**
     * Backing list read by ModuleAdapter; it is refilled with clear and addAll, so the adapter
     * always sees the same reference.
     */
    private List<ManagerItem> homeModuleModels = new ArrayList<>();

    private Context context;

    private HomeActionListener homeActionListener;

    public ModuleDelegate(Context context,HomeActionListener homeActionListener) {
        super(context);
        this.context = context;
        this.homeActionListener = homeActionListener;
    }

    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel item, int position) {

    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        // Claims only items whose tag type equals 123.
        return item.getTagType() == 123;
    }

    @Override
    public void convert(ViewHolder holder, UserShopTagModel item, int position) {
        try {
            gridView = holder.getView(R.id.item_home_grid);
            // A row whose layout lacks item_home_grid is left as inflated.
            if(gridView == null) return;
            moduleAdapter = new ModuleAdapter();
            gridView.setAdapter(moduleAdapter);

            // The cast needs the item to carry ModuleDetails; any other model type throws
            // ClassCastException, which the catch swallows.
            ModuleDetails model = (ModuleDetails) item.getHomeBaseModel();
            // This returns before the clear, so a missing or empty module list leaves the earlier
            // entries in homeModuleModels, and the new adapter shows them.
            if(model == null || ListUtils.isEmpty(model.getHomeModuleModels())) return;
            homeModuleModels.clear();
            homeModuleModels.addAll(model.getHomeModuleModels());
            moduleAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * convert must have run first, because it creates moduleAdapter; the model and its module list
     * must be non-null.
     */
    public void setData(ModuleDetails model) {
        homeModuleModels.clear();
        homeModuleModels.addAll(model.getHomeModuleModels());
        moduleAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_modules;
    }

    class ModuleAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return homeModuleModels.size();
        }

        @Override
        public Object getItem(int position) {
            return homeModuleModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids change when the list changes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder itemHolder = null ;
            final LayoutInflater mInflater = LayoutInflater.from(context);
            // A recycled cell reuses the views cached in its ItemHolder tag; only new cells are
            // inflated and looked up.
            if (convertView == null){
                convertView = mInflater.inflate(R.layout.item_home_module_grid, null);
                itemHolder = new ItemHolder();
                itemHolder.imageView = (ImageView) convertView.findViewById(R.id.item_manager_image);
                itemHolder.name = (TextView) convertView.findViewById(R.id.item_manager_item);
                convertView.setTag(itemHolder);
            }else{
                itemHolder = (ItemHolder) convertView.getTag();
            }
            ManagerItem item = homeModuleModels.get(position);
            if (item != null){
                // CRM form entries show their name and all others their privilege description; a
                // blank privilege name leaves the label as it was.
                if (!StringUtils.isBlank(item.getPrivilegeName())) {
                    if((item.getPrivilegeName().contains("FORM_APPLICATION_CRM")) ){
                        itemHolder.name.setText(item.getName());
                    }else{
                        itemHolder.name.setText(item.getPrivilegeDesc());
                    }
                }

                // Icon order: picUrl first. Next, thumbUrl if one is set and the entry is a CRM
                // form, REIMBURSEMENT_CONTROL, a DATA_CENTER entry or has parent id 999.
                // Otherwise, the drawable that ManagerEnum maps from the privilege name, where 0
                // leaves the image untouched.
                if (!StringUtils.isBlank(item.getPicUrl())) {
                    ImageLoader.load(context,item.getPicUrl(),itemHolder.imageView);
                } else {
                    if (!StringUtils.isBlank(item.getPrivilegeName())) {
                        if (((item.getPrivilegeName().contains("FORM_APPLICATION_CRM")) || (item.getPrivilegeName().equals("REIMBURSEMENT_CONTROL")) || (item.getParentId() == 999)
                                || item.getPrivilegeName().contains("DATA_CENTER")) && !StringUtils.isBlank(item.getThumbUrl())) {
                            ImageLoader.load(context,item.getThumbUrl(),itemHolder.imageView);
                        } else {
                            int imageRes = ManagerEnum.getDrawable(item.getPrivilegeName());
                            if (imageRes != 0) {
                                itemHolder.imageView.setImageResource(imageRes);
                            }
                        }
                    }
                }
            }

            // Reattached on every bind so the listener captures this cell's position; the item is
            // read from homeModuleModels when the click happens.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeActionListener != null){
                        homeActionListener.onModuleClick(homeModuleModels.get(position));
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Per-cell view cache, stored as the convertView tag.
     */
    class ItemHolder{
        ImageView imageView;
        TextView name;
    }


}

/*
 * Builds the home-page icon grid for components whose type is "icon-nav". On each bind,
 * bindCustomView parses the component's JSON data into HomeModelDataBean entries, wraps them in a
 * new ModuleAdapter and sets that adapter on the grid found in the holder. For each cell,
 * ModuleAdapter shows the entry's name and either loads its remote image or falls back to a local
 * drawable chosen by name through ManagerEnum. A tap forwards the cell position and its entry to
 * the MallHomeActionListener given at construction. Any exception during binding is printed and
 * swallowed, and the grid keeps its previous adapter.
 */
package com.teldatro.lib_shopping_mall.adapter.mallhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.teldatro.enums.ManagerEnum;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_shopping_mall.R;
import com.teldatro.lib_shopping_mall.beans.HomeModelBean;
import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean;
import com.teldatro.lib_shopping_mall.callback.MallHomeActionListener;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.utils.StringUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MallHomeIconDelegate extends MallHomeBaseDelegate {
    
    private ModuleAdapter moduleAdapter;
    private List<HomeModelDataBean> mallHomeModels = new ArrayList<>();
    private Context        context;
    private MallHomeActionListener homeActionListener;
    private NoneScrollGridView gridView;
    
    public MallHomeIconDelegate(Context context, MallHomeActionListener mallHomeActionListener) {
        super(context);
        this.context = context;
        this.homeActionListener = mallHomeActionListener;
    }
    
    @Override
    public boolean isForViewType(HomeModelBean.Components item, int position) {
        // The type string is compared with equals on the item's own type, so a component must
        // carry a non-null type before it reaches this check, which sits outside any try block.
        return item.getType().equals("icon-nav");
    }
    
    @Override
    protected int getContentView() {
        return R.layout.mall_home_modules;
    }
    
    @Override
    protected void bindCustomView(ViewHolder holder, HomeModelBean.Components item, int position) {
        try {
            // If the inflated layout has no view with this id, getView yields null and the bind
            // does nothing.
            gridView = holder.getView(R.id.mall_home_grid);
            if (gridView != null) {
                // Each adapter keeps its own reference to the list parsed for this bind.
                mallHomeModels = JSON.parseArray(item.getData(), HomeModelDataBean.class);
                // A new adapter is created on every bind, so cells never show entries from a
                // component bound earlier to the same holder.
                moduleAdapter = new ModuleAdapter(mallHomeModels);
                gridView.setAdapter(moduleAdapter);
                moduleAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Inner, not static, so cells can read the outer context and homeActionListener without
     * passing them in.
     */
    class ModuleAdapter extends BaseAdapter {
        
        private final List<HomeModelDataBean> mallHomeModels;
        
        ModuleAdapter(List<HomeModelDataBean> models) {
            // A null list from parsing becomes an empty list here, so getCount returns 0 and the
            // grid shows no cells instead of failing.
            this.mallHomeModels = models != null ? models : new ArrayList<HomeModelDataBean>();
        }
        
        @Override
        public int getCount() {
            return mallHomeModels.size();
        }
        
        @Override
        public Object getItem(int position) {
            return mallHomeModels.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids stay stable only while the list itself does
            // not change.
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder itemHolder = null;
            LayoutInflater inflater = LayoutInflater.from(context);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.mall_home_modules_item, null);
                itemHolder = new ItemHolder();
                itemHolder.imageView = convertView.findViewById(R.id.item_manager_image);
                itemHolder.name = convertView.findViewById(R.id.item_manager_item);
                // The holder is kept in the tag so a recycled cell reuses its looked-up views
                // instead of searching the layout again.
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }
            HomeModelDataBean managerBean = mallHomeModels.get(position);
            // A null entry skips all binding, so a recycled cell keeps the name and image it
            // showed for its previous position.
            if (managerBean != null) {
                // A blank name clears whatever text a recycled row already shows.
                if (!StringUtils.isBlank(managerBean.getName())) {
                    itemHolder.name.setText(managerBean.getName());
                } else {
                    itemHolder.name.setText("");
                }
                // The image's existing layout params are read here and set back unchanged in both
                // branches below.
                ViewGroup.LayoutParams layoutParams = itemHolder.imageView.getLayoutParams();
                if (!StringUtils.isBlank(managerBean.getImgUrl())) {
                    itemHolder.imageView.setLayoutParams(layoutParams);
                    // Clears any fallback background left by an earlier use of this recycled cell,
                    // so it does not show behind the loaded image.
                    itemHolder.imageView.setBackgroundResource(0);
                    ImageLoader.load(context, managerBean.getImgUrl(), itemHolder.imageView);
                } else {
                    itemHolder.imageView.setLayoutParams(layoutParams);
                    // A pending remote load is cancelled first, so a late image for a previous
                    // position cannot overwrite the local icon set below.
                    ImageLoader.cancel(context, itemHolder.imageView);
                    itemHolder.imageView.setImageDrawable(null);
                    // With a blank URL the icon comes from the entry's name: the resource id
                    // ManagerEnum returns for that name becomes the background, with the
                    // foreground image already cleared.
                    int drawable = ManagerEnum.getDrawable(managerBean.getName());
                    itemHolder.imageView.setBackgroundResource(drawable);
                }
            }
            // A fresh listener replaces the old one on every call, so a recycled cell always
            // reports its current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeActionListener != null) {
                        // The entry is read from the list this adapter was built with.
                        homeActionListener.onItemClick(position, mallHomeModels.get(position));
                    }
                }
            });
            return convertView;
        }
    }
    
    /**
     * Caches a cell's two views between getView calls via the cell's tag.
     */
    class ItemHolder {
        TextView  name;
        ImageView imageView;
    }
}

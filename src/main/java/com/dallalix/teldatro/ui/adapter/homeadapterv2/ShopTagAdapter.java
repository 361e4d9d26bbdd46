/*
 * Turns FavorShop entries into fixed-size grid cells, each showing a rounded thumbnail and a
 * trimmed name. Cell width is derived from the screen width so three cells fit across, and height
 * is three quarters of the width.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.model.ungroup.FavorShop;
import com.teldatro.utils.DensityUtils;
import com.teldatro.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopTagAdapter extends CommonAdapter<FavorShop> {

    public ShopTagAdapter(final Context context, int layoutId , List<FavorShop> list) {
        super(context , layoutId , list);
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, FavorShop favorShop, int position) {
        TextView shopTagTv = holder.getView(R.id.homev2_tv_shopname);
        ImageView shopTagIv = holder.getView(R.id.homev2_iv_shop);
        RelativeLayout rl_root =holder.getView(R.id.homev2_rl_root);

        // Takes the screen width minus 16 dp on each side, splits it in three, then subtracts 5 dp
        // on each side of a cell. If the screen is 1080 px and dp2px gives 48 for 16 and 15 for 5,
        // width = (1080 - 96) / 3 - 30 = 298 and height = (int) 223.5 = 223.
        int itemWidth = (DensityUtils.getDisplayWidth(mContext)-DensityUtils.dp2px(mContext,8+8)*2)/3-DensityUtils.dp2px(mContext,5)*2;

        rl_root.setLayoutParams(new LinearLayout.LayoutParams(itemWidth,(int) (0.75 * itemWidth)));

        if(favorShop!= null && !StringUtils.isBlank(favorShop.getThumbUrl())){
            ImageLoader.load(mContext , favorShop.getThumbUrl() , shopTagIv , new ImageOptions.Builder()
                            .round(DensityUtils.dip2px(mContext ,10), ImageOptions.CornerType.ALL)
                            .build());
        } else {
            // Clearing the image here, and the text below, stops a recycled cell from keeping the
            // previous shop's thumbnail or name.
            shopTagIv.setImageDrawable(null);
        }

        if(favorShop != null && !TextUtils.isEmpty(favorShop.getName())){
            shopTagTv.setText(favorShop.getName().trim());
        } else {
            shopTagTv.setText("");
        }
    }

}

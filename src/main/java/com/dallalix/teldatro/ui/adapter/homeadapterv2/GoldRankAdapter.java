/*
 * Binds one row of the gold-coin ranking list shown inside the card that GoldRankDelegate builds.
 * Each row gets a circular avatar, the name, the gold count and a rank cell. The rank cell shows a
 * medal image for the first three positions and the numeric ranking for every later row.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.model.GoldRankBean;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 金币排行Adapter
 */
class GoldRankAdapter extends CommonAdapter<GoldRankBean.GoldRanking> {
    private Context context;

    public GoldRankAdapter(Context context, int layoutId, List<GoldRankBean.GoldRanking> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, GoldRankBean.GoldRanking goldRanking, int position) {

        TextView tvRank = holder.getView(R.id.tv_rank);
        ImageView ivRankicon = holder.getView(R.id.iv_rank_icon);
        TextView tvRankuser = holder.getView(R.id.tv_rank_name);
        TextView tvRanknum = holder.getView(R.id.tv_rank_num);
        holder.getView(R.id.view_diver_bottom).setVisibility(View.VISIBLE);

        // A blank URL skips the loader and sets the default face directly; otherwise the same
        // default face serves as both placeholder and error image while the avatar loads.
        if (!StringUtils.isBlank(goldRanking.getUrl())) {

            ImageLoader.load(context, goldRanking.getUrl(), ivRankicon ,new ImageOptions.Builder()
                    .placeholder(R.drawable.user_face)
                    .error(R.drawable.user_face)
                    .circle()
                    .build() );

        } else {
            ivRankicon.setImageResource(R.drawable.user_face);
        }

        tvRankuser.setText(goldRanking.getName() + "");
        tvRanknum.setText(goldRanking.getGold() + "");
        // Rows are recycled, so the rank text and background are cleared first; without this, a
        // row that once showed a medal could keep it, or keep an old number, after rebinding.
        tvRank.setText("");
        tvRank.setBackground(null);
        // The choice goes by adapter position, not by getRanking. Positions 0, 1 and 2 get the
        // three medal drawables, no text and the color_FF9900 colour, while position 5, for
        // example, shows its getRanking value in color_666666.
        switch (position) {
            case 0:
                tvRank.setBackground(mContext.getResources().getDrawable(R.drawable.gzq_jp));
                tvRanknum.setTextColor(mContext.getResources().getColor(R.color.color_FF9900));
                break;
            case 1:
                tvRank.setBackground(mContext.getResources().getDrawable(R.drawable.gzq_yp));
                tvRanknum.setTextColor(mContext.getResources().getColor(R.color.color_FF9900));
                break;
            case 2:
                tvRank.setBackground(mContext.getResources().getDrawable(R.drawable.gzq_tp));
                tvRanknum.setTextColor(mContext.getResources().getColor(R.color.color_FF9900));
                break;
            default:
                tvRank.setText(goldRanking.getRanking() + "");
                tvRanknum.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                break;
        }
    }
}

/*
 * Builds the home card for tag type 25, which shows a header row for the first ranking entry above
 * a nested list of ranking records. bindCustomView reads the row's GoldRankBean, and with no bean
 * or an empty ranking list it only shows the state view. Otherwise it fills the header from the
 * first entry and the cached login user's avatar. It then copies the page records into mData and
 * hands them to a new GoldRankAdapter with a vertical LinearLayoutManager.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.model.GoldRankBean;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.lib_utils.image.ImageLoader;
import com.teldatro.lib_utils.image.ImageOptions;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.widget.StateView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币排行——子Item
 */
class GoldRankDelegate extends HomeCommonDelegate {

    private Context context;
    private List<GoldRankBean.GoldRanking> mData = new ArrayList<>();
    private GoldRankAdapter adapter;

    private GoldRankBean goldRankBean;

    public GoldRankDelegate(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        return item.getTagType() == 25;
    }

    @Override
    protected void bindCustomView(ViewHolder viewHolder, UserShopTagModel item, int position) {
        goldRankBean = (GoldRankBean) item.getHomeBaseModel();

        TextView tvRank = viewHolder.getView(R.id.tv_rank);
        ImageView ivRankicon = viewHolder.getView(R.id.iv_rank_icon);
        TextView tvRankuser = viewHolder.getView(R.id.tv_rank_name);
        TextView tvRanknum = viewHolder.getView(R.id.tv_rank_num);   //我的积分
        StateView stateView = viewHolder.getView(R.id.state_gold_rank);
        RecyclerView rvRankList = viewHolder.getView(R.id.rcy_gold_rank_list);

        if (goldRankBean!=null) {
            List<GoldRankBean.GoldRanking> goldRanking = goldRankBean.getGoldRanking();
            if (ListUtils.isEmpty(goldRanking)){
                stateView.setVisibility(View.VISIBLE);
            }else{
                stateView.setVisibility(View.GONE);
                // The header row takes its name, rank and gold from element 0 of getGoldRanking,
                // while its avatar comes from the cached login user rather than from this entry.
                GoldRankBean.GoldRanking myranking = goldRanking.get(0);

                tvRank.setText(myranking.getRanking()+ "");

                // With a blank thumbUrl no image is loaded, so the icon keeps whatever the layout
                // or an earlier bind left in it.
                if (!StringUtils.isBlank(LoginUtils.getCachedUser().thumbUrl)) {
                    ImageLoader.load(context,LoginUtils.getCachedUser().thumbUrl,ivRankicon,new ImageOptions.Builder()
                            .placeholder(R.drawable.user_face)
                            .error(R.drawable.user_face)
                            .circle()
                            .build() );
                }
                tvRankuser.setText(myranking.getName()+"");
                tvRanknum.setText(myranking.getGold()+"");
                tvRanknum.setTextColor(context.getResources().getColor(R.color.color_1CBB61));

                List<GoldRankBean.GoldRanking> goldRankingList = goldRankBean.getGoldRankingPage().getRecords();
                // mData is the list the nested adapter reads, and clearing it before addAll stops
                // records from an earlier bind piling up: binding twice with 10 records leaves 10
                // rows, not 20.
                mData.clear();
                mData.addAll(goldRankingList);
                // A new layout manager and adapter are attached on every bind, so the nested list
                // always reflects the current contents of mData.
                rvRankList.setLayoutManager(new LinearLayoutManager(context));
                rvRankList.setAdapter(adapter = new GoldRankAdapter(context, R.layout.item_home_gold_rank_info,mData));

            }
        }else{

            stateView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected int getContentView() {
        return R.layout.layout_home_gold_rank;
    }
}

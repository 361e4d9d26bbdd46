/*
 * Shows a paged ranking of who gave gold coins for one work-circle entry, identified by the "id"
 * and "data" extras. A pull to refresh resets pageNum to 1 and load-more increments it, and both
 * call postData, whose callback updates the shared adapter. When a load-more request fails,
 * pageNum is stepped back so the next attempt asks for the same page again. The inner adapter
 * draws medal icons for the first three rows and numbers for the rest, plus an image or text
 * avatar for each user.
 */
package com.dallalix.teldatro.module.workgroup.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallalix.teldatro.R;
import com.teldatro.api.OnResponseCallback2;
import com.teldatro.api.goldcoin.GoldCoinApi;
import com.teldatro.api.goldcoin.GoldCoinParamsSet;
import com.teldatro.enums.ColorEnum;
import com.teldatro.model.gold.GoldWorkCircleRankListBean;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.StateView;

public class WorkCircleGoldRankActivity extends ToolbarActivity {

    @BindView(R.id.recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.stateview)
    StateView mStateView;

    private GoldRankListAdapter adapter;
    /**
     * One-based page counter, changed only by refresh, load-more and the failure rollbacks in
     * postData.
     */
    private int pageNum = 1;
    private String typeId;
    private int workUserId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_base_pull_refresh;
    }

    @Override
    protected void initViews() {
        // The intent must carry extras, or getString throws; "id" becomes typeId and the int
        // "data" becomes workUserId, both sent with every request.
        Bundle bundle = getIntent().getExtras();
        typeId = bundle.getString("id");
        workUserId = bundle.getInt("data");
        setTitle(getString(R.string.workgroup_gold_da_shang_bang));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new GoldRankListAdapter(this);
        mRecyclerView.setAdapter(adapter);
        setRefresh(true, REFRESH_DELAY);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        pageNum = 1;
        postData(true);
    }

    @Override
    public void loadMoreData() {
        // Incremented before the request so it asks for the next page, for example 2 after page 1
        // is shown; failures undo this.
        pageNum++;
        super.loadMoreData();
        postData(false);
    }

    private void postData(final boolean isRefresh) {
        GoldCoinApi.getInstance().goldAppreciateLog(GoldCoinParamsSet.goldAppreciateLog(this, 1, typeId, pageNum, 15, workUserId), new OnResponseCallback2<GoldWorkCircleRankListBean>() {
            @Override
            protected void onSuccess(GoldWorkCircleRankListBean goldWorkCircleRankListBean) {
                super.onSuccess(goldWorkCircleRankListBean);
                mStateView.showContent();
                setRefresh(false);
                // On refresh the old rows are cleared first so page 1 replaces the list instead of
                // adding to it.
                if (isRefresh) {
                    adapter.clearList();
                }
                adapter.setList(goldWorkCircleRankListBean.getContent());
                adapter.notifyDataSetChanged();
                // The empty view is chosen after the content view, so it wins only when the
                // adapter holds no rows.
                if (ListUtils.isEmpty(adapter.getList())) {
                    mStateView.showEmpty();
                }
            }

            @Override
            protected void onSuccessError(String responseCode, String responseMsg) {
                super.onSuccessError(responseCode, responseMsg);
                setRefresh(false);
                if (isRefresh) {
                    adapter.clearList();
                } else {
                    // Rolls back the increment from loadMoreData, for example from 3 to 2, so a
                    // retry asks for page 3 again.
                    pageNum--;
                }
                adapter.notifyDataSetChanged();
                if (ListUtils.isEmpty(adapter.getList())) {
                    mStateView.showEmpty();
                }
            }

            @Override
            public void onFailure(int statusCode, String responseMsg) {
                super.onFailure(statusCode, responseMsg);
                setRefresh(false);
                if (isRefresh) {
                    adapter.clearList();
                } else {
                    pageNum--;
                }
                adapter.notifyDataSetChanged();
                if (ListUtils.isEmpty(adapter.getList())) {
                    mStateView.showEmpty();
                }
            }
        });
    }

    @Override
    protected void addEvents() {

    }

    private class GoldRankListAdapter extends BaseRecyclerViewAdapter<GoldWorkCircleRankListBean.GoldWorkCircleRankBean> {

        public GoldRankListAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_work_group_gold_rank, viewGroup, false);
            return new GoldRankListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            super.onBindViewHolder(viewHolder, position);

            GoldRankListViewHolder holder = (GoldRankListViewHolder) viewHolder;
            GoldWorkCircleRankListBean.GoldWorkCircleRankBean rankBean = mList.get(position);
            onBindContent(holder, rankBean, position);
        }

        private void onBindContent(GoldRankListViewHolder holder, GoldWorkCircleRankListBean.GoldWorkCircleRankBean rankBean, int position) {
            // Rows 0, 1 and 2 get image badges and hide the number with INVISIBLE so the space is
            // kept; other rows show position + 1, so position 3 shows "4".
            if (position >= 0 && position <= 2) {
                holder.rankIv.setVisibility(View.VISIBLE);
                holder.rankTv.setVisibility(View.INVISIBLE);
                if (position == 0) {
                    holder.rankIv.setImageResource(R.drawable.gzq_jp);
                }
                if (position == 1) {
                    holder.rankIv.setImageResource(R.drawable.gzq_yp);
                }
                if (position == 2) {
                    holder.rankIv.setImageResource(R.drawable.gzq_tp);
                }
            } else {
                holder.rankIv.setVisibility(View.INVISIBLE);
                holder.rankTv.setVisibility(View.VISIBLE);
                holder.rankTv.setText(String.valueOf((position + 1)));
            }
            // Rows with a thumbnail URL get a circular image with my_face as placeholder;
            // otherwise a text avatar is shown.
            if (rankBean.getUser() != null && !StringUtils.isBlank(rankBean.getUser().getThumbUrl())) {
                GlideUtils.createCircle(mActivity, rankBean.getUser().getThumbUrl(), R.drawable.my_face, holder.headIv);
                holder.headTv.setVisibility(View.GONE);
                holder.headIv.setVisibility(View.VISIBLE);
            } else {
                holder.headTv.setVisibility(View.VISIBLE);
                holder.headIv.setVisibility(View.GONE);
                // Text and background are reset first because recycled holders may still carry the
                // previous row's values.
                holder.headTv.setText("");
                holder.headTv.setBackgroundColor(Color.TRANSPARENT);
                if (rankBean.getUser() != null) {
                    if (!StringUtils.isBlank(rankBean.getUser().getShowName())) {
                        // Keeps at most the first two characters, so "Alexander" shows "Al".
                        holder.headTv.setText(rankBean.getUser().getShowName().length() > 2 ? rankBean.getUser().getShowName().substring(0, 2) : rankBean.getUser().getShowName());
                    }
                    // The background colour is picked from ColorEnum using StringUtils.getLastInt
                    // on the user id.
                    holder.headTv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf(rankBean.getUser().getId())))));
                }
            }

            holder.nameTv.setText(rankBean.getUser() != null ? rankBean.getUser().getShowName() : "");
            holder.timeTv.setText(rankBean.getTime());
            // Shows the gold count followed by the localized gold-coin label.
            holder.numTv.setText(rankBean.getGoldNum() + mActivity.getString(R.string.goldcoin));
        }
    }


    /**
     * Looks up the seven row views once per inflated item so binding does not repeat findViewById.
     */
    private class GoldRankListViewHolder extends RecyclerView.ViewHolder {

        ImageView rankIv;
        TextView rankTv;
        ImageView headIv;
        TextView headTv;
        TextView nameTv;
        TextView timeTv;
        TextView numTv;

        public GoldRankListViewHolder(View view) {
            super(view);
            rankIv = (ImageView) view.findViewById(R.id.iv_gold_rank);
            rankTv = (TextView) view.findViewById(R.id.tv_gold_rank);
            headIv = (ImageView) view.findViewById(R.id.iv_gold_head);
            headTv = (TextView) view.findViewById(R.id.tv_gold_head);
            nameTv = (TextView) view.findViewById(R.id.tv_gold_name);
            timeTv = (TextView) view.findViewById(R.id.tv_gold_time);
            numTv = (TextView) view.findViewById(R.id.tv_gold_num);
        }
    }
}

/*
 * Shows the per-area records of one check-history entry as display-only rows, with no click
 * handling. Each row shows a 1-based area title, a qualified or unqualified state, the execution
 * time, the contain rule text and the selected name. Below these comes one AiHistorySelectNameView
 * per result keyword, each followed by a thin divider. The result container is rebuilt on every
 * bind, because it is filled with views created at runtime.
 */
package com.teldatro.aicheck.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.widget.AiHistorySelectNameView;
import com.teldatro.model.aicheck.AiHistoryBean;
import com.teldatro.model.aicheck.AiHistoryDistinguishBean;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.lib_utils.ListUtils;

public class AiCheckHistoryDetailAdapter extends BaseRecyclerViewAdapter<AiHistoryBean.RecordVOListBean> {

    /**
     * No callback is taken, because nothing in these rows reacts to taps.
     */
    public AiCheckHistoryDetailAdapter(Activity activity) {
        super(activity);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mActivity, R.layout.item_ai_check_history_detail, null);
        return new AiCheckHistoryDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        onBindContent((AiCheckHistoryDetailViewHolder) holder, mList.get(position), position);
    }

    /**
     * Fills every field on each bind, so nothing from a recycled holder's previous record is left
     * behind.
     */
    private void onBindContent(AiCheckHistoryDetailViewHolder holder, AiHistoryBean.RecordVOListBean bean, int position) {
        //  标题
        holder.titleTv.setText("「A" + (position+1) + "」");
        //  区域识别那状态
        if (bean.getState() == 1) {
            // Only state 1 counts as qualified and is shown in green. Every other value is shown
            // as unqualified in red.
            holder.stateTv.setText(mActivity.getString(R.string.ai_check_qualified));
            holder.stateTv.setTextColor(ContextCompat.getColor(mActivity, R.color.green_6DC753));
        } else {
            holder.stateTv.setText(mActivity.getString(R.string.ai_check_unqualified));
            holder.stateTv.setTextColor(ContextCompat.getColor(mActivity, R.color.red));
        }
        //  执行时间
        holder.executeTimeTv.setText(bean.getCreateTime().replace("T", " "));
        //  规则
        holder.ruleTv.setText(bean.getIsContain() == 0 ? mActivity.getString(R.string.ai_distinguishing_not_inclue) : mActivity.getString(R.string.ai_distinguishing_inclue));
        //  配置名称
        holder.resultTv.setText(bean.getSelectedName());
        //  匹配所得结果
        holder.resultContainerLl.removeAllViews();
        // The container was cleared just above, because holders are recycled. Without that, a
        // reused row would stack the old record's results under the new ones. An empty result list
        // leaves the container empty.
        if (!ListUtils.isEmpty(bean.getResultList())) {
            for (int i = 0; i < bean.getResultList().size(); i++) {
                // Each result view gets the record's selected name together with that result's own
                // keyword.
                holder.resultContainerLl.addView(new AiHistorySelectNameView(mActivity, bean.getSelectedName(), bean.getResultList().get(i).getKeyword()));

                // A full-width divider 1 px tall is added after every result, including the last
                // one. Two results therefore give four children: view, line, view, line.
                View view = new View(mActivity);
                // MATCH_PARENT width with a fixed height of 1 px; the height is not scaled by
                // screen density.
                ViewGroup.LayoutParams params =
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, 1);
                view.setLayoutParams(params);
                // The divider color comes from the line color resource.
                view.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.line));
                holder.resultContainerLl.addView(view);
            }
        }

    }


    /**
     * Holds the fixed text fields and the container that bind fills with result views created at
     * runtime.
     */
    public class AiCheckHistoryDetailViewHolder extends RecyclerView.ViewHolder {

        //  标题
        TextView titleTv;
        // 区域状态
        TextView stateTv;
        // 执行时间
        TextView executeTimeTv;
        // 规则
        TextView ruleTv;
        // 配置名称
        TextView resultTv;
        // 匹配结果
        LinearLayout resultContainerLl;

        /**
         * Looks up each view once by id when the holder is created, so binding only sets values.
         */
        public AiCheckHistoryDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.tv_result_title);
            stateTv = itemView.findViewById(R.id.tv_result_state);
            executeTimeTv = itemView.findViewById(R.id.tv_result_execute_time);
            ruleTv = itemView.findViewById(R.id.tv_result_rule);
            resultTv = itemView.findViewById(R.id.tv_result_result);
            resultContainerLl = itemView.findViewById(R.id.ll_result_container);


        }
    }

}

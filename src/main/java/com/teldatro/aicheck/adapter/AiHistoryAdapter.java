/*
 * Lists check-history entries (AiHistoryBean). Each row shows the name, the creation time with its
 * "T" separator replaced by a space, a picture loaded through GlideUtils with a placeholder, and a
 * colored state label. Under these, setDesc adds one description line per area record. Tapping a
 * row hands the bean to CallBack, except for entries whose isGlobal is 1, which do not react.
 */
package com.teldatro.aicheck.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.aicheck.R;
import com.teldatro.aicheck.widget.AiCheckHistoryDescView;
import com.teldatro.model.aicheck.AiHistoryBean;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.glide.GlideUtils;

public class AiHistoryAdapter extends BaseRecyclerViewAdapter<AiHistoryBean> {

    /**
     * May be null; taps are then ignored.
     */
    private CallBack callBack;

    public AiHistoryAdapter(Activity activity, CallBack callBack) {
        super(activity);
        this.callBack = callBack;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mActivity, R.layout.item_ai_history, null);
        return new AiHistotyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        onBindContent((AiHistotyViewHolder) holder, mList.get(position), position);
    }

    private void onBindContent(AiHistotyViewHolder holder, AiHistoryBean bean, int position) {
        holder.nameTv.setText(bean.getName());
        // A timestamp in "dateTtime" form is shown as "date time".
        holder.timeTv.setText(bean.getCreateTime().replace("T", " "));

        // The nopicture drawable is used while the image is missing or loading.
        GlideUtils.create(mActivity, bean.getPicUrl(), R.drawable.nopicture, holder.cutPicIv);

        // Three separate checks: 0 is in progress (yellow), 1 is qualified (green) and 2 is
        // unqualified (red). Any other value sets neither the text nor the color.
        if (bean.getState() == 0) {
            holder.stateTv.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color));
            holder.stateTv.setText(mActivity.getString(R.string.ai_check_ing));
        }

        if (bean.getState() == 1) {
            holder.stateTv.setTextColor(mActivity.getResources().getColor(R.color.green_6DC753));
            holder.stateTv.setText(mActivity.getString(R.string.ai_check_qualified));
        }

        if (bean.getState() == 2) {
            holder.stateTv.setTextColor(mActivity.getResources().getColor(R.color.red));
            holder.stateTv.setText(mActivity.getString(R.string.ai_check_unqualified));
        }

        // Runs on every bind and rebuilds the description lines from scratch.
        setDesc(holder, bean);

        holder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries marked global (isGlobal 1) are not clickable.
                if (bean.getIsGlobal() == 1) {
                    return;
                }
                if (null != callBack) {
                    callBack.onItemClick(bean);
                }
            }
        });
    }

    /**
     * Clears the container and then adds one AiCheckHistoryDescView per record. For non-global
     * entries a line starts with "A", the 1-based index and the contain or not-contain text,
     * followed by each comma-separated selected name in curly quotes with a trailing space.
     * Example: record 0 with the not-contain rule and name "x,y" gives "A1" + not-contain text +
     * "“x” “y” ".
     */
    private void setDesc(AiHistotyViewHolder holder, AiHistoryBean bean) {
        holder.containerDescLl.removeAllViews();
        if (!ListUtils.isEmpty(bean.getRecordVOList())) {
            for (int i = 0; i < bean.getRecordVOList().size(); i++) {
                StringBuilder stringBuilder = new StringBuilder();
                if (bean.getIsGlobal() == 0) {
                    stringBuilder.append("A").append(i + 1).append(bean.getRecordVOList().get(i).getIsContain() == 0 ? mActivity.getString(R.string.ai_distinguishing_not_inclue) : mActivity.getString(R.string.ai_distinguishing_inclue));
                }
                // 用逗号分隔字符串
                String[] fruits = bean.getRecordVOList().get(i).getSelectedName().split(",");
                // split always returns an array. An empty name gives one empty element, so "“” "
                // is appended.
                if (fruits != null && fruits.length > 0) {
                    for (String fruit : fruits) {
                        stringBuilder.append("“").append(fruit).append("”").append(" ");
                    }
                }

                // A record whose state is anything but 1 is drawn in red, otherwise in gray.
                holder.containerDescLl.addView(new AiCheckHistoryDescView(mActivity, stringBuilder.toString(), bean.getRecordVOList().get(i).getState() != 1 ? R.color.red : R.color.main_text_gray_color));
            }
        }
    }


    /**
     * Caches the row's views; containerDescLl receives the description lines created at runtime.
     */
    public class AiHistotyViewHolder extends RecyclerView.ViewHolder {

        // 名称
        TextView nameTv;
        // 状态
        TextView stateTv;
        // 时间
        TextView timeTv;

        // 内容
        LinearLayout rootLl;

        // 图片
        ImageView cutPicIv;

        // 文字描述的容器
        LinearLayout containerDescLl;


        public AiHistotyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_ai_name);
            stateTv = itemView.findViewById(R.id.tv_ai_state);
            timeTv = itemView.findViewById(R.id.tv_ai_time);
            rootLl = itemView.findViewById(R.id.ll_ai_root);
            cutPicIv = itemView.findViewById(R.id.iv_ai_cut_pic);
            containerDescLl = itemView.findViewById(R.id.ll_ai_desc_container);


        }
    }

    /**
     * Receives the bean of a tapped, non-global row.
     */
    public interface CallBack {
        /**
         * 点击item 事件
         */
        void onItemClick(AiHistoryBean bean) ;
    }
}

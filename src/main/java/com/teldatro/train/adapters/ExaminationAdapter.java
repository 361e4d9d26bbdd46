/*
 * Lists exam records in a RecyclerView using the shared mList and mActivity from the base adapter.
 * Each row shows the paper name, creation time and a status-driven score label. A tap opens a web
 * page chosen by the record's status. The holder's views are filled by ButterKnife, through the
 * matching ViewBinding class, when the holder is built.
 */
package com.teldatro.train.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.model.train.ExamModel;
import com.teldatro.train.R;
import com.teldatro.train.R2;
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter;
import com.teldatro.utils.CommonUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.webview.WebViewIntentUtils;

public class ExaminationAdapter extends BaseRecyclerViewHolderAdapter<ExamModel.ContentBean, ExaminationAdapter.ExaminationViewHolder> {

    public ExaminationAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public ExaminationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the XML root's layout params apply
        // without adding the view twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_examination_list, parent, false);
        return new ExaminationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExaminationViewHolder holder, int position) {
        final ExamModel.ContentBean data = mList.get(position);
        // A null entry is skipped, so none of its views or its click listener are set on this
        // bind.
        if (data != null) {
            // A blank name or time falls back to the flow_none string.
            holder.mTitle.setText(StringUtils.isBlank(data.getPaperName()) ? mActivity.getString(R.string.flow_none) : data.getPaperName());
            holder.mTime.setText(StringUtils.isBlank(data.getCreateTime()) ? mActivity.getString(R.string.flow_none) : data.getCreateTime());
            if (!StringUtils.isBlank(data.getStatus())) {
                // Only "3" shows the yellow waiting label. "1", "2", "4" and any other value show
                // the score plus a suffix in green, e.g. score 85 gives "85" followed by the
                // store_home_score text.
                switch (data.getStatus()) {
                    case "3":
                        holder.mScore.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color));
                        holder.mScore.setText(mActivity.getString(R.string.examination_waiting));
                        break;
                    case "1":
                    case "2":
                    default:
                        holder.mScore.setTextColor(mActivity.getResources().getColor(R.color.message_viridity_green));
                        holder.mScore.setText(data.getScore() + mActivity.getString(R.string.store_home_score));
                        break;
                }
            } else {
                // A blank status is treated like "3" and shows waiting.
                holder.mScore.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color));
                holder.mScore.setText(mActivity.getString(R.string.examination_waiting));
            }
            holder.mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap within 600 ms of the previous one is ignored, so repeated taps don't
                    // open duplicate pages.
                    if (CommonUtils.isFastRepeatClick(600)) {     //控制按钮的点击频率,600毫秒 不可重复点击
                        return;
                    }
                    String btn = data.getStatus();
                    // "3" opens page 2011 with mode "3", "4" opens page 2023, and anything else,
                    // including a null status, opens 2011 with an empty mode, always for this
                    // record's id.
                    if ("3".equals(btn)) {
                        WebViewIntentUtils.startNewWebView(2011, "3", data.getId());
                    } else if ("4".equals(btn)) {
                        WebViewIntentUtils.startNewWebView(2023, "4", data.getId());
                    } else {
                        WebViewIntentUtils.startNewWebView(2011, "", data.getId());
                    }
                }
            });
        }
    }

    /**
     * Each field is annotated with its R2 id, and ButterKnife.bind in the constructor assigns it.
     */
    public class ExaminationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.item_examination_layout)
        RelativeLayout mLayout;
        @BindView(R2.id.item_examination_score)
        TextView mScore;
        @BindView(R2.id.item_examination_title)
        TextView mTitle;
        @BindView(R2.id.item_examination_time)
        TextView mTime;

        public ExaminationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

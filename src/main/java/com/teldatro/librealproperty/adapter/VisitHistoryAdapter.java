/*
 * Adapts a list of VisitHistoryModel items for a RecyclerView. onCreateViewHolder inflates
 * item_visit_history and wraps it in a VisitHistoryViewHolder, whose constructor binds its seven
 * views through ButterKnife. onBindViewHolder first runs the base adapter's binding and then hands
 * the cast holder and position to bindContent.
 */
package com.teldatro.librealproperty.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldatro.librealproperty.R;
import com.teldatro.librealproperty.R2;
import com.teldatro.librealproperty.model.VisitHistoryModel;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;

public class VisitHistoryAdapter extends BaseRecyclerViewAdapter<VisitHistoryModel> {

  public VisitHistoryAdapter(Activity activity) {
    super(activity);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing parent with attachToRoot false applies the parent's layout params without adding the
    // row, since RecyclerView attaches it later.
    View view = LayoutInflater.from(mActivity)
        .inflate(R.layout.item_visit_history, parent, false);
    return new VisitHistoryViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Runs the base adapter's own binding before any row-specific content.
    super.onBindViewHolder(holder, position);
    // The cast holds because onCreateViewHolder only ever creates VisitHistoryViewHolder.
    bindContent((VisitHistoryViewHolder) holder, position);
  }

  private void bindContent(VisitHistoryViewHolder holder, int position) {

  }

  static class VisitHistoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.iv_select)
    ImageView ivSelect;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_visit_num)
    TextView tvVisitNum;
    @BindView(R2.id.tv_previous_visit_info)
    TextView tvPreviousVisitInfo;
    @BindView(R2.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R2.id.tv_time)
    TextView tvTime;

    VisitHistoryViewHolder(View itemView) {
      super(itemView);
      // Binding happens once per holder at creation, so recycled rows reuse the same view
      // references.
      ButterKnife.bind(this, itemView);
    }
  }
}

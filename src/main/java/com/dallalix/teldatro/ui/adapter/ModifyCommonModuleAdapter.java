/*
 * Lays out ManagerItem entries from mList in a grid: items whose isLabel is true become full-width
 * section titles, and the rest become tiles. The view type comes from isLabel, and the span lookup
 * reuses it so labels fill the row. Tapping a tile toggles its isRecent value between 1 and 0 and
 * shows or hides its remove marker to match. That state is written onto the item objects, so it
 * survives rebinding.
 */
package com.dallalix.teldatro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.teldatro.enums.ManagerEnum;
import com.teldatro.result.ManagerItem;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.widget.CircleTextView;

public class ModifyCommonModuleAdapter extends BaseRecyclerViewAdapter<ManagerItem> {
    private static final int TYPE_MIDDLE = 2;
    private static final int TYPE_LABEL = 3;

    public ModifyCommonModuleAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Labels and tiles use separate layouts, chosen by the type from getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MIDDLE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manager_change, parent, false);
                return new ManagerViewHolder(view);
            case TYPE_LABEL:
                View label = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_head_label, parent, false);
                return new ManageLabelViewHolder(label);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ManagerViewHolder) {
            bindContent((ManagerViewHolder) holder, position);
        } else if (holder instanceof ManageLabelViewHolder) {
            bindLabelContent((ManageLabelViewHolder) holder, position);
        }


    }

    /**
     * The category code picks a section title: 100, 200, 300, 400, 500 and 1000 each have one, and
     * any other code gets the no-group title. The item's privilege description is then set as the
     * label text.
     */
    private void bindLabelContent(ManageLabelViewHolder holder, int position) {
        int manageCategory = mList.get(position).getManageCategory();
        switch (manageCategory) {
            case 100:
                holder.manageLabelTv.setText(mActivity.getString(R.string.manage_patrol_shop));
                break;
            case 200:
                holder.manageLabelTv.setText(mActivity.getString(R.string.manage_report_form));
                break;
            case 300:
                holder.manageLabelTv.setText(mActivity.getString(R.string.manage_oa));
                break;
            case 400:
                holder.manageLabelTv.setText(mActivity.getString(R.string.manage_shop_affairs));
                break;
            case 500:
                holder.manageLabelTv.setText(mActivity.getString(R.string.manage_manage_member));
                break;
            case 1000:
                holder.manageLabelTv.setText(mActivity.getString(R.string.manage_smart_scene));
                break;

            default:
                holder.manageLabelTv.setText(mActivity.getString(R.string.manage_no_group));
                break;
        }
        holder.manageLabelTv.setText(mList.get(position).getPrivilegeDesc());
    }

    /**
     * The edit icon is always shown, and the remove marker is visible exactly when isRecent is 1.
     */
    private void bindContent(final ManagerViewHolder holder, int position) {
        final ManagerItem item = mList.get(position);
        holder.imageView.setImageResource(ManagerEnum.getDrawable(item.getPrivilegeName()));
        holder.textView.setText(mActivity.getString(ManagerEnum.getString(item.getPrivilegeName())));

        holder.edit.setVisibility(View.VISIBLE);
        holder.remove.setVisibility(View.GONE);
        if (item.getIsRecent() == 1) {
            holder.remove.setVisibility(View.VISIBLE);
        } else {
            holder.remove.setVisibility(View.GONE);
        }

        // The toggle updates the item captured at bind time and this holder's marker directly,
        // with no notify call.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getIsRecent() == 1) {
                    item.setIsRecent(0);
                    holder.remove.setVisibility(View.GONE);
                } else {
                    item.setIsRecent(1);
                    holder.remove.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        if (mList.get(position).isLabel()) {
            return TYPE_LABEL;
        } else {
            return TYPE_MIDDLE;
        }
    }


    /**
     * The lookup is installed only when a GridLayoutManager is already set at attach time.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == TYPE_LABEL) {
                        return gridManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }



    /**
     * remove and mRemove are both looked up from item_manager_remove, so they refer to the same
     * view.
     */
    private class ManagerViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLayout;
        private ImageView imageView;
        private TextView textView;
        private CircleTextView num;

        private ImageView edit;
        private ImageView remove;
        private ImageView mRemove;

        ManagerViewHolder(View itemView) {
            super(itemView);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.item_manager_layout);
            imageView = (ImageView) itemView.findViewById(R.id.item_manager_image);
            textView = (TextView) itemView.findViewById(R.id.item_manager_item);
            num = (CircleTextView) itemView.findViewById(R.id.item_manager_num);

            mRemove = (ImageView) itemView.findViewById(R.id.item_manager_remove);
            edit = (ImageView) itemView.findViewById(R.id.item_manager_edit);
            remove = (ImageView) itemView.findViewById(R.id.item_manager_remove);
        }
    }

    private class ManageLabelViewHolder extends RecyclerView.ViewHolder {
        TextView manageLabelTv;
        public ManageLabelViewHolder(View itemView) {
            super(itemView);
            manageLabelTv = itemView.findViewById(R.id.tv_manage_label);
        }
    }

}

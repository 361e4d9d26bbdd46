package com.teldatro.ui.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over mList with an optional header view before the items and an optional
 * footer view after them. Subclasses create and bind the item rows (positions counted in mList)
 * and may bind the header and footer; item clicks and long clicks go to the listeners set here.
 */
public abstract class BaseFootHeadRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    /** View types of the header and the footer; item view types must differ from them. */
    public static final int TYPE_HEAD = 0x7f0f0001;
    public static final int TYPE_FOOT = 0x7f0f0002;
    /** An empty row, for items a subclass has no view for. */
    public static final int TYPE_DEFAULT_BLANK = 0x7f0f0003;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public List<T> mList = new ArrayList<>();
    public Activity mActivity;
    private View mHeaderView;
    private View mFooterView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseFootHeadRecyclerViewAdapter(Activity activity) {
        this.mActivity = activity;
    }

    protected abstract void onBindHeaderView(View headerView);

    protected abstract void onBindFooterView(View footerView);

    protected abstract RecyclerView.ViewHolder onCreateHolderExceptFH(ViewGroup parent, int viewType);

    /** Binds the item at [position] of mList. */
    protected abstract void onBindViewExceptFH(RecyclerView.ViewHolder holder, int position);

    protected abstract int getViewTypeExceptFH(int position);

    /** Shows [view] above the items (one header; a second call replaces it). */
    public void addHeaderView(View view) {
        mHeaderView = view;
        notifyDataSetChanged();
    }

    /** Shows [view] below the items (one footer; a second call replaces it). */
    public void addFooterView(View view) {
        mFooterView = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /** Shows [list] in place of the current items. */
    public void refreshList(List<T> list) {
        if (list != mList) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void setList(List<T> list) {
        refreshList(list);
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mList.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEAD;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOT;
        }
        return getViewTypeExceptFH(position - headerCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            return new FixedViewHolder(detach(mHeaderView));
        }
        if (viewType == TYPE_FOOT) {
            return new FixedViewHolder(detach(mFooterView));
        }
        return onCreateHolderExceptFH(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEAD) {
            onBindHeaderView(holder.itemView);
            return;
        }
        if (type == TYPE_FOOT) {
            onBindFooterView(holder.itemView);
            return;
        }
        final int dataPosition = position - headerCount();
        holder.itemView.setTag(dataPosition);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
        onBindViewExceptFH(holder, dataPosition);
    }

    /** Reports the clicked row (a view whose tag is its row, as onBindViewHolder sets it). */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (mOnItemClickListener != null && tag instanceof Integer) {
            mOnItemClickListener.onItemClick(v, (Integer) tag);
        }
    }

    /** Reports the long-pressed row; returns false so a registered context menu still opens. */
    @Override
    public boolean onLongClick(View v) {
        Object tag = v.getTag();
        if (mOnItemLongClickListener != null && tag instanceof Integer) {
            mOnItemLongClickListener.onItemLongClick(v, (Integer) tag);
        }
        return false;
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows one label per AiAreaSelectBean, named only by position ("A1", "A2", …), and highlights the
 * item at currentPosition. Tapping a different item moves the highlight, redraws the whole list
 * and passes the new index to the Callback. The bean contents are never read here, so only the
 * list size matters.
 */
package com.teldatro.aicheck.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.aicheck.R;
import com.teldatro.model.aicheck.AiAreaSelectBean;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;

public class AiAreaSelectAdapter extends BaseRecyclerViewAdapter<AiAreaSelectBean> {

    /**
     * Index of the highlighted item. It starts at 0 so the first area is highlighted, and it is
     * not checked against the list size.
     */
    private int currentPosition = 0;
    private Callback callback;

    public AiAreaSelectAdapter(Activity activity, Callback callback) {
        super(activity);
        this.callback = callback;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Only stores the index; the caller must refresh the list to move the highlight.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mActivity, R.layout.item_ai_area_select, null);
        return new AiAreaSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        onBindContent((AiAreaSelectViewHolder) holder, mList.get(position), position);
    }

    private void onBindContent(AiAreaSelectViewHolder holder, AiAreaSelectBean bean, int position) {
        // The chosen item gets the highlight color and every other item gets gray. Because the
        // whole list is rebound after a change, exactly one label is highlighted.
        if (position == currentPosition) {
            holder.areaSelectTv.setTextColor(ContextCompat.getColor(mActivity, R.color.color_0021FF));
        } else {
            holder.areaSelectTv.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_gray_color));
        }

        // The label is 1-based: position 2 shows "A3".
        holder.areaSelectTv.setText("A" + (position + 1));

        // The captured position stays valid because any selection change rebinds every row.
        holder.areaSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the item that is already highlighted does nothing and fires no callback.
                if (position == currentPosition) {
                    return;
                }
                // The index is stored before the check below, so it changes even without a
                // callback. The list is only redrawn and notified when a callback is set.
                currentPosition = position;
                if (null != callback) {
                    notifyDataSetChanged();
                    callback.onItemSelect(position);
                }

            }
        });

    }

    /**
     * Holds the single label view for one area item.
     */
    public class AiAreaSelectViewHolder extends RecyclerView.ViewHolder {

        TextView areaSelectTv;

        public AiAreaSelectViewHolder(@NonNull View itemView) {
            super(itemView);

            areaSelectTv = itemView.findViewById(R.id.tv_ai_area_select);


        }
    }

    /**
     * Reports the index of the newly selected area.
     */
    public interface Callback {
        /**
         * 选中item事件
         * @param position
         */
        void onItemSelect(int position) ;
    }
}

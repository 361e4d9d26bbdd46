package com.teldatro.edit.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Colour row of the drawing tools: one swatch per colour, then a "more" swatch; taps go to the
 * tool's {@link IColorListAction}. The chosen swatch is outlined.
 */
public class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface IColorListAction {
        void onColorSelected(int position, int colorCode);

        void onMoreSelected(int position);
    }

    private final Fragment mFragment;
    private final int[] mColors;
    private final IColorListAction mAction;
    private int mSelected = -1;

    public ColorListAdapter(Fragment fragment, int[] colors, IColorListAction action) {
        mFragment = fragment;
        mColors = colors;
        mAction = action;
    }

    @Override
    public int getItemCount() {
        return mColors.length + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = (int) (32 * parent.getResources().getDisplayMetrics().density);
        View view = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 4, size / 4, size / 4, size / 4);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        final boolean more = position == mColors.length;
        if (more) {
            swatch.setColors(new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF});
        } else {
            swatch.setColor(mColors[position]);
        }
        swatch.setStroke(position == mSelected ? 6 : 2, position == mSelected ? 0xFFFFFFFF : 0xFF888888);
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            if (index == mColors.length) {
                mAction.onMoreSelected(index);
                return;
            }
            mSelected = index;
            notifyDataSetChanged();
            mAction.onColorSelected(index, mColors[index]);
        });
    }
}

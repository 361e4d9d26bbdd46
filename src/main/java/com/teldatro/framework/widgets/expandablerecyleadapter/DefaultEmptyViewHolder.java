package com.teldatro.framework.widgets.expandablerecyleadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A holder for a row that binds nothing: the view shows as it is. */
public class DefaultEmptyViewHolder extends RecyclerView.ViewHolder {
    public DefaultEmptyViewHolder(View itemView) {
        super(itemView);
    }
}

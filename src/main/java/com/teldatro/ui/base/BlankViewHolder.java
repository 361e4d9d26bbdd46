/*
 * ViewHolder with no added state, used for blank placeholder rows.
 */
package com.teldatro.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BlankViewHolder extends RecyclerView.ViewHolder {
    public BlankViewHolder(View itemView) {
        super(itemView);
    }
}

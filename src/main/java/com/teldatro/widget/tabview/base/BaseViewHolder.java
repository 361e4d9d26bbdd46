/*
 * Minimal RecyclerView holder that just hands its item view to the library's ViewHolder
 * constructor.
 */
package com.teldatro.widget.tabview.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}

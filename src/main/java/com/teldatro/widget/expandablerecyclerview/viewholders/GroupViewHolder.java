/*
 * RecyclerView view holder for group rows that forwards clicks anywhere on its item view to an
 * OnGroupClickListener as an adapter position; expand and collapse are empty hooks for subclasses.
 */
package com.teldatro.widget.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.widget.expandablerecyclerview.listeners.OnGroupClickListener;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener{

  private OnGroupClickListener listener;

  public GroupViewHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  public void expand() {
  }

  public void collapse() {
  }

  @Override public void onClick(View v) {
    if (listener != null) {
      // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is detached, and
      // it is passed on unchanged; the listener's return value is ignored.
      listener.onGroupClick(getAdapterPosition());
    }
  }

  public void setOnGroupClickListener(OnGroupClickListener listener) {
    this.listener = listener;
  }
}

/*
 * Holds the views of a row with a date TextView and a RecyclerView of pictures. inflate hands the
 * new tree to bind, which finds both children by id before it constructs the holder. A returned
 * instance therefore never has a null field.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;

public final class ItemTaskDatePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyPic;

  @NonNull
  public final TextView tvTaskDate;

  private ItemTaskDatePicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyPic, @NonNull TextView tvTaskDate) {
    this.rootView = rootView;
    this.rcyPic = rcyPic;
    this.tvTaskDate = tvTaskDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDatePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDatePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_date_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDatePicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below. id still holds the id just
    // tried, so the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.rcy_pic;
      RecyclerView rcyPic = ViewBindings.findChildViewById(rootView, id);
      if (rcyPic == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type ends
      // in ClassCastException.
      return new ItemTaskDatePicBinding((LinearLayout) rootView, rcyPic, tvTaskDate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}

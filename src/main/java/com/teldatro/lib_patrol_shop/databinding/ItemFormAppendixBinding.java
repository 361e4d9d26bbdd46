/*
 * Gives typed access to the item_form_appendix layout: a CardView root plus the four children
 * ifvUser, recycle, tvCreateTime and tvName. inflate builds the tree and delegates to bind. bind
 * finds each child by id, throws on the first one that is absent, and otherwise stores them all in
 * the holder's final fields.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemFormAppendixBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageFilterView ifvUser;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  private ItemFormAppendixBinding(@NonNull CardView rootView, @NonNull ImageFilterView ifvUser,
      @NonNull RecyclerView recycle, @NonNull TextView tvCreateTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ifvUser = ifvUser;
    this.recycle = recycle;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormAppendixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormAppendixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the CardView itself. parent only supplies
    // layout parameters, and any attaching happens in the next step, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_form_appendix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormAppendixBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ifv_user;
      ImageFilterView ifvUser = ViewBindings.findChildViewById(rootView, id);
      if (ifvUser == null) {
        break missingId;
      }

      // R.id.recycle is also used by other layouts here; the lookup is confined to views beneath
      // this rootView, so it resolves to this layout's list.
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView; all four children are non-null
      // at this point.
      return new ItemFormAppendixBinding((CardView) rootView, ifvUser, recycle, tvCreateTime,
          tvName);
    }
    // Turns the id of the first child that failed lookup into its resource name for the exception
    // message. For example, a row lacking tv_create_time reports that id even if tv_name is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_im_share_group layout's LinearLayout root to its search EditText,
 * RecyclerView and StateView. inflate hands the inflated root to bind, which requires all three
 * ids in order. It either returns a fully populated binding or throws naming the first id it could
 * not find.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.StateView;

public final class ActivityImShareGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etImShareSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateView stateview;

  private ActivityImShareGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etImShareSearch, @NonNull RecyclerView recyclerview,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.etImShareSearch = etImShareSearch;
    this.recyclerview = recyclerview;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not parent. The optional parent only
    // supplies layout params, and attaching is done by addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_im_share_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImShareGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // On a failed lookup, break exits this block with id naming the missing view, skipping the
    // return.
    missingId: {
      id = R.id.et_im_share_search;
      EditText etImShareSearch = ViewBindings.findChildViewById(rootView, id);
      if (etImShareSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      return new ActivityImShareGroupBinding((LinearLayout) rootView, etImShareSearch, recyclerview,
          stateview);
    }
    // For example, if the EditText and RecyclerView are found but stateview is not, id holds
    // R.id.stateview and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

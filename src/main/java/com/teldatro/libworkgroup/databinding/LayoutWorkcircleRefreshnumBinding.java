/*
 * Binds the layout_workcircle_refreshnum layout, which holds a single required TextView under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which looks up that one view
 * and throws if it is missing. With only one lookup, bind checks the result inline instead of
 * breaking out of a labelled block.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class LayoutWorkcircleRefreshnumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView workcircleItemNum;

  private LayoutWorkcircleRefreshnumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView workcircleItemNum) {
    this.rootView = rootView;
    this.workcircleItemNum = workcircleItemNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkcircleRefreshnumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkcircleRefreshnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; adding to it happens below when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_workcircle_refreshnum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkcircleRefreshnumBinding bind(@NonNull View rootView) {
    int id = R.id.workcircle_item_num;
    // If a view with this id exists but is not a TextView, the assignment throws
    // ClassCastException rather than reaching the null check.
    TextView workcircleItemNum = ViewBindings.findChildViewById(rootView, id);
    if (workcircleItemNum == null) {
      // getResourceName reports the id by name so the failure points at workcircle_item_num rather
      // than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast unchecked, so a layout whose top element is not a LinearLayout fails here.
    return new LayoutWorkcircleRefreshnumBinding((LinearLayout) rootView, workcircleItemNum);
  }
}

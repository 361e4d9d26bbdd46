/*
 * Binds the item_livelist_type2 layout, whose two required views are a NoneScrollGridView and a
 * RelativeLayout. inflate creates the tree and calls bind. bind finds both views by ID, throws
 * naming the first one missing, and otherwise wraps rootView cast to RelativeLayout.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.train.R;

public final class ItemLivelistType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoneScrollGridView gvTrainType;

  @NonNull
  public final RelativeLayout rlTrainTypeRoot;

  private ItemLivelistType2Binding(@NonNull RelativeLayout rootView,
      @NonNull NoneScrollGridView gvTrainType, @NonNull RelativeLayout rlTrainTypeRoot) {
    this.rootView = rootView;
    this.gvTrainType = gvTrainType;
    this.rlTrainTypeRoot = rlTrainTypeRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivelistType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivelistType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so root is always the inflated top view. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_livelist_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivelistType2Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.gv_train_type;
      NoneScrollGridView gvTrainType = rootView.findViewById(id);
      if (gvTrainType == null) {
        missingId = "gvTrainType";
        break missingId;
      }

      // findViewById also matches rootView itself, so this ID may name the top view or a layout
      // nested inside it.
      id = R.id.rl_train_type_root;
      RelativeLayout rlTrainTypeRoot = rootView.findViewById(id);
      if (rlTrainTypeRoot == null) {
        missingId = "rlTrainTypeRoot";
        break missingId;
      }

      // Needs the root of the layout to be a RelativeLayout, or the cast throws a
      // ClassCastException.
      return new ItemLivelistType2Binding((RelativeLayout) rootView, gvTrainType, rlTrainTypeRoot);
    }
    // Reached only through a break, so missingId is always set at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;
import com.teldatro.widget.XEditText;

/**
 * Views of R.layout.item_check_search: the search box row above the category list.
 */
public final class ItemCheckSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText checkChooseSearchEdit;

  private ItemCheckSearchBinding(@NonNull LinearLayout rootView, @NonNull XEditText checkChooseSearchEdit) {
    this.rootView = rootView;
    this.checkChooseSearchEdit = checkChooseSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_choose_search_edit;
      XEditText checkChooseSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (checkChooseSearchEdit == null) {
        break missingId;
      }

      return new ItemCheckSearchBinding((LinearLayout) rootView, checkChooseSearchEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

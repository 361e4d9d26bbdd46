/*
 * Binds the activity_handover_verify_list layout to typed fields: a RecyclerView, a TextView and
 * two Buttons under a LinearLayout root. Either inflate overload builds the tree and hands it to
 * bind, which must find all four children by id before the private constructor runs. getRoot
 * returns the same root that was passed to bind, cast to LinearLayout.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

public final class ActivityHandoverVerifyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView handoverVerifyList;

  @NonNull
  public final TextView handoverVerifyListEmpty;

  @NonNull
  public final Button handoverVerifyListLeftButton;

  @NonNull
  public final Button handoverVerifyListRightButton;

  private ActivityHandoverVerifyListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView handoverVerifyList, @NonNull TextView handoverVerifyListEmpty,
      @NonNull Button handoverVerifyListLeftButton,
      @NonNull Button handoverVerifyListRightButton) {
    this.rootView = rootView;
    this.handoverVerifyList = handoverVerifyList;
    this.handoverVerifyListEmpty = handoverVerifyListEmpty;
    this.handoverVerifyListLeftButton = handoverVerifyListLeftButton;
    this.handoverVerifyListRightButton = handoverVerifyListRightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandoverVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandoverVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflate from attaching, so the parent is used only for layout params. The explicit
    // addView below is the single attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_handover_verify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandoverVerifyListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If only the left button is missing,
    // the list and empty-text lookups succeed, id ends as handover_verify_list_left_button, and
    // the right button is never searched.
    missingId: {
      id = R.id.handover_verify_list;
      RecyclerView handoverVerifyList = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyList == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_empty;
      TextView handoverVerifyListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListEmpty == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_left_button;
      Button handoverVerifyListLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListLeftButton == null) {
        break missingId;
      }

      id = R.id.handover_verify_list_right_button;
      Button handoverVerifyListRightButton = ViewBindings.findChildViewById(rootView, id);
      if (handoverVerifyListRightButton == null) {
        break missingId;
      }

      // The cast runs only after every id is found, so a root that is not a LinearLayout fails
      // with ClassCastException even when all four children exist.
      return new ActivityHandoverVerifyListBinding((LinearLayout) rootView, handoverVerifyList,
          handoverVerifyListEmpty, handoverVerifyListLeftButton, handoverVerifyListRightButton);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

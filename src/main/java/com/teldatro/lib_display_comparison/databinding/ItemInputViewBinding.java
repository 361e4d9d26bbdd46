/*
 * Inflates a layout with a LinearLayout root holding one EditText and four TextViews, and keeps
 * final, typed references to them. inflate goes through bind, and bind may also wrap a view
 * inflated elsewhere. bind resolves the five ids in turn and either builds the instance through
 * the private constructor or throws NullPointerException naming the first missing id. Each field
 * is set once and never changed.
 */
package com.teldatro.lib_display_comparison.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_display_comparison.R;

public final class ItemInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView itemCustomListCancelTv;

  @NonNull
  public final TextView itemCustomListConfirmTv;

  @NonNull
  public final TextView itemCustomListTitleTv;

  @NonNull
  public final TextView tvNumber;

  private ItemInputViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull TextView itemCustomListCancelTv, @NonNull TextView itemCustomListConfirmTv,
      @NonNull TextView itemCustomListTitleTv, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.etText = etText;
    this.itemCustomListCancelTv = itemCustomListCancelTv;
    this.itemCustomListConfirmTv = itemCustomListConfirmTv;
    this.itemCustomListTitleTv = itemCustomListTitleTv;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, so the root is returned detached and
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself and bind
    // gets that view. When attaching is asked for, it happens through addView, and the parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // If et_text is found but item_custom_list_cancel_tv is not, the break leaves id at the cancel
    // view's id. The error then names that id, and the three later ids are never searched.
    missingId:
    {
      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.item_custom_list_cancel_tv;
      TextView itemCustomListCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomListCancelTv == null) {
        break missingId;
      }

      id = R.id.item_custom_list_confirm_tv;
      TextView itemCustomListConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomListConfirmTv == null) {
        break missingId;
      }

      id = R.id.item_custom_list_title_tv;
      TextView itemCustomListTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomListTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemInputViewBinding((LinearLayout) rootView, etText, itemCustomListCancelTv,
          itemCustomListConfirmTv, itemCustomListTitleTv, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

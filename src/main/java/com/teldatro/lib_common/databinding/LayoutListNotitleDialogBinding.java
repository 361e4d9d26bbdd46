/*
 * Binds the no-title list dialog layout: a LinearLayout root holding a bottom dialog container, a
 * cancel TextView and a ListView. inflate inflates the root detached, attaches it by hand when
 * attachToParent is true, and passes it to bind. bind finds the three children in that order and
 * throws, naming the first one that is absent.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class LayoutListNotitleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root, so it is a descendant distinct from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout bottomDialogLayout;

  @NonNull
  public final TextView listNotitleDialogCancel;

  @NonNull
  public final ListView listNotitleDialogListItem;

  private LayoutListNotitleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomDialogLayout, @NonNull TextView listNotitleDialogCancel,
      @NonNull ListView listNotitleDialogListItem) {
    this.rootView = rootView;
    this.bottomDialogLayout = bottomDialogLayout;
    this.listNotitleDialogCancel = listNotitleDialogCancel;
    this.listNotitleDialogListItem = listNotitleDialogListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListNotitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListNotitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at the addView call below, after inflation has
    // already run.
    View root = inflater.inflate(R.layout.layout_list_notitle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListNotitleDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The container is looked up first; if it is missing, neither the cancel text nor the list
      // is searched.
      id = R.id.bottom_dialog_layout;
      LinearLayout bottomDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogLayout == null) {
        break missingId;
      }

      id = R.id.list_notitle_dialog_cancel;
      TextView listNotitleDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (listNotitleDialogCancel == null) {
        break missingId;
      }

      id = R.id.list_notitle_dialog_list_item;
      // The list must be a ListView or a subclass; any other type with this id throws
      // ClassCastException at this assignment.
      ListView listNotitleDialogListItem = ViewBindings.findChildViewById(rootView, id);
      if (listNotitleDialogListItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new LayoutListNotitleDialogBinding((LinearLayout) rootView, bottomDialogLayout,
          listNotitleDialogCancel, listNotitleDialogListItem);
    }
    // id still holds the failed lookup, so the message names that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_allmember layout: an add button, a ListView, two text views and a
 * ProgressTypeLayout, all inside a LinearLayout root. Both inflate overloads funnel into bind,
 * which looks up each child by ID, stops at the first one that is absent, and otherwise builds one
 * holder whose fields stay fixed. Code showing the dialog reaches its views through these public
 * final fields instead of repeated findViewById calls.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.ProgressTypeLayout;

public final class DialogAllmemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogAllmemberAddmember;

  @NonNull
  public final ListView dialogAllmemberList;

  @NonNull
  public final TextView dialogAllmemberNotnoline;

  @NonNull
  public final TextView dialogAllmemberOnline;

  @NonNull
  public final ProgressTypeLayout typePageProgress;

  private DialogAllmemberBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogAllmemberAddmember, @NonNull ListView dialogAllmemberList,
      @NonNull TextView dialogAllmemberNotnoline, @NonNull TextView dialogAllmemberOnline,
      @NonNull ProgressTypeLayout typePageProgress) {
    this.rootView = rootView;
    this.dialogAllmemberAddmember = dialogAllmemberAddmember;
    this.dialogAllmemberList = dialogAllmemberList;
    this.dialogAllmemberNotnoline = dialogAllmemberNotnoline;
    this.dialogAllmemberOnline = dialogAllmemberOnline;
    this.typePageProgress = typePageProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllmemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout parameters from a container and is attached
    // nowhere; the caller places it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllmemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of attachToParent, so the parent here only shapes
    // the layout parameters; the explicit addView below does the attaching and needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_allmember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllmemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in a fixed order and id always holds the ID being searched, so a break
    // carries the first absent view's ID out of the block; if dialog_allmember_notnoline is
    // missing, the add button and list found before it are dropped and only that ID is reported.
    missingId: {
      id = R.id.dialog_allmember_addmember;
      Button dialogAllmemberAddmember = ViewBindings.findChildViewById(rootView, id);
      if (dialogAllmemberAddmember == null) {
        break missingId;
      }

      id = R.id.dialog_allmember_list;
      ListView dialogAllmemberList = ViewBindings.findChildViewById(rootView, id);
      if (dialogAllmemberList == null) {
        break missingId;
      }

      id = R.id.dialog_allmember_notnoline;
      TextView dialogAllmemberNotnoline = ViewBindings.findChildViewById(rootView, id);
      if (dialogAllmemberNotnoline == null) {
        break missingId;
      }

      id = R.id.dialog_allmember_online;
      TextView dialogAllmemberOnline = ViewBindings.findChildViewById(rootView, id);
      if (dialogAllmemberOnline == null) {
        break missingId;
      }

      id = R.id.type_page_progress;
      ProgressTypeLayout typePageProgress = ViewBindings.findChildViewById(rootView, id);
      if (typePageProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new DialogAllmemberBinding((LinearLayout) rootView, dialogAllmemberAddmember,
          dialogAllmemberList, dialogAllmemberNotnoline, dialogAllmemberOnline, typePageProgress);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message shows the layout's ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the dialog_home_data_date_choose_white layout in one object. It looks up the
 * same ids, in the same order, into the same field names and types as the
 * dialog_home_data_date_choose binding. Code that reads only these fields can therefore work with
 * either layout. inflate always ends in bind, which throws a NullPointerException naming the first
 * required view that is absent.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class DialogHomeDataDateChooseWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included choose_all_data layout as its own binding; it is distinct from the
   * relChooseAllData RelativeLayout.
   */
  @NonNull
  public final ItemDialogDateRangeBinding chooseAllData;

  @NonNull
  public final ImageView imCloseDialog;

  @NonNull
  public final RecyclerView recTagList;

  @NonNull
  public final RelativeLayout relChooseAllData;

  @NonNull
  public final TextView tvFullTagDesc;

  private DialogHomeDataDateChooseWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDialogDateRangeBinding chooseAllData, @NonNull ImageView imCloseDialog,
      @NonNull RecyclerView recTagList, @NonNull RelativeLayout relChooseAllData,
      @NonNull TextView tvFullTagDesc) {
    this.rootView = rootView;
    this.chooseAllData = chooseAllData;
    this.imCloseDialog = imCloseDialog;
    this.recTagList = recTagList;
    this.relChooseAllData = relChooseAllData;
    this.tvFullTagDesc = tvFullTagDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeDataDateChooseWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is a separate addView, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogHomeDataDateChooseWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_data_date_choose_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every view found, or throws before constructing anything.
   */
  @NonNull
  public static DialogHomeDataDateChooseWhiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break carries the id of the failed lookup out of this block. Since id starts
    // unassigned, every new lookup must set it before breaking or the class will not compile.
    missingId: {
      id = R.id.choose_all_data;
      View chooseAllData = ViewBindings.findChildViewById(rootView, id);
      if (chooseAllData == null) {
        break missingId;
      }
      // The nested layout is bound only once its view is known to be non-null; its own failures
      // are not caught here.
      ItemDialogDateRangeBinding binding_chooseAllData = ItemDialogDateRangeBinding.bind(chooseAllData);

      id = R.id.im_close_dialog;
      ImageView imCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imCloseDialog == null) {
        break missingId;
      }

      id = R.id.rec_tag_list;
      RecyclerView recTagList = ViewBindings.findChildViewById(rootView, id);
      if (recTagList == null) {
        break missingId;
      }

      id = R.id.rel_choose_all_data;
      RelativeLayout relChooseAllData = ViewBindings.findChildViewById(rootView, id);
      if (relChooseAllData == null) {
        break missingId;
      }

      id = R.id.tv_full_tag_desc;
      TextView tvFullTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFullTagDesc == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root of another type throws ClassCastException
      // here and not the missing-view error.
      return new DialogHomeDataDateChooseWhiteBinding((ConstraintLayout) rootView,
          binding_chooseAllData, imCloseDialog, recTagList, relChooseAllData, tvFullTagDesc);
    }
    // Turns the id left by the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

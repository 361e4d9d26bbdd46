/*
 * Binds the item_form_count_list layout: a LinearLayout root, four LinearLayout tabs numbered 0 to
 * 3, and five text views. inflate passes the new root to bind. bind exposes the root twice, as
 * llRoot and through getRoot, then looks up the nine children by id in a fixed order. It
 * constructs the binding, or throws NullPointerException naming the first id it could not find.
 */
package com.teldatro.lib_crm_work_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_crm_work_order.R;

public final class ItemFormCountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself instead of a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTab0;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  private ItemFormCountListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llTab0, @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2,
      @NonNull LinearLayout llTab3, @NonNull TextView tvDraft, @NonNull TextView tvFinish,
      @NonNull TextView tvHandle, @NonNull TextView tvName, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.llTab0 = llTab0;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.tvDraft = tvDraft;
    this.tvFinish = tvFinish;
    this.tvHandle = tvHandle;
    this.tvName = tvName;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormCountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormCountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attaching happens below only when requested, and it throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_form_count_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormCountListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Not searched for by id, because findChildViewById looks only at the root's children and
      // below, so the root's own id would never match. This cast runs before any lookup, so a
      // non-LinearLayout root fails with ClassCastException before any missing-id check.
      LinearLayout llRoot = (LinearLayout) rootView;

      // First assignment of id, placed before the first possible break so the reporting code below
      // has a defined value.
      id = R.id.ll_tab0;
      LinearLayout llTab0 = ViewBindings.findChildViewById(rootView, id);
      if (llTab0 == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      // If ll_tab2 is absent, ll_tab0 and ll_tab1 pass, the break leaves id as R.id.ll_tab2, and
      // the message ends in id/ll_tab2; tv_draft onwards are never looked up.
      id = R.id.ll_tab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_handle;
      TextView tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      // The root and llRoot are the same reference here, so getRoot and llRoot refer to one view.
      return new ItemFormCountListBinding((LinearLayout) rootView, llRoot, llTab0, llTab1, llTab2,
          llTab3, tvDraft, tvFinish, tvHandle, tvName, tvReject);
    }
    // getResourceName gives a name of the form package:id/entry, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

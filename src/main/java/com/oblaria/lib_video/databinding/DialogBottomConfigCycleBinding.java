/*
 * Wraps an inflated dialog_bottom_config_cycle layout with a LinearLayout root, exposing a
 * RecyclerView and three TextViews as final fields. inflate feeds the new tree to bind, which
 * finds the four views by id in order and constructs the binding only when each exists. Otherwise
 * bind throws a NullPointerException naming the first missing id.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class DialogBottomConfigCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcCycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogBottomConfigCycleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcCycle, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcCycle = rcCycle;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomConfigCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomConfigCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root bind searches; a non-null parent
    // still supplies layout params, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_bottom_config_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomConfigCycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before searching, so after a break id names the failed view; with
      // rc_cycle and tv_cancel found but tv_sure missing, the error names tv_sure and tv_title is
      // never searched.
      id = R.id.rc_cycle;
      RecyclerView rcCycle = ViewBindings.findChildViewById(rootView, id);
      if (rcCycle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogBottomConfigCycleBinding((LinearLayout) rootView, rcCycle, tvCancel, tvSure,
          tvTitle);
    }
    // getResourceName converts the int id into its package:type/entry name so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

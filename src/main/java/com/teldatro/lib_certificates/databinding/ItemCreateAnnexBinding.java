/*
 * Binds the three views of an annex row to final fields: a FrameLayout, a RecyclerView and a name
 * TextView. inflate builds R.layout.item_create_annex and passes its root to bind. bind checks
 * fl_select_attach, rv_annex_list and tv_annex_name in that order and throws, naming the first one
 * it cannot find. The root must be a LinearLayout for the final cast.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemCreateAnnexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSelectAttach;

  @NonNull
  public final RecyclerView rvAnnexList;

  @NonNull
  public final TextView tvAnnexName;

  private ItemCreateAnnexBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSelectAttach, @NonNull RecyclerView rvAnnexList,
      @NonNull TextView tvAnnexName) {
    this.rootView = rootView;
    this.flSelectAttach = flSelectAttach;
    this.rvAnnexList = rvAnnexList;
    this.tvAnnexName = tvAnnexName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateAnnexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateAnnexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields LayoutParams matching the parent's type,
    // while the returned view is the row and not the parent.
    View root = inflater.inflate(R.layout.item_create_annex, parent, false);
    // Requires a non-null parent when true; the one-argument inflate always passes false and null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateAnnexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because each failed lookup leaves the block at once, a row missing both rv_annex_list and
    // tv_annex_name reports only rv_annex_list.
    missingId: {
      id = R.id.fl_select_attach;
      FrameLayout flSelectAttach = ViewBindings.findChildViewById(rootView, id);
      if (flSelectAttach == null) {
        break missingId;
      }

      id = R.id.rv_annex_list;
      RecyclerView rvAnnexList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnexList == null) {
        break missingId;
      }

      id = R.id.tv_annex_name;
      TextView tvAnnexName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnexName == null) {
        break missingId;
      }

      // Reached only when all three children exist; the LinearLayout cast can still throw
      // ClassCastException if the layout's root type differs.
      return new ItemCreateAnnexBinding((LinearLayout) rootView, flSelectAttach, rvAnnexList,
          tvAnnexName);
    }
    // getResourceName gives the id in package:id/entry form, for example package:id/tv_annex_name,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

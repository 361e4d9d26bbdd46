/*
 * Wraps the item_flow_summary_v2 layout in typed fields. Its LinearLayout root holds an
 * ImageFilterView, an ImageView, two nested LinearLayouts, a total TextView and a plain View. Both
 * inflate overloads inflate the layout detached, optionally attach it, and hand the root to bind.
 * bind resolves the six children in the order ifv_pic, iv_open, layout_details, layout_header,
 * tv_total, view_file_event. It throws on the first absent one, so a returned binding never holds
 * a null field.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;

public final class ItemFlowSummaryV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ifvPic;

  @NonNull
  public final ImageView ivOpen;

  /**
   * A LinearLayout separate from the root; bind finds it by the id layout_details, and the root
   * itself is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvTotal;

  /**
   * Typed only as View, so the lookup accepts any view class that carries the id view_file_event.
   */
  @NonNull
  public final View viewFileEvent;

  private ItemFlowSummaryV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageFilterView ifvPic, @NonNull ImageView ivOpen,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutHeader,
      @NonNull TextView tvTotal, @NonNull View viewFileEvent) {
    this.rootView = rootView;
    this.ifvPic = ifvPic;
    this.ivOpen = ivOpen;
    this.layoutDetails = layoutDetails;
    this.layoutHeader = layoutHeader;
    this.tvTotal = tvTotal;
    this.viewFileEvent = viewFileEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowSummaryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowSummaryV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflater never attaches. A given parent only
    // shapes layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flow_summary_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowSummaryV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // A null lookup breaks out with id still holding that child's id, skipping the rest. Note that
    // layout_details is checked before layout_header, so a layout missing both reports
    // layout_details.
    missingId: {
      id = R.id.ifv_pic;
      ImageFilterView ifvPic = ViewBindings.findChildViewById(rootView, id);
      if (ifvPic == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.view_file_event;
      View viewFileEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewFileEvent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout with another root type fails here with
      // ClassCastException even after all six children were found.
      return new ItemFlowSummaryV2Binding((LinearLayout) rootView, ifvPic, ivOpen, layoutDetails,
          layoutHeader, tvTotal, viewFileEvent);
    }
    // The id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

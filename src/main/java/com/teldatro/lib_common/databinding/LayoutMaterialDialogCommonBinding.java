/*
 * Holds typed references for layout_material_dialog_common, exposing the same nine views as
 * LayoutMaterialDialogBinding. Unlike that binding, it finds materialBackground as a descendant
 * with its own id rather than treating the root as the background. inflate creates the tree and
 * passes it to bind, which resolves nine ids in a fixed order. The binding is built only when all
 * of them are found; otherwise bind throws, naming the first missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class LayoutMaterialDialogCommonBinding implements ViewBinding {
  /**
   * This is the outermost LinearLayout of the layout. It is a different view from
   * materialBackground, which bind takes from below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout materialBackground;

  @NonNull
  public final Button materialBtnN;

  @NonNull
  public final Button materialBtnP;

  @NonNull
  public final LinearLayout materialButtonLayout;

  @NonNull
  public final LinearLayout materialContentView;

  @NonNull
  public final TextView materialMessage;

  @NonNull
  public final ScrollView materialMessageContentRoot;

  @NonNull
  public final LinearLayout materialMessageContentView;

  @NonNull
  public final TextView materialTitle;

  private LayoutMaterialDialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout materialBackground, @NonNull Button materialBtnN,
      @NonNull Button materialBtnP, @NonNull LinearLayout materialButtonLayout,
      @NonNull LinearLayout materialContentView, @NonNull TextView materialMessage,
      @NonNull ScrollView materialMessageContentRoot,
      @NonNull LinearLayout materialMessageContentView, @NonNull TextView materialTitle) {
    this.rootView = rootView;
    this.materialBackground = materialBackground;
    this.materialBtnN = materialBtnN;
    this.materialBtnP = materialBtnP;
    this.materialButtonLayout = materialButtonLayout;
    this.materialContentView = materialContentView;
    this.materialMessage = materialMessage;
    this.materialMessageContentRoot = materialMessageContentRoot;
    this.materialMessageContentView = materialMessageContentView;
    this.materialTitle = materialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaterialDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaterialDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the layout params. The addView
    // below does the attaching, which is why a true attachToParent with a null parent cannot work.
    View root = inflater.inflate(R.layout.layout_material_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaterialDialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a row. The first null one breaks out with id naming it, and the
    // remaining lookups are skipped.
    missingId: {
      // findChildViewById searches beneath rootView, so the root's own id is not matched here. The
      // background must be a nested LinearLayout.
      id = R.id.material_background;
      LinearLayout materialBackground = ViewBindings.findChildViewById(rootView, id);
      if (materialBackground == null) {
        break missingId;
      }

      id = R.id.material_btn_n;
      Button materialBtnN = ViewBindings.findChildViewById(rootView, id);
      if (materialBtnN == null) {
        break missingId;
      }

      id = R.id.material_btn_p;
      Button materialBtnP = ViewBindings.findChildViewById(rootView, id);
      if (materialBtnP == null) {
        break missingId;
      }

      id = R.id.material_buttonLayout;
      LinearLayout materialButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonLayout == null) {
        break missingId;
      }

      id = R.id.material_contentView;
      LinearLayout materialContentView = ViewBindings.findChildViewById(rootView, id);
      if (materialContentView == null) {
        break missingId;
      }

      id = R.id.material_message;
      TextView materialMessage = ViewBindings.findChildViewById(rootView, id);
      if (materialMessage == null) {
        break missingId;
      }

      id = R.id.material_message_content_root;
      ScrollView materialMessageContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (materialMessageContentRoot == null) {
        break missingId;
      }

      id = R.id.material_message_content_view;
      LinearLayout materialMessageContentView = ViewBindings.findChildViewById(rootView, id);
      if (materialMessageContentView == null) {
        break missingId;
      }

      id = R.id.material_title;
      TextView materialTitle = ViewBindings.findChildViewById(rootView, id);
      if (materialTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise ClassCastException is thrown
      // even though every child was found.
      return new LayoutMaterialDialogCommonBinding((LinearLayout) rootView, materialBackground,
          materialBtnN, materialBtnP, materialButtonLayout, materialContentView, materialMessage,
          materialMessageContentRoot, materialMessageContentView, materialTitle);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing title reports
    // a name ending in :id/material_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

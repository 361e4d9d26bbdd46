/*
 * Binds layout_material_dialog to its title, message, scrollable message area, content containers
 * and the two buttons materialBtnN and materialBtnP. The root LinearLayout is exposed both through
 * getRoot and as materialBackground. inflate builds the tree and hands it to bind, which looks up
 * eight descendants by id and throws if any is absent. A binding therefore exists only when all
 * nine public fields are set.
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

public final class LayoutMaterialDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root to this type instead of looking it
   * up, so the layout's outermost view must be a LinearLayout.
   */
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

  private LayoutMaterialDialogBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMaterialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaterialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater derive layout params for the root, but attachToRoot
    // stays false. The addView below is the only place the view joins parent, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_material_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaterialDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the id just searched. The
    // code after the block turns that id into a readable resource name.
    missingId: {
      // No id lookup happens here because the root itself serves as the background. A root of
      // another type fails with ClassCastException before any child is checked.
      LinearLayout materialBackground = (LinearLayout) rootView;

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

      // This is reached only when all eight lookups succeeded. The root is cast again here for the
      // rootView field.
      return new LayoutMaterialDialogBinding((LinearLayout) rootView, materialBackground,
          materialBtnN, materialBtnP, materialButtonLayout, materialContentView, materialMessage,
          materialMessageContentRoot, materialMessageContentView, materialTitle);
    }
    // Example: with both buttons present but material_buttonLayout absent, id holds
    // R.id.material_buttonLayout and the message ends in :id/material_buttonLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

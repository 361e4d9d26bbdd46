/*
 * Binds the handover_module_header layout, whose root is a LinearLayout, to typed fields for two
 * LinearLayouts and two TextViews. inflate inflates the layout and hands the root to bind, which
 * looks up each child by id and constructs the binding only if all four are found; otherwise it
 * throws a NullPointerException naming the missing one.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;

/**
 * Holds only view references; because the constructor is private and called only from bind, a
 * returned instance always has all four fields set.
 */
public final class HandoverModuleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout handoverCreateSubitemHeader;

  @NonNull
  public final LinearLayout handoverDetailSubitemHeader;

  @NonNull
  public final TextView handoverDetailSubitemTitle;

  @NonNull
  public final TextView handoverSubitemTitle;

  private HandoverModuleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout handoverCreateSubitemHeader,
      @NonNull LinearLayout handoverDetailSubitemHeader,
      @NonNull TextView handoverDetailSubitemTitle, @NonNull TextView handoverSubitemTitle) {
    this.rootView = rootView;
    this.handoverCreateSubitemHeader = handoverCreateSubitemHeader;
    this.handoverDetailSubitemHeader = handoverDetailSubitemHeader;
    this.handoverDetailSubitemTitle = handoverDetailSubitemTitle;
    this.handoverSubitemTitle = handoverSubitemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoverModuleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoverModuleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so inflate returns the header
    // root, not the parent; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.handover_module_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoverModuleHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If handover_create_subitem_header is found but handover_detail_subitem_header is not, the
    // break leaves id as R.id.handover_detail_subitem_header, which the throw below reports, and
    // the remaining two lookups are skipped.
    missingId: {
      id = R.id.handover_create_subitem_header;
      LinearLayout handoverCreateSubitemHeader = ViewBindings.findChildViewById(rootView, id);
      if (handoverCreateSubitemHeader == null) {
        break missingId;
      }

      id = R.id.handover_detail_subitem_header;
      LinearLayout handoverDetailSubitemHeader = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailSubitemHeader == null) {
        break missingId;
      }

      id = R.id.handover_detail_subitem_title;
      TextView handoverDetailSubitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (handoverDetailSubitemTitle == null) {
        break missingId;
      }

      id = R.id.handover_subitem_title;
      TextView handoverSubitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (handoverSubitemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a root of another
      // class throws ClassCastException rather than the missing-view error.
      return new HandoverModuleHeaderBinding((LinearLayout) rootView,
          handoverCreateSubitemHeader, handoverDetailSubitemHeader, handoverDetailSubitemTitle,
          handoverSubitemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

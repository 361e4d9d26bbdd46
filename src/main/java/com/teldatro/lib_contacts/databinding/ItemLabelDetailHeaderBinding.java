/*
 * Wraps the item_label_detail_header layout, whose root is a ConstraintLayout, and exposes two
 * BorderTextView and four TextView children as final fields. Both inflate overloads pass the
 * inflated root to bind, which can also take a view inflated elsewhere. bind finds each child by
 * id and only then calls the private constructor, so no child field is ever null.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;
import com.teldatro.widget.BorderTextView;

public final class ItemLabelDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTextView btvDynamicTag;

  @NonNull
  public final BorderTextView btvStatus;

  @NonNull
  public final TextView tvExamine;

  @NonNull
  public final TextView tvMemberNum;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvVisualRange;

  /**
   * Private, so every instance comes from bind after all six children were found. Four parameters
   * share the TextView type, so their order must match the argument list in bind, or views end up
   * in the wrong fields without any error.
   */
  private ItemLabelDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTextView btvDynamicTag, @NonNull BorderTextView btvStatus,
      @NonNull TextView tvExamine, @NonNull TextView tvMemberNum, @NonNull TextView tvTagName,
      @NonNull TextView tvVisualRange) {
    this.rootView = rootView;
    this.btvDynamicTag = btvDynamicTag;
    this.btvStatus = btvStatus;
    this.tvExamine = tvExamine;
    this.tvMemberNum = tvMemberNum;
    this.tvTagName = tvTagName;
    this.tvVisualRange = tvVisualRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated on its own and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so the parent only supplies layout params. Attaching is done by
    // addView below, so attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_label_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out, id
    // still holds the missing view's id, and later lookups are skipped.
    missingId: {
      id = R.id.btv_dynamicTag;
      BorderTextView btvDynamicTag = ViewBindings.findChildViewById(rootView, id);
      if (btvDynamicTag == null) {
        break missingId;
      }

      id = R.id.btv_status;
      BorderTextView btvStatus = ViewBindings.findChildViewById(rootView, id);
      if (btvStatus == null) {
        break missingId;
      }

      id = R.id.tv_examine;
      TextView tvExamine = ViewBindings.findChildViewById(rootView, id);
      if (tvExamine == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView tvMemberNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tv_visual_range;
      TextView tvVisualRange = ViewBindings.findChildViewById(rootView, id);
      if (tvVisualRange == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemLabelDetailHeaderBinding((ConstraintLayout) rootView, btvDynamicTag, btvStatus,
          tvExamine, tvMemberNum, tvTagName, tvVisualRange);
    }
    // Turns the id left by the failed step into its resource name, so if btv_status were absent
    // the message would name btv_status rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_item_appendix_text_choice layout. Its ConstraintLayout root holds two plain
 * Views, line and transverseLine, and two TextViews, tvContent and tvGroupName. inflate builds the
 * tree and hands it to bind, which resolves the four ids in that order and builds the holder only
 * if none is missing.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class ItemItemAppendixTextChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class under the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View transverseLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private; bind is the only caller and passes views already checked to be non-null.
   */
  private ItemItemAppendixTextChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull View transverseLine, @NonNull TextView tvContent, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.line = line;
    this.transverseLine = transverseLine;
    this.tvContent = tvContent;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemAppendixTextChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemAppendixTextChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters. Because attachToRoot is false, the inflater returns
    // the ConstraintLayout root rather than parent.
    View root = inflater.inflate(R.layout.item_item_appendix_text_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemAppendixTextChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.transverse_line;
      View transverseLine = ViewBindings.findChildViewById(rootView, id);
      if (transverseLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Last lookup; reaching it means line, transverse_line and tv_content were all found.
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ItemItemAppendixTextChoiceBinding((ConstraintLayout) rootView, line,
          transverseLine, tvContent, tvGroupName);
    }
    // id holds the first missing view's id, for example transverse_line when both it and
    // tv_group_name are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

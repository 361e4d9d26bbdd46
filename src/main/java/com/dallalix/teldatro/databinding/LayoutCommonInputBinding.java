/*
 * Binds the layout_common_input overlay, rooted in a RelativeLayout, to an edit field with a count
 * text, cancel and commit texts, font controls for bold, size and colour, and the layouts grouping
 * them. inflate builds the view tree and forwards the root to bind, which resolves ten children by
 * id in a fixed order and throws on the first missing one. layoutInputLayout is not looked up; it
 * is the root itself, so it and rootView always refer to the same RelativeLayout.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;

public final class LayoutCommonInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText commonInputEditText;

  @NonNull
  public final TextView commonInputEditTextNum;

  /**
   * Typed as plain View, so the layout may use any widget class for layout_input_back_layout.
   */
  @NonNull
  public final View layoutInputBackLayout;

  @NonNull
  public final LinearLayout layoutInputBottomLayout;

  @NonNull
  public final TextView layoutInputCancel;

  @NonNull
  public final TextView layoutInputCommit;

  @NonNull
  public final LinearLayout layoutInputFontLayout;

  @NonNull
  public final RelativeLayout layoutInputLayout;

  @NonNull
  public final TextView layoutInputTextBold;

  /**
   * CircleTextView comes from com.teldatro.widget; a view with this id of any other class fails at
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CircleTextView layoutInputTextColor;

  @NonNull
  public final TextView layoutInputTextSize;

  /**
   * The parameter order must match the argument order in bind, since several parameters share the
   * types TextView and LinearLayout and a swap would compile without error.
   */
  private LayoutCommonInputBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText commonInputEditText, @NonNull TextView commonInputEditTextNum,
      @NonNull View layoutInputBackLayout, @NonNull LinearLayout layoutInputBottomLayout,
      @NonNull TextView layoutInputCancel, @NonNull TextView layoutInputCommit,
      @NonNull LinearLayout layoutInputFontLayout, @NonNull RelativeLayout layoutInputLayout,
      @NonNull TextView layoutInputTextBold, @NonNull CircleTextView layoutInputTextColor,
      @NonNull TextView layoutInputTextSize) {
    this.rootView = rootView;
    this.commonInputEditText = commonInputEditText;
    this.commonInputEditTextNum = commonInputEditTextNum;
    this.layoutInputBackLayout = layoutInputBackLayout;
    this.layoutInputBottomLayout = layoutInputBottomLayout;
    this.layoutInputCancel = layoutInputCancel;
    this.layoutInputCommit = layoutInputCommit;
    this.layoutInputFontLayout = layoutInputFontLayout;
    this.layoutInputLayout = layoutInputLayout;
    this.layoutInputTextBold = layoutInputTextBold;
    this.layoutInputTextColor = layoutInputTextColor;
    this.layoutInputTextSize = layoutInputTextSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive parent-derived layout
    // params; attaching then happens through addView only when asked, and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.common_input_edit_text;
      EditText commonInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (commonInputEditText == null) {
        break missingId;
      }

      id = R.id.common_input_edit_text_num;
      TextView commonInputEditTextNum = ViewBindings.findChildViewById(rootView, id);
      if (commonInputEditTextNum == null) {
        break missingId;
      }

      // Example: if the edit text and its count are found but this id is absent, id is
      // layout_input_back_layout when the block breaks, and the exception message names it while
      // the seven remaining lookups are skipped.
      id = R.id.layout_input_back_layout;
      View layoutInputBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputBackLayout == null) {
        break missingId;
      }

      id = R.id.layout_input_bottom_layout;
      LinearLayout layoutInputBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputBottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_input_cancel;
      TextView layoutInputCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCancel == null) {
        break missingId;
      }

      id = R.id.layout_input_commit;
      TextView layoutInputCommit = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCommit == null) {
        break missingId;
      }

      id = R.id.layout_input_font_layout;
      LinearLayout layoutInputFontLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputFontLayout == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so this step cannot break out and does not
      // change id.
      RelativeLayout layoutInputLayout = (RelativeLayout) rootView;

      id = R.id.layout_input_text_bold;
      TextView layoutInputTextBold = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputTextBold == null) {
        break missingId;
      }

      id = R.id.layout_input_text_color;
      CircleTextView layoutInputTextColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputTextColor == null) {
        break missingId;
      }

      id = R.id.layout_input_text_size;
      TextView layoutInputTextSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputTextSize == null) {
        break missingId;
      }

      // The root is cast twice, here and for layoutInputLayout; a root that is not a
      // RelativeLayout would already have failed at the earlier cast.
      return new LayoutCommonInputBinding((RelativeLayout) rootView, commonInputEditText,
          commonInputEditTextNum, layoutInputBackLayout, layoutInputBottomLayout,
          layoutInputCancel, layoutInputCommit, layoutInputFontLayout, layoutInputLayout,
          layoutInputTextBold, layoutInputTextColor, layoutInputTextSize);
    }
    // Reached only through a break, so id always holds one of the ten looked-up ids at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

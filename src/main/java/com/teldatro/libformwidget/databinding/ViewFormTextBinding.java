/*
 * Binds the view_form_text layout. It either inflates the layout or takes a root that is already
 * inflated, then finds a LinearLayout, three TextViews and a plain View by id and keeps them in
 * final fields next to the root. Both inflate overloads pass through bind, where the lookup and
 * the missing-view check happen. Callers therefore get either a fully filled holder or an
 * exception, and the holder never changes after construction.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;

public final class ViewFormTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found among rootView's children by findChildViewById, so it is a different object
   * from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ViewFormTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
          @NonNull TextView tvContent, @NonNull TextView tvFlag, @NonNull TextView tvTitle,
          @NonNull View vDivider) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflated root gets layout params from it. Attaching is always
    // left to the addView below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_form_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of the block. For
    // example, if tv_flag is absent, id still holds tv_flag, nothing after it is searched, and the
    // message ends with tv_flag's resource name.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // If the given root is not a LinearLayout, this cast throws ClassCastException rather than
      // the missing-view error.
      return new ViewFormTextBinding((LinearLayout) rootView, llRoot, tvContent, tvFlag, tvTitle,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_data_board_top_2 layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order and
 * only then calls the private constructor, so every public field is non-null once an instance
 * exists. The root must be a LinearLayout, and it also serves as llDeviceinfoRoot. The first id
 * that cannot be found stops the lookups and is reported in a NullPointerException. Unlike
 * ViewDataBoardTopBinding, this binding also requires view_line2.
 */
package com.teldatro.lib_home_data_floor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_home_data_floor.R;

public final class ViewDataBoardTop2Binding implements ViewBinding {
  /**
   * getRoot returns this view, and bind stores the same object in llDeviceinfoRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeviceinfoRoot;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private ViewDataBoardTop2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeviceinfoRoot, @NonNull LinearLayout llView1,
      @NonNull LinearLayout llView2, @NonNull LinearLayout llView3, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.llDeviceinfoRoot = llDeviceinfoRoot;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is neither measured against a container nor attached, so the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewDataBoardTop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataBoardTop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root and not
    // parent, and parent, when given, still supplies the root's layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_data_board_top_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataBoardTop2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The root itself fills llDeviceinfoRoot, and this cast throws ClassCastException before any
      // lookup if the root is not a LinearLayout.
      LinearLayout llDeviceinfoRoot = (LinearLayout) rootView;
      id = R.id.ll_view_1;
      // findChildViewById searches below rootView and returns null when no view has the id. A null
      // ends the block with id still set, so a missing ll_view_2 leaves id equal to R.id.ll_view_2
      // for the message.
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view_2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.ll_view_3;
      LinearLayout llView3 = ViewBindings.findChildViewById(rootView, id);
      if (llView3 == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      // Typed as a plain View, so a view of any class with this id satisfies the lookup.
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      return new ViewDataBoardTop2Binding((LinearLayout) rootView, llDeviceinfoRoot, llView1,
          llView2, llView3, tvContent1, tvContent2, tvContent3, tvTitle1, tvTitle2, tvTitle3,
          viewLine2);
    }
    // Reached only through a break, and getResourceName turns the last id tried into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

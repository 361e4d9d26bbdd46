/*
 * Binds the searchable selection dialog: back and close ImageViews, a RecyclerView, an XEditText,
 * a SmartRefreshLayout, a StateView and a title TextView under a LinearLayout root. inflate builds
 * the layout and delegates to bind. bind resolves the seven children by id in a fixed order and
 * throws NullPointerException naming the first absent one. The private constructor is reached only
 * with all seven found, so every public field is non-null. The class only exposes the views; no
 * search, refresh or state handling happens here.
 */
package com.teldatro.libformwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libformwidget.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogSelectValueWithSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final XEditText searchEdittext;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that the non-null guarantee of the fields rests on bind's checks.
   */
  private DialogSelectValueWithSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerview,
      @NonNull XEditText searchEdittext, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.recyclerview = recyclerview;
    this.searchEdittext = searchEdittext;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectValueWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectValueWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent is used only for layout parameters.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_value_with_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectValueWithSearchBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Lookups run in this order: iv_back, iv_close, recyclerview, search_edittext,
      // smart_refresh_layout, stateview, tv_title. If several are missing, only the first in that
      // order is named.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_edittext;
      // The generic lookup is cast to the declared type at this assignment. A view with this id
      // but of another class therefore fails with ClassCastException, not with the missing-id
      // error.
      XEditText searchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchEdittext == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The same applies here and for the StateView below: the id must be on a view of the
      // declared class.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found; any other root type
      // throws ClassCastException.
      return new DialogSelectValueWithSearchBinding((LinearLayout) rootView, ivBack, ivClose,
          recyclerview, searchEdittext, smartRefreshLayout, stateview, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

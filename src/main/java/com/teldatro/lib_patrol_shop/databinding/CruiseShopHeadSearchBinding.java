/*
 * Wraps a search header layout whose ConstraintLayout root contains an XEditText, an ImageView,
 * three TextViews and an inner ConstraintLayout, and exposes each one as a final field. Both
 * inflate methods end in bind, and bind can also be called directly on an existing view. bind
 * finds the six children in a fixed order and builds the binding only when it finds all of them.
 * The first absent id stops the lookup with a NullPointerException that names it.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.XEditText;

public final class CruiseShopHeadSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView secondaryHeader;

  @NonNull
  public final ConstraintLayout temaplateCl;

  @NonNull
  public final TextView templateTv;

  private CruiseShopHeadSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText etScreenTextWord, @NonNull ImageView rightIv,
      @NonNull TextView scoreTv, @NonNull TextView secondaryHeader,
      @NonNull ConstraintLayout temaplateCl, @NonNull TextView templateTv) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.rightIv = rightIv;
    this.scoreTv = scoreTv;
    this.secondaryHeader = secondaryHeader;
    this.temaplateCl = temaplateCl;
    this.templateTv = templateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CruiseShopHeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruiseShopHeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given. The parent then only supplies layout
    // params, and the inflater returns the new root instead of parent, which is what bind needs.
    View root = inflater.inflate(R.layout.cruise_shop_head_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruiseShopHeadSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break, id names the first child that
    // was not found.
    missingId: {
      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.secondary_header;
      TextView secondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondaryHeader == null) {
        break missingId;
      }

      id = R.id.temaplate_cl;
      ConstraintLayout temaplateCl = ViewBindings.findChildViewById(rootView, id);
      if (temaplateCl == null) {
        break missingId;
      }

      id = R.id.template_tv;
      TextView templateTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type throws ClassCastException at this
      // cast.
      return new CruiseShopHeadSearchBinding((ConstraintLayout) rootView, etScreenTextWord, rightIv,
          scoreTv, secondaryHeader, temaplateCl, templateTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

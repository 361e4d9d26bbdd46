/*
 * Binds the activity_check_category layout, whose root is a RelativeLayout, to typed final fields
 * for ten child views. The inflate overloads build the tree and pass it to bind. bind looks up
 * each id in order and either constructs the binding or throws with the name of the first id it
 * cannot find.
 */
package com.teldatro.libproblem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libproblem.R;

public final class ActivityCheckCategoryBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout; the public fields below are non-null
   * because bind constructs the object only when every one was found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flCategory;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final FrameLayout flTemplate;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RadioButton rbCategory;

  @NonNull
  public final RadioButton rbTemplate;

  @NonNull
  public final RadioGroup rgTopTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing views by position; several parameters share a type, so both
   * lists must stay in the same order.
   */
  private ActivityCheckCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flCategory, @NonNull FrameLayout flSearch,
      @NonNull FrameLayout flTemplate, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RadioButton rbCategory, @NonNull RadioButton rbTemplate,
      @NonNull RadioGroup rgTopTitle, @NonNull RelativeLayout rlTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flCategory = flCategory;
    this.flSearch = flSearch;
    this.flTemplate = flTemplate;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rbCategory = rbCategory;
    this.rbTemplate = rbTemplate;
    this.rgTopTitle = rgTopTitle;
    this.rlTop = rlTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent, when given, only supplies layout params; a
    // true attachToParent with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.activity_check_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error path, with id still
    // holding the failing value.
    missingId: {
      id = R.id.fl_category;
      FrameLayout flCategory = ViewBindings.findChildViewById(rootView, id);
      if (flCategory == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.fl_template;
      FrameLayout flTemplate = ViewBindings.findChildViewById(rootView, id);
      if (flTemplate == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rb_category;
      RadioButton rbCategory = ViewBindings.findChildViewById(rootView, id);
      if (rbCategory == null) {
        break missingId;
      }

      id = R.id.rb_template;
      RadioButton rbTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rbTemplate == null) {
        break missingId;
      }

      id = R.id.rg_top_title;
      RadioGroup rgTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTopTitle == null) {
        break missingId;
      }

      // rlTop is found by id among the root's descendants and is a separate view from the
      // RelativeLayout root itself, which findChildViewById never matches.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast fails if the root is not a
      // RelativeLayout.
      return new ActivityCheckCategoryBinding((RelativeLayout) rootView, flCategory, flSearch,
          flTemplate, ivBack, ivSearch, rbCategory, rbTemplate, rgTopTitle, rlTop, tvTitle);
    }
    // Reports only the first missing id in lookup order, as a readable resource name inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_conversation_new layout, rooted in a LinearLayout, to typed fields for seven
 * child views, including a Material TabLayout, a NoScrollViewPager, two ImageViews, a
 * BorderTextView and a TextView. Both inflate overloads inflate the layout and delegate to bind,
 * the only place views are resolved. bind looks the children up by id in a fixed order and builds
 * the binding through the private constructor only when all seven exist; otherwise it throws with
 * the first missing id.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.dallalix.teldatro.R;
import com.teldatro.widget.BorderTextView;
import com.teldatro.widget.NoScrollViewPager;

public final class FragmentConversationNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderTextView btvTopMore;

  @NonNull
  public final TabLayout ctlTabLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopClean;

  /**
   * Typed RelativeLayout, so the view with id ll_layout must be one; any other type throws
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private FragmentConversationNewBinding(@NonNull LinearLayout rootView,
      @NonNull BorderTextView btvTopMore, @NonNull TabLayout ctlTabLayout,
      @NonNull ImageView ivClose, @NonNull ImageView ivTopClean,
      @NonNull RelativeLayout llLayout, @NonNull TextView tvTopTitle,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btvTopMore = btvTopMore;
    this.ctlTabLayout = ctlTabLayout;
    this.ivClose = ivClose;
    this.ivTopClean = ivTopClean;
    this.llLayout = llLayout;
    this.tvTopTitle = tvTopTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached, with no container layout params; the caller
    // attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the root when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationNewBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Views are checked top to bottom: with btv_top_more and ctl_tab_layout present but iv_close
    // absent, the third check breaks and the error names iv_close.
    missingId: {
      id = R.id.btv_top_more;
      BorderTextView btvTopMore = ViewBindings.findChildViewById(rootView, id);
      if (btvTopMore == null) {
        break missingId;
      }

      id = R.id.ctl_tab_layout;
      TabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctlTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_clean;
      ImageView ivTopClean = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClean == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentConversationNewBinding((LinearLayout) rootView, btvTopMore, ctlTabLayout,
          ivClose, ivTopClean, llLayout, tvTopTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

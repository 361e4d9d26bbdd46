/*
 * Holds typed references to the views of the activity_global_search layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate that layout and pass the result to
 * bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * seven required descendant ids in a fixed order and, only if all are present, passes them with
 * the root to the private constructor. An instance therefore never holds a null field.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.teldatro.train.R;
import com.teldatro.widget.XEditText;

public final class ActivityGlobalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final LottieAnimationView lavAnimation;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final RecyclerView tabSearchType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ViewPager2 vpSearchContent;

  /**
   * This constructor is private, so bind is the only caller, and it runs only after every lookup
   * has returned a non-null view.
   */
  private ActivityGlobalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etScreenTextWord, @NonNull LottieAnimationView lavAnimation,
      @NonNull LinearLayout llLoading, @NonNull RelativeLayout rlSearchContent,
      @NonNull RecyclerView tabSearchType, @NonNull TextView tvCancel,
      @NonNull ViewPager2 vpSearchContent) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.lavAnimation = lavAnimation;
    this.llLoading = llLoading;
    this.rlSearchContent = rlSearchContent;
    this.tabSearchType = tabSearchType;
    this.tvCancel = tvCancel;
    this.vpSearchContent = vpSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because a non-null parent still
    // supplies layout params and the addView below does the attaching. That way root is the
    // inflated LinearLayout and not parent, which is what bind casts. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, and later
    // ids are never searched.
    missingId: {
      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.lav_animation;
      LottieAnimationView lavAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lavAnimation == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rl_search_content;
      RelativeLayout rlSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.tab_search_type;
      RecyclerView tabSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tabSearchType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.vp_search_content;
      ViewPager2 vpSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchContent == null) {
        break missingId;
      }

      return new ActivityGlobalSearchBinding((LinearLayout) rootView, etScreenTextWord,
          lavAnimation, llLoading, rlSearchContent, tabSearchType, tvCancel, vpSearchContent);
    }
    // Example: if et_screen_text_word and lav_animation are found but ll_loading is not, id holds
    // R.id.ll_loading here and the message ends with its resource name, in the form
    // package:id/ll_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

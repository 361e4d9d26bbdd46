/*
 * Binds a filter panel whose LinearLayout root holds an XEditText, a HorizontalScrollView with a
 * TextView label, two RecyclerViews, a StateView, two AppCompatCheckedTextView tabs and two more
 * TextViews. inflate creates the tree from R.layout.cruise_quick_filter_layout and passes its root
 * to bind. bind resolves the ten children by id in order and throws on the first one that is
 * absent. The result holds public final fields that are all non-null, so callers can attach
 * listeners and adapters to them directly.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class CruiseQuickFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final HorizontalScrollView quickNavScroll;

  @NonNull
  public final TextView quickNavText;

  /**
   * recyclerView and recyclerViewCategory share a type, so only their ids keep them apart;
   * swapping the ids in bind would still compile.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final StateView stateView;

  /**
   * Both tabs are AppCompatCheckedTextView, so each keeps its own checked state.
   */
  @NonNull
  public final AppCompatCheckedTextView tabAllTv;

  @NonNull
  public final AppCompatCheckedTextView tabCategoryTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Takes the root first, then the children in the same order that bind resolves them.
   */
  private CruiseQuickFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText etScreenTextWord, @NonNull HorizontalScrollView quickNavScroll,
      @NonNull TextView quickNavText, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewCategory, @NonNull StateView stateView,
      @NonNull AppCompatCheckedTextView tabAllTv, @NonNull AppCompatCheckedTextView tabCategoryTv,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.quickNavScroll = quickNavScroll;
    this.quickNavText = quickNavText;
    this.recyclerView = recyclerView;
    this.recyclerViewCategory = recyclerViewCategory;
    this.stateView = stateView;
    this.tabAllTv = tabAllTv;
    this.tabCategoryTv = tabCategoryTv;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CruiseQuickFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruiseQuickFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, and addView does the attaching, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cruise_quick_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruiseQuickFilterLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Lookups stop at the first null; with quick_nav_text and tv_sure both absent, id ends as
    // quick_nav_text and the views after it are never searched.
    missingId: {
      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.quick_nav_scroll;
      HorizontalScrollView quickNavScroll = ViewBindings.findChildViewById(rootView, id);
      if (quickNavScroll == null) {
        break missingId;
      }

      id = R.id.quick_nav_text;
      TextView quickNavText = ViewBindings.findChildViewById(rootView, id);
      if (quickNavText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Declared as RecyclerView, so any RecyclerView subclass placed under recycler_view is
      // accepted.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tab_all_tv;
      AppCompatCheckedTextView tabAllTv = ViewBindings.findChildViewById(rootView, id);
      if (tabAllTv == null) {
        break missingId;
      }

      id = R.id.tab_category_tv;
      AppCompatCheckedTextView tabCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (tabCategoryTv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the inflated root is a LinearLayout.
      return new CruiseQuickFilterLayoutBinding((LinearLayout) rootView, etScreenTextWord,
          quickNavScroll, quickNavText, recyclerView, recyclerViewCategory, stateView, tabAllTv,
          tabCategoryTv, tvCancel, tvSure);
    }
    // The message carries the full resource name, for example ending in :id/tv_sure when only that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the linkage swipe layout: a ConstraintLayout root with a search field, two guidelines, a
 * header container, a second-level frame, a primary RecyclerView, a swipeable secondary list and a
 * search icon. inflate inflates the root without attaching it, attaches it by hand when asked,
 * then calls bind. bind resolves the children one at a time in a fixed order and builds the
 * binding only if every lookup succeeds; the first absent id is named in the exception. The
 * linkageLayout field is not a child but the root itself.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.XEditText;
import com.teldatro.widget.recyclerview.SwipeRecyclerView;

public final class LayoutLinkageSwipeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FrameLayout level2;

  /**
   * This is the same object as rootView, exposed a second time through its own field.
   */
  @NonNull
  public final ConstraintLayout linkageLayout;

  @NonNull
  public final RecyclerView rvPrimary;

  @NonNull
  public final SwipeRecyclerView rvSecondary;

  @NonNull
  public final ImageView searchIv;

  private LayoutLinkageSwipeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText etScreenTextWord, @NonNull Guideline guideline,
      @NonNull Guideline guidelineEnd, @NonNull FrameLayout headerContainer,
      @NonNull FrameLayout level2, @NonNull ConstraintLayout linkageLayout,
      @NonNull RecyclerView rvPrimary, @NonNull SwipeRecyclerView rvSecondary,
      @NonNull ImageView searchIv) {
    this.rootView = rootView;
    this.etScreenTextWord = etScreenTextWord;
    this.guideline = guideline;
    this.guidelineEnd = guidelineEnd;
    this.headerContainer = headerContainer;
    this.level2 = level2;
    this.linkageLayout = linkageLayout;
    this.rvPrimary = rvPrimary;
    this.rvSecondary = rvSecondary;
    this.searchIv = searchIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkageSwipeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkageSwipeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root; the manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_linkage_swipe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkageSwipeViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each step sets id before searching, so a break carries the id that failed; with
    // et_screen_text_word present but guideline missing, the message names guideline and the later
    // views are never searched.
    missingId: {
      id = R.id.et_screen_text_word;
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.level_2;
      FrameLayout level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and would never return the root
      // itself, so the root is cast instead; linkageLayout therefore always equals rootView.
      ConstraintLayout linkageLayout = (ConstraintLayout) rootView;

      id = R.id.rv_primary;
      RecyclerView rvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (rvPrimary == null) {
        break missingId;
      }

      id = R.id.rv_secondary;
      // The secondary list must be a SwipeRecyclerView; a plain RecyclerView with this id makes
      // the assignment throw ClassCastException.
      SwipeRecyclerView rvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondary == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      // rootView is passed as the root, and the same object already sits in linkageLayout, so both
      // fields refer to one view.
      return new LayoutLinkageSwipeViewBinding((ConstraintLayout) rootView, etScreenTextWord,
          guideline, guidelineEnd, headerContainer, level2, linkageLayout, rvPrimary, rvSecondary,
          searchIv);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_store_choose_filter layout, so callers can
 * reach them without repeated id lookups. Callers either call inflate, which builds the layout and
 * passes its root to bind, or call bind on a root they already have. bind looks up six required
 * views in a fixed order and builds the instance only when all six are present. Otherwise it
 * throws, naming the first id it could not find. The fields are final and set once, so a binding
 * stays tied to the view tree it was built from.
 */
package com.teldatro.lib_store_choose.databinding;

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

import com.teldatro.lib_store_choose.R;

public final class FragmentStoreChooseFilterBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot. bind casts the view it receives to
   * RelativeLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View problemFilterBg;

  @NonNull
  public final LinearLayout problemFilterBottomLayout;

  @NonNull
  public final View problemFilterBottomLine;

  @NonNull
  public final TextView problemFilterCommit;

  @NonNull
  public final RecyclerView problemFilterRecyclerview;

  @NonNull
  public final TextView problemFilterReset;

  private FragmentStoreChooseFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull View problemFilterBg, @NonNull LinearLayout problemFilterBottomLayout,
      @NonNull View problemFilterBottomLine, @NonNull TextView problemFilterCommit,
      @NonNull RecyclerView problemFilterRecyclerview, @NonNull TextView problemFilterReset) {
    this.rootView = rootView;
    this.problemFilterBg = problemFilterBg;
    this.problemFilterBottomLayout = problemFilterBottomLayout;
    this.problemFilterBottomLine = problemFilterBottomLine;
    this.problemFilterCommit = problemFilterCommit;
    this.problemFilterRecyclerview = problemFilterRecyclerview;
    this.problemFilterReset = problemFilterReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreChooseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreChooseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent but passes attachToRoot as false. The parent still supplies
    // layout params, and attaching happens below, so bind receives the layout's own root instead
    // of the parent.
    View root = inflater.inflate(R.layout.fragment_store_choose_filter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreChooseFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the id tried last, so after a break it names the view that was not found.
    missingId: {
      id = R.id.problem_filter_bg;
      View problemFilterBg = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterBg == null) {
        break missingId;
      }

      id = R.id.problem_filter_bottom_layout;
      LinearLayout problemFilterBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterBottomLayout == null) {
        break missingId;
      }

      id = R.id.problem_filter_bottom_line;
      View problemFilterBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterBottomLine == null) {
        break missingId;
      }

      id = R.id.problem_filter_commit;
      TextView problemFilterCommit = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterCommit == null) {
        break missingId;
      }

      id = R.id.problem_filter_recyclerview;
      RecyclerView problemFilterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterRecyclerview == null) {
        break missingId;
      }

      id = R.id.problem_filter_reset;
      TextView problemFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (problemFilterReset == null) {
        break missingId;
      }

      return new FragmentStoreChooseFilterBinding((RelativeLayout) rootView, problemFilterBg,
          problemFilterBottomLayout, problemFilterBottomLine, problemFilterCommit,
          problemFilterRecyclerview, problemFilterReset);
    }
    // getResourceName turns the int into a "package:type/entry" name. For example, if the first
    // three views exist but problem_filter_commit does not, id still holds
    // R.id.problem_filter_commit and the message ends in "id/problem_filter_commit". If several
    // views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

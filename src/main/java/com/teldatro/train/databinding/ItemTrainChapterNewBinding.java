/*
 * Binds the item_train_chapter_new layout, which has a RecyclerView and a TextView, to typed
 * fields. inflate creates the tree and calls bind. bind finds both views by ID, throws naming the
 * first one missing, and otherwise wraps rootView cast to RelativeLayout.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class ItemTrainChapterNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvChapterTitle;

  private ItemTrainChapterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainChapterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainChapterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated top view. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_train_chapter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainChapterNewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.recyclerview;
      // The RecyclerView is only found and stored here. No adapter or layout manager is set on it
      // in this class.
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        missingId = "recyclerview";
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = rootView.findViewById(id);
      if (tvChapterTitle == null) {
        missingId = "tvChapterTitle";
        break missingId;
      }

      // Needs a RelativeLayout at the root of the layout, or the cast throws a ClassCastException.
      return new ItemTrainChapterNewBinding((RelativeLayout) rootView, recyclerview,
          tvChapterTitle);
    }
    // Reached only through a break, and it names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_train_chapter layout, which has a LinearLayout and a TextView, to typed fields.
 * inflate creates the tree and calls bind. bind looks up both IDs, throws naming the first one
 * missing, and otherwise wraps rootView cast to RelativeLayout.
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
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;

public final class ItemTrainChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChapterContent;

  @NonNull
  public final TextView tvChapterTitle;

  private ItemTrainChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChapterContent, @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.llChapterContent = llChapterContent;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, and it must be non-null when attachToParent is
    // true because of the manual addView.
    View root = inflater.inflate(R.layout.item_train_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainChapterBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labelled block: a break jumps to the throw, and success returns from inside it.
    missingId: {
      id = R.id.ll_chapter_content;
      LinearLayout llChapterContent = rootView.findViewById(id);
      if (llChapterContent == null) {
        missingId = "llChapterContent";
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = rootView.findViewById(id);
      if (tvChapterTitle == null) {
        missingId = "tvChapterTitle";
        break missingId;
      }

      // Needs a RelativeLayout at the root of the layout, or the cast throws a ClassCastException.
      return new ItemTrainChapterBinding((RelativeLayout) rootView, llChapterContent,
          tvChapterTitle);
    }
    // For example, if llChapterContent is missing, tvChapterTitle is never looked up, and the
    // message names llChapterContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four views of the item_livecomment layout: three TextViews and a
 * CircularImageView. inflate builds the tree and delegates to bind. bind fetches each view by ID
 * in the order the fields are declared, and throws a NullPointerException naming the first view
 * that is absent. The private constructor only stores the views it is given, so a binding exists
 * only for a layout in which all four were found.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.train.R;

public final class ItemLivecommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView livecommentDate;

  @NonNull
  public final TextView livecommentDes;

  @NonNull
  public final TextView livecommentName;

  @NonNull
  public final CircularImageView livecommentPic;

  private ItemLivecommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView livecommentDate, @NonNull TextView livecommentDes,
      @NonNull TextView livecommentName, @NonNull CircularImageView livecommentPic) {
    this.rootView = rootView;
    this.livecommentDate = livecommentDate;
    this.livecommentDes = livecommentDes;
    this.livecommentName = livecommentName;
    this.livecommentPic = livecommentPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivecommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself is never told to attach, so root stays the inflated top view. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_livecomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivecommentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break from any failed check jumps past the return straight to the throw.
    missingId: {
      id = R.id.livecomment_date;
      TextView livecommentDate = rootView.findViewById(id);
      if (livecommentDate == null) {
        missingId = "livecommentDate";
        break missingId;
      }

      id = R.id.livecomment_des;
      TextView livecommentDes = rootView.findViewById(id);
      if (livecommentDes == null) {
        missingId = "livecommentDes";
        break missingId;
      }

      id = R.id.livecomment_name;
      TextView livecommentName = rootView.findViewById(id);
      if (livecommentName == null) {
        missingId = "livecommentName";
        break missingId;
      }

      id = R.id.livecomment_pic;
      // findViewById is generic, so the declared variable type fixes the result type. A view with
      // this ID but of another class fails with a ClassCastException at this assignment.
      CircularImageView livecommentPic = rootView.findViewById(id);
      if (livecommentPic == null) {
        missingId = "livecommentPic";
        break missingId;
      }

      // Needs the root of the layout to be a LinearLayout.
      return new ItemLivecommentBinding((LinearLayout) rootView, livecommentDate, livecommentDes,
          livecommentName, livecommentPic);
    }
    // The message names only the first missing view; views later in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

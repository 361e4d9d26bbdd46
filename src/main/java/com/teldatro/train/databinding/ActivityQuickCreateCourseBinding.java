/*
 * Gives the activity_quick_create_course layout a holder for its five required child views plus
 * the RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind.
 * bind finds each child by ID in declaration order and throws, naming the first one absent. The
 * constructor is private, so each holder comes through bind.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ActivityQuickCreateCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTrainLive;

  @NonNull
  public final EditText edTrainTitle;

  @NonNull
  public final ImageView ivTrainHead;

  @NonNull
  public final TextView tvTrainMoreset;

  @NonNull
  public final TextView tvTrainName;

  /**
   * Stores views that bind has already found; nothing here checks them again.
   */
  private ActivityQuickCreateCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTrainLive, @NonNull EditText edTrainTitle, @NonNull ImageView ivTrainHead,
      @NonNull TextView tvTrainMoreset, @NonNull TextView tvTrainName) {
    this.rootView = rootView;
    this.btnTrainLive = btnTrainLive;
    this.edTrainTitle = edTrainTitle;
    this.ivTrainHead = ivTrainHead;
    this.tvTrainMoreset = tvTrainMoreset;
    this.tvTrainName = tvTrainName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickCreateCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickCreateCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; attaching happens separately below, so
    // the flag alone controls it.
    View root = inflater.inflate(R.layout.activity_quick_create_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickCreateCourseBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id left at that view's ID. For example, if
    // ed_train_title is missing, btn_train_live was found first, id holds R.id.ed_train_title, and
    // the exception names it.
    missingId: {
      id = R.id.btn_train_live;
      Button btnTrainLive = ViewBindings.findChildViewById(rootView, id);
      if (btnTrainLive == null) {
        break missingId;
      }

      id = R.id.ed_train_title;
      EditText edTrainTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTrainTitle == null) {
        break missingId;
      }

      id = R.id.iv_train_head;
      ImageView ivTrainHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainHead == null) {
        break missingId;
      }

      id = R.id.tv_train_moreset;
      TextView tvTrainMoreset = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainMoreset == null) {
        break missingId;
      }

      id = R.id.tv_train_name;
      TextView tvTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; otherwise ClassCastException
      // is thrown even though all lookups passed.
      return new ActivityQuickCreateCourseBinding((RelativeLayout) rootView, btnTrainLive,
          edTrainTitle, ivTrainHead, tvTrainMoreset, tvTrainName);
    }
    // Resolves the failing ID to its resource name, so the message identifies the view rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_screen_shot, a LinearLayout root holding a screenshot image and three LinearLayout
 * rows for feedback, share and no-prompt. inflate produces the tree, and bind resolves the four
 * children, throwing on the first one that is absent. Each returned holder therefore has all
 * fields set.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class DialogScreenShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llNoPrompt;

  @NonNull
  public final LinearLayout llShare;

  private DialogScreenShotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivScreenShot, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llNoPrompt, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.ivScreenShot = ivScreenShot;
    this.llFeedback = llFeedback;
    this.llNoPrompt = llNoPrompt;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout-parameter context here. Attaching is a separate addView below,
    // so a true attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.dialog_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScreenShotBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores its ID first, and a break carries that ID out of the block. For example, a
    // layout lacking ll_no_prompt fails at the third check and reports that name even if ll_share
    // is also absent.
    missingId: {
      id = R.id.iv_screen_shot;
      ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_no_prompt;
      LinearLayout llNoPrompt = ViewBindings.findChildViewById(rootView, id);
      if (llNoPrompt == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // The outermost layout element must be a LinearLayout, because it is cast rather than looked
      // up.
      return new DialogScreenShotBinding((LinearLayout) rootView, ivScreenShot, llFeedback,
          llNoPrompt, llShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

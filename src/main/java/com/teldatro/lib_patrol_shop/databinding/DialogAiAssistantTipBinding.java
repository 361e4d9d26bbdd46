/*
 * Wraps a tip dialog layout rooted in a CardView that holds five children: two button TextViews,
 * an ImageView, a LinearLayout and a title TextView. The static inflate methods create the root
 * view and pass it to bind. bind finds each child by id and returns a binding only when none is
 * missing; otherwise it throws a NullPointerException with the resource name of the absent id.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;

public final class DialogAiAssistantTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final TextView btnOpenThumb;

  @NonNull
  public final ImageView ivAiIcon;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvTitle;

  private DialogAiAssistantTipBinding(@NonNull CardView rootView, @NonNull TextView btnKnow,
      @NonNull TextView btnOpenThumb, @NonNull ImageView ivAiIcon, @NonNull LinearLayout llTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.btnOpenThumb = btnOpenThumb;
    this.ivAiIcon = ivAiIcon;
    this.llTips = llTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Typed as CardView, which narrows the View return type of ViewBinding.
    return rootView;
  }

  @NonNull
  public static DialogAiAssistantTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, and the
    // inflater drops them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiAssistantTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_assistant_tip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiAssistantTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_know;
      // findChildViewById takes its return type from the variable. A view that has this id but a
      // different class fails with ClassCastException instead of returning null.
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.btn_open_thumb;
      TextView btnOpenThumb = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenThumb == null) {
        break missingId;
      }

      id = R.id.iv_ai_icon;
      ImageView ivAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiIcon == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAiAssistantTipBinding((CardView) rootView, btnKnow, btnOpenThumb, ivAiIcon,
          llTips, tvTitle);
    }
    // Only a break reaches this line, and id then holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

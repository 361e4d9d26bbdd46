/*
 * Holds typed references to the children of the view_ai_assistant layout and its LinearLayout
 * root. Callers either use inflate, which builds the layout and passes its root to bind, or call
 * bind on a view that already exists. bind looks up each child by id and returns the binding only
 * when all are found; otherwise it throws, naming the first missing id. getRoot then gives the
 * view to place on screen.
 */
package com.teldatro.lib_data_board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_data_board.R;
import com.teldatro.widget.gradientText.ThreeGradientTextView;

/**
 * 【自动生成】
 * AI助手气泡控件 ViewBinding
 * 包含助手图标、提示文字和背景
 */
public final class ViewAiAssistantBinding implements ViewBinding {
  /**
   * Same object as llAssistantTip, since bind uses the cast root for both; a root that is not a
   * LinearLayout throws ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 助手图标ImageView
   */
  @NonNull
  public final ImageView ivAssistant;

  /**
   * 背景ImageView
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * 根布局
   */
  @NonNull
  public final LinearLayout llAssistantTip;

  /**
   * 提示文字GradientTextView
   */
  @NonNull
  public final ThreeGradientTextView tvAssistantTip;

  private ViewAiAssistantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAssistant,
      @NonNull ImageView ivBg, @NonNull LinearLayout llAssistantTip,
      @NonNull ThreeGradientTextView tvAssistantTip) {
    this.rootView = rootView;
    this.ivAssistant = ivAssistant;
    this.ivBg = ivBg;
    this.llAssistantTip = llAssistantTip;
    this.tvAssistantTip = tvAssistantTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done below
    // with addView, so bind receives the layout root rather than the parent. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_ai_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiAssistantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found. For example, if iv_bg is absent, iv_assistant was already found and the message
    // names iv_bg.
    missingId: {
      id = R.id.iv_assistant;
      ImageView ivAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistant == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      LinearLayout llAssistantTip = (LinearLayout) rootView;

      id = R.id.tv_assistant_tip;
      ThreeGradientTextView tvAssistantTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantTip == null) {
        break missingId;
      }

      return new ViewAiAssistantBinding((LinearLayout) rootView, ivAssistant, ivBg, llAssistantTip,
          tvAssistantTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

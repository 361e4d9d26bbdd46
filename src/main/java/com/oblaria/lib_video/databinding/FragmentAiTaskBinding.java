/*
 * Gives typed access to the child views of the fragment_ai_task layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves all eight required children under the root and creates an instance only when every
 * one is found. getRoot then returns the LinearLayout at the top of the tree.
 */
package com.oblaria.lib_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblaria.lib_video.R;
import com.teldatro.widget.BorderTextView;

/**
 * An instance exists only after bind found every child, so no public field is ever null.
 */
public final class FragmentAiTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAiChatRoot;

  @NonNull
  public final RelativeLayout llConfig;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FrameLayout llEmpty;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvAiTask;

  @NonNull
  public final BorderTextView tvAiTaskTips;

  private FragmentAiTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llAiChatRoot, @NonNull RelativeLayout llConfig,
      @NonNull LinearLayout llContent, @NonNull FrameLayout llEmpty,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvAiTask,
      @NonNull BorderTextView tvAiTaskTips) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llAiChatRoot = llAiChatRoot;
    this.llConfig = llConfig;
    this.llContent = llContent;
    this.llEmpty = llEmpty;
    this.nsvContent = nsvContent;
    this.rvAiTask = rvAiTask;
    this.tvAiTaskTips = tvAiTaskTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which bind needs. The parent, when given, still supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_ai_task, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource id. For example, if ll_config is absent, the first two lookups succeed and the
    // error below names ll_config.
    missingId: {
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_ai_chat_root;
      LinearLayout llAiChatRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAiChatRoot == null) {
        break missingId;
      }

      id = R.id.ll_config;
      RelativeLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      FrameLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rv_ai_task;
      RecyclerView rvAiTask = ViewBindings.findChildViewById(rootView, id);
      if (rvAiTask == null) {
        break missingId;
      }

      id = R.id.tv_ai_task_tips;
      BorderTextView tvAiTaskTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTaskTips == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentAiTaskBinding((LinearLayout) rootView, llAdd, llAiChatRoot, llConfig,
          llContent, llEmpty, nsvContent, rvAiTask, tvAiTaskTips);
    }
    // getResourceName turns the failing numeric id back into its resource name, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

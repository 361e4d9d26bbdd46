/*
 * Wraps the layout_ai_chat_setting layout, whose root is a LinearLayoutCompat, and exposes seven
 * children by type: a CircleImageView, three LinearLayoutCompat containers, a RecyclerView and two
 * TextViews. Callers get an instance from inflate or bind. bind confirms every child exists before
 * the constructor runs, and a failure reports the first missing id through a NullPointerException.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class LayoutAiChatSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CircleImageView ivAvatarAi;

  @NonNull
  public final LinearLayoutCompat llNewChatSession;

  @NonNull
  public final LinearLayoutCompat llNewChatSessionEmpty;

  @NonNull
  public final LinearLayoutCompat rlEmptyChat;

  @NonNull
  public final RecyclerView rvChatHistory;

  @NonNull
  public final TextView tvAiChatHistoryTips;

  @NonNull
  public final TextView tvAiTitle;

  /**
   * Stores the references without checks, because bind has already ensured that none of them is
   * null.
   */
  private LayoutAiChatSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView ivAvatarAi, @NonNull LinearLayoutCompat llNewChatSession,
      @NonNull LinearLayoutCompat llNewChatSessionEmpty, @NonNull LinearLayoutCompat rlEmptyChat,
      @NonNull RecyclerView rvChatHistory, @NonNull TextView tvAiChatHistoryTips,
      @NonNull TextView tvAiTitle) {
    this.rootView = rootView;
    this.ivAvatarAi = ivAvatarAi;
    this.llNewChatSession = llNewChatSession;
    this.llNewChatSessionEmpty = llNewChatSessionEmpty;
    this.rlEmptyChat = rlEmptyChat;
    this.rvChatHistory = rvChatHistory;
    this.tvAiChatHistoryTips = tvAiChatHistoryTips;
    this.tvAiTitle = tvAiTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attachToRoot false makes inflate return
    // the root itself. Attaching with a null parent throws in the next step.
    View root = inflater.inflate(R.layout.layout_ai_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the failure path can name it. For instance, if
      // only iv_avatar_ai and ll_new_chat_session exist, id is R.id.ll_new_chat_session_empty at
      // the break.
      id = R.id.iv_avatar_ai;
      CircleImageView ivAvatarAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarAi == null) {
        break missingId;
      }

      id = R.id.ll_new_chat_session;
      LinearLayoutCompat llNewChatSession = ViewBindings.findChildViewById(rootView, id);
      if (llNewChatSession == null) {
        break missingId;
      }

      id = R.id.ll_new_chat_session_empty;
      LinearLayoutCompat llNewChatSessionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llNewChatSessionEmpty == null) {
        break missingId;
      }

      id = R.id.rl_empty_chat;
      LinearLayoutCompat rlEmptyChat = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyChat == null) {
        break missingId;
      }

      id = R.id.rv_chat_history;
      RecyclerView rvChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvChatHistory == null) {
        break missingId;
      }

      id = R.id.tv_ai_chat_history_tips;
      TextView tvAiChatHistoryTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAiChatHistoryTips == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      TextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root passed to bind to
      // be a LinearLayoutCompat.
      return new LayoutAiChatSettingBinding((LinearLayoutCompat) rootView, ivAvatarAi,
          llNewChatSession, llNewChatSessionEmpty, rlEmptyChat, rvChatHistory, tvAiChatHistoryTips,
          tvAiTitle);
    }
    // Converts the id to its full resource name for the exception message, so the log shows the
    // entry name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

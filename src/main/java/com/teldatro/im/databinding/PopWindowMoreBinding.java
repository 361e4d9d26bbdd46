/*
 * Binds the pop_window_more layout, a LinearLayout root holding nine text items and four plain
 * views, to typed public fields. Callers use inflate, which builds the tree from the layout
 * resource and passes it to bind, or call bind on a root obtained elsewhere. bind looks up all
 * thirteen children in a fixed order and returns a binding only when each was found; otherwise it
 * throws a NullPointerException naming the first missing ID. The fields are final and set once in
 * the private constructor, so a binding refers to the views of the one tree it was built from.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.im.R;

public final class PopWindowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAiAd;

  @NonNull
  public final TextView tvAiChat;

  @NonNull
  public final TextView tvAiPoster;

  @NonNull
  public final TextView tvChatCustomer;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvNewOne;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAiAd;

  @NonNull
  public final View viewAiChat;

  @NonNull
  public final View viewAiPoster;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PopWindowMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAiAd,
      @NonNull TextView tvAiChat, @NonNull TextView tvAiPoster, @NonNull TextView tvChatCustomer,
      @NonNull TextView tvDelete, @NonNull TextView tvHistory, @NonNull TextView tvNewOne,
      @NonNull TextView tvRename, @NonNull TextView tvTitle, @NonNull View viewAiAd,
      @NonNull View viewAiChat, @NonNull View viewAiPoster, @NonNull View viewTop) {
    this.rootView = rootView;
    this.tvAiAd = tvAiAd;
    this.tvAiChat = tvAiChat;
    this.tvAiPoster = tvAiPoster;
    this.tvChatCustomer = tvChatCustomer;
    this.tvDelete = tvDelete;
    this.tvHistory = tvHistory;
    this.tvNewOne = tvNewOne;
    this.tvRename = tvRename;
    this.tvTitle = tvTitle;
    this.viewAiAd = viewAiAd;
    this.viewAiChat = viewAiChat;
    this.viewAiPoster = viewAiPoster;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // without adding it. The addView below attaches it only when attachToParent is true, and
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.pop_window_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup, so whichever lookup returns null leaves its own ID
      // in id when the labelled block is broken out of.
      id = R.id.tv_ai_ad;
      TextView tvAiAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAiAd == null) {
        break missingId;
      }

      id = R.id.tv_ai_chat;
      TextView tvAiChat = ViewBindings.findChildViewById(rootView, id);
      if (tvAiChat == null) {
        break missingId;
      }

      id = R.id.tv_ai_poster;
      TextView tvAiPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPoster == null) {
        break missingId;
      }

      id = R.id.tv_chat_customer;
      TextView tvChatCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCustomer == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_new_one;
      TextView tvNewOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNewOne == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The four plain View children are checked after all text items. For example, a layout
      // missing both tv_rename and view_top reports only tv_rename, because the lookups stop at
      // the first failure.
      id = R.id.view_ai_ad;
      View viewAiAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAiAd == null) {
        break missingId;
      }

      id = R.id.view_ai_chat;
      View viewAiChat = ViewBindings.findChildViewById(rootView, id);
      if (viewAiChat == null) {
        break missingId;
      }

      id = R.id.view_ai_poster;
      View viewAiPoster = ViewBindings.findChildViewById(rootView, id);
      if (viewAiPoster == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The LinearLayout cast is applied last
      // and throws ClassCastException for a root of another type.
      return new PopWindowMoreBinding((LinearLayout) rootView, tvAiAd, tvAiChat, tvAiPoster,
          tvChatCustomer, tvDelete, tvHistory, tvNewOne, tvRename, tvTitle, viewAiAd, viewAiChat,
          viewAiPoster, viewTop);
    }
    // getResourceName converts the failing numeric ID into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_conversation layout, rooted in a RelativeLayout, to a notice TextView and a
 * LinearLayout. Both inflate overloads delegate to bind, which resolves the two children by id in
 * that order and returns a binding only when both exist, otherwise throwing with the missing
 * view's id name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentMessageNotice;

  @NonNull
  public final LinearLayout fragmentMessageNoticeLayout;

  private FragmentConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentMessageNotice,
      @NonNull LinearLayout fragmentMessageNoticeLayout) {
    this.rootView = rootView;
    this.fragmentMessageNotice = fragmentMessageNotice;
    this.fragmentMessageNoticeLayout = fragmentMessageNoticeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root comes back detached, and the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; a true attachToParent then needs it non-null for addView.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // If fragment_message_notice is missing, the first check breaks with id still equal to
    // R.id.fragment_message_notice and the layout view is never looked up.
    missingId: {
      id = R.id.fragment_message_notice;
      TextView fragmentMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMessageNotice == null) {
        break missingId;
      }

      id = R.id.fragment_message_notice_layout;
      LinearLayout fragmentMessageNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMessageNoticeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentConversationBinding((RelativeLayout) rootView, fragmentMessageNotice,
          fragmentMessageNoticeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

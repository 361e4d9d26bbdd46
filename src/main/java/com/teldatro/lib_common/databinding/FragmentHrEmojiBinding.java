/*
 * Binds the fragment_hr_emoji layout: a LinearLayout root with a nested LinearLayout and a
 * ViewPager. inflate builds and optionally attaches the tree. bind looks up the two children
 * before constructing the binding, throwing with the resource name of the first one missing.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.lib_common.R;

public final class FragmentHrEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout, separate from the root, found by the id dot_container.
   */
  @NonNull
  public final LinearLayout dotContainer;

  @NonNull
  public final ViewPager emojiViewPager;

  private FragmentHrEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dotContainer, @NonNull ViewPager emojiViewPager) {
    this.rootView = rootView;
    this.dotContainer = dotContainer;
    this.emojiViewPager = emojiViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hr_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrEmojiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run dot_container then emoji_viewPager; if both are missing, the message names
    // dot_container.
    missingId: {
      id = R.id.dot_container;
      LinearLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      id = R.id.emoji_viewPager;
      ViewPager emojiViewPager = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewPager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; another root type throws ClassCastException here.
      return new FragmentHrEmojiBinding((LinearLayout) rootView, dotContainer, emojiViewPager);
    }
    // getResourceName turns the int id back into its name, such as one ending in
    // id/emoji_viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

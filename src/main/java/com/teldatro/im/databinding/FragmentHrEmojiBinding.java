/*
 * Wraps the fragment_hr_emoji layout, pairing its LinearLayout root with a LinearLayout child and
 * a ViewPager child found by ID. inflate builds the tree and forwards the root to bind. bind
 * either returns an instance whose final fields hold both children or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.teldatro.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.im.R;

public final class FragmentHrEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // The root is returned unattached so bind sees the layout root itself, not parent. If
    // attachToParent is true while parent is null, addView throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_hr_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrEmojiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its ID is reported.
    int id;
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

      // Reached only when both lookups found a view. The cast requires the layout root to be a
      // LinearLayout, and any other root class throws ClassCastException instead of the
      // missing-view error.
      return new FragmentHrEmojiBinding((LinearLayout) rootView, dotContainer, emojiViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

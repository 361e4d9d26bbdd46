/*
 * Binds the tab_layout_two_item layout: a FrameLayout root holding a title text, a LinearLayout,
 * and two checkable text views. Both inflate overloads route through bind, which finds the four
 * children by ID and throws naming the first one missing.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class TabLayoutTwoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * AppCompatCheckedTextView supports a checked state, unlike the plain title text view.
   */
  @NonNull
  public final AppCompatCheckedTextView firstTv;

  @NonNull
  public final LinearLayout linLayout;

  @NonNull
  public final AppCompatCheckedTextView secondTv;

  @NonNull
  public final AppCompatTextView titleTv;

  /**
   * Only bind calls this, so every argument has been checked non-null.
   */
  private TabLayoutTwoItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckedTextView firstTv, @NonNull LinearLayout linLayout,
      @NonNull AppCompatCheckedTextView secondTv, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.firstTv = firstTv;
    this.linLayout = linLayout;
    this.secondTv = secondTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutTwoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutTwoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows parent's layout params; attaching happens below
    // via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout_two_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutTwoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run first_tv, lin_layout, second_tv, title_tv; if only title_tv is absent, the first
    // three succeed and the break leaves id on title_tv for the message.
    missingId: {
      id = R.id.first_tv;
      AppCompatCheckedTextView firstTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.lin_layout;
      LinearLayout linLayout = ViewBindings.findChildViewById(rootView, id);
      if (linLayout == null) {
        break missingId;
      }

      id = R.id.second_tv;
      AppCompatCheckedTextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires a FrameLayout root, otherwise ClassCastException.
      return new TabLayoutTwoItemBinding((FrameLayout) rootView, firstTv, linLayout, secondTv,
          titleTv);
    }
    // Reached only through a break; names the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_tag_v2_content layout: a ConstraintLayout root, exposed both by getRoot and as
 * conItemTag, plus one TextView, tvSearchKeyWord. The inflate overloads build the view and hand it
 * to bind, which checks the single child and throws, naming its resource, if it is absent.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class ItemTagV2ContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItemTag;

  @NonNull
  public final TextView tvSearchKeyWord;

  private ItemTagV2ContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemTag, @NonNull TextView tvSearchKeyWord) {
    this.rootView = rootView;
    this.conItemTag = conItemTag;
    this.tvSearchKeyWord = tvSearchKeyWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagV2ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagV2ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_v2_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagV2ContentBinding bind(@NonNull View rootView) {
    // conItemTag is the root cast, not a looked-up child, so both fields point to the same view. A
    // root of another type throws ClassCastException here.
    ConstraintLayout conItemTag = (ConstraintLayout) rootView;

    int id = R.id.tv_search_key_word;
    TextView tvSearchKeyWord = ViewBindings.findChildViewById(rootView, id);
    if (tvSearchKeyWord == null) {
      // With only one child there is no labeled block, so the check is inline. getResourceName
      // turns the int id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTagV2ContentBinding((ConstraintLayout) rootView, conItemTag, tvSearchKeyWord);
  }
}

/*
 * Binds the item_header_more_info layout, a LinearLayout header with an arrow image and a group
 * name text. The inflate methods create the tree and pass its root to bind. bind finds the arrow
 * and the text by id and stores the root twice, as rootView and as llHeader. The constructor only
 * stores these references.
 */
package com.teldatro.lib_contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_contacts.R;

/**
 * Callers should call {@link #inflate} or use {@link ItemHeaderMoreInfoBinding#bind} if the view
 * has already been inflated, the {@code rootView} must be {@code android.widget.LinearLayout}.
 *
 * <p>The root view is returned by {@link ItemHeaderMoreInfoBinding#getRoot}.
 */
public final class ItemHeaderMoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This is the same object as rootView, taken by casting the root instead of by an id lookup.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvGroupName;

  private ItemHeaderMoreInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llHeader, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llHeader = llHeader;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the header root, not parent; addView below
    // attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_header_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderMoreInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The cast runs after the arrow is found, so a missing arrow is reported before a wrong root
      // type. No id is assigned here, so if the name text is missing, the error names
      // tv_group_name.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemHeaderMoreInfoBinding((LinearLayout) rootView, ivArrow, llHeader, tvGroupName);
    }
    // id holds the id of the view that was not found; getResourceName expands it to the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

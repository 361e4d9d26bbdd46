/*
 * Binds the list_item_live_memberlist layout: a LinearLayout root with a CircularImageView and the
 * app's CircleTextView. Callers inflate or bind a row view and receive both children as final
 * fields. bind throws if either id is missing, so a returned binding never holds nulls.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.teldatro.train.R;
import com.teldatro.widget.CircleTextView;

/**
 * A view binding for {@code layout/list_item_live_memberlist.xml}.
 */
@SuppressWarnings("all")
public final class ListItemLiveMemberlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from list_item_live_memberlist_faceurl. Its type comes from the circularimageview
   * library, so the view under that id must be of that class.
   */
  @NonNull
  public final CircularImageView listItemLiveMemberlistFaceurl;

  /**
   * Bound from list_item_live_memberlist_noicon and typed as the app's CircleTextView; a view of
   * another class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleTextView listItemLiveMemberlistNoicon;

  private ListItemLiveMemberlistBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView listItemLiveMemberlistFaceurl,
      @NonNull CircleTextView listItemLiveMemberlistNoicon) {
    this.rootView = rootView;
    this.listItemLiveMemberlistFaceurl = listItemLiveMemberlistFaceurl;
    this.listItemLiveMemberlistNoicon = listItemLiveMemberlistNoicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: the row is created with no parent, so it lacks parent-derived layout
   * parameters.
   */
  @NonNull
  public static ListItemLiveMemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLiveMemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.list_item_live_memberlist, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLiveMemberlistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The face image is checked before the placeholder text view, so if both ids are missing the
      // exception names list_item_live_memberlist_faceurl.
      id = R.id.list_item_live_memberlist_faceurl;
      CircularImageView listItemLiveMemberlistFaceurl = ViewBindings.findChildViewById(rootView, id);
      if (listItemLiveMemberlistFaceurl == null) {
        break missingId;
      }

      id = R.id.list_item_live_memberlist_noicon;
      CircleTextView listItemLiveMemberlistNoicon = ViewBindings.findChildViewById(rootView, id);
      if (listItemLiveMemberlistNoicon == null) {
        break missingId;
      }

      // The cast assumes the row's root is a LinearLayout.
      return new ListItemLiveMemberlistBinding((LinearLayout) rootView,
          listItemLiveMemberlistFaceurl, listItemLiveMemberlistNoicon);
    }
    // The message is built from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

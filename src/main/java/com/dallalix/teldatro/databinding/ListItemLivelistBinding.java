/*
 * Wraps the list_item_livelist layout in a typed holder, so callers reach its views through fields
 * instead of repeated id lookups. Both inflate overloads lead into bind, which looks up each
 * required child view in a fixed order and calls the private constructor only when all were found,
 * so every field of a returned instance holds a view. A missing child stops binding with a
 * NullPointerException that names the first absent id. A view of the wrong class fails with
 * ClassCastException at its typed assignment or cast.
 */
package com.dallalix.teldatro.databinding;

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

import com.dallalix.teldatro.R;

public final class ListItemLivelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listItemLiveinfo;

  @NonNull
  public final TextView listItemLivelistLivemembers;

  @NonNull
  public final ImageView listItemLivelistLivepic;

  @NonNull
  public final TextView listItemLivelistLivespeaker;

  @NonNull
  public final ImageView listItemLivelistLivestate;

  @NonNull
  public final TextView listItemLivelistLivetime;

  @NonNull
  public final TextView listItemLivelistLivetitle;

  /**
   * Same object as rootView: bind fills it by casting the root, because the child lookup never
   * matches the root view itself.
   */
  @NonNull
  public final LinearLayout listItemLivelistRoot;

  private ListItemLivelistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItemLiveinfo, @NonNull TextView listItemLivelistLivemembers,
      @NonNull ImageView listItemLivelistLivepic, @NonNull TextView listItemLivelistLivespeaker,
      @NonNull ImageView listItemLivelistLivestate, @NonNull TextView listItemLivelistLivetime,
      @NonNull TextView listItemLivelistLivetitle, @NonNull LinearLayout listItemLivelistRoot) {
    this.rootView = rootView;
    this.listItemLiveinfo = listItemLiveinfo;
    this.listItemLivelistLivemembers = listItemLivelistLivemembers;
    this.listItemLivelistLivepic = listItemLivelistLivepic;
    this.listItemLivelistLivespeaker = listItemLivelistLivespeaker;
    this.listItemLivelistLivestate = listItemLivelistLivestate;
    this.listItemLivelistLivetime = listItemLivelistLivetime;
    this.listItemLivelistLivetitle = listItemLivelistLivetitle;
    this.listItemLivelistRoot = listItemLivelistRoot;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers can use layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to be turned into
   * LayoutParams against, and the caller attaches the view later.
   */
  @NonNull
  public static ListItemLivelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent is used only to build fitting layout
   * parameters. The add is done by hand below, and it needs a non-null parent whenever
   * attachToParent is true, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ListItemLivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_livelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLivelistBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was
    // absent.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and falls through to
    // the exception below; success returns from inside the block.
    missingId: {
      id = R.id.list_item_liveinfo;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id. The result is assigned to the declared type, so a view of another class throws
      // ClassCastException here.
      LinearLayout listItemLiveinfo = ViewBindings.findChildViewById(rootView, id);
      if (listItemLiveinfo == null) {
        break missingId;
      }

      id = R.id.list_item_livelist_livemembers;
      TextView listItemLivelistLivemembers = ViewBindings.findChildViewById(rootView, id);
      if (listItemLivelistLivemembers == null) {
        break missingId;
      }

      id = R.id.list_item_livelist_livepic;
      ImageView listItemLivelistLivepic = ViewBindings.findChildViewById(rootView, id);
      if (listItemLivelistLivepic == null) {
        break missingId;
      }

      id = R.id.list_item_livelist_livespeaker;
      TextView listItemLivelistLivespeaker = ViewBindings.findChildViewById(rootView, id);
      if (listItemLivelistLivespeaker == null) {
        break missingId;
      }

      id = R.id.list_item_livelist_livestate;
      ImageView listItemLivelistLivestate = ViewBindings.findChildViewById(rootView, id);
      if (listItemLivelistLivestate == null) {
        break missingId;
      }

      id = R.id.list_item_livelist_livetime;
      TextView listItemLivelistLivetime = ViewBindings.findChildViewById(rootView, id);
      if (listItemLivelistLivetime == null) {
        break missingId;
      }

      id = R.id.list_item_livelist_livetitle;
      TextView listItemLivelistLivetitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemLivelistLivetitle == null) {
        break missingId;
      }

      LinearLayout listItemLivelistRoot = (LinearLayout) rootView;

      return new ListItemLivelistBinding((LinearLayout) rootView, listItemLiveinfo,
          listItemLivelistLivemembers, listItemLivelistLivepic, listItemLivelistLivespeaker,
          listItemLivelistLivestate, listItemLivelistLivetime, listItemLivelistLivetitle,
          listItemLivelistRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_album layout to typed public fields so callers do not need their
 * own findViewById calls. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up fourteen child ids in a fixed order and calls the private constructor only after
 * every lookup succeeds, so each public field is non-null once a binding exists. The first id that
 * is not found stops the lookups and is reported by resource name in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. It is kept private and exposed only through getRoot,
   * whose LinearLayout return type depends on the cast done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout albumImageLayout;

  @NonNull
  public final AppCompatImageView albumMineImage;

  @NonNull
  public final CircleTextView albumMineImageText;

  @NonNull
  public final TextView albumMineName;

  @NonNull
  public final AppCompatImageView albumUserImage;

  @NonNull
  public final CircleTextView albumUserImageText;

  @NonNull
  public final TextView albumUserName;

  @NonNull
  public final TextView backToMine;

  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final LinearLayout mineImageLayout;

  @NonNull
  public final RelativeLayout mineLayout;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  /**
   * Private, so bind is the only way to build a binding; by the time any field is assigned, every
   * argument has already passed a null check.
   */
  private ActivityAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout albumImageLayout, @NonNull AppCompatImageView albumMineImage,
      @NonNull CircleTextView albumMineImageText, @NonNull TextView albumMineName,
      @NonNull AppCompatImageView albumUserImage, @NonNull CircleTextView albumUserImageText,
      @NonNull TextView albumUserName, @NonNull TextView backToMine,
      @NonNull RelativeLayout contactLayout, @NonNull LinearLayout mineImageLayout,
      @NonNull RelativeLayout mineLayout, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.albumImageLayout = albumImageLayout;
    this.albumMineImage = albumMineImage;
    this.albumMineImageText = albumMineImageText;
    this.albumMineName = albumMineName;
    this.albumUserImage = albumUserImage;
    this.albumUserImageText = albumUserImageText;
    this.albumUserName = albumUserName;
    this.backToMine = backToMine;
    this.contactLayout = contactLayout;
    this.mineImageLayout = mineImageLayout;
    this.mineLayout = mineLayout;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() to a window or view itself.
   */
  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for that container.
    // Attaching is left to the explicit addView below, so inflate returns the layout's own root,
    // which is what bind expects. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was
    // missing, and the error path reports that id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, so the return inside
    // is reached only when all fourteen views exist. Lookups run in alphabetical id order, so if
    // both album_mine_image and stateview are missing, only album_mine_image is reported.
    missingId: {
      id = R.id.album_image_layout;
      // findChildViewById searches the views below rootView. The lookup therefore stays within
      // this layout, even though ids such as smart_refresh_layout also appear in other layouts.
      LinearLayout albumImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumImageLayout == null) {
        break missingId;
      }

      id = R.id.album_mine_image;
      AppCompatImageView albumMineImage = ViewBindings.findChildViewById(rootView, id);
      if (albumMineImage == null) {
        break missingId;
      }

      id = R.id.album_mine_image_text;
      CircleTextView albumMineImageText = ViewBindings.findChildViewById(rootView, id);
      if (albumMineImageText == null) {
        break missingId;
      }

      id = R.id.album_mine_name;
      TextView albumMineName = ViewBindings.findChildViewById(rootView, id);
      if (albumMineName == null) {
        break missingId;
      }

      id = R.id.album_user_image;
      AppCompatImageView albumUserImage = ViewBindings.findChildViewById(rootView, id);
      if (albumUserImage == null) {
        break missingId;
      }

      id = R.id.album_user_image_text;
      CircleTextView albumUserImageText = ViewBindings.findChildViewById(rootView, id);
      if (albumUserImageText == null) {
        break missingId;
      }

      id = R.id.album_user_name;
      TextView albumUserName = ViewBindings.findChildViewById(rootView, id);
      if (albumUserName == null) {
        break missingId;
      }

      id = R.id.back_to_mine;
      TextView backToMine = ViewBindings.findChildViewById(rootView, id);
      if (backToMine == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      RelativeLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.mine_image_layout;
      LinearLayout mineImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineImageLayout == null) {
        break missingId;
      }

      id = R.id.mine_layout;
      RelativeLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout. Any other root type
      // throws ClassCastException here, after all lookups have already succeeded.
      return new ActivityAlbumBinding((LinearLayout) rootView, albumImageLayout, albumMineImage,
          albumMineImageText, albumMineName, albumUserImage, albumUserImageText, albumUserName,
          backToMine, contactLayout, mineImageLayout, mineLayout, recycleview, smartRefreshLayout,
          stateview);
    }
    // getResourceName returns the full package:type/entry form, so a missing stateview produces a
    // message ending in id/stateview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the picture modify pager screen: a paging view, a title, delete, download,
 * play and share buttons, bottom containers, and an included share-to-album bar. The inflate
 * overloads create the tree and call bind. bind finds ten views one after another in a fixed order
 * and then wraps the include in its own binding. The first id it cannot find aborts binding with
 * an exception naming that id, so every public field of a returned instance is non-null.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.databinding.LayoutSharetoalbumBinding;
import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.HackyViewPager;

public final class ActivityPicModifyPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout picCenterIlBottom;

  @NonNull
  public final RelativeLayout picModifyBottomController;

  @NonNull
  public final ImageButton picModifyDelete;

  @NonNull
  public final ImageButton picModifyDownload;

  @NonNull
  public final LinearLayout picModifyLlBottom;

  @NonNull
  public final HackyViewPager picModifyPager;

  @NonNull
  public final ImageButton picModifyPlay;

  @NonNull
  public final ImageButton picModifyShare;

  @NonNull
  public final TextView picModifyTitle;

  @NonNull
  public final LayoutSharetoalbumBinding sharetoalbum;

  /**
   * The parameter order follows the order of the lookups in bind, and the constructor stores each
   * argument unchanged. Only bind can call it.
   */
  private ActivityPicModifyPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout picCenterIlBottom,
      @NonNull RelativeLayout picModifyBottomController, @NonNull ImageButton picModifyDelete,
      @NonNull ImageButton picModifyDownload, @NonNull LinearLayout picModifyLlBottom,
      @NonNull HackyViewPager picModifyPager, @NonNull ImageButton picModifyPlay,
      @NonNull ImageButton picModifyShare, @NonNull TextView picModifyTitle,
      @NonNull LayoutSharetoalbumBinding sharetoalbum) {
    this.rootView = rootView;
    this.picCenterIlBottom = picCenterIlBottom;
    this.picModifyBottomController = picModifyBottomController;
    this.picModifyDelete = picModifyDelete;
    this.picModifyDownload = picModifyDownload;
    this.picModifyLlBottom = picModifyLlBottom;
    this.picModifyPager = picModifyPager;
    this.picModifyPlay = picModifyPlay;
    this.picModifyShare = picModifyShare;
    this.picModifyTitle = picModifyTitle;
    this.sharetoalbum = sharetoalbum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicModifyPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicModifyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params during inflation. Attaching happens
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pic_modify_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicModifyPagerBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block is left early it names the view that could
    // not be found.
    int id;
    // Leaving this labeled block by break means a lookup failed. Falling through its end never
    // happens, because a return is its last statement.
    missingId: {
      // Lookups go in the same order as the constructor parameters. When several views are
      // missing, only the first one here is reported. For example, with both pic_modify_play and
      // sharetoalbum missing, the exception names pic_modify_play.
      id = R.id.pic_center_il_bottom;
      LinearLayout picCenterIlBottom = ViewBindings.findChildViewById(rootView, id);
      if (picCenterIlBottom == null) {
        break missingId;
      }

      id = R.id.pic_modify_bottom_controller;
      RelativeLayout picModifyBottomController = ViewBindings.findChildViewById(rootView, id);
      if (picModifyBottomController == null) {
        break missingId;
      }

      id = R.id.pic_modify_delete;
      ImageButton picModifyDelete = ViewBindings.findChildViewById(rootView, id);
      if (picModifyDelete == null) {
        break missingId;
      }

      id = R.id.pic_modify_download;
      ImageButton picModifyDownload = ViewBindings.findChildViewById(rootView, id);
      if (picModifyDownload == null) {
        break missingId;
      }

      id = R.id.pic_modify_ll_bottom;
      LinearLayout picModifyLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (picModifyLlBottom == null) {
        break missingId;
      }

      id = R.id.pic_modify_pager;
      // The pager's concrete class must match the view declared in the layout, because
      // findChildViewById returns the found view as the requested type.
      HackyViewPager picModifyPager = ViewBindings.findChildViewById(rootView, id);
      if (picModifyPager == null) {
        break missingId;
      }

      id = R.id.pic_modify_play;
      ImageButton picModifyPlay = ViewBindings.findChildViewById(rootView, id);
      if (picModifyPlay == null) {
        break missingId;
      }

      id = R.id.pic_modify_share;
      ImageButton picModifyShare = ViewBindings.findChildViewById(rootView, id);
      if (picModifyShare == null) {
        break missingId;
      }

      id = R.id.pic_modify_title;
      TextView picModifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (picModifyTitle == null) {
        break missingId;
      }

      id = R.id.sharetoalbum;
      // The include is located as a plain View. Its typed children come from the nested binding
      // built on the next line, not from this class.
      View sharetoalbum = ViewBindings.findChildViewById(rootView, id);
      if (sharetoalbum == null) {
        break missingId;
      }
      // Runs only after all ten lookups above have succeeded, so the nested bind is reached only
      // when the outer views are all present.
      LayoutSharetoalbumBinding binding_sharetoalbum = LayoutSharetoalbumBinding.bind(sharetoalbum);

      // The root is cast, not searched, so bind must receive a RelativeLayout, or the cast throws.
      return new ActivityPicModifyPagerBinding((RelativeLayout) rootView, picCenterIlBottom,
          picModifyBottomController, picModifyDelete, picModifyDownload, picModifyLlBottom,
          picModifyPager, picModifyPlay, picModifyShare, picModifyTitle, binding_sharetoalbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

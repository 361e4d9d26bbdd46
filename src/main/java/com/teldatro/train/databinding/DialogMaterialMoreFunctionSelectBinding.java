/*
 * Gives typed access to thirteen child views of the dialog_material_more_function_select layout,
 * which has a LinearLayout root: four ConstraintLayouts, four TextViews, one LinearLayout and four
 * plain Views. inflate builds the tree and passes it to bind. bind checks the ids in a fixed order
 * and returns a binding only when all of them resolve; otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final, so a binding always refers to the same view
 * instances.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class DialogMaterialMoreFunctionSelectBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the root to LinearLayout before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four ConstraintLayouts are bound separately from their TextViews, so a caller can attach
   * handling to either one. This class attaches none.
   */
  @NonNull
  public final ConstraintLayout clCache;

  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ConstraintLayout clDownloadFile;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownloadFile;

  @NonNull
  public final TextView tvShare;

  /**
   * The spacing and divider fields are plain Views, so bind needs no narrowing cast for them, and
   * any view class under these ids is accepted.
   */
  @NonNull
  public final View viewActionSpacing;

  @NonNull
  public final View viewCacheDivider;

  @NonNull
  public final View viewDownloadFileDivider;

  @NonNull
  public final View viewShareDivider;

  /**
   * Only bind calls this, with every argument already checked for null, so each of the thirteen
   * fields is non-null.
   */
  private DialogMaterialMoreFunctionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCache, @NonNull ConstraintLayout clCancel,
      @NonNull ConstraintLayout clDownloadFile, @NonNull ConstraintLayout clShare,
      @NonNull LinearLayout llActionContainer, @NonNull TextView tvCache,
      @NonNull TextView tvCancel, @NonNull TextView tvDownloadFile, @NonNull TextView tvShare,
      @NonNull View viewActionSpacing, @NonNull View viewCacheDivider,
      @NonNull View viewDownloadFileDivider, @NonNull View viewShareDivider) {
    this.rootView = rootView;
    this.clCache = clCache;
    this.clCancel = clCancel;
    this.clDownloadFile = clDownloadFile;
    this.clShare = clShare;
    this.llActionContainer = llActionContainer;
    this.tvCache = tvCache;
    this.tvCancel = tvCancel;
    this.tvDownloadFile = tvDownloadFile;
    this.tvShare = tvShare;
    this.viewActionSpacing = viewActionSpacing;
    this.viewCacheDivider = viewCacheDivider;
    this.viewDownloadFileDivider = viewDownloadFileDivider;
    this.viewShareDivider = viewShareDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received. It is not attached anywhere unless inflate was
    // asked to attach it.
    return rootView;
  }

  @NonNull
  public static DialogMaterialMoreFunctionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no LayoutParams come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialMoreFunctionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment happens solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_material_more_function_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialMoreFunctionSelectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that was missing.
    int id;
    // With thirteen checks, a layout that lacks only view_share_divider passes twelve lookups and
    // then throws naming view_share_divider. A layout that lacks both cl_cache and tv_share
    // reports only cl_cache, the first in the sequence.
    missingId: {
      id = R.id.cl_cache;
      ConstraintLayout clCache = ViewBindings.findChildViewById(rootView, id);
      if (clCache == null) {
        break missingId;
      }

      id = R.id.cl_cancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.cl_download_file;
      ConstraintLayout clDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadFile == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.ll_action_container;
      LinearLayout llActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActionContainer == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_download_file;
      TextView tvDownloadFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFile == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.view_action_spacing;
      View viewActionSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewActionSpacing == null) {
        break missingId;
      }

      id = R.id.view_cache_divider;
      View viewCacheDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCacheDivider == null) {
        break missingId;
      }

      id = R.id.view_download_file_divider;
      View viewDownloadFileDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadFileDivider == null) {
        break missingId;
      }

      id = R.id.view_share_divider;
      View viewShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewShareDivider == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast requires a LinearLayout root,
      // or it throws ClassCastException.
      return new DialogMaterialMoreFunctionSelectBinding((LinearLayout) rootView, clCache, clCancel,
          clDownloadFile, clShare, llActionContainer, tvCache, tvCancel, tvDownloadFile, tvShare,
          viewActionSpacing, viewCacheDivider, viewDownloadFileDivider, viewShareDivider);
    }
    // The message carries the resource name of the id held when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

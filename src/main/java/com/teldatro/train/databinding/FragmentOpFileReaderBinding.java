/*
 * Binds the fragment_op_file_reader layout, whose root is a FrameLayout, to nine typed fields for
 * rotate and zoom images, controller rows, a seek bar, two text labels and a TapWebView. inflate
 * creates the tree and passes it to bind, which finds eight of the views below the root by id and
 * takes the ninth, llPhotoContainer, as the root itself. The first id that cannot be found ends
 * bind with a NullPointerException naming it; otherwise every field is non-null and set once.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.train.player.helper.TapWebView;

public final class FragmentOpFileReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ibRotate;

  @NonNull
  public final ImageView ibZoom;

  @NonNull
  public final LinearLayout llControllerButton;

  @NonNull
  public final LinearLayout llMediaController;

  /**
   * Refers to the same object as rootView, so it and getRoot() give the same FrameLayout.
   */
  @NonNull
  public final FrameLayout llPhotoContainer;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView tvMaterialTicketDown;

  @NonNull
  public final TextView tvPlayTotal;

  @NonNull
  public final TapWebView webReader;

  /**
   * The argument order must match the call in bind; the root is passed twice, once as rootView and
   * once as llPhotoContainer.
   */
  private FragmentOpFileReaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ibRotate,
      @NonNull ImageView ibZoom, @NonNull LinearLayout llControllerButton,
      @NonNull LinearLayout llMediaController, @NonNull FrameLayout llPhotoContainer,
      @NonNull AppCompatSeekBar sbProgress, @NonNull TextView tvMaterialTicketDown,
      @NonNull TextView tvPlayTotal, @NonNull TapWebView webReader) {
    this.rootView = rootView;
    this.ibRotate = ibRotate;
    this.ibZoom = ibZoom;
    this.llControllerButton = llControllerButton;
    this.llMediaController = llMediaController;
    this.llPhotoContainer = llPhotoContainer;
    this.sbProgress = sbProgress;
    this.tvMaterialTicketDown = tvMaterialTicketDown;
    this.tvPlayTotal = tvPlayTotal;
    this.webReader = webReader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpFileReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpFileReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so the returned tree's top is always
    // this layout's own FrameLayout; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_op_file_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpFileReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Failed lookups break out to the throw; their order decides the report, so if ib_rotate and
    // web_reader are both missing, only ib_rotate is named.
    missingId: {
      id = R.id.ib_rotate;
      ImageView ibRotate = ViewBindings.findChildViewById(rootView, id);
      if (ibRotate == null) {
        break missingId;
      }

      id = R.id.ib_zoom;
      ImageView ibZoom = ViewBindings.findChildViewById(rootView, id);
      if (ibZoom == null) {
        break missingId;
      }

      id = R.id.ll_controller_button;
      LinearLayout llControllerButton = ViewBindings.findChildViewById(rootView, id);
      if (llControllerButton == null) {
        break missingId;
      }

      id = R.id.ll_media_controller;
      LinearLayout llMediaController = ViewBindings.findChildViewById(rootView, id);
      if (llMediaController == null) {
        break missingId;
      }

      // The root is used directly instead of looked up, because a search below the root could not
      // match the root itself; this also needs no null check. The cast runs here, so a root that
      // is not a FrameLayout throws a ClassCastException before sb_progress and the later ids are
      // searched.
      FrameLayout llPhotoContainer = (FrameLayout) rootView;

      id = R.id.sb_progress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_material_ticket_down;
      TextView tvMaterialTicketDown = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialTicketDown == null) {
        break missingId;
      }

      id = R.id.tv_play_total;
      TextView tvPlayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTotal == null) {
        break missingId;
      }

      id = R.id.web_reader;
      TapWebView webReader = ViewBindings.findChildViewById(rootView, id);
      if (webReader == null) {
        break missingId;
      }

      // The cast repeats the one already done for llPhotoContainer, so it cannot fail once control
      // gets this far.
      return new FragmentOpFileReaderBinding((FrameLayout) rootView, ibRotate, ibZoom,
          llControllerButton, llMediaController, llPhotoContainer, sbProgress, tvMaterialTicketDown,
          tvPlayTotal, webReader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id that was not found, for example
    // the web_reader entry when the reader view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout that holds four TXCloudVideoView surfaces, one main and three sub, under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind. bind resolves the
 * four views in declared order and either returns a holder with final fields or throws, naming the
 * first missing one.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LiveMainSubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TXCloudVideoView txMain;

  @NonNull
  public final TXCloudVideoView txSub1;

  @NonNull
  public final TXCloudVideoView txSub2;

  @NonNull
  public final TXCloudVideoView txSub3;

  /**
   * All four video arguments share one type, so their order here and in bind must match. A swap
   * would compile and route a surface to the wrong field.
   */
  private LiveMainSubBinding(@NonNull RelativeLayout rootView, @NonNull TXCloudVideoView txMain,
      @NonNull TXCloudVideoView txSub1, @NonNull TXCloudVideoView txSub2,
      @NonNull TXCloudVideoView txSub3) {
    this.rootView = rootView;
    this.txMain = txMain;
    this.txSub1 = txSub1;
    this.txSub2 = txSub2;
    this.txSub3 = txSub3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMainSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMainSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params and false keeps the root detached, so the attach happens
    // only through the explicit addView.
    View root = inflater.inflate(R.layout.live_main_sub, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMainSubBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    // Lookups stop at the first null. With tx_sub2 and tx_sub3 both absent, the message names
    // txSub2.
    missingId: {
      missingId = "txMain";
      TXCloudVideoView txMain = (TXCloudVideoView) rootView.findViewById(R.id.tx_main);
      if (txMain == null) {
        break missingId;
      }

      missingId = "txSub1";
      TXCloudVideoView txSub1 = (TXCloudVideoView) rootView.findViewById(R.id.tx_sub1);
      if (txSub1 == null) {
        break missingId;
      }

      missingId = "txSub2";
      TXCloudVideoView txSub2 = (TXCloudVideoView) rootView.findViewById(R.id.tx_sub2);
      if (txSub2 == null) {
        break missingId;
      }

      missingId = "txSub3";
      TXCloudVideoView txSub3 = (TXCloudVideoView) rootView.findViewById(R.id.tx_sub3);
      if (txSub3 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root handed to bind is not a RelativeLayout.
      return new LiveMainSubBinding((RelativeLayout) rootView, txMain, txSub1, txSub2, txSub3);
    }
    // The message shows the field name. A missing tx_main gives "Missing required view with ID:
    // txMain".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_single_check_layout layout: a header row, a
 * logo, a close image, a title, a manager button and a RecyclerView inside a RelativeLayout. Both
 * inflate overloads end in bind, and callers can also call bind directly on a view already
 * inflated from this layout. Bind looks up every child by id and returns a holder only when all
 * seven are present, so the public fields are never null. Any missing child makes bind throw at
 * once instead of returning a partial holder.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;

public final class ActivitySingleCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnManager;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCustomHead;

  @NonNull
  public final RelativeLayout rlRecycle;

  @NonNull
  public final RecyclerView rvLocalLog;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ActivitySingleCheckLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnManager, @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llCustomHead, @NonNull RelativeLayout rlRecycle,
      @NonNull RecyclerView rvLocalLog, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnManager = btnManager;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llCustomHead = llCustomHead;
    this.rlRecycle = rlRecycle;
    this.rvLocalLog = rvLocalLog;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached view that gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attach is always false
    // here and the add is done below; attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_single_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id still set to the id
    // that failed, so the exception below names the first missing view in this lookup order even
    // when several are absent.
    missingId: {
      id = R.id.btn_manager;
      TextView btnManager = ViewBindings.findChildViewById(rootView, id);
      if (btnManager == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_custom_head;
      LinearLayout llCustomHead = ViewBindings.findChildViewById(rootView, id);
      if (llCustomHead == null) {
        break missingId;
      }

      id = R.id.rl_recycle;
      RelativeLayout rlRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycle == null) {
        break missingId;
      }

      id = R.id.rv_local_log;
      RecyclerView rvLocalLog = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalLog == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySingleCheckLayoutBinding((LinearLayout) rootView, btnManager, ivClose,
          ivLogo, llCustomHead, rlRecycle, rvLocalLog, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing btn_manager is reported
    // as the package name followed by ":id/btn_manager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

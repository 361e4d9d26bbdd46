/*
 * Holds typed references to the views of the dialog_bottom_model_train layout: a LinearLayout root
 * with the cslTrain LinearLayout, the ivCancel image, a ProgressBar, the rvGoods RecyclerView and
 * five TextViews. An instance comes from inflate, which builds the layout and passes its root to
 * bind, or from bind on a view tree built elsewhere. bind looks up every child by id and throws on
 * the first one it cannot find, so a returned binding never holds a null field. Each field is
 * final and set once in the private constructor.
 */
package com.teldatro.lib_good_mark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_good_mark.R;

public final class DialogBottomModelTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cslTrain;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrain;

  private DialogBottomModelTrainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cslTrain, @NonNull ImageView ivCancel,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvGoods, @NonNull TextView tvProgress,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTrain) {
    this.rootView = rootView;
    this.cslTrain = cslTrain;
    this.ivCancel = ivCancel;
    this.progressBar = progressBar;
    this.rvGoods = rvGoods;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTrain = tvTrain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomModelTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays detached and its layout_ attributes have no parent
    // to be resolved against; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomModelTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent is still given so the root gets layout
    // parameters of the parent's type, and the attach is done by addView below; with
    // attachToParent true and a null parent that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_model_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomModelTrainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. Checks run in a
    // fixed order and only the first gap is reported: if iv_cancel and tv_tip are both absent, the
    // message names iv_cancel.
    missingId: {
      id = R.id.csl_train;
      LinearLayout cslTrain = ViewBindings.findChildViewById(rootView, id);
      if (cslTrain == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_train;
      TextView tvTrain = ViewBindings.findChildViewById(rootView, id);
      if (tvTrain == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new DialogBottomModelTrainBinding((LinearLayout) rootView, cslTrain, ivCancel,
          progressBar, rvGoods, tvProgress, tvTime, tvTip, tvTitle, tvTrain);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

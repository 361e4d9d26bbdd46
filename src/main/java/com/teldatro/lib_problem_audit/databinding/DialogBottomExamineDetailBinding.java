/*
 * Gives typed access to the views of dialog_bottom_examine_detail: an ImageView, two plain Views,
 * two nested LinearLayouts, a RecyclerView and two TextViews. Apart from the ImageView and the
 * RecyclerView, the views come in read and unread sets by name, each with a LinearLayout, a View
 * and a TextView. An inflate overload creates the layout unattached and passes its root to bind.
 * bind resolves the eight ids in order and throws NullPointerException naming the first missing
 * one; otherwise it builds the binding through the private constructor.
 */
package com.teldatro.lib_problem_audit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_problem_audit.R;

public final class DialogBottomExamineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancle;

  /**
   * Typed as plain View, so bind accepts any view class under line_read and no cast can fail for
   * it.
   */
  @NonNull
  public final View lineRead;

  @NonNull
  public final View lineUnread;

  @NonNull
  public final LinearLayout llRead;

  @NonNull
  public final LinearLayout llUnread;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvUnread;

  /**
   * Takes nine views, all non-null because bind checks each one before calling.
   */
  private DialogBottomExamineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancle, @NonNull View lineRead, @NonNull View lineUnread,
      @NonNull LinearLayout llRead, @NonNull LinearLayout llUnread, @NonNull RecyclerView recycle,
      @NonNull TextView tvRead, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.ivCancle = ivCancle;
    this.lineRead = lineRead;
    this.lineUnread = lineUnread;
    this.llRead = llRead;
    this.llUnread = llUnread;
    this.recycle = recycle;
    this.tvRead = tvRead;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomExamineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent LayoutParams; the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomExamineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams. attachToParent true with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_examine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomExamineDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_cancle;
      ImageView ivCancle = ViewBindings.findChildViewById(rootView, id);
      if (ivCancle == null) {
        break missingId;
      }

      id = R.id.line_read;
      View lineRead = ViewBindings.findChildViewById(rootView, id);
      if (lineRead == null) {
        break missingId;
      }

      id = R.id.line_unread;
      View lineUnread = ViewBindings.findChildViewById(rootView, id);
      if (lineUnread == null) {
        break missingId;
      }

      // ll_read and ll_unread are looked up after both line views, so if a line and a layout are
      // both missing only the line is named.
      id = R.id.ll_read;
      LinearLayout llRead = ViewBindings.findChildViewById(rootView, id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.ll_unread;
      LinearLayout llUnread = ViewBindings.findChildViewById(rootView, id);
      if (llUnread == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the root must be a LinearLayout for the cast.
      return new DialogBottomExamineDetailBinding((LinearLayout) rootView, ivCancle, lineRead,
          lineUnread, llRead, llUnread, recycle, tvRead, tvUnread);
    }
    // For example, if iv_cancle is found but line_read is not, id holds line_read and the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

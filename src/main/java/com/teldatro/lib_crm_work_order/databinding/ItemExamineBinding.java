/*
 * Binds the item_examine layout to typed fields under a LinearLayout root. The fields are an
 * ExpandableTextView, a user image, three text views, a LinearLayout container and two plain
 * views. Both inflate overloads end in bind. bind checks the eight ids in declaration order and
 * either builds the object or throws NullPointerException with the name of the first missing id.
 */
package com.teldatro.lib_crm_work_order.databinding;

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

import com.teldatro.lib_crm_work_order.R;
import com.teldatro.widget.ExpandableTextView;

public final class ItemExamineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Widget class from com.teldatro.widget; the view under expandable_tv must be of this class or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView expandableTv;

  @NonNull
  public final ImageView imgUser;

  /**
   * Held as a plain View, so any view class under R.id.line is accepted; the same holds for
   * vExpandableLine.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llExpandableAll;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vExpandableLine;

  private ItemExamineBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableTextView expandableTv, @NonNull ImageView imgUser, @NonNull View line,
      @NonNull LinearLayout llExpandableAll, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull View vExpandableLine) {
    this.rootView = rootView;
    this.expandableTv = expandableTv;
    this.imgUser = imgUser;
    this.line = line;
    this.llExpandableAll = llExpandableAll;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.vExpandableLine = vExpandableLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; addView below attaches instead and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_examine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // For example, if tv_status is missing, expandable_tv, img_user, line and ll_expandable_all
    // pass, the break leaves id as R.id.tv_status, and tv_time onwards are never looked up.
    missingId: {
      id = R.id.expandable_tv;
      ExpandableTextView expandableTv = ViewBindings.findChildViewById(rootView, id);
      if (expandableTv == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_expandable_all;
      LinearLayout llExpandableAll = ViewBindings.findChildViewById(rootView, id);
      if (llExpandableAll == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This id is spelled tv_userName in mixed case, so the layout must declare exactly that name
      // for the lookup to match.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_expandable_line;
      View vExpandableLine = ViewBindings.findChildViewById(rootView, id);
      if (vExpandableLine == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new ItemExamineBinding((LinearLayout) rootView, expandableTv, imgUser, line,
          llExpandableAll, tvStatus, tvTime, tvUserName, vExpandableLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

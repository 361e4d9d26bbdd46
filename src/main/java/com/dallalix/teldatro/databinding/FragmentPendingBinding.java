/*
 * Binds the views of the fragment_pending layout to typed final fields, so callers can reach them
 * without repeated lookups. A caller either uses one of the two inflate overloads, which pass the
 * new root to bind, or hands an existing root straight to bind. bind looks up twenty-one required
 * children by resource id in a fixed order and builds the binding only when every one is found.
 * The first absent id stops the lookups and is reported by name in a NullPointerException. An
 * instance holds nothing but these references and never reassigns them.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.ExpandIconView;
import com.teldatro.widget.StateView;

public final class FragmentPendingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires; it is the
   * view the whole layout hangs from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleTextView ctvMsgNum;

  @NonNull
  public final ExpandIconView eivDeadline;

  @NonNull
  public final ExpandIconView eivSort;

  @NonNull
  public final ExpandIconView eivState;

  @NonNull
  public final ExpandIconView eivType;

  @NonNull
  public final FrameLayout flMessageEntry;

  @NonNull
  public final ImageView ivTopAdd;

  @NonNull
  public final ImageView ivTopSelect;

  @NonNull
  public final LinearLayout llDeadline;

  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final StateView stateview1;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvFinishSelectStatus;

  @NonNull
  public final TextView tvPendingTitleName;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked each reference for null;
   * the constructor just stores them.
   */
  private FragmentPendingBinding(@NonNull LinearLayout rootView, @NonNull CircleTextView ctvMsgNum,
      @NonNull ExpandIconView eivDeadline, @NonNull ExpandIconView eivSort,
      @NonNull ExpandIconView eivState, @NonNull ExpandIconView eivType,
      @NonNull FrameLayout flMessageEntry, @NonNull ImageView ivTopAdd,
      @NonNull ImageView ivTopSelect, @NonNull LinearLayout llDeadline,
      @NonNull RelativeLayout llLayout, @NonNull LinearLayout llSort, @NonNull LinearLayout llState,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llType, @NonNull StateView stateview1,
      @NonNull TextView tvDeadline, @NonNull TextView tvFinishSelectStatus,
      @NonNull TextView tvPendingTitleName, @NonNull TextView tvSort, @NonNull TextView tvState,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ctvMsgNum = ctvMsgNum;
    this.eivDeadline = eivDeadline;
    this.eivSort = eivSort;
    this.eivState = eivState;
    this.eivType = eivType;
    this.flMessageEntry = flMessageEntry;
    this.ivTopAdd = ivTopAdd;
    this.ivTopSelect = ivTopSelect;
    this.llDeadline = llDeadline;
    this.llLayout = llLayout;
    this.llSort = llSort;
    this.llState = llState;
    this.llTop = llTop;
    this.llType = llType;
    this.stateview1 = stateview1;
    this.tvDeadline = tvDeadline;
    this.tvFinishSelectStatus = tvFinishSelectStatus;
    this.tvPendingTitleName = tvPendingTitleName;
    this.tvSort = tvSort;
    this.tvState = tvState;
    this.tvType = tvType;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout rather than plain View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; use the three-argument overload when a parent exists.
   */
  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: a given parent only supplies layout params to the
    // inflated root. Attaching is done separately below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pending, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was not found,
    // which the error message relies on.
    int id;
    // Labelled block: any lookup that returns null breaks out, skipping the return and falling
    // through to the throw. The checks therefore stop at the first missing view in the order
    // listed.
    missingId: {
      id = R.id.ctv_msg_num;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // no view has this id, which is the case the break handles.
      CircleTextView ctvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (ctvMsgNum == null) {
        break missingId;
      }

      id = R.id.eiv_deadline;
      ExpandIconView eivDeadline = ViewBindings.findChildViewById(rootView, id);
      if (eivDeadline == null) {
        break missingId;
      }

      id = R.id.eiv_sort;
      ExpandIconView eivSort = ViewBindings.findChildViewById(rootView, id);
      if (eivSort == null) {
        break missingId;
      }

      id = R.id.eiv_state;
      ExpandIconView eivState = ViewBindings.findChildViewById(rootView, id);
      if (eivState == null) {
        break missingId;
      }

      id = R.id.eiv_type;
      ExpandIconView eivType = ViewBindings.findChildViewById(rootView, id);
      if (eivType == null) {
        break missingId;
      }

      id = R.id.fl_message_entry;
      FrameLayout flMessageEntry = ViewBindings.findChildViewById(rootView, id);
      if (flMessageEntry == null) {
        break missingId;
      }

      id = R.id.iv_top_add;
      ImageView ivTopAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTopAdd == null) {
        break missingId;
      }

      id = R.id.iv_top_select;
      ImageView ivTopSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSelect == null) {
        break missingId;
      }

      id = R.id.ll_deadline;
      LinearLayout llDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llDeadline == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.stateview1;
      StateView stateview1 = ViewBindings.findChildViewById(rootView, id);
      if (stateview1 == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_finish_select_status;
      TextView tvFinishSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_pending_title_name;
      TextView tvPendingTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTitleName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast requires the passed root to
      // be a LinearLayout; any other root type fails here with a ClassCastException rather than
      // the missing-id error.
      return new FragmentPendingBinding((LinearLayout) rootView, ctvMsgNum, eivDeadline, eivSort,
          eivState, eivType, flMessageEntry, ivTopAdd, ivTopSelect, llDeadline, llLayout, llSort,
          llState, llTop, llType, stateview1, tvDeadline, tvFinishSelectStatus, tvPendingTitleName,
          tvSort, tvState, tvType);
    }
    // Turns the numeric id into its full resource name for the message. For example, if only
    // tv_type were missing, every earlier check passes, id still holds R.id.tv_type, and the
    // message ends in id/tv_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

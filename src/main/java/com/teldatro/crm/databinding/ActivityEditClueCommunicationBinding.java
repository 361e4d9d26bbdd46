/*
 * Binds the clue communication edit form's layout. bind resolves fifteen descendant views by ID,
 * takes the root itself as llMain, and passes all sixteen to the private constructor. Any ID not
 * found makes bind throw a NullPointerException naming the first absent one in lookup order, so an
 * instance always carries a non-null view in every field. inflate is a thin front end that loads
 * the layout, optionally attaches it, and delegates to bind.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;
import com.teldatro.widget.CrmItemView;
import com.teldatro.widget.WorkCircleGridView;

public final class ActivityEditClueCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final LinearLayout clTitle;

  @NonNull
  public final WorkCircleGridView gridViewCommPic;

  @NonNull
  public final CrmItemView itemCommMode;

  @NonNull
  public final CrmItemView itemCommunicationResult;

  @NonNull
  public final CrmItemView itemContact;

  @NonNull
  public final CrmItemView itemContactContent;

  @NonNull
  public final CrmItemView itemContactTime;

  @NonNull
  public final CrmItemView itemContent;

  @NonNull
  public final CrmItemView itemFollowStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and the positional order must match the call there. The seven
   * CrmItemView parameters are interchangeable by type, so a swapped argument would compile yet
   * wire the wrong row.
   */
  private ActivityEditClueCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCommit, @NonNull Switch btnSwitch,
      @NonNull LinearLayout clTitle, @NonNull WorkCircleGridView gridViewCommPic,
      @NonNull CrmItemView itemCommMode, @NonNull CrmItemView itemCommunicationResult,
      @NonNull CrmItemView itemContact, @NonNull CrmItemView itemContactContent,
      @NonNull CrmItemView itemContactTime, @NonNull CrmItemView itemContent,
      @NonNull CrmItemView itemFollowStatus, @NonNull ImageView ivBack,
      @NonNull LinearLayout llMain, @NonNull TextView tvAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.btnSwitch = btnSwitch;
    this.clTitle = clTitle;
    this.gridViewCommPic = gridViewCommPic;
    this.itemCommMode = itemCommMode;
    this.itemCommunicationResult = itemCommunicationResult;
    this.itemContact = itemContact;
    this.itemContactContent = itemContactContent;
    this.itemContactTime = itemContactTime;
    this.itemContent = itemContent;
    this.itemFollowStatus = itemFollowStatus;
    this.ivBack = ivBack;
    this.llMain = llMain;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditClueCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditClueCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; attaching happens separately below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_edit_clue_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks it, so a failed bind can leave the root added to
    // parent even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityEditClueCommunicationBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the labeled block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      // This ID is spelled in camel case, unlike its neighbours, so the matching element in the
      // layout must use exactly the same spelling, btnSwitch.
      id = R.id.btnSwitch;
      Switch btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.cl_title;
      LinearLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.grid_view_comm_pic;
      WorkCircleGridView gridViewCommPic = ViewBindings.findChildViewById(rootView, id);
      if (gridViewCommPic == null) {
        break missingId;
      }

      id = R.id.item_comm_mode;
      CrmItemView itemCommMode = ViewBindings.findChildViewById(rootView, id);
      if (itemCommMode == null) {
        break missingId;
      }

      id = R.id.item_communication_result;
      CrmItemView itemCommunicationResult = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunicationResult == null) {
        break missingId;
      }

      id = R.id.item_contact;
      CrmItemView itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.item_contact_content;
      CrmItemView itemContactContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContactContent == null) {
        break missingId;
      }

      id = R.id.item_contact_time;
      CrmItemView itemContactTime = ViewBindings.findChildViewById(rootView, id);
      if (itemContactTime == null) {
        break missingId;
      }

      id = R.id.item_content;
      CrmItemView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_follow_status;
      CrmItemView itemFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemFollowStatus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // No ID is set or checked for llMain because it is the root cast to LinearLayout. If the
      // root is another type, ClassCastException is thrown here, before tv_address and tv_title
      // are looked up.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is cast again, yielding the same
      // object as llMain.
      return new ActivityEditClueCommunicationBinding((LinearLayout) rootView, btnCancel, btnCommit,
          btnSwitch, clTitle, gridViewCommPic, itemCommMode, itemCommunicationResult, itemContact,
          itemContactContent, itemContactTime, itemContent, itemFollowStatus, ivBack, llMain,
          tvAddress, tvTitle);
    }
    // Converts the failed numeric ID to its resource name for the message below, for example one
    // ending in id/item_contact_time if only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

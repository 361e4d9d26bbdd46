/*
 * Binds the activity_crm_card_identify layout to typed fields under a RelativeLayout root: one
 * ImageView, seven EditText inputs and the TextView tvSaveClues. inflate builds the tree and
 * passes it to bind. bind looks each id up in a fixed order and constructs the binding only when
 * all nine are found; otherwise it throws with the name of the first missing id. Apart from
 * tvSaveClues, the tv-prefixed fields are EditText, so their text can be edited, unlike the
 * same-named TextView fields in the detail binding.
 */
package com.teldatro.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.crm.R;

public final class ActivityCrmCardIdentifyBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to RelativeLayout, so the layout's outer element must be of
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idtImg;

  @NonNull
  public final EditText tvAddress;

  @NonNull
  public final EditText tvCompany;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final EditText tvJob;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvSaveClues;

  @NonNull
  public final EditText tvSeatPhone;

  /**
   * Only bind calls this, after every lookup has succeeded, which keeps each field non-null.
   */
  private ActivityCrmCardIdentifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idtImg,
      @NonNull EditText tvAddress, @NonNull EditText tvCompany, @NonNull EditText tvEmail,
      @NonNull EditText tvJob, @NonNull EditText tvName, @NonNull EditText tvPhone,
      @NonNull TextView tvSaveClues, @NonNull EditText tvSeatPhone) {
    this.rootView = rootView;
    this.idtImg = idtImg;
    this.tvAddress = tvAddress;
    this.tvCompany = tvCompany;
    this.tvEmail = tvEmail;
    this.tvJob = tvJob;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSaveClues = tvSaveClues;
    this.tvSeatPhone = tvSeatPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmCardIdentifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmCardIdentifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is attached by the explicit addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_crm_card_identify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmCardIdentifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null, leaving id set to that view's id; for example, if tv_email
    // and tv_seat_phone were both missing, only tv_email would be reported, as it is checked
    // fourth of nine.
    missingId: {
      id = R.id.idt_img;
      ImageView idtImg = ViewBindings.findChildViewById(rootView, id);
      if (idtImg == null) {
        break missingId;
      }

      id = R.id.tv_address;
      EditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company;
      EditText tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_email;
      EditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_job;
      EditText tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_save_clues;
      TextView tvSaveClues = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveClues == null) {
        break missingId;
      }

      id = R.id.tv_seat_phone;
      EditText tvSeatPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPhone == null) {
        break missingId;
      }

      // Reached only after all nine views were found; a root of a class other than RelativeLayout
      // throws ClassCastException at this cast.
      return new ActivityCrmCardIdentifyBinding((RelativeLayout) rootView, idtImg, tvAddress,
          tvCompany, tvEmail, tvJob, tvName, tvPhone, tvSaveClues, tvSeatPhone);
    }
    // Converts the failing id to its resource name so the NullPointerException below identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

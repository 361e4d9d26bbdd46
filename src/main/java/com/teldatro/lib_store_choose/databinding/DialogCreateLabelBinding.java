/*
 * Binds dialog_create_label: an EditText and three TextViews are found by id below a LinearLayout
 * root, and llContent is taken without any lookup. The inflate overloads inflate the layout and
 * pass it to bind. bind returns a complete holder or throws naming the first child id it could not
 * find.
 */
package com.teldatro.lib_store_choose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_store_choose.R;

public final class DialogCreateLabelBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogReceptionDeskRegisterCancelTv;

  @NonNull
  public final TextView dialogReceptionDeskRegisterOkTv;

  @NonNull
  public final EditText dialogReceptionDeskRegisterRemarksEt;

  @NonNull
  public final TextView dialogReceptionDeskRegisterTitleTv;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout llContent;

  private DialogCreateLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogReceptionDeskRegisterCancelTv,
      @NonNull TextView dialogReceptionDeskRegisterOkTv,
      @NonNull EditText dialogReceptionDeskRegisterRemarksEt,
      @NonNull TextView dialogReceptionDeskRegisterTitleTv,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.dialogReceptionDeskRegisterCancelTv = dialogReceptionDeskRegisterCancelTv;
    this.dialogReceptionDeskRegisterOkTv = dialogReceptionDeskRegisterOkTv;
    this.dialogReceptionDeskRegisterRemarksEt = dialogReceptionDeskRegisterRemarksEt;
    this.dialogReceptionDeskRegisterTitleTv = dialogReceptionDeskRegisterTitleTv;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attachment, if requested, happens
    // through addView with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.dialog_create_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If the cancel and ok views
      // are both missing, only the cancel id is reported.
      id = R.id.dialog_reception_desk_register_cancel_tv;
      TextView dialogReceptionDeskRegisterCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogReceptionDeskRegisterCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_reception_desk_register_ok_tv;
      TextView dialogReceptionDeskRegisterOkTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogReceptionDeskRegisterOkTv == null) {
        break missingId;
      }

      id = R.id.dialog_reception_desk_register_remarks_et;
      EditText dialogReceptionDeskRegisterRemarksEt = ViewBindings.findChildViewById(rootView, id);
      if (dialogReceptionDeskRegisterRemarksEt == null) {
        break missingId;
      }

      id = R.id.dialog_reception_desk_register_title_tv;
      TextView dialogReceptionDeskRegisterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogReceptionDeskRegisterTitleTv == null) {
        break missingId;
      }

      // The content layout is the root view itself.
      LinearLayout llContent = (LinearLayout) rootView;

      // llContent is not looked up, so it can never trigger the missing-view exception, and since
      // rootView is @NonNull it needs no null check. Both casts throw ClassCastException if the
      // root is not a LinearLayout.
      return new DialogCreateLabelBinding((LinearLayout) rootView,
          dialogReceptionDeskRegisterCancelTv, dialogReceptionDeskRegisterOkTv,
          dialogReceptionDeskRegisterRemarksEt, dialogReceptionDeskRegisterTitleTv, llContent);
    }
    // Reached only through a break. id then holds the last id tried, which is the first one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

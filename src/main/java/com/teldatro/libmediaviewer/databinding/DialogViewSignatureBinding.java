/*
 * Wraps the dialog_view_signature layout: a RelativeLayout root containing a label, a
 * SignaturePad, two TextViews for clear and finish, and a divider View. Callers either inflate the
 * layout through an inflate overload or pass an existing root to bind. Both paths end in bind,
 * which resolves the five children and constructs the binding. The fields are final and set once,
 * so the binding reflects the view tree as it stood at bind time.
 */
package com.teldatro.libmediaviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.teldatro.libmediaviewer.R;

public final class DialogViewSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView signatureLabel;

  @NonNull
  public final SignaturePad signatureSign;

  @NonNull
  public final TextView signatureTvClear;

  @NonNull
  public final TextView signatureTvFinish;

  /**
   * Typed only as View, so the divider offers no widget-specific methods without a cast.
   */
  @NonNull
  public final View signatureViewDivider;

  private DialogViewSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView signatureLabel, @NonNull SignaturePad signatureSign,
      @NonNull TextView signatureTvClear, @NonNull TextView signatureTvFinish,
      @NonNull View signatureViewDivider) {
    this.rootView = rootView;
    this.signatureLabel = signatureLabel;
    this.signatureSign = signatureSign;
    this.signatureTvClear = signatureTvClear;
    this.signatureTvFinish = signatureTvFinish;
    this.signatureViewDivider = signatureViewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually keeps the return value as the inflated root.
    // With attachToParent true, parent must not be null since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_view_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewSignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.signature_label;
      TextView signatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (signatureLabel == null) {
        break missingId;
      }

      // The generic lookup is cast to the local's declared type. A child with this id that is not
      // a SignaturePad therefore fails with ClassCastException at this assignment rather than
      // producing the missing-view message.
      id = R.id.signature_sign;
      SignaturePad signatureSign = ViewBindings.findChildViewById(rootView, id);
      if (signatureSign == null) {
        break missingId;
      }

      id = R.id.signature_tv_clear;
      TextView signatureTvClear = ViewBindings.findChildViewById(rootView, id);
      if (signatureTvClear == null) {
        break missingId;
      }

      id = R.id.signature_tv_finish;
      TextView signatureTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (signatureTvFinish == null) {
        break missingId;
      }

      id = R.id.signature_view_divider;
      View signatureViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (signatureViewDivider == null) {
        break missingId;
      }

      return new DialogViewSignatureBinding((RelativeLayout) rootView, signatureLabel,
          signatureSign, signatureTvClear, signatureTvFinish, signatureViewDivider);
    }
    // Reached only by a break, with id holding the first absent child's id. For example, it is
    // signature_tv_finish when the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

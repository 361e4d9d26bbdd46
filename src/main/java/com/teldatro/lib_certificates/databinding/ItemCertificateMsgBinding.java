/*
 * Binds the five TextViews of the certificate message row so they can be set without searching the
 * tree each time. inflate builds R.layout.item_certificate_msg and passes its root to bind. bind
 * finds each id in turn and throws, naming the first one absent. The root itself must be a
 * LinearLayout, or the cast at construction fails.
 */
package com.teldatro.lib_certificates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_certificates.R;

public final class ItemCertificateMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView certificateMsgContent;

  @NonNull
  public final TextView certificateMsgHandle;

  @NonNull
  public final TextView certificateMsgTime;

  @NonNull
  public final TextView littleSpot;

  @NonNull
  public final TextView receptionNotice;

  private ItemCertificateMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView certificateMsgContent, @NonNull TextView certificateMsgHandle,
      @NonNull TextView certificateMsgTime, @NonNull TextView littleSpot,
      @NonNull TextView receptionNotice) {
    this.rootView = rootView;
    this.certificateMsgContent = certificateMsgContent;
    this.certificateMsgHandle = certificateMsgHandle;
    this.certificateMsgTime = certificateMsgTime;
    this.littleSpot = littleSpot;
    this.receptionNotice = receptionNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row LayoutParams of the parent's type
    // while returning the row itself.
    View root = inflater.inflate(R.layout.item_certificate_msg, parent, false);
    // attachToParent true needs a non-null parent; inflate(inflater) passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left at the first failed lookup, so if little_spot and reception_notice are
    // both absent, only little_spot is named.
    missingId: {
      id = R.id.certificate_msg_content;
      TextView certificateMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (certificateMsgContent == null) {
        break missingId;
      }

      id = R.id.certificate_msg_handle;
      TextView certificateMsgHandle = ViewBindings.findChildViewById(rootView, id);
      if (certificateMsgHandle == null) {
        break missingId;
      }

      id = R.id.certificate_msg_time;
      TextView certificateMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (certificateMsgTime == null) {
        break missingId;
      }

      id = R.id.little_spot;
      TextView littleSpot = ViewBindings.findChildViewById(rootView, id);
      if (littleSpot == null) {
        break missingId;
      }

      id = R.id.reception_notice;
      TextView receptionNotice = ViewBindings.findChildViewById(rootView, id);
      if (receptionNotice == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a wrong root type shows
      // as ClassCastException only when every child was found.
      return new ItemCertificateMsgBinding((LinearLayout) rootView, certificateMsgContent,
          certificateMsgHandle, certificateMsgTime, littleSpot, receptionNotice);
    }
    // Converts the failing id to its package:id/entry name so the message reads, for example,
    // package:id/certificate_msg_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_bind_phone layout in typed references. Each inflate overload builds the view
 * tree and hands its root to bind, which finds the change button and the phone-number text by id
 * and stores them, with the LinearLayout root, in final fields. Callers obtain an instance from
 * one static factory, then read the public fields and use getRoot() as the view to display.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPhoneChange;

  @NonNull
  public final TextView tvPhoneNum;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnPhoneChange,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.btnPhoneChange = btnPhoneChange;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root for bind. Attaching happens
    // separately below, so attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.btn_phone_change;
      Button btnPhoneChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneChange == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnPhoneChange, tvPhoneNum);
    }
    // If only tv_phone_num is absent, id still holds R.id.tv_phone_num, so the message ends with a
    // name of the form package:id/tv_phone_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

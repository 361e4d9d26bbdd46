/*
 * Inflates the item_sign_approve_record layout and binds its three text views, exposing them as
 * final public fields next to a private LinearLayout root. bind is the single place where views
 * are resolved. Both inflate overloads call it, and it can also wrap a root inflated elsewhere as
 * long as that root contains all three ids.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;

public final class ItemSignApproveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSignException;

  @NonNull
  public final TextView tvSignTime;

  @NonNull
  public final TextView tvSignTypeName;

  private ItemSignApproveRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSignException, @NonNull TextView tvSignTime,
      @NonNull TextView tvSignTypeName) {
    this.rootView = rootView;
    this.tvSignException = tvSignException;
    this.tvSignTime = tvSignTime;
    this.tvSignTypeName = tvSignTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignApproveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the root is built with no parent and returned detached, for the caller to
    // add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignApproveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_approve_record, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignApproveRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a failed lookup can name the missing view.
    int id;
    // Lookup order is tv_sign_exception, tv_sign_time, tv_sign_type_name, and the first missing id
    // ends the search and is the one reported.
    missingId: {
      id = R.id.tv_sign_exception;
      TextView tvSignException = ViewBindings.findChildViewById(rootView, id);
      if (tvSignException == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_type_name;
      TextView tvSignTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTypeName == null) {
        break missingId;
      }

      return new ItemSignApproveRecordBinding((LinearLayout) rootView, tvSignException, tvSignTime,
          tvSignTypeName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

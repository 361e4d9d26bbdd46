/*
 * Binds the sign screen layout: a RelativeLayout root with commit and reset buttons, one EditText
 * and six TextViews. Either inflate overload inflates the layout and passes its root to bind,
 * which resolves the nine children in a fixed order. The holder is built through the private
 * constructor only when every child is present. The first null lookup stops the chain, and the
 * exception names that id's resource, so only the earliest missing view is reported even when
 * several are absent.
 */
package com.teldatro.lib_sign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_sign.R;

public final class ViewSignScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btCommit;

  @NonNull
  public final AppCompatButton btReset;

  @NonNull
  public final TextView identifierScreenTv;

  /**
   * The only editable child; bind looks it up as an EditText, while the other *_screen_tv fields
   * are plain TextViews.
   */
  @NonNull
  public final EditText remarkScreenTv;

  @NonNull
  public final TextView roleScreenTv;

  @NonNull
  public final TextView staffScreenTv;

  @NonNull
  public final TextView storeScreenTv;

  @NonNull
  public final TextView styleScreenTv;

  @NonNull
  public final TextView typeScreenTv;

  /**
   * Private, so instances come only from bind, which calls it only after all nine lookups have
   * returned non-null views.
   */
  private ViewSignScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btCommit, @NonNull AppCompatButton btReset,
      @NonNull TextView identifierScreenTv, @NonNull EditText remarkScreenTv,
      @NonNull TextView roleScreenTv, @NonNull TextView staffScreenTv,
      @NonNull TextView storeScreenTv, @NonNull TextView styleScreenTv,
      @NonNull TextView typeScreenTv) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.btReset = btReset;
    this.identifierScreenTv = identifierScreenTv;
    this.remarkScreenTv = remarkScreenTv;
    this.roleScreenTv = roleScreenTv;
    this.staffScreenTv = staffScreenTv;
    this.storeScreenTv = storeScreenTv;
    this.styleScreenTv = styleScreenTv;
    this.typeScreenTv = typeScreenTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout root, which bind needs.
    // With true it would return the parent. Any attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.view_sign_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error can name the view that was missing.
    int id;
    missingId: {
      id = R.id.bt_commit;
      AppCompatButton btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.bt_reset;
      AppCompatButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.identifier_screen_tv;
      TextView identifierScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (identifierScreenTv == null) {
        break missingId;
      }

      id = R.id.remark_screen_tv;
      // findChildViewById is generic, so this assignment fixes the EditText type. A view with this
      // id but a different class fails here with ClassCastException rather than giving null.
      EditText remarkScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkScreenTv == null) {
        break missingId;
      }

      id = R.id.role_screen_tv;
      TextView roleScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (roleScreenTv == null) {
        break missingId;
      }

      id = R.id.staff_screen_tv;
      TextView staffScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (staffScreenTv == null) {
        break missingId;
      }

      id = R.id.store_screen_tv;
      TextView storeScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (storeScreenTv == null) {
        break missingId;
      }

      id = R.id.style_screen_tv;
      TextView styleScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (styleScreenTv == null) {
        break missingId;
      }

      id = R.id.type_screen_tv;
      TextView typeScreenTv = ViewBindings.findChildViewById(rootView, id);
      if (typeScreenTv == null) {
        break missingId;
      }

      return new ViewSignScreenBinding((RelativeLayout) rootView, btCommit, btReset,
          identifierScreenTv, remarkScreenTv, roleScreenTv, staffScreenTv, storeScreenTv,
          styleScreenTv, typeScreenTv);
    }
    // Only reached after a break, with id holding the last id assigned. For example, if bt_reset
    // is missing, btCommit is found first, id becomes R.id.bt_reset, and that name is reported.
    // The seven later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

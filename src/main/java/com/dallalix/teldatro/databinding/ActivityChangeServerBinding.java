/*
 * Holds direct references to the views of the activity_change_server layout, so callers can use
 * them without repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves fourteen child views by id and stops at the first one that is absent,
 * throwing with that id's resource name. On success it hands them, with the root, to the private
 * constructor. Because bind is the only path to the constructor, every public field in an instance
 * is non-null and refers to the same view for the instance's life.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public final class ActivityChangeServerBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts the root to
   * LinearLayout, so a layout whose root is another view class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText changeServerAddrEdit;

  @NonNull
  public final RadioButton changeServerAu;

  @NonNull
  public final RadioButton changeServerDefault;

  @NonNull
  public final TextView changeServerHistory;

  @NonNull
  public final RadioButton changeServerHw;

  @NonNull
  public final RadioButton changeServerOther;

  @NonNull
  public final RadioGroup changeServerRg;

  @NonNull
  public final LinearLayout llServerEdit;

  @NonNull
  public final TextView tvAuText;

  @NonNull
  public final TextView tvCustomizeText;

  @NonNull
  public final TextView tvHwText;

  @NonNull
  public final TextView tvLoginLog;

  @NonNull
  public final View viewAuDivider;

  @NonNull
  public final View viewHwDivider;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no argument here is null.
   */
  private ActivityChangeServerBinding(@NonNull LinearLayout rootView,
      @NonNull XEditText changeServerAddrEdit, @NonNull RadioButton changeServerAu,
      @NonNull RadioButton changeServerDefault, @NonNull TextView changeServerHistory,
      @NonNull RadioButton changeServerHw, @NonNull RadioButton changeServerOther,
      @NonNull RadioGroup changeServerRg, @NonNull LinearLayout llServerEdit,
      @NonNull TextView tvAuText, @NonNull TextView tvCustomizeText, @NonNull TextView tvHwText,
      @NonNull TextView tvLoginLog, @NonNull View viewAuDivider, @NonNull View viewHwDivider) {
    this.rootView = rootView;
    this.changeServerAddrEdit = changeServerAddrEdit;
    this.changeServerAu = changeServerAu;
    this.changeServerDefault = changeServerDefault;
    this.changeServerHistory = changeServerHistory;
    this.changeServerHw = changeServerHw;
    this.changeServerOther = changeServerOther;
    this.changeServerRg = changeServerRg;
    this.llServerEdit = llServerEdit;
    this.tvAuText = tvAuText;
    this.tvCustomizeText = tvCustomizeText;
    this.tvHwText = tvHwText;
    this.tvLoginLog = tvLoginLog;
    this.viewAuDivider = viewAuDivider;
    this.viewHwDivider = viewHwDivider;
  }

  /**
   * Returns the same object on each call: the view that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a parent and is not attached, so the
   * caller must place getRoot() in a window or container itself.
   */
  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is passed so it can supply layout parameters, but attach stays false so
    // inflate returns the layout root rather than the parent. This method decides below whether to
    // add the view.
    View root = inflater.inflate(R.layout.activity_change_server, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids, such as a root inflated elsewhere from the
   * same layout. The order of the lookups below decides which id is reported when several are
   * missing.
   */
  @NonNull
  public static ActivityChangeServerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block to the error lines after it; only a
    // fully successful pass reaches the return inside.
    missingId: {
      id = R.id.change_server_addr_edit;
      XEditText changeServerAddrEdit = ViewBindings.findChildViewById(rootView, id);
      if (changeServerAddrEdit == null) {
        break missingId;
      }

      id = R.id.change_server_au;
      RadioButton changeServerAu = ViewBindings.findChildViewById(rootView, id);
      if (changeServerAu == null) {
        break missingId;
      }

      id = R.id.change_server_default;
      RadioButton changeServerDefault = ViewBindings.findChildViewById(rootView, id);
      if (changeServerDefault == null) {
        break missingId;
      }

      id = R.id.change_server_history;
      TextView changeServerHistory = ViewBindings.findChildViewById(rootView, id);
      if (changeServerHistory == null) {
        break missingId;
      }

      id = R.id.change_server_hw;
      RadioButton changeServerHw = ViewBindings.findChildViewById(rootView, id);
      if (changeServerHw == null) {
        break missingId;
      }

      id = R.id.change_server_other;
      RadioButton changeServerOther = ViewBindings.findChildViewById(rootView, id);
      if (changeServerOther == null) {
        break missingId;
      }

      id = R.id.change_server_rg;
      RadioGroup changeServerRg = ViewBindings.findChildViewById(rootView, id);
      if (changeServerRg == null) {
        break missingId;
      }

      id = R.id.ll_server_edit;
      LinearLayout llServerEdit = ViewBindings.findChildViewById(rootView, id);
      if (llServerEdit == null) {
        break missingId;
      }

      id = R.id.tv_au_text;
      TextView tvAuText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuText == null) {
        break missingId;
      }

      id = R.id.tv_customize_text;
      TextView tvCustomizeText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeText == null) {
        break missingId;
      }

      id = R.id.tv_hw_text;
      TextView tvHwText = ViewBindings.findChildViewById(rootView, id);
      if (tvHwText == null) {
        break missingId;
      }

      id = R.id.tv_login_log;
      TextView tvLoginLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLog == null) {
        break missingId;
      }

      id = R.id.view_au_divider;
      View viewAuDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewAuDivider == null) {
        break missingId;
      }

      id = R.id.view_hw_divider;
      View viewHwDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHwDivider == null) {
        break missingId;
      }

      // The cast happens only after all fourteen lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view error.
      return new ActivityChangeServerBinding((LinearLayout) rootView, changeServerAddrEdit,
          changeServerAu, changeServerDefault, changeServerHistory, changeServerHw,
          changeServerOther, changeServerRg, llServerEdit, tvAuText, tvCustomizeText, tvHwText,
          tvLoginLog, viewAuDivider, viewHwDivider);
    }
    // id still holds the value set just before the failed lookup. For example, if change_server_hw
    // is absent, the first four lookups pass, id is R.id.change_server_hw, and getResourceName
    // gives its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

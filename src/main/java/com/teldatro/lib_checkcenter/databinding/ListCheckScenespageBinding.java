/*
 * Binds the list_check_scenespage layout. Its InputMethodLinearLayout root holds a save button, a
 * video label, a RecyclerView, a picture header area and a bottom bar with an edit text and a
 * submit button. Both inflate overloads build the tree and pass it to bind, which looks up the
 * seven children by id in a fixed order. The first one not found stops binding with a
 * NullPointerException naming its id. The root is exposed both by getRoot and as scenesPage, so
 * holders share one root object. Because the constructor is private and reached only from bind,
 * every field is set once and never null.
 */
package com.teldatro.lib_checkcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.framework.widgets.InputMethodLinearLayout;
import com.teldatro.lib_checkcenter.R;
import com.teldatro.widget.BorderTextView;

public final class ListCheckScenespageBinding implements ViewBinding {
  @NonNull
  private final InputMethodLinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final BorderTextView btvVideo;

  @NonNull
  public final RecyclerView lvDescription;

  @NonNull
  public final RelativeLayout rlPicturehead;

  /**
   * This is the root view itself, identical to what getRoot returns, not a nested view of the same
   * type.
   */
  @NonNull
  public final InputMethodLinearLayout scenesPage;

  @NonNull
  public final LinearLayout secenesOperateBottomLayout;

  @NonNull
  public final Button secenesOperateEditSubmitBtn;

  @NonNull
  public final EditText secenesOperateEditText;

  private ListCheckScenespageBinding(@NonNull InputMethodLinearLayout rootView,
      @NonNull Button btSave, @NonNull BorderTextView btvVideo,
      @NonNull RecyclerView lvDescription, @NonNull RelativeLayout rlPicturehead,
      @NonNull InputMethodLinearLayout scenesPage,
      @NonNull LinearLayout secenesOperateBottomLayout, @NonNull Button secenesOperateEditSubmitBtn,
      @NonNull EditText secenesOperateEditText) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.btvVideo = btvVideo;
    this.lvDescription = lvDescription;
    this.rlPicturehead = rlPicturehead;
    this.scenesPage = scenesPage;
    this.secenesOperateBottomLayout = secenesOperateBottomLayout;
    this.secenesOperateEditSubmitBtn = secenesOperateEditSubmitBtn;
    this.secenesOperateEditText = secenesOperateEditText;
  }

  @Override
  @NonNull
  public InputMethodLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCheckScenespageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCheckScenespageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching lets the root pick up layout parameters
    // for that container, while addView below decides attachment; attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_check_scenespage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCheckScenespageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each one that returns null breaks here to the error path
    // with id naming it, so later views are never searched.
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btv_video;
      BorderTextView btvVideo = ViewBindings.findChildViewById(rootView, id);
      if (btvVideo == null) {
        break missingId;
      }

      id = R.id.lv_description;
      // The generic lookup casts at this assignment, so a view under lv_description that is not a
      // RecyclerView throws ClassCastException instead of the missing-view error.
      RecyclerView lvDescription = ViewBindings.findChildViewById(rootView, id);
      if (lvDescription == null) {
        break missingId;
      }

      id = R.id.rl_picturehead;
      RelativeLayout rlPicturehead = ViewBindings.findChildViewById(rootView, id);
      if (rlPicturehead == null) {
        break missingId;
      }

      // The root cast happens between lookups; if the root is not an InputMethodLinearLayout,
      // binding fails with ClassCastException only after the first four children were found.
      InputMethodLinearLayout scenesPage = (InputMethodLinearLayout) rootView;

      id = R.id.secenes_operate_bottom_layout;
      LinearLayout secenesOperateBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (secenesOperateBottomLayout == null) {
        break missingId;
      }

      id = R.id.secenes_operate_edit_submit_btn;
      Button secenesOperateEditSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (secenesOperateEditSubmitBtn == null) {
        break missingId;
      }

      id = R.id.secenes_operate_edit_text;
      EditText secenesOperateEditText = ViewBindings.findChildViewById(rootView, id);
      if (secenesOperateEditText == null) {
        break missingId;
      }

      return new ListCheckScenespageBinding((InputMethodLinearLayout) rootView, btSave, btvVideo,
          lvDescription, rlPicturehead, scenesPage, secenesOperateBottomLayout,
          secenesOperateEditSubmitBtn, secenesOperateEditText);
    }
    // Example: with every view present except secenes_operate_edit_text, six lookups succeed and
    // id still holds R.id.secenes_operate_edit_text, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

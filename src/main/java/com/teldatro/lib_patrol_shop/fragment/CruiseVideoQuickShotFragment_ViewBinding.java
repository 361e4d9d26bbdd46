/*
 * Binds eight views of CruiseVideoQuickShotFragment's layout: a text field, a character-limit
 * label, a grid, cancel and save controls, a container and two image buttons. Every lookup is
 * optional and no listener is attached, so any field may be null and no click handling is set up
 * here. unbind nulls the same eight fields and throws if the binding was already cleared.
 */
package com.teldatro.lib_patrol_shop.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_patrol_shop.R;

public final class CruiseVideoQuickShotFragment_ViewBinding implements Unbinder {
  private CruiseVideoQuickShotFragment target;

  public CruiseVideoQuickShotFragment_ViewBinding(CruiseVideoQuickShotFragment target,
      View source) {
    this.target = target;

    // Each optional lookup returns null for an absent id but throws IllegalStateException when the
    // view exists with a different type.
    target.mEditText = Utils.findOptionalViewAsType(source, R.id.fragment_cruise_quick_et, "field 'mEditText'", EditText.class);
    target.limitCharacterTv = Utils.findOptionalViewAsType(source, R.id.limit_character_tv, "field 'limitCharacterTv'", TextView.class);
    // NoneScrollGridView is a project widget; a plain GridView at this id would fail the type
    // check here.
    target.gridView = Utils.findOptionalViewAsType(source, R.id.fragment_cruise_quick_gridview, "field 'gridView'", NoneScrollGridView.class);
    target.cancel = Utils.findOptionalViewAsType(source, R.id.fragment_cruise_quick_cancel, "field 'cancel'", ImageView.class);
    target.mSaveBtn = Utils.findOptionalViewAsType(source, R.id.fragment_cruise_quick_commit, "field 'mSaveBtn'", TextView.class);
    target.layout_2 = Utils.findOptionalViewAsType(source, R.id.fragment_cruise_quick_layout, "field 'layout'", LinearLayout.class);
    target.mAddBtn = Utils.findOptionalViewAsType(source, R.id.fragment_cruise_quick_add, "field 'mAddBtn'", ImageButton.class);
    target.mDownloadVideoBt = Utils.findOptionalViewAsType(source, R.id.fragment_cruise_quick_add_video, "field 'mDownloadVideoBt'", ImageButton.class);
  }

  @Override
  public void unbind() {
    CruiseVideoQuickShotFragment target = this.target;
    // The target is the binding's only state, and nulling it first makes any repeated unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.limitCharacterTv = null;
    target.gridView = null;
    target.cancel = null;
    target.mSaveBtn = null;
    target.layout_2 = null;
    target.mAddBtn = null;
    target.mDownloadVideoBt = null;
  }
}

/*
 * Binds the photo screen's floating add button, non-scrolling photo grid, scrollable text field
 * and its counter text into the activity, and nulls them on unbind.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.ScrollEditText;

public final class CruiseShopPhotoActivity_ViewBinding implements Unbinder {
  private CruiseShopPhotoActivity target;

  public CruiseShopPhotoActivity_ViewBinding(CruiseShopPhotoActivity target) {
    // Searches the activity window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CruiseShopPhotoActivity_ViewBinding(CruiseShopPhotoActivity target, View source) {
    this.target = target;

    // Lookups are optional: a missing id leaves the field null, but a view of another type at that
    // id throws.
    target.mAddBtn = Utils.findOptionalViewAsType(source, R.id.cruise_shop_photo_lb, "field 'mAddBtn'", FloatingActionButton.class);
    target.gridView = Utils.findOptionalViewAsType(source, R.id.cruise_shop_photo_gridview, "field 'gridView'", NoneScrollGridView.class);
    target.mEditText = Utils.findOptionalViewAsType(source, R.id.cruise_shop_photo_et, "field 'mEditText'", ScrollEditText.class);
    target.mNum = Utils.findOptionalViewAsType(source, R.id.cruise_shop_photo_et_num, "field 'mNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    CruiseShopPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddBtn = null;
    target.gridView = null;
    target.mEditText = null;
    target.mNum = null;
  }
}

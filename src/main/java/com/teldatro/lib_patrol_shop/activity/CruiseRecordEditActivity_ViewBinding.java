/*
 * Binds the record-editing screen's delete icon, tip text, build text and list into the activity's
 * fields, and nulls them on unbind. Any id missing from the layout leaves its field null.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_patrol_shop.R;

public final class CruiseRecordEditActivity_ViewBinding implements Unbinder {
  private CruiseRecordEditActivity target;

  public CruiseRecordEditActivity_ViewBinding(CruiseRecordEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CruiseRecordEditActivity_ViewBinding(CruiseRecordEditActivity target, View source) {
    this.target = target;

    target.mDeleteIv = Utils.findOptionalViewAsType(source, R.id.delete_iv, "field 'mDeleteIv'", ImageView.class);
    // mChooseTipTv is bound to the delete_tv id. The field name and the id differ, so check here
    // before renaming either one.
    target.mChooseTipTv = Utils.findOptionalViewAsType(source, R.id.delete_tv, "field 'mChooseTipTv'", TextView.class);
    target.mBuildTv = Utils.findOptionalViewAsType(source, R.id.build_tv, "field 'mBuildTv'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Unbinding a second time throws, because target is cleared on the first call.
    CruiseRecordEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeleteIv = null;
    target.mChooseTipTv = null;
    target.mBuildTv = null;
    target.recyclerView = null;
  }
}

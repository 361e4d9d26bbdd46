/*
 * Binds the activity's annotated view fields by id from a root view and clears them again. The
 * first constructor uses the activity's window decor view as the root. Binding goes through Butter
 * Knife's required-view lookup, so each id must exist with the stated type. unbind nulls each
 * field and can run only once.
 */
package com.teldatro.lib_pos.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.lib_pos.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public class PosTypeManageActivity_ViewBinding implements Unbinder {
  private PosTypeManageActivity target;

  @UiThread
  public PosTypeManageActivity_ViewBinding(PosTypeManageActivity target) {
    // Delegates to the two-argument constructor, with the window's decor view as the root that
    // every id is looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosTypeManageActivity_ViewBinding(PosTypeManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and casts it to the given class; the quoted field
    // name is used in the error text when the view is absent.
    target.llAddType = Utils.findRequiredViewAsType(source, R.id.pos_manage_addtype, "field 'llAddType'", LinearLayout.class);
    target.mPullToRefreshRecycleView = Utils.findRequiredViewAsType(source, R.id.pos_manage_recy, "field 'mPullToRefreshRecycleView'", PullToRefreshRecycleView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llbottom, "field 'llBottom'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvchosedes, "field 'tvDes'", TextView.class);
    target.tvMutidelete = Utils.findRequiredViewAsType(source, R.id.tvmutidelete, "field 'tvMutidelete'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvfinish, "field 'tvFinish'", TextView.class);
    target.tvAddCategory = Utils.findRequiredViewAsType(source, R.id.tvaddname, "field 'tvAddCategory'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.popwindow_live_search_edit, "field 'etSearch'", XEditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotal'", TextView.class);
    target.mListStateview = Utils.findRequiredViewAsType(source, R.id.live_comment_list_stateview, "field 'mListStateview'", StateView.class);
    target.tvAddIcon = Utils.findRequiredViewAsType(source, R.id.tv_add_icon, "field 'tvAddIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosTypeManageActivity target = this.target;
    // A second call to unbind fails here, because the first call has already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the views.
    target.llAddType = null;
    target.mPullToRefreshRecycleView = null;
    target.llBottom = null;
    target.tvDes = null;
    target.tvMutidelete = null;
    target.tvFinish = null;
    target.tvAddCategory = null;
    target.etSearch = null;
    target.tvTotal = null;
    target.mListStateview = null;
    target.tvAddIcon = null;
  }
}

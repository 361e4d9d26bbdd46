/*
 * Binds eleven views of the shop chooser into its activity and clears them on unbind: the search
 * bar, location row, shop list, history section and a web view. All lookups are optional, so any
 * id the layout lacks leaves its field null without an error. A view of an unexpected class throws
 * IllegalStateException naming the field. No listeners are set here, so click handling is not done
 * by this binding.
 */
package com.teldatro.lib_patrol_shop.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.framework.widgets.NoneScrollGridView;
import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;

public final class ShopChooseActivity_ViewBinding implements Unbinder {
  private ShopChooseActivity target;

  public ShopChooseActivity_ViewBinding(ShopChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopChooseActivity_ViewBinding(ShopChooseActivity target, View source) {
    this.target = target;

    target.searchLayout = Utils.findOptionalViewAsType(source, R.id.shop_choose_search_edit, "field 'searchLayout'", LinearLayout.class);
    // The same location layout id is cast to FrameLayout here and to RelativeLayout in the
    // take-photo binding, so each screen's layout must use the matching container class for that
    // id.
    target.mLocationLayout = Utils.findOptionalViewAsType(source, R.id.shop_choose_location_layout, "field 'mLocationLayout'", FrameLayout.class);
    target.mIcon = Utils.findOptionalViewAsType(source, R.id.shop_choose_location_adress_icon, "field 'mIcon'", ImageView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.shop_choose_location_progress, "field 'progressBar'", ProgressBar.class);
    target.mAddress = Utils.findOptionalViewAsType(source, R.id.shop_choose_location_adress, "field 'mAddress'", TextView.class);
    target.mStateView = Utils.findOptionalViewAsType(source, R.id.shop_choose_loading, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.shop_choose_location_shop_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mHistoryLayout = Utils.findOptionalViewAsType(source, R.id.shop_choose_history_layout, "field 'mHistoryLayout'", LinearLayout.class);
    target.mHistoryList = Utils.findOptionalViewAsType(source, R.id.shop_choose_history_list, "field 'mHistoryList'", NoneScrollGridView.class);
    target.mClear = Utils.findOptionalViewAsType(source, R.id.shop_choose_history_clear, "field 'mClear'", AppCompatCheckedTextView.class);
    // mWeb is bound like the others and stays null when web_view is absent.
    target.mWeb = Utils.findOptionalViewAsType(source, R.id.web_view, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    ShopChooseActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second pass over the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the inflated views be collected even while the activity object is
    // still referenced.
    target.searchLayout = null;
    target.mLocationLayout = null;
    target.mIcon = null;
    target.progressBar = null;
    target.mAddress = null;
    target.mStateView = null;
    target.mRecyclerView = null;
    target.mHistoryLayout = null;
    target.mHistoryList = null;
    target.mClear = null;
    target.mWeb = null;
  }
}

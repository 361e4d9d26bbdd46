/*
 * Binds twenty-two view fields of a ScanDetailActivity (one image, twenty text views and a
 * StateView), looked up under the activity's decor view or under a given root, and sets every one
 * back to null in unbind. Binding must happen after the layout is inflated. The constructor is the
 * only place these fields are set, and unbind is the only place they are cleared.
 */
package com.teldatro.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.scan.R;
import com.teldatro.widget.StateView;

public class ScanDetailActivity_ViewBinding implements Unbinder {
  private ScanDetailActivity target;

  public ScanDetailActivity_ViewBinding(ScanDetailActivity target) {
    // Delegates with the decor view as root, so every id below must appear somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Passing another root, such as an inflated view, limits the search to that subtree; each id
   * must be found there or construction throws.
   */
  public ScanDetailActivity_ViewBinding(ScanDetailActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception message when a view is missing or
    // has the wrong type, which points to the field that needs attention.
    target.imageInfoIv = Utils.findRequiredViewAsType(source, R.id.iv_scan_image_info, "field 'imageInfoIv'", ImageView.class);
    target.shopIdTv = Utils.findRequiredViewAsType(source, R.id.tv_scancode_shopid, "field 'shopIdTv'", TextView.class);
    target.pidTv = Utils.findRequiredViewAsType(source, R.id.tv_scancode_pid, "field 'pidTv'", TextView.class);
    target.brandTv = Utils.findRequiredViewAsType(source, R.id.tv_scancode_brand, "field 'brandTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_scancode_good_price, "field 'priceTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.tv_scancode_year, "field 'yearTv'", TextView.class);
    target.goodDayTv = Utils.findRequiredViewAsType(source, R.id.tv_scancode_good_day, "field 'goodDayTv'", TextView.class);
    target.seasonTv = Utils.findRequiredViewAsType(source, R.id.tv_scancode_season, "field 'seasonTv'", TextView.class);
    // The num and info views come in six numbered pairs of ids, tv_scan_num1 to tv_scan_num6 and
    // tv_scan_info1 to tv_scan_info6, and each is bound to the field with the same number.
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_num1, "field 'num1Tv'", TextView.class);
    target.num2Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_num2, "field 'num2Tv'", TextView.class);
    target.num3Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_num3, "field 'num3Tv'", TextView.class);
    target.num4Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_num4, "field 'num4Tv'", TextView.class);
    target.num5Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_num5, "field 'num5Tv'", TextView.class);
    target.num6Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_num6, "field 'num6Tv'", TextView.class);
    target.info1Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_info1, "field 'info1Tv'", TextView.class);
    target.info2Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_info2, "field 'info2Tv'", TextView.class);
    target.info3Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_info3, "field 'info3Tv'", TextView.class);
    target.info4Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_info4, "field 'info4Tv'", TextView.class);
    target.info5Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_info5, "field 'info5Tv'", TextView.class);
    target.info6Tv = Utils.findRequiredViewAsType(source, R.id.tv_scan_info6, "field 'info6Tv'", TextView.class);
    target.saleOrStockInfo = Utils.findRequiredViewAsType(source, R.id.tv_scan_sale_stock_info, "field 'saleOrStockInfo'", TextView.class);
    // The view with id stateview must be a StateView or a subclass of it; a plain View with that
    // id fails the type check.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateview, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    ScanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind throws instead of nulling the fields twice.
    this.target = null;

    target.imageInfoIv = null;
    target.shopIdTv = null;
    target.pidTv = null;
    target.brandTv = null;
    target.priceTv = null;
    target.yearTv = null;
    target.goodDayTv = null;
    target.seasonTv = null;
    target.num1Tv = null;
    target.num2Tv = null;
    target.num3Tv = null;
    target.num4Tv = null;
    target.num5Tv = null;
    target.num6Tv = null;
    target.info1Tv = null;
    target.info2Tv = null;
    target.info3Tv = null;
    target.info4Tv = null;
    target.info5Tv = null;
    target.info6Tv = null;
    target.saleOrStockInfo = null;
    target.stateView = null;
  }
}

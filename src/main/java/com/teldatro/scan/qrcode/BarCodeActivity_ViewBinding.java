/*
 * Binds three image views of the activity's layout to its fields and sends taps on two of them to
 * the activity's doClick. It keeps those two views so unbind can detach their listeners and clear
 * each field. Binding needs the layout already set, and unbind may run only once.
 */
package com.teldatro.scan.qrcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.scan.R;

public class BarCodeActivity_ViewBinding implements Unbinder {
  private BarCodeActivity target;

  /**
   * Held only so unbind can remove the click listener, which keeps a reference to the activity.
   */
  private View mBarcodeIvWxView;

  private View mBarcodeIvYxView;

  public BarCodeActivity_ViewBinding(BarCodeActivity target) {
    // The decor view is the lookup root, so the content layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BarCodeActivity_ViewBinding(final BarCodeActivity target, View source) {
    this.target = target;

    View view;
    target.barcodeIv = Utils.findRequiredViewAsType(source, R.id.barcode_iv, "field 'barcodeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.barcode_iv_wx, "field 'mBarcodeIvWx' and method 'doClick'");
    target.mBarcodeIvWx = Utils.castView(view, R.id.barcode_iv_wx, "field 'mBarcodeIvWx'", ImageView.class);
    mBarcodeIvWxView = view;
    // Both views forward to one doClick with the tapped view, so the activity must tell them apart
    // by that view; debouncing drops a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barcode_iv_yx, "field 'mBarcodeIvYx' and method 'doClick'");
    target.mBarcodeIvYx = Utils.castView(view, R.id.barcode_iv_yx, "field 'mBarcodeIvYx'", ImageView.class);
    mBarcodeIvYxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BarCodeActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeIv = null;
    target.mBarcodeIvWx = null;
    target.mBarcodeIvYx = null;

    mBarcodeIvWxView.setOnClickListener(null);
    mBarcodeIvWxView = null;
    mBarcodeIvYxView.setOnClickListener(null);
    mBarcodeIvYxView = null;
  }
}

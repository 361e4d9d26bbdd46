/*
 * Attaches the two views a FragmentOfflineDevice uses. The constructor finds the header
 * DrawableText and the device RecyclerView by id in source and writes them into the fragment's
 * fields. unbind nulls them again. A missing id or a wrong view type makes the constructor throw.
 */
package com.dallalix.teldatro.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.DrawableText;

public class FragmentOfflineDevice_ViewBinding implements Unbinder {
  private FragmentOfflineDevice target;

  @UiThread
  public FragmentOfflineDevice_ViewBinding(FragmentOfflineDevice target, View source) {
    this.target = target;

    target.drawableText = Utils.findRequiredViewAsType(source, R.id.stupid_header_layout_left_dt, "field 'drawableText'", DrawableText.class);
    target.recyclerViewDevice = Utils.findRequiredViewAsType(source, R.id.offlinedevice_list, "field 'recyclerViewDevice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOfflineDevice target = this.target;
    // Unbinding a second time reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawableText = null;
    target.recyclerViewDevice = null;
  }
}

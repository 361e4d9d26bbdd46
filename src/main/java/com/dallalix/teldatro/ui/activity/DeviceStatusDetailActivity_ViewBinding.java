/*
 * Binds the search field, search text, remind button and list of the device-status screen onto the
 * activity's fields, and nulls them on unbind. When only the activity is given, the lookup starts
 * from its window's decor view. A missing id or a view of another class makes the constructor
 * throw.
 */
package com.dallalix.teldatro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.XEditText;

public class DeviceStatusDetailActivity_ViewBinding implements Unbinder {
  private DeviceStatusDetailActivity target;

  public DeviceStatusDetailActivity_ViewBinding(DeviceStatusDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceStatusDetailActivity_ViewBinding(DeviceStatusDetailActivity target, View source) {
    this.target = target;

    target.xedit = Utils.findRequiredViewAsType(source, R.id.xedit_search, "field 'xedit'", XEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // tvRemind is bound as a Button, so the layout view with this id must be a Button or the
    // lookup throws.
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", Button.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceStatusDetailActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xedit = null;
    target.tvSearch = null;
    target.tvRemind = null;
    target.recycleview = null;
  }
}

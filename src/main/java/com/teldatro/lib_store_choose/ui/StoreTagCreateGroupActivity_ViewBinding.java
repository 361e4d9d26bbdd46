/*
 * Binds a StoreTagCreateGroupActivity to its layout by finding four views, among them an XEditText
 * and a WithGroupWaveSideBar, and storing them in the activity's fields. unbind() releases them
 * and is allowed once per binding.
 */
package com.teldatro.lib_store_choose.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.lib_store_choose.R;
import com.teldatro.widget.WithGroupWaveSideBar;
import com.teldatro.widget.XEditText;

public class StoreTagCreateGroupActivity_ViewBinding implements Unbinder {
  private StoreTagCreateGroupActivity target;

  public StoreTagCreateGroupActivity_ViewBinding(StoreTagCreateGroupActivity target) {
    // Delegates with the decor view as the search root, so the activity's content view must be in
    // place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoreTagCreateGroupActivity_ViewBinding(StoreTagCreateGroupActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw IllegalStateException, naming the
    // quoted field, so the layout must declare every id here with a matching type.
    target.xedittext = Utils.findRequiredViewAsType(source, R.id.xedittext, "field 'xedittext'", XEditText.class);
    target.tvAddShops = Utils.findRequiredViewAsType(source, R.id.tv_add_shops, "field 'tvAddShops'", TextView.class);
    target.recyclerviewShop = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop, "field 'recyclerviewShop'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WithGroupWaveSideBar.class);
  }

  @Override
  public void unbind() {
    StoreTagCreateGroupActivity target = this.target;
    // After the first unbind() the stored target is null, so any later call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xedittext = null;
    target.tvAddShops = null;
    target.recyclerviewShop = null;
    target.sideBar = null;
  }
}

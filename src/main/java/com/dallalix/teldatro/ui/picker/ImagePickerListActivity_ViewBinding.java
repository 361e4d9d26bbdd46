/*
 * Assigns the picker's ListView from the activity window to ImagePickerListActivity and removes
 * the reference on unbind; a second unbind throws.
 */
package com.dallalix.teldatro.ui.picker;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;

public class ImagePickerListActivity_ViewBinding implements Unbinder {
  private ImagePickerListActivity target;

  public ImagePickerListActivity_ViewBinding(ImagePickerListActivity target) {
    // Delegates with the decor view as root, so this constructor works only once the activity's
    // content view holds the list id.
    this(target, target.getWindow().getDecorView());
  }

  public ImagePickerListActivity_ViewBinding(ImagePickerListActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.image_picker_list, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    ImagePickerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}

/*
 * Binds a fragment's radio group, five radio buttons and a RecyclerView from the given root view
 * into its fields, and unbind nulls them. The group and the list use the same ids as another
 * fragment's layout, group_select and recycleview. The lookups therefore depend on which layout
 * was inflated as the source.
 */
package com.teldatro.libshopreportmarket.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.libshopreportmarket.R;

public class DetailTimeFragment_ViewBinding implements Unbinder {
  private DetailTimeFragment target;

  public DetailTimeFragment_ViewBinding(DetailTimeFragment target, View source) {
    this.target = target;

    // Each lookup casts to the named class and throws if the id is missing or the view has another
    // type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.group_select, "field 'mTab'", RadioGroup.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.btn_all, "field 'mAll'", RadioButton.class);
    target.mRead = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'mRead'", RadioButton.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mShare'", RadioButton.class);
    target.mFavor = Utils.findRequiredViewAsType(source, R.id.btn_favor, "field 'mFavor'", RadioButton.class);
    target.mComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'mComment'", RadioButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DetailTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first allows exactly one unbind; a later call throws
    // IllegalStateException.
    this.target = null;

    target.mTab = null;
    target.mAll = null;
    target.mRead = null;
    target.mShare = null;
    target.mFavor = null;
    target.mComment = null;
    target.mRecyclerView = null;
  }
}

/*
 * Butter Knife binding for the dialog's grid-cell holder. The constructor finds four views by id
 * in the inflated cell and stores them in the holder's fields. unbind sets those fields back to
 * null.
 */
package com.dallalix.teldatro.module.workgroup.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallalix.teldatro.R;
import com.teldatro.widget.CircleTextView;

public class ShowJoinerDialog$DialogGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShowJoinerDialog.DialogGridAdapter.ViewHolder target;

  @UiThread
  public ShowJoinerDialog$DialogGridAdapter$ViewHolder_ViewBinding(
      ShowJoinerDialog.DialogGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view has another type. The
    // quoted field name only labels that error.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.handover_dialog_user_image, "field 'mImageView'", AppCompatImageView.class);
    target.mImageName = Utils.findRequiredViewAsType(source, R.id.handover_dialog_user_image_text, "field 'mImageName'", CircleTextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.handover_dialog_user_name, "field 'mName'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.handover_dialog_finish_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowJoinerDialog.DialogGridAdapter.ViewHolder target = this.target;
    // Unbinding works once per binding. The first call clears target, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast instead of touching a
    // released holder.
    this.target = null;

    target.mImageView = null;
    target.mImageName = null;
    target.mName = null;
    target.mTime = null;
  }
}

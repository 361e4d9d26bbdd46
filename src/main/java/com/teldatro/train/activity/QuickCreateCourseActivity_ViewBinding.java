/*
 * Connects the quick course-creation screen's views to a QuickCreateCourseActivity: an image, a
 * name label, a title input, a button and a further-settings label. The constructor resolves each
 * by id and type under a root view and keeps the activity. unbind drops that reference and nulls
 * the five fields, and it throws if called a second time.
 */
package com.teldatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldatro.train.R;

public class QuickCreateCourseActivity_ViewBinding implements Unbinder {
  private QuickCreateCourseActivity target;

  public QuickCreateCourseActivity_ViewBinding(QuickCreateCourseActivity target) {
    // Uses the window's decor view, so the lookups need the activity's content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public QuickCreateCourseActivity_ViewBinding(QuickCreateCourseActivity target, View source) {
    // Any of these ids missing, or bound to a different widget class, makes construction throw
    // IllegalStateException naming the quoted field.
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.iv_train_head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_train_name, "field 'name'", TextView.class);
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.ed_train_title, "field 'titleEt'", EditText.class);
    target.liveBtn = Utils.findRequiredViewAsType(source, R.id.btn_train_live, "field 'liveBtn'", Button.class);
    target.moreSetTv = Utils.findRequiredViewAsType(source, R.id.tv_train_moreset, "field 'moreSetTv'", TextView.class);
  }

  @Override
  public void unbind() {
    final QuickCreateCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as spent, so the guard above catches
    // any repeat call.
    this.target = null;

    target.head = null;
    target.name = null;
    target.titleEt = null;
    target.liveBtn = null;
    target.moreSetTv = null;
  }
}

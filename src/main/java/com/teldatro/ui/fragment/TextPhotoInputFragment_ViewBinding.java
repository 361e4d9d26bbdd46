/*
 * Binds views found under a source view into a TextPhotoInputFragment's fields by id, and sends
 * clicks on the cancel and commit views to its onViewClicked. The constructor does all lookups and
 * listener wiring at once. unbind reverses it, clearing each field and both listeners, and works
 * only once per binding.
 */
package com.teldatro.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldatro.lib_common.R;
import com.teldatro.widget.ScrollEditText;
import com.teldatro.widget.WorkCircleGridView;

public class TextPhotoInputFragment_ViewBinding implements Unbinder {
  private TextPhotoInputFragment target;

  /**
   * Held only so unbind can remove the cancel view's click listener; the commit view is held the
   * same way below.
   */
  private View view2131493074;

  private View view2131493077;

  public TextPhotoInputFragment_ViewBinding(final TextPhotoInputFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent, so the
    // layout must contain every bound id.
    target.mBackView = Utils.findRequiredView(source, R.id.layout_input_back_layout, "field 'mBackView'");
    view = Utils.findRequiredView(source, R.id.comment_input_cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.comment_input_cancel, "field 'mCancel'", TextView.class);
    view2131493074 = view;
    // Both click views call the same onViewClicked, which gets the clicked view and must tell
    // cancel from commit by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.comment_input_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_input_commit, "field 'mCommit' and method 'onViewClicked'");
    target.mCommit = Utils.castView(view, R.id.comment_input_commit, "field 'mCommit'", TextView.class);
    view2131493077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.comment_input_title_layout, "field 'mTitleLayout'", LinearLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.comment_input_edittext, "field 'mEditText'", ScrollEditText.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.comment_input_gridview, "field 'mGridview'", WorkCircleGridView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.comment_input_layout, "field 'mLayout'", LinearLayout.class);
    target.mEditNum = Utils.findRequiredViewAsType(source, R.id.common_input_edit_text_num, "field 'mEditNum'", TextView.class);
  }

  @Override
  public void unbind() {
    TextPhotoInputFragment target = this.target;
    // target doubles as the bound flag: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mCancel = null;
    target.mTitle = null;
    target.mCommit = null;
    target.mTitleLayout = null;
    target.mEditText = null;
    target.mGridview = null;
    target.mLayout = null;
    target.mEditNum = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding the
    // fragment after unbind.
    view2131493074.setOnClickListener(null);
    view2131493074 = null;
    view2131493077.setOnClickListener(null);
    view2131493077 = null;
  }
}

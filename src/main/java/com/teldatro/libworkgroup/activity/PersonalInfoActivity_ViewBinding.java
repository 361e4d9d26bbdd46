/*
 * Wires the view fields of PersonalInfoActivity and releases them on unbind. The fields cover a
 * collapsing app bar, a user image with a CircleTextView, name, role, mobile and mail rows, a
 * state view and a pull-to-refresh list. The one-argument constructor searches the activity
 * window's decor view, so it finds these ids only after the activity has set its layout.
 * Construction assigns thirteen fields in order and throws on the first id that is absent or of
 * the wrong type. Fields assigned before that point stay set.
 */
package com.teldatro.libworkgroup.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teldatro.framework.p2r.PullToRefreshRecycleView;
import com.teldatro.libworkgroup.R;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.StateView;

public final class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind sets it to null, so it can complete only once.
   */
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Searching the whole window tree means views anywhere in the window are found, including
    // those in the app bar and toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    target.mListStateview = Utils.findRequiredViewAsType(source, R.id.personal_list_stateview, "field 'mListStateview'", StateView.class);
    target.mP2rLayout = Utils.findRequiredViewAsType(source, R.id.personal_handover_list, "field 'mP2rLayout'", PullToRefreshRecycleView.class);
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.personal_user_image, "field 'mUserImage'", ImageView.class);
    target.mUserImageText = Utils.findRequiredViewAsType(source, R.id.personal_user_image_text, "field 'mUserImageText'", CircleTextView.class);
    target.mPersonName = Utils.findRequiredViewAsType(source, R.id.personal_name, "field 'mPersonName'", TextView.class);
    target.mPersonRole = Utils.findRequiredViewAsType(source, R.id.personal_role, "field 'mPersonRole'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.personal_mobile, "field 'mMobile'", TextView.class);
    target.mMail = Utils.findRequiredViewAsType(source, R.id.personal_mail, "field 'mMail'", TextView.class);
    target.mMailLayout = Utils.findRequiredViewAsType(source, R.id.personal_mail_layout, "field 'mMailLayout'", LinearLayout.class);
    target.mMobileLayout = Utils.findRequiredViewAsType(source, R.id.personal_mobile_layout, "field 'mMobileLayout'", LinearLayout.class);
    // The app bar and collapsing toolbar are looked up like the other fields, so their ids must
    // exist under the same source, or binding stops here with an exception.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mFakeTitle = Utils.findRequiredViewAsType(source, R.id.personal_toolbar_fake_title, "field 'mFakeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, so the activity keeps no view references
    // after teardown. Code in the activity must not read them after this point.
    target.mListStateview = null;
    target.mP2rLayout = null;
    target.mUserImage = null;
    target.mUserImageText = null;
    target.mPersonName = null;
    target.mPersonRole = null;
    target.mMobile = null;
    target.mMail = null;
    target.mMailLayout = null;
    target.mMobileLayout = null;
    target.appBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mFakeTitle = null;
  }
}

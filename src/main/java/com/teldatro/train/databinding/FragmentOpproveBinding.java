/*
 * Holds the views of the fragment_opprove layout: three TextViews and a ViewPager as public final
 * fields, plus the root. Both inflate overloads end in bind. bind finds each required child by id
 * and either builds the holder with all of them or throws, naming the first id it could not find.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.train.R;

public final class FragmentOpproveBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. It is typed LinearLayout because bind casts the root view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rbAllCheckbox;

  @NonNull
  public final TextView rbAlreadyCheckbox;

  @NonNull
  public final TextView rbTobeCheckbox;

  @NonNull
  public final ViewPager vpApprovePage;

  private FragmentOpproveBinding(@NonNull LinearLayout rootView, @NonNull TextView rbAllCheckbox,
      @NonNull TextView rbAlreadyCheckbox, @NonNull TextView rbTobeCheckbox,
      @NonNull ViewPager vpApprovePage) {
    this.rootView = rootView;
    this.rbAllCheckbox = rbAllCheckbox;
    this.rbAlreadyCheckbox = rbAlreadyCheckbox;
    this.rbTobeCheckbox = rbTobeCheckbox;
    this.vpApprovePage = vpApprovePage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching happens once, just below,
    // while the parent still supplies layout parameters. A null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_opprove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpproveBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the constructor, with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.rb_all_checkbox;
      TextView rbAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rbAllCheckbox == null) {
        break missingId;
      }

      id = R.id.rb_already_checkbox;
      TextView rbAlreadyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rbAlreadyCheckbox == null) {
        break missingId;
      }

      id = R.id.rb_tobe_checkbox;
      TextView rbTobeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rbTobeCheckbox == null) {
        break missingId;
      }

      id = R.id.vp_approve_page;
      ViewPager vpApprovePage = ViewBindings.findChildViewById(rootView, id);
      if (vpApprovePage == null) {
        break missingId;
      }

      return new FragmentOpproveBinding((LinearLayout) rootView, rbAllCheckbox,
          rbAlreadyCheckbox, rbTobeCheckbox, vpApprovePage);
    }
    // If rb_tobe_checkbox were absent, id would hold its value here and the message would end in a
    // name like package:id/rb_tobe_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_main_year_view_group layout, whose content is inflated straight into a
 * caller-supplied parent, to three TextViews and a ViewPager. Unlike the other bindings it has no
 * parent-less inflate. The parent becomes the root, held as a plain View with no cast, and bind
 * searches it for the four children. bind fails with a NullPointerException naming the first
 * missing id.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.lib_common.R;

public final class ViewMainYearViewGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvCur;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final ViewPager viewPager;

  private ViewMainYearViewGroupBinding(@NonNull View rootView, @NonNull TextView tvCur,
      @NonNull TextView tvNext, @NonNull TextView tvPre, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvCur = tvCur;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainYearViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and then used as the root passed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's content to parent, so
    // bind is called on parent rather than on the value inflate returns.
    inflater.inflate(R.layout.view_main_year_view_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMainYearViewGroupBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.tv_cur;
      TextView tvCur = ViewBindings.findChildViewById(rootView, id);
      if (tvCur == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is stored as given, so bind accepts any view group whose subtree holds these four
      // ids, including a parent that already contains this layout's content.
      return new ViewMainYearViewGroupBinding(rootView, tvCur, tvNext, tvPre, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

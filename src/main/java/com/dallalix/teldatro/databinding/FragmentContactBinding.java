/*
 * Binds the fragment_contact layout, rooted in a RelativeLayout, to typed fields for its ten
 * required child views, among them a RecyclerView, a search EditText and hint TextView, a
 * StateView, a TemplateTitle and a WaveSideBar. Callers get a binding from either inflate overload
 * or by calling bind on a view tree they already have, and every path ends in bind. bind resolves
 * each view by id in a fixed order and builds the binding only when all ten are found; a missing
 * view makes it throw with that view's id name.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.widgets.TemplateTitle;
import com.teldatro.widget.StateView;
import com.teldatro.widget.WaveSideBar;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityContactList;

  @NonNull
  public final FrameLayout activityContactSearchHolder;

  @NonNull
  public final StateView activityContactStateview;

  @NonNull
  public final EditText contactSearchEdittext;

  @NonNull
  public final TextView contactSearchHint;

  @NonNull
  public final LinearLayout contactSearchLayout;

  @NonNull
  public final LinearLayout contactSelectListLayout;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View contactSelectListLayoutBottom;

  @NonNull
  public final TemplateTitle contactTitle;

  @NonNull
  public final WaveSideBar waveSideBar;

  /**
   * Called only from bind once every argument is known to be non-null; the fields are final, so
   * the binding keeps the same ten views for its whole life.
   */
  private FragmentContactBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityContactList,
      @NonNull FrameLayout activityContactSearchHolder,
      @NonNull StateView activityContactStateview, @NonNull EditText contactSearchEdittext,
      @NonNull TextView contactSearchHint, @NonNull LinearLayout contactSearchLayout,
      @NonNull LinearLayout contactSelectListLayout,
      @NonNull View contactSelectListLayoutBottom, @NonNull TemplateTitle contactTitle,
      @NonNull WaveSideBar waveSideBar) {
    this.rootView = rootView;
    this.activityContactList = activityContactList;
    this.activityContactSearchHolder = activityContactSearchHolder;
    this.activityContactStateview = activityContactStateview;
    this.contactSearchEdittext = contactSearchEdittext;
    this.contactSearchHint = contactSearchHint;
    this.contactSearchLayout = contactSearchLayout;
    this.contactSelectListLayout = contactSelectListLayout;
    this.contactSelectListLayoutBottom = contactSelectListLayoutBottom;
    this.contactTitle = contactTitle;
    this.waveSideBar = waveSideBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params; the
    // caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the addView below so the
    // inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // The order decides which id is reported: if contact_search_edittext is missing, the fourth
    // check breaks with id equal to R.id.contact_search_edittext, even when later views such as
    // wave_side_bar are missing too.
    missingId: {
      id = R.id.activity_contact_list;
      // The generic lookup result is cast to RecyclerView on assignment, so a view of another type
      // under this id throws ClassCastException instead of failing the null check.
      RecyclerView activityContactList = ViewBindings.findChildViewById(rootView, id);
      if (activityContactList == null) {
        break missingId;
      }

      id = R.id.activity_contact_search_holder;
      FrameLayout activityContactSearchHolder = ViewBindings.findChildViewById(rootView, id);
      if (activityContactSearchHolder == null) {
        break missingId;
      }

      id = R.id.activity_contact_stateview;
      StateView activityContactStateview = ViewBindings.findChildViewById(rootView, id);
      if (activityContactStateview == null) {
        break missingId;
      }

      id = R.id.contact_search_edittext;
      EditText contactSearchEdittext = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchEdittext == null) {
        break missingId;
      }

      id = R.id.contact_search_hint;
      TextView contactSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchHint == null) {
        break missingId;
      }

      id = R.id.contact_search_layout;
      LinearLayout contactSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchLayout == null) {
        break missingId;
      }

      id = R.id.contact_select_list_layout;
      LinearLayout contactSelectListLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectListLayout == null) {
        break missingId;
      }

      id = R.id.contact_select_list_layout_bottom;
      View contactSelectListLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (contactSelectListLayoutBottom == null) {
        break missingId;
      }

      id = R.id.contactTitle;
      TemplateTitle contactTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactTitle == null) {
        break missingId;
      }

      id = R.id.wave_side_bar;
      WaveSideBar waveSideBar = ViewBindings.findChildViewById(rootView, id);
      if (waveSideBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs last and throws ClassCastException if the layout root is
      // of another type.
      return new FragmentContactBinding((RelativeLayout) rootView, activityContactList,
          activityContactSearchHolder, activityContactStateview, contactSearchEdittext,
          contactSearchHint, contactSearchLayout, contactSelectListLayout,
          contactSelectListLayoutBottom, contactTitle, waveSideBar);
    }
    // Only a break reaches here; the message then reads Missing required view with ID: followed by
    // a name of the form package:id/contact_search_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

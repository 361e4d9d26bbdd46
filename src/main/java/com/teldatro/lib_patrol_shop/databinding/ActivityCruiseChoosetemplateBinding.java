/*
 * Binds the activity_cruise_choosetemplate layout, a RelativeLayout that holds a save Button, an
 * XEditText, a FrameLayout, a RecyclerView and a StateView. Each inflate overload creates the tree
 * and passes its root to bind. bind looks the five children up by id in declaration order and
 * hands them to the private constructor, which keeps them in final fields. The first lookup that
 * fails ends bind with a NullPointerException naming that id, and the lookups after it are never
 * made.
 */
package com.teldatro.lib_patrol_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivityCruiseChoosetemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChoosetemplateSave;

  @NonNull
  public final XEditText etScreenTextWord;

  @NonNull
  public final FrameLayout flCheckSearch;

  @NonNull
  public final RecyclerView recyclerviewChoosetemplate;

  @NonNull
  public final StateView stateviewChoosetemplate;

  /**
   * Only bind calls this constructor, and only after every view has been found, so none of the
   * stored fields is null.
   */
  private ActivityCruiseChoosetemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChoosetemplateSave, @NonNull XEditText etScreenTextWord,
      @NonNull FrameLayout flCheckSearch, @NonNull RecyclerView recyclerviewChoosetemplate,
      @NonNull StateView stateviewChoosetemplate) {
    this.rootView = rootView;
    this.btnChoosetemplateSave = btnChoosetemplateSave;
    this.etScreenTextWord = etScreenTextWord;
    this.flCheckSearch = flCheckSearch;
    this.recyclerviewChoosetemplate = recyclerviewChoosetemplate;
    this.stateviewChoosetemplate = stateviewChoosetemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCruiseChoosetemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent params; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCruiseChoosetemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so passing true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_cruise_choosetemplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCruiseChoosetemplateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      // The lookups run in the order the fields are declared, and the check stops at the first
      // miss. For example, if both the button and the state view are absent, only
      // btn_choosetemplate_save is reported.
      id = R.id.btn_choosetemplate_save;
      Button btnChoosetemplateSave = ViewBindings.findChildViewById(rootView, id);
      if (btnChoosetemplateSave == null) {
        break missingId;
      }

      id = R.id.et_screen_text_word;
      // The found view is assigned to the declared type, so a view with this id that is not an
      // XEditText raises a ClassCastException here instead of the missing-view error.
      XEditText etScreenTextWord = ViewBindings.findChildViewById(rootView, id);
      if (etScreenTextWord == null) {
        break missingId;
      }

      id = R.id.fl_check_search;
      FrameLayout flCheckSearch = ViewBindings.findChildViewById(rootView, id);
      if (flCheckSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview_choosetemplate;
      RecyclerView recyclerviewChoosetemplate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewChoosetemplate == null) {
        break missingId;
      }

      id = R.id.stateview_choosetemplate;
      StateView stateviewChoosetemplate = ViewBindings.findChildViewById(rootView, id);
      if (stateviewChoosetemplate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityCruiseChoosetemplateBinding((RelativeLayout) rootView, btnChoosetemplateSave,
          etScreenTextWord, flCheckSearch, recyclerviewChoosetemplate, stateviewChoosetemplate);
    }
    // getResourceName turns the saved int id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

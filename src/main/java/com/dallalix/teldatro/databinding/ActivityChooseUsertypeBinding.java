/*
 * Binds the activity_choose_usertype layout, whose LinearLayout root holds three TileButton
 * children looked up by id. inflate creates the tree and defers to bind. bind either builds the
 * binding with all three buttons or throws, naming the first id it could not find.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.widget.TileButton;

public final class ActivityChooseUsertypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TileButton chooseUsertypeManager;

  @NonNull
  public final TileButton chooseUsertypeSenior;

  @NonNull
  public final TileButton chooseUsertypeSteering;

  /**
   * Reached only from bind, after each of the three buttons has been found.
   */
  private ActivityChooseUsertypeBinding(@NonNull LinearLayout rootView,
      @NonNull TileButton chooseUsertypeManager, @NonNull TileButton chooseUsertypeSenior,
      @NonNull TileButton chooseUsertypeSteering) {
    this.rootView = rootView;
    this.chooseUsertypeManager = chooseUsertypeManager;
    this.chooseUsertypeSenior = chooseUsertypeSenior;
    this.chooseUsertypeSteering = chooseUsertypeSteering;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseUsertypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it. The
   * inflater itself is never asked to attach.
   */
  @NonNull
  public static ActivityChooseUsertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_usertype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseUsertypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run manager, senior, steering. If the senior button is missing, id is left at
    // R.id.choose_usertype_senior when the block exits, and that is the name reported.
    missingId: {
      id = R.id.choose_usertype_manager;
      TileButton chooseUsertypeManager = ViewBindings.findChildViewById(rootView, id);
      if (chooseUsertypeManager == null) {
        break missingId;
      }

      id = R.id.choose_usertype_senior;
      TileButton chooseUsertypeSenior = ViewBindings.findChildViewById(rootView, id);
      if (chooseUsertypeSenior == null) {
        break missingId;
      }

      id = R.id.choose_usertype_steering;
      TileButton chooseUsertypeSteering = ViewBindings.findChildViewById(rootView, id);
      if (chooseUsertypeSteering == null) {
        break missingId;
      }

      return new ActivityChooseUsertypeBinding((LinearLayout) rootView, chooseUsertypeManager,
          chooseUsertypeSenior, chooseUsertypeSteering);
    }
    // The name comes from the root's Resources, so it includes the package and the id type, not
    // just the bare entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

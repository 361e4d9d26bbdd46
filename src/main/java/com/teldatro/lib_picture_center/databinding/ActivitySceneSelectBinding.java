/*
 * Gives typed access to the scene selection screen: a scene list, a search field and a state view,
 * all under a linear root. The inflate overloads build the tree and pass its root to bind. bind
 * searches for the three children in that order and builds an instance only when all are present.
 * Otherwise it throws with the resource name of the first missing one.
 */
package com.teldatro.lib_picture_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_picture_center.R;
import com.teldatro.widget.StateView;
import com.teldatro.widget.XEditText;

public final class ActivitySceneSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSceneList;

  @NonNull
  public final XEditText shopChooseSearchEdit;

  @NonNull
  public final StateView stateviewScene;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private ActivitySceneSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSceneList, @NonNull XEditText shopChooseSearchEdit,
      @NonNull StateView stateviewScene) {
    this.rootView = rootView;
    this.rvSceneList = rvSceneList;
    this.shopChooseSearchEdit = shopChooseSearchEdit;
    this.stateviewScene = stateviewScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the returned view is the layout root. The optional
    // manual addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scene_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSelectBinding bind(@NonNull View rootView) {
    // Carries the id currently being resolved out of the labeled block for the error message.
    int id;
    missingId: {
      id = R.id.rv_scene_list;
      // The search covers the root's descendants. A view with this id placed elsewhere in the
      // window would not be found.
      RecyclerView rvSceneList = ViewBindings.findChildViewById(rootView, id);
      if (rvSceneList == null) {
        break missingId;
      }

      id = R.id.shop_choose_search_edit;
      XEditText shopChooseSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (shopChooseSearchEdit == null) {
        break missingId;
      }

      id = R.id.stateview_scene;
      StateView stateviewScene = ViewBindings.findChildViewById(rootView, id);
      if (stateviewScene == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The root is never looked up by
      // id.
      return new ActivitySceneSelectBinding((LinearLayout) rootView, rvSceneList,
          shopChooseSearchEdit, stateviewScene);
    }
    // For example, if the list and the search field exist but stateview_scene does not, this
    // resolves that third id and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

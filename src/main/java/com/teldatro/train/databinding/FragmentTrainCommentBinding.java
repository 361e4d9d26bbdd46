/*
 * Binds the fragment_train_comment layout into a holder for two CardViews, two RecyclerViews, a
 * StateView and the layout's SmartRefreshLayout. inflate builds the tree and calls bind, which
 * looks up the children in order and throws naming the first one absent. The refresh layout is not
 * looked up as a child. It is the root view itself, so the smartRefreshLayout field and getRoot
 * return the same object.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTrainCommentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final CardView cvComment;

  @NonNull
  public final CardView cvTopList;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final RecyclerView rvTopList;

  /**
   * Same instance as rootView, because bind fills it by casting the root instead of searching for
   * a child.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentTrainCommentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull CardView cvComment, @NonNull CardView cvTopList, @NonNull RecyclerView recycleview,
      @NonNull RecyclerView rvTopList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.cvComment = cvComment;
    this.cvTopList = cvTopList;
    this.recycleview = recycleview;
    this.rvTopList = rvTopList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_train_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups stop at the first missing view, and that id alone is reported. For example, if both
    // rv_top_list and stateview were missing, only rv_top_list would be named.
    missingId: {
      id = R.id.cv_comment;
      CardView cvComment = ViewBindings.findChildViewById(rootView, id);
      if (cvComment == null) {
        break missingId;
      }

      id = R.id.cv_top_list;
      CardView cvTopList = ViewBindings.findChildViewById(rootView, id);
      if (cvTopList == null) {
        break missingId;
      }

      id = R.id.recycleview;
      RecyclerView recycleview = ViewBindings.findChildViewById(rootView, id);
      if (recycleview == null) {
        break missingId;
      }

      id = R.id.rv_top_list;
      RecyclerView rvTopList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopList == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so it is cast rather than searched for. This cast
      // runs before the stateview lookup, so a root of another type throws ClassCastException even
      // if stateview is also absent.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // The same root object fills both the root and smartRefreshLayout arguments. Code using
      // either reference acts on one view.
      return new FragmentTrainCommentBinding((SmartRefreshLayout) rootView, cvComment, cvTopList,
          recycleview, rvTopList, smartRefreshLayout, stateview);
    }
    // The message uses the resource name of the failed lookup. The root cast never changes id, so
    // only the four searched ids and stateview can appear here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

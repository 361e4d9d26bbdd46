/*
 * Binds the fragment_work_group_topic_all layout: a LinearLayout root containing a list of topic
 * cards, a SmartRefreshLayout and a StateView. inflate creates the view and passes it to bind.
 * bind finds the three children and returns a binding holding them, or throws naming the first id
 * that is missing. Callers reach the list, the refresh control and the state view through the
 * public fields.
 */
package com.teldatro.libworkgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libworkgroup.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Description 全部话题 fg
 */
public final class FragmentWorkGroupTopicAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTopicShowCard;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentWorkGroupTopicAllBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTopicShowCard, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull StateView stateview) {
    this.rootView = rootView;
    this.rvTopicShowCard = rvTopicShowCard;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkGroupTopicAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkGroupTopicAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at inflation; addView does the attaching when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_group_topic_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkGroupTopicAllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rv_topic_show_card;
      RecyclerView rvTopicShowCard = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicShowCard == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // findChildViewById returns a value typed by the variable it is assigned to, so a view with
      // this id of some other class fails with ClassCastException at this assignment.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      StateView stateview = ViewBindings.findChildViewById(rootView, id);
      if (stateview == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast requires a
      // LinearLayout.
      return new FragmentWorkGroupTopicAllBinding((LinearLayout) rootView, rvTopicShowCard,
          smartRefreshLayout, stateview);
    }
    // Example: if rv_topic_show_card is found but smart_refresh_layout is not, stateview is never
    // searched and the message names smart_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

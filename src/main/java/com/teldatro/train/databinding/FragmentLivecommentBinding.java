/*
 * Binds the live comment layout, which has a LinearLayout root, to a description text, a
 * RecyclerView, a SmartRefreshLayout and a StateView. The inflate overloads delegate to bind,
 * which resolves the four views in order and throws on the first missing one, so every field of a
 * returned binding is non-null.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLivecommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveCommentDes;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StateView stateview;

  private FragmentLivecommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveCommentDes, @NonNull RecyclerView recycleview,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview) {
    this.rootView = rootView;
    this.liveCommentDes = liveCommentDes;
    this.recycleview = recycleview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateview = stateview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivecommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes go unresolved, and the caller attaches the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; attaching to parent is a separate step
    // that throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_livecomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivecommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name recorded.
    int id;
    // Tracks the field name of the current lookup for the exception message after a break.
    String missingId;
    missingId: {
      id = R.id.live_comment_des;
      missingId = "liveCommentDes";
      TextView liveCommentDes = rootView.findViewById(id);
      if (liveCommentDes == null) {
        break missingId;
      }

      id = R.id.recycleview;
      missingId = "recycleview";
      RecyclerView recycleview = rootView.findViewById(id);
      if (recycleview == null) {
        break missingId;
      }

      // Ids such as smart_refresh_layout and stateview are used in other layouts too, but the
      // lookup is scoped to rootView's subtree, so only this layout's copy is found.
      id = R.id.smart_refresh_layout;
      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stateview;
      missingId = "stateview";
      StateView stateview = rootView.findViewById(id);
      if (stateview == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentLivecommentBinding((LinearLayout) rootView, liveCommentDes, recycleview,
          smartRefreshLayout, stateview);
    }
    // Example: if recycleview is absent, the second check breaks and the message ends with
    // recycleview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

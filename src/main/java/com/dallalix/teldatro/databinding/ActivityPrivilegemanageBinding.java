/*
 * Connects the activity_privilegemanage layout to a binding object. inflate creates the tree and
 * passes its root to bind. bind resolves an ImageView, a PullToRefreshListView and a
 * ProgressTypeLayout by id, then stores them with the LinearLayout root. The two custom widget
 * types come from other packages and are only located and typed here. A binding is produced only
 * after all three lookups succeed; otherwise a NullPointerException names the first id that was
 * absent.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.teldatro.framework.p2r.PullToRefreshListView;
import com.teldatro.widget.ProgressTypeLayout;

public final class ActivityPrivilegemanageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout instance that
   * bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView privilegemanageInvitationFriend;

  @NonNull
  public final PullToRefreshListView privilegemanageUserList;

  @NonNull
  public final ProgressTypeLayout privilegemanageUserPg;

  private ActivityPrivilegemanageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView privilegemanageInvitationFriend,
      @NonNull PullToRefreshListView privilegemanageUserList,
      @NonNull ProgressTypeLayout privilegemanageUserPg) {
    this.rootView = rootView;
    this.privilegemanageInvitationFriend = privilegemanageInvitationFriend;
    this.privilegemanageUserList = privilegemanageUserList;
    this.privilegemanageUserPg = privilegemanageUserPg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegemanageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivilegemanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params at inflation. Attachment
    // happens in the separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privilegemanage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivilegemanageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so once one view is missing the
      // later ones are never searched.
      id = R.id.privilegemanage_invitation_friend;
      ImageView privilegemanageInvitationFriend = ViewBindings.findChildViewById(rootView, id);
      if (privilegemanageInvitationFriend == null) {
        break missingId;
      }

      id = R.id.privilegemanage_user_list;
      PullToRefreshListView privilegemanageUserList = ViewBindings.findChildViewById(rootView, id);
      if (privilegemanageUserList == null) {
        break missingId;
      }

      id = R.id.privilegemanage_user_pg;
      ProgressTypeLayout privilegemanageUserPg = ViewBindings.findChildViewById(rootView, id);
      if (privilegemanageUserPg == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPrivilegemanageBinding((LinearLayout) rootView,
          privilegemanageInvitationFriend, privilegemanageUserList, privilegemanageUserPg);
    }
    // Example: if the invitation ImageView is found but privilegemanage_user_list is not, id holds
    // that list's id here and privilegemanage_user_pg was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

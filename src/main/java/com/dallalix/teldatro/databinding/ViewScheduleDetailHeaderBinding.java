/*
 * Holds the views of the view_schedule_detail_header layout under a RelativeLayout root. The views
 * are a mode image, two LinearLayout groups, a round user icon and three text views for date, user
 * name and user description. inflate builds the tree and optionally attaches it, then bind
 * resolves seven children by id in a fixed order. The first child not found ends the search with a
 * NullPointerException naming it. The icon type comes from the circularimageview library, so the
 * layout must declare that exact widget class.
 */
package com.dallalix.teldatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dallalix.teldatro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ViewScheduleDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Typed as the library's CircularImageView; the lookup inside bind assigns to this type, so a
   * plain ImageView under sign_detail_usericon would fail with ClassCastException rather than be
   * reported as missing.
   */
  @NonNull
  public final CircularImageView signDetailUsericon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  private ViewScheduleDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMode, @NonNull LinearLayout llDate, @NonNull LinearLayout llUser,
      @NonNull CircularImageView signDetailUsericon, @NonNull TextView tvDate,
      @NonNull TextView tvUserDes, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivMode = ivMode;
    this.llDate = llDate;
    this.llUser = llUser;
    this.signDetailUsericon = signDetailUsericon;
    this.tvDate = tvDate;
    this.tvUserDes = tvUserDes;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from the XML and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params because attachToRoot is false; attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.view_schedule_detail_header, parent, false);
    // With attachToParent true, a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each of the seven lookups, so on a break it holds the first missing
    // view. For example, a layout lacking both ll_user and tv_date reports ll_user, and tv_date is
    // never searched for.
    missingId: {
      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.sign_detail_usericon;
      CircularImageView signDetailUsericon = ViewBindings.findChildViewById(rootView, id);
      if (signDetailUsericon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_user_des;
      TextView tvUserDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDes == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type and runs after all seven
      // lookups.
      return new ViewScheduleDetailHeaderBinding((RelativeLayout) rootView, ivMode, llDate, llUser,
          signDetailUsericon, tvDate, tvUserDes, tvUserName);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

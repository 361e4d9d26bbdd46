/*
 * Binds the comment layout, which has a LinearLayout root, to a CircleImageView and three text
 * views. Either inflate overload delegates to bind. bind resolves the four views in order and
 * throws naming the first one not found, so a returned binding has all fields set.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class FragmentNewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvHeadPhoto;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentName;

  @NonNull
  public final TextView tvCommentTime;

  private FragmentNewCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvHeadPhoto, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentName, @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.cvHeadPhoto = cvHeadPhoto;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentName = tvCommentName;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_* attributes are not resolved against a
    // container and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching, if requested, happens next and
    // throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.fragment_new_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its field name recorded.
    int id;
    // Holds the field name of the lookup in progress, so the throw can report it after a break.
    String missingId;
    missingId: {
      id = R.id.cv_head_photo;
      missingId = "cvHeadPhoto";
      CircleImageView cvHeadPhoto = rootView.findViewById(id);
      if (cvHeadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      missingId = "tvCommentContent";
      TextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_name;
      missingId = "tvCommentName";
      TextView tvCommentName = rootView.findViewById(id);
      if (tvCommentName == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      missingId = "tvCommentTime";
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views; the cast requires the layout root to be
      // a LinearLayout.
      return new FragmentNewCommentBinding((LinearLayout) rootView, cvHeadPhoto,
          tvCommentContent, tvCommentName, tvCommentTime);
    }
    // Example: if cv_head_photo and tv_comment_content exist but tv_comment_name does not, the
    // third check breaks and the message ends with tvCommentName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the fragment_material_course_details layout, so
 * callers can reach them without their own findViewById calls. Callers get an instance from
 * inflate, which builds the layout and passes its root to bind, or from bind directly on a root
 * that is already inflated. bind looks up nineteen child views in a fixed order. The first one not
 * found ends the binding with a NullPointerException that names its id, so an instance exists only
 * when every looked-up view is present. All references point into the single view tree returned by
 * getRoot.
 */
package com.teldatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.train.R;
import com.teldatro.widget.CircleImageView;

public final class FragmentMaterialCourseDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the RelativeLayout type
   * that bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView civUploadAvatar;

  @NonNull
  public final ImageView ivExpandText;

  @NonNull
  public final LinearLayoutCompat llContributor;

  @NonNull
  public final LinearLayoutCompat llExpandLayout;

  @NonNull
  public final LinearLayoutCompat llInfoLayout;

  @NonNull
  public final LinearLayout llLecInfo;

  @NonNull
  public final LinearLayoutCompat llMaterialAttachment;

  @NonNull
  public final LinearLayoutCompat llRecommendCourse;

  @NonNull
  public final LinearLayoutCompat llTeacherInfo;

  @NonNull
  public final LinearLayoutCompat llUploader;

  @NonNull
  public final RecyclerView rvContributorList;

  @NonNull
  public final RecyclerView rvMaterialAttachment;

  @NonNull
  public final RecyclerView rvRecommendCourse;

  @NonNull
  public final RecyclerView rvTeacherList;

  /**
   * Despite its tv prefix this field is typed as a WebView, so callers must load content into it
   * rather than call setText.
   */
  @NonNull
  public final WebView tvCourseIntroduce;

  @NonNull
  public final TextView tvExpandText;

  @NonNull
  public final TextView tvTimeTInfo;

  @NonNull
  public final TextView tvTotalTimeFormat;

  @NonNull
  public final TextView tvUploadName;

  /**
   * Only bind calls this constructor, and only after every lookup has passed its null check, so
   * each argument is a real view from the same tree.
   */
  private FragmentMaterialCourseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView civUploadAvatar, @NonNull ImageView ivExpandText,
      @NonNull LinearLayoutCompat llContributor, @NonNull LinearLayoutCompat llExpandLayout,
      @NonNull LinearLayoutCompat llInfoLayout, @NonNull LinearLayout llLecInfo,
      @NonNull LinearLayoutCompat llMaterialAttachment,
      @NonNull LinearLayoutCompat llRecommendCourse, @NonNull LinearLayoutCompat llTeacherInfo,
      @NonNull LinearLayoutCompat llUploader, @NonNull RecyclerView rvContributorList,
      @NonNull RecyclerView rvMaterialAttachment, @NonNull RecyclerView rvRecommendCourse,
      @NonNull RecyclerView rvTeacherList, @NonNull WebView tvCourseIntroduce,
      @NonNull TextView tvExpandText, @NonNull TextView tvTimeTInfo,
      @NonNull TextView tvTotalTimeFormat, @NonNull TextView tvUploadName) {
    this.rootView = rootView;
    this.civUploadAvatar = civUploadAvatar;
    this.ivExpandText = ivExpandText;
    this.llContributor = llContributor;
    this.llExpandLayout = llExpandLayout;
    this.llInfoLayout = llInfoLayout;
    this.llLecInfo = llLecInfo;
    this.llMaterialAttachment = llMaterialAttachment;
    this.llRecommendCourse = llRecommendCourse;
    this.llTeacherInfo = llTeacherInfo;
    this.llUploader = llUploader;
    this.rvContributorList = rvContributorList;
    this.rvMaterialAttachment = rvMaterialAttachment;
    this.rvRecommendCourse = rvRecommendCourse;
    this.rvTeacherList = rvTeacherList;
    this.tvCourseIntroduce = tvCourseIntroduce;
    this.tvExpandText = tvExpandText;
    this.tvTimeTInfo = tvTimeTInfo;
    this.tvTotalTimeFormat = tvTotalTimeFormat;
    this.tvUploadName = tvUploadName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and with
    // attachToParent false nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. Attaching with
    // attachToRoot true would make inflate return the parent instead of the layout's own root, and
    // bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_material_course_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialCourseDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the throw below reports.
    int id;
    // Every failed lookup breaks out of this block and skips the return. Control then falls
    // through to the exception, so there is no partial binding.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.civ_upload_avatar;
      CircleImageView civUploadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civUploadAvatar == null) {
        break missingId;
      }

      id = R.id.iv_expand_text;
      ImageView ivExpandText = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandText == null) {
        break missingId;
      }

      id = R.id.ll_contributor;
      LinearLayoutCompat llContributor = ViewBindings.findChildViewById(rootView, id);
      if (llContributor == null) {
        break missingId;
      }

      id = R.id.ll_expand_layout;
      LinearLayoutCompat llExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (llExpandLayout == null) {
        break missingId;
      }

      id = R.id.ll_info_layout;
      LinearLayoutCompat llInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_lec_info;
      LinearLayout llLecInfo = ViewBindings.findChildViewById(rootView, id);
      if (llLecInfo == null) {
        break missingId;
      }

      id = R.id.ll_material_attachment;
      LinearLayoutCompat llMaterialAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialAttachment == null) {
        break missingId;
      }

      id = R.id.ll_recommend_course;
      LinearLayoutCompat llRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendCourse == null) {
        break missingId;
      }

      id = R.id.ll_teacher_info;
      LinearLayoutCompat llTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherInfo == null) {
        break missingId;
      }

      id = R.id.ll_uploader;
      LinearLayoutCompat llUploader = ViewBindings.findChildViewById(rootView, id);
      if (llUploader == null) {
        break missingId;
      }

      id = R.id.rv_contributor_list;
      RecyclerView rvContributorList = ViewBindings.findChildViewById(rootView, id);
      if (rvContributorList == null) {
        break missingId;
      }

      id = R.id.rv_material_attachment;
      RecyclerView rvMaterialAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterialAttachment == null) {
        break missingId;
      }

      id = R.id.rv_recommend_course;
      RecyclerView rvRecommendCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendCourse == null) {
        break missingId;
      }

      id = R.id.rv_teacher_list;
      RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.tv_course_introduce;
      WebView tvCourseIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_expand_text;
      TextView tvExpandText = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandText == null) {
        break missingId;
      }

      id = R.id.tv_time_t_info;
      TextView tvTimeTInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTInfo == null) {
        break missingId;
      }

      id = R.id.tv_total_time_format;
      TextView tvTotalTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_upload_name;
      TextView tvUploadName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type makes this cast throw a
      // ClassCastException, but only after all nineteen lookups have succeeded.
      return new FragmentMaterialCourseDetailsBinding((RelativeLayout) rootView, civUploadAvatar,
          ivExpandText, llContributor, llExpandLayout, llInfoLayout, llLecInfo,
          llMaterialAttachment, llRecommendCourse, llTeacherInfo, llUploader, rvContributorList,
          rvMaterialAttachment, rvRecommendCourse, rvTeacherList, tvCourseIntroduce, tvExpandText,
          tvTimeTInfo, tvTotalTimeFormat, tvUploadName);
    }
    // Turns the numeric id into its resource name. For example, if ll_contributor is absent, id
    // still equals R.id.ll_contributor and the name has the form package:id/ll_contributor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

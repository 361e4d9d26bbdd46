/*
 * Gives typed, final references to the views of the R.layout.activity_task_create layout, so
 * callers reach each one without doing their own id lookups and casts. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required child by id in a
 * fixed order. If all are found, it hands them to the private constructor; otherwise it throws and
 * names the first id it could not find. A binding holds only references fixed at construction, and
 * separate bindings share no state, so each inflation gets its own instance.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.libtask.customview.CreateTaskItemView;
import com.teldatro.libtask.customview.CreateTaskItemViewNew;
import com.teldatro.libtask.customview.CreateTaskLabelView;
import com.teldatro.widget.FlowLayout;
import com.teldatro.widget.WorkCircleGridView;

/**
 * Instances are created only through bind, which resolves every required view first. No field can
 * be null or reassigned after construction. To bind a freshly inflated tree, create a new instance
 * rather than updating an old one.
 */
public final class ActivityTaskCreateBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it receives to LinearLayout, so the layout's
   * top-level element must be a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned by an unchecked generic cast at its lookup in bind. The view in
   * the layout must be this declared class or a subclass, or bind throws ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  /**
   * Typed as FlowLayout from com.teldatro.widget, as is flowLayoutRemindConfig. The layout must
   * declare that same class for both ids.
   */
  @NonNull
  public final FlowLayout flowLayoutConfig;

  @NonNull
  public final FlowLayout flowLayoutRemindConfig;

  /**
   * The ImageView fields, from ivAddForm through ivTaskCheckType, are all required. Removing any
   * of them from the layout makes every bind call fail.
   */
  @NonNull
  public final ImageView ivAddForm;

  @NonNull
  public final ImageView ivAddFunction;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivAddOrClearRichText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckCutoffEdit;

  @NonNull
  public final ImageView ivEndOfEdit;

  @NonNull
  public final ImageView ivRoleEdit;

  @NonNull
  public final ImageView ivTaskCc;

  @NonNull
  public final ImageView ivTaskCheckType;

  /**
   * The LinearLayout fields are plain references. Nothing in this class reads or changes their
   * children, visibility or listeners.
   */
  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llCheckCutoff;

  @NonNull
  public final LinearLayout llEndOf;

  @NonNull
  public final LinearLayout llLimitCheckTime;

  @NonNull
  public final LinearLayout llLimitRole;

  @NonNull
  public final LinearLayout llLimitRoleLayout;

  @NonNull
  public final LinearLayout llTaskCc;

  @NonNull
  public final LinearLayout llTaskCheckType;

  /**
   * Declared as RecyclerView, although nearby fields with the same prefix are LinearLayouts. The
   * element with R.id.ll_task_relations must be a RecyclerView or a subclass for the cast in bind
   * to succeed.
   */
  @NonNull
  public final RecyclerView llTaskRelations;

  /**
   * Most item rows are typed CreateTaskItemViewNew. Only taskCreateRemindTime, taskExecutionDetail
   * and taskOtherConfig use CreateTaskItemView, so the layout must keep each id on the class its
   * field declares.
   */
  @NonNull
  public final CreateTaskItemViewNew taskCreateCcPersonLayout;

  @NonNull
  public final CreateTaskItemViewNew taskCreateCheckerLayout;

  @NonNull
  public final TextView taskCreateEndTime;

  @NonNull
  public final LinearLayout taskCreateEndTimeLayout;

  @NonNull
  public final CreateTaskItemViewNew taskCreateExecuteMode;

  @NonNull
  public final CreateTaskItemViewNew taskCreateExecuteStore;

  @NonNull
  public final CreateTaskItemViewNew taskCreateExecuteStoreRangeMode;

  @NonNull
  public final CreateTaskItemViewNew taskCreateExecutorLayout;

  @NonNull
  public final CreateTaskItemViewNew taskCreateExecutorPeriodLayout;

  @NonNull
  public final CreateTaskItemViewNew taskCreateForm;

  /**
   * Typed as WorkCircleGridView from com.teldatro.widget. The layout must use that class for
   * R.id.task_create_grid, or bind() fails at the cast.
   */
  @NonNull
  public final WorkCircleGridView taskCreateGrid;

  @NonNull
  public final CreateTaskItemViewNew taskCreateImportance;

  /**
   * Bound as CreateTaskLabelView. It is the only field of that type.
   */
  @NonNull
  public final CreateTaskLabelView taskCreateLabel;

  @NonNull
  public final CreateTaskItemViewNew taskCreateLink;

  @NonNull
  public final CreateTaskItemViewNew taskCreateLooperLayout;

  @NonNull
  public final LinearLayout taskCreateLooperMissionLayout;

  @NonNull
  public final CreateTaskItemViewNew taskCreateLooperPeriodLayout;

  @NonNull
  public final CreateTaskItemViewNew taskCreateMemberLayout;

  /**
   * Typed CreateTaskItemView, not CreateTaskItemViewNew. Changing the layout element's class for
   * this id requires changing this field and its lookup in bind together.
   */
  @NonNull
  public final CreateTaskItemView taskCreateRemindTime;

  @NonNull
  public final CreateTaskItemViewNew taskCreateRoleLayout;

  @NonNull
  public final TextView taskCreateStartTime;

  @NonNull
  public final LinearLayout taskCreateStartTimeLayout;

  @NonNull
  public final TextView taskCreateSubmit;

  @NonNull
  public final TextView taskCreateTimeLength;

  /**
   * Like taskCreateRemindTime, this field and taskOtherConfig are CreateTaskItemView.
   */
  @NonNull
  public final CreateTaskItemView taskExecutionDetail;

  @NonNull
  public final CreateTaskItemView taskOtherConfig;

  @NonNull
  public final CreateTaskItemViewNew taskPublishInspectorLayout;

  @NonNull
  public final CreateTaskItemViewNew taskQuestionnaire;

  /**
   * This is the AppCompat Toolbar imported from androidx.appcompat.widget, not
   * android.widget.Toolbar. The layout must use the AppCompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCheckCutoff;

  @NonNull
  public final TextView tvEndOf;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvLimitOrNotRoleName;

  @NonNull
  public final TextView tvLimitRole;

  @NonNull
  public final TextView tvLimitRoleTitle;

  @NonNull
  public final TextView tvTaskCc;

  @NonNull
  public final TextView tvTaskCheckType;

  @NonNull
  public final TextView tvTaskRelationTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Two WebView fields are bound here. This class only holds them and never loads content or
   * changes their settings.
   */
  @NonNull
  public final WebView webCamera;

  @NonNull
  public final WebView webRichText;

  /**
   * Receives every view already resolved and non-null. Many parameters share a type (for example,
   * 17 TextView parameters), so swapping two arguments of the same type in bind still compiles but
   * silently binds the wrong views. The argument order in bind must match this parameter list
   * exactly.
   */
  private ActivityTaskCreateBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etName, @NonNull FlowLayout flowLayoutConfig,
      @NonNull FlowLayout flowLayoutRemindConfig, @NonNull ImageView ivAddForm,
      @NonNull ImageView ivAddFunction, @NonNull ImageView ivAddImg,
      @NonNull ImageView ivAddOrClearRichText, @NonNull ImageView ivBack,
      @NonNull ImageView ivCheckCutoffEdit, @NonNull ImageView ivEndOfEdit,
      @NonNull ImageView ivRoleEdit, @NonNull ImageView ivTaskCc, @NonNull ImageView ivTaskCheckType,
      @NonNull LinearLayout llAttachment, @NonNull LinearLayout llCheckCutoff,
      @NonNull LinearLayout llEndOf, @NonNull LinearLayout llLimitCheckTime,
      @NonNull LinearLayout llLimitRole, @NonNull LinearLayout llLimitRoleLayout,
      @NonNull LinearLayout llTaskCc, @NonNull LinearLayout llTaskCheckType,
      @NonNull RecyclerView llTaskRelations,
      @NonNull CreateTaskItemViewNew taskCreateCcPersonLayout,
      @NonNull CreateTaskItemViewNew taskCreateCheckerLayout, @NonNull TextView taskCreateEndTime,
      @NonNull LinearLayout taskCreateEndTimeLayout,
      @NonNull CreateTaskItemViewNew taskCreateExecuteMode,
      @NonNull CreateTaskItemViewNew taskCreateExecuteStore,
      @NonNull CreateTaskItemViewNew taskCreateExecuteStoreRangeMode,
      @NonNull CreateTaskItemViewNew taskCreateExecutorLayout,
      @NonNull CreateTaskItemViewNew taskCreateExecutorPeriodLayout,
      @NonNull CreateTaskItemViewNew taskCreateForm, @NonNull WorkCircleGridView taskCreateGrid,
      @NonNull CreateTaskItemViewNew taskCreateImportance,
      @NonNull CreateTaskLabelView taskCreateLabel,
      @NonNull CreateTaskItemViewNew taskCreateLink,
      @NonNull CreateTaskItemViewNew taskCreateLooperLayout,
      @NonNull LinearLayout taskCreateLooperMissionLayout,
      @NonNull CreateTaskItemViewNew taskCreateLooperPeriodLayout,
      @NonNull CreateTaskItemViewNew taskCreateMemberLayout,
      @NonNull CreateTaskItemView taskCreateRemindTime,
      @NonNull CreateTaskItemViewNew taskCreateRoleLayout,
      @NonNull TextView taskCreateStartTime, @NonNull LinearLayout taskCreateStartTimeLayout,
      @NonNull TextView taskCreateSubmit, @NonNull TextView taskCreateTimeLength,
      @NonNull CreateTaskItemView taskExecutionDetail,
      @NonNull CreateTaskItemView taskOtherConfig,
      @NonNull CreateTaskItemViewNew taskPublishInspectorLayout,
      @NonNull CreateTaskItemViewNew taskQuestionnaire, @NonNull Toolbar toolbar,
      @NonNull TextView tvCheckCutoff, @NonNull TextView tvEndOf, @NonNull TextView tvLimit,
      @NonNull TextView tvLimitOrNotRoleName, @NonNull TextView tvLimitRole,
      @NonNull TextView tvLimitRoleTitle, @NonNull TextView tvTaskCc,
      @NonNull TextView tvTaskCheckType, @NonNull TextView tvTaskRelationTitle,
      @NonNull TextView tvTitle, @NonNull WebView webCamera, @NonNull WebView webRichText) {
    // Plain field assignments. No view is read, measured or modified during construction.
    this.rootView = rootView;
    this.etContent = etContent;
    this.etName = etName;
    this.flowLayoutConfig = flowLayoutConfig;
    this.flowLayoutRemindConfig = flowLayoutRemindConfig;
    this.ivAddForm = ivAddForm;
    this.ivAddFunction = ivAddFunction;
    this.ivAddImg = ivAddImg;
    this.ivAddOrClearRichText = ivAddOrClearRichText;
    this.ivBack = ivBack;
    this.ivCheckCutoffEdit = ivCheckCutoffEdit;
    this.ivEndOfEdit = ivEndOfEdit;
    this.ivRoleEdit = ivRoleEdit;
    this.ivTaskCc = ivTaskCc;
    this.ivTaskCheckType = ivTaskCheckType;
    this.llAttachment = llAttachment;
    this.llCheckCutoff = llCheckCutoff;
    this.llEndOf = llEndOf;
    this.llLimitCheckTime = llLimitCheckTime;
    this.llLimitRole = llLimitRole;
    this.llLimitRoleLayout = llLimitRoleLayout;
    this.llTaskCc = llTaskCc;
    this.llTaskCheckType = llTaskCheckType;
    this.llTaskRelations = llTaskRelations;
    this.taskCreateCcPersonLayout = taskCreateCcPersonLayout;
    this.taskCreateCheckerLayout = taskCreateCheckerLayout;
    this.taskCreateEndTime = taskCreateEndTime;
    this.taskCreateEndTimeLayout = taskCreateEndTimeLayout;
    this.taskCreateExecuteMode = taskCreateExecuteMode;
    this.taskCreateExecuteStore = taskCreateExecuteStore;
    this.taskCreateExecuteStoreRangeMode = taskCreateExecuteStoreRangeMode;
    this.taskCreateExecutorLayout = taskCreateExecutorLayout;
    this.taskCreateExecutorPeriodLayout = taskCreateExecutorPeriodLayout;
    this.taskCreateForm = taskCreateForm;
    this.taskCreateGrid = taskCreateGrid;
    this.taskCreateImportance = taskCreateImportance;
    this.taskCreateLabel = taskCreateLabel;
    this.taskCreateLink = taskCreateLink;
    this.taskCreateLooperLayout = taskCreateLooperLayout;
    this.taskCreateLooperMissionLayout = taskCreateLooperMissionLayout;
    this.taskCreateLooperPeriodLayout = taskCreateLooperPeriodLayout;
    this.taskCreateMemberLayout = taskCreateMemberLayout;
    this.taskCreateRemindTime = taskCreateRemindTime;
    this.taskCreateRoleLayout = taskCreateRoleLayout;
    this.taskCreateStartTime = taskCreateStartTime;
    this.taskCreateStartTimeLayout = taskCreateStartTimeLayout;
    this.taskCreateSubmit = taskCreateSubmit;
    this.taskCreateTimeLength = taskCreateTimeLength;
    this.taskExecutionDetail = taskExecutionDetail;
    this.taskOtherConfig = taskOtherConfig;
    this.taskPublishInspectorLayout = taskPublishInspectorLayout;
    this.taskQuestionnaire = taskQuestionnaire;
    this.toolbar = toolbar;
    this.tvCheckCutoff = tvCheckCutoff;
    this.tvEndOf = tvEndOf;
    this.tvLimit = tvLimit;
    this.tvLimitOrNotRoleName = tvLimitOrNotRoleName;
    this.tvLimitRole = tvLimitRole;
    this.tvLimitRoleTitle = tvLimitRoleTitle;
    this.tvTaskCc = tvTaskCc;
    this.tvTaskCheckType = tvTaskCheckType;
    this.tvTaskRelationTitle = tvTaskRelationTitle;
    this.tvTitle = tvTitle;
    this.webCamera = webCamera;
    this.webRichText = webRichText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. It returns the exact view that bind
   * received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflated root gets no LayoutParams
   * generated from a parent, and the tree stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true with a null
   * parent, parent.addView throws NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root view,
    // which bind can cast to LinearLayout. Passing true would make it return parent instead.
    // parent still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_task_create, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws because a view is missing, the
      // inflated tree stays attached to parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so every binding is validated by the same lookups,
    // whichever entry point is used.
    return bind(root);
  }

  /**
   * Accepts any view, not only one produced by inflate, such as a root inflated elsewhere from the
   * same layout. It runs 63 lookups, one per public field, and fails fast on the first absent one.
   * For example, if both R.id.iv_back and R.id.tv_title are missing, iv_back is checked first, so
   * the exception names iv_back.
   */
  @NonNull
  public static ActivityTaskCreateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block ends in an unconditional return, so the statements after it run only when
    // a break has happened. At that point id still holds the id that failed.
    missingId: {
      // id is assigned before each lookup, never after, so on any break it already names the view
      // that came back null.
      id = R.id.et_content;
      // ViewBindings.findChildViewById searches below rootView, so it is rootView's descendants
      // that must carry these ids.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.flow_layout_config;
      FlowLayout flowLayoutConfig = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutConfig == null) {
        break missingId;
      }

      id = R.id.flow_layout_remind_config;
      FlowLayout flowLayoutRemindConfig = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutRemindConfig == null) {
        break missingId;
      }

      id = R.id.iv_add_form;
      ImageView ivAddForm = ViewBindings.findChildViewById(rootView, id);
      if (ivAddForm == null) {
        break missingId;
      }

      id = R.id.iv_add_function;
      ImageView ivAddFunction = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFunction == null) {
        break missingId;
      }

      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.iv_add_or_clear_rich_text;
      ImageView ivAddOrClearRichText = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOrClearRichText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_check_cutoff_edit;
      ImageView ivCheckCutoffEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCutoffEdit == null) {
        break missingId;
      }

      id = R.id.iv_end_of_edit;
      ImageView ivEndOfEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEndOfEdit == null) {
        break missingId;
      }

      id = R.id.iv_role_edit;
      ImageView ivRoleEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleEdit == null) {
        break missingId;
      }

      id = R.id.iv_task_cc;
      ImageView ivTaskCc = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCc == null) {
        break missingId;
      }

      id = R.id.iv_task_check_type;
      ImageView ivTaskCheckType = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskCheckType == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_check_cutoff;
      LinearLayout llCheckCutoff = ViewBindings.findChildViewById(rootView, id);
      if (llCheckCutoff == null) {
        break missingId;
      }

      id = R.id.ll_end_of;
      LinearLayout llEndOf = ViewBindings.findChildViewById(rootView, id);
      if (llEndOf == null) {
        break missingId;
      }

      id = R.id.ll_limit_check_time;
      LinearLayout llLimitCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (llLimitCheckTime == null) {
        break missingId;
      }

      id = R.id.ll_limit_role;
      LinearLayout llLimitRole = ViewBindings.findChildViewById(rootView, id);
      if (llLimitRole == null) {
        break missingId;
      }

      id = R.id.ll_limit_role_layout;
      LinearLayout llLimitRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLimitRoleLayout == null) {
        break missingId;
      }

      id = R.id.ll_task_cc;
      LinearLayout llTaskCc = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCc == null) {
        break missingId;
      }

      id = R.id.ll_task_check_type;
      LinearLayout llTaskCheckType = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCheckType == null) {
        break missingId;
      }

      id = R.id.ll_task_relations;
      // The generic result is assigned to RecyclerView, which is where a class mismatch in the
      // layout would surface as ClassCastException.
      RecyclerView llTaskRelations = ViewBindings.findChildViewById(rootView, id);
      if (llTaskRelations == null) {
        break missingId;
      }

      id = R.id.task_create_cc_person_layout;
      CreateTaskItemViewNew taskCreateCcPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateCcPersonLayout == null) {
        break missingId;
      }

      id = R.id.task_create_checker_layout;
      CreateTaskItemViewNew taskCreateCheckerLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateCheckerLayout == null) {
        break missingId;
      }

      id = R.id.task_create_end_time;
      TextView taskCreateEndTime = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateEndTime == null) {
        break missingId;
      }

      id = R.id.task_create_end_time_layout;
      LinearLayout taskCreateEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateEndTimeLayout == null) {
        break missingId;
      }

      id = R.id.task_create_execute_mode;
      CreateTaskItemViewNew taskCreateExecuteMode = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateExecuteMode == null) {
        break missingId;
      }

      id = R.id.task_create_execute_store;
      CreateTaskItemViewNew taskCreateExecuteStore = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateExecuteStore == null) {
        break missingId;
      }

      id = R.id.task_create_execute_store_range_mode;
      CreateTaskItemViewNew taskCreateExecuteStoreRangeMode = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateExecuteStoreRangeMode == null) {
        break missingId;
      }

      id = R.id.task_create_executor_layout;
      CreateTaskItemViewNew taskCreateExecutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateExecutorLayout == null) {
        break missingId;
      }

      id = R.id.task_create_executor_period_layout;
      CreateTaskItemViewNew taskCreateExecutorPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateExecutorPeriodLayout == null) {
        break missingId;
      }

      id = R.id.task_create_form;
      CreateTaskItemViewNew taskCreateForm = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateForm == null) {
        break missingId;
      }

      // Only a null result breaks out here. A view of the wrong class under this id throws at the
      // assignment instead, before the null check is reached.
      id = R.id.task_create_grid;
      WorkCircleGridView taskCreateGrid = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateGrid == null) {
        break missingId;
      }

      id = R.id.task_create_importance;
      CreateTaskItemViewNew taskCreateImportance = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateImportance == null) {
        break missingId;
      }

      id = R.id.task_create_label;
      // Fails the same way as the other lookups if the label view is absent. No optional views are
      // handled in this method.
      CreateTaskLabelView taskCreateLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateLabel == null) {
        break missingId;
      }

      id = R.id.task_create_link;
      CreateTaskItemViewNew taskCreateLink = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateLink == null) {
        break missingId;
      }

      id = R.id.task_create_looper_layout;
      CreateTaskItemViewNew taskCreateLooperLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateLooperLayout == null) {
        break missingId;
      }

      id = R.id.task_create_looper_mission_layout;
      LinearLayout taskCreateLooperMissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateLooperMissionLayout == null) {
        break missingId;
      }

      id = R.id.task_create_looper_period_layout;
      CreateTaskItemViewNew taskCreateLooperPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateLooperPeriodLayout == null) {
        break missingId;
      }

      id = R.id.task_create_member_layout;
      CreateTaskItemViewNew taskCreateMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateMemberLayout == null) {
        break missingId;
      }

      id = R.id.task_create_remind_time;
      // First of the three lookups typed CreateTaskItemView. The others are taskExecutionDetail
      // and taskOtherConfig further down.
      CreateTaskItemView taskCreateRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateRemindTime == null) {
        break missingId;
      }

      id = R.id.task_create_role_layout;
      CreateTaskItemViewNew taskCreateRoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateRoleLayout == null) {
        break missingId;
      }

      id = R.id.task_create_start_time;
      TextView taskCreateStartTime = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateStartTime == null) {
        break missingId;
      }

      id = R.id.task_create_start_time_layout;
      LinearLayout taskCreateStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.task_create_submit;
      TextView taskCreateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateSubmit == null) {
        break missingId;
      }

      id = R.id.task_create_time_length;
      TextView taskCreateTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateTimeLength == null) {
        break missingId;
      }

      id = R.id.task_execution_detail;
      CreateTaskItemView taskExecutionDetail = ViewBindings.findChildViewById(rootView, id);
      if (taskExecutionDetail == null) {
        break missingId;
      }

      id = R.id.task_other_config;
      CreateTaskItemView taskOtherConfig = ViewBindings.findChildViewById(rootView, id);
      if (taskOtherConfig == null) {
        break missingId;
      }

      id = R.id.task_publish_inspector_layout;
      CreateTaskItemViewNew taskPublishInspectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskPublishInspectorLayout == null) {
        break missingId;
      }

      id = R.id.task_questionnaire;
      CreateTaskItemViewNew taskQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (taskQuestionnaire == null) {
        break missingId;
      }

      // Resolves to the AppCompat Toolbar class from the imports, which matches the field's
      // declared type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_check_cutoff;
      TextView tvCheckCutoff = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCutoff == null) {
        break missingId;
      }

      id = R.id.tv_end_of;
      TextView tvEndOf = ViewBindings.findChildViewById(rootView, id);
      if (tvEndOf == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_limit_or_not_role_name;
      TextView tvLimitOrNotRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitOrNotRoleName == null) {
        break missingId;
      }

      id = R.id.tv_limit_role;
      TextView tvLimitRole = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitRole == null) {
        break missingId;
      }

      id = R.id.tv_limit_role_title;
      TextView tvLimitRoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitRoleTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_cc;
      TextView tvTaskCc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCc == null) {
        break missingId;
      }

      id = R.id.tv_task_check_type;
      TextView tvTaskCheckType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCheckType == null) {
        break missingId;
      }

      id = R.id.tv_task_relation_title;
      TextView tvTaskRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRelationTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two WebView lookups come last in the order, so a missing WebView is reported only when
      // every view checked before it is present.
      id = R.id.web_camera;
      WebView webCamera = ViewBindings.findChildViewById(rootView, id);
      if (webCamera == null) {
        break missingId;
      }

      id = R.id.web_rich_text;
      WebView webRichText = ViewBindings.findChildViewById(rootView, id);
      if (webRichText == null) {
        break missingId;
      }

      // rootView is cast only after all child lookups succeed. A tree whose children are all
      // present but whose root is not a LinearLayout throws ClassCastException here, while a tree
      // missing a child reports the missing id before its root type is ever checked.
      return new ActivityTaskCreateBinding((LinearLayout) rootView, etContent, etName,
          flowLayoutConfig, flowLayoutRemindConfig, ivAddForm, ivAddFunction, ivAddImg,
          ivAddOrClearRichText, ivBack, ivCheckCutoffEdit, ivEndOfEdit, ivRoleEdit, ivTaskCc,
          ivTaskCheckType, llAttachment, llCheckCutoff, llEndOf, llLimitCheckTime, llLimitRole,
          llLimitRoleLayout, llTaskCc, llTaskCheckType, llTaskRelations, taskCreateCcPersonLayout,
          taskCreateCheckerLayout, taskCreateEndTime, taskCreateEndTimeLayout,
          taskCreateExecuteMode, taskCreateExecuteStore, taskCreateExecuteStoreRangeMode,
          taskCreateExecutorLayout, taskCreateExecutorPeriodLayout, taskCreateForm, taskCreateGrid,
          taskCreateImportance, taskCreateLabel, taskCreateLink, taskCreateLooperLayout,
          taskCreateLooperMissionLayout, taskCreateLooperPeriodLayout, taskCreateMemberLayout,
          taskCreateRemindTime, taskCreateRoleLayout, taskCreateStartTime,
          taskCreateStartTimeLayout, taskCreateSubmit, taskCreateTimeLength, taskExecutionDetail,
          taskOtherConfig, taskPublishInspectorLayout, taskQuestionnaire, toolbar, tvCheckCutoff,
          tvEndOf, tvLimit, tvLimitOrNotRoleName, tvLimitRole, tvLimitRoleTitle, tvTaskCc,
          tvTaskCheckType, tvTaskRelationTitle, tvTitle, webCamera, webRichText);
    }
    // Turns the numeric id into its full resource name, so the message reads as text rather than a
    // number. For example, a missing R.id.et_name gives a name ending in id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as NullPointerException, so a caller that wants to recover from a layout
    // mismatch must catch that type. The message is built with concat and always contains the
    // resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

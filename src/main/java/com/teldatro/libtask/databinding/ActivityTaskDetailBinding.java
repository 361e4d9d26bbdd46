/*
 * Wraps the activity_task_detail layout in one object that holds a typed, final reference to each
 * required child view, plus the LinearLayout root. Callers get an instance from either inflate
 * overload, which inflates R.layout.activity_task_detail and hands the result to bind, or by
 * calling bind directly on a view tree that already exists. bind looks up each child id under the
 * root and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id, so a returned binding never holds a null field. The private constructor fills all fields
 * once, and getRoot returns the root for the caller to display or attach.
 */
package com.teldatro.libtask.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.libtask.R;
import com.teldatro.libtask.customview.CreateTaskLabelView;
import com.teldatro.libtask.widget.TaskItemView;
import com.teldatro.widget.CircleTextView;

/**
 * Implementing ViewBinding only obliges the class to expose getRoot. Every other member is a
 * public final field, so callers read views directly instead of calling findViewById, and no field
 * can be reassigned after construction.
 */
public final class ActivityTaskDetailBinding implements ViewBinding {
    /**
     * The root is private and reachable only through getRoot, which returns it typed as
     * LinearLayout. bind enforces that type with a cast, so a root of another ViewGroup class
     * fails in bind with a ClassCastException, not during inflation.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    /**
     * Bound to R.id.ctv_cc_person_icon. The layout must also hold iv_cc_person_icon, bound to the
     * AppCompatImageView field ivCcPersonIcon. Both are required, so bind fails if either id is
     * absent.
     */
    @androidx.annotation.NonNull
    public final CircleTextView ctvCcPersonIcon;

    /**
     * Same pairing as the cc person icon: a CircleTextView here and the AppCompatImageView
     * ivInspectorIcon there, each looked up separately and each required by bind.
     */
    @androidx.annotation.NonNull
    public final CircleTextView ctvInspectorIcon;

    /**
     * The only FrameLayout field, so a view of another class at R.id.fl_bg fails its cast in bind
     * unless it extends FrameLayout.
     */
    @androidx.annotation.NonNull
    public final FrameLayout flBg;

    /**
     * itemDeptExecuteRole, itemTaskLooperPeriod, itemTaskResource and itemTaskType share the
     * TaskItemView type. The compiler cannot catch a swap among them in the constructor's argument
     * list; only their names keep them apart.
     */
    @androidx.annotation.NonNull
    public final TaskItemView itemDeptExecuteRole;

    /**
     * The only CreateTaskLabelView field, sitting between TaskItemView fields. Its distinct type
     * means a misplaced argument here would show up as a compile error.
     */
    @androidx.annotation.NonNull
    public final CreateTaskLabelView itemTaskLabel;

    @androidx.annotation.NonNull
    public final TaskItemView itemTaskLooperPeriod;

    @androidx.annotation.NonNull
    public final TaskItemView itemTaskResource;

    @androidx.annotation.NonNull
    public final TaskItemView itemTaskType;

    /**
     * The ImageView fields from ivBack to ivShowLegend are each required by bind. ivCcPersonIcon
     * and ivInspectorIcon sit among them but are declared as AppCompatImageView, so their lookups
     * cast to that narrower type.
     */
    @androidx.annotation.NonNull
    public final ImageView ivBack;

    @androidx.annotation.NonNull
    public final AppCompatImageView ivCcPersonIcon;

    @androidx.annotation.NonNull
    public final ImageView ivCcPersonMore;

    @androidx.annotation.NonNull
    public final ImageView ivContentFold;

    @androidx.annotation.NonNull
    public final ImageView ivExecutorMore;

    @androidx.annotation.NonNull
    public final ImageView ivFilter;

    @androidx.annotation.NonNull
    public final ImageView ivHideLegend;

    @androidx.annotation.NonNull
    public final AppCompatImageView ivInspectorIcon;

    @androidx.annotation.NonNull
    public final ImageView ivMore;

    @androidx.annotation.NonNull
    public final ImageView ivMoreForwardRecordArrow;

    @androidx.annotation.NonNull
    public final ImageView ivPeriodArrow;

    @androidx.annotation.NonNull
    public final ImageView ivShowLegend;

    /**
     * The LinearLayout fields starting here form the longest run of one type. That makes the field
     * list, the constructor's parameters and bind's argument list easy to misalign without a
     * compile error, so keep all three in the same alphabetical order when adding an entry.
     */
    @androidx.annotation.NonNull
    public final LinearLayout llAgentLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llAttachLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llBottomCommitExecute;

    @androidx.annotation.NonNull
    public final LinearLayout llBottomDetail;

    @androidx.annotation.NonNull
    public final LinearLayout llCcPerson;

    @androidx.annotation.NonNull
    public final LinearLayout llCheckCutoff;

    @androidx.annotation.NonNull
    public final LinearLayout llCommentLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llContentFold;

    @androidx.annotation.NonNull
    public final LinearLayout llDateLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llDetail;

    /**
     * llExecutor is typed as ConstraintLayout, unlike its neighbours with the same prefix. The
     * view at R.id.ll_executor must therefore be a ConstraintLayout or a subclass, or its
     * assignment in bind throws a ClassCastException.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout llExecutor;

    @androidx.annotation.NonNull
    public final LinearLayout llExecutorMore;

    @androidx.annotation.NonNull
    public final LinearLayout llExecutorRole;

    @androidx.annotation.NonNull
    public final LinearLayout llForwardRecord;

    @androidx.annotation.NonNull
    public final LinearLayout llInspectorLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llLabelLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llLegend;

    @androidx.annotation.NonNull
    public final LinearLayout llLegendContent;

    @androidx.annotation.NonNull
    public final LinearLayout llLimitRole;

    @androidx.annotation.NonNull
    public final LinearLayout llLinkLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llMainContent;

    @androidx.annotation.NonNull
    public final LinearLayout llMoreForwardRecord;

    @androidx.annotation.NonNull
    public final LinearLayout llRelationLayout;

    @androidx.annotation.NonNull
    public final LinearLayout llSearchExecutor;

    @androidx.annotation.NonNull
    public final LinearLayout llSearchRole;

    @androidx.annotation.NonNull
    public final LinearLayout llTaskChildDetail;

    @androidx.annotation.NonNull
    public final LinearLayout llTaskCycle;

    @androidx.annotation.NonNull
    public final LinearLayout llTimeEndLong;

    /**
     * Like every field here, nsv is non-null once bind returns, so callers need no null check
     * before using the NestedScrollView.
     */
    @androidx.annotation.NonNull
    public final NestedScrollView nsv;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    /**
     * rlExecuteBtn and rlSendCommitBtn are the only RelativeLayout fields. bind checks their type
     * and presence but attaches no click listener to either.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout rlExecuteBtn;

    @androidx.annotation.NonNull
    public final RelativeLayout rlSendCommitBtn;

    /**
     * Eight RecyclerView fields follow. bind attaches neither an adapter nor a layout manager to
     * any of them, and a RecyclerView lays out no rows without a layout manager, so the caller
     * must set both.
     */
    @androidx.annotation.NonNull
    public final RecyclerView rvAttach;

    @androidx.annotation.NonNull
    public final RecyclerView rvChildExecutor;

    @androidx.annotation.NonNull
    public final RecyclerView rvDetailExecutor;

    @androidx.annotation.NonNull
    public final RecyclerView rvForwardList;

    @androidx.annotation.NonNull
    public final RecyclerView rvImg;

    @androidx.annotation.NonNull
    public final RecyclerView rvInspector;

    @androidx.annotation.NonNull
    public final RecyclerView rvLink;

    @androidx.annotation.NonNull
    public final RecyclerView rvRelation;

    /**
     * The four taskDetail fields are plain TextViews whose names start with "task" rather than
     * "tv". That is why their lookups in bind come ahead of toolbar and the tv fields.
     */
    @androidx.annotation.NonNull
    public final TextView taskDetailContent;

    @androidx.annotation.NonNull
    public final TextView taskDetailCreateTime;

    @androidx.annotation.NonNull
    public final TextView taskDetailCreatorName;

    @androidx.annotation.NonNull
    public final TextView taskDetailName;

    /**
     * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar. The lookup in bind
     * therefore rejects a framework Toolbar at R.id.toolbar with a ClassCastException.
     */
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    /**
     * The tv fields are all TextViews, bound identically and without text or listeners set here.
     * Anything shown in them comes from code that runs after bind returns.
     */
    @androidx.annotation.NonNull
    public final TextView tvAgentName;

    @androidx.annotation.NonNull
    public final TextView tvCheckAll;

    @androidx.annotation.NonNull
    public final TextView tvCheckCutoff;

    @androidx.annotation.NonNull
    public final TextView tvContentFold;

    @androidx.annotation.NonNull
    public final TextView tvDatePeriodEnd;

    @androidx.annotation.NonNull
    public final TextView tvDatePeriodStart;

    @androidx.annotation.NonNull
    public final TextView tvExecuteOrReadType;

    @androidx.annotation.NonNull
    public final TextView tvExecutorAll;

    @androidx.annotation.NonNull
    public final TextView tvExecutorMore;

    @androidx.annotation.NonNull
    public final TextView tvExecutorRole;

    @androidx.annotation.NonNull
    public final TextView tvExecutorUnit;

    @androidx.annotation.NonNull
    public final TextView tvInspectorCount;

    @androidx.annotation.NonNull
    public final TextView tvInspectorName;

    @androidx.annotation.NonNull
    public final TextView tvInspectorRole;

    @androidx.annotation.NonNull
    public final TextView tvMoreForwardRecord;

    @androidx.annotation.NonNull
    public final TextView tvReadTaskTag;

    @androidx.annotation.NonNull
    public final TextView tvRole;

    @androidx.annotation.NonNull
    public final TextView tvTaskCcPerson;

    @androidx.annotation.NonNull
    public final TextView tvTaskCycle;

    @androidx.annotation.NonNull
    public final TextView tvTaskDetailDuration;

    @androidx.annotation.NonNull
    public final TextView tvTaskPriority;

    @androidx.annotation.NonNull
    public final TextView tvTaskStatus;

    @androidx.annotation.NonNull
    public final TextView tvTimeLong;

    @androidx.annotation.NonNull
    public final TextView tvTitle;

    /**
     * viewForwardRecordLine and viewInspectorRole are declared as plain View. bind accepts any
     * view class at those ids, and callers can change only View-level state such as visibility or
     * background without casting.
     */
    @androidx.annotation.NonNull
    public final View viewForwardRecordLine;

    @androidx.annotation.NonNull
    public final View viewInspectorRole;

    /**
     * Binding the WebView neither loads content nor changes its settings; both are left to the
     * caller once bind has returned.
     */
    @androidx.annotation.NonNull
    public final WebView webRichText;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after every
     * lookup succeeded. The parameter order must match the argument list in bind exactly: many
     * neighbouring parameters share a type, so a swap would compile yet store the wrong view in a
     * field.
     */
    private ActivityTaskDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull CircleTextView ctvCcPersonIcon,
            @androidx.annotation.NonNull CircleTextView ctvInspectorIcon,
            @androidx.annotation.NonNull FrameLayout flBg,
            @androidx.annotation.NonNull TaskItemView itemDeptExecuteRole,
            @androidx.annotation.NonNull CreateTaskLabelView itemTaskLabel,
            @androidx.annotation.NonNull TaskItemView itemTaskLooperPeriod,
            @androidx.annotation.NonNull TaskItemView itemTaskResource,
            @androidx.annotation.NonNull TaskItemView itemTaskType, @androidx.annotation.NonNull ImageView ivBack,
            @androidx.annotation.NonNull AppCompatImageView ivCcPersonIcon,
            @androidx.annotation.NonNull ImageView ivCcPersonMore,
            @androidx.annotation.NonNull ImageView ivContentFold,
            @androidx.annotation.NonNull ImageView ivExecutorMore,
            @androidx.annotation.NonNull ImageView ivFilter,
            @androidx.annotation.NonNull ImageView ivHideLegend,
            @androidx.annotation.NonNull AppCompatImageView ivInspectorIcon,
            @androidx.annotation.NonNull ImageView ivMore,
            @androidx.annotation.NonNull ImageView ivMoreForwardRecordArrow,
            @androidx.annotation.NonNull ImageView ivPeriodArrow,
            @androidx.annotation.NonNull ImageView ivShowLegend,
            @androidx.annotation.NonNull LinearLayout llAgentLayout,
            @androidx.annotation.NonNull LinearLayout llAttachLayout,
            @androidx.annotation.NonNull LinearLayout llBottomCommitExecute,
            @androidx.annotation.NonNull LinearLayout llBottomDetail,
            @androidx.annotation.NonNull LinearLayout llCcPerson,
            @androidx.annotation.NonNull LinearLayout llCheckCutoff,
            @androidx.annotation.NonNull LinearLayout llCommentLayout,
            @androidx.annotation.NonNull LinearLayout llContentFold,
            @androidx.annotation.NonNull LinearLayout llDateLayout,
            @androidx.annotation.NonNull LinearLayout llDetail,
            @androidx.annotation.NonNull ConstraintLayout llExecutor,
            @androidx.annotation.NonNull LinearLayout llExecutorMore,
            @androidx.annotation.NonNull LinearLayout llExecutorRole,
            @androidx.annotation.NonNull LinearLayout llForwardRecord,
            @androidx.annotation.NonNull LinearLayout llInspectorLayout,
            @androidx.annotation.NonNull LinearLayout llLabelLayout,
            @androidx.annotation.NonNull LinearLayout llLegend,
            @androidx.annotation.NonNull LinearLayout llLegendContent,
            @androidx.annotation.NonNull LinearLayout llLimitRole,
            @androidx.annotation.NonNull LinearLayout llLinkLayout,
            @androidx.annotation.NonNull LinearLayout llMainContent,
            @androidx.annotation.NonNull LinearLayout llMoreForwardRecord,
            @androidx.annotation.NonNull LinearLayout llRelationLayout,
            @androidx.annotation.NonNull LinearLayout llSearchExecutor,
            @androidx.annotation.NonNull LinearLayout llSearchRole,
            @androidx.annotation.NonNull LinearLayout llTaskChildDetail,
            @androidx.annotation.NonNull LinearLayout llTaskCycle,
            @androidx.annotation.NonNull LinearLayout llTimeEndLong,
            @androidx.annotation.NonNull NestedScrollView nsv,
            @androidx.annotation.NonNull ProgressBar progressBar,
            @androidx.annotation.NonNull RelativeLayout rlExecuteBtn,
            @androidx.annotation.NonNull RelativeLayout rlSendCommitBtn,
            @androidx.annotation.NonNull RecyclerView rvAttach,
            @androidx.annotation.NonNull RecyclerView rvChildExecutor,
            @androidx.annotation.NonNull RecyclerView rvDetailExecutor,
            @androidx.annotation.NonNull RecyclerView rvForwardList,
            @androidx.annotation.NonNull RecyclerView rvImg,
            @androidx.annotation.NonNull RecyclerView rvInspector,
            @androidx.annotation.NonNull RecyclerView rvLink,
            @androidx.annotation.NonNull RecyclerView rvRelation,
            @androidx.annotation.NonNull TextView taskDetailContent,
            @androidx.annotation.NonNull TextView taskDetailCreateTime,
            @androidx.annotation.NonNull TextView taskDetailCreatorName,
            @androidx.annotation.NonNull TextView taskDetailName,
            @androidx.annotation.NonNull Toolbar toolbar,
            @androidx.annotation.NonNull TextView tvAgentName,
            @androidx.annotation.NonNull TextView tvCheckAll,
            @androidx.annotation.NonNull TextView tvCheckCutoff,
            @androidx.annotation.NonNull TextView tvContentFold,
            @androidx.annotation.NonNull TextView tvDatePeriodEnd,
            @androidx.annotation.NonNull TextView tvDatePeriodStart,
            @androidx.annotation.NonNull TextView tvExecuteOrReadType,
            @androidx.annotation.NonNull TextView tvExecutorAll,
            @androidx.annotation.NonNull TextView tvExecutorMore,
            @androidx.annotation.NonNull TextView tvExecutorRole,
            @androidx.annotation.NonNull TextView tvExecutorUnit,
            @androidx.annotation.NonNull TextView tvInspectorCount,
            @androidx.annotation.NonNull TextView tvInspectorName,
            @androidx.annotation.NonNull TextView tvInspectorRole,
            @androidx.annotation.NonNull TextView tvMoreForwardRecord,
            @androidx.annotation.NonNull TextView tvReadTaskTag, @androidx.annotation.NonNull TextView tvRole,
            @androidx.annotation.NonNull TextView tvTaskCcPerson,
            @androidx.annotation.NonNull TextView tvTaskCycle,
            @androidx.annotation.NonNull TextView tvTaskDetailDuration,
            @androidx.annotation.NonNull TextView tvTaskPriority,
            @androidx.annotation.NonNull TextView tvTaskStatus,
            @androidx.annotation.NonNull TextView tvTimeLong,
            @androidx.annotation.NonNull TextView tvTitle,
            @androidx.annotation.NonNull View viewForwardRecordLine,
            @androidx.annotation.NonNull View viewInspectorRole, @androidx.annotation.NonNull WebView webRichText) {
        // Each parameter is stored in the field of the same name with no validation. The non-null
        // guarantee rests entirely on the null checks in bind.
        this.rootView = rootView;
        this.ctvCcPersonIcon = ctvCcPersonIcon;
        this.ctvInspectorIcon = ctvInspectorIcon;
        this.flBg = flBg;
        this.itemDeptExecuteRole = itemDeptExecuteRole;
        this.itemTaskLabel = itemTaskLabel;
        this.itemTaskLooperPeriod = itemTaskLooperPeriod;
        this.itemTaskResource = itemTaskResource;
        this.itemTaskType = itemTaskType;
        this.ivBack = ivBack;
        this.ivCcPersonIcon = ivCcPersonIcon;
        this.ivCcPersonMore = ivCcPersonMore;
        this.ivContentFold = ivContentFold;
        this.ivExecutorMore = ivExecutorMore;
        this.ivFilter = ivFilter;
        this.ivHideLegend = ivHideLegend;
        this.ivInspectorIcon = ivInspectorIcon;
        this.ivMore = ivMore;
        this.ivMoreForwardRecordArrow = ivMoreForwardRecordArrow;
        this.ivPeriodArrow = ivPeriodArrow;
        this.ivShowLegend = ivShowLegend;
        this.llAgentLayout = llAgentLayout;
        this.llAttachLayout = llAttachLayout;
        this.llBottomCommitExecute = llBottomCommitExecute;
        this.llBottomDetail = llBottomDetail;
        this.llCcPerson = llCcPerson;
        this.llCheckCutoff = llCheckCutoff;
        this.llCommentLayout = llCommentLayout;
        this.llContentFold = llContentFold;
        this.llDateLayout = llDateLayout;
        this.llDetail = llDetail;
        // The ConstraintLayout parameter lands in llExecutor. It is the only type in the
        // LinearLayout run that differs, so it is where a misordered edit to that run would first
        // surface as a compile error.
        this.llExecutor = llExecutor;
        this.llExecutorMore = llExecutorMore;
        this.llExecutorRole = llExecutorRole;
        this.llForwardRecord = llForwardRecord;
        this.llInspectorLayout = llInspectorLayout;
        this.llLabelLayout = llLabelLayout;
        this.llLegend = llLegend;
        this.llLegendContent = llLegendContent;
        this.llLimitRole = llLimitRole;
        this.llLinkLayout = llLinkLayout;
        this.llMainContent = llMainContent;
        this.llMoreForwardRecord = llMoreForwardRecord;
        this.llRelationLayout = llRelationLayout;
        this.llSearchExecutor = llSearchExecutor;
        this.llSearchRole = llSearchRole;
        this.llTaskChildDetail = llTaskChildDetail;
        this.llTaskCycle = llTaskCycle;
        this.llTimeEndLong = llTimeEndLong;
        // From nsv onward the types change with almost every group, so misordering across groups
        // is caught by the compiler; only swaps within a same-typed group go unnoticed.
        this.nsv = nsv;
        this.progressBar = progressBar;
        this.rlExecuteBtn = rlExecuteBtn;
        this.rlSendCommitBtn = rlSendCommitBtn;
        this.rvAttach = rvAttach;
        this.rvChildExecutor = rvChildExecutor;
        this.rvDetailExecutor = rvDetailExecutor;
        this.rvForwardList = rvForwardList;
        this.rvImg = rvImg;
        this.rvInspector = rvInspector;
        this.rvLink = rvLink;
        this.rvRelation = rvRelation;
        this.taskDetailContent = taskDetailContent;
        this.taskDetailCreateTime = taskDetailCreateTime;
        this.taskDetailCreatorName = taskDetailCreatorName;
        this.taskDetailName = taskDetailName;
        // toolbar is assigned between the taskDetail TextViews and the tv TextViews, following the
        // same alphabetical order the lookups in bind use.
        this.toolbar = toolbar;
        this.tvAgentName = tvAgentName;
        this.tvCheckAll = tvCheckAll;
        this.tvCheckCutoff = tvCheckCutoff;
        this.tvContentFold = tvContentFold;
        this.tvDatePeriodEnd = tvDatePeriodEnd;
        this.tvDatePeriodStart = tvDatePeriodStart;
        this.tvExecuteOrReadType = tvExecuteOrReadType;
        this.tvExecutorAll = tvExecutorAll;
        this.tvExecutorMore = tvExecutorMore;
        this.tvExecutorRole = tvExecutorRole;
        this.tvExecutorUnit = tvExecutorUnit;
        this.tvInspectorCount = tvInspectorCount;
        this.tvInspectorName = tvInspectorName;
        this.tvInspectorRole = tvInspectorRole;
        this.tvMoreForwardRecord = tvMoreForwardRecord;
        this.tvReadTaskTag = tvReadTaskTag;
        this.tvRole = tvRole;
        this.tvTaskCcPerson = tvTaskCcPerson;
        this.tvTaskCycle = tvTaskCycle;
        this.tvTaskDetailDuration = tvTaskDetailDuration;
        this.tvTaskPriority = tvTaskPriority;
        this.tvTaskStatus = tvTaskStatus;
        this.tvTimeLong = tvTimeLong;
        this.tvTitle = tvTitle;
        this.viewForwardRecordLine = viewForwardRecordLine;
        this.viewInspectorRole = viewInspectorRole;
        // Last assignment. Every final field must be assigned exactly once in the constructor, so
        // adding a field without a matching parameter and assignment stops the class from
        // compiling.
        this.webRichText = webRichText;
    }

    /**
     * Returns the same LinearLayout reference that bind received. Attaching or displaying it
     * therefore shows exactly the views that the public fields point to.
     */
    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        // No lookup happens here; the root was fixed at construction, so repeated calls are cheap
        // and return the same object.
        return rootView;
    }

    /**
     * Inflates with no parent. LayoutInflater then ignores the root's layout_ attributes from the
     * XML until the caller places the root inside a parent with its own layout parameters.
     */
    @androidx.annotation.NonNull
    public static ActivityTaskDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, which skips the addView branch of
        // the three-argument overload.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout parameters for the root from its XML
     * attributes. attachToParent decides whether the root is also added to parent here.
     */
    @androidx.annotation.NonNull
    public static ActivityTaskDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attachToParent is true, so the returned view is
        // always the layout's own root. With true, LayoutInflater would return parent instead, and
        // bind would then search under parent and cast parent to LinearLayout.
        View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
        // Attaching by hand after inflation gives the same tree as letting the inflater attach,
        // while keeping root as the value handed to bind.
        if (attachToParent) {
            // addView without an index appends the root after any children parent already has.
            parent.addView(root);
        }
        // bind runs after any attach. If an id lookup then throws, the root has already been added
        // to parent and stays there.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout with all listed ids below it, whether or
     * not it came from inflate; it never inflates anything itself.
     */
    @androidx.annotation.NonNull
    public static ActivityTaskDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup.
        int id;
        // Every failed lookup leaves the labelled block with break, which skips the return and
        // falls through to the throw. id is declared outside the block so its last value survives
        // the break. The label shares its name with the String declared after the block, which
        // Java allows because labels and local variables live in separate namespaces.
        missingId:
        {
            // Each lookup writes id before searching, so at a break id holds the one that failed.
            // If fl_bg is absent, the two ctv lookups succeed, the block exits with id equal to
            // R.id.fl_bg, and the message below names fl_bg.
            id = R.id.ctv_cc_person_icon;
            // findChildViewById is generic in its return type, so the cast to CircleTextView
            // happens at this assignment. A view with this id but of an unrelated class throws
            // ClassCastException here instead of yielding null.
            CircleTextView ctvCcPersonIcon = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id was found under rootView. Null is the only
            // outcome that takes the break; every non-null result continues to the next lookup.
            if (ctvCcPersonIcon == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of the field names, not layout order. This matters
            // only for which id is reported: with both ctv_inspector_icon and web_rich_text
            // absent, the exception names ctv_inspector_icon.
            id = R.id.ctv_inspector_icon;
            CircleTextView ctvInspectorIcon = ViewBindings.findChildViewById(rootView, id);
            if (ctvInspectorIcon == null) {
                break missingId;
            }

            id = R.id.fl_bg;
            FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
            if (flBg == null) {
                break missingId;
            }

            // The four TaskItemView lookups and the CreateTaskLabelView one each need the view at
            // that id to be of that class or a subclass, or the assignment throws.
            id = R.id.item_dept_execute_role;
            TaskItemView itemDeptExecuteRole = ViewBindings.findChildViewById(rootView, id);
            if (itemDeptExecuteRole == null) {
                break missingId;
            }

            // The custom CreateTaskLabelView type is checked only by the cast. bind calls nothing
            // on it, so its own initialisation is whatever happened when the layout was inflated.
            id = R.id.item_task_label;
            CreateTaskLabelView itemTaskLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskLabel == null) {
                break missingId;
            }

            id = R.id.item_task_looper_period;
            TaskItemView itemTaskLooperPeriod = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskLooperPeriod == null) {
                break missingId;
            }

            id = R.id.item_task_resource;
            TaskItemView itemTaskResource = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskResource == null) {
                break missingId;
            }

            id = R.id.item_task_type;
            TaskItemView itemTaskType = ViewBindings.findChildViewById(rootView, id);
            if (itemTaskType == null) {
                break missingId;
            }

            // ivBack starts the ImageView lookups. Because ImageView is the declared type, any
            // ImageView subclass at iv_back passes.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The declared type here is AppCompatImageView, narrower than the ImageView lookups
            // around it. A view at iv_cc_person_icon that is an ImageView but not an
            // AppCompatImageView throws ClassCastException at this assignment.
            id = R.id.iv_cc_person_icon;
            AppCompatImageView ivCcPersonIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCcPersonIcon == null) {
                break missingId;
            }

            id = R.id.iv_cc_person_more;
            ImageView ivCcPersonMore = ViewBindings.findChildViewById(rootView, id);
            if (ivCcPersonMore == null) {
                break missingId;
            }

            id = R.id.iv_content_fold;
            ImageView ivContentFold = ViewBindings.findChildViewById(rootView, id);
            if (ivContentFold == null) {
                break missingId;
            }

            id = R.id.iv_executor_more;
            ImageView ivExecutorMore = ViewBindings.findChildViewById(rootView, id);
            if (ivExecutorMore == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.iv_hide_legend;
            ImageView ivHideLegend = ViewBindings.findChildViewById(rootView, id);
            if (ivHideLegend == null) {
                break missingId;
            }

            // Same narrower AppCompatImageView type as iv_cc_person_icon, with the same cast rule.
            id = R.id.iv_inspector_icon;
            AppCompatImageView ivInspectorIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivInspectorIcon == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_more_forward_record_arrow;
            ImageView ivMoreForwardRecordArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreForwardRecordArrow == null) {
                break missingId;
            }

            id = R.id.iv_period_arrow;
            ImageView ivPeriodArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivPeriodArrow == null) {
                break missingId;
            }

            id = R.id.iv_show_legend;
            ImageView ivShowLegend = ViewBindings.findChildViewById(rootView, id);
            if (ivShowLegend == null) {
                break missingId;
            }

            // The LinearLayout lookups from here through ll_time_end_long all follow one pattern.
            // Changing one of these containers to another layout class in XML requires changing
            // its field and parameter type as well.
            id = R.id.ll_agent_layout;
            LinearLayout llAgentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAgentLayout == null) {
                break missingId;
            }

            id = R.id.ll_attach_layout;
            LinearLayout llAttachLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAttachLayout == null) {
                break missingId;
            }

            id = R.id.ll_bottom_commit_execute;
            LinearLayout llBottomCommitExecute = ViewBindings.findChildViewById(rootView, id);
            if (llBottomCommitExecute == null) {
                break missingId;
            }

            id = R.id.ll_bottom_detail;
            LinearLayout llBottomDetail = ViewBindings.findChildViewById(rootView, id);
            if (llBottomDetail == null) {
                break missingId;
            }

            id = R.id.ll_cc_person;
            LinearLayout llCcPerson = ViewBindings.findChildViewById(rootView, id);
            if (llCcPerson == null) {
                break missingId;
            }

            id = R.id.ll_check_cutoff;
            LinearLayout llCheckCutoff = ViewBindings.findChildViewById(rootView, id);
            if (llCheckCutoff == null) {
                break missingId;
            }

            id = R.id.ll_comment_layout;
            LinearLayout llCommentLayout = ViewBindings.findChildViewById(rootView, id);
            if (llCommentLayout == null) {
                break missingId;
            }

            id = R.id.ll_content_fold;
            LinearLayout llContentFold = ViewBindings.findChildViewById(rootView, id);
            if (llContentFold == null) {
                break missingId;
            }

            id = R.id.ll_date_layout;
            LinearLayout llDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (llDateLayout == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            // The one lookup in this run that expects a ConstraintLayout. A LinearLayout at
            // ll_executor would throw ClassCastException here even though its neighbours accept
            // LinearLayout.
            id = R.id.ll_executor;
            ConstraintLayout llExecutor = ViewBindings.findChildViewById(rootView, id);
            if (llExecutor == null) {
                break missingId;
            }

            id = R.id.ll_executor_more;
            LinearLayout llExecutorMore = ViewBindings.findChildViewById(rootView, id);
            if (llExecutorMore == null) {
                break missingId;
            }

            id = R.id.ll_executor_role;
            LinearLayout llExecutorRole = ViewBindings.findChildViewById(rootView, id);
            if (llExecutorRole == null) {
                break missingId;
            }

            id = R.id.ll_forward_record;
            LinearLayout llForwardRecord = ViewBindings.findChildViewById(rootView, id);
            if (llForwardRecord == null) {
                break missingId;
            }

            id = R.id.ll_inspector_layout;
            LinearLayout llInspectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (llInspectorLayout == null) {
                break missingId;
            }

            id = R.id.ll_label_layout;
            LinearLayout llLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLabelLayout == null) {
                break missingId;
            }

            id = R.id.ll_legend;
            LinearLayout llLegend = ViewBindings.findChildViewById(rootView, id);
            if (llLegend == null) {
                break missingId;
            }

            // ll_legend and ll_legend_content are separate ids, each checked on its own. Finding
            // the outer one says nothing about whether the inner one exists.
            id = R.id.ll_legend_content;
            LinearLayout llLegendContent = ViewBindings.findChildViewById(rootView, id);
            if (llLegendContent == null) {
                break missingId;
            }

            id = R.id.ll_limit_role;
            LinearLayout llLimitRole = ViewBindings.findChildViewById(rootView, id);
            if (llLimitRole == null) {
                break missingId;
            }

            id = R.id.ll_link_layout;
            LinearLayout llLinkLayout = ViewBindings.findChildViewById(rootView, id);
            if (llLinkLayout == null) {
                break missingId;
            }

            id = R.id.ll_main_content;
            LinearLayout llMainContent = ViewBindings.findChildViewById(rootView, id);
            if (llMainContent == null) {
                break missingId;
            }

            id = R.id.ll_more_forward_record;
            LinearLayout llMoreForwardRecord = ViewBindings.findChildViewById(rootView, id);
            if (llMoreForwardRecord == null) {
                break missingId;
            }

            id = R.id.ll_relation_layout;
            LinearLayout llRelationLayout = ViewBindings.findChildViewById(rootView, id);
            if (llRelationLayout == null) {
                break missingId;
            }

            id = R.id.ll_search_executor;
            LinearLayout llSearchExecutor = ViewBindings.findChildViewById(rootView, id);
            if (llSearchExecutor == null) {
                break missingId;
            }

            id = R.id.ll_search_role;
            LinearLayout llSearchRole = ViewBindings.findChildViewById(rootView, id);
            if (llSearchRole == null) {
                break missingId;
            }

            id = R.id.ll_task_child_detail;
            LinearLayout llTaskChildDetail = ViewBindings.findChildViewById(rootView, id);
            if (llTaskChildDetail == null) {
                break missingId;
            }

            id = R.id.ll_task_cycle;
            LinearLayout llTaskCycle = ViewBindings.findChildViewById(rootView, id);
            if (llTaskCycle == null) {
                break missingId;
            }

            id = R.id.ll_time_end_long;
            LinearLayout llTimeEndLong = ViewBindings.findChildViewById(rootView, id);
            if (llTimeEndLong == null) {
                break missingId;
            }

            // nsv, progress_bar and the two RelativeLayout ids follow the ll run; the order still
            // tracks the field names nsv, progressBar, rlExecuteBtn and rlSendCommitBtn.
            id = R.id.nsv;
            NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
            if (nsv == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_execute_btn;
            RelativeLayout rlExecuteBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlExecuteBtn == null) {
                break missingId;
            }

            id = R.id.rl_send_commit_btn;
            RelativeLayout rlSendCommitBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlSendCommitBtn == null) {
                break missingId;
            }

            // The RecyclerView lookups only confirm presence and type. The views come back exactly
            // as inflated, with no adapter attached.
            id = R.id.rv_attach;
            RecyclerView rvAttach = ViewBindings.findChildViewById(rootView, id);
            if (rvAttach == null) {
                break missingId;
            }

            id = R.id.rv_child_executor;
            RecyclerView rvChildExecutor = ViewBindings.findChildViewById(rootView, id);
            if (rvChildExecutor == null) {
                break missingId;
            }

            id = R.id.rv_detail_executor;
            RecyclerView rvDetailExecutor = ViewBindings.findChildViewById(rootView, id);
            if (rvDetailExecutor == null) {
                break missingId;
            }

            id = R.id.rv_forward_list;
            RecyclerView rvForwardList = ViewBindings.findChildViewById(rootView, id);
            if (rvForwardList == null) {
                break missingId;
            }

            id = R.id.rv_img;
            RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
            if (rvImg == null) {
                break missingId;
            }

            id = R.id.rv_inspector;
            RecyclerView rvInspector = ViewBindings.findChildViewById(rootView, id);
            if (rvInspector == null) {
                break missingId;
            }

            id = R.id.rv_link;
            RecyclerView rvLink = ViewBindings.findChildViewById(rootView, id);
            if (rvLink == null) {
                break missingId;
            }

            id = R.id.rv_relation;
            RecyclerView rvRelation = ViewBindings.findChildViewById(rootView, id);
            if (rvRelation == null) {
                break missingId;
            }

            // The task_detail lookups come before toolbar because their field names begin with
            // "task", which sorts ahead of "toolbar" and "tv".
            id = R.id.task_detail_content;
            TextView taskDetailContent = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailContent == null) {
                break missingId;
            }

            id = R.id.task_detail_create_time;
            TextView taskDetailCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailCreateTime == null) {
                break missingId;
            }

            id = R.id.task_detail_creator_name;
            TextView taskDetailCreatorName = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailCreatorName == null) {
                break missingId;
            }

            id = R.id.task_detail_name;
            TextView taskDetailName = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailName == null) {
                break missingId;
            }

            // The cast target is androidx.appcompat.widget.Toolbar, so a framework
            // android.widget.Toolbar at this id fails here.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Button and EditText both extend TextView, so either would also satisfy these
            // TextView lookups; the cast checks only the declared type.
            id = R.id.tv_agent_name;
            TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
            if (tvAgentName == null) {
                break missingId;
            }

            id = R.id.tv_check_all;
            TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckAll == null) {
                break missingId;
            }

            id = R.id.tv_check_cutoff;
            TextView tvCheckCutoff = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckCutoff == null) {
                break missingId;
            }

            id = R.id.tv_content_fold;
            TextView tvContentFold = ViewBindings.findChildViewById(rootView, id);
            if (tvContentFold == null) {
                break missingId;
            }

            id = R.id.tv_date_period_end;
            TextView tvDatePeriodEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvDatePeriodEnd == null) {
                break missingId;
            }

            id = R.id.tv_date_period_start;
            TextView tvDatePeriodStart = ViewBindings.findChildViewById(rootView, id);
            if (tvDatePeriodStart == null) {
                break missingId;
            }

            id = R.id.tv_execute_or_read_type;
            TextView tvExecuteOrReadType = ViewBindings.findChildViewById(rootView, id);
            if (tvExecuteOrReadType == null) {
                break missingId;
            }

            id = R.id.tv_executor_all;
            TextView tvExecutorAll = ViewBindings.findChildViewById(rootView, id);
            if (tvExecutorAll == null) {
                break missingId;
            }

            id = R.id.tv_executor_more;
            TextView tvExecutorMore = ViewBindings.findChildViewById(rootView, id);
            if (tvExecutorMore == null) {
                break missingId;
            }

            id = R.id.tv_executor_role;
            TextView tvExecutorRole = ViewBindings.findChildViewById(rootView, id);
            if (tvExecutorRole == null) {
                break missingId;
            }

            id = R.id.tv_executor_unit;
            TextView tvExecutorUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvExecutorUnit == null) {
                break missingId;
            }

            id = R.id.tv_inspector_count;
            TextView tvInspectorCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInspectorCount == null) {
                break missingId;
            }

            id = R.id.tv_inspector_name;
            TextView tvInspectorName = ViewBindings.findChildViewById(rootView, id);
            if (tvInspectorName == null) {
                break missingId;
            }

            id = R.id.tv_inspector_role;
            TextView tvInspectorRole = ViewBindings.findChildViewById(rootView, id);
            if (tvInspectorRole == null) {
                break missingId;
            }

            id = R.id.tv_more_forward_record;
            TextView tvMoreForwardRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreForwardRecord == null) {
                break missingId;
            }

            id = R.id.tv_read_task_tag;
            TextView tvReadTaskTag = ViewBindings.findChildViewById(rootView, id);
            if (tvReadTaskTag == null) {
                break missingId;
            }

            id = R.id.tv_role;
            TextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tv_task_cc_person;
            TextView tvTaskCcPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskCcPerson == null) {
                break missingId;
            }

            id = R.id.tv_task_cycle;
            TextView tvTaskCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskCycle == null) {
                break missingId;
            }

            id = R.id.tv_task_detail_duration;
            TextView tvTaskDetailDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskDetailDuration == null) {
                break missingId;
            }

            id = R.id.tv_task_priority;
            TextView tvTaskPriority = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskPriority == null) {
                break missingId;
            }

            id = R.id.tv_task_status;
            TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskStatus == null) {
                break missingId;
            }

            id = R.id.tv_time_long;
            TextView tvTimeLong = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLong == null) {
                break missingId;
            }

            // tv_title is the last TextView lookup. The two View lookups and the WebView follow in
            // field-name order.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Declared as View, this lookup and the next accept any view class, so their only way
            // to fail is an absent id.
            id = R.id.view_forward_record_line;
            View viewForwardRecordLine = ViewBindings.findChildViewById(rootView, id);
            if (viewForwardRecordLine == null) {
                break missingId;
            }

            id = R.id.view_inspector_role;
            View viewInspectorRole = ViewBindings.findChildViewById(rootView, id);
            if (viewInspectorRole == null) {
                break missingId;
            }

            // The final lookup. Control reaches the constructor call only when it succeeds, which
            // proves every lookup in the block returned non-null.
            id = R.id.web_rich_text;
            WebView webRichText = ViewBindings.findChildViewById(rootView, id);
            if (webRichText == null) {
                break missingId;
            }

            // The cast to LinearLayout happens only here, after every child was found. A root of
            // another type with all ids present therefore throws ClassCastException rather than
            // the NullPointerException below. The arguments must follow the constructor's
            // parameter order exactly.
            return new ActivityTaskDetailBinding((LinearLayout) rootView, ctvCcPersonIcon, ctvInspectorIcon, flBg,
                    itemDeptExecuteRole, itemTaskLabel, itemTaskLooperPeriod, itemTaskResource, itemTaskType, ivBack,
                    ivCcPersonIcon, ivCcPersonMore, ivContentFold, ivExecutorMore, ivFilter, ivHideLegend,
                    ivInspectorIcon, ivMore, ivMoreForwardRecordArrow, ivPeriodArrow, ivShowLegend, llAgentLayout,
                    llAttachLayout, llBottomCommitExecute, llBottomDetail, llCcPerson, llCheckCutoff, llCommentLayout,
                    llContentFold, llDateLayout, llDetail, llExecutor, llExecutorMore, llExecutorRole, llForwardRecord,
                    llInspectorLayout, llLabelLayout, llLegend, llLegendContent, llLimitRole, llLinkLayout, llMainContent,
                    llMoreForwardRecord, llRelationLayout, llSearchExecutor, llSearchRole, llTaskChildDetail, llTaskCycle,
                    llTimeEndLong, nsv, progressBar, rlExecuteBtn, rlSendCommitBtn, rvAttach, rvChildExecutor,
                    rvDetailExecutor, rvForwardList, rvImg, rvInspector, rvLink, rvRelation, taskDetailContent,
                    taskDetailCreateTime, taskDetailCreatorName, taskDetailName, toolbar, tvAgentName, tvCheckAll,
                    tvCheckCutoff, tvContentFold, tvDatePeriodEnd, tvDatePeriodStart, tvExecuteOrReadType, tvExecutorAll,
                    tvExecutorMore, tvExecutorRole, tvExecutorUnit, tvInspectorCount, tvInspectorName, tvInspectorRole,
                    tvMoreForwardRecord, tvReadTaskTag, tvRole, tvTaskCcPerson, tvTaskCycle, tvTaskDetailDuration,
                    tvTaskPriority, tvTaskStatus, tvTimeLong, tvTitle, viewForwardRecordLine, viewInspectorRole,
                    webRichText);
        }
        // Reached only through a break. getResourceName turns the int id into its full
        // package:type/entry name, so an absent fl_bg is reported as the resource package followed
        // by ":id/fl_bg".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown for any absent view, and nothing is returned on this
        // path. Callers that want to tell an absent id apart from other failures must read the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_queue_remind_task_list layout, whose root is a RelativeLayout, to nine typed
 * child views. The views include a DragFloatActionButton, a SmartRefreshLayout, a StateView and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind resolves each id in a
 * fixed order and either returns a holder with every field set or throws naming the first id it
 * could not find. Each field is final and set once, so the holder reflects the tree at bind time.
 */
package com.teldatro.lib_queue_remind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_queue_remind.R;
import com.teldatro.widget.DragFloatActionButton;
import com.teldatro.widget.StateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityQueueRemindTaskListBinding implements ViewBinding {
    /**
     * The root is typed RelativeLayout here, so getRoot returns that type and bind casts the
     * inflated root to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view under this id must be this library widget or a subclass, because bind casts to it
     * on assignment.
     */
    @NonNull
    public final DragFloatActionButton btnAiCreate;

    @NonNull
    public final LinearLayout llAiBottom;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlAiSelectDept;

    /**
     * The same cast rule holds for this field and for stateview: the layout must declare these
     * exact widget classes, or subclasses, under their ids.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final StateView stateview;

    @NonNull
    public final TextView tvAiDelete;

    @NonNull
    public final TextView tvAiDeptName;

    @NonNull
    public final TextView tvAiStop;

    /**
     * This constructor is private and called only from bind. Three parameters are TextViews, so
     * their order in that call must match this list, since a swap would still compile.
     */
    private ActivityQueueRemindTaskListBinding(@NonNull RelativeLayout rootView,
            @NonNull DragFloatActionButton btnAiCreate, @NonNull LinearLayout llAiBottom,
            @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlAiSelectDept,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StateView stateview,
            @NonNull TextView tvAiDelete, @NonNull TextView tvAiDeptName,
            @NonNull TextView tvAiStop) {
        this.rootView = rootView;
        this.btnAiCreate = btnAiCreate;
        this.llAiBottom = llAiBottom;
        this.recyclerview = recyclerview;
        this.rlAiSelectDept = rlAiSelectDept;
        this.smartRefreshLayout = smartRefreshLayout;
        this.stateview = stateview;
        this.tvAiDelete = tvAiDelete;
        this.tvAiDeptName = tvAiDeptName;
        this.tvAiStop = tvAiStop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQueueRemindTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the caller decides later where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQueueRemindTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here, so inflate returns the layout root itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.activity_queue_remind_task_list, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityQueueRemindTaskListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id that was not found.
        int id;
        // Every lookup sets id first. A break leaves id naming the failed resource, and the return
        // is reached only when all nine views are found.
        missingId: {
            // Lookups run in this order, and only the first missing id is reported. If
            // btn_ai_create and tv_ai_stop are both absent, the message names btn_ai_create.
            id = R.id.btn_ai_create;
            DragFloatActionButton btnAiCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnAiCreate == null) {
                break missingId;
            }

            id = R.id.ll_ai_bottom;
            LinearLayout llAiBottom = ViewBindings.findChildViewById(rootView, id);
            if (llAiBottom == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_ai_select_dept;
            RelativeLayout rlAiSelectDept = ViewBindings.findChildViewById(rootView, id);
            if (rlAiSelectDept == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            // findChildViewById is generic, so the cast to SmartRefreshLayout happens at this
            // assignment.
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.stateview;
            StateView stateview = ViewBindings.findChildViewById(rootView, id);
            if (stateview == null) {
                break missingId;
            }

            id = R.id.tv_ai_delete;
            TextView tvAiDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDelete == null) {
                break missingId;
            }

            id = R.id.tv_ai_dept_name;
            TextView tvAiDeptName = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDeptName == null) {
                break missingId;
            }

            id = R.id.tv_ai_stop;
            TextView tvAiStop = ViewBindings.findChildViewById(rootView, id);
            if (tvAiStop == null) {
                break missingId;
            }

            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ActivityQueueRemindTaskListBinding((RelativeLayout) rootView, btnAiCreate,
                    llAiBottom, recyclerview, rlAiSelectDept, smartRefreshLayout, stateview,
                    tvAiDelete, tvAiDeptName, tvAiStop);
        }
        // Reached only by a break, and turns the failed id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

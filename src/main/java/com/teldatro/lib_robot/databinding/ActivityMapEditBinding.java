/*
 * Binds the map-editing screen's layout, R.layout.activity_map_edit, to typed fields. The inflate
 * methods build the view tree and pass its root to bind. Bind finds 35 children by id, wraps the
 * included title bar in its own binding, and hands everything to the private constructor. Callers
 * reach the views through the public final fields and the top view through getRoot(). None of
 * these fields is null, because bind returns only after every lookup succeeded and otherwise
 * throws a NullPointerException naming the first id it failed to find. Lookups happen once, at
 * bind time, so the fields keep referring to the views found then.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.teldatro.lib_robot.R;
import com.teldatro.lib_robot.wiget.quadrilateralContent.QuadrilateralV2View;
import com.teldatro.widget.recycleview.MaxHeightRecyclerView;

public final class ActivityMapEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAddPath;

    @NonNull
    public final TextView btnSavePath;

    @NonNull
    public final ConstraintLayout conAddPathBtn;

    /**
     * Typed LinearLayout. Bind assigns the con_area_edit lookup to this type, so that view must be
     * a LinearLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout conAreaEdit;

    @NonNull
    public final ConstraintLayout conCurrentChoosePath;

    @NonNull
    public final ConstraintLayout conEditPth;

    @NonNull
    public final ConstraintLayout conPathListEdit;

    @NonNull
    public final ConstraintLayout conPathManagerView;

    @NonNull
    public final CommonTabLayout ctlTabLayout;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final ImageView imAddPathList;

    @NonNull
    public final ImageView imAddPoint;

    @NonNull
    public final ImageView imAddShelf;

    @NonNull
    public final ImageView imArrow;

    @NonNull
    public final ImageView imArrowExpand;

    @NonNull
    public final ImageView imPathMenu;

    /**
     * Holds a nested binding built from the view found under in_title_bar rather than that View
     * itself, so the title bar's parts are reached through this object's fields.
     */
    @NonNull
    public final ViewToolbarTranslateDouTitleDownArrowBinding inTitleBar;

    @NonNull
    public final LinearLayout linBtnAddPath;

    @NonNull
    public final LinearLayout linEditBtnList;

    @NonNull
    public final LinearLayout linElevatorEdit;

    @NonNull
    public final LinearLayout linRegionalConsolidation;

    @NonNull
    public final LinearLayout linRegionalSegmentation;

    @NonNull
    public final LinearLayout linVirtualWall;

    /**
     * Not a separate child: the same ConstraintLayout as rootView, exposed publicly.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final QuadrilateralV2View quadrilateralView;

    @NonNull
    public final RecyclerView recPathList;

    /**
     * Declared as MaxHeightRecyclerView, unlike recPathList. The rec_point_list view must
     * therefore be of that class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final MaxHeightRecyclerView recPointList;

    @NonNull
    public final RelativeLayout relUseAreaControl;

    @NonNull
    public final TextView tvAreaControlDesc;

    @NonNull
    public final TextView tvCancelEditDelState;

    @NonNull
    public final TextView tvCurrentChoosePath;

    @NonNull
    public final TextView tvCurrentChoosePathExpand;

    @NonNull
    public final TextView tvFinish;

    /**
     * Typed ImageView, like tvForbiddenLine below, because bind assigns the tv_forbidden_area
     * lookup to that type. Code using these two fields gets ImageView methods, not TextView ones.
     */
    @NonNull
    public final ImageView tvForbiddenArea;

    @NonNull
    public final ImageView tvForbiddenLine;

    @NonNull
    public final TextView tvPointPosName;

    /**
     * Parameter order must match the argument list in bind exactly. Many parameters share a type,
     * so a swapped pair of TextViews, for example, would still build but would bind the wrong
     * views.
     */
    private ActivityMapEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddPath,
                                   @NonNull TextView btnSavePath, @NonNull ConstraintLayout conAddPathBtn,
                                   @NonNull LinearLayout conAreaEdit, @NonNull ConstraintLayout conCurrentChoosePath,
                                   @NonNull ConstraintLayout conEditPth, @NonNull ConstraintLayout conPathListEdit,
                                   @NonNull ConstraintLayout conPathManagerView,
                                   @NonNull CommonTabLayout ctlTabLayout, @NonNull FrameLayout frameContent,
                                   @NonNull ImageView imAddPathList, @NonNull ImageView imAddPoint,
                                   @NonNull ImageView imAddShelf, @NonNull ImageView imArrow,
                                   @NonNull ImageView imArrowExpand, @NonNull ImageView imPathMenu,
                                   @NonNull ViewToolbarTranslateDouTitleDownArrowBinding inTitleBar,
                                   @NonNull LinearLayout linBtnAddPath, @NonNull LinearLayout linEditBtnList,
                                   @NonNull LinearLayout linElevatorEdit,
                                   @NonNull LinearLayout linRegionalConsolidation,
                                   @NonNull LinearLayout linRegionalSegmentation,
                                   @NonNull LinearLayout linVirtualWall, @NonNull ConstraintLayout main,
                                   @NonNull QuadrilateralV2View quadrilateralView,
                                   @NonNull RecyclerView recPathList, @NonNull MaxHeightRecyclerView recPointList,
                                   @NonNull RelativeLayout relUseAreaControl, @NonNull TextView tvAreaControlDesc,
                                   @NonNull TextView tvCancelEditDelState,
                                   @NonNull TextView tvCurrentChoosePath,
                                   @NonNull TextView tvCurrentChoosePathExpand, @NonNull TextView tvFinish,
                                   @NonNull ImageView tvForbiddenArea, @NonNull ImageView tvForbiddenLine,
                                   @NonNull TextView tvPointPosName) {
        this.rootView = rootView;
        this.btnAddPath = btnAddPath;
        this.btnSavePath = btnSavePath;
        this.conAddPathBtn = conAddPathBtn;
        this.conAreaEdit = conAreaEdit;
        this.conCurrentChoosePath = conCurrentChoosePath;
        this.conEditPth = conEditPth;
        this.conPathListEdit = conPathListEdit;
        this.conPathManagerView = conPathManagerView;
        this.ctlTabLayout = ctlTabLayout;
        this.frameContent = frameContent;
        this.imAddPathList = imAddPathList;
        this.imAddPoint = imAddPoint;
        this.imAddShelf = imAddShelf;
        this.imArrow = imArrow;
        this.imArrowExpand = imArrowExpand;
        this.imPathMenu = imPathMenu;
        this.inTitleBar = inTitleBar;
        this.linBtnAddPath = linBtnAddPath;
        this.linEditBtnList = linEditBtnList;
        this.linElevatorEdit = linElevatorEdit;
        this.linRegionalConsolidation = linRegionalConsolidation;
        this.linRegionalSegmentation = linRegionalSegmentation;
        this.linVirtualWall = linVirtualWall;
        this.main = main;
        this.quadrilateralView = quadrilateralView;
        this.recPathList = recPathList;
        this.recPointList = recPointList;
        this.relUseAreaControl = relUseAreaControl;
        this.tvAreaControlDesc = tvAreaControlDesc;
        this.tvCancelEditDelState = tvCancelEditDelState;
        this.tvCurrentChoosePath = tvCurrentChoosePath;
        this.tvCurrentChoosePathExpand = tvCurrentChoosePathExpand;
        this.tvFinish = tvFinish;
        this.tvForbiddenArea = tvForbiddenArea;
        this.tvForbiddenLine = tvForbiddenLine;
        this.tvPointPosName = tvPointPosName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without parent LayoutParams and left detached
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapEditBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind
        // requires. A non-null parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.activity_map_edit, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true, parent must be
        // non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after attaching. If a view is missing, the root has therefore already been
        // added to parent before the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivityMapEditBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out so its resource name can be reported.
        int id;
        missingId: {
            // Lookups run in this fixed order, and id is reassigned before each one, so after a
            // break it names the earliest view not found. With con_edit_pth and tv_finish both
            // absent, the message reports con_edit_pth.
            id = R.id.btn_add_path;
            TextView btnAddPath = ViewBindings.findChildViewById(rootView, id);
            if (btnAddPath == null) {
                break missingId;
            }

            id = R.id.btn_save_path;
            TextView btnSavePath = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePath == null) {
                break missingId;
            }

            id = R.id.con_add_path_btn;
            ConstraintLayout conAddPathBtn = ViewBindings.findChildViewById(rootView, id);
            if (conAddPathBtn == null) {
                break missingId;
            }

            id = R.id.con_area_edit;
            LinearLayout conAreaEdit = ViewBindings.findChildViewById(rootView, id);
            if (conAreaEdit == null) {
                break missingId;
            }

            id = R.id.con_current_choose_path;
            ConstraintLayout conCurrentChoosePath = ViewBindings.findChildViewById(rootView, id);
            if (conCurrentChoosePath == null) {
                break missingId;
            }

            id = R.id.con_edit_pth;
            ConstraintLayout conEditPth = ViewBindings.findChildViewById(rootView, id);
            if (conEditPth == null) {
                break missingId;
            }

            id = R.id.con_path_list_edit;
            ConstraintLayout conPathListEdit = ViewBindings.findChildViewById(rootView, id);
            if (conPathListEdit == null) {
                break missingId;
            }

            id = R.id.con_path_manager_view;
            ConstraintLayout conPathManagerView = ViewBindings.findChildViewById(rootView, id);
            if (conPathManagerView == null) {
                break missingId;
            }

            id = R.id.ctl_tab_layout;
            CommonTabLayout ctlTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctlTabLayout == null) {
                break missingId;
            }

            id = R.id.frame_content;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.im_add_path_list;
            ImageView imAddPathList = ViewBindings.findChildViewById(rootView, id);
            if (imAddPathList == null) {
                break missingId;
            }

            id = R.id.im_add_point;
            ImageView imAddPoint = ViewBindings.findChildViewById(rootView, id);
            if (imAddPoint == null) {
                break missingId;
            }

            id = R.id.im_add_shelf;
            ImageView imAddShelf = ViewBindings.findChildViewById(rootView, id);
            if (imAddShelf == null) {
                break missingId;
            }

            id = R.id.im_arrow;
            ImageView imArrow = ViewBindings.findChildViewById(rootView, id);
            if (imArrow == null) {
                break missingId;
            }

            id = R.id.im_arrow_expand;
            ImageView imArrowExpand = ViewBindings.findChildViewById(rootView, id);
            if (imArrowExpand == null) {
                break missingId;
            }

            id = R.id.im_path_menu;
            ImageView imPathMenu = ViewBindings.findChildViewById(rootView, id);
            if (imPathMenu == null) {
                break missingId;
            }

            // Fetched as a plain View because it is the root of an included layout. The null check
            // here covers only that root view; whatever the nested bind checks happens inside that
            // call.
            id = R.id.in_title_bar;
            View inTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (inTitleBar == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind never receives null. Any
            // exception it throws propagates out of this method unchanged and bypasses the
            // missing-view message below.
            ViewToolbarTranslateDouTitleDownArrowBinding binding_inTitleBar = ViewToolbarTranslateDouTitleDownArrowBinding.bind(inTitleBar);

            id = R.id.lin_btn_add_path;
            LinearLayout linBtnAddPath = ViewBindings.findChildViewById(rootView, id);
            if (linBtnAddPath == null) {
                break missingId;
            }

            id = R.id.lin_edit_btn_list;
            LinearLayout linEditBtnList = ViewBindings.findChildViewById(rootView, id);
            if (linEditBtnList == null) {
                break missingId;
            }

            id = R.id.lin_elevator_edit;
            LinearLayout linElevatorEdit = ViewBindings.findChildViewById(rootView, id);
            if (linElevatorEdit == null) {
                break missingId;
            }

            id = R.id.lin_regional_consolidation;
            LinearLayout linRegionalConsolidation = ViewBindings.findChildViewById(rootView, id);
            if (linRegionalConsolidation == null) {
                break missingId;
            }

            id = R.id.lin_regional_segmentation;
            LinearLayout linRegionalSegmentation = ViewBindings.findChildViewById(rootView, id);
            if (linRegionalSegmentation == null) {
                break missingId;
            }

            id = R.id.lin_virtual_wall;
            LinearLayout linVirtualWall = ViewBindings.findChildViewById(rootView, id);
            if (linVirtualWall == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it needs no null check. rootView must
            // be a ConstraintLayout or this cast throws ClassCastException, which can only happen
            // after all earlier lookups succeeded.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.quadrilateral_view;
            // The lookup result is cast to the declared local type. A view under
            // quadrilateral_view of any other class therefore makes bind throw ClassCastException
            // here, not the NullPointerException below.
            QuadrilateralV2View quadrilateralView = ViewBindings.findChildViewById(rootView, id);
            if (quadrilateralView == null) {
                break missingId;
            }

            id = R.id.rec_path_list;
            RecyclerView recPathList = ViewBindings.findChildViewById(rootView, id);
            if (recPathList == null) {
                break missingId;
            }

            id = R.id.rec_point_list;
            MaxHeightRecyclerView recPointList = ViewBindings.findChildViewById(rootView, id);
            if (recPointList == null) {
                break missingId;
            }

            id = R.id.rel_use_area_control;
            RelativeLayout relUseAreaControl = ViewBindings.findChildViewById(rootView, id);
            if (relUseAreaControl == null) {
                break missingId;
            }

            id = R.id.tv_area_control_desc;
            TextView tvAreaControlDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaControlDesc == null) {
                break missingId;
            }

            id = R.id.tv_cancel_edit_del_state;
            TextView tvCancelEditDelState = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelEditDelState == null) {
                break missingId;
            }

            id = R.id.tv_current_choose_path;
            TextView tvCurrentChoosePath = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentChoosePath == null) {
                break missingId;
            }

            id = R.id.tv_current_choose_path_expand;
            TextView tvCurrentChoosePathExpand = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentChoosePathExpand == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_forbidden_area;
            ImageView tvForbiddenArea = ViewBindings.findChildViewById(rootView, id);
            if (tvForbiddenArea == null) {
                break missingId;
            }

            id = R.id.tv_forbidden_line;
            ImageView tvForbiddenLine = ViewBindings.findChildViewById(rootView, id);
            if (tvForbiddenLine == null) {
                break missingId;
            }

            id = R.id.tv_point_pos_name;
            // Last lookup. Reaching the return below means all 35 ids resolved to views of the
            // declared types.
            TextView tvPointPosName = ViewBindings.findChildViewById(rootView, id);
            if (tvPointPosName == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root goes in twice, once as
            // rootView and once as main, and the title bar goes in as its binding, not its View.
            return new ActivityMapEditBinding((ConstraintLayout) rootView, btnAddPath, btnSavePath,
                    conAddPathBtn, conAreaEdit, conCurrentChoosePath, conEditPth, conPathListEdit,
                    conPathManagerView, ctlTabLayout, frameContent, imAddPathList, imAddPoint,
                    imAddShelf, imArrow, imArrowExpand, imPathMenu, binding_inTitleBar,
                    linBtnAddPath, linEditBtnList, linElevatorEdit, linRegionalConsolidation,
                    linRegionalSegmentation, linVirtualWall, main, quadrilateralView, recPathList,
                    recPointList, relUseAreaControl, tvAreaControlDesc, tvCancelEditDelState,
                    tvCurrentChoosePath, tvCurrentChoosePathExpand, tvFinish, tvForbiddenArea,
                    tvForbiddenLine, tvPointPosName);
        }
        // id still holds the failing lookup's value. getResourceName turns it into the
        // "package:type/entry" form, for example ending in ":id/tv_finish" when tv_finish was the
        // first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a partly filled binding is never returned, so callers cannot get an
        // instance with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

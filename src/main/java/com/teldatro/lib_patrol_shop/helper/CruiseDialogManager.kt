/*
 * Creates, fills, shows and tears down every dialog and bottom sheet of the inspection screen,
 * holding the activity only through a weak reference. Each show method first checks that the
 * activity still exists and is neither finishing nor destroyed. It then reuses a cached instance
 * (standard, rule, say, overview, evaluation, share) or builds a new one (invite, proactive,
 * confirm, loading, unfinished). The exit, sync and alert prompts all go through
 * showConfirmDialog, so only the latest confirm dialog is tracked. The overview dialog sends
 * clicks to other screens and to the presenter, whose results come back through the setOver...
 * methods. release() is the teardown step: it dismisses everything, destroys the say dialog and
 * drops every reference, so later show calls build fresh instances.
 */
package com.teldatro.lib_patrol_shop.helper

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseBuriedUtils
import com.teldatro.lib_patrol_shop.widgets.BottomEvaluationDialog
import com.teldatro.lib_patrol_shop.widgets.BottomProactiveDialog
import com.teldatro.lib_patrol_shop.widgets.BottomShareDialog
import com.teldatro.lib_patrol_shop.widgets.BottomShopOverviewDialog
import com.teldatro.lib_patrol_shop.widgets.CruiseInviteBottomDialog
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.lib_patrol_shop.widgets.UnFinishExamineDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.CruiseOverviewEvaluationBean
import com.teldatro.model.cruise.CruiseOverviewProblemBean
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.DeptBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.model.problem.SearchInfo
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.User
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * 验收界面对话框管理器
 * 统一管理验收界面的所有对话框，避免内存泄漏
 * 
 * 使用WeakReference持有Activity，确保Activity销毁后不会泄漏
 * 
 * 包含的对话框：
 * - 标准对话框
 * - 规则说明对话框
 * - 说两句对话框
 * - 邀请协作对话框
 * - 主动邀请对话框
 * - 确认对话框（通用）
 * - 加载对话框
 * - 验收总览对话框
 * - 评估对话框
 * - 分享对话框
 * - 待完成对话框
 */
class CruiseDialogManager(activity: AppCompatActivity) {
    
    // 使用WeakReference持有Activity，避免内存泄漏
    private val activityRef = WeakReference(activity)
    
    // 对话框实例
    private var standardDialog: ProblemStandardBottomDialog? = null
    /**
     * One nullable slot per dialog kind. A slot stays null until its show method, or for
     * evaluation also updateEvaluateDialogList, first builds it, and is null again after
     * release().
     */
    private var ruleDialog: RelateItemBottomDialog? = null
    private var sayDialog: CruisePhotoBottomDialog? = null
    private var inviteDialog: CruiseInviteBottomDialog? = null
    private var proactiveDialog: BottomProactiveDialog? = null
    /**
     * Unlike the cached sheets, the confirm and loading slots are cleared by their own dismiss
     * listeners, but only while they still hold the instance that was dismissed.
     */
    private var confirmDialog: MaterialDialog? = null
    private var loadingDialog: MaterialLoadingDialog? = null
    private var shopOverviewDialog: BottomShopOverviewDialog? = null
    private var evaluationDialog: BottomEvaluationDialog? = null
    private var shareDialog: BottomShareDialog? = null
    private var unfinishedDialog: UnFinishExamineDialog? = null
    
    // 验收总览对话框的门店信息
    private var mFavorShop: FavorShop? = null
    
    // 待完成对话框的配置失败Dialog
    private var unfinishedConfigFailDialog: AlertDialog.Builder? = null
    
    /**
     * 获取Activity，如果已被销毁则返回null
     */
    private fun getActivity(): AppCompatActivity? {
        // Becomes null once the activity has been garbage collected; the warning is logged on
        // every such lookup.
        val activity = activityRef.get()
        if (activity == null) {
            KLog.w(TAG, "Activity has been recycled!")
        }
        return activity
    }

    /**
     * 检查Activity是否有效
     */
    private fun isActivityValid(): Boolean {
        val activity = getActivity()
        // A null, finishing or destroyed activity all count as invalid, so no dialog is attached
        // to a window that is going away.
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }
    
    // ==================== 标准对话框 ====================
    
    /**
     * 显示标准对话框
     */
    fun showStandardDialog(
        shopId: String?,
        shopName: String?,
        dbShopId: String?,
        dbShopName: String?,
        standardBean: ShopStandardBean?,
        standardDesc: String? = null,
        hasIssueLight: Boolean,
        toolbar: View? = null
    ) {
        if (!isActivityValid()) return
        KLog.i(TAG, "showStandardDialog()")
        
        // Built lazily on the first call and reused afterwards; later calls only replace the data
        // and show it again.
        if (standardDialog == null) {
            standardDialog = getActivity()?.let { ProblemStandardBottomDialog(it) }
        }
        
        // 构建nodes和inspectionItemList
        standardBean?.depNodes = mutableListOf(DeptBean(shopId, shopName))
        // Mutates the caller's bean in place: depNodes becomes a one-item list of shopId/shopName,
        // and inspectionItemIdList a one-item list of dbShopId/dbShopName. Both are replaced, not
        // appended. A null bean skips both and is passed on as null.
        standardBean?.inspectionItemIdList = mutableListOf(DeptBean(dbShopId, dbShopName))
        
        standardDialog?.setData(standardBean, hasIssueLight)
        standardDialog?.show(toolbar)
    }
    
    /**
     * 标准对话框的关闭入口，当前不做任何处理
     */
    fun dismissStandardDialog() {
    }
    
    // ==================== 规则说明对话框 ====================
    
    /**
     * 显示规则说明对话框
     */
    fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        if (!isActivityValid()) return
        KLog.i(TAG, "showRuleDialog()")

        // A second lookup gives a non-null reference for the constructor and getString; if the
        // activity was collected in between, the call simply returns.
        val ctx = getActivity() ?: return
        if (ruleDialog == null) {
            ruleDialog = RelateItemBottomDialog(ctx)
        }

        // The title comes from a string resource. A null data passes null description and items,
        // and relatedItems is copied into a new mutable list.
        ruleDialog?.setData(ctx.getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems?.toMutableList())
        ruleDialog?.show()
    }

    
    // ==================== 说两句对话框 ====================
    
    /**
     * 显示说两句对话框（单项操作）
     */
    fun showSayDialog(
        bundle: Bundle,
        configSnapStr: String?,
        onDismissListener: CruisePhotoBottomDialog.IDismissListener? = null
    ) {
        if (!isActivityValid()) return
        KLog.i(TAG, "showSayDialog(), config: $configSnapStr")

        val ctx = getActivity() ?: return
        // Writes the config snapshot into the caller's bundle under "extra_configSnap", so the
        // same Bundle object comes back modified.
        bundle.putString("extra_configSnap", configSnapStr)
        // The dialog and its dismiss listener are fixed on the first call. A different
        // onDismissListener passed later is ignored until destroySayDialog clears the slot.
        if (sayDialog == null) {
            sayDialog = CruisePhotoBottomDialog(ctx, false, dismissListener = onDismissListener)
        }
        sayDialog?.setData(bundle)
        sayDialog?.show()
    }

    
    /**
     * 关闭说两句对话框
     */
    fun dismissSayDialog() {
        sayDialog?.dismiss()
    }
    
    /**
     * 说两句对话框是否在显示
     */
    fun isSayDialogShowing(): Boolean {
        // "== true" maps a missing dialog to false instead of null.
        return sayDialog?.isShow() == true
    }
    
    /**
     * 邀请协作对话框选择角色
     */
    fun roleSelect(userStr: String) {
        // Does nothing unless an invite dialog has been shown since the last release.
        inviteDialog?.roleSelect(userStr)
    }
    
    /**
     * 判断当前操作的验收项是否被修改
     */
    fun isCurrentItemModified(itemId: String): Boolean {
        // Returns false when no say dialog exists, so callers treat the item as unmodified.
        return sayDialog?.isCurrentItemModified(itemId) == true
    }
    
    /**
     * 更新当前操作的验收项的修改状态
     */
    fun updateCurrentItemVersion(version: Int?) {
        sayDialog?.updateCurrentItemVersion(version)
    }

    /**
     * 销毁说两句对话框，彻底释放资源
     */
    fun destroySayDialog() {
        // onDestroy runs before the slot is cleared, so the next showSayDialog builds a new dialog
        // that takes the listener passed at that time.
        sayDialog?.onDestroy()
        sayDialog = null
    }
    
    // ==================== 邀请协作对话框 ====================

    /**
     * 显示邀请协作对话框
     * @param taskId 任务ID
     * @param cooperators 协作人列表
     * @param state 任务状态
     * @param lock 是否锁定
     * @param callback 回调接口
     */
    fun showInviteDialog(
        taskId: String?,
        cooperators: List<Cooperator>?,
        state: Int = 0,
        lock: Boolean = false,
        callback: CruiseInviteBottomDialog.Callback
    ) {
        if (!isActivityValid()) return
        KLog.i(TAG, "showInviteDialog(state: $state, lock: $lock)")

        val ctx = getActivity() ?: return
        // 如果已经存在邀请对话框，先关闭它
        if (inviteDialog != null) {
            // The invite sheet is always rebuilt, so the state, lock and callback of the newest
            // call apply. Reusing it would keep the first caller's callback.
            inviteDialog?.dismiss()
            inviteDialog = null
        }

        // 创建新的邀请对话框，Activity有效时才转发回调
        inviteDialog = CruiseInviteBottomDialog(ctx, false, object : CruiseInviteBottomDialog.Callback {
            // Each forwarded event checks the activity again. Events that arrive after the screen
            // has finished are dropped without notice.
            override fun onInviteNewListSuccess(userList: List<User>?) {
                if (isActivityValid()) {
                    callback.onInviteNewListSuccess(userList)
                }
            }
            
            override fun onShow() {
                if (isActivityValid()) {
                    callback.onShow()
                }
            }
            
            override fun onCommitYes(dataList: MutableList<Cooperator>?) {
                if (isActivityValid()) {
                    callback.onCommitYes(dataList)
                }
            }
            
            override fun onExit() {
                if (isActivityValid()) {
                    callback.onExit()
                }
            }
            
            override fun onRemoveUserId(userId: String?) {
                if (isActivityValid()) {
                    callback.onRemoveUserId(userId)
                }
            }
        })

        // Data is set before show() so the sheet opens already filled.
        inviteDialog?.setData(taskId, cooperators, state, lock)
        inviteDialog?.show()
    }

    
    /**
     * 邀请协作对话框是否在显示
     */
    fun isInviteDialogShowing(): Boolean {
        return inviteDialog?.isShow() == true
    }
    
    /**
     * 更新邀请协作对话框数据
     */
    fun updateInviteDialogData(taskId: String?, cooperators: List<Cooperator>?) {
        // Updates are applied only to a visible sheet. When it is hidden the data is discarded,
        // and the next showInviteDialog must pass it again.
        if (isInviteDialogShowing()) {
            KLog.i(TAG, "updateInviteDialogData(taskId: $taskId, cooperators: $cooperators)")
            // Only the task id and cooperators are passed here; state and lock are not re-sent.
            inviteDialog?.setData(taskId, cooperators)
        }
    }
    
    /**
     * 提交邀请
     */
    fun submitInviteDialog() {
        // Acts on the current invite sheet and does nothing when there is none.
        inviteDialog?.submit()
    }

    
    // ==================== 主动邀请对话框 ====================
    
    /**
     * 初始化主动邀请对话框
     * 返回对话框实例
     * @param onInviteSuccess 邀请成功回调
     */
    fun initProactiveDialog(onInviteSuccess: (List<User>) -> Unit): BottomProactiveDialog? {
        // Returns null instead of a dialog when the activity is gone, so the caller has to handle
        // a null result.
        if (!isActivityValid()) return null
        val ctx = getActivity() ?: return null
        
        // 如果已存在，先销毁
        proactiveDialog?.dismiss()
        // A fresh instance per call, so the onInviteSuccess of the newest call is the one used.
        proactiveDialog = null
        
        // 创建新的主动邀请对话框
        proactiveDialog = BottomProactiveDialog(ctx, object : BottomProactiveDialog.OnDialogClickListener {
            // Forwarded only while the activity is valid, the same rule as the invite sheet.
            override fun onInviteNewListSuccess(userList: MutableList<User>) {
                if (isActivityValid()) {
                    onInviteSuccess(userList)
                }
            }
        })
        
        // Only built, not shown. The caller decides when and how to display it, while the manager
        // keeps the reference for updates and dismissAll.
        return proactiveDialog
    }
    
    /**
     * 更新主动邀请对话框列表
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    fun updateProactiveDialogList(taskId: String?, userList: List<User>, isOverLimit: Boolean = false) {
        // The list is copied into a new mutable list before it is handed over. Nothing happens
        // before initProactiveDialog has run.
        proactiveDialog?.updateList(taskId, userList.toMutableList(), isOverLimit)
    }

    
    // ==================== 确认对话框 ====================
    
    /**
     * 显示确认对话框
     */
    fun showConfirmDialog(
        title: String? = null,
        message: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
        cancelable: Boolean = true
    ) {
        if (!isActivityValid()) return
        KLog.i(TAG, "showConfirmDialog(title: $title, message: $message)")

        // Any earlier confirm dialog is dismissed first, and a new MaterialDialog is built on
        // every call.
        val ctx = getActivity() ?: return
        // 关闭已存在的对话框
        confirmDialog?.dismiss()
        
        val dialog = MaterialDialog(ctx)
        
        // A null title or message is simply not set.
        title?.let { dialog.setTitle(it) }
        message?.let { dialog.setMessage(it) }
        
        dialog.setCancelable(cancelable)
        
        // There is always a positive button; with a null positiveText it is labelled with the
        // btn_ok string.
        val defaultPositiveText = positiveText ?: ctx.getString(R.string.btn_ok)
        // The callback runs only while the activity is valid, but the dialog is dismissed either
        // way.
        dialog.setPositiveButton(defaultPositiveText) { _ ->
            if (isActivityValid()) {
                onPositive?.invoke()
            }
            dialog.dismiss()
        }
        
        // A negative button is added only when negativeText is non-null. For example,
        // showAlertDialog passes none and gets a single OK button.
        negativeText?.let {
            dialog.setNegativeButton(it) { _ ->
                if (isActivityValid()) {
                    onNegative?.invoke()
                }
                dialog.dismiss()
            }
        }
        
        dialog.setOnDismissListener {
            // Identity check: if an older dialog's dismiss listener fires after a newer one is
            // stored, it must not clear the newer reference.
            if (confirmDialog == dialog) {
                confirmDialog = null
            }
        }
        
        // Stored before show() so that dismissConfirmDialog and dismissAll can reach the dialog as
        // soon as it is visible.
        confirmDialog = dialog
        dialog.show()
    }

    
    /**
     * 显示退出确认对话框
     */
    fun showExitConfirmDialog(onExit: () -> Unit, onContinue: (() -> Unit)? = null) {
        // The positive button exits and the negative button continues. Each missing string falls
        // back to "" except the negative label, which then drops the continue button.
        showConfirmDialog(
            title = getActivity()?.getString(R.string.create_order_tip) ?: "",
            message = getActivity()?.getString(R.string.cruise_video_quit_confirm) ?: "",
            positiveText = getActivity()?.getString(R.string.cruise_shop_exit) ?: "",
            negativeText = getActivity()?.getString(R.string.cruise_shop_continue),
            onPositive = onExit,
            onNegative = onContinue
        )
    }

    
    /**
     * 显示协作同步确认对话框
     */
    fun showCoordinateSyncDialog(
        onCancel: () -> Unit,
        onContinue: (version: String?) -> Unit,
        version: String?
    ) {
        // The button roles are swapped: the positive button is the cancel action, and the negative
        // "continue check" button calls onContinue with the version captured here.
        showConfirmDialog(
            title = getActivity()?.getString(R.string.create_order_tip) ?: "",
            message = getActivity()?.getString(R.string.tips_cruise_sync_remote) ?: "",
            positiveText = getActivity()?.getString(R.string.btn_cancel) ?: "",
            negativeText = getActivity()?.getString(R.string.btn_continue_check),
            onPositive = onCancel,
            onNegative = { onContinue(version) }
        )
    }

    
    /**
     * 显示通用提示对话框
     */
    fun showAlertDialog(
        message: String,
        title: String = getActivity()?.getString(R.string.create_order_tip)?:"" ,
        onDismiss: (() -> Unit)? = null
    ) {
        // Single OK button. onDismiss runs only when OK is tapped, not when a cancelable dialog is
        // closed with back or by touching outside. The default title is resolved at each call.
        showConfirmDialog(
            title = title,
            message = message,
            positiveText = getActivity()?.getString( R.string.btn_ok) ?: "",
            onPositive = onDismiss
        )
    }
    
    /**
     * 关闭确认对话框
     */
    fun dismissConfirmDialog() {
        confirmDialog?.dismiss()
    }

    
    // ==================== 加载对话框 ====================
    
    /**
     * 显示加载对话框
     */
    fun showLoadingDialog(
        message: String = getActivity()?.getString(R.string.dialog_load_message) ?: "",
        cancelable: Boolean = true
    ) {
        if (!isActivityValid()) return
        KLog.i(TAG, "showLoadingDialog(message: $message, cancelable: $cancelable)")

        // A new loading dialog is built on every call, and one that is already showing is
        // dismissed first.
        val ctx = getActivity() ?: return
        // 如果已经有加载对话框在显示，先关闭它
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        
        val dialog = MaterialLoadingDialog(ctx)
        dialog.setMessage(message)
        dialog.setCancelable(cancelable)
        
        // Same identity guard as the confirm dialog, so a late dismiss of an old loader leaves the
        // current one tracked.
        dialog.setOnDismissListener {
            if (loadingDialog == dialog) {
                loadingDialog = null
            }
        }
        
        loadingDialog = dialog
        dialog.show()
    }

    
    /**
     * 隐藏加载对话框
     */
    fun hideLoadingDialog() {
        KLog.i(TAG, "hideLoadingDialog()")
        // The reference is cleared even if the dialog was not showing, so a later
        // isLoadingDialogShowing returns false.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }
    
    /**
     * 加载对话框是否在显示
     */
    fun isLoadingDialogShowing(): Boolean {
        // Reads the platform isShowing flag, so a dialog that was created but already dismissed
        // counts as not showing.
        return loadingDialog?.isShowing == true
    }
    
    // ==================== 验收总览对话框 ====================
    
    /**
     * 设置门店信息（用于查看门店详情）
     */
    fun setFavorShopInfo(shopInfo: FavorShop?) {
        // Read by the overview sheet's shop-information click. showShopOverviewDialog overwrites
        // it with its own argument, so a later call with null erases the value set here.
        this.mFavorShop = shopInfo
    }
    
    /**
     * 显示验收总览对话框
     */
    fun showShopOverviewDialog(
        cruiseTaskState: CruiseTaskState? = null,
        shopListObjName: String? = null,
        favorShop: FavorShop? = null,
        presenter: CruiseShopPresenter? = null
    ) {
        if (!isActivityValid()) return
        // Assigned on every call, even when the sheet is reused, because the click handler reads
        // the field and not a captured value.
        this.mFavorShop = favorShop
        KLog.i(TAG, "showShopOverviewDialog()，favorShopId：${favorShop?.shopId}，favor shop: $favorShop")

        // The listener is created only once. It captures the cruiseTaskState, shopListObjName and
        // presenter of the first call, and later calls keep using those values; only mFavorShop
        // follows each call.
        if (shopOverviewDialog == null) {
            val ctx = getActivity() ?: return
            shopOverviewDialog = BottomShopOverviewDialog(ctx, object : BottomShopOverviewDialog.OnDialogClickListener {
                override fun onCancelClick(type: Int) {
                    // 取消点击
                }
                
                // Opens the problem list for the chosen time range and records an overview-task
                // point.
                override fun problemClick(type: Int, mStarTime: String, mEndTime: String?) {
                    val data = Bundle()
                    val info = SearchInfo(mStarTime, mEndTime)
                    // Every type except 15 is passed as the "tab_message" string; type 15 adds no
                    // tab entry.
                    if (type != 15) {
                        data.putString("tab_message", type.toString())
                    }
                    // shopId has to be a decimal integer string, because toInt() throws on
                    // anything else. A null task state or shop id leaves "id" out.
                    cruiseTaskState?.shopId?.let { data.putInt("id", it.toInt()) }
                    // The start and end time travel together as one serializable SearchInfo under
                    // "list".
                    data.putSerializable("list", info)
                    OvoRouter.build("/libproblem/ProblemActivity").with(data).navigation()
                    // A missing task state records the point with checkType 0.
                    getActivity()?.let { act ->
                        CruiseBuriedUtils.addPoint(act,
                            cruiseTaskState?.checkType ?: 0,
                            CruiseBuriedUtils.BuriedPointType.STORE_OVERVIEW_TASK)
                    }
                }
                
                override fun shopInformationClick() {
                    // Reads the field, which holds the favorShop of the latest
                    // showShopOverviewDialog call or setFavorShopInfo, whichever ran last.
                    if (mFavorShop == null) {
                        getActivity()?.let { act ->
                            ToastUtil.showToast(act, "get shop info failure!")
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putParcelable("INTENT_PARCEL_TAG", mFavorShop)
                        OvoRouter.build("/lib_store_home/StoreHomeActivity").with(bundle).navigation()
                    }
                    // The point is recorded whether or not the shop info was found.
                    getActivity()?.let { act ->
                        CruiseBuriedUtils.addPoint(act,
                            cruiseTaskState?.checkType ?: 0,
                            CruiseBuriedUtils.BuriedPointType.STORE_OVERVIEW_STORE)
                    }
                }
                
                override fun appendixClick() {
                    val bundle = Bundle()
                    // Falls back to an empty id when there is no task state or shop id.
                    bundle.putString("id", cruiseTaskState?.shopId ?: "")
                    OvoRouter.build("/lib_patrol_shop/AppendixHistoryActivity").with(bundle).navigation()
                    getActivity()?.let { act ->
                        CruiseBuriedUtils.addPoint(act,
                            cruiseTaskState?.checkType ?: 0,
                            CruiseBuriedUtils.BuriedPointType.STORE_OVERVIEW_HISTORY)
                    }
                }
                
                override fun shopReportClick() {
                    // The arguments are positional. The creation start time and shop id come from
                    // the captured task state, and the name falls back to "".
                    getActivity()?.let { act ->
                        WebViewIntentUtils.startWebView(
                            act,
                            76,
                            -1,
                            -1,
                            "",
                            cruiseTaskState?.createTimeStart,
                            cruiseTaskState?.shopId,
                            shopListObjName ?: ""
                        )
                        CruiseBuriedUtils.addPoint(act,
                            cruiseTaskState?.checkType ?: 0,
                            CruiseBuriedUtils.BuriedPointType.STORE_OVERVIEW_REPORT)
                    }
                }
                
                override fun shopHistoryClick() {
                    // Navigation is allowed only with this privilege; otherwise a toast is shown.
                    // The point below is recorded in both cases.
                    if (LoginUtils.isPrivileges("INSPECTION_RECORDS_UNDER_MY_CHARGE")) {
                        val bundle = Bundle()
                        // The "type" extra is set only when a task state exists; "id" may be null.
                        cruiseTaskState?.let { bundle.putInt("type", it.checkType) }
                        bundle.putString("id", cruiseTaskState?.shopId)
                        bundle.putString("data", shopListObjName ?: "")
                        bundle.putBoolean("boolean_second", true)
                        OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryActivity")
                            .with(bundle)
                            .navigation()
                    } else {
                        getActivity()?.let { act ->
                            ToastUtil.showToast(act, act.getString(R.string.privileges_none) ?: "")
                        }
                    }
                    getActivity()?.let { act ->
                        CruiseBuriedUtils.addPoint(act,
                            cruiseTaskState?.checkType ?: 0,
                            CruiseBuriedUtils.BuriedPointType.STORE_OVERVIEW_RECORD)
                    }
                }
                
                override fun showEvaluationDialog() {
                    // Goes through the manager so that the evaluation sheet is cached in
                    // evaluationDialog and updateEvaluateDialogList reaches the same instance.
                    showEvaluationTop5Dialog()
                    getActivity()?.let { act ->
                        CruiseBuriedUtils.addPoint(act,
                            cruiseTaskState?.checkType ?: 0,
                            CruiseBuriedUtils.BuriedPointType.STORE_OVERVIEW_EVALUATION)
                    }
                }
                
                override fun onTimeChange(mStartTime: String, mEndTime: String?) {
                    // Widens the two days to whole-day bounds: start day D becomes "D 00:00:00"
                    // and end day E becomes "E 23:59:59". The presenter's results are expected
                    // back through setOverUnfinishProblem.
                    presenter?.getUnfinishedProblems(
                        null,
                        cruiseTaskState?.shopId,
                        "$mStartTime 00:00:00",
                        "$mEndTime 23:59:59"
                    )
                    // The shop id is prefixed with "S_", so shopId "12" is sent as "S_12". Results
                    // are expected back through setOverEvaluation.
                    presenter?.getEvaluationRank(
                        null,
                        "S_" + cruiseTaskState?.shopId,
                        mStartTime!!,
                        mEndTime!!,
                        0,
                        5
                    )
                }
            })
        }
        
        // Runs on every call, whether or not the sheet was just built.
        shopOverviewDialog?.showDialog()
    }

    
    /**
     * 设置验收总览的未完成问题数据
     */
    fun setOverUnfinishProblem(unfinishedProblems: CruiseOverviewProblemBean) {
        // This setter and the three below do nothing until showShopOverviewDialog has created the
        // sheet.
        shopOverviewDialog?.setUnfinishProblem(unfinishedProblems)
    }
    
    /**
     * 设置验收总览的评估数据
     */
    fun setOverEvaluation(evaluations: MutableList<CruiseOverviewEvaluationBean>) {
        shopOverviewDialog?.setEvaluation(evaluations)
    }


    
    /**
     * 设置验收总览的报告数量
     */
    fun setOverReportNum(reportNum: Int) {
        shopOverviewDialog?.setReportNum(reportNum)
    }
    
    /**
     * 设置验收总览的门店名称
     */
    fun setOverShopName(shopName: String) {
        shopOverviewDialog?.setShopName(shopName)
    }
    
    /**
     * 关闭验收总览对话框
     */
    fun dismissShopOverviewDialog() {
        shopOverviewDialog?.dismiss()
    }

    
    // ==================== 评估对话框 ====================
    
    /**
     * 显示评估Top5对话框
     */
    fun showEvaluationTop5Dialog() {
        if (!isActivityValid()) return
        KLog.i(TAG, "showEvaluationTop5Dialog(~)")

        val ctx = getActivity() ?: return
        // Cached after the first build; its cancel listener does nothing.
        if (evaluationDialog == null) {
            evaluationDialog = BottomEvaluationDialog(ctx, object : BottomEvaluationDialog.OnDialogClickListener {
                override fun onCancelClick(type: Int) {
                    // 取消点击
                }
            })
        }

        evaluationDialog?.showDialog()
    }

    
    /**
     * 更新评估对话框列表
     */
    fun updateEvaluateDialogList(evaluations: MutableList<CruiseOverviewEvaluationBean>) {
        // Builds the sheet if needed, so a list that arrives before the sheet is shown is kept for
        // the next showEvaluationTop5Dialog.
        if (evaluationDialog == null) {
            val ctx = getActivity() ?: return
            evaluationDialog = BottomEvaluationDialog(ctx, object : BottomEvaluationDialog.OnDialogClickListener {
                override fun onCancelClick(type: Int) {
                    // 取消点击
                }
            })
        }
        // The title comes from a string resource, or "" once the activity is gone.
        evaluationDialog?.updateList(getActivity()?.getString(R.string.unqualified_five_inspection)?:"", evaluations)
    }

    
    /**
     * 关闭评估对话框
     */
    fun dismissEvaluationDialog() {
        evaluationDialog?.dismiss()
    }
    
    // ==================== 分享对话框 ====================
    
    /**
     * 显示分享对话框
     */
    fun showShareDialog(
        shopName: String?,
        viewShopId: String?,
        viewShopName: String?,
        taskId: String?
    ) {
        if (!isActivityValid()) return
        KLog.i(TAG, "showShareDialog(shopName: $shopName, viewShopName: $viewShopName)")

        val ctx = getActivity() ?: return
        if (shareDialog == null) {
            shareDialog = BottomShareDialog(ctx)
        }

        // The share URL is the base HTTPS URL plus a fixed page path, with query parameters from
        // taskId, viewShopId and the current user's token; null values are inserted as text.
        shareDialog?.setData(
            shopName,
            viewShopName,
            "${WebViewIntentUtils.getBaseHttpsUrl()}webview/checkconfig/index.html#/share?taskId=$taskId&inspectionItemId=$viewShopId&nToken=${AppDataAttach.getUser()?.token}",
            true
        )
        shareDialog?.showDialog()
    }

    
    /**
     * 关闭分享对话框
     */
    fun dismissShareDialog() {
        shareDialog?.dismiss()
    }
    
    // ==================== 待完成对话框 ====================
    
    /**
     * 显示待完成对话框
     * @param items 待完成项列表
     * @param cruiseTaskState 巡店任务状态
     * @param isCoordinate 是否协作中
     * @param cruiseShopObj 门店配置信息
     * @param presenter CruiseShopPresenter，用于批量验收
     * @param cruiseShopDBviewList 全量小项数据
     * @param isCategoryBatch 是否分类批量操作
     * @param goBack 返回回调
     * @param goCheckUnFinish 去检查未完成项回调
     */
    fun showUnfinishedDialog(
        items: List<CruiseShopDBviewListObj?>,
        cruiseTaskState: CruiseTaskState?,
        isCoordinate: Boolean? = false,
        cruiseShopObj: CruiseShopObj?,
        presenter: CruiseShopPresenter?,
        cruiseShopDBviewList: List<CruiseShopDBviewListObj?>,
        isCategoryBatch: Boolean? = false,
        goBack: (() -> Unit)? = null,
        goCheckUnFinish: (() -> Unit)? = null
    ) {
        if (!isActivityValid()) return
        KLog.i(TAG, "showUnfinishedDialog(items size: ${items.size})")
        
        // The batch-sync config is loaded first, and the dialog is built only in the success
        // callback. Both callbacks recheck the activity, which may have finished during the load.
        // The dialog gets the full cruiseShopDBviewList with nulls removed and the shop config,
        // while items is only logged.
        val ctx = getActivity() ?: return
        // 先获取批量同步配置
        UnFinishExamineDialog.loadAllowBatchSyncConfig(
            ctx,
            cruiseTaskState?.taskId,
            onSuccess = { vo ->
            if (!isActivityValid()) return@loadAllowBatchSyncConfig
            
            // 成功获取配置，创建Dialog
            unfinishedDialog = UnFinishExamineDialog(
                ctx,
                cruiseTaskState?.checkType ?: 0,
                cruiseTaskState?.taskId,
                true,
                cruiseShopObj?.configSnap,
                isCategoryBatch == true,
                object : UnFinishExamineDialog.CallBack {
                    // Passes the selected items to the presenter with a null isCoordinate treated
                    // as false, then records a batch point that carries viewShopStatus.
                    override fun onConfirm(viewShopStatus: Int, checkItems: MutableList<CruiseBeatchCheckBean>) {
                        presenter?.batchCheckItems(
                            cruiseTaskState?.taskId,
                            checkItems,
                            isCoordinate == true
                        )
                        CruiseBuriedUtils.addBatchPoint(ctx,
                            cruiseTaskState?.checkType ?: 0,
                            viewShopStatus)
                    }
                    
                    // Each callback forwards to the lambda of the same name, and a null lambda
                    // makes it a no-op.
                    override fun goBack() {
                        goBack?.invoke()
                    }
                    
                    override fun goCheckUnFinish() {
                        KLog.i(TAG, "goCheckUnFinish()")
                        goCheckUnFinish?.invoke()
                    }
                }
            )
            
            unfinishedDialog?.setAllowBatchSyncConfig(vo)
            
            // 调用setData
            unfinishedDialog?.setData(cruiseShopDBviewList.filterNotNull().toMutableList(), cruiseShopObj?.config)
            unfinishedDialog?.show()
            },
            onFailure = { code ->
            // 配置获取失败
                if (!isActivityValid()) return@loadAllowBatchSyncConfig

                if (unfinishedConfigFailDialog == null) {
                    // The builder is created once and reused. Each failure sets its message and
                    // buttons again and calls show(), which builds a new non-cancelable alert. The
                    // failure code is not used.
                    unfinishedConfigFailDialog = AlertDialog.Builder(ctx)
                }

                unfinishedConfigFailDialog
                    ?.setMessage(ctx.getString(R.string.cruise_shop_subscribe_commit_check))
                    ?.setCancelable(false)
                    ?.setNegativeButton("", null)
                    ?.setPositiveButton(R.string.commit) { dialog, _ ->
                        dialog.dismiss()
                    }
                    ?.show()
            }
        )
    }

    
    /**
     * 关闭待完成对话框
     */
    fun dismissUnfinishedDialog() {
        // Dismisses without clearing the slot.
        unfinishedDialog?.dismiss()
    }
    
    // ==================== 通用方法 ====================
    
    /**
     * 关闭所有对话框
     */
    fun dismissAll() {
        KLog.i(TAG, "dismissAll()")

        // Dismisses without clearing the slots, so cached sheets can be shown again. Confirm and
        // loading clear themselves through their dismiss listeners.
        standardDialog?.dismiss()
        ruleDialog?.dismiss()
        sayDialog?.dismiss()
        inviteDialog?.dismiss()
        proactiveDialog?.dismiss()
        confirmDialog?.dismiss()
        loadingDialog?.dismiss()
        shopOverviewDialog?.dismiss()
        evaluationDialog?.dismiss()
        shareDialog?.dismiss()
        unfinishedDialog?.dismiss()
    }

    
    /**
     * 释放资源
     */
    fun release() {
        KLog.i(TAG, "release()")
        // Order matters: dismiss first, then destroy the say dialog, which also nulls its slot,
        // then drop the remaining references.
        dismissAll()
        // 彻底释放说两句对话框
        destroySayDialog()
        standardDialog = null
        ruleDialog = null
        inviteDialog = null
        proactiveDialog = null
        confirmDialog = null
        loadingDialog = null
        shopOverviewDialog = null
        evaluationDialog = null
        shareDialog = null
        unfinishedDialog = null
    }
    
    /**
     * 说两句、邀请协作或加载对话框是否有在显示
     */
    fun hasDialogShowing(): Boolean {
        // Only the say, invite and loading dialogs are checked; the overview, evaluation, share,
        // confirm and other dialogs do not count here.
        return isSayDialogShowing() || isInviteDialogShowing() || isLoadingDialogShowing()
    }
    
    companion object {
        /**
         * Log tag used by every KLog call in this manager.
         */
        private const val TAG = "CruiseDialogManager"
    }
}

package com.teldatro.lib_patrol_shop.activity

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseCommonConfig
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.onCommitTask
import com.teldatro.lib_patrol_shop.fragment.setAutoCloseCategory
import com.teldatro.lib_patrol_shop.fragment.setFixedSearch
import com.teldatro.lib_patrol_shop.fragment.setModelSimple
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.widgets.CruiseDisplayModePopup
import com.teldatro.lib_patrol_shop.widgets.CruiseInviteBottomDialog
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CircleImageView
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.SwitchButton
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseShopChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {
    companion object {
        private const val TAG = "CShopChangeActivity"
        private val CRUISE_AUTO_CLOSE_CATEGORY = "cruise_auto_close_category"
        private val CRUISE_MODEL_SIMPLE = "cruise_model_simple"
        private val CRUISE_DISPLAY_MODE = "cruise_display_mode"
        private val FIXED_SEARCH = "fixed_search"
    }

    private var itemMorePopup: PopupWindow? = null

    private var simpleModelTv : TextView? = null
    private var simpleModelTintTv : TextView? = null

    private var unionLayout: ConstraintLayout? = null
    private var headFirstIv: CircleImageView? = null
    private var headSecondIv: CircleImageView? = null
    private var headThirdIv: CircleImageView? = null
    private var headCountTv: CircleTextView? = null

    internal var checkType = 0
    private var mTaskId: String? = null

    private var cruiseConfig: CruiseCommonConfig? = null
    internal var cruiseShopFragment: CruiseShopNewFragment? = null

    //是否允许协同巡店
    private var allowCooperate: Boolean? = false
    internal var isSimpleMode = false
    /** 显示模式：CLASSIC经典 / WATERFALL瀑布流 / SINGLE_CARD极简单列 */
    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC

    private var isAutoCloseCategory = true
    private var isFixedSearch = false

    //协作人列表
    internal var cooperators: MutableList<Cooperator>? = null

    internal lateinit var dialogManager: CruiseDialogManager

    /**
     * 显示右上角菜单弹窗
     */
    private fun showMorePopupWindow(view: View?) {
        KLog.i(TAG, "showItemPopupWindow,~$view")
        val containerView: View = View.inflate(mContext, R.layout.popup_cruise_shop_live_more, null)
        CompanyConfigUtils.translateViewTree(containerView)

        // Builds a new window only when none is held. Because the dismiss listener clears the
        // reference, every open after a dismiss wraps the view inflated on that call.
        if (null == itemMorePopup) {
            itemMorePopup = PopupWindow(containerView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
            }
            itemMorePopup?.isFocusable = true
            // Sets a transparent background. PopupWindow needs a background drawable for outside
            // touches to dismiss it on older platform versions.
            itemMorePopup?.setBackgroundDrawable(ColorDrawable(0) as Drawable?)
            itemMorePopup?.animationStyle = R.style.PopupAnimation
            itemMorePopup?.setOnDismissListener {
                // Dropping the reference on dismiss makes the next open create a fresh PopupWindow
                // around new content.
                itemMorePopup = null
            }
        }
        val condDescView = containerView.findViewById<View>(R.id.shop_desc_ll)
        unionLayout = containerView.findViewById(R.id.collaborative_patrol_rl)
        headFirstIv = containerView.findViewById(R.id.first_iv);
        headSecondIv = containerView.findViewById(R.id.second_iv);
        headThirdIv = containerView.findViewById(R.id.third_iv);
        headCountTv = containerView.findViewById(R.id.more_tv);

        val autoCloseTv = containerView.findViewById<TextView>(R.id.auto_close_tv)
        val autoCloseSb = containerView.findViewById<SwitchButton>(R.id.auto_close_sb)
        val lineView = containerView.findViewById<View>(R.id.line_view)

        simpleModelTv = containerView.findViewById(R.id.simple_model_tv)
        simpleModelTintTv = containerView.findViewById(R.id.simple_model_desc_tv)

        // Despite its name, this is the fixed-search switch (R.id.fixed_search_sb), bound to
        // isFixedSearch below.
        val simpleModelSb = containerView.findViewById<SwitchButton>(R.id.fixed_search_sb)

        // For checkType 2 the shop description entry is hidden.
        if (checkType == 2) {
            condDescView.visibility = View.GONE
        }

        // The auto-close-category switch applies only to CLASSIC mode. In other modes it is hidden
        // and cannot be toggled.
        val isClassicMode = (currentDisplayMode == CruiseDisplayMode.CLASSIC)
        autoCloseTv.visibility = if (isClassicMode) View.VISIBLE else View.GONE
        autoCloseSb.visibility = if (isClassicMode) View.VISIBLE else View.GONE
        lineView.visibility = if (isClassicMode) View.VISIBLE else View.GONE
        autoCloseSb.isEnabled = isClassicMode
        autoCloseSb.isClickable = isClassicMode
        updateModelView()

        initCoordinate()

        condDescView.setOnClickListener { v ->
            run {
                itemMorePopup?.dismiss()
                // Does nothing when the fragment is not attached yet.
                if (null != cruiseShopFragment) cruiseShopFragment!!.showShopDescriptionDialog()
                val bpPrefix = StatisticModuleNameId.BP_SCENE_TOUR_STORE_OVERVIEW
                WDZBuriedPointManager.getInstance().addPoint(this, bpPrefix.pageId, bpPrefix.pageName, BuriedPointEventType.Click)
            }
        }
        unionLayout?.setOnClickListener { v ->
                itemMorePopup?.dismiss()
                showInviteDialog()
        }

        // Checked states are set before the listeners are attached, so showing the menu does not
        // trigger a save, a server update or a dismiss.
        autoCloseSb?.isChecked = isAutoCloseCategory
        simpleModelSb?.isChecked = isFixedSearch

        autoCloseSb.setOnCheckedChangeListener { buttonView, isChecked ->
                itemMorePopup?.dismiss()
                isAutoCloseCategory = isChecked
                EasyDataStore.putData(applicationContext, CRUISE_AUTO_CLOSE_CATEGORY, isAutoCloseCategory)
                cruiseShopFragment?.setAutoCloseCategory(isAutoCloseCategory)
                // The payload always carries all three flags. floatVideo resends the cached value
                // and is false when no config is loaded, e.g.
                // {"toggleCatAuto":false,"simpleMode":false,"floatVideo":false}.
                updateCruiseConfig("appCheckPersonalizedUI", "{\"toggleCatAuto\":$isAutoCloseCategory,\"simpleMode\":$isSimpleMode,\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: false}}")
        }

        simpleModelTv?.setOnClickListener {
            showDisplayModeSelector()
        }

        simpleModelTintTv?.setOnClickListener {
            showDisplayModeSelector()
        }

        simpleModelSb.setOnCheckedChangeListener { buttonView, isChecked ->
                itemMorePopup?.dismiss()
                isFixedSearch = isChecked
                EasyDataStore.putData(applicationContext, FIXED_SEARCH, isFixedSearch)
                // Fixed search is stored locally and passed to the fragment only. It is never sent
                // to the server.
                cruiseShopFragment?.setFixedSearch(isFixedSearch)
        }

        val location = IntArray(2)
        view?.getLocationInWindow(location)
        KLog.i(TAG, "showItemPopupWindow~" + location[0] + "," + location[1] + ", view height :" + if(view != null) view.height else null)
        // The popup is always anchored to the title layout. The clicked view's location is only
        // logged.
        itemMorePopup?.showAsDropDown(mTitleLayout, 0, 0, Gravity.END)
    }

    /** 更新模式标签文字 */
    private fun updateModelView() {
        when (currentDisplayMode) {
            CruiseDisplayMode.CLASSIC -> {
                simpleModelTv?.setText(R.string.model_classic)
                simpleModelTintTv?.setText(R.string.tint_model_classic)
            }
            CruiseDisplayMode.WATERFALL -> {
                simpleModelTv?.setText(R.string.simple_model_masonry)
                simpleModelTintTv?.setText(R.string.tint_model_simple_masonry)
            }
            CruiseDisplayMode.SINGLE_CARD -> {
                simpleModelTv?.setText(R.string.minimal_single_card)
                simpleModelTintTv?.setText(R.string.tint_model_simple_masonry)
            }
        }
    }

    /** 点击模式标签，弹出 Popup 选择三种展示模式之一 */
    private fun showDisplayModeSelector() {
        KLog.i(TAG, "showDisplayModeSelector()~currentDisplayMode:${currentDisplayMode}")
        CruiseDisplayModePopup(this, currentDisplayMode) { mode ->
            currentDisplayMode = mode
            // Both the mode value and the derived simple flag are persisted, under separate keys.
            EasyDataStore.putData(applicationContext, CRUISE_DISPLAY_MODE, mode.value)
            // Only CLASSIC counts as non-simple, so WATERFALL and SINGLE_CARD both set
            // isSimpleMode to true.
            isSimpleMode = (mode != CruiseDisplayMode.CLASSIC)
            updateModelView()
            cruiseShopFragment?.switchDisplayMode(mode)
            EasyDataStore.putData(applicationContext, CRUISE_MODEL_SIMPLE, isSimpleMode)
            cruiseShopFragment?.setModelSimple(isSimpleMode, currentDisplayMode)
            updateCruiseConfig("appCheckPersonalizedUI", "{\"toggleCatAuto\":${isAutoCloseCategory},\"simpleMode\":${isSimpleMode},\"floatVideo\":${cruiseConfig?.appCheckPersonalizedUI?.floatVideo ?: false}}")
            iSimpleChangeViewState()
            // The menu stays open while the mode popup shows and closes only after a mode is
            // picked.
            itemMorePopup?.dismiss()
        }.showAsDropDown(simpleModelTintTv, 20, -10, Gravity.END)
    }

    /**
     * Sends the update and does not wait for the result. A failure is only logged, and local state
     * already saved is not rolled back.
     */
    private fun updateCruiseConfig(key : String, value : Any){
        CruiseShopApi.getInstance().setInspectionConfig(key, value, object : StringHttpRequestCallback() {
            override fun onSuccess(s: String?) {
                super.onSuccess(s)
                KLog.i(TAG, "updateCruiseConfig() success key:$key,value:$value")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG, "updateCruiseConfig() failure key:$key,value:$value,msg:$msg")
            }
        })

    }

    /**
     * 显示邀请弹窗
     * @param state 邀请状态
     */
    internal fun showInviteDialog(
        state: Int = 0,
        lock: Boolean = false
    ) {
        KLog.i(TAG, "showInviteDialog(state:$state,lock:$lock)")
        dialogManager.showInviteDialog(mTaskId, cooperators, state, lock, object : CruiseInviteBottomDialog.Callback {
                override fun onShow() {}

                override fun onCommitYes(dataList: MutableList<Cooperator>?) {
                    KLog.i(TAG, "onCommitYes() size:" + dataList?.size)
                    // The current user is treated as the inviter when their cached id equals
                    // creatorId of the first cooperator.
                    val isInviter = LoginUtils.getCachedUserId() == cooperators?.get(0)?.creatorId
                    cruiseShopFragment?.onCommitTask(isInviter, true)
                }

                override fun onExit() {
                    KLog.i(TAG, "onExit()~")
                    // Runs handleExit on the main thread within the activity's lifecycle scope, so
                    // it is cancelled if the activity is destroyed.
                    lifecycleScope.launch(Dispatchers.Main) { handleExit() }
                }

                override fun onInviteNewListSuccess(userList: MutableList<User>?) {
                    // allowCooperate is nullable. Comparing it with true treats null as not
                    // allowed, but the invite list is refreshed either way.
                    if (allowCooperate == true) {
                        cruiseShopFragment?.setCoordinateState(true, true)
                        startSocketService()
                    }
                    getInviteList()
                }

                override fun onRemoveUserId(_userId: String?) {
                    // userId is compared as a string with _userId. Only the last matching entry is
                    // removed, even if several match.
                    val cooperator = cooperators?.lastOrNull { it?.userId.toString() == _userId }
                    if (cooperators != null && cooperator != null) {
                        cooperators!!.remove(cooperator)
                    }
                    // Passes a copy so the head views do not share the mutable cooperators list.
                    refreshHeadCo(cooperators?.toList())
                }
            })
    }

}

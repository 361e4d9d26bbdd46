package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.teldatro.lib_patrol_shop.beans.CruiseCommonConfig
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.TakeNameDialogFragment
import com.teldatro.lib_patrol_shop.fragment.onNewIntent
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.service.CoordinateSocketService
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.ServiceUtils
import com.teldatro.widget.CircleImageView
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog

class CruiseShopChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    lateinit var mCruiseViewModel: CruiseShopViewModel

    var isAutoCloseCategory = true

    lateinit var binding: ActivityCruiseShopChangeBinding

    var cruiseShopFragment: CruiseShopNewFragment? = null

    private var signDialogFragment: TakeNameDialogFragment? = null

    private var mShopListObj: ShopListObj? = null

    var dialogManager: CruiseDialogManager? = null

    private var isDestroy = false

    private var categoryIds: String? = null
    private var address: String? = null
    var checkType = 0

    private var isHistory = false
    private var shopId = ""
    private var allowCooperate: Boolean? = false
    private var parentList: List<SubscribeEntity> = ArrayList<SubscribeEntity>()
    private val availableList: List<User> = ArrayList()
    private var cruiseConfig: CruiseCommonConfig? = null
    private var shopNameTv: AppCompatTextView? = null
    var unionLayout: ConstraintLayout? = null
    var headFirstIv: CircleImageView? = null
    var headSecondIv: CircleImageView? = null
    var headThirdIv: CircleImageView? = null
    var headCountTv: CircleTextView? = null
    var cooperators: List<Cooperator>? = null
    var dialog: MaterialDialog? = null

    var isSimpleMode = false

    // 巡店方式
    private var currentDisplayMode = CruiseDisplayMode.CLASSIC

    // 任务是否过期
    var isTaskExpire = false
    private var simpleModelTv: TextView? = null
    private var simpleModelTintTv: TextView? = null
    private var isFromTakePhoto = false

    private var configSnapBean: ConfigSnap? = null
    private var configSnapStr: String? = null
    private var filePath: String? = null
    private var imageView: ImageView? = null
    private var isFirstCreate = false
    private var isFixedSearch = false
    private var isFocusItem = false
    private var isPlanWithTemplate = false
    private var isTemplate = 0
    private var isTemplateChanged = false
    private var itemMorePopup: PopupWindow? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var mErrorFragment: CruiseErrorNewFragment? = null
    private var mTaskId: String? = null
    private var menuMoreIv: ImageView? = null
    private var result: CruiseLiveTaskResult? = null
    private var templateId: String? = null
    private var templateName: String? = null
    private var templateTv: AppCompatTextView? = null
    private var planDetailId = -1
    private var planTaskId = -1
    private var checkTaskId = -1
    private var inspectionTemplateId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.i("CShopChangeActivity", "onCreate()~")
        CruiseSimpleUtils.clearDragCruise(this)
        // Scoped to this activity, so the same view model instance survives configuration changes
        // such as rotation.
        mCruiseViewModel = ViewModelProvider(this).get(CruiseShopViewModel::class.java)
        // 订阅一个事件
        subscribe()
        isSimpleMode =
            EasyDataStore.getData(applicationContext, "cruise_model_simple", false)

        // The stored value must be an Int. Any other type makes this cast throw
        // ClassCastException.
        val mode = EasyDataStore.getData(
            applicationContext,
            "cruise_display_mode",
            CruiseDisplayMode.CLASSIC.value
        ) as Int
        // An unknown stored value falls back to CLASSIC, so a removed or renamed mode never leaves
        // the screen without a display mode.
        currentDisplayMode =
            CruiseDisplayMode.values().find { cruiseMode -> cruiseMode.value == mode }
                ?: CruiseDisplayMode.CLASSIC
        // This must run after isSimpleMode is read above, because the view state and bottom margin
        // are derived from it.
        iSimpleChangeViewState()
        isAutoCloseCategory = EasyDataStore.getData(
            applicationContext,
            "cruise_auto_close_category",
            true
        )
        isFixedSearch = EasyDataStore.getData(
            applicationContext,
            "fixed_search",
            false
        )
        isFocusItem = CruiseConfigUtils.isOpenFocusItem(this)
    }

    /**
     * Simple mode swaps the introspection frame for the bottom docker, so exactly one of the two
     * is visible.
     */
    private fun iSimpleChangeViewState() {
        binding.introspectionFrame.visibility =
            if (isSimpleMode) View.GONE else View.VISIBLE
        binding.bottomDockerView.visibility =
            if (isSimpleMode) View.VISIBLE else View.GONE
        val liveCheckPreAnalyze = CruiseConfigUtils.getLiveCheckPreAnalyze(this)
        val containerParams = binding.cruiseShopFragmentContainer.layoutParams as RelativeLayout.LayoutParams
        // Leave room for the bottom docker only in simple mode without pre-analysis
        containerParams.setMargins(
            0,
            0, 0, if (isSimpleMode && !liveCheckPreAnalyze) DensityUtils.dp2px(98f) else 0
        )
    }

    /**
     * Starts the coordinate socket only when it is not already running and a task id is known.
     * Repeated calls never start a second service, and the invite list is fetched only when the
     * service is started here.
     */
    private fun startSocketService() {
        KLog.i(TAG, "startSocketService()~mTaskId:$mTaskId")
        if (!ServiceUtils.isServiceWorking(mContext, CoordinateSocketService::class.java)
            && mTaskId != null
        ) {
            val bundle = Bundle()
            // The service reads the task id from this key, so it must match the key the service
            // expects.
            bundle.putString("cruise.detail.id", mTaskId)
            KLog.i(TAG, "start service put taskId:$mTaskId")
            ServiceUtils.startService(mContext, CoordinateSocketService::class.java, bundle)
            getInviteList()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent() calls see the new extras, not the ones
        // from the first launch.
        setIntent(intent)
        KLog.i(TAG, "onNewIntent()~调用切换模板！")
        // When the fragment has not been created yet, the new intent is not forwarded and only the
        // stored intent is updated.
        cruiseShopFragment?.onNewIntent(intent)
    }

    companion object {
        /**
         * Intent extra key shared with callers, so changing the string breaks any caller that
         * still uses the old key.
         */
        const val EXTRA_IS_TEMPLATE = "is_template"
        private const val TAG = "CShopChangeActivity"
    }




}

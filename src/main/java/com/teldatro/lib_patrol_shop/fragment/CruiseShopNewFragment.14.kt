package com.teldatro.lib_patrol_shop.fragment

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.event.ai.AIImageResultEvent
import com.teldatro.helper.LocationHelper
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding
import com.teldatro.lib_patrol_shop.event.CameraPhotoUploadEvent
import com.teldatro.lib_patrol_shop.event.FlutterOssUploadEvent
import com.teldatro.lib_patrol_shop.event.PatrolImageOperationEvent
import com.teldatro.lib_patrol_shop.event.PatrolItemClickEvent
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.model.cruise.DepContentBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.ungroup.PerCentBean
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CruiseConfigUtils
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import com.lorletia.business.data.modle.UserToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseShopNewFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseShopNewBinding>(),
    ICruiseShopView {

    //region ===================== 定位 =====================

    var cruiseDialogManager: CruiseDialogManager? = null

    fun showLocation() {
        LocationHelper.getInstance(mActivity)?.requestLocation(mActivity, 1002, false, false)
        // Falls back to an empty message when the fragment has no activity.
        cruiseDialogManager?.showLoadingDialog(activity?.getString(R.string.dialog_load_message) ?: "")
    }

    /**
     * Confirming retries the location request, which shows the loading dialog again. Cancelling
     * hides it and stops location updates.
     */
    fun showReLocationDialog() {
        cruiseDialogManager?.showConfirmDialog(
            title = activity?.getString(R.string.create_order_tip),
            content = activity?.getString(R.string.shop_choose_location_error),
            onNegativeClick = {
                cruiseDialogManager?.hideLoadingDialog()
                LocationHelper.getInstance(mActivity)?.onStop()
            },
            onPositiveClick = { showLocation() },
        )
    }

    //endregion

    //region ===================== Tip =====================

    fun shopUnionTips(_showName: String, tips: String) {
        // Brings the layout back to zero offset and full opacity, so a layout left shifted or
        // faded shows again on each call.
        binding.cooperateTipsLayout.animate()
            .translationX(0f)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator(2f))
            .start()
        binding.cooperateTipsLayout.visibility = View.VISIBLE
        binding.changeTextLeftTv.text = _showName
        binding.changeContentTv.text = tips
        // Hide the tips again after three seconds
        binding.cooperateTipsLayout?.postDelayed({
            // Launching in lifecycleScope ties the hide to the fragment's lifecycle; once that
            // scope is cancelled, the launched block no longer runs after the delay.
            lifecycleScope.launch(Dispatchers.Main) {
                shopUnionTipsAction(this@CruiseShopNewFragment)
            }
        }, 3000)
    }

    //endregion

    //region ===================== EventBus =====================

    private val TAG = CruiseShopNewFragment::class.java.simpleName

    /**
     * EventBus picks the overload by event type; all of these run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UserToken?) {
        // The log line is written even for a null event, which is then ignored.
        KLog.i(TAG, "onEventMainThread start refreshToken ~！")
        if (event == null) return
        tokenRefreshHelper.tryRefreshTokenTask(event.isRefreshNow, event.callBack)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ExitEvent?) {
        handleExitEvent(this, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CameraPhotoUploadEvent?) {
        // When the live-check pre-analyze config is off, camera photo events are dropped here and
        // never reach the shared handler.
        if (!CruiseConfigUtils.getLiveCheckPreAnalyze(requireActivity())) {
            KLog.e(
                TAG,
                "AI checkTaskUseAiSummary = 0, close ai temporary gallery config!",
            )
            return
        }
        handleCameraPhotoUploadEvent(this, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PerCentBean) {
        handlePerCentBeanEvent(this, event)
    }

    fun getSecondaryViewHolder(pos: Int): RecyclerView.ViewHolder? {
        // Yields null when the binding or linkage is null.
        return binding?.linkage?.getSecondaryViewHolder(pos)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PatrolItemClickEvent?) {
        handlePatrolItemClickEvent(this, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PatrolImageOperationEvent) {
        handlePatrolImageOperationEvent(this, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FlutterOssUploadEvent?) {
        handleFlutterOssUploadEvent(this, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AIImageResultEvent) {
        handleAIImageResultEvent(this, event)
    }

    //endregion

    //region ===================== ICruiseShopView =====================

    override fun createLiveCheckTaskStart() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun fetchData() {
    }

    /**
     * Always false, so callers never treat this view as needing a forced fetch.
     */
    override fun forceFetchData(): Boolean = false

    override fun getDepContentList(depContentlist: List<DepContentBean?>?) {
    }

    override fun getParentViewShopByTemplateId(result: List<SubscribeEntity?>?) {
    }

    override fun postDetailListStart() {
    }

    //endregion

    companion object

    private enum class SingleCardGestureLock {
        NONE,
        VERTICAL,
        HORIZONTAL
    }
}

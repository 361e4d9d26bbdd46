/*
 * Groups helpers for the shop patrol screens, plus one piece of shared state for an embedded
 * Flutter page. The plain helpers build activity results, Intents and Bundles, compute a rounded
 * straight-line distance from the device to a shop, copy and refresh picture lists around an OSS
 * upload by list position, and turn Reform objects into JSON after pruning fields. The Flutter
 * part shows a FlutterBoost fragment inside R.id.flutter_container: openAiThumbPage reuses,
 * re-adds or creates it, retries every 200 ms while the engine is not ready, and resizes the
 * container through updateFlutterContainerHeight. Weak references to the last fragment and
 * container are kept in the object; openAiThumbPage and hideFlutterPage fall back on the fragment
 * reference, and clearReferences resets both.
 */
package com.teldatro.lib_patrol_shop.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.teldatro.common.Constants
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.model.CruiseLocationInfo
import com.teldatro.lib_reward_punishment.activity.CreateRewardPunishmentActivity
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.UserPojo
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.UIUtils
import com.socks.library.KLog
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.TransparencyMode
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * A Kotlin object, so the weak references below are shared by every caller in the process.
 */
object CruiseSimpleUtils {
    private val TAG = CruiseSimpleUtils::class.java.simpleName

    /**
     * 直接返回上一页，并带上错误信息
     */
    fun goBackWithErrorTips(activity: FragmentActivity, tips: String?) {
        // The activity that started this one for a result receives RESULT_CODE_CRUIRE_ERROR with
        // the message under EXTRA_ERROR; a null tips value is still put, so the extra exists but
        // holds null.
        val intent = Intent()
        intent.putExtra(Constants.EXTRA_ERROR, tips)
        KLog.i(TAG, "tips:$tips")
        // setResult has to come before finish, because the result is handed back when the activity
        // finishes.
        activity.setResult(Constants.RESULT_CODE_CRUIRE_ERROR, intent)
        activity.finish()
    }

    fun getNowDistance(locationInfo: CruiseLocationInfo, shopListObj: ShopListObj?): Int {
        val latLng =
            LatLng(
                (shopListObj?.latitude ?: "0").toDouble(), (shopListObj?.longitude ?: "0").toDouble()
            )
        val latitude = locationInfo.aMapLocation?.latitude?.toDouble() ?: 0.0
        val longitude = locationInfo.aMapLocation?.longitude?.toDouble() ?: 0.0

        return AMapUtils.calculateLineDistance(LatLng(latitude, longitude), latLng).roundToInt()
    }

    fun refreshOssUploadData(
        picBos: List<OssFileModel>?, picList: List<CruiseShopParentListPic>?
    ) {
        // Matching is by position only: picBos[i] updates picList[i], so both lists must be in the
        // same order. Results past the end of picList are ignored, e.g. 3 results for 2 pictures
        // leave the third unused. A result with an empty url leaves both url and thumbUrl of that
        // picture untouched, and items are changed in place.
        KLog.i(TAG, "picBos sie:${picBos?.size} , picList size:${picList?.size}")
        picBos?.forEachIndexed { index, ob ->
            if (index < (picList?.size ?: 0) && !StringUtils.isEmpty(ob.url)) { //如果oss上传的没返回图片地址，则不刷新地址引用
                picList?.get(index)?.apply { this.url = ob.url }
                picList?.get(index)?.apply { this.thumbUrl = ob.thumbUrl }
            }
        }
    }

    /**
     * Builds new CruiseShopParentListPic instances in the same order and count, so edits to the
     * copies do not reach the originals' own fields. Properties not assigned here keep the no-arg
     * constructor's values, and reference values such as pointFS are shared, not cloned.
     */
    fun copyPicsForOssUploadRequest(picList: List<CruiseShopParentListPic>): List<CruiseShopParentListPic> {
        val rr = ArrayList<CruiseShopParentListPic>(picList.size)
        picList.forEach {
            val rrItem =
                CruiseShopParentListPic().apply {
                    analysisId = it.analysisId
                    deviceId = it.deviceId
                    id = it.id
                    videoId = it.videoId
                    deptId = it.deptId
                    url = it.url
                    tag = it.tag
                    attachType = it.attachType
                    thumbUrl = it.thumbUrl
                    size = it.size
                    videoTime = it.videoTime
                    snapshotTime = it.snapshotTime
                    startTime = it.startTime
                    endTime = it.endTime
                    downloadReq = it.downloadReq
                    finish = it.finish
                    isOriginal = it.isOriginal
                    isClick = it.isClick
                    pointFS = it.pointFS
                    isCover = it.isCover
                    lastModified = it.lastModified
                    isMark = it.isMark
                    editPos = it.editPos
                    lastUrl = it.lastUrl
                    hasWaterMark = it.hasWaterMark
                    mediaAnalyzeResultId = it.mediaAnalyzeResultId
                }
            rr.add(rrItem)
        }
        return rr
    }

    /**
     * Copied users are returned only for viewStatus 1 with reward money or viewStatus 0 with
     * penalty money, as judged by PatrolUtils.isHasRpMoney. Any other status, a null data object
     * or a null cc list gives an empty list. Example: status 0, penalty present, cc users with ids
     * 5 and 8 gives [5, 8].
     */
    fun getCcIds(viewStatus: Int, data: CruiseShopDBviewListObj?): List<Int> {
        val result = mutableListOf<Int>()
        if (((viewStatus == 1) && PatrolUtils.isHasRpMoney(data?.rewardMoney)) || ((viewStatus == 0) && PatrolUtils.isHasRpMoney(
                data?.penaltyMoney
            ))
        ) {
            data?.rpCcUserList?.forEach {
                result.add(it.id)
            }
        }
        return result
    }

    /**
     * The scan does not stop at the first hit, so with duplicate userIds the last match wins; no
     * match, a null list or a null showName gives "".
     */
    fun getUserName(userId: String?, userPojoList: ArrayList<UserPojo>?): String {
        var rr = ""
        userPojoList?.forEach { pojo ->
            if (pojo.userId == userId) {
                rr = pojo.showName ?: ""
            }
        }
        return rr
    }

    fun getReformStr(context: Context?, reformInfo: Reform?, viewShopStatus: Int, isRequiredLiveRect: Int): String? {
        // Mutates the caller's Reform before serializing. When liveReform is false the content and
        // attachments go; when it is true or null the assignee lists go.
        if (reformInfo?.liveReform == false) {
            reformInfo.content = null
            reformInfo.attachList = null
        } else {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }
        // The assignee lists survive only when liveReform is false, needReform is true and the
        // rectifier config is on; any other combination clears them here or on the next check.
        if (reformInfo?.needReform != true) {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }
        if (CompanyConfigUtils.getConfigureRectifier(context).not()) {
            reformInfo?.userIdList = null
            reformInfo?.userPojoList = null
        }
        // Gson skips null fields by default, so the fields cleared above are left out of the JSON,
        // and a null reformInfo serializes to "null".
        val isReform = Gson().toJson(reformInfo)
        //审核通过和未过关状态下不需要传整改信息
        return if (viewShopStatus == 0 && (isRequiredLiveRect != 0 || CompanyConfigUtils.getCruiseNotRectified(context) || CompanyConfigUtils.getConfigureRectifier(
                context
            ))
        ) {
            // Example: viewShopStatus 0 with isRequiredLiveRect 1 returns the JSON even when both
            // company configs are off; any viewShopStatus other than 0 returns null.
            isReform
        } else null
    }

    /**
     * "CONTACT_SINGLE" takes only the first contact; any other selectType takes all of them in
     * list order. The lists on reformInfo are replaced, not merged, and null ids are dropped from
     * userIdList.
     */
    fun getReformStrWithContacts(
        selectType: String, reformInfo: Reform?, operateList: MutableList<User>?
    ): String {
        val userIdList = mutableListOf<String?>()
        val userPojoList = mutableListOf<UserPojo>()
        if (selectType == "CONTACT_SINGLE") {
            operateList?.get(0)?.let {
                userIdList.add(it.id?.toString())
                userPojoList.add(
                    UserPojo(
                        it.id.toString(), it.showName
                    )
                )
            }
        } else {
            operateList?.forEach {
                userIdList.add(it.id?.toString())
                userPojoList.add(
                    UserPojo(
                        it.id.toString(), it.showName
                    )
                )
            }
        }
        reformInfo?.userIdList = ArrayList(userIdList.filterNotNull())
        reformInfo?.userPojoList = ArrayList(userPojoList)
        return Gson().toJson(reformInfo)
    }

    //执行发布奖惩的任务
    fun jumpToCreateReward(context: Context?, shopId: Int?, shopName: String?, templateId: String?) {
        // Each key is put only when its argument is non-null, so the reward activity sees a
        // missing key rather than a null value.
        val bundle = Bundle()
        shopId?.let { bundle.putInt("key_shop_id", it) }
        shopName?.let { bundle.putString("key_shop_name", it) }
        templateId?.let { bundle.putString("key_template_id", it) }
        readGo(context, CreateRewardPunishmentActivity::class.java, bundle)
    }

    /**
     * A null context makes this a no-op. Starting an activity from a non-Activity context, such as
     * the application context, requires FLAG_ACTIVITY_NEW_TASK, which is why that flag is added
     * only in that case.
     */
    fun readGo(context: Context?, clazz: Class<*>, bundle: Bundle?) {
        if (context == null) return
        val intent = Intent(context, clazz)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Writes through the application context so a short-lived Activity is not held. It stores top
     * 240F, left false and an empty CRUISE_UNDERWAY string.
     */
    fun clearDragCruise(context: Context) {
        val cont = context.applicationContext
        EasyDataStore.putData(cont, "DRAG_CRUISE_TOP", 240F)
        EasyDataStore.putData(cont, "DRAG_CRUISE_LEFT", false)
        EasyDataStore.putData(cont, "CRUISE_UNDERWAY", "")
    }

    // Flutter Fragment 与容器视图的弱引用
    private var flutterFragmentRef: WeakReference<FlutterBoostFragment>? = null
    /**
     * Both references are weak so this long-lived object does not keep a fragment, view or their
     * Activity alive. openAiThumbPage sets both, it and hideFlutterPage read the fragment one
     * back, and clearReferences resets both.
     */
    private var flutterViewRef: WeakReference<View>? = null
    
    /**
     * Returns the fragment the caller should keep for the next call. A stored fragment is reused
     * only when it is still added to the same FragmentManager. The result may be null when the
     * engine is not ready and nothing can be reused; a fragment created by the retry reaches
     * callers only through flutterFragmentRef on a later call.
     */
    fun openAiThumbPage(
        taskId: String,
        mHandler: Handler?,
        flutterCacheView: View?,
        flutterBoostFragment: FlutterBoostFragment?,
        parentFragmentManager: FragmentManager,
        isCollapsed: Boolean
    ): FlutterBoostFragment? {
        KLog.i(TAG, "========== openAiThumbPage 开始 ==========")
        KLog.i(TAG, "taskId: $taskId")
        KLog.i(TAG, "flutterBoostFragment: $flutterBoostFragment")
        KLog.i(TAG, "flutterBoostFragment?.isAdded: ${flutterBoostFragment?.isAdded}")
        KLog.i(TAG, "flutterCacheView: $flutterCacheView")
        
        // A fragment created by an earlier delayed retry is reused when the caller has none.
        val flutterBoostFragment = flutterBoostFragment ?: flutterFragmentRef?.get()
            ?.takeIf { it.isAdded && it.parentFragmentManager === parentFragmentManager }
        // Set to null when re-adding fails, so the creation branch below builds a fresh fragment
        // instead of returning the broken one.
        var fragmentToReturn = flutterBoostFragment
        try {
            KLog.i(TAG, "flutterBoostFragment is $flutterBoostFragment")

            // 先保存引用
            flutterViewRef = flutterCacheView?.let { WeakReference(it) }
            // Overwritten on every call, becoming null when no fragment was resolved, until a new
            // fragment replaces it below.
            flutterFragmentRef = flutterBoostFragment?.let { WeakReference(it) }

            // 使用统一的方法更新容器高度
            updateFlutterContainerHeight(flutterCacheView, isCollapsed)

            // 如果 Fragment 已存在且已添加，直接显示
            if (flutterBoostFragment != null && flutterBoostFragment.isAdded) {
                // Already attached: only the container is shown and onResume is called directly.
                // This pairs with the direct onPause in hideFlutterPage, which leaves the fragment
                // added so it can be reused here.
                KLog.i(TAG, "Flutter Fragment 已存在，直接显示")
                flutterCacheView?.visibility = View.VISIBLE
                flutterCacheView?.invalidate()
                // 通知 Flutter 页面恢复可见性
                flutterBoostFragment.onResume()
                return flutterBoostFragment
            }

            // Fragment 存在但未 add 到 FragmentManager
            if (flutterBoostFragment != null && !flutterBoostFragment.isAdded) {
                KLog.i(TAG, "Flutter Fragment 存在但未添加，重新添加到容器")
                // commitAllowingStateLoss does not throw if the host has already saved its state,
                // unlike commit.
                try {
                    // 重新添加到 FragmentManager
                    parentFragmentManager.beginTransaction()
                        .add(R.id.flutter_container, flutterBoostFragment)
                        .commitAllowingStateLoss()

                    // 显示容器
                    flutterCacheView?.visibility = View.VISIBLE
                    flutterCacheView?.invalidate()
                    return flutterBoostFragment
                } catch (e: Exception) {
                    KLog.e(TAG, "重新添加 Fragment 失败: ${e.message}")
                    // 如果添加失败，移除旧的 Fragment，重新创建
                    try {
                        parentFragmentManager.beginTransaction().remove(flutterBoostFragment)
                            .commitAllowingStateLoss()
                    } catch (ex: Exception) {
                        KLog.e(TAG, "移除失败的 Fragment 出错: ${ex.message}")
                    }
                    // Falls through to the engine check and creation branch below.
                    fragmentToReturn = null
                }
            }

            // 检查 Flutter 引擎是否就绪
            val engine = FlutterBoost.instance().engine
            // The fragment builder below runs on FlutterBoost's cached engine, so nothing is
            // created until that engine and its Dart executor exist.
            if (engine == null || engine.dartExecutor == null) {
                KLog.w(TAG, "Flutter engine not ready, waiting...")
                // 保存弱引用，避免内存泄漏
                val handlerRef = mHandler?.let { WeakReference(it) }
                // If the handler or FragmentManager has been collected by the time the callback
                // runs, the retry is dropped. A collected view or fragment simply becomes null in
                // the recursive call. Without mHandler no retry is scheduled at all.
                val viewRef = flutterCacheView?.let { WeakReference(it) }
                val fragmentRef = fragmentToReturn?.let { WeakReference(it) }
                val fmRef = WeakReference(parentFragmentManager)
                
                // Each retry that still finds the engine missing schedules another 200 ms wait,
                // with no limit on the count while the handler and FragmentManager live.
                mHandler?.postDelayed({
                    val handler = handlerRef?.get()
                    val view = viewRef?.get()
                    val fragment = fragmentRef?.get()
                    val fm = fmRef.get()
                    
                    if (handler != null && fm != null) {
                        fragmentToReturn = openAiThumbPage(
                            taskId,
                            handler,
                            view,
                            fragment,
                            fm,
                            isCollapsed
                        )
                    } else {
                        KLog.w(TAG, "References cleared, abort retry")
                    }
                }, 200)
                // Assigning fragmentToReturn inside the callback later does not change the value
                // already returned here.
                return fragmentToReturn
            }

            // 没有可用的 Fragment 时创建新的
            if (fragmentToReturn == null) {
                // Handed to the Flutter route as URL parameters: fixed starting values
                // remainingCount 0 and isAnalyzing true, plus the current collapse state and the
                // task id.
                val fragmentParams: MutableMap<String, Any> = HashMap()
                fragmentParams["remainingCount"] = 0
                fragmentParams["isAnalyzing"] = true
                fragmentParams["isCollapsed"] = isCollapsed // 告诉 Flutter 当前状态
                fragmentParams["taskId"] = taskId
                
                // Opens the /ai_thumb_page route with a transparent background, rendered into a
                // texture.
                val builder = FlutterBoostFragment.CachedEngineFragmentBuilder()
                    .transparencyMode(TransparencyMode.transparent)
                    .url("/ai_thumb_page")
                    .renderMode(RenderMode.texture)
                
                if (fragmentParams.isNotEmpty()) {
                    builder.urlParams(fragmentParams)
                }

                val newFragment = builder.build<FlutterBoostFragment>()
                fragmentToReturn = newFragment
                // Stored so later calls without a fragment, and hideFlutterPage, can find it.
                flutterFragmentRef = WeakReference(newFragment)
                
                // 设置Fragment透明背景
                newFragment.view?.setBackgroundColor(Color.TRANSPARENT)
                
                // The transaction runs asynchronously, so the fragment's view is created only
                // later.
                parentFragmentManager.beginTransaction().add(R.id.flutter_container, newFragment)
                    .commitAllowingStateLoss()
            }

            // 使用弱引用避免内存泄漏
            val fragmentRefForPost = fragmentToReturn?.let { WeakReference(it) }

            // 延迟再次设置透明背景
            mHandler?.postDelayed({
                // By 100 ms the transaction has had time to run and create the view; if the
                // fragment was collected or still has no view, nothing happens.
                fragmentRefForPost?.get()?.view?.let { view ->
                    view.setBackgroundColor(Color.TRANSPARENT)
                    // Setting the color and then clearing the drawable removes any background, not
                    // just its color.
                    view.background = null
                }
            }, 100)

            // 显示容器
            flutterCacheView?.visibility = View.VISIBLE
            flutterCacheView?.invalidate()
            KLog.i(TAG, "Successfully opened AI thumb page with Fragment")
            return fragmentToReturn

        } catch (e: Exception) {
            // Any failure is logged and returns what was resolved so far: the reused fragment, a
            // newly built one, or null.
            KLog.e(TAG, "Error opening AI thumb page: ${e.message}", e)
            return fragmentToReturn
        }
    }

    /**
     * Hides without removing the fragment, so openAiThumbPage can later show it again through the
     * already-added path. The container is hidden only while attached to a window. onPause is
     * called only on a fragment that is added and not detached or being removed. Exceptions are
     * logged, never thrown.
     */
    fun hideFlutterPage(flutterCacheView: View?, flutterBoostFragment: FlutterBoostFragment?) {
        try {
            // 隐藏容器
            if (flutterCacheView != null && flutterCacheView.isAttachedToWindow) {
                flutterCacheView.visibility = View.GONE
            }
            val flutterBoostFragment = flutterBoostFragment ?: flutterFragmentRef?.get()
            if (flutterBoostFragment != null) {
                // 只有当 Fragment 已添加且未分离、未移除时才暂停
                if (flutterBoostFragment.isAdded && !flutterBoostFragment.isDetached && !flutterBoostFragment.isRemoving) {
                    flutterBoostFragment.onPause()
                }
            }
        } catch (e: Exception) {
            KLog.e(TAG, "Error hiding Flutter page: ${e.message}", e)
        }
    }

    /**
     * Adds the rule position and check state to the caller's bundle, then the same keys
     * setPhotoAction writes.
     */
    fun onDescPointAction(
        taskId: String?, configSnap: String?, bundle: Bundle, data: ElemeGroupedItem?, rulePosition: Int, isChecked: Boolean
    ) {
        bundle.putInt("rulePosition", rulePosition)
        bundle.putBoolean("ruleCheck", isChecked)
        setPhotoAction(taskId, configSnap, bundle, data)
    }
    
    /**
     * Writes into the caller's bundle. isAI is true only when isRelateAi equals 1; a null data or
     * info gives null values, false for isAI and false for allowModifyProblemEndTime.
     */
    fun setPhotoAction(taskId: String?, configSnap: String?, bundle: Bundle, data: ElemeGroupedItem?) {
        bundle.putString("taskId", taskId)
        bundle.putBoolean("isAI", data?.info?.isRelateAi == 1)
        bundle.putSerializable("reform_info", data?.info?.reformInfo)
        bundle.putSerializable("reform_info_default", data?.info?.defaultReformInfo)
        bundle.putString("extra_prompt_tips", data?.info?.promptText)
        bundle.putString("extra_configSnap", configSnap)
        bundle.putSerializable("describeConfig", data?.info?.describeConfig)
        bundle.putBoolean("allowModifyProblemEndTime", data?.info?.allowModifyProblemEndTime ?: false)
    }
    
    /**
     * 统一更新 Flutter 容器高度
     * @param flutterCacheView Flutter 容器视图
     * @param isCollapsed 是否收缩到最小
     * @param heightInDp 收缩时的高度（dp）
     */
    fun updateFlutterContainerHeight(
        flutterCacheView: View?, isCollapsed: Boolean, heightInDp: Float? = null,
    ) {
        KLog.i(
            TAG,
            "updateFlutterContainerHeight ~isCollapsed :$isCollapsed ,heightInDp:$heightInDp,flutterCacheView:$flutterCacheView"
        )
        // Read before the null check so a null view just yields a null context. The guards run in
        // order: null view, detached view, null context, finishing or destroyed Activity; each
        // returns with nothing changed.
        val context = flutterCacheView?.context
        try {
            // 检查视图是否仍然可用
            if (flutterCacheView == null) {
                KLog.w(TAG, "flutterCacheView is null, skip update")
                return
            }

            if (!flutterCacheView.isAttachedToWindow) {
                KLog.w(TAG, "View is not attached to window, skip update")
                return
            }

            if (context == null) {
                KLog.w(TAG, "View context is null, skip update")
                return
            }

            // 检查Activity是否还存在
            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                KLog.w(TAG, "Activity is finishing or destroyed, skip update")
                return
            }

            // Only when a FlutterView is found is its engine attachment checked. A false value
            // stops the update, while a missing field or any reflection error is only logged and
            // the update goes on.
            val flutterView = findFlutterView(flutterCacheView)
            var shouldRevealAfterUpdate = false

            if (flutterView != null) {
                // 使用反射检查attachment状态
                try {
                    // getDeclaredField looks only at the view's own class, not its superclasses,
                    // so a field declared in a parent class counts as missing.
                    val attachedField =
                        flutterView.javaClass.getDeclaredField("isAttachedToFlutterEngine")
                    attachedField.isAccessible = true
                    val isAttached = attachedField.getBoolean(flutterView)
                    if (!isAttached) {
                        KLog.w(TAG, "FlutterView is not attached to FlutterEngine, skip update")
                        return
                    }
                } catch (e: Exception) {
                    // 反射失败时只记录日志
                    KLog.d(TAG, "Cannot check FlutterView attachment status: ${e.message}")
                }
            }

            val layoutParams = flutterCacheView.layoutParams
            if (layoutParams == null) {
                KLog.w(TAG, "LayoutParams is null, skip update")
                return
            }

            // 计算目标高度
            val targetHeight = when {
                // Collapsed uses heightInDp or 68 dp, converted by UIUtils.dip2px; expanded uses
                // MATCH_PARENT, which is -1.
                isCollapsed -> UIUtils.dip2px(
                    context, heightInDp ?: 68f
                )

                else -> ViewGroup.LayoutParams.MATCH_PARENT // 全屏
            }

            // True only when the container is visible and its height really changes, e.g. a
            // visible full-screen container collapsing to 68 dp. A hidden container, or one
            // already at the target height, gets alpha 1 at once. Cancelling the running animation
            // keeps it from changing alpha back.
            shouldRevealAfterUpdate = flutterCacheView.visibility == View.VISIBLE
                    && layoutParams.height != targetHeight
            if (shouldRevealAfterUpdate) {
                // Keep the current frame hidden while native + Flutter viewport converge.
                flutterCacheView.animate().cancel()
                flutterCacheView.alpha = 0f
            }

            when {
                isCollapsed -> {
                    // 收缩时使用指定高度，默认 68dp
                    val collapsedHeight = heightInDp ?: 68f
                    val heightInPx = targetHeight
                    layoutParams.height = heightInPx

                    // In a RelativeLayout, having both ALIGN_PARENT_TOP and ALIGN_PARENT_BOTTOM
                    // stretches the view between them and overrides the height, so the opposite
                    // rule is removed each time. Other LayoutParams types only get the new height.
                    if (layoutParams is RelativeLayout.LayoutParams) {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }
                    KLog.i(TAG, "Flutter 容器收缩到 ${collapsedHeight}dp (${heightInPx}px)")
                }

                else -> {
                    // 展开到全屏
                    layoutParams.height = targetHeight

                    if (layoutParams is RelativeLayout.LayoutParams) {
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }
                    KLog.i(TAG, "Flutter 容器展开到完全全屏")
                }
            }

            // 应用布局参数
            flutterCacheView.layoutParams = layoutParams
            flutterCacheView.requestLayout()

            // Alpha goes back to 1 only after the delayed reveal, giving the native layout and the
            // Flutter viewport time to match.
            if (shouldRevealAfterUpdate) {
                revealAfterFlutterViewportUpdate(flutterCacheView)
            } else {
                flutterCacheView.alpha = 1f
            }

        } catch (e: Exception) {
            KLog.e(TAG, "更新 Flutter 容器高度失败: ${e.message}", e)
        }
    }

    /**
     * Posted on the container's own queue, so it runs on the UI thread 80 ms later and sets alpha
     * 1 regardless of what happened in between.
     */
    private fun revealAfterFlutterViewportUpdate(container: View) {
        container.postDelayed({
            container.alpha = 1f
            container.invalidate()
        }, FLUTTER_RESIZE_REVEAL_DELAY_MS)
    }

    private const val FLUTTER_RESIZE_REVEAL_DELAY_MS = 80L

    /**
     * Depth-first, parent before children; the first match wins. The match is on the simple class
     * name, so any class named FlutterView matches, while a subclass with another name does not.
     */
    private fun findFlutterView(view: View): View? {
        if (view.javaClass.simpleName == "FlutterView") {
            return view
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                val result = findFlutterView(child)
                if (result != null) {
                    return result
                }
            }
        }

        return null
    }
    
    /**
     * Only the stored weak references are dropped; no fragment is removed or paused. Afterwards
     * openAiThumbPage and hideFlutterPage see only the fragment passed to them.
     */
    fun clearReferences() {
        flutterFragmentRef?.clear()
        flutterFragmentRef = null

        flutterViewRef?.clear()
        flutterViewRef = null

        KLog.i(TAG, "References cleared")
    }
}

/*
 * Provides helpers for the cruise shop screen: position lookups over grouped check-item lists,
 * builders for repository save parameters, and Intent and Bundle assembly for the template,
 * commit, problem-create, template-library and sign screens. It also wraps toast, EventBus and log
 * calls. DataAccessHelper decides which list a position indexes into, and SaveOperationHelper
 * reads item data through it. Positions handed to either helper must therefore come from the list
 * currently on screen. NavigationHelper.updateShopId writes into the CruiseTaskState it was given,
 * so every helper built from that same instance sees the new shop id.
 */
package com.teldatro.lib_patrol_shop.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.activity.CruiseCommitActivity
import com.teldatro.lib_patrol_shop.activity.CruiseCommitNewActivity
import com.teldatro.lib_patrol_shop.activity.CruiseSelectTemplateActivity
import com.teldatro.lib_patrol_shop.activity.CruiseShopSubscribeChangeActivity
import com.teldatro.lib_patrol_shop.event.CruiseBackBean
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.TemplateChangeEvent
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.COMMIT_TASK
import com.teldatro.lib_patrol_shop.model.CruisePlanInfo
import com.teldatro.lib_patrol_shop.model.CruiseTaskState
import com.teldatro.lib_patrol_shop.model.CruiseUIConfig
import com.teldatro.lib_patrol_shop.repository.CruiseShopRepository
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.result.obj.RulesObj
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import com.lorletia.business.data.modle.ExitEvent
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

/**
 * CruiseShopFragment 辅助工具类
 */
object CruiseShopFragmentHelper {
    /**
     * Tag for the log lines of these helpers, including nested ones such as SaveOperationHelper
     * and Logger.logOpenTempThumb.
     */
    private const val TAG = "CruiseShopFragmentHelper"

    /**
     * 根据 id 获取 parentList 中的真实 position
     * @param id 要查找的 entity id
     * @param parentList 父列表
     * @return 找到的 position，未找到返回 -1
     */
    fun getParentRealPosition(id: String?, parentList: List<SubscribeEntity>?): Int {
        // Stays -1 when the list is null or empty, or when no entry has this id. A null id matches
        // entries whose id is also null.
        var position = -1
        // The loop does not stop at the first hit, so with duplicate ids the last match wins. For
        // example, ids [a, b, a] searched for a give 2.
        parentList?.forEachIndexed { index, subscribeEntity ->
            if (subscribeEntity.id == id) {
                position = index
            }
        }
        return position
    }

    /**
     * 获取 item 的位置坐标
     * @param pos item 位置（未使用）
     * @param viewHolder item 的 ViewHolder
     * @return IntArray of [x, y] 坐标，如果 viewHolder 为 null 则返回 [0, 0]
     */
    fun getItemLocation(
        pos: Int,
        viewHolder: RecyclerView.ViewHolder?
    ): IntArray {
        // A new two-element array that receives [x, y].
        val location = IntArray(2)
        // Without a holder the caller gets [0, 0], which cannot be told apart from an item at the
        // window's top-left corner.
        if (viewHolder == null) {
            location[0] = 0
            location[1] = 0
            return location
        } else {
            val view: View = (viewHolder.itemView) as View
            // Coordinates are relative to the window that contains the view, not to the
            // RecyclerView.
            view.getLocationInWindow(location)
            KLog.i(
                TAG, "getFirstItemLocation# locatio:" + location[0] + "," + location[1] +
                        " , width:" + view.width + " , height:" + view.height + " ~"
            )
        }
        return location
    }

    /**
     * 跳转到订阅模板页面
     * @param context Activity 上下文
     * @param _isErrorSwitch 是否启用错误转换
     * @param uiState UI 配置
     * @param cruiseTaskState 巡店任务状态
     * @param shopListObj 店铺列表对象
     * @param planInfo 计划信息
     * @param parentList 父列表
     * @param fromPageTag 来自页面标签
     */
    @Suppress("LongParameterList")
    fun toSubscribeTemplate(
        context: FragmentActivity,
        _isErrorSwitch: Boolean = false,
        uiState: CruiseUIConfig,
        cruiseTaskState: CruiseTaskState,
        shopListObj: ShopListObj?,
        planInfo: CruisePlanInfo,
        parentList: List<SubscribeEntity>? = ArrayList(),
        fromPageTag: String = TAG
   ) {
        // This log runs before the assignment below, so it shows the previous isErrorSwitch value
        // rather than the parameter.
        KLog.i(
            TAG, "toSubscribeTemplate(isErrorSwitch:${uiState.isErrorSwitch})" +
                    "~planInfo.planDetailId：${planInfo}.planDetailId, fromPageTag:$fromPageTag"
        )
        // Must be set before the Bundle is filled and the destination is chosen, because both read
        // uiState.isErrorSwitch. It also persists in the caller's config object.
        uiState.isErrorSwitch = _isErrorSwitch

        val bundle = Bundle()
        // These string keys are what the receiving screens look up. A Bundle returns a default
        // value for a missing key, so a renamed key fails without an error.
        bundle.putInt("type", cruiseTaskState.isTemplate)
        bundle.putString("id", cruiseTaskState.templateId)
        bundle.putInt("datatype", cruiseTaskState.checkType)
        // Precondition: the runtime list must implement Serializable, or this cast throws
        // ClassCastException. The ArrayList default does; null is stored as null.
        bundle.putSerializable("list", parentList as Serializable?)
        bundle.putString("extra_shop_id", cruiseTaskState.shopId)
        bundle.putSerializable("shop_list", shopListObj as Serializable?)
        // True only for a positive plan detail id, so 0 and -1 both give false.
        bundle.putBoolean("boolean", planInfo.planDetailId > 0)
        bundle.putBoolean("boolean_second", uiState.isErrorSwitch)
        bundle.putString("intent.from.page", fromPageTag)
        bundle.putString("picture", cruiseTaskState.signinPics)
        // Either the company template privilege or error-switch mode opens the template selection
        // screen with a result expected. Otherwise the subscribe-change screen opens with no
        // result.
        if (CompanyConfigUtils.isTemplatePrivilege(context) || uiState.isErrorSwitch) {
            KLog.i(TAG, "readyGoForResult(CruiseSelectTemplateActivity)~uiConfig.isErrorSwitch:" +
                    "${uiState.isErrorSwitch}")
            // The result comes back to this activity under request code 4106.
            IntentUtils.readyGoForResult(
                context,
                CruiseSelectTemplateActivity::class.java,
                bundle,
                4106
            )
        } else {
            IntentUtils.readyGo(context, CruiseShopSubscribeChangeActivity::class.java, bundle)
        }
    }

    /**
     * 跳转到提交巡店页面
     */
    @Suppress("LongParameterList")
    fun goToCruiseCommitActivity(
        context: FragmentActivity,
        isCoordinate: Boolean? = false,
        cruiseTaskState: CruiseTaskState,
        shopListObj: ShopListObj?,
        planInfo: CruisePlanInfo,
        pageTime: Long?,
        cruiseShopObj: CruiseShopObj?,
        mCruiseViewModel: CruiseShopViewModel
    ) {
        // The extra keys come from CruiseCommitActivity constants, but the screen launched is
        // CruiseCommitNewActivity.
        val intent = Intent(context, CruiseCommitNewActivity::class.java)
        intent.putExtra(CruiseCommitActivity.EXTRA_TASK_ID, cruiseTaskState.taskId)
        intent.putExtra(CruiseCommitActivity.EXTRA_SHOP_ID, cruiseTaskState.shopId)
        intent.putExtra(CruiseCommitActivity.EXTRA_IS_COORDINATE, isCoordinate)
        intent.putExtra("shop_list", shopListObj as Serializable?)
        intent.putExtra("type", cruiseTaskState.checkType)
        intent.putExtra("LEAVE_TIME", pageTime as Serializable?)
        // Plan ids are attached only when positive, so for a task outside a plan the receiver
        // finds the extra missing rather than set to 0.
        if (planInfo.planDetailId > 0) {
            intent.putExtra("planDetailId", planInfo.planDetailId)
        }
        if (planInfo.planTaskId > 0) {
            intent.putExtra("planTaskId", planInfo.planTaskId)
        }
        intent.putExtra("checktask_id", planInfo.checkTaskId)
        intent.putExtra("template_id", planInfo.inspectionTemplateId)
        intent.putExtra("template_name", cruiseTaskState.templateName)
        intent.putExtra("is_template", cruiseTaskState.isTemplate)
        intent.putExtra("extra_id", cruiseTaskState.signOutNecessary)
        intent.putExtra("extra_summary", cruiseShopObj?.summary)
        intent.putExtra("extra_appendix", cruiseShopObj?.appendixContent)
        // Companies travel as a JSON string and only when the list is non-empty. A null
        // cruiseShopObj also skips this step.
        if (!ListUtils.isEmpty(cruiseShopObj?.companys)) {
            intent.putExtra("extra_companys", GsonUtils.toJson(cruiseShopObj?.companys))
        }
        // The nullable cast turns a missing object into a null extra. A non-null value that is not
        // Serializable throws here.
        intent.putExtra("extra_onsiteUserVo", cruiseShopObj?.onsiteUserVo as Serializable?)
        intent.putExtra("extra_configSnap", cruiseShopObj?.configSnap)
        KLog.i(TAG, "startActivityForResult(intent, depClosure = ${cruiseShopObj?.depClosure})")
        // Added only when present, so the receiver can tell a missing closure from a real value.
        if (cruiseShopObj?.depClosure != null) {
            intent.putExtra("extra_deptClosure", cruiseShopObj?.depClosure)
        }
        // Serializes the view model's current detail list. A null list or value becomes the JSON
        // text null.
        val dataString = Gson().toJson(mCruiseViewModel.detailList?.value)
        // Detail items travel through shared preferences under cruise_detail_items instead of the
        // Intent. They are written before launch so they are stored before the next screen starts.
        SPUtils.getInstance(context).put("cruise_detail_items", dataString)
        // The activity, not a fragment, starts the screen, so the result is delivered to the
        // activity's onActivityResult with COMMIT_TASK.
        context.startActivityForResult(intent, CruiseShopNewFragment.COMMIT_TASK)
        KLog.i(TAG, "startActivityForResult(intent , COMMIT_TASK = ${CruiseShopNewFragment.COMMIT_TASK})")
    }

    /**
     * 数据访问助手类
     * 提供 dataList、filterList 的统一数据访问方法
     */
    class DataAccessHelper(
        private val dataList: List<ElemeGroupedItem>?,
        var filterList: List<ElemeGroupedItem>? = null
    ) {

        private fun getCurrentList(): List<ElemeGroupedItem>? {
            // A non-empty filter list means search results are showing, so positions index into
            // it. A null or empty filter falls back to dataList; for example, a search with no
            // hits reads from the full list.
            return if (filterList.isNullOrEmpty()) dataList else filterList
        }

        // 清空过滤列表
        fun clearFilterList() {
            // Afterwards, every position lookup goes back to dataList.
            filterList = null
        }

        // 是否处于搜索模式
        fun isSearchMode(): Boolean = !filterList.isNullOrEmpty()

        fun getDetailData(position: Int): CruiseShopDBviewListObj? {
            // An out-of-range position, a null list or an item without info all yield null instead
            // of throwing.
            return getCurrentList()?.getOrNull(position)?.info
        }

        fun getPictureListCopy(position: Int): MutableList<CruiseShopParentListPic>? {
            // Null means there is no item at that position. An item with no pictures gives an
            // empty list instead.
            val detailData = getDetailData(position) ?: return null
            // A new list, so callers can add or remove entries without touching the item's
            // pictureList. The picture objects themselves are shared, not copied.
            val picList = mutableListOf<CruiseShopParentListPic>()
            detailData.pictureList?.let { picList.addAll(it) }
            return picList
        }

        fun getViewShopId(position: Int): String? {
            return getDetailData(position)?.viewShopId
        }

        fun getVersion(position: Int): Int? {
            return getDetailData(position)?.version
        }

        fun getStatus(position: Int): Int {
            // Falls back to 2 when there is no item or no status. 2 is the same status that
            // createSaveParamsCleanData uses for a cleared item.
            return getDetailData(position)?.viewShopStatus ?: 2
        }
    }

    /**
     * 数据保存操作助手类
     * 构建保存操作相关的 Repository 参数
     */
    class SaveOperationHelper(
        private val cruiseTaskState: CruiseTaskState,
        private val dataAccessHelper: DataAccessHelper
    ) {

        /**
         * 保存检查项和规则
         */
        fun saveCheckItemWithRules(
            position: Int,
            taskId: String,
            data: CruiseShopDBviewListObj?,
            destStatus: Int,
            changeList: List<CruiseRulesBo>?,
            saveLiveCheckPointsFlag: Int = 0
        ): CruiseShopRepository.SaveCheckItemWithRulesParams {
            // Logs, for example, saveCheckItemWithRules(position=3).
            Logger.logMethodEntry(TAG, "saveCheckItemWithRules", "position" to position)
            // Reads the passed data rather than going through dataAccessHelper, so the caller
            // chooses the item. A null data still builds params with null fields. When checkType
            // is 2 the inspector remark is sent as the description; otherwise the item's
            // description is sent. The arguments are positional, so their order must match the
            // constructor. The fourteenth argument is null here, where createSaveParamsCleanData
            // passes scoreOptions.
            return CruiseShopRepository.SaveCheckItemWithRulesParams(
                position,
                taskId,
                data?.viewShopId,
                destStatus,
                saveLiveCheckPointsFlag,
                data?.rulesBoList,
                changeList,
                if (cruiseTaskState.checkType == 2) data?.inspectorRemark else data?.description,
                cruiseTaskState.checkType == 2,
                data?.pictureList,
                data?.version,
                data?.defaultReformInfo,
                data?.isRequiredLiveRect ?: 0,
                null,
                CruiseSimpleUtils.getCcIds(destStatus, data)
            )
        }

        /**
         * 清除检查项（删除确认后）：检查项回到未检查（2），每条细则也回到 2，描述清空，与旧巡店页删除相同
         */
        fun createSaveParamsCleanData(position: Int): CruiseShopRepository.SaveCheckItemWithRulesParams {
            // The item comes from DataAccessHelper, so in search mode the position refers to the
            // filtered list.
            val data = dataAccessHelper.getDetailData(position)
            // Each rule is reset to status 2 with only ruleId copied; its other fields keep
            // CruiseRulesBo defaults. Null rules give a null change list.
            val cleanList = data?.rulesBoList?.map { CruiseRulesBo().apply { ruleId = it.ruleId; status = 2 } }
            // Item status 2, flag 1 and an empty description clear the item. The original
            // rulesBoList is still sent next to the reset list.
            return CruiseShopRepository.SaveCheckItemWithRulesParams(
                position, cruiseTaskState.taskId, data?.viewShopId, 2, 1, data?.rulesBoList, cleanList, "",
                cruiseTaskState.checkType == 2, data?.pictureList, data?.version, data?.defaultReformInfo,
                data?.isRequiredLiveRect ?: 0, data?.scoreOptions
            )
        }

        /**
         * 创建 SaveCheckItemParams
         */
        fun createSaveCheckItemParams(
            position: Int,
            destStatus: Int,
            scoreOption: ScoreOptions?
        ): CruiseShopRepository.SaveCheckItemParams {
            val itemData = dataAccessHelper.getDetailData(position)
            // Uses flag -1 and reformInfo, whereas the rules-based save uses defaultReformInfo.
            // The score fields are null when no option is given.
            return CruiseShopRepository.SaveCheckItemParams(
                position = position,
                taskId = cruiseTaskState.taskId,
                evaluationId = itemData?.viewShopId,
                rulesList = itemData?.rulesBoList,
                status = destStatus,
                saveLiveCheckPointsFlag = -1,
                optionScore = scoreOption?.score,
                optionId = scoreOption?.id,
                description = if (cruiseTaskState.checkType == 2) itemData?.inspectorRemark else itemData?.description,
                isFromIntrospection = cruiseTaskState.checkType == 2,
                version = itemData?.version,
                reform = itemData?.reformInfo,
                isRequiredLiveRect = itemData?.isRequiredLiveRect ?: 0
            )
        }

        /**
         * 创建 SaveCheckItemPicsParams
         */
        @Suppress("LongParameterList")
        fun createSaveCheckItemPicsParams(
            position: Int,
            picList: List<CruiseShopParentListPic>?,
            destStatus: Int? = null,
            rpCcUserIds: List<Int>? = null
        ): CruiseShopRepository.SaveCheckItemPicsParams {
            // Status takes the given value, else the stored item status, else 2. For example, a
            // null destStatus on an item with status 1 sends 1. A null rpCcUserIds becomes an
            // empty list, so that field is never null.
            return CruiseShopRepository.SaveCheckItemPicsParams(
                position = position,
                taskId = cruiseTaskState.taskId,
                detailId = dataAccessHelper.getViewShopId(position),
                status = destStatus ?: dataAccessHelper.getStatus(position),//暂存状态没带弄成默认2
                version = dataAccessHelper.getVersion(position),
                list = picList,
                rpCcUserIds = rpCcUserIds ?: ArrayList()
            )
        }
    }

    /**
     * 错误处理辅助类
     * 封装 API 调用错误处理逻辑
     */
    object ErrorHandler {

        /**
         * 处理 API 错误
         */
        fun handleApiError(context: Context, resultCode: String?, errorMessage: String?) {
            KLog.i(TAG, "API Error - code:$resultCode, message:$errorMessage")
            // A null message falls back to the generic failure text. An empty string is shown as
            // it is.
            val message = errorMessage ?: context.getString(R.string.operate_fail)
            ToastUtil.showToast(context, message)
        }

        /**
         * 处理权限错误
         */
        fun handlePermissionError(context: Context) {
            // Shows a fixed resource string and logs nothing.
            ToastUtil.showToast(context, R.string.no_permission_r_w)
        }

        /**
         * 处理操作失败
         */
        fun handleOperationFail(context: Context, customMessage: String? = null) {
            val message = customMessage ?: context.getString(R.string.operate_fail)
            ToastUtil.showToast(context, message)
        }

        /**
         * 记录失败日志
         */
        fun handleFailure(tag: String, errorCode: Int, msg: String?) {
            // Only writes a log line; nothing is shown to the user.
            KLog.i(tag, "Failure - code:$errorCode, message:$msg")
        }
    }

    /**
     * 事件发送辅助类
     * 封装 EventBus 事件发送
     */
    object EventDispatcher {

        /**
         * 发送返回事件
         */
        fun postBackEvent() {
            KLog.i(TAG, "postBackEvent()~")
            // Each call posts a new CruiseBackBean to the default bus.
            EventBus.getDefault().post(CruiseBackBean())
        }

        /**
         * 发送退出错误事件
         */
        fun postExitErrorEvent(tag: String?) {
            val bdMsg = BDMessage()
            // Uses the application context, so this works when no activity is at hand.
            bdMsg.description = AppDataAttach.getApplicationContext().getString(R.string.tls_expire)
            val exitEvent = ExitEvent(bdMsg)
            // For example, tag CruiseShop gives CruiseShop,refreshToken, and a null tag gives
            // null,refreshToken.
            exitEvent.errorFrom = "$tag,refreshToken"
            EventBus.getDefault().post(exitEvent)
        }

        /**
         * 发送模板变更事件
         */
        fun postTemplateChange(templateName: String?, templateId: String?) {
            // Both values may be null and are passed through unchanged.
            EventBus.getDefault().post(TemplateChangeEvent(templateName, templateId))
        }
    }

    /**
     * 位置验证辅助类
     * 封装位置相关的参数创建和验证
     */
    class LocationVerificationHelper(
        private val cruiseTaskState: CruiseTaskState
    ) {

        /**
         * 创建位置验证参数
         */
        fun createLocationParams(
            address: String,
            latitude: Double,
            longitude: Double,
            distance: Double
        ): LocationParams {
            // taskId is read from the task state at call time, not taken from a parameter.
            return LocationParams(
                taskId = cruiseTaskState.taskId,
                address = address,
                latitude = latitude,
                longitude = longitude,
                distance = distance
            )
        }

        /**
         * 判断是否需要位置验证
         * @param isFixPosition 是否固定位置检查
         * @param hasLocationPermission 是否有定位权限
         * @param locationEnabled 位置是否启用
         */
        fun shouldVerifyLocation(
            isFixPosition: Boolean,
            hasLocationPermission: Boolean,
            locationEnabled: Boolean
        ): Boolean {
            // A fixed-position check always verifies. Otherwise both permission and enabled
            // location are needed; for example, (false, true, false) gives false.
            return isFixPosition || (hasLocationPermission && locationEnabled)
        }
    }

    /**
     * The value holder returned by createLocationParams. As a data class, it compares by field
     * values.
     */
    data class LocationParams(
        val taskId: String?,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val distance: Double
    )

    /**
     * 日志辅助类
     */
    object Logger {
        fun logMethodEntry(tag: String, methodName: String, vararg params: Pair<String, Any?>) {
            // For example, "position" to 3 and "id" to null give position=3, id=null. With no
            // params the log shows empty parentheses.
            val paramStr = if (params.isEmpty()) "" else params.joinToString(", ") { "${it.first}=${it.second}" }
            KLog.i(tag, "$methodName($paramStr)")
        }

        fun logDataUpdate(tag: String, dataType: String, size: Int?) {
            // A null size is logged as null.
            KLog.i(tag, "update $dataType size:$size")
        }

        fun logSaveOperation(tag: String, operation: String, taskId: String?, detailId: String?) {
            KLog.i(tag, "$operation taskId:$taskId detailId:$detailId")
        }

        /**
         * 记录打开模板表的日志
         */
        fun logOpenTempThumb(position: Int?, cruiseTaskState: CruiseTaskState) {
            // Always logs under this object's TAG; there is no caller tag.
            KLog.i(TAG, "takeTempdb(position: $position ,shopId:${cruiseTaskState.shopId}," +
                    "taskId:${cruiseTaskState.taskId} ,checkType:${cruiseTaskState.checkType})")
        }
    }


    /**
     * 处理导航到不同页面的逻辑
     */
    class NavigationHelper(
        private val taskState: CruiseTaskState,
        private val shopListObj: ShopListObj?
    ) {
        /**
         * 更新当前店铺 ID
         */
        fun updateShopId(shopId: String?) {
            // Writes into the task state this helper holds by reference. Later bundles built here,
            // and any other holder of the same instance, see the new id.
            taskState.shopId = shopId
        }

        /**
         * 创建基础 Bundle
         */
        fun createBaseBundle(): Bundle {
            return Bundle().apply {
                putString("id", taskState.taskId)
                // shop_list is left out when there is no shop list object.
                shopListObj?.let { putSerializable("shop_list", it as Serializable) }
            }
        }

        /**
         * 导航到问题创建页面
         */
        @Suppress("LongParameterList")
        fun navigateToProblemCreate(
            taskId: String?,
            viewShopId: String?,
            viewShopName: String?,
            description: String?,
            rulesBoList: List<CruiseRulesBo>?
        ) {
            val bundle = Bundle().apply {
                putString("id", taskId)
                // Unlike createBaseBundle, this writes the key even when shopListObj is null.
                putSerializable("shop_list", shopListObj as Serializable?)
                // The check item itself is passed as a RulesObj carrying only its id and name.
                val data = RulesObj().apply {
                    id = viewShopId
                    name = viewShopName
                }
                putSerializable("data", data)

                // Rules are sent as a Serializable list of RulesObj, and only when at least one
                // rule exists.
                if (!rulesBoList.isNullOrEmpty()) {
                    val rulesList = rulesBoList.map {
                        RulesObj().apply { id = it.ruleId; name = it.ruleName }
                    }.toMutableList()
                    putSerializable("jsonstr", rulesList as Serializable)
                }
                // The description reaches the problem screen under tab_message; a null value is
                // stored as null.
                putString("tab_message", description)
            }
            // Opened by route path with no result requested.
            OvoRouter.build("/libproblem/ProblemCreateActivity")
                .with(bundle)
                .navigation()
        }

        /**
         * 导航到模板库选择页面
         */
        fun navigateToTempDbChoose(
            taskId: String?,
            maxCount: Int,
            cruiseTaskType: Int? = null
        ) {
            val bundle = createBaseBundle().apply {
                // Overrides the id that createBaseBundle set from taskState.taskId.
                putString("id", taskId)
                val shopId = taskState.shopId
                // A null shop id gives 0, and "12" gives 12. A non-numeric id throws
                // NumberFormatException.
                putInt("extra_id", if (shopId != null) Integer.parseInt(shopId) else 0)
                putInt("list", maxCount)
                putInt("type", taskState.checkType)
                // True exactly when checkType is 2, matching the type value stored just above.
                putBoolean("boolean", taskState.checkType == 2)
                putInt("FROM", 2)
                // Falls back to the default cruise type when none is given.
                putInt("intent.from.type", cruiseTaskType ?: CruiseFromType.CRUISE_TYPE_DEFAULT.type)
            }
            OvoRouter.build("/lib_patrol_shop/CruiseTempdbChooseActivity")
                .with(bundle)
                .navigation()
        }

        /**
         * 导航到模板变更页面
         */
        fun navigateToTemplateChange(
            taskId: String?,
            deptId: String?,
            categoryIds: String?
        ) {
            val bundle = createBaseBundle().apply {
                // Overrides the base id as well, and INTENT_SHOP_ID is written only for a non-null
                // deptId.
                putString("id", taskId)
                deptId?.let {
                    putString("INTENT_SHOP_ID", it)
                }
                putBoolean("boolean", true)
                putBoolean("boolean.template", true)
                categoryIds?.let { putString("template_category_id", it) }
                // Parsed to Int, so a non-numeric template id throws NumberFormatException. A null
                // id leaves the key absent.
                taskState.templateId?.let { putInt("template_id", Integer.parseInt(it)) }
                putString("template_name", taskState.templateName)
                // Null or empty sign-in pictures leave picture absent.
                if (!TextUtils.isEmpty(taskState.signinPics)) {
                    putString("picture", taskState.signinPics)
                }
            }
            OvoRouter.build("/lib_patrol_shop/CruiseShopSignActivity")
                .with(bundle)
                .navigation()
        }
    }
}

/*
 * Abstract base for a secondary linkage adapter config over CruiseShopDBviewListObj items; it only
 * stores state for subclasses to read. The constructor keeps the activity as mContext, along with
 * the shop id, check type and action callback. Setters then record the template flag, model type,
 * search visibility, config snapshot and sharing flags, and startDialog/closeDialog toggle
 * netLock. No call order is enforced, so each value keeps its default until its setter runs.
 */
package com.teldatro.lib_patrol_shop.configs

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.linkage_recyclerview.contract.ILinkageSecondaryAdapterConfig
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.socks.library.KLog

abstract class CruiseRightConfig(activity: FragmentActivity?, shopId: Int, checkType: Int, callback: CruiseDetailAdapter.ICruiseDetailActionCallback?) : ILinkageSecondaryAdapterConfig<CruiseShopDBviewListObj> {


    companion object{
        const val VIEW_TYPE_CHECK_LIST = 16
        const val VIEW_TYPE_CATEGORY = 17
        const val VIEW_TYPE_FOOT = 18
        const val VIEW_TYPE_INTROSPECTION = 19
        const val VIEW_TYPE_CHECK_LIST_ERROR = 32
    }

    private val TAG = "CruiseRightConfig"

    /**
     * Read by isTemplate(). Both setTemplate and setIsTemplate overwrite it; only setIsTemplate
     * also logs the value.
     */
    private var template: Int = 0

    var isFromSuspendLink = false

    protected var configSnap :ConfigSnap?=null

    /**
     * Nullable so that setShareConfigSnap can pass null through. Until it is called, case sharing
     * defaults to off and external sharing to on.
     */
    protected var allowCase: Boolean? = false
    protected var allowExternalSharing: Boolean? = true

    /**
     * True between startDialog and closeDialog. Nothing in this class reads it; it is there for
     * subclasses.
     */
    protected var netLock: Boolean = false

    var isOperate:Boolean = true

    var mContext: Context? = null

    var viewModelType:Int = 11

    var isShowSearch:Boolean = true

    var checkKeyWords:String = ""

    var callback: CruiseDetailAdapter.ICruiseDetailActionCallback?
    var shopId:Int
    var checkType:Int
    init {
        mContext = activity
        this.callback = callback
        this.shopId = shopId
        this.checkType = checkType
    }

    fun isTemplate(): Int {
        return template
    }

    fun setTemplate(isTemplate: Int) {
        this.template = isTemplate
    }


    override fun setModelType(modelType:Int) {
        KLog.e(TAG,"setModelType($modelType) " )
        viewModelType = modelType
    }

    override fun setSearchItemVisible(show: Boolean) {
        this.isShowSearch = show
    }


    fun setIsTemplate(isTemplate: Int) {
        KLog.e(TAG," setIsTemplate($isTemplate) ")
        this.template = isTemplate
    }

    /**
     * Null is accepted and clears the snapshot. The log uses a safe call, so it prints null
     * instead of throwing.
     */
    fun setCruiseConfigSnap(configSnap:ConfigSnap?) {
        KLog.i("CruiseConfigUtils","setCruiseConfigSnap ~mustSelectedDetailedRulesSwitch :" +
                configSnap?.mustSelectedDetailedRulesSwitch.toString())
        this.configSnap =  configSnap
    }

    override fun setContext(context: Context?) {
        this.mContext = context
    }

    fun startDialog() {
        netLock = true
    }

    fun closeDialog() {
        netLock = false
    }

    fun setShareConfigSnap(_allowCase:Boolean?,_allowExternalSharing:Boolean?){
        KLog.i(TAG,"set Share config :_allowCase:$_allowCase , _allowExternalSharing:$_allowExternalSharing ")
        allowCase = _allowCase
        allowExternalSharing =_allowExternalSharing
    }
}

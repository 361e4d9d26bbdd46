/*
 * Lets the user switch summary data items on or off for a module, in a shop group and a user
 * group. On start it requests the current settings, and each returned item becomes a toggle view
 * in its group's layout. Each toggle is wired to a listener that caps how many toggles in that
 * group may be on. When the screen closes, finish copies each toggle's state back into the
 * matching item by id, returns the edited lists to the caller and posts them to the server.
 * Nothing is returned or saved unless the initial load completed.
 */
package com.teldatro.libworkgroup.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.workcircle.WorkCircleApi
import com.teldatro.api.workcircle.WorkCircleParamsSet
import com.teldatro.common.Constants
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.listener.WorkCircleConfigListener
import com.teldatro.libworkgroup.widgets.WorkCircleDataSummarizeConfigView
import com.teldatro.model.handover.HandoverBookSummarizeDataConfigModel
import com.teldatro.model.handover.HandoverBookSummarizeDataConfigSaveModel
import com.teldatro.model.handover.SumDataItemConfig
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ToastUtil
import java.io.Serializable

class WorkCircleDataSummarizeConfigActivity : ToolbarActivity() {

    /**
     * Holds the loaded shop items; finish writes the toggle states into these same objects before
     * they are returned and saved.
     */
    private var shopConfigList: List<SumDataItemConfig> = ArrayList()
    private var userConfigList: List<SumDataItemConfig> = ArrayList()
    /**
     * Set only after both groups are built without an exception, so a failed load keeps finish
     * from sending the initial empty lists back.
     */
    private var configLoaded: Boolean = false

    lateinit var mBack: ImageView
    lateinit var shopConfigll: LinearLayout
    lateinit var userConfigll: LinearLayout

    override fun provideContentViewId(): Int {
        return R.layout.activity_workcircle_data_summarize_config
    }

    override fun addEvents() {
        mBack = findViewById(R.id.iv_back)
        shopConfigll = findViewById(R.id.ll_shop_config)
        userConfigll = findViewById(R.id.ll_user_config)

        mBack.setOnClickListener { finishAfterTransition() }
    }

    override fun initViews() {
        // A missing extra falls back to module id 0.
        getSummarizeDataShowConfig(this, intent.getIntExtra("TRANSIT_MODULE_ID", 0))
    }

    override fun onClick(v: View?) {

    }

    /**
     * 获取交接班日志 工作报告 总结 是否隐藏配置
     */
    fun getSummarizeDataShowConfig(httpCycleContext: HttpCycleContext, moudleId: Int) {
        WorkCircleApi.getInstance().getSummarizeDataShowConfig(WorkCircleParamsSet.getSumDataConfig(httpCycleContext, moudleId), object : OnResponseCallback<HandoverBookSummarizeDataConfigModel>() {
            override fun onSuccess(configModel: HandoverBookSummarizeDataConfigModel?) {
                super.onSuccess(configModel)
                try {
                    // A null model throws here; the catch below swallows it and configLoaded stays
                    // false.
                    shopConfigList = configModel!!.moudleshow
                    var index: Int = 0
                    for (config: SumDataItemConfig in shopConfigList) {
                        // Only the last item passes false as the fourth argument. For an empty
                        // list, size - 1 is -1, so this never matches and no view is added.
                        if (index == shopConfigList.size - 1) {
                            // An item counts as on only when open is exactly 1; null or any other
                            // value gives an unchecked toggle.
                            shopConfigll.addView(WorkCircleDataSummarizeConfigView(this@WorkCircleDataSummarizeConfigActivity, config.name, config.open != null && config.open == 1, false, config.confId, shopListener, SHOP_MAX_CONFIG_COUNT))
                        } else {
                            shopConfigll.addView(WorkCircleDataSummarizeConfigView(this@WorkCircleDataSummarizeConfigActivity, config.name, config.open != null && config.open == 1, true, config.confId, shopListener, SHOP_MAX_CONFIG_COUNT))
                        }
                        index++
                    }
                    userConfigList = configModel.usershow
                    index = 0
                    for (config: SumDataItemConfig in userConfigList) {
                        if (index == userConfigList.size - 1) {
                            userConfigll.addView(WorkCircleDataSummarizeConfigView(this@WorkCircleDataSummarizeConfigActivity, config.name, config.open != null && config.open == 1, false, config.confId, userListener, USER_MAX_CONFIG_COUNT))
                        } else {
                            userConfigll.addView(WorkCircleDataSummarizeConfigView(this@WorkCircleDataSummarizeConfigActivity, config.name, config.open != null && config.open == 1, true, config.confId, userListener, USER_MAX_CONFIG_COUNT))
                        }
                        index++
                    }
                    // If building the user group throws after the shop views were added, those
                    // views stay on screen but this flag remains false.
                    configLoaded = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Counts checked toggles among all children of the shop layout, and every child must be this
     * view type or the cast throws.
     */
    private val shopListener: WorkCircleConfigListener = object : WorkCircleConfigListener {
        override fun canOpen(): Boolean {
            var checkCount: Int = 0
            for (view: View in shopConfigll.children) {
                if ((view as WorkCircleDataSummarizeConfigView).isCheck) {
                    checkCount++
                }
            }
            // Another item may be turned on only while fewer than 7 are on: with 6 checked this
            // returns true, with 7 it returns false.
            return checkCount < SHOP_MAX_CONFIG_COUNT
        }
    }
    private val userListener: WorkCircleConfigListener = object : WorkCircleConfigListener {
        override fun canOpen(): Boolean {
            var checkCount: Int = 0
            for (view: View in userConfigll.children) {
                if ((view as WorkCircleDataSummarizeConfigView).isCheck) {
                    checkCount++
                }
            }
            // Same rule for the user group with a limit of 3: 2 checked allows one more, 3 blocks
            // it.
            return checkCount < USER_MAX_CONFIG_COUNT
        }
    }

    companion object {

        const val SHOP_MAX_CONFIG_COUNT: Int = 7
        const val USER_MAX_CONFIG_COUNT: Int = 3
    }

    /**
     * 保存交接班日志 工作报告 工作总结 是否隐藏配置
     *
     * @param httpCycleContext  上下文
     * @param moduleList        门店数据配置
     * @param userConfigList    人员数据配置
     */
    fun saveSummarizeDataShowConfig(httpCycleContext: HttpCycleContext, moduleList: List<SumDataItemConfig>, userConfigList: List<SumDataItemConfig>) {
        // On success only a toast is shown; the response body is not used.
        WorkCircleApi.getInstance().saveSummarizeDataShowConfig(WorkCircleParamsSet.saveSumDataConfig(httpCycleContext, moduleList, userConfigList), object : OnResponseCallback<HandoverBookSummarizeDataConfigSaveModel>() {
            override fun onSuccess(configModel: HandoverBookSummarizeDataConfigSaveModel?) {
                super.onSuccess(configModel)
                ToastUtil.showToast(applicationContext, getString(R.string.modify_success))
            }
        })
    }

    /**
     * Runs on every close, including the back arrow, so leaving the screen is what saves the
     * edits.
     */
    override fun finish() {
        for (view: View in shopConfigll.children) {
            for (config: SumDataItemConfig in shopConfigList) {
                if ((view as WorkCircleDataSummarizeConfigView).configId == config.confId) {
                    // Each view is compared with every item, so all items sharing a view's id get
                    // its state; items without a matching view keep their loaded value.
                    config.open = if (view!!.isCheck) 1 else 0
                }
            }
        }

        for (view: View in userConfigll.children) {
            for (config: SumDataItemConfig in userConfigList) {
                if ((view as WorkCircleDataSummarizeConfigView).configId == config.confId) {
                    config.open = if (view!!.isCheck) 1 else 0
                }
            }
        }

        val intent: Intent = Intent()
        val model: HandoverBookSummarizeDataConfigSaveModel = HandoverBookSummarizeDataConfigSaveModel()
        model.moudleshowList = shopConfigList
        model.usershowList = userConfigList
        // The edited lists travel as a Serializable extra under Constants.INTENT_CONFIG_DATA.
        if (configLoaded) {
            setResult(Activity.RESULT_OK, intent.putExtra(Constants.INTENT_CONFIG_DATA, model as Serializable))
        }

        if (configLoaded) {
            // The save request is sent while the activity is finishing, with the activity as
            // request context.
            saveSummarizeDataShowConfig(this, shopConfigList, userConfigList)
        }

        super.finish()
    }

}

package com.teldatro.lib_patrol_shop.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.teldatro.dblib.database.model.CruiseSubmitCache
import com.teldatro.event.cruiseshop.CruiseRevocationEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseFormAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.widgets.BottomUnqualifiedDialog
import com.teldatro.lib_patrol_shop.widgets.CommitSummaryView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.model.cruise.CruiseSummaryQnqualifiedBean
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.JSFormElementVo
import com.teldatro.model.cruise.QuickExpressionsBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.GsonUtils
import com.teldatro.widget.MaterialDialog
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*巡店任务提交页面*/
class CruiseCommitActivity : ToolbarActivity() {

    private lateinit var binding: ActivityCruiseCommitBinding
    private var selectedId: String = ""//抄送人id
    private var mTaskId: String? = null                        //taskId
    private var signBackUrl: String? = null
    private var managerPath: String? = null
    private var personPath: String? = null
    private var audioPath: String? = null
    private var onSiteUserId: Int? = -1
    private var followSelectedId: String = ""
    private var formAdapter: CruiseFormAdapter? = null
    private var cruiseCheckConfigList: MutableList<CruiseCheckConfigBean> = ArrayList()
    private var cruiseFormList: MutableList<CruiseFormBean> = java.util.ArrayList()
    private var formElementList: MutableList<FormElementVo> = java.util.ArrayList()
    private lateinit var unqualifiedDialog: BottomUnqualifiedDialog
    private var quickExpressionsMap: HashMap<CommitSummaryView, List<QuickExpressionsBean>> = hashMapOf()
    private var unqualifiedList: MutableList<CruiseSummaryQnqualifiedBean> = java.util.ArrayList()
    private var checkType: Int = 0
    private var configSnapBean: ConfigSnap? = null
    private var message: String? = null
    private var dialog: AlertDialog.Builder? = null
    private var approveState: Boolean = false
    private var unApproveState: Boolean = false

    private var isFromIntrospection: Boolean = false

    companion object {

        val TYPE_CRUSE_SHOP_PATROL = 0
        val TYPE_CRUSE_REMOTE = 1

        val EXTRA_TASK_ID = "task_id"
        val EXTRA_SHOP_ID = "shop_id"
        val EXTRA_IS_FINISH = "is_finish"
        val EXTRA_IS_ITEM_UNCHECK_ERROR = "is_item_uncheck_error"
        val EXTRA_IS_COORDINATE = "extra_is_coordinate"

    }

    /**
     * 不合格描述拼接
     */
    fun getDescription(summary: CruiseSummaryQnqualifiedBean): String {
        // Only non-blank descriptions are numbered, so the numbers stay consecutive. For
        // descriptions ["a", "", "b"] under parent "P" the result is "P:\n1) a\n2) b". A null or
        // empty list gives "".
        val sb = StringBuilder()
        summary.let {
            if (!ListUtils.isEmpty(it.list)) {
                sb.append(it.parentEvaluationName + ":" + "\n")
                var index = 0
                val size = it.list.size
                for (i in 0 until size) {
                    if (!TextUtils.isEmpty(it.list[i].description)) {
                        if (i == size - 1) {
                            sb.append((++index).toString() + ") " + it.list[i].description)
                        } else {
                            sb.append((++index).toString() + ") " + it.list[i].description + "\n")
                        }
                    }
                }
            }
        }
        return sb.toString()
    }

    fun showUnqualifiedDialog(summaryView: CommitSummaryView) {
        // Quick expressions are passed only when this summary view has a non-empty list in the
        // map. Otherwise the dialog opens without them.
        val size = quickExpressionsMap[summaryView]?.size ?: 0
        if (size > 0) {
            unqualifiedDialog.showDialog(summaryView, quickExpressionsMap[summaryView])
        } else {
            unqualifiedDialog.showDialog(summaryView)
        }
    }

    /**
     * 捕获返回建
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed and sent through goBack, so the cache and clear rules
        // run. If there is no toolbar, back does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mToolbar?.let {
                goBack(it)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    //region onMessage
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(cruiseTaskDetailsBean: JSFormElementVo?) {
        // The match is by position: adapter row i updates formElementList[i]. Both lists must keep
        // the same order and size.
        for (i in formAdapter?.mList!!.indices) {
            cruiseTaskDetailsBean?.let {
                if (it.formId == formAdapter?.mList!![i].formId) {
                    formElementList[i].formRecordId = cruiseTaskDetailsBean.formUserId
                    formElementList[i].formFlowId = cruiseTaskDetailsBean.flowId
                    formElementList[i].formVersion = cruiseTaskDetailsBean.formVersion
                }
            }
        }
        formAdapter?.notifyDataSetChanged()
        // Other subscribers get the form list after the record ids have been written.
        EventBus.getDefault().post(cruiseFormList)
    }


    /**
     * 巡店任务撤销
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseRevocationEvent?) {
        // Only events tagged with this activity's localClassName are handled. goToH5Revocation
        // sends that name as CLASS_NAME.
        if (event != null && event.mClassName == localClassName) {
            if (event.action == "revoke") {
                mTaskId?.let {
                    // On revoke, the task detail is refreshed before this page closes with the
                    // same result as a commit.
                    getCruiseLiveTaskDetail(it.toInt())
                }
                val intent2 = Intent()
                intent2.putExtra(CruiseCommitActivity.EXTRA_IS_FINISH, true)
                // Both revoke and commit return result code 8225 with EXTRA_IS_FINISH set to true.
                setResult(8225, intent2)
                finish()
                return
            }
            if (event.action == "commit") {
                val intent2 = Intent()
                intent2.putExtra(CruiseCommitActivity.EXTRA_IS_FINISH, true)
                setResult(8225, intent2)
                finish()
            }
        }
    }

    /**
     * 进入撤销页面请求
     *
     * @param taskId
     */
    fun goToH5Revocation(taskId: Int) {
        val bundle: Bundle = Bundle()
        // The web page echoes this name back in CruiseRevocationEvent, so the event reaches only
        // this activity.
        bundle.putString("CLASS_NAME", localClassName)
        bundle.putInt("CRUISE_TYPE", 13)
        bundle.putString("CRUSIE_TASKID", taskId.toString())
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity").with(bundle).navigation()
    }

    /**
     * 检查返回周边是否可以清除内容
     *
     * @param v
     */
    fun goBack(v: View) {
        // If onNavigationClick returns false, leaving is blocked and no cache is saved.
        if(!onNavigationClick()){
            return
        }
        //从推送进入的直接跳转回首页
        if (jpushFrom) {
            // When opened from a push, the page returns to the home screen without saving the
            // submit cache.
            CommonUtils.hideInputMethod(this, v)
            if (EasyDataStore.getData(this, "KEY_IS_NEW_HOME", false)) {
                OvoRouter.build("/app/HomeActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
            } else {
                OvoRouter.build("/app/HomeOldActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
            }
            return
        }

        //需要修改或者后台提示先清除数据再修改
        if (!TextUtils.isEmpty(getBackTipCotent()) && checkType == TYPE_CRUSE_SHOP_PATROL && !isFromIntrospection) {
            val materialDialog = MaterialDialog(mContext)
            materialDialog
                .setMessage(
                    getString(
                        R.string.return_check_item_follow_content_clear,
                        getBackTipCotent()
                    )
                )
                .setTitle(R.string.message_reminder)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.cancel) {
                    materialDialog.dismiss()
                }.setNegativeButton(R.string.need_modified) {
                    materialDialog.dismiss()
                    saveCache(v)
                }.show()
        } else {
            saveCache(v)
        }
    }

    /**
     * 保存业务提交缓存
     *
     * @param v
     */
    fun saveCache(v: View) {
        val formSubmitCache = CruiseSubmitCache()
        formSubmitCache.createTime = Date().time
        formSubmitCache.taskId = mTaskId
        // Codes "0" (signatures and audio), "1" (result evaluation) and "2" (sign-out picture)
        // pick which fields are saved as empty.
        formSubmitCache.commitDescCount = cacheSummary()
        formSubmitCache.managerPath = if (allowClearCache("0")) "" else managerPath
        formSubmitCache.personPath = if (allowClearCache("0")) "" else personPath
        formSubmitCache.audioPath = if (allowClearCache("0")) "" else audioPath
        // The evaluation is cached only when it is required. approveState takes precedence over
        // unApproveState.
        if (configSnapBean?.evaluationNecessary == true) {
            //整改结果评估
            if (approveState) {
                formSubmitCache.approveState = !allowClearCache("1")
            } else if (unApproveState) {
                formSubmitCache.unApproveState = !allowClearCache("1")
                if (!TextUtils.isEmpty(message)) {
                    formSubmitCache.unApproveReason =
                        if (allowClearCache("1")) "" else message
                }
            }
        }
        formSubmitCache.signOutPath = if (allowClearCache("2")) "" else signBackUrl
        formSubmitCache.copyUserStr = binding.copyToTv.text.toString()
        formSubmitCache.copyUserIds = selectedId
        formSubmitCache.followUserStr = binding.followTv.text.toString()
        formSubmitCache.followUserIds = followSelectedId
        formSubmitCache.dutyUserName = binding.dutyToTv.text.toString()
        // A null on-site user is stored as -1.
        formSubmitCache.dutyUserId = onSiteUserId ?: -1
        formSubmitCache.checkConfigStr = GsonUtils.toJson(cruiseCheckConfigList)
        // The old cache is read, then updated, then the page closes, in strict order. Closing
        // never happens before the write finishes. The whole chain belongs to lifecycleScope.
        lifecycleScope.launch(Dispatchers.Main) {
            val oldCache = lifecycleScope.async(Dispatchers.IO) {
                loadCruiseSubmitCache() //读取存储的业务缓存
            }.await()
            lifecycleScope.async(Dispatchers.IO) {
                updateCruiseSubmitCache(oldCache, formSubmitCache) //更新当前需要保存的业务缓存
            }.await()
            closeCruiseCommityActivity(v)  //关闭当前提交界面
        }
    }

    /**
     * 获取返回时将被清除内容的提示信息
     *
     * @return
     */
    @SuppressLint("StringFormatInvalid")
    fun getBackTipCotent(): String {
        val stringBuilder = StringBuilder()
        val checkClearStr = CompanyConfigUtils.getCheckClear(this)
        if (checkClearStr.contains("0")) {
            if (!TextUtils.isEmpty(managerPath) || !TextUtils.isEmpty(personPath) || !TextUtils.isEmpty(
                    audioPath
                )
            ) {
                stringBuilder.append(getString(R.string.cruise_sign)).append("、")
            }
        }
        //整改结果评估
        if (checkClearStr.contains("1")) {
            if (approveState || unApproveState) {
                stringBuilder.append(getString(R.string.cruise_result_evaluation)).append("、")
            }
        }
        // This check does not look at checkType. goBack applies that condition before using the
        // text.
        if (checkClearStr.contains("2")) {
            if (!TextUtils.isEmpty(signBackUrl)) {
                stringBuilder.append(getString(R.string.check_out_picture)).append("、")
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            // The trailing "、" is removed. With signatures and a sign-out picture present, the
            // result is "<sign>、<check out picture>".
            val s = stringBuilder.substring(0, stringBuilder.toString().length - 1)
            return s
        }
        return ""
    }

    /**
     * 是否允许清除该内容
     *
     * @param type
     * @return
     */
    fun allowClearCache(type: String): Boolean {
        val checkClearStr = CompanyConfigUtils.getCheckClear(this)
        // 未配置可清除内容时不清除
        if (TextUtils.isEmpty(checkClearStr)) return false
        // 非巡店类型或来自自检时不做校验
        if (checkType != TYPE_CRUSE_SHOP_PATROL || isFromIntrospection
        ) return false
        // This is a substring test, so a config of "0,2" allows "0" and "2" but not "1".
        return checkClearStr.contains(type)
    }

    /**
     * 结果描述是否输入
     *
     * @return
     */
    fun isHasDescriptions(): Boolean {
        unqualifiedList.forEach {
            // True as soon as any summary has items, even if their description text is blank.
            if (!ListUtils.isEmpty(it.list)) {
                return true
            }
        }
        return false
    }

    override fun onClick(view: View) {

    }
    //endregion
}

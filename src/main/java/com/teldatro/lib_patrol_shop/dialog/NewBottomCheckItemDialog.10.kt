package com.teldatro.lib_patrol_shop.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCheckItemNewBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.cruise.CruiseItemBean
import com.teldatro.model.cruise.CruiseLiveCheckItemInput
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.Reform
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.result.LiveCheckResult
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog
import org.json.JSONObject

/**
 * Wraps the check-item save and refresh calls; the private constructor takes a Context that must
 * be an AppCompatActivity.
 */
class NewBottomCheckItemDialog private constructor(context: Context) {
    private val TAG = javaClass.simpleName

    private lateinit var binding: DialogBottomCheckItemNewBinding

    /**
     * Throws ClassCastException when the Context is not an AppCompatActivity, so no other Context
     * works here.
     */
    private val mActivity: AppCompatActivity = context as AppCompatActivity

    private var checkType = 0

    private var cruiseShop: CruiseShopDBviewListObj? = null


    private var mMoneyDialog: MaterialDialog? = null
    private var mScoreDialog: MaterialDialog? = null
    private var mRedudenceDialog: MaterialDialog? = null
    private var mScoreCoundDialog: MaterialDialog? = null
    private var mScoreExtraDialog: MaterialDialog? = null

    private var score: String? = null
    private var times: String? = null
    private var money: String? = null

    /**
     * Sends params as already built by the caller; a successful result goes through
     * updateNewScoreMoney.
     */
    private fun saveLiveCheckRedudence(params: OkHttpRequestParams) {
        KLog.i("CruiseShopPresenter", "saveLiveCheckRedudence()~")
        CruiseShopApi.getInstance().saveLiveCheckAll(
            params,
            object : OnResponseCallback<LiveCheckResult>() {

                override fun onSuccess(data: LiveCheckResult) {
                    try {
                        updateNewScoreMoney(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onSuccessError(resultCode: String, errorMessage: String) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(mActivity.applicationContext, resultCode)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(mActivity.applicationContext, msg)

                }
            })
    }

    /**
     * Null data does nothing; otherwise all five edit dialogs are dismissed before the shop is
     * updated from the first inspList entry.
     */
    fun updateNewScoreMoney(data: LiveCheckResult?) {
        data?.let {
            try {
                mScoreDialog?.dismiss()
                mRedudenceDialog?.dismiss()
                mScoreCoundDialog?.dismiss()
                mMoneyDialog?.dismiss()
                mScoreExtraDialog?.dismiss()
                cruiseShop?.let {
                    // A null inspList leaves each field null, but an empty list makes get(0)
                    // throw; the catch below then skips the rest, including showContentView, after
                    // the dialogs are already closed.
                    it.score = data.inspList?.get(0)?.score
                }
                cruiseShop?.let {
                    // Only times falls back to 0 when there is no first entry; every other field
                    // is set to null.
                    it.times = data.inspList?.get(0)?.times ?: 0
                }
                cruiseShop?.let {
                    it.totalScore = data.inspList?.get(0)?.totalScore
                }

                cruiseShop?.let {
                    it.cfgExtraScore = data.inspList?.get(0)?.extraScore
                }
                cruiseShop?.let {
                    it.ruleRedudence = data.inspList?.get(0)?.ruleRedudence
                }
                cruiseShop?.let {
                    it.money = data.inspList?.get(0)?.money
                }
                cruiseShop?.let {
                    it.singleMoney = data.inspList?.get(0)?.singleMoney
                }
                cruiseShop?.let {
                    it.moneyTimes = data.inspList?.get(0)?.moneyTimes
                }
                cruiseShop?.let {
                    it.rewardScore = data.inspList?.get(0)?.rewardScore
                }
                cruiseShop?.let {
                    it.version = data.inspList?.get(0)?.version
                }
                showContentView()
                SnackbarUtils.showCommit(binding.root, R.string.save_success)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveLiveCheckV1(
        context: Context,
        status: Int,
        taskId: String?,
        saveLiveCheckPointsFlag: Int,
        rulesList: List<CruiseRulesBo>?,
        changeList: List<CruiseRulesBo>?,
        description: String?,
        reform: Reform? = null,
        scoreOptions: List<ScoreOptions>? = null,
        isRequiredLiveRect: Int
    ) {
        KLog.i(
            TAG,
            "saveLiveCheckV1 taskId:$taskId detailId:" + cruiseShop?.viewShopId + ",dest status:" + status
        )
        val reformStr: String = CruiseModelUtils.getReformStr(context, reform, status, isRequiredLiveRect)

        val input = CruiseLiveCheckItemInput()
        input.setId(taskId)
        input.setReview(false)
        val bean = CruiseItemBean()
        bean.setInspectionItemId(cruiseShop?.viewShopId)
        if (rulesList != null) {
            val statusList: MutableList<DetailRuleBean?> = ArrayList<DetailRuleBean?>()
            // One DetailRuleBean per rule, in the order of rulesList.
            for (i in rulesList.indices) {
                val ruleBean = DetailRuleBean()
                ruleBean.setId(rulesList.get(i).ruleId)
                ruleBean.setStatus(rulesList.get(i).status)
                if (changeList != null) {
                    //修改项状态有变化
                    for (bo in changeList) {
                        // A matching entry in changeList overrides the rule's status; if several
                        // entries share the ruleId, the last one wins.
                        if (bo.ruleId == ruleBean.getId()) {
                            ruleBean.setStatus(bo.status)
                        }
                    }
                }
                statusList.add(ruleBean)
            }
            bean.setSubItemStatusList(statusList)
        }
        // For checkType 2 the text is sent as the inspector remark, otherwise as the description.
        if (checkType == 2) {
            bean.setInspectorRemark(description)
        } else {
            bean.setDescription(description)
        }
        if (saveLiveCheckPointsFlag == 1) {
            // Flag 1 sends an empty attachment list, which matches the local clearing of pictures
            // after success.
            bean.setAttaches(ArrayList()) //清空附件
        }
        bean.setStatus(status)
        bean.setReformInfoStr(reformStr)

        if (scoreOptions != null) {
            // Status 0 sends the selected option and status 1 sends the option whose own status is
            // 1. Any other status sends no option. When several options match, the last one wins.
            when (status) {
                0 -> {
                    scoreOptions?.forEach {
                        if (it.selected) {
                            bean.setOptionScore(it.score)
                            bean.setOptionId(it.id)
                        }
                    }
                }
                1 -> {
                    scoreOptions?.forEach {
                        if (it.status == 1) {
                            bean.setOptionScore(it.score)
                            bean.setOptionId(it.id)
                        }
                    }
                }
            }
        }

        val beans: MutableList<CruiseItemBean> = mutableListOf()
        beans.add(bean)
        input.setMultiCmd(beans)

        val params = OkHttpRequestParams()
        val json: String = Gson().toJson(input)
        // The request body is the whole input serialized to JSON, with a single item in multiCmd.
        params.applicationStringJson(json)

        CruiseShopApi.getInstance().saveLiveCheckAll(
            params,
            object : OnResponseCallback<LiveCheckResult>(
                context,
                R.string.being_deleted,
                saveLiveCheckPointsFlag == 1
            ) {
                override fun onSuccess(data: LiveCheckResult) {
                    super.onSuccess(data)
                    saveLiveCheckV1Success(status, saveLiveCheckPointsFlag, rulesList, changeList, data)
                }

                override fun onSuccessError(resultCode: String, errorMessage: String) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(context, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(context, msg)
                }
            }
        )
    }


    /**
     * v1成功回调
     */
    private fun saveLiveCheckV1Success(
        destStatus: Int,
        saveLiveCheckPointsFlag: Int,
        rulesList: List<CruiseRulesBo>?,
        changeList: List<CruiseRulesBo>?,
        data: LiveCheckResult
    ) {
        closeDialog()
        cruiseShop?.let {
            // As in updateNewScoreMoney, an empty inspList throws here, and only times defaults to
            // 0 when there is no entry.
            it.times = data.getInspList()?.get(0)?.times ?: 0
        }
        cruiseShop?.let {
            it.totalScore = data.getInspList()?.get(0)?.totalScore
        }
        cruiseShop?.let {
            it.money = data.getInspList()?.get(0)?.money
        }
        cruiseShop?.let {
            it.cfgExtraScore = data.getInspList()?.get(0)?.extraScore
        }
        cruiseShop?.let {
            it.ruleRedudence = data.getInspList()?.get(0)?.ruleRedudence
        }
        cruiseShop?.let {
            it.singleMoney = data.getInspList()?.get(0)?.singleMoney
        }
        cruiseShop?.let {
            it.moneyTimes = data.getInspList()?.get(0)?.moneyTimes
        }
        cruiseShop?.let {
            it.score = data.getInspList()?.get(0)?.score
        }
        cruiseShop?.let {
            it.version = data.getInspList()?.get(0)?.version
        }
        KLog.i(
            TAG,
            "cruise patrol common score changed!~~~~~?" + "!score :" + data.scoreDetail?.score + ", total:" + data.scoreDetail?.totalScore
        )
        // Keeps local state in line with the request, which sent no attachments when the flag is
        // 1.
        if ((saveLiveCheckPointsFlag == 1)) {
            cruiseShop?.let {
                it.description = ""
            }
            cruiseShop?.let {
                it.inspectorRemark = ""
            }
            cruiseShop?.let {
                it.pictureList = ArrayList()
            }
        }
        cruiseShop?.let {
            it.viewShopStatus = destStatus
        }
        cruiseShop?.let {
            // Only the statuses -1, 0 and 1 count as complete. For example, 2 leaves complete
            // false.
            it.complete = (destStatus in -1..1)
        }
        // A null changeList counts as size 0. The rulesList objects are changed in place, so the
        // caller's list also sees the new statuses before it is stored on the shop.
        if (changeList?.size ?: 0 > 0 && rulesList != null) {
            for (bo in rulesList) {
                if (changeList != null) {
                    for (bo1 in changeList) {
                        if (bo1.ruleId == bo.ruleId) {
                            bo.status = bo1.status
                        }
                    }
                }
            }
        }
        cruiseShop?.let {
            it.rulesBoList = rulesList
        }
        showContentView()
    }

    //月累计不合格数
    fun getMonthUnqualified(deptId: String, inspectionItemId: String) {
        CruiseShopApi.getInstance().getMonthUnqualified(
            CruiseShopParamsSet.getMonthUnqualified(deptId, inspectionItemId),
            object : OnResponseCallback<String>() {
                override fun onSuccess(s: String) {
                    try {
                        val jsonObject = JSONObject(s)
                        // A missing isError reads as false, which is treated the same as success.
                        val dataSet = jsonObject.optBoolean("isError")
                        if (!dataSet) {
                            val data = jsonObject.optString("data")
                            val bundle = Bundle()
                            // Drops the first and last character of data. A string shorter than
                            // two characters throws, and the exception is caught below, so no
                            // navigation happens.
                            bundle.putString(
                                "extra_id",
                                data.substring(1, data.length - 1)
                            )
                            OvoRouter.build("/libproblem/MergeProblemActivity")
                                .with(bundle).navigation()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String, errorMessage: String) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(mActivity, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(mActivity, msg)
                }
            })
    }
}

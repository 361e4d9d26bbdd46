package com.teldatro.lib_patrol_shop.dialog

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCheckItemNewBinding
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.DeptBean
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SimpleAlertDialog
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions

class NewBottomCheckItemDialog(val mActivity: AppCompatActivity, private val callback: (() -> Unit)?) {

    /**
     * 2 selects the inspector remark when saving rule changes.
     */
    var checkType = 2

    var mShopId = 0
    var mShopName: String? = null

    var cruiseShop: CruiseShopDBviewListObj? = null

    var taskId: String? = null

    private var simpleDialog: SimpleAlertDialog? = null

    val TAG = ""


    private fun changeItemState(isRules: Boolean, position: Int, actionId: Int, data: CruiseShopDBviewListObj) {
        KLog.i(TAG, "changeItemState : position: $position ${"isRules:$isRules"}${"~ config:"}${data.config}")
        CruiseModelUtils.changeItemState(isRules, position, actionId, checkType, data, data.config, object : CruiseDetailAdapter.ICruiseDetailActionCallback {
            override fun onOpenCheckDialog(data: CruiseShopDBviewListObj) {
                super.onOpenCheckDialog(data)
                val checkTalkDialog = CheckAllTalkDialog(mActivity, data, mShopId)
                checkTalkDialog.isCancelable = true
                checkTalkDialog.show(mActivity.supportFragmentManager, "tips_dialog")
            }

            override fun onSendProblemAction(viewShopId: String?, viewShopName: String?, rulesBoList: List<CruiseRulesBo>?, description: String?) {
            }

            override fun onDetailRulesChange(position: Int, data: CruiseShopDBviewListObj?, destStatus: Int, changeList: MutableList<CruiseRulesBo>) {
                // For checkType 2 the inspector remark is saved, otherwise the description; a null
                // isRequiredLiveRect is sent as 0.
                saveLiveCheckV1(mActivity, destStatus, taskId, -1,
                        data?.rulesBoList, changeList, if (checkType == 2) data?.inspectorRemark else data?.description,
                        data?.reformInfo, data?.scoreOptions, data?.isRequiredLiveRect ?:0)
            }

            override fun setPhotoAction(transform: String?, bundle: Bundle, position: Int) {
                bundle.putString("taskId", taskId)
                bundle.putSerializable("reform_info", cruiseShop?.reformInfo)
                bundle.putSerializable("reform_info_default", cruiseShop?.defaultReformInfo)
                // A null hasLinkedRule is sent as false.
                bundle.putBoolean("transit_link_score_tag", data.hasLinkedRule ?: false)
                bundle.putInt("checktask_id", mShopId)
                // The "data" key is left out when no shop name is set.
                mShopName?.let { bundle.putString("data", it) }
                // The say dialog opens only when a callback was supplied.
                if (callback != null) {
                    showSayDialog(bundle)
                }
            }

            override fun quickPhotoAction(transform: String?, bundle: Bundle, position: Int) {
                // Always passes false, so this path goes to the local image picker and never
                // requests camera permissions.
                quickPhotoAction(false)
            }
        })
    }

    private fun showMoreOperateDialog(data: CruiseShopDBviewListObj?, binding: DialogBottomCheckItemNewBinding?, rulesAdapter: CruiseShopRulesChangeAdapter? = null) {
        // Created only on the first call, so its listener keeps the binding and adapter passed
        // then; later calls only refresh the item list.
        if (simpleDialog == null) {
            simpleDialog = SimpleAlertDialog(mActivity, MoreOperateItemClickListener(binding, rulesAdapter, this))
        }
        val dataList = CruiseModelUtils.getMoreOperateList(data, binding?.itemCruiseShop?.commonLayout, 0, true, binding?.root?.context)
        simpleDialog?.setDataList(dataList)

        simpleDialog?.show()
    }

    private fun showStandardPicture(deptId: String, viewShopId: String?, standard: String?, hasIssueLight: Boolean) {
        KLog.i(TAG, "showStandardPicture(viewShopId:$viewShopId,standard:$standard)~")
        // viewShopId!!.toInt() throws on a null or non-numeric id before any request is made, and
        // the try block below does not cover it.
        PromOperateApi.getInstance().showDetails(PromOperateParamSet.showDetails(null, deptId, viewShopId!!.toInt()), object : OnResponseCallback<ShopStandardBean?>() {
            override fun onSuccess(data: ShopStandardBean?) {
                super.onSuccess(data)
                // Failures while building the dialog are printed and dropped, so the caller sees
                // no error.
                try {
                    showStandardDialog(data,standard,hasIssueLight)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private var mStandardPopWindow: ProblemStandardBottomDialog? = null

    private fun showStandardDialog(data: ShopStandardBean?, standard: String?, hasIssueLight: Boolean) {
        // Reused across calls; only its data changes.
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(mActivity)
        }
        // Overwrites the department and item lists with the current shop and cruise item; does
        // nothing when data is null.
        data?.depNodes = mutableListOf(DeptBean(mShopId.toString(), mShopName))
        data?.inspectionItemIdList = mutableListOf(DeptBean(cruiseShop?.viewShopId, cruiseShop?.viewShopName))
        mStandardPopWindow!!.setData(data, hasIssueLight)
        mStandardPopWindow?.show(null)
    }

    private fun quickPhotoAction(fromCamera: Boolean = false) {
        if (fromCamera) {
            val rxPermissions = RxPermissions(mActivity)
            // RxPermissions emits true only when both RECORD_AUDIO and CAMERA are granted; storage
            // access is checked after that.
            rxPermissions.request(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            if (PermissionUtil.getInstance()?.requestStorageComm(mActivity) == true) {
                                takeVideo()
                            } else {
                                ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                            }
                        } else {
                            ToastUtil.showToast(mActivity, R.string.no_permission_r_w)
                        }
                    }
        } else {
            chooseImageLocal()
        }
    }
}

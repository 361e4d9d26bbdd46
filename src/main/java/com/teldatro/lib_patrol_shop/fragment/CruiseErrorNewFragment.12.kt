package com.teldatro.lib_patrol_shop.fragment

import androidx.lifecycle.lifecycleScope
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.CruiseShopObj
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.AppDatabase
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(), ICruiseShopView {

    private var callBack: ICruiseShopFragmentCallBack? = null
    private var detailPosition = 0
    var mCruiseViewModel: CruiseShopViewModel? = null

    val detailList: MutableList<CruiseShopDBviewListObj>?= ArrayList()

    override fun saveLiveCheckV1PicsSuccess(position: Int, detailId :String?, list: MutableList<CruiseShopParentListPic>?, data: LiveCheckResult, status: Int?) {
        //开启线程保存List<CruiseShopParentListPic> 到本地数据库
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher and is not awaited, so the score and list updates below
            // can be posted before the photos are stored.
            AppDatabase.getDatabase(mActivity)
                .cruiseTempdbPhotoDao()
                .insert(getTempStateList(list))
        }
        KLog.w("CruiseErrorFragment", "saveLiveCheckV1Success# pic list:"+ list?.size)
        closeDialog()
        val id: String? = detailId
        // A negative index means the detail id was not found in the list, so the whole update is
        // skipped.
        val index: Int = updateDetailPosition(id)
        if (index >= 0) {
            detailPosition = index
            if (list != null) {
                // The picture list is replaced in place, so anything holding this list sees the
                // new pictures.
                detailList?.get(position)?.pictureList?.clear()
                detailList?.get(position)?.pictureList?.addAll(list)
            }
            // A null inspList leaves version null, but an empty one throws because get(0) is not
            // null-safe.
            detailList?.get(position)?.version = data.inspList?.get(0)?.version
            val newScore = mCruiseViewModel?.mCruiseData?.value
            // This changes the object the LiveData already holds, then posts that same object so
            // observers see the new score.
            newScore?.setNewScore(data.scoreDetail?.score, data.scoreDetail?.totalScore)
            newScore?.scoreDetail = data.scoreDetail
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :" + data.scoreDetail?.score + ", total:" + data.scoreDetail?.totalScore)
           mCruiseViewModel?.mCruiseData?.postValue(newScore)
           detailList?.get(position)?.scoreDetail = data.scoreDetail
           mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
           mCruiseViewModel?.errorList?.postValue(detailList)
        }
    }

    override fun saveLiveCheckV1Error(errorMessage: String?) {
        KLog.i("CruiseErrorFragment", "saveLiveCheckV1Error#提交任务失败，item还原！" + errorMessage)
        SnackbarUtils.showCommit(binding?.cruiseShopLayout,errorMessage)
        closeDialog()
    }

    override fun updateLiveCheckSuccess(data: CruiseShopObj?) {
        KLog.i("CruiseErrorFragment", "updateLiveCheckSuccess~CruisePatrolCommon")
        // The score is updated only after a callBack has been set.
        if (callBack != null) {
           val newScore = mCruiseViewModel?.mCruiseData?.value
            // A missing score becomes 0.0, and a non-numeric string throws NumberFormatException.
            newScore?.score = (data?.score?.score ?: "0").toDouble()
            newScore?.totalScore = (data?.score?.totalScore ?: "0").toDouble()
            KLog.i("CruiseErrorFragment", "cruise patrol common score changed!~~~~~?!score :" + newScore?.score + ", total:" + newScore?.totalScore)
            mCruiseViewModel?.mCruiseData?.postValue(newScore)
        }
    }

    override fun updateLiveCheckError(code: String?, msg: String?) {
        // A code of "1" or a BAD_TEMPLATE message both mean the template is invalid.
        if (code == "1" || msg == "BAD_TEMPLATE") {
            SnackbarUtils.showCommit(binding?.cruiseShopLayout, getString(R.string.bad_template))
        } else {
            SnackbarUtils.showCommit(binding?.cruiseShopLayout, getString(R.string.dialog_fail_message))
        }
    }

    /**
     * 添加病例回调
     */
    override fun addCaseAnalysisCallback(isAdd: Boolean, position: Int, isError: Boolean, errorMessage: String?, issueLightId: String?) {
        KLog.i("CruiseErrorFragment", "addCaseAnalysisCallback(isAdd: $isAdd, isError: $isError, errorMessage: $errorMessage ,issueLightId:$issueLightId)")
        // The position is recorded even when the call failed.
        detailPosition = position
        if (isError) {
            ToastUtil.showToast(mActivity, errorMessage)
            return
        }
        val messageStringRes: Int = if (isAdd) R.string.graffiti_add_success else R.string.case_analysis_cancel
        ToastUtil.showToast(mActivity, getString(messageStringRes))
        detailList?.get(position)?.issueLightId = issueLightId
        mCruiseViewModel?.errorList?.postValue(detailList)
        mCruiseViewModel?.errorModifyData?.postValue(detailList?.get(detailPosition))
    }
}

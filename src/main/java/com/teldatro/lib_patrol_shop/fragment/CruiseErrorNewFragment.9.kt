package com.teldatro.lib_patrol_shop.fragment

import android.graphics.Typeface
import android.view.View
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseBeatchCheckBean
import com.teldatro.model.cruise.UserPojo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(),  ICruiseShopView{

    companion object {
        private const val PAGE_TYPE_FINISH = 0
    }

    var mCruiseViewModel: CruiseShopViewModel? = null

    private var finishCount = 0
    private var unFinishCount = 0
    private var qualifiedCount = 0
    private var unQualifiedCount = 0
    private var unFitCount = 0
    private var rectifyNeedCount = 0
    private var rectifyNoNeedCount = 0
    private var rectifyAllCount = 0

    private val detailList = mutableListOf<com.teldatro.model.cruise.CruiseShopDBviewListObj>()

    private val operateList = mutableListOf<User>()

    private var pageType = 0
    private var viewType = 0

    private var isOperate = false

    private var mTaskId: String? = null

    fun onContactResult(type: String?, userList: MutableList<User>) {
        // An empty selection still clears operateList, so a later batch call cannot reuse stale
        // contacts, and it sends no request.
        if (ListUtils.isEmpty(userList)) {
            operateList.clear()
            KLog.i("CruiseErrorFragment", "onContactResult()~userList is empty!")
            return
        }

        operateList.clear()
        operateList.addAll(userList)

        KLog.i("CruiseErrorFragment", "onContactResult(type:$type)~userList size:${userList.size} , first user name:${userList[0].name}")
        // The request covers only items that have reformInfo, and it is built after operateList is
        // replaced, so the new contacts are what gets sent.
        presenter.batchLiveCheckV1(mTaskId, getBatchChecks(detailList)) { beatchCheckList, msg ->
            if (beatchCheckList != null) {
                ToastUtil.showToast(mActivity,getString(R.string.tips_modify_multi_item,beatchCheckList.size) )
                for (item in detailList) {
                    // Only an explicit needReform == false takes a single contact; a null
                    // reformInfo or a null needReform falls through to the multi-contact branch.
                    val contactType = if (item?.reformInfo?.needReform == false) "CONTACT_SINGLE" else "CONTACT_MUTI"
                    val userIds = ArrayList<String?>()
                    val userPojos = ArrayList<UserPojo>()
                    if (contactType == "CONTACT_SINGLE") {
                        // operateList is non-empty here, because an empty result clears it and
                        // returns before the request, so index 0 is always present.
                        operateList[0]?.let {
                            userIds.add(it.id?.toString())
                            userPojos.add(UserPojo("${it.id}", it.showName))
                        }
                    } else {
                        operateList.forEach { contact ->
                            userIds.add(contact.id?.toString())
                            userPojos.add(UserPojo("${contact.id}", contact.showName))
                        }
                    }
                    // The local copies are updated only after the server accepts the batch, so a
                    // failed call leaves each item's assignees unchanged.
                    item?.reformInfo?.userIdList = userIds
                    item?.reformInfo?.userPojoList = userPojos
                }
                mCruiseViewModel?.errorList?.postValue(detailList)
            } else {
                ToastUtil.showToast(mActivity,msg)
            }
        }
    }

    /**
     * Items without reformInfo are skipped, so the result may be shorter than the list and is
     * empty for a null list.
     */
    private fun getBatchChecks(list: MutableList<com.teldatro.model.cruise.CruiseShopDBviewListObj>?): MutableList<CruiseBeatchCheckBean> {
        val beatchList: MutableList<CruiseBeatchCheckBean> = ArrayList()
        list?.forEach { item ->
            if (item?.reformInfo != null) {
                // This must match the rule in onContactResult, or the assignees sent would differ
                // from the ones written back locally.
                val contactType = if (item.reformInfo?.needReform == false) "CONTACT_SINGLE" else "CONTACT_MUTI"
                val bean = CruiseBeatchCheckBean(
                    (item.viewShopId ?: "0").toInt(),
                    item.viewShopStatus,
                    CruiseSimpleUtils.getReformStrWithContacts(contactType, item?.reformInfo, operateList)
                )
                beatchList.add(bean)
            }
        }
        return beatchList
    }

    private fun refreshUI() {
        KLog.i("CruiseErrorFragment", "refreshUI()~unfinishCount:$unFinishCount, finishCount:$finishCount" +
                ",qualifiedCount:$qualifiedCount,unQualifiedCount:$unQualifiedCount,unFitCount:$unFitCount")
        // Tab labels take the form "<label>.<count>", for example "<label>.5".
        binding?.tabEvaluated?.text = "${resources.getString(R.string.cruise_error_complete)}.$finishCount"
        binding?.tabNotEvaluated?.text = "${resources.getString(R.string.cruise_error_uncomplete)}.$unFinishCount"
        // Any pageType other than PAGE_TYPE_FINISH is styled as the not-evaluated tab and hides
        // the second tab row.
        if (pageType == PAGE_TYPE_FINISH) {
            binding?.tabEvaluated?.setTextColor(resources.getColor(R.color.black))
            binding?.tabNotEvaluated?.setTextColor(resources.getColor(R.color.color_7F7F7F))
            binding?.tabEvaluated?.setTypeface(null, Typeface.BOLD)
            binding?.tabNotEvaluated?.setTypeface(null, Typeface.NORMAL)
            binding?.tabUnderline?.visibility = View.VISIBLE
            binding?.tabUnderlineUndone?.visibility = View.INVISIBLE
            binding?.tabLayoutSecond?.visibility = View.VISIBLE
            binding?.tvTitleQualified?.text = "${resources.getString(R.string.qualified)}.$qualifiedCount"
            binding?.tvTitleError?.text = "${resources.getString(R.string.unqualified)}.$unQualifiedCount"
            binding?.tvTitleUnfit?.text =
                "${resources.getString(R.string.not_applicable)}.$unFitCount"

            // Rectify counts are written only for viewType 0, the only case that shows the third
            // row.
            if (viewType == 0) {
                binding?.allTv?.text = "${resources.getString(R.string.text_all)}.$rectifyAllCount"
                binding?.pendingTv?.text = "${resources.getString(R.string.cruise_need_rectify)}.$rectifyNeedCount"
                binding?.noModifyTv?.text = "${resources.getString(R.string.cruise_no_rectify)}.$rectifyNoNeedCount"
            }

            var isHide = true
            detailList?.forEach { item ->
                if (item?.viewShopStatus == 0 && item.reformInfo != null) isHide = false
            }
            // Batch reassignment needs three things: at least one unqualified count, an item with
            // viewShopStatus 0 that carries reformInfo, and isOperate.
            if (unQualifiedCount > 0 && !isHide && isOperate) {
                binding?.batchModifyUser?.visibility = View.VISIBLE
            } else {
                binding?.batchModifyUser?.visibility = View.GONE
            }

            // In this block, -1 highlights not-applicable, 0 highlights unqualified, and 1
            // highlights qualified. Any other value leaves the previous styling in place.
            when (viewType) {
                -1 -> {
                    binding?.tvTitleQualified?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleError?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleUnfit?.setTextColor(resources.getColor(R.color.color_FF333333))
                    binding?.tvTitleQualified?.setTypeface(null, Typeface.NORMAL)
                    binding?.tvTitleError?.setTypeface(null, Typeface.NORMAL)
                    binding?.tvTitleUnfit?.setTypeface(null, Typeface.BOLD)
                }
                0 -> {
                    binding?.tvTitleQualified?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleError?.setTextColor(resources.getColor(R.color.color_FF333333))
                    binding?.tvTitleUnfit?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleQualified?.setTypeface(null, Typeface.NORMAL)
                    binding?.tvTitleError?.setTypeface(null, Typeface.BOLD)
                    binding?.tvTitleUnfit?.setTypeface(null, Typeface.NORMAL)
                }
                1 -> {
                    binding?.tvTitleQualified?.setTextColor(resources.getColor(R.color.color_FF333333))
                    binding?.tvTitleError?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleUnfit?.setTextColor(resources.getColor(R.color.color_7F7F7F))
                    binding?.tvTitleQualified?.setTypeface(null, Typeface.BOLD)
                    binding?.tvTitleError?.setTypeface(null, Typeface.NORMAL)
                    binding?.tvTitleUnfit?.setTypeface(null, Typeface.NORMAL)
                }
                else -> {
                }
            }
        } else {
            binding?.tabEvaluated?.setTextColor(resources.getColor(R.color.color_7F7F7F))
            binding?.tabNotEvaluated?.setTextColor(resources.getColor(R.color.black))
            binding?.tabEvaluated?.setTypeface(null, Typeface.NORMAL)
            binding?.tabNotEvaluated?.setTypeface(null, Typeface.BOLD)
            binding?.tabUnderline?.visibility = View.INVISIBLE
            binding?.tabUnderlineUndone?.visibility = View.VISIBLE
            binding?.tabLayoutSecond?.visibility = View.GONE
        }

        // The third row and its divider appear only on the finish page with viewType 0.
        if (pageType == PAGE_TYPE_FINISH && viewType == 0) {
            binding?.tabLayoutThird?.visibility = View.VISIBLE
            binding?.dividerThird?.visibility = View.VISIBLE
            refreshRectifyTabs()
        } else {
            binding?.tabLayoutThird?.visibility = View.GONE
            binding?.dividerThird?.visibility = View.GONE
        }
    }

}

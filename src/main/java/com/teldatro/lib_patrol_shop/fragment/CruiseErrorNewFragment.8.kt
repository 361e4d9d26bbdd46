package com.teldatro.lib_patrol_shop.fragment

import android.content.Context
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseErrorAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.utils.CruiseSimpleUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_statistic.utils.SPUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.ungroup.User
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.oss.event.OssManagerEventUtil
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(), ICruiseShopView {
    var originalErrorList: MutableList<ElemeGroupedItem>? = null
    private var detailAdapter: CruiseErrorAdapter? = null

    val detailList = mutableListOf<CruiseShopDBviewListObj>()
    private val parentId = ""


    var forwardType = 0

    private var detailPosition = 0
    var cruseTempdbPhotoList: MutableList<CruiseTempdbPhoto> = ArrayList()
    internal var mCruiseViewModel: CruiseShopViewModel? = null


    /**
     * Uploads the pictures to OSS and, once the result event arrives, merges the uploaded
     * addresses into the picture list of the item at detailPosition and saves it. An empty list
     * returns at once, with no upload and no save.
     */
    fun uploadOSS(_picList: List<CruiseShopParentListPic>, needWaterPic: Boolean?) {
        KLog.i("CruiseErrorFragment", "uploadOSS(_picList: ${_picList.size})")

        if (_picList.isEmpty()) return


        // The upload works on a copy, so the caller's list keeps its values until the result is
        // merged below.
        val _uploadPicList = CruiseSimpleUtils.copyPicsForOssUploadRequest(_picList)


        val subscribe = object : RxBusResultDisposable<OssManagerEvent>() {
            override fun onEvent(event: OssManagerEvent?) {
                // Unregisters at once, so this handler runs for one event only.
                RxBus.getDefault().remove(this)

                var url = event?.picList?.get(0)?.url
                KLog.i("CruiseErrorFragment", "quick shot pic upload oss success url :${url}")

                // detailPosition is read when the event arrives, not when the upload starts. If it
                // changed in between, the result goes to the other item.
                val cruiseShopDBviewListObj = detailList?.get(detailPosition)



                refreshOssUploadData(event?.picList, _uploadPicList)

                val tmpNewPicList = mutableListOf<CruiseShopParentListPic>()
                tmpNewPicList.addAll(cruiseShopDBviewListObj?.pictureList ?: emptyList())



                // An entry with editPos > -1 replaces the existing picture whose url equals its
                // lastUrl, in place. Any other entry is appended to the end.
                for (newPicItem in _uploadPicList) {

                    if (newPicItem.editPos > -1) {
                        for ((index, item) in tmpNewPicList.withIndex()) {

                            val lastPic = newPicItem.lastUrl
                            val url = item.url

                            if (url == lastPic) {
                                KLog.i(
                                    "CruiseErrorFragment",
                                    "更新图片地址 ${index} ->addPic editPos:${newPicItem.editPos}：${lastPic}"
                                )
                                item.url = newPicItem.url
                                item.thumbUrl = newPicItem.thumbUrl
                            }
                        }

                    } else {
                        tmpNewPicList.add(newPicItem)

                    }
                }

                KLog.i("CruiseErrorFragment", "update new pic list size:${tmpNewPicList.size}~,saveLiveCheckV1Pics()~")




                // Saves only if every picture has finished uploading and the pictures pass the
                // validity check. Otherwise it shows the same failure toast and saves nothing.
                if (OssManagerEventUtil.isAllOSSFinish(tmpNewPicList)) {

                    // 全局判断图片真实性
                    if (CruiseShopUtils.checkPicValidateType(tmpNewPicList)) {
                        // viewShopStatus falls back to 2 when the item or its status is null.
                        presenter?.saveLiveCheckV1Pics(requireContext(), detailPosition,
                            cruiseShopDBviewListObj?.viewShopStatus ?: 2,
                            mTaskId, cruiseShopDBviewListObj?.viewShopId, detailList?.get(detailPosition)?.version, tmpNewPicList)
                    } else {
                        CommonUtils.showToast(activity, activity?.getString(R.string.task_upload_image_failed))
                    }

                } else {
                    CommonUtils.showToast(activity, activity?.getString(R.string.task_upload_image_failed))
                }

            }
        }
        val ossManagerModelList = ArrayList<OssFileModel>()

        for (bo in _uploadPicList) {
            val ossManagerModel = OssFileModel(
                if (bo.attachType == "1") 3 else 0,
                bo.url,
                bo.thumbUrl,
                bo.isOriginal
            )

            ossManagerModelList.add(ossManagerModel)
        }

        // A watermark path is built only when needWaterPic is exactly true. Null or false leaves
        // it null.
        val imageWaterPath = if (needWaterPic == true) CruiseShopUtils.getWaterMark(mActivity,
            null, null) else null
        val ossManager = OssManager.with(requireContext(), false)
        ossManager.apply {
            setPicList(ossManagerModelList)
            setBusinessCode("inspection")
            setVideoGif(false)
            setCompressImage(true)
            setCompressVideo(true)
            setWaterMarkPath(imageWaterPath)
            // The handler is registered before start(), so it is already listening when the upload
            // begins.
            subscribe(subscribe)
            start()
        }
    }

    /**
     * 上传oss之后把picBos（上传后的图片）的地址更新到picList对应位置
     *
     * @param picBos 上传到oss的数据
     * @param picList
     */
    fun refreshOssUploadData(picBos: List<OssFileModel>?, picList: MutableList<CruiseShopParentListPic>?) {
        // Matches by position: picBos[i] updates picList[i]. Entries past the end of picList are
        // ignored. An entry with an empty url leaves its picture unchanged. For example, 3 picBos
        // and 2 pics update only pics 0 and 1.
        KLog.i("CruiseErrorFragment", "picBos sie:${picBos?.size} , picList size:${picList?.size}")


        picBos?.apply {
            for (i in indices) {
                val picBo = get(i)

                val needUpdate = i < (picList?.size ?: 0) && !StringUtils.isEmpty(picBo.url)

                if (needUpdate) {

                    picList?.get(i)?.apply {
                        this.url = picBo.url
                    }
                    picList?.get(i)?.apply {
                        this.thumbUrl = picBo.thumbUrl
                    }

                }
            }
        }



    }

    private var mTaskId: String? = null


    private fun setRadioGroupCheck(
        rulesAdapter: CruiseShopRulesChangeAdapter,
        position: Int,
        checkedId: Int,
        oldStatus: Int,
        data: CruiseShopDBviewListObj,
        oldScore: String?,
        newScore: String?
    ) {
        // Maps the chosen radio button to a rule status: unfit gives -1 and positive gives 1.
        // Those two also lock the rules list and pass this item's rules along. Negative unlocks
        // the rules list and saves status 0 with null rules. Any exception is printed and
        // swallowed.
        try {
            var detailRuleStatus = 0
            var rulesBo: MutableList<CruiseRulesBo>? = null

            if (checkedId == R.id.unfit_rb || checkedId == R.id.positive_rb) {
                rulesAdapter.isCheckable = false
                rulesBo = detailList[position]?.rulesBoList
                detailRuleStatus = if (checkedId == R.id.unfit_rb) {
                    -1
                } else {
                    1
                }

            } else if (checkedId == R.id.negative_rb) {
                rulesAdapter.isCheckable = true
            }

            rulesAdapter.notifyDataSetChanged()


            saveLiveCheckPoints(
                -1,
                true,
                position,
                parentId,
                mTaskId,
                data.viewShopId,
                detailRuleStatus,
                oldStatus,
                rulesBo,
                oldScore,
                newScore,
                true,
                data.isRequiredLiveRect
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 重置所有的细则为未完成
     *
     * @param rulesBo 细则数据
     */
    private fun setDetailRulesUncheck(rulesBo: List<CruiseRulesBo>?) {
        if (!ListUtils.isEmpty(rulesBo)) {
            rulesBo?.forEach {
                it.ruleStatus = 0
            }
        }
    }

    /**
     * Always clears and refills the same shared list, then returns that instance. A list returned
     * by an earlier call changes too. Only pictures with lastModified > 0 are kept.
     */
    fun getTempStateList(list: List<CruiseShopParentListPic>?): MutableList<CruiseTempdbPhoto> {
        cruseTempdbPhotoList.clear()
        if (list != null) {
            for (item in list) {
                if (item != null && item.lastModified > 0) {
                    cruseTempdbPhotoList.add(CruiseTempdbPhoto(item.lastModified, mTaskId))
                }
            }

        }
        return cruseTempdbPhotoList
    }

    override fun postDetailListStart() {
        binding?.cruiseShopLayoutStateView?.showLoading()
    }


    fun clear() {
        KLog.i("CruiseErrorFragment", "clear()~")


        detailList.clear()
        originalErrorList?.clear()
        originalErrorList = null

        // Resets the stored cruise_detail_items to an empty JSON array, so it matches the cleared
        // lists.
        SPUtils.getInstance(requireContext().applicationContext).put(
            "cruise_detail_items",
            "[]"
        )
        detailAdapter?.notifyDataSetChanged()
    }


    /**
     * 细则列表筛选
     *
     */
    private fun filterCategory(listObjs: List<CruiseShopDBviewListObj>) {
        KLog.i("CruiseErrorFragment", "filterCategory()~filter result -> size:${listObjs.size}")
        detailList.clear()

        //大项目及其对应的小项目
        val allDetail: MutableMap<String, MutableList<CruiseShopDBviewListObj>?> = HashMap()
        //大项目列表
        val listCategory: MutableList<CruiseShopDBviewListObj> = mutableListOf()
        for (i in listObjs.indices) {
            val obj = listObjs[i]

            obj.viewHolderType = 32
            val detailRuleList = obj.rulesBoList
            KLog.i("CruiseErrorFragment", "细则size:${detailRuleList?.size}")


            if (!allDetail.containsKey(obj.parentEvaluationId)) {
                val mainDetailList: MutableList<CruiseShopDBviewListObj> = mutableListOf()
                allDetail[obj.parentEvaluationId.toString()] = mainDetailList
                val detailObj = CruiseShopDBviewListObj()
                detailObj.parentEvaluationId = obj.parentEvaluationId
                detailObj.parentViewShopName = obj.parentViewShopName
                // The header's viewShopId is the parent id, which the completed-count lookup below
                // relies on.
                detailObj.viewShopId = obj.parentEvaluationId
                detailObj.viewShopName = obj.parentViewShopName
                detailObj.viewHolderType = 17
                detailObj.proportion = obj.proportion
                val completedCount = CruiseModelUtils.getCompletedCount(
                    mCruiseViewModel?.detailList?.value,
                    obj.parentEvaluationId
                )
                KLog.i("CruiseErrorFragment", "filterCategory()~parentViewShopName:${obj.parentViewShopName}")

                KLog.i(
                    "CruiseErrorFragment",
                    "${detailObj.viewShopName} , completedCount: $completedCount /${obj.totalNum}"
                )
                detailObj.childNum = completedCount
                detailObj.totalNum = obj.totalNum
                detailObj.ruleType = obj.ruleType
                detailObj.viewShopStatus = obj.viewShopStatus
                listCategory.add(detailObj)
            }


            KLog.i("CruiseErrorFragment", "expire day: ${obj.defaultReformInfo?.expireDays}")


            KLog.i(
                "CruiseErrorFragment",
                "${obj.viewShopName} ruleType:${obj.ruleType} , expireDays:${obj.defaultReformInfo?.expireDays},maxRe:${obj.maxRewardScore }"
            )

            val allDetailListChild = allDetail[obj.parentEvaluationId]
            allDetailListChild?.add(obj)
        }



        for (bo in listCategory) {
            val allDetailListChild = allDetail[bo.parentEvaluationId]
            // extraMark holds the group's child count as text. In the example, p1 gets "2" and p2
            // gets "1".
            bo.extraMark = allDetailListChild?.size.toString()


            //规则列表
            detailList.add(bo)
            val allDetailListChild2 = allDetail[bo.parentEvaluationId]
            if (allDetailListChild2 != null) {
                detailList.addAll(allDetailListChild2)
            }

            allDetail[bo.parentEvaluationId]?.size
            // Recounts after grouping and overwrites the childNum set when the header was built.
            val completedCount =
                CruiseModelUtils.getCompletedCount(mCruiseViewModel?.detailList?.value, bo?.viewShopId)

            KLog.i("CruiseErrorFragment", "${bo.viewShopName} , completedCount: $completedCount /${bo.totalNum}")

            bo.childNum = completedCount
        }

        KLog.i("CruiseErrorFragment", "filterCategory  total size: ${detailList.size}")


    }

    private fun getContact(selectTagType: String?, tagModel: String?, selectList: MutableList<User>?, depId: Int) {
        ContactManager.openContact(
            activity as Context?,
            selectTagType,
            tagModel,
            "",
            false,
            false,
            false,
            false,
            -1,
            selectList,
            null,
            false,
            "",
            0,
            object : OnContactResultCallback {
                override fun onResult(
                    selectTagType: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    onContactResult(selectTagType, userList as List<User>)
                }
            },
            true,
            depId,
            false,
            false,
            null,
            true,
            forwardType == 1,
            forwardType
        )
    }

    companion object {

        const val ARGUMENT_PATROL_DETAIL = "argument_patrol_detail"
        const val ARGUMENT_CORPID = "argument_corpid"
        const val ARGUMENT_ERROR_LIST = "argument_error_list"

        const val TYPE_SAVE_ALL = 1
        const val TYPE_SUBMIT_ALL = 2

        const val FORWARD_ERROR_FROM_FRONT = 1 //从前面界面跳转过来
        const val FORWARD_ERROR_FROM_ERROR = 2 //从不合格界面跳转过来
    }

}

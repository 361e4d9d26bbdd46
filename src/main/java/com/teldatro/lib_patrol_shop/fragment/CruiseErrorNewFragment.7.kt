package com.teldatro.lib_patrol_shop.fragment

import com.teldatro.event.cruiseshop.CruiseSubscribeEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.adapter.CruiseErrorAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.event.CruisePhotoChangeEvent
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CruiseErrorNewFragment : BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, 
                                                       FragmentCruiseErrorNewBinding>(),
                               ICruiseShopView {

    private var mTaskId: String? = null
    private var templateId: String? = null
    val detailList: MutableList<CruiseShopDBviewListObj?>? = ArrayList()
    private var detailAdapter: CruiseErrorAdapter? = null
    /**
     * Set from PhotoInfo events, then read by CruisePhotoChangeEvent to find the entry to update.
     */
    private var detailPosition = 0
    private var isTemplate = 0
    private var oldIsTemplate = 0
    var mCruiseViewModel: CruiseShopViewModel? = null


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruisePhotoChangeEvent?) {
        KLog.i("CruiseErrorFragment", "onEventMainThread(CruisePhotoChangeEvent event) "
                + "mRulePosition~" + event?.rulePosition
                + " isScoreModifiedy: " + event?.isScoreModified
                + " newScore:" + event?.newScore
                + " oldScore:" + event?.oldScore
                + " currentScore:" + event?.score
                + " totalScore:" + event?.totalScore
                + " extraMark:" + event?.extraMark
                + " adapterPosition:" + event?.adapterPosition
                + " dest viewStatus:" + event?.viewStatus
                + " detailPosition: " + detailPosition
                + " needUpDesc: " + event?.needUpDesc
                + " needUpPicture:" + event?.needUpPicture
                + " scoreDetail:" + event?.scoreDetail
                + " reforoInfo:" + event?.reformInfo?.toString()
        )



        // Only events from the default, remote-main or MDZJ sources go on; a null event, a null
        // source type or any other source returns here.
        if (event?.cruiseFromType != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_DEFAULT.type) {
        } else if (event?.cruiseFromType != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_REMOTE_MAIN.type) {
        } else if (event?.cruiseFromType != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
        } else {
            KLog.i("CruiseErrorFragment", "detailList is null!")
            return
        }

        // Nothing is updated when the list is empty or detailPosition is past its end.
        if (detailList!!.isNotEmpty() && detailPosition < detailList!!.size) {
            val rulePosition: Int = event?.rulePosition ?: -1
            val mViewStatus: Int = event?.viewStatus ?: 2
            val message = event.message
            val picVos = event.picVos

            val detailDto = detailList!![detailPosition];
            // The event must target the shop at detailPosition, which the PhotoInfo handler sets;
            // if the ids differ, nothing is changed.
            if (detailDto?.viewShopId != event.id){
                KLog.e("CruiseErrorFragment", "shop id "+ event.id + " # has already removed ,do not  double remove at here!!")
                return
            }

            // MDZJ events write the message to inspectorRemark; the other sources write it to
            // description.
            if (event.cruiseFromType != null && event.cruiseFromType == CruiseFromType.CRUISE_TYPE_MDZJ.type) {
                detailDto?.inspectorRemark = message
            } else {
                detailDto?.description = message
            }
            val pictureList = detailDto?.pictureList
            //若不清空，则总数会在原有的数量上进行叠加
            pictureList?.clear()
            //这里的重新赋值到最底层的list中，
            if (picVos != null) {
                // Null pictures from the event are skipped.
                for (picBean in picVos) {
                    if(picBean !=null){
                        pictureList?.add(picBean)
                    }
                }
            }
            detailDto?.pictureList = pictureList
            if (event.reformInfo != null && detailDto != null ){
                detailDto?.reformInfo = event.reformInfo
            }


            //更新分数
            mCruiseViewModel?.mCruiseData?.value?.setNewScore(event.scoreDetail?.score, event.scoreDetail?.totalScore)
            // The score is changed in place, so the same object is posted again to notify
            // observers.
            mCruiseViewModel?.mCruiseData?.postValue(mCruiseViewModel?.mCruiseData?.value)
            //分数影响项偏差...
            detailList!![detailPosition]?.times = event.insp?.times?: 0
            detailList!![detailPosition]?.money = event.insp?.money
            detailList!![detailPosition]?.score = event.insp?.score
            detailList!![detailPosition]?.cfgExtraScore = event.insp?.extraScore
            detailList!![detailPosition]?.ruleRedudence = event.insp?.ruleRedudence
            detailList!![detailPosition]?.singleMoney = event.insp?.singleMoney
            detailList!![detailPosition]?.moneyTimes = event.insp?.moneyTimes
            val shopStatus = detailList!![detailPosition]?.viewShopStatus
            KLog.i("CruiseErrorFragment","state change from " + shopStatus + "->" + mViewStatus + " rulePosition:" + rulePosition )
            // A rulePosition of -1 updates the whole shop. complete is true only for viewStatus
            // -1, 0 or 1, so the default of 2 leaves it incomplete.
            if (rulePosition == -1) {
                detailList!![detailPosition]?.viewShopStatus = mViewStatus
                detailList!![detailPosition]?.complete = (-1 <= mViewStatus
                        && mViewStatus < 2)
                mCruiseViewModel?.errorList?.postValue(detailList)
            } else {
                // Otherwise one rule is updated: its ruleStatus becomes 1 or 0, and the shop is
                // set to status 0 and marked complete. An index outside rulesBoList throws.
                detailList!![detailPosition]?.rulesBoList?.get(rulePosition)?.ruleStatus = if (event.isRuleChecked) 1 else 0
                //这里展示的状态我有称为viewStatus，合格，不合格，等
                detailList!![detailPosition]?.viewShopStatus = 0
                detailList!![detailPosition]?.complete = true
                mCruiseViewModel?.errorList?.postValue(detailList)
            }
            postDetailListStart()
            // Check points are fetched again only when a task id is set.
            if(!StringUtils.isBlank(this.mTaskId)){
                getCheckPoints()
            }
        } else {
            KLog.i("CruiseErrorFragment", "detailList is null!")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PhotoInfo?) {
        KLog.i("CruiseErrorFragment", "onEventMainThread(PhotoInfo event) "
                + "id: " + event?.photoId
                + " fromType: " + event?.fromType
                + " path: " + event?.photoPath
                + " edit pos : " + event?.editPos
                + " url: " + event?.url
                + " width:" + event?.width
                + " height:" + event?.height
                + " fileType:" + event?.fileType
                + " modifiedDate: " + event?.modifiedDate
        )

        // Only pictures with fromType 1 are handled. Their data must be a CruiseShopDBviewListObj
        // or null, or the cast throws.
        if (event != null && event.fromType == 1) {
            val shopDetailPageObj = event.data as CruiseShopDBviewListObj?

            if (shopDetailPageObj != null) {
                val index = updateDetailPosition(shopDetailPageObj.viewShopId)
                // An unknown shop id leaves detailPosition unchanged, and nothing is uploaded.
                if (index >= 0) {
                    detailPosition = index
                    KLog.i("CruiseErrorFragment", "update detailPosition：" + index
                            + " , name:" + shopDetailPageObj.viewShopName
                            + " , pic id: " + event.photoId
                            + " , pic path: " + event.photoPath)
                    val editPos = event.editPos
                    val picList = ArrayList<CruiseShopParentListPic>()
                    val picBean = CruiseShopParentListPic()
                    picBean.id = event.photoId?.toString()
                    picBean.attachType = "0"
                    picBean.url = event.photoPath
                    picBean.editPos = event.editPos
                    picBean.lastUrl = event.url ?: ""
                    picList.add(picBean)
                    uploadOSS(picList)
                }
            }
        } else {
            KLog.e("CruiseErrorFragment", "不是来自不合格汇总页面的上传图片，return ！")
        }
    }

    /**
     * 订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CruiseSubscribeEvent?) {
        if (event != null) {
            // The previous value is kept before it is overwritten by the event.
            oldIsTemplate = isTemplate
            isTemplate = event.isTemplate
            KLog.i("CruiseErrorFragment", "isTemplate : $isTemplate")
            templateId = event.parentViewShopIds
            detailAdapter?.setIsTemplate(isTemplate)
        }
    }

    /**
     * Returns the index of the last entry whose viewShopId equals itemId, or -1 when none does.
     * For ids [a, b, a] and itemId a it returns 2. A null itemId matches entries with a null
     * viewShopId.
     */
    private fun updateDetailPosition(itemId: String?): Int {
        var index = -1
        var position = 0
        if (detailList != null) {
            for (shopDetailPageObj in detailList) {
                val nextPosition = position + 1
                if (itemId == shopDetailPageObj?.viewShopId) {
                    index = position
                }
                position = nextPosition
            }
        }
        KLog.i("CruiseErrorFragment", "updateDetailPosition（" + itemId + ") ====>return real pos :[" + index + " ]")
        return index
    }
}

package com.teldatro.lib_patrol_shop.fragment

import android.os.Bundle
import android.view.View
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.adapter.CruiseDetailAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseErrorAdapter
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseErrorNewBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopView
import com.teldatro.lib_patrol_shop.presenter.CruiseShopPresenter
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_patrol_shop.widgets.BottomShareDialog
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.model.ungroup.User
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.result.ShopListObj
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.widget.MaterialDialog

/**
 * The fragment implements ICruiseShopView itself, matching the view type argument given to
 * BaseMvpBindingFragment.
 */
class CruiseErrorNewFragment :
    BaseMvpBindingFragment<ICruiseShopView, CruiseShopPresenter, FragmentCruiseErrorNewBinding>(),
    ICruiseShopView {
    private var detailAdapter: CruiseErrorAdapter? = null
    private var templateId = ""
    /**
     * This and the other lateinit fields throw UninitializedPropertyAccessException if read before
     * they are assigned.
     */
    private lateinit var mTaskId: String

    internal lateinit var mCruiseViewModel: CruiseShopViewModel

    private lateinit var shopId: String

    private lateinit var filePath: String     //本地路径


    private var videoManager: VideoManager? = null
    private var mShopListObj: ShopListObj? = null
    private lateinit var ruleDescriptions: Array<String>
    private var unFitCount = 0
    private var unFinishCount = 0
    private var qualifiedCount = 0
    private var unQualifiedCount = 0
    private var bottomShareDialog: BottomShareDialog? = null
    private var mMoneyDialog: MaterialDialog? = null
    private var mScoreDialog: MaterialDialog? = null
    private var mRedudenceDialog: MaterialDialog? = null
    private var mScoreCountDialog: MaterialDialog? = null
    private var mScoreExtraDialog: MaterialDialog? = null
    private var checkType = 0
    private var viewType

            = 0
    private var rxBusOSSDisposable: RxBusResultDisposable<OssManagerEvent?>? = null
    private var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent?>? = null


    private var dataList: MutableList<ElemeGroupedItem?>? = null
    private var address: String = ""
    private var isTemplate = 0
    private var isHistory = false
    private var finishCount = 0


    private var mCallBack: CruiseDetailAdapter.ICruiseDetailActionCallback? = null

    private val picNum = 0

    private var cruseTempdbPhotoList: List<CruiseTempdbPhoto>? = null


    private var callBack: ICruiseShopFragmentCallBack? = null

    private var detailPosition = 0
    private var oldIsTemplate = 0
    private var originalErrorList: MutableList<ElemeGroupedItem>? = null
    private var rectifyAllCount = 0
    private var rectifyFilterType = 0
    private var rectifyNeedCount = 0
    private var rectifyNoNeedCount = 0
    /**
     * The reference never changes; internal lets other classes in this module read and change its
     * contents.
     */
    internal val detailList: MutableList<CruiseShopDBviewListObj> = ArrayList()
    private val parentId = "0"
    private var mRulePosition = 0
    private var isOperate = false
    private var pageType = 0
    internal var cruseTempResultList: MutableList<PhotoInfo>? = null
    internal var isRightRvEnable = false
    private var forwardType = 0
    private val operateList: MutableList<User> = ArrayList()
    private var viewModelType = 0

    /**
     * Actions forwarded to the host. callBack is nullable, so no host may be set.
     */
    interface ICruiseShopFragmentCallBack {
        fun  playHistoryVideo(deviceId: String,  startTime: String, endTime:String)
        fun onFailPictureSuccesss(position: Int, createTime: String)


        fun onShowStandardPics(
            dbShopId: String,
            dbShopName: String,
            standardBean: ShopStandardBean,
            standardDesc: String,
            hasIssueLight: Boolean
        )

        //显示检查标准描述和稽查描述
        fun onShowRuleDescription(data: CruiseShopDBviewListObj)
        fun onQuickPhoto( transform: String,bundle: Bundle)

        /**
         * @param view  Photo view
         * @param bundle Bundle
         */
        fun onClickPhoto(view: View, transform: String, bundle: Bundle)
    }

    companion object {
        const val EXTRA_IS_OPERATE = "is_operate"
        /**
         * Values for rectifyFilterType, which starts at RECTIFY_FILTER_ALL (0).
         */
        private const val RECTIFY_FILTER_ALL = 0
        private const val RECTIFY_FILTER_NEED = 1
        private const val RECTIFY_FILTER_NONEED = 2
        private const val TAG = "CruiseErrorFragment"
        /**
         * The codes are offsets from 4096: GET_DBVIEW is 4098 and SAVE_POINT_SCORE is 4101.
         */
        val GET_PARENT = 4096
        val GET_DBVIEW = GET_PARENT + 2
        val SAVE_POINT_SCORE = GET_PARENT + 5
        /**
         * These are not const, so Java reaches them through Companion getters, unlike
         * EXTRA_IS_OPERATE.
         */
        val EXTRA_KEY_PAGE_TYPE = "page_type"
        /**
         * 4103 and 4104 do not collide with the 4098 and 4101 codes above.
         */
        val PAGE_TYPE_FINISH = 4103
        val PAGE_TYPE_UNFINISH = 4104
    }
}

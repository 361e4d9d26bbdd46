package com.teldatro.lib_patrol_shop.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.adapter.PhotoGridWithIdAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCheckItemNewBinding
import com.teldatro.lib_patrol_shop.widgets.BottomShareDialog
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.roomdb.model.CruiseTempdbPhoto
import com.teldatro.widget.CruiseChangeSoreView
import com.teldatro.widget.CruiseSoreCountView
import com.teldatro.widget.MaterialDialog
import com.teldatro.widget.MaterialLoadingDialog
import com.teldatro.widget.dialog.SimpleAlertDialog

/**
 * Bottom sheet whose content comes from DialogBottomCheckItemNewBinding; the sheet and its binding
 * are built as soon as the object is constructed.
 */
class NewBottomCheckItemDialog(private val mActivity: AppCompatActivity,private val _cruiseTYpe:Int? = 0,private val callback:()->Unit){
    private val TAG = "NewBottomCheckItemDialog"

    //问题描述内容
    var message: String = ""
    //分数
    var score: String = ""
    //时间
    var times: String = ""
    //金钱
    var money: String = ""
    var taskId: String? = null
    var mShopId: Int = 0
    var mShopName: String? = null


    private var mStandardPopWindow: ProblemStandardBottomDialog? = null
    private var mSayDialog: CruisePhotoBottomDialog? = null
    var mRuleDialog: RelateItemBottomDialog? = null
    var videoManager: VideoManager? = null
    private lateinit var binding: DialogBottomCheckItemNewBinding
    private var bottomSheetDialog: BottomSheetDialog? = null

    private var mScoreDialog: MaterialDialog? = null
    private var mScoreExtraDialog: MaterialDialog? = null
    private var mScoreCoundDialog: MaterialDialog? = null
    private var mMoneyDialog: MaterialDialog? = null
    private var mRedudenceDialog: MaterialDialog? = null

    private var mChangeSoreView: CruiseChangeSoreView? = null
    private var mChangeSoreExtraView: CruiseChangeSoreView? = null
    private var mChangeSoreCountView: CruiseSoreCountView? = null
    private var mChangeMoneyView: CruiseChangeSoreView? = null
    private var mChangeRedudenceView: CruiseChangeSoreView? = null

    private var bottomShareDialog: BottomShareDialog? = null

    lateinit var photoGridAdapter: PhotoGridWithIdAdapter
    private var rulesAdapter: CruiseShopRulesChangeAdapter? = null
    var rxBusDisposable: RxBusResultDisposable<CameraVideoResultEvent>? = null
    var rxBusOSSDisposable: RxBusResultDisposable<OssManagerEvent>? = null

    var checkType = 0
    var isTemplate: Int? = 0
    var isMoneyTime = false
    private var mMaterialDialog: MaterialLoadingDialog? = null
    private var simpleDialog: SimpleAlertDialog? = null
    private val picNum = 30

    /**
     * Start as empty lists, so reads before any assignment see no items rather than null.
     */
    private var cruseTempResultList: List<PhotoInfo> = ArrayList()
    private var cruseTempdbPhotoList: List<CruiseTempdbPhoto> = ArrayList()

    var cruiseShop: CruiseShopDBviewListObj? = null

    /**
     * binding is lateinit and only initDialog assigns it, so initDialog must run before addEvent
     * or anything else that reads binding, or it throws.
     */
    init {
        initDialog()
        addEvent()
    }

    /**
     * Calling this again builds a new binding and a new sheet and drops references to the old
     * ones.
     */
    fun initDialog() {
        binding = DialogBottomCheckItemNewBinding.inflate(
            LayoutInflater.from(
                mActivity
            )
        )
        bottomSheetDialog =
            BottomSheetDialog(mActivity, R.style.Translucent_NoTitle)
        bottomSheetDialog!!.setContentView(binding.root)
        // Touching outside or pressing back never closes the sheet, so it has to be dismissed from
        // code.
        bottomSheetDialog!!.setCanceledOnTouchOutside(false)
        bottomSheetDialog!!.setCancelable(false)
    }

}

/*
 * Shows a summary of a submitted store inspection, filling its views from the CruiseCommitResult,
 * user name and optional AdversieObj that getInstance assigns before the dialog is shown. Taps on
 * its buttons go to an ICruiseResultCallback after a 600 ms repeat-click check. When adInfo is
 * set, the dialog calls CruiseShopApi.calShareClick and switches to an ad-style share layout. Both
 * share paths render a layout into the cached mBitmap. The work-circle option then asks for media
 * permissions, writes the image to storage and opens the handover-book screen with its path. The
 * cached bitmap is recycled in onDestroyView.
 */
package com.teldatro.lib_patrol_shop.dialog

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseResultBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseCompleteShareFragment
import com.teldatro.lib_share.OnShareModeBarClickCallback
import com.teldatro.lib_share.ShareModeBar
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_statistic.BuriedPointEventType
import com.teldatro.lib_statistic.StatisticModuleNameId
import com.teldatro.lib_statistic.WDZBuriedPointManager
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.AdversieObj
import com.teldatro.model.cruise.CruiseCommitResult
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions

class CruiseResultDialog : DialogFragment(), HttpCycleContext {

    /**
     * Built from hashCode so each dialog instance has its own key; getHttpTaskKey returns it, and
     * this dialog is passed as the HttpCycleContext to calShareClick.
     */
    private val httpTaskKey = "HttpTaskKey_" + this.hashCode()
    private lateinit var binding: ActivityCruiseResultBinding

    private var checkType = 0

    /**
     * Read in initView and again by the check-detail click, which dereferences it with !! to get
     * taskId.
     */
    var data: CruiseCommitResult? = null
    private var userName: String? = null

    private var adInfo: AdversieObj? = null


    var callback: ICruiseResultCallback? = null
    private var isFromIntrospection = false

    interface ICruiseResultCallback {
        fun onClickDetail()
        fun onClickDetailForCheck(taskId: String?)
        fun onClickHistory()
        fun onClose()
    }

    companion object {

        private val TAG = CruiseResultDialog::class.java.simpleName
        /**
         * Assigns the fields straight onto the new instance; initView reads them when the view is
         * created, so they must be set before onCreateView runs.
         */
        fun getInstance(checkType: Int, data: CruiseCommitResult?, userName: String?, isFromIntrospection:Boolean,adInfo: AdversieObj? = null, callback: ICruiseResultCallback?): CruiseResultDialog {
            return CruiseResultDialog().apply {
                this.checkType = checkType
                this.data = data
                this.userName = userName
                this.adInfo = adInfo
                this.callback = callback
                this.isFromIntrospection=isFromIntrospection
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the parameter; binding is
        // lateinit, so initView and addEvents depend on this assignment happening first.
        binding = ActivityCruiseResultBinding.inflate(layoutInflater)
        initView()
        return binding.root
    }


    private fun initView() {

        val hasShareKey = ShareUtils.hasShareKey()
        binding.cruiseResultShare.let {
            if (hasShareKey) {
                binding.cruiseResultShare.visibility = View.VISIBLE
                binding.cruiseResultShare.isClickable=true
            } else {
                // INVISIBLE rather than GONE keeps the share button's space in the layout when
                // ShareUtils reports no share key.
                binding.cruiseResultShare.visibility = View.INVISIBLE
                binding.cruiseResultShare.isClickable = false
            }
        }


        if (CompanyConfigUtils.getIsRuleBased(requireContext())) {
            binding.cruiseResultMoneyLine.visibility = View.GONE
            binding.cruiseResultMoneyLayout.visibility = View.GONE
        }


        //只有巡店历史记录的权限点开启，才显示历史记录按钮
        if (!EasyDataStore.getData(requireActivity(), "SHOP_INSPECTION_RECORDS", true)){
            // The stored flag defaults to true, so the button stays visible when no value has been
            // saved.
            binding.cruiseHistoryBtn?.visibility= View.GONE
        }


        data?.let {
            binding.cruiseResultShop.text = if (TextUtils.isEmpty(it.deptName)) "" else it.deptName
            binding.cruiseResultName.text = if (TextUtils.isEmpty(userName)) "" else userName
            try {
                // liveSeconds is parsed as a float and truncated, e.g. "125.7" becomes 125
                // seconds; a non-numeric string throws and the catch below leaves the time blank.
                binding.cruiseResultTime.text = if (TextUtils.isEmpty(it.liveSeconds)) "" else DateChangeUtils
                        .formatSeconds(requireContext(), it.liveSeconds.toFloat().toLong())
            } catch (e: NumberFormatException) {
                binding.cruiseResultTime.text = ""
            }

            binding.cruiseResultEvaluationScore.text = if (it.scoreStr == null) "--" else it.scoreStr
            binding.cruiseResultCheck.text = it.evaluationCount
            // Both score fields show "--" when scoreStr is null, even if score has a value, e.g.
            // scoreStr null and score 80 shows "--".
            binding.cruiseResultScore.text = if (it.scoreStr == null) "--" else "" + it.score
            binding.cruiseResultPass.text = it.passCount
            binding.cruiseResultUnpass.text = it.notPassCount
            binding.cruiseResultUnfit.text = it.notWorkCount
            binding.cruiseResultMoney.text = if (TextUtils.isEmpty(it.moneyStr)) "" else it.moneyStr

            if (!StringUtils.isBlank(it.createTime)){
                // Replaces every "T" with a space, so a date-time written as dateTtime is shown as
                // date time; a blank value leaves the view's text unchanged.
                binding.tvCruiseCreateTime.text=it.createTime.replace("T"," ")
            }
            if (!StringUtils.isBlank(it.endTime)){
                binding.tvCruiseFinishTime.text=it.endTime.replace("T"," ")
            }

            // Only an exact "1" shows the check-detail button, which sends taskId; any other
            // value, including null, shows the plain detail button.
            if (it.isApproval == "1") {
                binding.cruiseDetailBtn.visibility = View.GONE
                binding.cruiseDetailCheckBtn.visibility = View.VISIBLE
            } else {
                binding.cruiseDetailBtn.visibility = View.VISIBLE
                binding.cruiseDetailCheckBtn.visibility = View.GONE
            }
        }

        adInfo?.let {
            // Runs every time initView runs, so each view creation with adInfo set makes one call.
            CruiseShopApi.getInstance().calShareClick(this,adInfo?.id?.toString())
            binding.shareConstraintLayout.visibility=View.VISIBLE
            binding.cruiseResultShareLayout.visibility=View.GONE
            binding.shopNameTv.text=data?.deptName
            // Appends a literal percent sign, e.g. score 85 is shown as "85%".
            binding.scoreRateTv.text = String.format("%s%%", data?.score)
            binding.scoreTv.text = data?.scoreStr
            binding.descriptionTv.text = it.description
            binding.middleIv?.let { ImageLoader.load(it.context,adInfo?.url,it) }
            binding.barcodeIv?.let { ImageLoader.load(it.context,adInfo?.qrCodeUrl,it) }
        }

        addEvents()
    }


    private fun addEvents() {
        binding.backIv.apply {
            setOnClickListener {
                // The back icon dismisses the dialog itself and then notifies onClose, while the
                // close button below only notifies onClose and leaves dismissal to the callback.
                dialog?.dismiss()
                callback?.onClose()
            }
        }
        binding.cruiseDetailBtn?.apply {
            setOnClickListener {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    callback?.onClickDetail()
                }
            }
        }

        binding.cruiseDetailCheckBtn?.apply {
            setOnClickListener {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    callback?.onClickDetailForCheck(data!!.taskId)
                }
            }
        }

        binding.cruiseHistoryBtn?.apply {
            setOnClickListener {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    callback?.onClickHistory()
                }
            }
        }

        binding.cruiseCloseBtn?.apply {
            setOnClickListener {
                if (!CommonUtils.isFastRepeatClick(600)) {
                    callback?.onClose()
                }
            }
        }
        binding.cruiseResultShare?.apply {
            setOnClickListener {
                if(CommonUtils.isFastRepeatClick(600))
                    return@setOnClickListener
                // The capture is made once and reused; mBitmap is shared with the commit button,
                // so whichever layout is captured first is the image both buttons use until
                // onDestroyView clears it.
                if (null == mBitmap) {
                    mBitmap = binding.cruiseResultShareLayout?.let { it1 -> BitmapUtils.getViewBitmap(it1) }
                }
                val totalShowMap = ShareUtils.getTotalShowMap(true).apply {
                    // Turns on the work-circle entry, whose click is routed to
                    // goToCreateHandoverBook with the captured bitmap.
                    isWORKCIRCLE = true
                }
                ShareModeBar.showShareMode(activity!!, totalShowMap, 10006,"",mBitmap,"","","",object : OnShareModeBarClickCallback() {
                    override fun onWorkCircleClick() {
                        goToCreateHandoverBook(mBitmap)
                    }
                },null)
            }
        }
        binding.commitTv?.apply {
            setOnClickListener {
                if(CommonUtils.isFastRepeatClick(600))
                    return@setOnClickListener
                if (null == mBitmap)
                    mBitmap=binding.shareContentLayout?.let { it1 -> BitmapUtils.getViewBitmap(it1) }
                val totalShowMap=ShareUtils.getTotalShowMap(true).apply {
                    isWORKCIRCLE=true
                }
                // The share fragment is built once and kept; cancel only hides it through
                // childFragmentManager, so later taps reuse the same instance.
                if (shareFragment == null) {
                    shareFragment = CruiseCompleteShareFragment.getInstance(adInfo, data, totalShowMap, 10006, "", "", "", "", object : CruiseCompleteShareFragment.OnCallback {

                        override fun onWorkCircleClick(bitmap: Bitmap?) {
                            goToCreateHandoverBook(bitmap)
                        }

                        override fun onCancelClick() {
                            super.onCancelClick()
                            shareFragment?.let { shareFragment!!.hideFragment(it,childFragmentManager) }
                        }
                    })
                }

                // Each tap places the kept fragment into share_frame_layout again.
                shareFragment?.let { fragment -> shareFragment!!.replaceFragment(R.id.share_frame_layout,fragment,false,childFragmentManager) }

                // Records a click event for the store inspection share page.
                WDZBuriedPointManager.getInstance().addPoint(
                    requireContext(),
                    StatisticModuleNameId.BP_STORE_INSPECTION_SHARE.pageId,
                    StatisticModuleNameId.BP_STORE_INSPECTION_SHARE.pageName,
                    BuriedPointEventType.Click
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Setting the field to null after recycle lets the next share tap capture a fresh bitmap
        // from the new view instead of reusing a recycled one.
        if (mBitmap != null) {
            mBitmap!!.recycle()
            mBitmap = null
        }

    }

    internal var mBitmap: Bitmap? = null

    internal var shareFragment: CruiseCompleteShareFragment? = null


    internal fun goToCreateHandoverBook(bitmap: Bitmap?) {
        // Android 13 (API 33) and above request media read permissions; older versions request
        // external storage read and write.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        RxPermissions(this@CruiseResultDialog.activity!!)
            .request(*permission)
            .subscribe {
            // RxPermissions emits true only when every requested permission is granted; otherwise
            // a no-permission toast is shown and nothing is written.
            if (it) {
                // 获取该日志图片的路径并放入集合中，使得创建交接本界面能够读取并且添加该照片
                val path = BitmapUtils.buildImagePath(1)

                // With a null bitmap no file is written, but the path is still passed on to the
                // handover-book screen.
                if (null != bitmap)
                    BitmapUtils.writeImage2SD(bitmap,path)

                val mStrList = ArrayList<String>()
                mStrList.add(path)

                // The handover-book screen receives a one-element list holding the new image path.
                IntentUtils.goToCreateHandoverBookLocals(this@CruiseResultDialog.activity,"",mStrList)
            } else ToastUtil.showToast(requireActivity(), R.string.no_permission_r_w)
        }
    }

    override fun getHttpTaskKey(): String {
        return httpTaskKey
    }
}

/*
 * Shows one post's learning-map scheme: a header with the avatar, the name with tags, study-rate
 * progress and last study time, above a list of modules. The post id and sequence id travel in the
 * fragment arguments and are read in initView, which also wires up the join dialog, the module
 * adapter and the click handlers. Data is requested through the presenter and returned in
 * showSchemeList, which stores isLock and switches between the content and empty layouts. isLock
 * is shared state that decides whether a module tap opens the join dialog or the web view. Joining
 * goes dialog, then joinMapScheme, then showJoinSchemeSuccess, which fetches the detail again.
 */
package com.teldatro.train.ui.grade.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.MapSchemeModel
import com.teldatro.model.train.ModuleVo
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentMapSchemeBinding
import com.teldatro.train.dialog.MapPostJoinDialog
import com.teldatro.train.ui.grade.activity.MapGrowthReportActivity
import com.teldatro.train.ui.grade.activity.MapPostInfoActivity
import com.teldatro.train.ui.grade.adapter.MapSchemeAdapter
import com.teldatro.train.ui.grade.presenter.MapSchemePresenter
import com.teldatro.train.ui.grade.view.MapSchemeView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.TrainWebIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type
import java.text.NumberFormat

class MapSchemePostFragment : BaseRefreshMvpFragment<MapSchemeView, MapSchemePresenter>(), MapSchemeView {
    private var mapJobId = 0
    private var mapSequenceId = 0
    private var schemeAdapter: MapSchemeAdapter? = null
    private lateinit var binding: FragmentMapSchemeBinding
    private var joinDialog: MapPostJoinDialog?  =null
    /**
     * Starts at 1, so module taps before the first successful load open the join dialog. Each
     * successful load overwrites it.
     */
    private var isLock = 1

    companion object {
        /**
         * The ids go into the arguments bundle so they outlive fragment recreation. initView reads
         * them back, and a missing key yields 0.
         */
        fun getInstance(postId: Int, sequenceId: Int): MapSchemePostFragment {
            val mFragment = MapSchemePostFragment()
            val bundle = Bundle()
            bundle.putInt(MapSchemePostFragment.POST_ID, postId)
            bundle.putInt(MapSchemePostFragment.SEQUENCE_ID, sequenceId)
            mFragment.arguments = bundle
            return mFragment
        }

        const val POST_ID = "POST_ID"
        const val SEQUENCE_ID = "SEQUENCE_ID"

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only once per fragment instance. Later calls return the same
        // root, and this is the only place the lateinit binding is assigned.
        if (rootView == null) {
            binding = FragmentMapSchemeBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initView() {
        val bundle = arguments
        // Without arguments both ids stay 0, and every request below uses 0.
        if(bundle != null){
            mapJobId = bundle.getInt(POST_ID)
            mapSequenceId = bundle.getInt(SEQUENCE_ID)
        }
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        // Confirming in the dialog sends the join request for mapJobId. The answer arrives in
        // showJoinSchemeSuccess.
        val callBack: MapPostJoinDialog.CallBack = object : MapPostJoinDialog.CallBack {
            override fun onClick() {
                presenter.joinMapScheme(this@MapSchemePostFragment, mapJobId)
            }
        }
        joinDialog = MapPostJoinDialog(mActivity,callBack)
        // Any isLock value other than 0 opens the join dialog. A value of 0 opens the map web view
        // with the tapped module's id, with mapJobId as objectId, and with fixed source values.
        val listener: (ModuleVo) -> Unit = { model ->
            if(isLock != 0){
                joinDialog?.showDialog()
            }else{
                val map = HashMap<String, Any>()
                map["moduleId"] = model.id
                map["source"] = 2
                map["objectId"] = mapJobId
                map["sourceType"] = 7
                TrainWebIntentUtils.startTrainWebViewMap(
                    2040,
                    map
                )
            }
        }
        schemeAdapter = MapSchemeAdapter(mActivity, listener)
        binding.rvScheme.layoutManager = LinearLayoutManager(mActivity)
        binding.rvScheme.adapter = schemeAdapter
        binding.tvJoinScheme.setOnClickListener {
            joinDialog?.showDialog()
        }
        binding.llReportNumber.setOnClickListener{
            val bundle = Bundle()
            // The post id is passed to the report screen under the POST_ID key, boxed as a
            // Serializable Int.
            bundle.putSerializable(POST_ID, mapJobId)
            IntentUtils.readyGo(mActivity, MapGrowthReportActivity::class.java, bundle)
        }
        // Shows the refresh indicator. showSchemeList clears it whatever the result.
        setRefresh(true)
    }

    override fun loadMoreData() {


    }

    override fun requestDataRefresh() {
        // Asks for the post detail for both ids. The presenter answers in showSchemeList.
        presenter.getMapJobDetailById(this, mapJobId, mapSequenceId)
    }

    override fun onRetry() {
    }

    override fun createPresenter(): MapSchemePresenter {
        return MapSchemePresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun showSchemeList(isSuccessBoolean: Boolean, model: MapSchemeModel?) {
        // The indicator is cleared first, so it also stops on failure. On failure or a null model
        // nothing else changes and the previous content stays on screen.
        setRefresh(false)
        if(isSuccessBoolean&&model!=null){
            isLock = model.isLock
            createSchemePostInfoHeader(model)
            val isAdd = model.isAdd
            // isAdd 1 shows the list and the report card. The join bar appears only when isLock is
            // also 1. Any other isAdd value shows the empty layout and hides the join bar whatever
            // the lock. An isLock other than 0 or 1 hides the bar, yet module taps still open the
            // dialog.
            if(isAdd == 1){
                binding.stateview.showContent()
                binding.rvScheme.visibility = View.VISIBLE
                binding.cvReportNumber.visibility = View.VISIBLE
                if(isLock == 1){
                    binding.rlJoinScheme.visibility = View.VISIBLE
                }else{
                    binding.rlJoinScheme.visibility = View.GONE
                }
            } else {
                binding.rvScheme.visibility = View.GONE
                binding.cvReportNumber.visibility = View.GONE
                binding.stateview.setEmptyResource(R.layout.view_map_plan_no_config)
                binding.stateview.showEmpty()
                binding.rlJoinScheme.visibility = View.GONE
            }
            // The adapter gets the modules in both branches, even when the list is hidden.
            schemeAdapter?.refreshList(model.moduleVoList)
        }

    }

    override fun showJoinSchemeSuccess(isSuccessBoolean: Boolean) {
        if(isSuccessBoolean){
            ToastUtil.showToast(mActivity,getString(R.string.train_join_scheme_success))
            // A successful join fetches the detail again, so isLock and the visibility of each
            // view reflect the joined state.
            presenter.getMapJobDetailById(this,mapJobId,mapSequenceId)
        }
    }


    private fun createSchemePostInfoHeader(item:MapSchemeModel) {
        ImageLoader.load(
            mActivity, item.url,
            binding.ivAvatar, R.drawable.ico_default_avatar2
        )

        binding.tvMapPostName.text = item.postName ?: ""
        // A tagType of 0 adds no text tag. Values 1, 2 and 3 choose the label and background
        // colour. Any other non-zero value still adds a text tag, but this config leaves its text
        // and colour unset.
        if (item.tagType != 0) {
            binding.tvMapPostName.addTag(TagConfig(Type.TEXT).apply {
                // Setting the position to the name's length places the tag after the name. A null
                // name gives 0, which matches the empty text set above.
                position = item.postName?.length ?: 0
                textColor = ContextCompat.getColor(mActivity, R.color.white)
                textSize = DensityUtils.sp2px(mActivity, 12)
                marginLeft = DensityUtils.dip2px(mActivity, 4f)
                marginRight = DensityUtils.dip2px(mActivity, 4f)
                leftTopRadius = DensityUtils.dip2px(mActivity, 4f)
                leftBottomRadius = DensityUtils.dip2px(mActivity, 4f)
                rightTopRadius = DensityUtils.dip2px(mActivity, 4f)
                rightBottomRadius = DensityUtils.dip2px(mActivity, 4f)
                topPadding = DensityUtils.dip2px(mActivity, 1f)
                bottomPadding = DensityUtils.dip2px(mActivity, 1f)
                leftPadding = DensityUtils.dip2px(mActivity, 4f)
                rightPadding = DensityUtils.dip2px(mActivity, 4f)
                when (item.tagType) {
                    1 -> {
                        text = getString(R.string.train_current_post)
                        backgroundColor = ContextCompat.getColor(mActivity, R.color.color_FF2784FF)
                    }
                    2 -> {
                        text = getString(R.string.train_promotion_post)
                        backgroundColor = ContextCompat.getColor(mActivity, R.color.color_FFF6812E)
                    }
                    3 -> {
                        text = getString(R.string.train_previous_post)
                        backgroundColor = ContextCompat.getColor(mActivity, R.color.color_FF8B93A8)
                    }
                }
            })
        }

        // The arrow image is always appended after the name, whatever the tagType.
        binding.tvMapPostName.addTag(TagConfig(Type.IMAGE).apply {
            position = item.postName?.length ?: 0
            imageDrawable = ContextCompat.getDrawable(mActivity, R.drawable._ico_right_map_info_arrow)
            imageWidth = DensityUtils.dip2px(mActivity, 12f)
            imageHeight = DensityUtils.dip2px(mActivity, 12f)
        })

        binding.tvMapPostName.setOnClickListener {
            val bundlePost = Bundle()
            // The whole model is handed to the info screen through the bundle.
            bundlePost.putSerializable("POST_INFO", item)
            IntentUtils.readyGo(mActivity, MapPostInfoActivity::class.java, bundlePost)
        }
        // studyRate is a fraction. For 0.456, the percent format gives "46%" (no decimals,
        // half-even rounding, locale-dependent symbols), while the bar gets (45.6).toInt() = 45
        // out of the max of 100.
        binding.tvProgress.text = NumberFormat.getPercentInstance().format(item.studyRate)
        binding.barProgress.setProgress((item.studyRate * 100).toInt())
        binding.barProgress.max = 100
        binding.barProgress.setUnreachedBarColor(ContextCompat.getColor(mActivity, R.color.color_FFF0F0F0))
        binding.barProgress.reachedBarColor = ContextCompat.getColor(mActivity, R.color.color_ff9900)
        binding.barProgress.setUnreachedBarHeight(DensityUtils.dip2px(mActivity, 4f))
        binding.barProgress.reachedBarHeight = DensityUtils.dip2px(mActivity, 4f)
        binding.barProgress.setCornerRadius(DensityUtils.dip2px(mActivity, 3f))
        // A blank date shows "-" in the same template.
        if(!StringUtils.isBlank(item.lastStudyDate)){
            binding.tvLastTime.text = String.format(getString(R.string.train_map_last_study_time),item.lastStudyDate)
        } else {
            binding.tvLastTime.text = String.format(getString(R.string.train_map_last_study_time),"-")
        }
    }
}

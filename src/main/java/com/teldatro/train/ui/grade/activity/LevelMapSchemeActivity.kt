/*
 * Shows one level map's growth scheme: a header with the post's avatar, name, status tag and
 * completion progress, and a list of modules below it. The intent supplies mapId and levelMapId.
 * Each time the screen resumes, it asks the presenter for the stage, and the presenter answers
 * through showSchemeList, which stores the lock state and refreshes the header and list. Tapping a
 * module opens it in a web view when it is unlocked; otherwise it opens a join dialog whose
 * confirmation calls the presenter, and a successful join triggers the same reload.
 */
package com.teldatro.train.ui.grade.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.LevelSchemeModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityLevelMapSchemeBinding
import com.teldatro.train.dialog.MapPostJoinDialog
import com.teldatro.train.ui.grade.adapter.LevelMapSchemeAdapter
import com.teldatro.train.ui.grade.presenter.LevelMapSchemePresenter
import com.teldatro.train.ui.grade.view.LevelMapSchemeView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.TrainWebIntentUtils
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type
import java.text.NumberFormat

class LevelMapSchemeActivity: BaseMvpActivity<LevelMapSchemeView, LevelMapSchemePresenter>(), LevelMapSchemeView {

    companion object{

        /**
         * Bundle keys read by getIntentData; MAP_ID is also forwarded to the growth report screen.
         */
        const val MAP_ID = "MAP_ID"

        const val LEVEL_ID = "LEVEL_ID"

    }

    private lateinit var binding: ActivityLevelMapSchemeBinding

    private var joinDialog:MapPostJoinDialog ? = null

    /**
     * Both ids stay 0 when the bundle is null or lacks the key, since Bundle.getInt defaults to 0.
     */
    private var mapId:Int = 0

    private var levelMapId:Int = 0

    private var schemeAdapter: LevelMapSchemeAdapter ? = null

    /**
     * Copied from each loaded model. Starting at 1 means that module taps before the first load
     * open the join dialog instead of a module.
     */
    private var isLock:Int = 1

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun createPresenter(): LevelMapSchemePresenter {
        return LevelMapSchemePresenter()
    }


    override fun addContentView() {
        binding = ActivityLevelMapSchemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        // The join request sends a one-element list holding the cached user id; its result comes
        // back through showJoinSchemeSuccess.
        joinDialog = MapPostJoinDialog(this,object : MapPostJoinDialog.CallBack{
            override fun onClick() {
                presenter.joinLevelMapScheme(this@LevelMapSchemeActivity,mapId,levelMapId, mutableListOf(LoginUtils.getCachedUserId().toInt()))
            }
        })
        schemeAdapter = LevelMapSchemeAdapter(this){
            // Only an isLock of exactly 0 opens the module; any other value is treated as locked
            // and shows the join dialog.
            if (isLock == 0) {
                val param = HashMap<String, Any>()
                param["moduleId"] = it.moduleId
                param["source"] = 3
                param["objectId"] = mapId
                param["sourceType"] = 7
                TrainWebIntentUtils.startTrainWebViewMap(2040, param)
            } else {
                joinDialog?.showDialog()
            }
        }
        binding.rvScheme.layoutManager = LinearLayoutManager(this)
        binding.rvScheme.adapter = schemeAdapter
        binding.tvJoinScheme.setOnClickListener {
            joinDialog?.showDialog()
        }

        // The report screen receives levelMapId under the literal key LEVEL_MAP_ID and mapId under
        // MAP_ID.
        binding.llReportNumber.setOnClickListener {
            val bundle = Bundle().apply {
                putSerializable("LEVEL_MAP_ID",levelMapId)
                putSerializable(MAP_ID,mapId)
            }
            IntentUtils.readyGo(this,LevelMapGrowthReportActivity::class.java,bundle)
        }
    }



    /**
     * Reloading here rather than in initViews also refreshes progress and lock state after the
     * user returns from a module, the report or the post info screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.getLevelMapStage(this,levelMapId)
    }

    override fun onClick(v: View?) {

    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            mapId = it.getInt(MAP_ID)
            levelMapId = it.getInt(LEVEL_ID)
        }
    }

    override fun showSchemeList(isSuccessBoolean: Boolean, model: LevelSchemeModel?) {
        // The refresh indicator is stopped for failures too, but a failed or null response
        // otherwise leaves the screen as it was.
        setRefresh(false)
        if(isSuccessBoolean && model != null){
            isLock = model.isLock
            createSchemePostInfoHeader(model)
            if (!ListUtils.isEmpty(model.moduleVoList)) {
                binding.llEmptyView.visibility = View.GONE
                binding.llSchemeView.visibility = View.VISIBLE
                binding.tvSchemeCount.text = getString(R.string.train_growth_scheme_title, model.moduleVoList.size)
            } else {
                binding.llEmptyView.visibility = View.VISIBLE
                binding.llSchemeView.visibility = View.GONE
                binding.tvSchemeCount.text = getString(R.string.train_growth_scheme_title, 0)
            }
            schemeAdapter?.refreshList(model.moduleVoList)
            // The join bar appears only when the scheme is locked and has modules, so an empty
            // locked scheme shows no join action.
            if(model.isLock == 1 && !ListUtils.isEmpty(model.moduleVoList)){
                binding.rlJoinScheme.visibility = View.VISIBLE
            }else{
                binding.rlJoinScheme.visibility = View.GONE
            }
        }
    }

    override fun showJoinSchemeSuccess(isSuccessBoolean: Boolean) {
        if(isSuccessBoolean){
            ToastUtil.showToast(this,getString(R.string.train_join_scheme_success))
            // Reloading after a join refreshes isLock and the join bar from the server's new
            // state.
            presenter.getLevelMapStage(this,levelMapId)
        }
    }

    private fun createSchemePostInfoHeader(model: LevelSchemeModel) {
        ImageLoader.load( this,  model.url, binding.ivAvatar ,R.drawable.ico_default_avatar2 )
        binding.tvMapPostName.text = model.levelName
        if(model.tagType != 0){
            binding.tvMapPostName.addTag(TagConfig(Type.TEXT).apply {
                position =  model.levelName.length
                textColor = ContextCompat.getColor(this@LevelMapSchemeActivity, R.color.white)
                textSize = DensityUtils.sp2px(this@LevelMapSchemeActivity,12)
                marginLeft = DensityUtils.dip2px(this@LevelMapSchemeActivity,4f)
                marginRight = DensityUtils.dip2px(this@LevelMapSchemeActivity,4f)
                leftTopRadius = DensityUtils.dip2px(this@LevelMapSchemeActivity,4f)
                leftBottomRadius = DensityUtils.dip2px(this@LevelMapSchemeActivity,4f)
                rightTopRadius = DensityUtils.dip2px(this@LevelMapSchemeActivity,4f)
                rightBottomRadius = DensityUtils.dip2px(this@LevelMapSchemeActivity,4f)
                topPadding = DensityUtils.dip2px(this@LevelMapSchemeActivity,1f)
                bottomPadding = DensityUtils.dip2px(this@LevelMapSchemeActivity,1f)
                leftPadding = DensityUtils.dip2px(this@LevelMapSchemeActivity,4f)
                rightPadding = DensityUtils.dip2px(this@LevelMapSchemeActivity,4f)
                if(model.tagType == 1){
                    text =  getString(R.string.train_current_post_level)
                    backgroundColor =  ContextCompat.getColor(this@LevelMapSchemeActivity, R.color.color_FF2784FF)
                }else if(model.tagType == 2){
                    text =  getString(R.string.train_promotion_post_level)
                    backgroundColor =  ContextCompat.getColor(this@LevelMapSchemeActivity, R.color.color_FFF6812E)
                }else if(model.tagType == 3){
                    text =  getString(R.string.train_previous_post_level)
                    backgroundColor =  ContextCompat.getColor(this@LevelMapSchemeActivity, R.color.color_FF8B93A8)
                }
            })
        }

        // An arrow image is added at the same position as the status tag only when there is a
        // description. This matches the click handler below, which opens the post info screen only
        // in that case.
        if(!StringUtils.isEmpty(model.description)){
            binding.tvMapPostName.addTag(TagConfig(Type.IMAGE).apply {
                position =  model.levelName.length
                imageDrawable = ContextCompat.getDrawable(this@LevelMapSchemeActivity,R.drawable._ico_right_map_info_arrow)
                imageWidth = DensityUtils.dip2px(this@LevelMapSchemeActivity,12f)
                imageHeight = DensityUtils.dip2px(this@LevelMapSchemeActivity,12f)
            })
        }

        binding.tvMapPostName.setOnClickListener {
            if(!StringUtils.isEmpty(model.description)){
                val bundle = Bundle().apply {
                    // The whole model is passed under POST_INFO, the key that
                    // LevelMapPostInfoActivity reads it back from.
                    putSerializable(LevelMapPostInfoActivity.POST_INFO,model)
                }
                IntentUtils.readyGo(this, LevelMapPostInfoActivity::class.java,bundle)
            }
        }

        // moduleFinishRate is a fraction. For example, 0.756 is shown as 76% by the percent
        // format, which rounds, while the bar below gets (0.756 * 100).toInt() = 75, because toInt
        // truncates.
        binding.tvProgress.text = NumberFormat.getPercentInstance().format(model.moduleFinishRate)

        with(binding.barProgress) {
            setProgress((model.moduleFinishRate * 100).toInt())
            setMax(100)
            setUnreachedBarColor(ContextCompat.getColor(this@LevelMapSchemeActivity, R.color.color_FFF0F0F0))
            setReachedBarColor(ContextCompat.getColor(this@LevelMapSchemeActivity, R.color.color_ff9900))
            setUnreachedBarHeight(DensityUtils.dip2px(this@LevelMapSchemeActivity,4f))
            setReachedBarHeight(DensityUtils.dip2px(this@LevelMapSchemeActivity,4f))
            setCornerRadius(DensityUtils.dip2px(this@LevelMapSchemeActivity,3f))
        }
    }
}

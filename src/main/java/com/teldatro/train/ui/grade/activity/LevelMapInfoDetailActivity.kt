/*
 * Shows one map's name and, when present, its description. The map id read from the launch bundle
 * in getIntentData is the one passed to the presenter in initViews. The presenter's answer returns
 * through getMapDetailInfo, which fills the bound views.
 */
package com.teldatro.train.ui.grade.activity

import android.os.Bundle
import android.view.View

import com.teldatro.model.train.LevelMapInfoDetail
import com.teldatro.train.databinding.ActivityLevelMapDetailInfoBinding
import com.teldatro.train.ui.grade.presenter.LevelMapDetailInfoPresenter
import com.teldatro.train.ui.grade.view.LevelMapDetailInfoView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.StringUtils

/**
 * 地图详情
 **/
class LevelMapInfoDetailActivity : BaseMvpActivity<LevelMapDetailInfoView, LevelMapDetailInfoPresenter>(), LevelMapDetailInfoView {

    private lateinit var binding: ActivityLevelMapDetailInfoBinding

    /**
     * Stays 0 when no bundle arrives, and Bundle.getInt also returns 0 when the MAP_ID key is
     * absent, so the request then goes out with id 0.
     */
    private var id:Int = 0

    companion object {
        const val MAP_ID = "MAP_ID"
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun createPresenter(): LevelMapDetailInfoPresenter {
        return LevelMapDetailInfoPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            id = it.getInt(MAP_ID)
        }
    }

    override fun addContentView() {
        binding = ActivityLevelMapDetailInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }

    override fun initViews() {
        presenter.getMapDetailInfoModel(this,id)
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onClick(v: View?) {
    }

    /**
     * On failure or a null model nothing is touched, so the views keep whatever the layout shows
     * by default.
     */
    override fun getMapDetailInfo(isSuccess: Boolean, model: LevelMapInfoDetail?) {
        if (isSuccess && model != null){
            binding.tvMapDetailName.text = model.mapName
            // The whole description row is hidden rather than left blank when the description is
            // empty.
            if (!StringUtils.isEmpty(model.description)){
                binding.llMapDetailDescription.visibility = View.VISIBLE
                binding.tvMapDetailDescription.text = model.description
            }else{
                binding.llMapDetailDescription.visibility = View.GONE
            }
        }
    }

}

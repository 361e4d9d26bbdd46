package com.teldatro.lib_display_than.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.adapter.ThanGoodsQualifiedAdapter
import com.teldatro.lib_display_than.databinding.ActivityStandardResultBinding
import com.teldatro.lib_display_than.event.DisplayRefreshEvent
import com.teldatro.lib_display_than.iview.IStandardResultView
import com.teldatro.lib_display_than.presenter.ThanStandardResultPresenter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.display.ExhibitDetectBean
import com.teldatro.model.display.ExhibitInfoBean
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * A standard display (the shelf layout others are compared with). Opened with "id" from the
 * standard list, it loads the record and lets it be renamed or deleted; opened with "jsonstr"
 * (the detection reply of a new standard photo) from the camera, it shows the detected goods and
 * saves the standard under the typed name.
 */
class ThanStandardResultActivity :
    BaseMvpBindingActivity<IStandardResultView, ThanStandardResultPresenter, ActivityStandardResultBinding>(),
    IStandardResultView {

    private var exhibitId = -1
    private var detectBean: ExhibitDetectBean? = null
    private var exhibitName: String? = null
    private lateinit var goodsAdapter: ThanGoodsQualifiedAdapter

    override fun createPresenter(): ThanStandardResultPresenter = ThanStandardResultPresenter()

    override fun getIntentData(bundle: Bundle?) {}

    override fun dealClickAction(v: View?) {}

    override fun addEvents() {
        binding.ivBack.setOnClickListener { saveAndFinish() }
        binding.ivClear.setOnClickListener { binding.dtStandard.setText("") }
        binding.tvDelete.setOnClickListener {
            if (exhibitId != -1) {
                presenter.delExhibit(this, exhibitId)
            } else {
                finish()
            }
        }
    }

    override fun initViews() {
        exhibitId = intent.getIntExtra("id", -1)
        val strData = intent.getStringExtra("jsonstr")
        goodsAdapter = ThanGoodsQualifiedAdapter(this)
        binding.recycle.layoutManager = LinearLayoutManager(this)
        binding.recycle.adapter = goodsAdapter
        if (!TextUtils.isEmpty(strData)) {
            val bean = JSON.parseObject(strData, ExhibitDetectBean::class.java)
            detectBean = bean
            binding.ivBg.loadImage(bean.exhibitUrl)
            goodsAdapter.refreshList(bean.productList)
        } else if (exhibitId != -1) {
            presenter.getExhibitInfo(this, exhibitId)
        }
    }

    override fun onBackPressed() {
        saveAndFinish()
    }

    /**
     * A new standard is saved under the typed name (the name is required); a loaded one is renamed
     * when its name was changed. Unchanged, the screen just closes.
     */
    private fun saveAndFinish() {
        val name = binding.dtStandard.text.toString().trim()
        val bean = detectBean
        if (bean != null) {
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(this, getString(R.string.ai_tip_goods_name_no_empty))
                return
            }
            presenter.addExhibit(this, name, bean.exhibitUrl, bean.exhibitResult, bean.validArea, bean.quaArea, bean.productList, true)
        } else if (exhibitId != -1 && name.isNotEmpty() && name != exhibitName) {
            presenter.updateExhibitName(this, exhibitId, name)
        } else {
            finish()
        }
    }

    override fun getExhibitInfo(data: ExhibitInfoBean) {
        exhibitName = data.exhibitName
        binding.dtStandard.setText(data.exhibitName)
        binding.ivBg.loadImage(data.exhibitUrl)
        goodsAdapter.refreshList(data.productList)
    }

    override fun msgFailure(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun updateExhibit() {
        EventBus.getDefault().post(DisplayRefreshEvent())
        finish()
    }

    override fun delExhibit() {
        EventBus.getDefault().post(DisplayRefreshEvent())
        finish()
    }

    override fun addExhibit(id: Int, fromGoback: Boolean) {
        EventBus.getDefault().post(DisplayRefreshEvent())
        finish()
    }

    override fun addExhibitFailure(msg: String, fromGoback: Boolean) {
        ToastUtil.showToast(this, msg)
    }
}

package com.teldatro.train.ui.live.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.LiveListModel
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityLiveDetailBinding
import com.teldatro.train.ui.live.preseneter.LiveInfoPresenter
import com.teldatro.train.ui.live.view.LiveInfoView
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

/**
 * A live room's detail page, opened from the live list with the room "id" and whether the user is
 * its anchor ("isAnchor"). It shows the room (cover, name, start time, expected length, status)
 * once loaded, and the no-permission state when the user may not watch it. Entering the room
 * first loads the live parameters; the room is then watched on its viewer page (viewUrl).
 */
class LiveInfoActivity : BaseMvpActivity<LiveInfoView, LiveInfoPresenter>(), LiveInfoView {

    private lateinit var binding: ActivityLiveDetailBinding

    private var liveId = 0
    private var isAnchor = false
    private var liveModel: LiveListModel? = null

    override fun createPresenter(): LiveInfoPresenter {
        return LiveInfoPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        bundle?.let {
            liveId = it.getInt("id", 0)
            isAnchor = it.getBoolean("isAnchor", false)
        }
    }

    override fun addContentView() {
        binding = ActivityLiveDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.rlDefaultNoPower.visibility = View.GONE
        binding.llTeacherInfo.visibility = View.GONE
        presenter.getUserLivePower(this, isAnchor, liveId)
        presenter.getUserActivityById(this, liveId)
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnEnterLive.setOnClickListener {
            if (liveModel == null || binding.rlDefaultNoPower.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            presenter.getLiveParams(this)
        }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getLiveInfo(isSuccess: Boolean, bean: LiveListModel?) {
        if (!isSuccess || bean == null) {
            ToastUtil.showToast(this, getString(R.string.train_network_exception))
            return
        }
        liveModel = bean
        binding.llNormalLayout.visibility =
            if (binding.rlDefaultNoPower.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        ImageLoader.load(this, bean.cover, binding.ivLiveCover, R.drawable.live_default_page)
        binding.tvLiveName.text = bean.name
        binding.tvLiveTime.text = TimeUtil.dateToString(bean.liveTime, "yyyy-MM-dd HH:mm")
        binding.tvLiveDuration.text = bean.expectTime
        // Same status labels and colours as the live list: 1 live now, 2 not started, 3 playback,
        // anything else ended.
        when (bean.liveStatus) {
            1 -> {
                binding.tvLiveType.text = getString(R.string.train_service_in_hand)
                binding.cvLiveTag.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FF388AFF))
                binding.laLiveType.visibility = View.VISIBLE
            }
            3 -> {
                binding.tvLiveType.text = getString(R.string.train_can_look_after)
                binding.cvLiveTag.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FF45B042))
                binding.laLiveType.visibility = View.GONE
            }
            2 -> {
                binding.tvLiveType.text = getString(R.string.train_task_status_waitting)
                binding.cvLiveTag.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FF9900))
                binding.laLiveType.visibility = View.GONE
            }
            else -> {
                binding.tvLiveType.text = getString(R.string.train_study_sign_finish)
                binding.cvLiveTag.setCardBackgroundColor(ContextCompat.getColor(this, R.color.color_FFB2B2B2))
                binding.laLiveType.visibility = View.GONE
            }
        }
        // An ended room without playback cannot be entered.
        binding.btnEnterLive.visibility =
            if (bean.liveStatus == 1 || bean.liveStatus == 2 || bean.liveStatus == 3) View.VISIBLE else View.GONE
    }

    override fun getLiveParams(isSuccess: Boolean, appId: String?, appSecret: String?, userId: String?) {
        val model = liveModel ?: return
        if (!isSuccess || TextUtils.isEmpty(model.viewUrl)) {
            ToastUtil.showToast(this, getString(R.string.train_live_no_pass))
            return
        }
        WebViewIntentUtils.startNewWebView(model.viewUrl, model.name)
    }

    /**
     * The presenter reports success (with -1) when the user may watch; a reply flagged as an error
     * carries the refusing role status and shows the no-permission page instead.
     */
    override fun getLiveUserPower(isSuccess: Boolean, status: Int) {
        if (isSuccess) {
            binding.rlDefaultNoPower.visibility = View.GONE
            binding.llNormalLayout.visibility = View.VISIBLE
        } else {
            binding.llNormalLayout.visibility = View.GONE
            binding.rlDefaultNoPower.visibility = View.VISIBLE
            binding.stateviewText.text = getString(R.string.train_no_permission_for_this)
        }
    }
}

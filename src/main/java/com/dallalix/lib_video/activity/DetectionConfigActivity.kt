/*
 * Shows one tab and one ViewPager page per AI detection algorithm so the user can edit each
 * algorithm's config, then submit or delete it. The algorithm list and a cached full config come
 * from EasyDataStore, and the device identifiers come from intent extras. If no config is cached,
 * the presenter fetches it and calls back into getConfig. Either way, getConfig and
 * getBaseConfigInfo push data into the pages by matching algorithm codes. Finish sends seleConfig;
 * the re-edit and delete callbacks first gather page edits through allTembConfig. mFragments and
 * labelList must stay index-aligned with the adapter's selectPosition, because deleteSuccess
 * removes from both at that index.
 */
package com.dallalix.lib_video.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.oblaria.lib_video.databinding.ActivityDetectionConfigBinding
import com.dallalix.lib_video.adapter.DetectionConfigAdapter
import com.dallalix.lib_video.event.ConfigDeleteEvent
import com.dallalix.lib_video.event.ConfigSuccessEvent
import com.dallalix.lib_video.event.DeleteConfigEvent
import com.dallalix.lib_video.event.TembConfigEvent
import com.dallalix.lib_video.fragment.ItemDetectionConfigFragment
import com.dallalix.lib_video.iview.IAiConfigView
import com.dallalix.lib_video.presenter.AiConfigPresenter
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.model.ai.event.AlgoCofig
import com.teldatro.model.ai.event.BaseConfigInfo
import com.teldatro.model.ai.event.DeleteConfig
import com.teldatro.model.ai.event.DeviceAlgoConfig
import com.teldatro.model.ai.event.SubmitAlgoCofig
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DetectionConfigActivity : BaseMvpBindingActivity<IAiConfigView?, AiConfigPresenter?, ActivityDetectionConfigBinding>(), IAiConfigView {

    companion object {
        // Set by the caller before opening this screen; consumed once in initViews
        var tempBitmap: Bitmap? = null
    }

    /**
     * One ItemDetectionConfigFragment per labelList entry, in the same order; getConfig and the
     * config getters cast every element to that type.
     */
    var mFragments: MutableList<Fragment> = ArrayList()
    var labelList: MutableList<AiTaskAlgo> = ArrayList()
    /**
     * Full config for every algorithm. It stays null until it is read from the cache or delivered
     * by the presenter, and Finish does nothing while it is null.
     */
    var allConfig: AlgoCofig? = null
    var channelId = 0
    var mac: String? = ""
    var nvrMac: String? = ""
    var deviceVideoId: String? = ""
    /**
     * Initial tab, taken from the "type" extra; after setup the live selection is
     * mAdapter.selectPosition.
     */
    var selectPosition = 0
    lateinit var mAdapter: DetectionConfigAdapter

    override fun getIntentData(bundle: Bundle?) {}

    override fun addEvents() {
        binding.ivBack.setOnClickListener(View.OnClickListener { finish() })
        binding.tvFinish.setOnClickListener(View.OnClickListener {
            // seleConfig dereferences allConfig with !!, so this check is what keeps an early tap
            // from throwing.
            if (allConfig == null) return@OnClickListener
            val cofig = SubmitAlgoCofig(channelId, mac, nvrMac, deviceVideoId, seleConfig.cloudAlgoConfig, seleConfig.deviceAlgoConfig)
            presenter!!.submitAiConfig(this@DetectionConfigActivity, this@DetectionConfigActivity, cofig)
        })
    }

    override fun initViews() {
        selectPosition = intent.getIntExtra("type", 0)
        val trainTempData = EasyDataStore.getData(mContext, "AI_DETECTION_CONFIG", "")
        if (!StringUtils.isBlank(trainTempData)) {
            labelList = JSON.parseArray(trainTempData, AiTaskAlgo::class.java)
        }
        if (tempBitmap != null) {
            // The static is cleared right after it is read, so a later opening of this screen does
            // not reuse the same image.
            val bitmap: Bitmap = tempBitmap!!
            tempBitmap = null
            val bt: ByteArray? = BitmapUtils.getBytes(bitmap)
            // Every algorithm gets a reference to the same byte array.
            for (algo in labelList) {
                algo.bitArray = bt
            }
        }
        val tempTempData = EasyDataStore.getData(mContext, "AI_TEMP_CONFIG", "")
        if (!StringUtils.isBlank(tempTempData)) {
            allConfig = JSON.parseObject(tempTempData, AlgoCofig::class.java)
        }
        mac = intent.getStringExtra("tab_message")
        nvrMac = intent.getStringExtra("template_name")
        channelId = intent.getIntExtra("id", 0)
        deviceVideoId = intent.getStringExtra("extra_id")
        // Tab clicks move both the highlight and the pager; swiping is disabled below, so the tabs
        // are the only way to change pages.
        mAdapter = DetectionConfigAdapter(this) { position: Int ->
            mAdapter.selectPosition = position
            mAdapter.notifyDataSetChanged()
            binding.viewPager.setCurrentItem(position)
        }
        mAdapter.selectPosition = selectPosition
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        binding.recyclerView.setAdapter(mAdapter)
        mAdapter.refreshList(labelList)
        if (!labelList.isEmpty()) {
            for (algo in labelList) {
                mFragments.add(ItemDetectionConfigFragment().getInstance(algo, object : ItemDetectionConfigFragment.DetectionConfigCallback {
                    override fun reEditClick(algoCode: String?) {
                        // allTembConfig first writes every page's unsaved edits into allConfig, so
                        // the event carries the current edits before the screen closes.
                        EventBus.getDefault().post(TembConfigEvent(algoCode, allTembConfig))
                        finish()
                    }

                    override fun deleteClick(algoCode: String?, id: String?, isClound: Boolean) {
                        // allTembConfig updates allConfig in place and returns it, so the
                        // getConfig call in deleteSuccess later reapplies the other pages' unsaved
                        // edits.
                        allConfig = allTembConfig
                        EventBus.getDefault().post(DeleteConfigEvent(algoCode))
                        val config = DeleteConfig()
                        config.channelId = channelId
                        config.mac = mac
                        config.nvrMac = nvrMac
                        // Cloud entries are deleted by id and device entries by code. For example,
                        // isClound false with code c gives algoCodeList [c] and ids null.
                        config.algoCodeList = if (isClound) null else mutableListOf(algoCode!!)
                        config.ids = if (isClound) id else null
                        config.deviceVideoId = deviceVideoId
                        presenter!!.deleteCofig(this@DetectionConfigActivity, this@DetectionConfigActivity, config)
                    }
                }))
            }
            binding.viewPager.setAdapter(CommonPage2FragmentAdapter(this, mFragments))
        }
        binding.viewPager.setUserInputEnabled(false)
        // A limit equal to the page count keeps every fragment alive, so getConfig and
        // getBaseConfigInfo can reach all pages. maxOf keeps the value at least 1 when there are
        // no pages, because ViewPager2 rejects 0.
        binding.viewPager.setOffscreenPageLimit(maxOf(mFragments.size, 1))
        // The jump to the initial page is delayed so the pager has its pages before switching.
        binding.viewPager.postDelayed(Runnable { binding.viewPager.setCurrentItem(selectPosition, false) }, 1000)
        if (allConfig == null) {
            // On this path the presenter is expected to deliver the config through getConfig and
            // the rule info through getBaseConfigInfo.
            presenter!!.getAiConfigList(this@DetectionConfigActivity, this@DetectionConfigActivity, mac, nvrMac, channelId, deviceVideoId)
            presenter!!.getBaseConfigInfo(this@DetectionConfigActivity, this@DetectionConfigActivity, labelList)
        } else {
            // Apply the cached config to the pages after a short delay
            lifecycleScope.launch(Dispatchers.Main) {
                // The wait gives the pages time to be created; getConfig skips cloud updates for
                // fragments that are not yet added.
                delay(1000)
                getConfig(allConfig!!)
                presenter!!.getBaseConfigInfo(this@DetectionConfigActivity, this@DetectionConfigActivity, labelList)
            }
        }
    }

    override fun dealClickAction(v: View?) {}

    override fun createPresenter(): AiConfigPresenter {
        return AiConfigPresenter()
    }

    /**
     * Stores the config, then gives each page the first entry whose name matches the page's
     * algoCode. Pages with no match keep their current data.
     */
    override fun getConfig(algoCofig: AlgoCofig) {
        allConfig = algoCofig
        for (fragment in mFragments) {
            val detectionFragment: ItemDetectionConfigFragment = fragment as ItemDetectionConfigFragment
            val config = detectionFragment.aiTaskConfig
            // algoType 1 pages take device entries matched on algoName; every other page,
            // including one with a null aiTaskConfig, takes cloud entries matched on
            // modelIdentifier.
            if (config != null && config.algoType == 1) {
                val OOB = algoCofig.deviceAlgoConfig.config
                if (OOB != null) {
                    for (algoConfig in OOB) {
                        if (config.algoCode == algoConfig.algoName) {
                            detectionFragment.updateNvrData(algoConfig)
                            break
                        }
                    }
                }
            } else {
                val tempConfig = algoCofig.cloudAlgoConfig
                for (cloudAlgoConfig in tempConfig) {
                    // Only the cloud branch checks isAdded; device updates are sent to pages
                    // whether or not they are attached.
                    if (config?.algoCode == cloudAlgoConfig.modelIdentifier && detectionFragment.isAdded()) {
                        detectionFragment.updateCloudData(cloudAlgoConfig)
                        break
                    }
                }
            }
        }
    }

    override fun submitSuccess() {
        finish()
        EventBus.getDefault().post(ConfigSuccessEvent())
    }

    override fun deleteSuccess() {
        // Assumes the deleted page is the selected one, since the tabs keep the pager index equal
        // to mAdapter.selectPosition.
        mFragments.removeAt(mAdapter.selectPosition)
        labelList.removeAt(mAdapter.selectPosition)
        mAdapter.refreshList(labelList)
        binding.viewPager.setAdapter(CommonPage2FragmentAdapter(this, mFragments))
        // Clamps the selection after a removal. For example, with 3 pages and index 2 deleted, 2
        // pages remain and the selection becomes 1. If the last page is removed, the index becomes
        // -1, but the screen then finishes.
        if (mAdapter.selectPosition >= mFragments.size) {
            mAdapter.selectPosition = mFragments.size - 1
        }
        // The flag is true only when no algorithm pages remain.
        EventBus.getDefault().post(ConfigDeleteEvent(mFragments.size == 0))
        if (mFragments.size == 0) {
            finish()
        } else {
            binding.viewPager.setCurrentItem(mAdapter.selectPosition, false)
            // Rule info is requested first, then the config is reapplied after a delay so the
            // replaced adapter's pages are ready.
            lifecycleScope.launch(Dispatchers.Main) {
                presenter!!.getBaseConfigInfo(this@DetectionConfigActivity, this@DetectionConfigActivity, labelList)
                delay(1000)
                getConfig(allConfig!!)
            }
        }
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Gives each page the algoConfigTypes of the first info entry with the same algoCode;
     * unmatched pages are left unchanged.
     */
    override fun getBaseConfigInfo(configInfo: List<BaseConfigInfo>) {
        for (fragment in mFragments) {
            val detectionFragment: ItemDetectionConfigFragment = fragment as ItemDetectionConfigFragment
            val config = detectionFragment.aiTaskConfig
            for (info in configInfo) {
                if (config?.algoCode == info.algoCode) {
                    detectionFragment.updateDetectionRule(info.algoConfigTypes)
                    break
                }
            }
        }
    }

    /**
     * Writes each page's edited config back into [allConfig] and returns it.
     */
    val allTembConfig: AlgoCofig?
        get() {
            for (fragment in mFragments) {
                val detectionFragment: ItemDetectionConfigFragment = fragment as ItemDetectionConfigFragment
                val config = detectionFragment.aiTaskConfig
                // Each page's edited entry replaces the entry with the same code at the same
                // index. For example, a device page coded c matching config[2] overwrites
                // config[2]. If the page returns null, the old entry stays.
                if (config != null && config.algoType == 1) {
                    // The range is empty when allConfig or its device list is null, so those pages
                    // change nothing.
                    for (i in allConfig?.deviceAlgoConfig?.config?.indices ?: emptyList()) {
                        if (detectionFragment.aiTaskConfig?.algoCode == allConfig!!.deviceAlgoConfig.config!!.get(i).algoName) {
                            val tembAlgoConfig = detectionFragment.getTembAlgoConfig()
                            if (tembAlgoConfig != null) {
                                allConfig!!.deviceAlgoConfig.config!!.set(i, tembAlgoConfig)
                            }
                            break
                        }
                    }
                } else {
                    if (allConfig != null) {
                        for (i in allConfig!!.cloudAlgoConfig.indices) {
                            if (detectionFragment.aiTaskConfig?.algoCode == allConfig!!.cloudAlgoConfig.get(i).modelIdentifier) {
                                val tembCloudAlgoConfig = detectionFragment.getTembCloudAlgoConfig()
                                if (tembCloudAlgoConfig != null) {
                                    allConfig!!.cloudAlgoConfig.set(i, tembCloudAlgoConfig)
                                }
                                break
                            }
                        }
                    }
                }
            }
            // Returns the same allConfig object it mutated, or null when no config has been
            // loaded.
            return allConfig
        }

    /**
     * Builds a new config holding only the edited entries of the current pages.
     */
    val seleConfig: AlgoCofig
        get() {
            // Starts from an empty config and carries over only drawEnable from allConfig; it
            // requires allConfig to be non-null, which Finish checks first.
            val config = AlgoCofig()
            config.deviceAlgoConfig = DeviceAlgoConfig(allConfig!!.deviceAlgoConfig.drawEnable)
            for (fragment in mFragments) {
                val detectionFragment: ItemDetectionConfigFragment = fragment as ItemDetectionConfigFragment
                val detectionConfig = detectionFragment.aiTaskConfig
                if (detectionConfig != null && detectionConfig.algoType == 1) {
                    if (allConfig != null) {
                        // Only pages whose code already exists in allConfig contribute, and
                        // entries are appended in page order, not in allConfig order.
                        for (i in if (allConfig!!.deviceAlgoConfig.config != null) allConfig!!.deviceAlgoConfig.config!!.indices else emptyList()) {
                            if (detectionFragment.aiTaskConfig?.algoCode == allConfig!!.deviceAlgoConfig.config!!.get(i).algoName) {
                                val tembAlgoConfig = detectionFragment.getTembAlgoConfig()
                                if (tembAlgoConfig != null) {
                                    config.deviceAlgoConfig.config?.add(tembAlgoConfig)
                                }
                                break
                            }
                        }
                    }
                } else {
                    if (allConfig != null) {
                        for (i in allConfig!!.cloudAlgoConfig.indices) {
                            if (detectionFragment.aiTaskConfig?.algoCode == allConfig!!.cloudAlgoConfig.get(i).modelIdentifier) {
                                val tembCloudAlgoConfig = detectionFragment.getTembCloudAlgoConfig()
                                if (tembCloudAlgoConfig != null) {
                                    config.cloudAlgoConfig.add(tembCloudAlgoConfig)
                                }
                                break
                            }
                        }
                    }
                }
            }
            // A new object is returned and allConfig is left unchanged, unlike allTembConfig.
            return config
        }
}

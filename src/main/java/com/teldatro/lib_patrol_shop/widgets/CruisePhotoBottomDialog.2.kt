package com.teldatro.lib_patrol_shop.widgets

import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.cameraview.VideoManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseScoreRuleAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.lib_patrol_shop.utils.ItemDragCallback
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.cruise.ScoreOptions
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.widget.MaterialDialog

class CruisePhotoBottomDialog(context: AppCompatActivity) : ICruiseShopPhotoView {

    private var manager: VideoManager? = null
    private var optionScore: String? = null
    private var optionId: Int? = null
    private var isModifyNowOpen = false
    private var viewStatus: Int = -1
    private var detailRules: MutableList<DetailRuleBean>? = null
    private var inceptionStatus = -1
    private var temRules: MutableList<DetailRuleBean>? = null
    private var mustSelectedDetailedRulesSwitch = false

    private lateinit var activity: AppCompatActivity
    private var dialog: MaterialDialog? = null
    private lateinit var binding: ActivityCruiseShopPhotoBinding
    private lateinit var adapter: PhotoAdapter
    private lateinit var adapterNow: PhotoAdapter
    private lateinit var adapterScoreRule: CruiseScoreRuleAdapter

    init {
        this.activity = context
    }


    /**
     * binding must already be assigned before this runs. Reading an unassigned lateinit throws. A
     * null dialog skips all setup.
     */
    private fun init(view: BottomSheetDialog?) {
        view ?: return
        view.window?.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        // Changing the photo count refreshes the count tip. The rectification list below uses a
        // no-op listener, so its changes don't touch that tip.
        adapter =
            PhotoAdapter(activity, true, 1, photoNumListener = { updateNumTip() })
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerView.layoutManager = manager
        // Each list gets its own drag callback bound to its own adapter, so drag reordering stays
        // within that list.
        val callback = ItemDragCallback(adapter)
        ItemTouchHelper(callback).attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter

        adapterNow = PhotoAdapter(activity, true, 1, photoNumListener = {})
        val modifyNowLinearLayoutManager = LinearLayoutManager(activity)
        modifyNowLinearLayoutManager.orientation = RecyclerView.HORIZONTAL
        binding.modifyRecyclerView.layoutManager = modifyNowLinearLayoutManager
        val modifyNowCallback = ItemDragCallback(adapterNow)
        ItemTouchHelper(modifyNowCallback).attachToRecyclerView(binding.modifyRecyclerView)
        binding.modifyRecyclerView.adapter = adapterNow

        // The score rule list exists only in the old UI. adapterScoreRule stays uninitialized
        // otherwise, so any other access to it must sit behind the same check.
        if(!CompanyConfigUtils.isNewCruiseUI(activity)){
            adapterScoreRule = CruiseScoreRuleAdapter(activity) { cruiseScoreRuleBean: ScoreOptions ->
                viewStatus = cruiseScoreRuleBean.status
                when (cruiseScoreRuleBean.status) {
                    0 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_unqualified)
                        binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color.color_FFFF3535))
                        showOrHideRpCopy(type = 0, true)
                    }
                    -1 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_unfit)
                        binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color.color_7F7F7F))
                        isModifyNowOpen = false
                        binding.modifyNowBtn.setOpened(isModifyNowOpen)
                        binding.groupRpCopy.visibility = View.GONE
                        binding.dividerCopyUser.visibility = View.GONE
                    }
                    1 -> {
                        binding.saveTv.text = activity.getString(R.string.confirm_qualified)
                        binding.saveTv.setTextColor(ContextCompat.getColor(activity, R.color.color_FF07C992))
                        // 当评分选回合格，一键整改自动重置，整改人悬浮窗禁止弹出
                        isModifyNowOpen = false
                        binding.modifyNowBtn.setOpened(isModifyNowOpen)
                        showOrHideRpCopy(type = 1, false)
                    }
                }
                // Score and id are stored before showOrHideModifyNowLayout and updateNumTip run,
                // so those calls come after the new pick is recorded.
                optionScore = cruiseScoreRuleBean.score
                optionId = cruiseScoreRuleBean.id
                showOrHideModifyNowLayout()

                updateNumTip()
                // inceptionStatus picks how temRules is rebuilt from detailRules on every score
                // pick. If detailRules is null, temRules is left as it was. If temRules is null,
                // nothing is collected.
                when (inceptionStatus) {
                    0 -> {
                        detailRules?.let {
                            // Cleared before refilling so picking a score again doesn't append
                            // duplicate ids.
                            temRules?.clear()
                            // Fresh DetailRuleBean copies are added, so detailRules itself keeps
                            // its statuses whichever score is picked.
                            if (cruiseScoreRuleBean.status == 0) {
                                // For an unqualified pick, when detailed rules are mandatory and
                                // none is selected, every rule starts at status 0. Otherwise the
                                // existing statuses carry over. Any other score marks all rules 1.
                                if (mustSelectedDetailedRulesSwitch && !isHasRuleSelect()) {
                                    detailRules?.forEach {
                                        val ruleBean = DetailRuleBean()
                                        ruleBean.id = it.id
                                        ruleBean.status = 0
                                        temRules?.add(ruleBean)
                                    }
                                } else {
                                    detailRules?.forEach {
                                        val ruleBean = DetailRuleBean()
                                        ruleBean.id = it.id
                                        ruleBean.status = it.status
                                        temRules?.add(ruleBean)
                                    }
                                }

                            } else {
                                detailRules?.forEach {
                                    val ruleBean = DetailRuleBean()
                                    ruleBean.id = it.id
                                    ruleBean.status = 1
                                    temRules?.add(ruleBean)
                                }
                            }
                        }
                    }
                    1 -> {
                        detailRules?.let {
                            temRules?.clear()
                            // A qualified pick keeps current statuses. Any other pick resets all
                            // to 0 only when the mandatory switch is on, else keeps them.
                            if (cruiseScoreRuleBean.status == 1) {
                                detailRules?.forEach {
                                    val ruleBean = DetailRuleBean()
                                    ruleBean.id = it.id
                                    ruleBean.status = it.status
                                    temRules?.add(ruleBean)
                                }
                            } else {
                                // 只有必填规则打开，才会重置
                                if (mustSelectedDetailedRulesSwitch) {
                                    detailRules?.forEach {
                                        val ruleBean = DetailRuleBean()
                                        ruleBean.id = it.id
                                        ruleBean.status = 0
                                        temRules?.add(ruleBean)
                                    }
                                } else {
                                    detailRules?.forEach {
                                        val ruleBean = DetailRuleBean()
                                        ruleBean.id = it.id
                                        ruleBean.status = it.status
                                        temRules?.add(ruleBean)
                                    }
                                }
                            }
                        }
                    }
                    2, -1 -> {
                        detailRules?.let {
                            temRules?.clear()
                            // Only an unqualified pick with the mandatory switch on resets rules
                            // to 0. Every other pick sets all rules to 1.
                            if (cruiseScoreRuleBean.status == 0 && mustSelectedDetailedRulesSwitch) {
                                detailRules?.forEach {
                                    val ruleBean = DetailRuleBean()
                                    ruleBean.id = it.id
                                    ruleBean.status = 0
                                    temRules?.add(ruleBean)
                                }
                            } else {
                                detailRules?.forEach {
                                    val ruleBean = DetailRuleBean()
                                    ruleBean.id = it.id
                                    ruleBean.status = 1
                                    temRules?.add(ruleBean)
                                }
                            }

                        }
                    }
                }

            }
            binding.rvScoreRule.layoutManager = LinearLayoutManager(activity)
            binding.rvScoreRule.adapter = adapterScoreRule
        }


        // These run in both UI modes, after the lists are set up.
        initQuickPhraseRecyclerView()
        addEvents()
    }

}

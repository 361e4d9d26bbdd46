package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseFormAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.widgets.ProblemStandardBottomDialog
import com.teldatro.libproblem.widgets.RelateItemBottomDialog
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.RecordBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.socks.library.KLog

class CruiseCommitActivity : ToolbarActivity() {


    private var cruiseCheckConfigList = mutableListOf<CruiseCheckConfigBean>()

    private var formElementList = mutableListOf<FormElementVo>()

    private lateinit var binding: ActivityCruiseCommitBinding


    companion object {

        private val TYPE_CRUSE_REMOTE = UserDBConfig.TYPE_CRUSE_REMOTE
        private val TYPE_CRUSE_SHOP_PATROL = UserDBConfig.TYPE_CRUSE_SHOP_PATROL

    }

    private var defaultSummary: String? = null
    private var summaryMessageCache: String? = null
    private var isTemplate = ProblemConfig.CONFIG_APPRAISAL_TEMPLATE_DEFAULT

    private var dataList: MutableList<ElemeGroupedItem>? = null

    private var checkType = TYPE_CRUSE_SHOP_PATROL

    private var configSnapBean: ConfigSnap? =null
    private var isFromIntrospection:Boolean = false


    var videoDownloadList: MutableList<RecordBean> = ArrayList()

    private var formAdapter: CruiseFormAdapter? = null


    /**
     * Rebuilds videoDownloadList from dataList on every call, so entries whose items were removed
     * do not linger.
     */
    fun checkDownloadingVideoState() {
        KLog.i("CruiseCommitActivity", "checkDownloadingVideoState()~")
        var downloadList = ArrayList<RecordBean>()
        dataList?.forEach {
            val infoList = it.info?.pictureList
            if (infoList != null) {
                for (pic in infoList) {
                    // attach type "1" marks a video attachment
                    if (pic.attachType == "1")
                        downloadList.add(RecordBean(pic.id, pic.url, pic.startTime, pic.endTime).apply {
                            inspectionItemName = it.info?.viewShopName.toString()
                            createTime = pic.startTime
                            this.downloadReq = pic.downloadReq
                        })
                }
            }
        }
        // Cleared and refilled in place rather than reassigned, because the list is public and
        // other code may hold this same reference.
        videoDownloadList.clear()
        videoDownloadList.addAll(downloadList)
        // The badge gets the video count as text; null is passed when there are none so the badge
        // is hidden.
        if (videoDownloadList.size > 0) {
            setCruiseRecordHideState(videoDownloadList.size.toString())
        } else {
            setCruiseRecordHideState(null)
        }
    }

    private fun canVerticalScroll(editText: TextInputEditText): Boolean {
        // True only when the text needs more lines than maxLines allows.
        return editText.lineCount > editText.maxLines
    }

    private var mStandardPopWindow: ProblemStandardBottomDialog? = null

    private fun showStandardDialog(standard: ShopStandardBean, standardDesc: String, hasIssueLight: Boolean) {

        // Created on first use and reused afterwards; setData runs on every call so the shown
        // standard is always the latest one.
        if (mStandardPopWindow == null) {
            mStandardPopWindow = ProblemStandardBottomDialog(this)
        }
        mStandardPopWindow!!.setData(standard, hasIssueLight)
        mStandardPopWindow!!.show(mToolbar)
    }

    private var mRuleDialog: RelateItemBottomDialog? = null

    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        // Reused like the standard dialog; null data passes a null description and null related
        // items.
        if (mRuleDialog == null) {
            mRuleDialog = RelateItemBottomDialog(this)
        }
        mRuleDialog?.setData(getString(R.string.item_cal), data?.ruleDescription, data?.relatedItems)
        mRuleDialog?.show()
    }

    private fun triggerErrorList(cruiseId: Int) {
        // Toggles the right drawer. Data is refreshed only when opening, so closing does not
        // trigger a reload.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers()
        } else {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
            mErrorFragment?.refreshData(cruiseId, isTemplate)

        }
    }

    private var mErrorFragment: CruiseErrorFragment? = null


    private fun hideRemote() {
        // Remote checks hide the audio, signature and follow rows. Duty rows are shown unless
        // onsiteUser is "PROHIBIT", and this includes when configSnapBean is null.
        if (checkType == TYPE_CRUSE_REMOTE) {
            binding.clAudio.visibility = View.GONE
            binding.tagShopperSignTv.visibility = View.GONE
            binding.shopperSignIv.visibility = View.GONE
            binding.tipsShopperSignTv.visibility = View.GONE
            binding.headerBraceView.visibility = View.GONE
            binding.tagFollow.visibility = View.GONE
            binding.followTv.visibility = View.GONE
            binding.dividerFollow.visibility = View.GONE

            binding.dividerSign.visibility = View.GONE
            binding.tagSignTv.visibility = View.GONE
            binding.resignTv.visibility = View.GONE
            binding.signIv.visibility = View.GONE
            binding.tipsSignTv.visibility = View.GONE
            if (configSnapBean?.onsiteUser != "PROHIBIT") {
                binding.tagDutyTo.visibility = View.VISIBLE
                binding.dutyToTv.visibility = View.VISIBLE
                binding.dividerDuty.visibility = View.VISIBLE
            }
        } else if (checkType == TYPE_CRUSE_SHOP_PATROL) {
            // Introspection hides the same rows as remote but leaves the duty rows untouched.
            if (isFromIntrospection){
                binding.tagFollow.visibility = View.GONE
                binding.followTv.visibility = View.GONE
                binding.dividerFollow.visibility = View.GONE
                binding.clAudio.visibility = View.GONE
                binding.tagShopperSignTv.visibility = View.GONE
                binding.shopperSignIv.visibility = View.GONE
                binding.tipsShopperSignTv.visibility = View.GONE
                binding.headerBraceView.visibility = View.GONE
                binding.dividerSign.visibility = View.GONE
                binding.tagSignTv.visibility = View.GONE
                binding.resignTv.visibility = View.GONE
                binding.signIv.visibility = View.GONE
                binding.tipsSignTv.visibility = View.GONE
            }else{
                // Audio is hidden when signing is not required or the company disallows double
                // signing. With a null snapshot, only the company setting decides.
                if ((configSnapBean != null && !configSnapBean!!.signNecessary) || !CompanyConfigUtils.getAllowDoubleSignShiplog(applicationContext)) {
                    binding.clAudio.visibility = View.GONE
                }
                if (configSnapBean != null && !configSnapBean!!.signNecessary) {
                    binding.tagShopperSignTv.visibility = View.GONE
                    binding.shopperSignIv.visibility = View.GONE
                    binding.tipsShopperSignTv.visibility = View.GONE
                    binding.headerBraceView.visibility = View.GONE
                    binding.dividerSign.visibility = View.GONE
                    binding.tagSignTv.visibility = View.GONE
                    binding.resignTv.visibility = View.GONE
                    binding.signIv.visibility = View.GONE
                    binding.tipsSignTv.visibility = View.GONE
                }
                if (configSnapBean?.company == "PROHIBIT") {
                    binding.dividerFollow.visibility = View.GONE
                    binding.tagFollow.visibility = View.GONE
                    binding.followTv.visibility = View.GONE
                }
                if (configSnapBean?.onsiteUser != "PROHIBIT") {
                    binding.tagDutyTo.visibility = View.VISIBLE
                    binding.dutyToTv.visibility = View.VISIBLE
                    binding.dividerDuty.visibility = View.VISIBLE
                }
            }

        }
        // A cached summary takes priority. Otherwise a non-null default is shown even if it is
        // empty.
        if (TextUtils.isEmpty(summaryMessageCache)) {
            if (defaultSummary != null) {
                showSummary()
            } else {
                hideSummary()
            }
        } else {
            showCacheSummary()
        }
        // A null snapshot does not count as prohibited, so the copy-to list is still loaded.
        if (configSnapBean?.cc == "PROHIBIT") {
            binding.dividerCc.visibility = View.GONE
            binding.tagCopyTo.visibility = View.GONE
            binding.copyToTv.visibility = View.GONE
        } else {
            getCcList()
        }

        // Check-config items take priority, and the form card is hidden whenever they exist. If
        // both lists are empty, the appendix visibility is left as it was.
        if (!ListUtils.isEmpty(cruiseCheckConfigList)) {
            binding.cslAppendix.visibility = View.VISIBLE
            binding.cardViewForm.visibility = View.GONE
        } else {
            if (!ListUtils.isEmpty(formElementList)) {
                binding.cslAppendix.visibility = View.VISIBLE
                binding.cardViewForm.visibility = View.VISIBLE
                binding.tvAppendixEdt.visibility = View.GONE
                // The form adapter may be null here, in which case the refresh is skipped.
                formAdapter?.refreshList(formElementList)
            }
        }
    }

}

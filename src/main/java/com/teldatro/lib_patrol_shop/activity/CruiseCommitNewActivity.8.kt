package com.teldatro.lib_patrol_shop.activity

import android.text.TextUtils
import android.view.View
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseFormAdapter
import com.teldatro.lib_patrol_shop.adapter.CruiseSignAdapter
import com.teldatro.lib_patrol_shop.beans.CruiseSignBean
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.ConfigSnap
import com.teldatro.model.cruise.ConfigSnapSwitch
import com.teldatro.model.cruise.CruiseCheckConfigBean
import com.teldatro.model.cruise.DepClosure
import com.teldatro.model.cruise.FormElementVo
import com.teldatro.model.cruise.SignConfig
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.socks.library.KLog

/**
 * Submission page whose modules are shown or hidden by refreshUIState from checkType,
 * configSnapBean, signConfigBean and the two extension lists.
 */
class CruiseCommitNewActivity : ToolbarActivity() {

    private lateinit var binding: ActivityCruiseCommitNewBinding

    private lateinit var signAdapter: CruiseSignAdapter

    private var formAdapter:CruiseFormAdapter? = null

    private var configSnapBean: ConfigSnap? = null

    private var signConfigBean: SignConfig? = null

    var checkType:Int = 0;

    private var deptClosure:DepClosure? = null

    private var closeReason:Int? = null

    private var isAbleSubmit = false;

    /**
     * A non-empty value makes refreshUIState show the cached summary and enable submitting.
     */
    private var summaryMessageCache:String? = null;

    private var cruiseCheckConfigList = mutableListOf<CruiseCheckConfigBean>()

    private var formElementList = mutableListOf<FormElementVo>()

    private var isDepClosureShow = true

    private var isSummaryModuleShow = true

    private var isRelateModuleShow = true

    private var isSignOutShow = true

    private var signList = mutableListOf<CruiseSignBean>()

    /**
     * Only the value 1 counts, and only when checkType is TYPE_CRUSE_SHOP_PATROL (0).
     */
    private var signOutNecessary = 0;

    /** 根据配置刷新页面各模块的显示状态 */
    private fun refreshUIState() {
        KLog.i(TAG,"refreshUIState~")

        // Values other than 0, 1 and 2 leave these views as the layout set them.
        when (checkType) {
            1 -> {
                binding.llAudioTotal.visibility = View.GONE
                binding.ctlSignArea.visibility = View.GONE
                binding.tagFollow.visibility = View.GONE
                binding.followTv.visibility = View.GONE
                binding.dividerFollow.visibility = View.GONE

                // A null configSnapBean gives a null onsiteUser, which is not PROHIBIT, so the
                // duty rows show.
                if (configSnapBean?.onsiteUser != ConfigSnapSwitch.PROHIBIT){
                    //执勤人员选项开启
                    binding.tagDutyTo.visibility = View.VISIBLE
                    binding.dutyToTv.visibility = View.VISIBLE
                    binding.dividerFollow.visibility = View.VISIBLE
                }
            }
            2 -> {
                binding.llAudioTotal.visibility = View.GONE
                binding.ctlSignArea.visibility = View.GONE
                binding.tagFollow.visibility = View.GONE
                binding.followTv.visibility = View.GONE
                binding.dividerFollow.visibility = View.GONE
            }
            0 -> {
                if (!CompanyConfigUtils.getAllowDoubleSignShiplog(applicationContext)) {
                    binding.llAudioTotal.visibility = View.GONE
                }
                //签到模块的展示
                if(signConfigBean?.needSign == false) {
                    binding.ctlSignArea.visibility = View.GONE
                } else {
                    // Entries are built only once, so calling refreshUIState again does not
                    // duplicate signers.
                    if(signList.isEmpty()) {
                        if(signConfigBean?.needSignModules?.deptManager?.selected == true){
                            // Types 0, 1 and 2 are manager, checker and accompanying person. The
                            // third argument is true only for "defaultDisplay".
                            signList.add(CruiseSignBean(0,null,signConfigBean?.needSignModules?.deptManager?.selectedValue == "defaultDisplay",false))
                        }
                        if(signConfigBean?.needSignModules?.checker?.selected == true){
                            signList.add(CruiseSignBean(1,null,signConfigBean?.needSignModules?.checker?.selectedValue == "defaultDisplay",false))
                        }
                        if(signConfigBean?.needSignModules?.accompanyingPerson?.selected == true){
                            signList.add(CruiseSignBean(2,null,signConfigBean?.needSignModules?.accompanyingPerson?.selectedValue == "defaultDisplay",false))
                            // With "defaultDisplay", two accompanying-person entries are added,
                            // and only the first is flagged.
                            if(signConfigBean?.needSignModules?.accompanyingPerson?.selectedValue == "defaultDisplay"){
                                signList.add(CruiseSignBean(2,null,false,false))
                            }
                        }
                    }
                }
                // The adapter is refreshed even when the sign area is hidden.
                signAdapter.refreshList(signList)

                if (configSnapBean?.company == ConfigSnapSwitch.PROHIBIT) {
                    //跟进人选项
                    binding.dividerFollow.visibility = View.GONE
                    binding.tagFollow.visibility = View.GONE
                    binding.followTv.visibility = View.GONE
                }

                if (configSnapBean?.onsiteUser != ConfigSnapSwitch.PROHIBIT){
                    //执勤人员选项开启
                    binding.tagDutyTo.visibility = View.VISIBLE
                    binding.dutyToTv.visibility = View.VISIBLE
                    binding.dividerFollow.visibility = View.VISIBLE
                }
            }
        }

        isDepClosureShow = if (configSnapBean?.syncDepClosureStatus == true || configSnapBean?.syncDepAddress == true) true else false

        if (isDepClosureShow){
            binding.llStepCalibration.visibility = View.VISIBLE
            binding.llInfoCalibration.visibility = View.VISIBLE

            if (configSnapBean?.syncDepClosureStatus == true){
                binding.tvCloseReason.visibility = View.VISIBLE
                binding.tvCloseReasonTitle.visibility = View.VISIBLE
            }else{
                binding.tvCloseReason.visibility = View.GONE
                binding.tvCloseReasonTitle.visibility = View.GONE
            }

            if (configSnapBean?.syncDepAddress == true){
                binding.shopAddressTv.visibility = View.VISIBLE
                binding.tagShopAddress.visibility = View.VISIBLE
                // The divider between closure status and address shows only when both rows are
                // visible.
                if (configSnapBean?.syncDepClosureStatus == true){
                    binding.dividerCloseShop.visibility = View.VISIBLE
                }
            }else{
                binding.shopAddressTv.visibility = View.GONE
                binding.dividerCloseShop.visibility = View.GONE
                binding.tagShopAddress.visibility = View.GONE
            }

            deptClosure?.let {
                KLog.i(TAG, "set dept close reason:" + it.closeContent)

                closeReason = deptClosure?.closeReasons

                binding.tvCloseReason.setText(deptClosure?.closeContent)
            }

            deptClosure?.address?.let {
                binding.shopAddressTv.setText(it)
            }

        }else{
            binding.llStepCalibration.visibility = View.GONE
            binding.llInfoCalibration.visibility = View.GONE
        }

        KLog.i(TAG,"summaryMessageCache = $summaryMessageCache")

        // A cached summary takes priority over the summary-module switch and marks the form as
        // submittable.
        if (TextUtils.isEmpty(summaryMessageCache)){
            if (isSummaryModuleShow()){
                showSummaryModule()
            }else{
                hideSummaryModule()
            }
        }else{
            showCacheSummary()

            isAbleSubmit = true
            binding.commitTv.setBackgroundResource(R.drawable.bg_radius_8_ff9900)
        }

        // When follow-up, duty and CC are all prohibited, the person section is hidden. In shop
        // patrol with sign-out required, cslTwo stays visible.
        if (configSnapBean?.company == ConfigSnapSwitch.PROHIBIT && configSnapBean?.onsiteUser == ConfigSnapSwitch.PROHIBIT && configSnapBean?.cc == ConfigSnapSwitch.PROHIBIT){
            binding.llPerson.visibility = View.GONE
            binding.tvStep3.visibility = View.GONE
            binding.llRelatePerson.visibility = View.GONE
            if(signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL){
                isRelateModuleShow = true
                binding.cslTwo.visibility = View.VISIBLE

            }else{
                binding.cslTwo.visibility = View.GONE
                isRelateModuleShow = false
            }

        }else{
            binding.llPerson.visibility = View.VISIBLE
            binding.tvStep3.visibility = View.VISIBLE
            // If only CC is allowed, llRelatePerson keeps its current visibility.
            if(!(configSnapBean?.company == ConfigSnapSwitch.PROHIBIT && configSnapBean?.onsiteUser == ConfigSnapSwitch.PROHIBIT)){
                binding.llRelatePerson.visibility = View.VISIBLE
            }
        }

        if(signOutNecessary == 1 && checkType == TYPE_CRUSE_SHOP_PATROL){
            //显示签退模块
            isSignOutShow = true
            binding.tvStep4.visibility = View.VISIBLE
            binding.ctlSignOut.visibility = View.VISIBLE
            binding.ivTopStep3.visibility = View.VISIBLE
            binding.llSignOut.visibility = View.VISIBLE

        }else{
            isSignOutShow = false
            binding.llSignOut.visibility = View.GONE
        }

        // Runs after isRelateModuleShow and isSignOutShow are set, because the step numbering
        // depends on them.
        setStepUI() //刷新步骤的进度

        if (configSnapBean?.cc == ConfigSnapSwitch.PROHIBIT) {  //抄送选项及分界线
            binding.dividerDuty.visibility = View.GONE
            binding.tagCopyTo.visibility = View.GONE
            binding.copyToTv.visibility = View.GONE
        }else{
            getCcList()
            // The CC row is marked required only for NECESSARY. For other non-prohibited values it
            // is optional.
            binding.tagCopyTo.isRequired = (configSnapBean?.cc == ConfigSnapSwitch.NECESSARY)
        }

        // This hides the form card. The next block shows it again when formElementList is
        // non-empty, so their order matters.
        if(!ListUtils.isEmpty(cruiseCheckConfigList)){
            KLog.i(TAG, "cruiseCheckConfigList size:${cruiseCheckConfigList?.size}，cslAppendix.visibility = View.VISIBLE")
            binding.cslAppendix.visibility = View.VISIBLE

            binding.cardViewForm.visibility = View.GONE

        }else{
            KLog.i(TAG, "cruiseCheckConfigList is NULL~ :${cruiseCheckConfigList?.size}")

        }

        if(!ListUtils.isEmpty(formElementList)){
            KLog.i(TAG, "formElementList size:${formElementList?.size}，cardViewForm.visibility = View.VISIBLE")

            binding.llSummaryAppendix.visibility = View.VISIBLE

            binding.cslAppendix.visibility = View.VISIBLE
            binding.cardViewForm.visibility = View.VISIBLE
            // Extension forms replace the add-attachment button.
            binding.tvAppendixEdt.visibility = View.GONE //有拓展表单时隐藏“添加附件”的按钮

            formAdapter?.let {
                it.refreshList(formElementList)
            }
        }else{
            KLog.i(TAG, "formElementList is NULL~ :${formElementList?.size}")
        }


    }

    companion object {
        private const val TAG = "CruiseCommitNewActivity"

        /**
         * Matches the checkType 0 branch above.
         */
        private val TYPE_CRUSE_SHOP_PATROL = 0
    }
}

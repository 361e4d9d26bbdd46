package com.teldatro.lib_patrol_shop.dialog

import android.view.View
import android.view.View.GONE
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.CruiseShopRulesChangeAdapter
import com.teldatro.lib_patrol_shop.adapter.IRulesCheckable
import com.teldatro.lib_patrol_shop.adapter.PhotoGridWithIdAdapter
import com.teldatro.lib_patrol_shop.configs.CruiseModelUtils
import com.teldatro.lib_patrol_shop.databinding.DialogBottomCheckItemNewBinding
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

class NewBottomCheckItemDialog {
    val mActivity: AppCompatActivity
    private lateinit var binding: DialogBottomCheckItemNewBinding
    private val _cruiseTYpe: Int?

    var cruiseShop: CruiseShopDBviewListObj? = null
    private var rulesAdapter: CruiseShopRulesChangeAdapter? = null
    val TAG = javaClass.simpleName

    var isTemplate: Int? = 0

    private fun showContentView() {
        KLog.i(TAG, "showContentView()~")
        // Nothing is drawn without a shop item. The non-null copy below lets the callbacks and the
        // rest of this method use it without repeated null checks.
        cruiseShop ?: return
        val mCruiseShop = cruiseShop!!
        // Put the AI toggle back in its default state before rebinding, so no state from an
        // earlier item carries over.
        binding.itemCruiseShop.aiPickUpIcon.setState(0, false)
        binding.itemCruiseShop.llAi.setBackgroundResource(R.drawable.ai_details_light)
        binding.itemCruiseShop.commonLayout.contentSayTv.resources?.getColor(R.color.color_FF3C59FF)?.let {
            binding.itemCruiseShop.tvAi.setTextColor(it)
        }
        binding.itemCruiseShop.commonLayout.recycleAi.visibility = GONE
        CruiseModelUtils.setSpanTitle(binding.itemCruiseShop, mCruiseShop, 1, "")

        // A new photo adapter is built on each call and filled from the item's pictureList. A null
        // or empty list leaves the grid visible but empty.
        photoGridAdapter = PhotoGridWithIdAdapter(mActivity, false, 0)
        photoGridAdapter.list = ArrayList()
        binding.itemCruiseShop.commonLayout.photoListGridView.adapter = photoGridAdapter
        binding.itemCruiseShop.commonLayout.photoListGridView.visibility = View.VISIBLE
        if (!ListUtils.isEmpty(mCruiseShop.pictureList)) {
            mCruiseShop.pictureList?.forEach { picBo ->
                photoGridAdapter.list.add(picBo)
            }
            photoGridAdapter.notifyDataSetChanged()
        }
        val editableRule = mCruiseShop.detailEditable
        // 评分类型为 2 时细则不可编辑
        val rulesEditable = !(mCruiseShop.scoreType?.toInt() == 2)
        rulesAdapter = CruiseShopRulesChangeAdapter(
            editableRule,
            rulesEditable,
            mCruiseShop,
            mActivity)
        rulesAdapter?.setCallBack(object : CruiseShopRulesChangeAdapter.IRulesCheckCallBack {
            override fun onUnfitChecked(
                rulePosition: Int,
                isChecked: Boolean,
                itemView: AppCompatCheckedTextView?,
            ) {
                super.onUnfitChecked(rulePosition, isChecked, itemView)
                val unFitCount = rulesAdapter?.getUnfitList()?.size
                binding.itemCruiseShop.unfitRuleCountTv.text =
                    mActivity.getString(R.string.unfit_count_tips, unFitCount)
            }

            override fun onChecked(
                rulePosition: Int,
                isChecked: Boolean,
                itemView: AppCompatCheckedTextView?,
            ) {
                // When the must-select switch is on, unchecking the last checked rule is refused
                // with a toast and the change is not saved.
                cruiseShop?.let { mCruiseShopData ->
                    if (mCruiseShopData.config?.mustSelectedDetailedRulesSwitch == true && !isChecked && isLastCheckItem(
                            rulePosition,
                            mCruiseShopData
                        )
                    ) {
                        ToastUtil.showToast(
                            mActivity,
                            mActivity.getString(R.string.tips_at_least_one_rules_need)
                        )
                        // 判断是否是勾选项，如果是需要取消 勾选的状态，如果不是，仅仅重置状态
                        val isUncheckItem =
                            mCruiseShopData.rulesBoList?.get(rulePosition)?.status == 0
                        // A rule whose stored status is still 0 has its view checked again, so the
                        // screen matches the data.
                        if (isUncheckItem) {
                            KLog.i(TAG, "revert check the item~.")
                            itemView?.let {
                                itemView.isChecked = true
                            }
                        }
                    } else {
                        // The change list holds one entry: the rule's id, with status 0 when
                        // checked and 1 when unchecked.
                        val list: ArrayList<CruiseRulesBo> = ArrayList()
                        val ruleBo = CruiseRulesBo()
                        ruleBo.ruleId = cruiseShop?.rulesBoList?.get(rulePosition)?.ruleId
                        ruleBo.status = if (isChecked) 0 else 1
                        list.add(ruleBo)
                        // isOk is true only when this toggle is a check and no rule in rulesBoList
                        // has status 0.
                        var isOk = isChecked
                        mCruiseShopData.rulesBoList?.forEach {
                            if (it.status == 0) {
                                isOk = false
                            }
                        }
                        // A required description that is empty, a required picture that is
                        // missing, or isOk with viewShopStatus other than 0 sends the user to the
                        // photo action and skips the direct save.
                        if (PatrolUtils.isDescRequiredNew(
                                mCruiseShopData.desConfig,
                                0
                            ) && StringUtils.isEmpty(mCruiseShopData.description)
                            || PatrolUtils.isNeedPicUpLoad(
                                mCruiseShopData.needUpPicture,
                                0
                            ) && ListUtils.isEmpty(mCruiseShopData.pictureList) || (isOk && mCruiseShopData.viewShopStatus != 0)
                        ) {
                            // The photo list is passed as a new ArrayList, so changes made there
                            // do not alter the grid adapter's list.
                            gotoPhotoAction(
                                mCruiseShopData,
                                0,
                                rulePosition,
                                mCruiseShopData.description ?: "",
                                0,
                                ArrayList(photoGridAdapter.list),
                                isTemplate ?: 0,
                                mCruiseShopData.config,
                                false,
                                false,
                                isChecked
                            )
                            return
                        } else {
                            saveLiveCheckV1(
                                mActivity,
                                0,
                                taskId,
                                -1,
                                mCruiseShopData.rulesBoList,
                                list,
                                mCruiseShopData.description,
                                mCruiseShopData.reformInfo,
                                mCruiseShopData.scoreOptions,
                                mCruiseShopData.isRequiredLiveRect
                            )
                        }
                    }
                }
            }
        })

        binding.itemCruiseShop.itemCruiseShopDetailRules.adapter = rulesAdapter
        // With a null or empty rule list the rules view is hidden and the adapter keeps no list.
        if (!ListUtils.isEmpty(mCruiseShop.rulesBoList)) {
            binding.itemCruiseShop.itemCruiseShopDetailRules.visibility = View.VISIBLE
            rulesAdapter?.list = mCruiseShop.rulesBoList
            rulesAdapter?.notifyDataSetChanged()
        } else {
            binding.itemCruiseShop.itemCruiseShopDetailRules.visibility = View.GONE
        }

        // Priority 1, 2 and 3 map to the low, middle and high icons. Any other value, null
        // included, hides the icon.
        if (mCruiseShop.priority == 1) {
            binding.itemCruiseShop.ivPriority.visibility = View.VISIBLE
            binding.itemCruiseShop.ivPriority.setImageResource(R.drawable.ico_priority_low)
        } else if (mCruiseShop.priority == 2) {
            binding.itemCruiseShop.ivPriority.visibility = View.VISIBLE
            binding.itemCruiseShop.ivPriority.setImageResource(R.drawable.ico_priority_middle)
        } else if (mCruiseShop.priority == 3) {
            binding.itemCruiseShop.ivPriority.visibility = View.VISIBLE
            binding.itemCruiseShop.ivPriority.setImageResource(R.drawable.ico_priority_high)
        } else {
            binding.itemCruiseShop.ivPriority.visibility = View.GONE
        }

        binding.itemCruiseShop.llAi.visibility = GONE // 隐藏任务类型界面的AI图标
        // A null report list counts as zero reports.
        if ((mCruiseShop.informationReportList?.size ?: 0) > 0) {
            binding.itemCruiseShop.reportTv.visibility = View.VISIBLE
            binding.itemCruiseShop.aiReportLayout.visibility = View.VISIBLE
            binding.itemCruiseShop.reportTv.text =
                binding.itemCruiseShop.reportTv.context.getString(R.string.cruise_report_count,
                    mCruiseShop.informationReportList?.size.toString())
        } else {
            binding.itemCruiseShop.reportTv.visibility = View.GONE
            binding.itemCruiseShop.aiReportLayout.visibility = View.GONE
        }
        // Hide all result animations and show all three result buttons first, so that updateWidget
        // starts from the same state every time.
        binding.itemCruiseShop.commonLayout.animationUnfit.visibility = View.GONE
        binding.itemCruiseShop.commonLayout.animationError.visibility = View.GONE
        binding.itemCruiseShop.commonLayout.animationRight.visibility = View.GONE
        binding.itemCruiseShop.commonLayout.unfitRb.visibility = View.VISIBLE
        binding.itemCruiseShop.commonLayout.negativeRb.visibility = View.VISIBLE
        binding.itemCruiseShop.commonLayout.positiveRb.visibility = View.VISIBLE
        CruiseModelUtils.updateWidget(
            mCruiseShop,
            binding.itemCruiseShop.commonLayout,
            0,
            rulesAdapter as IRulesCheckable,
            _cruiseTYpe ?: 0,
            1
        )
        // 根据配置决定是否显示相册选择按钮
        if (binding.itemCruiseShop.commonLayout.itemChooseIv.visibility == View.VISIBLE) {
            // A value of "0" always hides the album button and "1" always shows it. Any other
            // value, null included, falls back to the company site-tour setting. This check runs
            // only when updateWidget left the button visible.
            val siteTour = CompanyConfigUtils.getSiteTour(mActivity)
            var uploadFromPhotoAlbum: Boolean =
                if (mCruiseShop.isUploadFromPhotoAlbum == "0") {
                    false
                } else if (mCruiseShop.isUploadFromPhotoAlbum == "1") {
                    true
                } else {
                    siteTour
                }
            binding.itemCruiseShop.commonLayout.itemChooseIv.visibility =
                if (uploadFromPhotoAlbum) View.VISIBLE else View.GONE
        }
        // 本月不合格次数
        if (mCruiseShop.thisMonthUnqualifiedNum > 0) {
            // The month's fail count is shown only when it is above zero.
            binding.itemCruiseShop.tagFailNum.visibility = View.VISIBLE
            binding.itemCruiseShop.tagFailNum.text =
                binding.root.resources.getString(R.string.fail_time_this_month,
                    mCruiseShop.thisMonthUnqualifiedNum)
        } else {
            binding.itemCruiseShop.tagFailNum.visibility = View.GONE
        }
    }
}

package com.teldatro.lib_patrol_shop.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.beans.CruiseReward
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseCommitNewBinding
import com.teldatro.lib_patrol_shop.widgets.CruiseRewardBottomDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.ShopStatus
import com.teldatro.result.ShopListObj
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.PermissionUtil
import com.socks.library.KLog
import kotlin.math.abs

/**
 * The patrol commit screen holds the reward section, the shop location entry and the numbered step
 * titles set by the module switches.
 */
class CruiseCommitNewActivity : ToolbarActivity() {

    lateinit var binding: ActivityCruiseCommitNewBinding

    private var rewardAdapter: PhotoAdapter? = null
    private var mReward: CruiseReward? = null //奖励

    //配置变量
    private var isDepClosureShow = true
    private var isSummaryModuleShow = true //配置选项中，是否显示 ”巡店总结”
    private var isRelateModuleShow = true
    private var isSignOutShow = true

    private var mShopStatus = ShopStatus()

    /*****
     * 计算奖励
     */
    private var rewardDialog: CruiseRewardBottomDialog? = null
    private fun showRewardDialog() {

        KLog.i("CruiseCommitNewActivity","showRewardDialog()~")
        val bundle = Bundle()
        bundle.putSerializable("data", mReward)

        // The dialog is built once and reused. A fresh bundle with the current mReward is passed
        // on every show, so it opens with the latest reward.
        if (rewardDialog == null) {
            rewardDialog = CruiseRewardBottomDialog(this, object: CruiseRewardBottomDialog.ICruiseRewardCallback {
                override fun onCommit(data: CruiseReward?) {
                    val mm =  data?.amount
                    val des =  data?.remark
                    KLog.i("CruiseCommitNewActivity","reward dialog onCommit()~ data moeny reward:$mm ， desc:$des")
                    // Storing the returned reward, even null, then refreshing keeps the reward
                    // section in step with the dialog.
                    mReward = data
                    refreshRewardInfo()
                }
            })
        }
        rewardDialog?.setData(bundle)
        rewardDialog?.show()
    }

    @SuppressLint("StringFormatInvalid")
    fun refreshRewardInfo() {
        val mm =  mReward?.amount
        val des =  mReward?.remark
        KLog.i("CruiseCommitNewActivity","refreshRewardInfo()~ mReward:$mReward money:$mm , desc:$des")

        // At most one reward exists. Null shows only the create entry and hides every detail view.
        if (mReward == null) {

            //没有设置奖励，最多可以设置 1 个
            binding.rewardCreateBtv?.visibility = View.VISIBLE // 文本 “新增奖励”
            binding.rewardAddIv.visibility = View.VISIBLE // 右边加号图标

            //列表的左图字段记录空
            binding.editRewardIb?.visibility = View.GONE
            binding.deleteRewardIb?.visibility = View.GONE
            binding.bgRewardView?.visibility = View.GONE
            binding.rewardMoneyTv?.visibility = View.GONE
            binding.rewardMoneyTag?.visibility = View.GONE
            binding.rewardTitleTv?.visibility = View.GONE

            //图片列表不显示
            binding.rewardRecyclerView?.visibility = View.GONE


        } else {

            //设置了奖励
            binding.rewardCreateBtv?.visibility = View.GONE
            binding.rewardAddIv.visibility = View.GONE

            binding.editRewardIb?.visibility = View.VISIBLE
            binding.deleteRewardIb?.visibility = View.VISIBLE
            binding.bgRewardView?.visibility = View.VISIBLE
            binding.rewardMoneyTv?.visibility = View.VISIBLE
            binding.rewardMoneyTag?.visibility = View.VISIBLE
            binding.rewardTitleTv?.visibility = View.VISIBLE
            binding.rewardRecyclerView?.visibility = View.VISIBLE

            // 使用 Abs 方法，整数金额不显示小数
            val strMoneyInt: String

            // The sign is dropped here because the bonus or penalty tag carries it. Whole amounts
            // lose the decimal part: -50.0 shows "50", while 12.5 shows "12.5". A null amount
            // shows "0".
            var moneyAbs = abs(mReward?.amount ?: 0.0f)
            strMoneyInt = if (moneyAbs % 1 == 0.0f) {
                moneyAbs.toInt().toString()
            } else {
                moneyAbs.toString()
            }
            // The first format argument is passed empty, so only the amount fills the second
            // placeholder.
            binding.rewardMoneyTv?.text = String.format(getString(R.string.scheme_award_all),"",strMoneyInt)
            binding.rewardTitleTv?.text = mReward?.remark

            // A zero amount counts as a bonus. Only strictly negative amounts get the penalty tag.
            if((mReward?.amount ?: 0.0f) < 0.0f){
                binding.rewardMoneyTag?.text = getString(R.string.penalty) //"罚"
            } else {
                binding.rewardMoneyTag?.text = getString(R.string.bonus) //"奖"
            }


            val mm1 =  mReward?.picUrls?.size
            val mm2 =  mReward?.videoUrls?.size

            KLog.i("CruiseCommitNewActivity","refreshRewardInfo()~ picUrls size:$mm1 , videoUrls size:$mm2")

            //向显示列表中填充数据
            val resultList = ArrayList<CruiseShopParentListPic>()

            //视频排在照片前面
            mReward?.videoUrls?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    // videoSize = "1";photoId = "-1";url - 线上地址;
                    resultList.add(CruiseShopParentListPic("-1", it, "1"))
                }
            }

            mReward?.picUrls?.forEach {
                if (!TextUtils.isEmpty(it)) {
                    // videoSize = "0" 为默认类型;photoId = "-1";url - 线上地址;
                    resultList.add(CruiseShopParentListPic("-1", it, "0"))
                }
            }


            // The adapter contents are replaced only when at least one non-empty video or picture
            // URL was collected.
            if (resultList.isNotEmpty()) {

                rewardAdapter?.clearList()

                rewardAdapter?.setList(resultList)
                rewardAdapter?.notifyDataSetChanged()
            }
        }

    }


    //................................... 位置信息
    private var mShopListObj: ShopListObj? = null

    /**
     * 门店位置界面的请求码
     */
    private val TAG_REQUEST_SHOP_ADDRESS_CODE = 0x02

    /**
     * 门店位置信息
     */
    private fun goToShopLocation() {
        KLog.i("CruiseCommitNewActivity","goToShopLocation()~")
        PermissionUtil.requestPermission(this, object : PermissionUtil.PermissionListener {
            override fun onPermissionListener(hasPermission: Boolean) {
                // Navigation below runs only when permission is granted. A denial shows a toast
                // and returns first.
                if (hasPermission) {
                    KLog.d("定位","hasPermission: 获取到定位权限")
                } else {
                    KLog.d("定位","hasPermission: 未获取到定位权限")
                    CommonUtils.showToast(
                        this@CruiseCommitNewActivity,
                        getString(R.string.you_prohibit_open_positioning)
                    )
                    // 权限被拒绝
                    return


                }
                mShopStatus.shopId = mShopListObj?.id.toString()
                mShopStatus.address = mShopListObj?.address
                mShopStatus.longitude = mShopListObj?.longitude
                mShopStatus.latitude = mShopListObj?.latitude
                KLog.i("CruiseCommitNewActivity","goToShopLocation()~ shopId:${mShopStatus.shopId},address:${mShopStatus.address},longtitude:${mShopStatus.longitude},latitude:${mShopStatus.latitude}")
                val bundle = Bundle()
                bundle.putParcelable("data", mShopStatus)
                // The result of the position screen comes back under
                // TAG_REQUEST_SHOP_ADDRESS_CODE.
                OvoRouter.build("/app/ShopPositionActivity").with(bundle).navigation(
                    this@CruiseCommitNewActivity,
                    TAG_REQUEST_SHOP_ADDRESS_CODE
                )
            }
        },
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }


    private fun setStepUI() {
        KLog.i("CruiseCommitNewActivity","setStepUI()~ isSummaryModuleShow:${isSummaryModuleShow()}")
        // 设置步骤序号
        val orderNumber = resources.getStringArray(R.array.wdz_order_number)
        // 相关人员
        if (!isSummaryModuleShow) {
            // 没有巡店总结
            binding.tvStep3.text = getString(R.string.cruise_2_relate_person)
        } else {
            binding.tvStep3.text = getString(R.string.cruise_3_relate_person)
        }
        // 有部门闭环时序号从第三项开始
        var id = if (isDepClosureShow) 2 else 1
        // 巡店总结
        if (isSummaryModuleShow) {
            binding.tvStep2.text = "${orderNumber[id]} ${getString(R.string.cruise_summary)}"
            id++
        }
        // 相关人员
        if (isRelateModuleShow) {
            // This overwrites the tvStep3 text set above whenever the related-persons module is
            // shown.
            binding.tvStep3.text = "${orderNumber[id]} ${getString(R.string.cruise_relate_person)}"
            id++
        }
        // 巡店签退
        if (isSignOutShow) {
            binding.tvStep4.text =
                "${orderNumber[id]} ${getString(R.string.cruise_takephoto_signback)}"
        }
    }
}

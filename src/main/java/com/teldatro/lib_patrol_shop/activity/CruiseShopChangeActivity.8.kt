package com.teldatro.lib_patrol_shop.activity

import android.content.Intent
import android.os.Message
import android.view.View
import com.teldatro.event.shop.ShopDbChangeEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopChangeBinding
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.utils.PatrolUtils
import com.teldatro.lib_patrol_shop.viewmodel.CruiseShopViewModel
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.cruise.CruiseLiveTaskResult
import com.teldatro.model.cruise.CruiseUnderwayBean
import com.teldatro.model.cruise.SubscribeEntity
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.model.cruise.linkage.ElemeGroupedItem
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleImageView
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// This file is one part of a larger activity class: it holds the cruise-shop header
// refresh, the statistics update, the progress broadcast and the event handlers.
// Members used here but declared in other parts:
//   fun showInviteDialog(state: Int, lock: Boolean)
class CruiseShopChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    companion object {
        private const val TAG = "CShopChangeActivity"
    }

    private lateinit var binding: ActivityCruiseShopChangeBinding
    private var checkType = 0
    private var isSimpleMode = false
    private var mCruiseViewModel: CruiseShopViewModel? = null
    private var shopId: String = ""

    private var isFirstCreate = false
    private var cruiseShopFragment: CruiseShopNewFragment? = null
    private var parentList: List<SubscribeEntity> = ArrayList()
    private var currentDisplayMode = CruiseDisplayMode.CLASSIC

    private var cooperators: MutableList<Cooperator>? = null

    private var headFirstIv: CircleImageView? = null
    private var headSecondIv: CircleImageView? = null
    private var headThirdIv: CircleImageView? = null
    private var headCountTv: CircleTextView? = null


    /**
     * Entry 0 of the list is treated as the creator, so the count and avatars cover only entries
     * from index 1 on. Example: 5 entries show "4" and the avatars of entries 1, 2 and 3.
     */
    private fun refreshHeadCo(dataList: List<Cooperator?>?) {

        KLog.i(TAG, "refreshHeadCo size:${dataList?.size},headThirdIv:$headThirdIv")


        // A null list counts as 0, so allNum - 1 is -1 and the when below reaches its else branch,
        // hiding all avatars.
        val allNum = dataList?.size ?: 0

        KLog.i(TAG, "allNum size:${allNum}")

        if (allNum > 1) {
            headCountTv?.text = "${(allNum - 1)}"
            // Clears the add icon that the single-entry branch sets, so the count shows on a plain
            // coloured circle.
            headCountTv?.setBackgroundDrawable(null)
            headCountTv?.setBgColor(resources.getColor(R.color.color_B2B2B2))

            // Reads the creator from the cooperators field, not from dataList, so the two must
            // hold the same order for this to match.
            val isMaster = LoginUtils.getCachedUserId() == cooperators?.get(0)?.creatorId
            KLog.i(TAG, "allNum:$allNum , isMaster:$isMaster" + ",cruiseShopFragment:$cruiseShopFragment")

            cruiseShopFragment?.setCoordinateState(true, isMaster)

            // Time views are turned on or off on both the statistics view and the bottom docker,
            // so switching display mode keeps them in step.
            if (!isMaster) {//非队长，隐藏时间动态
                binding.cruiseStaticsView.showTimeView(false)
                binding.bottomDockerView?.showTimeView(false)
            } else {
                binding.cruiseStaticsView.showTimeView(true)
                binding.bottomDockerView?.showTimeView(true)
            }
        } else {
            headCountTv?.text = ""
            headCountTv?.setBgColor(resources.getColor(R.color.color_B2B2B2))
            headCountTv?.setBackgroundResource(R.drawable.ico_cooperate_add)
        }


        // Count of cooperators other than entry 0. Four or more entries still show only three
        // avatars, taken from indices 1 to 3.
        when (allNum - 1) {
            in 3..Int.MAX_VALUE -> {
                headFirstIv?.visibility = View.VISIBLE
                headSecondIv?.visibility = View.VISIBLE
                headThirdIv?.visibility = View.VISIBLE
                headThirdIv?.let {
                    ImageLoader.loadCircle(this, dataList?.get(1)?.user?.thumbUrl, headFirstIv, R.drawable.my_face)
                    ImageLoader.loadCircle(this, dataList?.get(2)?.user?.thumbUrl, headSecondIv, R.drawable.my_face)
                    ImageLoader.loadCircle(this, dataList?.get(3)?.user?.thumbUrl, headThirdIv, R.drawable.my_face)
                }
            }
            2 -> {
                headFirstIv?.visibility = View.VISIBLE
                headSecondIv?.visibility = View.VISIBLE
                headThirdIv?.visibility = View.GONE
                headFirstIv?.let {
                    ImageLoader.loadCircle(this, dataList?.get(1)?.user?.thumbUrl, headFirstIv, R.drawable.my_face)
                    ImageLoader.loadCircle(this, dataList?.get(2)?.user?.thumbUrl, headSecondIv, R.drawable.my_face)
                }
            }
            1 -> {
                headFirstIv?.visibility = View.VISIBLE
                headSecondIv?.visibility = View.GONE
                headThirdIv?.visibility = View.GONE
                headFirstIv?.let {
                    ImageLoader.loadCircle(this, dataList?.get(1)?.user?.thumbUrl, headFirstIv, R.drawable.my_face)

                }
            }

            else -> {
                headFirstIv?.visibility = View.GONE
                headSecondIv?.visibility = View.GONE
                headThirdIv?.visibility = View.GONE
            }
        }

        // Submit and lock checks run only when at least one other cooperator exists.
        if (allNum - 1 > 0) {

            var currentCooperates: Cooperator? = null
            var creator: Cooperator? = null
            dataList?.forEach {
                if (it?.userId == LoginUtils.getCachedUserId()) {
                    currentCooperates = it
                }

                if (it?.creator == true) {
                    creator = it
                }
            }

            KLog.i(TAG, "\u5f53\u524d\u7528\u6237 :" + currentCooperates?.user?.showName + " submitted:" + currentCooperates?.submitted.toString())

            // A member who is not the creator and has already submitted may not keep working here,
            // so the screen closes.
            if (currentCooperates?.creator != true && currentCooperates?.submitted == true) {//队员已经提交
                ToastUtil.showToast(this, getString(R.string.tips_union_state_committed))
                this.finish()
            }

            // The invite dialog shows in state 2 and locked only when the creator has locked and
            // submitted and the current user is someone else.
            if (creator?.locked == true && creator?.submitted == true && creator?.userId != LoginUtils.getCachedUserId()) {

                showInviteDialog(2, true)

            }
        }

    }

    override fun onClick(v: View) {
    }


    override fun handlerLocalMessage(message: Message?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ShopDbChangeEvent?) {
        // A null event is ignored; any real event sets the flag.
        if (event != null) {
            isFirstCreate = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // No result data or no extra counts as not finished, so the screen stays open.
        val isfinished: Boolean = data?.getBooleanExtra(CruiseCommitActivity.EXTRA_IS_FINISH, false) ?: false

        KLog.i(TAG, "on activity result ~~~~~~~~~isfinished:" + isfinished)

        if (isfinished) {
            this.finish()
        }
    }

    private var result: CruiseLiveTaskResult? = null
    private var planDetailId = -1
    private var planTaskId = -1
    private var inspectionTemplateId = -1
    private var mTaskId: String? = null
    private var mShopListObj: ShopListObj? = null

    /**
     * Posts the current patrol progress of this shop so the floating window can show it.
     */
    internal fun notifyProgressFloatWindow() {
        // Progress comes from whichever view the current mode shows: the bottom docker in simple
        // mode, the statistics view otherwise.
        val result2 = CruiseUnderwayBean(
            checkType, shopId, mTaskId, result, null,
            if (isSimpleMode) {
                binding.bottomDockerView.progress
            } else {
                binding.cruiseStaticsView.progress
            },
            inspectionTemplateId,
            planDetailId,
            planTaskId,
            mShopListObj
        )

        EventBus.getDefault().post(result2)
    }

    internal fun updateStatisticUI(cruiseShopDBviewListObj: MutableList<ElemeGroupedItem>) {

        // Statistics are only drawn once the parent list has a value; its contents are used only
        // for the log.
        val parentValue = this.mCruiseViewModel?.parentList?.value
        if (parentValue != null) {
            KLog.i(TAG, "parent list size: " + parentValue.size)
            val numList = PatrolUtils.calculatePatrolList(
                cruiseShopDBviewListObj,
                currentDisplayMode
            )!!

            var qualifiedNum = 0
            var unQualifiedNum = 0
            var unApplicableNum = 0
            var sizeNum = 0
            // Expects counts in the order qualified, unqualified, not applicable, total. With
            // fewer than four entries, all stay 0.
            if (numList.size > 3) {//0,1,2,3
                qualifiedNum = numList[0]!!
                unQualifiedNum = numList[1]!!
                unApplicableNum = numList[2]!!
                sizeNum = numList[3]!!
            }

            KLog.i(
                TAG,
                "qualifiedNum \uff1a$qualifiedNum unQualifiedNum \uff1a$unQualifiedNum unApplicableNum \uff1a$unApplicableNum sizeNum : $sizeNum"
            )
            // The first value is the number checked. Example: 5 qualified, 2 unqualified and 1 not
            // applicable with a total of 10 give 8 of 10.
            binding.cruiseStaticsView.setData(
                qualifiedNum + unQualifiedNum + unApplicableNum,
                sizeNum,
                qualifiedNum.toString(),
                unQualifiedNum.toString(),
                unApplicableNum.toString()
            )
            binding.bottomDockerView.setData(
                qualifiedNum + unQualifiedNum + unApplicableNum,
                sizeNum,
                qualifiedNum.toString(),
                unQualifiedNum.toString(),
                unApplicableNum.toString()
            )
        } else KLog.i(TAG, "parent list is null !")
    }


}

package com.teldatro.lib_patrol_shop.widgets

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.lib_patrol_shop.adapter.QuicPhraseDragMenuAdapter
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopPhotoBinding
import com.teldatro.lib_patrol_shop.iview.ICruiseShopPhotoView
import com.teldatro.model.cruise.DetailRuleBean
import com.teldatro.model.problem.UserInfo
import com.teldatro.result.LiveCheckResult
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.teldatro.ui.adapter.PhotoAdapter
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus

class CruisePhotoBottomDialog(private val activity: AppCompatActivity) : ICruiseShopPhotoView {

    private val TAG = CruisePhotoBottomDialog::class.java.simpleName

    private var mBottomSheetDialog: BottomSheetDialog? = null
    private lateinit var adapter: PhotoAdapter

    /**
     * 条目的版本号
     * */
    private var version: Int? = null

    private lateinit var binding: ActivityCruiseShopPhotoBinding

    private var penaltyMoney: String? = null
    private var rewardMoney: String? = null

    /**
     * 1：奖励
     * 0：处罚
     */
    private var viewStatus = 0

    private var forwardType = 0

    /**
     * 转发的转发人列表
     */
    private var rpCcUserList = listOf<UserInfo>()

    /**
     * 每个问题点的规则列表
     */
    private var detailRules: MutableList<DetailRuleBean>? = null

    // attachType 为 "1" 的是视频，其余算作图片
    private fun getPictureCount(mediaList: Collection<CruiseShopParentListPic?>?): Int {
        // A null entry has a null attachType, so it is counted as a picture here but never as a
        // video below.
        return mediaList?.count {
            it?.attachType != "1"
        } ?: 0
    }

    private fun getVideoCount(mediaList: Collection<CruiseShopParentListPic?>?): Int {
        return mediaList?.count {
            it?.attachType == "1"
        } ?: 0
    }

    fun startDialog(message: String?, cancelable: Boolean = true) {
        try {
            // The dialog is built once, so cancelable only takes effect on the first call; later
            // calls reuse it as built.
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(activity).apply {
                    setCancelable(cancelable)
                }
            }
            MaterialLoadingDialog.controlDialogShow(mMaterialDialog, activity, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var mMaterialDialog: MaterialLoadingDialog? = null

    fun changeDialogTitle(title: String?) {
        // Only updates a dialog that is already showing; otherwise the title change is dropped.
        if (mMaterialDialog?.isShowing == true) {
            mMaterialDialog?.setMessage(title)
        }
    }

    private fun showPrivilegeUsers(): Boolean {
        return forwardType == 1 || forwardType == 3
    }

    /**
     * forwardType 为 3 时不能进行状态切换
     * */
    fun forbidSwitch(): Boolean {
        return forwardType == 3
    }

    fun isHasRuleSelect(): Boolean {
        // True as soon as any rule has status 0; a null or empty rule list gives false.
        detailRules?.forEach {
            if (it.status == 0) {
                return true
            }
        }
        return false
    }

    fun onDestroy() {
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
        // Cleared so that later dismiss() calls do nothing after destruction.
        mBottomSheetDialog = null
        // Unregister only when registered, so this is safe to call more than once.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    fun dismiss() {
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
    }

    fun updateCurrentItemVersion(_version: Int?) {
        KLog.i(
            TAG,
            "协同人修改了当前点检项：version:${_version}"
        )
        this.version = _version
    }

    private fun getRpCcUser(): List<Int> {
        val ccUsers = arrayListOf<Int>()
        // && binds tighter than ||, so this reads as (reward mode and reward set) or (penalty mode
        // and penalty set); otherwise the list is empty.
        if ((viewStatus == 1) && isConfigRp(rewardMoney) ||
            viewStatus == 0 && isConfigRp(penaltyMoney)
        ) {
            rpCcUserList.forEach { ccUsers.add(it.id) }
        }
        return ccUsers
    }

    private fun configDescSource(descSource: String?) {
        // Any other value leaves the edit box and the quick phrase row as they are.
        when (descSource) {
            "NONE" -> {
                binding.scrollEditText.isEnabled = true
            }
            "INPUT" -> {
                binding.quickLin.visibility = View.GONE
                binding.scrollEditText.isEnabled = true
            }
            "SHORTCUT" -> {
                binding.scrollEditText.isEnabled = false
            }
            else -> {}
        }
    }

    /**
     * 判断是否展示转发人和抄送人选项
     */
    private fun showOrHideRpCopy(checkType: Int, isServerConfig: Boolean) {
        if (CompanyConfigUtils.isRpCcChangeEnable(activity)) {
            // checkType uses the same codes as viewStatus: 0 is penalty, 1 is reward.
            if ((checkType == 0) && isConfigRp(penaltyMoney) ||
                (checkType == 1) && isConfigRp(rewardMoney)
            ) {
                binding.groupRpCopy.visibility = View.VISIBLE
                // The divider shows only when the group is visible and isServerConfig is true.
                binding.dividerCopyUser.visibility = if (isServerConfig) View.VISIBLE else View.GONE
            } else {
                binding.groupRpCopy.visibility = View.GONE
                binding.dividerCopyUser.visibility = View.GONE
            }
        } else {
            binding.groupRpCopy.visibility = View.GONE
            binding.dividerCopyUser.visibility = View.GONE
        }
    }

    fun isConfigRp(amount: String?): Boolean {
        return if (TextUtils.isEmpty(amount)) {
            false
        } else {
            // Blank or null means not configured, and any value parsing to zero counts the same:
            // "0.00" gives false, "5" gives true.
            val amountF = amount.toString().toDouble()
            amountF != 0.0
        }
    }

    interface ICruiseVideoCallback {
        fun onQuickShot(isScoreModified: Boolean)
        fun onQuickVideoShot(seconds: String? = null)
        fun onSaveLiveCheckSuccess(data: LiveCheckResult) {}
    }

    interface IDismissListener {
        fun onDismiss()
    }

    private class QuickPhraseDragCallback(private val adapter: QuicPhraseDragMenuAdapter) :
        ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Drag works only horizontally, and the swipe flags are 0, so onSwiped is never
            // reached.
            val dragFlag = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT

            return makeMovementFlags(dragFlag, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val srcPosition = viewHolder.absoluteAdapterPosition
            val toPosition = target.absoluteAdapterPosition
            adapter.onItemMove(srcPosition, toPosition)
            // Returning true lets the dragged item move to the target position.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun clearView(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ) {
            super.clearView(recyclerView, viewHolder)
            // After a drag ends, every item is rebound so each row reflects its new position.
            adapter.notifyDataSetChanged()
        }
    }
}

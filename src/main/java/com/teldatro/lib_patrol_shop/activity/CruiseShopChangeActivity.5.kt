package com.teldatro.lib_patrol_shop.activity

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ActivityCruiseShopChangeBinding
import com.teldatro.lib_patrol_shop.event.CruiseFromType
import com.teldatro.lib_patrol_shop.fragment.CruiseErrorNewFragment
import com.teldatro.lib_patrol_shop.fragment.CruiseShopNewFragment
import com.teldatro.lib_patrol_shop.fragment.TakeNameDialogFragment
import com.teldatro.lib_patrol_shop.fragment.updateShopIdFromCooperator
import com.teldatro.lib_patrol_shop.helper.CruiseDialogManager
import com.teldatro.lib_patrol_shop.model.CruiseDisplayMode
import com.teldatro.lib_patrol_shop.widgets.CruisePhotoBottomDialog
import com.teldatro.model.cruise.CruiseShopDBviewListObj
import com.teldatro.model.cruise.ShopStandardBean
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleImageView
import com.teldatro.widget.textinput.PopupSoftwareKeyboardListener
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

// This file holds part of the CruiseShopChangeActivity class. It covers the coordinate
// header, the error list drawer, the standard, rule and say dialogs, the invite and
// available collaborator lists, the back press and the pause handling. It uses these
// members declared in other parts of the class:
//   private fun startSocketService()
//   fun destroyLocation()
//   private fun refreshHeadCo(dataList: List<Cooperator>?)
class CruiseShopChangeActivity : ToolbarActivity(), PopupSoftwareKeyboardListener {

    companion object {
        private const val TAG = "CShopChangeActivity"
    }

    private var isTemplate: Int = 0
    private var checkType: Int = 0
    private var configSnapStr: String? = null

    private lateinit var binding: ActivityCruiseShopChangeBinding
    private var allowCooperate: Boolean? = false
    private val availableList = mutableListOf<User>()
    private var mErrorFragment: CruiseErrorNewFragment? = null
    var cruiseShopFragment: CruiseShopNewFragment? = null
    lateinit var dialogManager: CruiseDialogManager

    //头像item
    var headFirstIv: CircleImageView? = null
    var headSecondIv: CircleImageView? = null
    var headThirdIv: CircleImageView? = null
    var unionLayout: ConstraintLayout? = null
    private var cooperators: List<Cooperator>? = null
    private var shopId: String = ""
    private var menuMoreIv: ImageView? = null
    private var mTaskId: String? = null
    private var signDialogFragment: TakeNameDialogFragment? = null
    private var currentDisplayMode: CruiseDisplayMode = CruiseDisplayMode.CLASSIC


    private fun initCoordinate() {
        KLog.i(TAG, "initCoordinate() ：" + allowCooperate)
        // The view changes run on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            // allowCooperate is nullable. Only true turns collaboration on, and null counts as
            // off.
            if (allowCooperate == true) {
                unionLayout?.visibility = View.VISIBLE
                // All three heads are hidden first, so only those that refreshHeadCo shows again
                // stay visible.
                headFirstIv?.visibility = View.GONE
                headSecondIv?.visibility = View.GONE
                headThirdIv?.visibility = View.GONE
                startSocketService()
                // toList hands refreshHeadCo a new list rather than the cooperators field itself.
                refreshHeadCo(cooperators?.toList())
            } else {
                unionLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * @param type 异常的类型 未修改 已修改
     */
    private fun triggerErrorList(type: Int) {
        // This toggles the drawer. The fragment refreshes only when the drawer opens, so closing
        // it ignores the type argument.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawers()
        } else {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
            // Always passes the same type it got. Type 2 selects the unfinished page and any other
            // value selects the finished page. The display mode maps to 12, 11 or 10.
            mErrorFragment?.refreshData(
                type, isTemplate,
                if (type == 2) CruiseErrorNewFragment.PAGE_TYPE_UNFINISH else CruiseErrorNewFragment.PAGE_TYPE_FINISH,
                when (currentDisplayMode) {
                    CruiseDisplayMode.SINGLE_CARD -> 12
                    CruiseDisplayMode.CLASSIC -> 11
                    CruiseDisplayMode.WATERFALL -> 10
                }
            )
        }
    }


    private fun showStandardDialog(
        shopId: String?,
        shopName: String?,
        dbShopId: String?,
        dbShopName: String?,
        standardBean: ShopStandardBean?,
        standardDesc: String?,
        hasIssueLight: Boolean
    ) {
        dialogManager.showStandardDialog(
            shopId,
            shopName,
            dbShopId,
            dbShopName,
            standardBean,
            standardDesc,
            hasIssueLight,
            mToolbar as View
        )
    }

    private fun showRuleDialog(data: CruiseShopDBviewListObj?) {
        dialogManager.showRuleDialog(data)
    }


    private fun showSayDialog(bundle: Bundle) {
        // A from type already set by the caller is kept. Otherwise checkType 2 gives the MDZJ type
        // and any other value gives the default.
        if (bundle.containsKey("intent.from.type").not()) {
            bundle.putInt(
                "intent.from.type",
                (if (checkType == 2) CruiseFromType.CRUISE_TYPE_MDZJ else CruiseFromType.CRUISE_TYPE_DEFAULT).type
            )
        }
        KLog.i(TAG, "showSayDialog，config:$configSnapStr")
        dialogManager.showSayDialog(bundle, configSnapStr, object : CruisePhotoBottomDialog.IDismissListener {
            override fun onDismiss() {
                KLog.w(TAG, "sayDialog onDismiss~ close sync #closeSyncBackGround()~!")
                // Dismissing the say dialog always ends background sync in the shop fragment.
                cruiseShopFragment?.closeSyncBackGround()
            }
        })
    }//////////////////////////////////////////////////////////////////////////////////接口

    private fun getInviteList() {
        KLog.i(TAG, "getInviteList() ~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskId", mTaskId)
        params.applicationJson()
        CruiseShopApi.getInstance()
            .getUnionInvitedList(params, object : OnResponseCallback<List<Cooperator>?>() {
                override fun onStart() {}
                override fun onSuccess(data: List<Cooperator>?) {
                    KLog.d(TAG, "getInviteList onSuccess:===>size:${data?.size}")
                    // A null or empty response keeps the previous cooperators. refreshHeadCo still
                    // receives the raw data, which may be null or empty.
                    data?.takeIf { it.isNotEmpty() }?.let { list ->
                        cooperators = ArrayList<Cooperator>().apply {
                            addAll(list)
                        }
                        // The first cooperator with a non-blank deptId sets shopId, and the
                        // fragment gets the same id. If none has one, shopId stays unchanged.
                        list.firstOrNull { !it?.deptId.isNullOrBlank() }?.deptId?.let { id ->
                            shopId = id
                            cruiseShopFragment?.updateShopIdFromCooperator(id)
                        }
                    }
                    refreshHeadCo(data)
                    // The invite dialog gets the new list only while it is showing.
                    if (dialogManager.isInviteDialogShowing()) {
                        KLog.i(
                            TAG,
                            "inviteDialog?.setData(mTaskId:$mTaskId" + ",cooperators:$cooperators)"
                        )
                        dialogManager.updateInviteDialogData(mTaskId, cooperators)
                    }
                }

                override fun onSuccessError(resultCode: String, errorMessage: String) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.i(TAG, "getInviteList#onSuccessError $resultCode , $errorMessage")
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "getInviteList#onFailure $errorCode , $msg")
                }
            })
    }


    private fun getAvailableList() {
        KLog.i(TAG, "getAvailableList() ~")
        val params = OkHttpRequestParams()
        params.addBodyParameter("taskId", mTaskId)
        params.applicationJson()
        CruiseShopApi.getInstance()
            .getAvaliableCoList(params, object : OnResponseCallback<String?>() {
                override fun onStart() {}
                override fun onSuccess(data: String?) {
                    Log.d(TAG, "onSuccess:===>" + data)
                    val obj = JSONObject(data)
                    val isError = obj.optBoolean("isError")
                    if (!isError) {
                        val jsonArray = obj.optJSONArray("data")
                        val size = jsonArray?.length() ?: 0
                        // Cleared before parsing so that repeated calls do not pile up users.
                        availableList.clear()
                        jsonArray?.run {
                            // getInt and getString throw JSONException when a key is missing, so
                            // every entry needs all six fields.
                            for (i in 0 until size) {
                                val user = User()
                                val o = get(i) as JSONObject
                                user.id = o.getInt("userId")
                                user.userName = o.getString("userName")
                                user.showName = o.getString("showName")
                                user.groupId = o.getString("groupId")
                                user.shortName = o.getString("shortName")
                                user.thumbUrl = o.getString("thumbUrl")
                                // The logged-in user is left out by comparing the id as text with
                                // the cached user id.
                                if (user.id.toString() != LoginUtils.getCachedUserId()) {
                                    availableList.add(user)
                                }
                            }
                        }
                        // The count is taken after the current user is removed. With more than 20
                        // users, for example 21, the dialog gets an empty list with the flag true,
                        // and a toast asks for manual selection.
                        if (availableList.size > 20) {
                            dialogManager.updateProactiveDialogList(mTaskId, ArrayList<User>(), true)
                            ToastUtil.showToast(
                                this@CruiseShopChangeActivity,
                                getString(R.string.please_select_manually_collaborators_exceeded_20)
                            )
                        } else {
                            dialogManager.updateProactiveDialogList(mTaskId, availableList)
                        }
                        KLog.i(TAG, "availableList ~size:${availableList.size}")
                    } else {
                        // When isError is true, availableList and the dialog keep their previous
                        // contents.
                        val message = obj.optString("message")
                        ToastUtil.showToast(this@CruiseShopChangeActivity, message)
                    }
                }

                override fun onSuccessError(resultCode: String, errorMessage: String) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.i(TAG, "getInviteList#onSuccessError $resultCode , $errorMessage")
                }

                override fun onFailure(errorCode: Int, msg: String) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG, "getInviteList#onFailure $errorCode , $msg")
                }
            })
    }

    private fun onBackClicked() {
        // Back closes things in this order: the sign fragment first (restoring the more menu),
        // then the error drawer, and only then asks to exit.
        if (signDialogFragment?.isVisible == true) {
            menuMoreIv?.visibility = View.VISIBLE
            hideFragment(signDialogFragment)
            return
        } else {
            if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                // The drawer is open here, so this call only closes it. The -1 is never read.
                triggerErrorList(-1)
            } else {
                dialogManager.showExitConfirmDialog({
                    // The exit work runs on the IO dispatcher, not the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        exitAfterBackClick(this@CruiseShopChangeActivity)
                    }
                })
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // With no shop fragment, nothing is paused.
        if (cruiseShopFragment != null
            && cruiseShopFragment?.isSyncBackGround() == false
        ) {//后台静默模式下，不需要停止动画
            binding.cruiseStaticsView?.pause()
            binding.bottomDockerView?.pause()
        }
        // Location is released only when the activity is finishing, not on an ordinary pause.
        if (isFinishing) {
            destroyLocation()
        }
    }

}

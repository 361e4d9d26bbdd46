/*
 * Shows a bottom sheet for picking users to invite to a task and posts the choice to the server.
 * The constructor inflates the layout, builds the sheet and wires the buttons. `updateList` then
 * stores the task id, copies the given users into `availableList` and `selectList`, fills the
 * adapter and shows the sheet. The reset button opens a contact picker, whose result replaces
 * `availableList` and the adapter rows. Save sends the ids in `availableList`; a response without
 * `isError` passes that list to the listener and closes the sheet.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.InviteProactiveAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogBottomProactiveBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.socks.library.KLog
import org.json.JSONObject
import java.io.IOException

class BottomProactiveDialog(var activity: Activity, onDialogClickListener: OnDialogClickListener?) {

    private val TAG = "BottomProactiveDialog"
    private lateinit var bsdl: BottomSheetDialog //dialog
    lateinit var binding: DialogBottomProactiveBinding


    private var availableList = mutableListOf<User>()

    var selectList: MutableList<User> = mutableListOf() //选中用户的数据列表

    /**
     * The listener is force-unwrapped here, so constructing the dialog with null throws at once.
     */
    private val mListener: OnDialogClickListener = onDialogClickListener!!

    /**
     * 是否有可用联系人
     */
    private var isHasAvailable = false

    private var taskId:String? = null
    lateinit var mAdapter:InviteProactiveAdapter



    /**
     * `initDialog` must run before `addEvent`, because `addEvent` reads `binding`, which only
     * `initDialog` assigns.
     */
    init {
        initDialog()
        addEvent()
    }

    fun initDialog() {
        binding = DialogBottomProactiveBinding.inflate(LayoutInflater.from(activity))
        bsdl = BottomSheetDialog(activity, R.style.Translucent_NoTitle)
        bsdl.setContentView(binding.root)
        bsdl.setCanceledOnTouchOutside(false)
        // If the keyboard still appears open when the sheet closes, `toggleSoftInput` flips its
        // state.
        bsdl.setOnDismissListener {
            if (isSoftShowing()) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }

        }
        mAdapter = InviteProactiveAdapter(activity)
        binding.recycle.layoutManager = LinearLayoutManager(activity)
        binding.recycle.adapter = mAdapter
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    fun updateList(mTaskId:String?,list: MutableList<User>,isHasAvailable:Boolean = false){
        this.isHasAvailable = isHasAvailable
        this.taskId = mTaskId
        //availableList  selectList 表面上是同一个数据，底层修改数据引用地址，达到List更换的效果
        availableList.clear()
        // Each list field gets its own result from `ListUtils.deepCopy`, while the adapter is
        // handed the caller's list itself.
        availableList = ListUtils.deepCopy((list))
        selectList = ListUtils.deepCopy(list)
        mAdapter.refreshList(list)
        showDialog()
    }

    fun addEvent(){
        binding.tvCancel.setOnClickListener {
            dismissDialog()
        }

        //点击邀请新的人联系
        binding.btvReset.setOnClickListener {
            // `selectList` is passed as the picker's preselection; it is set only in `updateList`,
            // so picker results do not change it.
            getContact(false, false, false, selectList)
        }

        binding.tvSave.setOnClickListener {
            // With no users picked, a toast is shown and no request is made; a second tap within
            // 1000 ms is also ignored.
            if (availableList.size == 0){
                ToastUtil.showToast(activity, activity.getString(R.string.crm_not_select_person))
                return@setOnClickListener
            }
            if (CommonUtils.isFastRepeatClick(1000)){
                return@setOnClickListener
            }
            inviteNewUsers()
        }


    }


    fun showDialog() {
        if (!bsdl.isShowing) {
            bsdl.show()
        }
    }

    fun dismissDialog() {
        if (bsdl.isShowing) {
            bsdl.dismiss()
        }
    }


    /**
     * 选择联系人
     */
    private fun getContact(isAtAll: Boolean, hasAtAll: Boolean, disableMine: Boolean, selectList: MutableList<User>) {
        KLog.i(TAG, "getContact(availableList#${availableList.size})~")
        //若有可用联系人
        if (isHasAvailable || availableList.size > 0) {
            //走可打卡联系人列表
            ContactManager.openServiceContact(activity,
                "CONTACT_COORDINATE",
                "CONTACT_COORDINATE", null,
                isAtAll, hasAtAll, disableMine, false, -1, selectList, null, availableList,
                "", 20, false, null, object : OnContactResultCallback {
                    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        onContactResult(type,userList as List<User>,isAtAll)
                    }

                }, true, -1, true, false)
        } else {
            //普通联系人列表
            ContactManager.openContact(activity, "CONTACT_MUTI",
                "CONTACT_TAG_NORMAL", null, false, false, true,
                false, -1, selectList, null, false,
                "", 0, object : OnContactResultCallback {
                    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
                        onContactResult(type,userList as List<User>,isAtAll)
                    }

                }, false, -1, false, false, null)
        }

    }


    private fun onContactResult(type: String?, userList: List<User>, isAtAll: Boolean){
        availableList.clear()
        // The picker's own list object becomes `availableList`, so the next save sends exactly
        // these users.
        availableList = userList as MutableList<User>
        mAdapter.refreshList(userList)



    }

    private fun inviteNewUsers(){
        KLog.i(TAG, "inviteNewUsers() ~userList:${availableList.size}")
        val params = OkHttpRequestParams()
        // A null `taskId` becomes 0, and "42" becomes 42; a non-numeric id makes `toInt` throw.
        // Each user's `id` is force-unwrapped below.
        var request = CruiseInviteBottomDialog.RequestItem(taskId?.toInt()?:0)
        val mutableList = mutableListOf<Int>()
        for (bean in availableList){
            mutableList.add(bean.id!!)
        }
        // For users with ids 3 and 7 the Gson body carries `userIds` [3, 7] next to the task id.
        request.userIds = mutableList.toList()
        val paramsJson = Gson().toJson(request)
        params.applicationStringJson(paramsJson);
        CruiseShopApi.getInstance().InviteCoordinate(params,object : OnResponseCallback<String?>(activity) {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                Log.d(TAG, "onSuccess:===>${data}")
                val json = JSONObject(data)
                // `optBoolean` yields false when `isError` is absent, so such a reply counts as
                // success.
                val isError = json.optBoolean("isError")
                if (!isError){
                    mListener.onInviteNewListSuccess(availableList)
                    dismissDialog()
                }else{
                    val message = json.optString("message")
                    // The server message is passed as both arguments to build the toast text.
                    val content = CruiseShopUtils.convertSuccessError(message, message, activity.resources)
                    ToastUtil.showToast(activity, content)
                }
            }
            // The error result and network failure handlers below only log beyond the base
            // callback's handling, and they leave the sheet open.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.i(TAG, "getInviteList#onSuccessError $resultCode , $errorMessage")
            }


            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG, "getInviteList#onFailure $errorCode , $msg")

            }

        })
    }

    /**
     * `dismiss` behaves the same as `dismissDialog`, closing only when the sheet is showing.
     */
    fun dismiss(){
        dismissDialog()
    }


    /**
     * The listener is called once per successful invite, with the list that was sent.
     */
    interface OnDialogClickListener{
        fun onInviteNewListSuccess(userList: MutableList<User>)
    }


    private fun isSoftShowing(): Boolean {
        //获取当前屏幕的高度
        val screenHeight: Int = activity.getWindow().getDecorView().getHeight()
        //获取View可见区域的bottom
        val rect = Rect()
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect)
        // The keyboard counts as open when the visible frame ends above two thirds of the decor
        // height: for a height of 2400 the cut-off is 1600, so a bottom of 1500 returns true.
        return screenHeight * 2 / 3 > rect.bottom
    }

}

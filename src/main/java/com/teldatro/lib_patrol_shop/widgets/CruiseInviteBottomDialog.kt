/*
 * Shows a bottom sheet that lists the cooperators on a task and lets the host invite or remove
 * them, switching between three layouts by a state number. setData stores the task id, state and
 * lock flag, then either fetches the cooperator list or takes the one given; both paths end in
 * invalidate, which hands the raw list to updateInviteList to fill the rows, counts and header.
 * Inviting goes from getContact through a contact picker to onContactResult and inviteNewUsers,
 * and removing goes from a row swipe through showDeleteDialog to removeItem; both refetch the list
 * once the server accepts. The sheet's show listener runs refreshUI with the current state, so
 * setData should come before show, or show must be called again, for the layout to match. Callback
 * reports commit, exit, invitations and removals to the owner.
 */
package com.teldatro.lib_patrol_shop.widgets

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.text.Html

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_patrol_shop.adapter.CruiseUnionInviteAdapter
import com.teldatro.lib_patrol_shop.databinding.DialogCruiseUnionInviteBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libproblem.R
import com.teldatro.model.cruise.coordinate.CoUser
import com.teldatro.model.cruise.coordinate.Cooperator
import com.teldatro.model.ungroup.User
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.coordinate.CruiseShopUtils
import com.teldatro.widget.MaterialDialog
import com.socks.library.KLog

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * @desc： 巡店协同服务邀请窗ui：
 *
 */

class CruiseInviteBottomDialog constructor(private val activity: Activity,private val isFromIntrospection:Boolean, var callback: Callback? = null) {
    private val TAG:String="CruiseInviteDialog"
    /**
     * Declared before the init block so the view tree exists when init sets binding.root as the
     * sheet content; Kotlin runs property initialisers and init blocks in source order.
     */
    var binding: DialogCruiseUnionInviteBinding =  DialogCruiseUnionInviteBinding.inflate(
        LayoutInflater.from(activity))
    /**
     * Created once in init(BottomSheetDialog), and every row change goes through its refreshList.
     */
    private var adapter: CruiseUnionInviteAdapter?= null
    /**
     * Kept as a string but sent as an Int in the remove and invite bodies, where null becomes 0.
     */
    private var taskId: String? = null
    /**
     * Tips dialog, built on first use in showTipsDialog and then reused; reset drops it so the
     * next call builds a new one.
     */
    var dialog: MaterialDialog? = null
    /**
     * Built once on the first delete and reused; only its message changes between uses.
     */
    var dialogDelete: MaterialDialog? = null
    /**
     * The rows actually shown: only the non-creator, valid entries picked out by updateInviteList.
     * removeItem also edits this same list in place.
     */
    private var dataList: MutableList<Cooperator>? = null
    /**
     * The unfiltered list from setData or the server, creator and invalid entries included;
     * invalidate re-renders from it.
     */
    private var dataListCache: MutableList<Cooperator>? = null
    /**
     * User copies of the rows in dataList, passed to the contact picker as the preselection.
     * updateInviteList clears and refills it only when the list it gets is non-empty.
     */
    private val operateList: MutableList<User> = ArrayList()
    /**
     * Users returned by getAvailableList, minus the logged-in user. When it is empty, getContact
     * opens the general picker; otherwise it opens the coordinate picker limited to these users.
     */
    private val availableList: MutableList<User> = java.util.ArrayList()
    /**
     * Picks the layout in refreshUI: 0, 1 or 2. Any other value leaves the views as they are.
     */
    private var state = 0
    /**
     * Read only in state 2, where it chooses between the submitted text and the pending text.
     */
    private var lock = false
    /**
     * Once true it stays true, because nothing in the class sets it back, and invalidate then
     * keeps the invite card hidden.
     */
    private var hasSubmit = false
    private var mBottomSheetDialog:BottomSheetDialog? = null
    /**
     * Controls the sheet's peek height; stays null if the design_bottom_sheet container is not
     * found.
     */
    private var behavior:BottomSheetBehavior<FrameLayout>?=null
    /**
     * The delete dialog's button lambda is built only once, so it reads the row from this field,
     * which showDeleteDialog rewrites on every call, instead of capturing a position.
     */
    var removePos: Int = -1

    init {
        KLog.i(TAG,"kotlin init()~")
        mBottomSheetDialog =  BottomSheetDialog(activity)
        mBottomSheetDialog?.setContentView(binding.root)
        // Touching outside and the back key are both disabled, so the sheet closes only through
        // its own buttons, dismiss or onDestroy.
        mBottomSheetDialog?.setCanceledOnTouchOutside(false)
        mBottomSheetDialog?.setCancelable(false)
        // This container wraps the content inside the Material dialog and can be found only after
        // setContentView; making it transparent and WRAP_CONTENT lets the inflated layout set the
        // look and height.
        val bottomSheet = mBottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        bottomSheet?.layoutParams?.height = FrameLayout.LayoutParams.WRAP_CONTENT
        if (bottomSheet != null) {
            behavior = BottomSheetBehavior.from(bottomSheet)
        }
        // Runs last so that addEvents can attach the show listener to the dialog created above.
        init(mBottomSheetDialog)
    }

    /**
     * Sets up the list and its listeners. The swipe-delete callback ignores tagId and passes only
     * the row position to showDeleteDialog.
     */
    private fun init(view: BottomSheetDialog?) {
        KLog.i(TAG,"init(BottomSheetDialog)~")
        view?.let { v ->
            adapter = CruiseUnionInviteAdapter(
                activity, false, object : CruiseUnionInviteAdapter.IContactLabelListCallBack {
                    override fun onItemClick(result: Cooperator) {
                        ToastUtil.showToast(activity,"on item click~")
                    }
                    override fun onDelete(tagId: String?, position: Int) {
                        showDeleteDialog(position)
                    }
                })
            val linearLayoutManager = LinearLayoutManager(activity)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            // Vertical layout with a vertical divider between rows.
            val divider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            binding.recyclerView.addItemDecoration(divider)
            binding.recyclerView.layoutManager = linearLayoutManager
            binding.recyclerView.adapter = adapter
            // Called after the adapter is attached, so the listeners act on a fully built list.
            addEvents()
        }
    }

    private fun addEvents() {
        binding.headIv.setOnClickListener{
            // Opens the profile of the logged-in user, not of a row, and only with the view-user
            // privilege; with no cached user the id sent is -1.
            if (LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")) {
                OvoRouter.build("/lib_contacts/UserInfoActivity")
                    .withInt("contactUserId", LoginUtils.getCachedUser()?.id ?: -1)
                    .navigation()
            }
        }
        // Fires on each show, so the layout always matches the state at that moment; show() calls
        // refreshUI itself when the sheet is already open.
        mBottomSheetDialog?.setOnShowListener {
            KLog.i(TAG,"onShowListener toggle~ refresh ui!")
            refreshUI()
        }
        // The three close controls only dismiss the sheet; none of them calls the callback.
        binding.cancelIv.setOnClickListener {
            if(mBottomSheetDialog ?.isShowing == true){
                mBottomSheetDialog?.dismiss()
            }
        }
        binding.cancelBtn.setOnClickListener {
            if(mBottomSheetDialog ?.isShowing == true){
                mBottomSheetDialog?.dismiss()
            }
        }

        binding.backBtn.setOnClickListener {
            if(mBottomSheetDialog ?.isShowing == true){
                mBottomSheetDialog?.dismiss()
            }
        }

        binding.inviteCardView.setOnClickListener {
            // Elvis binds tighter than ==, so a null list counts as empty. Empty opens the tips
            // dialog, whose invite button opens the picker with disableMine true; 20 or more rows
            // shows a toast; otherwise the picker opens with operateList preselected. For example,
            // 19 rows opens the picker and 20 shows the toast.
            if (dataList?.size?:0 == 0) {
                showTipsDialog()
            } else if ((dataList?.size ?: 0) >= 20) {
                ToastUtil.showToast(
                    activity,
                    activity.getString(R.string.please_select_manually_collaborators_exceeded_20)
                )
            } else {
                getContact(false, false, false, operateList)
            }
        }

        binding.commitBtn.setOnClickListener {
            // Hands over the list object held in dataList, not a copy, and then closes the sheet.
            callback?.onCommitYes(dataList)
            if(mBottomSheetDialog ?.isShowing == true){
                mBottomSheetDialog?.dismiss()
            }
        }
        binding.exitBtn.setOnClickListener {
            // Only tells the owner; the sheet stays open.
            callback?.onExit()
        }

    }

    /**
     * Posts the task id as a JSON body. A non-null result replaces dataListCache and re-renders
     * through invalidate; a null result and both error paths only log, so the rows on screen stay
     * as they were.
     */
    private fun getInviteList(){
        KLog.i(TAG,"getInviteList() ~")
        val params = OkHttpRequestParams()

        params.addBodyParameter("taskId", taskId)
        params.applicationJson()
        CruiseShopApi.getInstance().getUnionInvitedList(params, object :
            OnResponseCallback<List<Cooperator>?>() {

            override fun onStart() {

            }

            override fun onSuccess(data: List<Cooperator>?) {
                Log.d(TAG, "onSuccess:===>$data")
                if (data != null) {
                    dataListCache = data.toMutableList()
                    invalidate()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.i(TAG,"getInviteList#onSuccessError $resultCode , $errorMessage")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG,"getInviteList#onFailure $errorCode , $msg")
            }
        })
    }

    /**
     * Request body for removeItem and inviteNewUsers, turned into JSON by Gson from its field
     * names; for example, taskId "12" and user 34 become {"taskId":12,"userIds":[34]}.
     */
    class RequestItem (taskId: Int?) {
        var taskId = taskId
        var userIds: List<Int>? = null
    }
    /**
     * Removes one row on the server and then locally. Positions at or past the end of dataList are
     * ignored with no request.
     */
    private fun removeItem(position: Int) {
        if (position < (dataList?.size?:0)) {
            KLog.i(TAG,"removeItem($position: Int)~data list size:${dataList?.size},${dataList?.get(position)?.user?.showName}")
            // Captured now because the row is looked up again by this id when the response
            // arrives.
            val targetUserId = dataList?.get(position)?.userId
            val params = OkHttpRequestParams()

            val gson = Gson()

            val item = RequestItem((taskId ?: "0").toInt())
            // The body carries the row's user.id, while the local lookup later uses the row's
            // userId; a missing user.id is sent as 0.
            item.userIds = ArrayList<Int>().apply { add(
                (dataList?.get(position)?.user?.id?:"0").toInt()
            ) }.toList()

            params.applicationStringJson(gson.toJson(item))
            CruiseShopApi.getInstance().removeCooperator(params, object : OnResponseCallback<String?>() {

                override fun onStart() {

                }

                override fun onSuccess(data: String?) {
                    Log.d(TAG, "onSuccess:===>$data")
                    if (data != null) {
                        val jsonData = JSONObject(data)
                        // optBoolean yields false when the key is missing, so a body without
                        // isError counts as success.
                        val isError = jsonData.optBoolean("isError")
                        if (!isError) {
                            var tobeRemoveUserId:String? = null
                            // The row is found again at response time by its user id because
                            // dataList may have been replaced by updateInviteList while the
                            // request was pending.
                            val index = dataList?.indexOfFirst { it.userId == targetUserId } ?: -1
                            // If the user is no longer in the list, nothing local changes, and
                            // only the refetch below runs.
                            if (index >= 0) {
                                tobeRemoveUserId= dataList?.get(index)?.userId
                                dataList?.removeAt(index)
                                adapter?.refreshList(dataList)
                                var removeItem :User? = null
                                // Int ids are compared as strings with the row's userId; if
                                // several match, the last one found is the only one removed.
                                operateList.forEach {
                                    if (it.id.toString() == tobeRemoveUserId) {
                                        removeItem=it
                                    }
                                }
                                if (removeItem !=null) {
                                    operateList.remove(removeItem)
                                }
                                // Re-derives the counts and the operateList from the trimmed rows.
                                // Because those rows hold no creator, the header is not rebuilt
                                // unless the list is now empty, in which case it falls back to the
                                // logged-in user.
                                updateInviteList(dataList?.toList())
                                callback?.onRemoveUserId(tobeRemoveUserId)
                            }
                            // Refetches whether or not the row was found locally, so the server's
                            // list wins in the end.
                            getInviteList()
                        } else {
                            // 不成功
                            val message = jsonData.optString("message")
                            ToastUtil.showToast(activity, message)
                        }
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    KLog.i(TAG,"getInviteList#onSuccessError $resultCode , $errorMessage")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    KLog.i(TAG,"getInviteList#onFailure $errorCode , $msg")
                }
            })
        }
    }
    /**
     * Splits the raw list into rows and a header entry and counts progress. Example: creator, A
     * (valid, submitted), B (valid, accepted) and C (invalid) give rows A and B, submitted 1, in
     * service 1, and the creator in the header.
     */
    private fun updateInviteList(data: List<Cooperator>?) {
        KLog.i(TAG,"updateInviteList()~list size:${data?.size}")
        var myItem: Cooperator? = null
        var submitCount =0
        var acceptCount =0
        // Null and empty lists both take the else branch.
        if ((data?.size?:0) > 0) {
            binding.midCardView.visibility = View.VISIBLE
            // Cleared only here, so an empty list leaves operateList as it was.
            operateList.clear()
            val list = mutableListOf<Cooperator>()
            data?.let { l ->
                for (item in l) {
                    // Only an explicit false for creator passes, so a null creator is skipped as
                    // well, and valid must be true.
                    if (item.creator==false && item.valid==true) {
                        // 填充协作人数据
                        list.add(item)
                        // A row that is both submitted and accepted counts only as submitted.
                        if (item.submitted==true) {
                            submitCount++
                        }else if (item.accept==true) {
                            acceptCount++
                        }
                        val user = User()
                        // The string id is turned into an Int, and a missing user gives -1.
                        user.id=(item.user?.id?:"-1").toInt()
                        user.showName=item.user?.showName
                        user.dbid=1
                        user.isUnChanged = true
                        operateList.add(user)
                    }else {
                        // 填充主持人数据
                        if (item.creator==true) {
                            myItem=item
                        }
                    }
                }
            }
            dataList = list
            adapter?.refreshList(dataList)
            // More than four rows raises the peek height to the value dpToPx returns for the
            // screen height in dp.
            if ((dataList?.size?:0)>4) {
                val dpToPx =
                    CruiseShopUtils.dpToPx(binding.titleTv.resources.configuration.screenHeightDp)
                KLog.i(TAG,"set bottom dialog peek height:$dpToPx")
                behavior?.setPeekHeight(dpToPx)
            }
            // Reached when every entry was filtered out, for example a list holding only the
            // creator, which hides the card shown above.
            if ((dataList?.size?:0)==0){
                binding.midCardView.visibility = View.GONE
            }
        }else{
            KLog.i(TAG,"主持人还未邀请协同人.~")
            binding.midCardView.visibility = View.GONE
            // With nothing invited yet, the header is built from the logged-in user so that the
            // ownership check below can still pass.
            myItem =  Cooperator().apply {
                val loginUser = LoginUtils.getCachedUser()
                val user = CoUser()
                user.userId= loginUser?.id.toString()
                user.showName= loginUser?.showName
                user.thumbUrl= loginUser?.thumbUrl
                user.staffImageUrl= loginUser?.thumbUrl
                userId = loginUser?.id?.toString()
                this.user = user
            }
        }
        // The invited count is the size of dataList, which the else branch does not reassign.
        var operationString =
            "${activity.getString(R.string.invite)}：${dataList?.size ?: 0}" +
                    " <font color='#FF1111'>${activity.getString(R.string.service_in)}：$acceptCount</font>" +
                    " <font color='#1CBB61'>${activity.getString(R.string.message_submit)}：$submitCount</font>"
        KLog.i(TAG,operationString)
        // Html.fromHtml turns the font tags into coloured spans.
        binding.operateTv.text = Html.fromHtml(operationString)
        // The header is filled only when a creator entry was found or built.
        myItem?.let { i->
            binding.nameTv.text=i.user?.showName
            ImageLoader.loadCircle(
                activity,
                i.user?.thumbUrl,
                binding.headIv,
                R.drawable.my_face
            )

            // Swipe-delete and the invite card are enabled only when the header's userId equals
            // the logged-in user id and the entry is not locked; a null locked counts as unlocked.
            if (LoginUtils.getCachedUserId()==i.userId && i.locked!=true) {
                adapter?.setSwipeDeletable(true)
                binding.inviteCardView.visibility = View.VISIBLE
            }else {
                adapter?.setSwipeDeletable(false)
                binding.inviteCardView.visibility = View.GONE
            }
        }
    }

    /**
     * Turns a picker or role selection into an invite request. Every returned user is marked
     * unchanged, the logged-in user is dropped, and the rest are sent to inviteNewUsers together,
     * including users already invited.
     */
    private fun onContactResult(type: String?, userList: List<User>, isAtAll: Boolean) {
        KLog.i(TAG,"onContactResult~userList:${userList.size},isAtAll:$isAtAll")
        userList?.let { u->
            u.forEach {
                it.isUnChanged=true
            }
        }
        var isChange = false
        val mUserList = ArrayList<User>()
        userList?.let { l->
            for (item in l) {
                if (item.id.toString() != LoginUtils.getCachedUserId()) {
                    mUserList.add(item)
                }
                var isEx = false
                operateList.forEach {
                    if (it.id == item.id) {
                        isEx = true
                    }
                }
                if (!isEx) {
                    isChange = true
                }
            }
        }

        // If only the logged-in user, or nobody, was picked, operateList is emptied and nothing is
        // sent.
        if (ListUtils.isEmpty(mUserList)) {
            operateList.clear()
        }else {
            KLog.i(TAG,"邀请人列表是否有变化isChange：$isChange")

            inviteNewUsers(mUserList)
        }
    }

    /**
     * Loads the users who can be invited for this task. The list is replaced only on success, and
     * an error message from the server is shown as a toast.
     */
    private fun getAvailableList() {
        KLog.i(TAG,"getAvailableList() ~")

        val params = OkHttpRequestParams()
        params.addBodyParameter("taskId", taskId)
        params.applicationJson()
        CruiseShopApi.getInstance().getAvaliableCoList(params, object :
            OnResponseCallback<String?>() {

            override fun onStart() {

            }

            override fun onSuccess(data: String?) {
                Log.d(TAG, "onSuccess:===>$data")
                val jsonData = JSONObject(data)
                val isError = jsonData.optBoolean("isError")
                if (!isError) {
                    val array = jsonData.optJSONArray("data")
                    val len = array?.length() ?: 0
                    // Cleared before refilling so that repeated setData calls do not pile up
                    // entries.
                    availableList.clear()
                    array?.let { a->
                        for (i in 0 until len) {
                            val user = User()
                            val `object` = a.get(i) as JSONObject
                            user.id = `object`.getInt("userId")
                            user.userName = `object`.getString("userName")
                            user.showName = `object`.getString("showName")
                            user.groupId = `object`.getString("groupId")
                            user.shortName = `object`.getString("shortName")
                            user.thumbUrl = `object`.getString("thumbUrl")
                            // The logged-in user is never offered as a cooperator.
                            if (user.id.toString()!= LoginUtils.getCachedUserId()) {
                                availableList.add(user)
                            }
                        }
                    }
                    KLog.i(TAG,"availableList ~size:${availableList.size}")

                } else {
                    // 不成功
                    val message = jsonData.optString("message")
                    ToastUtil.showToast(activity, message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.i(TAG,"getInviteList#onSuccessError $resultCode , $errorMessage")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG,"getInviteList#onFailure $errorCode , $msg")
            }
        })
    }

    /**
     * A null _state or _lock keeps the previous value; for example, setData("7", null, 2) sets
     * state 2, keeps lock, and fetches the list from the server.
     */
    fun setData(taskId: String?, data: List<Cooperator>?, _state:Int?=null,_lock:Boolean?=null){
        KLog.i(TAG,"setData(taskId:$taskId,_state:$_state,lock:$_lock,data size:${data?.size})")
        state=_state ?: state
        lock= _lock ?: lock
        this.taskId=taskId
        // A null list means fetch from the server; a non-null list is used as given and rendered
        // at once.
        if (data==null) {
            //获取协同列表返回
            getInviteList()
        }else {
            dataListCache=data as MutableList<Cooperator>
            invalidate()
        }
        // Runs on every call, whichever path the list took.
        getAvailableList()
    }

    /**
     * Applies the layout for the current state by toggling views and the peek height.
     */
    private fun refreshUI() {
        KLog.i(TAG,"refreshUI() state:$state")
        when(state){
            0 -> {
                KLog.i(TAG,"协同巡店~page left title tv:${binding.leftTitleTv}")
                // Changes views only when the left title is not yet visible, so once state 0 has
                // been applied, later calls in that state do nothing.
                if (binding.leftTitleTv.visibility != View.VISIBLE) {
                    KLog.i(TAG,"set left title visible!~")
                    binding.leftTitleTv.visibility = View.VISIBLE
                    binding.cancelIv.visibility = View.VISIBLE

                    binding.titleTv.visibility = View.INVISIBLE
                    binding.titleDescTv.visibility = View.GONE
                    binding.materialButtonLayout.visibility = View.GONE
                    binding.thankTv.visibility = View.GONE
                    binding.operateLl.visibility = View.GONE
                    // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO, which lets the behaviour work
                    // out the peek height itself.
                    behavior?.setPeekHeight(-1)
                }
            }
            // Shows the confirm title and buttons and hides the invite card and the counts.
            1 -> {
                KLog.i(TAG,"确定提交？~page left title tv:${binding.leftTitleTv}")
                binding.leftTitleTv.visibility = View.INVISIBLE
                binding.cancelIv.visibility = View.INVISIBLE
                binding.titleTv.visibility = View.VISIBLE
                binding.titleDescTv.visibility = View.VISIBLE
                binding.inviteCardView.visibility = View.GONE
                binding.materialButtonLayout.visibility = View.VISIBLE
                binding.operateLl.visibility = View.GONE
                binding.thankTv.visibility = View.GONE
                binding.titleTv.text = binding.titleTv.context.getString(R.string.cruise_union_commit_or_not)

                behavior?.setPeekHeight(-1)
            }
            // Shows the thanks text together with the counts; lock picks the success or pending
            // text, colour and icon.
            2 -> {
                KLog.i(TAG,"谢谢参与！~page left title tv:${binding.leftTitleTv}")
                binding.leftTitleTv.visibility = View.INVISIBLE
                binding.cancelIv.visibility = View.INVISIBLE

                binding.titleTv.visibility = View.VISIBLE
                binding.titleDescTv.visibility = View.GONE
                binding.inviteCardView.visibility = View.GONE
                binding.materialButtonLayout.visibility = View.GONE
                binding.thankTv.visibility = View.VISIBLE
                binding.operateLl.visibility = View.VISIBLE
                if (!lock) {
                    binding.thankTv.setText(activity.getString(R.string.message_submit_success))
                    binding.thankTv.setTextColor(activity.getResources().getColor(R.color.color_1CBB61))
                    val drawable =
                        activity.getResources().getDrawable(R.drawable.ico_success_96)
                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // they have to be set to its minimum size first.
                    drawable.setBounds(
                        0,
                        0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight()
                    )
                    binding.thankTv.setCompoundDrawables(null, drawable, null, null)
                } else {
                    binding.thankTv.setText(activity.getString(R.string.cruise_submit_pending))
                    binding.thankTv.setTextColor(activity.getResources().getColor(R.color.color_FF33333))
                    val drawable = activity.resources.getDrawable(R.drawable.ico_wait_96)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.getMinimumWidth(),
                        drawable.getMinimumHeight()
                    )
                    binding.thankTv.setCompoundDrawables(null, drawable, null, null)
                }
                binding.titleTv.text = binding.titleTv.context.getString(R.string.cruise_union)

                // Uses the same large peek height as long lists in updateInviteList.
                val dpToPx =
                    CruiseShopUtils.dpToPx(binding.titleTv.resources.configuration.screenHeightDp)
                KLog.i(TAG,"set bottom dialog peek height:$dpToPx")
                behavior?.setPeekHeight(dpToPx)
            }
        }
    }

    /**
     * Opens one of two pickers, both preselecting selectList and sending their result to
     * onContactResult. With no available users it opens the general multi-select picker, which
     * ignores the isAtAll, hasAtAll and disableMine arguments; otherwise it opens the coordinate
     * picker with those arguments and availableList.
     */
    private fun getContact(
        isAtAll: Boolean,
        hasAtAll: Boolean,
        disableMine: Boolean,
        selectList: List<User>
    ) {
        KLog.i(TAG,"getContact(availableList#${availableList.size})~")
        if (availableList.size==0) {
        ContactManager.openContact(
            activity,
            "CONTACT_MUTI",
            "CONTACT_TAG_NORMAL",
            null,
            false,
            false,
            true,
            false,
            -1,
            selectList,
            null,
            false,
            "",
            0,
            object : OnContactResultCallback {
                override fun onResult(
                    type: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    onContactResult(type, userList as List<User>, isAtAll)
                }
            },

            false,
            -1,
            false,
            false,
            null,
            true,
            false,
            0,
            false,
            20
        )
        } else {
            ContactManager.openServiceContact(
                activity,
                "CONTACT_COORDINATE",
                "CONTACT_COORDINATE",
                null,
                isAtAll,
                hasAtAll,
                disableMine,
                false,
                -1,
                selectList,
                null,
                availableList,
                "",
                -1,
                false,
                null,
                object : OnContactResultCallback {
                    override fun onResult(
                        type: String?,
                        userList: List<User>?,
                        isAtAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        onContactResult(type, userList as List<User>, isAtAll)
                    }
                },
                true,
                -1,
                true,
                false
            )
        }
    }

    /**
     * Parses a JSON array of users with fastjson and sends it down the same path as a picker
     * result.
     */
    fun roleSelect(userStr: String){
        val users = JSON.parseArray(userStr, User::class.java)
        onContactResult("",users,false)
    }

    /**
     * Invites every given user id in one request. On success it tells the owner and refetches the
     * list; on error the server message goes through convertSuccessError before it is shown.
     */
    private fun inviteNewUsers(userList: List<User>) {
        KLog.i(TAG,"inviteNewUsers() ~userList:${userList.size}")

        val params = OkHttpRequestParams()

        val gson = Gson()

        // A null task id is sent as 0, the same as in removeItem.
        val item = RequestItem((taskId ?: "0").toInt())
        item.userIds = ArrayList<Int>().apply { userList.forEach {
            add(it.id!!)
        } }.toList()

        params.applicationStringJson(gson.toJson(item))
        CruiseShopApi.getInstance().InviteCoordinate(params, object : OnResponseCallback<String?>() {

            override fun onStart() {

            }

            override fun onSuccess(data: String?) {
                Log.d(TAG, "onSuccess:===>$data")
                val jsonData = JSONObject(data)
                val isError = jsonData.optBoolean("isError")
                if (!isError) {
                    // 成功
                    callback?.onInviteNewListSuccess(userList)
                    getInviteList()//列表已改变从新获取一次
                } else {
                    // 不成功
                    val errorCode = jsonData.optString("message")
                    var message = CruiseShopUtils.convertSuccessError(
                        errorCode,
                        errorCode,
                        activity.resources
                    )
                    ToastUtil.showToast(activity, message)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                KLog.i(TAG,"getInviteList#onSuccessError $resultCode , $errorMessage")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                KLog.i(TAG,"getInviteList#onFailure $errorCode , $msg")
            }
        })
    }

    /**
     * Shown when nobody has been invited yet; its invite button opens the picker with disableMine
     * true.
     */
    private fun showTipsDialog() {
        if (dialog == null) {
            dialog = MaterialDialog(activity)
                .setCancelable(true)
                .setTitle(R.string.prompt)
                .setMessage(com.teldatro.lib_patrol_shop.R.string.cruise_unable_change_template)
                .setNegativeButton(com.teldatro.lib_patrol_shop.R.string.cruise_union_btn_invite) { view: View? ->
                    dialog?.dismiss()
                    getContact(false, false, true, operateList)
                }
                .setPositiveButton(com.teldatro.lib_patrol_shop.R.string.cancel) { view: View? ->
                    dialog?.dismiss()
                }
        }
        dialog?.show()
    }

    /**
     * The message is rebuilt on every call from the row's show name, even though the dialog itself
     * is reused.
     */
    private fun showDeleteDialog(position: Int) {
        KLog.i(TAG,"showDeleteDialog(position: $position) ")
        removePos = position
        if (dialogDelete == null) {
            dialogDelete = MaterialDialog(activity).setCancelable(true).setTitle(
                    R.string.prompt
                ).setNegativeButton(
                    R.string.item_cruise_subscribe_delete
                ) { view: View? ->
                    dialogDelete?.dismiss()
                    removeItem(removePos)
                }
                    .setPositiveButton(
                        com.teldatro.lib_patrol_shop.R.string.cancel
                    ) { view: View? ->
                        dialogDelete?.dismiss()
                    }
        }
        dialogDelete?.setMessage(binding.leftTitleTv.resources.getString(
            R.string.tips_union_remove,
            dataList?.get(position)?.user?.showName
        ))
        dialogDelete?.show()
    }

    /**
     * Clears the task id, the tips dialog and the adapter rows; dataList, dataListCache and
     * operateList are left as they are.
     */
    private fun reset() {
        taskId=null
        dialog=null
        adapter?.clearList()
        adapter?.notifyDataSetChanged()
    }
    /**
     * When the sheet is already open, the show listener will not fire again, so the layout is
     * applied directly.
     */
    fun show(){
        KLog.i(TAG, "show()~")
        mBottomSheetDialog?.let {
            if (it.isShowing) {
                KLog.i(TAG, "页面已经显示，refreshUI()~")
                refreshUI()
            }else {
                it.show()
            }
        }
    }

    /**
     * Returns null once onDestroy has dropped the sheet.
     */
    fun isShow():Boolean?{
        return mBottomSheetDialog?.isShowing
    }

    /**
     * This dismisses the sheet and drops the reference. Later show() and dismiss() calls do
     * nothing.
     */
    fun onDestroy(){
        mBottomSheetDialog?.dismiss()
        mBottomSheetDialog = null

        // The check keeps unregister from being called for an object EventBus does not have
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Marks the task as submitted for good and re-renders from the cached list, which hides the
     * invite card.
     */
    fun submit(){
        hasSubmit=true
        invalidate()
    }
    /**
     * Any locked entry in the cache also marks the task as submitted.
     */
    private fun invalidate() {
        dataListCache?.let {
            for (item in it) {
                if (item.locked == true) {
                    hasSubmit = true
                }
            }
        }
        updateInviteList(dataListCache)
        // Must come after updateInviteList, which may have just made the invite card visible
        // again.
        if (hasSubmit) {
            binding.inviteCardView.visibility = View.GONE
        }
    }
    fun dismiss(){
        if(mBottomSheetDialog?.isShowing == true){
            mBottomSheetDialog?.dismiss()
        }
    }

    interface Callback {
        fun onShow()

        // 点击确定提交按钮时回调
        fun onCommitYes(dataList: MutableList<Cooperator>?)

        //完成邀请动作
        fun onInviteNewListSuccess(userList: List<User>?)

        //退出当前页面回退按钮
        fun onExit()

        /**
         * Receives the userId of a row after the server accepted its removal and the local list
         * was trimmed.
         */
        fun onRemoveUserId(_userId: String?)
    }
}

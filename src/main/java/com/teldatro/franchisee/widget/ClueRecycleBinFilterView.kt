/*
 * Shows a full-screen popup for filtering recycle-bin clues by creation time range, creator,
 * deleting user, delete reasons and delete time range, and hands the chosen values to a
 * PressCommitListener on commit. The host builds it once, where init inflates the layout and wires
 * every clickable view to onClick, then calls show with an anchor view. Picker callbacks write the
 * user ids and reason ids into fields, while the times live only in the TextViews until submit
 * copies them out. The pickers are time dialogs, a contact route and DialogDeleteReasonChoose.
 * Reset clears both the fields and the TextViews without notifying the listener.
 */
package com.teldatro.franchisee.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.teldatro.common.child.callback.ChildRoute
import com.teldatro.common.child.callback.UserSelectCallBack
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.DialogClueRecycleBinFilterBinding
import com.teldatro.franchisee.model.ReasonModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.User
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.Calendar

/**
 * Extends View only to get a Context for inflation. Nothing here adds it to a hierarchy, and all
 * UI lives in the PopupWindow.
 */
class ClueRecycleBinFilterView(
    val mActivity: Activity,
    val listener:PressCommitListener?):View(mActivity), View.OnClickListener {

    lateinit var binding:DialogClueRecycleBinFilterBinding
    private var popupWindow: PopupWindow? = null
    private val mCalendar = Calendar.getInstance()
    private var mSweetYMDHMDialog: SweetYMDHMDialog? = null

    private lateinit var chooseReasonDialog: DialogDeleteReasonChoose

    private val users = mutableListOf<User>()
    private val deleteUsers = mutableListOf<User>()
    private var createUserId:Int?=null
    private var recycleUserId:Int?=null
    /**
     * Comma-separated reason ids built by the reason dialog callback, for example ids 3 and 5 give
     * "3, 5" because joinToString defaults to a ", " separator.
     */
    private var recycleReasonIds:String?=null
    /**
     * The four time fields stay null until submit copies them from the TextViews. After that they
     * hold the shown text, which is an empty string for a range left blank.
     */
    private var startCreateTime:String?=null
    private var endCreateTime:String?=null
    private var startRecycleTime:String?=null
    private var endRecycleTime:String?=null

    init {
        initialize()
    }

    fun initialize(){
        binding=DialogClueRecycleBinFilterBinding.inflate(LayoutInflater.from(context))
        // Focusable with MATCH_PARENT size, so the popup takes input. The height is adjusted
        // against the anchor in show.
        popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true).apply {
            isOutsideTouchable=true
        }.apply {
            isFocusable=true
            isTouchable=true
        }
        binding.tvCreateEndTime.setOnClickListener(this)
        binding.tvCreateStartTime.setOnClickListener(this)
        binding.tvCreateUserName.setOnClickListener(this)
        binding.tvDeleteUserName.setOnClickListener(this)
        binding.tvDeleteReasonName.setOnClickListener(this)
        binding.tvDeleteStartTime.setOnClickListener(this)
        binding.tvDeleteEndTime.setOnClickListener(this)
        binding.btnReset.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        binding.viewOutside.setOnClickListener(this)

        // The reason picker is created once and kept, so its selection survives between openings
        // until reset calls its reset. On confirm, names fill the label and ids fill
        // recycleReasonIds, in the same order.
        chooseReasonDialog= DialogDeleteReasonChoose(mActivity,1,object:DialogDeleteReasonChoose.OnConfirmClickListener{
            override fun onConfirm(model: MutableList<ReasonModel>) {
                binding.tvDeleteReasonName.text=model.joinToString{it.name}
                recycleReasonIds=model.joinToString{it.id.toString()}
            }
        })
    }

    /**
     * Opens a date-time picker whose confirm writes the formatted value straight into the given
     * TextView, which is where submit later reads it. Each call replaces the previous dialog
     * reference so cancel and confirm dismiss the current one.
     */
    private fun selectTimeDialog(textView: TextView){
        mSweetYMDHMDialog=SweetYMDHMDialog(
            mActivity,
            object:MonthSelectView.CallBack {
                override fun confirm(
                    year: Int,
                    monthOfYear: Int,
                    dayOfMonth: Int,
                    hourOfDay: Int,
                    minute: Int,
                    seconds: Int,
                    millisecond: Int
                ) {
                    mCalendar[year, monthOfYear - 1, dayOfMonth, hourOfDay, minute] =
                        seconds
                    textView.text=modifyOpenDate(
                        year,
                        monthOfYear,
                        dayOfMonth,
                        hourOfDay,
                        minute
                    )
                    mSweetYMDHMDialog?.dismiss()
                }

                override fun cancel() {
                    mSweetYMDHMDialog?.dismiss()
                }
        },
            2,
            1
        )
        mSweetYMDHMDialog?.show()
    }

    /**
     * Builds "yyyy-MM-dd HH:mm" by zero-padding month, day, hour and minute below 10, for example
     * month 3 becomes "03" and minute 45 stays "45". Seconds are dropped, and the year is not
     * padded.
     */
    private fun modifyOpenDate(
        year: Int,
        month: Int,
        date: Int,
        hour: Int,
        minute: Int
    ): String {
        var times = year.toString() + "-"
        times = if (month < 10) {
            "${times}0$month"
        } else {
            times + month.toString()
        }
        times = times + "-"
        times = if (date < 10) {
            "${times}0$date"
        } else {
            times + date.toString()
        }
        times += " "
        times = if (hour < 10) {
            "${times}0$hour"
        } else {
            times + hour.toString()
        }
        times += ":"
        times = if (minute < 10) {
            "${times}0$minute"
        } else {
            times + minute.toString()
        }
        return times
    }

    override fun onClick(view: View) {
        if(view==binding.tvCreateStartTime){
            selectTimeDialog(binding.tvCreateStartTime)
        }else if(view==binding.tvCreateEndTime){
            selectTimeDialog(binding.tvCreateEndTime)
        }else if(view==binding.tvCreateUserName){
            // The `!!` throws if no ChildRoute service is registered. The users list is handed to
            // the route, and the callback below refills it.
            val childRoute=
                OvoRouter.getService(ChildRoute::class.java)!!
            childRoute.dispatch(
                mActivity,
                "CONTACT_SINGLE",
                false,
                false,
                false,
                users,
                object : UserSelectCallBack{
                    override fun dispatch(
                        type: String,
                        userList: List<User>,
                        isAtAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        // Keeps at most the first returned user as the creator filter. An empty
                        // result clears both the label and createUserId, so a deselection is
                        // reflected.
                        users.clear()
                        if(!ListUtils.isEmpty(userList)){
                            users.addAll(userList!!)
                        }
                        if(!ListUtils.isEmpty(users)){
                            binding.tvCreateUserName.text=users[0].showName
                            createUserId=users[0].id
                        }else{
                            binding.tvCreateUserName.text=""
                            createUserId=null
                        }
                    }

                }
            )
        }else if(view==binding.tvDeleteUserName){
            val childRoute=
                OvoRouter.getService(ChildRoute::class.java)!!
            childRoute.dispatch(
                mActivity,
                "CONTACT_SINGLE",
                false,
                false,
                false,
                deleteUsers,
                object : UserSelectCallBack{
                    override fun dispatch(
                        type: String,
                        userList: List<User>,
                        isAtAll: Boolean,
                        requestViewIndex: Int
                    ) {
                        // Same handling as the creator picker but writes recycleUserId and keeps
                        // its own list, so the two selections stay independent.
                        deleteUsers.clear()
                        if(!ListUtils.isEmpty(userList)){
                            deleteUsers.addAll(userList!!)
                        }
                        if(!ListUtils.isEmpty(deleteUsers)){
                            binding.tvDeleteUserName.text=deleteUsers[0].showName
                            recycleUserId=deleteUsers[0].id
                        }else{
                            binding.tvDeleteUserName.text=""
                            recycleUserId=null
                        }
                    }

                }
            )
        }else if(view==binding.tvDeleteReasonName){
            chooseReasonDialog.showDialog()
        }else if(view==binding.tvDeleteStartTime){
            selectTimeDialog(binding.tvDeleteStartTime)
        }else if(view==binding.tvDeleteEndTime){
            selectTimeDialog(binding.tvDeleteEndTime)
        }else if(view==binding.btnReset){
            reset()
        }else if(view==binding.btnCommit){
            submit()
        }else if(view==binding.viewOutside){
            dismiss()
        }
    }

    /**
     * Clears every filter field, label and the reason dialog's own state but leaves the popup open
     * and does not call the listener. The host only sees the cleared filters after a commit.
     */
    private fun reset(){
        users.clear()
        deleteUsers.clear()
        createUserId=null
        recycleUserId=null
        recycleReasonIds=null
        startCreateTime=null
        endCreateTime=null
        startRecycleTime=null
        endRecycleTime=null
        binding.tvCreateUserName.text=""
        binding.tvCreateStartTime.text=""
        binding.tvCreateEndTime.text=""
        binding.tvDeleteUserName.text=""
        binding.tvDeleteReasonName.text=""
        binding.tvDeleteStartTime.text=""
        binding.tvDeleteEndTime.text=""
        chooseReasonDialog.reset()
    }

    /**
     * Validation runs in order and stops at the first failing check with a toast: each range must
     * be both filled or both empty, then each start must not be after its end. Only when all
     * checks pass are the times copied and the listener called.
     */
    private fun submit(){
        if(StringUtils.isBlank(binding.tvCreateStartTime.text.toString()) &&
            !StringUtils.isBlank(binding.tvCreateEndTime.text.toString()
            )){
            ToastUtil.showToast(mActivity,R.string.please_select_create_start_time)
            return
        }
        if(StringUtils.isBlank(binding.tvCreateEndTime.text.toString()) &&
            !StringUtils.isBlank(binding.tvCreateStartTime.text.toString()
            )){
            ToastUtil.showToast(mActivity,R.string.please_select_create_end_time)
            return
        }
        if(StringUtils.isBlank(binding.tvDeleteStartTime.text.toString()) &&
            !StringUtils.isBlank(binding.tvDeleteEndTime.text.toString()
            )){
            ToastUtil.showToast(mActivity,R.string.please_select_delete_start_time)
            return
        }
        if(StringUtils.isBlank(binding.tvDeleteEndTime.text.toString()) &&
            !StringUtils.isBlank(binding.tvDeleteStartTime.text.toString()
            )){
            ToastUtil.showToast(mActivity,R.string.please_select_end_time)
            return
        }
        // Runs even when both ends are blank. Whether blanks pass then depends on compareTwoDate
        // returning something other than 1.
        if(!compareDate(binding.tvCreateStartTime.text.toString(),binding.tvCreateEndTime.text.toString())){
            ToastUtil.showToast(mActivity,R.string.create_select_date_tip)
            return
        }

        if(!compareDate(binding.tvDeleteStartTime.text.toString(),binding.tvDeleteEndTime.text.toString())){
            ToastUtil.showToast(mActivity,R.string.delete_select_date_tip)
            return
        }

        startCreateTime=binding.tvCreateStartTime.text.toString()
        endCreateTime=binding.tvCreateEndTime.text.toString()
        startRecycleTime=binding.tvDeleteStartTime.text.toString()
        endRecycleTime=binding.tvDeleteEndTime.text.toString()

        // User ids and reason ids may be null when unselected, while blank time ranges arrive as
        // empty strings rather than null.
        listener?.pressCommit(startCreateTime,endCreateTime,createUserId,recycleUserId,recycleReasonIds,startRecycleTime,endRecycleTime)
    }

    /**
     * 隐藏弹出层
     */
    fun dismiss() {
        if (popupWindow?.isShowing==true) {
            popupWindow?.dismiss()
        }
    }

    /**
     * False when the popup is null or not currently on screen.
     */
    fun isShowing(): Boolean {
        return popupWindow?.isShowing ==true
    }

    /**
     * 显示弹出层
     *
     * @param v
     */
    fun show(v: View) {
        // Positions the popup just below the anchor using screen coordinates. With MATCH_PARENT,
        // or a height at least the display height, the height becomes display height minus anchor
        // top, for example 2000 − 300 = 1700. A later call with a smaller stored height keeps it
        // unchanged.
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val height = mActivity.windowManager.defaultDisplay.height
        // checkNotNull throws if the popup was never created. init always creates it, so this only
        // guards against a cleared reference.
        val intValue = checkNotNull(popupWindow?.height)
        if (intValue == ViewGroup.LayoutParams.MATCH_PARENT || height <= intValue) {
            popupWindow?.height = height - y
        }
        //showAtLocation里面的值：是相对屏幕的值,所以要根据条件获取x,y
        popupWindow?.showAtLocation(v, Gravity.NO_GRAVITY, x, y + v.height)
        popupWindow?.update()
    }

    /**
     * True for any compareTwoDate result except 1, so equal start and end times pass.
     */
    private fun compareDate(startTime: String, endTime: String):Boolean{
        return DateChangeUtils.compareTwoDate(startTime,endTime)!=1
    }


    /**
     * Receives the validated filter values once per successful commit. Reset does not trigger it.
     */
    interface PressCommitListener{
        fun pressCommit(
            startCreateTime:String?,
            endCreateTime:String?,
            createUserId:Int?,
            recycleUserId:Int?,
            recycleReasonIds:String?,
            startRecycleTime:String?,
            endRecycleTime:String?
        )
    }
}

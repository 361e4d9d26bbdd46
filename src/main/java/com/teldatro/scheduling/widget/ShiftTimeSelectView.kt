/*
 * A row for one work shift or rest period, with tappable start and end time areas and delete
 * icons. The constructor stores its arguments before building the views, because the titles and
 * icon visibility depend on isRest and position. Tapping a time area creates a date-time dialog on
 * first use and reuses it afterwards. On confirm, the chosen hour and minute go to the Callback,
 * whose returned code decides one of these outcomes: update the time text, add a next-day prefix,
 * show a conflict toast, or do nothing. Outside code can overwrite the shown times with
 * setRightStartText and setRightEndText.
 */
package com.teldatro.scheduling.widget

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatro.scheduling.R
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog

class ShiftTimeSelectView : LinearLayout {
    private lateinit var activity: Activity
    private var view: View? = null
    private var startWorkFl: FrameLayout? = null
    private var endWorkFl: FrameLayout? = null
    private var startWorkDeleteIv: ImageView? = null
    private var endWorkDeleteIv: ImageView? = null
    private var startWorkTitleTv: TextView? = null
    private var endWorkTitleTv: TextView? = null
    private var startWorkTimeTv: TextView? = null
    private var endWorkTimeTv: TextView? = null
    private var startTimeDialog: SweetYMDHMDialog? = null
    private var endTimeDialog: SweetYMDHMDialog? = null


    /**
     * When true, the rest titles are used and the delete icons start hidden. The flag is also
     * passed to every time callback.
     */
    private var isRest = false
    // 第几个
    private var position = 0

    /**
     * If this is null, confirming in either dialog does nothing and the dialog stays open.
     */
    private var callback: Callback? = null

    constructor(activity: Activity, isRest: Boolean, position: Int, callback: Callback?) : super(activity) {
        this.activity = activity
        this.isRest = isRest
        this.position = position
        this.callback = callback

        initView()
        addEvent()
    }

    private fun initView() {
        // Inflating with this as the root attaches the layout into this LinearLayout, so the
        // lookups below search the row's own children.
        view = inflate(context, R.layout.view_scheduling_shift_time_select,this)
        startWorkFl = view?.findViewById(R.id.fl_scheduling_start_work)
        endWorkFl = view?.findViewById(R.id.fl_scheduling_end_work)
        startWorkDeleteIv = view?.findViewById(R.id.iv_scheduling_delete_start)
        endWorkDeleteIv = view?.findViewById(R.id.iv_scheduling_delete_end)
        startWorkTitleTv = view?.findViewById(R.id.tv_scheduling_start_work_title)
        endWorkTitleTv = view?.findViewById(R.id.tv_scheduling_end_work_title)
        startWorkTimeTv = view?.findViewById(R.id.tv_scheduling_start_work_time)
        endWorkTimeTv = view?.findViewById(R.id.tv_scheduling_end_work_time)
        if (isRest){
            startWorkDeleteIv?.visibility = GONE
            endWorkDeleteIv?.visibility = GONE
            startWorkTitleTv?.text = activity.getString(R.string.scheduling_rest_start)
            endWorkTitleTv?.text = activity.getString(R.string.scheduling_rest_end)
        }else {
            // Work rows are numbered from one, so position 0 fills the title format with "1".
            startWorkTitleTv?.text =
                activity.getString(R.string.scheduling_n_start_work, (position + 1).toString())
            endWorkTitleTv?.text =
                activity.getString(R.string.scheduling_n_after_work, (position + 1).toString())
        }
    }

    /**
     * Both icons always change together. Calling this with true on a rest row shows the icons that
     * initView hid.
     */
    fun setDeleteIcon(vis:Boolean){
        if (vis){
            startWorkDeleteIv?.visibility = VISIBLE
            endWorkDeleteIv?.visibility = VISIBLE
        }else{
            startWorkDeleteIv?.visibility = GONE
            endWorkDeleteIv?.visibility = GONE
        }
    }

    private fun addEvent() {
        startWorkFl?.setOnClickListener{
           // The dialog and its CallBack are created once per row, and later taps show the same
           // instance.
           if (startTimeDialog == null) {
               startTimeDialog = SweetYMDHMDialog(activity, object : MonthSelectView.CallBack {
                   override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                       if (callback != null) {
                           // Start codes work as follows. Below -100, the time is accepted and the
                           // dialog closes, with -102 adding the next-day prefix. From -100 to
                           // 9999, the conflict toast shows and the dialog stays open. At 10000 or
                           // more, nothing changes. For example, -101 sets plain text and closes,
                           // while -1 gives the toast.
                           val onStartTimeClick = callback?.onStartTimeClick(position, isRest, hour, min)
                           if (onStartTimeClick!! < -100) {
                               if (onStartTimeClick == -102) {
                                   startWorkTimeTv?.text = activity.getString(R.string.scheduling_next_day) + CommonUtils.intTo2String(hour) + ":" + CommonUtils.intTo2String(min)
                               } else {
                                   startWorkTimeTv?.text = CommonUtils.intTo2String(hour) + ":" + CommonUtils.intTo2String(min)
                               }
                               startTimeDialog?.dismiss()
                           } else if (onStartTimeClick < 10000) {
                               ToastUtil.showToast(activity, activity.getString(R.string.scheduling_time_select_conflict))
                           }


                       }
                   }

                   override fun cancel() {
                       startTimeDialog?.dismiss()
                   }
               }, 3)
           }
            startTimeDialog?.show()
        }
        endWorkFl?.setOnClickListener{
            if (endTimeDialog == null) {
                endTimeDialog = SweetYMDHMDialog(activity, object: MonthSelectView.CallBack {
                    override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                        if (callback != null) {
                            // End codes are read differently from start codes. -102 sets the
                            // next-day text and closes. Any other negative value, including -1,
                            // sets plain text and closes. From 0 to 9999, the conflict toast
                            // shows. At 10000 or more, the dialog stays open with no change.
                            val onEndTimeClick = callback?.onEndTimeClick(position, isRest, hour, min)
                            if (onEndTimeClick == -102) {
                                endWorkTimeTv!!.text = activity.getString(R.string.scheduling_next_day) + CommonUtils.intTo2String(hour) + ":" + CommonUtils.intTo2String(min)
                                endTimeDialog?.dismiss()
                            }else if (onEndTimeClick!! < 0) {
                                endWorkTimeTv?.text = CommonUtils.intTo2String(hour) + ":" + CommonUtils.intTo2String(min)
                                endTimeDialog?.dismiss()
                            } else if (onEndTimeClick < 10000) {
                                ToastUtil.showToast(activity,
                                    activity.getString(R.string.scheduling_time_select_conflict))
                            }
                        }
                    }

                    override fun cancel() {
                        endTimeDialog?.dismiss()
                    }
                }, 3)
            }
           endTimeDialog?.show()
        }
        // Both delete icons report the same position, which is fixed when the row is constructed.
        startWorkDeleteIv?.setOnClickListener{
            callback?.onDeleteClick(position)
        }
        endWorkDeleteIv?.setOnClickListener{
            callback?.onDeleteClick(position)
        }
    }

    /**
     * This sets the text directly without calling the Callback, so no code check runs.
     */
    fun setRightStartText(str: String?){
        startWorkTimeTv?.text = str
    }

    fun setRightEndText(str: String?){
        endWorkTimeTv?.text = str
    }

    fun setData(){

    }


    /**
     * Each time method returns the code that the dialogs interpret to accept, mark next-day, warn
     * about a conflict or ignore the choice.
     */
    interface Callback {
        fun onDeleteClick(position: Int)
        fun onStartTimeClick(position: Int, isRest: Boolean, hour: Int, min: Int): Int
        fun onEndTimeClick(position: Int, isRest: Boolean, hour: Int, min: Int): Int
    }
}

package com.teldatro.libworkgroup.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import android.util.DisplayMetrics
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraLogUtil
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.libworkgroup.iview.ISubModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleGoldAppreciationView
import com.teldatro.libworkgroup.widgets.WorkCircleModuleView
import com.teldatro.libworkgroup.widgets.WorkCircleSubMissionView
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.WorkCircleGridView
import com.teldatro.widget.WorkCircleImageView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// This file is an excerpt: part 8 of 15 of WorkCircleCreateNewActivity. It holds the
// companion helpers, the image sizing and grid setup, the date picker, the camera and
// video capture flow, and the contact selection callback.
// Members used here but declared in other parts of the class:
//   private fun showForceRemind(show: Boolean)
//   private fun getPicInfoByPath(path: String): PhotoInfo
//   private fun handleIsRemind()
//   private fun appendAtUsers(userList: List<User>?, textView: TextView)
// mainGridViewClickListener is assigned in another part of the class.
class WorkCircleCreateNewActivity : ToolbarActivity() {
    
    /**
     * Keeps the first occurrence of each equal User and drops later ones, changing the given list
     * in place and returning that same list.
     */
    companion object {
        val TAG: String = "WorkCircleNewActivity"
        
        @JvmStatic
        fun removeDuplicate(list: MutableList<User?>): MutableList<User?> {
            // The range is fixed when the loop starts, so after removals i can pass the end. The
            // inner range is then empty and list[i] is never read. An empty list gives an empty
            // range.
            for (i in 0 until list.size - 1) {
                // Walks from the end down so removing at j does not shift indices still to be
                // visited. Equality is ==, so two nulls also count as duplicates.
                for (j in list.size - 1 downTo i + 1) {
                    if (list[j] == list[i]) {
                        list.removeAt(j)
                    }
                }
            }
            return list
        }
    }
    
    private lateinit var mRemindText: TextView

    private var user: User? = null
    
    private lateinit var mGridView: WorkCircleGridView
    
    private lateinit var handoverBookBo: HandoverBookBo
    /**
     * Set before capture and cleared by the first result, so the subscription handles at most one
     * event per takeVideoOrPhoto call.
     */
    private var doubleClick: Boolean = false
    
    private var singleImageSize: Int = 0
    
    private val imageViews: MutableList<WorkCircleImageView> = ArrayList()

    //新版任务提醒
    private var remindAll: Boolean = false // 全选
    /**
     * Holds the remind targets. When "all" is picked it holds one marker user with id -2 instead
     * of real users.
     */
    private var userList: MutableList<User>? = ArrayList()
    private var ymdDialog: SweetYMDHMDialog? = null

    //新版工作群
    //记录是否点击新增or弹出相机
    private var requestCameraIndex: Int = -1
    private var requestModuleViewIndex: Int = -1
    internal val moduleViewList: MutableList<WorkCircleModuleView> = ArrayList()
    
    private var isGoldAppreciationMo = false
    private var isRequireRemind = true

    private var postImage: MutableList<String> = ArrayList<String>()


    /**
     * Must run before initGridView, which reads singleImageSize. A quarter of the screen width
     * matches the 4 grid columns, e.g. 1080 px wide gives 270 px per cell.
     */
    private fun initImageSize() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        singleImageSize = metrics.widthPixels / 4
    }
    
    //主gridview处理事件(需要公用)
    private val mainGridViewClickListener: OnWorkCircleGridViewClickListener
    
    /**
     * Binds the main grid with at most 12 items in 4 columns, i.e. up to 3 rows. Then it re-adds
     * any paths already in postImage.
     */
    private fun initGridView() {
        //绑定grid
        mGridView.initGridView(
                this@WorkCircleCreateNewActivity,  //context
                singleImageSize,  //view size
                imageViews,  //imageViews
                mainGridViewClickListener,  //listener
                12,  //grid max size
                4,  //column item count
                false,  //is handoverbook
                cachedUser.id,  //userId
                false
        ) //is gold appreciation imageview
        if (!ListUtils.isEmpty(postImage)) {
            for (pic in postImage) {
                mGridView.initImage(getPicInfoByPath(pic))
            }
        }
    }
    
    /**
     * The dialog and its callback are built only on the first call and reused afterwards.
     */
    private fun showYmdDialog(index: Int, moduleViewIndex: Int) {
        if (ymdDialog == null) {
            //切换时间控件
            ymdDialog = SweetYMDHMDialog(
                    this@WorkCircleCreateNewActivity,
                    object : MonthSelectView.CallBack {
                        
                        @SuppressLint("SetTextI18n")
                        override fun confirm(
                                year: Int,
                                month: Int,
                                date: Int,
                                hour: Int,
                                min: Int,
                                second: Int,
                                millSecond: Int
                        ) {
                            // Date takes years counted from 1900 and a 0-based month, hence the
                            // two offsets. Only the day is kept; the picked hour and minute are
                            // not used.
                            val dateStr =
                                SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
                                        .format(Date(year - 1900, month - 1, date))
                            // compareDate is true for a day before today, which is rejected with a
                            // toast. The dialog then stays open.
                            if (!DateChangeUtils.compareDate(dateStr)) {
                                ymdDialog!!.dismiss()
                                if (!StringUtils.isEmpty(dateStr)) {
                                    (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).getmAtPerson()
                                            .text = "$dateStr 23:59:59"
                                    val deleteBtn =
                                        (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).deleteBtn
                                    deleteBtn!!.visibility = View.VISIBLE
                                } else {
                                    (moduleViewList[moduleViewIndex].missionViews[index] as WorkCircleSubMissionView).getmAtPerson()
                                            .text = getString(R.string.handover_no_due_time)
                                }
                            } else {
                                ToastUtil.showToast(
                                        this@WorkCircleCreateNewActivity,
                                        R.string.due_date_cannot_be_earlier_today
                                )
                            }
                        }
                        
                        override fun cancel() {
                            ymdDialog!!.dismiss()
                        }
                    },
                    1
            )
        }
        ymdDialog!!.show()
    }
    
    /**
     * Opens the camera for the main grid or for the sub-module picked by requestCameraIndex and
     * requestModuleViewIndex.
     */
    internal fun takeVideoOrPhoto() {
        doubleClick = true
        val videoManager = VideoManager
                .with(this@WorkCircleCreateNewActivity)
        // Watermarks apply only when isWatermark is exactly 1. Photos use the company setting and
        // videos the cruise setting.
        if (handoverBookBo.isWatermark != null && handoverBookBo.isWatermark == 1) {
            videoManager.setWaterMark(
                    CompanyConfigUtils.getWaterState(
                            false,
                            applicationContext
                    ),
                    AppDataAttach.getUser()?.showName,
                    null
            )
            if (videoManager != null) {
                videoManager.setVideoWaterMark(
                        CruiseConfigUtils.getWaterState(
                                false,
                                applicationContext
                        ),
                        AppDataAttach.getUser()
                                ?.showName, null
                )
            }
        }
        // The capture mode is restricted only when both indices are set and in range. Otherwise
        // VideoManager keeps its own photo and video defaults.
        val isOnlyVideo: Boolean =
            if (requestCameraIndex != -1 && requestModuleViewIndex != -1 && requestModuleViewIndex < moduleViewList.size && requestCameraIndex < moduleViewList[requestModuleViewIndex].moduleViews.size) {
                (moduleViewList[requestModuleViewIndex].moduleViews[requestCameraIndex] as ISubModuleView).getmGridView().isOnlyVideo
            } else {
                false
            }
        
        val isOnlyCamera: Boolean =
            if (requestCameraIndex != -1 && requestModuleViewIndex != -1 && requestModuleViewIndex < moduleViewList.size && requestCameraIndex < moduleViewList[requestModuleViewIndex].moduleViews.size) {
                !(moduleViewList[requestModuleViewIndex].moduleViews[requestCameraIndex] as ISubModuleView).getmGridView().isEnableVideoSelect
            } else {
                false
            }
        
        // Video-only wins when a grid has both flags set.
        if (isOnlyVideo) {
            videoManager.setTakePhoto(false).setTakeVideo(true)
        } else if (isOnlyCamera) {
            videoManager.setTakePhoto(true).setTakeVideo(false)
        }
        
        videoManager
                .setVideoFolderPath(com.teldatro.common.Constants.Path.BASE_VIDEO_PATH) // 视频文件默认保存的位置
                .setTakeVideoTime((5 * 60 * 1000).toLong()) // 最大录制时间
                .noSwitchCamera().noCutVideo()
                .setOpenMediaSave(LoginUtils.isOpenMediaSave(this@WorkCircleCreateNewActivity)) // 是否需要保存小视频和照片
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent?>() {
                    override fun onEvent(event: CameraVideoResultEvent?) {
                        if (doubleClick) {
                            doubleClick = false
                            try {
                                // Type 1001 carries a photo in imagePath; type 1002 carries a
                                // video in videoPath.
                                if (event?.type == 1001) {
                                    CameraLogUtil.d("main", "videopath = " + event.imagePath)
                                    if (requestCameraIndex != -1) {
                                        if (handoverBookBo.isWatermark != null && handoverBookBo.isWatermark == 1) {
                                            (moduleViewList[requestModuleViewIndex].moduleViews[requestCameraIndex] as ISubModuleView).getmGridView()
                                                    .initImageAddWaterMark(
                                                            getPicInfoByPath(
                                                                    event.imagePath
                                                            )
                                                    )
                                        } else {
                                            (moduleViewList[requestModuleViewIndex].moduleViews[requestCameraIndex] as ISubModuleView).getmGridView()
                                                    .initImage(
                                                            getPicInfoByPath(
                                                                    event.imagePath
                                                            )
                                                    )
                                        }
                                        // Resetting to -1 sends the next capture to the main grid
                                        // unless a sub-module index is set again.
                                        // requestModuleViewIndex is left as it is.
                                        requestCameraIndex = -1
                                    } else {
                                        if (handoverBookBo.isWatermark != null && handoverBookBo.isWatermark == 1) {
                                            mGridView
                                                    .initImageAddWaterMark(
                                                            getPicInfoByPath(
                                                                    event.imagePath
                                                            )
                                                    )
                                        } else {
                                            mGridView.initImage(getPicInfoByPath(event.imagePath))
                                        }
                                    }
                                } else if (event?.type == 1002) {
                                    CameraLogUtil.d("main", "videopath = " + event.videoPath)
                                    if (requestCameraIndex != -1) {
                                        (moduleViewList[requestModuleViewIndex]
                                                .moduleViews[requestCameraIndex] as ISubModuleView).getmGridView()
                                                .initVideo(event.videoPath, (event.videoTime / 1000))
                                        requestCameraIndex = -1
                                    } else {
                                        mGridView.initVideo(event.videoPath, (event.videoTime / 1000))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }).execute()
    }
    
    
    /**
     * A negative requestViewIndex targets the remind section. A non-negative one is a mission view
     * index inside moduleViewList[requestModuleViewIndex].
     */
    private fun getContact(
            type: String,
            isAtAll: Boolean,
            hasAtAll: Boolean,
            enableMine: Boolean,
            requestViewIndex: Int,
            selectList: MutableList<User>?
    ) {
        ContactManager.openContactForWorkCircleNew(
                this@WorkCircleCreateNewActivity,
                type,
                isAtAll,
                hasAtAll,
                enableMine,
                requestViewIndex,
                selectList,
                object : OnContactResultCallback {
                    // requestViewIndex here is the value handed back by the contact picker and
                    // shadows the outer parameter.
                    override fun onResult(type: String?, users: List<User?>?, isAtAll: Boolean, requestViewIndex: Int) {
                        if (requestViewIndex < 0) {
                            // When isRequireRemind is false, results for the remind section are
                            // dropped.
                            if (isRequireRemind) {
                                userList!!.clear()
                                if (isAtAll) {
                                    this@WorkCircleCreateNewActivity.remindAll = true
                                    // "All" is stored as a single marker user with id -2 and a
                                    // display name, not as the real member list.
                                    val user = User()
                                    user.showName = "@" + getString(R.string.handover_all)
                                    user.id = -2
                                    userList!!.add(user)
                                    appendAtUsers(userList, mRemindText)
                                    showForceRemind(true)
                                } else {
                                    this@WorkCircleCreateNewActivity.remindAll = false
                                    // The picker's list replaces userList, so later changes to
                                    // either list affect the other.
                                    userList = users as MutableList<User>?
                                    if (userList != null && userList!!.size > 0) {
                                        appendAtUsers(userList, mRemindText)
                                        showForceRemind(true)
                                        handleIsRemind()
                                        // Returns early because handleIsRemind has just run.
                                        // Falling through would call it a second time.
                                        return
                                    } else {
                                        mRemindText
                                                .setTextColor(
                                                        ContextCompat.getColor(
                                                                this@WorkCircleCreateNewActivity,
                                                                R.color.darkgrey
                                                        )
                                                )
                                        // An empty or null selection shows the "none" text in grey
                                        // and hides the force-remind option.
                                        mRemindText.setText(R.string.handover_null)
                                        showForceRemind(false)
                                    }
                                }
                                handleIsRemind()
                            }
                        } else {
                            if (isGoldAppreciationMo) {
                                if (!ListUtils.isEmpty(users)) {
                                    val moduleView : WorkCircleGoldAppreciationView? = moduleViewList[requestModuleViewIndex].workCircleGoldAppreciationView
                                    if(moduleView != null){
                                        moduleView.users.clear()
                                        // Only the first user's name is shown, but every selected
                                        // user is stored.
                                        moduleView.tvPersonDetail!!.text = users!![0]!!.showName
                                        moduleView.tvPersonDetail!!.setTextColor(ContextCompat.getColor(this@WorkCircleCreateNewActivity, R.color.handover_black))
                                        moduleView.users.addAll(users as MutableList<User>)
                                    }
                                }
                            } else {
                                // The module comes from the activity field requestModuleViewIndex
                                // and the mission view from the picker's index.
                                val subMissionView = moduleViewList[requestModuleViewIndex].missionViews[requestViewIndex] as WorkCircleSubMissionView
                                // Sort mode sets one checker, taken from the first returned user.
                                if ("WORK_CIRCLE_SORT" == type) {
                                    if (!ListUtils.isEmpty(users)) {
                                        val user = users!![0]
                                        subMissionView.setChecker(user)
                                        if (user != null) {
                                            subMissionView.getmAtPerson().text = user.showName
                                        }
                                        subMissionView.getmAtPerson().setTextColor(
                                                ContextCompat.getColor(
                                                        this@WorkCircleCreateNewActivity,
                                                        R.color.handover_black
                                                )
                                        )
                                    }
                                } else if ("CONTACT_MUTI" == type) {
                                    //当为选取所有人时,返回时会清除之前设置的责任人,此处添加判断(选择所有人,或无人选择)
                                    subMissionView.users.clear()
                                    // Clearing first means choosing everyone replaces any
                                    // responsible users set earlier, and a new pick never keeps
                                    // old entries.
                                    if (isAtAll) {
                                        subMissionView.setIsSelectedAll(true)
                                    } else {
                                        subMissionView.setIsSelectedAll(false)
                                        subMissionView.users.addAll(users as MutableList<User>)
                                        subMissionView.appendAtPersons()
                                    }
                                }
                            }
                        }
                    }
                }
        )
    }
}

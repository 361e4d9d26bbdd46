/*
 * Shows one training course fetched from the server by the course id stored in CurLiveInfo, and
 * lets the course's host start a live session or delete the course. initViews runs its setup once:
 * it decides whether the host controls are visible and calls getLiveList. A successful load stores
 * the course list and its push address, then sends REFRENSHTEXT through mHandler. handlerMessage
 * passes the first course to refreshInterface, which fills the views and then rewrites the shared
 * CurLiveInfo state through assignCurLiveInfo. The fragment is registered on EventBus from
 * onCreate to onDestroy, and each AlarmListEvent repeats the load.
 */
package com.teldatro.train.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataProvider
import com.teldatro.event.problem.AlarmListEvent
import com.teldatro.event.train.EditCourseName
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.ungroup.CourseInfor
import com.teldatro.model.ungroup.LiveMember
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentCourseDetailsBinding
import com.teldatro.train.liveate.LiveRoomActivity
import com.teldatro.train.presenters.RecListViewHelper
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.TLog
import com.teldatro.utils.glide.GlideUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class FragmentCourseDetails : BaseChangeFragment() {
    private val TAG = FragmentCourseDetails::class.java.simpleName

    /**
     * The view is inflated through FragmentCourseDetailsBinding in onCreateView rather than from a
     * layout resource id.
     */
    override fun getLayoutId(): Int = -1

    /**
     * These message codes come out as 1, 2 and 3; within this class only REFRENSHTEXT (3) is sent
     * and handled.
     */
    val REFRENCE = 1
    val ADAPTERNOTIFYDATA = REFRENCE + 1
    val REFRENSHTEXT = ADAPTERNOTIFYDATA + 1
    /**
     * Null until getLiveList first succeeds, then replaced by each successful load; handlerMessage
     * and deleteCourse both use only its first element.
     */
    private var mCourseList: List<CourseInfor>? = null
    var courseInfor: CourseInfor? = null
    private var recHelper: RecListViewHelper? = null
    private var myCourse: Boolean = false
    /**
     * Taken from the first course of the latest successful load and handed to LiveRoomActivity; it
     * stays null if no load has succeeded.
     */
    private var rtmpPush: String? = null
    private lateinit var mBinding: FragmentCourseDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is cached, so the binding is inflated only once and later calls return
        // that same view with mBinding still bound to it.
        if (rootView == null) {
            mBinding = FragmentCourseDetailsBinding.inflate(inflater,container,false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with the unregister call in onDestroy, so AlarmListEvent is delivered for the
        // whole lifetime of the fragment.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
    }

    override fun addEvents() {
        mBinding.courseCreateliveBt.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // checkPublishPermission also asks for any missing permissions, so after granting
                // them the user has to tap the button again to go live.
                if (!checkPublishPermission()) {
                    CommonUtils.showToast(mContext, resources.getString(R.string.createcourse_add_permission))
                    return
                }
                openCourseLiveInfo()
            }

        })
        mBinding.courseCreateliveDelete.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                deleteCourse()
            }

        })
    }

    private fun openCourseLiveInfo() {
        val params = OkHttpRequestParams()
        // The room number was set to the course id by assignCurLiveInfo, so this request refers to
        // the course on screen.
        params.addBodyParameter("id", CurLiveInfo.getRoomNum())
        params.addBodyParameter("state", "1")
        TLog.d(TAG, params.toString())
        OkHttpRequest.post("service/saveTraining.action", params, object : StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                TLog.d(TAG, data)
                closeDialog()
                try {
                    // A successful response is expected to look like
                    // {"result":"ok","data":{"data":<int>}}, and the inner integer is used as the
                    // room number.
                    val jsonObject = JSONTokener(data).nextValue() as JSONObject
                    val result = jsonObject.getString("result")
                    if (result == "ok") {
                        val startLive = jsonObject.getJSONObject("data")
                        val roomnum = startLive.getInt("data")
                        //成功了
                        val intent = Intent(mContext, LiveRoomActivity::class.java)
                        intent.putExtra("rtmpPush", rtmpPush)
                        intent.putExtra("id_status", 1)
                        // The same status value 1 goes into both the intent and the MySelfInfo
                        // singleton, together with the join flag and the room number from the
                        // server, before the live room is started.
                        MySelfInfo.getInstance().setIdStatus(1)
                        MySelfInfo.getInstance().setJoinRoomWay(true)
                        MySelfInfo.getInstance().setMyRoomNum(roomnum)
                        startActivity(intent)
                    } else {
                        // When result is not "ok", its text is shown to the user as it is.
                        CommonUtils.showToast(mContext, result)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                closeDialog()
                CommonUtils.showToast(mContext, msg)
            }

        })
    }

    /**
     * Runs on the main thread and reloads the course with the text refresh enabled, so the details
     * redraw with fresh server data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AlarmListEvent) {
        getLiveList(true, false)
    }

    /**
     * 检查是否有发布的权限
     * @return true:有权限发布, false:无权限发布
     */
    private fun checkPublishPermission(): Boolean {
        // Runtime permissions exist only from API 23, so older devices always get true.
        if (Build.VERSION.SDK_INT >= 23) {
            val permissions = ArrayList<String>()
            /*
             * Android 6.0 中，有些危险权限需要动态向用户申请授权的，不能直接在 AndroidManifest.xml
             * 中直接配置就可以了，extStorage（写入）和Camera（相机）是需要动态申请的,
             * 这里是危险权限的判断
             */
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA)
            }
            // Only the missing permissions are requested, under request code 2. For example, if
            // only the camera is denied, the array holds just CAMERA and the method returns false,
            // so the caller stops.
            if (permissions.size != 0) {
                ActivityCompat.requestPermissions(mContext, permissions.toTypedArray(), 2)
                return false
            }
        }
        return true
    }

    private fun deleteCourse() {
        // Acts on the first loaded course and does nothing at all if no list has been loaded or
        // the list is empty.
        val course = mCourseList?.firstOrNull() ?: return
        val params = OkHttpRequestParams()
        params.addBodyParameter("id", course.id)
        startDialog(getString(R.string.being_deleted))
        OkHttpRequest.post("service/deleteTraining.action", params,
                object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        closeDialog()
                        try {
                            val json = JSONObject(data)
                            val result = json.getString("result")
                            if (result == "ok") {
                                // The refresh key is the announcer followed by the id, so
                                // announcer "host" and id "42" give "host42".
                                recHelper!!.refresh(course.announcer + course.id)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        // The activity closes whether the delete succeeded, failed on the server
                        // side or returned JSON that could not be parsed; onFailure closes it as
                        // well.
                        mContext.finish()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        closeDialog()
                        mContext.finish()
                        super.onFailure(errorCode, msg)
                    }
                })
    }


    override fun initViews() {
        // onlyLoadFirst limits this setup to the first call and is cleared at the end, so
        // returning to the fragment does not reload it.
        if (onlyLoadFirst) {
            // With no host id only the cached title is shown here; the ownership check below sets
            // the visibility of the three controls again in either case.
            if (TextUtils.isEmpty(CurLiveInfo.getHostID())) {
                mBinding.courseTitle.text = CurLiveInfo.getTitle()
                mBinding.courseCreateliveBt.visibility = View.GONE
                mBinding.courseCreateliveDelete.visibility = View.GONE
                mBinding.courseHostInfo.visibility = View.GONE
            }
            recHelper = RecListViewHelper()
            val user = cachedUser
            val hostId = CurLiveInfo.getHostID()
            // The start, delete and host info controls appear only when the signed-in user is the
            // host, the course is marked as the user's own and isChapter is 0.
            if (user != null && hostId != null && hostId == user.userName
                && CurLiveInfo.isIsMine() && CurLiveInfo.getIsChapter() == 0
            ) {
                myCourse = true
                mBinding.courseCreateliveBt.visibility = View.VISIBLE
                mBinding.courseCreateliveDelete.visibility = View.VISIBLE
                mBinding.courseHostInfo.visibility = View.VISIBLE
            } else {
                myCourse = false
                mBinding.courseCreateliveBt.visibility = View.GONE
                mBinding.courseCreateliveDelete.visibility = View.GONE
                mBinding.courseHostInfo.visibility = View.GONE
            }
            getLiveList(true, true)
            onlyLoadFirst = false
        }

    }

    private fun refreshInterface(courseInfor: CourseInfor) {
        mBinding.courseTitle.text = courseInfor.title
        if (!TextUtils.isEmpty(courseInfor.description)) {
            // A non-empty description is shown after a prefix string; an empty one is replaced by
            // the no-description text.
            mBinding.courseDes.text = resources.getString(R.string.course_simple_des) + courseInfor.description
        } else {
            mBinding.courseDes.text = resources.getString(R.string.course_simple_des_no)
        }
        // Only the value 1 counts as private here, while the purview block further down treats
        // every value except 0 as private, so a value of 2 would give both labels.
        if (courseInfor.isPrivate == 1) {
            mBinding.coursePrivils.text = getString(R.string.course_private)
        } else {
            mBinding.coursePrivils.text = getString(R.string.course_board)
        }
        // Falls back to the announcer when there is no speaker name.
        if (!TextUtils.isEmpty(courseInfor.speaker)) {
            mBinding.courseTeacherName.text = courseInfor.speaker
        } else {
            mBinding.courseTeacherName.text = courseInfor.announcer
        }
        GlideUtils.create(activity, courseInfor.headUrl, R.drawable.zsxy_tphoto_select, mBinding.courseTeacherPic)
        if (courseInfor.speakerDescription != null) {
            mBinding.courseTeacherDes.text = courseInfor.speakerDescription
        }
        if (!TextUtils.isEmpty(courseInfor.startTime)) {
            mBinding.courseLivetimeLl.visibility = View.VISIBLE
            if (courseInfor.startTime != null) {
                var time = courseInfor.startTime
                // Each "T" becomes a space and each "-" becomes ".", so a year-month-day date with
                // a T time shows as the date separated by dots, then a space, then the time.
                time = time.replace("T", " ")
                mBinding.courseLiveStarttimeTv.text = time.replace("-", ".")
            }
            if (TextUtils.isEmpty(courseInfor.duration)) {
                // With no duration the text is set to 45 minutes but the row is hidden, so that
                // default is never shown.
                mBinding.courseLiveTimelengthTv.text = 45.toString() + getString(R.string.minute)
                mBinding.courseLiveTimelengthRl.visibility = View.GONE
            } else {
                mBinding.courseLiveTimelengthTv.text = courseInfor.duration + getString(R.string.minute)
                mBinding.courseLiveTimelengthRl.visibility = View.VISIBLE
            }
        } else {
            mBinding.courseLivetimeLl.visibility = View.GONE
        }

        // Any value other than 0 counts as having a recording.
        if (courseInfor.hasRecord == 0) {
            mBinding.courseLiveRecord.text = getString(R.string.no)
        } else {
            mBinding.courseLiveRecord.text = getString(R.string.yes)
        }
        if (courseInfor.isPrivate == 0) {
            mBinding.courseWhoPurview.setText(R.string.text_live_all_see)
            mBinding.courseBind.setText(R.string.createcourse_binded_who)
        } else {
            mBinding.courseWhoPurview.setText(R.string.createcourse_designated)
            mBinding.courseBind.setText(R.string.createcourse_who)
        }
        val numBinder = courseInfor.userBos.size
        val replaceStr = StringBuilder()
        var i = 0
        // Joins the show names with ";" and no trailing separator, so members A and B give "A;B".
        // An empty list gives an empty string, and the view is still made visible.
        while (i < numBinder) {
            val user = courseInfor.userBos[i] as LiveMember
            replaceStr.append(user.showName)
            if (i != numBinder - 1) {
                replaceStr.append(";")
            }
            i++
        }
        // The trim removes spaces and control characters, meaning every character up to ' ', from
        // both ends.
        mBinding.courseRemindPeopleTv.text = replaceStr.toString().trim { it <= ' ' }
        mBinding.courseRemindPeopleTv.visibility = View.VISIBLE
        // The shared CurLiveInfo state is overwritten each time the views are refreshed, which
        // includes every reload caused by AlarmListEvent.
        assignCurLiveInfo(courseInfor)
    }

    private fun assignCurLiveInfo(courseInfor: CourseInfor) {
        // Clearing first means that fields skipped below because their source is empty (avatar,
        // host name, admires, members) do not keep the previous course's values.
        CurLiveInfo.clearCache()
        if (!TextUtils.isEmpty(courseInfor.headUrl)) CurLiveInfo.setHostAvator(courseInfor.headUrl)
        CurLiveInfo.setTitle(courseInfor.title)
        CurLiveInfo.setHostID(courseInfor.announcer)
        if (!TextUtils.isEmpty(courseInfor.speaker)) CurLiveInfo.setHostName(courseInfor.speaker)
        CurLiveInfo.setIsChapter(courseInfor.isChapter)
        CurLiveInfo.setIsShare(courseInfor.isShare)
        CurLiveInfo.setRoomNum(courseInfor.id)
        CurLiveInfo.setCourseId(courseInfor.id)
        if (!TextUtils.isEmpty(courseInfor.heartBeat)) CurLiveInfo.setAdmires(Integer.parseInt(courseInfor.heartBeat))
        // The member count is one more than the view count, so a viewCount of "9" gives 10.
        if (!TextUtils.isEmpty(courseInfor.viewCount)) CurLiveInfo.setMembers(Integer.parseInt(courseInfor.viewCount) + 1)
        CurLiveInfo.setCoverurl(courseInfor.path)
        CurLiveInfo.setDescrition(courseInfor.speakerDescription)
        CurLiveInfo.setState(courseInfor.status)
        CurLiveInfo.setCourseDes(courseInfor.description)
        CurLiveInfo.setRecord(if (courseInfor.hasRecord == 0) false else true)
        // Posts the new title and cover path so that other EventBus subscribers can update their
        // own display of the course.
        EventBus.getDefault().post(EditCourseName(courseInfor.title, courseInfor.path))
    }

    override fun handlerMessage(msg: Message) {
        if (msg.what == REFRENSHTEXT) {
            // The views and resources used by refreshInterface need an attached fragment, so a
            // message arriving after detach is dropped.
            if (!isAdded) return
            // The list cannot be empty here, because getLiveList sends this message only after
            // checking that it is not empty.
            courseInfor = mCourseList?.get(0)
            if (courseInfor != null) refreshInterface(courseInfor!!)
        }
    }

    override fun onRealPause() {

    }

    override fun onRealResume() {

    }

    override fun onDestroy() {
        // Matches the registration in onCreate, so no events are delivered to the fragment after
        // it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun getLiveList(refreshText: Boolean, refreshAttach: Boolean) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("id", CurLiveInfo.getCourseId())
        OkHttpRequest.post(false, "service/getTraining.action", params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                val data = DataProvider.getInstance().providerListCourseData(activity, result)
                // success status code
                if (data.statusCode == 24577) {
                    if (!ListUtils.isEmpty(data.responseEntity.getSuccessList())) {
                        // The push address is read from the first course before the list is
                        // stored.
                        rtmpPush = (data.responseEntity.getSuccessList()[0] as CourseInfor).rtmpPush
                    }
                    // The list is replaced before the emptiness check, so an empty response leaves
                    // mCourseList empty and skips the view refresh.
                    mCourseList = data.responseEntity.getSuccessList() as List<CourseInfor>?
                    if (ListUtils.isEmpty(mCourseList)) return
                    if (refreshText) {
                        // The view update goes through mHandler as a REFRENSHTEXT message, and
                        // handlerMessage performs it.
                        mHandler.sendEmptyMessage(REFRENSHTEXT)
                    }
                } else {
                    // Any other status code shows the server's failure message to the user.
                    CommonUtils.showToast(mContext, data.responseEntity.failureMsg)
                }
            }

            // Network failures are ignored, so the details and the shared state keep whatever the
            // previous load set.
            override fun onFailure(errorCode: Int, msg: String?) {

            }
        })
    }
}

/*
 * Lets a user with the "TRAINING_LIVE" privilege start a live training session by entering only a
 * title. The live button checks the privilege and a non-blank title, then asks for camera, audio
 * and storage permissions, and only once they are granted does saveTraining post the session to
 * the server. On an "ok" reply, the returned room number and push address are written into the
 * shared MySelfInfo and CurLiveInfo state before LiveRoomActivity opens and this screen finishes.
 * The "more" link sends the user to the full CreateCourseActivity form instead.
 */
package com.teldatro.train.activity

import android.Manifest
import android.content.Intent
import android.view.View
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.conversation.MySelfInfo
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityQuickCreateCourseBinding
import com.teldatro.train.liveate.LiveRoomActivity
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.SharedPreferencesUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class QuickCreateCourseActivity : ToolbarActivity() {
    lateinit var mBinding: ActivityQuickCreateCourseBinding

    /**
     * Read from the "tagId" intent extra in initViews and sent as "tagIds" in saveTraining; it
     * stays null when the extra is absent.
     */
    private var tagId: String? = null

    override fun addContentView() {
        mBinding = ActivityQuickCreateCourseBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun onClick(v: View) {

    }

    override fun addEvents() {
        mBinding.btnTrainLive.setOnClickListener {
            // The privilege is checked before the title, so a user without the right sees the
            // no-pass message even when the title is empty.
            if (!LoginUtils.isPrivileges("TRAINING_LIVE")) {
                ToastUtil.showToast(this, getString(R.string.train_live_no_pass))
                return@setOnClickListener
            }
            // Stops before any permission prompt, so no request is ever sent without a title.
            if (StringUtils.isBlank(mBinding.edTrainTitle.text.toString())) {
                ToastUtil.showToast(this, getString(R.string.train_input_title))
                return@setOnClickListener
            }
            val title = getString(R.string.request_access)
            val tip = getString(R.string.access_camera_audio_storage_name)
            val message = getString(R.string.request_access_training_video_storage_reason)
            // saveTraining runs only from the success callback, so the server call happens only
            // after the permissions are granted; "AUDIO" is passed to PermissionUtil as it stands.
            PermissionUtil.getInstance()?.requestPermissionAndShowDialog(this, title, message, tip, "AUDIO", object : PermissionUtil.PermissionRequestSuccessDialogListener {
                override fun permissionRequestSuccess(permissionName: String?) {
                    saveTraining()
                }

                // The refusal is stored as JSON under its permissionType key in the
                // "TELDATRO_APP.prefs" preferences. The toast appears only when permissionStatus
                // is 1, and a null entity shows no toast.
                override fun permissionRequestRefuse(entity: PermissionEntity?) {
                    val key = entity?.permissionType
                    val json = JsonUtil.objectToJson(entity)
                    SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")?.setParam(mContext, key, json)
                    if (null != entity && 1 == entity.permissionStatus) {
                        CommonUtils.showToast(mContext, getString(R.string.refuse_camera_audio_storage_name))
                    }
                }

                // Cancelling leaves the screen unchanged and sends no request.
                override fun permissionRequestCancel() {

                }
            }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Uses the same privilege as the live button but shows a different message; finishing
        // after readyGo means Back from the form does not return here.
        mBinding.tvTrainMoreset.setOnClickListener {
            if (!LoginUtils.isPrivileges("TRAINING_LIVE")) {
                ToastUtil.showToast(this, getString(R.string.privileges_none))
                return@setOnClickListener
            }
            readyGo(CreateCourseActivity::class.java)
            finish()
        }
    }

    override fun initViews() {
        //设置沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init()

        tagId = intent.getStringExtra("tagId")
        setTitle(getString(R.string.live_live_live))
        // The header shows the cached user's display name and circular avatar, with
        // R.drawable.my_face passed to GlideUtils as well.
        mBinding.tvTrainName.text = getCachedUser().showName
        GlideUtils.createCircle(this, getCachedUser().thumbUrl, R.drawable.my_face, mBinding.ivTrainHead)
    }

    /**
     * Builds the form body from the title field, the cached user and tagId, shows a wait dialog,
     * and posts it to "service/saveTraining.action". Both callbacks close the dialog before doing
     * anything else.
     */
    fun saveTraining() {
        val params = OkHttpRequestParams()
        params.addBodyParameter("title", mBinding.edTrainTitle.text.toString())
        // Falls back to 0 when the cached user has no id.
        params.addBodyParameter("announcer", getCachedUser().id ?: 0)
        params.addBodyParameter("status", 0)
        params.addBodyParameter("description", mBinding.edTrainTitle.text.toString())
        params.addBodyParameter("isPrivate", 0)
        params.addBodyParameter("hasRecord", 0)
        params.addBodyParameter("speaker", getCachedUser().showName)
        params.addBodyParameter("tagIds", tagId)
        startDialogFinish(getString(R.string.please_wait), null, null, false)
        params.addBodyParameter("startTime", "")

        OkHttpRequest.post("service/saveTraining.action", params, object : StringHttpRequestCallback() {
            override fun onSuccess(s: String?) {
                closeDialog()
                try {
                    // Expects a top-level object whose "result" is "ok"; any other result string
                    // is shown to the user as it is. A JSONException from a missing key is only
                    // printed, so no toast or navigation follows.
                    val js = JSONTokener(s).nextValue() as JSONObject
                    val result = js.getString("result")
                    if (result == "ok") {
                        // The room number is nested as data.data. For example,
                        // {"result":"ok","data":{"data":123,"rtmpPush":…}} gives roomNum 123,
                        // which is used as both the room number and the course id.
                        val roomNum = js.getJSONObject("data").getInt("data")
                        val rtmpPush = js.getJSONObject("data").getString("rtmpPush")
                        // The shared live info is cleared first, then refilled for the new room
                        // with this user as host, zero admires, one member and recording off.
                        CurLiveInfo.clearCache()
                        val intent = Intent(this@QuickCreateCourseActivity, LiveRoomActivity::class.java)
                        intent.putExtra("rtmpPush", rtmpPush)
                        intent.putExtra("id_status", 1)
                        // The same value 1 goes into both the intent extra and
                        // MySelfInfo.idStatus, and the room number is stored as this user's own
                        // room.
                        MySelfInfo.getInstance().idStatus = 1
                        MySelfInfo.getInstance().setJoinRoomWay(true)
                        MySelfInfo.getInstance().setMyRoomNum(roomNum)
                        CurLiveInfo.setTitle(mBinding.edTrainTitle.text.toString())
                        CurLiveInfo.setHostID(MySelfInfo.getInstance().getId())
                        CurLiveInfo.setHostName(getCachedUser().showName)
                        CurLiveInfo.setHostAvator(getCachedUser().thumbUrl)
                        CurLiveInfo.setRoomNum(roomNum)
                        CurLiveInfo.setAdmires(0)
                        CurLiveInfo.setMembers(1)
                        CurLiveInfo.setRecord(false)
                        CurLiveInfo.setCourseId(roomNum)
                        // Finishing after starting the live room keeps this form off the back
                        // stack.
                        startActivity(intent)
                        finish()
                    } else {
                        CommonUtils.showToast(this@QuickCreateCourseActivity, result)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            // Covers transport failures with a generic message; replies from the server that are
            // not "ok" are handled in onSuccess instead.
            override fun onFailure(errorCode: Int, msg: String?) {
                closeDialog()
                CommonUtils.showToast(this@QuickCreateCourseActivity, getString(R.string.course_edit_fail))
            }
        })
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}

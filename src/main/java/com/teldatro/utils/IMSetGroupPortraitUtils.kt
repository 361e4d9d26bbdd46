/*
 * Builds a group avatar for an IM group and publishes it. Member profiles are drawn into an
 * off-screen nine-grid view, and that view is captured to a square bitmap file. The file is
 * uploaded over HTTP, and the returned URL is set as the group's face URL, which posts
 * GenerateImGroupPortraitEvent. Control passes strictly down the chain start → setGroupInfo2View →
 * generatePortraitShoot → uploadPicture → updateGroupPortrait, each later step running inside the
 * previous step's success callback. All of them share one instance's groupId and grid fields, and
 * every failure callback ends the chain without reporting anything.
 */
package com.teldatro.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.enums.ColorEnum
import com.teldatro.event.im.GenerateImGroupPortraitEvent
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.model.conversation.GroupInfo
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.NineGridImageViewAdapter
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.NineGridImageView
import com.socks.library.KLog
import com.tencent.TIMCallBack
import com.tencent.TIMGroupManager
import com.tencent.TIMGroupMemberInfo
import com.tencent.TIMValueCallBack

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import com.teldatro.lib_utils.ListUtils

class IMSetGroupPortraitUtils(private val mContext: Context) {
    /**
     * Replaced by every setGroupInfo2View call and read by generatePortraitShoot, so the capture
     * uses whichever grid was built most recently.
     */
    private var nineGridImageView: NineGridImageView<User>? = null
    private var mAdapter: NineGridImageViewAdapter<User>? = null
    private var groupId = ""

    fun start(users: List<User>, groupId: String) {
        // groupId and the grid are fields of the shared instance, so a later start call replaces
        // them; each step of a run restores its own groupId before passing it on.
        this.groupId = groupId
        setGroupInfo2View(users)
        generatePortraitShoot()
    }

    /**
     * Looks up the group's member account IDs, turns them into User profiles, then runs the same
     * build, capture and upload steps as the other start.
     */
    fun start(groupId: String) {
        this.groupId = groupId
        TIMGroupManager.getInstance()
                .getGroupMembers(groupId, object : TIMValueCallBack<List<TIMGroupMemberInfo>> {

                    override fun onSuccess(timGroupMemberInfos: List<TIMGroupMemberInfo>) {
                        // A group with no members gets no avatar, and an error from the member
                        // query is ignored too.
                        if (ListUtils.isEmpty(timGroupMemberInfos)) return
                        // 群成员的Account ID
                        val mList = mutableListOf<String>()
                        for (timGroupMemberInfo in timGroupMemberInfos) {
                            val memberAccountId = timGroupMemberInfo.user
                            mList.add(memberAccountId)
                        }
                        // If UserProfileUtils.getInstance returns null, the safe call skips
                        // everything and no avatar is built.
                        UserProfileUtils.getInstance(mContext)?.getUserInfos(mList, object : UserProfileUtils.UserInfosCallBack {
                            override fun getUserInfosSuccess(users: List<User>) {
                                // Puts back the groupId this call was given, because another start
                                // may have changed the shared field while the lookups were
                                // running.
                                this@IMSetGroupPortraitUtils.groupId = groupId
                                setGroupInfo2View(users)
                                generatePortraitShoot()
                            }
                        })
                    }
                    override fun onError(code: Int, desc: String) {
                    }
                })
    }

    private fun setGroupInfo2View(users: List<User>?) {
        val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent and never attached, so the view only exists to be rendered into
        // a bitmap.
        val rootView = layoutInflater.inflate(R.layout.view_used_for_set_group_portrait, null)
        nineGridImageView = rootView.findViewById<View>(R.id.ngiv_group_portrait) as NineGridImageView<User>?
        mAdapter = object : NineGridImageViewAdapter<User>() {

            override fun onDisplayImage(context: Context, imageView: View, user: User?) {
                var view: ImageView? = null
                // The thumbnail is only requested when thumbUrl is not blank. It is set on the
                // item when the download callback returns, and a null bitmap is passed through as
                // is.
                if (!StringUtils.isBlank(user?.thumbUrl)) {
                    view = imageView.findViewById<View>(R.id.iv_thumb) as ImageView?
                    view?.scaleType = ImageView.ScaleType.FIT_XY
                    GlideUtils.downLoad(mContext, user?.thumbUrl, object : GlideUtils.IGlideDownLoadCallBack {

                        override fun onGetBitmap(bitmap: Bitmap?) {
                            view?.setImageBitmap(bitmap)
                        }
                    })
                }
                val tv = imageView.findViewById<View>(R.id.tv) as TextView
                tv.text = user?.shortName
                // The background color is keyed by the user id. Concatenating with "" gives the
                // text "null" when the user or id is null, and the color string from ColorEnum
                // must be something Color.parseColor accepts.
                val color = ColorEnum.getColor(StringUtils.getLastInt("" + (user?.id?:null)))

                tv.setBackgroundColor(Color.parseColor(color))
            }

            override fun generateItemView(context: Context, mlist: MutableList<User>, position: Int): View {
                val imageView = layoutInflater.inflate(R.layout.view_ninegrid_item, null)
                val tv = imageView.findViewById<View>(R.id.tv) as TextView
                tv.setTextColor(mContext.resources.getColor(R.color.white))
                val length = mlist.size
                // The label shrinks as the grid fills: 6 members give 8f, 3 members give 14f, and
                // 1 member gives 20f (TextView sizes here are in sp).
                tv.textSize = if (length > 4) 8f else if (length > 1) 14f else 20f
                return imageView
            }
        }
        nineGridImageView?.setAdapter(mAdapter)
        // The adapter is set first, so it is in place when the data arrives.
        nineGridImageView?.setImagesData(users)
    }

    private fun generatePortraitShoot() {
        // 110dp converted to pixels is used for both the width and the height, so the captured
        // avatar is square.
        val imageMaxSize = WindowUtil.dp2px(mContext, 110f)
        // Copied now so the upload uses this run's group, even if the field changes before the
        // capture finishes.
        val shotGroupId = groupId
        BitmapUtils.shootViewGroupBitmap(nineGridImageView, imageMaxSize, imageMaxSize, object : BitmapUtils.BitmapSave2PathCallback {
            override fun success(localPath: String, fileName: String) {
                this@IMSetGroupPortraitUtils.groupId = shotGroupId
                uploadPicture(localPath, fileName)
            }

            // When the capture fails, nothing is uploaded and the group face is left unchanged.
            override fun failed() {

            }
        })
    }

    //上传图片
    fun uploadPicture(localUrl: String, fileName: String) {
        // The body carries the token of the cached login user, which is null if there is no user.
        // Both the file part and the fileName part are added only when fileName is not blank.
        val params = OkHttpRequestParams()
        val uploadGroupId = groupId
        val user = LoginUtils.getCachedUser()
        params.addBodyParameter("token", user?.token)
        if (!StringUtils.isBlank(fileName)) {
            params.addBodyParameter("upload", File(localUrl))
        }
        if (!StringUtils.isBlank(fileName)) {
            params.addBodyParameter("fileName", fileName)
        }
        OkHttpRequest.post("service/uploadPicture.action", params, object : StringHttpRequestCallback() {
            override fun onSuccess(responseInfo: String?) {
                try {
                    // A malformed body throws a JSONException inside the try, and it is only
                    // printed.
                    val jsonObject = JSONObject(responseInfo?:null)
                    val result = jsonObject.optString("result")
                    // "ok" is matched case-insensitively, and the picture URL is read from
                    // data.data. If the data object is missing, the group is not updated.
                    if ("ok".equals(result, true)) {
                        val data = jsonObject.optJSONObject("data")
                        if (data != null) {
                            val netUrl = data.optString("data")
                            KLog.d(TAG, "图片地址：$netUrl")
                            this@IMSetGroupPortraitUtils.groupId = uploadGroupId
                            updateGroupPortrait(netUrl)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            override fun onStart() {}
            override fun onFailure(errorNo: Int, strMsg: String?) {

            }
        })
    }

    fun updateGroupPortrait(netUrl: String) {
        // The locally cached profile gets the new URL as faceUrlTemp before the server call; a
        // group with no cached profile skips this step.
        val groupProfile = GroupInfo.getInstance().getGroupProfile(groupId)
        groupProfile?.let {
            it.faceUrlTemp = netUrl
        }
        TIMGroupManager.getInstance().modifyGroupFaceUrl(groupId, netUrl, object : TIMCallBack {
            override fun onSuccess() {
                // Listeners are told only after the server accepts the new face URL; errors are
                // dropped.
                EventBus.getDefault().post(GenerateImGroupPortraitEvent())
            }

            override fun onError(code: Int, desc: String) {}
        })
    }

    companion object {
        private const val TAG = "IMSetGroupPortraitUtils"
        private var instance: IMSetGroupPortraitUtils? = null

        /**
         * The instance is created lazily on the first call and keeps that call's Context. Contexts
         * passed in later calls are ignored.
         */
        fun getInstance(mContext: Context): IMSetGroupPortraitUtils? {
            if (instance == null) {
                instance = IMSetGroupPortraitUtils(mContext)
            }
            return instance
        }
    }
}

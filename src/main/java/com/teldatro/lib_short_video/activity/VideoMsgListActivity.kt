/*
 * Shows a paged list of short-video messages and lets the user open the video behind each one.
 * Refresh sets pageNum to 1 and clears the adapter; load-more raises pageNum. A failed load-more
 * lowers it again, so pageNum and the rows shown stay in step. Tapping a row fetches that video's
 * info: a "404" code shows a toast, and any other code opens WatchMineVideoActivity with the
 * parsed record. In both cases updateMessage then posts the message id and, on success, removes
 * the row at the position captured when it was bound.
 */
package com.teldatro.lib_short_video.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.shortvideo.ShortVideoApi
import com.teldatro.api.shortvideo.ShortVideoParamSet
import com.teldatro.enums.ColorEnum
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.lib_short_video.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.shortvideo.MyInfoModel
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.model.shortvideo.VideoMsgModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.StateView

import java.io.Serializable
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

class VideoMsgListActivity : ToolbarActivity() {

    /**
     * Page number sent with the next postData call, starting at 1; refresh resets it and load-more
     * changes it before the request is sent.
     */
    private var pageNum = 1
    private lateinit var adapter: VideoMsgListAdapter
    lateinit var mRecyclerView: RecyclerView
    lateinit var stateView: StateView

    override fun provideContentViewId(): Int {
        return R.layout.activity_base_pull_refresh
    }

    /**
     * Binds the views that initViews then uses; the lateinit fields would throw if initViews ran
     * before these lookups.
     */
    override fun addEvents() {
        mRecyclerView = findViewById(R.id.recycleview)
        stateView = findViewById(R.id.stateview)
    }

    override fun initViews() {
        title = resources.getString(R.string.short_video)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = manager
        adapter = VideoMsgListAdapter(this)
        mRecyclerView.adapter = adapter
        setRefresh(true, 400)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Reuses the shared right-side menu and retitles its commit item as the entry point for
        // recording.
        menu.findItem(R.id.action_commit).setTitle(R.string.enter_short_video)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        return if (id == R.id.action_commit) {
            // Opens the short-video screen through the router path rather than an explicit Intent.
            OvoRouter.build("/libshortvideo/ShortVideoActivity").navigation()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()

        // Reset before the request so the page fetched is the first, matching the clearList done
        // in onSuccess for a refresh.
        pageNum = 1

        postData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Raised before the request; both error callbacks lower it again when isRefresh is false.
        pageNum++
        postData(false)
    }

    /**
     * Requests page pageNum with a page size of 15; isRefresh decides whether current rows are
     * dropped on success and whether pageNum is rolled back on error. Example: after two
     * load-mores pageNum is 3, and if that request fails it returns to 2, so the next load-more
     * asks for 3 again.
     */
    fun postData(isRefresh: Boolean) {
        ShortVideoApi.getInstance().getVideoMsg(ShortVideoParamSet.videoMsg(this, pageNum, 15), object : OnResponseCallback<List<VideoMsgModel>>() {
            override fun onSuccess(beanList: List<VideoMsgModel>?) {
                super.onSuccess(beanList)
                stateView.showContent()
                setRefresh(false)
                if (isRefresh) {
                    // Only a refresh discards the current rows before the new page is handed to
                    // setList.
                    adapter.clearList()
                }
                adapter.setList(beanList)
                adapter.notifyDataSetChanged()
                // The empty view is decided from the adapter's whole list after the update, not
                // from the size of this page.
                if (ListUtils.isEmpty(adapter.list)) {
                    stateView.showEmpty()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // Undoes the increment from loadMoreData; a refresh stays at page 1.
                if (!isRefresh) {
                    pageNum--
                }
                stateView.showContent()
                setRefresh(false)
                adapter.notifyDataSetChanged()
                if (ListUtils.isEmpty(adapter.list)) {
                    stateView.showEmpty()
                }
            }

            // A transport failure is handled the same way as a server-reported error.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                if (!isRefresh) {
                    pageNum--
                }
                stateView.showContent()
                setRefresh(false)
                adapter.notifyDataSetChanged()
                if (ListUtils.isEmpty(adapter.list)) {
                    stateView.showEmpty()
                }
            }
        })
    }

    /**
     * Binds VideoMsgModel rows to item_video_msg_list views; tapping a row starts the video lookup
     * and the message update.
     */
    private inner class VideoMsgListAdapter(activity: Activity) : BaseRecyclerViewAdapter<VideoMsgModel>(activity) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(mActivity).inflate(R.layout.item_video_msg_list, parent, false)
            return VideoMsgListViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val vh = holder as VideoMsgListViewHolder
            val item = mList[position] as VideoMsgModel
            //内容
            onBindContent(vh, item, position)
        }

        /**
         * Shows either the avatar image or a coloured text badge, never both. The position passed
         * in is the one captured at bind time and is later given to updateMessage to remove the
         * row.
         */
        private fun onBindContent(holder: VideoMsgListViewHolder, bean: VideoMsgModel, postion: Int) {
            if (!StringUtils.isBlank(bean.thumbUrl)) {
                ImageLoader.loadCircle(mActivity, bean.thumbUrl, holder.headIv, R.drawable.my_face)
                holder.headTv.visibility = View.GONE
                holder.headIv.visibility = View.VISIBLE
            } else {
                holder.headTv.visibility = View.VISIBLE
                holder.headIv.visibility = View.GONE
                val showName = bean.showName
                // The badge holds the last two characters of the name, e.g. "abcd" becomes "cd"; a
                // name shorter than two characters is shown whole.
                if (!TextUtils.isEmpty(showName) && showName.length >= 2) {
                    holder.headTv.text = showName!!.substring(showName.length - 2, showName.length)
                } else {
                    holder.headTv.text = bean.showName
                }
                // The badge colour is chosen from the last character of the user id, so a given
                // user id always gets the same colour.
                holder.headTv.setBackgroundColor(Color.parseColor(getColor(bean.userId.toString())))
            }
            holder.nameTv.text = bean.showName
            holder.msgTv.text = bean.content
            holder.timeTv.text = DateUtils.getTimeInterval(bean.createTime)
            ImageLoader.load(this@VideoMsgListActivity, bean.videoUrl, holder.videoPic)
            holder.rootLl.setOnClickListener(View.OnClickListener {
                // Fetches the video's current info as a raw JSON string so the body's own code
                // field can be checked.
                ShortVideoApi.getInstance().getVideoInfo(ShortVideoParamSet.videoInfo(this@VideoMsgListActivity, bean.videoId), object : OnResponseCallback<String>() {
                    override fun onSuccess(s: String?) {
                        super.onSuccess(s)
                        try {
                            val code = JSONObject(s).optString("code")
                            val data = JSONObject(s).optString("data")
                            // A body code of "404" means the video is gone; the user is told, and
                            // the message is still marked so the row is removed.
                            if (code == "404") {
                                ToastUtil.showToast(this@VideoMsgListActivity.getApplicationContext(), R.string.video_delete)
                                this@VideoMsgListActivity.updateMessage(this@VideoMsgListActivity, bean.messId.toString(),postion)
                            } else {
                                // Wraps the single parsed record in a one-item MyInfoModel, the
                                // list form the watch screen reads from TRANS_DATA_LIST.
                                val recodsModel = GsonUtils.fromJson(data, RecordsModel::class.java)
                                val videoList = MyInfoModel()
                                val recodsModelList = ArrayList<RecordsModel>()
                                recodsModelList.add(recodsModel)
                                videoList.setRecords(recodsModelList)
                                val intent = Intent(this@VideoMsgListActivity, WatchMineVideoActivity::class.java)
                                val mbundle = Bundle()
                                mbundle.putSerializable("TRANS_DATA_LIST", videoList as Serializable)
                                // Intent type 3 is passed along with the cached user's id; the id
                                // extra is added only when a cached user with a non-null id
                                // exists.
                                mbundle.putInt("TRANS_INTENT_TYPE", 3)
                                val user = LoginUtils.getCachedUser()
                                if (user != null) {
                                    val userId = user.id
                                    if (userId != null)
                                        mbundle.putInt("TRANS_INTENT_USERID", userId)
                                }
                                intent.putExtras(mbundle)
                                this@VideoMsgListActivity.startActivity(intent)
                                // The message is marked after the watch screen is started, so the
                                // row is removed once the update call succeeds.
                                this@VideoMsgListActivity.updateMessage(this@VideoMsgListActivity, bean.messId.toString(),postion)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                })
            })
        }

        /**
         * Parses the last character of userId as an index for ColorEnum, e.g. "1237" gives 7; an
         * empty id uses -1.
         */
        private fun getColor(userId: String): String {
            if (StringUtils.isEmpty(userId)) {
                return ColorEnum.getColor(-1)
            }
            val subString = userId.substring(userId.length - 1)
            return ColorEnum.getColor(Integer.parseInt(subString))
        }
    }

    //更新消息状态
    fun updateMessage(httpCycleContext: HttpCycleContext, s: String,postion: Int) {
        // A blank message id sends no request, and the row stays.
        if (StringUtils.isBlank(s)) {
            return
        }
        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("msgId", s)
        // Posts msgId to the update endpoint; only the success callback removes the row, and no
        // other callback is set here.
        OkHttpApiManager.Builder().setParams(params).setUrl("teldatro-organize/message/updateMessage").setCallback(object : OnResponseCallback<Any>() {
            override fun onSuccess(o: Any?) {
                super.onSuccess(o)
                // Any exception from removeList is caught and printed, so a position no longer in
                // the list does not end the callback.
                try {
                    //移除列表项
                    adapter.removeList(postion)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }).build().start()
    }

    /**
     * Caches the row's views once per holder so binding does not repeat findViewById.
     */
    private inner class VideoMsgListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootLl: LinearLayout = itemView.findViewById(R.id.ll_plan_root)
        var headIv: AppCompatImageView = itemView.findViewById(R.id.iv_plan_head)
        var headTv: CircleTextView = itemView.findViewById(R.id.tv_plan_head)
        var nameTv: TextView = itemView.findViewById(R.id.tv_name)
        var timeTv: TextView = itemView.findViewById(R.id.tv_time)
        var msgTv: TextView = itemView.findViewById(R.id.tv_msg)
        var videoPic: ImageView = itemView.findViewById(R.id.video_pic)
    }

    override fun onClick(v: View) {

    }
}

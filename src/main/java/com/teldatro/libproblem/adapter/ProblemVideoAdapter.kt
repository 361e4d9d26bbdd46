/*
 * Shows a list of PicBo entries as cover images, some of which are video entries marked by type
 * 99. Each bind loads thumbUrl into the cover and wires three taps to the optional Callback. The
 * pause icon calls continuePlay, the cover opens image detail for non-video items with a url, and
 * the container calls pauseVideo for video items with a url. For video items with an .mp4 url and
 * no urlNative, the url is passed through a lazily created HttpProxyCacheServer and the resulting
 * proxy url is stored in urlNative.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.danikula.videocache.HttpProxyCacheServer
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.libproblem.R
import com.teldatro.model.handover.PicBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.HttpProxyCacheUtil
import com.socks.library.KLog

/**
 * T is generic, but bindContent casts each list element to PicBo, so any other element type throws
 * ClassCastException.
 */
class ProblemVideoAdapter<T> (activity: Activity) : BaseRecyclerViewAdapter<T>(activity) {

    /**
     * Looks up its four views once per inflated item so that binds reuse them.
     */
    private class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivCover : ImageView
        var ivPause: ImageView
        var mFailureTv: TextView
        var mContainer: RelativeLayout
        init {
            ivCover = itemView.findViewById(R.id.iv_cover)
            ivPause = itemView.findViewById(R.id.iv_pause)
            mFailureTv = itemView.findViewById(R.id.loading_retry_tv)
            mContainer = itemView.findViewById(R.id.rl_container)
        }
    }

    companion object {
        private const val TAG = "ProblemVideoAdapter"
    }

    /**
     * Created on the first video that needs caching and reused for every later one.
     */
    private var proxy: HttpProxyCacheServer? = null

    /**
     * Reassigned on each onCreateViewHolder, so it points at the pause icon of the most recently
     * created holder, not at any particular position.
     */
    var mPause: ImageView? = null

    private var callback: Callback? = null

    fun setOnItemClick(callback: Callback?) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        KLog.i(TAG, "onCreateViewHolder~")

        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_problem_video, parent, false)

        val holder = VideoViewHolder(view)
        mPause = holder.ivPause
        return holder

    }

    /**
     * The cast holds because onCreateViewHolder only ever creates VideoViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        KLog.i(TAG, "onBindViewHolder(\$position,holder:\$holder)~")
        bindContent(holder as VideoViewHolder, position)
    }

    private fun bindContent(holder: VideoViewHolder, pos: Int) {
        KLog.i(TAG, "bindContent( \$position ) invoked!")
        val bo: PicBo = mList[pos] as PicBo
        KLog.i(TAG, "current img : $pos url:${bo.thumbUrl}")
        holder.ivCover.visibility = View.VISIBLE
        holder.ivCover.loadImage(bo.thumbUrl)
        // 继续播放
        holder.ivPause.setOnClickListener {
            holder.ivPause.visibility = View.GONE
            callback?.continuePlay(pos, bo.validateUrl)
        }
        // 查看图片详情
        holder.ivCover.setOnClickListener {
            // Video frames ignore cover taps, and so do non-video items with an empty url.
            if (bo.type != 99) {//不是视频帧
                if (TextUtils.isEmpty(bo.url)) {
                    return@setOnClickListener
                }
                callback?.goImageDetail(pos, bo)
            }
        }
        // 播放暂停
        holder.mContainer.setOnClickListener {
            if (bo.type == 99 && !TextUtils.isEmpty(bo.url)) {
                callback?.pauseVideo(pos)
            }
        }

        // Only video entries are cached; image entries keep their url untouched.
        if (bo.type == 99) {
            cacheVideo(bo)
        }
    }

    /**
     * 设置缓存代理
     *
     * @param recordMode 记录
     */
    private fun cacheVideo(recordMode: PicBo) {
        // Skipping items whose urlNative is already set means each item's proxy url is computed
        // once and kept across rebinds.
        if (recordMode.urlNative == null && recordMode.url != null && recordMode.url!!.endsWith(".mp4")) {
            KLog.i(TAG, " current video ur is \${recordMode.path}" + recordMode.url)

            if (proxy == null) {
                proxy = HttpProxyCacheUtil.getProxy(mActivity)
            }

            // Converts the remote url into a url served by the local caching proxy, which the
            // player can read while the file is cached.
            val proxyUrl = proxy!!.getProxyUrl(recordMode.url)
            KLog.i(TAG, "proxy make new url oss：\${recordMode.path}  local:\$proxyUrl" + proxyUrl)
            recordMode.urlNative = proxyUrl
        }
    }


    /**
     * Implemented by the host; goImageDetail receives the tapped PicBo, while pauseVideo receives
     * only its position.
     */
    interface Callback {
        fun goImageDetail(pos: Int, pb: PicBo)
        fun continuePlay(pos: Int, url: String?)
        fun pauseVideo(pos: Int)
    }
}

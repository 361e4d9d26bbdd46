/*
 * Feeds a vertical list of short-video records into a RecyclerView, binding each row's avatar,
 * cover, caption, counters and like state, and forwarding clicks and gestures to one Callback set
 * through setOnItemClick. Binding also warms caches: the proxy URL for the current or next record
 * is written back into the record as videoUrlNative, and cover images are preloaded. Play and
 * pause requests pass the row position and a URL to the callback, while the pause icon's
 * visibility stands for the paused state. The adapter-wide isFirst flag and mPause are shared
 * across all rows, so the host resets or drives them through setFlag and setVisible.
 */
package com.teldatro.lib_short_video.adapter

import android.animation.Animator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.danikula.videocache.HttpProxyCacheServer
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.widget.IconFontTextView
import com.teldatro.lib_short_video.widget.LikeView
import com.teldatro.lib_short_video.widget.gesture.PointSlideUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.HttpProxyCacheUtil
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleImageView
import com.socks.library.KLog

class VideoShortAdapter(activity: Activity): BaseRecyclerViewAdapter<RecordsModel>(activity){

    private var callback: Callback? = null
    private var proxy: HttpProxyCacheServer? = null
    /**
     * Holds the pause button of the most recently created view holder only, so setVisible affects
     * that one row, not the row currently on screen.
     */
    var mPause:ImageView? = null
    var activity:Activity? = activity
    /**
     * Shared by every row: once any left slide fires startActivity it stays true until the host
     * calls setFlag(false).
     */
    private var isFirst = false

    companion object{
        const val TAG = "VideoShortAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        KLog.i(TAG,"onCreateViewHolder~")
        val view = layoutInflater.inflate(R.layout.item_short_video, parent, false)
        val videoShortViewHolder = VideoShortViewHolder(view)
        mPause = videoShortViewHolder.ivPause
        return videoShortViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        KLog.i(TAG,"onBindViewHolder($position,holder:$holder)~")
        val videoShortViewHolder = holder as VideoShortViewHolder
        bindContent(videoShortViewHolder,position)
    }

    private fun bindContent(holder: VideoShortViewHolder, position: Int) {
        KLog.i(TAG,"bindContent( $position ) invoked!")
        // Shows the cover again on every bind, because a recycled holder may carry the hidden
        // state of its previous record.
        holder.ivCover.visibility = View.VISIBLE
        val recordMode = mList[position]
        // Images load only while an activity is held; the praise colors below still dereference
        // activity with !!.
        if(activity != null){

            if(!StringUtils.isBlank(recordMode.thumbUrl)){
                holder.ivHeadPhoto.loadImage(recordMode.thumbUrl)
            }else {
                holder.ivHeadPhoto.loadImage(R.drawable.my_face)
            }

            holder.ivCover.loadImage(recordMode.picUrl)
        }

        if (recordMode.isPraise == 0) {
            holder.ivGiveThumbs.setTextColor(ActivityCompat.getColor(activity!!, R.color.white))
        } else {
            holder.ivGiveThumbs.setTextColor(ActivityCompat.getColor(activity!!, R.color.color_FE003E))
        }

        holder.tvName.text = "@"+recordMode.showName
        holder.tvIntroduce.text = recordMode.content

        // Comment counts go through changeType, but the praise count below is shown as a raw
        // number.
        holder.tvCommentNumber.text = changeType(recordMode.commentNum)

        holder.tvGiveThumbsNumber.text = recordMode.praiseNum.toString()
        holder.ivComment.setOnClickListener {
            if (callback != null) {
                callback!!.commentContent(1, recordMode.id, recordMode.commentNum, holder.tvCommentNumber, recordMode.userId)
            }
        }

        holder.ivHeadPhoto.setOnClickListener {
            if (callback != null) {
                callback!!.authorPageClick(recordMode.userId)
            }
        }

        // Resumes with validateUrl rather than videoUrlNative.
        holder.ivPause.setOnClickListener {
            holder.ivPause.visibility = View.GONE
            if(callback != null){
                callback?.continuePlay(position,recordMode.validateUrl)
            }
        }

        // Starts hidden on each bind; the animator listener below hides it again when a like
        // animation ends.
        holder.lvGiveThumbs.visibility = View.INVISIBLE

        holder.rlLikeLayout.setOnClickListener {
            // Clicks within 1000 ms of the previous one are ignored; the button passes the current
            // isPraise, so the callback receives both liked and unliked records.
            if (!CommonUtils.isFastRepeatClick(1000L)) {
                if (callback != null) {
                    callback!!.giveThumbs(0, recordMode.id, holder.rlLikeLayout, holder.tvGiveThumbsNumber, recordMode.praiseNum, holder.lvGiveThumbs, holder.ivGiveThumbs, recordMode.isPraise)
                }
            }
        }

        //触摸事件
        PointSlideUtils.getInstance().Slide(holder.likeView).setEventMoveCallBack(object :PointSlideUtils.EventMoveCallBack{
            override fun RightSlide(value: Int) {
                KLog.d("ShortVideoFragment","value ============$value")
            }
            override fun LeftSlide(value: Int) {
                // Only the first slide with a value above 5 opens the user's page; a value of 6
                // sets isFirst and further slides do nothing until setFlag(false).
                if (!isFirst) {
                    if (value > 5) {
                        isFirst = true
                        if (callback != null) {
                            callback!!.startActivity(recordMode.userId)
                        }
                    }
                }
                KLog.d("ShortVideoFragment","value ============$value")
            }
            override fun TopSlide(value: Int) { }
            override fun BottomSlide(value: Int) { }
            //点赞
            override fun onLikeListener() {
                // The gesture uses a 1200 ms debounce and only acts when isPraise is 0, so a
                // double-tap can like a record but never unlike it.
                if (!CommonUtils.isFastRepeatClick(1200L)) {
                    if (recordMode.isPraise == 0) {
                        if (callback != null) {
                            callback!!.giveThumbs(0, recordMode.id, holder.rlLikeLayout, holder.tvGiveThumbsNumber, recordMode.praiseNum, holder.lvGiveThumbs, holder.ivGiveThumbs, recordMode.isPraise)
                        }
                    }
                }
            }
            override fun onPlayOrPause() {
                // A visible pause icon means the video is paused, so the tap resumes it with
                // videoUrlNative; otherwise it shows the icon and asks the callback to pause.
                if(holder.ivPause.visibility == View.VISIBLE){
                    holder.ivPause.visibility = View.GONE
                    if(callback != null){
                        callback!!.continuePlay(position,recordMode.videoUrlNative)
                    }
                }else {
                    holder.ivPause.visibility = View.VISIBLE
                    if(callback != null){
                        callback!!.pausePlay(position,recordMode.videoUrlNative)
                    }
                }

            }
        })

        // Holders are recycled, so earlier listeners are removed first; without this each bind
        // would stack another listener on the same animation.
        holder.lvGiveThumbs.removeAllAnimatorListeners()
        holder.lvGiveThumbs.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) {
                holder.lvGiveThumbs.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationStart(animation: Animator) { }
        })

        // Row 0 caches itself, and the next record is cached ahead of time; with five records,
        // binds at positions 0 to 2 cache records 1 to 3, while positions 3 and 4 cache nothing
        // ahead.
        if(position == 0){
            cacheVideo(recordMode)
        }
        if(position<mList.size-2){
            val recordNext = mList[position+1]
            cacheVideo(recordNext)
        }

    }

    /**
     * Creates the cache proxy once and stores the proxied URL on the record, so a record that
     * already has videoUrlNative is not rewritten on later binds.
     */
    private fun cacheVideo(recordMode: RecordsModel) {
        if(recordMode.videoUrlNative == null && recordMode.videoUrl != null){
            // Only URLs ending in .mp4 get a proxy URL; other formats leave videoUrlNative null.
            if (recordMode.videoUrl.endsWith(".mp4")){
                KLog.i(TAG," current video ur is ${recordMode.videoUrl}")
                if(proxy == null){
                    proxy = activity?.let { HttpProxyCacheUtil.getProxy(it) }
                }
                val cacheUrl = proxy?.getProxyUrl(recordMode.videoUrl)
                KLog.i(TAG,"proxy make new url oss：${recordMode.videoUrl}  local:$cacheUrl")
                recordMode.videoUrlNative = cacheUrl
            }
        }

        if(activity!=null){
            // The cover image is preloaded whether or not a proxy URL was made.
            ImageLoader.preload(activity!!,recordMode.picUrl)
        }
    }

    /**
     * Integer division drops the remainder and only values strictly above 10000 are shortened:
     * 25999 gives "2" plus the suffix, while 10000 stays "10000".
     */
    private fun changeType(num: Int): String {
        if (num > 10000) {
            return num.div(10000).toString() + "万"
        }
        return num.toString()
    }

    /**
     * Replaces any earlier callback; until it is called every click and gesture handler above does
     * nothing.
     */
    fun setOnItemClick(mCallback: Callback) {
        callback = mCallback
    }

    /**
     * Looks up every child view once at construction so binding only assigns values and listeners.
     */
    private class VideoShortViewHolder: RecyclerView.ViewHolder {

        val ivHeadPhoto: CircleImageView = itemView.findViewById(R.id.iv_head_photo) as CircleImageView
        val ivGiveThumbs: IconFontTextView = itemView.findViewById(R.id.iv_give_thumbs) as IconFontTextView
        val tvCommentNumber: TextView = itemView.findViewById(R.id.tv_comment_number)
        val ivComment: ImageView = itemView.findViewById(R.id.iv_comment)
        val ivCover:ImageView = itemView.findViewById(R.id.iv_cover)
        val ivPause = itemView.findViewById(R.id.iv_pause) as ImageButton
        val tvName = itemView.findViewById(R.id.tv_name) as TextView
        val tvIntroduce = itemView.findViewById(R.id.tv_introduce) as TextView
        val lvGiveThumbs: LottieAnimationView = itemView.findViewById<LottieAnimationView>(R.id.lv_give_thumbs)
        val tvGiveThumbsNumber: TextView = itemView.findViewById<TextView>(R.id.tv_give_thumbs_number)
        val likeView: LikeView = itemView.findViewById<LikeView>(R.id.like_view)
        val rlLikeLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_like_layout)

        constructor(itemView: View) : super(itemView)
    }

    /**
     * operateType is passed as 1 for comments and 0 for likes by this adapter; the TextView,
     * layout and animation arguments let the host update the row directly.
     */
    interface Callback {
        fun commentContent(operateType: Int, videoId: Int, num: Int, tvPraiseView: TextView, userId: Int)
        fun authorPageClick()
        fun authorPageClick(userId: Int)
        fun giveThumbs(operateType: Int, videoId: Int, layout: RelativeLayout, tvView: TextView, praiseNum: Int, lvPraiseView: LottieAnimationView, ivGive: IconFontTextView, isPraise: Int)
        fun pausePlay(pos: Int, rec: String?)
        fun startPlay(pos: Int, rec:String?)
        fun continuePlay(pos: Int, rec:String?)
        fun startActivity(userId: Int)
    }

    /**
     * Counts every record, including ones that never had a proxy URL prepared.
     */
    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Shows the pause icon on the row tracked by mPause, the last holder created rather than a
     * chosen position.
     */
    fun setVisible(){
        mPause?.visibility = View.VISIBLE
    }

    /**
     * Lets the host re-enable the one-time left-slide navigation by passing false.
     */
    fun setFlag(isFirst: Boolean) {
        this.isFirst = isFirst
    }

}

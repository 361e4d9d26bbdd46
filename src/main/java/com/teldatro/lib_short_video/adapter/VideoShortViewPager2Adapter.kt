/*
 * Binds a list of RecordsModel items to full-page short video items and routes every tap on a page
 * to the Callback the host supplies for playback, likes, comments, deletion and navigation.
 * updateIndex writes the playing index into every model, and each bind compares its position with
 * that index to hide or show the cover image. Playback is started from a bind only once, for the
 * first bound page that matches the index. Every bound holder is put into the shared viewHolders
 * map under its position so the host can reach its views. mPause keeps the pause button of the
 * most recently created holder, and setVisible hides it.
 */
package com.teldatro.lib_short_video.adapter

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.widget.IconFontTextView
import com.teldatro.lib_short_video.widget.LikeView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.CommonUtils

import java.util.HashMap

class VideoShortViewPager2Adapter(
        val activity: Activity?,
        val callback: Callback,
        val intentFromType: Int,
        val viewHolders: HashMap<Int, VideoShortViewPager2ViewHolder>
) : BaseRecyclerViewAdapter<RecordsModel>(activity) {

    /**
     * Cleared right after the first startPlay call, so binding starts playback at most once per
     * adapter instance and later pages must be started by the host.
     */
    private var isFrist = true
    /**
     * Overwritten in every onCreateViewHolder, so it points at the last created holder's button,
     * which need not be the page on screen.
     */
    var mPause: ImageView? = null

    interface Callback {
        fun startPlay(rootView: RelativeLayout, netUrl: String?, localUrl: String?)
        fun deleteVideo()
        fun jumpToOtherPage()
        fun commentContent( operateType: Int,
                            videoId: Int,
                            num: Int,
                            commentTextView: TextView?)

        fun authorPageClick(id: Int)
        fun giveThumbs( operateType: Int,
                        videoId: Int,
                        layout: RelativeLayout?,
                        numberText: TextView?,
                        num: Int,
                        lvImage: LottieAnimationView?,
                        iconFontTextView: IconFontTextView?)
        fun pausePlay()

        fun continuePlay()

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_short_video_view_pager, parent, false)
        val videoShortViewPagerViewHolder = VideoShortViewPager2ViewHolder(view)
        mPause = videoShortViewPagerViewHolder.mPause
        return videoShortViewPagerViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val videoShortViewPagerViewHolder = holder as VideoShortViewPager2ViewHolder
        bindContent(videoShortViewPagerViewHolder, position)
    }

    /**
     * Reads the model at position and fills every view, so a recycled holder shows no leftover
     * state from its earlier position.
     */
    private fun bindContent(holder: VideoShortViewPager2ViewHolder, position: Int) {
        val model = mList[position]
        // After updateIndex(2), binding position 2 hides the cover, while positions 1 and 3 keep
        // it visible over the video area.
        if (position == model.curPlayIndex) {
            holder.mVideoBg.visibility = View.GONE
            if (isFrist) {
                callback.startPlay(holder.mRoot, model.videoUrl, model.videoUrlNative)
                isFrist = false
            }
        } else {
            holder.mVideoBg.visibility = View.VISIBLE
        }

        holder.mVideoBg.loadImage(model.picUrl) {
            fitCenter()
        }

        val thumbUrl = model.thumbUrl
        // The cast to Context throws if the adapter was built with a null activity.
        ImageLoader.loadRoundWithDefaultImg(activity, thumbUrl, holder.mHeader, ContextCompat.getDrawable(activity as Context, R.drawable.my_face))

        holder.mHeader.setOnClickListener {
            callback.jumpToOtherPage()
        }

        // isPraise of 1 marks the item as already liked and tints the icon red, and any other
        // value leaves it white.
        if (model.isPraise == 1) {
            holder.ivGiveThumbs.setTextColor(ContextCompat.getColor(activity as Context, R.color.color_FE003E))
        } else {
            holder.ivGiveThumbs.setTextColor(ContextCompat.getColor(activity as Context, R.color.white))
        }
        // The animation view stays hidden until the host plays it, and the listener added below
        // hides it again when the animation ends.
        holder.lvGiveThumbs.visibility=View.INVISIBLE
        holder.rlLikeLayout.setOnClickListener {//点赞
            // When CommonUtils.isFastRepeatClick(1000) reports a repeat, the tap is dropped before
            // the host is called.
            if ( CommonUtils.isFastRepeatClick(1000)) return@setOnClickListener

            // Operation type 0 is the like action, and id and praiseNum are read from the list
            // when the tap happens.
            callback.giveThumbs(0,
                    mList[position].id, holder.rlLikeLayout, holder.mLikeCount,
                    mList[position].praiseNum, holder.lvGiveThumbs, holder.ivGiveThumbs)
        }


        holder.mLikeCount.text = model.praiseNum.toString()

        holder.mComment.setOnClickListener { //评论
            // Operation type 1 is the comment action, and the count view is passed so the host can
            // update it.
            callback.commentContent(1,
                    mList[position].id, mList[position].commentNum,
                    holder.mCommentCount)
        }

        holder.mCommentCount.text = model.commentNum.toString()


        // Unlike the like button, this path calls the host only when the captured model has
        // isPraise == 0, and it uses a 1200 ms repeat window.
        holder.likeView.setOnLikeListener(object : LikeView.OnLikeListener {
            override fun onLikeListener() {
                //点赞
                //判断是否是快速点击
                if (!CommonUtils.isFastRepeatClick(1200) && model.isPraise == 0) {
                    //同一个帖子在一段时间内只能点一次赞

                    callback.giveThumbs(0,
                            mList[position].id, holder.rlLikeLayout, holder.mLikeCount,
                            mList[position].praiseNum, holder.lvGiveThumbs, holder.ivGiveThumbs)
                }
            }
        })
        // The pause icon's visibility is the only pause state kept here: a visible icon means
        // paused, so this toggles it and resumes or pauses.
        holder.likeView.setOnPlayPauseListener(object : LikeView.OnPlayPauseListener {
            override fun onPlayOrPause() {
                //暂停
                if (holder.mPause.visibility == View.VISIBLE) {
                    holder.mPause.visibility = View.GONE
                    callback.continuePlay()
                } else {
                    holder.mPause.visibility = View.VISIBLE
                    callback.pausePlay()
                }
            }
        })
        // Tapping the pause icon only resumes and hides the icon, and it never pauses.
        holder.mPause.setOnClickListener {
            if (holder.mPause.visibility == View.VISIBLE) {
                holder.mPause.visibility = View.GONE
                callback.continuePlay()
            }

        }

        holder.mDelete.setOnClickListener { callback.deleteVideo()
        }
        // Only intentFromType 0 shows the delete button, and INVISIBLE keeps its space in the
        // layout for other types.
        if (intentFromType == 0) {
            holder.mDelete.visibility = View.VISIBLE
        } else {
            holder.mDelete.visibility = View.INVISIBLE
        }
        holder.mName.setText("@" + model.showName)
        holder.mContent.setText(model.content)

        // Holders are rebound many times, so old listeners are cleared first, and otherwise each
        // bind would add one more.
        holder.lvGiveThumbs.removeAllAnimatorListeners()
        holder.lvGiveThumbs.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                holder.lvGiveThumbs.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // The key is the position, so one recycled holder can end up stored under several
        // positions.
        viewHolders[position] = holder
    }


    /**
     * In spite of its name, this hides the pause button kept in mPause.
     */
    fun setVisible() {
        if (mPause != null) {
            mPause!!.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Every model gets the same index, and bindContent compares each position with it.
     */
    fun updateIndex(index: Int) {
        for (model in mList) {
            model.curPlayIndex = index
        }
    }

    class VideoShortViewPager2ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mContent: TextView = view.findViewById(R.id.tv_at_content)
        var mName: TextView = view.findViewById(R.id.tv_name)
        var mLikeCount: TextView = view.findViewById(R.id.tv_give_thumbs_number)
        var mCommentCount: TextView = view.findViewById(R.id.tv_comment_number)
        var mHeader: ImageView = view.findViewById(R.id.iv_head_photo)
        var mVideoBg: ImageView = view.findViewById(R.id.iv_video_background)
        var mComment: ImageButton = view.findViewById(R.id.iv_comment)
        var mPause: ImageButton = view.findViewById(R.id.iv_pause)
        var mDelete: ImageView = view.findViewById(R.id.iv_delete)
        var mRoot: RelativeLayout = view.findViewById(R.id.rl_root)
        val lvGiveThumbs: LottieAnimationView = view.findViewById(R.id.lv_give_thumbs)
        val ivGiveThumbs = view.findViewById<IconFontTextView>(R.id.iv_give_thumbs)
        val likeView: LikeView = view.findViewById(R.id.like_view)
        val rlLikeLayout: RelativeLayout = view.findViewById(R.id.rl_like_layout)

    }
}

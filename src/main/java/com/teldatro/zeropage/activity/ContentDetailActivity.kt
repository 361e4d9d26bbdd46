/*
 * Shows one post and its comments: the post id from the intent drives a detail request that fills
 * the author, time, title, text, like state, an attachment carousel and the first comments. Likes,
 * new comments and comment paging each send an OkHttpRequest whose callback updates the binding or
 * the CommentAdapter. The state these calls share is mContent, set by the detail callback and read
 * by the avatar click and commentContent, and pageNumber and pageSize, which the more-comments
 * button and commentContent both change. addContentView must run before initViews, because every
 * method reads mBinding.
 */
package com.teldatro.zeropage.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.gyf.immersionbar.ImmersionBar
import com.dallalix.lib_video.widget.IjkPlayView
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_zero_page.databinding.ActivityContentDetailBinding
import com.teldatro.ui.base.BaseActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.zeropage.adapter.CommentAdapter
import com.teldatro.zeropage.adapter.PostBannerAdapter
import com.teldatro.zeropage.model.CommentModel
import com.teldatro.zeropage.model.Comments
import com.teldatro.zeropage.model.DetailModel
import com.teldatro.zeropage.model.ImageModel
import com.teldatro.zeropage.widgets.CommentBottomDialog

/**
 * @description 帖子详情页
 *
 */
class ContentDetailActivity : BaseActivity() {

    /**
     * Assigned in addContentView; every listener and network callback below reads it, so none may
     * run before that.
     */
    lateinit var mBinding: ActivityContentDetailBinding
    /**
     * Null until the detail request succeeds, so an early avatar click opens the user center with
     * an empty bundle.
     */
    private var mContent: DetailModel? = null//当前评论的帖子内容
    private val mAttaches: MutableList<ImageModel> = arrayListOf()

    private var mBannerAdapter: PostBannerAdapter? = null
    /**
     * Shared by the auto-scroll callback and onDestroy, which both use it to find the carousel
     * page currently on screen.
     */
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var mPagerSnapHelper: PagerSnapHelper? = null

    //评论数据
    private var mCommentList: MutableList<CommentModel> = arrayListOf()
    /**
     * Shows the merged first-level list; loadMoreComment reads and replaces its mList directly.
     */
    var mCommentAdapter: CommentAdapter? = null

    /**
     * Next page the more-comments button asks for; it is sent first and then incremented, and
     * commentContent resets it.
     */
    private var pageNumber = 1
    /**
     * Stays 10 unless the detail response reports fewer comments, e.g. a total of 7 makes every
     * later page request ask for 7.
     */
    private var pageSize = 10

    companion object {
        val MAX_PIC_NUM = 9
        /**
         * 拍摄视频最长时间（毫秒）
         */
        val TAKE_VIDEO_MAX_TIME = 1 * 60 * 1000L
    }

    /**
     * Used for both top-level comments and replies; setCommentType must be called before show so
     * the send callback gets the right mode and target.
     */
    private var mCommentDialog: CommentBottomDialog? = null

    override fun addContentView() {
        super.addContentView()
        mBinding = ActivityContentDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(com.teldatro.lib_common.R.color.white)
            .statusBarDarkFont(true)
            .navigationBarColor(com.teldatro.lib_common.R.color.white)
            .navigationBarDarkIcon(true)
            .init()

        // -1 when the extra is missing, and that value is still sent to the detail and like
        // requests.
        val postId = intent.getIntExtra("INTENT_TAG", -1)
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivIco.setOnClickListener {
            val bundle = Bundle()
            mContent?.let { bundle.putInt("INTENT_TAG", it.userId) }
            readyGo(UserCenterActivity::class.java, bundle)
        }
        mLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.bannerRecyclerview.layoutManager = mLinearLayoutManager
        mBinding.bannerRecyclerview.handler = mHandler
        mPagerSnapHelper = PagerSnapHelper()
        // Snapping lands on whole items, so each scroll of one display width in the callback moves
        // exactly one page.
        mPagerSnapHelper!!.attachToRecyclerView(mBinding.bannerRecyclerview)
        mBannerAdapter = PostBannerAdapter(this)
        mBinding.bannerRecyclerview.adapter = mBannerAdapter
        //自动轮播，当前视频未在播放时切换到下一页
        mBinding.bannerRecyclerview.setCallback {
            try {
                // The view at this position must have an IjkPlayView as its first child; any other
                // child type makes the cast throw, the catch absorbs it, and that page is not
                // advanced here.
                val mCurrent = mLinearLayoutManager!!.findFirstVisibleItemPosition()

                val viewGroup = mLinearLayoutManager!!.findViewByPosition(mCurrent) as ViewGroup?
                val ijkPlayView = viewGroup?.getChildAt(0) as IjkPlayView?
                if (ijkPlayView != null) {
                    if (!ijkPlayView!!.isPlaying) {
                        // Advances one page only while the visible video is not playing, so a
                        // running video holds the carousel.
                        mBinding.bannerRecyclerview.smoothScrollBy(DensityUtils.getDisplayWidth(this), 0)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        mBinding.bannerRecyclerview.startAutoScroll()

        // Null text from the dialog is dropped; any other text is posted as a comment or reply
        // depending on isComment.
        mCommentDialog = CommentBottomDialog(this, object : CommentBottomDialog.CommentCallBack {
            override fun sendMsg(text: String?, isComment: Boolean, replyComment: CommentModel?) {
                if (text != null) {
                    commentContent(text, isComment, replyComment)
                }
            }
        })

        //评论列表
        mBinding.rvComment.layoutManager = LinearLayoutManager(this)
        mCommentAdapter = CommentAdapter(this, object : CommentAdapter.CommentClick {
            override fun itemClick(comment: CommentModel) {
                // Reply mode with the tapped comment as target, so commentContent adds its reply
                // fields.
                mCommentDialog?.setCommentType(false, comment)
                mCommentDialog?.show()
            }

            override fun likeClick(hasLike: Boolean, commentId: Int) {
                //点赞或取消
                likeOrDis(false, null, commentId, hasLike)
            }

            override fun moreSecondComment(commentId: Int, pageSize: Int) {
                // Second-level comments are always fetched from page 1 with the size the adapter
                // asks for, and the result replaces that comment's replies.
                loadMoreComment(null, commentId, 1, pageSize)
            }
        })
        mBinding.rvComment.adapter = mCommentAdapter
        //点赞
        mBinding.tvLike.setOnClickListener {
            // The current selected state is passed as hasLike before it is flipped, so a selected
            // button sends an unlike and likeOrDis lowers the counter at once.
            likeOrDis(true, postId, null, mBinding.tvLike.isSelected)
            mBinding.tvLike.isSelected = !mBinding.tvLike.isSelected
        }

        // Called after the adapters and listeners exist, so the callback can fill them.
        getContentDetail(postId)

        //评论按钮
        mBinding.etComment.setOnClickListener {
            mCommentDialog?.setCommentType(true, null)
            mCommentDialog?.show()
        }
        mBinding.tvSend.setOnClickListener {
            commentContent(mBinding.etComment.text.toString().trim(), true, null)
        }
        mBinding.tvCommentMore.setOnClickListener {
            // Sends the current page and then advances; the first click asks for page 1, which
            // replaces the embedded comments instead of appending.
            loadMoreComment(postId, null, pageNumber, pageSize)
            pageNumber++
        }
    }

    /**
     * 帖子点赞或帖子/评论点赞或取消
     */
    private fun likeOrDis(isPost: Boolean, postId: Int?, commentId: Int?, hasLike: Boolean) {
        // For a post, the counter text changes before the request; for a comment, only the
        // endpoint differs.
        val params = OkHttpRequestParams()
        val url: String
        if (isPost) {
            params.addBodyParameter("postId", postId!!)
            if (hasLike) { //帖子取消点赞
                url = DataManager.ZeroPage.POST_DIS_LIKE
                // Optimistic update, e.g. a counter of "12" becomes 11; toInt throws if the text
                // is not a plain number.
                val likeCount = mBinding.tvLike.text.toString().toInt() - 1
                mBinding.tvLike.text = likeCount.toString()
            } else { //帖子点赞
                url = DataManager.ZeroPage.POST_LIKE
                val likeCount = mBinding.tvLike.text.toString().toInt() + 1
                mBinding.tvLike.text = likeCount.toString()
            }
        } else {
            params.addBodyParameter("commentId", commentId!!)
            if (hasLike) { //评论取消点赞
                url = DataManager.ZeroPage.COMMENT_DIS_LIKE
            } else { //评论点赞
                url = DataManager.ZeroPage.COMMENT_LIKE
            }
        }

        OkHttpRequest.post(url, params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val resultObj = org.json.JSONObject(result)
                // An error on a post like restores the previous state: a like attempt that moved
                // 12 to 13 sets selected back to false and adds -1, giving 12 again.
                if (resultObj.optBoolean("isError") && isPost) {
                    mBinding.tvLike.isSelected = hasLike
                    val likeCount = mBinding.tvLike.text.toString().toInt() + if (hasLike) 1 else -1
                    mBinding.tvLike.text = likeCount.toString()
                }
            }
        })
    }

    /**
     * 加载更多评论
     * 如果是加载二级评论，parentId 是一级评论id
     */
    private fun loadMoreComment(postId: Int?, parentId: Int?, pageNumber: Int, pageSize: Int) {
        val params = OkHttpRequestParams()
        // Callers pass exactly one of postId or parentId; if both were set, the sub-comment
        // endpoint and the commentId parameter would win, and if neither was, the URL stays empty.
        var url: String = ""
        if (postId != null) {
            params.addBodyParameter("postId", postId)
            url = DataManager.ZeroPage.GET_COMMENTS
        }
        if (parentId != null) {
            params.addBodyParameter("commentId", parentId)
            url = DataManager.ZeroPage.GET_SUB_COMMENTS
        }
        // Sort order is always sent as 0, along with the requested page.
        params.addBodyParameter("sortOrder", 0)
        params.addBodyParameter("pageNumber", pageNumber)
        params.addBodyParameter("pageSize", pageSize)

        OkHttpRequest.get(url, params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val resultObj = org.json.JSONObject(result)
                val isError = resultObj.optBoolean("isError")
                if (!isError) {
                    val commentData = resultObj.optString("data")
                    val comments = GsonUtils.fromJson(commentData, Comments::class.java)
                    if (postId != null) { //加载一级评论
                        // An empty first-level page hides the more button and leaves the list and
                        // total untouched.
                        if (ListUtils.isEmpty(comments.list)) {
                            mBinding.tvCommentMore.visibility = View.GONE
                            return
                        }
                        mBinding.tvCommentCount.text = "全部评论·" + comments.total
                        // Page 1 replaces the adapter's list. Later pages are added after
                        // the current items.
                        if (pageNumber <= 1) {
                            mCommentAdapter?.refreshList(comments.list)
                        } else {
                            // Appends by building a new list of the current items plus the new
                            // page, e.g. 3 shown and 10 received gives an insert at position 3
                            // with count 10.
                            val commentList: MutableList<CommentModel> = arrayListOf()
                            commentList.addAll(mCommentAdapter?.list!!)
                            commentList.addAll(comments.list!!)
                            mCommentAdapter?.mList = commentList
                            mCommentAdapter?.notifyItemRangeInserted(
                                commentList.size - comments.list?.size!!,
                                comments.list?.size!!
                            )
                        }
                        // Fewer than 10 items is taken as the last page, compared to the literal
                        // 10 rather than pageSize, so a page size of 7 also hides the button after
                        // one page.
                        if (comments.list?.size!! < 10) {
                            mBinding.tvCommentMore.visibility = View.GONE
                        }
                    } else if (parentId != null) { //加载二级评论
                        // After refreshSecondComment, the parent row is found by id, its replies
                        // are replaced with this page and only that row is redrawn;
                        // return@breaking stops at the first match.
                        mCommentAdapter?.refreshSecondComment(comments)
                        run breaking@{
                            for (m in mCommentAdapter?.mList?.indices!!) {
                                val commentId = mCommentAdapter?.mList!![m].id
                                if (parentId != null && commentId == parentId) {
                                    mCommentAdapter?.mList!![m].subComments?.list?.clear()
                                    mCommentAdapter?.mList!![m].subComments?.list?.addAll(comments.list!!)
                                    mCommentAdapter?.notifyItemChanged(m)
                                    return@breaking
                                }
                            }

                        }
                    }
                }
            }
        })
    }

    /**
     * 帖子或评论的回复
     */
    private fun commentContent(content: String, isComment: Boolean, comment: CommentModel?) {
        val params = OkHttpRequestParams()
        // The body is sent as JSON, not as form parameters.
        params.addHeader("Content-Type", "application/json")
        val obj: JSONObject = JSONObject()
        // Relies on mContent from the detail request, and the success path below reads
        // mContent?.id!!.
        obj["postId"] = mContent?.id
        // Replies also carry the id, user id and name of the comment being answered.
        if (!isComment) {//评论二级评论
            obj["replyCommentId"] = comment?.id
            obj["replyUserId"] = comment?.userId
            obj["replyName"] = comment?.userName
        }
        obj["content"] = content
        params.applicationJson(obj)
        OkHttpRequest.post(DataManager.ZeroPage.SUBMIT_COMMENT, params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val resultObj = org.json.JSONObject(result)
                val isError = resultObj.optBoolean("isError")
                if (!isError) {
                    // Clears the inline field, whichever input the text came from.
                    mBinding.etComment.setText("")
                    //更新评论列表
                    pageNumber = 1
                    loadMoreComment(mContent?.id!!, null, pageNumber++, pageSize)
                } else {
                    // Any response flagged isError only shows the send-failed toast; the typed
                    // text is kept.
                    ToastUtil.showToast(this@ContentDetailActivity, getString(R.string.send_failed))
                }
            }
        })
    }

    /**
     * 帖子详情
     */
    private fun getContentDetail(id: Int) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("postId", id)
        OkHttpRequest.get(DataManager.ZeroPage.GET_POST_DETAIL, params, object : StringHttpRequestCallback() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                val resultObj = org.json.JSONObject(result)
                val isError = resultObj.optBoolean("isError")
                if (!isError) {
                    val jsonObject = resultObj.optString("data")
                    // Replaces mContent, which later likes, comments and the avatar click read.
                    mContent = GsonUtils.fromJson(jsonObject, DetailModel::class.java)
                    //基本信息
                    mBinding.tvAuthor.text = mContent?.userName
                    ImageLoader.load(
                        this@ContentDetailActivity,
                        mContent?.userThumbUrl,
                        R.drawable.ico_default_avatar,
                        mBinding.ivIco
                    )
                    // createTime is reformatted into the month-day style.
                    mBinding.tvTime.text =
                        DateChangeUtils.StringToString(
                            mContent?.createTime,
                            DateChangeUtils.DateStyle.MM_DD
                        )
                    mBinding.tvTitle.text = mContent?.title

                    // An empty title hides its view; the content view is likewise hidden when
                    // empty.
                    if (StringUtils.isEmpty(mContent?.title))
                        mBinding.tvTitle.visibility = View.GONE
                    if (!StringUtils.isEmpty(mContent?.content)) {
                        mBinding.tvContent.text = mContent?.content
                    } else {
                        mBinding.tvContent.visibility = View.GONE
                    }
                    mBinding.tvCommentCount.text = "全部评论·" + mContent?.comments?.total
                    // Comparing with true treats a missing hasLike as not liked.
                    mBinding.tvLike.isSelected = mContent?.hasLike == true
                    mBinding.tvLike.text = mContent?.likeCount.toString()

                    if (!ListUtils.isEmpty(mContent?.attaches)) {
                        // The carousel is sized from the tallest attachment before its adapter is
                        // filled.
                        setBannerHeight(getMaxPostHeightScale(mContent?.attaches!!))//设置banner尺寸
                        mBannerAdapter?.refreshList(mContent?.attaches)
                    } else {
                        mBinding.bannerRecyclerview.visibility = View.GONE
                    }
                    //三条评论
                    if (!ListUtils.isEmpty(mContent?.comments?.list)) {
                        mCommentList.clear()
                        mCommentList.addAll(mContent?.comments?.list!!)
                        mCommentAdapter?.refreshList(mCommentList)
                        // A total under 10 lowers pageSize to that total, so the first page
                        // request fetches every comment.
                        if (mContent?.comments?.total!! < 10)
                            pageSize = mContent?.comments?.total!!
                        // The more button shows only when there are more than 3 comments, with the
                        // total formatted into its text.
                        if (mContent?.comments?.total!! > 3) {
                            mBinding.tvCommentMore.text = String.format(
                                getString(R.string.load_more_comment),
                                mContent?.comments?.total
                            )
                        } else {
                            mBinding.tvCommentMore.visibility = View.GONE
                        }
                    }
                }
            }

            // Both failure callbacks only defer to the base callback, so a failed detail load
            // leaves the views unfilled.
            override fun onSuccessError(
                errorCodeString: String?,
                errorMessageString: String?
            ) {
                super.onSuccessError(errorCodeString, errorMessageString)
            }

            override fun onFailure(statusCode: Int, errorMessage: String?) {
                super.onFailure(statusCode, errorMessage)
            }
        })
    }

    /**
     * 计算最多需要多大高度
     */
    private fun getMaxPostHeightScale(attaches: List<ImageModel>): Int {
        // Returns the banner height for the tallest attachment shown at full screen width: height
        // divided by width/screen ratio, e.g. 720x1440 on a 1080 screen gives 1440 / 0.667 = 2160.
        // The strict greater-than keeps the first of equal heights. If no attachment has a height,
        // 0 / 0f is NaN, which toInt turns into 0. A non-null height with a null width throws.
        val screenWidth = DensityUtils.getDisplayWidth(this)
        var maxHeightScale = 0f//图片宽度与屏幕宽度之比
        var maxHeight = 0
        for (image in attaches) {
            if (image.height != null && image.height!! > maxHeight) {
                maxHeight = image.height!!
                maxHeightScale = image.width!!.toFloat() / screenWidth
            }
        }
        return (maxHeight / maxHeightScale).toInt()
    }

    /**
     * 设置banner预览高度
     */
    private fun setBannerHeight(height: Int) {
        // Full display width, matching the one-screen scroll step of the auto-scroll callback.
        val width = DensityUtils.getDisplayWidth(this)
        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height)
        mBinding.bannerRecyclerview.layoutParams = params
    }

    /**
     * These BaseActivity hooks are empty, so this screen ignores network changes, local messages
     * and generic clicks.
     */
    override fun onNetConnected(netType: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun handlerLocalMessage(msg: Message?) {
    }

    override fun onClick(v: View?) {
    }

    override fun onDestroy() {
        // The base cleanup runs first, then the video on screen is stopped.
        super.onDestroy()
        try {
            //当前显示的播放页停止播放
            if (mLinearLayoutManager != null) {
                // With no fully visible page, the position is -1, findViewByPosition gives null,
                // and viewGroup!! throws into the catch, so no player is stopped.
                val mCurrent = mLinearLayoutManager!!.findFirstCompletelyVisibleItemPosition()
                val viewGroup = mLinearLayoutManager!!.findViewByPosition(mCurrent) as ViewGroup?
                val ijkPlayView = viewGroup!!.getChildAt(0) as IjkPlayView?
                if (ijkPlayView != null) {
                    // Playback is stopped, the player released and background play stopped, in
                    // that order.
                    ijkPlayView?.stopPlayback()
                    ijkPlayView?.release(true)
                    ijkPlayView?.stopBackgroundPlay()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

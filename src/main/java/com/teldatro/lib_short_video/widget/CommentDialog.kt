/*
 * Shows a video's comments in a bottom sheet, loads them from the server page by page, and opens a
 * comment's replies inline under its row. When the host activity is created, the sheet sets up a
 * pull-to-refresh layout whose refresh and load-more gestures call getCommentList. Each response
 * goes to setData, which fills the adapter, or adds reply views to a row's LinearLayout when
 * isReply is set. The fields mPosition, mLayout and mNewReplyList link the tapped row to later
 * reply pages and to replies posted through addData and setReplyData. The host owns the text input
 * and is reached through Callback.
 */
package com.teldatro.lib_short_video.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.lib_short_video.R
import com.teldatro.lib_short_video.adapter.CommentAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.shortvideo.RecordsModel
import com.teldatro.model.shortvideo.VideoShortModel
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.widget.StateView
import com.teldatro.widget.picker.FixHeightBottomSheetDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.json.JSONObject

class CommentDialog(private val activity: Activity, val httpCycleContext: HttpCycleContext, val videoId: Int,
                    var userId: Int, var commentNumber: Int) : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Host listener for closing the sheet and showing the input box; while it is null, those taps
     * do nothing.
     */
    private var callback: Callback? = null
    private lateinit var tvCommentNumber: TextView
    private lateinit var ivClose: ImageView
    private var mCommentAdapter: CommentAdapter? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var mCommentView: CommentView? = null
    private var tvReplyMore: TextView? = null
    private lateinit var mLayout: LinearLayout
    /**
     * Page counter for the top-level comment list, starting at 1; at 50 comments per page, page 3
     * covers comments 101 to 150.
     */
    private var mPageNum = 1
    private var mPageSize = 50
    /**
     * Page counter for the reply thread that is open, with 20 replies per page; kept apart from
     * mPageNum, so paging replies leaves the comment list alone.
     */
    private var mReplyNum = 1
    private var mReplyPageSize = 20
    private var mList: List<RecordsModel> = ArrayList()
    /**
     * Total from the last response's "data.total"; it is -1 until a response arrives, and the
     * reply-thread check in setData compares loaded pages against it.
     */
    private var mTotal = -1
    /**
     * Adapter position of the comment whose reply thread is open; -1 means no row has been tapped
     * yet.
     */
    private var mPosition = -1
    private var mCommentId = -1
    /**
     * Replies posted from this device through addData and already shown; setData drops server
     * replies with the same content, so a reply is not shown twice.
     */
    private var mNewReplyList: MutableList<RecordsModel> = ArrayList()
    /**
     * Delay in milliseconds before the first automatic refresh once the sheet's views exist.
     */
    private var REFRESH_DELAY = 400
    /**
     * Sends the next response in setData to the reply container when true, or to the comment
     * adapter when false.
     */
    private var isReply: Boolean = false
    private var mReplyNumber: Int = 0
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mflLayout: FrameLayout
    private var mSendMessage: TextView? = null
    private lateinit var mSmartRefreshLayout: SmartRefreshLayout
    private lateinit var mStateView: StateView
    /**
     * Comment count shown in the header; each server page resets it, and each local reply adds one
     * in setReplyData.
     */
    private var mTotalCommentNum: Int = 0
    private lateinit var mTextView: TextView

    /**
     * Each call only sets the close listener on ivClose and ignores v; onActivityCreated sets the
     * same listener directly.
     */
    override fun onClick(v: View?) {

        //弹窗消失
        ivClose.setOnClickListener(View.OnClickListener { view ->
            callback?.closeDialog()

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //将评论布局加载进来
        return LayoutInflater.from(activity).inflate(R.layout.dialog_comment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the title-less style before the dialog is built in onCreateDialog; DialogFragment
        // applies the style only at creation.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetEdit)
    }

    /**
     * Links the pull gestures to getCommentList. Both gestures clear isReply, so their responses
     * fill the top-level list and not a reply container.
     */
    private fun initRefreshView() {

        mSmartRefreshLayout.setReboundDuration(200)
        mSmartRefreshLayout.setDragRate(0.35f)
        mSmartRefreshLayout.setOnRefreshListener {
            isReply = false
            // Refresh starts over at page 1, and setData then replaces the adapter contents
            // instead of appending to them.
            mPageNum = 1
            getCommentList(httpCycleContext, 1, mPageSize, videoId, 0)
        }
        mSmartRefreshLayout.setOnLoadMoreListener {
            isReply = false
            // Pre-increment, so the request asks for the next page. A network failure steps
            // mPageNum back.
            getCommentList(httpCycleContext, ++mPageNum, mPageSize, videoId, 0)
        }
    }

    /**
     * True starts a refresh with the spinner, which also runs the refresh listener. False ends
     * both the load-more and refresh indicators after 200 ms, since either may be running.
     */
    fun setRefresh(refreshing: Boolean) {
        if (refreshing) {
            mSmartRefreshLayout.autoRefresh(0)
            return
        }
        mSmartRefreshLayout.finishLoadMore(200)
        mSmartRefreshLayout.finishRefresh(200)
    }

    /**
     * Same as setRefresh but with a delay the caller chooses; onActivityCreated uses it for the
     * first load.
     */
    private fun setRefresh(refreshing: Boolean, delayed: Int) {

        if (refreshing) {
            mSmartRefreshLayout.autoRefresh(delayed)
            return
        }
        mSmartRefreshLayout.finishLoadMore(delayed)
        mSmartRefreshLayout.finishRefresh(delayed)
    }

    private fun enableRefresh(isRefresh: Boolean, isLoadMore: Boolean) {
        mSmartRefreshLayout.setEnableRefresh(isRefresh)
        mSmartRefreshLayout.setEnableLoadMore(isLoadMore)
    }

    /**
     * Asks the server for one page. With commentId 0 it gets top-level comments; any other id adds
     * "commentId" and gets that comment's replies. The response goes through the shared fields
     * into setData.
     */
    fun getCommentList(httpCycleContext: HttpCycleContext, pageNum: Int, pageSize: Int, videoId: Int, commentId: Int) {
        val params = OkHttpRequestParams(httpCycleContext)
        if (commentId != 0) {
            params.addBodyParameter("commentId", commentId)
        }
        params.addBodyParameter("pageNum", pageNum)
        params.addBodyParameter("pageSize", pageSize)
        params.addBodyParameter("videoId", videoId)
        OkHttpRequest.get(NewAddressUtils.getNewServerUrl(2) + "gold/video/commentList", params,
                object : OnResponseStringCallback() {
                    override fun onSuccess(t: String?) {
                        super.onSuccess(t)
                        // The indicators are stopped before parsing, so a bad body does not leave
                        // the spinner running; parse errors are printed and the list stays as it
                        // was.
                        setRefresh(false)
                        try {
                            val data = JSONObject(t).optString("data")
                            // "data" is parsed twice: once as JSON to read total, and once with
                            // Gson into a VideoShortModel for its records.
                            mTotal = JSONObject(data).optInt("total")

                            GsonUtils.fromJson(data, VideoShortModel::class.java).also {
                                if (it != null) {
                                    mList = it.records
                                    // An empty page 1 shows a zero count and the empty message. An
                                    // empty later page shows the message only if the adapter has
                                    // no rows; otherwise the rows already loaded stay visible.
                                    if (ListUtils.isEmpty(mList)) {
                                        if (mPageNum > 1) {
                                            if (mCommentAdapter != null && mCommentAdapter!!.itemCount == 0) {
                                                tvCommentNumber.text = activity.getString(R.string.video_comment_number, 0)
                                                mStateView.setEmptyWithMsg(R.string.not_have_comment)
                                            } else {
                                                mStateView.visibility = View.GONE
                                            }
                                        } else {
                                            tvCommentNumber.text = activity.getString(R.string.video_comment_number, 0)
                                            mStateView.setEmptyWithMsg(R.string.not_have_comment)
                                        }
                                    } else {
                                        // The header count comes from the first record's
                                        // totalCommentNum, not from total.
                                        mTotalCommentNum = mList[0].totalCommentNum
                                        tvCommentNumber.text = activity.getString(R.string.video_comment_number, mList[0].totalCommentNum)
                                        mStateView.visibility = View.GONE
                                        setData(mList)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        mStateView.setEmptyWithMsg(R.string.get_comment_failed)
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        setRefresh(false)
                        // Steps back only for a failed top-level load-more whose page is still the
                        // newest request. Example: mPageNum 4 and pageNum 4 gives 3, but a failure
                        // of page 3 after page 4 was requested leaves 4 alone.
                        if (commentId == 0 && pageNum > 1 && pageNum == mPageNum) {
                            mPageNum -= 1
                        }
                        mStateView.setEmptyWithMsg(R.string.get_comment_failed)
                    }
                })
    }

    /**
     * Binds the lateinit views. This runs before onActivityCreated, which needs them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvCommentNumber = view.findViewById(R.id.tv_comment_number)
        ivClose = view.findViewById(R.id.iv_close)
        mRecyclerView = view.findViewById(R.id.recycleview)
        mflLayout = view.findViewById(R.id.fl_edit_layout)
        mSendMessage = view.findViewById(R.id.tv_send)
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout)
        mStateView = view.findViewById(R.id.stateview)
        mTextView = view.findViewById(R.id.edit_text)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter gets userId, and setData passes it to each reply view too.
        mCommentAdapter = CommentAdapter(activity, userId)
        mLinearLayoutManager = LinearLayoutManager(activity).apply {
            this.orientation = LinearLayoutManager.VERTICAL
        }
        mRecyclerView.layoutManager = mLinearLayoutManager
        mRecyclerView.adapter = mCommentAdapter
        initRefreshView()
        enableRefresh(true, true)
        // The first load runs REFRESH_DELAY ms after setup, through the refresh listener, so it
        // requests page 1.
        setRefresh(true, REFRESH_DELAY)

        ivClose.setOnClickListener {
            callback?.closeDialog()
        }
        // Tapping the input area asks the host for an unfocused input with no target name and both
        // ids 0.
        mflLayout.setOnClickListener {
            callback?.editTextShow(false, "", 0, 0)
        }

        mCommentAdapter?.setOnItemClick(object : CommentAdapter.OnItemClick {
            // Records which row and reply container later replies belong to, then asks the host
            // for a focused input that replies to this comment, with reply user id 0.
            override fun commentClick(showName: String?, commentId: Int, replyNum: Int, replyTextView: TextView?, layout: LinearLayout?, position: Int) {
                mPosition = position
                layout?.visibility = View.VISIBLE
                mLayout = layout!!
                mReplyNumber = replyNum
                tvReplyMore = replyTextView
                callback?.editTextShow(true, showName, commentId, 0)
            }
        })
        //回复的回调
        mCommentAdapter?.setOnReplyItemClick(object : CommentAdapter.OnReplyClick {
            // Loads a page of replies for the row at position into its layout; isReply sends the
            // response there.
            override fun getReplyCallback(commentId: Int, refresh: Boolean, position: Int, layout: LinearLayout) {
                layout.visibility = View.VISIBLE
                isReply = true
                // Moving to another row forgets the local replies of the earlier one, so they are
                // not used to filter the new thread.
                if (mPosition != -1) {
                    if (mPosition != position) {
                        mNewReplyList.clear()
                    }
                }
                mPosition = position
                mLayout = layout
                mCommentId = commentId
                // A refresh starts the thread again at page 1 and clears local replies; setData
                // then empties the container before adding the new views.
                if (refresh) {
                    mReplyNum = 1
                    mNewReplyList.clear()
                    getCommentList(httpCycleContext, mReplyNum, mReplyPageSize, videoId, commentId)
                    return
                }
                // Goes to the next page. If 20 or more replies were posted here, it moves one page
                // further, e.g. from 1 to 3 instead of 2.
                mReplyNum += 1
                if (!ListUtils.isEmpty(mNewReplyList)) {
                    if (mNewReplyList.size >= mReplyPageSize) {
                        mReplyNum += 1
                    }
                }

                getCommentList(httpCycleContext, mReplyNum, mReplyPageSize, videoId, commentId)
            }
        })
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Built on FixHeightBottomSheetDialog; ADJUST_NOTHING keeps the keyboard from resizing or
        // moving the sheet's window.
        val dialog = FixHeightBottomSheetDialog(requireContext())
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let {
            it.setWindowAnimations(R.style.DialogAnimBottom)
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        return dialog
    }

    /**
     * 点击事件搞成接口回调
     */
    fun setOnClick(callback: Callback?) {
        // Replaces any earlier callback; pass null to stop the close and input calls.
        this.callback = callback
    }

    /**
     * 打开回复更多或者收起更多的接口
     */
    private fun setTextStyle(position: Int, isClose: Boolean) {
        // Flips the "more replies" label and arrow of the row at position. isClose false shows the
        // collapse text with the upright triangle, and true shows the expand text. Rows off screen
        // give null and are left unchanged, model flags too.
        val viewByPosition = mLinearLayoutManager?.findViewByPosition(position)
        if (viewByPosition != null) {
            val tvOpenMore: TextView = viewByPosition.findViewById(R.id.tv_open_more)
            val ivArrowTriangle: ImageView = viewByPosition.findViewById(R.id.iv_arrow_triangle)
            if (!isClose) {
                tvOpenMore.text = activity.getString(R.string.close_more_reply)
                ivArrowTriangle.loadImage(R.drawable.icon_regular_triangle)

            } else {
                tvOpenMore.text = activity.getString(R.string.open_more_reply)
                ivArrowTriangle.loadImage(R.drawable.icon_inverted_triangle)

            }
            // The row's model keeps isOpen and isRefresh in step with the label, so the adapter
            // redraws it the same way.
            mCommentAdapter?.data?.get(position)?.isOpen = !isClose
            mCommentAdapter?.data?.get(position)?.isRefresh = isClose
        }

    }

    /**
     * Reply pages are added as views into mLayout. Top-level page 1 replaces the adapter data, and
     * later pages are appended.
     */
    private fun setData(list: List<RecordsModel>) {
        val replies = ArrayList<RecordsModel>()
        replies.addAll(list)
        if (isReply) {
            if (mReplyNum == 1) {
                mLayout.removeAllViews()
            }
            if (!ListUtils.isEmpty(mNewReplyList)) {
                // 去掉本地已添加过的回复，倒序遍历以免删除后下标越界
                for (index in replies.indices.reversed()) {
                    for (element in mNewReplyList.indices) {
                        if (replies[index].content == mNewReplyList[element].content) {
                            replies.removeAt(index)
                            break
                        }
                    }
                }
            }
            // Each reply view's own reply tap sends the parent comment's id, read from the adapter
            // at mPosition, together with the reply author's user id.
            for (item in replies) {
                mCommentView = CommentView(activity, item, userId)

                mLayout.addView(mCommentView!!.root)
                mCommentView?.setOnReplyItemClick(object : CommentView.OnReplyClick {
                    override fun getReplyCallback(commentId: Int, refresh: Boolean, showName: String?, userId: Int) {
                        callback?.editTextShow(true, showName,
                                mCommentAdapter?.data?.get(mPosition)!!.commentId, userId)

                    }

                })
            }
            // Marks the thread fully loaded once pages loaded times page size reaches total: page
            // 2 at 20 each gives 40, which is at least 35, so the label changes to collapse.
            if (mReplyPageSize * mReplyNum >=mTotal) {
                setTextStyle(mPosition, false)
            } else {
                setTextStyle(mPosition, true)
            }
            return
        }
        if (mPageNum == 1) {
            mCommentAdapter?.updata(mList)
            return
        }
        mCommentAdapter?.addAll(list)
    }

    /**
     * 添加数据源，是否是回复
     */
    fun addData(data: RecordsModel?) {
        // Requires mLayout to have been set by an earlier row tap; an uninitialized lateinit
        // throws here. The reply is placed at index 0, above the server replies.
        mNewReplyList.add(data!!)
        mCommentView = CommentView(activity, data, userId)
        mLayout.addView(mCommentView!!.root, 0)
        mCommentView?.setOnReplyItemClick(object : CommentView.OnReplyClick {
            override fun getReplyCallback(commentId: Int, refresh: Boolean, showName: String?, userId: Int) {
                callback?.editTextShow(true, showName,
                        mCommentAdapter?.data?.get(mPosition)!!.commentId, userId)
            }

        })


    }

    fun setReplyData() {
        mTotalCommentNum+=1
        // Adds one to the reply count of the comment at mPosition and stores it back; for example
        // replayNum 3 becomes 4. If the adapter has no item there, it uses mReplyNumber instead.
        mReplyNumber = (mCommentAdapter?.data?.get(mPosition)?.replayNum ?: mReplyNumber) + 1
        mCommentAdapter?.data?.get(mPosition)?.replayNum = mReplyNumber
        tvCommentNumber.text = activity.getString(R.string.video_comment_number, mTotalCommentNum)
    }

    /**
     * 底部发消息框隐藏或者显示
     */
    fun setVisible(type: Int) {
        // 0 hides the send button but keeps its space; any other value removes it from the layout.
        if (type == 0) {
            mSendMessage?.visibility = View.INVISIBLE
        } else {
            mSendMessage?.visibility = View.GONE
        }

    }

    /**
     * Implemented by the host, which owns the text input. In editTextShow, replyUserId is 0 when
     * the reply is to the comment itself, and commentId 0 with focus false means no target.
     */
    interface Callback {
        /**
         * 关闭弹窗
         */
        fun closeDialog()

        /**
         * 显示输入框
         */
        fun editTextShow(focus: Boolean, showName: String?, commentId: Int, replyUserId: Int)
    }


}

/*
 * Shows the paged comments of the current training course, and lets the user post comments, reply
 * to them and delete their own. Each network call runs in the background. The listing callback
 * stores its page and total in fields and posts a message (4097, 4098 or 4099), and handlerMessage
 * then applies that data to the adapter and state view. The adapter's reply and delete callbacks,
 * and the bottom entry bar, first record their target in shared fields (comment id, reply id, row
 * position and refresh mode). saveComment, deleteCommentData and setData read those fields once
 * the user confirms in a dialog.
 */
package com.teldatro.train.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.OnResponseStringCallback
import com.teldatro.model.train.CurLiveInfo
import com.teldatro.model.ungroup.CommentNewModel
import com.teldatro.model.ungroup.CommentNewModel.CommentModel
import com.teldatro.model.ungroup.CommentTwoModel
import com.teldatro.train.R
import com.teldatro.train.adapters.CommentRecycleViewAdapter
import com.teldatro.train.databinding.FragmentLivecommentBinding
import com.teldatro.train.widgets.DeleteMyCommentDialog
import com.teldatro.train.widgets.EditTextDialog
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.lib_utils.ListUtils
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TLog

import org.json.JSONException
import org.json.JSONObject

class FragmentLiveComment : BaseChangeFragment() {
    private val TAG = FragmentLiveComment::class.java.simpleName
    lateinit var mBinding: FragmentLivecommentBinding
    /**
     * The last page fetched by obtainCommentData. Each response replaces it, and handlerMessage
     * either swaps it into the adapter or appends it.
     */
    private var mFefreshdata: List<CommentModel> = ArrayList()
    private val mPageSize = 20
    /**
     * Set back to 1 by requestDataRefresh and raised by one on each loadMoreData. After a refresh
     * and two load-mores, the request sends pageNum 3 with pageSize 20.
     */
    private var mPageNumber = 1
    private lateinit var mCommentRecycleViewAdapter: CommentRecycleViewAdapter
    lateinit var mEditTextDialog: EditTextDialog
    /**
     * The view handed over by the adapter's replay callback. setData hides it once a reply has
     * been added in place.
     */
    var mDistance: View? = null
    /**
     * When true, a successful save reloads the list from page 1. When false, the returned reply is
     * added to the row at mPosition through setData. Top-level comments always set it to true, and
     * replies take the adapter's flag.
     */
    var mRefresh = true
    private var callBack: OnCommonCountChangeCallBack? = null
    /**
     * -1 means no target. saveComment leaves out commentId and replyId when they are -1, and a
     * delete with mPosition -1 leaves the list untouched.
     */
    var mCommentId = -1
    var mReplyId = -1
    var mPosition = -1
    /**
     * The total reported by the server on each listing response. Deletes lower it locally until
     * the next response overwrites it.
     */
    private var mTotalCount: Int = 0
    lateinit var mDeleteMyCommentDialog: DeleteMyCommentDialog;
    /**
     * When true, a successful delete removes the row. When false, the row is only redrawn at
     * mPosition.
     */
    var mNotifyDelete = false;
    /**
     * Receives the server total after a refresh, and that total less one after a delete.
     */
    fun interface OnCommonCountChangeCallBack {
        fun onCountChange(count: Int)
    }

    /**
     * The layout comes from the view binding inflated in onCreateView, not from a resource id.
     */
    override fun getLayoutId(): Int {
        return -1
    }

    override fun initViews() {
        mBinding.recycleview.layoutManager = LinearLayoutManager(activity)
        mBinding.recycleview.setHasFixedSize(true)
        (mBinding.recycleview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mCommentRecycleViewAdapter = CommentRecycleViewAdapter(mContext)
        mBinding.recycleview.adapter = mCommentRecycleViewAdapter
        mBinding.stateview.setEmptyWithMsg(R.string.not_comment, R.drawable.img_no_data)
        mBinding.stateview.showLoadingWithMsg(R.string.dialog_load_message)
        setRefresh(true)
        mDeleteMyCommentDialog = DeleteMyCommentDialog()
        mCommentRecycleViewAdapter.setOnItemClick(object : CommentRecycleViewAdapter.OnItemCallback {
            // Records the reply target before the dialog opens, because saveComment reads these
            // fields only after the user taps send. A new dialog is built for every reply.
            override fun replay(userName: String, id: Int, refresh: Boolean, replyId: Int, view: View, position: Int) {
                mEditTextDialog = EditTextDialog(mContext)
                // The bottom entry bar is hidden while the reply dialog is up. It comes back when
                // send is tapped, before the blank check.
                mBinding.liveCommentDes.visibility = View.GONE
                mRefresh = refresh
                mDistance = view
                mReplyId = replyId
                mCommentId = id
                mPosition = position
                mEditTextDialog.setHintText(true, userName)
                mEditTextDialog.sendClick { content, useId ->
                    mBinding.liveCommentDes.visibility = View.VISIBLE
                    // Blank input keeps the dialog open and sends nothing.
                    if (StringUtils.isBlank(content)) {
                        return@sendClick
                    }
                    mEditTextDialog.dismiss()
                    if (content != null) {
                        saveComment(content)
                    }
                }
                mEditTextDialog.show()
            }

            // Only records the target here. The request is sent by deleteCommentData, and only
            // after the user confirms in the dialog.
            override fun delete(id: Int, position: Int, notifyDelete: Boolean) {
                mCommentId = id
                mPosition = position
                mNotifyDelete = notifyDelete;
                // Requires the fragment to be attached to an activity; otherwise the !! throws.
                mDeleteMyCommentDialog.show(activity!!.supportFragmentManager, "Dialog")
            }
        })

        mDeleteMyCommentDialog.setOnItemClick(object :DeleteMyCommentDialog.ICallBack{
            override fun onItemDelete() {
                deleteCommentData();
            }
        })

        mBinding.liveCommentDes.setOnClickListener {
            mEditTextDialog = EditTextDialog(mContext)
            // Clearing both ids sends a plain top-level comment with only trainingId and content,
            // and mRefresh forces a reload from page 1 afterwards.
            mReplyId = -1;
            mCommentId = -1;
            mRefresh = true
            mEditTextDialog.sendClick { content, userId ->
                if (StringUtils.isBlank(content)) {
                    return@sendClick
                }
                mEditTextDialog.dismiss()
                if (content != null) {
                    saveComment(content)
                }
            }
            mEditTextDialog.show()
        }
    }

    // 4097: refreshed page loaded, 4098: next page loaded, 4099: loading failed
    override fun handlerMessage(message: Message) {
        when (message.what) {
            // Replaces the whole list and scrolls to the top. The second argument to enableRefresh
            // is true only when the page had rows.
            4097 -> {
                if (!ListUtils.isEmpty(mFefreshdata)) {
                    mBinding.stateview.showContent()
                    mCommentRecycleViewAdapter.refreshList(mFefreshdata)
                    mBinding.recycleview.scrollToPosition(0)
                    // Requires a non-null callback to have been passed to getInstance.
                    callBack!!.onCountChange(mTotalCount)
                    enableRefresh(true, true)
                } else {
                    enableRefresh(true, false)
                    mBinding.stateview.showEmpty()
                }
            }
            // Appends the next page. An empty page keeps the current rows and shows a
            // no-more-comments snackbar.
            4098 -> if (!ListUtils.isEmpty(mFefreshdata)) {
                mCommentRecycleViewAdapter.list.addAll(mFefreshdata)
                mCommentRecycleViewAdapter.notifyDataSetChanged()
                enableRefresh(true, true)
            } else {
                enableRefresh(true, false)
                SnackbarUtils.showCommit(mBinding.recycleview, getString(R.string.not_more_comment))
            }
            // getString needs an attached fragment, so a failure that arrives after detaching is
            // ignored.
            4099 -> if (isAdded) {
                // With no rows yet, the failure replaces the list area. Otherwise a snackbar keeps
                // the rows already loaded.
                if (mCommentRecycleViewAdapter.list.isEmpty()) {
                    mBinding.stateview.showEmptyWithMsg(getString(R.string.load_failed))
                } else {
                    SnackbarUtils.showCommit(mBinding.recycleview, getString(R.string.load_failed))
                }
                enableRefresh(true, false)
            }

        }
    }

    /**
     * Restarts paging at page 1, and the response goes through message 4097.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mPageNumber = 1
        obtainCommentData(true)
    }

    /**
     * Asks for the following page, and the response goes through message 4098.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        mPageNumber++
        obtainCommentData(false)
    }

    /**
     * Does nothing when no user is cached. Otherwise it posts mCommentId and, when the server
     * reports success, updates the row at mPosition in the way mNotifyDelete selects.
     */
    private fun deleteCommentData() {
        val params = OkHttpRequestParams()
        if (cachedUser == null) return
        startDialog(getString(R.string.being_deleted))
        params.addBodyParameter("id", mCommentId)
        OkHttpRequest.post(
            false, "/shopweb-support/training/navigation/deleteComment", params,
            object : OnResponseStringCallback() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    try {
                        val jsonObject = JSONObject(data)
                        // optBoolean returns false when the key is missing, so a body without
                        // isError counts as success.
                        val error = jsonObject.optBoolean("isError")
                        if (!error) {
                            if (mPosition != -1) {
                                if (mNotifyDelete) {
                                    mCommentRecycleViewAdapter.list.removeAt(mPosition)
                                    mCommentRecycleViewAdapter.notifyItemRemoved(mPosition)
                                    // Reports the server total less the deleted row. Example:
                                    // with 20 of 35 loaded, one delete reports 34.
                                    mTotalCount--
                                    callBack!!.onCountChange(mTotalCount)
                                    // Deleting the last loaded row switches to the empty state.
                                    if (mCommentRecycleViewAdapter.list.size == 0) {
                                        mBinding.stateview.showEmpty()
                                    }
                                } else {
                                    mCommentRecycleViewAdapter.notifyItemChanged(mPosition)
                                }
                            }
                        } else {
                            SnackbarUtils.showCommit(
                                mBinding.recycleview,
                                getString(R.string.delete_failed)
                            )
                        }
                        closeDialog()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    SnackbarUtils.showCommit(
                        mBinding.recycleview,
                        getString(R.string.delete_failed)
                    )
                    closeDialog()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    SnackbarUtils.showCommit(
                        mBinding.recycleview,
                        getString(R.string.delete_failed)
                    )
                    closeDialog()
                }
            })
    }

    /**
     * Does nothing without a cached user. The refresh flag picks whether a success is handled as
     * 4097 (replace) or 4098 (append), and a null body is treated as the 4099 failure.
     */
    private fun obtainCommentData(refresh: Boolean) {
        val params = OkHttpRequestParams()
        if (cachedUser == null) return
        params.addBodyParameter("trainingId", CurLiveInfo.getCourseId())
        params.addBodyParameter("pageSize", mPageSize)
        params.addBodyParameter("pageNum", mPageNumber)
        OkHttpRequest.post(
            false, "/shopweb-support/training/navigation/getTrainingComment", params,
            object : OnResponseCallback2<CommentNewModel>() {
                override fun onSuccess(data: CommentNewModel?) {
                    super.onSuccess(data)
                    if (data != null) {
                        // Stored in fields instead of being applied here. handlerMessage reads
                        // them when the posted message is handled.
                        mFefreshdata = data.content
                        mTotalCount = data.totalCount
                        if (refresh) {
                            mHandler.sendEmptyMessage(4097)
                        } else {
                            mHandler.sendEmptyMessage(4098)
                        }
                    } else {
                        mHandler.sendEmptyMessage(4099)
                    }
                    // Ends the refresh indicator after every response, whatever its result.
                    setRefresh(false)
                }

                override fun onFailure(errorCode: Int, msg: String?) {

                    TLog.d(TAG, "code --> $errorCode msg --> $msg")
                    setRefresh(false)
                    mHandler.sendEmptyMessage(4099)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    setRefresh(false)
                    mHandler.sendEmptyMessage(4099)
                }
            })
    }

    /**
     * Does nothing without a cached user. Sends trainingId and content, plus replyId and commentId
     * only when the shared fields hold something other than -1.
     */
    internal fun saveComment(content: String) {
        val params = OkHttpRequestParams()
        if (cachedUser == null) return
        startDialog(getString(R.string.message_submit_ing))
        val jsonObject = JSONObject()
        try {
            jsonObject.put("trainingId", CurLiveInfo.getCourseId())
            jsonObject.put("content", content)
            if (mReplyId != -1) {
                jsonObject.put("replyId", mReplyId)
            }
            if (mCommentId != -1) {
                jsonObject.put("commentId", mCommentId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The org.json body is turned into a fastjson object by serializing it and parsing the
        // string again, because applicationJson takes the fastjson type.
        params.applicationJson(com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString()))
        OkHttpRequest.post(
            false, "/shopweb-support/training/navigation/addComment", params,
            object : OnResponseCallback2<CommentTwoModel>() {
                override fun onSuccess(data: CommentTwoModel?) {
                    super.onSuccess(data)
                    if (data != null) {
                        // mRefresh was fixed when the dialog opened, so a reply and a top-level
                        // comment follow different update paths here.
                        if (mRefresh) {
                            setRefresh(true)
                            requestDataRefresh()
                        } else {
                            setData(data)
                        }
                    } else {
                        SnackbarUtils.showCommit(
                            mBinding.recycleview,
                            getString(R.string.comment_failed_please_re_submit)
                        )
                    }
                    closeDialog()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    TLog.d(TAG, "code --> $errorCode msg --> $msg")
                    closeDialog()
                    SnackbarUtils.showCommit(
                        mBinding.recycleview,
                        getString(R.string.comment_failed_please_re_submit)
                    )
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    closeDialog()
                    SnackbarUtils.showCommit(
                        mBinding.recycleview,
                        getString(R.string.comment_failed_please_re_submit)
                    )
                }
            })
    }

    /**
     * Adds the server's returned reply to the nested list of the row at mPosition, then redraws
     * that row and scrolls to it. It relies on mDistance and mPosition having been set by the
     * replay callback.
     */
    private fun setData(commentModel: CommentTwoModel) {
        mDistance!!.visibility = View.GONE
        val item: CommentModel? = mCommentRecycleViewAdapter.getItem(mPosition)
        item!!.commentList.add(commentModel)
        mCommentRecycleViewAdapter.notifyItemChanged(mPosition)
        mBinding.recycleview.scrollToPosition(mPosition)
    }

    override fun onRealPause() {
    }

    override fun addEvents() {

    }

    override fun onRealResume() {
    }

    /**
     * Inflates only when rootView is null and returns the same view after that, so mBinding keeps
     * pointing at the first inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (null == rootView) {
            mBinding = FragmentLivecommentBinding.inflate(inflater, container, false)
            rootView = mBinding.root;
        }
        return rootView
    }

    companion object {
        /**
         * The callback may be null by type, but both the refresh path and the delete path
         * dereference it with !!.
         */
        fun getInstance(callBack: OnCommonCountChangeCallBack?): FragmentLiveComment {
            val fragment = FragmentLiveComment()
            fragment.callBack = callBack
            return fragment
        }
    }
}

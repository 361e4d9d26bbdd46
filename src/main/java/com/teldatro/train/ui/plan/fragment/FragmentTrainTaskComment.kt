/*
 * Shows a paged list of comments for one training plan, lets the user post top-level comments and
 * replies, and lets them delete comments. Refresh and load-more both go through obtainCommentData,
 * whose network callbacks store the page in mFefreshdata and post message 4097, 4098 or 4099 to
 * mHandler. handlerMessage then updates the adapter and the state view from that stored page.
 * Reply and delete clicks from the adapter first record their target in mCommentId, mReplyId,
 * mPosition and mNotifyDelete, and the dialogs opened afterwards read those fields, so each
 * request acts on the target recorded last. A successful post reloads the list from page one.
 */
package com.teldatro.train.ui.plan.fragment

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
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.CommentNewModel
import com.teldatro.model.ungroup.CommentNewModel.CommentModel
import com.teldatro.model.ungroup.CommentTwoModel
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentTrainCommentBinding
import com.teldatro.train.dialog.DeleteMyCommentDialog
import com.teldatro.train.dialog.EditTextDialog
import com.teldatro.train.ui.course.adapter.CommentRecycleViewAdapter
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader
import org.json.JSONException
import org.json.JSONObject

class FragmentTrainTaskComment : BaseChangeFragment() {

    private lateinit var mBinding: FragmentTrainCommentBinding

    private var planId = 0
    private lateinit var mEditTextDialog: EditTextDialog
    private lateinit var mCommentRecycleViewAdapter: CommentRecycleViewAdapter
    private var mDistance: View? = null
    private lateinit var mDeleteMyCommentDialog: DeleteMyCommentDialog
    /**
     * Latest page returned by the server, replaced on every successful response; handlerMessage
     * reads it once the matching message arrives.
     */
    private var mFefreshdata: List<CommentModel> = arrayListOf()

    /**
     * When true, a successful delete removes the row at mPosition; when false, the row is only
     * redrawn.
     */
    private var mNotifyDelete = false
    private val mPageSize = 20
    /**
     * Page number starts at 1. requestDataRefresh resets it to 1, and loadMoreData raises it
     * before sending, so after a refresh and two load-mores the request asks for pageNum 3 with 20
     * items per page.
     */
    private var mPageNumber = 1
    private var mRefresh = true
    // 评论的ID
    private var mCommentId = -1
    // 回复某条评论 回复的ID
    private var mReplyId = -1
    /**
     * Adapter position of the comment the last reply or delete click came from; -1 means none, and
     * deleteCommentData then leaves the list untouched.
     */
    private var mPosition = -1
    private var mTotalCount = 0

    /**
     * Inflates only on the first call; later calls return the stored rootView, so mBinding keeps
     * pointing at the same views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            mBinding = FragmentTrainCommentBinding.inflate(inflater, container, false)
            rootView = mBinding.root;
        }
        return rootView
    }

    override fun addEvents() {
    }

    override fun handlerMessage(message: Message) {
        // 4097 is a refreshed first page, 4098 an extra page, and 4099 any failure or null
        // response.
        when (message.what) {
            // 刷新成功
            4097 -> {
                // A non-empty first page replaces the whole list and scrolls to the top. An empty
                // page shows the empty state and passes false as the second enableRefresh
                // argument, as every failure branch does.
                if (!ListUtils.isEmpty(mFefreshdata)) {
                    mBinding.stateview.showContent()
                    mCommentRecycleViewAdapter.refreshList(mFefreshdata)
                    mBinding.recycleview.scrollToPosition(0)
                    enableRefresh(true, true)
                } else {
                    enableRefresh(true, false)
                    mBinding.stateview.showEmpty()
                }
            }

            // 加载更多成功
            4098 -> {
                if (!ListUtils.isEmpty(mFefreshdata)) {
                    // Extra pages are appended straight into the adapter's list and the whole list
                    // is redrawn; an empty page only shows a no-more-comments toast.
                    mCommentRecycleViewAdapter.list.addAll(mFefreshdata)
                    mCommentRecycleViewAdapter.notifyDataSetChanged()
                    enableRefresh(true, true);
                } else {
                    enableRefresh(true, false)
                    ToastUtil.showToast(mContext, getString(R.string.train_not_more_comment))
                }
            }

            // 加载失败
            4099 -> {
                // The message can arrive after the fragment is detached, and getString needs an
                // attached fragment. The failure text goes into the state view only when nothing
                // is listed; otherwise a toast keeps the existing rows visible.
                if (isAdded) {
                    if (mCommentRecycleViewAdapter.list.isEmpty()) {
                        mBinding.stateview.showEmptyWithMsg(getString(R.string.train_load_failed))
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.train_load_failed))
                    }
                    enableRefresh(true, false)
                }
            }
        }
    }

    override fun initViews() {
        arguments?.let {
            // planId stays 0 when the argument is missing; getInstance always supplies it.
            planId = it.getInt(PLAN_ID, 0)
        }
        mSmartRefreshLayout.setRefreshHeader(MaterialHeader(mContext).setShowBezierWave(false))
        enableRefresh(true, false)
        //线性布局
        mBinding.recycleview.layoutManager = LinearLayoutManager(activity)
        mBinding.recycleview.setHasFixedSize(true)
        (mBinding.recycleview.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        //初始化适配器
        mCommentRecycleViewAdapter = CommentRecycleViewAdapter(mContext)
        mBinding.recycleview.adapter = mCommentRecycleViewAdapter
        mBinding.stateview.setEmptyWithMsg(R.string.train_not_comment, R.drawable.img_no_data);
        mBinding.stateview.showLoadingWithMsg(R.string.train_dialog_load_message);
        // Every obtainCommentData callback calls setRefresh(false), which ends this initial
        // loading state.
        setRefresh(true)

        mDeleteMyCommentDialog = DeleteMyCommentDialog()
        mCommentRecycleViewAdapter.setOnItemClick(object : CommentRecycleViewAdapter.OnItemCallback {

            // A new dialog is built for every reply. The target fields are set before it opens
            // because saveComment reads mCommentId when the text is sent.
            override fun replay(userName: String, id: Int, refresh: Boolean, replyId: Int, view: View, position: Int) {
                mEditTextDialog = EditTextDialog(mContext)
                mRefresh = refresh
                mDistance = view
                mReplyId = replyId
                mCommentId = id
                mPosition = position
                mEditTextDialog.setHintText(true, userName)
                mEditTextDialog.sendClick(object : EditTextDialog.Callback {
                    override fun disMiss(content: String?, useId: String?) {
                        // Blank text leaves the dialog open; only non-blank content closes it and
                        // is sent.
                        if (!StringUtils.isBlank(content)) {
                            mEditTextDialog.dismiss()
                            if (content != null) {
                                saveComment(content)
                            }
                        }
                    }
                })
                mEditTextDialog.show()
            }

            // Only records the target and asks for confirmation; the request runs when the dialog
            // reports onItemDelete.
            override fun delete(id: Int, position: Int, notifyDelete: Boolean) {
                mCommentId = id
                mPosition = position
                mNotifyDelete = notifyDelete
                mDeleteMyCommentDialog.show(activity!!.supportFragmentManager, "Dialog")
            }
        })

        mDeleteMyCommentDialog.setOnItemClick(object : DeleteMyCommentDialog.ICallBack {
            override fun onItemDelete() {
                deleteCommentData()
            }
        })
    }

    /**
     * The view comes from the binding in onCreateView, not from a layout id.
     */
    protected override fun getLayoutId(): Int = -1

    /**
     * Restarts at page 1; the result is delivered as message 4097.
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mPageNumber = 1
        obtainCommentData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        ++mPageNumber
        obtainCommentData(false)
    }

    override fun onRealPause() {}

    override fun onRealResume() {}

    /**
     * 评论
     */
    fun comment() {
        // Clearing mReplyId and mCommentId to -1 makes saveComment omit commentId. Without this, a
        // later top-level comment would be sent as a reply to the last replied comment.
        mEditTextDialog = EditTextDialog(mContext)
        mReplyId = -1
        mCommentId = -1
        mRefresh = true
        mEditTextDialog.sendClick(object : EditTextDialog.Callback {
            override fun disMiss(content: String?, useId: String?) {
                if (!StringUtils.isBlank(content)) {
                    mEditTextDialog.dismiss()
                    if (content != null) {
                        saveComment(content)
                    }
                }
            }
        })
        mEditTextDialog.show()
    }

    private fun deleteCommentData() {
        val params = OkHttpRequestParams()
        // Returns before showing the progress dialog or sending anything when there is no cached
        // user.
        getCachedUser() ?: return
        startDialog(getString(R.string.train_being_deleted))
        params.addBodyParameter("id", mCommentId)
        OkHttpRequest.post(false, "/training/comment/deleteComment", params, object : OnResponseStringCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    val jsonObject = JSONObject(data)
                    // optBoolean gives false when isError is absent, so a reply without that key
                    // counts as success.
                    if (!jsonObject.optBoolean("isError")) {
                        // Example: with mPosition 3 and mNotifyDelete true, row 3 is removed and
                        // animated out, and removing the last row switches to the empty state.
                        // With mNotifyDelete false, row 3 is only redrawn.
                        if (mPosition != -1) {
                            if (mNotifyDelete) {
                                mCommentRecycleViewAdapter.list.removeAt(mPosition)
                                mCommentRecycleViewAdapter.notifyItemRemoved(mPosition)
                                if (mCommentRecycleViewAdapter.list.isEmpty()) {
                                    mBinding.stateview.showEmpty()
                                }
                            } else {
                                mCommentRecycleViewAdapter.notifyItemChanged(mPosition)
                            }
                        }
                    } else {
                        ToastUtil.showToast(mContext, getString(R.string.train_delete_failed))
                    }
                    closeDialog()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(mContext, getString(R.string.train_delete_failed))
                closeDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(mContext, getString(R.string.train_delete_failed))
                closeDialog()
            }

        })
    }

    private fun obtainCommentData(refresh: Boolean) {
        val params = OkHttpRequestParams()
        // Sent as form body parameters, unlike saveComment, which posts JSON. commentType 2
        // matches the type saveComment uses.
        params.addBodyParameter("id", planId)
        params.addBodyParameter("pageSize", mPageSize)
        params.addBodyParameter("pageNum", mPageNumber)
        params.addBodyParameter("commentType", 2)
        OkHttpRequest.post(false, "/training/comment/getCommentByPage", params, object : OnResponseCallback2<CommentNewModel>() {
            override fun onSuccess(data: CommentNewModel?) {
                super.onSuccess(data)
                if (data != null) {
                    // A null body is treated like a failure and goes through 4099.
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
                setRefresh(false)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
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
     * 课程计划评论  type = 2
     */
    internal fun saveComment(content: String) {
        val params = OkHttpRequestParams()
        startDialog(getString(R.string.train_message_submit_ing))
        val obj = JSONObject()

        try {
            obj.put("id", planId)
            obj.put("commentType", 2)
            obj.put("content", content)
            // commentId is present only for replies. Example: replying to comment 57 sends
            // commentId 57, and a top-level comment sends no commentId.
            if (mCommentId != -1) {
                obj.put("commentId", mCommentId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The org.json object is serialized and parsed into fastjson's JSONObject, which is what
        // applicationJson is given here.
        params.applicationJson(com.alibaba.fastjson.JSONObject.parseObject(obj.toString()))
        OkHttpRequest.post(false, "/training/comment/saveComment", params, object : OnResponseCallback2<CommentTwoModel>() {
            override fun onSuccess(commentModel: CommentTwoModel?) {
                super.onSuccess(commentModel)
                // The list is reloaded from page 1 rather than having the returned comment
                // inserted locally, which also resets paging.
                requestDataRefresh()
                closeDialog()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                closeDialog()
                ToastUtil.showToast(mContext, getString(R.string.train_comment_failed_please_re_submit))
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                closeDialog()
                ToastUtil.showToast(mContext, getString(R.string.train_comment_failed_please_re_submit))
            }
        })
    }

    /**
     * Hides the view recorded by the last reply, appends the reply to the commentList of the
     * comment at mPosition, then redraws that row and scrolls to it. It depends on mPosition still
     * pointing at that comment.
     */
    private fun setData(commentModel: CommentTwoModel) {
        mDistance?.visibility = View.GONE
        val commentModel1 = mCommentRecycleViewAdapter.getItem(mPosition) as CommentModel
        commentModel1.commentList.add(commentModel)
        mCommentRecycleViewAdapter.notifyItemChanged(mPosition)
        mBinding.recycleview.scrollToPosition(mPosition)
    }

    companion object {
        const val PLAN_ID = "PLAN_ID"

        /**
         * Stores planId in the arguments so that initViews can read it back after the fragment is
         * recreated.
         */
        fun getInstance(planId: Int): FragmentTrainTaskComment {
            val fragment = FragmentTrainTaskComment()
            val bundle = Bundle()
            bundle.putInt(PLAN_ID, planId)
            fragment.arguments = bundle
            return fragment
        }
    }
}

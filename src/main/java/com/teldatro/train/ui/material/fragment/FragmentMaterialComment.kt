/*
 * Shows a paged list of comments for the current material, loaded by CommentPresenter, which
 * reports back through the CommentView methods getComment, refreshComment and
 * getCommentStarSuccess. The material id and type are not stored here; each request reads them
 * from MaterialPageArgsStore, keyed by the hosting activity's hash code. Pull-to-refresh resets
 * pageNumber to 1 and load-more raises it by one, and getComment fills the adapter differently for
 * the first page and for later pages. Row actions go through mainCallback, which is shared by the
 * list adapter and the detail dialog, and a successful save or delete tells the host to sync
 * through SyncCallback.
 */
package com.teldatro.train.ui.material.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.CommentContent
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentCourseNewCommentBinding
import com.teldatro.train.player.shared.MaterialPageArgsStore
import com.teldatro.train.ui.material.adapter.CurriculumNewCommentAdapter
import com.teldatro.train.ui.material.adapter.OnCallBack
import com.teldatro.train.ui.material.presenter.CommentPresenter
import com.teldatro.train.ui.material.view.CommentView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.widget.MaterialDialog
import com.scwang.smart.refresh.header.MaterialHeader

class FragmentMaterialComment : BaseRefreshMvpFragment<CommentView, CommentPresenter>(), CommentView {
    private var callback: SyncCallback? = null
    fun setCallback(callback: SyncCallback?) {
        this.callback = callback
    }

    interface SyncCallback {
        fun sync()
    }

    private var commentAdapter: CurriculumNewCommentAdapter? = null
    private var isCommentEnable = false
    private var linearLayoutManager: LinearLayoutManager? = null
    private var moreDialog: MaterialCommentDetailFragment? = null
    private var gradeCommentDialog: MaterialGradeDialogFragment? = null
    /**
     * Used for both new comments and replies: the star count is truncated by toInt, so 3.5 stars
     * are sent as 3, and commentId is passed on unchanged from the dialog that was opened.
     */
    private val commentStarDialogCallback: MaterialGradeDialogFragment.OnIssueCallback = object : MaterialGradeDialogFragment.OnIssueCallback {
        override fun sendInfo(starCount: Float, comment: String, commentId: Int?) {
            presenter!!.saveCourseComment(this@FragmentMaterialComment,
                currentMaterialId, commentType, starCount.toInt(), comment, commentId)
        }
    }
    fun setCommentEnable(isCommentEnable: Boolean) {
        this.isCommentEnable = isCommentEnable
    }

    /**
     * Grading is allowed only when the lookup succeeded and the user has not commented yet;
     * isSuccess true with haveComment true opens the dialog with grading turned off.
     */
    override fun getCommentStarSuccess(isSuccess: Boolean, haveComment: Boolean, commentId: Int?) {
        // Called before the grade dialog opens, matching the startDialog call made in
        // showCommentDialog.
        closeDialog()
        val isGradable = isSuccess && !haveComment
        gradeCommentDialog = MaterialGradeDialogFragment(mActivity!!, isGradable, commentId, commentStarDialogCallback)
        gradeCommentDialog!!.show()
    }

    override fun dealClickAction(v: View) {}
    /**
     * The layout comes from the view binding in onCreateView, not from a resource id.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initView() {
        val header = MaterialHeader(mActivity)
        mBinding!!.smartRefreshLayout.setRefreshHeader(header.setShowBezierWave(false))
        commentAdapter = CurriculumNewCommentAdapter(mActivity, true, mainCallback)
        linearLayoutManager = LinearLayoutManager(mActivity)
        mBinding!!.rvCommentList.layoutManager = linearLayoutManager
        mBinding!!.rvCommentList.adapter = commentAdapter
        // Paired with setRefresh(false), which getComment calls when the first result arrives.
        setRefresh(true)
    }

    override fun fetchData() {}

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CommentPresenter {
        return CommentPresenter()
    }

    override fun requestDataRefresh() {
        requestDataRefreshReal()
    }

    override fun onRetry() {}
    override fun loadMoreData() {
        pageNumber++
        presenter!!.getCourseCommentList(this@FragmentMaterialComment, currentMaterialId,
            commentType, pageNumber, pageSize)
    }

    /**************************评论相关回调**************************/
    override fun getComment(totalCount: Int, modelBeans: MutableList<CommentContent>?) {
        setRefresh(false)
        if (totalCount > 0) {
            mBinding!!.tvCourseAllComment.visibility = View.VISIBLE
            mBinding!!.tvCourseAllComment.text = getString(R.string.train_course_all_comment, totalCount)
        } else {
            mBinding!!.tvCourseAllComment.visibility = View.GONE
        }
        // Page 1 replaces the adapter contents, and an empty result switches to the empty layout,
        // passing false instead of true as the second enableRefresh argument.
        if (pageNumber == 1) {
            commentAdapter!!.refreshList(modelBeans)
            if (commentAdapter!!.itemCount == 0) {
                mStateView!!.setEmptyResource(R.layout.view_comment_empty)
                mStateView!!.showEmpty()
                enableRefresh(true, false)
            } else {
                mStateView!!.showContent()
                enableRefresh(true, true)
            }
        } else {
            // Later pages set modelBeans as the adapter's whole list instead of appending to it,
            // then redraw every row.
            commentAdapter!!.list = modelBeans
            commentAdapter!!.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    override fun refreshComment(isSuccess: Boolean, isDelete: Boolean, id: Int?) {
        // On success the host syncs; for a delete with an id, any open detail dialog also drops
        // that comment.
        if (isSuccess) {
            callback?.sync()
            if (isDelete && id != null) {
                moreDialog?.delete(id)
            }
        }
    }

    //全部评论列表的主要功能
    private val mainCallback: OnCallBack = object : OnCallBack {
        // Replying closes the detail dialog and opens the grade dialog with grading off, carrying
        // the target comment's id.
        override fun reply(model: CommentContent) {
            moreDialog?.dismissDialog()
            gradeCommentDialog = MaterialGradeDialogFragment(
                mActivity!!, false,
                model.id, commentStarDialogCallback
            )
            gradeCommentDialog!!.show()
        }

        override fun like(model: CommentContent) {
            //获取当前是否点赞了,所操作的意图
            val isMark = model.isLike == 0
            presenter!!.likeOrUnlikeComment(this@FragmentMaterialComment, isMark, model.id)
            // The row is updated locally as soon as the request is sent, without waiting for the
            // result: isLike 0 with likesCount 5 becomes isLike 1 with likesCount 6.
            model.isLike = if (isMark) 1 else 0
            model.likesCount = if (isMark) model.likesCount + 1 else model.likesCount - 1
            // indexOf depends on CommentContent equality to find the row to redraw.
            val index = commentAdapter!!.list.indexOf(model)
            commentAdapter!!.notifyItemChanged(index)
        }

        override fun watchMore(model: CommentContent) {
            showWatchMoreDialog(model)
        }

        override fun delete(model: CommentContent) {
            showDeleteDialog(model.id)
        }
    }

    /**
     * The result arrives in getCommentStarSuccess; this request uses currentTypes directly, while
     * list requests use the mapped commentType.
     */
    fun showCommentDialog(commentId: Int? = null) {
        startDialog(getString(R.string.train_please_wait))
        presenter!!.getUserCommentStar(this@FragmentMaterialComment, currentMaterialId, currentTypes, commentId)
    }

    /**
     * Deletion needs two confirmations: this fragment dialog, then the MaterialDialog from
     * showCommentDeleteDialog, which sends the request whose result comes back through
     * refreshComment.
     */
    fun showDeleteDialog(id: Int) {
        DialogDeleteCommentFragment(id, object : DialogDeleteCommentFragment.OnConfirmClickListener {
            override fun onConfirm(id: Int) {
                showCommentDeleteDialog(id)
            }
        }).show(childFragmentManager, "DialogDeleteCommentFragment")
    }

    /**
     * 打开评论的dialog
     */
    fun showWatchMoreDialog(model: CommentContent) {
        // Kept in a field so refreshComment and reply can reach the open dialog; each call
        // replaces the previous reference.
        moreDialog = MaterialCommentDetailFragment(
            mActivity!!, model,
            isCommentEnable, mainCallback
        )
        moreDialog!!.showDialog()
    }

    private fun showCommentDeleteDialog(id: Int) {
        val dialog = MaterialDialog(mActivity!!)
        dialog.setTitle(mActivity.getString(R.string.train_confirm_delete_comment))
            ?.setCancelable(true)
            ?.setPositiveButton(R.string.train_cancel, { v: View? -> dialog.dismiss() })
            ?.setNegativeButton(R.string.train_delete, { v: View? ->
                dialog.dismiss()
                presenter!!.deleteCourseComment(this@FragmentMaterialComment, id)
            })
        dialog.show()
    }

    fun requestDataRefreshReal() {
        // scroll back to the top before reloading the first page
        mBinding!!.nestComment.scrollTo(0, 0)
        pageNumber = 1
        presenter!!.getCourseCommentList(this@FragmentMaterialComment, currentMaterialId,
            commentType, pageNumber, pageSize)
    }

    /**
     * Store key for this page's arguments; while no activity is attached, the lookups use -1.
     */
    private val ownerId: Int
        get() = if (activity != null) activity.hashCode() else -1

    private val currentMaterialId: Int
        get() = MaterialPageArgsStore.getMaterialInfoId(ownerId)

    private val currentTypes: Int
        get() = MaterialPageArgsStore.getTypes(ownerId)
    /**
     * Types 2 maps to comment type 1, and any other value maps to 4; for example, types 3 gives 4.
     */
    private val commentType: Int
        get() = if (currentTypes == 2) 1
        else 4
    private var mBinding: FragmentCourseNewCommentBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is cached, so view recreation reuses the same binding and inflation
        // happens once per fragment instance.
        if (rootView == null) {
            mBinding = FragmentCourseNewCommentBinding.inflate(inflater, container, false)
            rootView = mBinding!!.root
        }
        return rootView
    }

    private val pageSize = 10
    private var pageNumber = 1

    companion object {
        /**
         * Each access builds a new fragment; nothing is shared between calls.
         */
        val instance: FragmentMaterialComment
            get() {
                return FragmentMaterialComment()
            }
    }
}

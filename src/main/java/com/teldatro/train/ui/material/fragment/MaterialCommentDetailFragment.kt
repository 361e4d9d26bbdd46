/*
 * Builds and controls a dialog anchored to the bottom of the screen that shows one comment with
 * its author, rating, time, like state and replies. The constructor inflates the layout and calls
 * initView, which creates the dialog, so showDialog, dismissDialog and delete can be used right
 * after construction. User actions are not handled here: delete, like and reply go to the
 * OnCallBack passed in. The dialog only redraws from bean, or drops a reply when its owner calls
 * delete(id).
 */
package com.teldatro.train.ui.material.fragment

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLongClickListener
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.model.train.CommentContent
import com.teldatro.train.R
import com.teldatro.train.databinding.DialogFargmentSubCommentDetailBinding
import com.teldatro.train.ui.material.adapter.CurriculumNewCommentAdapter
import com.teldatro.train.ui.material.adapter.OnCallBack
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

import java.util.Date

class MaterialCommentDetailFragment(
    var mActivity: Activity,
    var bean: CommentContent,
    var isComment: Boolean,
    var callback: OnCallBack?
) {
    private lateinit var bottomSheetDialog: Dialog
    private var binding: DialogFargmentSubCommentDetailBinding
    /**
     * Created only when bean has replies at construction. While it is null, delete leaves the list
     * and the count untouched.
     */
    private var adapter:CurriculumNewCommentAdapter? = null
    init {
        binding = DialogFargmentSubCommentDetailBinding.inflate(LayoutInflater.from(mActivity))
        initView()
    }

    fun showDialog(){
        if (!bottomSheetDialog.isShowing){
            bottomSheetDialog.show()
        }
    }

    fun dismissDialog(){
        if (bottomSheetDialog.isShowing){
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Removes the first reply with a matching id from the adapter's list and rewrites the count
     * label from itemCount, so three replies become the reply text followed by 2. An unknown id
     * changes nothing.
     */
    fun delete(id:Int){
        if (!ListUtils.isEmpty(bean.commentList)){
            val commentContent = adapter?.mList?.find { it.id == id }
            if (null != commentContent){
                adapter?.mList?.remove(commentContent)
                adapter?.notifyDataSetChanged()
                binding.tvCourseAllComment.text = mActivity.getString(R.string.train_reply) + adapter?.itemCount
            }
        }
    }



    fun initView(){
        bottomSheetDialog = Dialog(mActivity, R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        bottomSheetDialog.window?.decorView?.setBackgroundColor(ContextCompat.getColor(mActivity, com.teldatro.lib_common.R.color.transparent))
        val window: Window? = bottomSheetDialog.window
        val attributes: WindowManager.LayoutParams? = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The dialog takes the full width and four fifths of the screen height, so a 2000 px
        // screen gives 1600 px, and it sits at the bottom.
        attributes?.height = ScreenUtils.getScreenHeight(mActivity) * 4 / 5
        attributes?.gravity = Gravity.BOTTOM
        window?.attributes = attributes
        bottomSheetDialog.setContentView(binding.root)

        binding.ivCloseCommit.setOnClickListener {
            dismissDialog()
        }

        binding.ivIssueAvatar.loadImage(bean.userImageUrl,{
            placeholder(R.drawable.ico_user_icon_default)
            error(R.drawable.ico_user_icon_default)
        })

        binding.tvIssueUserName.text = bean.userName
        binding.rbSatisfaction.setStar(bean.stars)
        if(!TextUtils.isEmpty(bean.organizeName)){
            binding.tvOrganizeNames.text = bean.organizeName
        }
        // createTime is read as epoch milliseconds by Date(Long).
        binding.tvTime.text = DateChangeUtils.DateToString(Date(bean.createTime), DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS)

        if (!TextUtils.isEmpty(bean.content)){
            binding.etvContent.text = bean.content
        } else {
            binding.etvContent.text = mActivity.getString(R.string.train_empty_comment)
        }
        // Copies the raw bean.content, not the placeholder shown when the content is empty, and
        // returns true so the long press is consumed.
        binding.etvContent.setOnLongClickListener(OnLongClickListener {
            ClipboardUtils.copyText(mActivity,bean.content)
            ToastUtil.showShortToast(mActivity,mActivity.getString(R.string.train_already_copy))
            return@OnLongClickListener true
        })
        // Delete is offered when the cached user id equals the author id as text, or when the user
        // is an admin. The click passes the top comment, not a reply, to the callback.
        if(LoginUtils.getCachedUserId() == bean.userId.toString() || LoginUtils.isAdmin(mActivity)){
            binding.ivDelete.visibility = View.VISIBLE
            binding.ivDelete.setOnClickListener {
                callback?.delete(bean)
            }
        } else {
            binding.ivDelete.visibility = View.GONE
        }

        binding.tvLikeCount.text = bean.likesCount.toString()
        if(bean.isLike == 1){
            binding.icoLikeStatus.setImageResource(R.drawable.ico_like_comment)
            binding.tvLikeCount.setTextColor(ContextCompat.getColor(mActivity,R.color.color_ff9900))
        } else {
            binding.icoLikeStatus.setImageResource(R.drawable.ico_like_none)
            binding.tvLikeCount.setTextColor(ContextCompat.getColor(mActivity,R.color.color_4D000000))
        }

        // The icon and count are redrawn from bean right after like() returns, so they change only
        // if the callback has already updated bean.isLike and likesCount.
        binding.llLikeLayout.setOnClickListener {
            callback?.like(bean)
            if(bean.isLike == 1){
                binding.icoLikeStatus.setImageResource(R.drawable.ico_like_comment)
                binding.tvLikeCount.setTextColor(ContextCompat.getColor(mActivity,R.color.color_ff9900))
            } else {
                binding.icoLikeStatus.setImageResource(R.drawable.ico_like_none)
                binding.tvLikeCount.setTextColor(ContextCompat.getColor(mActivity,R.color.color_4D000000))
            }
            binding.tvLikeCount.text = bean.likesCount.toString()
        }
        // Opens the author's profile only when the user holds USER_MANAGE_VIEW_USER; otherwise the
        // tap does nothing.
        binding.ivIssueAvatar.setOnClickListener {
            if(LoginUtils.isPrivileges("USER_MANAGE_VIEW_USER")){
                OvoRouter.build("/lib_contacts/UserInfoActivity")
                    .withInt("contactUserId", bean.userId)
                    .navigation()
            }
        }

        if (isComment){
            binding.ivCommentTag.visibility = View.VISIBLE
            binding.tvCommentDes.text = mActivity.getString(R.string.train_new_course_comment_tip)
        } else {
            binding.ivCommentTag.visibility = View.GONE
            binding.tvCommentDes.text = mActivity.getString(R.string.train_course_not_allow_comment)
        }
        // The reply is passed to the callback only when comments are allowed, but the row stays
        // clickable either way.
        binding.rlCurriculumComment.setOnClickListener {
            if (isComment) {
                callback?.reply(bean)
            }
        }

        if (!ListUtils.isEmpty(bean.commentList)){
            adapter = CurriculumNewCommentAdapter(mActivity,false, callback)
            binding.rvCommentList.layoutManager = LinearLayoutManager(mActivity)
            adapter?.list = bean.commentList
            binding.rvCommentList.adapter = adapter
        }
        // The label is the reply string followed by the reply count. With no replies it reads 0
        // and no list adapter is attached.
        binding.tvCourseAllComment.text = mActivity.getString(R.string.train_reply) + bean.commentList.size
    }






}

package com.teldatro.libtask.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.DialogSelectUserBinding
import com.teldatro.libtask.databinding.ItemSelectTaskExecutorListBinding
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment

/**
 * Lists the executors of one store (department) so one of them can be opened. A tap reports the
 * user through callBack and closes the sheet. When the store has a questionnaire, its entry is
 * shown and opens it through callBack.jumpToQuestionnaire.
 */
class TaskSelectUserDialog(
    val mContext: Context,
    private val storeName: String?,
    private val userList: List<TaskUsersVo>,
    private val callBack: ICallBack,
    private val deptInfo: TaskDeptInfo?
) : TeldatroBottomSheetNoTitleDialogFragment() {

    private lateinit var viewBinding: DialogSelectUserBinding

    interface ICallBack {
        fun onClick(usersVo: TaskUsersVo)
        fun jumpToQuestionnaire()
    }

    override fun getViewBindingView(): View {
        viewBinding = DialogSelectUserBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        viewBinding.tvStoreName.text = storeName ?: ""
        viewBinding.ivCancel.setOnClickListener { dismiss() }

        val questionnaireUrl = deptInfo?.questionnaireUrl
        if (TextUtils.isEmpty(questionnaireUrl)) {
            viewBinding.llFillInQuestionnaire.visibility = View.GONE
        } else {
            viewBinding.llFillInQuestionnaire.visibility = View.VISIBLE
            viewBinding.tvBtnTips.text = mContext.getString(R.string.lib_task_questionnaire_code)
            // 2: the questionnaire has been filled in
            viewBinding.ivStatus.visibility =
                if (deptInfo?.submitQuestionnaireStatus == 2) View.VISIBLE else View.GONE
            viewBinding.llFillInQuestionnaire.setOnClickListener {
                callBack.jumpToQuestionnaire()
                dismiss()
            }
        }

        viewBinding.rcyUserList.layoutManager = LinearLayoutManager(mContext)
        viewBinding.rcyUserList.adapter = UserAdapter()
    }

    private inner class UserHolder(val binding: ItemSelectTaskExecutorListBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class UserAdapter : RecyclerView.Adapter<UserHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
            return UserHolder(
                ItemSelectTaskExecutorListBinding.inflate(LayoutInflater.from(mContext), parent, false)
            )
        }

        override fun getItemCount(): Int = userList.size

        override fun onBindViewHolder(holder: UserHolder, position: Int) {
            val user = userList[position]
            holder.binding.tvName.text =
                if (!TextUtils.isEmpty(user.userName)) user.userName else user.shortName
            ImageLoader.loadCircle(mContext, user.userPicture, holder.binding.ivHead, R.drawable.ico_default_avatar)
            holder.binding.vDivider.visibility =
                if (position == userList.size - 1) View.GONE else View.VISIBLE
            holder.binding.llRoot.setOnClickListener {
                callBack.onClick(user)
                dismiss()
            }
        }
    }
}

/*
 * Builds one row of a task's executor list by inflating a layout, binding its views and filling
 * the avatar, name and status from a TaskUsersVo. The four-argument constructor stores its inputs,
 * then runs initView before addEvent, because addEvent uses a view that only initView binds. Only
 * the row at position 0 shows the title. Any exception during setup shows a toast and leaves the
 * row partly filled. Clicks hand the user to the TaskExecutorInterface unless the status is 0.
 */
package com.teldatro.libtask.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import butterknife.BindView
import butterknife.ButterKnife

import com.teldatro.api.data.AppDataAttach
import com.teldatro.enums.ColorEnum
import com.teldatro.libtask.R
import com.teldatro.libtask.R2
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.glide.GlideUtils
import com.teldatro.widget.CircleTextView

class ExecutorView : LinearLayout {


    private var view: View? = null
    private var position: Int = 0
    private lateinit var mContext: Context
    private lateinit var taskUsersVo: TaskUsersVo
    private lateinit var color: TypedArray
    private lateinit var taskExecutorInterface: TaskExecutorInterface
    private lateinit var status: Array<String>


    /**
     * This constructor alone skips initView and addEvent, so the lateinit fields and bound views
     * stay unset.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, taskUsersVo: TaskUsersVo, taskExecutorInterface: TaskExecutorInterface, position: Int) : this(context) {
        this.position = position
        this.mContext = context
        this.taskUsersVo = taskUsersVo
        this.taskExecutorInterface = taskExecutorInterface
        this.position = position
        initView()
        addEvent()
    }

    @BindView(R2.id.ll_executor_view)
    lateinit var mExecutorLayout: LinearLayout

    @BindView(R2.id.fl_executor_image_layout)
    lateinit var mExecutorImageLayout: FrameLayout

    @BindView(R2.id.civ_executor_image)
    lateinit var mExecutorImage: AppCompatImageView

    @BindView(R2.id.ctv_executor_image_text)
    lateinit var mExecutorImageText: CircleTextView

    @BindView(R2.id.tv_executor_name)
    lateinit var mExecutorName: TextView

    @BindView(R2.id.tv_task_title)
    lateinit var mTitle: TextView

    @BindView(R2.id.tv_status)
    lateinit var mStatus: TextView

    private fun initView() {
        try {
            // Both arrays are indexed by taskStatus, so each needs an entry for every status value
            // that can arrive.
            status = mContext.resources.getStringArray(R.array.task_detail_status)
            color = mContext.resources.obtainTypedArray(R.array.task_detail_status_color)
            view = View.inflate(mContext, R.layout.view_task_executor, this)
            // The @BindView fields stay uninitialized until this call, so any access before it
            // throws.
            ButterKnife.bind(this.view!!)
            mTitle.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE

            if (!StringUtils.isEmpty(taskUsersVo.userPicture)) {
                mExecutorImage.visibility = View.VISIBLE
                mExecutorImageText.visibility = View.GONE
                // When a picture URL is present, it is loaded as a circle with my_face as the
                // placeholder.
                GlideUtils.createCircle(mContext, taskUsersVo.userPicture, R.drawable.my_face, mExecutorImage)
            } else {

                mExecutorImage.visibility = View.GONE
                mExecutorImageText.visibility = View.VISIBLE
                mExecutorImageText.text = taskUsersVo.userName
                // A null id uses index 1. Otherwise the id passes through toInt() and back to a
                // string, then StringUtils.getLastInt picks the ColorEnum index.
                val i = if (taskUsersVo.userId == null) 1 else StringUtils.getLastInt(taskUsersVo.userId!!.toInt().toString())
                mExecutorImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(i)))
            }


            // With no logged-in user, the right side is null, so a row whose userId is also null
            // takes this branch.
            if (taskUsersVo.userId == AppDataAttach.getUser()?.id) {
                mExecutorName.text = mContext.resources.getString(R.string.summary_me)
                mExecutorName.setTextColor(resources.getColor(R.color.color_FF1111))
            } else {
                mExecutorName.text = taskUsersVo.userName
                mExecutorName.setTextColor(resources.getColor(R.color.black))
            }

            // A null status or an index outside the array throws here, which ends in the toast.
            mStatus.text = status[taskUsersVo.taskStatus!!]
            // A value of 0 is used when the array entry at that index holds no color.
            mStatus.setTextColor(color.getColor(taskUsersVo.taskStatus!!, 0))

            // A status of 1 with returns overrides the normal label with the denied one;
            // regressesCount is only read when the status is 1, with null read as 0.
            if (taskUsersVo.taskStatus == 1 && (taskUsersVo.regressesCount ?: 0) > 0) {
                mStatus.text = mContext.resources.getString(R.string.task_status_denied)
                mStatus.setTextColor(resources.getColor(R.color.task_red))
            }

        } catch (e: Exception) {
            CommonUtils.showToast(mContext, mContext.resources.getString(R.string.get_data_exception))
        } finally {
            // This guard skips recycle when setup failed before color was assigned. Otherwise it
            // frees the TypedArray once its colors are read.
            if (::color.isInitialized) {
                color.recycle()
            }
        }
    }

    private fun addEvent() {
        mExecutorLayout.setOnClickListener {
            // A null status or any nonzero status forwards the click, while status 0 does nothing.
            if (taskUsersVo.taskStatus == null || taskUsersVo.taskStatus != 0) {
                taskExecutorInterface.onExecutorClicked(taskUsersVo)
            }
        }
    }

}

/*
 * Builds one comment row in a work circle timeline from a TaskCommentVo. The init block inflates
 * the layout, picks the "mine" or "other" half by comparing the commenter's id with the cached
 * login user, and fills that half through setViews. Taps and long presses are routed to the
 * OnWorkCircleCommentSelectedListener. Image taps come back through OnClicked, which opens a
 * viewer over the comment's attachments. The index and position given at construction are only
 * passed on with the tap callback.
 */
package com.teldatro.widget.workcircle

import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.util.Linkify
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.teldatro.enums.ColorEnum
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener
import com.teldatro.listener.OnWorkCircleCommentSelectedListener
import com.teldatro.model.calendar.TaskCommentVo
import com.teldatro.model.handover.HandoverBookCommentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.model.ungroup.User
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.ImageDisplayGridView
import com.teldatro.widget.WorkCircleImageView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * 工作圈评论部件视图展示
 */
class NewCommentView(
        private val activity: Activity,
        private val taskCommentVo: TaskCommentVo?,
        private val onWorkCircleCommentSelectedListener: OnWorkCircleCommentSelectedListener,
        private val index: Int, private val position: Int
) : LinearLayout(activity), OnWorkCircleCommentImageClickedListener {

    /**
     * Caps the attachment grid at this many columns; it is also the row length when counting rows.
     */
    private val IMAGE_PER_ROW = 4
    /**
     * Gap in dp between neighbouring grid cells, counted once per gap in the width and height math
     * of setViews.
     */
    private val IMAGE_PADDING_OFFSET = 2

    private var handoverBookCommentBo: HandoverBookCommentBo? = null//帖子评论
    private lateinit var view: View//视图内容

    private var tvCommentContent: TextView? = null//评论内容
    private var imageGrid: ImageDisplayGridView? = null//图片组件
    private var llOther: LinearLayout? = null//他人
    private var llMine: LinearLayout? = null//自己
    /**
     * This flag only gates addTaskEvent. The init block clears it after the listeners are
     * attached, so clearing it does not remove them.
     */
    private var hasClickEvent = true//是否有点击事件

    //我发送的部件
    private var mTvCommentContent: TextView? = null//评论内容
    private var mImageGrid: ImageDisplayGridView? = null//图片组件
    private var headImageView: AppCompatImageView? = null
    private var headCircleTv: CircleTextView? = null //头像
    private var tvTime: TextView? = null//发送时间
    private var tvName: TextView? = null//发送人
    private var mHeadImageView: AppCompatImageView? = null//我的头像
    private var mHeadCircleTv: CircleTextView? = null //我的头像－黑底白字
    private var mTvTime: TextView? = null//发送时间
    private var mTvName: TextView? = null//发送人

    /**
     * Set to true in init, so OnClicked builds its image list from taskCommentVo.taskAttach.
     */
    private var isTask = false

    /**
     * 构造函数
     */
    init {
        // Order matters: initTaskView binds the views, then addTaskEvent runs while hasClickEvent
        // is still true, so both listeners are attached.
        isTask = true
        initTaskView()
        addTaskEvent()
        hasClickEvent = false
    }

    /**
     * 设置评论监听
     */
    private fun addTaskEvent() {
        // The handlers read taskCommentVo when the event fires, not when they are set, so they see
        // the defaults written in initTaskView.
        if (hasClickEvent) {
            this.setOnClickListener {
                // The handler reads taskCommentVo when clicked. A tap is ignored when userId is
                // null, and id must be non-null by then.
                onWorkCircleCommentSelectedListener.OnUserNameSelected(taskCommentVo!!.userName,
                        taskCommentVo!!.userId ?: return@setOnClickListener, index, position, taskCommentVo!!.id!!)
            }
            // Returning true consumes the long press, so the plain click handler does not also run
            // for the same gesture.
            this.setOnLongClickListener {
                onWorkCircleCommentSelectedListener.onCommentLayoutClicked(taskCommentVo!!.content)
                true
            }
        }
    }

    /**
     * 初始化工作圈中的图片部分
     */
    private fun initWorkCircleGrid() {
        if (ListUtils.isEmpty(handoverBookCommentBo!!.showPics)) {
            imageGrid!!.visibility = View.GONE
            return
        }
        imageGrid!!.visibility = View.VISIBLE
        val size = ScreenUtils.getImageSize(activity, IMAGE_PER_ROW, DeviceUtils.dp2px(activity, 50))
        imageGrid!!.initGridView(activity, IMAGE_PER_ROW, handoverBookCommentBo!!.showPics, this, size)
    }


    /**
     * 初始化时间轴上评论样式
     */
    private fun initTaskView() {
        try {
            // Inflating with this as root attaches item_task_comment to the view itself; both the
            // ll_other and ll_mine halves exist, and only one is shown.
            view = LinearLayout.inflate(activity, R.layout.item_task_comment, this)
            llOther = view.findViewById<LinearLayout>(R.id.ll_other)
            llMine = view.findViewById<LinearLayout>(R.id.ll_mine)
            //别人回复我评论
            tvCommentContent = view.findViewById<TextView>(R.id.handover_comment_text)//评论内容
            imageGrid = view.findViewById<ImageDisplayGridView>(R.id.handover_comment_grid_image_layout)//图片组件
            headImageView = view.findViewById<AppCompatImageView>(R.id.task_comment_user_image)
            headCircleTv = view.findViewById<CircleTextView>(R.id.task_comment_user_image_text)
            tvName = view.findViewById<TextView>(R.id.tv_user_name)
            tvTime = view.findViewById<TextView>(R.id.tv_time)//发送时间

            //我回复别人评论
            mTvCommentContent = view.findViewById<TextView>(R.id.handover_comment_text_m)//评论内容
            mImageGrid = view.findViewById<ImageDisplayGridView>(R.id.handover_comment_grid_image_layout_m)//图片组件
            mHeadImageView = view.findViewById<AppCompatImageView>(R.id.task_comment_user_image_m)
            mHeadCircleTv = view.findViewById<CircleTextView>(R.id.task_comment_user_image_text_m)
            mTvName = view.findViewById<TextView>(R.id.tv_user_name_m)
            mTvTime = view.findViewById<TextView>(R.id.tv_time_m)//发送时间

            // Defaults are written back into the shared taskCommentVo, so setViews and the
            // long-click handler see a fallback name and non-null content.
            if (StringUtils.isBlank(taskCommentVo!!.userName)) {
                taskCommentVo!!.userName = activity.resources.getString(R.string.handover_unknown_user)
            }
            if (StringUtils.isBlank(taskCommentVo!!.content)) {
                taskCommentVo!!.content = ""
            }

            val userId = taskCommentVo!!.userId
            // Any exception in this block, including a failed lookup here, is caught below and
            // printed, leaving the row only partly bound.
            val cachedUser: User = LoginUtils.getCachedUser()!!
            // If the comment's userId equals the logged-in user's id, the "mine" widgets are
            // filled with isMine = true. Otherwise the "other" widgets are used.
            if (userId == cachedUser.id) {
                llOther?.visibility = View.GONE
                llMine?.visibility = View.VISIBLE
                setViews(mHeadImageView, mHeadCircleTv, mTvName, mTvTime, mTvCommentContent, mImageGrid, true)
            } else {
                llOther?.visibility = View.VISIBLE
                llMine?.visibility = View.GONE
                setViews(headImageView, headCircleTv, tvName, tvTime, tvCommentContent, imageGrid, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置评论视图参数
     * @param headIv
     * @param headCtv
     * @param vName
     * @param vTime
     * @param vContent
     * @param imgGv
     * @param isMine
     */
    private fun setViews(headIv: AppCompatImageView?, headCtv: CircleTextView?, vName: TextView?,
                         vTime: TextView?, vContent: TextView?, imgGv: ImageDisplayGridView?, isMine: Boolean) {
        // If a picture URL is present, it is loaded as a circle with my_face as the placeholder.
        // Otherwise a CircleTextView shows the name on a colour picked by index.
        if (!StringUtils.isEmpty(taskCommentVo!!.userPicture)) {
            headIv!!.visibility = View.VISIBLE
            headCtv!!.visibility = View.GONE
            ImageLoader.loadCircle(activity, taskCommentVo!!.userPicture, headIv, R.drawable.my_face)
        } else {
            headIv!!.visibility = View.GONE
            headCtv!!.visibility = View.VISIBLE
            headCtv.setText(taskCommentVo!!.userName)
            val userId = taskCommentVo!!.userId
            // A null userId always gives colour index 1. Otherwise the index comes from
            // StringUtils.getLastInt applied to the id's text, and ColorEnum maps that index to a
            // colour string for Color.parseColor.
            val colorIndex = if (userId == null) 1 else StringUtils.getLastInt(taskCommentVo!!.userId!!.toString())
            headCtv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(colorIndex)))
        }

        vName!!.setText(taskCommentVo!!.userName)
        // Uses the device's default locale and time zone; a comment made on 7 March at 14:05 shows
        // as "03/07 14:05".
        val formatter = SimpleDateFormat("MM/dd HH:mm")
        vTime!!.setText(formatter.format(taskCommentVo!!.createTime))
        val str = StringBuilder()
        if (isMine) {
            str.append("<font color=\"").append("#ffffff").append("\">")
        } else {
            str.append("<font color=\"").append("#4A4A4A").append("\">")
        }
        // Trimming drops leading and trailing spaces and control characters. Blank content becomes
        // one space inside the font tag. The text is inserted as it is, so any markup in the
        // comment is read by Html.fromHtml.
        str.append(if (StringUtils.isBlank(taskCommentVo!!.content!!.trim { it <= ' ' })) " " else taskCommentVo!!.content!!.trim { it <= ' ' })
        str.append("</font>")
        // Web links are turned on only when the whole comment, with spaces removed, matches the
        // URL pattern. Email and phone links are always on.
        if (matchRegular(taskCommentVo!!.content!!)) {
            vContent!!.setAutoLinkMask(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        } else {
            vContent!!.setAutoLinkMask(Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        }
        vContent.text = Html.fromHtml(str.toString())
        // With no attachments the grid is hidden and the rest of the sizing is skipped.
        if (ListUtils.isEmpty(taskCommentVo!!.taskAttach)) {
            imgGv!!.visibility = View.GONE
            return
        }
        imgGv!!.visibility = View.VISIBLE
        val imageBos = ArrayList<PicBo>()
        for (attach in taskCommentVo!!.taskAttach!!) {
            imageBos.add(PicBo(attach))
        }
        // The width passed to getImageSize is 140dp plus one gap for each extra column, so with 3
        // images it is 140dp plus 2 gaps.
        var size = ScreenUtils.getImageSize(activity, IMAGE_PER_ROW, DeviceUtils.dp2px(activity, 140) + DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET) * (Math.min(imageBos.size, IMAGE_PER_ROW) - 1))
        imgGv.initGridView(activity, Math.min(imageBos.size, IMAGE_PER_ROW), imageBos, this, size)
        val layoutParams = imgGv.layoutParams
        // Width is cols·(size+gap) − gap. For 6 images, cols = min(6,4) = 4, which gives 4·size +
        // 3·gap.
        layoutParams.width = (DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET) + size) * Math.min(imageBos.size, IMAGE_PER_ROW) - DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET)
        // Rows are the ceiling of count/4. For 6 images that is 1 + 1 = 2 rows, so the height is
        // 2·size + 1 gap.
        layoutParams.height = (DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET) + size) * (imageBos.size / IMAGE_PER_ROW + if (imageBos.size % IMAGE_PER_ROW == 0) 0 else 1) - DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET)
        imgGv.setLayoutParams(layoutParams)
    }

    /**
     * 匹配链接
     */
    private fun matchRegular(url: String): Boolean {
        val regularExpression = "^([\\w.])*(ftp:\\/\\/|www\\.|https?:\\/\\/){1}[a-zA-Z0-9\\u00a1-\\uffff0-]{2,}\\.[a-zA-Z0-9\\u00a1-\\uffff0-]{2,}(\\S*)"
        val pattern = Pattern.compile(regularExpression)
        val urlNew = url.replace(" ".toRegex(), "")
        return pattern.matcher(urlNew).matches()
    }

    /**
     * The list is rebuilt from taskAttach in the same order setViews used, so the tapped grid
     * index points to the same picture in the viewer.
     */
    override fun OnClicked(view: View?, index: Int) {
        if (isTask) {
            val imageBos = ArrayList<PicBo>()
            for (attach in taskCommentVo!!.taskAttach!!) {
                imageBos.add(PicBo(attach))
            }
            IntentUtils.goToViewImage(activity, view, imageBos, true, index, intArrayOf())
        } else {
            IntentUtils.goToViewImage(activity, view, handoverBookCommentBo!!.showPics, true, index, intArrayOf())
        }

    }

    /**
     * The grid reports deletions here, but the comment's images are only shown and opened, so
     * nothing is done.
     */
    override fun OnDelete(workCircleImageView: WorkCircleImageView?, picBo: PicBo?) {}
}

/*
 * Renders one task comment as a chat-style row and hands taps and deletions back through an
 * OnTaskDetailCommentListener. Construction does all the work: it inflates item_task_comment,
 * shows either the "mine" or the "other" half depending on whether the commenter is the cached
 * logged-in user, and fills that half's avatar, name, time, text and image grid through setViews.
 * A shared CommonPopupWindow offers delete on long press and reports the comment through
 * onCommentLayoutClicked. Image taps come back through OnClicked, which opens the image viewer at
 * the tapped index.
 */
package com.teldatro.widget.workcircle

import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.teldatro.enums.ColorEnum
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener
import com.teldatro.model.calendar.TaskCommentVo
import com.teldatro.model.handover.HandoverBookCommentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.CircleTextView
import com.teldatro.widget.CommonPopupWindow
import com.teldatro.widget.ImageDisplayGridView
import com.teldatro.widget.WorkCircleImageView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

/**
 * index and position are not used for layout; they are only passed back unchanged to
 * OnUserNameSelected when the row is tapped.
 */
class NewComment2View(private val activity: Activity, private var taskCommentVo: TaskCommentVo?,
                      private var onWorkCircleCommentSelectedListener: OnTaskDetailCommentListener, private var index: Int,
                      private var position: Int, private val isSuper: Boolean, private val hasPrivilege: Boolean) : LinearLayout(activity), OnWorkCircleCommentImageClickedListener {
    private lateinit var view: View
    /**
     * The layout holds two alternative halves, ll_other and ll_mine; exactly one is made visible
     * per comment, and its content child anchors the delete popup.
     */
    private var llOther: LinearLayout? = null
    private var llOtherContent: LinearLayout? = null
    private var llMine: LinearLayout? = null
    private var llMineContent: LinearLayout? = null
    private var handoverBookCommentBo: HandoverBookCommentBo? = null
    private var tvName: TextView? = null
    private var tvTime: TextView? = null
    private var headImageView: AppCompatImageView? = null
    private var headCircleTv: CircleTextView? = null
    private var imageGrid: ImageDisplayGridView? = null

    /**
     * The m-prefixed views belong to the ll_mine half and mirror the unprefixed ll_other views one
     * for one, so setViews can fill either set.
     */
    private var mTvName: TextView? = null
    private var mTvTime: TextView? = null
    private var mTvCommentContent: TextView? = null
    private var mImageGrid: ImageDisplayGridView? = null
    private var mHeadImageView: AppCompatImageView? = null
    private var mHeadCircleTv: CircleTextView? = null

    private var tvCommentContent: TextView? = null
    /**
     * Read only by addTaskEvent during construction; clearing it afterwards does not remove a
     * listener that is already registered.
     */
    private var hasClickEvent: Boolean = true

    /**
     * Caps the grid at four columns; more attachments wrap onto extra rows.
     */
    private val IMAGE_PER_ROW = 4
    private val IMAGE_PADDING_OFFSET = 2
    private var popupWindow: CommonPopupWindow? = null
    /**
     * Never changes in this class, so OnClicked always takes the task-attachment branch.
     */
    private var isTask = true

    init {
        // initTaskView must run first because it binds the views and fills in a default userName
        // before any tap can read it.
        initTaskView()
        addTaskEvent()
        hasClickEvent = false
    }

    private fun addTaskEvent() {
        if (hasClickEvent) {
            setOnClickListener {
                // A tap is ignored when userId is null; id is force-unwrapped when the click
                // happens, so a comment missing it throws here.
                onWorkCircleCommentSelectedListener.OnUserNameSelected(taskCommentVo!!.userName, taskCommentVo!!.userId ?: return@setOnClickListener, index, position, taskCommentVo!!.id!!)
            }
        }
    }

    /**
     * Inflate the task comment layout and bind its views
     */
    private fun initTaskView() {
        // Every failure during inflation and binding, including a missing cached user or a null
        // taskCommentVo, is caught and printed, leaving the row partly filled instead of crashing
        // the list.
        try {
            view = LinearLayout.inflate(activity, R.layout.item_task_comment, this)

            llOther = view.findViewById(R.id.ll_other) as LinearLayout
            llOtherContent = view.findViewById(R.id.ll_other_content) as LinearLayout
            llMine = view.findViewById(R.id.ll_mine) as LinearLayout
            llMineContent = view.findViewById(R.id.ll_mine_content) as LinearLayout

            tvCommentContent = view.findViewById(R.id.handover_comment_text) as TextView
            imageGrid = view.findViewById(R.id.handover_comment_grid_image_layout) as ImageDisplayGridView
            headImageView = view.findViewById(R.id.task_comment_user_image) as AppCompatImageView
            headCircleTv = view.findViewById(R.id.task_comment_user_image_text) as CircleTextView
            tvName = view.findViewById(R.id.tv_user_name) as TextView
            tvTime = view.findViewById(R.id.tv_time) as TextView

            mTvCommentContent = view.findViewById(R.id.handover_comment_text_m) as TextView
            mImageGrid = view.findViewById(R.id.handover_comment_grid_image_layout_m) as ImageDisplayGridView
            mHeadImageView = view.findViewById(R.id.task_comment_user_image_m) as AppCompatImageView
            mHeadCircleTv = view.findViewById(R.id.task_comment_user_image_text_m) as CircleTextView
            mTvName = view.findViewById(R.id.tv_user_name_m) as TextView
            mTvTime = view.findViewById(R.id.tv_time_m) as TextView

            // A blank name is replaced in the shared TaskCommentVo itself, so the avatar text and
            // the tap callback also receive the placeholder.
            if (StringUtils.isBlank(taskCommentVo!!.userName)) {
                taskCommentVo?.userName = activity.resources.getString(R.string.handover_unknown_user)
            }

            if (StringUtils.isBlank(taskCommentVo!!.content)) {
                taskCommentVo!!.content = ""
            }

            // Matches on userId against the cached login user; a null userId never equals a
            // non-null id, so such comments always use the "other" half.
            if (taskCommentVo!!.userId == LoginUtils.getCachedUser()!!.id) {
                llOther?.visibility = View.GONE
                llMine?.visibility = View.VISIBLE
                setViews(mHeadImageView, mHeadCircleTv, mTvName, mTvTime, mTvCommentContent, mImageGrid, true)
            } else {
                llOther?.visibility = View.VISIBLE
                llMine?.visibility = View.GONE
                setViews(headImageView, headCircleTv, tvName, tvTime, tvCommentContent, imageGrid, false)
            }

            // One popup is built per row; its delete button dismisses first and then passes the
            // whole comment object to the listener.
            popupWindow = CommonPopupWindow.Builder(activity)
                .setView(R.layout.pop_comment_delete)
                .setWidthAndHeight(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(CommonPopupWindow.ViewClickListener { view, layoutResId ->
                    val llDelete = view?.findViewById(R.id.ll_delete) as LinearLayout?
                    llDelete?.setOnClickListener {
                        popupWindow?.dismiss()
                        onWorkCircleCommentSelectedListener.onCommentLayoutClicked(taskCommentVo)
                    }
                })
                .setOutsideTouchable(true)
                .create()

            // Long press shows the delete popup
            llMine?.setOnLongClickListener {
                if (popupWindow?.isShowing == true) {
                    true
                } else {
                    if (popupWindow != null) {
                        // Shifting right by content width minus popup width lines up the right
                        // edges; e.g. content 600 px and popup 200 px give an x offset of 400.
                        val pw = llMineContent!!.width - popupWindow!!.width
                        popupWindow?.showAsDropDown(llMineContent, pw, 0, Gravity.START)
                    }
                    true
                }
            }
            llOther?.setOnLongClickListener {
                // Only users with hasPrivilege get the popup on others' comments; the listener
                // consumes the long press either way.
                if (hasPrivilege) {
                    if (popupWindow?.isShowing == true) {
                        true
                    } else {
                        if (popupWindow != null) {
                            popupWindow?.showAsDropDown(llOtherContent, 0, 0, Gravity.START)
                        }
                        true
                    }
                }
                true
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * set item views
     */
    private fun setViews(headImageView: AppCompatImageView?, headCircleTv: CircleTextView?, tvName: TextView?,
                         tvTime: TextView?, tvCommentContent: TextView?, imageGrid: ImageDisplayGridView?, mine: Boolean) {
        // With a picture URL the circular image is loaded with my_face as placeholder; otherwise a
        // text circle shows the name on a colour chosen from the user id.
        if (!TextUtils.isEmpty(taskCommentVo!!.userPicture)) {
            headImageView!!.visibility = View.VISIBLE
            headCircleTv!!.visibility = View.GONE
            ImageLoader.loadCircle(activity, taskCommentVo!!.userPicture, headImageView, R.drawable.my_face)
        } else {
            headImageView!!.visibility = View.GONE
            headCircleTv!!.visibility = View.VISIBLE
            headCircleTv.text = taskCommentVo!!.userName
            // A null userId falls back to 1, so anonymous comments share one colour while others
            // get the colour ColorEnum maps to the value StringUtils.getLastInt derives from their
            // id.
            val lastInt = if (taskCommentVo!!.userId == null) 1 else StringUtils.getLastInt(taskCommentVo!!.userId.toString())
            headCircleTv.setBackgroundColor(Color.parseColor(ColorEnum.getColor(lastInt)))
        }
        tvName!!.text = taskCommentVo!!.userName
        // Shows month, day and time only, in the device locale; the year is dropped.
        val sdf = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
        tvTime!!.text = sdf.format(taskCommentVo!!.createTime)
        val sb = StringBuilder("<font color=\"")
        // White text for the user's own bubble, dark grey for others; a blank body becomes a
        // single space so the font tag is never empty.
        sb.append(if (mine) "#ffffff" else "#4A4A4A").append("\">").append(if (!StringUtils.isBlank(taskCommentVo!!.content.trim { it <= ' ' })) taskCommentVo!!.content.trim { it <= ' ' } else " ").append("</font>")
        // Mask 7 is Linkify web, email and phone; mask 6 drops web links, so URLs are linked only
        // when the whole comment looks like one.
        if (matchRegular(taskCommentVo!!.content)) {
            tvCommentContent!!.setAutoLinkMask(7)
        } else {
            tvCommentContent!!.setAutoLinkMask(6)
        }
        tvCommentContent!!.text = Html.fromHtml(sb.toString())
        if (ListUtils.isEmpty(taskCommentVo?.taskAttach)) {
            imageGrid!!.visibility = View.GONE
        } else {
            imageGrid!!.visibility = View.VISIBLE
            val newViewImageList = ArrayList<PicBo>()
            for (bean in taskCommentVo!!.taskAttach) {
                newViewImageList.add(PicBo(bean))
            }
            // The cell size comes from ScreenUtils.getImageSize for four per row, given 140 dp
            // plus one 2 dp gap for each column after the first.
            val size = ScreenUtils.getImageSize(activity, IMAGE_PER_ROW, DeviceUtils.dp2px(activity, 140) + DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET) * (Math.min(newViewImageList.size, IMAGE_PER_ROW) - 1))
            imageGrid.initGridView(activity, Math.min(newViewImageList.size, IMAGE_PER_ROW), newViewImageList, this, size)
            val layoutParams = mImageGrid!!.layoutParams
            // Width is columns times (gap + size) minus one trailing gap; with size 200 px, gap 4
            // px and 3 images it is 204 × 3 − 4 = 608 px.
            layoutParams.width = (DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET) + size) * Math.min(newViewImageList.size, IMAGE_PER_ROW)- DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET)
            // Rows are attachments divided by four, rounded up; 5 images give 2 rows, so height is
            // 204 × 2 − 4 = 404 px with the same numbers.
            layoutParams.height = (DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET) + size) * (newViewImageList.size / IMAGE_PER_ROW + if (newViewImageList.size % IMAGE_PER_ROW != 0) 1 else 0)- DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET)
            imageGrid.layoutParams = layoutParams
        }
    }

    private fun matchRegular(str: String): Boolean {
        val pattern = Pattern.compile("^([\\w.])*(ftp:\\/\\/|www\\.|https?:\\/\\/){1}[a-zA-Z0-9\\u00a1-\\uffff0-]{2,}\\.[a-zA-Z0-9\\u00a1-\\uffff0-]{2,}(\\S*)")
        val newStr = str.replace(" ".toRegex(), "")
        val p = pattern.matcher(newStr)
        return p.matches()
    }

    /**
     * The PicBo list is rebuilt from taskAttach on each tap, so the viewer gets the same order the
     * grid was built with and position indexes into it directly.
     */
    override fun OnClicked(view: View?, position: Int) {
        if (isTask) {
            val newViewImageList = ArrayList<PicBo>()
            for (bean in taskCommentVo!!.taskAttach) {
                newViewImageList.add(PicBo(bean))
            }
            IntentUtils.goToViewImage(activity, view, newViewImageList, true, position, IntArray(0))
        } else {
            IntentUtils.goToViewImage(activity, view, handoverBookCommentBo!!.showPics, true, position, IntArray(0))
        }
    }

    override fun OnDelete(workCircleImageView: WorkCircleImageView?, picBo: PicBo?) {

    }


}

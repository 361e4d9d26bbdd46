/*
 * Builds one comment row: the commenter, an optional reply target and the comment text go into one
 * colored HTML TextView, with an image grid below it and an optional hide/show icon. The
 * constructor runs initView, then initWorkCircleGrid, then addEvent; the later steps use the views
 * found in initView. handoverBookCommentBo must be non-null, because initWorkCircleGrid
 * dereferences it outside any catch. Taps, long presses and icon taps go to the selection listener
 * with index and position. Image taps come back through OnClicked, which opens the image viewer.
 */
package com.teldatro.widget.workcircle

import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener
import com.teldatro.listener.OnWorkCircleCommentSelectedListener
import com.teldatro.model.calendar.TaskCommentVo
import com.teldatro.model.handover.HandoverBookCommentBo
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.ImageDisplayGridView
import com.teldatro.widget.WorkCircleImageView

/**
 *  工作组评论视图
 */
class WorkCircleCommentView : LinearLayout, OnWorkCircleCommentImageClickedListener {

    /**
     * Used to inflate the layout, read resources, size grid images and launch the image viewer.
     */
    private var activity: Activity

    private var mGrid: ImageDisplayGridView? = null

    private var mCommentText: TextView? = null

    /**
     * Number of grid columns, and also the divisor when counting grid rows.
     */
    private val IMAGE_PER_ROW = 6

    /**
     * Gap between grid rows in dp, converted with dp2px when the grid height is set.
     */
    private val IMAGE_PADDING_OFFSET = 3


    private var handoverBookCommentBo: HandoverBookCommentBo? = null

    /**
     * When true, OnClicked builds the viewer list from taskCommentVo attachments instead of the
     * comment's pictures; the constructor leaves it false.
     */
    private var isTask = false


    private var taskCommentVo: TaskCommentVo? = null


    private var isShowHideOrShowSwitch:Boolean = false

    private var mCommentIv: ImageView? = null

    private var view: View? = null

    private var onWorkCircleCommentSelectedListener: OnWorkCircleCommentSelectedListener? = null


    /**
     * Passed back unchanged with index in every listener callback, so the receiver can find this
     * row.
     */
    private var position: Int = 0

    private var index: Int = 0

    constructor(activity: Activity, handoverBookCommentBo: HandoverBookCommentBo?,
                onWorkCircleCommentSelectedListener: OnWorkCircleCommentSelectedListener,
                index: Int, position: Int,isShowHideOrShowSwitch:Boolean) : super(activity) {
        this.activity = activity
        this.handoverBookCommentBo = handoverBookCommentBo
        this.onWorkCircleCommentSelectedListener = onWorkCircleCommentSelectedListener
        this.index = index
        this.position = position
        this.isShowHideOrShowSwitch = isShowHideOrShowSwitch
        initView()
        initWorkCircleGrid()
        addEvent()
    }

    /**
     * Each handler uses `!!` on the comment and its ids, so a missing userId or id throws when
     * tapped.
     */
    private fun addEvent() {
        setOnClickListener {
            onWorkCircleCommentSelectedListener!!.OnUserNameSelected(
                    handoverBookCommentBo!!.userName,
                    handoverBookCommentBo!!.userId!!, index, position,handoverBookCommentBo!!.id!!)
        }

        setOnLongClickListener {
            onWorkCircleCommentSelectedListener!!.onCommentLayoutClicked(handoverBookCommentBo!!.content)
            true
        }
        mCommentIv?.setOnClickListener {
            // Sends the opposite state: hide 0 sends 1, while hide 1, any other value or null
            // sends 0.
            var hide = 0

            handoverBookCommentBo?.hide?.let {
                if(it == 0){
                    hide = 1
                }
            }

            val commentId = handoverBookCommentBo!!.id!!
            onWorkCircleCommentSelectedListener?.onHideOrShowComment(index, position, commentId,hide)

        }
    }

    /**
     * 初始化 显示工作组条目的组件列表
     */
    private fun initWorkCircleGrid() {
        if (ListUtils.isEmpty(handoverBookCommentBo!!.showPics)) {
            mGrid!!.visibility = View.GONE
        } else {
            mGrid!!.visibility = View.VISIBLE

            // Width of one square grid cell, shared by the cells and the height calculation below.
            val gridColumnWidth = ScreenUtils.getImageSize(activity, IMAGE_PER_ROW, 200)

            mGrid!!.initGridView(activity, IMAGE_PER_ROW, handoverBookCommentBo!!.showPics, this ,gridColumnWidth)
            val gParam = mGrid!!.layoutParams
            // Rows are the ceiling of size/6; only gaps between rows count, plus 10 px. For 7
            // pictures: rows = 1 + 1 = 2, so height = 2*(w+gap) - gap + 10.
            gParam.height = (gridColumnWidth + DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET)) *
                    (handoverBookCommentBo!!.showPics.size / IMAGE_PER_ROW + if (handoverBookCommentBo!!.showPics.size % IMAGE_PER_ROW != 0) 1 else 0) -
                    DeviceUtils.dp2px(activity, IMAGE_PADDING_OFFSET) + 10
            mGrid!!.layoutParams = gParam
        }
    }

    /**
     * 初始化各个组件
     */
    private fun initView() {
        // Any exception here is swallowed, so the row may be left only partly filled.
        try {
            view = View.inflate(activity, R.layout.item_handover_comment, this)
            mCommentText = view!!.findViewById(R.id.handover_comment_text)
            mCommentIv = view?.findViewById(R.id.iv_hide_show_comment)
            mGrid = view!!.findViewById(R.id.handover_comment_grid_image_layout)
            // Writes the fallback name back into the shared bean, so later readers see it too.
            if (StringUtils.isBlank(handoverBookCommentBo!!.userName)) {
                handoverBookCommentBo!!.userName = activity!!.resources.getString(R.string.handover_unknown_user)
            }

            // Normalized so the trim calls below never act on a blank value.
            if (StringUtils.isBlank(handoverBookCommentBo!!.content)) {
                handoverBookCommentBo!!.content = ""
            }

            // User text goes through htmlEncode, so its characters show as text and Html.fromHtml
            // does not read them as markup.
            val userName = StringBuilder()
            userName.append("<font color=\"#1E86E4\">")
                    .append(TextUtils.htmlEncode(handoverBookCommentBo!!.userName)).append("</font>")
            if (!StringUtils.isEmpty(handoverBookCommentBo!!.replyUserName)) {
                userName.append("<font color=\"#666666\">").append(" ").append(activity!!.getString(R.string.handover_comment_reply)).append(
                        " ").append("</font>").append("<font color=\"#1E86E4\">")
                        .append(TextUtils.htmlEncode(handoverBookCommentBo!!.replyUserName)).append("</font>")
            }
            // trim drops every char up to ' ', control chars included; if nothing is left, a
            // single space is shown.
            userName.append("<font color=\"#1E86E4\">").append("：").append(" ").append("</font>").append("<font color=\"#333333\">")
                    .append(if (StringUtils.isBlank(handoverBookCommentBo!!.content.trim { it <= ' ' })) " " else TextUtils.htmlEncode(handoverBookCommentBo!!.content.trim { it <= ' ' })).append("</font>")


            // Emails and phone numbers are always linked; web URLs only when the bean's flag is
            // set.
            if (handoverBookCommentBo!!.isHasRegularExpression) {
                mCommentText!!.autoLinkMask = (Linkify.WEB_URLS
                        or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
            } else {
                mCommentText!!.autoLinkMask = (Linkify.EMAIL_ADDRESSES
                        or Linkify.PHONE_NUMBERS)
            }
            // autoLinkMask is set before the text, so links are applied when the text is assigned.
            mCommentText!!.text = Html.fromHtml(userName.toString())

            if (isShowHideOrShowSwitch) {
                mCommentIv?.visibility = View.VISIBLE
                // Any value other than 0, null included, shows the hide icon, which matches the
                // toggle sending 0 for these.
                if (handoverBookCommentBo?.hide != 0) {
                    mCommentIv?.background = ContextCompat.getDrawable(context, R.drawable.icon_work_group_comment_hide)
                }else {
                    mCommentIv?.background = ContextCompat.getDrawable(context, R.drawable.icon_work_group_comment_show)
                }
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so text alignment stays the
                // same across rows.
                mCommentIv?.visibility = View.INVISIBLE
            }


        } catch (e: Exception) {
        }

    }

    /**
     * index is the tapped image's slot; on the task path each attachment URL is wrapped in a PicBo
     * first.
     */
    override fun OnClicked(view: View?, index: Int) {
        if (isTask) {
            val list = ArrayList<PicBo>()
            for (url in taskCommentVo!!.taskAttach) {
                list.add(PicBo(url))
            }
            IntentUtils.goToViewImage(activity, view, list, true, index, intArrayOf())
        } else {
            IntentUtils.goToViewImage(activity, view, handoverBookCommentBo!!.showPics, true, index, intArrayOf())

        }
    }

    override fun OnDelete(workCircleImageView: WorkCircleImageView?, picBo: PicBo?) {

    }

}

/*
 * Builds the views for one level map and places them in a ConstraintLayout. Each level gets a
 * sticker ImageView. createPointImageView picks its size, drawable and click behaviour, and
 * applyImageViewConstraints centres it on a map point. A bubble comes from
 * createNoneCurrentInfoLayout or createCurrentInfoLayout, and applyInfoLayoutConstraints pins it
 * above its sticker by view id. Subclasses supply the map points, the background and four sticker
 * drawables. The mainScale field is shared state that scales only sticker sizes and offsets, so it
 * should be set before stickers are created and constrained.
 */
package com.teldatro.train.ui.grade.widget.level

import android.content.Context
import android.graphics.PointF
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.LevelMapLevelModel
import com.teldatro.train.R
import com.teldatro.train.ui.grade.widget.MapResource
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CircleImageView
import com.teldatro.widget.SimpleProgressBar

import java.text.NumberFormat

/**
 * Base route with empty provider defaults; every view builder here works off those providers plus
 * mainScale.
 */
abstract class LevelViewRoute : MapResource {

    /**
     * 主要的缩放比例
     */
    private var mainScale = 1.0f

    /**
     * Only stickers created or constrained after this call use the new value; existing views keep
     * their size and margins.
     */
    fun setMainScale(scale: Float) {
        mainScale = scale
    }

    /**
     * 提供坐标点
     */
    override fun providerMapPointF(): List<PointF> {
        // Empty unless a subclass overrides it; subclasses return a fixed list.
        return emptyList()
    }

    /**
     * 底部背景图片
     */
    override fun providerMapBackground(): Int {
        // 0 is the default for every drawable provider here; the sticker providers' values go
        // straight into setImageResource in createPointImageView.
        return 0
    }

    /**
     * 当前正在学习的关卡图标贴纸
     */
    override fun providerMapCurrentSticker(): Int {
        return 0
    }

    /**
     * 未学习的关卡图标贴纸
     */
    override fun providerMapLockSticker(): Int {
        return 0
    }

    /**
     * 已解锁的关卡图标贴纸
     */
    override fun providerMapUnLockSticker(): Int {
        return 0
    }

    /**
     * 已经完成的关卡图标贴纸
     */
    override fun providerMapFinishSticker(): Int {
        return 0
    }

    /**
     * Returns an unattached sticker with a generated id, which the constraint helpers later use to
     * find it.
     */
    fun createPointImageView(
        context: Context,
        isCurrent: Boolean,
        model: LevelMapLevelModel,
        callback: (LevelMapLevelModel) -> Unit
    ): ImageView {
        val imageView = ImageView(context)
        imageView.id = View.generateViewId()
        // The current level gets a taller sticker: 68x90 dp versus 60x48 dp, both times mainScale
        // (at 0.5, the current one is 34x45 dp).
        imageView.layoutParams = if (!isCurrent) ConstraintLayout.LayoutParams(
            DensityUtils.dp2px(60 * mainScale),
            DensityUtils.dp2px(48 * mainScale)
        ) else ConstraintLayout.LayoutParams(
            DensityUtils.dp2px(68 * mainScale),
            DensityUtils.dp2px(90 * mainScale)
        )
        // The first match wins: current, then locked (levelStudy == 0), then finished (all tasks
        // done and taskNum != 0), else unlocked. For example, 5 of 5 tasks gives finish, while 0
        // of 0 gives unlock, because the taskNum guard stops empty levels from showing as
        // finished.
        imageView.setImageResource(
            if (isCurrent) providerMapCurrentSticker() else if (model.levelStudy == 0) providerMapLockSticker()
            else if (model.taskFinishNum == model.taskNum && model.taskNum != 0) providerMapFinishSticker()
            else providerMapUnLockSticker()
        )
        // The current sticker is always clickable. Other stickers get a listener only when
        // studied, so locked ones have none.
        if (isCurrent) {
            imageView.setOnClickListener {
                callback(model)
            }
        } else {
            if (model.levelStudy != 0) {
                imageView.setOnClickListener {
                    callback(model)
                }
            }
        }
        return imageView
    }

    /**
     * Sets the sticker's start and top margins from the parent. The point coordinates are used
     * directly as pixel margins.
     */
    fun applyImageViewConstraints(
        context: Context,
        constraintLayout: ConstraintLayout,
        imageView: ImageView,
        point: PointF,
        isCurrent: Boolean
    ) {
        val cs = ConstraintSet()
        // Copies the layout's current constraints so that constraints set earlier on other
        // children survive applyTo.
        cs.clone(constraintLayout)
        // The offsets are half the sticker size (30 of 60, 24 of 48; 34 of 68, 45 of 90), so the
        // sticker's centre lands on the point.
        val paddingStart = if (isCurrent) 34 else 30
        val paddingTop = if (isCurrent) 45 else 24
        // The scaled dp value is truncated before conversion: 30 * 0.75 = 22.5 becomes 22 dp. With
        // scale 1 and x = 257, the start margin is 257 minus dp2px(30).
        cs.connect(
            imageView.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            (point.x - DensityUtils.dp2px(context, (paddingStart * mainScale).toInt())).toInt()
        )
        cs.connect(
            imageView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            (point.y - DensityUtils.dp2px(context, (paddingTop * mainScale).toInt())).toInt()
        )
        cs.applyTo(constraintLayout)
    }

    /**
     * Builds the bubble for a non-current level: name above percentage progress, on the
     * normal-name background.
     */
    fun createNoneCurrentInfoLayout(
        context: Context,
        model: LevelMapLevelModel,
        callback: (LevelMapLevelModel) -> Unit
    ): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.id = View.generateViewId()
        linearLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 4)
        linearLayout.layoutParams = layoutParams
        linearLayout.background =
            ContextCompat.getDrawable(context, R.drawable.bg_map_normal_name)
        linearLayout.setPadding(
            DensityUtils.dp2px(context, 12),
            DensityUtils.dp2px(context, 5),
            DensityUtils.dp2px(context, 12),
            DensityUtils.dp2px(context, 5)
        )

        // A null levelName becomes an empty string inside createTextView.
        val titleText = createTextView(
            context = context,
            text = model.levelName,
            textSize = 13f,
            textColorRes = R.color.color_FF000000,
            backgroundRes = null,
            paddingDp = null
        )
        val titleLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Long names wrap to two lines within 120 dp, then end with an ellipsis.
        titleText.maxLines = 2
        titleText.maxWidth = DensityUtils.dp2px(context, 120)
        titleText.ellipsize = TextUtils.TruncateAt.END
        titleText.layoutParams = titleLayoutParams
        linearLayout.addView(titleText)

        // The percent format treats taskFinishRate as a fraction: 0.35 shows as 35%.
        val subTitleText = createTextView(
            context = context,
            text = context.getString(
                R.string.train_level_map_progress,
                NumberFormat.getPercentInstance().format(model.taskFinishRate)
            ),
            textSize = 13f,
            textColorRes = R.color.color_FF40A356,
            backgroundRes = null,
            paddingDp = null
        )
        val subTitleLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        subTitleText.maxLines = 1
        subTitleText.maxWidth = DensityUtils.dp2px(context, 120)
        subTitleText.ellipsize = TextUtils.TruncateAt.END
        subTitleText.layoutParams = subTitleLayoutParams
        linearLayout.addView(subTitleText)

        // The listener is always attached, but the callback fires only for studied levels. A tap
        // on a locked level's bubble is consumed and does nothing, unlike its sticker, which has
        // no listener.
        linearLayout.setOnClickListener {
            if (model.levelStudy != 0) {
                callback(model)
            }
        }

        return linearLayout
    }

    /**
     * Stacks three rows in order: avatar with action button, bold level name, then progress bar
     * with percent. Only the button in the header invokes the callback; the container has no
     * listener.
     */
    fun createCurrentInfoLayout(
        context: Context,
        model: LevelMapLevelModel,
        callback: (LevelMapLevelModel) -> Unit
    ): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.id = View.generateViewId()
        linearLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout.layoutParams = layoutParams
        linearLayout.setBackgroundResource(R.drawable.bg_map_current_name)
        linearLayout.setPadding(
            DensityUtils.dp2px(context, 8),
            DensityUtils.dp2px(context, 8),
            DensityUtils.dp2px(context, 8),
            DensityUtils.dp2px(context, 8)
        )

        val topLayout = createCurrentHeaderLayout(context, model, callback)
        linearLayout.addView(topLayout)

        val centerLayout = createCurrentCenterLayout(context, model)
        linearLayout.addView(centerLayout)

        val bottomLayout = createCurrentBottomLayout(context, model)
        linearLayout.addView(bottomLayout)

        return linearLayout
    }

    /**
     * Horizontal row of the user's round avatar followed by the green action label.
     */
    private fun createCurrentHeaderLayout(
        context: Context,
        levelModel: LevelMapLevelModel,
        onClick: (LevelMapLevelModel) -> Unit
    ): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.id = View.generateViewId()
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        linearLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val circleImageView = CircleImageView(context)
        circleImageView.id = View.generateViewId()
        circleImageView.layoutParams = LinearLayout.LayoutParams(
            DensityUtils.dp2px(context, 32),
            DensityUtils.dp2px(context, 32)
        )
        // The local drawable is set first, so the avatar shows something before ImageLoader
        // delivers.
        circleImageView.setImageResource(R.drawable.ico_ai_avatar)
        val user = LoginUtils.getCachedUser()
        // When there is no cached user or no thumbUrl, an empty URL is passed, with my_face given
        // to the loader.
        val thumbUrl = user?.thumbUrl ?: ""
        ImageLoader.load(context, thumbUrl, circleImageView, R.drawable.my_face)

        val textView = createTextView(
            context = context,
            text = context.getString(R.string.train_to_learn),
            textSize = 12f,
            textColorRes = R.color.white,
            backgroundRes = R.drawable.bg_12r_40a356,
            paddingDp = intArrayOf(8, 4, 8, 4)
        )
        // These replace the params from createTextView to add a 12 dp gap after the avatar.
        val textViewLp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textViewLp.leftMargin = DensityUtils.dp2px(context, 12)
        textView.layoutParams = textViewLp
        textView.setOnClickListener {
            onClick(levelModel)
        }

        linearLayout.addView(circleImageView)
        linearLayout.addView(textView)

        return linearLayout
    }

    /**
     * Holds only the current level's name, at a fixed 85 dp width so the bubble does not grow with
     * long names.
     */
    private fun createCurrentCenterLayout(
        context: Context,
        levelModel: LevelMapLevelModel
    ): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.id = View.generateViewId()
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = DensityUtils.dp2px(context, 4)
        linearLayout.layoutParams = layoutParams

        val textView = createTextView(
            context = context,
            text = levelModel.levelName,
            textSize = 14f,
            textColorRes = R.color.color_FF000000,
            backgroundRes = null,
            paddingDp = null
        )
        // Uses the dp2px overload without a context, as createPointImageView does.
        textView.layoutParams = LinearLayout.LayoutParams(
            DensityUtils.dp2px(85f),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.typeface =
            Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textView.maxLines = 2
        textView.ellipsize = TextUtils.TruncateAt.END
        linearLayout.addView(textView)

        return linearLayout
    }

    /**
     * Progress bar and percent label for the current level, both driven by taskFinishRate.
     */
    private fun createCurrentBottomLayout(
        context: Context,
        currentPost: LevelMapLevelModel
    ): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.id = View.generateViewId()
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = DensityUtils.dp2px(context, 4)
        linearLayout.layoutParams = layoutParams

        val progressBar = SimpleProgressBar(context)
        progressBar.id = View.generateViewId()
        progressBar.layoutParams = LinearLayout.LayoutParams(
            DensityUtils.dp2px(context, 60),
            DensityUtils.dp2px(context, 6)
        )
        progressBar.setProgressTextVisibility(SimpleProgressBar.ProgressTextVisibility.Invisible)
        progressBar.setCornerRadius(DensityUtils.dp2px(context, 3))
        progressBar.setReachedBarColor(
            ContextCompat.getColor(
                context,
                R.color.color_FF40A356
            )
        )
        progressBar.setUnreachedBarColor(
            ContextCompat.getColor(
                context,
                R.color.color_FFF0F0F0
            )
        )
        progressBar.setReachedBarHeight(DensityUtils.dp2px(context, 6))
        progressBar.setUnreachedBarHeight(DensityUtils.dp2px(context, 6))
        // The bar truncates while the label is rounded by NumberFormat. For 0.456, the bar gets 45
        // and the label reads 46%, so the two can differ by one.
        progressBar.setProgress((currentPost.taskFinishRate * 100).toInt())

        val textView = createTextView(
            context = context,
            text = NumberFormat.getPercentInstance().format(currentPost.taskFinishRate),
            textSize = 12f,
            textColorRes = R.color.color_FF7F7F7F,
            backgroundRes = null,
            paddingDp = null
        )
        val textViewLp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textViewLp.leftMargin = DensityUtils.dp2px(context, 4)
        textView.layoutParams = textViewLp

        linearLayout.addView(progressBar)
        linearLayout.addView(textView)

        return linearLayout
    }

    /**
     * Shared factory with the text size in sp. A null background or padding leaves the TextView
     * default untouched.
     */
    fun createTextView(
        context: Context,
        text: String?,
        textSize: Float,
        textColorRes: Int,
        backgroundRes: Int?,
        paddingDp: IntArray?
    ): TextView {
        val textView = TextView(context)
        textView.id = View.generateViewId()
        textView.text = text ?: ""
        textView.textSize = textSize
        textView.setTextColor(ContextCompat.getColor(context, textColorRes))
        backgroundRes?.let {
            textView.setBackgroundResource(it)
        }
        // Padding is given in dp as left, top, right, bottom and needs at least four entries; a
        // shorter array throws when indexed.
        paddingDp?.let {
            textView.setPadding(
                DensityUtils.dp2px(context, it[0]),
                DensityUtils.dp2px(context, it[1]),
                DensityUtils.dp2px(context, it[2]),
                DensityUtils.dp2px(context, it[3])
            )
        }
        // The default params suit LinearLayout parents. createMapInfoTextView swaps them for
        // ConstraintLayout params.
        textView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        return textView
    }

    /**
     * Requires the sticker's constraints to be in the layout, since the bubble is positioned
     * relative to the sticker's id.
     */
    fun applyInfoLayoutConstraints(
        context: Context,
        constraintLayout: ConstraintLayout,
        infoLayout: LinearLayout,
        imageView: ImageView
    ) {
        val cs = ConstraintSet()
        cs.clone(constraintLayout)
        // The bubble's bottom sits 4 dp above the sticker's top; this gap is not scaled by
        // mainScale.
        cs.connect(
            infoLayout.id,
            ConstraintSet.BOTTOM,
            imageView.id,
            ConstraintSet.TOP,
            DensityUtils.dp2px(context, 4)
        )
        // Tying both the start and end to the sticker centres the bubble over it horizontally,
        // even when the bubble is wider.
        cs.connect(infoLayout.id, ConstraintSet.START, imageView.id, ConstraintSet.START)
        cs.connect(infoLayout.id, ConstraintSet.END, imageView.id, ConstraintSet.END)
        cs.applyTo(constraintLayout)
    }

    /**
     * Fixed 54x48 dp text box for the map corner; not affected by mainScale.
     */
    fun createMapInfoTextView(
        context: Context,
        text: String,
        textSize: Float,
        textColorRes: Int,
        backgroundRes: Int?,
        paddingDp: IntArray?
    ): TextView {
        val textView = createTextView(
            context = context,
            text = text,
            textSize = textSize,
            textColorRes = textColorRes,
            backgroundRes = backgroundRes,
            paddingDp = paddingDp
        )
        // ConstraintLayout params replace the LinearLayout ones that createTextView set.
        textView.layoutParams = ConstraintLayout.LayoutParams(
            DensityUtils.dp2px(context, 54),
            DensityUtils.dp2px(context, 48)
        )
        return textView
    }

    fun applyMapInfoLayoutConstraints(
        context: Context,
        constraintLayout: ConstraintLayout,
        textView: TextView
    ) {
        val cs = ConstraintSet()
        cs.clone(constraintLayout)
        // Only the end and top are constrained, so the text hugs the parent's end edge, 16 dp from
        // the top.
        cs.connect(textView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        cs.connect(
            textView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            DensityUtils.dp2px(context, 16)
        )
        cs.applyTo(constraintLayout)
    }
}

/*
 * Builds the views for one stop on a route map inside a ConstraintLayout: a sticker image whose
 * drawable reflects a RankList's state, and an info card above it, large for the current stop and
 * compact otherwise. createPointImageView makes the image and applyImageViewConstraints centres it
 * on a route point; createCurrentInfoLayout or createNoneCurrentInfoLayout makes the card and
 * applyInfoLayoutConstraints pins it above the image. Every created view gets a generated id, and
 * each view must be added to the layout before its apply call, because ConstraintSet works on the
 * layout's children by id. Drawables and points come from provider methods that subclasses
 * override, and mainScale, shared by the image methods, scales sticker size and offsets.
 */
package com.teldatro.train.ui.grade.widget.map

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
import com.teldatro.model.train.PostList
import com.teldatro.model.train.RankList
import com.teldatro.train.R
import com.teldatro.train.ui.grade.widget.MapResource
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.CircleImageView
import com.teldatro.widget.SimpleProgressBar

import java.text.NumberFormat

abstract class ViewRoute : MapResource {

    /**
     * Multiplier for the dp sizes of sticker images and their centring offsets; it is read only
     * when those are built, so setMainScale must run before createPointImageView and
     * applyImageViewConstraints, and views already built keep their old size.
     */
    private var mainScale: Float = 1f

    fun setMainScale(scale: Float) {
        mainScale = scale
    }

    /**
     * Builds the sticker for one rank entry from the first post's studyStatus: -1 gives the lock
     * sticker, 1 the finish sticker and any other value the unlock sticker, while isCurrent
     * overrides all of them with the current sticker at the larger 68x90 dp size. Example:
     * studyStatus 1 and isCurrent false give the finish sticker at 60x48 dp times mainScale, with
     * a click listener. postList must not be empty or postList[0] throws.
     */
    fun createPointImageView(
        context: Context, isCurrent: Boolean, model: RankList,
        callback: (RankList) -> Unit
    ): ImageView {
        // 确定当前节点的状态
        val isLock: Int = model.postList[0].studyStatus
        // 创建图片
        val imageView = ImageView(context)
        // A generated id is needed because ConstraintSet and applyInfoLayoutConstraints refer to
        // this view only by id.
        imageView.id = View.generateViewId()
        // 设置图片布局参数
        imageView.layoutParams =
            if (!isCurrent) ConstraintLayout.LayoutParams(DensityUtils.dp2px(60f * mainScale), DensityUtils.dp2px(48f * mainScale)) else
                ConstraintLayout.LayoutParams(DensityUtils.dp2px(68f * mainScale), DensityUtils.dp2px(90f * mainScale))
        // 根据状态显示对应的图标
        imageView.setImageResource(
            if (isCurrent) providerMapCurrentSticker()
            //正常非当前
            else if (isLock != -1) {
                //已完成的
                if (isLock == 1) providerMapFinishSticker()
                //已解锁的
                else providerMapUnLockSticker()
            }
            //锁住的
            else providerMapLockSticker()
        )
        //当前节点可点击
        if (isCurrent) {
            // The current entry is clickable whatever its status; other entries get a listener
            // only when studyStatus is not -1, so taps on a locked sticker do nothing.
            imageView.setOnClickListener { callback.invoke(model) }
        } else {
            //锁住的,无法点击
            if (isLock != -1) imageView.setOnClickListener { callback.invoke(model) }
        }
        return imageView
    }


    /**
     * Centres imageView on point: startX and startY are half the sticker width and height in dp
     * (34 and 45 of 68x90 when current, 30 and 24 of 60x48 otherwise), scaled, passed through
     * dp2px and subtracted from the point to give start and top margins from the parent. Example
     * with mainScale 1, non-current, point (257, 285): start margin 257 - dp2px(30), top margin
     * 285 - dp2px(24).
     */
    fun applyImageViewConstraints(
        context: Context, constraintLayout: ConstraintLayout, imageView: ImageView,
        point: PointF,
        isCurrent: Boolean,
    ) {
        //链接约束
        val set = ConstraintSet()
        // clone copies the constraints of the layout's current children and applyTo writes them
        // back, so imageView must already be a child of constraintLayout or its new constraints
        // are not applied.
        set.clone(constraintLayout)
        // The scaled offset is truncated by toInt, e.g. mainScale 0.9 turns 45 into 40, while the
        // view size uses the unrounded 90f * 0.9.
        val startX: Int = (if (isCurrent) 34 else 30)
        val startY: Int = (if (isCurrent) 45 else 24)
        //开始的点
        set.connect(
            imageView.id,
            ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,
            (point.x - (DensityUtils.dp2px(context, (startX * mainScale).toInt()))).toInt()
        )
        set.connect(
            imageView.id,
            ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
            (point.y - (DensityUtils.dp2px(context, (startY * mainScale).toInt()))).toInt()
        )
        set.applyTo(constraintLayout)
    }


    /**
     * Builds the compact card for a non-current sticker: an optional tag row with the rank name
     * and, for more than one post, a tappable multi-post link, stacked over the name chip of the
     * first post. A 1x7 dp divider appears only when both tags are present; with one post and an
     * empty rankName only the name chip is added. postList[0] is read unconditionally, so the list
     * must not be empty.
     */
    fun createNoneCurrentInfoLayout(
        context: Context, model: RankList,
        callback: (RankList) -> Unit,
    ): LinearLayout {
        // 创建布局容器
        val infoLayout = LinearLayout(context)
        infoLayout.id = View.generateViewId()
        infoLayout.orientation = LinearLayout.VERTICAL
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        param.bottomMargin = DensityUtils.dp2px(context, 4)
        infoLayout.layoutParams = param
        // END gravity right-aligns the tag row, which is usually narrower, with the name chip
        // beneath it.
        infoLayout.gravity = Gravity.END
        // 判断是否有右上角布局
        if (model.postList.size > 1 || !TextUtils.isEmpty(model.rankName)) {
            val rightLayout = LinearLayout(context)
            rightLayout.orientation = LinearLayout.HORIZONTAL
            rightLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_04_white_tb)
            val tParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The negative bottom margin pulls the name chip 4 dp up under the tag row, and the 6
            // dp bottom padding, larger than the 2 dp top, offsets that overlap.
            tParams.bottomMargin = DensityUtils.dp2px(context, -4)
            rightLayout.layoutParams = tParams
            rightLayout.setPadding(
                DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 2),
                DensityUtils.dp2px(context, 4), DensityUtils.dp2px(context, 6)
            )
            // 处理职级
            if (!TextUtils.isEmpty(model.rankName)) {
                val realLevelText = createTextView(
                    context, text = model.rankName,
                    12f, R.color.color_FF40A356, null, null
                )
                realLevelText.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                realLevelText.ellipsize = TextUtils.TruncateAt.END
                realLevelText.maxLines = 1
                // Long rank names are cut to one line at most 96 dp wide, with an ellipsis at the
                // end.
                realLevelText.maxWidth = DensityUtils.dp2px(context, 96)
                rightLayout.addView(realLevelText)
            }
            if (model.postList.size > 1 && !TextUtils.isEmpty(model.rankName)) {
                val line = View(context)
                line.background = ContextCompat.getDrawable(context, R.color.divider_e5e5e5)
                val lParams = LinearLayout.LayoutParams(
                    DensityUtils.dp2px(context, 1), DensityUtils.dp2px(context, 7)
                )
                lParams.topMargin = DensityUtils.dp2px(context, 6)
                lParams.leftMargin = DensityUtils.dp2px(context, 4)
                lParams.rightMargin = DensityUtils.dp2px(context, 4)
                line.layoutParams = lParams
                rightLayout.addView(line)
            }
            // 处理多岗位
            if (model.postList.size > 1) {
                val postText = createTextView(
                    context,
                    context.getString(R.string.train_map_post_multiply),
                    12f, R.color.color_FF40A356,
                    null, null
                )
                postText.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val rightDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ico_green_arrow)
                rightDrawable?.setBounds(
                    0, 0,
                    DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 10)
                )
                postText.setCompoundDrawables(null, null, rightDrawable, null)
                // This link is the card's only click target and passes the whole RankList to
                // callback, not a single post.
                postText.setOnClickListener { callback.invoke(model) }
                rightLayout.addView(postText)
            }
            infoLayout.addView(rightLayout)
        }
        // 名字布局
        val postNameText = createTextView(
            context, model.postList[0].postName,
            13f,
            R.color.color_FF000000,
            R.drawable.bg_map_normal_name,
            intArrayOf(12, 5, 12, 5)
        )
        val postNameParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        postNameText.maxLines = 2
        postNameText.maxWidth = DensityUtils.dp2px(context, 120)
        postNameText.ellipsize = TextUtils.TruncateAt.END
        postNameText.layoutParams = postNameParam
        infoLayout.addView(postNameText)
        return infoLayout
    }

    /**
     * Builds the larger card for the current sticker, stacked top to bottom in addView order:
     * avatar with learn button, post name with an optional multi-post link, the rank label only
     * when rankName is non-empty, and a progress row. The learn button passes the chosen post to
     * callback; the multi-post link passes model to callback2.
     */
    fun createCurrentInfoLayout(
        context: Context, model: RankList, callback: (PostList) -> Unit,
        callback2: (RankList) -> Unit,
    ): LinearLayout {
        // 获取当前岗位
        val currentPost = model.postList.firstOrNull { it.studyRate != null } ?: model.postList.first()
        // 创建布局容器
        val rootLayout = LinearLayout(context)
        rootLayout.id = View.generateViewId()
        rootLayout.orientation = LinearLayout.VERTICAL
        rootLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        rootLayout.setBackgroundResource(R.drawable.bg_map_current_name)
        rootLayout.setPadding(
            DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8),
            DensityUtils.dp2px(context, 8), DensityUtils.dp2px(context, 8)
        )
        // 创建头像布局
        val headerLayout = createCurrentHeaderLayout(context, currentPost) {
            callback.invoke(it)
        }
        rootLayout.addView(headerLayout)
        // 创建中间布局
        val centerLayout = createCurrentCenterLayout(context, currentPost, model) {
            callback2.invoke(model)
        }
        rootLayout.addView(centerLayout)
        // 创建职级布局
        if (!TextUtils.isEmpty(model.rankName)) {
            val levelView = createLevelView(context, model)
            rootLayout.addView(levelView)
        }
        // 创建底部布局
        val bottomLayout = createCurrentBottomLayout(context, currentPost)
        rootLayout.addView(bottomLayout)
        return rootLayout
    }


    /**
     * Horizontal row with a 32 dp round avatar and a learn button 12 dp to its right; tapping the
     * button passes currentPost to showPostList.
     */
    private fun createCurrentHeaderLayout(
        context: Context, currentPost: PostList,
        showPostList: (PostList) -> Unit,
    ): LinearLayout {
        val headLayout = LinearLayout(context)
        headLayout.id = View.generateViewId()
        headLayout.orientation = LinearLayout.HORIZONTAL
        headLayout.gravity = Gravity.CENTER_VERTICAL
        headLayout.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        //头像
        val avatarImageView = CircleImageView(context)
        avatarImageView.id = View.generateViewId()
        avatarImageView.layoutParams = LinearLayout.LayoutParams(
            DensityUtils.dp2px(context, 32), DensityUtils.dp2px(context, 32)
        )
        // The bundled avatar is set first, so the view shows an image before the cached user's
        // thumbUrl is loaded.
        avatarImageView.setImageResource(R.drawable.ico_ai_avatar)
        //加载头像
        ImageLoader.load(
            context, LoginUtils.getCachedUser()?.thumbUrl ?: "", avatarImageView,
            R.drawable.my_face
        )
        //学习按钮
        val startText = createTextView(
            context, context.getString(R.string.train_to_learn),
            12f, R.color.white,
            R.drawable.bg_12r_40a356,
            intArrayOf(8, 4, 8, 4)
        )
        val startLParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        startLParam.leftMargin = DensityUtils.dp2px(context, 12)
        startText.layoutParams = startLParam
        startText.setOnClickListener { showPostList.invoke(currentPost) }
        headLayout.addView(avatarImageView)
        headLayout.addView(startText)
        return headLayout
    }

    /**
     * Row with the bold post name, fixed at 85 dp wide and two lines, which keeps the multi-post
     * link at the same offset for any name length. The link is added only when the rank has more
     * than one post, and tapping it passes model to showMoreRankList.
     */
    private fun createCurrentCenterLayout(
        context: Context, currentPost: PostList, model: RankList,
        showMoreRankList: (RankList) -> Unit,
    ): LinearLayout {
        val centerLayout = LinearLayout(context)
        centerLayout.id = View.generateViewId()
        centerLayout.orientation = LinearLayout.HORIZONTAL
        centerLayout.gravity = Gravity.CENTER_VERTICAL
        val cLParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        cLParam.topMargin = DensityUtils.dp2px(context, 4)
        centerLayout.layoutParams = cLParam
        //岗位名
        val postNameText = createTextView(
            context, currentPost.postName,
            14f, R.color.color_FF000000,
            null, null,
        )
        postNameText.layoutParams = LinearLayout.LayoutParams(
            DensityUtils.dp2px(85f),
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        postNameText.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        postNameText.maxLines = 2
        postNameText.ellipsize = TextUtils.TruncateAt.END
        centerLayout.addView(postNameText)
        // 多岗位
        if (model.postList.size > 1) {
            val postText = createTextView(
                context,
                context.getString(R.string.train_map_post_multiply),
                12f,
                R.color.color_FF40A356,
                null,
                null
            )
            val postTextParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            postTextParam.leftMargin = DensityUtils.dp2px(context, 8)
            postText.layoutParams = postTextParam
            val rightDrawable =
                ContextCompat.getDrawable(context, R.drawable.ico_green_arrow)
            rightDrawable?.setBounds(
                0, 0,
                DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 10)
            )
            postText.setCompoundDrawables(null, null, rightDrawable, null)
            postText.setOnClickListener { showMoreRankList.invoke(model) }
            centerLayout.addView(postText)
        }
        return centerLayout
    }

    /**
     * Rank name label on a tinted background with a 4 dp top margin; createCurrentInfoLayout calls
     * it only when rankName is non-empty.
     */
    private fun createLevelView(
        context: Context, model: RankList
    ): TextView {
        val levelText = createTextView(
            context,
            model.rankName,
            12f,
            R.color.color_FF40A356,
            R.drawable.bg_4r_edfff1,
            intArrayOf(4, 2, 4, 2)
        )
        val levelParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        levelParam.topMargin = DensityUtils.dp2px(context, 4)
        levelText.layoutParams = levelParam
        return levelText
    }

    /**
     * Progress row: a 60x6 dp bar and a percent text, both driven by currentPost.studyRate read as
     * a fraction, with null counted as 0. Example: 0.456 sets the bar to 45 (45.6 truncated by
     * toInt), while the default percent format, which has no fraction digits and rounds half-even,
     * prints 46% in an English locale.
     */
    private fun createCurrentBottomLayout(
        context: Context, currentPost: PostList
    ): LinearLayout {
        val bottomLayout = LinearLayout(context)
        bottomLayout.id = View.generateViewId()
        bottomLayout.orientation = LinearLayout.HORIZONTAL
        bottomLayout.gravity = Gravity.CENTER_VERTICAL
        val bLParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        bLParam.topMargin = DensityUtils.dp2px(context, 4)
        bottomLayout.layoutParams = bLParam
        //学习进度
        val passRate = SimpleProgressBar(context)
        passRate.id = View.generateViewId()
        passRate.layoutParams = LinearLayout.LayoutParams(
            DensityUtils.dp2px(context, 60),
            DensityUtils.dp2px(context, 6)
        )
        passRate.progressTextVisibility =
            SimpleProgressBar.ProgressTextVisibility.Invisible
        passRate.cornerRadius = DensityUtils.dp2px(context, 3).toFloat()
        passRate.reachedBarColor = ContextCompat.getColor(context, R.color.color_FF40A356)
        passRate.unreachedBarColor = ContextCompat.getColor(context, R.color.color_FFF0F0F0)
        passRate.reachedBarHeight = DensityUtils.dp2px(context, 6)
        passRate.unreachedBarHeight = DensityUtils.dp2px(context, 6)
        passRate.progress = (currentPost.studyRate?.times(100f) ?: 0.0).toInt()
        // 数字文本
        val percentText = NumberFormat.getPercentInstance().format(
            currentPost.studyRate ?: 0.0
        )
        val rateText = createTextView(
            context,
            percentText,
            12f,
            R.color.color_FF7F7F7F,
            null,
            null
        )
        val rateParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        rateParam.leftMargin = DensityUtils.dp2px(context, 4)
        rateText.layoutParams = rateParam
        bottomLayout.addView(passRate)
        bottomLayout.addView(rateText)
        return bottomLayout
    }


    /**
     * Shared TextView factory: null text becomes empty, textSize is in sp (the unit of the
     * TextView.textSize setter), and the colour resource is resolved through ContextCompat.
     * paddingDp, when given, must hold at least four dp values in left, top, right, bottom order,
     * or indexing throws. The wrap-content LinearLayout params are only a default, and every call
     * in this class replaces them.
     */
    fun createTextView(
        context: Context, text: String?, textSize: Float, textColorRes: Int,
        backgroundRes: Int?, paddingDp: IntArray?,
    ): TextView {
        val textView = TextView(context)
        textView.id = View.generateViewId()
        textView.text = text ?: ""
        textView.textSize = textSize
        textView.setTextColor(ContextCompat.getColor(context, textColorRes))
        backgroundRes?.let { textView.setBackgroundResource(it) }
        if (paddingDp != null) {
            textView.setPadding(
                DensityUtils.dp2px(context, paddingDp[0]),
                DensityUtils.dp2px(context, paddingDp[1]),
                DensityUtils.dp2px(context, paddingDp[2]),
                DensityUtils.dp2px(context, paddingDp[3])
            )
        }
        val param = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = param
        return textView
    }

    /**
     * Pins infoLayout 4 dp above imageView and centres it horizontally by tying both its start and
     * end to the image's edges; ConstraintLayout resolves this at the default 0.5 bias, so a card
     * wider than the sticker overhangs it evenly on both sides. Both views must already be
     * children of constraintLayout with their generated ids.
     */
    fun applyInfoLayoutConstraints(
        context: Context, constraintLayout: ConstraintLayout, infoLayout: LinearLayout,
        imageView: ImageView
    ) {
        //链接约束
        val set = ConstraintSet()
        set.clone(constraintLayout)
        //正上方
        set.connect(
            infoLayout.id,
            ConstraintSet.BOTTOM, imageView.id, ConstraintSet.TOP,
            DensityUtils.dp2px(context, 4)
        )
        //水平居中
        set.connect(infoLayout.id, ConstraintSet.START, imageView.id, ConstraintSet.START)
        set.connect(infoLayout.id, ConstraintSet.END, imageView.id, ConstraintSet.END)
        //生效
        set.applyTo(constraintLayout)
    }


    /**
     * Base defaults for MapResource: an empty point list and resource id 0 for every drawable;
     * ViewRiverRoute and ViewTrackRoute override all six.
     */
    override fun providerMapPointF(): List<PointF> = listOf<PointF>()

    override fun providerMapBackground(): Int = 0

    override fun providerMapCurrentSticker(): Int = 0

    override fun providerMapLockSticker(): Int = 0

    override fun providerMapUnLockSticker(): Int = 0

    override fun providerMapFinishSticker(): Int = 0

}

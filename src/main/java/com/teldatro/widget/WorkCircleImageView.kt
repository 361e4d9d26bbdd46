/*
 * Displays one attachment from a PicBo, either a picture or a video cover, as a tile with a delete
 * badge and click callbacks to an OnWorkCircleCommentImageClickedListener. The constructor
 * inflates the binding, applies the square-or-normal choice, attaches listeners and then calls
 * initPicBo. initPicBo picks a source URL from the PicBo fields and hands it to setImage. setImage
 * either shows a bordered AI verdict layout or loads into whichever image view needSquare selects.
 * Because listeners, scale type and loads all target the view chosen by needSquare at call time,
 * later changes to isNeedSquare must be followed by setClickListener and a reload.
 */
package com.teldatro.widget

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemHandoverImageBinding
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.listener.OnWorkCircleCommentImageClickedListener
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.utils.WorkCircleUtils

@Suppress("unused")
class WorkCircleImageView : FrameLayout {
    /**
     * Assigned by initView during construction; every method except showPlaceholder dereferences
     * it with !!, so none may run before initView.
     */
    private var binding: ItemHandoverImageBinding? = null
    private val onWorkCircleCommentImageClickedListener: OnWorkCircleCommentImageClickedListener
    private var lastClickedTime: Float = 0f
    var picBo: PicBo
    private val index: Int
    /**
     * A resource tile hides the delete badge and loads nothing in initPicBo; its click reports
     * index to the listener.
     */
    val isResourceImage: Boolean
    private val context: Context
    private val readMode: Boolean

    //是否显示短视频时长
    private val enableShowVideoTime: Boolean

    //是否支持短视频封面展示GIF文件
    private val enableVideoGif: Boolean

    /**
     * Shadows View.width inside this class and is never reassigned here, so initView and the
     * normal-image load read this field, not the measured width.
     */
    private var width: Int = 0

    /**
     * Chooses between the square and the normal image view for visibility, scale type, resources,
     * loads and click listeners.
     */
    private var needSquare = true

    @JvmOverloads
    constructor(
        context: Context,
        onWorkCircleCommentImageClickedListener: OnWorkCircleCommentImageClickedListener,
        picBo: PicBo,
        index: Int,
        isResource: Boolean,
        readMode: Boolean,
        enableShowVideoTime: Boolean = true,
        enableVideoGif: Boolean = true
    ) : super(context) {
        this.context = context
        this.onWorkCircleCommentImageClickedListener = onWorkCircleCommentImageClickedListener
        this.picBo = picBo
        this.index = index
        this.readMode = readMode
        this.isResourceImage = isResource
        this.enableShowVideoTime = enableShowVideoTime
        this.enableVideoGif = enableVideoGif
        initView()
        // Runs the setter with the default true so the square view starts visible and the normal
        // view gone.
        isNeedSquare = needSquare
        addEvent()
        initPicBo(picBo)
    }


    var isNeedSquare: Boolean
        get() = needSquare
        set(needSquare) {
            this.needSquare = needSquare
            if (needSquare) {
                binding!!.handoverNormalImage.visibility = View.GONE
                binding!!.handoverSquareImage.visibility = View.VISIBLE
            } else {
                binding!!.handoverNormalImage.visibility = View.VISIBLE
                binding!!.handoverSquareImage.visibility = View.GONE
            }
        }

    fun setImageSize(size: Int) {
        // The delete badge is a quarter of the tile and pinned top-right, e.g. size 200 gives a
        // 50x50 badge on a 200x200 tile.
        val layoutParams = FrameLayout.LayoutParams(size / 4, size / 4)
        layoutParams.gravity = Gravity.RIGHT or Gravity.TOP
        binding!!.handoverCommentImageDelete.layoutParams = layoutParams
        // AbsListView params suit tiles placed by a list or grid adapter; setImageSizeViewGroup
        // uses MarginLayoutParams for other parents.
        val params = AbsListView.LayoutParams(size, size)
        this@WorkCircleImageView.layoutParams = params
    }

    fun setImageSizeViewGroup(size: Int) {
        val layoutParams = FrameLayout.LayoutParams(size / 4, size / 4)
        layoutParams.gravity = Gravity.RIGHT or Gravity.TOP
        binding!!.handoverCommentImageDelete.layoutParams = layoutParams
        val params = ViewGroup.MarginLayoutParams(size, size)
        this@WorkCircleImageView.layoutParams = params
    }

    fun setScaleType(scaleType: ImageView.ScaleType?) {
        if (needSquare) {
            binding!!.handoverSquareImage.scaleType = scaleType
        } else {
            binding!!.handoverNormalImage.scaleType = scaleType
        }
    }

    /**
     * Sets the background rather than the image source, so a later loadImage draws on top of it.
     */
    fun setImageByResource(resourceId: Int) {
        if (needSquare) {
            binding!!.handoverSquareImage.setBackgroundResource(resourceId)
            binding!!.handoverSquareImage.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            binding!!.handoverNormalImage.setBackgroundResource(resourceId)
            binding!!.handoverNormalImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    private fun initView() {
        binding = ItemHandoverImageBinding.inflate(LayoutInflater.from(this.context), this, true)

        // Needs both the class's width field and the View's current height to be nonzero.
        if (width != 0 && height != 0) {
            val params = LinearLayout.LayoutParams(width, height)
            layoutParams = params
        }
        if (readMode) {
            binding!!.handoverCommentImageDelete.visibility = View.GONE
        }
    }

    fun setImage(url: String?) {
        // 3 selects a red unqualified label, 2 a green qualified one, both with a 2dp border and
        // 8dp corners; any other value uses the plain square or normal view.
        val aIResult = picBo.getaIRecognitionResult()
        if (aIResult == 3) {
            binding!!.let { binding ->
                binding.handoverSquareImage.visibility = View.GONE
                binding.handoverNormalImage.visibility = View.GONE
                binding.rlAiLayout.visibility = View.VISIBLE
                binding.tvAiText.text = context.getString(R.string.str_unqualified, "AI")
                binding.tvAiText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.ai_red
                    )
                )
                val borderColor = Color.argb(255, 255, 17, 17)
                binding.aiSquareImage.loadImage(url) {
                    placeholder(R.drawable.nopicture)
                    centerCrop()
                    round(DensityUtils.dip2px(this@WorkCircleImageView.context, 8f), ImageOptions.CornerType.ALL)
                    border(DensityUtils.dip2px(this@WorkCircleImageView.context, 2f), borderColor, 0)
                }
            }
            // Returning keeps the AI layout visible and both plain image views hidden.
            return
        } else if (aIResult == 2) {
            binding!!.let { binding ->
                binding.handoverSquareImage.visibility = View.GONE
                binding.handoverNormalImage.visibility = View.GONE
                binding.rlAiLayout.visibility = View.VISIBLE
                binding.tvAiText.text = context.getString(R.string.str_qualified, "AI")
                binding.tvAiText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.ai_green
                    )
                )
                val borderColor = Color.argb(255, 28, 187, 97)
                binding.aiSquareImage.loadImage(url) {
                    placeholder(R.drawable.nopicture)
                    centerCrop()
                    round(DensityUtils.dip2px(this@WorkCircleImageView.context, 8f), ImageOptions.CornerType.ALL)
                    border(DensityUtils.dip2px(this@WorkCircleImageView.context, 2f), borderColor, 0)
                }
            }
            return
        }
        // Resets an AI layout left visible by an earlier call.
        binding!!.rlAiLayout.visibility = View.GONE
        // Re-applies visibility, since the AI branches hid both plain image views.
        isNeedSquare = needSquare
        if (needSquare) {
            binding!!.handoverSquareImage.loadImage(url) {
                placeholder(R.drawable.nopicture)
                centerCrop()
                round(DensityUtils.dip2px(this@WorkCircleImageView.context, 8f), ImageOptions.CornerType.ALL)
            }
        } else {
            binding!!.handoverNormalImage.loadImage(url) {
                placeholder(R.drawable.nopicture)
                // Sizes the request from this class's width field and the View's height at load
                // time.
                overrideSize(this@WorkCircleImageView.width, this@WorkCircleImageView.height)
                centerCrop()
                round(DensityUtils.dip2px(this@WorkCircleImageView.context, 8f), ImageOptions.CornerType.ALL)
            }
        }
    }

    /**
     * Writes the placeholder into the AI image when that layout is visible, otherwise into the
     * view picked by needSquare; before inflation it does nothing.
     */
    private fun showPlaceholder() {
        if (binding == null) {
            return
        }
        if (binding!!.rlAiLayout.visibility == View.VISIBLE) {
            binding!!.aiSquareImage.setImageResource(R.drawable.nopicture)
            return
        }
        if (needSquare) {
            binding!!.handoverSquareImage.setImageResource(R.drawable.nopicture)
        } else {
            binding!!.handoverNormalImage.setImageResource(R.drawable.nopicture)
        }
    }


    private fun addEvent() {
        binding!!.handoverCommentImageDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Records the delete time, then passes this view and the current picBo so the
                // listener can remove the exact tile.
                lastClickedTime = SystemClock.elapsedRealtime().toFloat()
                onWorkCircleCommentImageClickedListener.OnDelete(this@WorkCircleImageView, picBo)
            }
        })
        // Only resource tiles get a click listener here; other tiles need setClickListener.
        if (isResourceImage) {
            if (needSquare) {
                binding!!.handoverSquareImage.setOnClickListener { v: View? ->
                    onWorkCircleCommentImageClickedListener.OnClicked(this@WorkCircleImageView, index)
                }
            } else {
                binding!!.handoverNormalImage.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        onWorkCircleCommentImageClickedListener.OnClicked(this@WorkCircleImageView, index)
                    }
                })
            }
        }
    }

    /**
     * Attaches to the view chosen by the current needSquare; call it again after changing
     * isNeedSquare.
     */
    fun setClickListener() {
        if (needSquare) {
            binding!!.handoverSquareImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onWorkCircleCommentImageClickedListener.OnClicked(this@WorkCircleImageView, index)
                }
            })
        } else {
            binding!!.handoverNormalImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    onWorkCircleCommentImageClickedListener.OnClicked(this@WorkCircleImageView, index)
                }
            })
        }
    }

    /**
     * Type 99 is handled as a video with a play icon and cover image; any other or null type loads
     * the picture itself, preferring the local path over url through getOssImageWH150.
     */
    fun initPicBo(picBo: PicBo) {
        // Hidden first so a reused tile does not keep a duration from a previous video.
        binding!!.handoverVideoTime.visibility = View.GONE
        this.picBo = picBo
        if (!isResourceImage) {
            if (picBo.type == null ||
                picBo.type != 99
            ) {
                binding!!.handoverCommentImagePlay.visibility = View.GONE
                binding!!.handoverVideoTime.visibility = View.GONE
                if (!StringUtils.isEmpty(picBo.path)) {
                    setImage(picBo.path)
                } else {
                    setImage(WorkCircleUtils.getOssImageWH150(picBo.url))
                }
            } else {
                binding!!.handoverCommentImagePlay.visibility = View.VISIBLE
                // The duration appears only when enabled and positive, formatted by formatTime.
                if (enableShowVideoTime && picBo.gettTime() > 0) {
                    binding!!.handoverVideoTime.visibility = View.VISIBLE
                    binding!!.handoverVideoTime.text = "" + formatTime(picBo.gettTime())
                } else {
                    binding!!.handoverVideoTime.visibility = View.GONE
                }
                // The !! throws if getInstance returns null.
                val versionUtil: VersionUtil = VersionUtil.getInstance(context)!!
                // This branch hides the duration whatever enableShowVideoTime says, and uses
                // thumbUrl1, then thumbUrl, then a cover taken from path, then from url, without
                // checking enableVideoGif.
                if (versionUtil.isMiniSo) {
                    binding!!.handoverVideoTime.visibility = View.GONE
                    if (StringUtils.isBlank(picBo.thumbUrl1)) {
                        if (StringUtils.isBlank(picBo.thumbUrl)) {
                            if (!StringUtils.isEmpty(picBo.path)) {
                                setImage(WorkCircleUtils.getOssVideoCoverImage(picBo.path))
                            } else {
                                setImage(WorkCircleUtils.getOssVideoCoverImage(picBo.url))
                            }
                        } else {
                            setImage(picBo.thumbUrl)
                        }
                    } else {
                        setImage(picBo.thumbUrl1)
                    }
                } else {
                    // Any non-blank thumbUrl1 counts as a GIF cover, but it is used only when
                    // enableVideoGif is set.
                    val isGifFile = !StringUtils.isBlank(picBo.thumbUrl1)
                    if (enableVideoGif && isGifFile) {
                        setImage(picBo.thumbUrl1)
                    } else {
                        if (StringUtils.isBlank(picBo.thumbUrl)) {
                            if (!StringUtils.isEmpty(picBo.path)) {
                                setImage(WorkCircleUtils.getOssVideoCoverImage(picBo.path))
                            } else {
                                setImage(WorkCircleUtils.getOssVideoCoverImage(picBo.url))
                            }
                        } else {
                            // A thumbUrl ending in mp4 or mov, in any letter case, points at a
                            // video, so its cover is requested instead of loading it directly.
                            if (picBo.thumbUrl.endsWith("mp4", true) || picBo.thumbUrl.endsWith(
                                    "mov",
                                    true
                                )
                            ) {
                                setImage(WorkCircleUtils.getOssVideoCoverImage(picBo.thumbUrl))
                            } else {
                                setImage(picBo.thumbUrl)
                            }
                        }
                    }
                }
            }
        } else {
            binding!!.handoverCommentImageDelete.visibility = View.GONE
        }
    }

    /**
     * Treats time as seconds and pads only the seconds: 125 gives "2:05", 5 gives "0:05", 3725
     * gives "62:05". Zero alone returns "00:00".
     */
    private fun formatTime(time: Long): String {
        if (time == 0L) return "00:00"
        val M = time / 60
        val S = time % 60
        return M.toString() + ":" + (if (S >= 10) S else "0$S")
    }

    fun setShowMoreCount(number: Int) {
        // A count of zero or less leaves the label as it was, so a reused tile keeps an earlier
        // count.
        if (number > 0) {
            binding!!.tvMoreCount.visibility = View.VISIBLE
            binding!!.tvMoreCount.text = context.getString(R.string.workgroup_more_count, number)
        }
    }

    companion object {
        val OSS_SIGN: String = "oss-cn-hangzhou"
        val OSS_SIGN_TWO: String = "aliyuncs"
    }
}

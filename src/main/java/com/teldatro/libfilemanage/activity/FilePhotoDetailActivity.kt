/*
 * Shows a full-screen, swipeable pager of images and videos received through the intent, with a
 * "current/total" counter and share, download and delete buttons. FilePhotoAdapter inflates each
 * page, records its ImageViewHolder in viewHolders under the page position, and then sets the page
 * up in one of two ways. Type 0 pages load the image with Glide and switch to a subsampling view
 * for bitmaps taller than 7000 px. Other pages wire a TXLivePlayer to play, progress and seek
 * controls. The activity and adapter share viewHolders, index and photoList: page selection stops
 * the old player, moves index and may start the new video. The action buttons pause the holder at
 * index before posting a FilePhotoDetailResultEvent on RxBus.
 */
package com.teldatro.libfilemanage.activity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
import com.oblaria.cameraview.rxbus.RxBus
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.teldatro.framework.network.NetUtils
import com.teldatro.libfilemanage.R
import com.teldatro.libfilemanage.databinding.ActivityFilePhotoDetailBinding
import com.teldatro.libfilemanage.dialog.FileSelectOptionsDialog
import com.teldatro.libfilemanage.fileinterface.FilePhotoDetailResultEvent
import com.teldatro.libfilemanage.widgets.FilePhotoView
import com.teldatro.model.filemanage.FileOptionsModel
import com.teldatro.model.filemanage.FilePhotoModel
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GlideUtils
import com.socks.library.KLog
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer
import com.tencent.rtmp.ui.TXCloudVideoView

import java.io.File
import java.net.URLDecoder

class FilePhotoDetailActivity : ToolbarActivity() {
    /**
     * Holders of the pages the pager currently has built, keyed by adapter position. Entries are
     * put in instantiateItem and removed in destroyItem, so only the pages the pager keeps alive
     * are present.
     */
    var viewHolders: SparseArray<ImageViewHolder> = SparseArray()
    /**
     * Position of the page the activity treats as current. Every button handler, onPause and
     * onDestroy dereference viewHolders[index] with !!, so a holder must exist at this position
     * when they run.
     */
    var index: Int = 0
    /**
     * Cleared the first time the selected page is instantiated as a video page, so
     * instantiateItem auto-starts playback at most once per activity.
     */
    private var isFirst = true
    /**
     * The same list instance is handed to the adapter, so removing an entry here changes getCount
     * once notifyDataSetChanged is called.
     */
    private var photoList: MutableList<FilePhotoModel> = mutableListOf()
    private lateinit var binding: ActivityFilePhotoDetailBinding
    private lateinit var filePhotoAdapter: FilePhotoAdapter
    /**
     * Rebuilt on every delete click. Its callback refers back to this field to dismiss the dialog
     * it belongs to.
     */
    private lateinit var fileSelectOptionsDialog: FileSelectOptionsDialog


    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {
    }

    override fun onClick(v: View) {
    }

    override fun initViews() {
        // The list arrives as a Serializable extra under "list" and is cast unchecked. The start
        // page comes from "index", defaulting to 0.
        photoList =
            (intent.getSerializableExtra("list")) as MutableList<FilePhotoModel>
        index = intent.getIntExtra("index", 0)
        filePhotoAdapter = FilePhotoAdapter(this, photoList, object : FilePhotoCallBack {
            override fun onPhotoMove() {
                binding.rlFilePhotoTop.visibility = View.GONE
                binding.rlFilePhotoBottom.visibility = View.GONE
            }

            override fun onPhotoRecover() {
                binding.rlFilePhotoTop.visibility = View.VISIBLE
                binding.rlFilePhotoBottom.visibility = View.VISIBLE
            }

            override fun onPhotoExit() {
                finish()
            }

        })
        binding.vpFilePhoto.adapter = filePhotoAdapter
        // The adapter is set first so that currentItem has pages to select.
        binding.vpFilePhoto.currentItem = index
        // The counter is 1-based. For example, index 2 with 5 items shows "3/5".
        binding.tvFilePhotoCurrent.text = (index + 1).toString() + "/" + photoList.size

        // Image pages (type 0) exit through taps on the photo itself, so the close button is
        // hidden on them and shown on other pages.
        binding.ivFilePhotoClose.visibility =
            if (photoList[binding.vpFilePhoto.currentItem].type == 0) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
    }

    override fun addContentView() {
        // The no-title feature has to be requested before setContentView, which is why it comes
        // ahead of inflating the binding.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityFilePhotoDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }

    override fun addEvents() {
        binding.ivFilePhotoClose.setOnClickListener {
            finish()
        }
        binding.vpFilePhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The previous page's player is stopped before index moves, so at most the
                // selected page's video keeps playing.
                if (viewHolders[position] != null) {
                    // Passing true to stopPlay also clears the last frame from the old page's
                    // video view.
                    viewHolders[index]?.videoPlayer?.stopPlay(true)
                    index = position
                    // Only type 1 pages start playback on selection, using the holder now stored
                    // at index.
                    if (photoList[position].type == 1) {
                        viewHolders[index]!!.startVideo()
                    }
                }
                // If no holder was mapped at the new position, index was not moved and the counter
                // and close button reflect the old index.
                binding.tvFilePhotoCurrent.text = (index + 1).toString() + "/" + photoList.size

                binding.ivFilePhotoClose.visibility =
                    if (photoList[binding.vpFilePhoto.currentItem].type == 0) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.ivFilePhotoShare.setOnClickListener {
            // Playback on the current page is paused before the event is posted. The share button
            // posts code 0 with the current model.
            viewHolders[index]!!.pauseVideo()
            RxBus.getDefault()
                .post(
                    FilePhotoDetailResultEvent(
                        this,
                        0,
                        photoList[binding.vpFilePhoto.currentItem]
                    )
                )
        }
        binding.ivFilePhotoDownload.setOnClickListener {
            // The download button posts code 2 with the model of the current page.
            viewHolders[index]!!.pauseVideo()
            RxBus.getDefault()
                .post(
                    FilePhotoDetailResultEvent(
                        this,
                        2,
                        photoList[binding.vpFilePhoto.currentItem]
                    )
                )
        }
        binding.ivFilePhotoDelete.setOnClickListener {
            val fileOptionsDatas = ArrayList<FileOptionsModel>()
            // The dialog offers a single option, id 0, and the callback acts only when the clicked
            // view's tag is 0.
            fileOptionsDatas.add(FileOptionsModel(0, getString(R.string.filemanage_delete_sure), R.color.red))
            fileSelectOptionsDialog =
                FileSelectOptionsDialog(this@FilePhotoDetailActivity, fileOptionsDatas,
                    object : FileSelectOptionsDialog.Callback {
                        override fun onItemClick(view: View) {
                            if (view.tag as Int == 0) {
                                // The posted model is a new FilePhotoModel carrying only id, tag
                                // and tag2 of the current entry. It is posted with code 1 before
                                // the entry is removed locally.
                                val model = FilePhotoModel()
                                model.id = photoList[index].id
                                model.tag = photoList[index].tag
                                model.tag2 = photoList[index].tag2
                                RxBus.getDefault()
                                    .post(
                                        FilePhotoDetailResultEvent(
                                            this@FilePhotoDetailActivity,
                                            1,
                                            model
                                        )
                                    )
                                fileSelectOptionsDialog.dismssDialog()
                                photoList.removeAt(index)
                                // Deleting the last remaining entry closes the screen instead of
                                // showing an empty pager.
                                if (photoList.size == 0) {
                                    finish()
                                } else {
                                    // Because getItemPosition returns POSITION_NONE, this rebuilds
                                    // every page from the shortened list.
                                    filePhotoAdapter.notifyDataSetChanged()

                                    // Deleting the last page moves back one page. For example,
                                    // with 3 items and index 2, the size becomes 2, the counter
                                    // shows "2/2" and currentItem becomes 1. Deleting index 0 of 3
                                    // shows "1/2" and stays at 0, now holding the former second
                                    // item.
                                    if (index == photoList.size) {
                                        binding.tvFilePhotoCurrent.text = index.toString() + "/" + photoList.size
                                        binding.vpFilePhoto.currentItem = index - 1
                                    } else {
                                        binding.tvFilePhotoCurrent.text = (index + 1).toString() + "/" + photoList.size
                                        binding.vpFilePhoto.currentItem = index
                                    }
                                    // If the page now shown is a video, it is started through the
                                    // holder at index.
                                    if (photoList[binding.vpFilePhoto.currentItem].type == 1) {
                                        viewHolders[index]!!.startVideo()
                                    }
                                }
                            }
                        }
                    })
            // The current video is paused before the confirmation dialog is shown, so it does not
            // keep playing behind it.
            viewHolders[index]!!.pauseVideo()
            fileSelectOptionsDialog.showDialog()
        }
    }

    override fun onPause() {
        // The size check avoids dereferencing when no page has been built. Otherwise the holder at
        // index is assumed to exist.
        if (viewHolders.size() > 0) {
            viewHolders[index]!!.pauseVideo()
        }
        super.onPause()
    }

    override fun onDestroy() {
        // The default bus is cleared before the current page's player is released and the activity
        // is torn down.
        RxBus.getDefault().clear()
        if (viewHolders.size() > 0) {
            viewHolders[index]!!.releaseVideo()
        }
        super.onDestroy()
    }


    /**
     * The adapter reports gestures on image pages through this callback. The activity hides its
     * top and bottom bars while a photo is being moved, shows them again on recover, and finishes
     * on exit.
     */
    interface FilePhotoCallBack {
        fun onPhotoMove()
        fun onPhotoRecover()
        fun onPhotoExit()
    }

    /**
     * Wraps the views of one inflated page. Each holder creates its own TXLivePlayer, bound to
     * this page's video view with a default play config, even for image pages.
     */
    inner class ImageViewHolder(convertView: View) {
        var model: FilePhotoModel? = null
        /**
         * True only after pauseVideo paused a playing stream. The play button then calls resume
         * instead of restarting from the beginning.
         */
        var isPaused = false

        var photoView: FilePhotoView = convertView.findViewById(R.id.photo_file_photo)
        var largePhotoView: SubsamplingScaleImageView =
            convertView.findViewById(R.id.largephoto_file_photo)
        var videoBack: RelativeLayout = convertView.findViewById(R.id.rl_file_photo)
        var videoPlayer: TXLivePlayer = TXLivePlayer(mContext)
        var video: TXCloudVideoView = convertView.findViewById(R.id.video_file_photo)
        var play: ImageView = convertView.findViewById(R.id.iv_file_photo_play)
        var startTime: TextView = convertView.findViewById(R.id.tv_file_photo_starttime)
        var endTime: TextView = convertView.findViewById(R.id.tv_file_photo_endtime)
        var progress: SeekBar? =
            convertView.findViewById(R.id.seekbar_file_photo_progress)
        var loading: ProgressBar = convertView.findViewById(R.id.pb_file_photo_loading)

        init {
            videoPlayer.setPlayerView(video)
            videoPlayer.setConfig(TXLivePlayConfig())
        }

        /**
         * The url is URL-decoded as UTF-8 and played as a VOD MP4. Any exception from decoding or
         * starting is printed and swallowed, and the button still switches to the pause icon.
         */
        fun startVideo() {
            isPaused = false
            try {
                videoPlayer.startPlay(URLDecoder.decode(model!!.url, "utf-8"), TXLivePlayer.PLAY_TYPE_VOD_MP4)

            } catch (e: Exception) {
                e.printStackTrace()
            }

            play.setImageResource(R.drawable.file_video_pause)
        }


        fun pauseVideo() {
            // Does nothing unless the player is playing, so isPaused never becomes true for a
            // stopped or finished stream.
            if (videoPlayer.isPlaying) {
                videoPlayer.pause()
                isPaused = true

                play.setImageResource(R.drawable.file_video_play)
            }
        }


        /**
         * The player is paused and stopped before its view is destroyed. It is used on page
         * destruction and activity destroy.
         */
        fun releaseVideo() {
            videoPlayer.pause()
            videoPlayer.stopPlay(true)
            video.onDestroy()
        }
    }

    /**
     * Builds one page per list entry. Its views are keyed by position in the activity's
     * viewHolders, and it forwards image-page gestures to the given callback.
     */
    inner class FilePhotoAdapter(
        internal val mmActivity: Activity,
        private val mmList: List<FilePhotoModel>,
        internal val filePhotoCallBack: FilePhotoCallBack?
    ) : PagerAdapter() {

        override fun getCount(): Int {
            return mmList.size
        }

        /**
         * instantiateItem returns the page view itself as the key object, so identity comparison
         * is enough here.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun getItemPosition(obj: Any): Int {
            // Always reporting POSITION_NONE makes notifyDataSetChanged destroy and recreate every
            // page. Deletion relies on this so that pages show the shifted list.
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A fresh layout and holder are created for each instantiation. Nothing is recycled.
            val view = View.inflate(mmActivity, R.layout.vp_item_file_photo, null)
            val holder = ImageViewHolder(view)
            holder.model = mmList[position]
            viewHolders.put(position, holder)

            // All three content views start hidden, and the branch below makes the right one
            // visible.
            viewHolders[position]!!.photoView.visibility = View.GONE
            viewHolders[position]!!.largePhotoView.visibility = View.GONE
            viewHolders[position]!!.videoBack.visibility = View.GONE

            if (viewHolders[position]!!.model!!.type == 0) {
                //图片
                viewHolders[position]!!.photoView.visibility = View.VISIBLE
                viewHolders[position]!!.largePhotoView.visibility = View.GONE

                // Shows the nopicture drawable in photoView while the real bitmap is being
                // fetched.
                Glide.with(mmActivity).load(R.drawable.nopicture).placeholder(R.drawable.nopicture)
                    .error(R.drawable.nopicture).into(viewHolders[position]!!.photoView)
                // The decoded bitmap is used only to read its height and choose between the two
                // image views.
                Glide.with(mmActivity).asBitmap().load(viewHolders[position]!!.model!!.url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            glideAnimation: Transition<in Bitmap>?
                        ) {

                            // Glide callbacks arrive later. If the page was destroyed or rebuilt
                            // in the meantime, the holder mapped at this position is a different
                            // one or absent, and the result is dropped.
                            if (viewHolders[position] !== holder) return
                            // very tall images are shown in the subsampling view from the cached file
                            if (resource.height > 7000) {

                                // Zoom is limited to between 1x and 10x. A single click on the
                                // large view exits the screen.
                                viewHolders[position]!!.largePhotoView.setMinimumScaleType(
                                    SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                                viewHolders[position]!!.largePhotoView.minScale = 1f
                                viewHolders[position]!!.largePhotoView.maxScale = 10f
                                viewHolders[position]!!.largePhotoView.setOnClickListener {
                                    if (filePhotoCallBack != null) {
                                        filePhotoCallBack.onPhotoExit()
                                    }
                                }


                                // downloadOnly hands back the cached file, which the subsampling
                                // view decodes in tiles instead of holding a full bitmap. For
                                // example, a 1080x9000 image goes this way, while a 1080x1920
                                // image stays in photoView.
                                Glide.with(mmActivity).load(viewHolders[position]!!.model!!.url)
                                    .downloadOnly(object : SimpleTarget<File>() {
                                        override fun onResourceReady(
                                            resource: File,
                                            glideAnimation: Transition<in File>?
                                        ) {
                                            // Same stale-holder check as above, since the file
                                            // download also completes asynchronously.
                                            if (viewHolders[position] !== holder) return
                                            viewHolders[position]!!.photoView.visibility = View.GONE
                                            viewHolders[position]!!.largePhotoView.visibility =
                                                View.VISIBLE
                                            // The image is opened at scale 1.0 with a centre of
                                            // (0,0) and orientation 0.
                                            viewHolders[position]!!.largePhotoView.setImage(
                                                ImageSource.uri(
                                                    Uri.fromFile(resource)
                                                ), ImageViewState(1.0f, PointF(0f, 0f), 0)
                                            )
                                        }
                                    })

                            } else {
                                viewHolders[position]!!.photoView.visibility = View.VISIBLE
                                viewHolders[position]!!.largePhotoView.visibility = View.GONE
                                // A confirmed single tap exits the screen. All three handlers
                                // return false, leaving the events unconsumed.
                                viewHolders[position]!!.photoView.setOnDoubleTapListener(object :
                                    GestureDetector.OnDoubleTapListener {
                                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                                        if (filePhotoCallBack != null) {
                                            filePhotoCallBack.onPhotoExit()
                                        }
                                        return false
                                    }

                                    override fun onDoubleTap(e: MotionEvent): Boolean {
                                        return false
                                    }

                                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                                        return false
                                    }
                                })

                                // Move, recover and exit gestures from the photo view are
                                // forwarded to the activity, which hides or shows its bars or
                                // finishes.
                                viewHolders[position]!!.photoView
                                    .addFilePhotoListener(object : FilePhotoView.FilePhotoListener {
                                        override fun onPhotoMove() {
                                            if (filePhotoCallBack != null) {
                                                filePhotoCallBack.onPhotoMove()
                                            }
                                        }

                                        override fun onPhotoRecover() {
                                            if (filePhotoCallBack != null) {
                                                filePhotoCallBack.onPhotoRecover()
                                            }
                                        }

                                        override fun onPhotoExit() {
                                            if (filePhotoCallBack != null) {
                                                filePhotoCallBack.onPhotoExit()
                                            }
                                        }
                                    })

                                // The image is loaded into photoView through GlideUtils, replacing
                                // the placeholder once the listeners are attached.
                                GlideUtils.create(
                                    mmActivity, viewHolders[position]!!.model!!.url,
                                    viewHolders[position]!!.photoView
                                )
                            }
                        }
                    })

            } else {
                viewHolders[position]!!.photoView.visibility = View.GONE
                viewHolders[position]!!.largePhotoView.visibility = View.GONE
                viewHolders[position]!!.videoBack.visibility = View.VISIBLE
                //视频
                viewHolders[position]!!.videoPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
                viewHolders[position]!!.videoPlayer.setPlayListener(object : ITXLivePlayListener {
                    override fun onPlayEvent(event: Int, bundle: Bundle) {
                        // Progress events update the times and seek bar, then return early, so
                        // they never reach the when below.
                        if (TXLiveConstants.PLAY_EVT_PLAY_PROGRESS == event) {
                            KLog.i("TAG123", "progress$position")
                            // Both values are formatted as minutes and seconds. For example, 125
                            // becomes "02:05". Minutes are not wrapped at 60, so 3725 becomes
                            // "62:05".
                            val progress = bundle.getInt("EVT_PLAY_PROGRESS")
                            val duration = bundle.getInt("EVT_PLAY_DURATION")
                            viewHolders[position]!!.startTime.text = String.format(
                                "%02d:%02d",
                                (progress / 60),
                                progress % 60
                            )
                            viewHolders[position]!!.endTime.text = String.format(
                                "%02d:%02d",
                                (duration / 60),
                                duration % 60
                            )
                            if (viewHolders[position]!!.progress != null) {
                                // The seek bar's max is the duration, so its progress uses the
                                // same unit that is later passed to seek.
                                viewHolders[position]!!.progress!!.max = duration
                                viewHolders[position]!!.progress!!.progress = progress
                            }
                            return
                        }
                        when (event) {
                            // A network disconnect only shows a toast. Player state and icons are
                            // left as they are.
                            TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                                ToastUtil.showToast(
                                    mmActivity,
                                    getString(R.string.phonecollege_watch_video_exception)
                                )
                            }
                            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                                KLog.i("TAG123", "end$position")

                                viewHolders[position]!!.play.setImageResource(R.drawable.file_video_play)
                                viewHolders[position]!!.loading.visibility = View.GONE
                            }
                            TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                                KLog.i("TAG123", "loading$position")

                                viewHolders[position]!!.loading.visibility = View.VISIBLE
                                viewHolders[position]!!.play.setImageResource(R.drawable.file_video_play)
                            }
                            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                                KLog.i("TAG123", "start$position")
                                viewHolders[position]!!.play.setImageResource(R.drawable.file_video_pause)
                                viewHolders[position]!!.loading.visibility = View.GONE
                            }
                        }
                    }

                    override fun onNetStatus(bundle: Bundle) {

                    }
                })
                viewHolders[position]!!.play.setOnClickListener {
                    // Three cases apply: a playing stream is paused; a stream paused by pauseVideo
                    // resumes; anything else, such as never started or ended, starts again from
                    // the beginning via startVideo.
                    if (viewHolders[position]!!.videoPlayer.isPlaying) {
                        viewHolders[position]!!.play.setImageResource(R.drawable.file_video_play)
                        viewHolders[position]!!.pauseVideo()
                    } else {
                        viewHolders[position]!!.play.setImageResource(R.drawable.file_video_pause)
                        if (viewHolders[position]!!.isPaused) {
                            viewHolders[position]!!.videoPlayer.resume()
                            viewHolders[position]!!.isPaused = false
                        } else {
                            viewHolders[position]!!.startVideo()
                        }
                    }
                }
                viewHolders[position]!!.progress!!.setOnSeekBarChangeListener(object :
                    SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {

                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {

                    }

                    // Seeking happens only when the user releases the thumb. Playback then resumes
                    // even if it was paused, and isPaused is cleared to match.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        viewHolders[position]!!.videoPlayer.seek(seekBar.progress)
                        viewHolders[position]!!.videoPlayer.resume()
                        viewHolders[position]!!.isPaused = false
                    }
                })

                if (isFirst && position == index) {
                    isFirst = false
                    viewHolders[index]!!.startVideo()
                }
            }
            // The view is both added to the container and returned as the page key, matching
            // isViewFromObject.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Only video pages release their player and view here. Image pages just drop their
            // view.
            if (viewHolders[position]!!.model!!.type == 1) {
                viewHolders[position]!!.releaseVideo()
            }

            container.removeView(obj as View)
            // Removing the entry keeps viewHolders limited to pages that still exist in the pager.
            viewHolders.remove(position)
        }
    }
}

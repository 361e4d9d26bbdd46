/*
 * Plays one video or audio path with ExoPlayer and shows a play/pause button, a seek bar in whole
 * seconds, and current and total time labels. A host creates it through getInstance. initialize()
 * then reads those arguments, builds the player, wires the listeners and starts playback at once.
 * While playing, a runnable reposts itself every 300 ms on the base class handler to refresh the
 * labels and seek bar, and play, resume, pause, stop and onDestroy start or cancel it. Player
 * state callbacks keep the state field current, and the play button reads it to choose between
 * restarting and continuing.
 */
package com.teldatro.lib_document

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.teldatro.lib_document.databinding.FragmentAttachmentMediaPlayerBinding
import com.teldatro.lib_document.util.stringForTime2
import com.teldatro.lib_utils.image.loadImage
import com.teldatro.ui.base.fragment.BaseToolbarFragment

class TrainKnowledgePlayerFragment:BaseToolbarFragment(), Player.EventListener {
    private var path:String =""
    private var mediaType = 0
    private lateinit var player:SimpleExoPlayer
    private var isTouch:Boolean=false
    /**
     * Written only by onPlaybackStateChanged and read by the play button's click handler.
     */
    private var state: MediaPlayStatus = MediaPlayStatus.IDEL
    /**
     * A single instance, so removeCallbacks on it cancels every pending repost of the progress
     * loop.
     */
    private val mediaProgressRunnable = MediaProgressRunnable()

    companion object{
        const val PATH = "PATH"
        const val TYPE = "TYPE"
        const val TYPE_VIDEO = 0 //视频
        // Pass TYPE_VIDEO for video; any other value is treated as audio and shows the music mode
        // image instead of the cover.
        fun getInstance(path:String,mediaType:Int):TrainKnowledgePlayerFragment{
            val fragment = TrainKnowledgePlayerFragment()
            val bundle = Bundle()
            bundle.putString(PATH,path)
            bundle.putInt(TYPE,mediaType)
            fragment.arguments = bundle
            return fragment
        }
    }
    enum class MediaPlayStatus {
        IDEL, START, PAUSE, RESUME,FINISH
    }
    private lateinit var  binding: FragmentAttachmentMediaPlayerBinding

    /**
     * The view comes from view binding in onCreateView rather than from a layout id.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    /**
     * When rootView already exists, the earlier view and binding are reused instead of being
     * inflated again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = FragmentAttachmentMediaPlayerBinding.inflate(inflater,container,false)
            rootView = binding.getRoot()
        }

        return rootView
    }
    override fun initialize() {
        arguments?.let {
            path =it.getString(PATH,"")
            mediaType =it.getInt(TYPE,0)
        }
        val player = SimpleExoPlayer.Builder(mActivity).build()
        binding.playSurface.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        binding.playSurface.player = player
        player.prepare()

        this.player = player
        player.addListener(this)
        // The seek bar stays disabled until play() enables it.
        binding.sbProgress.isEnabled = false
        // The cover is only built for video paths that start with "http", from the path
        // plus a snapshot query string.
        if (mediaType == TYPE_VIDEO && path.startsWith("http")) {
            binding.ivVideoModeCover.visibility = View.VISIBLE
            val posterUrl = path + "?spm=qipa250&x-oss-process=video/snapshot,t_7000,f_jpg,w_0,h_0,m_fast,ar_auto"
            binding.ivVideoModeCover.loadImage(posterUrl)
        } else {
            binding.ivVideoModeCover.visibility = View.GONE
        }
        addEvent()
        play()
    }

    /**
     * Called on start and again from the play button after the player reaches IDEL or FINISH, so
     * it loads the path and prepares it from scratch.
     */
    private fun play() {
        binding.loadingProgress.visibility=View.VISIBLE

        binding.sbProgress.isEnabled = true
        if(mediaType==TYPE_VIDEO){
            binding.ivMusicPlayMode.visibility=View.GONE
        }else{
            binding.ivMusicPlayMode.visibility=View.VISIBLE
        }

        binding.llMediaController.visibility=View.VISIBLE


        // With an empty path nothing is loaded: the spinner stays visible and the progress loop is
        // not started.
        if(!TextUtils.isEmpty(path)){
            player.setMediaItem(MediaItem.fromUri(Uri.parse(path)))
            player.prepare()
            player.play()

            updatePlayStatus(true)
            // The first refresh comes after 300 ms, and the runnable keeps reposting itself from
            // then on.
            mHandler.postDelayed(mediaProgressRunnable, 300)
        }
    }
    /**
     * Continues from the current position without reloading the media item.
     */
    fun resume(){
        player.play()
        updatePlayStatus(true)
        mHandler.postDelayed(mediaProgressRunnable, 300)
    }
    private fun updatePlayStatus(mPlay: Boolean) {
        if (mPlay) {
            binding.btnPlay.setBackgroundResource(R.drawable.ico_knowlege_pause)
        } else {
            binding.btnPlay.setBackgroundResource(R.drawable.ico_knowlege_play)
        }
    }


    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        updatePlayStatus(false)
        player.removeListener(this)
        player.release()
        mHandler.removeCallbacks(mediaProgressRunnable)
    }

    /**
     * Maps ExoPlayer states onto the state field, the button icon, the spinner and the labels.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                binding.btnPlay.setBackgroundResource(R.drawable.ico_knowlege_pause)
                binding.loadingProgress.visibility=View.GONE
                // Only the first READY after IDEL counts as START and hides the video cover. Every
                // later READY, for example after buffering, is RESUME.
                state = if (state == MediaPlayStatus.IDEL) {
                    if (mediaType == TYPE_VIDEO) {
                        binding.ivVideoModeCover.visibility = View.GONE
                    }
                    MediaPlayStatus.START
                } else {
                    MediaPlayStatus.RESUME
                }
            }
            Player.STATE_ENDED -> {
                binding.btnPlay.setBackgroundResource(R.drawable.ico_knowlege_play)
                state = MediaPlayStatus.FINISH
            }
            Player.STATE_BUFFERING -> {
                if (mediaType==TYPE_VIDEO){
                    binding.loadingProgress.visibility=View.VISIBLE
                }
                // Buffering after playback has started is recorded as PAUSE, so a tap on the play
                // button while buffering calls resume() rather than restarting.
                if (state != MediaPlayStatus.IDEL) {
                    state = MediaPlayStatus.PAUSE
                }
            }
            // Reached after stop(). Resetting to IDEL makes the next tap on play call play(),
            // which loads the path again. The labels and the seek bar are zeroed.
            Player.STATE_IDLE -> {
                state = MediaPlayStatus.IDEL
                binding.tvPlayCur.text=0L.stringForTime2()
                binding.tvPlayTotal.text=0L.stringForTime2()
                binding.sbProgress.setProgress(0)
                binding.sbProgress.max=0
            }
            else -> {
            }
        }
    }

    private fun addEvent() {
        binding.sbProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress is in seconds, so a progress of 65 seeks to 65,000 ms.
                player.seekTo(seekBar.progress.toLong() * 1000)
                isTouch = false
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }
        })
        binding.btnPlay.setOnClickListener {

            // The choice follows the player's own isPlaying flag, not the state field.
            if (!isPlaying()){
                 // not started yet or finished: start over, otherwise continue
                 if (state == MediaPlayStatus.IDEL||state==MediaPlayStatus.FINISH){
                     play()

                 }else{
                     resume()
                 }
            } else{
                pause()
            }
        }
    }
    /**
     * Cancelling the runnable freezes the labels and seek bar at the paused position.
     */
    fun pause(){
        player.pause()
        updatePlayStatus(false)
        mHandler.removeCallbacks(mediaProgressRunnable)
    }
    inner class MediaProgressRunnable : Runnable {
        override fun run() {

            binding.tvPlayCur.text=player.currentPosition.stringForTime2()
            binding.tvPlayTotal.text=player.duration.stringForTime2()
            if (!isTouch)
                // Skipped while the user drags, so the thumb is not pulled back under their
                // finger. A position of 65,400 ms becomes progress 65.
                binding.sbProgress.setProgress((player.currentPosition / 1000).toInt())
            // The max is in whole seconds to match the progress scale used by the seek handler.
            binding.sbProgress.max=(player.duration / 1000).toInt()
            mHandler.postDelayed(this, 300)
        }
    }
    /**
     * isPlaying is read before stop() because the player no longer reports playing afterwards. The
     * resulting STATE_IDLE callback then resets the state and labels.
     */
    fun stop(){
        val wasPlaying = player.isPlaying
        player.stop()
        if (wasPlaying) {
            updatePlayStatus(false)
        }
        mHandler.removeCallbacks(mediaProgressRunnable)
    }
    fun isPlaying():Boolean{
        return player.isPlaying
    }
    /**
     * Lets the host show or hide the spinner apart from the player callbacks, which may change it
     * again on the next state change.
     */
    fun loading(visibility: Boolean){
        if (visibility){
            binding.loadingProgress.visibility=View.VISIBLE
        }else{
            binding.loadingProgress.visibility=View.GONE
        }

    }

}

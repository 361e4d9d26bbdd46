/*
 * Plays one audio or video source through a Tencent TXLivePlayer inside a toolbar fragment,
 * rendering into binding.txViewPlayer and driving a play/pause button, a seek bar with current and
 * total time labels, and a loading spinner. initialize() builds the player and wires the
 * listeners. play() stops any current playback and starts the path. The player's callbacks in
 * onPlayEvent then update the spinner, labels, button icon and the private state field. The click
 * handler uses mediaChange, which play() sets and the end event clears, to choose between resuming
 * and restarting.
 */
package com.teldatro.train.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.teldatro.train.R
import com.teldatro.train.constant.PlayStatus
import com.teldatro.train.databinding.LayoutTrainKnowledgePlayerBinding
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.ToastUtil
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLivePlayConfig
import com.tencent.rtmp.TXLivePlayer

import java.net.URLDecoder

/**
 * 视频音频播放器
 */
class TrainKnowledgePlayerFragment(
    var path: String,    //是音频还是视频路径
    private var mediaType: Int) : BaseToolbarFragment(), ITXLivePlayListener {    //媒体类型，0 为视频

    private lateinit var binding:LayoutTrainKnowledgePlayerBinding
    /**
     * Created in initialize(), so every method that touches player needs initialize() to have run
     * first.
     */
    private lateinit var player: TXLivePlayer
    private var duration = 0
    private var progress = 0
    private var mediaChange: Boolean = false

    /**
     * 播放状态
     */
    private var state = PlayStatus.IDEL


    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView survives an earlier call, so the binding is inflated only the first time; a
        // later call returns the same view without touching binding.
        if(rootView == null){
            binding = LayoutTrainKnowledgePlayerBinding.inflate(inflater,container,false)
            rootView = binding.root
        }
        return rootView
    }

    override fun initialize() {
        player = TXLivePlayer(activity)
        player.setPlayerView(binding.txViewPlayer)

        val config = TXLivePlayConfig()

        player.setConfig(config)
        player.setRenderMode(1)
        player.setPlayListener(this)
        addEvent()

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * 播放事件回调
     */
    override fun onPlayEvent(event: Int, param: Bundle) {
        when (event) {
            2004 ->{
                //开始播放
                binding.btnPlay.setBackgroundResource(R.drawable.ico_knowlege_pause)
                loading(false)
                // Only a start event arriving while the state is still IDEL records START; every
                // later one, including after a pause, a loading event or a finish, records RESUME.
                state = when(state){
                    PlayStatus.IDEL ->{
                        PlayStatus.START
                    }
                    else ->{
                        PlayStatus.RESUME
                    }
                }

            }
            2014 -> {
                //加载结束
                if(mediaType == 0){
                    //视频
                    loading(false)
                }
                state = PlayStatus.LOADING_END
            }
            2005 -> {
                //播放进度
                if(state == PlayStatus.FINISH) return
                loading(false)
                progress = param.getInt("EVT_PLAY_PROGRESS")
                duration = param.getInt("EVT_PLAY_DURATION")
                // Progress is clamped to the duration: progress 130 with duration 120 shows 02:00
                // / 02:00. Each value is split as value/60 and value%60, so 125 becomes 02:05.
                progress = if(progress >= duration) duration else progress
                binding.tvPlayCur.setText(String.format("%02d:%02d", progress / 60, progress % 60))
                binding.tvPlayTotal.setText(String.format("%02d:%02d", duration / 60, duration % 60))
                // Max is set before progress because SeekBar clamps progress to the current max,
                // and an older, smaller max would cut the new position short.
                binding.sbProgress.max = duration
                binding.sbProgress.progress = progress

            }
            2007 ->{
                //加载中
                if(mediaType == 0){
                    //视频
                    loading(true)
                }
                state = PlayStatus.LOADING

            }
            2006 ->{
                //视频播放结束
                binding.btnPlay.setBackgroundResource(R.drawable.ico_knowlege_play)
                state = PlayStatus.FINISH
                mediaChange = false
            }
            -2301 -> {
                ToastUtil.showToast(requireActivity(),mActivity.getString(R.string.phonecollege_watch_video_exception))

            }
        }

    }

    /**
     * 按钮事件
     */
    private fun addEvent() {
        //滑动
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{

            override fun onProgressChanged(seekBar: SeekBar, mProgress: Int, fromUser: Boolean) {
                // Runs for user drags and also when the progress handler sets the bar, so the
                // current-time label follows both.
                binding.tvPlayCur.setText(String.format("%02d:%02d", mProgress / 60, mProgress % 60))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The bar's value is in the units of EVT_PLAY_DURATION, since its max comes from
                // that value. The spinner shown here is hidden again by the next start or progress
                // event.
                player.seek(seekBar.progress)
                resume()
                loading(true)
            }
        })

        //底部控制器事件
        binding.btnPlay.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The icon is set from the state before the branch, so it shows pause when
                // playback is about to start and play when it is about to stop.
                updatePlayStatus(!isPlaying())
                if(!isPlaying()){
                    // Once play() has run, the button resumes the current stream instead of
                    // restarting it; after playback has ended it starts the stream again.
                    if(mediaChange)
                    {
                        resume()
                    }else
                    {
                        play()
                    }
                }else
                {
                    pause()
                    state = PlayStatus.PAUSE
                }
            }

        })
    }

    /**
     * 更新播放状态
     */
    private fun updatePlayStatus(mPlay:Boolean){
        if(mPlay){
            binding.btnPlay.setBackgroundResource(R.drawable.ico_knowlege_pause)
        }else
        {
            binding.btnPlay.setBackgroundResource(R.drawable.ico_knowlege_play)
        }
    }

    fun play() {
        loading(true)
        // Any running stream is stopped first; stop() does nothing while the player reports it is
        // not playing.
        stop()
        mediaChange = true
        if(mediaType == 0){
            //视频
            binding.ivMusicPlayMode.visibility = View.GONE
        }else
        {
            //音频
            binding.ivMusicPlayMode.visibility = View.VISIBLE
        }
        binding.llMediaController.visibility = View.VISIBLE
        // startPlay runs only for a non-empty path, which is URL-decoded as UTF-8 before use.
        if(path.isNotEmpty()){
            player.startPlay(URLDecoder.decode(path, "utf-8"),4)
            updatePlayStatus(true)
        }
    }

    private fun resume() {
        player.resume()
        updatePlayStatus(true)
    }

    fun pause()
    {
        player.pause()
        updatePlayStatus(false)
        state = PlayStatus.PAUSE
    }

    fun stop()
    {
        if(isPlaying()){
            updatePlayStatus(false)
            player.stopPlay(true)
        }
    }

    override fun onNetStatus(bundle: Bundle?) {

    }

    /**
     * Unlike stop(), playback is stopped here whether or not the player reports playing, and then
     * the render view is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        updatePlayStatus(false)
        player.stopPlay(true)
        binding.txViewPlayer.onDestroy()
    }

    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    fun loading(isLoading:Boolean){
        if(isLoading)
        {
            binding.loadingProgress.visibility = View.VISIBLE
        }else
        {
            binding.loadingProgress.visibility = View.GONE
        }
    }

    fun isLoading():Boolean{
        // Loading is read from the spinner's visibility, not from state, so it reflects only what
        // loading() last set.
        return binding.loadingProgress.visibility == View.VISIBLE
    }
}

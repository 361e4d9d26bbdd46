/*
 * Plays a voice file in a loop on a background thread through one shared MediaPlayer. playVoice
 * checks the path and the busy state, sets the volatile playing flag, and starts a thread running
 * AudioRunnable. AudioRunnable sets the data source, prepares and starts the player while holding
 * its lock. stopVoice takes the same lock to stop and release the player, so it cannot release the
 * player halfway through that setup. A player that has been released is dropped from the shared
 * field, so the next playVoice builds a new one.
 */
package com.lorreno.opensdk.configwifi;

import android.media.MediaPlayer;

import com.lorreno.common.log.LCLogger;

import java.io.File;
import java.io.IOException;

/**
 * 
 * 播放语音文件的功能
 *
 */
public class AudioConfig
{
    private static final String TAG = "LCOpenSDK_AudioConfig   : ";

    /**
     * Read and written by both the caller's thread and the playback thread. It is set back to null
     * after a release so that a released player is never reused.
     */
    private volatile MediaPlayer mediaPlayer = null;
    
    /**
     * Stays true for as long as looping playback runs. playVoice rejects new files while it is
     * true, so stopVoice must be called before a different file can be played.
     */
    private volatile boolean playing = false;
    
    /**
     * 
     * 播放语音文件
     * @param filePath 要播放的语音文件路径
     * @return 0 成功，-1 失败
     */
    public final int playVoice(String filePath)
    {
        // Returns -1 for a null or empty path, a missing file, or playback already in progress. It
        // returns 0 once the thread is started, before the file has been prepared.
        if (null == filePath || filePath.length() == 0)
        {
            LCLogger.e(TAG, "the filePath  is invalid");
            return -1;
        }
        
        //判断文件是否存在
        File file = new File(filePath);
        if (!file.exists())
        {
            LCLogger.e(TAG, "the voice file is not exists");
            return -1;
        }
        
        if (playing)
        {
            LCLogger.e(TAG, "the voice data  is playing");
            return -1;
        }
        else
        {
            if (null != mediaPlayer && mediaPlayer.isPlaying())
            {
                LCLogger.e(TAG, "the voice data  is playing");
                return -1;
            }
            
            // Set before the thread starts, so a second playVoice made in the meantime is rejected
            // rather than starting another thread on the same player.
            playing = true;
            
            Thread t = new Thread(new AudioRunnable(filePath));
            t.start();
        }
        
        return 0;
    }
    
    /**
     * 
     * 停止播放语音文件
     */
    public final void stopVoice()
    {
        // The flag is cleared first so that playVoice accepts a new file. The player is stopped
        // if it is playing, and then released.
        playing = false;
        MediaPlayer player = mediaPlayer;
        if (null != player)
        {
            synchronized (player)
            {
                if (player.isPlaying())
                {
                    player.stop();
                }
                player.release();
                
                LCLogger.d(TAG, "stop and release MediaPlayer");
                if (mediaPlayer == player)
                {
                    mediaPlayer = null;
                }
                playing = false;
            }
        }
    }
    
    /**
     * 
     * 专门来播放语音文件的类
     *
     */
    class AudioRunnable implements Runnable
    {
        String filePath;
        
        MediaPlayer player;
        
        public AudioRunnable(String filePath)
        {
            this.filePath = filePath;
            // Runs on the caller's thread, so the player is created and captured in this runnable
            // before the thread starts; stopVoice can therefore find and lock it at once.
            if (null == mediaPlayer)
            {
                mediaPlayer = new MediaPlayer();
                LCLogger.d(TAG, "construct  MediaPlayer");
            }
            player = mediaPlayer;
        }
        
        @Override
        public void run()
        {
            try
            {
                synchronized (player)
                {
                    // A stopVoice call made before this point cancels this playback.
                    if (!playing || player != mediaPlayer)
                    {
                        return;
                    }
                    player.setDataSource(filePath);
                    player.prepare();
                    player.start();
                    // Looping keeps the file repeating until stopVoice stops the player.
                    player.setLooping(true);
                    
                    playing = true;
                }
            }
            catch (IOException e)
            {
                // If preparing the file fails, the player is released and the shared field is
                // cleared only if it still points at this player. This lets playVoice be called
                // again.
                playing = false; 
                player.release();
                if (mediaPlayer == player)
                {
                    mediaPlayer = null;
                }
                LCLogger.e(TAG, e.toString());
                e.printStackTrace();
            }
        }
    }
}

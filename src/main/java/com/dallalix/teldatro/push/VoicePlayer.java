/*
 * Plays short reminder sounds by category through one shared SoundPool: the constructor loads one
 * clip per Type constant and maps each constant to its SoundPool id, play looks that id up, and
 * onDestroy releases the pool. VersionUtil's isOpretail flag picks which of two resource sets gets
 * loaded.
 */
package com.dallalix.teldatro.push;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dallalix.teldatro.R;
import com.teldatro.utils.VersionUtil;

import java.util.Map;
import java.util.TreeMap;

public class VoicePlayer {

    private Map<Integer, Integer> sSpMap;
    private Context mContext;
    private SoundPool mSp;
    private static VoicePlayer sInstance;

    public static class Type {
        static final int BLACKLIST = 0;
        static final int NEW_CUSTOMER = 1;
        static final int REGULAR_CUSTOMER = 2;
        static final int VIP_CUSTOMER = 3;
        static final int YOUR_CUSTOMER = 4;
    }

    private VoicePlayer(Context context) {
        this.mContext = context;
        this.sSpMap = new TreeMap<>();
        // Up to 10 streams can sound at once, on the music stream.
        mSp = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        // load is asynchronous and returns an id at once, so a play made before loading finishes
        // may be silent.
        sSpMap.put(Type.BLACKLIST, mSp.load(this.mContext, VersionUtil.getInstance(context).isOpretail() ? R.raw.blacklist_reminder : R.raw.blacklist_reminder_normal, 1));
        sSpMap.put(Type.NEW_CUSTOMER, mSp.load(this.mContext, VersionUtil.getInstance(context).isOpretail() ? R.raw.new_customer_reminder : R.raw.new_customer_reminder_normal, 1));
        sSpMap.put(Type.REGULAR_CUSTOMER, mSp.load(this.mContext, VersionUtil.getInstance(context).isOpretail() ? R.raw.regular_customer_reminder : R.raw.regular_customer_reminder_normal, 1));
        sSpMap.put(Type.VIP_CUSTOMER, mSp.load(this.mContext, VersionUtil.getInstance(context).isOpretail() ? R.raw.vip_customer_reminder : R.raw.vip_reminder_normal, 1));
        sSpMap.put(Type.YOUR_CUSTOMER, mSp.load(this.mContext, VersionUtil.getInstance(context).isOpretail() ? R.raw.your_customer_reminder : R.raw.your_customer_reminder_normal, 1));
    }

    public static VoicePlayer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VoicePlayer(context);
        }
        return sInstance;
    }

    /**
     * Usage
     * <p>
     * 例如 播放 Type.BLACKLIST 类型语音
     * play(VoicePlayer.Type.BLACKLIST)
     *
     * @param type 语音类型，见 {@link Type}
     */
    public void play(int type) {
        // A type with no map entry returns without sound.
        if (null == sSpMap.get(type)) {
            return;
        }
        // After onDestroy the pool is null: this call only builds a fresh shared instance and
        // plays nothing, while this object stays released, so callers must call getInstance again.
        if (null == mSp) {
            sInstance = new VoicePlayer(mContext);
        } else {
            // Full volume on both channels, priority 0, no loop, normal rate.
            mSp.play(sSpMap.get(type), 1f, 1f, 0, 0, 1.0f);
        }
    }

    public void onDestroy() {
        if (null != mSp) {
            mSp.release();
            mSp = null;
        }
    }
}

/*
 * Wraps one native player object, identified by the long handle that createObject returns, behind
 * Java methods. Each instance method that needs the object first checks the handle; when it is 0
 * it makes no native call and returns FAIL, -1, 0, false or an empty string instead. Otherwise it
 * passes its arguments plus the handle to a private static native method and returns that result
 * unchanged. The handle is the only state: the constructor sets it, and destroyObject releases it
 * and resets it to 0, after which the guarded methods do nothing. Play groups are created
 * statically and joined per instance through addPlayerGroup.
 */
package com.lorreno.common.play;

import com.lorreno.common.log.LCLogger;

public class PlayManager {

	public PlayManager() {
		try {
			// The returned value is stored as is, so a native result of 0 leaves the instance just
			// as inert as a failed link does.
			mHandle = createObject();
		} catch (UnsatisfiedLinkError e) {
			// The player library is not loaded (Loader only prints a failed load): no native
			// object, so the instance stays inert.
			mHandle = 0;
		}
	}

	/**
	 * The int wrappers return FAIL when there is no handle, but native results are passed through
	 * unmapped, so a FAIL seen by a caller may come from either the guard or the native side.
	 */
	public static final int FAIL = -1;
	public static final int OK = 1;

	/**
	 * Zero means there is no native object. It is set once in the constructor and cleared only by
	 * destroyObject; every guard below compares against it.
	 */
	private long mHandle = 0;

	private static native void setCleanScreenColor(int color0, int color1, int color2,
			int color3, long handle);

	private static native boolean setAutoTrackUIView(Object obj, long handle);

	private static native void setPickRegion(int x, int y, int width, int height, long handle);

	private static native void setMaxScale(float scale, long handle);

	private static native boolean setMutiWindowAutoTrackEnable(boolean Enable, int nChannel,
			Object hwmd, long handle, int CamInputSplitIndex);

	private static native void setNetWaitTime(int waitTime, long handle);

	private static native void setPlayerListener(Object listener, long handle);

	private static native void setSurfaceView(Object view, long handle);

	private static native void setRenderPrivateData(boolean isScreenShot, long handle);

	private static native void setViewProportion(boolean isRate, long handle);

	private static native void setPlayMethod(int bGpu, int bDhVideo, int nTopOffsetHeight,
			int nControlButtonHeight, long handle);

	private static native void onViewSizeChange(int width, int height, long handle);

	private static native void createPlayer(String streamUrl, long handle);

	private static native int getDecodeFirstFrameCost(long handle);

	private static native void destroyObject(long handle);

	/**
	 * This is the only factory for the handle and takes no handle itself; its result feeds every
	 * other native call made by this instance.
	 */
	private static native long createObject();

	private static native void continuePlayAsync(long handle);

	/**
	 * This is static and needs no handle, so it can run before any instance exists; no wrapper in
	 * this class calls it.
	 */
	protected static native void setPlaySDKLogLevel(int logLevel);

	private static native void keepLastFrameAsync(long handle);

	/**
	 * startRecord takes a plain int type rather than this enum, so nothing in this class converts
	 * between the two.
	 */
	public enum RECORD_TYPE {
		RECORDER_TYPE_DAV, RECORDER_TYPE_MP4
	}

	/**
	 * getPlayerStatus returns an int, not this enum, and returns FAIL when there is no handle.
	 */
	public enum PLAY_STATUS {
		STATUS_PLAYING, STATUS_STOPED, STATUS_PAUSE, STATUS_REQUESING, STATUS_FAILED
	}

	/**
	 * Returns 0 both before a successful create and after destroyObject, which is how the guards
	 * tell the two live states apart.
	 */
	public long getHandle() {
		return mHandle;
	}

	/**
	 * Zeroing the field after the native release makes a second call a no-op and stops the other
	 * methods from passing a freed handle to native code.
	 */
	public void destroyObject() {
		if (mHandle != 0) {
			destroyObject(mHandle);
			mHandle = 0;
		}
	}

	/**
	 * With no handle the URL is dropped silently, with no log and no return value, so a caller
	 * cannot tell that nothing was created.
	 */
	public void createPlayer(String streamUrl) {
		if (0 == getHandle()) {
			return;
		}
		createPlayer(streamUrl, mHandle);
	}

	/**
	 * playGroup is expected to be a value from createPlayerGroup; this class does not check it
	 * before forwarding.
	 */
	public void addPlayerGroup(long playGroup, boolean isMainPlayer) {
		if (0 == getHandle()) {
			return;
		}
		addToPlayGroup(playGroup, isMainPlayer, mHandle);
	}

	/**
	 * This is static and unguarded, so it reaches native code even when no instance has a handle;
	 * its result is only passed back in through addPlayerGroup.
	 */
	public static long createPlayerGroup() {
		return createPlayGroup();
	}

	/**
	 * Returns false both for a missing handle and for a native refusal.
	 */
	public boolean delFromPlayGroup() {
		if (0 == getHandle()) {
			return false;
		}
		return delFromPlayGroup(mHandle);
	}

	public void setPlayerListener(Object listener) {
		if (0 == getHandle()) {
			return;
		}
		setPlayerListener(listener, mHandle);
	}

	public void setCleanScreenColor(int color0, int color1, int color2, int color3) {
		if (0 == getHandle()) {
			return;
		}
		setCleanScreenColor(color0, color1, color2, color3, mHandle);
	}

	/**
	 * Returns 0 when there is no handle, the same value a real zero cost would give.
	 */
	public int getDecodeFirstFrameCost() {
		if (0 == getHandle()) {
			return 0;
		}
		return getDecodeFirstFrameCost(mHandle);
	}

	public void setNetWaitTime(int netWaitTime) {
		if (0 == getHandle()) {
			return;
		}
		setNetWaitTime(netWaitTime, mHandle);
	}

	/**
	 * Each playback control has a sync form returning an int, with FAIL on no handle, and an Async
	 * form returning void; the pairs share only the handle and keep no state in Java.
	 */
	private static native int play(long handle);

	public int play() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return play(mHandle);
	}

	private static native void playAsync(long handle);

	public void playAsync() {
		if (0 == getHandle()) {
			return;
		}
		playAsync(mHandle);
	}

	private static native int stop(long handle);

	public int stop() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return stop(mHandle);
	}

	private static native void stopAsync(long handle);

	public void stopAsync() {
		if (0 == getHandle()) {
			return;
		}
		stopAsync(mHandle);
	}

	private static native int pause(long handle);

	public int pause() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return pause(mHandle);
	}

	private static native void pauseAsync(long handle);

	public void pauseAsync() {
		if (0 == getHandle()) {
			return;
		}
		pauseAsync(mHandle);
	}

	private static native int resume(long handle);

	public int resume() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return resume(mHandle);
	}

	private static native void resumeAsync(long handle);

	public void resumeAsync() {
		if (0 == getHandle()) {
			return;
		}
		resumeAsync(mHandle);
	}

	public void continuePlayAsync() {
		if (0 == getHandle()) {
			return;
		}
		continuePlayAsync(mHandle);
	}

	private static native int seek(long timestamp, long handle);

	public int seek(long timestamp) {
		if (0 == getHandle()) {
			return FAIL;
		}
		return seek(timestamp, mHandle);
	}

	private static native void seekAsync(long timestamp, long handle);

	public void seekAsync(long timestamp) {
		if (0 == getHandle()) {
			return;
		}
		seekAsync(timestamp, mHandle);
	}

	private static native int playAudio(long handle);

	public int playAudio() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return playAudio(mHandle);
	}

	private static native int stopAudio(long handle);

	public int stopAudio() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return stopAudio(mHandle);
	}

	private static native void setPlaySpeed(float value, long handle);

	public void setPlaySpeed(float value) {
		if (0 == getHandle()) {
			return;
		}
		setPlaySpeed(value, mHandle);
	}

	private static native float getPlaySpeed(long handle);

	/**
	 * Returns 0 with no handle, which can't be told apart from a native speed of 0.
	 */
	public float getPlaySpeed() {
		if (0 == getHandle()) {
			return 0;
		}
		return getPlaySpeed(mHandle);
	}

	private static native void setStreamType(int value, long handle);

	public void setStreamType(int value) {
		if (0 == getHandle()) {
			return;
		}
		setStreamType(value, mHandle);
	}

	private static native int getStreamType(long handle);

	/**
	 * With no handle this returns FAIL, which is -1, so a stream type of -1 from native code can't
	 * be told apart from a missing handle.
	 */
	public int getStreamType() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return getStreamType(mHandle);
	}

	private static native int getPlayerStatus(long handle);

	public int getPlayerStatus() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return getPlayerStatus(mHandle);
	}

	private static native int snapPic(String path, long handle);

	public int snapPic(String strPath) {
		if (0 == getHandle()) {
			return FAIL;
		}
		return snapPic(strPath, mHandle);
	}

	private static native int startRecord(String strPath, int recordType, long limitTime,
			long handle);

	/**
	 * timeLimit goes straight through to the native limitTime, with no check on range or sign.
	 */
	public int startRecord(String filePath, int type, long timeLimit) {
		if (0 == getHandle()) {
			return FAIL;
		}
		return startRecord(filePath, type, timeLimit, mHandle);
	}

	private static native int stopRecord(long handle);

	public int stopRecord() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return stopRecord(mHandle);
	}

	private static native int playNextFrame(long handle);

	public int playNextFrame() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return playNextFrame(mHandle);
	}

	private static native int playContinuousFrame(long handle);

	public int playContinuousFrame() {
		if (0 == getHandle()) {
			return FAIL;
		}
		return playContinuousFrame(mHandle);
	}

	private static native void translate(float x, float y, long handle);

	public void translate(float x, float y) {
		if (0 == getHandle()) {
			return;
		}
		translate(x, y, mHandle);
	}

	private static native float getTranslateX(long handle);

	/**
	 * The translate and scale getters return 0 with no handle, matching an untransformed view
	 * offset but not a meaningful scale.
	 */
	public float getTranslateX() {
		if (0 == getHandle()) {
			return 0;
		}
		return getTranslateX(mHandle);
	}

	private static native float getTranslateY(long handle);

	public float getTranslateY() {
		if (0 == getHandle()) {
			return 0;
		}
		return getTranslateY(mHandle);
	}

	private static native void scale(float scale, long handle);

	public void scale(float scale) {
		if (0 == getHandle()) {
			return;
		}
		scale(scale, mHandle);
	}

	private static native float getScale(long handle);

	public float getScale() {
		if (0 == getHandle()) {
			return 0;
		}
		return getScale(mHandle);
	}

	private static native void setIdentity(long handle);

	public void setIdentity() {
		if (0 == getHandle()) {
			return;
		}
		setIdentity(mHandle);
	}

	private static native long getCurTime(long handle);

	/**
	 * Uses -1 rather than 0 for a missing handle, so a current time of 0 stays distinguishable.
	 */
	public long getCurTime() {
		if (0 == getHandle()) {
			return -1;
		}
		return getCurTime(mHandle);
	}

	private static native boolean isStreamPlayed(long handle);

	public boolean isStreamPlayed() {
		if (0 == getHandle()) {
			return false;
		}
		return isStreamPlayed(mHandle);
	}

	private static native boolean isRecording(long handle);

	public boolean isRecording() {
		if (0 == getHandle()) {
			return false;
		}
		return isRecording(mHandle);
	}

	private static native void doEZoomBegin(long handle);

	/**
	 * The zoom and translate gesture wrappers enforce no begin, during, end order; each forwards
	 * on its own, and the order rests with the caller and native code.
	 */
	public void doEZoomBegin() {
		if (0 == getHandle()) {
			return;
		}
		doEZoomBegin(mHandle);
	}

	private static native void doEZooming(float zoom, long handle);

	public void doEZooming(float zoom) {
		if (0 == getHandle()) {
			return;
		}
		doEZooming(zoom, mHandle);
	}

	private static native void doEZoomEnd(long handle);

	public void doEZoomEnd() {
		if (0 == getHandle()) {
			return;
		}
		doEZoomEnd(mHandle);
	}

	private static native void doTranslating(float nX, float nY, long handle);

	private static native boolean doTranslateBegin(long handle);

	private static native boolean doTranslateEnd(long handle);

	/**
	 * Returns false when there is no handle, the same value as a native refusal.
	 */
	public boolean doTranslateBegin() {
		if (0 == getHandle()) {
			return false;
		}
		return doTranslateBegin(mHandle);
	}

	public void doTranslating(float nX, float nY) {
		if (0 == getHandle()) {
			return;
		}
		doTranslating(nX, nY, mHandle);
	}

	public boolean doTranslateEnd() {
		if (0 == getHandle()) {
			return false;
		}
		return doTranslateEnd(mHandle);
	}

	public void setSurfaceView(Object view) {
		if (0 == getHandle()) {
			return;
		}
		setSurfaceView(view, mHandle);
	}

	public void setPlayMethod(int bGpu, int bDhVideo, int nTopOffsetHeight,
			int nControlButtonHeight) {
		if (0 == getHandle()) {
			return;
		}
		setPlayMethod(bGpu, bDhVideo, nTopOffsetHeight, nControlButtonHeight, mHandle);
	}

	public boolean setSEnhanceMode(int nType) {
		if (0 == getHandle()) {
			return false;
		}
		return setSEnhanceMode(nType, mHandle);
	}

	private static native boolean setSEnhanceMode(int nType, long handle);

	private static native void setStreamCallback(int type, long handle);

	private static native boolean renderChildView(Object obj, boolean b, long handle);

	private static native int getStreamMode(long handle);

	private static native int getStreamSourceSwitchCost(long handle);

	private static native int getLinkCatchUpCost(long handle);

	private static native void stopAsyncEx(boolean bClearChannel, long handle);

	private static native int stopEx(boolean bClearChannel, long handle);

	private static native void addToPlayGroup(long playGroup, boolean mMain, long handle);

	private static native long createPlayGroup();

	private static native boolean delFromPlayGroup(long handle);

	private static native void refreshPlayView(long handle);

	private static native boolean isOptHandleOK(String str, long handle);

	private static native int getEncryptMode(long handle);

	private static native int getLiveCountDown(long handle);

	private static native String getUrlDigest(long handle);

	private static native int getReqStreamCost(long handle);

	private static native String getPlayReportData(String url, long handle);

	private static native void setEngine(int bEngine, long handle);

	private static native long getStreamHandle(long[] playmgrArray, long handle);

	private static native void renderVideo(boolean bEnable, long handle);

	public void setMaxScale(float scale) {
		if (0 == getHandle()) {
			return;
		}
		setMaxScale(scale, mHandle);
	}

	public boolean setMutiWindowAutoTrackEnable(boolean enable, int nChannel, Object hwmd,
			int camInputSplitIndex) {
		if (0 == getHandle()) {
			return false;
		}
		// The handle is passed fourth, before camInputSplitIndex, to match the native parameter
		// order rather than the public one.
		return setMutiWindowAutoTrackEnable(enable, nChannel, hwmd, mHandle, camInputSplitIndex);
	}

	public void setPickRegion(int x, int y, int width, int height) {
		if (0 == getHandle()) {
			return;
		}
		setPickRegion(x, y, width, height, mHandle);
	}

	public boolean setAutoTrackUIView(Object obUIView) {
		if (0 == getHandle()) {
			return false;
		}
		return setAutoTrackUIView(obUIView, mHandle);
	}

	public boolean renderChildView(Object view, boolean bFull) {
		if (0 == getHandle()) {
			return false;
		}
		return renderChildView(view, bFull, mHandle);
	}

	public void keepLastFrameAsync() {
		if (0 == getHandle()) {
			return;
		}
		keepLastFrameAsync(mHandle);
	}

	public boolean isOptHandleOK(String str) {
		// From here on the guards read mHandle directly and log through LCLogger.e before
		// returning; the effect is the same as the getHandle checks above.
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "mHandle == 0  is not right");
			return false;
		}
		return isOptHandleOK(str, mHandle);
	}

	public void refreshPlayView() {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "mHandle == 0  is not right");
			return;
		}
		refreshPlayView(mHandle);
	}

	public void stopAsyncEx(boolean bClearChannel) {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "mHandle == 0  is not right");
			return;
		}
		stopAsyncEx(bClearChannel, mHandle);
	}

	public void setRenderPrivateData(boolean isScreenShot) {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "mHandle is invalid");
			return;
		}
		setRenderPrivateData(isScreenShot, mHandle);
	}

	public void setViewProportion(boolean isRate) {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "mHandle is invalid");
			return;
		}
		setViewProportion(isRate, mHandle);
	}

	public void onViewSizeChange(int nViewWidth, int nViewHeight) {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "mHandle is invalid");
			return;
		}
		onViewSizeChange(nViewWidth, nViewHeight, mHandle);
	}

	public long getStreamHandle(long[] playmgrArray) {
		// Returns 0 on a missing handle; the array goes to native code as is, with no length or
		// null check in Java.
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "mHandle == 0  is not right");
			return 0;
		}
		return getStreamHandle(playmgrArray, mHandle);
	}

	/**
	 * The missing-handle log records the requested flag, so a dropped render request can be
	 * traced.
	 */
	public void renderVideo(boolean bEnable) {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "renderVideo bEnable" + bEnable);
			return;
		}
		renderVideo(bEnable, mHandle);
	}

	/**
	 * Returns -1 when there is no handle, which getStreamMode_2 also uses for native mode 1.
	 */
	public int getStreamMode() {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "getStreamMode");
			return -1;
		}
		return getStreamMode(mHandle);
	}

	public int getStreamSourceSwitchCost() {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "getStreamSourceSwitchCost");
			return -1;
		}
		return getStreamSourceSwitchCost(mHandle);
	}

	public int getLinkCatchUpCost() {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "getLinkCatchUpCost");
			return -1;
		}
		return getLinkCatchUpCost(mHandle);
	}

	/**
	 * Maps true to engine 2 and false to engine 1. Because setEngine returns nothing, true only
	 * means a handle existed, not that the native side accepted the change.
	 */
	public boolean setEnableHWDecode(boolean isEnable) {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "mHandle is invalid");
			return false;
		}

		LCLogger.e("PlayManager----", "setEnableHWDecode isEnable = " + isEnable);
		setEngine(isEnable ? 2 : 1, mHandle); // 1: softPaly 2:hardPlay
		return true;
	}

	/**
	 * Folds native mode 1 into -1, the same value a missing handle gives. For example, a native 1
	 * gives -1, a native 2 gives 2, and no handle gives -1 through getStreamMode.
	 */
	public int getStreamMode_2() {
		int streamMode = getStreamMode();
		LCLogger.e("306846", "getStreamMode = " + streamMode);
		if (streamMode == 1) {
			return -1;
		}

		return streamMode;
	}

	/**
	 * Logs the mode at error level on every successful call as well as on a missing handle.
	 */
	public int getEncryptMode() {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "getCurrentEncryptMode mHandle == 0");
			return -1;
		}

		int encryptMode = getEncryptMode(mHandle);
		LCLogger.e("LCSDK", "getCurrentEncryptMode == " + encryptMode);
		return encryptMode;
	}

	public int getLiveCountDown() {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "getLiveCountDown mHandle == 0");
			return -1;
		}

		int liveCountDown = getLiveCountDown(mHandle);
		LCLogger.d("LCSDK", "getLiveCountDown = " + liveCountDown);
		return liveCountDown;
	}

	/**
	 * Returns an empty string with no handle; the native result is returned and logged as is, with
	 * no null check.
	 */
	public String getUrlDigest() {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "getUrlDigest mHandle == 0");
			return "";
		}

		String urlDigest = getUrlDigest(mHandle);
		LCLogger.d("LCSDK", "getUrlDigest = " + urlDigest);
		return urlDigest;
	}

	public int getReqStreamCost() {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "getReqStreamCost mHandle == 0");
			return -1;
		}

		int reqStreamCost = getReqStreamCost(mHandle);
		LCLogger.d("LCSDK", "getReqStreamCost = " + reqStreamCost);
		return reqStreamCost;
	}

	/**
	 * Returns an empty string with no handle, and otherwise returns the native result for the
	 * given url unchanged.
	 */
	public String getPlayReportData(String url) {
		if (0 == mHandle) {
			LCLogger.e("LCSDK", "getReqStreamCost mHandle == 0");
			return "";
		}
		return getPlayReportData(url, mHandle);
	}

	/**
	 * Unlike its neighbours, this guard does not log, so a missing handle drops the request with
	 * no trace.
	 */
	public void setStreamCallback(int type) {
		if (0 == mHandle) {
			return;
		}
		setStreamCallback(type, mHandle);
	}
}

package com.dallalix.lib_video.viewmodel;

/**
 * The EZ (videogo) playback demo's device record-file query task that the video
 * patrol screen keeps a reference to; the SDK's playback parts are not served by any registry and
 * the screen never starts one.
 */
public class QueryDeviceRecordFilesAsyncTask {
}

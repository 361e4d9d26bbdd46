package com.dallalix.lib_video.viewmodel;

/**
 * The EZ (videogo) playback demo's cloud record segment wrapper that the video
 * patrol screen keeps a list of; the SDK's playback parts are not served by any registry and
 * nothing in the app reads its members.
 */
public class CloudPartInfoFileEx {
}

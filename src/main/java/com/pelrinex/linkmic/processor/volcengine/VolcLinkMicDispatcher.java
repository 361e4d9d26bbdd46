/*
 * Translates callbacks from the ByteRTC engine event handler into calls on PLVLinkMicEventHandler
 * listeners. The constructor stores the local user id and builds one anonymous
 * IPLVRTCEngineEventHandler, which getEventHandler returns to whoever registers it with the
 * engine. Each override first calls super and logs its arguments. It then maps engine values onto
 * the link-mic vocabulary and passes a consumer to the inherited dispatch; those values are room
 * states, stream types, volumes, quality levels and device errors. Quality callbacks also feed the
 * inherited updateNetworkQuality, and one callback posts straight to dispatchHandler. The local
 * user id is the only state read across callbacks; it supplies the id for local volume and tells
 * local events from remote ones.
 */
package com.pelrinex.linkmic.processor.volcengine;

import com.google.gson.annotations.SerializedName;
import com.pelrinex.foundationsdk.log.PLVCommonLog;
import com.pelrinex.foundationsdk.utils.PLVGsonUtil;
import com.pelrinex.foundationsdk.utils.PLVSugarUtil;
import com.pelrinex.linkmic.PLVLinkMicConstant;
import com.pelrinex.linkmic.PLVLinkMicEventHandler;
import com.pelrinex.linkmic.model.PLVNetworkStatusVO;
import com.pelrinex.linkmic.processor.AbstractEventDispatcher;
import com.pelrinex.rtc.vrtc.IPLVRTCEngineEventHandler;
import com.ss.bytertc.engine.RTCEngine;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.type.VideoDeviceType;

import java.util.Arrays;

/**
 * 火山引擎，引擎操作派发部分
 * 观察火山引擎{@link IRTCEngineEventHandler}将回调参数映射为{@link PLVLinkMicEventHandler}并进行分派
 */
public class VolcLinkMicDispatcher extends AbstractEventDispatcher {
    /**
     * Log tag shared by logInfo and by the direct PLVCommonLog calls for parse and state errors.
     */
    static final String TAG = "a";
    /**
     * 强踢的状态码
     */
    private static final int FORCE_HANG_UP_STATE = -1006;

    /**
     * Id of the local user, fixed at construction. Local volume reports carry no user id, so this
     * one is attached to them, and isLocalUser compares incoming ids against it to separate local
     * screen-share events from remote ones.
     */
    final String userId;

    /**
     * The handler is built here, so getEventHandler returns it right after construction. The
     * eventHandler field's null initializer is written further down, but it runs before this
     * constructor body, so it does not wipe out the assignment made in initEventHandler.
     */
    public VolcLinkMicDispatcher(String userId) {
        this.userId = userId;
        initEventHandler();
    }

    /**
     * Returns the same anonymous engine handler on every call. It is typed as Object, so the
     * caller must cast it to the engine's handler type before registering it.
     */
    @Override
    public Object getEventHandler() {
        return eventHandler;
    }

    /**
     * Builds the single anonymous handler. Every override calls super before its own work, logs
     * its arguments, and turns engine data into one or more listener calls wrapped in consumers
     * passed to dispatch.
     */
    private void initEventHandler() {
        eventHandler = new IPLVRTCEngineEventHandler() {
            @Override
            public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo) {
                super.onFirstRemoteVideoFrameDecoded(remoteStreamKey, frameInfo);
                logInfo("onFirstRemoteVideoFrameDecoded, remoteStreamKey[{}], frameInfo[{}]", remoteStreamKey, frameInfo);
                // Both calls go in one consumer, so each listener sees the first-decoded event
                // immediately followed by a size change with the same width and height. This gives
                // it the initial size without waiting for onRemoteVideoSizeChanged.
                dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                    @Override
                    public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                        plvLinkMicEventHandler.onFirstRemoteVideoDecoded(remoteStreamKey.getUserId(), frameInfo.getWidth(), frameInfo.getHeight());
                        plvLinkMicEventHandler.onVideoSizeChanged(remoteStreamKey.getUserId(), frameInfo.getWidth(), frameInfo.getHeight());
                    }
                });
            }

            @Override
            public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
                super.onRoomStateChanged(roomId, uid, state, extraInfo);
                logInfo("onRoomStateChanged, roomId[{}], uid[{}], state[{}], extraInfo[{}]", roomId, uid, state, extraInfo);
                // State 0 means the engine reached the room, and extraInfo then decides the
                // callback. Example: code 0 gives onJoinChannelSuccess, code 1 gives
                // onRejoinChannelSuccess with the room id, and a null parse result gives a join
                // error.
                if (state == 0) {
                    // 解析 extraInfo
                    final RoomExtraInfo roomExtraInfo = PLVGsonUtil.fromJson(RoomExtraInfo.class, extraInfo);
                    // When parsing yields null, the join is reported as JOIN_CHANNEL_FAILED for
                    // this uid and the method returns, so no success callback follows.
                    if (roomExtraInfo == null) {
                        PLVCommonLog.i(TAG, PLVSugarUtil.format("onRoomStateChanged parse extraInfo failed [{}]", extraInfo));
                        dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                            @Override
                            public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                                plvLinkMicEventHandler.onJoinChannelError(PLVLinkMicConstant.JoinChannelError.JOIN_CHANNEL_FAILED, uid);
                            }
                        });
                        return;
                    }
                    // Only code 0 counts as success. Any other parsed code, not just 1, takes the
                    // rejoin branch.
                    if (roomExtraInfo.isSuccess()) {
                        // 进入房间成功
                        dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                            @Override
                            public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                                plvLinkMicEventHandler.onJoinChannelSuccess(uid);
                            }
                        });
                    } else {
                        // 重新进入房间
                        dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                            @Override
                            public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                                plvLinkMicEventHandler.onRejoinChannelSuccess(roomId, uid);
                            }
                        });
                    }
                } else if (state == FORCE_HANG_UP_STATE) {
                    // 连麦被强踢
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onForceHangUp();
                        }
                    });
                } else {
                    PLVCommonLog.e(TAG, PLVSugarUtil.format("onRoomStateChanged state error, state value is {}", state));
                }
            }

            @Override
            public void onLeaveRoom(IRTCEngineEventHandler.RTCRoomStats rtcRoomStats) {
                super.onLeaveRoom(rtcRoomStats);
                logInfo("onLeaveRoom, stats[{}]", rtcRoomStats);
                // Room statistics are only logged; listeners get a bare onLeaveChannel.
                dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                    @Override
                    public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                        plvLinkMicEventHandler.onLeaveChannel();
                    }
                });
            }

            @Override
            public void onUserJoined(UserInfo userInfo, int elapsed) {
                super.onUserJoined(userInfo, elapsed);
                logInfo("onUserJoined, userInfo[{}], elapsed[{}]", userInfo, elapsed);
                // A newly joined user is reported with audio and video both muted. These flags are
                // cleared only when onUserPublishStream later reports the matching stream type, so
                // a user who joins but never publishes stays muted to listeners.
                dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                    @Override
                    public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                        plvLinkMicEventHandler.onUserJoined(userInfo.getUid());
                        plvLinkMicEventHandler.onUserMuteAudio(userInfo.getUid(), true);
                        plvLinkMicEventHandler.onUserMuteVideo(userInfo.getUid(), true);
                    }
                });
            }

            @Override
            public void onUserLeave(String uid, int reason) {
                super.onUserLeave(uid, reason);
                logInfo("onUserLeave, uid[{}], reason[{}]", uid, reason);
                dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                    @Override
                    public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                        plvLinkMicEventHandler.onUserOffline(uid);
                    }
                });
            }

            @Override
            public void onUserPublishStream(String uid, RTCEngine.MediaStreamType type) {
                super.onUserPublishStream(uid, type);
                logInfo("onUserPublishStream, uid[{}], type[{}]", uid, type);
                // The stream type decides which flags are set. VIDEO sets only notifyVideo, AUDIO
                // sets only notifyAudio and BOTH sets both. Any other type sets neither, so
                // nothing is dispatched.
                boolean notifyVideo = false;
                boolean notifyAudio = false;
                if (type == RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO || type == RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH) {
                    notifyVideo = true;
                }
                if (type == RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO || type == RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH) {
                    notifyAudio = true;
                }
                // For video, the stream-open event is dispatched before the unmute, as two
                // separate consumers.
                if (notifyVideo) {
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onRemoteStreamOpen(uid, 1);
                        }
                    });
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onUserMuteVideo(uid, false);
                        }
                    });
                }
                if (notifyAudio) {
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onUserMuteAudio(uid, false);
                        }
                    });
                }
            }

            @Override
            public void onUserUnPublishStream(String uid, RTCEngine.MediaStreamType type, StreamRemoveReason reason) {
                super.onUserUnPublishStream(uid, type, reason);
                logInfo("onUserUnPublishStream, uid[{}], type[{}], reason[{}]", uid, type, reason);
                // Uses the same type-to-flag mapping as onUserPublishStream. The reason is only
                // logged and does not change what is dispatched.
                boolean notifyVideo = false;
                boolean notifyAudio = false;
                if (type == RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO || type == RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH) {
                    notifyVideo = true;
                }
                if (type == RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO || type == RTCEngine.MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH) {
                    notifyAudio = true;
                }
                // Video is muted first and the stream-closed event follows, the reverse of the
                // open-then-unmute order used when a stream is published.
                if (notifyVideo) {
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onUserMuteVideo(uid, true);
                        }
                    });
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onRemoteStreamClosed(uid, 1);
                        }
                    });
                }
                if (notifyAudio) {
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onUserMuteAudio(uid, true);
                        }
                    });
                }
            }

            @Override
            public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] audioPropertiesInfos) {
                super.onLocalAudioPropertiesReport(audioPropertiesInfos);
                logInfo("onLocalAudioPropertiesReport, audioPropertiesInfos[{}]", Arrays.toString(audioPropertiesInfos));
                // A null or empty report is ignored, so listeners get no local volume event rather
                // than a zero.
                if (audioPropertiesInfos != null && audioPropertiesInfos.length > 0) {
                    int maxVolume = 100;
                    int minVolume = 0;
                    // Only the first entry of the report is read. linearVolume is mapped from
                    // 0..255 onto minVolume..maxVolume, which is 0..100.
                    int valueIn255 = audioPropertiesInfos[0].audioPropertiesInfo.linearVolume;
                    int valueInMax255 = PLVSugarUtil.scaleToRange(valueIn255, 0, 255, minVolume, maxVolume);
                    // The local report carries no user id, so the stored userId field is attached
                    // to the volume info.
                    final PLVLinkMicEventHandler.PLVAudioVolumeInfo volumeInfo = new PLVLinkMicEventHandler.PLVAudioVolumeInfo(userId, valueInMax255);
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onLocalAudioVolume(volumeInfo);
                        }
                    });
                }
            }

            @Override
            public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) {
                super.onRemoteAudioPropertiesReport(audioPropertiesInfos, totalRemoteVolume);
                logInfo("onRemoteAudioPropertiesReport, audioPropertiesInfos[{}], totalRemoteVolume[{}]", Arrays.toString(audioPropertiesInfos), totalRemoteVolume);
                // A null or empty array dispatches nothing. Otherwise each entry is converted
                // separately and the whole array goes out in one onRemoteAudioVolume call.
                // totalRemoteVolume is only logged.
                if (audioPropertiesInfos != null && audioPropertiesInfos.length > 0) {
                    final PLVLinkMicEventHandler.PLVAudioVolumeInfo[] volumeInfos = PLVSugarUtil.transformArray(
                            audioPropertiesInfos,
                            new PLVSugarUtil.Function<RemoteAudioPropertiesInfo, PLVLinkMicEventHandler.PLVAudioVolumeInfo>() {
                                @Override
                                public PLVLinkMicEventHandler.PLVAudioVolumeInfo apply(RemoteAudioPropertiesInfo input) {
                                    // A null entry maps to null and keeps its index in the array
                                    // handed to listeners.
                                    if (input == null) {
                                        return null;
                                    }
                                    int valueIn255 = input.audioPropertiesInfo.linearVolume;
                                    // Uses the same 0..255 to 0..100 scaling as the local report,
                                    // keyed here by the user id of the entry's stream key.
                                    int valueInMax255 = PLVSugarUtil.scaleToRange(valueIn255, 0, 255, 0, 100);
                                    PLVLinkMicEventHandler.PLVAudioVolumeInfo info = new PLVLinkMicEventHandler.PLVAudioVolumeInfo(input.streamKey.getUserId(), valueInMax255);
                                    return info;
                                }
                            }
                    );
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onRemoteAudioVolume(volumeInfos);
                        }
                    });
                }
            }

            @Override
            public void onNetworkQuality(IRTCEngineEventHandler.NetworkQualityStats localQuality, IRTCEngineEventHandler.NetworkQualityStats[] remoteQualities) {
                super.onNetworkQuality(localQuality, remoteQualities);
                logInfo("onNetworkQuality, localQuality[{}], remoteQualities[{}]", localQuality, Arrays.toString(remoteQualities));
                // Without local stats nothing is updated. Remote qualities are only logged and
                // never reach listeners.
                if (localQuality == null) {
                    return;
                }
                // Transmit quality is passed as the first argument and receive quality as the
                // second, each mapped by toNetworkQuality. For example, txQuality 2 and rxQuality
                // 4 give GOOD and BAD.
                updateNetworkQuality(toNetworkQuality(localQuality.txQuality), toNetworkQuality(localQuality.rxQuality));
                dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                    @Override
                    public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                        plvLinkMicEventHandler.onUpstreamNetworkStatus(toNetworkStatusVO(localQuality));
                    }
                });
            }

            @Override
            public void onPublicStreamStats(String publicStreamId, IRTCEngineEventHandler.RemoteAudioStats audioStats, IRTCEngineEventHandler.RemoteVideoStats videoStats) {
                super.onPublicStreamStats(publicStreamId, audioStats, videoStats);
                logInfo("onPublicStreamStats, publicStreamId[{}], audioStats[{}], videoStats[{}]", publicStreamId, audioStats, videoStats);
                // Only video stats are used. Audio stats are logged and ignored, and a null
                // videoStats leaves quality unchanged.
                if (videoStats == null) {
                    return;
                }
                // The level comes from loss rate and round-trip time: videoLossRate 0.2 with rtt
                // 300 gives level 2, which becomes GOOD. The first argument stays UNKNOWN, so this
                // path sets only the second, receive-side value that onNetworkQuality fills from
                // rxQuality.
                int level = computeNetworkLevel(videoStats.videoLossRate, videoStats.rtt);
                updateNetworkQuality(PLVLinkMicConstant.NetworkQuality.UNKNOWN, toNetworkQuality(level));
            }

            @Override
            public void onTokenWillExpire() {
                super.onTokenWillExpire();
                logInfo("onTokenWillExpire");
                // The engine callback carries no token, so listeners receive an empty string as
                // the token argument.
                dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                    @Override
                    public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                        plvLinkMicEventHandler.onTokenPrivilegeWillExpire("");
                    }
                });
            }

            @Override
            public void onStreamPublishSuccess(String userId, boolean isScreen) {
                super.onStreamPublishSuccess(userId, isScreen);
                logInfo("onStreamPublishSuccess, userId[{}], isScreen[{}]", userId, isScreen);
                // Only the local user's screen stream triggers addScreenShare here; camera
                // publishes and remote streams are only logged. The parameter userId shadows the
                // field, but isLocalUser reads this.userId, so the check still compares against
                // the stored local id.
                if (isLocalUser(userId) && isScreen) {
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onEndpointMessageReceived(
                                    PLVLinkMicConstant.EndpointType.LINK_MIC_SCREEN,
                                    "addScreenShare",
                                    userId,
                                    null
                            );
                        }
                    });
                }
            }

            @Override
            public void onVideoDeviceStateChanged(String device_id, VideoDeviceType device_type, int device_state, int device_error) {
                super.onVideoDeviceStateChanged(device_id, device_type, device_state, device_error);
                logInfo("onVideoDeviceStateChanged, device_id[{}], device_type[{}], device_state[{}], device_error[{}]", device_id, device_type, device_state, device_error);
                // Only the screen-capture device is handled. Camera and other device changes are
                // logged and dropped.
                boolean isScreen = device_type == VideoDeviceType.VIDEO_DEVICE_TYPE_SCREEN_CAPTURE_DEVICE;
                if (isScreen) {
                    // 屏幕共享开启或者关闭
                    boolean open = device_state == 1;
                    int errorCode;
                    // Device errors are folded into listener codes: 0 becomes 1060500, 1, 4 and 6
                    // become 1060501, and any other value becomes 1060505. For example,
                    // device_state 1 with device_error 0 dispatches
                    // onStartScreenCaptureStatus(true, 1060500).
                    switch (device_error) {
                        case 0:
                            errorCode = 1060500;
                            break;
                        case 1:
                            errorCode = 1060501;
                            break;
                        case 4:
                        case 6:
                            errorCode = 1060501;
                            break;
                        default:
                            errorCode = 1060505;
                            break;
                    }
                    // Copied into final locals so the anonymous consumer can capture them.
                    final int errorCodeFinal = errorCode;
                    final boolean openFinal = open;
                    dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                        @Override
                        public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                            plvLinkMicEventHandler.onStartScreenCaptureStatus(openFinal, errorCodeFinal);
                        }
                    });
                }
            }

            @Override
            public void onUserPublishScreen(String uid, RTCEngine.MediaStreamType type) {
                super.onUserPublishScreen(uid, type);
                logInfo("onUserPublishScreen, uid[{}], type[{}]", uid, type);
                // Remote screen publishes become an addScreenShare endpoint message. Because of
                // this early return, the local user's addScreenShare comes only from
                // onStreamPublishSuccess.
                if (isLocalUser(uid)) {
                    return;
                }
                dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                    @Override
                    public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                        plvLinkMicEventHandler.onEndpointMessageReceived(
                                PLVLinkMicConstant.EndpointType.LINK_MIC_SCREEN,
                                "addScreenShare",
                                uid,
                                null
                        );
                    }
                });
            }

            @Override
            public void onUserUnPublishScreen(String uid, RTCEngine.MediaStreamType type, StreamRemoveReason reason) {
                super.onUserUnPublishScreen(uid, type, reason);
                logInfo("onUserUnPublishScreen, uid[{}], type[{}], reason[{}]", uid, type, reason);
                // The local user's screen removal is dropped. Remote removals become a
                // removeScreenShare endpoint message with the same endpoint type and a null
                // payload.
                if (isLocalUser(uid)) {
                    return;
                }
                dispatch(new PLVSugarUtil.Consumer<PLVLinkMicEventHandler>() {
                    @Override
                    public void accept(PLVLinkMicEventHandler plvLinkMicEventHandler) {
                        plvLinkMicEventHandler.onEndpointMessageReceived(
                                PLVLinkMicConstant.EndpointType.LINK_MIC_SCREEN,
                                "removeScreenShare",
                                uid,
                                null
                        );
                    }
                });
            }

            @Override
            public void onRemoteVideoSizeChanged(RemoteStreamKey remoteStreamKey, VideoFrameInfo videoFrameInfo) {
                super.onRemoteVideoSizeChanged(remoteStreamKey, videoFrameInfo);
                // Unlike the other callbacks, this one skips logging and dispatch. It posts a
                // Runnable to dispatchHandler that walks the keys of eventHandlers and calls
                // onVideoSizeChanged on each.
                dispatchHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        for (PLVLinkMicEventHandler handler : eventHandlers.keySet()) {
                            handler.onVideoSizeChanged(remoteStreamKey.getUserId(), videoFrameInfo.getWidth(), videoFrameInfo.getHeight());
                        }
                    }
                });
            }

            // Maps the engine's 1..5 quality scale onto EXCELLENT through VERY_BAD; 0, negatives
            // and anything above 5 give UNKNOWN. It serves tx and rx values as well as
            // computeNetworkLevel results.
            private PLVLinkMicConstant.NetworkQuality toNetworkQuality(int txQuality) {
                switch (txQuality) {
                    case 1:
                        return PLVLinkMicConstant.NetworkQuality.EXCELLENT;
                    case 2:
                        return PLVLinkMicConstant.NetworkQuality.GOOD;
                    case 3:
                        return PLVLinkMicConstant.NetworkQuality.POOR;
                    case 4:
                        return PLVLinkMicConstant.NetworkQuality.BAD;
                    case 5:
                        return PLVLinkMicConstant.NetworkQuality.VERY_BAD;
                    default:
                        return PLVLinkMicConstant.NetworkQuality.UNKNOWN;
                }
            }

            // Upload and download both use the single fractionLost value scaled to a percentage,
            // so 0.05 gives 5.0. The delay halves rtt with integer division, so an rtt of 201
            // gives 100 each way.
            private PLVNetworkStatusVO toNetworkStatusVO(IRTCEngineEventHandler.NetworkQualityStats localQuality) {
                return new PLVNetworkStatusVO()
                        .setUpPackageLost((float) localQuality.fractionLost * 100f)
                        .setDownPackageLost((float) localQuality.fractionLost * 100f)
                        // rtt是双向的，需要除以2得到单向
                        .setUpDelayMs(localQuality.rtt / 2)
                        .setDownDelayMs(localQuality.rtt / 2);
            }

            // Tiers are checked from best to worst, and each needs both loss rate and rtt under
            // its limits, so the worse of the two decides. Example: loss 0.1 with rtt 600 fails
            // tiers 1 and 2 on rtt and lands at 3, POOR. A negative input gives 0, which
            // toNetworkQuality turns into UNKNOWN. Loss of 0.6 or more, or rtt of 1000 or more,
            // gives 5.
            private int computeNetworkLevel(float lossRate, int rtt) {
                if (lossRate < 0 || rtt < 0) {
                    return 0;
                }
                if (lossRate < 0.15f && rtt < 250) {
                    return 1;
                }
                if (lossRate < 0.3f && rtt < 500) {
                    return 2;
                }
                if (lossRate < 0.45f && rtt < 750) {
                    return 3;
                }
                if (lossRate < 0.6f && rtt < 1000) {
                    return 4;
                }
                return 5;
            }
        };
    }

    /**
     * Returns false for a null id, so events without a user id are never treated as local.
     */
    private boolean isLocalUser(String userId) {
        return userId != null && userId.equals(this.userId);
    }

    /**
     * Formats the message with PLVSugarUtil.format's {} placeholders and logs it at info level
     * under TAG.
     */
    private static void logInfo(String log, Object... args) {
        PLVCommonLog.i(TAG, PLVSugarUtil.format(log, args));
    }

    /**
     * Holds the engine handler built in initEventHandler, typed Object so getEventHandler can
     * return it unchanged.
     */
    private Object eventHandler = null;

    /**
     * 房间信息
     */
    static class RoomExtraInfo {
        /**
         * code, 状态：0=成功;1=失败
         */
        @SerializedName("a")
        public int code;
        /**
         * timestamp
         */
        @SerializedName("b")
        public long timestamp;

        /**
         * Gson can build instances through a private no-arg constructor, so no public constructor
         * is needed for parsing.
         */
        private RoomExtraInfo() {
        }

        /**
         * Only code 0 is success, and onRoomStateChanged relies on this alone. A missing code
         * field, which Gson leaves at the int default 0, also reads as success.
         */
        public boolean isSuccess() {
            return code == 0;
        }

        /**
         * True only for code 1; other nonzero codes count as neither successful nor failed by this
         * test.
         */
        public boolean isFailed() {
            return code == 1;
        }
    }
}

/*
 * Integer constants grouped by prefix: stream access types, internal message codes, robot and
 * camera command codes, delays and step sizes, player state codes, and service state and event
 * codes. Values are only unique within a group; for example, PLAY_STATE_IDLE and
 * SVC_PLAY_STATE_PLAYING_OK are both 100. A code therefore has meaning only together with its
 * group.
 */
package com.dallalix.lib_video.utils

object SDKConstants {
    /** ISOM基础码流接入协议  */
    const val ACCESS_TYPE_VISP = 1
    /** ONVIF码流接入协议  */
    const val ACCESS_TYPE_ONVIF = 2

    /**
     * The nine MSG values all differ from one another, so they can share one dispatch switch
     * without clashing.
     */
    const val MSG_MOVE_STOP = 22222
    const val MSG_ZOOM_STOP = 22223
    const val MSG_MOVE_LEFT = 44444
    const val MSG_MOVE_RIGHT = 33333
    const val MSG_MOVE_DOWN = 55555
    const val MSG_MOVE_UP = 66666
    const val MSG_DOUBLE_TAP = 77777
    const val MSG_SINGLE_TAP = 88888
    const val MSG_UPDATE_VIDEO_INFO = 99999

    /**
     * The robot command codes are the consecutive values 0x8D to 0x91.
     */
    const val ROBOT_COMMAND_MOVE_UP = 0x8D
    const val ROBOT_COMMAND_MOVE_DOWN = 0x8E
    const val ROBOT_COMMAND_MOVE_LEFT = 0x8F
    const val ROBOT_COMMAND_MOVE_RIGHT = 0x90
    const val ROBOT_COMMAND_MOVE_STOP = 0x91

    /**
     * The camera command codes skip 0x05, and zoom stop is 0x09 rather than a value next to the
     * move stop code.
     */
    const val CAM_COMMAND_MOVEUP = 0x01
    const val CAM_COMMAND_MOVEDOWN = 0x02
    const val CAM_COMMAND_MOVELEFT = 0x03
    const val CAM_COMMAND_MOVERIGHT = 0x04
    const val CAM_COMMAND_MOVESTOP = 0x06
    const val CAM_COMMAND_ZOOMOUT = 0x07
    const val CAM_COMMAND_ZOOMIN = 0x08
    const val CAM_COMMAND_ZOOMIN_STOP = 0x09
    /**
     * Every move delay is 500, while the zoom delay below is larger at 750.
     */
    const val CAM_COMMAND_MOVE_DELAY = 500
    const val CAM_COMMAND_MOVE_X_DELAY = 500

    /** 其余协议 普通镜头转动延时 */
    const val CAM_COMMAND_MOVE_X_DELAY_V7VSIF = 500
    const val CAM_COMMAND_MOVE_Y_DELAY = 500
    const val CAM_COMMAND_ZOOM_DELAY = 750
    /**
     * The default steps are 2 horizontally and 1 vertically, well below the fixed steps of 8 and 5
     * and the middle and high levels of 6 and 14.
     */
    const val CAM_COMMAND_MOVE_STEP_DEFAULT = 2
    const val CAM_COMMAND_MOVE_STEP_Y_DEFAULT = 1
    const val CAM_COMMAND_MOVE_STEP = 8

    const val CAM_COMMAND_MOVE_STEP_MIDDLE = 6
    const val CAM_COMMAND_MOVE_STEP_HIGH = 14

    const val CAM_COMMAND_MOVE_X_STEP = 8
    const val CAM_COMMAND_MOVE_Y_STEP = 5

    /** SDK取流状态 */
    /** 空闲 */
    const val PLAY_STATE_IDLE = 100
    /** 设置 */
    const val PLAY_STATE_SET_UP = 101
    /** 设置失败 */
    const val PLAY_STATE_SET_UP_FAIL = 102
    /** 创建解码器 */
    const val PLAY_STATE_CREATE_DECODER = 103
    /** 创建解码器失败 */
    const val PLAY_STATE_CREATE_DECODER_FAIL = 104
    /** 播放 */
    const val PLAY_STATE_PLAY = 105
    /** 播放失败 */
    const val PLAY_STATE_PLAY_FAIL = 106
    /** 网络断连 */
    const val PLAY_STATE_NET_DISCONNECT = 107
    /** 连续P帧 */
    const val PLAY_STATE_DISMISS_PFRAME = 108
    /** 播放中，一切正常 */
    const val PLAY_STATE_NORMAL = 109
    /** 取流通道-创建录像器 */
    const val PLAY_STATE_RECORD_PREPARE = 110
    /** 取流通道-录制中 */
    const val PLAY_STATE_RECORDING = 111
    /** 取流通道-创建录像文件失败 */
    const val PLAY_STATE_RECORD_CREATE_FILE_ERR = 112
    /** 取流通道-SD卡空间不足 */
    const val PLAY_STATE_SD_CARD_FULL = 113
    /** 播放录像通道异常 */
    const val PLAY_STATE_STATE_RECORD_FAIL = 114
    /** 1-进入首个关键帧 */
    const val PLAY_STATE_KEY_FRAME_COME = 115
    /** 设置丢帧率 */
    const val PLAY_STATE_SET_DISSFRM_RATE = 116
    /** 解析器-解析异常-跳出循环 */
    const val PLAY_STATE_PARSER_LOOP_FRMRATE = 117
    /**
     * Fills 118 in the unbroken player-state run from 100 to 120. Its 101 and 102 clash with
     * SVC_PLAY_STATE_FLV_FAILED and SVC_PLAY_STATE_GET_SOURCE_FAILED, so the two groups must not
     * be tested in one switch.
     */
    const val PLAY_STATE_BUFFER_FULL = 118
    /** 接收无数据错误 */
    const val PLAY_STATE_RECEIVE_NO_DATA = 119
    /** 未初始化 */
    const val PLAY_STATE_UNINIT = 120

    /** 播放服务返回的播放状态 */
    const val SVC_PLAY_STATE_IDLE = 0
    /**
     * The service play states use their own, sparse numbering: 0, 10 to 12, 30, 50, 100 to 102,
     * 18209 and 18210.
     */
    const val SVC_PLAY_STATE_DEC_FAIL = 10
    const val SVC_PLAY_STATE_DEC_OUTSIZE = 11
    /** 媒体源发生变化 */
    const val SVC_PLAY_STATE_RSLN_CHANGE = 12
    const val SVC_PLAY_STATE_NET_RECV_ZERO = 30
    /** analyzersource成功 */
    const val SVC_PLAY_STATE_FIRST_KEY = 50

    /** 获取FLV文件失败  */
    const val SVC_PLAY_STATE_FLV_FAILED = 101
    /** 获取码流源失败 */
    const val SVC_PLAY_STATE_GET_SOURCE_FAILED = 102
    /** 服务 */
    const val SVC_PLAY_STATE_PLAYING_OK = 100
    /** 播放服务返回码流源相同 */
    const val SVC_PLAY_STATE_PLAYING_SAME = 18210

    /** 取流服务 */
    const val SVC_PLAY_STATE_TCP_CNCT_FAILED = 18209
    /** 播放失败 */
    const val SVC_EVT_LS_PLAYFAILED = 1
    /** 混合点取流信息回调 */
    const val SVC_EVT_PLAYINFO_NTY = 40
    /**
     * The event codes 1, 40 and 88 form a third group; 1 is the same value as ACCESS_TYPE_VISP.
     */
    const val SVC_EVT_DISCONNECT_NTF = 88

}

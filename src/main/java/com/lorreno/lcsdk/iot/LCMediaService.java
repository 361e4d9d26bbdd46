package com.lorreno.lcsdk.iot;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 多媒体服务
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LCMediaService {
  /**
   * 获取实时码流转发URL
   */
  String CM_GET_REAL_TRANSFER_STREAM_URL = "cm_getRealTransferStreamUrl";

  /**
   * 获取回放转发URL(基于文件索引)
   */
  String CM_GET_PLAYBACK_TRANSFER_STREAM_URL_BY_FILE = "cm_getPlaybackTransferStreamUrlByFile";

  /**
   * 获取回放转发URL(基于时间)
   */
  String CM_GET_PLAYBACK_TRANSFER_STREAM_URL_BY_TIME = "cm_getPlaybackTransferStreamUrlByTime";

  /**
   * 获取语音对讲转发URL(直连)
   */
  String CM_GET_TALK_TRANSFER_STREAM_URL = "cm_getTalkTransferStreamUrl";
}

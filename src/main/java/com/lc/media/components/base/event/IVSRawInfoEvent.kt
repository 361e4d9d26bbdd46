package com.lc.media.components.base.event

/**
 * pBuf may be null even when lLen and lReallen are set; nothing keeps them consistent.
 */
data class IVSRawInfoEvent(
    val winId: Int,
    /**
     * smart 信息数据
     */
    val pBuf: String?,
    /**
     * 规则类型
     */
    val lType: Long,
    /**
     * 数据长度
     */
    val lLen: Long,
    /**
     * pBuf 结构体长度
     */
    val lReallen: Long,
)

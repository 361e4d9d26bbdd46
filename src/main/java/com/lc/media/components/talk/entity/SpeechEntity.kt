package com.lc.media.components.talk.entity

/**
 * 增强参数，用于语音转换
 * note : setSpeechChange
 */
data class SpeechEntity(
    /*是否语音转换*/val bStart: Boolean,
    /*变音效果*/val scEffect: Int,/*1 重音  0 嗡嗡声*/
    /*变频scale*/val scTsm: Float /*0.5-2.0*/
)

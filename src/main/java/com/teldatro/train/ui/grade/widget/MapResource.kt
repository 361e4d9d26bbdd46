package com.teldatro.train.ui.grade.widget

import android.graphics.PointF
import androidx.annotation.DrawableRes

/**
 * 关卡接口
 */
interface MapResource {

    /**
     * 背景图片
     */
    @DrawableRes
    fun providerMapBackground(): Int

    /**
     * 路线关键点
     */
    fun providerMapPointF(): List<PointF>

    /**
     * 未解锁 贴纸
     */
    @DrawableRes
    fun providerMapLockSticker(): Int

    /**
     * 已解锁 贴纸
     */
    @DrawableRes
    fun providerMapUnLockSticker(): Int

    /**
     * 已完成 贴纸
     */
    @DrawableRes
    fun providerMapFinishSticker(): Int

    /**
     * 当前职位点 贴纸
     */
    @DrawableRes
    fun providerMapCurrentSticker(): Int

}

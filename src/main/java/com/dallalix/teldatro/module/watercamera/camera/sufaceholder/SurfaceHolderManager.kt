/*
 * Wraps a SurfaceView's holder and passes the holder's created, changed and destroyed events on to
 * a SurfaceLifeListener. The constructor registers this object as the holder callback only when
 * both a view and a listener are given. init() is a separate call that must follow construction
 * with a non-null view: it sets focus, push-buffer type, keep-screen-on and a transparent pixel
 * format.
 */
package com.dallalix.teldatro.module.watercamera.camera.sufaceholder

import android.graphics.PixelFormat
import android.view.SurfaceHolder
import android.view.SurfaceView

class SurfaceHolderManager(surfaceView: SurfaceView?, listener: SurfaceLifeListener?) : SurfaceHolder.Callback {
    private var mSurfaceView     : SurfaceView? = null
    private var mSurfaceHolder   : SurfaceHolder? = null
    private var mSufaceLisfeListener : SurfaceLifeListener? = null

    /* 需要将 surfaceView及其监听器注册进来*/
    init {
        if (surfaceView != null){
            mSurfaceHolder = surfaceView.holder
            mSurfaceView   = surfaceView
            if (listener != null){
                // Registering here is what makes the three overrides below fire. With a null
                // listener nothing is registered, and the manager only holds the holder.
                mSurfaceHolder?.addCallback(this)
                mSufaceLisfeListener = listener
            }
        }
    }

    fun getmSurfaceHolder(): SurfaceHolder? {
        return mSurfaceHolder
    }

    /**
     * Swapping the stored holder does not move the callback registration, which stays on the
     * view's original holder.
     */
    fun setmSurfaceHolder(mSurfaceHolder: SurfaceHolder?) {
        this.mSurfaceHolder = mSurfaceHolder
    }

    /*注册需要设置view属性*/
    fun init() {
        // Requires a view from the constructor, because each !! here throws NullPointerException
        // if the view or holder is null.
        mSurfaceView!!.setFocusable(true)
        /*
         * SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS = 3;
         * 通过SurfaceView把图像呈现到屏幕上，就需要得到SurfaceView类的实例，和获得SurfaceView类的实例
         * Holder，SurfaceHolder是使用了holder模式的接口，只要持有了SurfaceView类的Holder实例，
         * 就可以控制SurfaceView的大小、格式和像素的操作。
         * */
        mSurfaceHolder!!.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        mSurfaceHolder!!.setKeepScreenOn(true)
        mSurfaceHolder!!.setFormat(PixelFormat.TRANSPARENT)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (mSufaceLisfeListener != null
                && mSufaceLisfeListener != null){
            mSufaceLisfeListener!!.surfaceCreated()
        }
    }

    /**
     * Format, width and height are dropped, so listeners learn only that the surface changed.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (mSufaceLisfeListener != null
                && mSufaceLisfeListener != null){
            mSufaceLisfeListener!!.surfaceChanged()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (mSufaceLisfeListener != null
                && mSufaceLisfeListener != null){
            mSufaceLisfeListener!!.surfaceDestroyed()
        }
    }

    interface SurfaceLifeListener{
        fun surfaceCreated()
        fun surfaceChanged()
        fun surfaceDestroyed()
    }
}

/*
 * Wraps a subclass's content layout in a shared frame that has a title row and loading, error and
 * empty overlays, for a view that shows data of type T. The constructor inflates the frame,
 * inflates the subclass layout into its content stub and binds views on the object from
 * getThisChildObject. Because this all runs inside the base constructor, provideLayoutResourceID
 * must return a non-zero id before the subclass constructor body has run. Subclasses call
 * initialize themselves, fetch with loadNetData and push results through update, and they switch
 * overlays with the show methods.
 */
package com.teldatro.reception.list.widget.customerdetails

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.ButterKnife

import com.teldatro.reception.list.R
import com.teldatro.utils.DeviceUtils

abstract class BaseCustomNetTitleView<T> {
    var mContext: Context
    protected abstract fun provideLayoutResourceID(): Int
    private lateinit var inflater: LayoutInflater
    private lateinit var mTitleFl: FrameLayout

    private lateinit var mTitleTv: TextView
    lateinit var subTitleTv: TextView
    private lateinit var mSubTitleIv:ImageView
    private lateinit var mLoadingFl: FrameLayout
    private lateinit var mContentFl: FrameLayout
    private lateinit var mErrorTv: TextView
    private lateinit var mNoneTv: TextView
    /**
     * Top of the inflated frame; it is inflated with no parent, so it carries no layout params
     * until the caller adds it to a container.
     */
    lateinit var root: View


    protected abstract fun initialize()
    abstract fun update(data: T)
    abstract fun loadNetData()
    abstract fun onDestroy()

    constructor(mContext: Context){
        this.mContext = mContext
        intLayout()
    }



    private fun intLayout() {
        // A zero id means there is no content layout, so it throws before anything is inflated.
        if (provideLayoutResourceID() == 0) {
            throw NullPointerException("BaseCustomNetTitleView :provideLayoutResourceID is null")
        }
        inflater = LayoutInflater.from(mContext)
        root = inflater.inflate(R.layout.view_base_custom_net_title_view, null)
        mTitleFl = root.findViewById(R.id.view_base_custom_net_title_fl)
        mTitleTv = root.findViewById(R.id.view_base_custom_net_title_tv)
        subTitleTv = root.findViewById(R.id.view_base_custom_net_subtitle_tv)
        mLoadingFl = root.findViewById(R.id.view_base_custom_net_loading_fl)
        mContentFl = root.findViewById(R.id.view_base_custom_net_content_fl)
        mErrorTv = root.findViewById(R.id.view_base_custom_net_retry_tv)
        mNoneTv = root.findViewById(R.id.view_base_custom_net_none_tv)
        mSubTitleIv = root.findViewById(R.id.view_base_custom_net_subtitle_iv)

        // the subclass layout is inflated into the content stub
        val mContentVs = root.findViewById<ViewStub>(R.id.view_base_custom_net_content_vs)
        // The resource must be set before inflate(); a stub inflates only once and is then
        // replaced by the subclass layout.
        mContentVs.layoutResource = provideLayoutResourceID()

        mContentVs.inflate()

        mContentVs.visibility = View.VISIBLE

        // Binding against root lets the target's annotated views resolve in both the shared frame
        // and the subclass layout.
        ButterKnife.bind(getThisChildObject(), root)

    }

    // the object ButterKnife binds the views into
    protected abstract fun getThisChildObject(): Any

    /**
     * Each title setter reveals the title row; null text shows as empty.
     */
    protected fun setTitleFl(titleFl: String?){
        mTitleFl.visibility = View.VISIBLE
        mTitleTv.text = titleFl ?: ""
    }

    protected fun setSubTitle(title:String?){
        mTitleFl.visibility = View.VISIBLE
        subTitleTv.text = title ?: ""
    }

    protected fun setSubTitleDrwRight(drw: Drawable?){
        mTitleFl.visibility = View.VISIBLE
        mSubTitleIv.setImageDrawable(drw)
    }

    /**
     * Hides all three overlays; the other show methods call this first, so at most one overlay is
     * ever visible.
     */
    fun showContent() {
        mErrorTv.visibility = View.GONE
        mLoadingFl.visibility = View.GONE
        mNoneTv.visibility = View.GONE
    }

    fun showLoading() {
        showContent()
        mLoadingFl.visibility = View.VISIBLE
    }

    fun showError() {
        showContent()
        mErrorTv.visibility = View.VISIBLE
    }

    fun showEmpty() {
        showContent()
        mNoneTv.visibility = View.VISIBLE
    }









    /**
     * Margins the title row when it is visible, otherwise the content frame, so call this after
     * any title setter; the new params replace the old ones with match_parent width and
     * wrap_content height.
     */
    fun setMarginTop(dp: Int) {

        val parmes = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        parmes.setMargins(0, DeviceUtils.dp2px(mContext, dp), 0,0)
        if (mTitleFl.visibility == View.VISIBLE) {
            mTitleFl.setLayoutParams(parmes)
        } else {
            mContentFl.setLayoutParams(parmes)
        }

    }

    fun setClickErrorListener(listener: View.OnClickListener?) {
        mErrorTv.setOnClickListener(listener)
    }

    fun setClickEmptyListener(listener: View.OnClickListener?) {
        mNoneTv.setOnClickListener(listener)
    }

    /**
     * Makes a tap on the error or empty overlay retry through loadNetData, replacing any listener
     * set earlier with the two setters above.
     */
    fun setClickListener(){

        mErrorTv.setOnClickListener(View.OnClickListener { loadNetData() })
        mNoneTv.setOnClickListener(View.OnClickListener { loadNetData() })
    }
}

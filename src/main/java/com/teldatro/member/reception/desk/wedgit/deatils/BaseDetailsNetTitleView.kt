/*
 * Wraps a subclass-supplied content layout in a shared frame with a title, a clickable action row,
 * and loading, error and empty overlays. Construction inflates the frame, fills its stub with the
 * subclass layout, binds the subclass with ButterKnife and wires the listeners. loadNetData shows
 * the loading overlay and asks the callback for data, and the caller then picks a show method.
 * Every show method resets all overlays first, and the shared isLoading flag blocks the action row
 * while a load runs.
 */
package com.teldatro.member.reception.desk.wedgit.deatils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.ButterKnife

import com.teldatro.member.reception.desk.R
import com.teldatro.utils.CommonUtils


/**
 * intLayout calls the abstract layout methods from this constructor, before any subclass property
 * is initialized, so their overrides must not read subclass state.
 */
abstract class BaseDetailsNetTitleView<T>(mContext: Context, protected var mCallBack: LoadDataCallBack?) {

    protected var mContext: Context
    lateinit var root: View

    private lateinit var inflater: LayoutInflater

    private var mTitleTv: TextView? = null
    private var mLoadingFl: FrameLayout? = null
    private var mErrorTv: TextView? = null
    private var mNoneTv: TextView? = null

    private var mClickLayoutFl: FrameLayout? = null
    private var mClickTv: TextView? = null

    private var isLoading: Boolean = false

    init {
        this.mContext = mContext
        intLayout()
        intListener()

    }

    private fun intLayout() {
        // A zero id is rejected before the stub is inflated.
        if (provideLayoutResourceID() == 0) {
            throw NullPointerException("BaseCustomNetTitleView :provideLayoutResourceID is null")
        }
        inflater = LayoutInflater.from(mContext)
        // Inflated with no parent, so whoever shows this view must attach root themselves.
        root = inflater.inflate(R.layout.view_base_details_net_title_view, null)
        mLoadingFl = root.findViewById(R.id.view_base_details_net_loading_fl)
        mErrorTv = root.findViewById(R.id.view_base_details_net_retry_tv)
        mNoneTv = root.findViewById(R.id.view_base_details_net_none_tv)
        mClickLayoutFl = root.findViewById(R.id.view_member_details_click_fl)
        mClickTv = root.findViewById(R.id.view_member_details_click_tv)
        mTitleTv = root.findViewById(R.id.view_base_details_net_title_tv)

        // the subclass content is inflated into the stub, then bound with ButterKnife
        val mContentVs = root.findViewById<ViewStub>(R.id.view_base_details_net_content_vs)
        mContentVs.setLayoutResource(provideLayoutResourceID())
        mContentVs.inflate()
        mContentVs.visibility = View.VISIBLE
        val view = getThisChildObject()
        // Fills the annotated fields of the returned object from views under root. A null object
        // throws here.
        ButterKnife.bind(view!!, root)
    }

    private fun intListener() {
        mErrorTv!!.setOnClickListener { loadNetData() }

        mNoneTv!!.setOnClickListener { loadNetData() }

        mClickLayoutFl!!.setOnClickListener {
            // A tap during a load only shows a toast. onClick waits until a show method clears
            // isLoading.
            if (isLoading) {
                CommonUtils.showToast(mContext, mContext.getString(R.string.error_please_again))
            } else {
                mCallBack!!.onClick()
            }
        }
    }

    /**
     * The other show methods call this first, so at most one overlay is visible at a time.
     */
    fun showContent() {
        mErrorTv!!.visibility = View.GONE
        mLoadingFl!!.visibility = View.GONE
        mNoneTv!!.visibility = View.GONE
        isLoading = false
    }

    fun showLoading() {
        showContent()
        mLoadingFl!!.visibility = View.VISIBLE
        isLoading = true
    }

    fun showError() {
        showContent()
        mErrorTv!!.visibility = View.VISIBLE
    }


    open fun showEmpty() {
        showContent()
        mNoneTv!!.visibility = View.VISIBLE

    }

    protected fun setClickTextAndDrawable(text: String, rightDrawable: Int) {
        mClickLayoutFl!!.visibility = View.VISIBLE
        mClickTv!!.text = text
        // The drawable goes in the right slot.
        mClickTv!!.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, rightDrawable), null)
    }
    protected fun setTitle(title: String) {
        mTitleTv!!.visibility = View.VISIBLE
        mTitleTv!!.text = title
    }

    fun loadNetData() {
        if (mCallBack != null) {
            // The overlay and flag stay set until the callback's work calls showContent, showError
            // or showEmpty.
            showLoading()
            mCallBack!!.loadData()
        }
    }


    protected abstract fun getThisChildObject(): Any?
    protected abstract fun initialize()
    protected abstract fun provideLayoutResourceID(): Int
    abstract fun update(data: T)
    abstract fun onDestroy()

    /**
     * loadNetData and both retry taps call loadData. Only the action row calls onClick, and only
     * when no load is running.
     */
    interface LoadDataCallBack {
        fun loadData()
        fun onClick()
    }
}

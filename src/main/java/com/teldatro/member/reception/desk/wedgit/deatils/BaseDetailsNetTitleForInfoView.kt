/*
 * Base for detail panels that inflate a shared frame layout, place the subclass layout into its
 * ViewStub, and bind the subclass with ButterKnife. Construction runs intLayout and then
 * intListener. As a result, provideLayoutResourceID and getThisChildObject are called from the
 * base init, before the subclass's own properties are initialized. Tapping the none text calls
 * loadNetData, which asks the LoadDataCallBack to load.
 */
package com.teldatro.member.reception.desk.wedgit.deatils

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import butterknife.ButterKnife

import com.teldatro.member.reception.desk.R

abstract class BaseDetailsNetTitleForInfoView<T>(@field:SuppressLint("StaticFieldLeak")
                                                 protected var mContext: Context,
                                                 protected var mCallBack: LoadDataCallBack?) {


    lateinit var root: View

    private var mNoneTv: TextView? = null

    private lateinit var inflater: LayoutInflater

    protected abstract fun getThisChildObject(): Any?

    protected abstract fun provideLayoutResourceID(): Int

    protected abstract fun initialize()

    abstract fun update(data: T)

    abstract fun onDestroy()

    init {
        intLayout()
        intListener()
    }


    private fun intLayout() {
        // A layout id of 0 is rejected with an exception before anything is inflated.
        if (provideLayoutResourceID() == 0) {
            throw NullPointerException("BaseCustomNetTitleView :provideLayoutResourceID is null")
        }
        inflater = LayoutInflater.from(mContext)
        // Inflated without a parent, so root is not attached to any view group here.
        root = inflater.inflate(R.layout.view_base_details_net_title_for_info_tag_view, null)
        mNoneTv = root.findViewById(R.id.view_base_details_net_none_tv)
        val viewStubContent = root.findViewById<ViewStub>(R.id.view_base_details_net_content_vs)
        viewStubContent.layoutResource = provideLayoutResourceID()
        viewStubContent.inflate()
        viewStubContent.visibility = View.VISIBLE
        // Binding happens after the stub is inflated, because the bound views live in the subclass
        // layout inside root. A null child object makes the !! throw during construction.
        ButterKnife.bind(getThisChildObject()!!, root)
    }

    private fun intListener() {
        mNoneTv!!.setOnClickListener { loadNetData() }

    }

    /**
     * showLoading, showError and showEmpty all forward to showContent, whose body is empty, so
     * none of them changes the view.
     */
    fun showLoading() {
        showContent()
    }

    fun showError() {
        showContent()
    }

    fun showEmpty() {
        showContent()
    }

    fun showContent() {

    }


    /**
     * Does nothing when no callback was given. Otherwise it calls showLoading and then loadData.
     */
    fun loadNetData() {
        if (mCallBack != null) {
            showLoading()
            mCallBack!!.loadData()
        }
    }

    interface LoadDataCallBack {
        fun loadData()
    }

}

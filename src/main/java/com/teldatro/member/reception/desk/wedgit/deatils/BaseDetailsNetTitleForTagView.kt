/*
 * Detail base that inflates the tag frame layout, puts the subclass layout into its ViewStub, and
 * binds it with ButterKnife from init. It sets no click listener, so loadNetData runs only when
 * called directly. showContent and showEmpty hide or show the none text. Subclass hooks run from
 * the base init, before the subclass's own properties are set.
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

abstract class BaseDetailsNetTitleForTagView<T>(@field:SuppressLint("StaticFieldLeak")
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
    }


    private fun intLayout() {
        // A layout id of 0 is rejected with an exception before anything is inflated.
        if (provideLayoutResourceID() == 0) {
            throw NullPointerException("BaseCustomNetTitleView :provideLayoutResourceID is null")
        }
        inflater = LayoutInflater.from(mContext)
        root = inflater.inflate(R.layout.view_base_details_net_title_for_tag_view, null)
        mNoneTv = root.findViewById(R.id.view_base_details_net_none_tv)
        val viewStubContent = root.findViewById<ViewStub>(R.id.view_base_details_net_content_vs)
        viewStubContent.layoutResource = provideLayoutResourceID()
        viewStubContent.inflate()
        viewStubContent.visibility = View.VISIBLE
        // getThisChildObject must return a non-null object, or the !! throws during construction.
        ButterKnife.bind(getThisChildObject()!!, root)
    }


    /**
     * mNoneTv is assigned in intLayout, so this and showEmpty work any time after construction.
     */
    fun showContent() {
        mNoneTv!!.visibility = View.GONE
    }


    fun showEmpty() {
        mNoneTv!!.visibility = View.VISIBLE
    }


    /**
     * A null callback makes this a no-op, and no loading state is shown before loadData.
     */
    fun loadNetData() {
        if (mCallBack != null) {
            mCallBack!!.loadData()
        }
    }

    interface LoadDataCallBack {
        fun loadData()
    }

}

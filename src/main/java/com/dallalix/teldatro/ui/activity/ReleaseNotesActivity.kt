/*
 * Shows a server-provided list of release notes in a vertical RecyclerView and opens a detail
 * screen for the tapped entry. initViews attaches the adapter and click listener, then calls
 * getNotesData. On success, getNotesData parses data.records into ReleaseNotesBean objects and
 * refills mNotesList. The adapter and onItemClick both read mNotesList, so list positions and
 * indices line up. Error responses and parse failures switch the StateView to an empty state.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.model.ReleaseNotesBean
import com.dallalix.teldatro.ui.adapter.ReleaseNotesAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.StateView

import java.util.ArrayList

import org.json.JSONObject

class ReleaseNotesActivity : ToolbarActivity(), ReleaseNotesAdapter.OnItemClickListener {
    override fun provideContentViewId(): Int {
        return R.layout.activity_release_notes_layout
    }

    lateinit var mRecyclerView: RecyclerView
    lateinit var mStateView: StateView
    lateinit var mAdapter: ReleaseNotesAdapter
    /**
     * This list is cleared and refilled in place, never reassigned, so the object handed to the
     * adapter in initViews stays the one onItemClick reads.
     */
    var mNotesList: MutableList<ReleaseNotesBean> = ArrayList()

    override fun initViews() {
        mRecyclerView = findViewById(R.id.recyclerview)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView.layoutManager = linearLayoutManager
        mStateView = findViewById(R.id.stateview)
        setTitle(getString(R.string.about_gnjs))
        mAdapter = ReleaseNotesAdapter(this,mNotesList)
        mRecyclerView.adapter = mAdapter
        mAdapter.setonItemClick(this)
        // The fetch runs last, after the adapter and listener are attached, so the callback has an
        // adapter to refresh.
        getNotesData()
    }

    override fun addEvents() {

    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onClick(v: View) {

    }

    private fun getNotesData(){
        val okHttpRequestParams = OkHttpRequestParams()
        // Only page 1 is requested, with a page size of 1000, and no further pages are fetched.
        okHttpRequestParams.addBodyParameter("pageNumber",1)
        okHttpRequestParams.addBodyParameter("pageSize",1000)
        OkHttpRequest.get("/teldatro-organize/mobile/getReleaseNotes",okHttpRequestParams,object: StringHttpRequestCallback(){
            override fun onSuccess(response: String?) {
                try {
                // optBoolean returns false when "isError" is absent, so a response without that
                // key takes the success branch.
                val returnCode = JSONObject(response).optBoolean("isError")
                val message = JSONObject(response).optString("message")
                if (!returnCode){
                    val dataStr = JSONObject(response).optString("data")
                    // The records array sits inside the "data" object. If "data" is not a JSON
                    // object, this throws and the catch shows the empty state.
                    val jsonStr = JSONObject(dataStr).optString("records")
                    val noteList = JSON.parseArray(jsonStr,ReleaseNotesBean::class.java)
                    mStateView.showContent()
                    // Clearing before addAll keeps a repeated load from duplicating entries.
                    mNotesList.clear()
                    mNotesList.addAll(noteList)
                    mAdapter.updateData(mNotesList)
                    mAdapter.notifyDataSetChanged()
                }else{
                    mStateView.showEmptyWithMsg(message)
                }
                } catch (e: Exception) {
                    // This catches a null response, malformed JSON or a failed bean parse.
                    mStateView.showEmpty()
                }
            }

            override fun onFailure(failureCode: Int, msg: String?) {
                // When msg is null, the state view is left as it was.
                msg?.let { mStateView.showEmptyWithMsg(it) }
            }
        })
    }

    override fun onNetConnected(netType: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onItemClick(position: Int) {
        // The position indexes mNotesList directly. The entry's detail text is passed to
        // ShowContentActivity under "KEY_CONFIG".
        val content = mNotesList.get(position).detail
        val bundle = Bundle()
        bundle.putString("KEY_CONFIG",content)
        readyGo(ShowContentActivity::class.java,bundle)
    }
}

/*
 * Shows a paged list of voice messages for one device, filtered by date and search text, and
 * passes item taps and cancel back to a host callback. Every query goes through the presenter's
 * getVoiceMessage with the shared pageNum, pageSize, currentDate and mSearchContent. The search
 * key, pull-to-refresh and the host's refresh() reset to page 1, while load-more moves to the next
 * page. The result comes back in getVoiceMessage, which reads isRefreshLocal to choose how the
 * adapter is filled. getInstance is the only place that sets the device and the callback.
 */
package com.dallalix.lib_video.fragment

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.databinding.FragmentSpeechMoreBinding
import com.dallalix.lib_video.adapter.ItemSpeechMoreAdapter
import com.dallalix.lib_video.iview.ISpeechMoreView
import com.dallalix.lib_video.presenter.SpeechMorePresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.SpeechKeyWord
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.KeyboardUtils
import com.teldatro.widget.XEditText

class SpeechMoreFragment : BaseRefreshMvpFragment<ISpeechMoreView, SpeechMorePresenter>(),
    ISpeechMoreView {


    /**
     * Source of depId and mac for every query; when it is null, both arguments are passed as null.
     */
    private var mDeviceData: Device? = null
    private var mCallback : ISpeechMoreCallback? = null


    private var itemSpeechMoreAdapter: ItemSpeechMoreAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Last typed search text; it is stored as the user types but only sent with the next query.
     */
    var mSearchContent:String = ""
    /**
     * Date filter set by refresh(); it starts as an empty string, not null.
     */
    var currentDate :String? = ""
    /**
     * True when the next result should replace the list as a fresh first page, and false when it
     * is a load-more page.
     */
    private var isRefreshLocal = true
    private var pageNum = 1
    private val pageSize = 20

    private var binding: FragmentSpeechMoreBinding? = null

    override fun createPresenter(): SpeechMorePresenter {
        return SpeechMorePresenter()
    }

    /**
     * Returns -1 because the view is built from view binding in onCreateView instead.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // rootView is kept between calls, so the binding is inflated only on the first creation
        // and the same view is returned afterwards.
        if (rootView == null ){
            binding = FragmentSpeechMoreBinding.inflate(inflater,container,false)
            rootView = binding?.root
        }

        return rootView
    }

    companion object{

        /**
         * The device and the callback are set directly on the new instance, not through fragment
         * arguments.
         */
        fun getInstance(mDeviceData: Device? , callback: ISpeechMoreCallback?):SpeechMoreFragment{
            val fragment = SpeechMoreFragment()
            fragment.mDeviceData = mDeviceData
            fragment.mCallback = callback
            return fragment
        }
    }

    override fun initialize() {
        linearLayoutManager = LinearLayoutManager(mActivity).apply {
            orientation = RecyclerView.VERTICAL
        }
        itemSpeechMoreAdapter = ItemSpeechMoreAdapter(mActivity, object :ItemSpeechMoreAdapter.SpeechMoreCallback{
            override fun onItemClick(voiceTime: String?) {
                mCallback?.onItemClick(voiceTime)
            }

        })
        binding?.recycler?.layoutManager = linearLayoutManager
        binding?.recycler?.adapter = itemSpeechMoreAdapter

        // Only stores the text; nothing is queried until the keyboard action below.
        binding?.searchEdittext?.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
            override fun afterTextChanged(s: Editable) {
                mSearchContent = s.toString()

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        // An IME send action or a hardware Enter starts a new search from page 1 and hides the
        // keyboard; returning true consumes the action.
        binding?.searchEdittext?.xEditText?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER){
                KeyboardUtils.hideSoftKeyBoard(activity, v)
                isRefreshLocal = true
                pageNum = 1
                presenter?.getVoiceMessage(mDeviceData?.depId,mDeviceData?.mac,currentDate,"",mSearchContent,pageSize,pageNum)
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })


        binding?.smartRefreshLayout?.setEnableRefresh(true)
        binding?.smartRefreshLayout?.setEnableLoadMore(true)
        setListen()

        // The empty state stays until the first non-empty result arrives.
        binding?.stateview?.showEmpty()

        binding?.tvCancel?.setOnClickListener {
            mCallback?.onCancelClick()
        }
    }

    /**
     * A non-empty result shows the content. On refresh it goes to refreshList; a load-more page is
     * set as the adapter's list and redrawn. An empty result shows the empty state only on
     * refresh, so an empty later page leaves the current rows on screen.
     */
    override fun getVoiceMessage(keyWordList: List<SpeechKeyWord>?) {
        if (!ListUtils.isEmpty(keyWordList)){
            binding?.stateview?.showContent()
            if (isRefreshLocal){
                itemSpeechMoreAdapter?.refreshList(keyWordList)
            }else{
                itemSpeechMoreAdapter?.list = keyWordList
                itemSpeechMoreAdapter?.notifyDataSetChanged()
            }
        }else{
            if (isRefreshLocal){
                binding?.stateview?.showEmpty()
            }
        }

        // Stops whichever indicator is running, refresh or load-more.
        binding?.smartRefreshLayout?.finishRefresh()
        binding?.smartRefreshLayout?.finishLoadMore()
    }

    override fun initView() {

    }



    fun getItemSpeechMoreAdapter(): ItemSpeechMoreAdapter? {
        return itemSpeechMoreAdapter
    }

    fun setItemSpeechMoreAdapter(itemSpeechMoreAdapter: ItemSpeechMoreAdapter?) {
        this.itemSpeechMoreAdapter = itemSpeechMoreAdapter
    }

    fun getLinearLayoutManager(): LinearLayoutManager? {
        return linearLayoutManager
    }

    fun setLinearLayoutManager(linearLayoutManager: LinearLayoutManager?) {
        this.linearLayoutManager = linearLayoutManager
    }

    /**
     * Called by the host with a new date and keywords. It clears the search text and reloads page
     * 1, and the keywords reach the adapter before the request is sent.
     */
    fun refresh(currentDate:String?, keyWords: MutableList<SpeechKeyWord>?){
        itemSpeechMoreAdapter?.setKeyWords(keyWords)
        this.currentDate = currentDate
        mSearchContent = ""
        isRefreshLocal = true
        pageNum = 1
        presenter?.getVoiceMessage(mDeviceData?.depId,mDeviceData?.mac,currentDate,"",mSearchContent,pageSize,pageNum)
    }

    fun setListen(){
        binding?.smartRefreshLayout?.setOnRefreshListener {
            pageNum = 1
            isRefreshLocal = true

            presenter?.getVoiceMessage(mDeviceData?.depId,mDeviceData?.mac,currentDate,"",mSearchContent,pageSize,pageNum)

        }

        // Example: after a refresh pageNum is 1, so the first load-more asks for page 2 of 20
        // rows. The indicator is finished at once and again when the result arrives.
        binding?.smartRefreshLayout?.setOnLoadMoreListener {
            pageNum++
            isRefreshLocal = false


            presenter?.getVoiceMessage(mDeviceData?.depId,mDeviceData?.mac,currentDate,"",mSearchContent,pageSize,pageNum)
            binding?.smartRefreshLayout?.finishLoadMore()


        }



    }

    override fun onRetry() {

    }



    override fun loadMoreData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun requestDataRefresh() {

    }

    override fun dealClickAction(v: View) {

    }
    /**
     * Implemented by the host. onItemClick passes on the voiceTime of the tapped row, as reported
     * by the adapter.
     */
    interface ISpeechMoreCallback {
        fun onItemClick(voiceTime : String?)

        fun onCancelClick()

    }
}

/*
 * Shows a bottom sheet of text-to-image history entries, with a search box and a second list that
 * shows one entry's images. The host passes the first list with setData before the view is built,
 * and the company id with setScenes. initContentView wires two RecyclerViews. Picking an entry
 * swaps the top list for the child list, and back swaps them again. Search, delete and refresh all
 * end in searchImg. It replaces the top list with the server result and reports loading and empty
 * results through the constructor lambdas.
 */
package com.teldatro.im.view

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.im.adapter.HistoryImgAdapter
import com.teldatro.im.adapter.HistoryImgChildAdapter
import com.teldatro.im.databinding.DialogChatImgHistoryBinding
import com.teldatro.model.im.GptModel
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleDialogFragment
import java.net.URLEncoder

/**
 * Every constructor lambda defaults to a no-op, so a host passes only the ones it handles.
 * callback gets the image URL and the position from the child list.
 */
class ChatImgHistoryDialog(
    val activity: Activity,
    val callback: (imgUrl: String, position: Int) -> Unit = { imgUrl, position ->
    },
    val editImgCallback: (conversationId: String, title: String) -> Unit = { conversationId, title -> },
    val noDataCallback: () -> Unit = {},
    val deleteCallback: (conversationId: String) -> Unit = {},
    val startLoadingCallback: () -> Unit = {},
    val stopLoadingCallback: () -> Unit = {},
) :
    TeldatroBottomSheetNoTitleDialogFragment(){

    private lateinit var imgAdapter: HistoryImgAdapter
    // Read only once, in initContentView. A setData call after the view is built does not reach
    // the adapter.
    private var mList: MutableList<GptModel.Data.Re> = mutableListOf()

    private var mScenes: String = ""
    // Put into each request URL as a string template, so a null id is sent as the text "null".
    private var mCompanyId: String? = null

    private lateinit var viewBinding: DialogChatImgHistoryBinding

    override fun getViewBindingView(): View {
        viewBinding = DialogChatImgHistoryBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    override fun initContentView() {
        // One listener handles all five views and picks the action by which view was clicked.
        ClickUtil.setOnClickListener(viewBinding.ivBack, viewBinding.tvBack, viewBinding.ivClose, viewBinding.ivClear, viewBinding.tvSearchCancel) {
            when (it) {
                // Restores the top-level state set when an entry was opened, including the 80dp
                // bottom padding on rl.
                viewBinding.tvBack, viewBinding.ivBack -> {
                    viewBinding.ivBack.visibility = View.INVISIBLE
                    viewBinding.iv.visibility = View.VISIBLE
                    viewBinding.ivClose.visibility = View.VISIBLE
                    viewBinding.rvImg.visibility = View.VISIBLE
                    viewBinding.rvImgChild.visibility = View.GONE
                    viewBinding.rl.setPadding(0, 0, 0, DeviceUtils.dp2px(activity, 80))
                    viewBinding.tvTitle.visibility = View.VISIBLE
                    viewBinding.tvBack.visibility = View.GONE
                    viewBinding.llSearch.visibility = View.VISIBLE
                }
                // Clearing the text fires the TextWatcher, which hides ivClear and tvSearchCancel
                // before the sheet is dismissed.
                viewBinding.ivClose -> {
                    viewBinding.etSearch.setText("")
                    dismiss()
                }
                viewBinding.ivClear -> {
                    viewBinding.etSearch.setText("")
                }
                // Closes the soft keyboard only if it is showing, because the toggle would
                // otherwise open it. Then it empties the query and searches with an empty prompt.
                viewBinding.tvSearchCancel->{
                    if (KeyboardUtils.isSoftShowing(activity)) {
                        KeyboardUtils.toggleInputMethods(activity)
                    }
                    viewBinding.etSearch.setText("")
                    searchImg()
                }
            }
        }

        val imgChildAdapter = HistoryImgChildAdapter(activity, { imgUrl, position ->
            callback(imgUrl, position)
        })
        val layoutManager1 = LinearLayoutManager(activity)
        viewBinding.rvImgChild.layoutManager = layoutManager1
        viewBinding.rvImgChild.adapter = imgChildAdapter
        // Once the last child row is visible, parents may intercept touches again, so a further
        // drag can go to the enclosing sheet instead of the list.
        viewBinding.rvImgChild .setOnScrollChangeListener { _, _, _, _, _ ->
            if (layoutManager1.findLastVisibleItemPosition() == imgChildAdapter.itemCount - 1) {
                viewBinding.rvImgChild.requestDisallowInterceptTouchEvent(false)
            }
        }
        val layoutManager = LinearLayoutManager(activity)
        // The first lambda gets the chosen entry's images. It hides the top list, the title and
        // the search bar, and cuts the bottom padding of rl from 80dp to 20dp. The back handler
        // undoes each of these changes.
        imgAdapter = HistoryImgAdapter(activity, {
            viewBinding.rvImg.visibility = View.GONE
            viewBinding.rvImgChild.visibility = View.VISIBLE
            viewBinding.ivBack.visibility = View.VISIBLE
            viewBinding.iv.visibility = View.INVISIBLE
            viewBinding.ivClose.visibility = View.GONE
            viewBinding.rl.setPadding(0, 0, 0, DeviceUtils.dp2px(activity, 20))

            viewBinding.tvTitle.visibility = View.GONE
            viewBinding.tvBack.visibility = View.VISIBLE
            imgChildAdapter.submitList(it)

            viewBinding.llSearch.visibility = View.GONE
        }, { conversationId, title ->
            editImgCallback(conversationId,title)
        }, {
            // The third lambda gets a conversation id and starts the delete request for it.
            deleteImg(it)
        })
        viewBinding.rvImg.layoutManager = layoutManager
        viewBinding.rvImg.adapter = imgAdapter
        // Fills the top list only if setData ran before the view was built.
        if (mList.isNotEmpty()) {
            imgAdapter.submitList(mList)
        }

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                // The clear icon and the cancel text are shown only while the field holds text.
                if (s.isNullOrEmpty()) {
                    viewBinding.ivClear.visibility = View.GONE
                    viewBinding.tvSearchCancel.visibility = View.GONE
                } else {
                    viewBinding.ivClear.visibility = View.VISIBLE
                    viewBinding.tvSearchCancel.visibility = View.VISIBLE
                }
            }
        })

        viewBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 监听搜索动作
                if (KeyboardUtils.isSoftShowing(activity)) {
                    KeyboardUtils.toggleInputMethods(activity)
                }
                searchImg()
            }
            // Returning false lets the default editor-action handling run after the search.
            false
        })
    }

    fun setData(list: List<GptModel.Data.Re>) {
        // The cast keeps the caller's list reference as it is, so later changes to that list are
        // seen here.
        mList = list as MutableList<GptModel.Data.Re>
    }

    fun setScenes(scenes: String, companyId: String?) {
        mScenes = scenes
        mCompanyId = companyId

    }

    /**
     * 搜索
     */
    private fun searchImg(){
        // startLoadingCallback is always paired with stopLoadingCallback in each response branch
        // below.
        startLoadingCallback()
        val userId = LoginUtils.getCachedUserId()
        // Only the prompt is URL-encoded, as UTF-8. userId and mCompanyId go into the query
        // unencoded.
        val prompt = URLEncoder.encode(viewBinding.etSearch.text.toString(), "UTF-8")
        val url = NewAddressUtils.getNewServerUrl(19) + "/api/smart/supports/text2img/history?userId=$userId&prompt=$prompt&appCode=teldatro_app&companyId=$mCompanyId"
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")

        OkHttpRequest.get(url, params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                stopLoadingCallback()
                // A null body still stops loading, but it leaves the list unchanged and does not
                // call noDataCallback.
                if (result != null) {
                    val gptCompanyModel = JsonUtil.jsonToBean(result, GptModel::class.java) as GptModel
                    // A null data, a null res or an empty res all clear the list and call
                    // noDataCallback.
                    if(gptCompanyModel.data?.res.isNullOrEmpty()){
                        imgAdapter.submitList(listOf())
                        noDataCallback()
                    }else{
                        imgAdapter.submitList(gptCompanyModel.data?.res)
                    }

                }
            }

            // Server-reported errors and transport failures are handled like an empty result: the
            // list is cleared and noDataCallback runs.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                imgAdapter.submitList(listOf())
                noDataCallback()
                stopLoadingCallback()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                imgAdapter.submitList(listOf())
                noDataCallback()
                stopLoadingCallback()
            }
        })
    }

    /**
     * 删除
     */
    private fun deleteImg(conversationId:String){
        val userId = LoginUtils.getCachedUserId()
        // conversationId goes into the query unencoded.
        val url = NewAddressUtils.getNewServerUrl(19) + "/api/smart/supports/text2img/clear?userId=$userId&conversationId=$conversationId&appCode=teldatro_app&companyId=$mCompanyId"
        val params = OkHttpRequestParams()
        params.addHeader("Content-Type", "application/json; charset=utf-8")

        OkHttpRequest.get(url, params, object : OnResponseCallback<String?>() {
            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                // Stops loading even though deleteImg never starts it. On a non-null body,
                // searchImg then restarts loading for the reload, and deleteCallback runs after
                // the reload has been requested.
                stopLoadingCallback()
                if (result != null) {
                    searchImg()
                    deleteCallback(conversationId)
                }
            }
        })
    }

    // Public entry point that reloads the top list with the current search text, for example after
    // editImgCallback has changed a title.
    fun refreshImgTitle(){
        searchImg()
    }



}

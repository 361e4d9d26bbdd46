/*
 * Shows a full-height bottom sheet with a list of chat conversations. Tapping a conversation swaps
 * the list for a second list of that conversation's messages, and tapping a message copies it to
 * the clipboard. The host must call setData and setScenes before the view is built, because the
 * preloaded list is submitted only once, in initContentView. Searching sends a GET request and
 * deleting sends a POST request, and a delete is followed by a new search. The constructor's
 * callbacks let the host react to edits, deletes, empty results and loading.
 */
package com.teldatro.im.view

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.im.adapter.HistoryAdapter
import com.teldatro.im.adapter.HistoryChildAdapter
import com.teldatro.im.databinding.DialogChatAdHistoryBinding
import com.teldatro.model.im.GptModel
import com.teldatro.utils.ClickUtil
import com.teldatro.utils.ClipboardUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldatroBottomSheetNoTitleWhiteDialogFragment
import java.net.URLEncoder

/**
 * Every callback defaults to a no-op, so the host supplies only the ones it needs.
 */
class ChatHistoryDialog(
    // Fragment.getActivity() is final, so the getter gets its own JVM name
    @get:JvmName("getActivity_2") val activity: Activity,
    val editCallback: (String, String) -> Unit = {_,_ -> },
    val noDataCallback: () -> Unit = {},
    val deleteCallback: (String) -> Unit = {},
    val startLoadingCallback: () -> Unit = {},
    val stopLoadingCallback: () -> Unit = {},
) : TeldatroBottomSheetNoTitleWhiteDialogFragment() {
    private lateinit var viewBinding: DialogChatAdHistoryBinding
    private lateinit var adapter: HistoryAdapter
    private var mList: MutableList<GptModel.Data.Re> = mutableListOf()
    private var mScenes = ""
    private var mCompanyId: String? = null

    public fun setData(list: List<GptModel.Data.Re>) {
        // The cast stores the caller's own list object without copying it.
        mList = list as MutableList<GptModel.Data.Re>
    }

    // Both values go into the query string of every request. A null companyId is rendered by the
    // string template as the text "null". Passing "img" as the scene stops the back action from
    // touching the two lists.
    public fun setScenes(scenes: String, companyId: String?) {
        mScenes = scenes
        mCompanyId = companyId
    }

    override fun onStart() {
        super.onStart()

        // The sheet container is WRAP_CONTENT by default, so its height is forced to MATCH_PARENT
        // here.
        with(getDialog() as BottomSheetDialog) {
            //高度设置为MATCH_PARENT（默认WRAP_CONTENT）
            delegate
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?.apply { layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        //高度设置，BottomSheetBehavior需要重新设置。
        view?.run {
            // Posting waits until layout has run, so measuredHeight is real. Setting the peek
            // height to the full content height makes the sheet open fully expanded instead of
            // part-way. The !! throws if the parent's layout params carry no behavior.
            post {
                val parent = parent as View
                val params: CoordinatorLayout.LayoutParams =
                    parent.layoutParams as CoordinatorLayout.LayoutParams
                var behavior = params.behavior as BottomSheetBehavior<*>?
                //设置最初弹出高度
                behavior!!.peekHeight = measuredHeight
            }
        }
    }

    override fun getViewBindingView(): View {
        // This must run before initContentView, which reads the lateinit binding.
        viewBinding = DialogChatAdHistoryBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initContentView() {
        ClickUtil.setOnClickListener(viewBinding.ivBack, viewBinding.tvBack,
            viewBinding.ivClose, viewBinding.ivClear, viewBinding.tvSearchCancel) {
            when(it) {
                // Undoes the open-conversation state set by the HistoryAdapter lambda. The message
                // list is hidden and cleared, and the main list gets 80dp of bottom padding. For
                // the "img" scene, only the header and search bar are restored.
                viewBinding.ivBack, viewBinding.tvBack -> {
                    viewBinding.ivBack.visibility = View.INVISIBLE
                    viewBinding.iv.visibility = View.VISIBLE
                    viewBinding.ivClose.visibility = View.VISIBLE
                    if (mScenes != "img") {
                        viewBinding.recyclerView.visibility = View.VISIBLE
                        viewBinding.rvChild.visibility = View.GONE
                        viewBinding.rvChild.clearDisappearingChildren()
                        viewBinding.recyclerView.setPadding(0, 0, 0, DeviceUtils.dp2px(activity,80))
                    }

                    viewBinding.tvTitle.visibility = View.VISIBLE
                    viewBinding.tvBack.visibility = View.GONE
                    viewBinding.llSearch.visibility = View.VISIBLE
                }
                viewBinding.ivClose -> {
                    // Clearing the text first lets the TextWatcher hide the clear and cancel
                    // buttons before the dialog closes.
                    viewBinding.etSearch.setText("")
                    dismiss()
                }
                viewBinding.ivClear -> {
                    viewBinding.etSearch.setText("")
                }
                // Hides the keyboard if it is showing, then searches with an empty query
                // parameter.
                viewBinding.tvSearchCancel -> {
                    if (KeyboardUtils.isSoftShowing(activity)) {
                        KeyboardUtils.toggleInputMethods(activity)
                    }
                    viewBinding.etSearch.setText("")
                    search()
                }
            }
        }
        // The message adapter's click lambda receives a message string. It copies the string and
        // shows a centered toast.
        val rvChildAdapter =
            HistoryChildAdapter(activity){
                ClipboardUtils.copyText(activity, it)
                ToastUtil.showCenterToast(activity, getString(com.teldatro.im.R.string.copy_success))
            }
        val rvChildLayoutManager = LinearLayoutManager(activity)
        viewBinding.rvChild.layoutManager = rvChildLayoutManager
        viewBinding.rvChild.adapter = rvChildAdapter

        val layoutManager = LinearLayoutManager(activity)
        // The three lambdas handle opening a conversation, editing its title and deleting it.
        // Opening hides the main list, header, close button and search bar, then fills the message
        // list with the items passed in. Edit is forwarded to the host unchanged. Delete goes
        // through deleteAd.
        adapter = HistoryAdapter(activity, {
            viewBinding.recyclerView.visibility = View.GONE
            viewBinding.rvChild.visibility = View.VISIBLE

            viewBinding.ivBack.visibility = View.VISIBLE
            viewBinding.iv.visibility = View.INVISIBLE
            viewBinding.ivClose.visibility = View.GONE

            viewBinding.tvTitle.visibility = View.GONE
            viewBinding.tvBack.visibility = View.VISIBLE
            rvChildAdapter.submitList(it)
            viewBinding.llSearch.visibility = View.GONE
        }, { conversationId, title ->
                editCallback.invoke(conversationId, title)
        }, {
            deleteAd(it)
        })
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = adapter
        // Without preloaded data, the main list stays empty until a search or refresh.
        if (mList.isNotEmpty()) {
            this.adapter.submitList(mList)
        }

        viewBinding.recyclerView.visibility = View.VISIBLE
        viewBinding.rvChild.visibility = View.GONE

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The clear and cancel buttons are shown only while the box holds text.
                if (s.isNullOrEmpty()) {
                    viewBinding.ivClear.visibility = View.GONE
                    viewBinding.tvSearchCancel.visibility = View.GONE
                } else {
                    viewBinding.ivClear.visibility = View.VISIBLE
                    viewBinding.tvSearchCancel.visibility = View.VISIBLE
                }
            }
        })
        // Returning false still lets the default IME handling run after the search.
        viewBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (KeyboardUtils.isSoftShowing(activity)) {
                        KeyboardUtils.toggleInputMethods(activity)
                    }
                    search()
                }
            }
            false
        }
    }
    // The host's loading indicator is started here. Every response branch that arrives stops it,
    // except that a successful response with null data leaves the list as it was.
    private fun search() {
        startLoadingCallback.invoke()
        val userId = LoginUtils.getCachedUserId()
        val url = NewAddressUtils.getNewServerUrl(19);
        val param = OkHttpRequestParams()
        param.addHeader("Content-Type", "application/json; charset=utf-8")
        // Only the search text is URL-encoded. The scene, user id and company id are inserted as
        // they are.
        val query = URLEncoder.encode(viewBinding.etSearch.text.toString(), "UTF-8")
        OkHttpRequest.get("$url/teldatro/api/bot/text2text/v1/chat/history?scenes=$mScenes&userId=$userId&query=$query&appCode=teldatro_app&companyId=$mCompanyId", param,
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    stopLoadingCallback.invoke()
                    if (data != null) {
                        val model =
                            JsonUtil.jsonToBean(
                                data,
                                GptModel::class.java
                            ) as GptModel
                        // An empty or missing result list is handled like a failure: the main list
                        // is cleared and noDataCallback fires.
                        if (model.data?.res.isNullOrEmpty()) {

                            adapter.submitList(listOf())
                            noDataCallback.invoke()
                        } else {
                            adapter.submitList(model.data?.res)
                        }
                    }
                }

                // Server-reported errors and transport failures both end in the same state: an
                // empty list, noDataCallback, and loading stopped.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)

                    adapter.submitList(listOf())
                    noDataCallback.invoke()
                    stopLoadingCallback.invoke()
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)

                    adapter.submitList(listOf())
                    noDataCallback.invoke()
                    stopLoadingCallback.invoke()
                }
            })
    }

    // Only the success path is overridden, so an error leaves the list untouched. When the
    // response has a body, the list is reloaded with the current search text. After that, the host
    // gets the deleted conversation id.
    private fun deleteAd(conversationId: String) {
        val userId = LoginUtils.getCachedUserId()
        val url = NewAddressUtils.getNewServerUrl(19);
        val param = OkHttpRequestParams()
        param.addHeader("Content-Type", "application/json; charset=utf-8")
        OkHttpRequest.post("$url/teldatro/api/bot/text2text/v1/chat/clear?userId=$userId&conversationId=$conversationId&scenes=${mScenes}&appCode=teldatro_app&companyId=$mCompanyId", param,
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    stopLoadingCallback.invoke()
                    if (data != null) {
                        search()
                        deleteCallback.invoke(conversationId)
                    }
                }
            })
    }

    // Reloads the main list by running search with whatever text is in the search box, which may
    // be empty.
    public fun refreshTitle() {
        search()
    }
}

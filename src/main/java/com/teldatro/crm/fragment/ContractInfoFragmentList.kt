/*
 * Shows one contract's details as a category list whose taps swap which of three child lists is
 * visible: a detail list, a product list and an attachment list. getInstance stores the host
 * Activity and the contract type in companion fields, and initViews reads them to build the
 * category labels; types "1" and "2" order the categories differently. onViewCreated posts
 * BASE_INFO, and handlerMessage then loads the labels into the category adapter. setData fills the
 * backing lists from a CrmContractDetailBean and shows the pane for the current selection, so it
 * must run after initViews has built the adapters. Tapping an attachment opens an image viewer,
 * ignores archives, or downloads the file and opens the local copy through an ARouter route.
 */
package com.teldatro.crm.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.crm.CrmImgShowActivity
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmContractInfoAdapter
import com.teldatro.crm.adapter.CrmContractInfoAttachmentAdapter
import com.teldatro.crm.adapter.CrmContractInfoDetailAdapter
import com.teldatro.crm.adapter.CrmContractInfoOtherAdapter
import com.teldatro.crm.listener.CrmContractEventListener
import com.teldatro.framework.network.NetUtils
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.model.crm.CrmSubmitAttachmentBean
import com.teldatro.model.crm.CrmSubmitProductBean
import com.teldatro.model.ungroup.CrmContractDetailBean
import com.teldatro.ui.base.BaseFragment
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleProgressDialog
import com.teldatro.widget.LiveListDividerItemDecoration
import java.io.File

/**
 * Fragment holding one category RecyclerView and three content RecyclerViews stacked in one
 * layout, of which at most one is made visible at a time.
 */
class ContractInfoFragmentList : BaseFragment() {
    /**
     * Assigned in onCreateView; addEvents looks up every other view from it, so it must be set
     * before addEvents runs.
     */
    private lateinit var rootView: View
    private lateinit var fatherLayout: LinearLayout
    private var detailAdapter: CrmContractInfoDetailAdapter? = null
    private var otherAdapter: CrmContractInfoOtherAdapter? = null
    private var attachmentAdapter: CrmContractInfoAttachmentAdapter? = null
    private var parentAdapter: CrmContractInfoAdapter? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var mDetailList: RecyclerView
    private lateinit var mOtherList: RecyclerView
    private lateinit var mAttachmentList: RecyclerView
    /**
     * Index of the last tapped category, 0 until the first tap. setData reads it so that new data
     * is shown in whichever category the user is on.
     */
    private var parentPosition: Int = 0
    /**
     * Category labels; each position maps to one pane, and that mapping differs between contract
     * types "1" and "2".
     */
    private val parentList = ArrayList<String>()
    /**
     * Holds at most one bean, the one most recently passed to setData, wrapped in a list because
     * the detail adapter takes a list.
     */
    private val detailList = ArrayList<CrmContractDetailBean>()
    private val machineList = ArrayList<CrmSubmitProductBean>()// 机器
    private val serverList = ArrayList<CrmSubmitProductBean>() //服务
    /**
     * Products whose top_type is 2.
     */
    private val buildList = ArrayList<CrmSubmitProductBean>()
    /**
     * setData reassigns this to the bean's own attachment list rather than copying into it, and
     * the click listener indexes whichever list is current.
     */
    var attachmentList: MutableList<CrmSubmitAttachmentBean> = java.util.ArrayList()
    /**
     * Built in onViewCreated and reused for every download's start, progress and completion.
     */
    var circleProgressDialog: CircleProgressDialog? = null

    /**
     * Companion state is shared by every instance, so the most recent getInstance call sets the
     * type and Activity for all of them.
     */
    companion object {
        private const val BASE_INFO = 1
        private var contractType: String? = null
        private val functionType: String? = null

        /**
         * Used as the Context for every adapter, string lookup and dialog; initViews and setData
         * dereference it with !!, so getInstance must have been given a non-null Activity.
         */
        var activity: Activity? = null

        /**
         * Stores the arguments in companion fields instead of an arguments Bundle, then returns a
         * new fragment with no arguments of its own.
         */
        fun getInstance(mContext: Activity?, type: String?): ContractInfoFragmentList {
            activity = mContext
            contractType = type
            return ContractInfoFragmentList()
        }
    }

    override fun onRealPause() {
    }

    /**
     * Binds the views that initViews configures, so this must run before initViews or the lateinit
     * fields throw.
     */
    override fun addEvents() {
        fatherLayout = rootView.findViewById(R.id.contract_father)
        recyclerView = rootView.findViewById(R.id.contract_info_list)
        mDetailList = rootView.findViewById(R.id.contract_detail_list)
        mOtherList = rootView.findViewById(R.id.contract_other_list)
        mAttachmentList = rootView.findViewById(R.id.contract_attachment_list)
    }

    /**
     * Builds the category labels for the contract type, sets up all four RecyclerViews, and wires
     * the category taps to swap the visible content pane.
     */
    override fun initViews() {
       // Type "1" puts base info first and attachments (options) last; type "2" puts contract
       // content (attachments) first and base info second. Any other type leaves parentList empty,
       // so no categories are listed.
       if ("1" == contractType) {
            parentList.add(0, Companion.activity!!.getString(R.string.crm_base_info))
            parentList.add(1, Companion.activity!!.getString(R.string.crm_machine_detail))
            parentList.add(2, Companion.activity!!.getString(R.string.crm_server_detail))
            parentList.add(3, Companion.activity!!.getString(R.string.crm_build_detail))
            parentList.add(4, Companion.activity!!.getString(R.string.crm_options_detail))
        } else if ("2" == contractType) {
            parentList.add(0, Companion.activity!!.getString(R.string.crm_contract_content))
            parentList.add(1, Companion.activity!!.getString(R.string.crm_base_info))
            parentList.add(2, Companion.activity!!.getString(R.string.crm_machine_detail))
            parentList.add(3, Companion.activity!!.getString(R.string.crm_server_detail))
            parentList.add(4, Companion.activity!!.getString(R.string.crm_build_detail))
        }

        val layoutManager = LinearLayoutManager(Companion.activity)
        val itemDecoration = DividerItemDecoration(Companion.activity, DividerItemDecoration.VERTICAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()

        // Runs on a category tap. It records the position, ignores a tap on the row that is
        // already selected, moves the highlight, then shows the pane mapped from the position and
        // contract type.
        val iParentTouchCallBack = IParentTouchCallBack {
            // Stored before the same-row check, so parentPosition is updated even when the tap is
            // then ignored.
            this@ContractInfoFragmentList.parentPosition = it

            // parentAdapter is assigned below at 199, after this lambda is created; the lambda
            // only reads it when invoked, not when it is built.
            if (null != parentAdapter && it == parentAdapter!!.selection) {
                return@IParentTouchCallBack
            }
            val before = parentAdapter!!.selection

            parentAdapter!!.selection = it
            // Both the new and the old row are redrawn so the highlight moves. Passing a payload
            // lets DefaultItemAnimator reuse the same holder instead of cross-fading it.
            parentAdapter!!.notifyItemChanged(it, 1)
            parentAdapter!!.notifyItemChanged(before, 1)

            // Type "1" mapping: 0 detail, 1 machines, 2 services, 3 builds, 4 attachments; for
            // example, tapping index 2 loads serverList into the product pane.
            if ("1" == contractType) {
                if (parentPosition == 0) {
                    // Each branch reloads its adapter from the backing list and hides the other
                    // two panes, so the visible pane always matches the last tap.
                    detailAdapter!!.clearList()
                    detailAdapter!!.setList(detailList)
                    detailAdapter!!.notifyDataSetChanged()
                    mOtherList.visibility = View.GONE
                    mDetailList.visibility = View.VISIBLE
                    mAttachmentList.visibility = View.GONE
                } else if (parentPosition == 1) {
                    otherAdapter!!.clearList()
                    otherAdapter!!.setList(machineList)
                    otherAdapter!!.notifyDataSetChanged()
                    mOtherList.visibility = View.VISIBLE
                    mDetailList.visibility = View.GONE
                    mAttachmentList.visibility = View.GONE
                } else if (parentPosition == 2) {
                    otherAdapter!!.clearList()
                    otherAdapter!!.setList(serverList)
                    otherAdapter!!.notifyDataSetChanged()
                    mOtherList.visibility = View.VISIBLE
                    mDetailList.visibility = View.GONE
                    mAttachmentList.visibility = View.GONE
                } else if (parentPosition == 3) {
                    otherAdapter!!.clearList()
                    otherAdapter!!.setList(buildList)
                    otherAdapter!!.notifyDataSetChanged()
                    mOtherList.visibility = View.VISIBLE
                    mDetailList.visibility = View.GONE
                    mAttachmentList.visibility = View.GONE
                } else if (parentPosition == 4) {
                    attachmentAdapter!!.clearList()
                    attachmentAdapter!!.setList(attachmentList)
                    attachmentAdapter!!.notifyDataSetChanged()
                    mAttachmentList.visibility = View.VISIBLE
                    mOtherList.visibility = View.GONE
                    mDetailList.visibility = View.GONE
                }
            } else if ("2" == contractType) {
                // Type "2" mapping is shifted by one: 0 attachments, 1 detail, 2 machines, 3
                // services, 4 builds; for example, tapping index 2 here shows machines, not
                // services.
                if (parentPosition == 0) {
                    attachmentAdapter!!.clearList()
                    attachmentAdapter!!.setList(attachmentList)
                    attachmentAdapter!!.notifyDataSetChanged()
                    mAttachmentList.visibility = View.VISIBLE
                    mOtherList.visibility = View.GONE
                    mDetailList.visibility = View.GONE
                } else if (parentPosition == 1) {
                    detailAdapter!!.clearList()
                    detailAdapter!!.setList(detailList)
                    detailAdapter!!.notifyDataSetChanged()
                    mDetailList.visibility = View.VISIBLE
                    mOtherList.visibility = View.GONE
                    mAttachmentList.visibility = View.GONE
                } else if (parentPosition == 2) {
                    otherAdapter!!.clearList()
                    otherAdapter!!.setList(machineList)
                    otherAdapter!!.notifyDataSetChanged()
                    mOtherList.visibility = View.VISIBLE
                    mDetailList.visibility = View.GONE
                    mAttachmentList.visibility = View.GONE
                } else if (parentPosition == 3) {
                    otherAdapter!!.clearList()
                    otherAdapter!!.setList(serverList)
                    otherAdapter!!.notifyDataSetChanged()
                    mOtherList.visibility = View.VISIBLE
                    mDetailList.visibility = View.GONE
                    mAttachmentList.visibility = View.GONE
                } else if (parentPosition == 4) {
                    otherAdapter!!.clearList()
                    otherAdapter!!.setList(buildList)
                    otherAdapter!!.notifyDataSetChanged()
                    mOtherList.visibility = View.VISIBLE
                    mDetailList.visibility = View.GONE
                    mAttachmentList.visibility = View.GONE
                }
            }
        }

        // The category adapter gets the tap callback; its list stays empty until handlerMessage
        // fills it.
        parentAdapter = CrmContractInfoAdapter(Companion.activity!!, iParentTouchCallBack)
        recyclerView.adapter = parentAdapter

        // Detail pane, showing the single bean in detailList.
        detailAdapter = CrmContractInfoDetailAdapter(Companion.activity!!)
        val manager = LinearLayoutManager(Companion.activity)
        mDetailList.layoutManager = manager
        mDetailList.setHasFixedSize(true)
        mDetailList.itemAnimator = DefaultItemAnimator()
        mDetailList.adapter = detailAdapter

        // One product pane serves the machine, service and build categories; only the list handed
        // to otherAdapter changes.
        otherAdapter = CrmContractInfoOtherAdapter(Companion.activity!!)
        val manager1 = LinearLayoutManager(Companion.activity)
        val itemDecoration1 = LiveListDividerItemDecoration(Companion.activity, R.color.homepage_devider)
        mOtherList.addItemDecoration(itemDecoration1)
        mOtherList.layoutManager = manager1
        mOtherList.setHasFixedSize(true)
        mOtherList.itemAnimator = DefaultItemAnimator()
        mOtherList.adapter = otherAdapter

        // The attachment adapter reports taps through crmContractEventListener, which reads
        // attachmentList by position.
        attachmentAdapter = CrmContractInfoAttachmentAdapter(Companion.activity!!, crmContractEventListener)
        val manager2 = LinearLayoutManager(Companion.activity)
        mAttachmentList.layoutManager = manager2
        mAttachmentList.setHasFixedSize(true)
        mAttachmentList.itemAnimator = DefaultItemAnimator()
        mAttachmentList.adapter = attachmentAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_contract_info, container, false)
        return rootView
    }

    override fun onClick(v: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posts the label load to mHandler instead of doing it here; handlerMessage fills the
        // category adapter when the message is handled.
        mHandler.sendEmptyMessage(BASE_INFO)
        circleProgressDialog = CircleProgressDialog(Companion.activity!!)
    }

    /**
     * Only BASE_INFO is handled; it replaces the category adapter's contents with parentList and
     * redraws the whole list.
     */
    override fun handlerMessage(message: Message) {
        if (message.what == BASE_INFO) {
            parentAdapter!!.clearList()
            parentAdapter!!.setList(parentList)
            parentAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Connectivity changes are not acted on; the data shown stays whatever setData last supplied.
     */
    override fun onNetConnected(netType: NetUtils.NetType) {

    }

    override fun onNetDisconnected() {

    }

    override fun onRealResume() {

    }

    /**
     * Declared as a fun interface so the lambda in initViews can be used directly as the category
     * tap callback.
     */
    fun interface IParentTouchCallBack {
        fun onClickItem(position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Replaces all displayed data with one contract. The adapters use !!, so this fails if called
     * before initViews has created them.
     */
    fun setData(detailBean: CrmContractDetailBean) {
        // The adapters are emptied before their backing lists are cleared and refilled below.
        detailAdapter!!.clearList()
        otherAdapter!!.clearList()
        attachmentAdapter!!.clearList()
        detailList.clear()
        machineList.clear()
        serverList.clear()
        buildList.clear()
        attachmentList.clear()
        //set DATA
        detailList.add(detailBean)
        val list = detailBean.getProducts()
        attachmentList = detailBean.getAttachments()
        // Products are split by top_type: 4 goes to machines, 1 to services, 2 to builds, and any
        // other value is dropped. For example, types [4, 1, 3, 2] give one machine, one service
        // and one build, and the type 3 product is not shown.
        for (i in list) {
            if (4 == i.top_type) {
                machineList.add(i)
            } else if (1 == i.top_type){
                serverList.add(i)
            } else if (2 == i.top_type){
                buildList.add(i)
            }
        }

        // Shows the pane for category index 0 of each type: detail for "1", attachments for "2".
        if ("1" == contractType) {
            detailAdapter!!.setList(detailList)
            detailAdapter!!.notifyDataSetChanged()
            mDetailList.visibility = View.VISIBLE
            mOtherList.visibility = View.GONE
            mAttachmentList.visibility = View.GONE
        } else if ("2" == contractType) {
            attachmentAdapter!!.setList(attachmentList)
            attachmentAdapter!!.notifyDataSetChanged()
            mAttachmentList.visibility = View.VISIBLE
            mOtherList.visibility = View.GONE
            mDetailList.visibility = View.GONE

        }

        // Reshows the pane for the selected category, so new data keeps the user's current
        // category on screen. When parentPosition is 0, this repeats the work of the block above.
        if ("1" == contractType) {
            if (parentPosition == 0) {
                detailAdapter!!.clearList()
                detailAdapter!!.setList(detailList)
                detailAdapter!!.notifyDataSetChanged()
                mOtherList.visibility = View.GONE
                mDetailList.visibility = View.VISIBLE
                mAttachmentList.visibility = View.GONE
            } else if (parentPosition == 1) {
                otherAdapter!!.clearList()
                otherAdapter!!.setList(machineList)
                otherAdapter!!.notifyDataSetChanged()
                mOtherList.visibility = View.VISIBLE
                mDetailList.visibility = View.GONE
                mAttachmentList.visibility = View.GONE
            } else if (parentPosition == 2) {
                otherAdapter!!.clearList()
                otherAdapter!!.setList(serverList)
                otherAdapter!!.notifyDataSetChanged()
                mOtherList.visibility = View.VISIBLE
                mDetailList.visibility = View.GONE
                mAttachmentList.visibility = View.GONE
            } else if (parentPosition == 3) {
                otherAdapter!!.clearList()
                otherAdapter!!.setList(buildList)
                otherAdapter!!.notifyDataSetChanged()
                mOtherList.visibility = View.VISIBLE
                mDetailList.visibility = View.GONE
                mAttachmentList.visibility = View.GONE
            } else if (parentPosition == 4) {
                attachmentAdapter!!.clearList()
                attachmentAdapter!!.setList(attachmentList)
                attachmentAdapter!!.notifyDataSetChanged()
                mAttachmentList.visibility = View.VISIBLE
                mOtherList.visibility = View.GONE
                mDetailList.visibility = View.GONE
            }
        } else if ("2" == contractType) {
            if (parentPosition == 0) {
                attachmentAdapter!!.clearList()
                attachmentAdapter!!.setList(attachmentList)
                attachmentAdapter!!.notifyDataSetChanged()
                mAttachmentList.visibility = View.VISIBLE
                mOtherList.visibility = View.GONE
                mDetailList.visibility = View.GONE
            } else if (parentPosition == 1) {
                detailAdapter!!.clearList()
                detailAdapter!!.setList(detailList)
                detailAdapter!!.notifyDataSetChanged()
                mDetailList.visibility = View.VISIBLE
                mOtherList.visibility = View.GONE
                mAttachmentList.visibility = View.GONE
            } else if (parentPosition == 2) {
                otherAdapter!!.clearList()
                otherAdapter!!.setList(machineList)
                otherAdapter!!.notifyDataSetChanged()
                mOtherList.visibility = View.VISIBLE
                mDetailList.visibility = View.GONE
                mAttachmentList.visibility = View.GONE
            } else if (parentPosition == 3) {
                otherAdapter!!.clearList()
                otherAdapter!!.setList(serverList)
                otherAdapter!!.notifyDataSetChanged()
                mOtherList.visibility = View.VISIBLE
                mDetailList.visibility = View.GONE
                mAttachmentList.visibility = View.GONE
            } else if (parentPosition == 4) {
                otherAdapter!!.clearList()
                otherAdapter!!.setList(buildList)
                otherAdapter!!.notifyDataSetChanged()
                mOtherList.visibility = View.VISIBLE
                mDetailList.visibility = View.GONE
                mAttachmentList.visibility = View.GONE
            }
        }
    }

    /**
     * Routes an attachment tap by substrings of its file URL: archives are ignored, images open in
     * a viewer, and anything else is downloaded and then opened locally.
     */
    private val crmContractEventListener = object : CrmContractEventListener {
        override fun onItemClick(position: Int) {
            // position comes from the attachment adapter and indexes the current attachmentList,
            // so the two must hold the same list.
            val url: String = attachmentList[position].fileurl
            // The match is on the whole URL, not just its extension, and archives are checked
            // first; for example, "photo.png?src=zip" matches "zip" and is ignored.
            if (url.contains("zip") || url.contains("rar")) {
                return
            } else if (url.contains("jpg") || url.contains("png") || url.contains("gif") || url.contains("jpeg")) {
                // Images are not downloaded here; the remote URL is passed to CrmImgShowActivity
                // under the key "path".
                val bundle = Bundle()
                bundle.putString("path", url)
                IntentUtils.readyGo(mContext, CrmImgShowActivity::class.java, bundle)
            } else {
                // The progress dialog is shown with a start title before the download is created,
                // so the user sees it even before the first progress callback.
                DialogUtil.controlDialogShow(circleProgressDialog, Companion.activity, true)
                circleProgressDialog!!.setTitle(getString(R.string.download_file_start))
                // File(...).name keeps only the last segment of filename, so "a/b/report.pdf" is
                // saved as report.pdf in the cache dir.
                val path = Constants.Path.IMAGE_CAHCE_DIR + File(attachmentList[position].filename).name
                // FileDownloader is initialised with the companion Activity before getImpl is used
                // for this download.
                FileDownloader.setup(activity)

                // The header value is the cached user token joined directly to the register info,
                // with no separator added here. The file is written to the cache path built above.
                FileDownloader.getImpl().create(url).setPath(path).addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
                        .setListener(object : FileDownloadListener() {
                            // Only completed, error and progress change the UI; the other download
                            // callbacks are left empty.
                            override fun warn(task: BaseDownloadTask) {

                            }

                            // The dialog update is wrapped in a try/catch so that an exception
                            // there does not stop the downloaded file from being opened.
                            override fun completed(task: BaseDownloadTask) {
                                try {
                                    circleProgressDialog!!.setTitle(Companion.activity!!.getString(R.string.download_file_complete))
                                    DialogUtil.controlDialogShow(circleProgressDialog, Companion.activity, false)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Opens the downloaded local path in the web activity route, with
                                // the local and send flags set to true and an empty title.
                                val bundle = Bundle()
                                bundle.putString("INTENT_URL_TAG", path)
                                bundle.putString("INTENT_TITLE_TAG", "")
                                bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
                                bundle.putBoolean("INTENT_SEND_TAG", true)
                                ARouter.getInstance().build("/lib_web5x/WebX5Activity").with(bundle).navigation()
                            }

                            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                            }

                            override fun blockComplete(task: BaseDownloadTask) {

                            }

                            override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {

                            }

                            // On failure the dialog is hidden and a toast is shown; no file is
                            // opened.
                            override fun error(task: BaseDownloadTask, e: Throwable) {
                                DialogUtil.controlDialogShow(circleProgressDialog, Companion.activity, false)
                                ToastUtil.showToast(mContext, R.string.handover_open_failed)
                            }

                            // Forwards the byte counts to the dialog; the other arguments are
                            // fixed at 0, 0 and 1 for every update.
                            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                                circleProgressDialog!!.setProgress(0, soFarBytes, totalBytes, 0, 1)
                            }

                            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                            }

                            override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {

                            }
                        }).start()
            }

        }
    }
}

/*
 * Shows the user's business cards as an alphabetically grouped list with sticky letter headers and
 * a letter side bar, and offers search, adding a card by hand, by camera scan or from a gallery
 * photo, and giving back a card. The presenter answers asynchronously through the view callbacks
 * getCardInfoMap, getAllMyCardList and getBackCardSuccess, each of which closes the waiting dialog
 * opened before the request. Giving back a card is a chain of calls: a tap stores selectCardId and
 * asks for the user's own cards, the reply opens a picker dialog, and the pick sends both ids to
 * the presenter. Search text flows through a debounced Rx pipeline that filters the adapter's
 * current list and pushes matches into a search fragment. Scans and gallery photos end as an image
 * path handed to CrmAddNewCardActivity.
 */
package com.teldatro.crm.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.common.Constants
import com.teldatro.crm.R
import com.teldatro.crm.adapter.BusinessCardAdapter
import com.teldatro.crm.databinding.ActivityCrmBusinessCardHomeBinding
import com.teldatro.crm.event.CrmUpdateCardListEvent
import com.teldatro.crm.fragment.CrmBusinessCardSearchFragment
import com.teldatro.crm.iview.ICrmBusinessCardHomeView
import com.teldatro.crm.listener.ICrmBusinessCardOperation
import com.teldatro.crm.presenter.CrmBusinessCardHomePresenter
import com.teldatro.crm.widgets.CrmBackCardDialog
import com.teldatro.crm.widgets.CrmBusinessCardOperationView
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmBusinessCardInfo
import com.teldatro.model.crm.CrmBusinessCardInfoData
import com.teldatro.model.permission.PermissionEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.JsonUtil
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ShortLetterUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.CommonPopupWindow
import io.card.payment.CardIOActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CrmBusinessCardHomeActivity :
    BaseMvpBindingActivity<ICrmBusinessCardHomeView, CrmBusinessCardHomePresenter<ICrmBusinessCardHomeView>, ActivityCrmBusinessCardHomeBinding>(),
    ICrmBusinessCardHomeView {

    companion object {
        /**
         * Lives in the companion, so one list is shared by every instance and outlives the
         * activity; getCardInfoMap clears and refills it on each non-empty reply.
         */
        var mDataList: MutableList<CrmBusinessCardInfo> = java.util.ArrayList<CrmBusinessCardInfo>()
    }

    /**
     * Default side bar index, A to Z plus "#"; shown at start and used again when a reply yields
     * no region letters.
     */
    private val items = arrayOf(
        "A", "B", "C", "D", "E", "F", "G",
        "H", "I", "J", "K", "L", "M", "N",
        "O", "P", "Q", "R", "S", "T",
        "U", "V", "W", "X", "Y", "Z", "#"
    )


    private lateinit var adapter: BusinessCardAdapter
    private lateinit var searchFragment: CrmBusinessCardSearchFragment

    /**
     * Set when the user taps give back on a card, then read in getAllMyCardList's dialog callback
     * as the second id sent to getSendCardMessage.
     */
    private var selectCardId: Int = 0          //  需要归还的名片  ID
    var popupWindow: CommonPopupWindow? = null
    /**
     * Held so onDestroy can dispose the search subscription.
     */
    private var searchDisposable: Disposable? = null


    /**
     * Handles the scanner result: the scan intent asks to suppress scanning and return the card
     * image, so the result code is matched against RESULT_SCAN_SUPPRESSED and the image bytes are
     * read from the captured-image extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val IdentifyCardResult: Int = CardIOActivity.RESULT_SCAN_SUPPRESSED
        val cardPath: String = Constants.Path.SANDBOX_PATH + "/cardIdentify/pic/"

        if (resultCode == IdentifyCardResult) {
            val bs = data?.getByteArrayExtra("io.card.payment.capturedCardImage")
            // Size is 0 when there is no intent, no extra, or an empty array, which sends the flow
            // to the error toast.
            val i = bs?.size ?: 0
            if (bs != null && i > 0) {
                // Decoding, PNG encoding and the file write run on the IO dispatcher; only
                // starting the next activity switches back to the main thread, and lifecycleScope
                // drops the work if the activity is destroyed first.
                lifecycleScope.launch(Dispatchers.IO)
                {
                    val bitmap = BitmapFactory.decodeByteArray(bs, 0, i)
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    // A millisecond timestamp name gives each capture its own file in the shared
                    // folder.
                    val cardPicName = "${System.currentTimeMillis()}.png"
                    val pictureFilePath = cardPath + cardPicName
                    // mkdirs creates the whole folder chain on first use, before writeImage2SD
                    // needs it.
                    if (!File(cardPath).exists()) {
                        File(cardPath).mkdirs()
                    }
                    BitmapUtils.writeImage2SD(bitmap, pictureFilePath)
                    withContext(Dispatchers.Main) {
                        val intent = Intent(this@CrmBusinessCardHomeActivity, CrmAddNewCardActivity::class.java)
                        intent.putExtra("INTENT_KEY_STRING_URL", pictureFilePath)
                        startActivity(intent)
                    }
                }


            } else {
                // Reached only when the result code matched but no image bytes came back.
                ToastUtil.showToast(this, getString(R.string.data_error))
                return
            }
        }
    }


    override fun getIntentData(bundle: Bundle?) {

    }

    /**
     * Wires the list, side bar, search pipeline and search fragment, then starts the first load;
     * both the list adapter and the search fragment start the same give-back chain.
     */
    override fun initViews() {

        val onItemClickListener: BusinessCardAdapter.ClickListener = object : BusinessCardAdapter.ClickListener {
            override fun onGiveBack(item: CrmBusinessCardInfo) {
                this@CrmBusinessCardHomeActivity.selectCardId = item.id

                startDialog(getString(R.string.waitting_tips))
                //  请求我的名片列表
                presenter.getAllMyCard(this@CrmBusinessCardHomeActivity)
            }
        }

        adapter = BusinessCardAdapter(this, onItemClickListener)
        // The sticky header decoration caches header views, so the observer below invalidates them
        // whenever the adapter reports a full data change.
        val headersDecor = StickyRecyclerHeadersDecoration(adapter)
        binding?.rcyCardList?.addItemDecoration(headersDecor)

        /*  adapter数据变化时刷新粘滞头部 */
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })

        val linearLayoutManager = LinearLayoutManager(this)
        binding?.rcyCardList?.layoutManager = linearLayoutManager //设置为线性布局
        binding?.rcyCardList?.setHasFixedSize(true)
        binding?.rcyCardList?.adapter = adapter

        binding?.waveSideBar?.setIndexItems(*items)
        binding?.waveSideBar?.setOnSelectIndexItemListener { index ->
            //根据我们自定义的导航数组去匹配列表位置
            if (adapter.itemCount > 1) {
                val position: Int = adapter.getPositionForSection(index!!)
                // -1 means no section matches the tapped index, so no scroll happens.
                if (position != -1) {
                    ShortLetterUtils.moveToPosition(binding?.rcyCardList, linearLayoutManager, position)
                }
            }
        }

        binding?.etSearch?.let {
            // Text changes wait 600 ms of quiet on the main thread; each settled value first
            // resets the fragment, blank values stop there, and switchMap drops an older search
            // when newer text arrives before its result is delivered.
            searchDisposable = RxTextView.textChanges(it)
                .debounce(600, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter {
                    binding?.stateview?.showContent()
                    searchFragment.reset()
                    // The pattern strips every whitespace character, inner ones too: " zh ang "
                    // becomes "zhang"; text made only of spaces counts as empty.
                    val filter = !StringUtils.isEmpty(it.toString().replace("\\s*".toRegex(), ""))
                    return@filter filter
                }
                .subscribeOn(Schedulers.computation())
                .switchMap {
                    val filter = it.toString().replace("\\s*".toRegex(), "")
                    io.reactivex.Observable.create<List<CrmBusinessCardInfo>> { observableEmitter ->
                        val list: List<CrmBusinessCardInfo> = adapter.list
                        val searchList =
                            searchPeople(filter, list)
                        observableEmitter.onNext(searchList)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list: List<CrmBusinessCardInfo> ->
                    binding?.stateview?.showContent()
                    // The loading state that searchPeople shows is replaced by content before the
                    // matches are handed to the fragment.
                    searchFragment.updateList(list)
                }
        }

        val onSearchListener = object : CrmBusinessCardSearchFragment.ClickListener {
            // Clearing the text also feeds the search pipeline; after the debounce the blank value
            // resets the fragment and is filtered out.
            override fun onDismiss() {
                CommonUtils.hideInputMethod(this@CrmBusinessCardHomeActivity, binding?.etSearch)
                binding?.tvSearchHint?.visibility = View.VISIBLE
                binding?.etSearch?.visibility = View.GONE
                binding?.etSearch?.setText("")
                hideFragment(searchFragment)
            }

            override fun onGiveBack(item: CrmBusinessCardInfo) {
                this@CrmBusinessCardHomeActivity.selectCardId = item.id

                startDialog(getString(R.string.waitting_tips))
                //  请求我的名片列表
                presenter.getAllMyCard(this@CrmBusinessCardHomeActivity)
            }
        }

        // Assigned after the search pipeline is built; the pipeline first reads it after the 600
        // ms main-thread debounce, when this method has already returned.
        searchFragment = CrmBusinessCardSearchFragment(onSearchListener)
        // Added once and kept hidden; the search hint click shows it and onDismiss hides it again.
        addFragment(R.id.fl_search_holder, searchFragment, false)
        hideFragment(searchFragment)

        refreshData()
    }

    /**
     * Shared by first load, pull to refresh and the update event; the empty string is the
     * presenter's key argument, and getCardInfoMap later closes the dialog and ends the refresh.
     */
    private fun refreshData() {
        startDialog(getString(R.string.waitting_tips))
        presenter.getCardInfoMap(this, "")

    }

    override fun addEvents() {

        binding?.ivBack?.setOnClickListener(View.OnClickListener
        {
            this@CrmBusinessCardHomeActivity.finish()
        })

        // Builds a new popup on every click unless one is already showing, and sets only the add,
        // scan and photo entries visible.
        binding?.ivAdd?.setOnClickListener { view: View ->

            if (popupWindow != null && popupWindow!!.isShowing) {
                return@setOnClickListener
            }
            val builder = CommonPopupWindow.Builder(this)
                .setAnimationStyle(R.style.AnimDown)
                .setOutsideTouchable(true)
            val crmBusinessCardOperationView = CrmBusinessCardOperationView(this, object :
                ICrmBusinessCardOperation {
                override fun onAddNew() {
                    startActivity(Intent(this@CrmBusinessCardHomeActivity, CrmAddNewCardActivity::class.java))
                    popupWindow?.dismiss()
                }

                override fun onScan() {
                    val reason = getString(R.string.request_access_crm_camera_storage_reason)

                    // Asks for camera and both storage permissions with a reason dialog; only
                    // success opens the scanner, under request code 100.
                    PermissionUtil.getInstance()?.requestPermissionAndShowDialog(
                        this@CrmBusinessCardHomeActivity, reason,
                        "CAMERA",
                        object : PermissionUtil.PermissionRequestSuccessDialogListener {
                            override fun permissionRequestSuccess(permissionName: String?) {
                                val scanIntent = Intent(
                                    this@CrmBusinessCardHomeActivity,
                                    CardIOActivity::class.java
                                )
                                // The extras turn off expiry handling, hide the logo and manual
                                // entry, and with suppressScan plus returnCardImage make the
                                // scanner return the card image instead of reading a number.
                                scanIntent.putExtra("io.card.payment.noCamera", false)
                                scanIntent.putExtra("io.card.payment.requireExpiry", false)
                                scanIntent.putExtra("io.card.payment.scanExpiry", false)
                                scanIntent.putExtra("io.card.payment.hideLogo", true)
                                scanIntent.putExtra("io.card.payment.languageOrLocale", "zh-Hans")
                                scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false)
                                scanIntent.putExtra("io.card.payment.keepApplicationTheme", true)
                                scanIntent.putExtra("io.card.payment.guideColor", -0xff3a24)
                                scanIntent.putExtra("io.card.payment.suppressScan", true)
                                scanIntent.putExtra("io.card.payment.returnCardImage", true)
                                scanIntent.putExtra("io.card.payment.unblurDigits", 4)
                                scanIntent.putExtra("io.card.payment.suppressManual", true)
                                startActivityForResult(scanIntent, 100)
                                popupWindow?.dismiss()
                            }

                            override fun permissionRequestRefuse(permissionEntity: PermissionEntity?) {
                                val permissionType = permissionEntity?.permissionType
                                // The refused permission entity is stored as JSON under its
                                // permissionType key, and a toast is shown only when
                                // permissionStatus equals 1.
                                val permissionEntityStr = JsonUtil.objectToJson(permissionEntity)
                                if (permissionType != null) {
                                    EasyDataStore.putData(
                                        this@CrmBusinessCardHomeActivity, permissionType,
                                        permissionEntityStr
                                    )
                                }
                                if (permissionEntity != null && 1 == permissionEntity.permissionStatus) {
                                    CommonUtils.showToast(
                                        this@CrmBusinessCardHomeActivity, getString(R.string.no_permission_r_w)
                                    )
                                }
                            }

                            override fun permissionRequestCancel() {}
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }

                override fun onPhoto() {

                    // Opens the gallery through GalleryUtils; on success the first selected path
                    // goes to CrmAddNewCardActivity under the same extra key the scan flow uses.
                    GalleryUtils.openGalleryAllMuti(
                        1, 1001,
                        object : GalleryManager.OnHandlerResultCallback {
                            override fun onHandlerSuccess(requestCode: Int, isOriginal: Boolean, resultList: List<PhotoInfo>) {
                                val urlList: MutableList<String> = ArrayList()
                                for (i in resultList.indices) {
                                    val path = resultList[i].photoPath
                                    urlList.add(path)
                                }
                                val intent = Intent(this@CrmBusinessCardHomeActivity, CrmAddNewCardActivity::class.java)
                                intent.putExtra("INTENT_KEY_STRING_URL", urlList[0])
                                startActivity(intent)
                            }

                            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {
                                CommonUtils.showToast(
                                    this@CrmBusinessCardHomeActivity,
                                    getString(R.string.no_permission_pictures_r_w)
                                )
                            }
                        })
                    // The popup is dismissed right after the gallery opens, whatever the later
                    // outcome.
                    popupWindow?.dismiss()
                }

                override fun onContacts() {

                }

            })
            crmBusinessCardOperationView.showAddNew()
            crmBusinessCardOperationView.showScan()
            crmBusinessCardOperationView.showPhoto()
            builder.setView(crmBusinessCardOperationView)
            popupWindow = builder.create()
            popupWindow?.showAsDropDown(view)
        }

        // Search opens only when the state view is not loading and the fragment is not already
        // visible; the hint is swapped for the edit box, which takes focus and the keyboard.
        binding?.tvSearchHint?.setOnClickListener { v: View ->
            if (!binding!!.stateview.isShowLoading &&
                !searchFragment.isVisible
            ) {
                binding!!.tvSearchHint.visibility = View.GONE
                binding!!.etSearch.visibility = View.VISIBLE
                binding!!.etSearch.requestFocus()
                CommonUtils.showInputMethod(this, binding!!.etSearch)
                showFragment(searchFragment)
            }
        }

        binding?.srfLayout?.setOnRefreshListener {
            refreshData()
        }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun onDestroy() {
        // Disposed before super so no debounced search can reach the views after teardown.
        searchDisposable?.dispose()
        super.onDestroy()
    }


    override fun createPresenter(): CrmBusinessCardHomePresenter<ICrmBusinessCardHomeView> {
        return CrmBusinessCardHomePresenter<ICrmBusinessCardHomeView>()
    }


    /**
     * 名片列表的回调
     *
     * @param dataList 名称列表
     */
    override fun getCardInfoMap(dataList: List<CrmBusinessCardInfoData>) {
        // The dialog and refresh spinner are closed before the empty check, so an empty reply
        // still ends them but leaves the old list and side bar in place.
        closeDialog()
        binding?.srfLayout?.finishRefresh()
        if (dataList.isNullOrEmpty()) { return }

        mDataList.clear()
        // 用来记录首字幕List
        val letterMap: MutableMap<String, Int> = mutableMapOf()
        // Flattens each region group into mDataList, tagging every card with its group's region as
        // sortLetter; groups with no items add nothing.
        for (data in dataList) {
            if (!ListUtils.isEmpty(data.items)) {
                for (i in data.items.indices) {
                    data.items[i].sortLetter = data.region
                    mDataList.add(data.items[i])
                    // The map only removes duplicate regions; mutableMapOf keeps insertion order,
                    // so regions "A", "C", "A" give side bar letters A, C in reply order.
                    letterMap[data.region] = 1
                }
            }
        }


        val letterList: MutableList<String> = ArrayList()

        if (letterMap.isNotEmpty()) {
            for (entry in letterMap.entries) {
                letterList.add(entry.key)
            }
        } else {
            // When every group was empty, the full default index is shown instead.
            letterList.addAll(items)
        }


        binding?.waveSideBar?.setIndexItems(*letterList.toTypedArray())
        adapter?.refreshList(mDataList)
    }


    /**
     * 获取我的名片的回调
     *
     * @param isSuccess    是否成功
     * @param list 名片列表
     */
    override fun getAllMyCardList(isSuccess: Boolean, list: List<CrmBusinessCardInfo>?) {
        // Stops with a toast on failure or an empty list; otherwise shows a non-cancelable picker
        // of the user's own cards.
        closeDialog()

        if (isSuccess) {
            if (ListUtils.isEmpty(list)) {
                ToastUtil.showToast(this, getString(R.string.str_no_data_now))
                return
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.server_error))
            return

        }

        // 显示名片列表dialog
        val onClickallbackListener: CrmBackCardDialog.ICallBack = object : CrmBackCardDialog.ICallBack {
            override fun onGiveBack(item: CrmBusinessCardInfo) {
                startDialog(getString(R.string.waitting_tips))
                // Sends the picked own card's id together with the card chosen earlier; the reply
                // arrives in getBackCardSuccess.
                presenter.getSendCardMessage(this@CrmBusinessCardHomeActivity, item.id, selectCardId)
            }
        }

        val crmBackCardDialog = CrmBackCardDialog(list!!.toMutableList(), onClickallbackListener)
        crmBackCardDialog.isCancelable = false
        crmBackCardDialog.show(supportFragmentManager, "back_card")
    }

    /**
     * 归还名片的接口回调
     *
     * @param isSuccess 是否成功
     */
    override fun getBackCardSuccess(isSuccess: Boolean) {
        // Last step of the give-back chain: closes the dialog and reports the outcome in a toast.
        closeDialog()
        if (isSuccess) {
            ToastUtil.showToast(this, getString(R.string.successful_operation))
        } else {
            ToastUtil.showToast(this, getString(R.string.operate_fail))
        }
    }


    /**
     * 按姓名、公司名或姓名拼音首字母查找名片
     *
     * @param key 关键字
     */
    private fun searchPeople(key: String, list: List<CrmBusinessCardInfo>): List<CrmBusinessCardInfo> {
        // Returns an empty list for an empty key or list; otherwise a card matches when the
        // lowercased key is a substring of its name, its businessName, or CommonUtils.getPyFirst
        // of its name. Key "zs" would match a card whose getPyFirst string contains "zs".
        if (StringUtils.isEmpty(key) || ListUtils.isEmpty(list)) {
            return ArrayList<CrmBusinessCardInfo>()
        }
        val lowerKey = key.lowercase(Locale.getDefault())
        binding?.stateview?.showLoading()
        val tempList: MutableList<CrmBusinessCardInfo> = java.util.ArrayList<CrmBusinessCardInfo>()
        for (people in list) {
            //直接匹配
            if (people.name.lowercase(Locale.getDefault()).contains(lowerKey) ||
                people.businessName.lowercase(Locale.getDefault()).contains(lowerKey) ||
                CommonUtils.getPyFirst(people.name, false)
                    .lowercase(Locale.getDefault())
                    .contains(lowerKey)
            ) {
                tempList.add(people)
            }
        }
        return tempList
    }

    /**
     * Delivered on the main thread, so the reload can touch views and open the waiting dialog
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread (event: CrmUpdateCardListEvent) {
        refreshData()
    }

}

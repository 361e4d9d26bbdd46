/*
 * Shows the goods regions recognised on a downloaded picture, lets the user review, delete or edit
 * them, and then submits them as named goods with uploaded crops. initViews reads the intent
 * extras, crops each result's location out of the downloaded bitmap into bytes, and builds two
 * fragments that show the same resultList. Clicks switch between the two fragments and between the
 * submit bar and the selected-goods bar. The edit screens receive the list through EasyDataStore
 * and return it through GoodsEditEvent. Submitting writes each crop to a cache file, uploads the
 * files through OssManager and hands GoodsSave entries to the presenter; saveSuccess then clears
 * the cache and merges the submitted names into a stored history.
 */
package com.teldatro.lib_good_mark.activity

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.teldatro.common.Constants
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ActivitySubmitGoodsBinding
import com.teldatro.lib_good_mark.event.GoodsEditEvent
import com.teldatro.lib_good_mark.fragment.GoodsListFragment
import com.teldatro.lib_good_mark.fragment.RealPicFragment
import com.teldatro.lib_good_mark.iview.ISubmitGoodsView
import com.teldatro.lib_good_mark.presenter.SubmitGoodsPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodsmark.GoodsSave
import com.teldatro.model.goodsmark.Location
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StorageUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubmitGoodsActivity : BaseMvpBindingActivity<ISubmitGoodsView, SubmitGoodsPresenter, ActivitySubmitGoodsBinding>(), ISubmitGoodsView {

    /**
     * Read from the "tab_message" extra and passed on unchanged to EditGoodsActivity.
     */
    var algoCode: String? = null
    /**
     * Index into resultList of the region shown in the selected-goods bar. It starts at 0, is set
     * by RealPicFragment clicks, and is the index that delete and edit act on.
     */
    var editGoodsPosition = 0
    /**
     * Picture URL from the "data" extra; it is downloaded here and also handed to RealPicFragment
     * and ManualMarkActivity.
     */
    var urlPic: String? = null
    var realPicFragment: RealPicFragment? = null
    var goodsListFragment: GoodsListFragment? = null
    /**
     * Created in initViews and used only for the unnamed-goods confirmation before submitting.
     */
    lateinit var materialDialog: MaterialDialog
    /**
     * The list both fragments display. GoodsEditEvent replaces it with a new list, so any change
     * must be followed by refreshList on both fragments.
     */
    var resultList: MutableList<RecognizeResult> = mutableListOf()
    /**
     * Rebuilt when the upload completes and read again in saveSuccess to update the name history.
     */
    val saveGoodsList: MutableList<GoodsSave> = mutableListOf()

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun initViews() {
        algoCode = intent.getStringExtra("tab_message")
        urlPic = intent.getStringExtra("data")
        // The extra is cast without a check; if it is absent, resultList stays an empty list.
        intent.getSerializableExtra("list")?.let {
            resultList = it as MutableList<RecognizeResult>
        }
        materialDialog = MaterialDialog(mContext)

        // The label falls back to the unknown-product string when there are no results or when the
        // selected result has no name.
        binding.tvGoodsName.text =
            if (resultList.size == 0) getString(R.string.membership_unknown_product) else if (TextUtils.isEmpty(
                    resultList[editGoodsPosition].name
                )
            ) {
                getString(R.string.membership_unknown_product)
            } else {
                resultList[editGoodsPosition].name
            }

        // The download is asynchronous, and the list and view work in the callback is posted with
        // runOnUiThread. A null bitmap ends the callback, so no crops are made.
        ImageLoader.download(this, urlPic, object : ImageDownloadCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                var bitmap = bitmap ?: return
                runOnUiThread {
                    // With no recognised results, a single placeholder is added whose location
                    // comes from the bitmap size less 48 and an offset of 24. For example, a
                    // 1080×1920 bitmap gives 1872, 24, 24, 1032.
                    if (resultList.size == 0) {
                        resultList.add(
                            RecognizeResult(
                                Location(
                                    bitmap.height - 48, 24, 24,
                                    bitmap.width - 48
                                ), null, null, null, true
                            )
                        )
                    }
                    // Each result's left/top/width/height is cropped from the full bitmap and
                    // stored as bytes in bitArray. Those bytes later feed the thumbnail and the
                    // upload.
                    resultList.forEachIndexed { index, recognizeResult ->
                        recognizeResult.bitArray = BitmapUtils.getBytes(
                            BitmapUtils.cropImageNoRecycle(
                                bitmap,
                                recognizeResult.location.left,
                                recognizeResult.location.top,
                                recognizeResult.location.width,
                                recognizeResult.location.height
                            )
                        )
                        // The thumbnail is set on the first pass only. Because editGoodsPosition
                        // is 0 at start, the crop just stored at index 0 is the one displayed.
                        if (index == 0) {
                            binding.ivGoodsPic.setImageBitmap(resultList[editGoodsPosition].bitArray?.let {
                                BitmapUtils.getBitmap(it)
                            })
                        }
                    }
                }
            }
        })
        // The fragments are created without waiting for the download, so at this point resultList
        // may not yet hold the placeholder.
        initFragment()
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The two tabs only swap colours, indicator visibility and which fragment is shown;
        // neither changes the data.
        binding.tvRealPic.setOnClickListener {
            binding.tvRealPic.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FFE6E6E6
                )
            )
            binding.tvRealPic.typeface = Typeface.DEFAULT_BOLD
            binding.vRealPic.visibility = View.VISIBLE
            binding.tvGoodsList.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FF999999
                )
            )
            binding.tvGoodsList.typeface = Typeface.DEFAULT
            binding.vGoodsList.visibility = View.GONE
            showFragment(realPicFragment)
            hideFragment(goodsListFragment)
        }
        binding.tvGoodsList.setOnClickListener {
            binding.tvRealPic.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FF999999
                )
            )
            binding.tvRealPic.typeface = Typeface.DEFAULT
            binding.vRealPic.visibility = View.GONE
            binding.tvGoodsList.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FFE6E6E6
                )
            )
            binding.tvGoodsList.typeface = Typeface.DEFAULT
            binding.vGoodsList.visibility = View.VISIBLE
            showFragment(goodsListFragment)
            hideFragment(realPicFragment)
        }
        // The results are passed through EasyDataStore as JSON under a shared key, while only the
        // picture URL travels in the bundle.
        binding.ivEdit.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("data", urlPic)
            EasyDataStore.putData(mContext, "GOODS_MARK_RECOGNIZE_RESULT", JSON.toJSONString(resultList))
            readyGo(ManualMarkActivity::class.java, bundle)
        }

        // Same stored list as manual marking, plus the selected index and algoCode so the editor
        // knows which result to change.
        binding.itemGoodsLayout.setOnClickListener {
            val bundle = Bundle()
            EasyDataStore.putData(mContext, "GOODS_MARK_RECOGNIZE_RESULT", JSON.toJSONString(resultList))
            bundle.putInt("id", editGoodsPosition)
            bundle.putString("tab_message", algoCode)
            readyGo(EditGoodsActivity::class.java, bundle)
        }

        binding.ivClose.setOnClickListener {
            realPicFragment?.showCircle()
            binding.rlBottomSubmit.visibility = View.VISIBLE
            binding.rlBottomGoods.visibility = View.GONE
        }
        // Removes the selected result and returns to the submit bar. Both fragments are refreshed
        // because they display this same list.
        binding.ivDelete.setOnClickListener {
            resultList.removeAt(editGoodsPosition)
            binding.rlBottomSubmit.visibility = View.VISIBLE
            binding.rlBottomGoods.visibility = View.GONE
            realPicFragment?.refreshList(resultList)
            goodsListFragment?.refreshList(resultList)
        }

        // Uploads directly when every result is named. Otherwise the dialog's negative button,
        // labelled confirm, uploads, and the positive button, labelled cancel, only dismisses.
        binding.rlBottomSubmit.setOnClickListener {
            if (checkGoodsName()) {
                uploadOssImage(resultList)
            } else {
                materialDialog.setMessage(R.string.continue_submit_unname_goods).setTitle(R.string.create_order_tip).
                setCancelable(true).
                setCanceledOnTouchOutside(true).
                setPositiveButton(R.string.cruise_web_cancel) {
                    materialDialog.dismiss()
                }.setNegativeButton(R.string.camera_confirm) {
                    materialDialog.dismiss()
                    uploadOssImage(resultList)
                }.show()
            }
        }
    }


    /**
     * Each fragment is created only while its field is null, so later calls reuse the existing
     * instances. The real-picture fragment is left visible and the list fragment hidden.
     */
    fun initFragment() {
        if (realPicFragment == null) {
            realPicFragment =
            RealPicFragment.getInstance(urlPic, resultList, object : RealPicFragment.CallBack {
                override fun onItemClick(isCircle: Boolean, zoomView: View, clickPosition: Int) {
                    // A click outside any selectable region returns to the submit bar without
                    // changing the selection.
                    if (!isCircle) {
                        binding.rlBottomSubmit.visibility = View.VISIBLE
                        binding.rlBottomGoods.visibility = View.GONE
                        return
                    }
                    // Recording the clicked index here makes the delete and edit buttons act on
                    // this result.
                    editGoodsPosition = clickPosition
                    binding.rlBottomSubmit.visibility = View.GONE
                    binding.rlBottomGoods.visibility = View.VISIBLE
                    binding.ivGoodsPic.setImageBitmap(resultList[clickPosition].bitArray?.let {
                        BitmapUtils.getBitmap(it)
                    })
                    binding.tvGoodsName.text =
                        if (TextUtils.isEmpty(resultList[clickPosition].name)) getString(R.string.membership_unknown_product) else
                            resultList[clickPosition].name
                }

                override fun onCancleAll() {
                    binding.rlBottomSubmit.visibility = View.VISIBLE
                    binding.rlBottomGoods.visibility = View.GONE
                }
            })
        }

        addFragment(R.id.fl_real_pic, realPicFragment, false)

        if (goodsListFragment == null) {
            goodsListFragment = GoodsListFragment.getInstance(resultList, object : GoodsListFragment.CallBack {
                // Deletes by the list fragment's own position, which is independent of
                // editGoodsPosition.
                override fun onDelete(position: Int) {
                    resultList.removeAt(position)
                    binding.rlBottomSubmit.visibility = View.VISIBLE
                    binding.rlBottomGoods.visibility = View.GONE
                    realPicFragment?.refreshList(resultList)
                    goodsListFragment?.refreshList(resultList)
                }
            })
            addFragment(R.id.fl_goods_list, goodsListFragment, false)
        }
        showFragment(realPicFragment)
        hideFragment(goodsListFragment)
    }

    /**
     * 上传图片
     */
    fun uploadOssImage(resultList: MutableList<RecognizeResult>) {
        // An empty list starts no upload and no save.
        if (ListUtils.isEmpty(resultList)) {
            return
        }
        val picList: MutableList<OssFileModel> = ArrayList()
        val picIndexList: MutableList<Int> = ArrayList()
        for ((index, model) in resultList.withIndex()) {
            // The timestamp and index keep each file name distinct within one submission.
            val picPath = Constants.Path.IMAGE_AI_CAHCE + "image_" + System.currentTimeMillis() +
                    "_" + index + ".jpg"
            // A result without bytes, or whose file ends up missing or empty, is left out of the
            // upload. picIndexList records which result each uploaded picture belongs to; for
            // results 0, 1 and 2 with 1 skipped, it becomes [0, 2].
            var bitmap = model.bitArray?.let { BitmapUtils.getBitmap(it) }
            bitmap?.also {
                CameraBitmapUtils.saveBitmap(picPath, it)
            }

            val picFile = File(picPath)
            if (picFile.exists() && picFile.length() > 0) {
                val zhPic = OssFileModel()
                zhPic.url = picPath
                zhPic.isOriginal = false
                zhPic.type = 0
                picList.add(zhPic)
                picIndexList.add(index)
            }
        }

        // The listener is subscribed before start() so that it receives the upload events.
        OssManager.with(this).setPicList(picList).setBusinessCode("teldatro-ai")
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(ossManagerEvent: OssManagerEvent) {
                    // The RxBus is cleared on every event this listener gets, not only on
                    // completion.
                    RxBus.getDefault().clear()
                    // 3: all uploads completed
                    if (ossManagerEvent.type == 3) {
                        // Cleared first so that a repeated completion event does not append
                        // duplicates.
                        saveGoodsList.clear()
                        for (i in 0 until resultList.size) {
                            val name =
                                if (TextUtils.isEmpty(resultList[i].name)) getString(R.string.membership_unknown_product) else {
                                    resultList[i].name
                                }
                            // Each result takes the uploaded URL of its own picture; a result
                            // without a picture gets none.
                            var s: String? = ossManagerEvent.picList?.let {fileModels->
                                fileModels.getOrNull(picIndexList.indexOf(i))?.let { it.url }
                            }
                            val item = GoodsSave(name, s)
                            saveGoodsList.add(item)
                        }
                        // The progress dialog opened here is closed by saveSuccess or getFailure.
                        startDialog(getString(R.string.message_submit_ing))
                        presenter.saveGoods(this@SubmitGoodsActivity, saveGoodsList)
                    }
                }
            }).start()
    }

    override fun createPresenter(): SubmitGoodsPresenter {
        return SubmitGoodsPresenter()
    }

    /**
     * The edit screens post the whole edited list. It replaces resultList, the view returns to the
     * submit bar and both fragments redraw from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(goodsEditEvent: GoodsEditEvent?) {
        if (goodsEditEvent != null) {
            resultList = goodsEditEvent.resultList
            binding.rlBottomSubmit.visibility = View.VISIBLE
            binding.rlBottomGoods.visibility = View.GONE
            realPicFragment?.refreshList(resultList)
            goodsListFragment?.refreshList(resultList)
        }
    }

    override fun saveSuccess() {
        closeDialog()
        // The cache folder holding the uploaded crops is emptied first. Names are then collected
        // without duplicates in submission order, including the unknown-product label for unnamed
        // results.
        lifecycleScope.launch(Dispatchers.IO) {
            StorageUtils.clearFolder(Constants.Path.IMAGE_AI_CAHCE)
            val itemList = mutableListOf<String?>()
            for (i in saveGoodsList.indices) {
                if (!itemList.contains(saveGoodsList[i].goodsName)) {
                    itemList.add(saveGoodsList[i].goodsName)
                }
            }

            // History is capped at 20 entries, with this submission's names first. Older entries
            // are taken from the start of the stored array. For example, 3 new names plus 30 stored
            // entries keep the 3 new names and the first 17 stored ones. If 20 or more new names
            // were submitted, all of them are kept and the stored history is left out.
            if (itemList.size < 20) {
                val jsonStr: String =
                    EasyDataStore.getData(this@SubmitGoodsActivity, "GOODS_MARK_HISTORY", "")
                if (!TextUtils.isEmpty(jsonStr)) {
                    val jsonArray = JSONObject.parseArray(jsonStr, String::class.java)
                    for (i in 0 until jsonArray.size) {
                        if (itemList.size >= 20) {
                            break
                        }
                        if (!itemList.contains(jsonArray[i])) {
                            itemList.add(jsonArray[i])
                        }
                    }
                }
            }

            // The merged list is stored as a JSON string array under the same key it is read from
            // above.
            EasyDataStore.putData(mContext, "GOODS_MARK_HISTORY", JSON.toJSONString(itemList))
            readyGo(SubmitMarkActivity::class.java)
        }
    }

    /**
     * 校验标注商品名称内容
     * @return true 标注商品已命名
     */
    fun checkGoodsName(): Boolean {
        for (j in resultList.indices) {
            if (TextUtils.isEmpty(resultList[j].name)) {
                return false
            }
        }
        return true
    }

    /**
     * The message argument is ignored, and a fixed save-failure toast is shown after closing the
     * progress dialog.
     */
    override fun getFailure(msg: String?) {
        closeDialog()
        ToastUtil.showToast(this, getString(R.string.save_fail))
    }

    override fun dealClickAction(view: View) {

    }
}

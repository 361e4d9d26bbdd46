/*
 * Shows one album's pictures in a four-column grid grouped under sticky per-day headers and
 * requests them from the presenter in pages of 30. Each page arrives in getPicByAlbumidSuccess,
 * which posts a handler message. handlerLocalMessage then regroups the page through initSection
 * into mDataList and pushes that list to the adapter. The edit menu toggles a selection mode in
 * which onPicMutiSelect updates the title, the menu and the bottom bar. The bottom bar shares,
 * downloads, adds or deletes the pictures in the adapter's selectIdMap. Download progress lives in
 * index and isDownloading, which onPicDownloadFinish and onDismiss both read and reset.
 */
package com.teldatro.lib_picture_center.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.oblaria.stickyrecyclerview.StickyRecyclerGridHeadersDecoration
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter
import com.teldatro.common.Constants
import com.teldatro.event.picture.AddPicEvent
import com.teldatro.event.picture.DeletePicEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.adapter.PicCenterHomeAdapter
import com.teldatro.lib_picture_center.adapter.YMComparator
import com.teldatro.lib_picture_center.databinding.ActivityAlbumDetialBinding
import com.teldatro.lib_picture_center.iview.IPicCenterAlbumDetialView
import com.teldatro.lib_picture_center.listener.OnClickPictureListener
import com.teldatro.lib_picture_center.listener.OnPicSelectListener
import com.teldatro.lib_picture_center.presenter.PicCenterAlbumDetailPresenter
import com.teldatro.lib_picture_center.widget.view.BottomPicDelectDialog
import com.teldatro.lib_picture_center.widget.view.PiccenterDownloadDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.piccenter.AlbumDetialJson
import com.teldatro.model.ungroup.Pictures
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import java.math.BigDecimal
import java.util.Collections
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 相册详情页
 */
class PicCenterAlbumDetailActivity : BaseMvpBindingActivity<IPicCenterAlbumDetialView, PicCenterAlbumDetailPresenter, ActivityAlbumDetialBinding>(),
    IPicCenterAlbumDetialView, OnPicSelectListener, OnPicDownloadListener, DialogInterface.OnDismissListener, OnClickPictureListener {

    /**
     * Created in initViews, so it must not be touched before that runs; its callback performs the
     * actual deletion, while other code only updates its title with the selected count.
     */
    lateinit var bottomDialog: BottomPicDelectDialog
    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so earlier changeMode calls leave
     * the menu untouched through the safe calls.
     */
    private var menuEdit: MenuItem? = null
    private var menuDelete: MenuItem? = null
    /**
     * Sent with every page request and forwarded to the manage and picture viewer screens.
     */
    private var mAlbumId: Int = 0
    /**
     * Only the value "2" enables the delete/add menu item; getIntentData falls back to "1".
     */
    private var mAlbumType: String? = null
    private var mAlbumName: String? = ""
    private var isEditMode: Boolean = false
    private var mAdapter: PicCenterHomeAdapter? = null
    /**
     * Holds only the most recent page from the presenter and is replaced on each success; the
     * accumulated grid lives in mDataList.
     */
    private var mGridData: MutableList<Pictures>? = ArrayList()
    /**
     * Server-side total, compared with the adapter's item count to decide the second argument of
     * enableRefresh.
     */
    private var mGridTotalCount = 0
    private var piccenterDownloadDialog: PiccenterDownloadDialog? = null
    /**
     * Number of pictures downloaded in the current batch.
     */
    var index = 0
    /** True while a download batch is running. */
    private var isDownloading = false
    /**已经分离之后加入listview的数据集合*/
    private val mDataList = ArrayList<Pictures>()
    /**
     * Last selection map passed to onPicMutiSelect; it is stored here and not read elsewhere in
     * this class.
     */
    private var idMap: Map<String, Pictures>? = HashMap()
    /**
     * A value of 1 marks the next result as a refresh. loadMoreData raises it before requesting,
     * and getPicByAlbumError lowers it again.
     */
    private var nowPage = 1
    private val pageSize = 30
    /**
     * Menu actions in onOptionsItemSelected are ignored until the grid's first global layout sets
     * this flag.
     */
    private var isDataBind: Boolean = false//是否数据绑定成功
    /**
     * Next header number to hand out. Numbering and mSectionMap carry across pages, so a day split
     * over two pages keeps a single header; only a refresh resets them.
     */
    private var mSection = 1

    private val mSectionMap = HashMap<String, Int>()
    /**
     * Read from "isFromPictureTable", which defaults to false. False hides the add button, and the
     * value is also forwarded to the picture viewer.
     */
    private var isAddToOtherAlbum = true

    /**
     * Runs after getPicByAlbumidSuccess posts a message. Example: with a total of 45, the first
     * page leaves the item count at 30, so enableRefresh gets true as its second argument; after
     * the second page the count reaches 45 and it gets false.
     */
    override fun handlerLocalMessage(message: Message?) {
        when (message!!.what) {
            TAG_GRID_REFRESH_COMPLETE -> {
                // A refresh clears the grouping state and rebuilds mDataList from scratch, so old
                // pages do not survive.
                initSection(mGridData, true)
                mAdapter!!.refreshList(mDataList)
                mAdapter!!.notifyDataSetChanged()
                if (mAdapter!!.itemCount >= mGridTotalCount) {
                    enableRefresh(true, false)
                } else {
                    enableRefresh(true, true)
                }
                if (mAdapter!!.itemCount == 0) {
                    binding.stateview.showEmpty()
                } else {
                    binding.stateview.showContent()
                }
                // The menu is re-evaluated only when the page is non-empty; changeMode hides the
                // edit item while the adapter list is empty.
                if (mGridData != null && mGridData!!.size > 0) {
                    changeMode()
                }
            }

            // Appending keeps the existing sections and never switches the empty/content state
            // view.
            TAG_GRID_LOAD_COMPLETE -> {
                initSection(mGridData, false)
                mAdapter!!.refreshList(mDataList)
                mAdapter!!.notifyDataSetChanged()
                if (mAdapter!!.itemCount >= mGridTotalCount) {
                    enableRefresh(true, false)
                }
            }
        }
    }

    override fun createPresenter(): PicCenterAlbumDetailPresenter? {
        return PicCenterAlbumDetailPresenter()
    }

    /**
     * Missing keys fall back to album type "1", album name "" and isFromPictureTable false.
     */
    override fun getIntentData(bundle: Bundle) {
        mAlbumId = bundle.getInt("album_id")
        mAlbumType = bundle.getString("album_type", "1")
        mAlbumName = bundle.getString("album_name", "")
        isAddToOtherAlbum = bundle.getBoolean("isFromPictureTable")
    }

    /**
     * All four actions work on the adapter's selectIdMap. The delete button only sets the dialog
     * title with the count; the deletion itself runs through the callback built in initViews.
     */
    override fun dealClickAction(v: View) {
        if (v == binding.ilBottom.sharealbumIvShare) {
            getPresenter()!!.sharePics(this@PicCenterAlbumDetailActivity, false, null, mAdapter!!.selectIdMap, 0)
        } else if (v == binding.ilBottom.sharealbumIvDownload) {
            try {
                // The dialog starts at 0 of N, and isDownloading is set before the download begins
                // so that closing the dialog early makes onDismiss cancel the tasks.
                piccenterDownloadDialog = PiccenterDownloadDialog(this@PicCenterAlbumDetailActivity)
                piccenterDownloadDialog?.show()
                piccenterDownloadDialog?.setOnDismissListener(this)
                piccenterDownloadDialog?.setContent(getString(R.string.pic_center_download_content, 0, mAdapter!!.selectIdMap.size), 0)
                isDownloading = true
                getPresenter()?.downloadPics(mAdapter!!.selectIdMap, this)
            } catch (e: Exception) {

            }

        } else if (v == binding.ilBottom.sharealbumTvAdd) {
            getPresenter()?.addToMyAlbum(mAdapter?.selectIdMap, this, PicCenterMyAlbumActivity::class.java, mAlbumId)
        } else if (v == binding.ilBottom.ivDelete) {
            var string = getString(R.string.sure_delete_multiple_pic, mAdapter?.selectIdMap?.size)
            bottomDialog.updateTitle(string)
        }
    }

    override fun addEvents() {
        setSomeOnClickListeners(binding.ilBottom.sharealbumIvShare, binding.ilBottom.sharealbumIvDownload, binding.ilBottom.sharealbumTvAdd, binding.ilBottom.ivDelete)
        // One-shot listener that removes itself, so isDataBind is set once, after the first
        // layout.
        binding.recycleview.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        isDataBind = true
                        binding.recycleview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
    }

    override fun initViews() {
        // Returns without deleting if selectIdMap is null; otherwise the ids are joined into one
        // comma-separated string by getPicIds.
        bottomDialog = BottomPicDelectDialog(this@PicCenterAlbumDetailActivity) { presenter?.deletePic(this@PicCenterAlbumDetailActivity, getPicIds(mAdapter?.selectIdMap ?: return@BottomPicDelectDialog)) }
        // The delete button is shown only with the PHOTO_MANAGE_DEL privilege.
        if (!LoginUtils.isPrivileges("PHOTO_MANAGE_DEL")) {
            binding.ilBottom.ivDelete.visibility = View.GONE
        } else {
            binding.ilBottom.ivDelete.visibility = View.VISIBLE
        }
        /**设置相册Title*/
        setTitle(mAlbumName)
        if (!isAddToOtherAlbum) {
            binding.ilBottom.sharealbumTvAdd.visibility = View.INVISIBLE
        }
        // The span count of 4 is repeated in the header decoration below; the two must match, or
        // the headers will not line up with the grid rows.
        val manager = GridLayoutManager(this@PicCenterAlbumDetailActivity,
                4)
        binding.recycleview.layoutManager = manager
        mAdapter = PicCenterHomeAdapter(this@PicCenterAlbumDetailActivity)
        mAdapter?.setListener(this, this)
        mAdapter?.setList(mDataList)
        binding.recycleview.adapter = mAdapter

        val headersDecor = StickyRecyclerGridHeadersDecoration(mAdapter as StickyRecyclerHeadersAdapter<*>?, 4)
        binding.recycleview.addItemDecoration(headersDecor)
        // The decoration caches headers, so they are invalidated on every full data change to
        // match the regrouped list.
        mAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                headersDecor.invalidateHeaders()
            }
        })
        setRefresh(true, 400)
        enableRefresh(true, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Leaving edit mode first clears a selection that would otherwise point at items about to be
     * replaced.
     */
    override fun requestDataRefresh() {
        nowPage = 1
        if (isEditMode) {
            resetStatus()
        }
        getPresenter()?.getPicByAlbumid(mAlbumId, this@PicCenterAlbumDetailActivity, nowPage, pageSize)
    }

    /**
     * The page number is raised before the request; on failure getPicByAlbumError lowers it so the
     * same page is requested again.
     */
    override fun loadMoreData() {
        nowPage++
        getPresenter()?.getPicByAlbumid(mAlbumId, this@PicCenterAlbumDetailActivity, nowPage, pageSize)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_album_detial, menu)
        // Depends on the menu resource order, with delete at index 0 and edit at index 1;
        // reordering menu_album_detial swaps the roles.
        menuEdit = menu.getItem(1)
        menuDelete = menu.getItem(0)
        changeMode()
        return true
    }

    /**
     * The edit item toggles isEditMode and clears the selection in both directions. In edit mode
     * the delete item prompts for deletion; otherwise it opens the manage screen with request code
     * 1, and onActivityResult handles its result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_album_edit) {// 编辑按钮
            if (isDataBind) {
                if (isEditMode) {
                    isEditMode = false
                    changeMode()
                    changeBottomStatus(false)
                    onPicMutiSelect(HashMap())
                    notifyAdapter()
                } else {
                    isEditMode = true
                    changeMode()
                    onPicMutiSelect(HashMap())
                    notifyAdapter()
                }
            }
        } else if (item.itemId == R.id.action_album_delete) {// 删除按钮
            if (isDataBind) {
                if (isEditMode) {
                    var string = getString(R.string.sure_delete_multiple_pic, mAdapter?.selectIdMap?.size)
                    bottomDialog.updateTitle(string)
                } else {
                    var bundle = Bundle()
                    bundle.putString("intent_class", "intent_add_pic")
                    bundle.putInt("album_id", mAlbumId)
                    readyGoForResult(PicCenterManageActivity::class.java, 1,
                            bundle)
                }
            }
        }
        // Runs for every selected item, including ones not handled above, so the menu is refreshed
        // after each tap.
        changeMode()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only leaves edit mode and clears the selection; no data is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddPicEvent?) {
        resetStatus()
    }

    /**
     * Reloads the album from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeletePicEvent?) {
        requestDataRefresh()
    }

    /**
     * Clears edit mode before changeMode and notifyAdapter, so both see non-edit state.
     */
    private fun resetStatus() {
        isEditMode = false
        setTitle(mAlbumName)
        changeMode()
        changeBottomStatus(false)
        onPicMutiSelect(HashMap())
        notifyAdapter()
    }

    /**
     * Collects the pictures whose first ten characters of createTime equal day, ignoring case, as
     * unselected viewer entries. Pictures with a null createTime never match.
     */
    private fun getDayPicList(day: String, pictures: List<Pictures>): ArrayList<ShakeCheckEntity> {
        val array = ArrayList<ShakeCheckEntity>()
        for (ybean in pictures) {
            val date: String? = ybean.createTime?.substring(0, 10)
            if (date.equals(day, ignoreCase = true)) {
                val entity = ShakeCheckEntity()
                entity.url = ybean.getThumbnailUrl()
                entity.picUrl = ybean.getPhotoUrl()
                entity.id = ybean.id
                entity.picState = false
                array.add(entity)
            }
        }
        return array
    }

    /**
     * Returns the index of rightId in array, or 0 when it is absent, so the viewer then opens at
     * the day's first picture.
     */
    private fun getRightPosition(array: ArrayList<ShakeCheckEntity>,
                                 rightId: String): Int {
        val size = array.size
        for (i in 0 until size) {
            if (array[i].id == rightId) {
                return i
            }
        }
        // 没有找到能执行到这里
        return 0
    }

    /** 切换编辑模式和操作模式的menu显示状态  */
    private fun changeMode() {
        if (isEditMode) {
            menuEdit?.title = getString(R.string.cancel)
            menuEdit?.isVisible = true
            if (mAlbumType == "2" && LoginUtils.isPrivileges("PHOTO_MANAGE_DEL")) {
                menuDelete?.isVisible = mAdapter!!.selectIdMap.size > 0
                menuDelete?.icon = resources.getDrawable(R.drawable.tpzx_delete)
            } else {
                menuDelete?.isVisible = false
            }
        } else {// 变为非编辑模式
            menuEdit?.title = getString(R.string.pic_ceneter_menu_select)
            menuEdit?.setVisible(true)
            menuDelete?.setVisible(false)
            if (mAlbumType == "2") {
                menuDelete?.setVisible(true)
                menuDelete?.icon = resources.getDrawable(R.drawable.shoplist_addshop_selected)
            } else {
                menuDelete?.setVisible(false)
            }
        }
        if (mAdapter == null) {
            menuEdit?.setVisible(false)
        } else {
            if (mAdapter!!.list.size == 0) {
                menuEdit?.setVisible(false)
            }
        }
    }

    /** 底部操作的显示/隐藏动画  */
    private fun changeBottomStatus(flag: Boolean) {
        if (flag) {
            if (binding.ilBottom.root.visibility != View.VISIBLE) {
                binding.ilBottom.root.visibility = View.VISIBLE
                val animator = AnimatorSet()
                animator.play(ObjectAnimator.ofFloat(binding.ilBottom.root,
                        "translationY", 0f, 1f))
                animator.duration = 500
                animator.start()
            }
        } else {
            if (binding.ilBottom.root.visibility != View.GONE) {
                binding.ilBottom.root.visibility = View.GONE
                val animator = AnimatorSet()
                animator.play(ObjectAnimator.ofFloat(binding.ilBottom.root,
                        "translationY", 1f, 0f))
                animator.duration = 500
                animator.start()
            }
        }
    }

    /**通知加载适配数据*/
    private fun notifyAdapter() {
        mAdapter?.setMode(isEditMode)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Turns off change animations before toggling the cell so the redraw happens without the
     * default cross-fade.
     */
    private fun notifyAdapterWhenItemSelect(position: Int) {
        val animator = binding.recycleview.itemAnimator as SimpleItemAnimator?
        animator!!.supportsChangeAnimations = false
        mAdapter?.mutiSelect(position)
    }

    /**
     * Sorts the page in place with YMComparator and then appends each picture to mDataList, tagged
     * with its day title and section number. Example: days A, A, B give sections 1, 1, 2 and leave
     * mSection at 3; a following page that starts with B reuses 2. Pictures without a createTime
     * are skipped and not shown.
     */
    private fun initSection(listData: List<Pictures>?, isClear: Boolean) {
        if (listData != null) {
            Collections.sort(listData, YMComparator())
            if (isClear) {// 为刷新动作
                mDataList.clear()
                mSectionMap.clear()
                mSection = 1
            }
            val size = listData.size
            for (i in 0 until size) {
                val date: String? = listData[i].createTime?.substring(0, 10)
                if (date != null) {
                    if (!mSectionMap.containsKey(date)) {
                        listData[i].section = mSection
                        listData[i].setTitle(date)
                        mSectionMap[date] = mSection
                        mSection++
                        mDataList.add(listData[i])
                    } else {
                        listData[i].setTitle(date)
                        listData[i].section = mSectionMap[date]!!
                        mDataList.add(listData[i])
                    }
                }
            }
        }
    }

    /**获取相册数据成功*/
    override fun getPicByAlbumidSuccess(result: AlbumDetialJson?) {
        setRefresh(false)
        mGridData = result!!.data
        mGridTotalCount = result.total
        mHandler.sendEmptyMessage(if (nowPage == 1)
            TAG_GRID_REFRESH_COMPLETE
        else
            TAG_GRID_LOAD_COMPLETE)
    }

    /**获取相册失败，显示错误信息*/
    override fun getPicByAlbumError(errorMsg: String?) {
        setRefresh(false)
        // Page 1 is not lowered, so a failed refresh is retried as page 1.
        if (nowPage > 1) {
            nowPage--
        }
        CommonUtils.showToast(this@PicCenterAlbumDetailActivity, errorMsg)

    }

    /**删除图片成功*/
    override fun delectPic() {
        bottomDialog.dismissDialog()
        val list = ArrayList<Pictures>()
        for (i in 0 until mAdapter!!.getList().size) {
            if (mAdapter!!.selectIdMap[mAdapter!!.getList()[i]?.id] == null) {
                val pic = mAdapter!!.getList()[i]
                if (pic != null) {
                    list.add(pic)
                }
            }
        }
        mAdapter!!.getList().clear()
        mAdapter!!.getList().addAll(list)

        /* 刷新adapter */
        mAdapter?.setMode(isEditMode)
        mAdapter?.notifyDataSetChanged()
        /* 更新界面 */
        changeMode()
        onPicMutiSelect(HashMap())
        if (mAdapter!!.getList().size == 0) {
            changeBottomStatus(false)
        }
    }

    /**删除图片失败*/
    override fun onFailure(msg: String?) {
        bottomDialog.dismissDialog()
        ToastUtil.showToast(this@PicCenterAlbumDetailActivity, msg)
    }

    override fun afterDownloadPics() {
    }

    override fun afterShareToWorkCircle() {
    }

    override fun onAllDownloadEnd() {
    }

    override fun onError(error: String) {
    }

    /**
     * An empty map restores the album name as the title and hides the bottom bar; for type "2",
     * the delete item is hidden in edit mode and shown as add otherwise. A non-empty map shows the
     * selected-count title and the bottom bar.
     */
    override fun onPicMutiSelect(idMap: Map<String, Pictures>?) {
        this.idMap = idMap
        if (idMap!!.isEmpty()) {
            setTitle(mAlbumName)
            if (mAlbumType == "2") {
                if (isEditMode) {
                    menuDelete?.isVisible = false
                } else {
                    menuDelete?.isVisible = true
                }
            }
            changeBottomStatus(false)
        } else {
            if (mAlbumType == "2" && LoginUtils.isPrivileges("PHOTO_MANAGE_DEL")) {
                menuDelete?.isVisible = true
            }
            // The count is colored by finding its first occurrence in the formatted text. Example:
            // 3 selected colors the first "3" in the title.
            val string = "" + idMap.size
            val temp = getString(R.string.pic_ceneter_already_select, string)
            val builder = StringBuilder(temp)
            val style = SpannableStringBuilder(builder)
            style.setSpan(ForegroundColorSpan(resources
                    .getColor(R.color.main_text_yellow_color)),
                    builder.indexOf(string),
                    builder.indexOf(string) + string.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setTitle(style)
            changeBottomStatus(true)
        }
    }

    /** 切换按钮和网络状态回调 */
    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    /** 切换按钮和网络状态回调结束  */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the manage screen opened from the menu; a successful return starts a
        // refresh. A successful request code 0 only resets edit mode.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setRefresh(true, 400)
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            onEventMainThread(AddPicEvent())
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Joins the picture ids with commas and drops the trailing comma. Example: pictures with ids a
     * and b give "a,b".
     */
    fun getPicIds(map: Map<String, Pictures?>): String {
        val sb = StringBuffer()
        for (key in map.keys) {
            val pictures = map[key]
            sb.append(pictures?.id).append(",")
        }
        return sb.substring(0, sb.length - 1)
    }

    /**
     * Called once per finished file. When index reaches the selected count, the batch ends, the
     * dialog closes and edit mode resets. Otherwise the progress shown is index/total rounded to
     * two places. Example: 1 of 3 gives 0.33, shown as 33; 2 of 3 gives 0.67, shown as 67.
     */
    override fun onPicDownloadFinish(path: String) {
        index++
        FileUtils.updateAlbum(this@PicCenterAlbumDetailActivity, path)
        if (index == mAdapter!!.selectIdMap.size) {
            getPresenter()?.cancleAllDownLoadTask(mAdapter?.selectIdMap)
            // Reset before dismiss(): onDismiss treats a set isDownloading as a download still
            // running and would cancel the tasks a second time.
            index = 0
            isDownloading = false
            piccenterDownloadDialog!!.setContent(getString(R.string.pic_center_download_finish), 100)
            piccenterDownloadDialog!!.dismiss()
            CommonUtils.showLongToast(this,
                    getString(R.string.pic_center_str_download_to_album_finish, Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH))
            onEventMainThread(AddPicEvent())
        } else {
            // The dialog is reopened if it was hidden while a file was still arriving.
            if (!piccenterDownloadDialog!!.isShowing) {
                piccenterDownloadDialog?.show()
            }
            val result = index.toFloat().toDouble() / mAdapter!!.selectIdMap.size
            val b1 = BigDecimal(result)
            val f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
            val progress = (f1 * 100).toInt()
            piccenterDownloadDialog?.setContent(getString(R.string.pic_center_download_content, index, mAdapter!!.selectIdMap.size), progress)
        }
    }

    /**
     * Taps that select pictures are ignored outside edit mode.
     */
    override fun onMutiSelect(position: Int) {
        if (isEditMode) {
            notifyAdapterWhenItemSelect(position)
        }
    }

    /**
     * A set isDownloading means some selected pictures are still downloading, so closing the dialog
     * cancels the rest and restarts the count.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (isDownloading) {
            getPresenter()?.cancleAllDownLoadTask(mAdapter?.selectIdMap)
            index = 0
            isDownloading = false
        }
    }

    /**
     * Opens the viewer with only the pictures from the tapped picture's day, positioned within
     * that day. Example: if the tapped picture is the third of its day, INTENT_IMAGE_POS is 2. If
     * the picture has no createTime, neither a position nor a list is passed.
     */
    override fun onWatchBigPic(currentPosition: Int) {
        val bean = mAdapter!!.getList()[currentPosition]
        var day: String? = null
        var array: ArrayList<ShakeCheckEntity>? = null
        day = bean?.createTime?.substring(0, 10)
        if (day != null) {
            array = getDayPicList(day, mAdapter!!.getList() as List<Pictures>)
        }
        val bundle = Bundle()
        bundle.putString("INTENT_FROM", "INTENT_FROM_PICTURE_CENTER")
        if (!ListUtils.isEmpty(array)) {
            // 找到位置
            val id = mAdapter?.getList()?.get(currentPosition)?.id ?: ""
            val position = getRightPosition(array!!, id)
            bundle.putInt("INTENT_IMAGE_POS", position)
        }
        bundle.putString("DAY", day)
        bundle.putSerializable("INTENT_IMAGE_TAG", array)
        bundle.putInt("album_id", mAlbumId)
        bundle.putBoolean("isFromPictureTable", isAddToOtherAlbum)
        readyGo(PicModifyPagerActivity::class.java, bundle)
    }


    companion object {

        /**
         * These two message codes tell handlerLocalMessage whether to rebuild the grid or append
         * to it.
         */
        private const val TAG_GRID_REFRESH_COMPLETE = 4099
        private const val TAG_GRID_LOAD_COMPLETE = 4100
    }
}

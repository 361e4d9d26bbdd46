/*
 * Hosts a selection screen over a list of pictures or, when tab position 1 is passed, videos, and
 * acts on the selected items through PicCenterManagePresenter. The shown fragment reports each
 * selection change to onPicMutiSelect, which stores the map, writes the count into the title and
 * shows or hides the bottom bar. The bottom buttons then add, download, share or delete that
 * selection. In "intent_add_pic" mode the bottom bar stays hidden and the menu item becomes a
 * confirm button that adds the selected keys to the album given by album_id. Download progress
 * arrives one file at a time in onPicDownloadFinish, and onDismiss shares index and isDownloading
 * with it, so closing the dialog early cancels the batch.
 */
package com.teldatro.lib_picture_center.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import com.lzy.okserver.OkDownload
import com.teldatro.common.Constants
import com.teldatro.event.picture.AddPicEvent
import com.teldatro.event.picture.DeletePicEvent
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.databinding.ActivityPicCenterManagerBinding
import com.teldatro.lib_picture_center.event.RecycleViewCompleteEvent
import com.teldatro.lib_picture_center.fragment.PicCenterHomeListFragment
import com.teldatro.lib_picture_center.fragment.PicCenterHomeVideoListFragment
import com.teldatro.lib_picture_center.iview.IPicCenterManageView
import com.teldatro.lib_picture_center.listener.OnPicSelectListener
import com.teldatro.lib_picture_center.listener.OnStatusResetListener
import com.teldatro.lib_picture_center.presenter.PicCenterManagePresenter
import com.teldatro.lib_picture_center.widget.view.BottomPicDelectDialog
import com.teldatro.lib_picture_center.widget.view.PiccenterDownloadDialog
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.ungroup.Pictures
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.ui.callback.OnPicDownloadListener
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialDialog

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PicCenterManageActivity : BaseMvpBindingActivity<IPicCenterManageView, PicCenterManagePresenter, ActivityPicCenterManagerBinding>(),
        IPicCenterManageView, OnPicSelectListener, OnPicDownloadListener, DialogInterface.OnDismissListener
        , OnStatusResetListener {
    // 0 shows the picture list and 1 the video list; it also picks which fragment's selection a
    // delete acts on and which count label the title uses.
    var tabPosition: Int = 0
    private var picCenterHomeListFragment: PicCenterHomeListFragment? = null
    private var picCenterHomeVideoListFragment: PicCenterHomeVideoListFragment? = null
    private var piccenterDownloadDialog: PiccenterDownloadDialog? = null

    private var dialog: MaterialDialog? = null

    // Number of files finished in the current download batch; it is compared with the picture
    // selection size to detect the end, and reset to 0 at the end or on cancel.
    var index: Int = 0
    /** True while a download batch is running. */
    private var isDownloading = false

    // Created in initViews; its callback deletes the current tab's selection, and it must exist
    // before any delete click or presenter result reaches this activity.
    lateinit var bottomDialog: BottomPicDelectDialog

    private var mMenuEdit: MenuItem? = null
    // Starts true, so the menu item first reads cancel; the menu flips it only after the list
    // reports it is bound.
    private var isEditMode = true

    private var mAlbumId: Int = 0
    private var mFrom = "intent_pic_manage"
    // Set by RecycleViewCompleteEvent; until then the menu item does nothing.
    private var isDataBind: Boolean = false

    // Latest selection reported by a fragment, keyed by item key; handed to the presenter when
    // adding to an album.
    private var idMap: Map<String, Pictures>? = HashMap()
    // Items from the data extra, given to both fragments; stays empty when the extra is absent.
    var allList = mutableListOf<ProblemFilterResult>()


    override fun createPresenter(): PicCenterManagePresenter {
        return PicCenterManagePresenter()
    }

    // Reads launch extras with defaults: the picture tab, album 0 and manage mode when absent. The
    // data extra is cast unchecked to a list of ProblemFilterResult.
    override fun getIntentData(bundle: Bundle) {
        mFrom = bundle.getString("intent_class", "intent_pic_manage")
        mAlbumId = bundle.getInt("album_id", 0)
        tabPosition = bundle.getInt("intent_tab_position")
        var data = bundle.getSerializable("data")
        if (data !=null){
            allList = data as MutableList<ProblemFilterResult>
        }
    }

    override fun dealClickAction(v: View) {
        if (v === this.binding.picCenterManageBottom.sharealbumTvAdd) {
            // Request code 0 here is the one onActivityResult checks to reset the selection after
            // the album screen returns OK.
            presenter.addToMyAlbum(idMap, this, PicCenterMyAlbumActivity::class.java, 0)//to myAlbumList need startActivityForReslut
        } else if (v === this.binding.picCenterManageBottom.sharealbumIvDownload) {
            try {
                piccenterDownloadDialog = PiccenterDownloadDialog(this)
                piccenterDownloadDialog!!.show()
                piccenterDownloadDialog!!.setOnDismissListener(this)
                if (piccenterDownloadDialog != null) {
                    // Starts the dialog at 0 of N, where N is the picture list's selection size,
                    // the same size onPicDownloadFinish counts against.
                    piccenterDownloadDialog!!.setContent(getString(R.string.pic_center_download_content, 0, picCenterHomeListFragment?.getSelectMap()!!.size), 0)
                }
                val presenter = presenter
                // Set before the downloads start, so a dismiss during the batch cancels them in
                // onDismiss.
                isDownloading = true
                presenter?.downloadPics(picCenterHomeListFragment?.getSelectMap()!!, this)
            } catch (e: Exception) {

            }

        } else if (v === this.binding.picCenterManageBottom.sharealbumIvShare) {//share
            val presenter = presenter
            presenter?.sharePics(this, false, null, picCenterHomeListFragment?.getSelectMap(), 0)
        } else if (v === this.binding.picCenterManageBottom.ivDelete) {
            // The title carries the visible tab's selection count; the deletion itself runs in the
            // callback given to BottomPicDelectDialog in initViews.
            if (tabPosition == 0) {
                bottomDialog.updateTitle(getString(R.string.sure_delete_multiple_pic, picCenterHomeListFragment!!.getSelectMap().size))
            } else {
                bottomDialog.updateTitle(getString(R.string.str_delete_videos_tips, picCenterHomeVideoListFragment!!.getSelectMap().size))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun addEvents() {
        setSomeOnClickListeners(this.binding.picCenterManageBottom.sharealbumIvShare,
                this.binding.picCenterManageBottom.sharealbumIvDownload, this.binding.picCenterManageBottom.sharealbumTvAdd, this.binding.picCenterManageBottom.ivDelete)
    }

    override fun initViews() {
        // The delete button is offered only to users holding the PHOTO_MANAGE_DEL privilege.
        if (!LoginUtils.isPrivileges("PHOTO_MANAGE_DEL")) {
            binding.picCenterManageBottom.ivDelete.visibility = View.GONE
        } else {
            binding.picCenterManageBottom.ivDelete.visibility = View.VISIBLE
        }
        changeTitle()
        //Home fragment initData
        picCenterHomeListFragment = PicCenterHomeListFragment.getInstance(allList)
        picCenterHomeVideoListFragment = PicCenterHomeVideoListFragment.getInstance(allList)
        // Clearing the selection first resets the title and hides the bottom bar; if the menu is
        // not yet created, the calls on mMenuEdit do nothing.
        onPicMutiSelect(HashMap())
        if (tabPosition == 1) {
            supportFragmentManager.beginTransaction().replace(R.id.fm_content, picCenterHomeVideoListFragment as Fragment).commitAllowingStateLoss()
            // Share and download act on the picture fragment's selection, so the video tab hides
            // both.
            binding.picCenterManageBottom.sharealbumIvShare.visibility = View.GONE
            binding.picCenterManageBottom.sharealbumIvDownload.visibility = View.GONE
            picCenterHomeVideoListFragment?.notifyAdapter(isEditMode)
        } else {
            supportFragmentManager.beginTransaction().replace(R.id.fm_content, picCenterHomeListFragment as Fragment).commitAllowingStateLoss()
            picCenterHomeListFragment?.notifyAdapter(isEditMode)
        }
        picCenterHomeListFragment?.setMode(true)
        picCenterHomeVideoListFragment?.setMode(true)
        picCenterHomeListFragment?.setListener(this, this)
        picCenterHomeVideoListFragment?.setListener(this, this)
        if (mFrom == "intent_add_pic") {
            isEditMode = true
            picCenterHomeListFragment?.setEditMode(true)
        }
        // Ids are joined from the selection at confirm time, so the delete uses whatever is
        // selected when the user confirms; pictures go to deletePic and videos to deleteVideos.
        bottomDialog = BottomPicDelectDialog(this) {
            if (tabPosition == 0) {
                if (picCenterHomeListFragment != null) {
                    val photoMap = picCenterHomeListFragment!!.getSelectMap()
                    if (photoMap != null) {
                        presenter.deletePic(this, getPicIds(photoMap))
                    }
                }
            } else {
                if (picCenterHomeVideoListFragment != null) {
                    val photoVideoMap = picCenterHomeVideoListFragment!!.getSelectMap()
                    if (photoVideoMap != null) {
                        presenter.deleteVideos(this, getPicIds(photoVideoMap))
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_album_detial, menu)
        // Relies on menu_album_detial holding the add item at index 0 and the edit item at index
        // 1; the add item is hidden in every mode.
        mMenuEdit = menu.getItem(1)
        val menuAdd = menu.getItem(0)
        if (mFrom == "intent_add_pic") {
            menuAdd.isVisible = false
            // In add mode the item starts hidden and titled OK; changeBottomStatus shows it once
            // something is selected.
            mMenuEdit?.isVisible = false
            mMenuEdit?.title = getString(R.string.btn_ok)
        } else {
            menuAdd.isVisible = false
            changeMode()
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_album_edit) {
            if (isDataBind) {
                if (mFrom == "intent_add_pic") {
                    addToMyAlbum(picCenterHomeListFragment!!.getSelectMap())
                } else {
                    // Toggling updates the menu title, clears the selection and redraws only the
                    // visible fragment's list in the new mode.
                    isEditMode = !isEditMode
                    changeMode()
                    onPicMutiSelect(HashMap())
                    if (tabPosition == 1) {
                        picCenterHomeVideoListFragment?.notifyAdapter(isEditMode)
                    } else {
                        picCenterHomeListFragment?.notifyAdapter(isEditMode)
                    }
                }
            }
        }
        // The return value always comes from the base implementation, even for the handled item.
        return super.onOptionsItemSelected(item)
    }

    //监听控制器绑定完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: RecycleViewCompleteEvent) {
        // Unlocks the menu item; in add mode the picture list is also redrawn, keeping edit mode
        // on.
        isDataBind = true
        if (mFrom == "intent_add_pic") {
            picCenterHomeListFragment?.notifyAdapter(isEditMode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AddPicEvent) {
        // Returns the screen to edit mode with nothing selected; used after a finished download, a
        // returned album result and a status reset. Only the picture list is redrawn.
        isEditMode = true
        changeMode()
        changeBottomStatus(false)
        onPicMutiSelect(HashMap())
        picCenterHomeListFragment?.notifyAdapter(isEditMode)
    }

    private fun changeTitle() {
        setTitle(if (mFrom == "intent_pic_manage") getString(R.string.title_pic_center_manage) else getString(R.string.title_pic_center_add_pic))
    }

    private fun changeBottomStatus(status: Boolean) {
        // In add mode the bottom bar is never shown; the selection state instead drives the
        // confirm item's visibility.
        if (mFrom == "intent_add_pic") {
            binding.picCenterManageBottom.root.visibility = View.GONE
            if (status) {
                mMenuEdit?.isVisible = true
            } else {
                mMenuEdit?.isVisible = false
            }
        } else {
            if (status) {
                // The visibility check keeps repeated calls from restarting the animation.
                // translationY moves between 0 and 1 pixel over 500 ms, and in the hide branch the
                // view is already GONE when it starts.
                if (binding.picCenterManageBottom.root.visibility != View.VISIBLE) {
                    binding.picCenterManageBottom.root.visibility = View.VISIBLE
                    val animatorSet = AnimatorSet()
                    animatorSet.play(ObjectAnimator.ofFloat(binding.picCenterManageBottom.root, "translationY", 0.0f, 1f))
                    animatorSet.duration = 500
                    animatorSet.start()
                }
            } else {
                if (binding.picCenterManageBottom.root.visibility != View.GONE) {
                    binding.picCenterManageBottom.root.visibility = View.GONE
                    val animatorSet = AnimatorSet()
                    animatorSet.play(ObjectAnimator.ofFloat(binding.picCenterManageBottom.root, "translationY", 1f, 0.0f))
                    animatorSet.duration = 500
                    animatorSet.start()
                }
            }
        }
    }

    private fun onBackClicked() {
        // One MaterialDialog is kept and reused; confirming submits the picture list's current
        // selection through addToMyAlbum.
        if (dialog == null) {
            dialog = MaterialDialog(this)
        }
        val selectMap = picCenterHomeListFragment!!.getSelectMap()
        dialog!!.setMessage(getString(R.string.pic_center_str_submit_select, selectMap.size)).setCancelable(true).setNegativeButton(R.string.cancel
        ) { v -> dialog!!.dismiss() }.setPositiveButton(R.string.commit) { v -> addToMyAlbum(selectMap) }
        dialog!!.show()
    }

    override fun onNavigationClick(): Boolean {
        return true
    }

    private fun changeMode() {
        if (isEditMode) {
            mMenuEdit?.title = getString(R.string.cancel)
        } else {
            mMenuEdit?.title = getString(R.string.pic_ceneter_menu_select)
        }
    }

    private fun addToMyAlbum(selectMap: Map<String, Pictures>) {
        // Joins the selection keys with commas, e.g. keys a and b give "a,b" in the map's
        // iteration order. Needs at least one key: with none, deleteCharAt(-1) throws. Success
        // ends in addPics2AlbumSuccess.
        val sb = StringBuffer()
        for (s in selectMap.keys) {
            sb.append(s).append(",")
        }
        sb.deleteCharAt(sb.length - 1)
        val presenter = presenter
        presenter?.addPic2Album(this, mAlbumId, sb.toString())
    }

    override fun onPicMutiSelect(idMap: Map<String, Pictures>?) {
        this.idMap = idMap
        // An empty map restores the plain title and hides the bar; a null map takes the count
        // branch with the text null as the count.
        if (idMap != null && idMap.size == 0) {
            changeTitle()
            changeBottomStatus(false)
        } else {
            val size = idMap?.size.toString() + ""//title
            var maSelect: String? = ""
            if (tabPosition == 1) {
                maSelect = getString(R.string.video_ceneter_already_select, size)
            } else {
                maSelect = getString(R.string.pic_ceneter_already_select, size)
            }
            val strBuilder = StringBuilder(maSelect)
            val strBuilder1 = SpannableStringBuilder(strBuilder)
            // Colours the first occurrence of the count text in the formatted title, e.g. count 3
            // highlights the first 3 found in the string.
            strBuilder1.setSpan(ForegroundColorSpan(resources.getColor(R.color.main_text_yellow_color)), strBuilder.indexOf(size), strBuilder.indexOf(size) + size.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.title = strBuilder1
            changeBottomStatus(true)
        }
    }

    override fun addPics2AlbumSuccess() {
        // RESULT_OK tells the launching screen the pictures were added.
        setResult(Activity.RESULT_OK)
        finish()
        //1.add success
    }

    override fun addPic2AlbumError(errorMsg: String?) {
        CommonUtils.showToast(this, errorMsg)
        //1.add failed
    }

    override fun delectPic() {
        bottomDialog.dismissDialog()
        ToastUtil.showToast(this, getString(R.string.delete_success))
        // Other screens learn of the deletion through DeletePicEvent before this one closes.
        EventBus.getDefault().post(DeletePicEvent())
        finish()
    }

    override fun onFailure(msg: String?) {
        bottomDialog.dismissDialog()
        ToastUtil.showToast(this, msg)
    }

    override fun afterDownloadPics() {

    }

    //////////////////////////// 一张一张获取之后处理逻辑
    override fun onPicDownloadFinish(path: String) {
        // Each finished file is counted and its path passed to FileUtils.updateAlbum.
        index++
        FileUtils.updateAlbum(this, path)
        // Completion is measured against the picture selection at this moment, so that selection
        // must not change during the batch.
        if (index == picCenterHomeListFragment!!.getSelectMap().size) {
            //下载完成逻辑
            if (presenter != null) {
                presenter.cancleAllDownLoadTask(picCenterHomeListFragment?.getSelectMap())
            }
            // Clears every task held by the shared OkDownload instance, not only this batch's.
            OkDownload.getInstance().removeAll()
            // Reset before dismissing the dialog: onDismiss only cancels downloads while
            // isDownloading is set, so finished tasks are not cancelled a second time.
            index = 0
            isDownloading = false
            piccenterDownloadDialog?.setContent(getString(R.string.pic_center_download_finish), 100)
            piccenterDownloadDialog?.dismiss()
            CommonUtils.showLongToast(this, getString(R.string.pic_center_str_download_to_album_finish, Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH))
            // Resets selection and edit state once the files are saved.
            onEventMainThread(AddPicEvent())
            return
        }
        // Progress percentage, e.g. 2 of 4 finished gives 50.
        var process = (index * 1.0f / picCenterHomeListFragment!!.getSelectMap().size) * 100
        if (piccenterDownloadDialog != null) {
            piccenterDownloadDialog?.setContent(getString(R.string.pic_center_download_content, index, picCenterHomeListFragment!!.getSelectMap().size), process.toInt())
        }
    }
    /////////////////////////////

    override fun onDismiss(dialog: DialogInterface) {
        //取消所有下载
        if (isDownloading) {
            // Dismissing mid-batch, by the user or otherwise, cancels the selection's downloads
            // and resets the counter.
            if (presenter != null) {
                presenter.cancleAllDownLoadTask(picCenterHomeListFragment!!.getSelectMap())
            }
            index = 0
            isDownloading = false
        }
    }

    override fun afterShareToWorkCircle() {}

    override fun onAllDownloadEnd() {
    }

    override fun onError(url: String) {
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onStatusReset() {
        // In add mode this clears the selection and redraws the picture list without touching the
        // menu title; other modes run the full AddPicEvent reset.
        if (mFrom == "intent_add_pic") {
            isEditMode = true
            onPicMutiSelect(HashMap())
            picCenterHomeListFragment?.notifyAdapter(isEditMode)
        } else {
            onEventMainThread(AddPicEvent())
        }
    }

    // Joins the id of each selected Pictures value with commas, e.g. ids 12 and 34 give "12,34";
    // an entry with a null id appends null. Needs a non-empty map, or substring(0, -1) throws.
    fun getPicIds(map: Map<String, Pictures>): String {
        val strBuilder = StringBuffer()
        for (key in map.keys) {
            strBuilder.append(map[key]?.id).append(",")
        }
        return strBuilder.substring(0, strBuilder.length - 1)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the one passed when opening PicCenterMyAlbumActivity from the add
        // button.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            onEventMainThread(AddPicEvent())
        }
    }
}

/*
 * Lets the user review photos of one goods item, keep a subset, name the item, upload the photos
 * and follow a training job until it ends. Photos come from two directories passed in the intent
 * and sit in one shared picList. The first four show in fixed image views and the rest in a
 * four-column grid, so grid position p is picList index p + 4. The tvSelect label doubles as the
 * mode flag: a fixed view counts as selected while its overlay is visible, and a grid item while
 * its bean's select is true. Submitting uploads to OSS, hands the URLs to the presenter, and
 * submitSuccess starts timers that poll for the training result.
 */
package com.teldatro.lib_goods_train.activity

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.lib_goods_train.R
import com.teldatro.lib_goods_train.adapter.TrainPicAdapter
import com.teldatro.lib_goods_train.databinding.ActivityGoodsListBinding
import com.teldatro.lib_goods_train.event.GoBackHomeEvent
import com.teldatro.lib_goods_train.iview.ITrainPicView
import com.teldatro.lib_goods_train.presenter.TrainPicPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodstrain.TrainPicBean
import com.teldatro.model.goodstrain.TrainUrlBean
import com.teldatro.model.handover.PicBo
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.FileUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.BottomDeleteDialog

import org.greenrobot.eventbus.EventBus

class TrainPicActivity :
    BaseMvpBindingActivity<ITrainPicView, TrainPicPresenter, ActivityGoodsListBinding>(),
    ITrainPicView {

    /**
     * Thirty-second timer started by submitSuccess; it polls on every second tick and, if training
     * has not succeeded by its end, starts infiniteCountDownTimer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Created only in the first timer's onFinish; with Long.MAX_VALUE as its length it keeps
     * polling every 2 s until trainResult(2) or onDestroy cancels it.
     */
    private var infiniteCountDownTimer: CountDownTimer? = null

    /**
     * Directory read from the "picture" extra; its files are added to picList before those of
     * lookDownFramesPath.
     */
    private var horizontalFramesPath: String? = null

    private var lookDownFramesPath: String? = null

    /**
     * URLs returned by the OSS upload, paired with goodsName; cleared at the start of each upload
     * and sent again unchanged by the retry button.
     */
    private val trainPicList = mutableListOf<TrainUrlBean>()

    /**
     * Every local photo still kept, in display order; removeUnSelectedPic shrinks it in place and
     * updatePicUI redraws from it.
     */
    private val picList = mutableListOf<TrainPicBean>()

    /**
     * Holds picList from index 4 on; its callback receives a grid position, not a picList index.
     */
    lateinit var mAdapter: TrainPicAdapter

    /**
     * Kept in sync by the name field's TextWatcher; submitting is refused while it is empty.
     */
    private var goodsName = ""

    /**
     * 30 * 1000 = 30000 ms, shown at first as 30 seconds.
     */
    private var totalTime = 30 * 1000L

    /**
     * Training snapshot id from submitSuccess, passed to every poll.
     */
    var snapshotId = 0

    var version: String? = ""

    /**
     * Read in the first timer's onFinish; when already true, no endless polling is started.
     */
    var isTrainSuccess = false

    var bottomDeleteDialog: BottomDeleteDialog? = null

    override fun dealClickAction(v: View?) {
    }

    /**
     * Wires every click handler. Most handlers branch on whether tvSelect currently shows
     * choose_upload (preview mode) or not (select mode).
     */
    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The result page's back button also posts GoBackHomeEvent, unlike the top back button.
        binding.layoutResult.ivBack.setOnClickListener {
            finish()
            EventBus.getDefault().post(GoBackHomeEvent())
        }

        // Toggles select mode. The label compared here is the only record of the current mode, so
        // changing the strings changes the behaviour.
        binding.tvSelect.setOnClickListener {
            if (binding.tvSelect.text.toString() == getString(R.string.choose_upload)) {
                mAdapter.isEdit = true
                binding.tvSelect.text = getString(R.string.finish)
                binding.tvSubmit.text = getString(R.string.membership_submit)
                binding.ivMainPhotoSelected.visibility = View.VISIBLE
                binding.ivThumb1Selected.visibility = View.VISIBLE
                binding.ivThumb2Selected.visibility = View.VISIBLE
                binding.ivThumb3Selected.visibility = View.VISIBLE
                // Entering select mode starts with every photo selected, so the count shown equals
                // picList.size.
                for (bean in mAdapter.mList) {
                    bean.select = true
                }
                binding.tvChoose.text = getString(R.string.select_pic_num, getSelectedCount())
                mAdapter.notifyDataSetChanged()

            } else {
                // Leaving select mode drops every unselected photo right away; removeUnSelectedPic
                // ends in updatePicUI, which hides the four overlays again.
                removeUnSelectedPic()
                mAdapter.isEdit = false
                binding.tvSelect.text = getString(R.string.choose_upload)
                binding.tvSubmit.text = getString(R.string.submit_all)
                // Four fixed photos plus the grid's current size, e.g. 4 + 18 = 22.
                binding.tvChoose.text =
                    getString(R.string.goods_pic_total, 4 + mAdapter.mList.size)
                binding.ivMainPhotoSelected.visibility = View.GONE
                // Removes the gray tint that marked deselected fixed photos, since every photo
                // left on screen was kept.
                binding.ivMainPhoto.clearColorFilter()
                binding.ivThumb1Selected.visibility = View.GONE
                binding.ivThumb1.clearColorFilter()
                binding.ivThumb2Selected.visibility = View.GONE
                binding.ivThumb2.clearColorFilter()
                binding.ivThumb3Selected.visibility = View.GONE
                binding.ivThumb3.clearColorFilter()
                // Resets grid flags so a later entry into select mode starts from a known state.
                for (bean in mAdapter.mList) {
                    bean.select = false
                }
                mAdapter.notifyDataSetChanged()
            }
        }

        // Main photo: in preview mode it opens the viewer at picList index 0; in select mode it
        // toggles this photo's selection.
        binding.ivMainPhoto.setOnClickListener {
            if (binding.tvSelect.text.toString() == getString(R.string.choose_upload)) {
                //预览就不用管是否选中了
                IntentUtils.goToViewImage(
                    this,
                    null,
                    picListToPicBoList(picList),
                    false,
                    0,
                    IntArray(0)
                )
            } else {
                //进行选择操作
                if (binding.ivMainPhotoSelected.visibility == View.VISIBLE && isLess20()){
                    // Deselecting is blocked once 20 or fewer photos are selected, so at least 20
                    // always remain.
                    ToastUtil.showToast(this, getString(R.string.keep_least_20_copies))
                } else {
                    // A visible overlay means the photo is about to be deselected, so it is grayed
                    // out; otherwise the tint is removed as it is reselected.
                    if (binding.ivMainPhotoSelected.visibility == View.VISIBLE){
                        binding.ivMainPhoto.setColorFilter(
                            ContextCompat.getColor(this, R.color.color_80333333),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        binding.ivMainPhoto.clearColorFilter()
                    }
                    // Flipping the overlay is what records the new selection state, since
                    // getSelectedCount and removeUnSelectedPic read visibility.
                    binding.ivMainPhotoSelected.visibility =
                        if (binding.ivMainPhotoSelected.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.tvChoose.text = getString(R.string.select_pic_num, getSelectedCount())
                }

            }
        }

        // Same logic as the main photo for picList index 1.
        binding.ivThumb1.setOnClickListener {
            if (binding.tvSelect.text.toString() == getString(R.string.choose_upload)) {
                //预览就不用管是否选中了
                IntentUtils.goToViewImage(
                    this,
                    null,
                    picListToPicBoList(picList),
                    false,
                    1,
                    IntArray(0)
                )
            } else {
                //进行选择操作
                if (binding.ivThumb1Selected.visibility == View.VISIBLE && isLess20()){
                    ToastUtil.showToast(this, getString(R.string.keep_least_20_copies))
                } else {
                    if (binding.ivThumb1Selected.visibility == View.VISIBLE){
                        binding.ivThumb1.setColorFilter(
                            ContextCompat.getColor(this, R.color.color_80333333),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        binding.ivThumb1.clearColorFilter()
                    }
                    binding.ivThumb1Selected.visibility =
                        if (binding.ivThumb1Selected.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.tvChoose.text = getString(R.string.select_pic_num, getSelectedCount())
                }

            }
        }

        // Same logic as the main photo for picList index 2.
        binding.ivThumb2.setOnClickListener {
            if (binding.tvSelect.text.toString() == getString(R.string.choose_upload)) {
                //预览就不用管是否选中了
                IntentUtils.goToViewImage(
                    this,
                    null,
                    picListToPicBoList(picList),
                    false,
                    2,
                    IntArray(0)
                )
            } else {
                //进行选择操作
                if (binding.ivThumb2Selected.visibility == View.VISIBLE && isLess20()){
                    ToastUtil.showToast(this, getString(R.string.keep_least_20_copies))
                } else {
                    if (binding.ivThumb2Selected.visibility == View.VISIBLE){
                        binding.ivThumb2.setColorFilter(
                            ContextCompat.getColor(this, R.color.color_80333333),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        binding.ivThumb2.clearColorFilter()
                    }
                    binding.ivThumb2Selected.visibility =
                        if (binding.ivThumb2Selected.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.tvChoose.text = getString(R.string.select_pic_num, getSelectedCount())
                }

            }
        }

        // Same logic as the main photo for picList index 3.
        binding.ivThumb3.setOnClickListener {
            if (binding.tvSelect.text.toString() == getString(R.string.choose_upload)) {
                //预览就不用管是否选中了
                IntentUtils.goToViewImage(
                    this,
                    null,
                    picListToPicBoList(picList),
                    false,
                    3,
                    IntArray(0)
                )
            } else {
                //进行选择操作
                if (binding.ivThumb3Selected.visibility == View.VISIBLE && isLess20()){
                    ToastUtil.showToast(this, getString(R.string.keep_least_20_copies))
                } else {
                    if (binding.ivThumb3Selected.visibility == View.VISIBLE){
                        binding.ivThumb3.setColorFilter(
                            ContextCompat.getColor(this, R.color.color_80333333),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        binding.ivThumb3.clearColorFilter()
                    }
                    binding.ivThumb3Selected.visibility =
                        if (binding.ivThumb3Selected.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.tvChoose.text = getString(R.string.select_pic_num, getSelectedCount())
                }

            }
        }

        // Submits either every photo or only the selected ones, depending on the button label.
        binding.tvSubmit.setOnClickListener {
            // Returns early when CommonUtils.isFastRepeatClick(600) reports a repeat click, so one
            // tap does not start two uploads.
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            if (goodsName.isNotEmpty()) {
                // Any label other than submit_all means select mode, so unselected photos are
                // removed from picList before upload.
                if (binding.tvSubmit.text != getString(R.string.submit_all)) {
                    removeUnSelectedPic()
                }
                uploadOssImage()
            } else {
                ToastUtil.showToast(this, getString(R.string.goods_name_input))
            }

        }

        // The same button serves as retry after a failed submit and as "return" after a failed
        // training.
        binding.layoutResult.cslOperation.setOnClickListener {
            if (binding.layoutResult.tvOperation.text.toString() == getString(R.string.retry)) {
                // Resubmits the URLs already in trainPicList without uploading the files again.
                presenter.submitPic(this,goodsName,trainPicList)
            } else {
                finish()
                EventBus.getDefault().post(GoBackHomeEvent())
            }
        }

        // Leaves this screen, signals home, then opens the recognition screen.
        binding.layoutResult.cslRecognition.setOnClickListener {
            finish()
            EventBus.getDefault().post(GoBackHomeEvent())
            readyGo(CameraMultiRecognitionActivity::class.java)
        }

    }

    override fun getIntentData(bundle: Bundle?) {
    }

    /**
     * Builds picList from the intent directories, prepares the polling timer and the grid, then
     * draws the photos.
     */
    override fun initViews() {

        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT)

        horizontalFramesPath = intent.getStringExtra("picture")

        lookDownFramesPath = intent.getStringExtra("data")

        // Files of the "picture" directory are added before those of the "data" directory, which
        // fixes picList order. A null list from FileUtils.getFilesye adds nothing.
        listOf(horizontalFramesPath, lookDownFramesPath).forEach { path ->
            val fileList = FileUtils.getFilesye(path, ArrayList())
            fileList?.forEach { file ->
                picList.add(TrainPicBean(file.absolutePath, false))
            }
        }

        //倒计时
        countDownTimer = object : CountDownTimer(totalTime, 1000) {
            // Tick counter; starting at 1 and incrementing before the test makes the first tick
            // poll.
            private var count = 1

            // Worked example: ticks 1, 2, 3 set count to 2, 3, 4, so polls go out on ticks 1 and
            // 3, about every 2 s, with the remaining seconds shown each tick.
            override fun onTick(millisUntilFinished: Long) {
                count++
                binding.layoutResult.tvScheduledTime.text =
                    getString(R.string.estimated_completion_time, millisUntilFinished / 1000)

                //两次查一下
                if (count % 2 == 0) {
                    // The fixed string is passed through unchanged together with the version and
                    // snapshotId saved by submitSuccess.
                    presenter.getTrainResult(
                        this@TrainPicActivity,
                        version,
                        "000000011700000000000",
                        snapshotId
                    )
                }
            }

            // Falls back to endless 2-second polling only when no success result has arrived
            // within the 30 seconds.
            override fun onFinish() {
                if (!isTrainSuccess) {
                    binding.layoutResult.tvScheduledTime.text =
                        getString(R.string.training_be_completed)
                    //开启每2s无限循环一次的定时器
                    infiniteCountDownTimer =
                        object : CountDownTimer(Long.MAX_VALUE, 2000) {
                            // Each 2-second tick sends the same poll as the first timer.
                            override fun onTick(millisUntilFinished: Long) {
                                presenter.getTrainResult(
                                    this@TrainPicActivity,
                                    version,
                                    "000000011700000000000",
                                    snapshotId
                                )
                            }

                            override fun onFinish() {
                            }
                        }.start()
                }
            }

        }

        // Shows 30000 / 1000 = 30 seconds before any timer runs.
        binding.layoutResult.tvScheduledTime.text =
            getString(R.string.estimated_completion_time, totalTime / 1000)

        binding.rvPhotoGrid.layoutManager = GridLayoutManager(this, 4)
        // Grid callback. In preview mode it opens the viewer at it + 4 (grid position 2 is picList
        // index 6); in select mode it toggles that bean's select flag.
        mAdapter = TrainPicAdapter(this) {
            if (binding.tvSelect.text.toString() == getString(R.string.choose_upload)) {
                //预览就不用管是否选中了
                IntentUtils.goToViewImage(
                    this,
                    null,
                    picListToPicBoList(picList),
                    false,
                    it + 4,
                    IntArray(0)
                )
            } else {
                //进行选择操作
                //如果已经选中、删除对应选项或选项总额  <= 20 张，不让删了
                if (mAdapter.mList[it].select && isLess20()) {
                    // Same 20-photo floor as the fixed views: a selected item cannot be deselected
                    // while 20 or fewer are selected.
                    ToastUtil.showToast(this, getString(R.string.keep_least_20_copies))
                } else {
                    // Only the tapped cell is redrawn, then the selected count is recomputed.
                    mAdapter.mList[it].select = !mAdapter.mList[it].select
                    mAdapter.notifyItemChanged(it)
                    binding.tvChoose.text = getString(R.string.select_pic_num, getSelectedCount())
                }
            }
        }
        binding.rvPhotoGrid.adapter = mAdapter

        binding.etGooodsName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Stores the name after EmojiFilter.convertToMsg, so goodsName holds the filtered
                // text.
                goodsName = EmojiFilter.convertToMsg(s)
            }
        })

        // Runs after the adapter is created because updatePicUI hands the grid its list.
        updatePicUI()
    }

    override fun createPresenter(): TrainPicPresenter {
        return TrainPicPresenter()
    }


    /**
     * Redraws the fixed views, overlays, total and grid from picList. A non-empty picList is read
     * at indices 0 to 3, so it needs at least four photos.
     */
    fun updatePicUI() {
        if (picList.isNotEmpty()) {

            ImageLoader.load(this, picList[0].picPath!!, binding.ivMainPhoto)

            ImageLoader.load(this, picList[1].picPath!!, binding.ivThumb1)

            ImageLoader.load(this, picList[2].picPath!!, binding.ivThumb2)

            ImageLoader.load(this, picList[3].picPath!!, binding.ivThumb3)

            // Overlays are hidden, so after a redraw every fixed photo counts as unselected until
            // select mode is entered again.
            binding.ivMainPhotoSelected.visibility = View.GONE

            binding.ivThumb1Selected.visibility = View.GONE

            binding.ivThumb2Selected.visibility = View.GONE

            binding.ivThumb3Selected.visibility = View.GONE

            // Shows the total number of kept photos.
            binding.tvChoose.text = getString(R.string.goods_pic_total, picList.size)

            // The grid gets only entries from index 4 on; with exactly four photos this call is
            // skipped.
            if (picList.size > 4) {
                mAdapter.refreshList(picList.subList(4, picList.size))
            }
        }
    }

    /**
     * 获取选择的图片张数
     */
    private fun getSelectedCount(): Int {
        // Counts visible overlays on the four fixed views, then adds grid beans whose select is
        // true. Example: 3 overlays visible and 18 flagged beans give 21.
        var selectedCount = 0
        if (binding.ivMainPhotoSelected.visibility == View.VISIBLE) {
            selectedCount++
        }
        if (binding.ivThumb1Selected.visibility == View.VISIBLE) {
            selectedCount++
        }
        if (binding.ivThumb2Selected.visibility == View.VISIBLE) {
            selectedCount++
        }
        if (binding.ivThumb3Selected.visibility == View.VISIBLE) {
            selectedCount++
        }

        return selectedCount + mAdapter.mList.count { it.select }
    }

    /**
     * Wraps each path in a PicBo with the fixed second argument 90 for the image viewer, keeping
     * picList order so viewer indices match.
     */
    private fun picListToPicBoList(picList: List<TrainPicBean>): List<PicBo> {
        val newList = mutableListOf<PicBo>()

        picList.forEach {
            newList.add(PicBo(it.picPath!!, 90))
        }

        return newList
    }



    /**
     * 选中张数是否不超过二十张
     */
    private fun isLess20(): Boolean {
        // Same count as getSelectedCount, then true when it is 20 or below. With 20 selected,
        // deselecting is blocked; with 21 it is allowed and leaves 20.
        var totalCount = 0
        if (binding.ivMainPhotoSelected.visibility == View.VISIBLE) {
            totalCount++
        }
        if (binding.ivThumb1Selected.visibility == View.VISIBLE) {
            totalCount++
        }
        if (binding.ivThumb2Selected.visibility == View.VISIBLE) {
            totalCount++
        }
        if (binding.ivThumb3Selected.visibility == View.VISIBLE) {
            totalCount++
        }

        totalCount += mAdapter.mList.count { it.select }

        return totalCount <= 20
    }

    /**
     * Turns the current selection into removals from picList. Fixed views map to indices 0 to 3
     * and grid position i to 4 + i.
     */
    private fun removeUnSelectedPic() {
        val indexToBeRemove = mutableListOf<Int>()
        listOf(
            (binding.ivMainPhotoSelected.visibility == View.VISIBLE) to 0,
            (binding.ivThumb1Selected.visibility == View.VISIBLE) to 1,
            (binding.ivThumb2Selected.visibility == View.VISIBLE) to 2,
            (binding.ivThumb3Selected.visibility == View.VISIBLE) to 3
        ).forEach { pair ->
            if (!pair.first) {
                indexToBeRemove.add(pair.second)
            }
        }

        // Grid beans are read through mAdapter.mList, so position i must still line up with
        // picList index 4 + i.
        for (i in mAdapter.mList.indices) {
            if (!mAdapter.mList[i].select) {
                indexToBeRemove.add(4 + i)
            }
        }

        // Removing from the highest index down keeps pending indices valid. For indices [1, 6],
        // removing 1 first would shift the photo at 6 to 5.
        val sortedIndices = indexToBeRemove.sortedDescending()

        for (index in sortedIndices) {
            // Indices past the end of picList are skipped instead of throwing.
            if (index < picList.size) {
                picList.removeAt(index)
            }
        }
        // Redraws everything from the shortened list and hides the overlays.
        updatePicUI()
    }

    /**
     * Uploads every photo in picList, then submits the returned URLs with goodsName. It returns
     * without uploading when picList is empty.
     */
    fun uploadOssImage() {
        // Cleared first so a new upload never adds to URLs from an earlier attempt.
        trainPicList.clear()
        if (ListUtils.isEmpty(picList)) {
            return
        }
        val ossFileModelList = mutableListOf<OssFileModel>()
        picList.forEach {
            // One OssFileModel per local path, flagged as original with type 0.
            ossFileModelList.add(OssFileModel().apply {
                url = it.picPath
                isOriginal = true
                type = 0
            })
        }
        OssManager.with(this)
            .setPicList(ossFileModelList)
            .setBusinessCode("teldatro-ai")
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(event: OssManagerEvent) {
                    // The RxBus is cleared on every event, before the type check.
                    RxBus.getDefault().clear()
                    // Only events with type 3 go on to submission; other events are dropped.
                    if (event.type == 3) {
                        event.picList?.forEach {
                            trainPicList.add(TrainUrlBean(goodsName, it.url))
                        }

                        // Sends the name and the uploaded URLs; the presenter answers through
                        // submitSuccess or submitFailure.
                        presenter.submitPic(this@TrainPicActivity,goodsName,trainPicList)
                    }
                }
            })
            .start()
    }

    /**
     * Saves id and version for polling, switches to the result page in its waiting state, then
     * starts the 30-second timer. Starting it last means no poll runs before snapshotId and
     * version are set.
     */
    override fun submitSuccess(id: Int, version: String?) {
        binding.layoutResult.scanView.startScanAnimation()
        snapshotId = id
        this.version = version
        binding.layoutResult.tvScheduledTime.visibility = View.VISIBLE
        // The first kept photo stands for the goods item, so picList must not be empty here.
        ImageLoader.load(this, picList[0].picPath!!, binding.layoutResult.ivGoods)
        binding.layoutResult.ivState.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ico_wait_96
            )
        )
        // The operation button stays hidden while waiting; it reappears only on submit or training
        // failure.
        binding.layoutResult.cslOperation.visibility = View.GONE
        binding.layoutResult.tvContent.text =
            getString(R.string.training_please_wait_moment)
        binding.layoutResult.tvContent.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_FF000000
            )
        )

        binding.llPic.visibility = View.GONE
        binding.layoutResult.root.visibility = View.VISIBLE

        countDownTimer?.start()
    }

    /**
     * Shows the failed state on the result page and reveals the operation button so the user can
     * retry with the same trainPicList.
     */
    override fun submitFailure(msg: String?) {
        binding.layoutResult.tvScheduledTime.visibility = View.GONE
        ImageLoader.load(this, picList[0].picPath!!, binding.layoutResult.ivGoods)
        binding.layoutResult.ivState.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ico_fail_96
            )
        )
        binding.layoutResult.tvContent.text = getString(R.string.training_failed_please_try_again)
        binding.layoutResult.tvContent.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_FF0000
            )
        )
        binding.layoutResult.cslOperation.visibility = View.VISIBLE

        binding.llPic.visibility = View.GONE
        binding.layoutResult.root.visibility = View.VISIBLE
    }

    /**
     * 训练状态 2-训练成功 3-训练失败
     */
    override fun trainResult(status: Int) {
        // Any status other than 2 or 3 changes nothing, so polling simply continues.
        when (status) {
            2 -> {
                binding.layoutResult.scanView.stopScanAnimation()
                // Set before the timers are cancelled so the first timer's onFinish cannot start
                // endless polling.
                isTrainSuccess = true
                countDownTimer?.cancel()
                infiniteCountDownTimer?.cancel()
                binding.layoutResult.tvScheduledTime.visibility = View.GONE
                binding.layoutResult.ivState.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ico_success_96
                    )
                )
                binding.layoutResult.tvContent.text = getString(R.string.training_done_go_try)
                binding.layoutResult.tvContent.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FF000000
                    )
                )
                // Reveals the card whose click handler opens the recognition screen.
                binding.layoutResult.cvRecognition.visibility = View.VISIBLE
            }

            // The timers are not cancelled in this branch.
            3 -> {
                binding.layoutResult.scanView.stopScanAnimation()
                binding.layoutResult.tvScheduledTime.visibility = View.GONE
                binding.layoutResult.ivState.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ico_close_96
                    )
                )
                binding.layoutResult.tvContent.text =
                    getString(R.string.meet_training_requirements_tip)
                binding.layoutResult.tvContent.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_FF0000
                    )
                )
                binding.layoutResult.cslOperation.visibility = View.VISIBLE
                // Once the label is not retry, the operation button leaves the screen instead of
                // resubmitting.
                binding.layoutResult.tvOperation.text = getString(R.string.return_reshoot)
                binding.layoutResult.tvOperation.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ico_back_toolbar
                    ), null, null, null
                )
            }
        }
    }

    /**
     * Shows the presenter's error message as a toast.
     */
    override fun onFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers post back to this activity, so they are cancelled with it; the endless one
        // would otherwise poll without end.
        countDownTimer?.cancel()
        infiniteCountDownTimer?.cancel()
    }
}

/*
 * Collects goods for training: the adapter holds a list of RecognizeResultBean entries, each with
 * a name and a picture list, and it starts with one default entry. A bottom dialog renames an
 * entry or adds a new one at the head, then opens the camera screen for it. Picture changes come
 * back as EventBus events that carry list positions. The confirm button either deletes the
 * selected entries or, once every entry from getTrainGoods has at least 10 pictures, uploads the
 * picture files through OssManager and hands name/url pairs to the presenter's saveGoodsV2.
 * saveSuccess shows a result dialog whose save button moves on to GoodsAbilityActivity.
 */
package com.teldatro.lib_good_mark.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.GoodsCollectAdapter
import com.teldatro.lib_good_mark.databinding.ActivityGoodsCollectBinding
import com.teldatro.lib_good_mark.event.CollectPicEvent
import com.teldatro.lib_good_mark.event.CollectRemoveEvent
import com.teldatro.lib_good_mark.event.RecognizeResultFinishEvent
import com.teldatro.lib_good_mark.iview.IGoodsCollectView
import com.teldatro.lib_good_mark.presenter.GoodsCollectPresenter
import com.teldatro.lib_good_mark.widget.BottomGoodsNameDialog
import com.teldatro.lib_good_mark.widget.BottomGoodsTrainResultDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.goodsmark.GoodsSave
import com.teldatro.model.goodsmark.RecognizeResultBean
import com.teldatro.model.oss.OssFileModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.io.Serializable
import java.util.ArrayList

/**
 * 货品采集界面
 */
class GoodsCollectActivity : BaseMvpBindingActivity<IGoodsCollectView, GoodsCollectPresenter, ActivityGoodsCollectBinding>(), IGoodsCollectView {

    lateinit var mAdapter: GoodsCollectAdapter
    /**
     * Read from the "tab_message" extra and passed both to the name dialog and to saveGoodsV2.
     */
    var algoCode: String? = null
    /**
     * Rebuilt from scratch each time an upload finishes, with one entry per uploaded picture
     * pairing the goods name with its url.
     */
    var saveGoodsList: MutableList<GoodsSave> = ArrayList()
    /**
     * Running offset into the uploaded url list while urls are matched back to their goods; reset
     * to 0 on each upload result.
     */
    var realPosition = 0
    lateinit var goodsNameDialog: BottomGoodsNameDialog
    lateinit var goodsResultDialog: BottomGoodsTrainResultDialog

    override fun initViews() {
        algoCode = intent.getStringExtra("tab_message")
        setTitle(getString(R.string.goods_collection_training))
        // When isEdit is true, position names the row to rename; otherwise a new entry is created
        // at index 0 and the camera screen opens for it straight away.
        goodsNameDialog = BottomGoodsNameDialog(this, algoCode, object : BottomGoodsNameDialog.OnDialogClickListener {
            override fun onConfirmClick(goodsName: String, position: Int, isEdit: Boolean) {
                binding.llAddGoods.visibility = View.GONE
                binding.llCollect.visibility = View.VISIBLE
                //编辑
                if (isEdit) {
                    mAdapter.mList[position].name = goodsName
                    mAdapter.notifyItemChanged(position)
                } else {
                    //新增
                    mAdapter.mList.add(0, RecognizeResultBean(goodsName, "-1"))
                    // A full refresh is used because inserting at index 0 shifts the position of
                    // every existing row.
                    mAdapter.notifyDataSetChanged()

                    val bundle = Bundle()
                    // Index 0 is the bean inserted just above, so the camera screen receives the
                    // new goods.
                    bundle.putSerializable("data", mAdapter.mList[0])
                    readyGo(CameraGoodsCollectActivity::class.java, bundle)
                }
            }
        })
        goodsResultDialog = BottomGoodsTrainResultDialog(this, object : BottomGoodsTrainResultDialog.OnDialogClickListener {
            override fun onSaveClick() {
                finishToTarget(GoodsAbilityActivity::class.java)
            }
        })
        // The first callback toggles a row's selection and switches the confirm button between
        // delete mode (some row selected, per isGoodsSelect) and training mode (none selected);
        // every callback receives the row position.
        mAdapter = GoodsCollectAdapter(this, {
            mAdapter.mList[it].isSelect = !mAdapter.mList[it].isSelect
            mAdapter.notifyItemChanged(it)
            if (mAdapter.isGoodsSelect()) {
                binding.btvConfirm.setContentColor(ContextCompat.getColor(this, R.color.transparent))
                binding.btvConfirm.text = getString(R.string.delete_selected_goods)
                binding.btvConfirm.setTextColor(ContextCompat.getColor(this, R.color.color_FF7F7F7F))
            } else {
                binding.btvConfirm.setContentColor(ContextCompat.getColor(this, R.color.pop_cruise_select_yes))
                binding.btvConfirm.text = getString(R.string.initiation_train)
                binding.btvConfirm.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }, {
            //编辑货品names
            goodsNameDialog.setGoodsName(mAdapter.mList[it].name, it)
            goodsNameDialog.showDialog()
        }, {//采集商品
            val bundle = Bundle()
            bundle.putInt("id", it)
            bundle.putSerializable("data", mAdapter.mList[it] as Serializable)
            readyGo(CameraGoodsCollectActivity::class.java, bundle)
        }, {//跳转采集记录
            val bundle = Bundle()
            // The record screen gets id 0, the row position under "extra_id", and the flag true.
            bundle.putInt("id", 0)
            bundle.putInt("extra_id", it)
            bundle.putBoolean("boolean", true)
            bundle.putSerializable("data", mAdapter.mList[it] as Serializable)
            readyGo(CollectGoodsRecordActivity::class.java, bundle)
        }, {
            //新增一个商品
            goodsNameDialog.setGoodsName(null, 0)
            goodsNameDialog.showDialog()
        })
        binding.rvGoods.layoutManager = LinearLayoutManager(this)
        binding.rvGoods.adapter = mAdapter
        // The list always starts with a single default goods named "商品1".
        mAdapter.inInsertedEnd(RecognizeResultBean("商品1", "-1"))
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun addEvents() {
        binding.llAddGoods.setOnClickListener {
            // The dialog is shown without calling setGoodsName here, so it keeps whatever name and
            // position were last set on it.
            goodsNameDialog.showDialog()
        }
        binding.btvConfirm.setOnClickListener {
            // The button's mode follows the selection state, the same state the adapter's toggle
            // callback uses to restyle it.
            if (mAdapter.isGoodsSelect()) {
                //删除商品
                deleteSelectGoods()
            } else {
                if (checkNum()) {
                    //训练商品
                    uploadOssImage(mAdapter.getTrainGoods())
                } else {
                    ToastUtil.showToast(this, getString(R.string.num_of_pictures_less_than_10))
                }
            }
        }
    }

    override fun createPresenter(): GoodsCollectPresenter {
        return GoodsCollectPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * 删除选中的商品
     */
    fun deleteSelectGoods() {
        // Walking backwards keeps the unvisited indices valid after removeAt; with rows 1 and 3
        // selected out of 4, row 3 goes first and row 1 is still at index 1.
        for (i in mAdapter.mList.size - 1 downTo 0) {
            if (mAdapter.mList[i].isSelect) {
                mAdapter.mList.removeAt(i)
                mAdapter.notifyItemRemoved(i)
            }
        }
        // The surviving rows are re-bound so the positions their callbacks use match their new
        // indices.
        mAdapter.notifyItemRangeChanged(0, mAdapter.mList.size)
        // With exactly one row left, the add-goods layout returns. Any other count, including
        // zero, keeps the collect layout and restores the training button, because no row is
        // selected any more.
        if (mAdapter.mList.size == 1) {
            binding.llAddGoods.visibility = View.VISIBLE
            binding.llCollect.visibility = View.GONE
        } else {
            binding.btvConfirm.setContentColor(ContextCompat.getColor(this, R.color.pop_cruise_select_yes))
            binding.btvConfirm.text = getString(R.string.initiation_train)
            binding.btvConfirm.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * 上传图片到OSS后保存商品
     */
    fun uploadOssImage(resultBean: List<RecognizeResultBean>) {
        // An empty list returns without uploading or saving anything.
        if (ListUtils.isEmpty(resultBean)) return

        val picPathList = mutableListOf<OssFileModel>()
        val picOwnerList = mutableListOf<RecognizeResultBean>()
        // picOwnerList runs in step with picPathList: for each picture queued for upload it
        // records the bean that owns it. Files that are missing or zero-length go into neither
        // list.
        resultBean.forEach {
            // A bean whose goods is null throws here.
            it.goods!!.forEach { goodsPic ->
                val file = File(goodsPic.picPath)
                if (file.exists() && file.length() > 0) {
                    picPathList.add(OssFileModel().apply {
                        url = goodsPic.picPath
                        isOriginal = false
                        type = 0
                    })
                    picOwnerList.add(it)
                }
            }
        }

        OssManager.with(this).setPicList(picPathList).setBusinessCode("teldatro-ai")
            .subscribe(object : RxBusResultDisposable<OssManagerEvent>() {
                override fun onEvent(event: OssManagerEvent) {
                    RxBus.getDefault().clear()
                    //3 返回图片地址集合
                    when (event.type) {
                        // Only event type 3, which carries the uploaded url list, is handled;
                        // other event types are ignored.
                        3 -> {
                            realPosition = 0
                            saveGoodsList.clear()
                            // Pictures were queued bean by bean in resultBean order, so each
                            // bean's urls form one contiguous run. If A has 2 valid files and B
                            // has 3, A takes indices 0–1, B takes 2–4, and realPosition goes
                            // 0→2→5. Owners are matched by identity, so two beans with equal
                            // contents are still counted apart.
                            resultBean.forEach {
                                val uploadedCount = picOwnerList.count { owner -> owner === it }
                                for (i in 0 until uploadedCount) {
                                    // A null picList gives a null url, and a picList shorter than
                                    // the number of queued pictures throws on get.
                                    val saveBean = GoodsSave(it.name, event.picList?.get(realPosition + i)?.url)
                                    saveGoodsList.add(saveBean)
                                }
                                realPosition += uploadedCount
                            }
                            presenter.saveGoodsV2(this@GoodsCollectActivity, saveGoodsList, algoCode)
                        }
                    }
                }
            }).start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(picEvent: CollectPicEvent?) {
        picEvent?.let {
            // Replaces the picture list of the row at the event's position, then switches to the
            // collect layout.
            val recognize = mAdapter.mList[picEvent.position]
            recognize.goods = picEvent.resultBean?.goods
            mAdapter.notifyItemChanged(picEvent.position)

            binding.llCollect.visibility = View.VISIBLE
            binding.llAddGoods.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(removeEvent: CollectRemoveEvent?) {
        removeEvent?.let {
            // Removes the picture at position from the row at goodsSelectPosition; if that row's
            // list is null, nothing is removed but the row is still refreshed.
            val goods = mAdapter.mList[removeEvent.goodsSelectPosition].goods
            if (goods != null) {
                goods.removeAt(removeEvent.position)
            }
            mAdapter.notifyItemChanged(removeEvent.goodsSelectPosition)
        }
    }

    /**
     * 跳转到目标界面
     */
    fun finishToTarget(target: Class<*>) {
        // On success the target starts, this screen finishes and RecognizeResultFinishEvent is
        // posted; if the target activity is not found, the screen only finishes and no event is
        // posted.
        try {
            startActivity(Intent(this, target))
            finish()
            EventBus.getDefault().post(RecognizeResultFinishEvent())
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            finish()
        }
    }

    override fun saveSuccess(isTrain: Boolean) {
        // The isTrain flag from the presenter is passed straight to the result dialog.
        goodsResultDialog.showDialog(isTrain)
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * 检查训练所需资料
     *
     * @return false不满足条件  true 满足条件
     */
    fun checkNum(): Boolean {
        // Returns false at the first training goods with fewer than 10 pictures, where a null list
        // counts as 0, so 9 pictures fails and 10 passes. An empty training list returns true.
        mAdapter.getTrainGoods().forEach {
            if ((it.goods?.size ?: 0) < 10) {
                return false
            }
        }
        return true
    }

}

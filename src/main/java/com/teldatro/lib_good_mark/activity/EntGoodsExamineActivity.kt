/*
 * Shows the goods records of one user, goods name and day in a swipeable gallery, along with the
 * creator of the record in view. initViews reads the id, title and date from the intent, sets up
 * the gallery and adapter, and then asks the presenter for records. getGoodsRecord fills the
 * adapter. Each gallery selection updates the position label, the creator photo and the creator
 * name from the adapter's list.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.adapter.ExamineGoodsAdapter
import com.teldatro.lib_good_mark.databinding.ActivityEntExamineGoodsBinding
import com.teldatro.lib_good_mark.iview.IGoodsRecordView
import com.teldatro.lib_good_mark.presenter.GoodsRecordPresenter
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.recyclerviewbanner.GalleryLayoutManager
import com.teldatro.widget.recyclerviewbanner.Transformer
import com.socks.library.KLog
import java.util.ArrayList

class EntGoodsExamineActivity :
    BaseMvpBindingActivity<IGoodsRecordView, GoodsRecordPresenter, ActivityEntExamineGoodsBinding>(),
    IGoodsRecordView {
    lateinit var goodsAdapter: ExamineGoodsAdapter
    /**
     * Filled from the "id", "title" and "data" intent extras in initViews and passed to the
     * presenter query.
     */
    var userId: String? = ""
    var goodsName: String? = ""
    var createTimeStr: String? = ""
    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun initViews() {
        userId = intent.getStringExtra("id")
        goodsName = intent.getStringExtra("title")
        createTimeStr = intent.getStringExtra("data")
        binding.tvName.text = goodsName
        val gallery = GalleryLayoutManager(RecyclerView.HORIZONTAL)
        gallery.attach(binding.rvGoods)
        gallery.setItemTransformer(Transformer())
        // The item callback is empty, so tapping a record does nothing.
        goodsAdapter = ExamineGoodsAdapter(this) {
        }
        binding.rvGoods.adapter = goodsAdapter
        gallery.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(
                recyclerView: RecyclerView?,
                list: ArrayList<View>?,
                item: View?,
                position: Int
            ) {
                // One-based label, e.g. position 0 of 4 records reads "1/4".
                binding.tvTitle.text = "${position + 1}/${goodsAdapter.mList.size}"
                ImageLoader.load(
                    this@EntGoodsExamineActivity,
                    goodsAdapter.mList.get(position).creatorPhoto,
                    binding.ifvUser
                )
                binding.tvUserName.text = goodsAdapter.mList.get(position).creatorName
                KLog.d("yaoao", "position:$position")
            }
        })
        // The date extra D becomes the range "D 00:00:00" to "D 23:59:59", covering one whole day;
        // a missing extra yields the text "null" in both bounds.
        presenter.goodsRecord(
            this,
            userId,
            goodsName,
            "$createTimeStr 00:00:00",
            "$createTimeStr 23:59:59"
        )
    }

    override fun createPresenter(): GoodsRecordPresenter {
        return GoodsRecordPresenter()
    }

    override fun onClick(v: View?) {
    }

    /**
     * Records from the presenter replace the adapter list, which the selection listener then reads
     * by position.
     */
    override fun getGoodsRecord(list: List<GoodsRecord>) {
        goodsAdapter.refreshList(list)
    }

    /**
     * Failures are shown only as a toast, and the gallery stays as it was.
     */
    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}

/*
 * Shows a gallery of GoodsRecord items passed in the "list" extra, starting at the index from the
 * "id" extra. GalleryLayoutManager lays out the RecyclerView, and its selection listener keeps the
 * title showing the 1-based position over the total. The name label is filled once from the first
 * record.
 */
package com.teldatro.lib_good_mark.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.adapter.ExamineGoodsAdapter
import com.teldatro.lib_good_mark.databinding.ActivityExamineGoodsBinding
import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.recyclerviewbanner.GalleryLayoutManager
import com.teldatro.widget.recyclerviewbanner.Transformer
import com.socks.library.KLog
import java.util.ArrayList

class GoodsExamineActivity : ToolbarActivity() {



    /**
     * Zero-based index of the selected item; the "id" extra defaults to 0.
     */
    var selectPosition: Int = 0
    var resultList: MutableList<GoodsRecord> = ArrayList()

    lateinit var binding: ActivityExamineGoodsBinding

    lateinit var goodsAdapter: ExamineGoodsAdapter

    override fun provideViewBindingView(): View {
        binding = ActivityExamineGoodsBinding.inflate(layoutInflater)
        return binding.root
    }


    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initViews() {
        selectPosition = intent.getIntExtra("id", 0)
        intent.getSerializableExtra("list")?.let {
            // Without a "list" extra the list stays empty, and reading the first record below then
            // throws.
            resultList = it as MutableList<GoodsRecord>
        }

        // For example, id 2 with 5 records shows "3/5".
        binding.tvTitle.text = "${selectPosition + 1}/${resultList.size}"
        // Set only from the first record and not updated when the selection changes.
        binding.tvName.text = resultList[0].goodsName

        val layoutManager = GalleryLayoutManager(0)
        layoutManager.attach(binding.rvGoods)
        layoutManager.setItemTransformer(Transformer())


        // Item clicks are passed an empty callback.
        goodsAdapter = ExamineGoodsAdapter(this, {

        })

        binding.rvGoods.adapter = goodsAdapter
        goodsAdapter.refreshList(resultList)

        // Scrolls only after the list has been loaded, so the starting index refers to an existing
        // item.
        layoutManager.smoothScrollToPosition(binding.rvGoods, null, selectPosition)

        layoutManager.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(recyclerView: RecyclerView, list: ArrayList<View>, item: View, position: Int) {
                // Only the index and title are updated here.
                selectPosition = position
                binding.tvTitle.text = "${position + 1}/${resultList.size}"
                KLog.d("devlog", "position:${position}")
            }

        })
    }

    override fun onClick(v: View) {


    }


}

/*
 * Shows the goods collected for one recognition result as a swipeable gallery, lets the user
 * delete items, and gates training on having at least 10 goods. initViews reads the result and
 * start positions from the intent, fills the adapter, and calls updateData. Each delete refreshes
 * the tip and posts a CollectRemoveEvent so other screens can drop the same item. Taking another
 * photo hands the trimmed list back to the camera screen, and confirming jumps back to
 * GoodsCollectActivity.
 */
package com.teldatro.lib_good_mark.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.EditGoodsAdapter
import com.teldatro.lib_good_mark.databinding.ActivityCollectRecordBinding
import com.teldatro.lib_good_mark.event.CollectRemoveEvent
import com.teldatro.model.goodsmark.RecognizeResultBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.recyclerviewbanner.GalleryLayoutManager
import com.teldatro.widget.recyclerviewbanner.Transformer
import com.socks.library.KLog
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

class CollectGoodsRecordActivity:ToolbarActivity() {

    lateinit var binding: ActivityCollectRecordBinding
    lateinit var goodsAdapter: EditGoodsAdapter
    /**
     * Comes from the "extra_id" extra; it is sent with every remove event and passed on to the
     * camera screen under "id".
     */
    var goodsSelectPosition =0
    /**
     * Index of the goods item shown in the gallery; it starts from the "id" extra and follows
     * every swipe.
     */
    var selectPosition = 0
    var resultBean: RecognizeResultBean?=null
    var isSwitch = true

    override fun onClick(v: View?) {

    }

    override fun provideViewBindingView(): View {
        binding = ActivityCollectRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun addEvents() {
        binding.btvConfirm.setOnClickListener {
            // With fewer than 10 goods the tap does nothing; updateData already shows the tip and
            // the dimmed color.
            if(goodsAdapter.mList.size < 10){
                return@setOnClickListener
            }
            finishToTarget(GoodsCollectActivity::class.java)
        }
        binding.tvTakePhoto.setOnClickListener {
            finish()
            // Writes the current list, deletions included, back into the result so the camera
            // screen gets it.
            resultBean?.goods = goodsAdapter.mList
            val bundle = Bundle()
            bundle.putInt("id",goodsSelectPosition)
            bundle.putSerializable("data",resultBean as Serializable)
            readyGo(CameraGoodsCollectActivity::class.java,bundle)
        }


    }

    override fun initViews() {
        goodsSelectPosition=intent.getIntExtra("extra_id",0)
        selectPosition=intent.getIntExtra("id",0)
        intent.getSerializableExtra("data")?.let { resultBean = it as RecognizeResultBean }
        setTitle("${selectPosition+1}/${resultBean?.goods?.size}")
        val glm = GalleryLayoutManager(0)
        glm.attach(binding.rvGoods)
        glm.setItemTransformer(Transformer())
        // After the adapter removes the item, the tip is recomputed and the event carries the
        // removed index plus goodsSelectPosition.
        goodsAdapter = EditGoodsAdapter(this){ position ->
            goodsAdapter.removeList(position)
            updateData()
            EventBus.getDefault().post(CollectRemoveEvent(position,goodsSelectPosition))
        }
        binding.rvGoods.adapter = goodsAdapter
        goodsAdapter.refreshList(resultBean?.goods)
        glm.smoothScrollToPosition(binding.rvGoods,null,selectPosition)
        updateData()
        glm.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener{
            override fun onItemSelected(recyclerView: RecyclerView?, list: ArrayList<View>?, item: View?, position: Int) {
                isSwitch=true
                selectPosition = position
                // Uses the live list size, so the total shrinks after deletions.
                setTitle("${position+1}/${goodsAdapter.mList.size}")
                KLog.d("devuser","position:$position")
            }
        })
    }

    fun updateData(){
        if(goodsAdapter.mList.size < 10){
            binding.tvTip.visibility = View.VISIBLE
            // The tip shows how many goods are still missing, for example 7 goods gives 10 - 7 =
            // 3.
            binding.tvTip.text = getString(R.string.need_goods_num_start_train,(10-goodsAdapter.mList.size))
            binding.btvConfirm.setContentColor(ContextCompat.getColor(this@CollectGoodsRecordActivity, R.color.color_4FFF9900))
        }else{
            binding.tvTip.visibility = View.GONE
            binding.btvConfirm.setContentColor(ContextCompat.getColor(this@CollectGoodsRecordActivity, R.color.pop_cruise_select_yes))
        }
    }

    /**
     * 跳转到对应Activity，清除其上方的页面并复用已有实例
     */
    fun finishToTarget(clazz: Class<*>) {
        try {
            val intent = Intent(this@CollectGoodsRecordActivity, clazz)
            // CLEAR_TOP with SINGLE_TOP closes the screens above an existing target and reuses
            // that instance instead of creating a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            finish()
        }
    }

}

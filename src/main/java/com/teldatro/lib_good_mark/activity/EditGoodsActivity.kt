/*
 * Lets the user rename each recognized goods item in a swipeable gallery, with a search box that
 * shows either saved history names or suggestions from the presenter. initViews loads the
 * recognition results and history names from EasyDataStore, builds the gallery and history
 * adapters, and scrolls to the index passed in the intent; addEvents wires the text watcher. Typed
 * text is written straight into goodsAdapter.mList at selectPosition, which the gallery selection
 * listener moves. isSwitch marks the text change that follows a switch, so that change shows
 * history instead of requesting suggestions. The commit menu item posts the edited list through
 * EventBus and closes the screen.
 */
package com.teldatro.lib_good_mark.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.adapter.EditPicAdapter
import com.teldatro.lib_good_mark.adapter.GoodsHistoryAdapter
import com.teldatro.lib_good_mark.databinding.ActivityEditGoodsBinding
import com.teldatro.lib_good_mark.event.GoodsEditEvent
import com.teldatro.lib_good_mark.iview.IEditGoodsView
import com.teldatro.lib_good_mark.presenter.EditGoodsPresenter
import com.teldatro.model.goodsmark.GoodsSearchBean
import com.teldatro.model.goodsmark.RecognizeResult
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.AutoLineFeedLayoutManager
import com.teldatro.widget.XEditText
import com.teldatro.widget.recyclerviewbanner.GalleryLayoutManager
import com.teldatro.widget.recyclerviewbanner.Transformer
import com.socks.library.KLog
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class EditGoodsActivity :
    BaseMvpBindingActivity<IEditGoodsView, EditGoodsPresenter, ActivityEditGoodsBinding>(),
    IEditGoodsView {
    lateinit var goodsAdapter: EditPicAdapter
    lateinit var historyAdapter: GoodsHistoryAdapter
    /**
     * Index of the item being edited; text changes and history taps write into goodsAdapter.mList
     * at this index, so it must stay within that list.
     */
    var selectPosition: Int = 0
    var resultList: MutableList<RecognizeResult> = mutableListOf()
    /**
     * Read from the "tab_message" extra and sent with every recommendation request.
     */
    var algoCode: String? = null
    /**
     * True at start and after each gallery switch, so the next afterTextChanged shows history
     * instead of requesting suggestions; that callback then clears it.
     */
    var isSwitch: Boolean = true
    /**
     * Plain names used for the duplicate check; newGoodsHistorys holds the same names wrapped as
     * GoodsSearchBean for the history adapter, so both are appended together.
     */
    var goodsHistorys: MutableList<String> = arrayListOf()
    var newGoodsHistorys: MutableList<GoodsSearchBean> = arrayListOf()

    override fun dealClickAction(v: View?) {
    }

    override fun addEvents() {
        binding.xetSearchEdit.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Each edit is stored at once into the selected item's name, so the list posted on
                // commit already holds the typed text.
                goodsAdapter.mList.get(selectPosition).name = s.toString()
                // 切换商品后的首次内容变化只显示历史列表，之后输入才请求推荐
                if (!isSwitch) {
                    // Non-empty text asks the presenter for suggestions, which arrive in
                    // recommendGoods; clearing the box brings back the history list.
                    if (s.isNotEmpty()) {
                        binding.tvTitle.text = getString(R.string.suggest)
                        presenter.recommendGoods(this@EditGoodsActivity, s.toString(), algoCode)
                    } else {
                        binding.tvTitle.text = getString(R.string.history_goods)
                        historyAdapter.refreshList(newGoodsHistorys);
                    }
                } else {
                    binding.tvTitle.text = getString(R.string.history_goods)
                    isSwitch = false
                    historyAdapter.refreshList(newGoodsHistorys);
                }
            }

        })
        binding.xetSearchEdit.setOnXEditTextDeleteListener(object : XEditText.onXEditTextDeleteListener {
            override fun onTextDelete() {
            }

        })
    }

    override fun initViews() {
        algoCode = intent.getStringExtra("tab_message")
        //从SP取历史商品名
        val historyGoodsNames = EasyDataStore.getData(this, "GOODS_MARK_HISTORY", "")
        if (!TextUtils.isEmpty(historyGoodsNames)) {
            // Stored history is a JSON array of strings; parsing replaces the default empty list.
            goodsHistorys = JSONObject.parseArray(historyGoodsNames, String::class.java);
        }
        // Stored ["milk","tea"], for example, gives two GoodsSearchBean entries in the same order.
        goodsHistorys.forEach {
            val goods = GoodsSearchBean(it)
            newGoodsHistorys.add(goods)
        }
        // Index of the item chosen on the previous screen, 0 if absent.
        selectPosition = intent.getIntExtra("id", 0)
        //从SP取识别结果
        val resultParse = EasyDataStore.getData(mContext, "GOODS_MARK_RECOGNIZE_RESULT", "")
        if (!StringUtils.isBlank(resultParse)) {
            resultList = JSON.parseArray(resultParse, RecognizeResult::class.java)
        }
        // One-based position over the total, e.g. index 2 of 5 results reads "3/5".
        setTitle("${selectPosition + 1}/${resultList.size}")
        binding.tvTitle.text = getString(R.string.history_goods)
        val gallery = GalleryLayoutManager(RecyclerView.HORIZONTAL)
        gallery.attach(binding.rvGoods)
        gallery.setItemTransformer(Transformer())
        // The removal callback drops index it from the adapter and from resultList, so titles
        // built from resultList.size count what remains.
        goodsAdapter = EditPicAdapter(this) {
            goodsAdapter.removeList(it)
            resultList.removeAt(it)
        }
        binding.rvGoods.adapter = goodsAdapter
        goodsAdapter.refreshList(resultList)//记得要刷新列表数据
        gallery.smoothScrollToPosition(binding.rvGoods, null, selectPosition)
        gallery.setOnItemSelectedListener(object : GalleryLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(
                recyclerView: RecyclerView?,
                list: ArrayList<View>?,
                item: View?,
                position: Int
            ) {
                // The item being left is still at selectPosition here; its name joins the history
                // if not already present, and the size check guards an index made stale by a
                // removal.
                if (goodsAdapter.mList.size > selectPosition && !goodsHistorys.contains(
                        goodsAdapter.mList
                            .get(selectPosition).name
                    )
                ) {//如果该商品名称不在历史列表中，则将该商品名称保存进去
                    goodsAdapter.mList.get(selectPosition).name?.let {
                        goodsHistorys.add(it)
                        newGoodsHistorys.add(GoodsSearchBean(it))
                    }
                }
                // Set before the box content is replaced, so the change that follows shows history
                // rather than suggestions.
                isSwitch = true
                selectPosition = position
                // The placeholder name "goods" is shown as the unknown-product string.
                binding.xetSearchEdit.setXEditTextContent(if (goodsAdapter.mList
                        .get(position).name == "goods"
                ) getString(R.string.membership_unknown_product) else goodsAdapter.mList
                    .get(position).name)
                setTitle("${position + 1}/${resultList.size}")
                KLog.d("yaoao", "position:$position")
            }
        })
        //回显历史商品名列表
        binding.rvHistory.layoutManager = AutoLineFeedLayoutManager()
        // Tapping a history or suggestion entry fills the box and also writes the name into the
        // selected item directly.
        historyAdapter = GoodsHistoryAdapter(this) {
            binding.xetSearchEdit.setXEditTextContent(historyAdapter.mList.get(it).goodsName)
            goodsAdapter.mList
                .get(selectPosition).name = historyAdapter.mList.get(it).goodsName
        }
        binding.rvHistory.adapter = historyAdapter
        binding.xetSearchEdit.requestFocus()
        // The keyboard opens after a one-second delay; lifecycleScope cancels this if the activity
        // is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            KeyboardUtils.showInputMethods(this@EditGoodsActivity, binding.xetSearchEdit)
        }
    }

    override fun createPresenter(): EditGoodsPresenter {
        return EditGoodsPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.finish)
        return true;
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Posts the whole edited list, renamed and removed items included, hides the keyboard if
        // it is showing, then finishes.
        if (item.itemId == R.id.action_commit) {//商品编辑完毕
            EventBus.getDefault().post(GoodsEditEvent(goodsAdapter.mList))
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.toggleInputMethods(this)
            }
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Suggestions replace the history adapter's content, and tapping them behaves like tapping a
     * history entry.
     */
    override fun recommendGoods(list: List<GoodsSearchBean>) {
        historyAdapter.refreshList(list)
    }

    override fun getFailure(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}

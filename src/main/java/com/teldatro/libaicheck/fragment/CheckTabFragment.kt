/*
 * Shows the selected shop in the toolbar, lets the user switch shops through a dialog filled from
 * a server list, and starts an inspection task for a typed room or ID number. The shop itself
 * lives in MainActivity.currentShop. When that is empty, this fragment restores it from a JSON
 * string stored under "AI_CHECK_PREFS" in EasyDataStore, or failing that fetches the shop list and
 * takes the first entry. Both the dialog and the first-shop fallback write the same three keys
 * back, then call updateStoreView and MainActivity.onShopChanged. Network callbacks return to the
 * UI thread through activity.runOnUiThread and check the binding or isAdded before touching views.
 */
package com.teldatro.libaicheck.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.dblib.database.model.FavorShopCache
import com.teldatro.libaicheck.AiCheckConfig
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.activity.CheckExecuteActivity
import com.teldatro.libaicheck.activity.MainActivity
import com.teldatro.libaicheck.databinding.FragmentCheckTabBinding
import com.teldatro.libaicheck.utils.CheckStartParser
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil

class CheckTabFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws while this is
     * null, so late callbacks test _binding or isAdded before using it.
     */
    private var _binding: FragmentCheckTabBinding? = null
    private val binding get() = _binding!!
    /**
     * Stops overlapping first-shop requests, because every onResume calls updateStoreView and each
     * call without a shop would otherwise start another request.
     */
    private var isFetchingFirstShop = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCheckTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the shop on every resume, so a shop changed elsewhere in MainActivity shows up
        // here.
        updateStoreView()
    }

    /**
     * Resolves the shop in order: the activity's currentShop, then the cached prefs, then the
     * network. It returns early if the view is gone or the host is not MainActivity.
     */
    fun updateStoreView() {
        if (_binding == null) return

        val activity = activity as? MainActivity ?: return
        var shop = activity.currentShop

        if (shop == null) {
            // 尝试从缓存中恢复门店
            val prefsStr = com.teldatro.utils.EasyDataStore.getData(requireContext(), "AI_CHECK_PREFS", "")
            // -1 and an empty name mean nothing is cached. A malformed prefs string is caught
            // below and leaves these defaults, which leads to the network fallback.
            var shopId = -1
            var shopName = ""
            var shopLogo = ""

            if (!prefsStr.isNullOrEmpty()) {
                try {
                    val json = org.json.JSONObject(prefsStr)
                    shopId = json.optInt("last_selected_shop_id", -1)
                    shopName = json.optString("last_selected_shop_name", "")
                    shopLogo = try {
                        json.optString("last_selected_shop_logo", "")
                    }catch (e: Exception){
                        e.printStackTrace()
                        ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A restored shop needs both an id and a name, but the logo may be empty. Only id,
            // name and logo are set here, so phone and address stay at FavorShopCache's defaults.
            if (shopId != -1 && shopName.isNotEmpty()) {
                shop = FavorShopCache().apply {
                    id = shopId
                    name = shopName
                    logo = shopLogo
                }
                activity.currentShop = shop
                activity.onShopChanged(shop)
            } else {
                // 如果本地没缓存（比如第一次进入），从服务器拉取第一个门店
                fetchFirstShopOnline()
                // Skips the redraw. The toolbar keeps its current text until fetchFirstShopOnline
                // sets currentShop and calls updateStoreView itself.
                return
            }
        }

        // 🌟 更新导航栏的门店名与小图标
        binding.tvHomeStore.text = ((shop?.name) ?: "选择门店") + " ⇆"

        // The placeholder and error drawables are the same, so a missing or failing logo looks the
        // same as one that is still loading.
        com.teldatro.lib_utils.image.ImageLoader.load(
            requireContext(), shop?.logo, binding.ivHomeStoreLogo,
            com.teldatro.lib_utils.image.ImageOptions.Builder()
                .placeholder(R.drawable.ico_hotel_def).error(R.drawable.ico_hotel_def).build()
        )
    }

    private fun setupViews() {
        // Uppercases input as it is typed, so "a101" is entered as "A101".
        binding.etHomeRoomNumber.filters = arrayOf(InputFilter.AllCaps())

        // 🌟 动态初始化文案
        binding.viewToolbar.tvToolbarTitle.text = getString(
            if (AiCheckConfig.isHotel) R.string.aicheck_main_title_hotel else R.string.aicheck_main_title_common
        )
        // Only the non-hotel mode swaps the hint and button text to ID wording; hotel mode keeps
        // the layout's own text.
        if (!AiCheckConfig.isHotel) {
            binding.etHomeRoomNumber.setHint(getString(R.string.aicheck_input_id_hint))
            binding.tvBtnHomeStartText.setText(getString(R.string.aicheck_start_btn_common))
        }

        // 🌟 返回键与门店选择
        binding.viewToolbar.btnMainBack.setOnClickListener { activity?.finish() }
        binding.tvHomeStore.setOnClickListener { showStoreSelectionDialog() }

        binding.btnHomeStart.setOnClickListener { startInspectionTask() }
    }

    /**
     * The loading dialog cannot be cancelled and is dismissed inside the callback.
     * fetchStoreListOnline reports errors as an empty list, so failures end in the "empty data"
     * toast below.
     */
    private fun showStoreSelectionDialog() {
        val loadingDialog = AlertDialog.Builder(requireContext())
            .setMessage("正在获取门店列表...")
            .setCancelable(false)
            .create()
        loadingDialog.show()

        fetchStoreListOnline { shops ->
            loadingDialog.dismiss()

            if (shops.isNotEmpty()) {
                // Shops with a null name are shown as "未知门店". The array keeps the list order, so
                // the dialog's index `which` maps straight back into shops.
                val shopNames = shops.map { it.name ?: "未知门店" }.toTypedArray()

                AlertDialog.Builder(requireContext())
                    .setTitle("选择门店")
                    .setItems(shopNames) { _, which ->
                        val selectedShop = shops[which]

                        val mainActivity = activity as? MainActivity
                        mainActivity?.currentShop = selectedShop

                        // These keys must match the ones read in updateStoreView, or the choice
                        // will not be restored on the next launch.
                        val prefsJson = org.json.JSONObject().apply {
                            put("last_selected_shop_id", selectedShop.id)
                            put("last_selected_shop_name", selectedShop.name)
                            put("last_selected_shop_logo", selectedShop.logo ?: "")
                        }
                        EasyDataStore.putData(requireContext(), "AI_CHECK_PREFS", prefsJson.toString())

                        // currentShop is already set, so updateStoreView only redraws here instead
                        // of reading the cache or the network.
                        updateStoreView()
                        mainActivity?.onShopChanged(selectedShop)
                        Toast.makeText(requireContext(), "已切换门店为：${selectedShop.name}", Toast.LENGTH_SHORT).show()
                    }
                    .show()
            } else {
                Toast.makeText(requireContext(), "获取门店数据为空", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Requests only page 1, with a page size of 9999. enterpriseId falls back to an empty string
     * when there is no cached user.
     */
    private fun fetchStoreListOnline(onResult: (List<FavorShopCache>) -> Unit) {
        val params = com.alibaba.fastjson.JSONObject().apply {
            put("pageNumber", 1)
            put("pageSize", 9999)
            put("containDevice", 0)
            put("enterpriseId", LoginUtils.getCachedUser()?.groupId ?: "")
        }

        val okParams = OkHttpRequestParams().apply { applicationJson(params) }
        OkHttpRequest.post("/teldatro-organize/departments/getUserShopList", okParams, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                try {
                    // data 可能直接是数组，也可能是包含 data 或 list 数组的对象
                    val data = JSON.parseObject(response).get("data")
                    val list = mutableListOf<FavorShopCache>()

                    // Inside an object, a "data" array wins over "list". For example,
                    // {"data":{"list":[...]}} yields the list. Any other shape gives an empty
                    // result.
                    val shopArray: JSONArray? = when (data) {
                        is JSONArray -> data
                        is com.alibaba.fastjson.JSONObject -> data.getJSONArray("data") ?: data.getJSONArray("list")
                        else -> null
                    }
                    if (shopArray != null) {
                        for (i in 0 until shopArray.size) {
                            val obj = shopArray.getJSONObject(i)
                            // Null entries are skipped. fastjson's getIntValue returns 0 when "id"
                            // is missing, so such a shop gets id 0.
                            if (obj != null) {
                                list.add(FavorShopCache().apply {
                                    id = obj.getIntValue("id")
                                    name = obj.getString("name")
                                    logo = obj.getString("logo")
                                    phone = obj.getString("phone")
                                    address = obj.getString("address")
                                })
                            }
                        }
                    }
                    // Delivers on the UI thread. If the fragment has no activity by then, onResult
                    // is never called.
                    activity?.runOnUiThread { onResult(list) }
                } catch (e: Exception) { e.printStackTrace(); activity?.runOnUiThread { onResult(emptyList()) } }
            }
            // A business error and a transport failure both reach the caller as an empty list,
            // indistinguishable from a real empty result.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) { activity?.runOnUiThread { onResult(emptyList()) } }
            override fun onFailure(errorCode: Int, msg: String?) { activity?.runOnUiThread { onResult(emptyList()) } }
        })
    }

    /**
     * Reads data.logo from the department record. Any parse or request error yields null.
     */
    private fun fetchStoreLogoOnline(shopId: Long, onResult: (String?) -> Unit) {
        val params = OkHttpRequestParams().apply { addBodyParameter("id", shopId.toString()) }
        OkHttpRequest.get("teldatro-organize/departments/getDepartmentById", params, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                try {
                    val data = com.alibaba.fastjson.JSON.parseObject(response).getJSONObject("data")
                    val logo = data?.getString("logo")
                    activity?.runOnUiThread { onResult(logo) }
                } catch (e: Exception) { e.printStackTrace(); activity?.runOnUiThread { onResult(null) } }
            }
            override fun onSuccessError(resultCode: String?, errorMessage: String?) { activity?.runOnUiThread { onResult(null) } }
            override fun onFailure(errorCode: Int, msg: String?) { activity?.runOnUiThread { onResult(null) } }
        })
    }

    /**
     * Validation order: the room or ID field first, then the shop. Each failure shows a toast and
     * sends no request.
     */
    private fun startInspectionTask() {
        val roomNo = binding.etHomeRoomNumber.text.toString().trim()

        // The two empty-input checks differ only in the message, chosen by isHotel.
        if (AiCheckConfig.isHotel && roomNo.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.aicheck_empty_room_no), Toast.LENGTH_LONG).show()
            return
        }
        if (!AiCheckConfig.isHotel && roomNo.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.aicheck_empty_id_no), Toast.LENGTH_LONG).show()
            return
        }

        val currentShop = (activity as? MainActivity)?.currentShop
        if (currentShop == null) {
            Toast.makeText(requireContext(), "⚠️ 门店信息为空，请先选择门店！", Toast.LENGTH_LONG).show()
            return
        }

        Toast.makeText(requireContext(), getString(R.string.aicheck_start_task, AiCheckConfig.getActionName(requireContext())), Toast.LENGTH_SHORT).show()

        // currentShop and roomNo are captured now, so switching shops while the request runs does
        // not change what the new screen receives.
        val params = com.alibaba.fastjson.JSONObject().apply {
            put("storeId", currentShop.id)
            put("roomNumber", roomNo)
            put("executor", LoginUtils.getCachedUser()?.userName ?: "")
        }

        val okParams = OkHttpRequestParams().apply { applicationJson(params) }
        OkHttpRequest.post("roomcheck/inspection/tasks/start", okParams, object : StringHttpRequestCallback() {
            override fun onSuccess(response: String?) {
                super.onSuccess(response)
                activity?.runOnUiThread {
                    // The response may arrive after the fragment is detached, when requireContext
                    // would throw.
                    if (!isAdded) return@runOnUiThread
                    // The input is cleared as soon as a response arrives, even if no steps come
                    // back.
                    _binding?.etHomeRoomNumber?.setText("")

                    val result = CheckStartParser.parseCheckStartData(
                        response
                    )

                    // With no steps there is nothing to run, so the user stays on this screen.
                    if (result.steps.isEmpty()) {
                        ToastUtil.showToast(requireContext(), "未获取到检查步骤！")
                        return@runOnUiThread
                    }

                    val intent = Intent(requireContext(), CheckExecuteActivity::class.java).apply {
                        putExtra("store_name", currentShop.name)
                        putExtra("room_number", roomNo)
                        putExtra("task_id", result.taskId)
                        putExtra("shooting_mode", result.shootingMode)
                        // Cast to Serializable so the list can go into the Intent extras.
                        putExtra("steps", result.steps as java.io.Serializable)
                    }
                    startActivity(intent)
                }
            }
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                activity?.runOnUiThread {
                    // The server's error message is formatted into the string resource next to the
                    // action name.
                    if (isAdded) Toast.makeText(requireContext(), getString(R.string.aicheck_req_error_start, AiCheckConfig.getActionName(requireContext()), errorMessage), Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                activity?.runOnUiThread {
                    if (isAdded) Toast.makeText(requireContext(), getString(R.string.aicheck_net_error_start, AiCheckConfig.getActionName(requireContext()), msg), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    private fun fetchFirstShopOnline() {
        // Returns at once while a request is pending. A repeat resume during that time does
        // nothing.
        if (isFetchingFirstShop) return
        isFetchingFirstShop = true
        fetchStoreListOnline { shops ->
            isFetchingFirstShop = false
            // The view may already be destroyed when the list arrives.
            if (_binding == null) return@fetchStoreListOnline

            // With an empty list nothing changes: currentShop stays null and the next onResume
            // retries.
            if (shops.isNotEmpty()) {
                val firstShop = shops[0]
                val activity = activity as? MainActivity ?: return@fetchStoreListOnline
                activity.currentShop = firstShop

                val prefsJson = org.json.JSONObject().apply {
                    put("last_selected_shop_id", firstShop.id)
                    put("last_selected_shop_name", firstShop.name)
                    put("last_selected_shop_logo", firstShop.logo ?: "")
                }
                EasyDataStore.putData(requireContext(), "AI_CHECK_PREFS", prefsJson.toString())

                // currentShop is now set, so this call draws the shop instead of starting another
                // fetch, and the activity is told afterwards.
                updateStoreView()
                activity.onShopChanged(firstShop)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference. Pending callbacks then see null and skip their UI work.
        _binding = null
    }
}

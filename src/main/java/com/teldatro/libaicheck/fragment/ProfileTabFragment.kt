/*
 * Shows the signed-in user's profile tab inside MainActivity: display name, current store, a
 * summary of count, average score, rank and AI suggestion, and the five most recent inspection
 * records. refreshData reads the cached user and the host's currentShop, then starts two
 * independent POST requests. Their callbacks parse the JSON, build sized text and post view
 * updates to the UI thread, checking _binding because the view may be gone by then.
 * Swipe-to-refresh runs the same two requests with a shared counter callback that hides the
 * spinner once both have reported. currentRank, set from the summary response, decides whether
 * tapping the rank row opens the ranking screen.
 */
package com.teldatro.libaicheck.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.dblib.database.model.FavorShopCache
import com.teldatro.libaicheck.AiCheckConfig
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.activity.CheckHistoryActivity
import com.teldatro.libaicheck.activity.CheckRankingActivity
import com.teldatro.libaicheck.activity.MainActivity
import com.teldatro.libaicheck.databinding.FragmentProfileTabBinding
import com.teldatro.libaicheck.model.InspectionTask
import com.teldatro.libaicheck.utils.toScoreSpannable
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.LoginUtils

class ProfileTabFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; null means there is no view, which every
     * asynchronous UI update checks before touching binding.
     */
    internal var _binding: FragmentProfileTabBinding? = null
    /**
     * Throws while _binding is null, so code that may run after the view is destroyed must check
     * _binding first.
     */
    internal val binding get() = _binding!!
    /**
     * Last rank from the summary response; stays 0 until one arrives, and also reads as 0 when the
     * response has no rank.
     */
    private var currentRank = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Reloads everything each time the fragment resumes, including when returning from the
        // history or ranking screens.
        refreshData()
    }

    /**
     * The label set here is written again by refreshData from MainActivity.currentShop, so the
     * final text follows the activity's shop rather than the argument.
     */
    fun onShopChanged(shop: FavorShopCache) {
        if (_binding == null) return
        binding.tvProfileStore.text = "所属门店：${shop.name}"
        refreshData()
    }

    fun refreshData() {
        if (_binding == null) return
        val user = LoginUtils.getCachedUser()
        binding.tvProfileName.text = user?.showName ?: user?.userName ?: "未知"
        
        // When the host is not MainActivity or has no shop, the store label shows the placeholder
        // and both fetches return at once without a request.
        val activity = activity as? MainActivity
        val shop = activity?.currentShop
        binding.tvProfileStore.text = "所属门店：${shop?.name ?: "未选择门店"}"

        fetchOnlineSummary()
        fetchOnlineHistory()
    }

    private fun setupViews() {
        binding.rvHomeHistory.layoutManager = LinearLayoutManager(requireContext())
        
        binding.btnProfileBack.setOnClickListener {
            activity?.finish()
        }

        // Non-hotel builds swap three titles for the common strings; hotel builds keep the
        // layout's own text.
        if (!AiCheckConfig.isHotel) {
            binding.tvProfileTitle.text = getString(R.string.aicheck_main_title_common)
            binding.tvProfileMonthLabel.text = getString(R.string.aicheck_profile_month_common)
            binding.tvProfileHistoryTitle.text = getString(R.string.aicheck_profile_history_common)
        }

        binding.tvHomeAllRecords.setOnClickListener {
            val shop = (activity as? MainActivity)?.currentShop
            val intent = Intent(requireContext(), CheckHistoryActivity::class.java)
            // The history screen gets store_id as an Int, -1 when no shop is selected.
            intent.putExtra("store_id", shop?.id ?: -1)
            intent.putExtra("store_name", shop?.name ?: "")
            startActivity(intent)
        }

        binding.llProfileRank.setOnClickListener {
            // Rank 0 means no rank is known, so the tap does nothing.
            if (currentRank > 0) {
                val shop = (activity as? MainActivity)?.currentShop
                val intent = Intent(requireContext(), CheckRankingActivity::class.java)
                // Unlike the history screen, the ranking screen receives store_id as a Long, so
                // the receiving side must read the matching type.
                intent.putExtra("store_id", shop?.id?.toLong() ?: -1L)
                startActivity(intent)
            }
        }

        binding.swipeRefreshProfile.setColorSchemeResources(R.color.aicheck_primary)
        binding.swipeRefreshProfile.setOnRefreshListener {
            // Stop the refresh indicator once both requests have finished
            var completed = 0
            // The counter is local to each pull gesture, so every refresh starts at 0; if the
            // summary answers first completed becomes 1 and the spinner keeps running, and the
            // history answer brings it to 2 and stops it.
            val onComplete = {
                completed++
                if (completed >= 2) _binding?.swipeRefreshProfile?.isRefreshing = false
            }
            fetchOnlineSummary(onComplete)
            fetchOnlineHistory(onComplete)
        }
    }

    private fun fetchOnlineSummary(onComplete: (() -> Unit)? = null) {
        val mainActivity = activity as? MainActivity
        val shop = mainActivity?.currentShop
        // Reporting completion here, without a request, lets the swipe counter still reach 2.
        if (mainActivity == null || shop == null) {
            onComplete?.invoke()
            return
        }
        
        val jsonBody = JSONObject()
        jsonBody.put("storeId", shop.id)
        val user = LoginUtils.getCachedUser()
        // An empty executor is sent when no user is cached.
        jsonBody.put("executor", user?.userName ?: "")

        val params = OkHttpRequestParams()
        params.applicationJson(jsonBody)
        OkHttpRequest.post("/roomcheck/inspection/tasks/my-summary", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                try {
                    val res = JSON.parseObject(data)
                    val obj = res.getJSONObject("data")
                    if (obj != null) {
                        // fastjson's getIntValue and getFloatValue give 0 for missing keys, so an
                        // absent field lands in the zero branches below.
                        val count = obj.getIntValue("totalCount")
                        val score = obj.getFloatValue("avgScore")
                        val rank = obj.getIntValue("rank")
                        currentRank = rank
                        
                        // INVISIBLE keeps the row's space in the layout while hiding it when the
                        // average is 0 or missing.
                        binding.llScore.visibility = if (score > 0) android.view.View.VISIBLE else android.view.View.INVISIBLE
                        
                        // For example, rank 3 gives "第 3 名" and rank 0 gives "--".
                        val rankStr = if (rank > 0) "第 $rank 名" else "--"
                        
                        // The AI suggestion may come under any of these keys
                        val aiTips = obj.getString("suggestion")
                                ?: obj.getString("aiAdvice")
                                ?: obj.getString("aiSuggestion")
                                ?: obj.getString("aiTips")
                                ?: obj.getString("tips")
                        
                        // The response may arrive after the view is destroyed, hence the UI-thread
                        // hop and the _binding check.
                        activity?.runOnUiThread {
                            if (_binding != null) {
                                binding.tvProfileCount.text = formatNumberWithUnit(count.toString(), "次")
                                binding.tvProfileScore.text = (
                                    if (score > 0) String.format(java.util.Locale.US, "%.2f", score) else "-.-").toScoreSpannable(24, 14)
                                binding.tvProfileRank.text = formatRankText(rankStr)
                                if (!aiTips.isNullOrEmpty()) {
                                    binding.layoutProfileAiSuggestion.visibility = View.VISIBLE
                                    binding.tvProfileAiTips.text = aiTips
                                } else {
                                    binding.layoutProfileAiSuggestion.visibility = View.GONE
                                }
                            }
                        }
                    } else {
                        // Without a data object only the suggestion card is hidden; count, score
                        // and rank keep whatever they showed before.
                        activity?.runOnUiThread {
                            if (_binding != null) {
                                binding.layoutProfileAiSuggestion.visibility = View.GONE
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A null or malformed body lands here; the card is hidden and the other fields
                    // stay unchanged.
                    e.printStackTrace()
                    activity?.runOnUiThread {
                        if (_binding != null) {
                            binding.layoutProfileAiSuggestion.visibility = View.GONE
                        }
                    }
                } finally {
                    // The finally block reports completion on every path through onSuccess,
                    // including parse errors.
                    activity?.runOnUiThread { onComplete?.invoke() }
                }
            }

            // Server-reported errors and transport failures both hide the suggestion card and
            // report completion; the other summary fields keep their previous text.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                activity?.runOnUiThread {
                    if (_binding != null) {
                        binding.layoutProfileAiSuggestion.visibility = View.GONE
                    }
                    onComplete?.invoke()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                activity?.runOnUiThread {
                    if (_binding != null) {
                        binding.layoutProfileAiSuggestion.visibility = View.GONE
                    }
                    onComplete?.invoke()
                }
            }
        })
    }

    private fun fetchOnlineHistory(onComplete: (() -> Unit)? = null) {
        val mainActivity = activity as? MainActivity
        val shop = mainActivity?.currentShop
        if (mainActivity == null || shop == null) {
            onComplete?.invoke()
            return
        }
        
        val jsonBody = JSONObject()
        jsonBody.put("storeId", shop.id)
        // Asks for page 1 with 5 items, filtered by a comma-separated list of three statuses.
        jsonBody.put("page", 1)
        jsonBody.put("pageSize", 5)
        jsonBody.put("status", "ai_reviewed,submitted,reviewed")

        val params = OkHttpRequestParams()
        params.applicationJson(jsonBody)
        OkHttpRequest.post("/roomcheck/inspection/tasks/my-records", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                try {
                    val res = JSON.parseObject(data)
                    val dataObj = res.getJSONObject("data")
                    // Returning inside try still runs finally, so completion is reported but the
                    // list keeps its current adapter.
                    if (dataObj == null) return
                    val records = dataObj.getJSONArray("records") ?: return

                    val mappedList = ArrayList<InspectionTask>()
                    // Math.min caps the list at 5 even if the server sends more records.
                    for (i in 0 until Math.min(records.size, 5)) {
                        // Entries that are not JSON objects are skipped, so the list can hold
                        // fewer than 5 items.
                        val item = records.getJSONObject(i) ?: continue
                        // storeId falls back to the current shop when the record's is missing or
                        // not positive; updatedAt has its "T" replaced by a space before parsing,
                        // and an unparsable or missing time gives ""; status is upper-cased with
                        // Locale.ROOT so the result does not depend on device language; score is
                        // null when there is no review object.
                        mappedList.add(InspectionTask(
                            id = item.getLongValue("id"),
                            storeId = if (item.getLongValue("storeId") > 0) item.getLongValue("storeId") else shop.id.toLong(),
                            storeName = item.getString("storeName") ?: "",
                            roomNumber = item.getString("roomNumber") ?: "",
                            date = (item.getString("updatedAt") ?: "").replace("T", " ").let { DateChangeUtils.strFullDateParseLongTime(it)?.let { time -> DateChangeUtils.getDayFormat(requireContext(), time) } } ?: "",
                            status = (item.getString("status") ?: "").uppercase(java.util.Locale.ROOT),
                            score = item.getJSONObject("review")?.getFloat("overallScore")
                        ))
                    }

                    activity?.runOnUiThread {
                        if (_binding != null) {
                            // A fresh adapter replaces the whole list on each successful load.
                            binding.rvHomeHistory.adapter = com.teldatro.libaicheck.adapter.HistoryAdapter(mappedList)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    activity?.runOnUiThread { onComplete?.invoke() }
                }
            }

            // On errors the history list is left as it was; only completion is reported.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                activity?.runOnUiThread { onComplete?.invoke() }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                activity?.runOnUiThread { onComplete?.invoke() }
            }
        })
    }

    /**
     * Gives the number part 24dp bold and the unit 12dp; for example "12" with "次" makes "12"
     * large and bold and "次" small. The true argument makes the sizes dp rather than pixels.
     */
    private fun formatNumberWithUnit(number: String, unit: String): android.text.SpannableString {
        val fullText = number + unit
        val spannable = android.text.SpannableString(fullText)

        spannable.setSpan(
            android.text.style.AbsoluteSizeSpan(24, true),
            0,
            number.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
            0,
            number.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            android.text.style.AbsoluteSizeSpan(12, true),
            number.length,
            fullText.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    /**
     * Finds the span from the first digit to just after the last digit and enlarges it. For "第 3
     * 名", numStart is 2 and numEnd is 3: characters 0–1 get 12dp, "3" gets 24dp bold, and
     * characters 3–4 get 12dp. Any non-digits between the first and last digit fall inside the
     * large span.
     */
    private fun formatRankText(rankText: String): android.text.SpannableString {
        val spannable = android.text.SpannableString(rankText)
        var numStart = -1
        var numEnd = -1
        for (i in rankText.indices) {
            if (Character.isDigit(rankText[i])) {
                if (numStart == -1) numStart = i
                numEnd = i + 1
            }
        }
        if (numStart != -1 && numEnd != -1) {
            if (numStart > 0) {
                spannable.setSpan(
                    android.text.style.AbsoluteSizeSpan(12, true),
                    0,
                    numStart,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spannable.setSpan(
                android.text.style.AbsoluteSizeSpan(24, true),
                numStart,
                numEnd,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                numStart,
                numEnd,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (numEnd < rankText.length) {
                spannable.setSpan(
                    android.text.style.AbsoluteSizeSpan(12, true),
                    numEnd,
                    rankText.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Text with no digits, such as "--", is only made bold at its default size.
            spannable.setSpan(
                android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                0,
                rankText.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets late network callbacks see null and skip their view updates.
        _binding = null
    }

}

/*
 * Shows the detail of one inspection task whose ID arrives in the launching intent, and lets the
 * user acknowledge it. initViews reads the ID and starts fetchDetailData, which posts it to the
 * review-detail endpoint behind a blocking dialog and passes the raw response to parseAndBindData
 * on the main thread. That method fills the header fields, the score and stars, the AI conclusion
 * (also spoken through TtsHelper), the marked photos and a numbered list of reasoning items drawn
 * by AiReasoningAdapter. The taskId field is shared by the fetch and acknowledge requests, and
 * onDestroy releases the dialog and the speech listener.
 */
package com.teldatro.libaicheck.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.speech.tts.UtteranceProgressListener
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libaicheck.AiCheckConfig
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.adapter.HorizontalPhotoAdapter
import com.teldatro.libaicheck.databinding.ActivityCheckDetailBinding
import com.teldatro.libaicheck.utils.TtsHelper
import com.teldatro.libaicheck.utils.toScoreSpannable
import com.teldatro.ui.base.ToolbarActivity

class CheckDetailActivity : ToolbarActivity() {

    /**
     * Set in provideViewBindingView. Every other method reads views through it, so it must be
     * inflated before initViews runs.
     */
    private lateinit var binding: ActivityCheckDetailBinding
    
    /**
     * Holds the dialog from showLoading until hideLoading dismisses it. It is null whenever no
     * dialog is showing.
     */
    private var loadingDialog: AlertDialog? = null

    // 当前任务ID - 对应API参数中的taskId字段
    private var taskId: String = ""

    override fun provideViewBindingView(): View {
        binding = ActivityCheckDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun shouldFitSystemWindows(): Boolean = false

    /**
     * Sets the title from the configured action name, swaps the icon when not in hotel mode, then
     * validates the task ID before any request is made.
     */
    override fun initViews() {
        val actionName = AiCheckConfig.getActionName(this)
        binding.viewToolbar.tvToolbarTitle.text = getString(R.string.aicheck_detail_title, actionName)
        if (!AiCheckConfig.isHotel) {
            binding.ivIcon.setImageResource(R.drawable.ic_aicheck_number)
        }
        
        // 获取任务ID参数
        taskId = intent.getStringExtra("task_id") ?: ""
        
        // With no ID there is nothing to fetch. The activity closes right away, and the return
        // keeps fetchDetailData from running during the finish.
        if (taskId.isEmpty()) {
            Toast.makeText(this, "任务ID为空", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        fetchDetailData()
    }

    override fun addEvents() {
        binding.viewToolbar.btnMainBack.setOnClickListener { finish() }
        // Acknowledging is the only way the button closes the screen. The activity finishes only
        // after the server reports success. On an error it stays open and shows a toast.
        binding.btnKnow.setOnClickListener {
            acknowledgeTask()
        }
    }

    private fun acknowledgeTask() {
        // The ID goes out as the raw string here. The detail request sends it as a number when it
        // can.
        val json = JSONObject()
        json["taskId"] = taskId
        
        val params = OkHttpRequestParams()
        params.applicationJson(json)
        
        OkHttpRequest.post("roomcheck/inspection/tasks/acknowledge", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                finish()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                Toast.makeText(this@CheckDetailActivity, errorMessage, Toast.LENGTH_SHORT).show()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                Toast.makeText(this@CheckDetailActivity, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Shows a non-cancelable loading dialog, posts the task ID, and sends every outcome back to
     * the main thread. Each of the three callbacks dismisses the dialog first, so it never
     * outlives the request.
     */
    private fun fetchDetailData() {
        val actionName = AiCheckConfig.getActionName(this)
        showLoading(getString(R.string.aicheck_detail_loading, actionName))
        
        val json = JSONObject()
        // A numeric ID is sent as a JSON number. For example, "123" becomes 123. An ID that toLong
        // rejects, such as "abc", is sent unchanged as a string.
        try {
            json["taskId"] = taskId.toLong()
        } catch (e: Exception) {
            json["taskId"] = taskId
        }
        
        val params = OkHttpRequestParams()
        params.applicationJson(json)

        OkHttpRequest.post("/roomcheck/inspection/reviews/detail", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                // Posting to the UI thread lets the dialog and the views be touched safely from
                // inside the callback.
                runOnUiThread {
                    hideLoading()
                    parseAndBindData(data)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                runOnUiThread {
                    hideLoading()
                    // Falls back to a fixed message when the server gives no error text.
                    Toast.makeText(this@CheckDetailActivity, errorMessage ?: "获取详情失败", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                runOnUiThread {
                    hideLoading()
                    Toast.makeText(this@CheckDetailActivity, msg ?: "网络请求失败", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Reads the response envelope and binds each section of the screen in turn. Each section shows
     * or hides its own views, so a missing field hides only that section. Any exception that
     * escapes the nested handlers ends binding at that point and shows a toast with the exception
     * message.
     */
    private fun parseAndBindData(data: String?) {
        if (data.isNullOrEmpty()) {
            Toast.makeText(this, "返回数据为空", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val jsonObject = JSON.parseObject(data)
            // The body must carry code 200. fastjson's getIntValue returns 0 for a missing code,
            // so a body without a code is also treated as a failure.
            if (jsonObject.getIntValue("code") != 200) {
                val msg = jsonObject.getString("message") ?: "获取详情失败"
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                return
            }
            
            val dataObj = jsonObject.getJSONObject("data")
            if (dataObj == null) {
                Toast.makeText(this, "详情数据解析错误", Toast.LENGTH_SHORT).show()
                return
            }

            val roomNumber = dataObj.getString("roomNumber") ?: ""
            binding.tvDetailRoomNumber.text = roomNumber

            val storeName = dataObj.getString("storeName") ?: ""
            binding.tvDetailStore.text = storeName

            // Several field names are tried in order, and the first non-null one is used.
            var createdTime =dataObj.getString("createdAt") ?:
                    dataObj.getString("createTime") ?:
                    dataObj.getString("checkTime") ?: ""
            
            // An ISO-style stamp loses its T separator and its fractional part. For example,
            // "dateT10:20:30.000" becomes "date 10:20:30". A value without a T is shown as it is.
            if (createdTime.contains("T")) {
                createdTime = createdTime.replace("T", " ").substringBefore(".")
            }
            binding.tvDetailTime.text = createdTime

            // The inspector name uses the same first-non-null chain across five possible keys, and
            // falls back to an empty string.
            val inspector = dataObj.getString("executor") ?:
                            dataObj.getString("executorName") ?:
                            dataObj.getString("inspector") ?:
                            dataObj.getString("inspectorName") ?:
                            dataObj.getString("checkerName") ?: ""
            binding.tvDetailInspector.text = inspector

            val reviewObj = dataObj.getJSONObject("review")
            // The score is looked up at the top level first and then inside the review object. A
            // null here means none of the four keys were present.
            val score = dataObj.getFloat("overallScore") 
                ?: dataObj.getFloat("score") 
                ?: (reviewObj?.getFloat("overallScore")) 
                ?: (reviewObj?.getFloat("score"))

            // A negative or missing score hides the divider and the whole rating block. Zero or
            // more shows the score to one decimal place and fills the stars.
            if (score != null && score >= 0f) {
                binding.viewDetailDivider.visibility = View.VISIBLE
                binding.layoutDetailRatingInfo.visibility = View.VISIBLE
                binding.tvDetailRatingScore.text = score.toScoreSpannable(1)
                updateStars(score)
            } else {
                binding.viewDetailDivider.visibility = View.GONE
                binding.layoutDetailRatingInfo.visibility = View.GONE
            }

            // The conclusion comes from the review's aiResults field, which holds a nested JSON
            // string. A missing review, an empty string or unparsable JSON all give an empty
            // conclusion, and the parse failure is caught here, not by the outer handler.
            val aiConclusion: String = if (reviewObj != null) {
                val aiResultsStr = reviewObj.getString("aiResults")
                if (!aiResultsStr.isNullOrEmpty()) {
                    try {
                        val aiResultsJson = JSON.parseObject(aiResultsStr)
                        aiResultsJson?.getString("conclusion") ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }

            val status = dataObj.getString("status") ?: ""
            val statusLower = status.lowercase()
            
            // Missing flags count as 0, so only an explicit 1 (or a reviewType of 1 or 2) turns
            // them on.
            val legacyReviewType = dataObj.getInteger("reviewType") ?: 0
            
            // 兼容不同的后台字段
            val openAi = dataObj.getInteger("openAi") ?: 0
            val openAiReview = dataObj.getInteger("openAiReview") ?: 0
            val isOpenReview = dataObj.getInteger("isOpenReview") ?: 0
            // Only the presence of the key counts here. A review key with a null value still
            // counts as present.
            val hasReviewObj = dataObj.containsKey("review")
            
            // The placeholder shows when any review flag is on but no conclusion has arrived yet.
            // With a conclusion, the text shows instead. With neither, the suggestion block is
            // hidden.
            val shouldShowLoading = (legacyReviewType == 1 || legacyReviewType == 2 || 
                                    openAi == 1 || openAiReview == 1 || isOpenReview == 1 || hasReviewObj) && 
                                   aiConclusion.isEmpty()

            if (shouldShowLoading) {
                binding.layoutDetailAiSuggestion.visibility = View.VISIBLE
                binding.tvDetailAiLoading.visibility = View.VISIBLE
                binding.tvDetailAiSuggestion.visibility = View.GONE
                
                // The gradient needs the view's measured size. It is built after layout, by
                // posting to the view, and skipped if the view still has zero width or height.
                binding.tvDetailAiLoading.post {
                    val width = binding.tvDetailAiLoading.width.toFloat()
                    val height = binding.tvDetailAiLoading.height.toFloat()
                    if (width > 0 && height > 0) {
                        val shader = LinearGradient(
                            0f, height * 0.3194f, width, height * 0.6944f,
                            intArrayOf(
                                Color.parseColor("#ff722c"),
                                Color.parseColor("#f854bc"),
                                Color.parseColor("#5177e1")
                            ),
                            floatArrayOf(0f, 0.5f, 1f),
                            Shader.TileMode.CLAMP
                        )
                        // The shader is set on the text paint, so the gradient colours the glyphs,
                        // not the background. invalidate forces a redraw with it.
                        binding.tvDetailAiLoading.paint.shader = shader
                        binding.tvDetailAiLoading.invalidate()
                    }
                }
            } else if (aiConclusion.isNotEmpty()) {
                binding.layoutDetailAiSuggestion.visibility = View.VISIBLE
                binding.tvDetailAiLoading.visibility = View.GONE
                binding.tvDetailAiSuggestion.visibility = View.VISIBLE
                binding.tvDetailAiSuggestion.text = aiConclusion
            } else {
                binding.layoutDetailAiSuggestion.visibility = View.GONE
            }

            // The listener is attached before speak is called, so the audio animation starts with
            // the utterance. Each callback hops to the UI thread before touching the animation
            // view.
            TtsHelper.getInstance(this).setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    runOnUiThread {
                        binding.lottieAudioAnim.visibility = View.VISIBLE
                        binding.lottieAudioAnim.playAnimation()
                    }
                }

                // Done and error both hide and stop the animation, so it never keeps running after
                // speech ends.
                override fun onDone(utteranceId: String?) {
                    runOnUiThread {
                        binding.lottieAudioAnim.visibility = View.GONE
                        binding.lottieAudioAnim.cancelAnimation()
                    }
                }

                override fun onError(utteranceId: String?) {
                    runOnUiThread {
                        binding.lottieAudioAnim.visibility = View.GONE
                        binding.lottieAudioAnim.cancelAnimation()
                    }
                }
            })

            // Only an exact 5.0 score gets the fixed praise phrase. Every other score, and a
            // missing one, speaks the AI conclusion, even when that conclusion is empty.
            if (score == 5.0f) {
                try {
                    TtsHelper.getInstance(this).speak("你真棒")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                TtsHelper.getInstance(this).speak(aiConclusion)
            }

            // Keeps a media entry only when isMarked is 1, mediaType is exactly "image" and the
            // URL is non-empty. Null entries and anything else are skipped.
            val markedMediaListJson = dataObj.getJSONArray("markedMediaList")
            val markedMediaList = ArrayList<String>()
            if (markedMediaListJson != null && markedMediaListJson.size > 0) {
                for (i in 0 until markedMediaListJson.size) {
                    val mediaObj = markedMediaListJson.getJSONObject(i)
                    if (mediaObj != null) {
                        val isMarked = mediaObj.getIntValue("isMarked")
                        val mediaType = mediaObj.getString("mediaType")
                        val mediaUrl = mediaObj.getString("mediaUrl") ?: ""
                        
                        if (isMarked == 1 && mediaType == "image" && mediaUrl.isNotEmpty()) {
                            markedMediaList.add(mediaUrl)
                        }
                    }
                }
            }
            
            if (markedMediaList.isNotEmpty()) {
                binding.viewDetailMarkedDivider.visibility = View.VISIBLE
                binding.layoutDetailMarkedPhotos.visibility = View.VISIBLE
                // Shows the count followed by a unit character. For example, three photos show as
                // "3张".
                binding.tvDetailMarkedPhotosCount.text = markedMediaList.size.toString() + "张"
                
                // Four columns per row. Every shown URL is also passed as marked, so the adapter
                // draws all of them as marked.
                binding.rvDetailMarkedPhotos.layoutManager = GridLayoutManager(this@CheckDetailActivity, 4)
                val markedPhotoAdapter = HorizontalPhotoAdapter(
                    markedMediaList,
                    isLocal = false,
                    isSmallSize = false,
                    markedPaths = HashSet(markedMediaList),
                    onPhotoClick = { position, _ ->
                        try {
                            // Opens the routed image viewer with the whole marked list, starting
                            // at the tapped index. A negative position becomes 0. A routing
                            // failure is only logged.
                            OvoRouter.build("/lib_media_viewer/ImageDetailViewActivity")
                                .withBoolean("LOCAL_IMAGE", false)
                                .withStringArrayList("IMAGE_URL", markedMediaList)
                                .withInt("CURRENT_INDEX", if (position < 0) 0 else position)
                                .withBoolean("HAS_LONG_CLICK_EVENT", false)
                                .navigation(this@CheckDetailActivity)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                )
                binding.rvDetailMarkedPhotos.adapter = markedPhotoAdapter
            } else {
                binding.viewDetailMarkedDivider.visibility = View.GONE
                binding.layoutDetailMarkedPhotos.visibility = View.GONE
            }

            // Each reasoning item pairs a number, its text and the issue images whose area name
            // appears in that text.
            val reasoningDataList = ArrayList<ReasoningData>()

            if (reviewObj != null) {
                val aiResultsStr = reviewObj.getString("aiResults")
                if (!aiResultsStr.isNullOrEmpty()) {
                    try {
                        val aiResultsJson = JSON.parseObject(aiResultsStr)
                        // Only the first key under the qwen object is read. Any further keys are
                        // ignored.
                        val qwenObj = aiResultsJson?.getJSONObject("qwen")
                        if (qwenObj != null) {
                            val qwenKey = qwenObj.keys.firstOrNull()
                            val qwenData = if (qwenKey != null) qwenObj.getJSONObject(qwenKey) else null
                            
                            if (qwenData != null) {
                                val reasoning = qwenData.getString("reasoning") ?: ""
                                val issuesList = ArrayList<JSONObject>()
                                val issuesJson = qwenData.getJSONArray("issues")
                                if (issuesJson != null) {
                                    for (i in 0 until issuesJson.size) {
                                        val issueObj = issuesJson.getJSONObject(i)
                                        if (issueObj != null) {
                                            issuesList.add(issueObj)
                                        }
                                    }
                                }

                                // Splits the reasoning at each "digits followed by a dot". Each
                                // body runs to the next such pattern or to the end of the input.
                                // For example, "1.Door ok;2.Floor dirty" gives ("1","Door ok;")
                                // and ("2","Floor dirty"). Any text before the first number is
                                // dropped.
                                val regex = Regex("(\\d+)\\.([\\s\\S]*?)(?=\\d+\\.|\\z)")
                                val matches = regex.findAll(reasoning)
                                for (match in matches) {
                                    val num = match.groupValues[1]
                                    var body = match.groupValues[2].trim()
                                    // Strips one trailing full-width or ASCII semicolon. In the
                                    // example above, "Door ok;" becomes "Door ok".
                                    if (body.endsWith("；") || body.endsWith(";")) {
                                        body = body.substring(0, body.length - 1).trim()
                                    }
                                    val relatedImages = ArrayList<String>()
                                    
                                    // An issue is linked to an item when its non-empty area name
                                    // is a substring of the item body. An item can collect images
                                    // from several issues.
                                    for (issue in issuesList) {
                                        val area = issue.getString("area") ?: ""
                                        if (area.isNotEmpty() && body.contains(area)) {
                                            // Thumbnail URLs are preferred. The full media URLs
                                            // are used only when thumbnailUrls parses to null, for
                                            // example when the key is missing.
                                            var thumbnails = JSON.parseArray(issue.getString("thumbnailUrls"))
                                            if (thumbnails == null) {
                                                thumbnails = JSON.parseArray(issue.getString("mediaUrls"))
                                            }
                                            if (thumbnails != null) {
                                                for (j in 0 until thumbnails.size) {
                                                    val url = thumbnails.getString(j) ?: ""
                                                    // Skips duplicates so an image shared by two
                                                    // matching issues appears once per item.
                                                    if (url.isNotEmpty() && !relatedImages.contains(url)) {
                                                        relatedImages.add(url)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    reasoningDataList.add(ReasoningData(num, body, relatedImages))
                                }
                                
                                // When no numbered items are found, the reasoning is split on
                                // either kind of semicolon and numbered from 1, skipping empty
                                // parts. For example, "A;B;;C" gives items 1 A, 2 B and 3 C, all
                                // without images.
                                if (reasoningDataList.isEmpty() && reasoning.isNotEmpty()) {
                                    val parts = reasoning.split(Regex("[；;]"))
                                    var counter = 1
                                    for (part in parts) {
                                        val trimmed = part.trim()
                                        if (trimmed.isNotEmpty()) {
                                            reasoningDataList.add(ReasoningData(counter.toString(), trimmed, emptyList()))
                                            counter++
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            
            // An empty list, from no review, bad JSON or empty reasoning, hides the steps list
            // entirely.
            if (reasoningDataList.isNotEmpty()) {
                binding.rvDetailSteps.visibility = View.VISIBLE
                binding.rvDetailSteps.layoutManager = LinearLayoutManager(this)
                binding.rvDetailSteps.adapter = AiReasoningAdapter(this, reasoningDataList)
            } else {
                binding.rvDetailSteps.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "数据解析异常: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Star n is full when the score is at least n, half when it is within 0.75 below n, and empty
     * otherwise. For example, 4.3 gives four full stars and a half fifth star, since 4.3 ≥ 4.25. A
     * score of 3.2 gives three full stars and an empty fourth, since 3.2 < 3.25.
     */
    private fun updateStars(score: Float) {
        val stars = arrayOf(
            binding.ivDetailStar1,
            binding.ivDetailStar2,
            binding.ivDetailStar3,
            binding.ivDetailStar4,
            binding.ivDetailStar5
        )
        for (i in 0 until 5) {
            val starIndex = (i + 1).toFloat()
            if (score >= starIndex) {
                stars[i].setImageResource(R.drawable.crm_star_select)
            } else if (score >= starIndex - 0.75f) {
                stars[i].setImageResource(R.drawable.ico_collect_half_star)
            } else {
                stars[i].setImageResource(R.drawable.ico_collect_empty_star)
            }
        }
    }

    override fun onClick(v: View) {}

    /**
     * The number is kept as text because it comes either from the regex match or from the fallback
     * counter.
     */
    private data class ReasoningData(
        val number: String,
        val body: String,
        val mediaUrls: List<String>
    )

    /**
     * Renders each reasoning item as one styled paragraph, with an optional horizontal strip of
     * images below it. The activity parameter is used to start the preview screen.
     */
    private inner class AiReasoningAdapter(
        private val activity: Activity,
        private val items: List<ReasoningData>
    ) : RecyclerView.Adapter<AiReasoningAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvText: TextView = itemView.findViewById(R.id.tv_reasoning_text)
            val rvImages: RecyclerView = itemView.findViewById(R.id.rv_reasoning_images)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_ai_reasoning, parent, false)
            return ViewHolder(view)
        }

        /**
         * Builds the text in three parts: a bold, coloured "n. " prefix, an optional bold heading
         * up to the first colon, and the rest, with the marked spans coloured.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = items[position]
            
            val builder = SpannableStringBuilder()
            
            val numStart = builder.length
            val numText = "${data.number}. "
            builder.append(numText)
            builder.setSpan(StyleSpan(Typeface.BOLD), numStart, builder.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#5177e1")), numStart, builder.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            
            var body = data.body
            var boldPrefix = ""
            // A full-width colon is looked for first, and an ASCII colon only if there is none.
            // For example, "Bathroom: towel missing" gets the bold heading "Bathroom:" and the
            // body " towel missing".
            val colonIndex = body.indexOf("：").let { if (it != -1) it else body.indexOf(":") }
            if (colonIndex != -1) {
                boldPrefix = body.substring(0, colonIndex + 1)
                body = body.substring(colonIndex + 1)
            }
            
            if (boldPrefix.isNotEmpty()) {
                val preStart = builder.length
                builder.append(boldPrefix)
                builder.setSpan(StyleSpan(Typeface.BOLD), preStart, builder.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            
            // Matches each paired opening and closing marker lazily, so each pair is coloured
            // separately. The markers themselves are not copied into the text.
            val marksRegex = Regex("【异常】([\\s\\S]*?)【/异常】")
            val matches = marksRegex.findAll(body)
            
            if (matches.any()) {
                var lastIndex = 0
                for (match in matches) {
                    // Copies the plain text between the previous match and this one, then the
                    // marked text with the colour span.
                    builder.append(body.substring(lastIndex, match.range.first))
                    val marked = match.groupValues[1]
                    val mStart = builder.length
                    builder.append(marked)
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#ff3b30")), mStart, builder.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    lastIndex = match.range.last + 1
                }
                // The tail after the last pair has any leftover markers removed.
                builder.append(body.substring(lastIndex).replace("【异常】", "").replace("【/异常】", ""))
            } else {
                // With no complete pair, an unclosed opening marker colours everything from it to
                // the end, with the markers removed. Without an opening marker, only stray closing
                // markers are stripped.
                val singleStart = body.indexOf("【异常】")
                if (singleStart != -1) {
                    builder.append(body.substring(0, singleStart))
                    val mStart = builder.length
                    builder.append(body.substring(singleStart).replace("【异常】", "").replace("【/异常】", ""))
                    builder.setSpan(ForegroundColorSpan(Color.parseColor("#ff3b30")), mStart, builder.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    builder.append(body.replace("【/异常】", ""))
                }
            }
            
            holder.tvText.text = builder

            // Items with no images hide the strip. This matters because recycled holders may still
            // be visible from an earlier item.
            if (data.mediaUrls.isNotEmpty()) {
                holder.rvImages.visibility = View.VISIBLE
                holder.rvImages.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                val photoAdapter = HorizontalPhotoAdapter(
                    data.mediaUrls.toMutableList(), 
                    isLocal = false, 
                    isSmallSize = false, 
                    markedPaths = emptySet(), 
                    onPhotoClick = { pos, _ ->
                        try {
                            // The preview opens read-only, with the item's own image list and the
                            // tapped index. A negative index becomes 0.
                            val intent = Intent(activity, CheckImagePreviewActivity::class.java)
                            intent.putStringArrayListExtra("photo_paths", ArrayList(data.mediaUrls))
                            intent.putExtra("current_index", if (pos < 0) 0 else pos)
                            intent.putExtra("is_editable", false)
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                )
                holder.rvImages.adapter = photoAdapter
            } else {
                holder.rvImages.visibility = View.GONE
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Each call replaces the stored reference. In this class it is called once per fetch and
     * paired with hideLoading.
     */
    private fun showLoading(msg: String) {
        loadingDialog = AlertDialog.Builder(this)
            .setMessage(msg)
            .setCancelable(false)
            .create()
        loadingDialog?.show()
    }

    /**
     * Clearing the reference after dismiss makes repeated calls, such as the one in onDestroy, do
     * nothing.
     */
    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Removing the listener first stops the speech callbacks from touching views of a destroyed
     * activity. Then any speech still playing is stopped. Failures here are only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
        try {
            TtsHelper.getInstance(this).setOnUtteranceProgressListener(null)
            TtsHelper.getInstance(this).stop()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Toolbar navigation closes the screen in the same way as the back button.
     */
    override fun onNavigationClick(): Boolean {
        finish()
        return true
    }
}

/*
 * Collects the headers, form fields, file parts and JSON payload for one HTTP request and turns
 * them into an OkHttp RequestBody. Each constructor seeds a charset header and copies
 * OkHttpManager's common params and headers. Callers then either add fields and files through the
 * addBodyParameter and addHeader overloads or switch to a JSON or custom-body mode. getRequestBody
 * picks one body kind by fixed priority: JSON first, then a custom body, then multipart when files
 * exist, and otherwise a URL-encoded form. The params and files lists are shared by all these
 * paths, and clear() empties both.
 */
package com.oblaria.okhttplib.okhttp

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.utils.FileUtils
import com.oblaria.okhttplib.utils.StringUtils
import com.socks.library.KLog
import java.io.File
import okhttp3.CacheControl
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class OkHttpRequestParams {

    /**
     * Exposed as a Java field; init fills it with the charset header and the manager's common
     * headers before any caller header is added.
     */
    @JvmField
    val headers: Headers.Builder
    /**
     * Form fields in insertion order, with the manager's common params first. Duplicate detection
     * in addBodyParameter relies on Part's equality through contains and indexOf.
     */
    private val params: MutableList<Part>
    /**
     * Both constructors assign a fresh list, so it is non-null after construction even though the
     * type allows null.
     */
    private val files: MutableList<Part>?
    private var requestBody: RequestBody? = null
    // Http cache control config  缓存控制
    var cacheControl: CacheControl? = null

    /**
     * 编码 true
     */
    var isUrlEncoder = false
        /**
         * Only urlEncoder() sets this, and only ever to true.
         */
        private set
    /**
     * 是否是post json
     */
    var isApplicationJson = false
    /**
     * The object sent in JSON mode; when it is null, the JSON body is built from params instead.
     */
    private var jsonParams: JSONObject? = null
    /**
     * 上传的jsonarray
     */
    var jsonArray: JSONArray? = null
    /**
     * 是否上传jsonarray的标识
     */
    var paramsIsJsonArray = false
    /**
     * 超时时间
     */
    var requestIsLong = false

    /**
     * The HttpCycleContext's task key the request is registered under (OkHttpTask).
     */
    var httpTaskKey: String? = null

    /**
     * Returns parameters.
     *
     */
    fun getRequestBody(): RequestBody? {
        // JSON mode outranks everything else, so a body set with setRequestBody and any added
        // files are ignored while it is on.
        if (isApplicationJson) {
            var jsonString = ""
            if (paramsIsJsonArray) {
                // The array flag is reset when it is read. After applicationJsonArray, the first
                // call sends the array and a second call falls through to the jsonParams or params
                // branch.
                paramsIsJsonArray = false
                // A null array produces an empty string body rather than no body.
                jsonString = if (jsonArray != null) {
                    jsonArray!!.toJSONString() ?: ""
                } else {
                    ""
                }
            } else {
                jsonString = if (jsonParams == null) {
                    val jsonObject = JSONObject()
                    // Each form field becomes a string property. A later part with the same key
                    // overwrites an earlier one, because JSONObject.put replaces it.
                    for (part in params) {
                        jsonObject.put(part.key, part.value)
                    }
                    jsonObject.toJSONString()
                } else {
                    jsonParams!!.toJSONString()
                }
            }
            return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonString)
        } else if (requestBody != null) {
            return requestBody
        } else if (files != null && files.isNotEmpty()) {
            // Multipart is used only when at least one file part was added, and plain fields are
            // sent alongside the files as text parts.
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            var hasParams = false
            for (part in params) {
                val key = part?.key ?: ""
                val value = part?.value ?: ""
                builder.addFormDataPart(key, value)
                hasParams = true
            }

            var hasFile = false
            for (part in files) {
                val key = part.key ?: ""
                val fileWrapper = part.fileWrapper
                // File parts without a wrapper are skipped, so they neither add a part nor count
                // toward hasFile.
                if (fileWrapper != null) {
                    builder.addFormDataPart(key, fileWrapper.fileName,
                            RequestBody.create(fileWrapper.mediaType, fileWrapper.file))
                    hasFile = true
                }
            }

            // Null is returned only when there are no fields and no file part carries a wrapper.
            if (hasParams || hasFile) {
                return builder.build()
            } else {
                return null
            }
        } else {
            // Form branch: entries with an empty key or value are dropped, so ("page", "") is not
            // sent. With no fields left, an empty FormBody is returned rather than null.
            val builder = FormBody.Builder()
            for (part in params) {
                val key = part?.key ?: ""
                val value = part?.value ?: ""
                if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
                    continue
                }
                builder.add(key, value)
            }
            return builder.build()
        }
    }

    /*
    * 获取params
    * */
    val formParams: List<Part>
        get() = params


    constructor() {
        headers = Headers.Builder()
        params = ArrayList()
        files = ArrayList()
        init()
    }

    constructor(cycleContext: HttpCycleContext?) {
        // The task key comes from the cycle context and stays null when no context is given.
        httpTaskKey = cycleContext?.getHttpTaskKey()
        headers = Headers.Builder()
        params = ArrayList()
        files = ArrayList()
        init()
    }

    /**
     * Must run after the lists and builder are created, because it writes into params and headers.
     */
    private fun init() {
        headers.add("charset", "UTF-8")

        val commonParams = OkHttpManager.getInstance()?.commonParams
        if (commonParams != null && commonParams.size > 0) {
            params.addAll(commonParams)
        }
        val commonHeaders = OkHttpManager.getInstance()?.commonHeaders
        if (commonHeaders != null && commonHeaders.size > 0) {
            for (i in 0 until commonHeaders.size) {
                val name = commonHeaders.name(i)
                val value = commonHeaders.value(i)
                headers.add(name, value)
            }
        }
    }

    /**
     * Empty keys are ignored. If an equal part already exists, its value is replaced, and a null
     * value becomes "". Otherwise the part is appended.
     */
    fun addBodyParameter(key: String?, value: String?) {
        val part = Part(key, value)
        if (StringUtils.isEmpty(key)) {
            return
        }
        if (!params.contains(part)) {
            params.add(part)
        } else {
            val part1 = params[params.indexOf(part)]
            part1?.value = value ?: ""
        }
    }

    /**
     * Unlike addBodyParameter, an existing equal part is left unchanged, and a new part is
     * appended at the end of the list.
     */
    fun addBodyParameterFront(key: String?, value: String?) {
        val part = Part(key, value ?: "")
        if (StringUtils.isEmpty(key)) {
            return
        }
        if (!params.contains(part)) {
            params.add(part)
        }
    }

    /**
     * Numeric and boolean overloads convert with toString, so 1.5f is sent as "1.5" and true as
     * "true".
     */
    fun addBodyParameter(key: String?, value: Int) {
        addBodyParameter(key, value.toString())
    }

    fun addBodyParameter(key: String?, value: Long) {
        addBodyParameter(key, value.toString())
    }

    fun addBodyParameter(key: String?, value: Float) {
        addBodyParameter(key, value.toString())
    }

    fun addBodyParameter(key: String?, value: Double) {
        addBodyParameter(key, value.toString())
    }

    fun addBodyParameter(key: String?, value: Boolean) {
        addBodyParameter(key, value.toString())
    }

    fun addBodyParameter(key: String?, file: File?) {
        // Null, missing or zero-length files are silently ignored; every file overload repeats
        // this check.
        if (file == null || !file.exists() || file.length() == 0L) {
            return
        }
        val fileName = file.name
        // The type is chosen from the file extension, ignoring case. For example, "a.png" gets image/png.
        val extension = file.extension
        if (extension.equals("png", ignoreCase = true)) {
            addBodyParameter(key, file, "image/png; charset=UTF-8")
        } else if (extension.equals("jpg", ignoreCase = true) || extension.equals("jpeg", ignoreCase = true)) {
            addBodyParameter(key, file, "image/jpeg; charset=UTF-8")
        } else {
            // Extensions other than png, jpg and jpeg get their type from FileUtils.guessMimeType
            // on the path.
            val mimeType = FileUtils.guessMimeType(file.path)
            addBodyParameter(key, FileWrapper(file, mimeType))
        }
    }

    fun addBodyParameter(key: String?, file: File?, contentType: String?) {
        if (file == null || !file.exists() || file.length() == 0L) {
            return
        }
        var mediaType: MediaType? = null
        if (contentType != null) {
            // toMediaTypeOrNull gives null for unparsable text; the file is still added, with a
            // null media type.
            try {
                mediaType = contentType.toMediaTypeOrNull()
            } catch (e: Exception) {
                KLog.e("okhttp", e.message)
            }

        }
        addBodyParameter(key, FileWrapper(file, mediaType))
    }

    fun addBodyParameter(key: String?, file: File?, mediaType: MediaType?) {
        if (file == null || !file.exists() || file.length() == 0L) {
            return
        }
        addBodyParameter(key, FileWrapper(file, mediaType))
    }

    /**
     * Each file goes through the extension-based overload, so files under one key can end up with
     * different types.
     */
    fun addFormDataPartFiles(key: String?, files: List<File>) {
        for (file in files) {
            if (file == null || !file.exists() || file.length() == 0L) {
                continue
            }
            addBodyParameter(key, file)
        }
    }

    /**
     * Unlike addFormDataPartFiles, every file here shares the single given media type.
     */
    fun addBodyParameter(key: String?, files: List<File>, mediaType: MediaType?) {
        for (file in files) {
            if (file == null || !file.exists() || file.length() == 0L) {
                continue
            }
            addBodyParameter(key, FileWrapper(file, mediaType))
        }
    }

    /**
     * Every file overload ends here: an empty key, a null wrapper, or a missing or empty file
     * drops the entry. Keys are not de-duplicated, so one key can carry several files.
     */
    fun addBodyParameter(key: String?, fileWrapper: FileWrapper?) {
        if (StringUtils.isEmpty(key) || fileWrapper == null) {
            return
        }
        val file = fileWrapper.file
        if (!file.exists() || file.length() == 0L) {
            return
        }
        files?.add(Part(key, fileWrapper))
    }

    fun isFileUpload(): Boolean {
        // Becomes true once any file part is accepted, and returns to false only after clear().
        return files != null && files.size > 0
    }

    fun addBodyParameter(key: String?, fileWrappers: List<FileWrapper>) {
        for (fileWrapper in fileWrappers) {
            addBodyParameter(key, fileWrapper)
        }
    }

    /**
     * 添加一组Part参数
     */
    fun addFormDataParts(params: List<Part>?) {
        // Parts are appended without the duplicate check used by addBodyParameter. A null list
        // throws NullPointerException.
        this.params.addAll(params!!)
    }

    /**
     * Takes a whole header line in "Name: value" form; a null or empty line is ignored.
     */
    fun addHeader(line: String?) {
        var line = line
        if (line == null) {
            line = ""
        }
        if (!StringUtils.isEmpty(line)) {
            headers.add(line)
        }
    }

    /**
     * Headers with an empty name or value are skipped. add appends, so repeated names accumulate
     * rather than replace.
     */
    fun addHeader(key: String?, value: String?) {
        var value = value
        var key = key
        if (value == null) {
            value = ""
        }
        if (key == null) {
            key = ""
        }
        if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
            return
        }
        headers.add(key, value)
    }

    fun addHeader(key: String?, value: Int) {
        addHeader(key, value.toString())
    }

    fun addHeader(key: String?, value: Long) {
        addHeader(key, value.toString())
    }

    fun addHeader(key: String?, value: Float) {
        addHeader(key, value.toString())
    }

    fun addHeader(key: String?, value: Double) {
        addHeader(key, value.toString())
    }

    fun addHeader(key: String?, value: Boolean) {
        addHeader(key, value.toString())
    }

    /**
     * The custom body is used only while JSON mode is off, and it then takes precedence over files
     * and form fields.
     */
    fun setRequestBody(requestBody: RequestBody?) {
        this.requestBody = requestBody
    }

    fun urlEncoder() {
        isUrlEncoder = true
    }

    /**
     * Also removes the common params copied at construction. Headers, JSON settings and any custom
     * body are left unchanged.
     */
    fun clear() {
        params.clear()
        files!!.clear()
    }

    /**
     * 转换json字符串为applicationJson
     *
     * @param key
     * @param jsonString
     */
    fun convertApplicationJson(key: String, jsonString: String?) {
        isApplicationJson = true
        // Wraps the value under the key before parsing. For key data and jsonString {"a":1}, the
        // parsed text is {data:{"a":1}}.
        jsonParams = JSON.parseObject("{$key:$jsonString}")
    }

    /**
     * 以rowJson提交,传入封装后的json
     *
     * @param jsonParams
     */
    fun applicationJson(jsonParams: JSONObject?) {
        isApplicationJson = true
        this.jsonParams = jsonParams
    }

    fun applicationStringJson(jsonString: String?) {
        isApplicationJson = true
        // Replaces any earlier jsonParams with the parsed string.
        jsonParams = JSONObject.parseObject(jsonString)
    }

    //直接上传jsonarray
    fun applicationJsonArray(jsonArray: JSONArray?) {
        // Array mode lasts only for the next getRequestBody call, which resets paramsIsJsonArray.
        isApplicationJson = true
        paramsIsJsonArray = true
        this.jsonArray = jsonArray
    }

    //单纯的以rowJson提交
    fun applicationJson() {
        // JSON mode without jsonParams makes getRequestBody serialize the form fields as a JSON
        // object.
        isApplicationJson = true
    }

    private fun setCustomRequestBody(requestBody: RequestBody?) {
        this.requestBody = requestBody
    }

    fun setRequestBodyString(string: String?) {
        setRequestBody("text/plain; charset=utf-8".toMediaTypeOrNull(), string)
    }

    fun setRequestBody(mediaType: String?, string: String?) {
        // A null type string yields a body with no content type.
        setRequestBody(if (mediaType != null) mediaType.toMediaTypeOrNull() else null, string)
    }

    fun setRequestBody(mediaType: MediaType?, string: String?) {
        // A null string clears the custom body, so getRequestBody falls back to the multipart or
        // form branch.
        setCustomRequestBody(if (string != null) string.toRequestBody(mediaType) else null)
    }

    /**
     * Builds debug text: fields as key=value joined by &, then files as key=FILE, then the
     * jsonParams JSON appended with no separator.
     */
    override fun toString(): String {
        val stringBuider = StringBuilder()
        for (p in params) {
            val name = p?.key
            val value = p?.value
            if (stringBuider.isNotEmpty()) {
                stringBuider.append("&")
            }
            stringBuider.append(name).append("=").append(value)
        }

        for (p in files!!) {
            val name = p.key
            if (stringBuider.isNotEmpty()) {
                stringBuider.append("&")
            }
            stringBuider.append(name).append("=").append("FILE")
        }

        if (jsonParams != null) {
            stringBuider.append(jsonParams!!.toJSONString())
        }
        return stringBuider.toString()
    }
}

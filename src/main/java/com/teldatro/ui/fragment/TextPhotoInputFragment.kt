/*
 * Shows a full-screen dialog where the user types a comment and attaches photos or videos, then
 * hands the filtered text and the attachment list to an IInputResultCallback. The static
 * getInstance copies its arguments into fields, and initView reads those fields once onCreateView
 * has inflated the layout. After that, the public setters change the same views directly. Photos
 * and videos come from the camera or the gallery, and each one is added to the grid. Optional
 * quick phrases are fetched from the server and appended to the text, capped at limitLength.
 */
package com.teldatro.ui.fragment

import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.oblaria.cameraview.VideoManager
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.jakewharton.rxbinding2.widget.RxTextView
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.gallery.gallery.GalleryManager
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.CommentInputPhotoLayoutBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.listener.OnWorkCircleGridViewClickListener
import com.teldatro.model.cruise.ChildQuickCategory
import com.teldatro.model.cruise.QuickPhrase
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.EmojiFilter
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.glide.GalleryUtils
import com.teldatro.widget.QuickPhraseBottomDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class TextPhotoInputFragment : DialogFragment() {
    /**
     * Never read here except to pass back through onCancel and onDone, so the caller can tell
     * which kind of input this dialog collected.
     */
    private var type: String = INPUT_NORMAL
    /**
     * Emoji-filtered copy of the edit text, written by the text watcher in initView. This, not the
     * raw EditText content, is what onDone receives.
     */
    private var message: String? = null
    /**
     * Starting text from getInstance, loaded into the EditText by initView.
     */
    private var inputMessage: String? = null
    private var hint: String? = null
    private var title: String? = null
    /**
     * Running count of grid items, raised and lowered by OnImageSizeChange and pushed back to the
     * grid as totalImageSize.
     */
    private var imageCollectionSize = 0
    private var disablePhoto = false
    private var disableGallery = false
    private var maxLength = 1000
    private var isSupportVideo = false
    /**
     * Read by initView when it sets up the grid, so a value set before the view is created still
     * takes effect.
     */
    private var max_pic_num = 4
    private lateinit var binding: CommentInputPhotoLayoutBinding

    /**
     * Zero turns the quick-phrase fetch off in initView. A null id also passes that check, and the
     * requests then go out without evaluationId.
     */
    var problemClassifyId:Int? = 0
    private var quickPhraseList: List<QuickPhrase> =
        ArrayList() //全部的快捷短语
    private var quickPhraseCategoryList: List<ChildQuickCategory> =
        ArrayList()//简化后的第一页快捷短语
    /**
     * Created lazily by showQuickDialog and reused for every later show.
     */
    var quickPopWindow: QuickPhraseBottomDialog? = null
    var hasQuickPhrases = false

    /**
     * Stores the limit for initView and also pushes it to a grid that already exists.
     */
    fun setMaxPicNum(max_pic_num: Int) {
        this.max_pic_num = max_pic_num
        if (binding != null)
            binding.commentInputGridview.maxPicNum = max_pic_num
    }

    private var callback: IInputResultCallback? = null
    private var deptName: String? = ""

    /**
     * Receives the dialog's result. onCancel does not dismiss the dialog, so the implementer
     * decides whether to close it.
     */
    interface IInputResultCallback {
        fun onCancel(type: String)

        fun onDone(type: String, message: String?, urlList: List<String>, picList: List<PicBo>)
    }


    companion object {
        const val INPUT_NORMAL = "INPUT_NORMAL"
        const val INPUT_APPEAL = "INPUT_APPEAL"
        const val INPUT_APPEAL_CLAIM = "INPUT_APPEAL_CLAIM"
        const val INPUT_APPEAL_REFORML ="INPUT_APPEA_REFORML"
        const val INPUT_NOT_AI_APPEAL_REFORML ="INPUT_NOT_AI_APPEAL_REFORML"
        const val INPUT_APPEAL_REJECTCLAIM = "INPUT_APPEAL_REJECTCLAIM"
        const val INPUT_APPEAL_REVIEWPASS = "INPUT_APPEAL_REVIEWPASS"
        const val INPUT_APPEAL_REVIEWREJECT = "INPUT_APPEAL_REVIEWREJECT"
        const val INPUT_NOT_AI = "INPUT_NOT_AI"
        const val INPUT_OTHER = "INPUT_OTHER"

        /**
         * Copies each argument straight into a field rather than an arguments Bundle.
         * problemClassifyId defaults to 0, which leaves quick phrases off.
         */
        fun getInstance(
            type: String, title: String?, message: String?, hint: String?,
            maxLength: Int, disablePhoto: Boolean, disableGallery: Boolean,
            isSupportVideo: Boolean,deptName: String?,
            hasQuickPhrases:Boolean,problemClassifyId: Int? = 0,
            callback: IInputResultCallback?
        ): TextPhotoInputFragment {

            val fragment = TextPhotoInputFragment()

            fragment.type = type
            fragment.inputMessage = message
            fragment.hint = hint
            fragment.title = title
            fragment.maxLength = maxLength
            fragment.disablePhoto = disablePhoto
            fragment.disableGallery = disableGallery
            fragment.callback = callback
            fragment.isSupportVideo = isSupportVideo
            fragment.deptName = deptName
            fragment.hasQuickPhrases = hasQuickPhrases
            fragment.problemClassifyId = problemClassifyId

            return fragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated attached to the window's content view so it picks up that
        // parent's layout params. It is then detached at once, because the fragment adds the
        // returned root itself, and a view that still had a parent could not be added again.
        val window = dialog!!.window
        if (window != null) {
            binding = CommentInputPhotoLayoutBinding.inflate(
                LayoutInflater.from(context),
                window.findViewById(android.R.id.content),
                true
            )
            val parent = binding.root.parent as ViewGroup
            parent.removeView(binding.root)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        initView()
        return binding.root
    }


    private fun initView() {

            // Both requests use the same id and endpoint, and both write quickTv, so the first
            // phrase shown comes from whichever response arrives last.
            if (problemClassifyId!=0&&hasQuickPhrases) {
                getQuickPhrases(problemClassifyId)
                getQuickPhrasesCategory(problemClassifyId)
            }

        // Every change refreshes message and the two counters. For example, 12 characters with
        // maxLength 1000 display "12/1000", and the same length is formatted into
        // limitCharacterTv. Errors are only printed, so a failed conversion leaves message at its
        // old value.
        RxTextView.afterTextChangeEvents(binding.commentInputEdittext!!).subscribe { textViewAfterTextChangeEvent ->
            try {
                val editable = textViewAfterTextChangeEvent.editable()
                message = EmojiFilter.convertToMsg(editable!!)
                binding.commonInputEditTextNum.text = "${message!!.length}/$maxLength"
                binding.limitCharacterTv.text=String.format(
                    getString(R.string.str_limit_length_500),
                    message?.length
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only this back area dismisses the dialog itself. The 600 ms guard drops quick repeated
        // taps.
        binding.layoutInputBackLayout.setOnClickListener {
            if (CommonUtils.isFastRepeatClick(600)) {
                return@setOnClickListener
            }
            CommonUtils.hideInputMethod(activity, binding.commentInputEdittext!!)
            dismiss()
        }
        setInputHint(hint)
        setInputEditText(inputMessage)
        setInputTitle(title)
        // The grid is set up with images sized by ScreenUtils for 5 columns, max_pic_num slots,
        // and a row count of 4. When photos are disabled, the grid is hidden and the attachment
        // lists passed to onDone stay empty.
        if (!disablePhoto) {
            binding.commentInputGridview!!.initGridView(
                requireContext(),
                ScreenUtils.getImageSize(
                    requireContext(),
                    5
                ),
                max_pic_num,
                4,
                false,
                disableGallery,
                mViewClickListener
            )
            if (isSupportVideo) {
                binding.commentInputGridview!!.isEnableVideoSelect = true
                binding.commentInputGridview!!.enableShowVideoTime = true
            }
        } else {
            binding.commentInputGridview!!.visibility = View.GONE
        }
        // Tapping an item of type 99 opens the image viewer for that single item. Any other item
        // goes to the picture-modify route with its path and position. Both branches print any
        // exception, such as an index outside images, instead of throwing it.
        binding.commentInputGridview!!.setOnItemClickListener { parent, view, position, id ->
            try {
                if (binding.commentInputGridview!!.images[position].type != null && binding.commentInputGridview!!.images[position].type == 99) {
                    var picList: ArrayList<PicBo> = ArrayList<PicBo>()
                    picList.add(binding.commentInputGridview!!.images[position])
                    IntentUtils.goToViewImage(
                        activity,
                        view,
                        picList,
                        false,
                        0,
                        intArrayOf()
                    )
                } else {
                    var bundle = Bundle()
                    bundle.putString(
                        "INTENT_IMAGE_URL",
                        binding.commentInputGridview!!.imagePath[position]
                    )
                    bundle.putInt("INTENT_IMAGE_POS", position)

                    OvoRouter.build("/libproblem/ProblemPicModifyActivity").with(bundle).navigation()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.commentInputCancel!!.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                CommonUtils.hideInputMethod(activity, binding.commentInputEdittext!!)
                if (callback != null) {
                    callback!!.onCancel(type)
                }
            }
        }

        // Builds two lists in the same order as the grid: one string per item and the item objects
        // themselves. A type 99 item contributes its url and every other item its path. If
        // callback is null, nothing happens and the keyboard stays open.
        binding.commentInputCommit!!.setOnClickListener {
            if (!CommonUtils.isFastRepeatClick(600)) {
                val imagePathList: MutableList<String> = ArrayList<String>()
                val imageBoList: MutableList<PicBo> = ArrayList<PicBo>()
                imagePathList.clear()
                imageBoList.clear()
                if (!ListUtils.isEmpty(binding.commentInputGridview!!.images)) {
                    binding.commentInputGridview!!.images
                        .forEach { item: PicBo ->
                            if (item.type != null && item.type == 99) {
                                imagePathList.add(item.url)
                            } else {
                                imagePathList.add(item.path)
                            }
                        }
                    imageBoList.addAll(binding.commentInputGridview!!.images)
                }
                if (callback != null) {
                    CommonUtils.hideInputMethod(activity, binding.commentInputEdittext!!)
                    callback!!.onDone(type, message, imagePathList, imageBoList)
                }
            }
        }

        binding.quickIv.setOnClickListener {
            showQuickDialog()
        }
        // Appends the visible quick phrase, separated by a newline when the text is not empty. If
        // the result would exceed limitLength, the phrase is cut and the newline dropped. For
        // example, with 3 existing characters, a 600-character phrase and a limit of 500, the text
        // becomes the existing 3 plus 496 phrase characters, 499 in all. Once the existing text is
        // 501 characters or longer, the cut length clamps to 0 and nothing is added.
        binding.quickTv.setOnClickListener {
            val msg = binding.quickTv.text.toString()
            var inputEt = "${binding.commentInputEdittext.text}${if (!TextUtils.isEmpty("${binding.commentInputEdittext.text}")) "\n" else ""}${msg}"
            if (inputEt!!.length > limitLength) {
                inputEt =
                    "${binding.commentInputEdittext.text}${msg?.substring(
                        0,
                        (limitLength - "${binding.commentInputEdittext.text}".length - 1).coerceAtLeast(0)
                    )}"

            }
            // The caret is moved to the end so typing continues after the inserted phrase.
            binding.commentInputEdittext.setText(inputEt)
            inputEt?.let {
                binding.commentInputEdittext.setSelection(it.length)
            }

        }
    }
    /**
     * Caps quick-phrase insertion only and is separate from maxLength, which drives the counter
     * and the length filter.
     */
    var limitLength = 500

    //显示快捷回复弹窗
    private fun showQuickDialog() {
        // The selection callback is bound only when the dialog is first created. If activity is
        // null at that moment, no dialog is made and the call does nothing.
        if (quickPopWindow == null) {
            quickPopWindow = activity?.let {
                QuickPhraseBottomDialog(it) {
                    // An empty selection just closes the dialog. Otherwise the chosen phrases are
                    // joined one per line, with a null phrase counting as empty, and inserted
                    // using the same limitLength cut as the quickTv tap.
                    if (it.isEmpty()) {
                        quickPopWindow?.dismiss()
                        return@QuickPhraseBottomDialog
                    }
                    val msg = it.joinToString(separator = "\n", transform = { item ->
                        item.quickPhrases ?: ""
                    })

                    var inputEt =
                        "${binding.commentInputEdittext.text}${if (!TextUtils.isEmpty("${binding.commentInputEdittext.text}")) "\n" else ""}${msg}"
                    if (inputEt!!.length > limitLength) {
                        inputEt =
                            "${binding.commentInputEdittext.text}${msg.substring(
                                0,
                                (limitLength - "${binding.commentInputEdittext.text}".length - 1).coerceAtLeast(0)
                            )}"

                    }
                    binding.commentInputEdittext.setText(inputEt)
                    inputEt?.let {
                        binding.commentInputEdittext.setSelection(it.length)
                    }
                    quickPopWindow?.dismiss()
                }
            }

        }
        // Copies of the current lists are passed on every show, so phrases that arrive after the
        // dialog was first built are still shown.
        quickPopWindow?.setData(quickPhraseList.toMutableList(), quickPhraseCategoryList.toMutableList())
            quickPopWindow?.show()
    }

    //获取快捷短语
    private fun getQuickPhrases(detailItemId: Int?) {
        // Sent without setOkHttpMethod, so it uses the builder's default method, unlike the
        // category request below, which asks for GET.
        val params = OkHttpRequestParams()
        detailItemId?.let { params.addBodyParameter("evaluationId", it) }
        params.addBodyParameter("type", 2)
        OkHttpApiManager.Builder()
            .setParams(params)
            .setDataClass(QuickPhrase::class.java)
            .setUrl("/shopweb-check/quickPhrasesConfig/getQuickPhrasesByEvaluationId")
            .setCallback(object : OnResponseCallback<MutableList<QuickPhrase>>() {
                override fun onSuccess(data: MutableList<QuickPhrase>?) {
                    super.onSuccess(data)
                    // A non-empty list becomes quickPhraseList, its first phrase fills quickTv,
                    // and the quick row is shown. An empty or null list hides the row.
                    if (!ListUtils.isEmpty(data)) {
                        quickPhraseList = data!!
                        binding.quickTv.text=quickPhraseList.get(0)?.quickPhrases
                        binding.quickTv.visibility=View.VISIBLE
                        binding.quickLin.visibility=View.VISIBLE
                    } else {
                        binding.quickTv.visibility=View.GONE
                        binding.quickLin.visibility=View.GONE
                    }
                }

                // Server-side and transport errors only show a toast, and only while an activity
                // is attached. The quick row keeps whatever state it had.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    activity?.let {
                        ToastUtil.showToast(it, errorMessage)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    activity?.let {
                        ToastUtil.showToast(it, msg)
                    }
                }
            })
            .build()
            .start()
    }
    //获取简化后的快捷短语第一页
    private fun getQuickPhrasesCategory(problemClassifyId: Int?) {
        val params = OkHttpRequestParams()
        problemClassifyId?.let { params.addBodyParameter("evaluationId", it) }
        params.addBodyParameter("type", 2)
        OkHttpApiManager.Builder()
            .setParams(params)
            .setOkHttpMethod(OkHttpMethod.GET)
            .setDataClass(ChildQuickCategory::class.java)
            .setUrl("/shopweb-check/quickPhrasesConfig/getQuickPhrasesByEvaluationId")
            .setCallback(object : OnResponseCallback<MutableList<ChildQuickCategory>>() {
                override fun onSuccess(data: MutableList<ChildQuickCategory>?) {
                    super.onSuccess(data)
                    // The first phrase of the first category is displayed. A category without
                    // phrases leaves quickTv with null text while the row is still made visible.
                    if (!ListUtils.isEmpty(data)) {
                        quickPhraseCategoryList = data!!
                        binding.quickTv.text=quickPhraseCategoryList.get(0)?.quickPhrasesList?.firstOrNull()?.quickPhrases
                        binding.quickTv.visibility=View.VISIBLE
                        binding.quickLin.visibility=View.VISIBLE
                    } else {
                        binding.quickTv.visibility=View.GONE
                        binding.quickLin.visibility=View.GONE
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    activity?.let {
                        ToastUtil.showToast(it, errorMessage)
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    activity?.let {
                        ToastUtil.showToast(it, msg)
                    }
                }
            })
            .build()
            .start()
    }

    override fun onResume() {
        super.onResume()
        // Waits 200 ms and then opens the keyboard on the main thread, so the request runs after
        // the dialog window is showing. The subscription is not kept, so it fires even if the
        // fragment has paused by then, and the try block absorbs failures.
        Flowable.timer(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                try {
                    CommonUtils.showInputMethod(activity, binding.commentInputEdittext!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard whenever the dialog leaves the foreground, matching the show in
        // onResume.
        CommonUtils.hideInputMethod(activity, binding.commentInputEdittext!!)
    }

    /**
     * Handed to the grid by initView and setGridView. It reports count changes and camera
     * requests, and image taps are ignored here.
     */
    private val mViewClickListener: OnWorkCircleGridViewClickListener =
        object : OnWorkCircleGridViewClickListener {
            override fun onImageClicked(
                imagePaths: List<PicBo>?, position: Int, view: View?,
                index: Int, moduleViewIndex: Int
            ) {

            }

            override fun OnImageSizeChange(add: Boolean) {
                if (add) {
                    imageCollectionSize++
                } else {
                    imageCollectionSize--
                }
                binding.commentInputGridview.totalImageSize = imageCollectionSize
            }

            override fun onCameraRequest(index: Int) {
                // The video path needs both audio and camera permission. RxPermissions emits true
                // only when all of the requested permissions are granted, and storage permission
                // is then checked through PermissionUtil before the recorder opens. A refusal at
                // either step shows the same toast.
                if (isSupportVideo) {

                    RxPermissions(activity!!).request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    ).subscribe { aBoolean ->
                        if (aBoolean) {
                            val instance = PermissionUtil.getInstance()
                            if (instance != null && instance.requestStorageComm(requireActivity())) {
                                takeVideoOrPhoto()
                            } else {
                                ToastUtil.showToast(
                                    requireActivity(),
                                    R.string.no_permission_r_w
                                )
                            }
                        } else {
                            ToastUtil.showToast(activity!!, R.string.no_permission_r_w)
                        }
                    }
                } else {
                    // Without video support, the plain camera is used and only the first returned
                    // photo is added.
                    GalleryUtils.showCamera(
                        context!!,
                        object : GalleryManager.OnHandlerResultCallback {
                            override fun onHandlerSuccess(
                                requestCode: Int,
                                isOriginal: Boolean,
                                resultList: List<PhotoInfo>
                            ) {
                                if (binding.commentInputGridview != null) {
                                    binding.commentInputGridview.initImage(resultList[0])
                                }
                            }

                            override fun onHandlerFailure(requestCode: Int, errorMsg: String) {}
                        }
                    )
                }
            }
        }

    private fun takeVideoOrPhoto() {
        // Picks the longer recording limit, 600000, when the company setting for minutes is on,
        // and 180000 otherwise.
        val videoTime = if (CompanyConfigUtils.getIsShopTourMinutes(requireContext())) {
            600000L
        } else {
            180000L
        }
        // The two branches build the same recorder. Only this one adds a watermark made from the
        // watermark state, the current user's display name and deptName.
        if (CompanyConfigUtils.isOpenPicMark(false, requireContext())) {
            VideoManager.with(requireContext())
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakeVideoTime(videoTime)
                .setFlashModel(2)
                .noSwitchCamera()
                .noCutVideo().setWaterMark(
                    CompanyConfigUtils.getWaterState(false, activity),
                    AppDataAttach.getUser()?.showName,
                    deptName
                )
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                    override fun onEvent(event: CameraVideoResultEvent) {
                        try {
                            // The bus is cleared before the event is handled. A result event of
                            // type 1002 adds a video, with videoTime divided by 1000 before it is
                            // passed. Type 1001 adds a photo measured from its file, and any other
                            // type is ignored.
                            RxBus.getDefault().clear()
                            when (event.type) {
                                1002 -> binding.commentInputGridview!!.initVideo(
                                    event.videoPath, event.videoTime / 1000
                                )

                                1001 -> binding.commentInputGridview!!.initImage(
                                    getPicInfoByPath(event.imagePath)
                                )

                                else -> {}
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }).execute()

        } else {
            VideoManager.with(requireContext())
                .setVideoFolderPath(Constants.Path.BASE_VIDEO_PATH)
                .setTakeVideoTime(videoTime)
                .setFlashModel(2)
                .noSwitchCamera()
                .noCutVideo()
                .subscribe(object : RxBusResultDisposable<CameraVideoResultEvent>() {
                    override fun onEvent(event: CameraVideoResultEvent) {
                        try {
                            RxBus.getDefault().clear()
                            when (event.type) {
                                1002 -> binding.commentInputGridview!!.initVideo(
                                    event.videoPath, event.videoTime / 1000
                                )

                                1001 -> binding.commentInputGridview!!.initImage(
                                    getPicInfoByPath(event.imagePath)
                                )

                                else -> {}
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }).execute()
        }
    }

    /**
     * Shorthand for a grid of 4 pictures and 4 rows.
     */
    fun setGridView(disableGallery: Boolean) {
        setGridView(4, 4, disableGallery)
    }

    /**
     * Rebuilds the grid with the same image size and listener that initView uses.
     */
    fun setGridView(picNum: Int, rowNum: Int, disableGallery: Boolean) {
        if (binding.commentInputGridview != null) {
            binding.commentInputGridview.initGridView(
                requireContext(),
                ScreenUtils.getImageSize(requireContext(), 5),
                picNum,
                rowNum,
                false,
                disableGallery,
                mViewClickListener
            )
        }
    }

    /**
     * Keeps the existing hint when the new one is blank.
     */
    fun setInputHint(inputHint: String?) {
        if (binding.commentInputEdittext != null && !StringUtils.isBlank(inputHint)) {
            binding.commentInputEdittext.hint = inputHint
        }
    }

    /**
     * Non-positive lengths are ignored. A valid length replaces every input filter on the EditText
     * with one LengthFilter. The counter is reset to "0/" plus the limit whatever text is present,
     * until the next edit refreshes it.
     */
    fun setInputMaxLength(length: Int) {
        if (length > 0) {
            maxLength = length
            if (binding.commentInputEdittext != null) {
                binding.commentInputEdittext.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
            }
            if (binding.commonInputEditTextNum != null) {
                binding.commonInputEditTextNum.text = "0/$maxLength"
            }
        }
    }

    /**
     * Null clears the field. Non-null text is set with the caret at its end and the counter
     * updated at once, for example "hello" with max 1000 shows "5/1000".
     */
    fun setInputEditText(input: String?) {
        if (binding.commentInputEdittext != null) {
            if (input != null) {
                binding.commentInputEdittext.setText(input)
                binding.commentInputEdittext.setSelection(input.length)
                if (binding.commonInputEditTextNum != null) {
                    binding.commonInputEditTextNum.text = "${input.length}/$maxLength"
                }
            } else {
                binding.commentInputEdittext.setText("")
            }
        }
    }

    /**
     * Null hides the title view. Any other value shows it with that text.
     */
    fun setInputTitle(input: String?) {
        if (binding.commentInputTitle != null) {
            if (input != null) {
                binding.commentInputTitle.setText(input)
                binding.commentInputTitle.visibility = View.VISIBLE
            } else {
                binding.commentInputTitle.visibility = View.GONE
            }
        }
    }

    /**
     * Routes through setInputEditText, so the caret and counter are updated as well.
     */
    fun clearEditText() {
        setInputEditText("")
    }

    /**
     * A null path is skipped. Otherwise the file's size is read and the image is added as a new
     * grid item.
     */
    fun setInputImage(path: String?) {
        try {
            if (binding.commentInputGridview != null && path != null) {
                binding.commentInputGridview.initImage(getPicInfoByPath(path))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Changes the path of the item at position within the grid's own list, then redraws the grid
     * from that list. A position out of range throws, and the catch only prints it.
     */
    fun updateInputImages(picUrl: String?, position: Int) {
        try {
            if (binding.commentInputGridview != null) {
                val lists: List<PicBo> = binding.commentInputGridview.images
                if (!ListUtils.isEmpty(lists)) {
                    lists[position].path = picUrl
                    binding.commentInputGridview.updateImageView(lists)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty or null list is ignored rather than clearing the grid.
     */
    fun updateInputImages(picBos: List<PicBo>) {
        try {
            if (binding.commentInputGridview != null && !ListUtils.isEmpty(picBos)) {
                binding.commentInputGridview.updateImageView(picBos)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With inJustDecodeBounds set, BitmapFactory reads only the image size and loads no pixels. If
     * the file cannot be decoded, the width and height stay at -1.
     */
    private fun getPicInfoByPath(path: String?): PhotoInfo {
        val pictureInfo = PhotoInfo()
        val opt = BitmapFactory.Options()
        opt.inJustDecodeBounds = true
        BitmapFactory.decodeFile(File(path).absolutePath, opt)
        pictureInfo.setHeight(opt.outHeight)
        pictureInfo.setWidth(opt.outWidth)
        pictureInfo.setPhotoPath(path)
        return pictureInfo
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Bottom sheet that offers share targets and an image download for one certificate. getInstance
 * stores the certificate in the arguments, and onCreate reads it back into info. onViewCreated
 * wires the close and download buttons and builds the share grid from the platforms enabled in
 * both ShareUtils flag sets. A tapped key is mapped to a share platform and sent through
 * ShareUtils, except work circle, which opens an in-app screen instead. Downloading fetches the
 * bitmap, writes it as a JPEG into the download folder, updates the album and shows a success
 * toast.
 */
package com.teldatro.train.ui.mine.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.common.Constants
import com.teldatro.lib_share.ShareAdapter
import com.teldatro.lib_share.ShareUtils
import com.teldatro.lib_utils.image.ImageDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.train.CertificateInfo
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentTrainCertificateShareBinding
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.FileUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.StringUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import java.io.FileOutputStream

class CertificateShareFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentTrainCertificateShareBinding

    private var info: CertificateInfo? = null

    companion object {

        const val INFO = "INFO"

        /**
         * Passing the certificate through arguments rather than a field lets it be restored when
         * the fragment is recreated.
         */
        fun getInstance(info: CertificateInfo): CertificateShareFragment {
            val fragment = CertificateShareFragment()
            val bundle = Bundle()
            bundle.putSerializable(INFO, info)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
        // Without arguments, info stays null and the download and share actions get null name and
        // url.
        arguments?.let {
            info = it.getSerializable(INFO) as CertificateInfo
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so it must be set here before onViewCreated or initShareList use
        // it.
        binding = FragmentTrainCertificateShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivCloseTrainInfo.setOnClickListener {
            dismiss()
        }
        binding.rlDownloadTrain.setOnClickListener {
            // When info or its url is null, tapping download does nothing.
            info?.url?.let { it1 -> downloadImage(it1) }
        }
        initShareList()
    }


    private fun initShareList() {
        // The display map's work circle flag is forced on, so whether that entry shows depends
        // only on shareKeyModel.
        val sharePlatMap = ShareUtils.getTotalShowMap(true).apply {
            isWORKCIRCLE = true
        }
        val shareKeyModel = ShareUtils.getShareKeyModel()
        // Each key appears only when both flag sets allow it. The order of the checks sets the
        // grid order: WeChat, WeChatFriend, WorkCircle, QQ, DingTalk.
        val showKeyList: MutableList<String> = ArrayList()
        if (shareKeyModel.isWECHAT && sharePlatMap.isWECHAT) {
            showKeyList.add("WeChat")
        }
        if (shareKeyModel.isWECHAT_FRIEND && sharePlatMap.isWECHAT_FRIEND) {
            showKeyList.add("WeChatFriend")
        }
        if (shareKeyModel.isWORKCIRCLE && sharePlatMap.isWORKCIRCLE) {
            showKeyList.add("WorkCircle")
        }
        if (shareKeyModel.isQQ && sharePlatMap.isQQ) {
            showKeyList.add("QQ")
        }
        if (shareKeyModel.isDING && sharePlatMap.isDING) {
            showKeyList.add("DingTalk")
        }

        // Five columns hold all five possible keys in a single row.
        val manager = GridLayoutManager(requireActivity(), 5)
        binding.rvShareList.layoutManager = manager
        binding.rvShareList.setHasFixedSize(true)

        val shareItemAdapter = ShareAdapter(requireActivity(), object : ShareAdapter.IOnItemClickCallback {
            override fun onItemClick(data: String) {
                var shareMedia: SHARE_MEDIA? = null
                // Unknown keys return without calling ShareUtils.
                when (data) {
                    "WeChat" -> {
                        shareMedia = SHARE_MEDIA.WEIXIN
                    }
                    "QQ" -> {
                        shareMedia = SHARE_MEDIA.QQ
                    }
                    "DingTalk" -> {
                        shareMedia = SHARE_MEDIA.DINGTALK
                    }
                    "WeChatFriend" -> {
                        shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE
                    }
                    "WorkCircle" -> {
                        // Work circle bypasses the share SDK and opens an in-app screen with the
                        // certificate name and url; the return skips the shareActionImageUrl call
                        // below.
                        IntentUtils.goToCreateHandoverBookForUrl(requireActivity(), info?.certificateName, info?.url, "", true)
                        return
                    }
                    "WEWORK" -> {
                        shareMedia = SHARE_MEDIA.WXWORK
                    }
                    else -> return
                }

                // The certificate name is passed as both title and text, and the certificate url
                // as the image to share.
                ShareUtils.shareActionImageUrl(requireActivity(), shareMedia, info?.certificateName, info?.certificateName, info?.url)
            }

        })
        shareItemAdapter.setList(showKeyList.toList())
        binding.rvShareList.adapter = shareItemAdapter

    }

    private fun downloadImage(url: String) {
        // The activity is taken now, so a result that arrives after the sheet is dismissed is
        // still saved and reported.
        val activity = requireActivity()
        ImageLoader.download(activity, url, object : ImageDownloadCallback {
            override fun onError(e: Exception?) {
                super.onError(e)
            }

            // A null bitmap is ignored silently, with no toast either way.
            override fun onSuccess(resource: Bitmap?) {
                resource?.let {
                    val res = saveImageToFile(it, false, activity)
                    // saveImageToFile signals failure with an empty string, so any non-empty path
                    // counts as saved.
                    val saveSuccess = !StringUtils.isEmpty(res)
                    // A failed save already shows its own toast inside saveImageToFile.
                    if (saveSuccess) {
                        CommonUtils.showToast(activity, activity.getString(R.string.train_save_image_success))
                    }
                }
            }
        })
    }

    /**
     * Returns the saved file's path when saveForEdit is true, otherwise the folder's path, and ""
     * on failure. The default context calls requireActivity, so callers outside an attached state
     * must pass one.
     */
    fun saveImageToFile(bmp: Bitmap, saveForEdit: Boolean, context: Context = requireActivity()): String {
        val appDir = File(Constants.Path.PICCENTER_WORKCIRCLE_IMG_DOWNLOAD_PATH)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        // The name is the current time in milliseconds plus ".jpg", so two saves in the same
        // millisecond would use the same file.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(appDir, fileName)
        return try {
            // use closes the stream even if compress throws; JPEG quality 80 trades size for
            // detail.
            FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }
            // The album is updated only after the stream is closed, so it sees the finished file.
            FileUtils.updateAlbum(context, file.path)
            if (saveForEdit) file.path else appDir.path
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtils.showToast(context, context.getString(R.string.train_handover_save_image_fail))
            ""
        }
    }
}

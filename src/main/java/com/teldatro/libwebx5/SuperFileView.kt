/*
 * Fills a FrameLayout with a Tencent TBS reader view and uses it to open local documents.
 * displayFile puts the file path and a temp directory into a Bundle. It then asks the reader to
 * pre-open the file's extension and opens the bundle only if that call returns true. show hands
 * this view to the registered listener, and onStopDisplay and onSizeChange pass stop and resize
 * events on to the reader. The reader reports events through onCallBackAction.
 */
package com.teldatro.libwebx5

import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.teldatro.common.Constants
import com.teldatro.utils.ScreenUtils
import com.teldatro.utils.StringUtils
import com.tencent.smtt.sdk.TbsReaderView

import java.io.File

class SuperFileView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TbsReaderView.ReaderCallback {
    private var mOnGetFilePathListener: OnGetFilePathListener? = null
    /**
     * Keys for the path of the file to open and the reader's temp directory in the Bundle given to
     * openFile.
     */
    private val FILE_PATH = "filePath"
    private val TEMP_PATH = "tempPath"
    private var mTbsReaderView: TbsReaderView? = null

    companion object {
        private const val TAG = "SuperFileView"
    }

    fun interface OnGetFilePathListener {
        fun onGetFilePath(mSuperFileView: SuperFileView)
    }

    fun setOnGetFilePathListener(mOnGetFilePathListener: OnGetFilePathListener) {
        this.mOnGetFilePathListener = mOnGetFilePathListener
    }

    private fun getTbsReaderView(context: Context): TbsReaderView {
        return TbsReaderView(context, this)
    }

    init {
        mTbsReaderView = TbsReaderView(context, this)
        // -1 is MATCH_PARENT, so the reader fills this view in both directions.
        addView(mTbsReaderView, LinearLayout.LayoutParams(-1, -1))
    }

    fun displayFile(mFile: File?) {
        // A null file is ignored, and nothing is opened.
        if (mFile != null) {
            // Make sure the temp directory exists
            val bsReaderTemp =  Constants.Path.TEMP_DIR
            val bsReaderTempFile = File(bsReaderTemp)
            if (!bsReaderTempFile.exists()) {
                // mkdir creates only the last directory, so the parent must already exist. This
                // directory is separate from the TbsReaderTemp path put in the bundle.
                bsReaderTempFile.mkdir()
            }
            val bundle = Bundle()
            val sdCardDir = Environment.getExternalStorageDirectory()
            val tbsReaderTemp = "$sdCardDir/TbsReaderTemp"
            bundle.putString(FILE_PATH, mFile.toString())
            bundle.putString(TEMP_PATH, tbsReaderTemp)
            if (mTbsReaderView == null)
            {
                mTbsReaderView = getTbsReaderView(context)
            }
            // This local shadows the field and holds only the preOpen result. Opening goes on only
            // when that result is exactly true; false or null stops it.
            val mTbsReaderView = mTbsReaderView?.preOpen(getFileType(mFile.toString()), false)
            if (mTbsReaderView == true) {
                this.mTbsReaderView?.openFile(bundle)
            }
        }
    }

    private fun getFileType(paramString: String): String {
        if (StringUtils.isBlank(paramString)) {
            return ""
        }
        // Takes the text after the last dot in the whole path, so "/docs/a.report.pdf" gives "pdf"
        // and a path with no dot gives "".
        val i = paramString.lastIndexOf('.')
        return if (i > -1) {
            paramString.substring(i + 1)
        } else ""
    }

    fun show() {
        mOnGetFilePathListener?.onGetFilePath(this)
    }

    fun onStopDisplay() {
        mTbsReaderView?.onStop()
    }

    /**
     * When isp is true, width is passed before height; when false, the two values swap places.
     */
    fun onSizeChange(isp: Boolean) {
        if (isp) {
            mTbsReaderView?.onSizeChanged(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context))
        } else {
            mTbsReaderView?.onSizeChanged(ScreenUtils.getScreenHeight(context), ScreenUtils.getScreenWidth(context))
        }
    }

    override fun onCallBackAction(integer: Int, o: Any, o1: Any) {
        // Reader callbacks are not handled
    }
}

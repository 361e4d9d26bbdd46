/*
 * Bottom-sheet fragment that offers camera, gallery and file choices and reports the tapped one to
 * a caller-supplied ICallBack. onCreateView inflates the layout, onViewCreated looks up the three
 * views, and onActivityCreated attaches this fragment as their click listener. setOnItemClick must
 * be called before any tap, because mCallBack is lateinit and reading it unset throws.
 */
package com.teldatro.libmediaviewer.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teldatro.libmediaviewer.R

class SelectFileTypeDialog : BottomSheetDialogFragment(), View.OnClickListener {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return LayoutInflater.from(context).inflate(R.layout.dialog_select_file_type, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set in onCreate so the theme is in place before the fragment builds its dialog.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme)
  }

  private lateinit var llCamera: LinearLayout
  private lateinit var llImage: LinearLayout
  private lateinit var llFile: LinearLayout

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    llCamera = view.findViewById(R.id.btn_camera)
    llImage = view.findViewById(R.id.btn_image)
    llFile = view.findViewById(R.id.ll_file)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    llCamera.setOnClickListener(this)
    llImage.setOnClickListener(this)
    llFile.setOnClickListener(this)
  }

  override fun onClick(view: View?) {
    // View equality is identity, so each branch matches only the exact view stored earlier, and
    // any other view falls through with no action.
    when (view) {
      llCamera -> {
        mCallBack.onGotoCamera()
      }
      llImage -> {
        mCallBack.onGotoGallery()
      }
      llFile -> {
        mCallBack.onGotoFile()
      }
    }
  }

  /**
   * Assigned only through setOnItemClick, and there is no default.
   */
  private lateinit var mCallBack: ICallBack

  fun setOnItemClick(callBack: ICallBack) {
    this.mCallBack = callBack
  }

  interface ICallBack {
    fun onGotoCamera()
    fun onGotoGallery()
    fun onGotoFile()
  }
}

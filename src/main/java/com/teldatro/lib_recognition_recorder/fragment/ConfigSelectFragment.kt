/*
 * Shows a bottom sheet listing the options for one config type and reports the user's pick. The
 * caller puts the type under Constant.CONFIG_TYPE and the current choice under
 * Constant.CONFIG_NAME. initContentView reads both, fills the list from VoiceWebConfig through
 * checkListData, and lets adapter taps overwrite currentConfigName. onSureClick then passes that
 * selection and the type to OnConfirmClickListener, or shows a toast when nothing is selected.
 */
package com.teldatro.lib_recognition_recorder.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_recognition_recorder.R
import com.teldatro.lib_recognition_recorder.adapter.SettingConfigAdapter
import com.teldatro.lib_recognition_recorder.constant.Constant
import com.teldatro.lib_recognition_recorder.service.VoiceWebConfig
import com.teldatro.model.voice.VoiceContentModel
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class ConfigSelectFragment(var callback:OnConfirmClickListener?): TeldaTroBottomSheetDialogFragment() {

    private var rvConfigList:RecyclerView? = null

    private var adapter:SettingConfigAdapter? = null

    /**
     * Holds one of the Constant.CONFIG codes, and it is returned unchanged in onConfirm.
     */
    private var typeConfig:Int = 0
    private var currentConfigName:VoiceContentModel? = null
    private var configList:MutableList<VoiceContentModel> = arrayListOf()

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_setting_config
    }

    override fun onCancelClick() {
        dismiss()
    }

    override fun onSureClick() {
        // The sheet closes only when a selection exists. Otherwise it stays open and shows a
        // toast.
        currentConfigName?.let {
            this.callback?.onConfirm(it, typeConfig)
            dismiss()
        }?: ToastUtil.showToast(requireActivity(), getString(R.string.str_recorder_select_first))
    }

    override fun setTitle(): String {
        return getString(R.string.str_recorder_setting_choose)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentView(view: View) {
        // Defaults to 0, which is CONFIG_TYPE_MAX_TIME, when the key is absent.
        typeConfig = arguments?.getInt(Constant.CONFIG_TYPE,0) as Int
        currentConfigName = arguments?.getSerializable(Constant.CONFIG_NAME) as VoiceContentModel
        rvConfigList = view.findViewById(R.id.rv_config_list)
        // Taps replace currentConfigName, which onSureClick reads later. The starting value goes
        // to the adapter as its third argument.
        adapter = SettingConfigAdapter(requireActivity(), object : SettingConfigAdapter.OnConfigClick{
            override fun configClick(name: VoiceContentModel) {
                currentConfigName = name
            }
        }, currentConfigName)
        adapter?.setList(checkListData(typeConfig))
        rvConfigList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvConfigList?.adapter = adapter
    }

    interface OnConfirmClickListener {
        fun onConfirm(config: VoiceContentModel, typeConfig: Int)
    }

    /**
     * Clears and refills the shared configList from the VoiceWebConfig item key for the type. For
     * example, type 2 reads "traffic" and type 3 reads "deleteWay". An unknown type leaves the
     * list empty, and the returned list is configList itself.
     */
    private fun checkListData(typeConfig:Int):List<VoiceContentModel>{
        configList.clear()
        when(typeConfig){
            Constant.CONFIG.CONFIG_TYPE_MAX_TIME -> {
                configList.addAll(VoiceWebConfig.getOptional(VoiceWebConfig.instance.getTypeItem("fileTimeLength")))
            }
            Constant.CONFIG.CONFIG_TYPE_MIN_TIME -> {
                configList.addAll(VoiceWebConfig.getOptional(VoiceWebConfig.instance.getTypeItem("minLength")))
            }
            Constant.CONFIG.CONFIG_TYPE_UPLOAD_TYPE -> {
                configList.addAll(VoiceWebConfig.getOptional(VoiceWebConfig.instance.getTypeItem("traffic")))
            }
            Constant.CONFIG.CONFIG_TYPE_SAVE_TIME -> {
                configList.addAll(VoiceWebConfig.getOptional(VoiceWebConfig.instance.getTypeItem("deleteWay")))
            }
        }
        return configList

    }
}

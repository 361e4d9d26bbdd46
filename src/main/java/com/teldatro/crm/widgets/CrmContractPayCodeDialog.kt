/*
 * Shows a centered dialog with a QR code for a contract payment and lets the user save the card as
 * an image. The init block inflates and binds the layout, then calls initView. initView fills in
 * the customer name, amount, tip and generation time. It also draws a QR image of a contract link
 * that carries the cached user's token and the contract id, and attaches the download handler.
 * Saving draws the cvMain view onto a bitmap through createViewBitmap and writes it to the album.
 */
package com.teldatro.crm.widgets

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.teldatro.crm.R
import com.teldatro.crm.databinding.DialogContractPayCodeBinding
import com.teldatro.crm.utils.QrCodeUtils
import com.teldatro.model.crm.CrmContractManageListInfo
import com.teldatro.model.ungroup.User
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.NewAddressUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

/**
 * 合同收款二维码
 */
@SuppressLint("SetTextI18n")
class CrmContractPayCodeDialog(
    context: Context,
    info: CrmContractManageListInfo
) : Dialog(context, R.style.dialog) {
    private var info: CrmContractManageListInfo
    private var mContext: Context
    private var binding: DialogContractPayCodeBinding

    init {
        this.mContext = context
        this.info = info
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_contract_pay_code, null, false)
        this.setContentView(view)
        this.window?.setGravity(Gravity.CENTER)
        this.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // The binding must exist before initView, which reaches every view through it.
        binding = DialogContractPayCodeBinding.bind(view)
        initView()
    }

    private fun initView() {
        binding.tvName.text = mContext.getString(R.string.crm_dear_customer, info.customerName)
        binding.tvAmount.text = mContext.getString(R.string.crm_rmb, info.price.toString())
        binding.tvPayeeReason.text = mContext.getString(R.string.crm_pay_code_tips)
        binding.tvTime.text = mContext.getString(R.string.generated_time) + "：" + DateChangeUtils.getLatestTimeString()


        // 二维码处理
        val shareUrl: String = NewAddressUtils.getNewServerUrl(13)
        val mUser: User? = LoginUtils.getCachedUser()
        val contractUrl =
            shareUrl + "notice/contractDetail?token=" + mUser?.token + "&contractId=" + info.id
        // Both dimensions are 180 dp converted to pixels, so the image stays square.
        QrCodeUtils.createQRImage(contractUrl, binding.ivCode, DeviceUtils.dp2px(mContext, 180), DeviceUtils.dp2px(mContext, 180))

        // 下载
        binding.ivDownload.setOnClickListener {
            // A second tap within 3000 ms is ignored, so one tap saves one image.
            if (CommonUtils.isFastRepeatClick(3000)) return@setOnClickListener
            val bitmap = createViewBitmap(binding.cvMain)
            // The file name comes from TimeUtil.getYMD3 with spaces replaced by underscores, and a
            // null path is treated as a failed save.
            val imagePath = CommonUtils.saveImageToAlbumFolder(mContext, bitmap, TimeUtil.getYMD3().replace(" ", "_", false), "")
            if (imagePath != null) {
                ToastUtil.showToast(mContext, mContext.getString(R.string.saved_to_album2, mContext.getString(R.string.crm_payee_code)))
            } else {
                ToastUtil.showToast(mContext, mContext.getString(R.string.save_failed))
            }
        }
    }

    /**
     * 对View进行截图，返回Bitmap
     *
     *
     * 使用Canvas()+View.draw()的方法进行实现截图。
     * （注意这种绘制出来的视图可能和原始UI不同，所以这个方法适用于屏幕不敏感或者屏幕内容较为单调的情况。）
     *
     * @param v 要进行截图的View
     * @return Bitmap
     */
    private fun createViewBitmap(v: View): Bitmap{
        //首先要通过View的getWidth()和getHeight()方法获取View的宽和高
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        // The bitmap takes its size from the view's current width and height, so the view must
        // already be laid out, since Bitmap.createBitmap throws for a zero size.
        val canvas = Canvas(bitmap)
        //只通过View自身很难绘制出完整的界面，因为大多数UI组件都有一些交互效果
        //所以这里会有一些缺失
        v.draw(canvas)
        return bitmap
    }
}

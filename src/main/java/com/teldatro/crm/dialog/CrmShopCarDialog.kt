/*
 * Shows a full-screen cart dialog that lists the selected products, shows how many there are and
 * the sum of their discount prices, and reports confirm, clear and remove actions to a callback.
 * Building the object inflates the layout and adds one CrmDiscountNumTotalView row per entry whose
 * top_type is 1, 2 or 4, then wires the buttons; nothing appears until showDialog is called.
 * selectMap is shared with the caller: edits made in the rows are copied back into it, and a
 * removed product stays as a key with a null value, so the totals and the confirmed map treat null
 * as absent.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.teldatro.crm.R
import com.teldatro.crm.widgets.CrmDiscountNumTotalView
import com.teldatro.model.crm.CrmSubmitProductBean

import java.util.HashMap

class CrmShopCarDialog(private val activity: Activity,
                       private val selectMap :MutableMap<Int,CrmSubmitProductBean?>,
                       private val type:Int,
                       private  val needRemark:Boolean,
                       private val carRemark:String,
                       private val carCallback: CrmShopCarCallback?){
	
	private var productListContain:LinearLayout? =null
	private var priceTv: TextView? =null
	private var productNumTv: TextView? =null
	private var clearShopCarTv:TextView? =null
	private var confirmTv: TextView? =null
	private var priceTitleTv:TextView? =null
	private var closeIv: ImageView? =null
	private var remarkEt:EditText? =null
	private var shopcarRemarkLayout:RelativeLayout? = null
	
	private val dialog =Dialog(activity, R.style.Full_AppTheme)
	/**
	 * Maps a product id to its row view; the value is null after removal, and ids that never got a
	 * row have no key, so lookups return null for them too.
	 */
	private val seletViewMap:MutableMap<Int, CrmDiscountNumTotalView?> = HashMap()
	
	/**
	 * initView must run first, because addEvent dereferences the views it finds with !!.
	 */
	init {
		initView()
		addEvent()
	}
	
	private fun initView() {
		
		val view: View = View.inflate(activity, R.layout.dialog_crm_shop_car, null)
		productListContain = view.findViewById(R.id.ll_crm_select_list)
		
		clearShopCarTv = view.findViewById(R.id.tv_clear_shop_car)
		priceTitleTv = view.findViewById(R.id.tv_crm_price_title)
		priceTv = view.findViewById(R.id.tv_crm_all_money)
		confirmTv = view.findViewById(R.id.tv_crm_confirm)
		closeIv = view.findViewById(R.id.crm_dialog_close)
		productNumTv = view.findViewById(R.id.tv_crm_product_num)
		remarkEt = view.findViewById(R.id.et_crm_remark)
		
		shopcarRemarkLayout = view.findViewById(R.id.rl_crm_shop_car_remark_layout)
		dialog.setContentView(view)
		// The screen's pixel size becomes the window size, so the dialog covers the whole display.
		val wm = activity.windowManager
		val dm = DisplayMetrics()
		wm.defaultDisplay.getMetrics(dm)
		val width: Int = dm.widthPixels
		val height: Int = dm.heightPixels
		
		
		val dialogWindow: Window = dialog.window!!
		val lp: WindowManager.LayoutParams = dialogWindow.attributes
		lp.width = width // 宽度
		lp.height = height // 高度
		dialog.window!!.attributes = lp
		
		if(needRemark){
			shopcarRemarkLayout?.visibility =View.VISIBLE
		}else{
			shopcarRemarkLayout?.visibility = View.GONE
		}
		
		/**
		 * 刷新数据
		 */
		selectMap.entries.forEach {
			val productId = it.key
			val productSubmitData = it.value
			// Entries with a null bean or a null top_type get no row and are not touched here.
			if (productSubmitData?.top_type != null) {
				// Type 1 passes true as the second constructor argument, while 2 and 4 pass false;
				// any other value skips the entry, since return@forEach acts like continue.
				var shopCarView = when (productSubmitData.top_type) {
					1 -> {
						CrmDiscountNumTotalView(activity, true, true,needRemark, productSubmitData)
					}
					2 -> {
						CrmDiscountNumTotalView(activity, false, true,needRemark, productSubmitData)
					}
					4 -> {
						CrmDiscountNumTotalView(activity, false, true,needRemark, productSubmitData)
					}
	
					else -> return@forEach
				}
				productListContain?.addView(shopCarView)
				seletViewMap[productId] = shopCarView
				
				shopCarView!!.setCallback(object : CrmDiscountNumTotalView.CrmDiscountNumTotalCallback{
					override fun dataChange() {
						// Copies each row's current bean back into selectMap, and keys without a
						// live row become null, including entries skipped above, such as a
						// top_type 3 product.
						selectMap.entries.forEach {
							val key = it.key
							selectMap[key]= if (seletViewMap[key] == null) null else seletViewMap[key]!!.crmSubmitProductBean
						}
						calculatedTotalPrice()
					}
					
					override fun removeProduct(productSubmitData:CrmSubmitProductBean, view: CrmDiscountNumTotalView) {
						productListContain?.removeView(view)
						// The key is kept with a null value rather than deleted, so later syncs
						// and the total skip it.
						selectMap[productSubmitData.id] = null
						seletViewMap[productSubmitData.id] = null
						carCallback?.onRemoveProduct(productSubmitData)
						calculatedTotalPrice()
					}
					
				})
			}
			
		}
		
		calculatedTotalPrice()
		// Any other type leaves the title text from the layout unchanged.
		when (type) {
			1 -> priceTitleTv?.text = activity.getString(R.string.crm_contract_service_price) + ":"
			2 -> priceTitleTv?.text = activity.getString(R.string.crm_contract_build_price) + ":"
			4 -> priceTitleTv?.text = activity.getString(R.string.crm_contract_device_price) + ":"
		}
		
		remarkEt?.setText(carRemark)
		
		// Keeps the keyboard hidden when the dialog opens, even though a remark field exists.
		dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
	}
	
	private fun addEvent() {
		
		
		this.closeIv!!.setOnClickListener(View.OnClickListener {
			dismissDialog()
		})
		this.confirmTv!!.setOnClickListener(View.OnClickListener {
			// Repeats the sync from dataChange so the callback receives the rows' latest state.
			selectMap.entries.forEach {
				val key = it.key
				selectMap[key]= if (seletViewMap[key] == null) null else seletViewMap[key]!!.crmSubmitProductBean
			}
			// The remark text is sent even when the remark layout is hidden.
			carCallback?.onConfirm(selectMap,remarkEt!!.text.toString())
			dismissDialog()
		})
		
		
		clearShopCarTv!!.setOnClickListener(View.OnClickListener {
			
			val builder: AlertDialog.Builder = AlertDialog.Builder(activity)//init the dialog
			builder.setTitle(activity.getString(R.string.clear))
			builder.setMessage(activity.getString(R.string.confirm) + activity.getString(R.string.clear) + "?")
			// Clearing is left to the callback; this dialog's map and rows are not changed before
			// it closes.
			builder.setPositiveButton(activity.getString(R.string.confirm), DialogInterface.OnClickListener { di, i ->
				carCallback?.clearCar()
				dismissDialog()
			})
			
			builder.setNegativeButton(activity.getString(R.string.cancel), DialogInterface.OnClickListener { dialogInterface, i -> })
			
			builder.show()
			
		})
		
		
	}
	
	/**
	 * 显示dialog
	 *
	 */
	fun showDialog() {
		dialog.show()
	}
	
	/**
	 * 关闭dialog
	 *
	 */
	fun dismissDialog() {
		dialog.dismiss()
	}
	
	/**
	 * Sums discount_price over non-null entries; for example, beans priced 10.5 and 4.5 show
	 * "￥15.0" and a count of "2".
	 */
	private fun calculatedTotalPrice(){
		var totalPrice = 0.0F
		var productNum = 0
		for (productSubmitData in selectMap.values){
			if(productSubmitData !=null){
				productNum+=1
				totalPrice +=productSubmitData.discount_price
			}
		}
		this.priceTv!!.text = "￥${totalPrice}"
		this.productNumTv!!.text = "${productNum.toString()}"

	}
	
	/**
	 * Receives the cart's outcome: the synced map and remark on confirm, a clear request, or a
	 * single removed product.
	 */
	interface CrmShopCarCallback{
		
		fun onConfirm(map: Map<Int,CrmSubmitProductBean?>?, remark: String?)
		
		fun clearCar()
		
		fun onRemoveProduct(bean: CrmSubmitProductBean?)
		
	}
	
}

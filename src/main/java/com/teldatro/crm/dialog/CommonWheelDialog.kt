/*
 * Shows a titled, non-cyclic wheel of WheelBean names with five rows visible and reports the
 * chosen item through IWheelCommListener. Scrolling updates the held display name and real value.
 * Confirm hands both to the listener, cancel calls onCancel, and either button then closes the
 * dialog. setListener has to be called before a button is tapped, since both handlers dereference
 * the listener with !!.
 */
package com.teldatro.crm.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.teldatro.crm.R
import com.teldatro.model.ungroup.WheelBean
import com.teldatro.widget.dialog.SweetAlertDialog
import com.teldatro.widget.wheelview.WheelAdapter
import com.teldatro.widget.wheelview.WheelView

class CommonWheelDialog(private val activity: Activity,private val title:String,private val list:List<WheelBean>):SweetAlertDialog(activity) {
		private lateinit var titleTv:TextView
		private lateinit var wheelView:WheelView
		private lateinit var comfirmTv:TextView
		private lateinit var cancelTv:TextView
		private var iWheelCommListener:IWheelCommListener?=null
		
		//当前滚动轮展示的名称
		
		private var currentShowName:String?=list.firstOrNull()?.showName
		/**
		 * Both values start at the first item, so confirming without scrolling passes that item.
		 */
		private var currentRealValue:String?=list.firstOrNull()?.realValue
		
		override fun onCreate(savedInstanceState: Bundle?) {
				super.onCreate(savedInstanceState)
				initView()
		}
		
		private fun initView(){
				val contentView=LayoutInflater.from(activity).inflate(R.layout.wheelview_select,null)
				titleTv=contentView.findViewById(R.id.tv_title)
				wheelView=contentView.findViewById(R.id.wheelview_dialog)
				comfirmTv=contentView.findViewById(R.id.tv_confirm)
				cancelTv=contentView.findViewById(R.id.tv_cancel)
				setContentView(contentView)
				titleTv.text=title
				wheelView.isCyclic=false
				wheelView.visibleItems=5
				wheelView.adapter=CommonWheelAdapter(list)
				// newValue indexes the same list the adapter shows, so the held pair follows the
				// item the wheel moved to.
				wheelView.addChangingListener { wheel, oldValue, newValue -> currentShowName=list[newValue].showName
				currentRealValue=list[newValue].realValue}
				comfirmTv.setOnClickListener { iWheelCommListener!!.onConfirm(currentShowName,currentRealValue)
						dismiss()}
				cancelTv.setOnClickListener { iWheelCommListener!!.onCancel()
						dismiss()}
		}
		
		/**
		 * Items appear in list order, so a wheel position is an index into list.
		 */
		inner class CommonWheelAdapter(private val list:List<WheelBean>):WheelAdapter{
				override fun getItemsCount(): Int {
						return list.size
				}
				
				override fun getItem(index: Int): String {
						return list[index].showName
				}
				
				override fun getMaximumLength(): Int {
						// Gives the longest showName length; for example, "A" and "Bcd" give 3,
						// and an empty list gives 0.
						return list.fold(0) { acc, bean -> maxOf(acc, bean.showName.length) }
				}
		}
		
		/**
		 * On an empty list, onConfirm receives null for both values.
		 */
		interface IWheelCommListener{
				fun onConfirm(newShowName:String?,newRealValue:String?)
				fun onCancel()
		}
		
		fun setListener(iWheelCommListener: IWheelCommListener?){
				this.iWheelCommListener=iWheelCommListener
		}
}

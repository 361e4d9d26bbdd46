/*
 * Shows one goods entry, made of a picture, a name and a price, read once in the constructor from
 * the JSON text in the given bean's content field.
 */
package com.teldatro.shopreport.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.model.shopreport.CreateShopReportBean
import com.teldatro.shopreport.R

class GoodsInfoView : LinearLayout {
    private var picIv: ImageView? = null
    private var nameTv: TextView? = null
    private var priceTv: TextView? = null
    private val bean: CreateShopReportBean

    constructor (context: Context, bean: CreateShopReportBean) : super(context) {
        this.bean = bean
        initView()
    }


    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_shop_report_goods_info, this, true)
        picIv = view.findViewById(R.id.iv_goods_pic)
        nameTv = view.findViewById(R.id.tv_goods_name)
        priceTv = view.findViewById(R.id.tv_goods_price)

        // Each field must be a JSON string or absent, since a number or any other type fails the
        // as String? cast with an exception.
        val jo = JSON.parseObject(bean.content)
        jo?.let {
            val goodsNname = it.get("goodsName") as String?
            val goodsPrice = it.get("goodsPrice") as String?
            val goodsImg = it.get("goodsImg") as String?
            nameTv?.text = goodsNname
            // A price such as "12.50" is shown after a fixed prefix character, and a missing price
            // leaves the text null.
            priceTv?.text = goodsPrice?.let { p -> "\uffe5" + p }
            ImageLoader.load(context, goodsImg, picIv, R.drawable.nopicture)
        }
    }

}

package com.teldatro.lib_sign.view

import com.teldatro.model.ungroup.QAndAModel

interface QAndACallback {


  /**
   * Item点击事件的回调
   *
   * @param qAndAModel 问题model数据实体bean
   * @param position   位置
   */
  fun onItemClicked(qAndAModel: QAndAModel, position: Int)



}

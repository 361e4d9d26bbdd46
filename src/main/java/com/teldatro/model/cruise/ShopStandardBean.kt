/*
 * Holds one shop standard: a nullable text, nullable lists of models, pictures, materials and
 * links, plus two DeptBean lists declared var so they can be replaced after construction.
 */
package com.teldatro.model.cruise

data class ShopStandardBean(
    val standard: String?,
    val modelList: List<Model>?,
    val picVos: List<PicVo>?,
    val standardType: Int?,
    val materialList: List<Model>?,
    val courselList: List<Model>?,
    val projectList: List<Model>?,  //实践落地
    val externalLinkList: List<Model>?,// 外部链接
    var depNodes: List<DeptBean>?,//到岗机构
    var inspectionItemIdList: List<DeptBean>?//巡店项目集合
)

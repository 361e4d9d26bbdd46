/*
 * Holds one enterprise's name, telephone, logo, texts and pictures, plus its industryRecordList of
 * RecordModel entries. All fields are mutable, and only descriptionPic may be null.
 */
package com.teldatro.supplychain.model

data class SupplyChainEnterpriseModel(var id: Int,
                                      var name: String,
                                      var telephone: String,
                                      var logo: String,
                                      var description: String,
                                      var descriptionPic: String?,
                                      var listPic: String,
                                      var intro: String,
                                      var industryRecordList: List<RecordModel>
)

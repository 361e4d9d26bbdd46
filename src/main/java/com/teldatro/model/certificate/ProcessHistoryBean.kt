/*
 * One history entry holding user name, thumbnail and content URLs, status code and name, creation
 * time and content text.
 */
package com.teldatro.model.certificate

data class ProcessHistoryBean(var userName:String,
                              var thumbUrl:String,
                              var statusName:String,
                              var status: Int,
                              var createTime:String,
                              var contentUrl:String,
                              var content:String)

package com.teldatro.model.ungroup

/**
 * 小票审核详情
 */
data class AbnormalCheck(var reviewDescribe : String,
                         var picture : List<String>?)

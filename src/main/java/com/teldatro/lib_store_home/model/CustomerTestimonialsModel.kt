package com.teldatro.lib_store_home.model

/**
 * One customer comment of the store's review list (records of the comment page).
 * merchantResponseId 1: the merchant replied (replyContent holds "【time】商家:reply");
 * otherwise suggestReply is shown. emotionType: 1 positive, 0 neutral, -1 negative.
 */
data class CustomerTestimonialsModel(
    var consumer: String? = null,
    var commentTime: String? = null,
    var score: Double = 0.0,
    var platform: String? = null,
    var platformId: Int? = null,
    var goodsName: String? = null,
    var comment: String? = null,
    var appendComment: String? = null,
    var merchantResponseId: Int? = null,
    var replyContent: String? = null,
    var suggestReply: String? = null,
    var emotionType: Int? = null
)

/*
 * Mutable quick phrase record in which only isSelect is non-null and the category fields default
 * to null; as a plain class it compares by reference.
 */
package com.teldatro.model.cruise

class QuickPhrase(var id: String?, var quickPhrases: String?, var enterpriseId: String?, var creator: String?, var createTime: String?, var updater: String?, var updateTime: String?, var isDeleted: Boolean?, var classificationId: String?, var isSelect: Boolean, var categoryId: String? = null, var categoryName: String? = null)

/*
 * A recursive category node that holds its own phrases, phrase counts, selection flag and nested
 * child categories.
 */
package com.teldatro.model.cruise

data class ChildQuickCategory(
    var id: String?,
    var parentId: String?,
    var name: String?,
    var isSelect: Boolean = false, //是否选中
    var phrasesNum: Int? = 0,
    var totalPhraseNum: Int? = 0,
    var quickPhrasesList:List<QuickPhrase>? = listOf(),
    var childCategories: List<ChildQuickCategory>? = listOf()
)

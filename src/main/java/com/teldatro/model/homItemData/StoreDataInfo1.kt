package com.teldatro.model.homItemData

data class StoreDataInfo1(

    var departmentTypeOthers: Int? = null,

    var directCount: Int? = null,

    var franchiserCount: Int? = null,

    var openingCount: Int? = null,

    var preparingCount: Int? = null,

    var tempClosed: Int? = null,

    var total: Int? = null
) {
    /**
     * Sum of direct, franchised and other stores; missing counts are taken as 0.
     */
    fun getCount(): Int = directCount.let { d ->
        franchiserCount.let {
            // Example: direct 3, franchised null, others 2 gives 5. Total, opening, preparing and
            // tempClosed are not counted.
            departmentTypeOthers.let { o ->
                (d ?: 0) + (it ?: 0) + (o ?: 0)
            }
        }
    }

}

/*
 * Pairs a shelf ID with a status that defaults to 0 when omitted.
 */
package com.teldatro.model.displaytask

data class ShelfClear(var problemShelfId: Int, //货架ID
                      var status: Int =0,//【0：处理中,1：处理完成】
) {

}

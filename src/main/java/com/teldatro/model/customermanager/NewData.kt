/*
 * Describes one node of a tree of coded entries: each node carries a code, name and short name,
 * and nests further NewData nodes through child.
 */
package com.teldatro.model.customermanager

class NewData {
    /**
     * {"code":"110000","name":"","shortName":"","child":[{"code":"110000","name":"","shortName":"","child":[{"code":"110100","name":"","shortName":"","child":[]},{"code":"110200","name":"2","shortName":"","child":[]}]},{"code":"120000","name":"","shortName":"","child":[{"code":"120100","name":"天津市","shortName":"","child":[]},{"code":"120200","name":"天津市","shortName":"","child":[]}]}]}
     */
    val name: String = ""
    val shortName: String = ""
    val code: String = ""
    /**
     * Null or empty marks a leaf; anything walking the tree must check both.
     */
    var child: MutableList<NewData>? = null
}

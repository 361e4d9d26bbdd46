/*
 * Pairs a name with an integer id, both given to the constructor.
 */
package com.teldatro.scheduling.model

class KindBean
{

    var name: String = ""
    var id: Int = 0

    constructor(name: String, id: Int) {
        this.name = name
        this.id = id

    }
}

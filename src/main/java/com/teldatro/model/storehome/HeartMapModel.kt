package com.teldatro.model.storehome

/** A heat-map capable device of a shop (the store home's heat map card): its mac, joined into the heat map request. */
class HeartMapModel {
    var mac: String? = null
}

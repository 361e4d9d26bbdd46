package com.teldatro.model.train

/** The payload of the practical-operation (实操) messages: the id of the operation the screen opens. */
class OperationIdModel {
    var id: Int = 0
}

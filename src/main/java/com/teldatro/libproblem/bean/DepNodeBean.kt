package com.teldatro.libproblem.bean

/**
 * A node of the organization tree as the organizes-tree request returns it; the first node's
 * name is the root of the breadcrumb.
 */
class DepNodeBean {
    var name: String = ""
}

package com.teldatro.result

/**
 * One level of the organisation path shown above the contacts list: the organisation's name, its
 * parent's id (pidId) and its own id (the id a tap on the level opens).
 */
class OrganizationNameBean(var name: String?, var pidId: String?, var id: String?)

/*
 * Pairs a reassignable list of User entries with an integer type code.
 */
package com.teldatro.event.im

import com.teldatro.model.ungroup.User

class GroupSelectPeopleEvent(var users: List<User>, var type: Int)

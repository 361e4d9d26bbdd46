/*
 * Holds a single non-null CustomerModel in a reassignable property.
 */
package com.teldatro.event.membership

import com.teldatro.model.ungroup.CustomerModel

class MemberShipReceptionBookDetailsEvent(var model: CustomerModel)

/*
 * Empty class with no members, so only its type is meaningful.
 */
package com.teldatro.event.membership

class MemberShipCustomerFinish {

}

/*
 * Holds a single non-null VipAttributeValueVo in the reassignable data property.
 */
package com.teldatro.event.membership

import com.teldatro.model.membership.VipAttributeValueVo

class VipCustomViewEvent(var data: VipAttributeValueVo)

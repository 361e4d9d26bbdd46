/*
 * Declares an empty class with no members and no behavior beyond Any's.
 */
package com.teldatro.model.saleordermanage

class WechatPayWater

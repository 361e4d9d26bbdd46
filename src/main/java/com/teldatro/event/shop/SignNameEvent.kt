/*
 * Carries a nullable type string and a non-null image path.
 */
package com.teldatro.event.shop

class SignNameEvent(var type: String?, var imagePath: String)

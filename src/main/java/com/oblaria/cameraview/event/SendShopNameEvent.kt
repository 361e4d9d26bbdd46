package com.oblaria.cameraview.event

/**
 * The shop (department) name the camera screens put in their watermark.
 */
class SendShopNameEvent(val shopName: String?)

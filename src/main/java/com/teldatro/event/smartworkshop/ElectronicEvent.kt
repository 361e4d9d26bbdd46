package com.teldatro.event.smartworkshop

/**
 * Description:重量 蓝牙连接
 */
class ElectronicEvent

/*
 * Holds one snapshot of a device's electrical readings. Each of phases A, B and C has a power
 * factor, active power, voltage, current and temperature, with three-phase totals for power factor
 * and active power. The device's identity, online value and circuit breaker state sit alongside
 * them.
 */
package com.teldatro.lib_graffiti.model.network

import java.io.Serializable

/**
 * Every property is nullable with a null default, so an instance can be built from any subset of
 * fields and a missing reading stays null rather than becoming zero; implementing Serializable
 * lets it be written with Java object serialization.
 */
data class IotKkVo(
    /**
     * 设备状态id
     */
    val deviceStatusId: Int? = null,
    /**
     * 设备名称
     */
    val deviceName: String? = null,
    /**
     * mac
     */
    val mac: String? = null,
    /**
     * 是否在线
     */
    val online: Int? = null,
    /**
     * 当前A相功率因数
     */
    val fkwhPha: Double? = null,
    /**
     * 当前B相功率因数
     */
    val fkwhPhb: Double? = null,
    /**
     * 当前C相功率因数
     */
    val fkwhPhc: Double? = null,
    /**
     * 当前三相功率因数总
     */
    val fkWHsum: Double? = null,
    /**
     * 当前A相有功功率
     */
    val fphaP: Double? = null,
    /**
     * 当前B相有功功率
     */
    val fphbP: Double? = null,
    /**
     * 当前C相有功功率
     */
    val fphcP: Double? = null,
    /**
     * 当前三相有功功率 有功功率和
     */
    val fpsum: Double? = null,

    /**
     * A相电压
     */
    val iorgUa: Double? = null,
    /**
     * B相电压
     */
    val iorgUb: Double? = null,
    /**
     * C相电压
     */
    val iorgUc: Double? = null,
    /**
     * A相电流
     */
    val fia: Double? = null,
    /**
     * B相电流
     */
    val fib: Double? = null,
    /**
     * C相电流
     */
    val fic: Double? = null,
    /**
     * A相当前温度
     */
    val ftempPha: Double? = null,
    /**
     * B相当前温度
     */
    val ftempPhb: Double? = null,
    /**
     * C相当前温度
     */
    val ftempPhc: Double? = null,
    /**
     * 断路器复合状态
     */
    val circuitBreakerReclosingState : Int? = null,



    ): Serializable

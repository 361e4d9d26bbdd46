/*
 * Turns one IotKkVo reading into three per-phase AirSwitchElectricBean rows and one
 * AirSwitchSummary. The methods share no state and need no call order. Each accepts a null
 * reading: the per-phase fields and the totals then come out null, the temperature comes out as
 * 0.0, and the switch state comes out false. validateAirSwitchData only tells the caller whether
 * those values will come from real data.
 */
package com.teldatro.lib_graffiti.model

import com.teldatro.lib_graffiti.model.bean.AirSwitchElectricBean
import com.teldatro.lib_graffiti.model.network.IotKkVo
import com.socks.library.KLog

/**
 * 空气开关数据映射器
 * 负责将接口响应数据转换为三相UI数据模型
 */
class AirSwitchDataMapper {
    
    /**
     * 将接口响应数据转换为三相电气数据列表
     * 
     * 处理 A、B、C 三相的电流、电压、功率数据
     * 
     * @param iotKkVo 空气开关设备数据
     * @return 转换后的三相电气数据列表，始终包含A、B、C三项
     */
    fun mapToAirSwitchElectricList(iotKkVo: IotKkVo?): ArrayList<AirSwitchElectricBean> {
        
        // 1. 创建结果列表
        val list = ArrayList<AirSwitchElectricBean>()
        
        // 2. 转换A相数据
        val phaseA = AirSwitchElectricBean().apply {
            // Each phase copies the same three kinds of field. The type letter is set even when
            // iotKkVo is null, so the list always holds three rows, possibly with null values.
            effectPower = iotKkVo?.fphaP  // A相有功功率
            type = "A"                   // 相位类型
            electric = iotKkVo?.fia      // A相电流
            voltage = iotKkVo?.iorgUa    // A相电压
        }
        list.add(phaseA)
        
        // 3. 转换B相数据
        val phaseB = AirSwitchElectricBean().apply {
            effectPower = iotKkVo?.fphbP  // B相有功功率
            type = "B"                   // 相位类型
            electric = iotKkVo?.fib      // B相电流
            voltage = iotKkVo?.iorgUb    // B相电压
        }
        list.add(phaseB)
        
        // 4. 转换C相数据
        val phaseC = AirSwitchElectricBean().apply {
            effectPower = iotKkVo?.fphcP  // C相有功功率
            type = "C"                   // 相位类型
            electric = iotKkVo?.fic      // C相电流
            voltage = iotKkVo?.iorgUc    // C相电压
        }
        list.add(phaseC)
        
        // 5. 记录转换日志
        KLog.d("AirSwitchDataMapper", "空气开关数据转换完成，A/B/C三相数据已生成")
        
        // The row order is fixed as A, B, C, so index 0 is always phase A.
        return list
    }
    
    /**
     * 计算空气开关总体统计数据
     * 包括总电量、总功率、三相温度之和以及开关状态
     * 
     * @param iotKkVo 空气开关设备数据
     * @return 总体统计数据，包含总电量、总功率、温度、开关状态
     */
    fun calculateAirSwitchSummary(iotKkVo: IotKkVo?): AirSwitchSummary {
        // 1. 计算总电量
        val totalElectric = iotKkVo?.fkWHsum
        
        // 2. 计算总功率
        val totalPower = iotKkVo?.fpsum
        
        // 3. 计算温度值（非空的三相温度之和）
        val temperature = listOfNotNull(iotKkVo?.ftempPha, iotKkVo?.ftempPhb, iotKkVo?.ftempPhc).sum()
        
        // 4. 确定开关状态
        val switchState = iotKkVo?.circuitBreakerReclosingState == 1
        
        // 5. 记录统计结果
        KLog.d("AirSwitchDataMapper", "空气开关总体数据 - 总电量: $totalElectric, 总功率: $totalPower, 温度: $temperature, 开关状态: $switchState")
        
        // The temperature is never null. When the reading is null or all three phase temperatures
        // are null, the empty list sums to 0.0. For example, 30.5, null and 29.5 give 60.0.
        // switchState is true only when the reclosing state equals exactly 1, so any other value
        // or a null reading gives false.
        return AirSwitchSummary(
            totalElectric = totalElectric,
            totalPower = totalPower,
            temperature = temperature,
            switchState = switchState
        )
    }
    
    /**
     * 验证空气开关数据是否存在
     * 
     * @param iotKkVo 待验证的空气开关设备数据
     * @return 数据不为空时返回true
     */
    fun validateAirSwitchData(iotKkVo: IotKkVo?): Boolean {
        // This checks only for a null reference, so an object whose fields are all null still
        // counts as present.
        return iotKkVo != null
    }
}

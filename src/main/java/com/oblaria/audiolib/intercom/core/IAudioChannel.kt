package com.oblaria.audiolib.intercom.core

import com.oblaria.audiolib.intercom.core.model.DeviceConfig

/**
 * 音频信道基类接口（模板方法模式）
 * 
 * 定义音频采集/输出的基本操作
 * 继承自可拔插接口，支持灵活组装
 * 
 * @see ISendable 发送能力接口
 * @see IReceivable 接收能力接口
 * @see IConnectable 连接管理接口
 */
interface IAudioChannel : IConnectable, ISendable, IReceivable {
    
    /**
     * 配置信道
     * 子类可以重写此方法来配置不同类型的信道
     * 
     * @param config 设备配置
     */
    fun configure(config: DeviceConfig)
}

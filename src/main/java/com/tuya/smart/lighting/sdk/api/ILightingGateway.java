package com.tuya.smart.lighting.sdk.api;

import com.tuya.smart.sdk.api.ITuyaGateway;

/**
 *
 * @Description Gateway接口
 */
public interface ILightingGateway extends ITuyaGateway {
}

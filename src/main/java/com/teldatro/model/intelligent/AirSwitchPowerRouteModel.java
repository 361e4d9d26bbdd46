package com.teldatro.model.intelligent;

/**
 * @Description : 空开对应的连接路线
 */

public class AirSwitchPowerRouteModel {
}

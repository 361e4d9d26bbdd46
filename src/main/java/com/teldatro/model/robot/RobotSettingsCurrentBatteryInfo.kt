package com.teldatro.model.robot

/**
 * @ClassName RobotSettingsCurrentBatteryInfo
 */
data class RobotSettingsCurrentBatteryInfo(
    var battery: SettingBattery? = SettingBattery(),
    var mac: String? = "",
    var online: Int? = 0,
    var robotGetChargerCfgRes: RobotGetChargerCfgRes? = RobotGetChargerCfgRes(),
    var robotId: Int? = 0,
    var robotStatus: Int? = 0
)

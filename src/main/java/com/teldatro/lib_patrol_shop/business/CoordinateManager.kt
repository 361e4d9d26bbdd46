package com.teldatro.lib_patrol_shop.business

import com.teldatro.lib_patrol_shop.model.CruiseCoordinateInfo
import com.teldatro.model.cruise.coordinate.Cooperator
import com.socks.library.KLog

/**
 * 协同管理类
 * 负责管理巡店协同功能相关的业务逻辑
 */
class CoordinateManager {
    
    private val TAG = "CoordinateManager"
    
    /**
     * 更新协同人列表
     * @param coordinateInfo 协同信息
     * @param cooperators 协同人列表
     * @return 更新后的协同信息
     */
    fun updateCooperators(
        coordinateInfo: CruiseCoordinateInfo,
        cooperators: List<Cooperator>
    ): CruiseCoordinateInfo {
        
        // TODO: 实现实际的协同人列表更新逻辑
        KLog.i(TAG, "更新协同人列表，数量: ${cooperators.size}")
        
        // copy() returns a new instance and leaves the input untouched, so callers must use the
        // returned value. The copy is shallow, so any mutable members stay shared with the input.
        return coordinateInfo.copy()
    }
    
    /**
     * 移除协同人
     * @param coordinateInfo 协同信息
     * @param userId 协同人ID
     * @return 更新后的协同信息
     */
    fun removeCooperator(
        coordinateInfo: CruiseCoordinateInfo,
        userId: String
    ): CruiseCoordinateInfo {
        
        // TODO: 实现实际的协同人移除逻辑
        return coordinateInfo.copy()
    }
    
    // ==================== 协同状态检查方法 ====================
    
    /**
     * 是否为主持人
     * @param coordinateInfo 协同信息
     * @return true-是主持人，false-不是主持人
     */
    fun isMaster(coordinateInfo: CruiseCoordinateInfo): Boolean {
        return coordinateInfo.isMaster
    }
    
    /**
     * 是否为协同人
     * @param coordinateInfo 协同信息
     * @return true-是协同人，false-不是协同人
     */
    fun isCooperator(coordinateInfo: CruiseCoordinateInfo): Boolean {
        // isCoordinate is nullable, and null counts as false. A master is excluded even when
        // isCoordinate is true, so this check never reports someone as both master and cooperator.
        return coordinateInfo.isCoordinate == true && !coordinateInfo.isMaster
    }
    
    /**
     * 是否允许协同操作
     * @param coordinateInfo 协同信息
     * @return true-允许协同操作，false-不允许协同操作
     */
    fun isCoordinateAllowed(coordinateInfo: CruiseCoordinateInfo): Boolean {
        // A null allowCooperate is treated as not allowed.
        return coordinateInfo.allowCooperate == true
    }
    
    // ==================== 协同状态设置方法 ====================
    
    /**
     * 设置主持人状态
     * @param coordinateInfo 协同信息
     * @param isMaster 是否为主持人
     * @return 更新后的协同信息
     */
    fun setMasterStatus(
        coordinateInfo: CruiseCoordinateInfo,
        isMaster: Boolean
    ): CruiseCoordinateInfo {
        
        KLog.i(TAG, "设置主持人状态: $isMaster")
        
        // Each setter changes only its own field. Setting isMaster does not clear isCoordinate;
        // isCooperator resolves that overlap when reading.
        return coordinateInfo.copy(
            isMaster = isMaster
        )
    }
    
    /**
     * 设置协同状态
     * @param coordinateInfo 协同信息
     * @param isCoordinate 是否为协同人
     * @return 更新后的协同信息
     */
    fun setCoordinateStatus(
        coordinateInfo: CruiseCoordinateInfo,
        isCoordinate: Boolean
    ): CruiseCoordinateInfo {
        
        KLog.i(TAG, "设置协同状态: $isCoordinate")
        
        return coordinateInfo.copy(
            isCoordinate = isCoordinate
        )
    }
    
    /**
     * 设置是否允许协同
     * @param coordinateInfo 协同信息
     * @param allowed 是否允许协同
     * @return 更新后的协同信息
     */
    fun setCoordinateAllowed(
        coordinateInfo: CruiseCoordinateInfo,
        allowed: Boolean
    ): CruiseCoordinateInfo {
        
        KLog.i(TAG, "设置是否允许协同: $allowed")
        
        return coordinateInfo.copy(
            allowCooperate = allowed
        )
    }
    
}

package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/**
 * Homes are cached by home id, and one home is marked current. The interface does not say what
 * happens for a missing id or a null bean.
 */
public interface ITuyaHomeCache {
    /**
     * 获取当前家庭Id
     * @return 家庭Id
     */
    long getCurrentHomeId();

    /**
     * 设置当前家庭
     * @param homeBean 当前家庭
     */
    void setCurrentHome(HomeBean homeBean);

    /**
     * 获取当前家庭
     * @return 当前家庭
     */
    HomeBean getCurrentHome();

    /**
     *  根据家庭Id获取家庭信息
     * @param homeId 家庭Id
     * @return 家庭信息
     */
    HomeBean getHome(long homeId);

    /**
     * 根据家庭Id添加 家庭信息
     * @param homeId 家庭Id
     * @param homeBean 家庭信息
     */
    void putHome(long homeId, HomeBean homeBean);

    /**
     * 根据家庭Id删除 家庭信息
     * @param homeId 家庭Id
     */
    void removeHome(long homeId);

    /**
     * 获取家庭列表
     */
    List<HomeBean> getHomeList();
}

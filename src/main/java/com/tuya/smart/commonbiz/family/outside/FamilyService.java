/*
 * Answers current-family queries by delegating to a family service fetched from the microservice
 * manager on each call, and finds which room of the current home holds a device or group. The room
 * lookups read the current home ID through that delegate, load the matching HomeBean from the home
 * SDK's data instance, then scan every room's device or group list. No state is held between
 * calls, so a delegate registered later is picked up on the next call.
 */
package com.tuya.smart.commonbiz.family.outside;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyGetter;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public class FamilyService extends AbsFamilyService {

    @Override
    public void shiftCurrentFamily(long homeId, String name) {
        // The delegate is looked up by interface class name on every call and not cached, so
        // whichever implementation is registered now receives the shift.
        AbsBizBundleFamilyService bizBundleFamilyService = (AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        // With no delegate registered, the shift is dropped and the caller gets no error.
        if (bizBundleFamilyService != null) {
            bizBundleFamilyService.shiftCurrentFamily(homeId, name);
        }
    }

    @Override
    public long getCurrentHomeId() {
        AbsBizBundleFamilyService bizBundleFamilyService = (AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        // Without a delegate, the ID is reported as 0.
        return null == bizBundleFamilyService ? 0 : bizBundleFamilyService.getCurrentHomeId();
    }

    @Override
    public RoomBean getRoomBeanByDevIdFromCurrentFamily(String devId) {
        HomeBean homeBean = getCurrentHomeBean();
        // A null home short-circuits to null, which is the same result as a device found in no
        // room.
        return null == homeBean ? null : getDeviceInRoomBean(devId, homeBean);
    }

    @Override
    public RoomBean getRoomBeanByGroupIdFromCurrentFamily(long groupId) {
        HomeBean homeBean = getCurrentHomeBean();
        return null == homeBean ? null : getGroupInRoomBean(groupId, homeBean);
    }

    private HomeBean getCurrentHomeBean() {
        // getCurrentHomeId runs twice, which repeats the service lookup. Only -1 skips the SDK
        // query; any other ID goes to getHomeBean, and callers handle a null result.
        return getCurrentHomeId() != -1 ? TuyaHomeSdk.getDataInstance().getHomeBean(getCurrentHomeId()) : null;
    }

    /**
     * Scans every room and compares each device's ID with equals. Rooms whose device list is null
     * or empty are skipped, and null is returned when no room matches.
     */
    private RoomBean getDeviceInRoomBean(String devId, HomeBean homeBean) {
        RoomBean roomBean = null;
        for (RoomBean bean : homeBean.getRooms()) {
            List<DeviceBean> deviceBeans = bean.getDeviceList();
            if (deviceBeans != null && !deviceBeans.isEmpty()) {
                for (DeviceBean deviceBean : deviceBeans) {
                    if (deviceBean.getDevId().equals(devId)) {
                        roomBean = bean;
                        // This break ends only the inner loop, so later rooms are still scanned;
                        // if two rooms list the same devId, the later room is returned.
                        break;
                    }
                }
            }
        }
        return roomBean;
    }

    /**
     * Same scan as getDeviceInRoomBean, but over group lists, comparing the long group ID with ==.
     */
    private RoomBean getGroupInRoomBean(long groupId, HomeBean homeBean) {
        RoomBean roomBean = null;
        for (RoomBean bean : homeBean.getRooms()) {
            List<GroupBean> groups = bean.getGroupList();
            if (groups != null && !groups.isEmpty()) {
                for (GroupBean group : groups) {
                    if (group.getId() == groupId) {
                        roomBean = bean;
                        // Again only the inner loop ends here, so the last room that holds groupId
                        // wins.
                        break;
                    }
                }
            }
        }
        return roomBean;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void updateToolbar(boolean isUpdate) {
    }

    @Override
    public void dismissHome(long homeId, IResultCallback callback) {
    }

    @Override
    public void getHomeDetail(ITuyaHomeResultCallback callback, boolean useCache) {
    }

    @Override
    public void leaveHome(long homeId, long uid, IResultCallback callback) {
    }

    @Override
    public String getCurrentHomeName() {
        return null;
    }

    @Override
    public List<HomeBean> getCurrentHomeBeanList() {
        return null;
    }

    @Override
    public void removeMember(long memberId, long uid, IResultCallback callback) {
    }

    @Override
    public ITuyaHome getTuyaHome() {
        return null;
    }


    @Override
    public void requestCurrentFamilyInfo(OnCurrentFamilyGetter onCurrentFamilyGetter) {

    }

    @Override
    public void cancelRequestCurrentFamilyInfo(OnCurrentFamilyGetter onCurrentFamilyGetter) {

    }

    @Override
    public void registerFamilyShiftObserver(OnFamilyChangeObserver onFamilyChangeObserver) {
    }

    @Override
    public void unRegisterFamilyShiftObserver(OnFamilyChangeObserver onFamilyChangeObserver) {
    }

    @Override
    public void registerFamilyDetailObserver(OnFamilyDetailObserver onFamilyDetailObserver) {
    }

    @Override
    public void unregisterFamilyDetailObserver(OnFamilyDetailObserver onFamilyDetailObserver) {
    }

    @Override
    public void registerFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver updateToolBarObserver) {

    }

    @Override
    public void unRegisterFamilyUpdateToolBarObserver(OnFamilyUpdateToolBarObserver updateToolBarObserver) {

    }

    @Override
    public void processInvitation(long homeId, boolean accept, IResultCallback callback) {

    }
}

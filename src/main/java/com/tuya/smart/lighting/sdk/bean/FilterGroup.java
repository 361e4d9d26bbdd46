/*
 * Collects the outcome of moving devices between groups. Four maps keyed by group id hold devices
 * whose bind or removal succeeded or failed. Alongside them sit lists of devices to add or delete,
 * a group that can take devices, and ids of devices moving to a new area. The add methods create
 * each map and per-group list on first use, so a map getter returns null until something is
 * recorded in it.
 */
package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterGroup {
    private Map<Long, List<ComplexDeviceBean>> bindSuccessDeviceBeans;
    private Map<Long, List<ComplexDeviceBean>>  bindErrorDeviceBeans;
    private Map<Long, List<ComplexDeviceBean>> removeSuccessDeviceBeans;
    private Map<Long, List<ComplexDeviceBean>> removeErrorDeviceBeans;
    private List<ComplexDeviceBean> needAddDevices;
    private List<ComplexDeviceBean> needDeleteDevices;
    private GroupBean canBeAddedGroup;

    /**
     * Created eagerly, unlike the maps, so its getter never returns null.
     */
    private List<String> transfer2NewAreaDevIds = new ArrayList<>();

    /**
     * Reads and writes needAddDevices; no separate field stands behind these names.
     */
    public List<ComplexDeviceBean> getDevices() {
        return needAddDevices;
    }

    public void setDevices(List<ComplexDeviceBean> devices) {
        this.needAddDevices = devices;
    }

    public GroupBean getCanBeAddedGroup() {
        return canBeAddedGroup;
    }

    public void setCanBeAddedGroup(GroupBean  canBeAddedGroup) {
        this.canBeAddedGroup = canBeAddedGroup;
    }

    /**
     * Builds the map and the list for one group on demand and returns the map. Callers must store
     * the result back, because a new map is created when the passed one is null. Example: a null
     * map with group 7 returns a new map holding 7 mapped to an empty list, while an existing
     * entry is left as it is.
     */
    private Map<Long, List<ComplexDeviceBean>> initMap(long groupId, Map<Long, List<ComplexDeviceBean>> map){
        if (map == null) {
            map = new HashMap<>();
        }

        if (map.get(groupId) == null) {
            map.put(groupId, new ArrayList<>());
        }

        return map;
    }

    public  void  addRemoveSucessDevice(long groupId, ComplexDeviceBean device){
        removeSuccessDeviceBeans = initMap(groupId, removeSuccessDeviceBeans);
        // Duplicates are kept: recording the same device twice for group 7 leaves it in that
        // group's list twice.
        removeSuccessDeviceBeans.get(groupId).add(device);
    }

    public  void  addRemoveSucessDevices(long groupId, List<ComplexDeviceBean> device){
        removeSuccessDeviceBeans = initMap(groupId, removeSuccessDeviceBeans);
        // A null list throws from addAll after the group's entry has already been created.
        removeSuccessDeviceBeans.get(groupId).addAll(device);
    }

    public  void  addRemoveErrorDevice(long groupId, ComplexDeviceBean device){
        removeErrorDeviceBeans = initMap(groupId, removeErrorDeviceBeans);
        removeErrorDeviceBeans.get(groupId).add(device);
    }

    public  void  addBindSucessDevice(long groupId, ComplexDeviceBean device){
        bindSuccessDeviceBeans = initMap(groupId, bindSuccessDeviceBeans);
        bindSuccessDeviceBeans.get(groupId).add(device);
    }

    public  void  addBindSucessDevice(long groupId, List<ComplexDeviceBean> devicels){
        bindSuccessDeviceBeans = initMap(groupId, bindSuccessDeviceBeans);
        bindSuccessDeviceBeans.get(groupId).addAll(devicels);
    }

    public  void  addBindErrorDevice(long groupId, ComplexDeviceBean device){
        bindErrorDeviceBeans = initMap(groupId, bindErrorDeviceBeans);
        bindErrorDeviceBeans.get(groupId).add(device);
    }

    public  void  addBindErrorDevice(long groupId, List<ComplexDeviceBean> devicels){
        bindErrorDeviceBeans = initMap(groupId, bindErrorDeviceBeans);
        bindErrorDeviceBeans.get(groupId).addAll(devicels);
    }


    public Map<Long, List<ComplexDeviceBean>> getBindSuccessDeviceBeans() {
        return bindSuccessDeviceBeans;
    }

    public Map<Long, List<ComplexDeviceBean>> getBindErrorDeviceBeans() {
        return bindErrorDeviceBeans;
    }

    public Map<Long, List<ComplexDeviceBean>> getRemoveSuccessDeviceBeans() {
        return removeSuccessDeviceBeans;
    }


    public Map<Long, List<ComplexDeviceBean>> getRemoveErrorDeviceBeans() {
        return removeErrorDeviceBeans;
    }

    public List<String> getTransfer2NewAreaDevIds() {
        return transfer2NewAreaDevIds;
    }

    public void addTransfer2NewAreaDevIds(List<String> devIds) {
        // Appends, so repeated calls build up ids, and duplicates are not removed.
        this.transfer2NewAreaDevIds.addAll(devIds);
    }

    public List<ComplexDeviceBean> getNeedDeleteDevices() {
        return needDeleteDevices;
    }

    public void setNeedDeleteDevices(List<ComplexDeviceBean> needDeleteDevices) {
        this.needDeleteDevices = needDeleteDevices;
    }
}

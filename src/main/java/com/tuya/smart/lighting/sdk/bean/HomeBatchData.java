/*
 * Bundles the data for one home: area beans, area level summaries, BlueMeshBean and SigMeshBean
 * lists, a sig mesh device bean and the home bean itself. The accessors store and return
 * references without copying, so changes to a returned list show up in this object. Every field
 * stays null until its setter runs.
 */
package com.tuya.smart.lighting.sdk.bean;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.ProjectSigMeshDeviceBean;
import com.tuya.smart.home.sdk.bean.SimpleAreaBean;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

public class HomeBatchData {
    private List<AreaBean> areaBeans;
    private List<SimpleAreaBean> areaLevels;
    private List<BlueMeshBean> mMeshBeans;
    private List<SigMeshBean> mSigMeshBeans;
    /**
     * The m prefix on this and the mesh list fields is dropped in accessor names, so
     * getSigMeshDeviceBean reads this field.
     */
    private ProjectSigMeshDeviceBean mSigMeshDeviceBean;
    private HomeBean homeBean;

    public ProjectSigMeshDeviceBean getSigMeshDeviceBean() {
        return mSigMeshDeviceBean;
    }

    public void setSigMeshDeviceBean(ProjectSigMeshDeviceBean sigMeshDeviceBean) {
        mSigMeshDeviceBean = sigMeshDeviceBean;
    }

    public List<BlueMeshBean> getMeshBeans() {
        return mMeshBeans;
    }

    public void setMeshBeans(List<BlueMeshBean> meshBeans) {
        mMeshBeans = meshBeans;
    }

    public List<SigMeshBean> getSigMeshBeans() {
        return mSigMeshBeans;
    }

    public void setSigMeshBeans(List<SigMeshBean> sigMeshBeans) {
        mSigMeshBeans = sigMeshBeans;
    }

    public List<AreaBean> getAreaBeans() {
        return areaBeans;
    }

    public void setAreaBeans(List<AreaBean> areaBeans) {
        this.areaBeans = areaBeans;
    }

    public List<SimpleAreaBean> getAreaLevels() {
        return areaLevels;
    }

    public void setAreaLevels(List<SimpleAreaBean> areaLevels) {
        this.areaLevels = areaLevels;
    }

    public HomeBean getHomeBean() {
        return homeBean;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }
}

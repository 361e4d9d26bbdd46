/*
 * Wraps a list of ManagerItem entries under the HomeBaseModel marker and Serializable. The no-arg
 * constructor starts with an empty ArrayList, while the other constructor and the setter store
 * whatever list is passed in, including null.
 */
package com.teldatro.model.ungroup;

import com.teldatro.result.ManagerItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModuleDetails implements HomeBaseModel, Serializable {

    private List<ManagerItem> homeModuleModels = new ArrayList<>();

    public ModuleDetails() {
    }

    /**
     * Keeps the given list reference without copying it, so later changes the caller makes to that
     * list show up here.
     */
    public ModuleDetails(List<ManagerItem> homeModuleModels) {
        this.homeModuleModels = homeModuleModels;
    }

    public List<ManagerItem> getHomeModuleModels() {
        return homeModuleModels;
    }

    public void setHomeModuleModels(List<ManagerItem> homeModuleModels) {
        this.homeModuleModels = homeModuleModels;
    }


}

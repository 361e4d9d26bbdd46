/*
 * Wraps one String-keyed map of lists in a Serializable holder.
 */
package com.teldatro.model.cruise;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class CruiseSaveModel implements Serializable {

    private HashMap<String, List<CruiseShopDBviewListObj>> detailMap = new HashMap<>();

    public CruiseSaveModel(){

    }

    /**
     * Keeps the caller's map itself, not a copy, so later edits show through the getter; passing
     * null leaves detailMap null.
     */
    public CruiseSaveModel(HashMap<String, List<CruiseShopDBviewListObj>> detailMap){
        this.detailMap = detailMap;
    }

    public HashMap<String, List<CruiseShopDBviewListObj>> getDetailMap() {
        return detailMap;
    }

    public void setDetailMap(HashMap<String, List<CruiseShopDBviewListObj>> detailMap) {
        this.detailMap = detailMap;
    }
}

/*
 * Wraps a list of ShopListObj entries under the property result, replaced whole through the
 * setter.
 */
package com.teldatro.model.membership;

import com.teldatro.result.ShopListObj;

import java.util.List;

public class ShopListObjModel {
    private List<ShopListObj> result;

    public List<ShopListObj> getResult() {
        return result;
    }

    public void setResult(List<ShopListObj> result) {
        this.result = result;
    }
}

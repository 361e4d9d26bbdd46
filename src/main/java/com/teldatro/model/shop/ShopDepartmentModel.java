package com.teldatro.model.shop;

import java.io.Serializable;
import java.util.List;
import com.teldatro.model.ungroup.Department;

/**
 * One page of the shop management list: the shops (rows).
 */
public class ShopDepartmentModel implements Serializable {
    private List<Department> rows;

    public List<Department> getRows() {
        return rows;
    }

    public void setRows(List<Department> rows) {
        this.rows = rows;
    }
}

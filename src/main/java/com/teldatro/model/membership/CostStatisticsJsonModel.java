package com.teldatro.model.membership;

import java.io.Serializable;
import java.util.List;

/**
 * A member's purchase statistics: the goods bought most (costStatisticsList).
 */
public class CostStatisticsJsonModel implements Serializable {
    private List<CostStatisticsVo> costStatisticsList;

    public List<CostStatisticsVo> getCostStatisticsList() {
        return costStatisticsList;
    }

    public void setCostStatisticsList(List<CostStatisticsVo> costStatisticsList) {
        this.costStatisticsList = costStatisticsList;
    }
}

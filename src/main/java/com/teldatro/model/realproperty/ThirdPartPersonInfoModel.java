package com.teldatro.model.realproperty;

import java.io.Serializable;
import java.util.List;

/**
 * A third-party agent's detail: the person (personVo) and the customers they brought (infos).
 */
public class ThirdPartPersonInfoModel implements Serializable {
    private RealPropertyAllCustomerModel personVo;
    private List<Infos> infos;

    public RealPropertyAllCustomerModel getPersonVo() {
        return personVo;
    }

    public void setPersonVo(RealPropertyAllCustomerModel personVo) {
        this.personVo = personVo;
    }

    public List<Infos> getInfos() {
        return infos;
    }

    public void setInfos(List<Infos> infos) {
        this.infos = infos;
    }
}

/*
 * Wraps a single HomeModelDataBean as an event object. The constructor sets the bean, and it can
 * be read or replaced afterwards.
 */
package com.teldatro.lib_shopping_mall.event;

import com.teldatro.lib_shopping_mall.beans.HomeModelDataBean;

public class MallHomeDelegateClickEvent {

    private HomeModelDataBean actionBean;


    public MallHomeDelegateClickEvent(HomeModelDataBean actionBean){
        this.actionBean = actionBean;
    }

    public HomeModelDataBean getActionBean() {
        return actionBean;
    }

    public void setActionBean(HomeModelDataBean actionBean) {
        this.actionBean = actionBean;
    }
}

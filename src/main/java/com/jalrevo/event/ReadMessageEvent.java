/*
 * Holds one ServerMessageBean passed to the constructor and returns it from getBean; there is no
 * setter.
 */
package com.jalrevo.event;

import com.jalrevo.bean.ServerMessageBean;

public class ReadMessageEvent extends BaseEvent {

    private ServerMessageBean bean;

    public ReadMessageEvent (ServerMessageBean bean) {
        this.bean = bean;
    }

    public ServerMessageBean getBean () {
        return bean;
    }
}

/*
 * A server message with id, title, content, issue time and read state. isread is an int, so
 * marking a message read means storing a value other than 0 rather than flipping a boolean.
 */
package com.jalrevo.bean;

import com.jalrevo.base.BaseBean;

/**
 * 云端消息，isread 0 未读
 */
public class ServerMessageBean extends BaseBean {

    private int id;
    private String title;
    private String content;
    /**
     * Issue time is kept as text, so sorting by it depends on the string format.
     */
    private String issuetime;
    private int isread;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIssuetime() {
        return issuetime;
    }

    public void setIssuetime(String issuetime) {
        this.issuetime = issuetime;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }
}

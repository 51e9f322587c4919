/*
 * Carries one record's string and int properties through plain setters and getters and lets it
 * appear as an item in an Android-PickerView picker, whose IPickerViewData contract asks each item
 * for the text to display. The picker text comes from the name property alone, so calling setName
 * changes what the list shows for this item.
 */
package com.jalrevo.module;

import com.contrarywind.interfaces.IPickerViewData;

public class LabelContentBean implements IPickerViewData {

    private String createtime;
    private String code;
    private String createid;
    private String name;
    /**
     * id, spid and sid are ints, so a value never set reads as 0 and cannot be told apart from a
     * real 0.
     */
    private int id;
    private String updatetime;
    private int spid;
    private String content;
    private int sid;
    private String createname;

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCreateid(String createid) {
        this.createid = createid;
    }

    public String getCreateid() {
        return createid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setSpid(int spid) {
        this.spid = spid;
    }

    public int getSpid() {
        return spid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSid() {
        return sid;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getCreatename() {
        return createname;
    }

    /**
     * Returns name unchanged, so it gives null when setName was never called; code, content and
     * the other properties never appear in the picker.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}

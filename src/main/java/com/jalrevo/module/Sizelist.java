/*
 * Plain holder for one entry shaped like the sample below; unlike SizeListBean it is neither
 * Serializable nor LitePal-backed.
 */
package com.jalrevo.module;

public class Sizelist {
    /**
     * code : CM
     * returnmsg : 成功
     * isOK : 1
     * name : 厘米
     */

    private String code;
    private String returnmsg;
    /**
     * isOK is text, so test it as "1".equals(getIsOK()), which is also false for null.
     */
    private String isOK;
    private String name;
    /**
     * isSelected is absent from the sample keys and stays false until setSelected is called.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getCode() {
        return code;
    }

    public void setReturnmsg(String returnmsg) {
        this.returnmsg = returnmsg;
    }
    public String getReturnmsg() {
        return returnmsg;
    }

    public void setIsOK(String isOK) {
        this.isOK = isOK;
    }
    public String getIsOK() {
        return isOK;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
}

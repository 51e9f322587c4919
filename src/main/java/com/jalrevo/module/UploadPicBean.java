/*
 * Holds the image URL string from a picture upload reply; it is null until set, and it is not
 * checked.
 */
package com.jalrevo.module;

/**
 * Data of the picture upload response.
 */
public class UploadPicBean {

    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}

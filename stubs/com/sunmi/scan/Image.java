// Stand-in for the Sunmi camera-scan frame: a grey (Y800) picture, or the first width*height bytes of a camera preview frame.
package com.sunmi.scan;

public class Image {

    private final int width;
    private final int height;
    private final String format;
    private byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    byte[] getData() {
        return data;
    }
}

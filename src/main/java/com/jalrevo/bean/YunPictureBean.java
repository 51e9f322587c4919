/*
 * Holds one list of DataDTO entries, each an imgs string plus a select flag, so a picture list can
 * mark which entries are picked.
 */
package com.jalrevo.bean;

import java.util.List;

/**
 * 云图库的一页图片
 */
public class YunPictureBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String imgs;
        /**
         * False until set; kept on the item itself so the mark travels with the entry.
         */
        private boolean select;

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

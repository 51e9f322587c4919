/*
 * Holds a list of ListBean entries that carry only a name. ListBean implements the picker
 * library's IPickerViewData, so a list of them can be handed straight to a picker.
 */
package com.jalrevo.module;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Data of the brand or unit list response.
 */
public class ProductBrandRootBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements IPickerViewData {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}

/*
 * Converts a list of ChildrenBean to a JSON string for a greenDAO column and back, using Gson with
 * a TypeToken so the list keeps its element type when it is read back.
 */
package com.jalrevo.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChildrenBeanConverter implements PropertyConverter<List<ChildrenBean>, String> {
    @Override
    public List<ChildrenBean> convertToEntityProperty(String childrenBeanListString) {
        if (childrenBeanListString == null) {
            return null;
        }
        TypeToken<List<ChildrenBean>> typeToken = new TypeToken<List<ChildrenBean>>() {
        };
        return new Gson().fromJson(childrenBeanListString, typeToken.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ChildrenBean> childrenBeanList) {
        // An empty list is stored as null, just like a null list, so reading it back gives null
        // rather than an empty list.
        if (childrenBeanList == null || childrenBeanList.size() == 0) {
            return null;
        }
        return new Gson().toJson(childrenBeanList);
    }
}

/*
 * Passes one object between screens through a process-wide singleton instead of an Intent, holding
 * it under one fixed key behind a WeakReference. Each saveData replaces the previous object.
 * getData returns null if nothing was saved or the object has been garbage-collected.
 */
package com.jalrevo.util;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Intent map 传递大量数据优化类
 */

public class IntentLargeDataUtil {
    private static String KEY = IntentLargeDataUtil.class.getSimpleName() ;

    private static IntentLargeDataUtil instance ;
    private Map<String, WeakReference<Object>> map = new HashMap<>();

    public static IntentLargeDataUtil getInstance(){
        if(instance == null){
            synchronized (IntentLargeDataUtil.class){
                if(instance == null){
                    instance = new IntentLargeDataUtil();
                }
            }
        }
        return instance ;
    }

    public void saveData(Object obj){
        // Because the key never changes, a second save overwrites the first. The object stays
        // readable only while something else still holds a strong reference to it.
        map.put(KEY , new WeakReference<Object>(obj)) ;
    }

    public Object getData(){
        WeakReference<Object> reference = map.get(KEY);
        if(reference!= null){
            return reference.get();
        }
        return null ;
    }


}

package com.jalrevo.util;

import android.view.View;

/**
 * 快速点击检测
 */

public class CheckClickToFastUtil {
   /**
    * Keeps the time of the last call in the view's tag and returns true when this call comes no
    * more than mDeltaTime ms after it. The tag must be null or a Long. Every call resets the
    * timestamp, so steady rapid clicks keep being flagged. For example, with a 500 ms delta,
    * clicks at 1000 and 1300 give true.
    */
   public static boolean isClickFast(View view,long mDeltaTime){
       if(view.getTag()!=null){
           long before = (Long) view.getTag();
           long now = System.currentTimeMillis();
           if(before==0){
               view.setTag(now);
               return false;
           }
           long delta = now-before;
           if(delta>mDeltaTime){
               view.setTag(now);
               return false;
           }else{
               view.setTag(now);
               return true;
           }
       }else{
           view.setTag(System.currentTimeMillis());
           return false;
       }
   }
}

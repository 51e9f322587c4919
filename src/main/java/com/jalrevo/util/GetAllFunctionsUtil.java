/*
 * Builds the fixed menu model for the function screen as eight groups: retail, wholesale,
 * purchasing, stock, members, goods, statistics and settings. Each group is a FunctionTypeBean
 * that holds a title and a list of FunctionBean entries, each entry a label plus an icon resource.
 * A single static method creates new lists on every call and keeps no shared state. The groups and
 * their entries appear in the result in the same order as the add calls.
 */
package com.jalrevo.util;

import com.jalrevo.R;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.module.FunctionTypeBean;

import java.util.ArrayList;

/**
 * 获得所有功能菜单
 */

public class GetAllFunctionsUtil {

    /**
     * Returns a new list of 8 groups with 3, 5, 5, 6, 4, 2, 6 and 3 entries, which is 34 entries
     * in all. Every entry gets the same mipmap icon, so entries differ only by their label.
     */
    public static ArrayList<FunctionTypeBean> getAllFunction(){
        ArrayList<FunctionTypeBean> allFunctions = new ArrayList<>();
        ArrayList<FunctionBean> functions1 = new ArrayList<>();
        // Each entry is created inline from its label and icon id. Inserting a line here shifts
        // the position of every later entry in this group.
        functions1.add(new FunctionBean("收银" , R.mipmap.purchase_select));
        functions1.add(new FunctionBean("退货" , R.mipmap.purchase_select));
        functions1.add(new FunctionBean("零售单据" , R.mipmap.purchase_select));
        // The group is built only after its entry list is filled. The title passed here is the
        // group's heading label.
        FunctionTypeBean functionTypeBean1 = new FunctionTypeBean("零售" , functions1);
        allFunctions.add(functionTypeBean1);

        ArrayList<FunctionBean> functions2 = new ArrayList<>();
        functions2.add(new FunctionBean("客户资料" , R.mipmap.purchase_select));
        functions2.add(new FunctionBean("批发订货" , R.mipmap.purchase_select));
        functions2.add(new FunctionBean("批发销售", R.mipmap.purchase_select));
        functions2.add(new FunctionBean("批发退货", R.mipmap.purchase_select));
        functions2.add(new FunctionBean("批发查询",R.mipmap.purchase_select));
        FunctionTypeBean functionTypeBean2 = new FunctionTypeBean("批发" , functions2);
        allFunctions.add(functionTypeBean2);

        ArrayList<FunctionBean> functions3 = new ArrayList<>();
        functions3.add(new FunctionBean("货商资料" , R.mipmap.purchase_select));
        functions3.add(new FunctionBean("采购订货" , R.mipmap.purchase_select));
        functions3.add(new FunctionBean("采购入库" , R.mipmap.purchase_select));
        functions3.add(new FunctionBean("采购退货" , R.mipmap.purchase_select));
        functions3.add(new FunctionBean("采购报表" , R.mipmap.purchase_select));
        FunctionTypeBean functionTypeBean3 = new FunctionTypeBean("采购" , functions3);
        allFunctions.add(functionTypeBean3);


        ArrayList<FunctionBean> functions4 = new ArrayList<>();
        functions4.add(new FunctionBean("库存查询" , R.mipmap.purchase_select));
        functions4.add(new FunctionBean("库存盘点" , R.mipmap.purchase_select));
        functions4.add(new FunctionBean("库存报损" , R.mipmap.purchase_select));
        functions4.add(new FunctionBean("要货申请" , R.mipmap.purchase_select));
        functions4.add(new FunctionBean("库存调拨" , R.mipmap.purchase_select));
        functions4.add(new FunctionBean("库存报表" , R.mipmap.purchase_select));
        FunctionTypeBean functionTypeBean4 = new FunctionTypeBean("库存" , functions4);
        allFunctions.add(functionTypeBean4);


        ArrayList<FunctionBean> functions5 = new ArrayList<>();
        functions5.add(new FunctionBean("会员资料" , R.mipmap.purchase_select));
        functions5.add(new FunctionBean("会员充值" , R.mipmap.purchase_select));
        functions5.add(new FunctionBean("会员积分" , R.mipmap.purchase_select));
        functions5.add(new FunctionBean("会员报表" , R.mipmap.purchase_select));
        FunctionTypeBean functionTypeBean5 = new FunctionTypeBean("会员" , functions5);
        allFunctions.add(functionTypeBean5);

        ArrayList<FunctionBean> functions6 = new ArrayList<>();
        functions6.add(new FunctionBean("商品资料" , R.mipmap.purchase_select));
        functions6.add(new FunctionBean("标签打印" , R.mipmap.purchase_select));
        FunctionTypeBean functionTypeBean6 = new FunctionTypeBean("商品" , functions6);
        allFunctions.add(functionTypeBean6);

        ArrayList<FunctionBean> functions7 = new ArrayList<>();
        functions7.add(new FunctionBean("总体统计" , R.mipmap.purchase_select));
        functions7.add(new FunctionBean("收银分析" , R.mipmap.purchase_select));
        functions7.add(new FunctionBean("会员分析" , R.mipmap.purchase_select));
        functions7.add(new FunctionBean("商品分析" , R.mipmap.purchase_select));
        functions7.add(new FunctionBean("批发分析" , R.mipmap.purchase_select));
        functions7.add(new FunctionBean("采购分析" , R.mipmap.purchase_select));
        FunctionTypeBean functionTypeBean7 = new FunctionTypeBean("统计" , functions7);
        allFunctions.add(functionTypeBean7);


        ArrayList<FunctionBean> functions8 = new ArrayList<>();
        functions8.add(new FunctionBean("店铺资料" , R.mipmap.purchase_select));
        functions8.add(new FunctionBean("硬件设置" , R.mipmap.purchase_select));
        functions8.add(new FunctionBean("系统参数" , R.mipmap.purchase_select));
        // The settings group is the last group added, so it sits at index 7 of the returned list.
        FunctionTypeBean functionTypeBean8 = new FunctionTypeBean("设置 " , functions8);
        allFunctions.add(functionTypeBean8);

        // Index 0 holds the retail group and index 7 the settings group. Any caller that picks a
        // group by position depends on this order.
        return allFunctions;

    }
}

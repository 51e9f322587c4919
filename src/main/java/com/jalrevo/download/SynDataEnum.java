/*
 * Kinds of data a sync works on, passed to ICallback.onProcess.
 */
package com.jalrevo.download;

/**
 * 同步需要的数据 类型枚举
 */
public enum SynDataEnum {
    菜品类别, 菜品信息,做法类型, 做法详情, 基础规格, 菜品规格, 套餐分组, 套餐详情, 外卖地址, 会员类型, 会员资料,
    支付类型, 做法关联, 促销计划, 销售设置, 上传流水, 员工资料, 参数设置, 楼层数据, 桌台数据, 茶位设置,促销信息
    ,沽清资料,取消原因
}

package com.jalrevo.bean;

/**
 * 会员进店记录里的会员标签，与 MemberLabelBean 相同
 */
public class VipIntoLabelBean extends MemberLabelBean {
}

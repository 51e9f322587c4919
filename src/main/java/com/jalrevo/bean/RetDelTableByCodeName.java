/*
 * group holds the JSON as raw text. Turning it into table numbers is left to the code that reads
 * this bean.
 */
package com.jalrevo.bean;

/**
 * RabbitMQ 清表消息：group 为 表编号→"1" 的 JSON
 */
public class RetDelTableByCodeName {

    private String group;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}

package com.jalrevo.event;

//标签修改
public class LabelModificationEvent extends BaseEvent {
}

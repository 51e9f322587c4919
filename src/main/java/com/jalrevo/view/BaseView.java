/*
 * Contract for an MVP view: it is handed its presenter, then sets up its widgets.
 */
package com.jalrevo.view;

import com.jalrevo.preference.BasePresenter;

public interface BaseView<P extends BasePresenter> {

    /**
     * 用于获取到具体的Presenter
     *
     * @param presenter 接收的参数
     */
    void setPresenter(P presenter);

    /**
     * 初始化View
     */
    void initViewSet();
}

/*
 * Holds a tips text for a view: initSet stores the given string through the presenter's own
 * setTipsText, and getTipsText returns it. The presenter never calls the view's setTipsText, and
 * Destroy does nothing.
 */
package com.jalrevo.contract;

import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;

public class TipsContract {
    public interface TipsView extends BaseView<TipsPresenter> {
    void setTipsText(String text);
    }
    public static class TipsPresenter implements BasePresenter {
    String tipsText;
    public  void  initSet(String text){
        setTipsText(text);
    }
    public String getTipsText() {
        return tipsText;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    @Override
    public void Destroy() {

    }
    }
}

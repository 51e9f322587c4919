/*
 * Configures the bottom navigation bar from FunctionBean rows stored in LitePal with datatype "3".
 * The presenter keeps the selected slot, loads the bar entries synchronously, and in saveData
 * renames and re-icons one stored entry in the background. Afterwards it posts the matched rows on
 * EventBus so that subscribers can refresh.
 */
package com.jalrevo.contract;

import android.content.Context;

import com.jalrevo.module.FunctionBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class MenuBarSetContract {
    public interface MenuBarSetView extends BaseView<MenuBarSetPresenter> {
        void setAppToBottomBarViews(int icon , int iconSelect, String functionName);

        void clearStatusBottomBarViews();

        void setBottomBarViews(List<FunctionBean> functions);

        boolean checkSameAppInBottomBar(String functionName);
    }

    public static class MenuBarSetPresenter implements BasePresenter {
        /**
         * The selected slot starts at 3 until setSelectPosition changes it.
         */
        private int selectPosition = 3;
        private Context context;

        public void initSet(Context context) {
            this.context = context;
        }

        public int getSelectPosition() {
            return selectPosition;
        }


        public void setSelectPosition(int position) {
            this.selectPosition = position;
        }

        public void saveData(final int icon,final int iconSelect,String functionName,final String secondName) {
            // The lookup runs asynchronously, so onFinish fires later and the caller gets no
            // result directly.
            LitePal.where("functionName = ? and datatype = ?", functionName,"3").findAsync(FunctionBean.class).listen(new FindMultiCallback<FunctionBean>() {
                @Override
                public void onFinish(List<FunctionBean> list) {
                    // Only the first matching row is changed; further rows with the same name stay
                    // as they are.
                    if (list.size() > 0) {
                        list.get(0).setFunctionName(secondName);
                        list.get(0).setIcon(icon);
                        list.get(0).seticonSelect(iconSelect);
                        list.get(0).update(list.get(0).getId());
                    }
                    // The list is posted even when empty, and its first element already holds the
                    // new name and icons.
                    EventBus.getDefault().post(new ArrayList<FunctionBean>(list));
                }
            });
        }

        public List<FunctionBean> getBottomBarFunctions() {
            // This is a synchronous database read on the calling thread.
            return LitePal.where("datatype = ?", "3").find(FunctionBean.class);
        }

        @Override
        public void Destroy() {

        }
    }
}

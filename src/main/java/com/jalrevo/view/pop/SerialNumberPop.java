/*
 * A bottom list of serial number items, titled by the caller, that hands the list back when either
 * header button is tapped. Unlike the other popups here, it uses this PopupWindow itself as the
 * visible window. It is neither focusable nor closed by outside touches, and it does not dim the
 * activity. The list goes to SerialNumAdapter at construction, and the same reference is returned
 * through OnPopTureClick.
 */
package com.jalrevo.view.pop;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrevo.R;
import com.jalrevo.adapter.SerialNumAdapter;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.SnitemsBean;

import java.util.List;

public class SerialNumberPop extends PopupWindow implements SerialNumAdapter.ItemOnClick {
    private YunBaseActivity activity;
    private PopupWindow popupWindow;
    TextView tv_cancel;
    TextView tv_title;
    RecyclerView recyclerView;
    private SerialNumAdapter serialNumAdapter;
    private List<SnitemsBean> serialNumList;
    private String title = "";
    TextView tv_sure;

    public interface OnPopTureClick {
        void PopTure(List<SnitemsBean> list);
    }

    private OnPopTureClick onPopTureClick;


    /**
     * Builds and configures the window but does not show it; setAtLocation does that. The width
     * fills the parent and the height is 500 pixels rather than dp, so its physical size varies
     * with density.
     */
    public SerialNumberPop(YunBaseActivity activity,List<SnitemsBean> serialNumList,String title) {
        this.activity = activity;
        this.serialNumList = serialNumList;
        this.title = title;
        View popWindow = LayoutInflater.from(activity).inflate(R.layout.serial_numberpop_layout, null);
        setContentView(popWindow);
        //宽
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //高
        setHeight(500);
        setFocusable(false);
        setOutsideTouchable(false);


        tv_cancel = popWindow.findViewById(R.id.tv_cancel);
        tv_title = popWindow.findViewById(R.id.tv_title);
        tv_sure = popWindow.findViewById(R.id.tv_sure);
        tv_title.setText(title);
        recyclerView = popWindow.findViewById(R.id.recyclerView);
        // Cancel and confirm act the same: they close the window, then pass back the list
        // reference given to the constructor. setOnPopTureClick must be called before either is
        // tapped, because the callback is invoked without a null check.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SerialNumberPop.this.dismiss();
                onPopTureClick.PopTure(serialNumList);
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SerialNumberPop.this.dismiss();
                onPopTureClick.PopTure(serialNumList);
            }
        });

        // The adapter starts without data and receives the list through notifyDataChange.
        // Registering this class as its click handler routes item events to the empty callbacks
        // below.
        serialNumAdapter = new SerialNumAdapter(activity,  null, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration( new DividerItemDecoration(activity,DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(serialNumAdapter);
        serialNumAdapter.notifyDataChange(serialNumList);
        serialNumAdapter.setItemOnClick(this);
    }


    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示popupWindow
     *
     * @param parentView 父View
     */
    public void setAtLocation(View parentView) {
        // Shown at the bottom, horizontally centred, in parentView's window. The activity
        // brightness stays unchanged because backgroundAlpha is not called here.
        this.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void isChoose(boolean isChoose, String serialNumber) {

    }

    @Override
    public void deleteItem(String id) {

    }

    @Override
    public void giveAway(int position, String id) {

    }

    public void setOnPopTureClick(OnPopTureClick onPopTureClick) {
        this.onPopTureClick = onPopTureClick;
    }
}

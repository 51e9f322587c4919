/*
 * Builds a batch of serial numbers from two fixed parts, a starting sequence number and a count,
 * and returns the list to the calling activity. ButterKnife fills the view fields during onCreate.
 * A save click runs checkList before getList, and getList passes the generated list to setResult,
 * which finishes the screen.
 */
package com.jalrevo.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddSerialNumActivity extends YunBaseActivity {
    /**
     * Extra key under which the caller finds the list; RESULT_CODE is returned instead of
     * RESULT_OK, so callers must compare against it.
     */
    public static final String RESULT_SERIALNUM_LIST = "result_serialNumList";
    public static final int RESULT_CODE = 1001;
    /**
     * Package-private because AddSerialNumActivity_ViewBinding assigns these fields directly.
     */
    TextView titleTextView;
    TextView tv_right;

    TextView tv_save;
    ImageView backImageView;
    EditText edit_before;
    EditText edit_middle;
    EditText edit_serial_number;
    EditText edit_quantity;

    /**
     * Initialized as an ArrayList, which the cast in setResult relies on.
     */
    private List<String> serialNumList = new ArrayList<>();

    /**
     * The caller receives the list in onActivityResult under the requestCode passed here.
     */
    public static void startActivityForResult(YunBaseActivity yunBaseActivity, int requestCode) {
        Intent intent = new Intent(yunBaseActivity, AddSerialNumActivity.class);
        yunBaseActivity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_serial_num_layout);
        // Must follow setContentView because the binding searches the window's decor view for the
        // ids.
        ButterKnife.bind(this);
        initview();
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_save:
                if(!checkList())return;
                getList();
                break;
            default:break;
        }
    }

    /**
     * With before AB, middle X, serial 007 and quantity 3, index is 7 and i1 runs 7, 8, 9. Each is
     * shorter than 007, so the leading 00 is kept, giving ABX007, ABX008 and ABX009. Starting from
     * 099 with quantity 2, the second number, 100, is as long as the input, so it becomes ABX100.
     */
    private void getList() {
        String before = edit_before.getText().toString().trim();
        String middle = edit_middle.getText().toString().trim();
        int index = Integer.parseInt(edit_serial_number.getText().toString().trim());
        int quantity = Integer.parseInt(edit_quantity.getText().toString().trim());
        String indexStr = edit_serial_number.getText().toString().trim();
        for (int i = 0;i < quantity;i++){
            String i1 = i + index + "";
            // keep the leading part of the entered serial (e.g. zero padding) when the number is shorter
            if(indexStr.length() > i1.trim().length()){
                String replace = indexStr.substring(0, indexStr.length() - i1.trim().length());
                serialNumList.add(before + middle + replace + i1);
            }else {
                serialNumList.add(before + middle + i1);
            }

        }
        setResult();
    }

    /**
     * Only checks that each field is non-blank after trimming, stopping at the first empty one
     * with a toast. A quantity of 0 passes and yields an empty list.
     */
    private boolean checkList() {
        if(StringUtils.isBlank(edit_before.getText().toString().trim())){
            ToastUtils.showMessage("请输入前固定值");
            return false;
        }
        if(StringUtils.isBlank(edit_middle.getText().toString().trim())){
            ToastUtils.showMessage("请输入中间固定值");
            return false;
        }
        if(StringUtils.isBlank(edit_serial_number.getText().toString().trim())){
            ToastUtils.showMessage("请输入尾部流水号");
            return false;
        }
        if(StringUtils.isBlank(edit_quantity.getText().toString().trim())){
            ToastUtils.showMessage("请输入生成数量");
            return false;
        }
        return true;
    }

    private void setResult(){
        Intent intent = new Intent();
        intent.putExtra(RESULT_SERIALNUM_LIST, (ArrayList<String>) serialNumList);
        setResult(RESULT_CODE, intent);
        finish();
    }

    private void initview() {
        titleTextView.setText("序列号新增");
        tv_right.setVisibility(View.GONE);
    }
}

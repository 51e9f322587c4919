/*
 * Supplies one section of a vlayout DelegateAdapter with rows of FunctionBean entries, each
 * showing an icon, a name and an edit badge. Outside edit mode, a tap opens the entry's screen
 * through FunctionJumpUtils. In edit mode, a tap deletes or saves the bean through LitePal's async
 * calls. In the "my app" list the rows are themselves the saved set. In the other list, queryList
 * holds the saved beans, and a name match decides between add and remove. After each change the
 * shared lists are updated in place and the listener is told, so other sections can refresh.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrevo.R;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.util.FunctionJumpUtils;
import com.jalrevo.view.BaseActivity;

import java.util.ArrayList;

import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class FunctionContentAdapter extends DelegateAdapter.Adapter<FunctionContentAdapter.ViewHolder> {

    /**
     * In edit mode the badge is shown and taps become add or remove actions instead of navigation.
     */
    private final boolean isEdit;

    private BaseActivity context;

    /**
     * Rows to show; in "my app" mode a row is also removed from this list when it is deleted.
     */
    private ArrayList<FunctionBean> data;

    /**
     * Beans already saved, matched against rows by function name. Items are added and removed in
     * place, so the caller's list sees the changes.
     */
    private final ArrayList<FunctionBean> queryList;

    /**
     * True when the rows are the saved set itself, so every edit tap means delete.
     */
    private final boolean isMyApp;

    private LayoutHelper layoutHelper;

    private static final int APP_REMOVE = 0;

    private static final int APP_ADD = 1;

    private static final int MORE_CLICK = 11;

    /**
     * Upper bound on queryList: an add is refused once the list holds 11 or more beans.
     */
    private static final int FUNCTION_MAX_SIZE = 11;

    /**
     * Told after each change: change() receives the updated list and notifyAdapter() asks for a
     * refresh.
     */
    public final FunctionTypeAdapter.OnAppChangeLisenter lisenter;

    public FunctionContentAdapter(final BaseActivity context,
                                  LayoutHelper layoutHelper,
                                  boolean isEdit,
                                  boolean isMyApp,
                                  ArrayList<FunctionBean> data,
                                  ArrayList<FunctionBean> queryData,
                                  FunctionTypeAdapter.OnAppChangeLisenter lisenter) {
        this.context = context;
        this.data = data;
        this.queryList = queryData;
        this.isEdit = isEdit;
        this.isMyApp = isMyApp;
        this.layoutHelper = layoutHelper;
        this.lisenter = lisenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater
                .from(this.context)
                .inflate(R.layout.item_function_content, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder functionViewHolder, final int position) {
        // getIcon() is used directly as a drawable resource id.
        functionViewHolder.functionImageView.setBackgroundResource(data.get(position).getIcon());
        functionViewHolder.functionNameTextView.setText(data.get(position).getFunctionName());
        //编辑状态
        if (isEdit) {
            functionViewHolder.editImageView.setVisibility(View.VISIBLE);
            if (isMyApp) {
                functionViewHolder.editImageView.setBackgroundResource(R.mipmap.app_delete);
            } else {
                // Market rows pick their badge by whether a bean with the same name is in
                // queryList. A match shows the delete icon and no match shows the add icon. A null
                // queryList calls neither callback, so the badge is left as it was.
                checkFunctionStatus(position, new OperateInter() {
                    @Override
                    public void remove() {
                        functionViewHolder.editImageView.setBackgroundResource(R.mipmap.app_delete);
                    }

                    @Override
                    public void add() {
                        functionViewHolder.editImageView.setBackgroundResource(R.mipmap.app_add);
                    }
                });
            }
        } else {
            functionViewHolder.editImageView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so it captures this bind's position.
        // notifyDataSetChanged() after a change rebinds the rows and refreshes the captured
        // positions.
        functionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // Per-listener flag that ignores further taps while a save is pending. The save
            // callback resets it whether or not the save worked.
            private boolean isAdding = false;

            @Override
            public void onClick(View v) {
                //编辑状态
                if (isEdit) {
                    editStatusClick();
                    //普通状态
                } else {
                    FunctionJumpUtils.getInstance().startActivityByFunction(context, data.get(position).getFunctionName());
                }
            }

            public void editStatusClick() {
                //我的应用
                if (isMyApp) {
                    context.showCustomDialog("删除中");
                    data.get(position).deleteAsync().listen(new UpdateOrDeleteCallback() {
                        @Override
                        public void onFinish(int rowsAffected) {
                            context.dismissCustomDialog();
                            // The list may have shrunk by the time the delete finishes. If the
                            // position is past its end, nothing is removed and the listener is not
                            // told.
                            if (position < data.size()) {
                                data.remove(data.get(position));
                                FunctionContentAdapter.this.notifyDataSetChanged();
                                if (lisenter != null) {
                                    lisenter.change(data);
                                    lisenter.notifyAdapter();
                                }
                            }
                        }
                    });
                    //应用市场
                } else {
                    //如果正在添加 终止后续逻辑
                    if (isAdding) {
                        return;
                    }

                    //判断数据库中是否存在 如果不存在 新增 如果存在 删除
                    checkFunctionStatus(position, new OperateInter() {
                        @Override
                        public void remove() {
                            context.showCustomDialog("删除中");
                            // Deletes the queryList entry whose name matches the row, not the row
                            // bean itself; the same name lookup runs again in the callback.
                            getQueryListRemoveObj(data.get(position).getFunctionName()).deleteAsync().listen(new UpdateOrDeleteCallback() {
                                @Override
                                public void onFinish(int rowsAffected) {
                                    // Looks the entry up again by name to drop it from the
                                    // in-memory list after the database delete.
                                    queryList.remove(getQueryListRemoveObj(data.get(position).getFunctionName()));
                                    lisenter.notifyAdapter();
                                    lisenter.change(queryList);
                                    context.dismissCustomDialog();
                                }
                            });
                        }

                        @Override
                        public void add() {
                            // Example: with 11 saved beans, 11 >= 11, so a toast is shown and
                            // nothing is saved. With 10, the save goes ahead and the list reaches
                            // 11.
                            if (queryList.size() >= FUNCTION_MAX_SIZE) {
                                Toast.makeText(context, "应用数量超过限制，请删除部分应用后再次添加", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            isAdding = true;
                            data.get(position).saveAsync().listen(new SaveCallback() {
                                @Override
                                public void onFinish(boolean success) {
                                    context.showCustomDialog("添加中");
                                    if (success) {
                                        // The row bean itself is appended, so queryList and data
                                        // then share that object.
                                        queryList.add(data.get(position));
                                        lisenter.notifyAdapter();
                                        lisenter.change(queryList);
                                        context.dismissCustomDialog();
                                    } else {
                                        Toast.makeText(context, "添加失败", Toast.LENGTH_SHORT).show();
                                        context.dismissCustomDialog();
                                    }
                                    isAdding = false;
                                }
                            });
                        }
                    });

                }
            }
        });

    }

    /**
     * Returns the first queryList bean whose non-null name equals the given name, or null when
     * none match.
     */
    private FunctionBean getQueryListRemoveObj(String name) {
        for (FunctionBean bean : queryList) {
            if (bean.getFunctionName() != null && bean.getFunctionName().equals(name)) {
                return bean;
            }
        }
        return null;
    }

    //判断数据库是否存在
    public void checkFunctionStatus(int i, OperateInter operateInter) {
        int status = -1;
        //-1 未执行 0 移除 1 新增
        status = setStatus(status, i);

        switch (status) {
            case APP_ADD:
                operateInter.add();
                break;
            case APP_REMOVE:
                operateInter.remove();
                break;
            default:
                break;
        }
    }

    /**
     * Expects status to arrive as -1. Scans every queryList bean: any name match yields
     * APP_REMOVE, otherwise APP_ADD. For example, row "Scan" with queryList ["Pay","Scan"] gives
     * 0. A null queryList returns -1.
     */
    public int setStatus(int status, int i) {
        FunctionBean fb = data.get(i);
        if (null != queryList) {
            for (FunctionBean f : queryList) {
                if (f.getFunctionName().equals(fb.getFunctionName())) {
                    status = APP_REMOVE;
                }
            }
            if (status == -1) {
                status = APP_ADD;
            }
            return status;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        // data must be non-null here; its size is this section's row count.
        return this.data.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout lays out this section with the helper passed to the constructor.
        return layoutHelper;
    }

    /**
     * Returns the live list, so changes made through it show in the adapter.
     */
    public ArrayList<FunctionBean> getList() {
        return data;
    }

    /**
     * Callbacks chosen by checkFunctionStatus: add() for a row not yet in queryList, remove() for
     * one already there.
     */
    private interface OperateInter {
        void add();

        void remove();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.functionImageView)
        ImageView functionImageView;

        @BindView(R.id.functionNameTextView)
        TextView functionNameTextView;

        @BindView(R.id.editImageView)
        ImageView editImageView;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}

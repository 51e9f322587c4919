/*
 * Backs one section of a vlayout DelegateAdapter with rows of FunctionBean entries, each showing
 * an icon, a name and an edit badge. When not editing, a tap opens the entry's screen through
 * FunctionJumpsUtils. When editing, a tap saves or deletes the bean through LitePal's async calls.
 * In the "my app" list the rows are the saved set itself. In the other list, queryList holds the
 * saved beans, and a name match picks add or remove. Each change updates the shared lists in place
 * and tells the listener, so other sections can refresh.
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
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.util.FunctionJumpsUtils;

import java.util.ArrayList;

import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class FunctionContentsAdapter extends DelegateAdapter.Adapter<FunctionContentsAdapter.ViewHolder> {

    /**
     * In edit mode the badge is visible and taps turn into add or remove actions instead of
     * navigation.
     */
    private final boolean isEdit;

    private YunBaseActivity context;

    /**
     * Rows shown by this section; in "my app" mode a deleted row is also taken out of this list.
     */
    private ArrayList<FunctionBean> data;

    /**
     * Beans already saved, compared with rows by function name. It is changed in place, so the
     * list the caller passed in sees every add and remove.
     */
    private final ArrayList<FunctionBean> queryList;

    /**
     * True when the rows are the saved set itself, so each edit tap deletes.
     */
    private final boolean isMyApp;

    private LayoutHelper layoutHelper;

    private static final int APP_REMOVE = 0;

    private static final int APP_ADD = 1;

    private static final int MORE_CLICK = 11;

    /**
     * Limit on queryList: an add is refused once the list already holds 11 or more beans.
     */
    private static final int FUNCTION_MAX_SIZE = 11;

    /**
     * Notified after each change: change() gets the updated list and notifyAdapter() requests a
     * refresh.
     */
    public final FunctionTypesAdapter.OnAppChangeLisenter lisenter;

    public FunctionContentsAdapter(final YunBaseActivity context,
                                   LayoutHelper layoutHelper,
                                   boolean isEdit,
                                   boolean isMyApp,
                                   ArrayList<FunctionBean> data,
                                   ArrayList<FunctionBean> queryData,
                                   FunctionTypesAdapter.OnAppChangeLisenter lisenter) {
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
                // Market rows choose their badge by looking for a same-named bean in queryList. A
                // match shows the delete icon and no match shows the add icon. A null queryList
                // runs neither callback and leaves the badge unchanged.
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

        // Each bind sets a fresh listener that captures this bind's position. The
        // notifyDataSetChanged() call after a change rebinds the rows, which updates those
        // positions.
        functionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            // Flag kept per listener to ignore taps while a save is still pending. The save
            // callback clears it on success and on failure.
            private boolean isAdding = false;

            @Override
            public void onClick(View v) {
                //编辑状态
                if (isEdit) {
                    editStatusClick();
                    //普通状态
                } else {
                    FunctionJumpsUtils.getInstance().startActivityByFunction(context, data.get(position).getFunctionName());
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
                            // The list may be shorter by the time the delete completes. If the
                            // position is past its end, no row is removed and the listener is not
                            // called.
                            if (position < data.size()) {
                                data.remove(data.get(position));
                                FunctionContentsAdapter.this.notifyDataSetChanged();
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
                            // Deletes the queryList entry with the row's name rather than the row
                            // bean; the callback repeats the same name lookup.
                            getQueryListRemoveObj(data.get(position).getFunctionName()).deleteAsync().listen(new UpdateOrDeleteCallback() {
                                @Override
                                public void onFinish(int rowsAffected) {
                                    // Finds the entry by name again to remove it from the
                                    // in-memory list once the database delete is done.
                                    queryList.remove(getQueryListRemoveObj(data.get(position).getFunctionName()));
                                    lisenter.notifyAdapter();
                                    lisenter.change(queryList);
                                    context.dismissCustomDialog();
                                }
                            });
                        }

                        @Override
                        public void add() {
                            // Example: 11 saved beans gives 11 >= 11, so the toast appears and no
                            // save happens. At 10, the save runs and the list grows to 11.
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
                                        // The row bean itself is added, so data and queryList then
                                        // hold the same object.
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
     * Returns the first queryList bean with a non-null name equal to the given one, or null if
     * there is none.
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
     * The status argument is expected to be -1. Every queryList bean is checked: any name match
     * gives APP_REMOVE, otherwise APP_ADD. For example, row "Pay" with queryList ["Pay"] gives 0
     * and with an empty list gives 1. A null queryList returns -1.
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
        // data must be non-null; its size is the number of rows in this section.
        return this.data.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout positions this section with the helper given to the constructor.
        return layoutHelper;
    }

    /**
     * Hands out the live list, so edits made through it appear in the adapter.
     */
    public ArrayList<FunctionBean> getList() {
        return data;
    }

    /**
     * Callbacks picked by checkFunctionStatus: add() for a row missing from queryList, remove()
     * for one present in it.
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
            // Assigns the three @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}

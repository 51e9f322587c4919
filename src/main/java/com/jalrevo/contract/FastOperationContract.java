/*
 * Backs the quick-operation editor, which tracks a grid of slots, a list of added functions and a
 * list of functions still available. initSet registers the activity on EventBus, loads the saved
 * slots padded with "空" placeholders, and builds a catalog of five functions. setAddedList must
 * run before getNotAddedList, which subtracts addedList from the catalog. Drag callbacks reorder
 * the slots in place, and the add and delete callbacks keep the three lists and their adapters in
 * step. Destroy writes the added functions back with new sort values, deletes the available ones
 * and posts the result.
 */
package com.jalrevo.contract;

import android.animation.ValueAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Toast;

import com.jalrevo.R;
import com.jalrevo.adapter.FastOperationAdapter;
import com.jalrevo.adapter.FastOperationAddedAdapter;
import com.jalrevo.adapter.FastOperationNotAddAdapter;
import com.jalrevo.callback.DragCallBack;
import com.jalrevo.module.FunctionBean;
import com.jalrevo.preference.BasePresenter;
import com.jalrevo.util.LogUtils;
import com.jalrevo.view.BaseView;
import com.jalrevo.view.FastOperationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class FastOperationContract {
    public interface FastOperationView extends BaseView<FastOperationPresenter> {
    }

    public static class FastOperationPresenter implements BasePresenter {
        /**
         * Registered on EventBus in initSet and unregistered in Destroy; also used for toasts.
         */
        private FastOperationActivity context;
        //开放的功能
        private ArrayList<FunctionBean> switchFuncionList;
        //快捷应用的adapter
        private FastOperationAdapter fastOperationAdapter;
        //已添加的adapter
        private FastOperationAddedAdapter addedAdapter;
        private FastOperationNotAddAdapter notAddAdapter;
        /**
         * Fixed catalog built by getAllData; it is not read from storage.
         */
        private ArrayList<FunctionBean> allFunctionList;
        //未添加的list
        private ArrayList<FunctionBean> notAddedList;
        //已添加
        private ArrayList<FunctionBean> addedList;
        //快捷应用的位置数
        private static final int FULL_SIZE = 5;

        public ArrayList<FunctionBean> getSwitchFuncionList() {
            return switchFuncionList;
        }

        public void setSwitchFuncionList(ArrayList<FunctionBean> switchFuncionList) {
            this.switchFuncionList = switchFuncionList;
        }


        public FastOperationAdapter getFastOperationAdapter() {
            return fastOperationAdapter;
        }

        public void setFastOperationAdapter(FastOperationAdapter fastOperationAdapter) {
            this.fastOperationAdapter = fastOperationAdapter;
        }

        public FastOperationAddedAdapter getAddedAdapter() {
            return addedAdapter;
        }

        public void setAddedAdapter(FastOperationAddedAdapter addedAdapter) {
            this.addedAdapter = addedAdapter;
        }

        public FastOperationNotAddAdapter getNotAddAdapter() {
            return notAddAdapter;
        }

        public void setNotAddAdapter(FastOperationNotAddAdapter addedAdapter) {
            this.notAddAdapter = addedAdapter;
        }

        @Override
        public void Destroy() {
            // The added functions are the slots minus their placeholders, with ids reset to 0 by
            // setAddedList.
            ArrayList<FunctionBean> addedList = setAddedList();
            LogUtils.i("添加的数据;" + addedList.toString());
            // Assigns descending sort values and saves the added functions, then deletes each
            // entry left in notAddedList. getNotAddedList must have run first, or that loop
            // throws.
            switchData(addedList);
            LitePal.saveAll(addedList);
            for (FunctionBean functionBean : notAddedList) {
                functionBean.delete();
            }
            // Subscribers receive the final added list before the activity stops receiving events.
            EventBus.getDefault().post(addedList);
            EventBus.getDefault().unregister(context);
        }

        public void initSet(FastOperationActivity context) {
            this.context = context;
            // EventBus rejects a second registration of the same subscriber, hence the check.
            if (!EventBus.getDefault().isRegistered(context)) {
                EventBus.getDefault().register(context);
            }
            // Slots are loaded before the catalog. Neither call builds addedList, so setAddedList
            // must be called before getNotAddedList.
            getFastOperationData();
            getAllData();
        }


        private void getAllData() {
            allFunctionList = new ArrayList<>();
            allFunctionList.add(new FunctionBean("零售", R.mipmap.scan_product, 2));
            allFunctionList.add(new FunctionBean("批发订货", R.mipmap.scan_product, 2));
            allFunctionList.add(new FunctionBean("批发销售", R.mipmap.choice_customer, 2));
            allFunctionList.add(new FunctionBean("采购订货", R.mipmap.scan_product, 2));
            allFunctionList.add(new FunctionBean("采购入库", R.mipmap.scan_product, 2));
        }

        /**
         * Rebuilds notAddedList as the catalog minus addedList. removeAll matches entries with
         * FunctionBean.equals, and a null addedList makes it throw.
         */
        public ArrayList<FunctionBean> getNotAddedList() {
            notAddedList = new ArrayList<>();
            notAddedList.addAll(allFunctionList);
            notAddedList.removeAll(getAddedList());
            return notAddedList;
        }


        /**
         * Rebuilds addedList from the slots, dropping every "空" placeholder and keeping slot
         * order, so slots [A, 空, B, 空, 空] give [A, B]. The ids are reset to 0 on the same objects
         * the slots hold.
         */
        public ArrayList<FunctionBean> setAddedList() {
            addedList = new ArrayList<>();
            addedList.addAll(switchFuncionList);
            ArrayList<FunctionBean> removeList = new ArrayList<>();
            for (FunctionBean bean : switchFuncionList) {
                if ("空".equals(bean.getFunctionName())) {
                    removeList.add(bean);
                }
            }
            addedList.removeAll(removeList);
            clearId(addedList);

            return addedList;
        }

        private void clearId(ArrayList<FunctionBean> addedList) {
            for (FunctionBean functionBean : addedList) {
                functionBean.setId(0);
            }
        }


        public ArrayList<FunctionBean> getAddedList() {
            return addedList;
        }


        public void getFastOperationData() {
            // Only rows with datatype 2 are quick operations, and "sort desc" restores the order
            // that switchData wrote.
            List<FunctionBean> list = LitePal.where("datatype = ?", "2").order("sort desc")
                    .find(FunctionBean.class);
            switchFuncionList = new ArrayList<>(list);
            // With two saved rows this is 3, so three placeholders are appended. With five or more
            // rows it is zero or negative, and nothing is added.
            int beforeFillSize = FULL_SIZE - switchFuncionList.size();

            if (beforeFillSize > 0) {
                for (int i = 0; i < beforeFillSize; i++) {
                    switchFuncionList.add(new FunctionBean("空", 0));
                }
            }
        }


        public void setItemTouchHelper(final RecyclerView operationRecyclerView) {
            // Horizontal drag only; the swipe flags are 0, so swiping is disabled.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                private RecyclerView.ViewHolder lastDragViewHolder;

                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    return makeMovementFlags(dragFlags, 0);
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                }

                @Override
                public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder,
                                      final RecyclerView.ViewHolder target) {
                    int from = viewHolder.getAdapterPosition();
                    int to = target.getAdapterPosition();

                    // Adjacent swaps move the dragged item to its target while the others shift by
                    // one. Dragging index 0 to 3 turns [A, B, C, D] into [B, C, D, A].
                    if (from < to) {
                        for (int i = from; i < to; i++) {
                            Collections.swap(getSwitchFuncionList(), i, i + 1);
                        }
                    } else {
                        for (int i = from; i > to; i--) {
                            Collections.swap(getSwitchFuncionList(), i, i - 1);
                        }
                    }

                    fastOperationAdapter.notifyItemMoved(from, to);
                    return true;
                }

                /**
                 *
                 * @param viewHolder
                 * @param actionState ItemTouchHelper定义了如下状态，并提供了该方法以获取当前状态
                    public static final int ACTION_STATE_IDLE = 0; 手势结束后view会回到原始位置
                    public static final int ACTION_STATE_SWIPE = 1; 滑动状态，调用swipe消失会回调该状态
                    public static final int ACTION_STATE_DRAG = 2; 拖拽状态，ItemView被选中时会回调该状态
                 */
                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                    super.onSelectedChanged(viewHolder, actionState);

                    //改变选中View的大小
                    if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        lastDragViewHolder = viewHolder;
                        viewHolder.itemView.setScaleX(1.2f);//缩放X轴
                        viewHolder.itemView.setScaleY(1.2f);//缩放Y轴
                    }

                    //还原View的大小
                    if (lastDragViewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    lastDragViewHolder.itemView.setScaleX(1f);//缩放X轴
                    lastDragViewHolder.itemView.setScaleY(1f);//缩放Y轴
                    lastDragViewHolder = null;
                        ensurePosition(operationRecyclerView);
                        fastOperationAdapter.notifyDataSetChanged();
                    }
                }

                /**
                 * 当一帧拖动完毕，调用该方法保证拖动结束时当前Item刚好对齐
                 *
                 * @param recyclerView 拖动的View
                 */
                public void ensurePosition(RecyclerView recyclerView) {
                    // Requires a LinearLayoutManager and at least one visible child. If more than
                    // 60% of the first child's width is past the left edge, it animates the
                    // remaining width; otherwise it animates its left offset. A width of 100 at
                    // left -70 gives 0..30, and at left -40 gives 0..-40. The values go to
                    // DragCallBack.SimpleAnimatorListener over 500 ms.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = layoutManager.findFirstVisibleItemPosition();
                    View firstChild = layoutManager.findViewByPosition(firstPosition);
                    int left = firstChild.getLeft();
                    int width = firstChild.getWidth();
                    ValueAnimator animator;
                    if (Math.abs(left) > width * 0.6) {
                        //向左滚动，左滑view至左边界
                        recyclerView.getScrollY();
                        animator = ValueAnimator.ofInt(0, width - Math.abs(left));
                    } else {
                        //向右滚动，右滑view至初始位置
                        animator = ValueAnimator.ofInt(0, left);

                    }
                    animator.setDuration(500);
                    animator.addUpdateListener(new DragCallBack.SimpleAnimatorListener(recyclerView));
                    animator.start();
                }
            });
            itemTouchHelper.attachToRecyclerView(operationRecyclerView);
        }


        public FastOperationNotAddAdapter.AddCallBack getAddCallBack() {
            return new FastOperationNotAddAdapter.AddCallBack() {
                @Override
                public void add(FunctionBean functionBean) {
                    // The bean joins addedList even when no slot is free. It fills a slot only if
                    // a slot equal to a new "空" bean is found, and it then goes to the end of the
                    // slots, not to the placeholder's position.
                    addedList.add(functionBean);
                    notAddedList.remove(functionBean);
                    int index = switchFuncionList.indexOf(new FunctionBean("空", 0));
                    if (index != -1) {
                        switchFuncionList.remove(index);
                        switchFuncionList.add(functionBean);

                        fastOperationAdapter.notifyDataSetChanged();
                    }
                    addedAdapter.notifyDataSetChanged();
                    notAddAdapter.notifyDataSetChanged();
                }
            };
        }

        public FastOperationAddedAdapter.DeleteCallBack getDeleteCallBack() {
            return new FastOperationAddedAdapter.DeleteCallBack() {
                @Override
                public void delete(FunctionBean functionBean) {
                    // Deleting needs more than three added functions, so at least three remain:
                    // with four it succeeds, and with three it shows a toast.
                    if(addedList.size() > 3) {
                        addedList.remove(functionBean);
                        notAddedList.add(functionBean);
                        switchFuncionList.remove(functionBean);
                        // A placeholder is appended so the slot count stays the same.
                        switchFuncionList.add(new FunctionBean("空", 0));

                        fastOperationAdapter.notifyDataSetChanged();
                        addedAdapter.notifyDataSetChanged();
                        notAddAdapter.notifyDataSetChanged();
                    }else{
                        Toast.makeText(context, "快捷应用最少存在三个", Toast.LENGTH_SHORT).show();
                    }
                }
            };
        }

        /**
         * Writes descending sort values, from the list size for the first entry down to 1 for the
         * last. Three functions get 3, 2, 1 and reload in the same order under "sort desc". Each
         * row is then updated by its id.
         */
        public void switchData(ArrayList<FunctionBean> switchFuncionList) {
            for (int i = 0; i < switchFuncionList.size(); i++) {
                switchFuncionList.get(i).setSort(switchFuncionList.size() - i);
                switchFuncionList.get(i).update(switchFuncionList.get(i).getId());
            }
        }
    }
}

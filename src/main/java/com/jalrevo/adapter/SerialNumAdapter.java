/*
 * Shows serial-number items in a RecyclerView, with the row controls picked by a display mode
 * fixed at construction. Each bind writes the serial text and the gift and choice checkboxes from
 * the item. It then installs click listeners that flip the item's flags in the shared list and
 * report the serial number to the ItemOnClick callback. setItemOnClick has to run before any row
 * binds, because binding and clicks call the callback with no null check. notifyDataChange and
 * setAllChoose change the list or the selection state and then redraw every row.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.module.SnitemsBean;

import java.util.ArrayList;
import java.util.List;

public class SerialNumAdapter extends RecyclerView.Adapter {
    /**
     * Used only as the context for inflating rows.
     */
    private YunBaseActivity activity;
    public ItemOnClick itemOnClick;
    /**
     * Held by reference, so gift, choice and delete changes made here also show in the caller's
     * list.
     */
    private List<SnitemsBean> SnitemsList;
    private int isflag = 0;//显示模式，0显示删除和赠品按钮，1只显示数据，2只显示选择框，3只显示删除按钮
    /**
     * While true, each bind forces its row's bean to chosen and reports it, whatever the bean held
     * before.
     */
    private boolean isAllChoose = false;

    public SerialNumAdapter(YunBaseActivity activity, List<SnitemsBean> SnitemsList, int isflag) {
        this.activity = activity;
        this.SnitemsList = SnitemsList;
        this.isflag = isflag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches rows itself.
        return new SerialNumAdapter.SerialNumViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_serial_num, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // With an empty or null list, getItemCount is 0 and nothing is bound.
        if (SnitemsList != null && SnitemsList.size() > 0) {
            final SnitemsBean bean = SnitemsList.get(position);
            final SerialNumViewHolder holder = (SerialNumViewHolder) viewHolder;
            // A mode outside 0 to 3 sets no visibility, so a recycled row keeps whatever controls
            // its last bind showed.
            if (isflag == 0) {
                holder.tv_delete.setVisibility(View.VISIBLE);
                holder.ll_give_away.setVisibility(View.VISIBLE);
                holder.ll_choose.setVisibility(View.GONE);
            } else if (isflag == 1) {
                holder.tv_delete.setVisibility(View.GONE);
                holder.ll_give_away.setVisibility(View.GONE);
                holder.ll_choose.setVisibility(View.GONE);
            } else if (isflag == 2) {
                holder.tv_delete.setVisibility(View.GONE);
                holder.ll_give_away.setVisibility(View.GONE);
                holder.ll_choose.setVisibility(View.VISIBLE);

            } else if (isflag == 3) {
                holder.tv_delete.setVisibility(View.VISIBLE);
                holder.ll_give_away.setVisibility(View.GONE);
                holder.ll_choose.setVisibility(View.GONE);

            }


            holder.tv_num.setText(bean.getSerialno());
            if (bean.getPresentflag() == 1) {//赠品0正常，1赠品
                holder.tv_give_away.setChecked(true);
            } else {
                holder.tv_give_away.setChecked(false);

            }
            // The toggle follows the bean's flag, not the checkbox state. With flag 1 a tap
            // unchecks, stores 0 and calls giveAway(0, serial). With flag 0 it checks, stores 1
            // and calls giveAway(1, serial).
            holder.tv_give_away.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getPresentflag() == 1) {
                        holder.tv_give_away.setChecked(false);
                        SnitemsList.get(position).setPresentflag(0);
                        itemOnClick.giveAway(0, bean.getSerialno());

                    } else {
                        holder.tv_give_away.setChecked(true);
                        SnitemsList.get(position).setPresentflag(1);
                        itemOnClick.giveAway(1, bean.getSerialno());
                    }
                }
            });
            if (bean.isChoose()) {//是否选中
                holder.tv_choose.setChecked(true);
            } else {
                holder.tv_choose.setChecked(false);
            }
            // When on, the all-select flag overrides each bean's own choice on every bind and each
            // bound row is set to match it. isChoose is reported again for that row every time it
            // is bound.
            if (isAllChoose) {
                holder.tv_choose.setChecked(true);
                SnitemsList.get(position).setChoose(true);
                itemOnClick.isChoose(true, bean.getSerialno());

            } else {
                // Even without select-all, every bind reports the row's current choice, so the
                // callback hears about a row each time it scrolls into view, not just on taps.
                itemOnClick.isChoose(bean.isChoose(), bean.getSerialno());

            }


            // Like the gift toggle, this reads bean.isChoose() to decide the new state and reports
            // it with the serial number.
            holder.tv_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isChoose()) {
                        holder.tv_choose.setChecked(false);
                        SnitemsList.get(position).setChoose(false);
                        itemOnClick.isChoose(false, bean.getSerialno());
                    } else {
                        holder.tv_choose.setChecked(true);
                        SnitemsList.get(position).setChoose(true);
                        itemOnClick.isChoose(true, bean.getSerialno());
                    }
                }
            });
            // The row is removed at the position captured when it was bound. All rows are then
            // redrawn, and the callback gets the serial of the removed bean.
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SnitemsList.remove(position);
                    notifyDataSetChanged();
                    itemOnClick.deleteItem(bean.getSerialno());
                }
            });

        }
    }

    /**
     * Turning it off clears every bean's choice. Rows show the change as the full redraw rebinds
     * them.
     */
    public void setAllChoose(boolean allChoose) {
        isAllChoose = allChoose;
        // The null check covers a null list passed to the constructor.
        if (!allChoose && SnitemsList != null) {
            for (SnitemsBean item : SnitemsList) {
                item.setChoose(false);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Refills the held list in place rather than replacing it, so anyone holding a reference from
     * getList or the constructor sees the new items. A null held list is first replaced by an
     * empty ArrayList.
     */
    public void notifyDataChange(List<SnitemsBean> datas) {
        if (SnitemsList == null) {
            SnitemsList = new ArrayList<>();
        }
        SnitemsList.clear();
        SnitemsList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, including the choose and present flags changed by row taps.
     */
    public List<SnitemsBean> getList() {
        return SnitemsList;
    }

    @Override
    public int getItemCount() {
        return SnitemsList == null ? 0 : SnitemsList.size();
    }

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    /**
     * giveAway receives 0 or 1. isChoose fires on every bind as well as on taps, so a receiver may
     * get the same serial many times.
     */
    public interface ItemOnClick {
        void giveAway(int isGiveAway, String serialNum);

        void deleteItem(String snitem);

        void isChoose(boolean isChoose, String serialNum);

    }

    /**
     * ButterKnife.bind fills these fields through
     * SerialNumAdapter$SerialNumViewHolder_ViewBinding. The checkbox fields are AppCompatCheckBox
     * despite their tv_ prefix.
     */
    public class SerialNumViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        public TextView tv_num;
        @BindView(R.id.ll_give_away)
        public LinearLayout ll_give_away;
        @BindView(R.id.tv_give_away)
        public AppCompatCheckBox tv_give_away;
        @BindView(R.id.ll_choose)
        public LinearLayout ll_choose;
        @BindView(R.id.tv_choose)
        public AppCompatCheckBox tv_choose;
        @BindView(R.id.tv_delete)
        public ImageView tv_delete;

        public SerialNumViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Builds one row per colour group, showing the colour name and hosting a nested vertical
 * RecyclerView driven by a ColorSizeBodyAdapter over that colour's entries. The row count comes
 * from the map, while a row's group is found by taking the colour name of list at the same
 * position and looking it up in the map. Colours named in colorSelectedList get a highlighted
 * background. Until notifyMapChange runs, each bind copies quantities from selectProductList onto
 * the matching entries, and getMap exposes the entries carrying those quantities.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.ProductColorSizeViewHolder;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductColorSizeAdapter extends RecyclerView.Adapter {

    /**
     * needFlag and type are never read here; they are passed unchanged to every nested
     * ColorSizeBodyAdapter.
     */
    private boolean needFlag;
    private int type;
    private LinkedHashMap<String, List<ColorSizeRootBean.ColorsizelistBean>> map;
    private List<String> colorSelectedList;
    private List<ColorSizeRootBean.ColorsizelistBean> list;
    private YunBaseActivity activity;
    private List<ProductResultBean> selectProductList = new ArrayList<>();
    /**
     * Once set, binding stops copying quantities from selectProductList onto the entries. Only
     * notifyMapChange sets it, and nothing resets it.
     */
    private boolean isPlEd = false;

    public ProductColorSizeAdapter(YunBaseActivity activity, LinkedHashMap<String, List<ColorSizeRootBean.ColorsizelistBean>> map, List<ColorSizeRootBean.ColorsizelistBean> list, List<String> colorSelectedList, List<ProductResultBean> selectProductList, boolean needFlag, int type) {
        this.activity = activity;
        this.map = map;
        this.list = list;
        this.selectProductList = selectProductList;
        this.colorSelectedList = colorSelectedList;
        this.needFlag = needFlag;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_color_size, viewGroup, false);
        return new ProductColorSizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (map != null && map.size() > 0) {
            // Any exception while binding is printed and the row keeps its previous contents. This
            // includes a colour name with no map key, where innerList is null, and an empty group,
            // where get(0) fails.
            try {
                //按颜色分组-颜色集合
                List<ColorSizeRootBean.ColorsizelistBean> innerList = map.get(list.get(position).getColorname());
                ProductColorSizeViewHolder holder = (ProductColorSizeViewHolder) viewHolder;
                // The displayed name comes from the group's first entry, not from the list entry
                // used for the lookup.
                String colorName = innerList.get(0).getColorname();
                holder.tv_color_name.setText(colorName);
                // The divider is hidden only on the last row and only when there are at least two
                // groups. For example, with three groups position 2 hides it, while with a single
                // group the divider stays visible.
                if (map.size() > 1 && position == map.size() - 1) {
                    holder.view_line.setVisibility(View.GONE);
                } else {
                    holder.view_line.setVisibility(View.VISIBLE);
                }
                boolean colorChecked = false;
                if (colorSelectedList != null && colorSelectedList.size() > 0) {
                    // Exact, case-sensitive match of the row's colour name against each selected
                    // colour.
                    for (int i = 0; i < colorSelectedList.size(); i++) {
                        if (colorSelectedList.get(i).equals(colorName)) {
                            colorChecked = true;
                            break;
                        }
                    }
                }
                //如果选择列表有值
                if (selectProductList != null && selectProductList.size() > 0 && !isPlEd) {//第一次展示
                    //循环赋值
                    for (ColorSizeRootBean.ColorsizelistBean bean : innerList) {
                        for (ProductResultBean productResultBean : selectProductList) {
                            if (bean.getCscode().equals(productResultBean.getCscodeflag())) {
                                bean.setQty(productResultBean.getQty());
                            }
                        }
                    }
                }
                //背景
                if (colorChecked) {
                    holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.menu_back));
                } else {
                    holder.itemView.setBackgroundColor(UIUtils.getColor(R.color.white));
                }
                // Uses the same last-row rule as the divider and passes the result to the nested
                // adapter.
                boolean isLast = false;
                if (map.size() > 1 && position == map.size() - 1) {
                    isLast = true;
                } else {
                    isLast = false;
                }
                // A fresh nested adapter and layout manager are created on every bind, so the
                // nested list is rebuilt from innerList each time its row is rebound.
                ColorSizeBodyAdapter adapter = new ColorSizeBodyAdapter(activity, innerList, isLast, needFlag, type);
                LinearLayoutManager manager = new LinearLayoutManager(activity);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.rv_content.setLayoutManager(manager);
                holder.rv_content.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces list, map and selected colours in place. A null color clears the current selection
     * rather than keeping it. isPlEd is left untouched, so after notifyMapChange has run, the new
     * entries no longer receive quantities from selectProductList.
     */
    public void notifyMapChanged(Map<String, List<ColorSizeRootBean.ColorsizelistBean>> data, List<ColorSizeRootBean.ColorsizelistBean> strList, List<String> color) {
        if (map == null) {
            map = new LinkedHashMap<>();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        if (color != null) {
            if (colorSelectedList == null) {
                colorSelectedList = new ArrayList<>();
            }
            colorSelectedList.clear();
            colorSelectedList.addAll(color);
        } else {
            if (colorSelectedList != null) {
                colorSelectedList.clear();
            }
        }
        list.clear();
        list.addAll(strList);
        map.clear();
        map.putAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return map == null ? 0 : map.size();
    }

    /**
     * Replaces only the map and sets isPlEd, so later binds keep the quantities already on the
     * entries instead of overwriting them from selectProductList. list is not updated, so its
     * colour names must still be keys of data.
     */
    public void notifyMapChange(LinkedHashMap<String, List<ColorSizeRootBean.ColorsizelistBean>> data) {
        if (map == null) {
            map = new LinkedHashMap<>();
        }
        isPlEd = true;
        map.clear();
        map.putAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, whose entries hold the quantities edited through this adapter.
     */
    public LinkedHashMap<String, List<ColorSizeRootBean.ColorsizelistBean>> getMap() {
        return map;
    }
}

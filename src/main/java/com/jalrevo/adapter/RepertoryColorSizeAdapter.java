/*
 * Lists colour/size rows with an editable stock quantity and writes each edit straight back into
 * the row's bean. onBindViewHolder fills a RepertoryColorSizeBodyViewHolder from a bean, locks the
 * field when type is 1, and attaches a TextWatcher that parses the text into the bean's batchqty.
 * notifyColorSizeChanged sorts and replaces the rows, insertList appends, and getList returns the
 * current beans with blank size names filled in as "无". Because edits go into the beans
 * themselves, getList reflects what the user typed without reading any views.
 */
package com.jalrevo.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.holder.RepertoryColorSizeBodyViewHolder;
import com.jalrevo.module.ColorSizeRootBean;
import com.jalrevo.util.LogUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RepertoryColorSizeAdapter extends RecyclerView.Adapter {

    private YunBaseActivity activity;
    private List<ColorSizeRootBean.ColorsizelistBean> list;
    /**
     * Only the value 1 turns the quantity field read-only; any other value leaves it editable.
     */
    private int type;
	private boolean headStore;

    public RepertoryColorSizeAdapter(YunBaseActivity activity, List<ColorSizeRootBean.ColorsizelistBean> list,int type) {
        this.activity = activity;
        this.list = list;
        this.type = type;
		headStore = ToolsUtils.isHeadStore();
    }

    /**
     * 创建View
     *
     * @param parent
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepertoryColorSizeBodyViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_repertory_color_size_body, parent, false));
    }

    /**
     * 绑定View，一般在这里为View添加数据
     *
     * @param holder 对应的是上面返回的ViewHolder类
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (list != null && list.size() > 0) {
            final ColorSizeRootBean.ColorsizelistBean bean = list.get(position);
            if (bean != null) {
                RepertoryColorSizeBodyViewHolder bodyViewHolder = (RepertoryColorSizeBodyViewHolder) holder;
                // Marks the holder as not recyclable, so RecyclerView does not pool it for another
                // position; the TextWatcher below is never removed and writes into this bean.
                bodyViewHolder.setIsRecyclable(false);
                // The quantity is turned into text by string concatenation, which can give a
                // trailing ".0", for example 12.0 becomes "12.0".
                String batchqty = bean.getBatchqty() + "";
                // Drops the trailing ".0" so whole quantities show plainly: "12.0" becomes "12",
                // while "3.5" stays as it is.
                if (batchqty.endsWith(".0")) {
                    batchqty = batchqty.replace(".0", "");
                }
                // The text is set before the watcher is added below, so filling the field here
                // does not write back into the bean.
                bodyViewHolder.etRepertory.setText(batchqty);
                bodyViewHolder.tvColor.setText(bean.getColorname());
                // A blank size name shows "无" instead of an empty cell.
                if (StringUtils.isNotBlank(bean.getSizename())) {
                    bodyViewHolder.tvSize.setText(bean.getSizename());
                } else {
                    bodyViewHolder.tvSize.setText("无");
                }
                bodyViewHolder.tvColorSize.setText(bean.getCscode());
				// 只读模式下禁止编辑库存
				if(type == 1){
					bodyViewHolder.etRepertory.setClickable(false);
					bodyViewHolder.etRepertory.setFocusable(false);
					bodyViewHolder.etRepertory.setFocusableInTouchMode(false);
					bodyViewHolder.rlRepertory.setBackground(null);
				}
				// Every change to the field writes through to bean.batchqty, so the bean list
				// always holds the latest typed quantity.
				bodyViewHolder.etRepertory.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						try {
							// An empty field stores 0.0, a value with a decimal point is parsed as
							// a double, and anything else is parsed as an int.
							if (!TextUtils.isEmpty(s.toString())) {
								String qty = s.toString();
								if (qty.endsWith(".0")) {
									// "5.0" becomes "5" and is then parsed as the int 5.
									qty = qty.replace(".0", "");
								}
								if (qty.contains(".")) {
									bean.setBatchqty(Double.parseDouble(qty));
								} else {
									bean.setBatchqty(Integer.parseInt(qty));
								}
							} else {
								bean.setBatchqty(0.0);
							}

						} catch (Exception e) {
							// Text that cannot be parsed, such as a lone ".", is logged here and
							// the bean keeps its previous quantity.
							LogUtils.d("监听数量出错啦" + e.toString());
						}
					}
				});
			}
        }
    }

    public void notifyColorSizeChanged(List<ColorSizeRootBean.ColorsizelistBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // data must not be null; an empty list skips sorting and just clears the rows.
        if (data.size() > 0) {
            Collections.sort(data, new Comparator<ColorSizeRootBean.ColorsizelistBean>() {

                @Override
                public int compare(ColorSizeRootBean.ColorsizelistBean s1, ColorSizeRootBean.ColorsizelistBean s2) {

                    // Orders rows by the colour code and the size sort value joined into one
                    // string and compared character by character. For example, with colour code
                    // "01" and sort values "2" and "10" the keys are "012" and "0110", and "0110"
                    // comes first because '1' is less than '2'.
                    return (s1.getColorcode() + s1.getSizeIsort()).compareTo(s2.getColorcode() + s2.getSizeIsort());
                }

            });
        }
        // Clears the adapter's own list, which may be the list passed to the constructor, and then
        // refills it with the sorted data.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same bean objects. Any blank size name is set to "无" on the
     * bean itself, so the change is also visible through the adapter's list.
     */
    public List<ColorSizeRootBean.ColorsizelistBean> getList() {
        List<ColorSizeRootBean.ColorsizelistBean> tempList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ColorSizeRootBean.ColorsizelistBean bean : list) {
                String sizeName = bean.getSizename();
                if (StringUtils.isBlank(sizeName)) {
                    bean.setSizename("无");
                }
                tempList.add(bean);
            }
        }
        return tempList;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends the given rows without sorting or removing duplicates, then redraws everything.
     */
    public void insertList(List<ColorSizeRootBean.ColorsizelistBean> tempList) {

        if (list == null) {
            list = new ArrayList<>();
        }
        list.addAll(tempList);
        notifyDataSetChanged();
    }
}

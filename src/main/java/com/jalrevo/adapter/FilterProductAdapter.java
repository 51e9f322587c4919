/*
 * Shows filtered product rows whose extra detail and actions depend on type. With type 0, each row
 * shows price and in-price, and a row in edit mode shows delete and change-price buttons. Tapping
 * a row flips its edit flag, redraws its icon and buttons, and notifies the optional listener.
 * Delete removes the bean from the held list and redraws all rows. Change-price opens
 * FilterProductDialog seeded by getParams and stores the confirmed string as the bean's price.
 */
package com.jalrevo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevo.R;
import com.jalrevo.base.YunBaseActivity;
import com.jalrevo.callback.SureCancelCallBack;
import com.jalrevo.holder.FilterProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;
import com.jalrevo.view.dialog.FilterProductDialog;

import java.util.ArrayList;
import java.util.List;

public class FilterProductAdapter extends RecyclerView.Adapter
{

	private YunBaseActivity activity;
	private List<ProductResultBean> list;
	/**
	 * Read only in the constructor. When set, the second line shows colour and size names;
	 * otherwise it shows size and unit.
	 */
	private boolean trade;

	public FilterProductAdapter(YunBaseActivity activity, int type, List<ProductResultBean> list)
	{
		this.activity = activity;
		this.list = list;
		this.type = type;
		this.trade = ToolsUtils.isColorSizeVersion();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		return new FilterProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_filter_product, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		// A null or empty list, or a null bean, leaves the row as it was.
		if (list == null || list.size() <= 0)
		{
			return;
		}
		ProductResultBean bean = list.get(position);
		if (bean == null)
		{
			return;
		}
		FilterProductViewHolder h = (FilterProductViewHolder) holder;
		setMore(bean, h);
		// The background follows isSelected; the check icon and buttons follow the separate edit
		// flag.
		h.itemView.setBackground(bean.isSelected() ? UIUtils.getDrawable(R.drawable.shape_blue_line_blue_body) : UIUtils.getDrawable(R.drawable.shape_blue_line_white_body));
		h.tvProductBar.setText(bean.getBarcode());
		// This line is always visible here; only the source of its text changes with trade.
		h.tvProductColor.setVisibility(View.VISIBLE);
		if (trade)
		{
			h.tvProductColor.setText(getBarcodeAndColorSize(bean));
		}
		else
		{
			h.tvProductColor.setText(getSizeSpec(bean));
		}
		h.tvProductName.setText(bean.getProductname());
		if (TextUtils.isEmpty(bean.getBatchqty() + ""))
		{
			h.tvProductRepertoryCount.setText("0");
		}
		try
		{
			h.tvProductSelectCount.setText(bean.getQty() + "");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// setIcon also wires the edit buttons, so it needs the bind-time position for the price
		// dialog.
		setIcon(bean, h, position);
		String imageUrl = "";
		if (!TextUtils.isEmpty(bean.getImageurl()))
		{
			imageUrl = bean.getImageurl();
		}
		RequestOptions requestOptions = GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none);
		Glide.with(activity).load("http://images.example/" + imageUrl).apply(requestOptions).into(h.ivProductIcon);
		// Flips the edit flag in place and redraws only this row's icon and buttons, then reports
		// the bind-time position.
		h.itemView.setOnClickListener(v -> {
			bean.setEdit(!bean.getEdit());
			setIcon(bean, h, position);
			if (mOnProductCountChangeListener != null)
			{
				mOnProductCountChangeListener.countChange(position, bean);
			}
		});
	}

	/**
	 * Only type 0 fills these two fields; other types leave them untouched.
	 */
	private void setMore(ProductResultBean bean, FilterProductViewHolder h)
	{
		if (type == 0)
		{
			h.tvProductType.setText(bean.getPrice() + "");
			h.tvProductSize.setText(bean.getInprice() + "");
		}
	}

	/**
	 * Builds the size/unit label. With both parts, "M" and "box" give "M/box"; with one part, that
	 * part alone; with neither, 无. A result that trims to "/" also becomes 无.
	 */
	private String getSizeSpec(ProductResultBean bean)
	{
		String sizeSpec = "";
		if (TextUtils.isEmpty(bean.getSize()))
		{
			if (!TextUtils.isEmpty(bean.getUnit()))
			{
				sizeSpec = bean.getUnit();
			}
			else
			{
				sizeSpec = "无";
			}
		}
		else
		{
			if (TextUtils.isEmpty(bean.getUnit()))
			{
				sizeSpec = bean.getSize();
			}
			else
			{
				sizeSpec = bean.getSize() + "/" + bean.getUnit();
			}
		}
		if ("/".equals(sizeSpec.trim()))
		{
			sizeSpec = "无";
		}
		return sizeSpec;
	}

	/**
	 * Builds the colour/size label by the same rules. For example, "Red" and "XL" give "Red/XL",
	 * and colour " " with size " " gives " / ", which trims to "/" and becomes 无.
	 */
	private String getBarcodeAndColorSize(ProductResultBean bean)
	{
		String sizeSpec = "";
		if (TextUtils.isEmpty(bean.getColorname()))
		{
			if (!TextUtils.isEmpty(bean.getSizename()))
			{
				sizeSpec = bean.getSizename();
			}
			else
			{
				sizeSpec = "无";
			}
		}
		else
		{
			if (TextUtils.isEmpty(bean.getSizename()))
			{
				sizeSpec = bean.getColorname();
			}
			else
			{
				sizeSpec = bean.getColorname() + "/" + bean.getSizename();
			}
		}
		if ("/".equals(sizeSpec.trim()))
		{
			sizeSpec = "无";
		}
		return sizeSpec;
	}

	/**
	 * In edit mode with type 0, the button row is shown and both click listeners are set again on
	 * each call, replacing those left by a recycled row. Out of edit mode, the button row is
	 * hidden whatever the type.
	 */
	private void setIcon(ProductResultBean bean, FilterProductViewHolder h, int position)
	{
		if (bean.getEdit())
		{
			if (type == 0)
			{
				h.ll_bts.setVisibility(View.VISIBLE);
				h.btDelete.setText("删除");
				h.btUpdate.setText("改价");
				h.btDelete.setOnClickListener(v -> {
					// remove(Object) drops the first equal bean. The full notifyDataSetChanged
					// rebinds every row, so the positions captured by the listeners move down to
					// match.
					list.remove(bean);
					notifyDataSetChanged();
				});
				h.btUpdate.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						updatePrice(bean, position);
					}
				});
			}
			h.ivDelete.setImageResource(R.mipmap.choice);
		}
		else
		{
			h.ll_bts.setVisibility(View.GONE);
			h.ivDelete.setImageResource(R.mipmap.circle);
		}
	}

	/**
	 * The dialog returns the new price as a string, stored as-is. notifyItemChanged with the bean
	 * as payload still reaches onBindViewHolder(holder, position), because the payload variant is
	 * not overridden.
	 */
	private void updatePrice(ProductResultBean bean, int position)
	{
		new FilterProductDialog(activity, type, getParams(bean), new SureCancelCallBack<String>()
		{
			@Override
			public void sure(String result)
			{
				bean.setPrice(result);
				notifyItemChanged(position, bean);
			}

			@Override
			public void cancel()
			{

			}
		}).show();
	}

	/**
	 * Dialog arguments: first the display name (name if not blank, else productname), then
	 * in-price and price for type 0. Type 0 therefore gets three entries, other types one.
	 */
	private List<String> getParams(ProductResultBean bean)
	{
		List<String> params2 = new ArrayList<>();
		params2.add(StringUtils.isNotBlank(bean.getName()) ? bean.getName() : bean.getProductname());
		if (type == 0)
		{
			params2.add(bean.getInprice() + "");
			params2.add(bean.getPrice() + "");
		}
		return params2;
	}

	/**
	 * Receives the bind-time position and the bean after its edit flag has already been flipped.
	 */
	public interface OnProductCountChangeListener
	{

		/**
		 * 条目选中状态切换时回调
		 */
		void countChange(int position, ProductResultBean bean);
	}

	@Override
	public int getItemCount()
	{
		return (list == null) ? 0 : list.size();
	}

	/**
	 * Clears and refills the held list, then redraws every row. The argument must not be the held
	 * list itself, because clear runs first and would leave it empty.
	 */
	public void notifyApplyListChange(List<ProductResultBean> list)
	{
		if (this.list == null)
		{
			this.list = new ArrayList<>();
		}
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * lastSize is read before addAll so the inserted range starts at the old end. With 4 rows and
	 * 3 new beans, this reports a range starting at 4 with a count of 3.
	 */
	public void insertApplyList(List<ProductResultBean> list)
	{
		if (this.list == null)
		{
			this.list = new ArrayList<>();
		}
		int lastSize = this.list.size();
		this.list.addAll(list);
		notifyItemRangeInserted(lastSize, list.size());
	}

	/**
	 * Same effect as notifyApplyListChange, including the rule that the argument must not be the
	 * held list.
	 */
	public void setApplyList(List<ProductResultBean> list)
	{
		if (this.list == null)
		{
			this.list = new ArrayList<>();
		}
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list, which the delete button also changes.
	 */
	public List<ProductResultBean> getProductList()
	{
		return this.list;
	}

	/**
	 * Returns a shallow copy: the list is separate, but the beans are shared.
	 */
	public List<ProductResultBean> getProductListV2()
	{
		List<ProductResultBean> newList = new ArrayList<>(list);
		return newList;
	}

	/**
	 * Rebinds only the row at position, recomputing its background from the bean.
	 */
	public void updateDrawable(boolean isSelect, int position)
	{
		notifyItemChanged(position);
	}

	/**
	 * Optional; while it is null, a tap only updates the row's own icon and buttons.
	 */
	private OnProductCountChangeListener mOnProductCountChangeListener;

	public void setOnProductCountChangeListener(OnProductCountChangeListener listener)
	{
		this.mOnProductCountChangeListener = listener;
	}

	/**
	 * Set only in the constructor. The value 0 turns on the price fields, the edit buttons and the
	 * two extra dialog arguments.
	 */
	private int type;

}

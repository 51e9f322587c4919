/*
 * Shows a list of product rows in which each tap flips the row's edit flag, swaps its check icon
 * and reports the row to an optional listener. The adapter keeps a reference to the caller's list,
 * so the replace and append methods change that same list in place. Binding fills the text fields
 * and shows or hides the colour/size line according to a flag read once at construction. It then
 * loads the product image through Glide, using one placeholder for both loading and error.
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
import com.jalrevo.holder.DeleteSelectProductViewHolder;
import com.jalrevo.module.ProductResultBean;
import com.jalrevo.util.GlideUtils;
import com.jalrevo.util.StringUtils;
import com.jalrevo.util.ToolsUtils;
import com.jalrevo.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DeleteSelectProductAdapter extends RecyclerView.Adapter
{

	private YunBaseActivity activity;
	private List<ProductResultBean> list;
	/**
	 * Read only in the constructor, so a later change to the colour/size setting shows only in an
	 * adapter built after it.
	 */
	private boolean trade;

	public DeleteSelectProductAdapter(YunBaseActivity activity, List<ProductResultBean> list)
	{
		this.activity = activity;
		this.list = list;
		this.trade = ToolsUtils.isColorSizeVersion();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		return new DeleteSelectProductViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_delete_select_product, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		// A null or empty list binds nothing. getItemCount already reports 0 in that case, so this
		// check only matters if the list is emptied without a notify.
		if (list != null && list.size() > 0)
		{
			ProductResultBean bean = list.get(position);
			if (bean != null)
			{
				DeleteSelectProductViewHolder h = (DeleteSelectProductViewHolder) holder;
				// Rows are recycled, so each branch sets visibility explicitly. Setting only the
				// text would leave the size hidden for a row whose earlier product had none.
				if (StringUtils.isBlank(bean.getSize()))
				{
					h.tvProductSize.setVisibility(View.GONE);
				}
				else
				{
					h.tvProductSize.setVisibility(View.VISIBLE);
					h.tvProductSize.setText(bean.getSize());
				}
				// The background follows isSelected, while the check icon set further down follows
				// the separate edit flag.
				h.itemView.setBackground(bean.isSelected() ? UIUtils.getDrawable(R.drawable.shape_blue_line_blue_body) : UIUtils.getDrawable(R.drawable.shape_blue_line_white_body));
				h.tvProductBar.setText(bean.getBarcode());
				if (trade)
				{
					h.tvProductColor.setVisibility(View.VISIBLE);
					h.tvProductColor.setText(getBarcodeAndColorSize(bean));
				}
				else
				{
					h.tvProductColor.setVisibility(View.GONE);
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
				if (TextUtils.isEmpty(bean.getUnit()))
				{
					h.tvProductType.setVisibility(View.GONE);
				}
				else
				{
					h.tvProductType.setVisibility(View.VISIBLE);
					h.tvProductType.setText(bean.getUnit());
				}
				setIcon(bean, h);
				// A null or empty image URL becomes an empty suffix; the load still runs rather
				// than being skipped.
				String imageUrl = "";
				if (!TextUtils.isEmpty(bean.getImageurl()))
				{
					imageUrl = bean.getImageurl();
				}
				RequestOptions requestOptions = GlideUtils.getRequestOptions(R.mipmap.icon_product_none, R.mipmap.icon_product_none);
				Glide.with(activity).load("http://images.example/" + imageUrl).apply(requestOptions).into(h.ivProductIcon);
				// The listener captures the position at bind time, so it is right only while the
				// list is not changed without a notify. The bean is changed in place, so its new
				// edit state survives later rebinds.
				h.itemView.setOnClickListener(v -> {
					bean.setEdit(!bean.getEdit());
					setIcon(bean, h);
					if (mOnProductCountChangeListener != null)
					{
						mOnProductCountChangeListener.countChange(position, bean);
					}
				});
			}
		}
	}

	/**
	 * Builds the colour/size label. With both parts, "Red" and "XL" give "Red/XL"; with one part,
	 * that part alone; with neither, 无. A result that trims to "/" also becomes 无, for example
	 * colour " " and size " " give " / ".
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
	 * The check icon follows the edit flag. It is called on bind and again after each tap, so the
	 * icon updates without a full rebind.
	 */
	private void setIcon(ProductResultBean bean, DeleteSelectProductViewHolder h)
	{
		if (bean.getEdit())
		{
			h.ivDelete.setImageResource(R.mipmap.choice);
		}
		else
		{
			h.ivDelete.setImageResource(R.mipmap.circle);
		}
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
	 * list itself, because clear runs before addAll and would leave it empty.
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
	 * lastSize is read before addAll so the inserted range starts at the old end. With 3 rows and
	 * 2 new beans, this reports a range starting at 3 with a count of 2.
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
	 * Returns the live list, so changes made by the caller alter what the adapter shows without
	 * any notify.
	 */
	public List<ProductResultBean> getProductList()
	{
		return this.list;
	}

	/**
	 * Returns a shallow copy: the caller may add or remove entries freely, but the beans
	 * themselves are shared with the adapter.
	 */
	public List<ProductResultBean> getProductListV2()
	{
		List<ProductResultBean> newList = new ArrayList<>(list);
		return newList;
	}

	/**
	 * Rebinds only the row at position, so its background is recomputed from that bean's
	 * isSelected.
	 */
	public void updateDrawable(boolean isSelect, int position)
	{
		notifyItemChanged(position);
	}

	/**
	 * Optional; while it is null, a tap only toggles the icon.
	 */
	private OnProductCountChangeListener mOnProductCountChangeListener;

	public void setOnProductCountChangeListener(OnProductCountChangeListener listener)
	{
		this.mOnProductCountChangeListener = listener;
	}

}

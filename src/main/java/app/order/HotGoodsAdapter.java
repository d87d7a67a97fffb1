/*
 * Adapter for the hot-sale goods list: each row shows an image loaded through the shared bitmap
 * utility, a title and a price, and tapping a row hands its position to GoodsClickListener.
 * setGoods only swaps the backing list, so callers must call notifyDataSetChanged afterwards for
 * the list to redraw.
 */
package app.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.HotGoods;

import java.util.ArrayList;

public class HotGoodsAdapter extends BaseAdapter {

	/**
	 * Package-private so GoodsClickListener can start activities and read goods.
	 */
	Context context;

	ArrayList<HotGoods> goods;
	ProgressDialog dialog;

	public HotGoodsAdapter(ArrayList<HotGoods> goods, Context context) {
		this.goods = goods;
		this.context = context;

	}

	/** 设置需要显示的数据源,数据更新时需要修改该字段 */
	public void setGoods(ArrayList<HotGoods> goods) {

		this.goods = goods;
	}

	@Override
	public int getCount() {

		// A null list shows as empty instead of throwing.
		return goods == null ? 0 : goods.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns null, so code needing a row's data reads the goods list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	class ViewHolder {
		ImageView logoView;
		TextView nameView;
		TextView priceView;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Every call inflates a fresh row and ignores convertView, so rows are not recycled.
		ViewHolder holder = new ViewHolder();
		convertView = LayoutInflater.from(context).inflate(
				R.layout.item_sale_goods, null);
		holder.logoView = (ImageView) convertView
				.findViewById(R.id.item_sale_goods_logo);
		holder.nameView = (TextView) convertView
				.findViewById(R.id.item_sale_goods_name);
		holder.priceView = (TextView) convertView
				.findViewById(R.id.item_sale_goods_price);
		/** 设置图标 */
		holder.logoView.setImageDrawable(null);
		BaseApplication.bitmapUtils.display(holder.logoView,
				goods.get(position).getImage_path());
		holder.nameView.setText(goods.get(position).getTitle());
		// The price is prefixed with a full-width yuan sign; a price of 12.5 shows as ￥12.5.
		holder.priceView.setText("￥" + goods.get(position).getPrice());
		// The listener captures the row position at bind time to look up the goods when tapped.
		convertView.setOnClickListener(new GoodsClickListener(this, position));
		return convertView;
	}
	
}

/*
 * Shows one row per shop cart with a shop checkbox, name, promotions and a CartGoodsView per goods
 * item, and tracks which shops and goods are selected along with their running total. Selection
 * lives in checkedCars and checkedGoods, which persist across rebinds, while checkBoxes collects
 * each bound shop checkbox and is emptied by notifyDataSetChanged. GoodsCheckedListener and
 * GoodsPriceListener link goods views back to the shop checkbox and the total, and selectAll ticks
 * or clears everything at once, reporting price changes to the OnPriceChangeListener.
 */
package app.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.ShoppingCar;
import com.ralvanex.mobile.data.ShoppingCarGoods;
import com.ralvanex.mobile.widget.CartGoodsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCarAdapter extends BaseAdapter {

	private boolean updating;

	/**
	 * Receives price deltas, not totals: positive when goods are selected, negative when
	 * deselected.
	 */
	public interface OnPriceChangeListener {
		/**
		 * 当价格发生变化时,通知监听器，注意，变化的是价格
		 * 
		 */
		void onPriceChanged(float priceChange);
	}

	HashMap<Integer, Boolean> checkStates = new HashMap<Integer, Boolean>();

	List<ShoppingCar> carts;

	private Context context;

	// 用于记录每个位置的View
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
	/**
	 * Filled by bindCar and emptied by notifyDataSetChanged; isAllChecked and selectAll walk it.
	 */
	ArrayList<CheckBox> checkBoxes;
	ProgressDialog dialog;
	OnPriceChangeListener priceListener;
	/**
	 * Running sum of selected goods totals, raised by selectAll and GoodsPriceListener and sent
	 * negated to the listener when everything is deselected.
	 */
	float totalPrice;

	public interface OnAllCheckedListener {
		void onAllChecked(boolean isAll);
	}

	OnAllCheckedListener allCheckedListener;
	private ArrayList<ShoppingCarGoods> checkedGoods;
	/**
	 * Shops marked as selected; a shop here forces all its goods views checked on bind.
	 */
	List<ShoppingCar> checkedCars;
	boolean allChecked;

	public ArrayList<CheckBox> getCheckBoxes() {

		return checkBoxes;
	}

	public ShoppingCarAdapter(List<ShoppingCar> carts, Context context,
			ProgressDialog dialog, OnPriceChangeListener listener,
			OnAllCheckedListener allCheckedListener) {
		this.carts = carts;
		this.context = context;
		this.dialog = dialog;
		checkBoxes = new ArrayList<CheckBox>();
		this.priceListener = listener;
		this.allCheckedListener = allCheckedListener;
		checkedGoods = new ArrayList<ShoppingCarGoods>();
		checkedCars = new ArrayList<ShoppingCar>();

	}

	@Override
	public int getCount() {

		return carts == null ? 0 : carts.size();
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	class ViewHolder {
		TextView nameView;
		TextView promotionView;
		LinearLayout goodsLayout;
		LinearLayout promotionLayout;
		CheckBox checkBox;
		ShoppingCar car;
	}

	int lastPosition = -1;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		// A fresh row is inflated unless viewCache already holds a view for this position.
		if (viewCache.get(position) == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_shoppingcar, null);
			holder = new ViewHolder();
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.item_shoppingcar_checkbox);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_shoppingcar_store_name);
			holder.promotionView = (TextView) convertView
					.findViewById(R.id.item_shoppingcar_store_promotions);
			holder.promotionLayout = (LinearLayout) convertView
					.findViewById(R.id.item_shoppingcar_promotions_layout);
			holder.goodsLayout = (LinearLayout) convertView
					.findViewById(R.id.item_shoppingcar_goods_layout);

		} else {
			convertView = viewCache.get(position);
			holder = (ViewHolder) convertView.getTag();
		}
		bindCar(holder, position);
		return convertView;

	}

	private long lastId;

	/**
	 * 店铺显示单元,同时创建所有该店铺拥有的商品显示单元
	 */
	private void bindCar(ViewHolder holder, final int position) {

		if (holder != null) {
			holder.car = carts.get(position);
			// Each bind appends the checkbox, so isAllChecked sees every row bound since the last
			// notifyDataSetChanged.
			checkBoxes.add(holder.checkBox);
			// The shop box is set from checkedCars before the new CartCheckListener is attached at
			// the end, so this setChecked does not reach the new listener.
			if (checkedCars.contains(holder.car)) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}

			// 名字
			holder.nameView.setText(holder.car.getName());
			// 优惠
			holder.promotionView
					.setText(holder.car.getFree_freight() == null ? ""
							: holder.car.getFree_freight());
			if (holder.car.getMansong_rule() != null) {
				// 其他优惠可能没有
				for (String rule : holder.car.getMansong_rule()) {
					TextView ruleView = new TextView(context);
					ruleView.setText(rule);
					ruleView.setTextColor(Color.parseColor("#C02A2A"));
					// The size is passed in pixels after converting 16dp; at density 2.0 dpToPx
					// gives 32.
					ruleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16));
					holder.promotionLayout.addView(ruleView);
				}
			}
			// 商品显示
			holder.goodsLayout.removeAllViews();
			if (holder.car.getCart_list() != null) {
				for (ShoppingCarGoods goods : holder.car.getCart_list()) {

					// Each goods view shares checkedGoods and gets both listeners, so its toggles
					// update the shop checkbox and the total.
					final CartGoodsView goodsView = new CartGoodsView(context,
							ShoppingCarAdapter.this, goods, carts,
							holder.car, checkedGoods,
							new GoodsCheckedListener(this, holder),
							new GoodsPriceListener(this));
					// A selected shop forces all its goods on; otherwise each goods item takes its
					// state from checkedGoods.
					if (checkedCars.contains(carts.get(position))) {
						goodsView.setChecked(true);
					} else if (checkedGoods.contains(goods)) {
						goodsView.setChecked(true);
					} else {
						goodsView.setChecked(false);
					}
					holder.goodsLayout.addView(goodsView);
				}
			}

			holder.checkBox
					.setOnCheckedChangeListener(new CartCheckListener(this, holder, position));
		}
	}

	/**
	 * Checking adds only shops and goods not yet selected, so repeated calls do not double-count;
	 * goods totals of 10 and 5 raise totalPrice by 15 through two listener calls, 10 then 5.
	 */
	public void selectAll(boolean isChecked) {

		if (isChecked) {
			if (carts != null) {
				for (ShoppingCar car : carts) {
					if (!checkedCars.contains(car)) {
						checkedCars.add(car);
					}
					if (car.getCart_list() == null) {
						continue;
					}
					for (ShoppingCarGoods goods : car.getCart_list()) {
						if (!checkedGoods.contains(goods)) {
							checkedGoods.add(goods);
							totalPrice += goods.getGoods_total();
							priceListener.onPriceChanged(goods.getGoods_total());
						}

					}
				}
			}
		} else
			{
			// Deselecting reports the whole total as one negative change and then zeroes it; a
			// total of 15 sends -15.
			checkedGoods.clear();
			checkedCars.clear();
			priceListener.onPriceChanged(-totalPrice);
			totalPrice = 0;
			// This empties checkBoxes, so when deselecting the loop below has nothing to walk; the
			// rebind draws shop boxes unchecked from the cleared checkedCars.
			notifyDataSetChanged();
			}
		for (CheckBox checkBox : checkBoxes) {
			checkBox.setChecked(isChecked);
		}
	}

	@Override
	public void notifyDataSetChanged() {

		// Bound checkboxes and cached views are dropped before the rebind so the following getView
		// calls repopulate them.
		checkBoxes.clear();
		viewCache.clear();
		updating = false;
		super.notifyDataSetChanged();
	}

	/**
	 * Returns true when no checkbox has been bound yet.
	 */
	public boolean isAllChecked() {

		for (CheckBox checkBox : checkBoxes) {
			if (!checkBox.isChecked()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the adapter's own list, not a copy, so callers see the live selection.
	 */
	public ArrayList<ShoppingCarGoods> getCheckedGoods() {

		return checkedGoods;
	}

	public void setUpdating(boolean updating) {

		this.updating = updating;
	}

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating; 16dp at density 1.5 gives 24.5,
	 * truncated to 24.
	 */
	public int dpToPx(float dps) {

		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dps * scale + 0.5f);
	}

}

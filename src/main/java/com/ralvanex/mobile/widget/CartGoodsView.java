/*
 * Builds one shopping-cart row from a ShoppingCarGoods and wires its delete, increase, decrease,
 * checkbox and image controls to separate listener classes, each of which gets this view. The
 * constructor stores the shared cart state before building the views, because those listeners read
 * and change it later. That state is the adapter, the list of carts, the owning cart and the
 * selectedGoods list. For example, the delete callback removes the goods from its cart and
 * refreshes the adapter. SelectionListener and TotalListener let the host hear about selection and
 * total changes.
 */
package com.ralvanex.mobile.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.activity.PayActivity;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.BLGoods;
import com.ralvanex.mobile.data.ShoppingCar;
import com.ralvanex.mobile.data.ShoppingCarGoods;

import java.util.ArrayList;
import java.util.List;

public class CartGoodsView extends LinearLayout {

	private View rootView;
	private ImageView image;
	CheckBox checkBox;
	private Button increaseButton;
	private Button decreaseButton;
	private Button deleteButton;
	EditText quantityEdit;
	private TextView nameText;
	TextView amountText;
	private TextView promotionText;
	private LinearLayout goodsLayout;
	private TextView numberText;

	/**
	 * The entry this row shows; the listeners read its cart id, quantity and total, and the delete
	 * callback removes this same object from the cart lists.
	 */
	ShoppingCarGoods goods;

	List<ShoppingCar> carList;
	ShoppingCar shoppingCar;
	/**
	 * Shared with the host as the goods checked for checkout; the delete callback removes an entry
	 * from it.
	 */
	ArrayList<ShoppingCarGoods> selectedGoods;
	BaseAdapter adapter;
	SelectionListener listener;
	TotalListener totalListener;
	Context context;

	/**
	 * Set by the delete and increase listeners when a request starts, so that DeleteCartCallback
	 * can dismiss it through this view; only the latest dialog is kept.
	 */
	ProgressDialog progressDialog;

	public CartGoodsView(Context context, BaseAdapter adapter,
			ShoppingCarGoods goods, List<ShoppingCar> carList,
			ShoppingCar shoppingCar,
			ArrayList<ShoppingCarGoods> selectedGoods,
			SelectionListener listener, TotalListener totalListener) {
		super(context);
		this.adapter = adapter;
		this.carList = carList;
		this.shoppingCar = shoppingCar;
		this.context = context;
		this.goods = goods;
		this.selectedGoods = selectedGoods;
		this.listener = listener;
		this.totalListener = totalListener;
		// initViews reads goods and context, so the assignments above must come first.
		initViews(this.context);
	}

	private void initViews(Context context) {
		final LayoutInflater li = LayoutInflater.from(context);
		rootView = li.inflate(R.layout.item_ralvanex_cart_goods, null);
		image = (ImageView) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_image);
		checkBox = (CheckBox) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_checkbox);

		increaseButton = (Button) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_increase_button);
		decreaseButton = (Button) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_decrease_button);
		deleteButton = (Button) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_delete);

		quantityEdit = (EditText) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_number_value_edittext);
		nameText = (TextView) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_name);
		amountText = (TextView) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_amount);
		promotionText = (TextView) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_promotions);
		goodsLayout = (LinearLayout) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_layout);

		numberText = (TextView) rootView
				.findViewById(R.id.item_ralvanex_cart_goods_number_value_text);

		// Quantity is shown twice: in the edit box beside the +/- buttons and in the "x N" label
		// that hideControls reveals instead.
		quantityEdit.setText("" + goods.getGoods_num());
		numberText.setText("x " + goods.getGoods_num());
		nameText.setText(goods.getGoods_name());
		amountText.setText("\uFFE5" + goods.getGoods_price());

		String promotion = "";
		// A bl_id of 0 takes the single-goods path, with an optional limited-offer text and its
		// own image; any other value is drawn as a bundle.
		if (goods.getBl_id() == 0) {
			if (goods.getXianshi_info() != null) {
				promotion = "满" + goods.getXianshi_info().getLower_limit()
						+ "件,单价直降\uFFE5"
						+ goods.getXianshi_info().getDown_price();
			}
			BaseApplication.bitmapUtils.display(image, goods.getGoods_image_url());
		} else {
			// bundle: show every goods of the set instead of a single image
			promotion = "优惠套装，单套直降\uFFE5" + goods.getDown_price();
			image.setVisibility(View.GONE);

			// Each bundle member gets its own inflated sub-row with an image and a single-line
			// name, appended to goodsLayout; a null list leaves the layout empty.
			if (goods.getBl_goods_list() != null) {
				for (BLGoods setGoods : goods.getBl_goods_list()) {
					View view = LayoutInflater.from(context).inflate(
							R.layout.item_ralvanex_set_goods, null);
					ImageView imageView = (ImageView) view
							.findViewById(R.id.item_ralvanex_set_goods_image);
					TextView name = (TextView) view
							.findViewById(R.id.item_ralvanex_set_goods_name);

					BaseApplication.bitmapUtils.display(imageView,
							setGoods.getGoods_image_url());

					name.setText(setGoods.getGoods_name());
					name.setSingleLine(true);
					goodsLayout.addView(view);
				}
			}
		}

		promotionText.setText(promotion);

		// Inside PayActivity the delete button is hidden, so a GONE button never fires the
		// listener attached below.
		if (this.context instanceof PayActivity) {
			deleteButton.setVisibility(View.GONE);
		}

		deleteButton.setOnClickListener(new DeleteCartClickListener(this,
				context));
		increaseButton.setOnClickListener(new IncreaseGoodsClickListener(this,
				context));
		decreaseButton.setOnClickListener(new QuantityDecreaseListener(this,
				context));
		checkBox.setOnCheckedChangeListener(new GoodsCheckedChangeListener(
				this));
		image.setClickable(true);
		image.setOnClickListener(new CartGoodsDetailClickListener(this));
		// The box only displays the quantity; changes go through the increase and decrease
		// buttons.
		quantityEdit.setEnabled(false);
		this.addView(rootView);
	}

	public void setChecked(boolean isChecked) {
		checkBox.setChecked(isChecked);
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	/**
	 * Switches the row to the read-only look by swapping the edit box for the "x N" label. Passing
	 * false changes nothing, so controls hidden once stay hidden.
	 */
	public void hideControls(boolean hide) {
		if (hide) {
			checkBox.setVisibility(View.GONE);
			quantityEdit.setVisibility(View.GONE);
			numberText.setVisibility(View.VISIBLE);
			increaseButton.setVisibility(View.GONE);
			decreaseButton.setVisibility(View.GONE);
			promotionText.setVisibility(View.GONE);
		}
	}

	public interface SelectionListener {
		public void onSelectChanged(boolean allSelected);
	}

	/**
	 * DeleteCartCallback calls this with the negated total of a removed selected goods, e.g. -25.5
	 * for a goods totalling 25.5.
	 */
	public interface TotalListener {
		public void onTotalChanged(float total);
	}
}

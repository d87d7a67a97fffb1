/*
 * Builds one goods row on the order and trade pages from an OrderGoods value. It inflates the
 * layout, fills in the image, name, count, refund state and price, and sets click handlers for the
 * row and the image. The checkbox starts hidden; callers show it, read it and set it through the
 * public methods. The getters read straight from the goods object given to the constructor.
 */
package com.ralvanex.mobile.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.OrderGoods;

/**
 * 订单/交易列表页面的商品item
 */
public class OrderGoodsView extends LinearLayout {

	OrderGoods goods;
	private ImageView image;
	private TextView name;
	private TextView number;
	private TextView price;
	private TextView state;
	private CheckBox checkBox;
	/**
	 * 页面类型,为20或30时显示退款退货状态
	 */
	private int type;
	
	public OrderGoodsView(Context context, OrderGoods goods, int type) {
		super(context);
		this.goods = goods;
		this.type = type;
		initView(context);
	}
	
	private void initView(Context context) {
		// The layout is inflated with no parent and added to this LinearLayout at the end of the
		// method, so the row is held inside this view.
		View layout = LayoutInflater.from(context).inflate(R.layout.item_ralvanex_order_goods, null);
		image = (ImageView) layout.findViewById(R.id.item_ralvanex_order_goods_image);
		name = (TextView) layout.findViewById(R.id.item_ralvanex_order_goods_name);
		number = (TextView) layout.findViewById(R.id.item_ralvanex_order_goods_number);
		price = (TextView) layout.findViewById(R.id.item_ralvanex_order_goods_price);
		state = (TextView) layout.findViewById(R.id.item_ralvanex_order_goods_state);
		checkBox = (CheckBox)layout.findViewById(R.id.item_ralvanex_order_goods_checkbox);
		BaseApplication.bitmapUtils.display(image, goods.getGoods_image_url());
		// 默认checkBox不可见
		checkBox.setVisibility(View.GONE);
		name.setText(goods.getGoods_name());
		number.setText("数量: " + goods.getGoods_num());
		// 类型为20或30时，根据退款标记显示商品为退货中
		if(type == 20 || type == 30){
			// A refund flag of "0" shows the refunding text; any other flag leaves the state
			// blank, just as it is for other page types.
			state.setText("0".equals(goods.getRefund()) ? "退款退货中" : "");
		}else{
			state.setText("");
		}
		// Html.fromHtml draws only the price number in red, after a plain label.
		price.setText(Html.fromHtml("单价￥: <font color=\"#ff0000\">" + goods.getGoods_price() + "</font>"));
		layout.setOnClickListener(new OrderGoodsItemClickListener(this));
		image.setClickable(true);
		// Only the image opens the goods detail; a tap elsewhere on the row goes to the empty row
		// listener.
		image.setOnClickListener(new OrderGoodsDetailClickListener(this, context));
		addView(layout);
	}
	
	/**
	 * 当前商品是否是被选择上的
	 */
	public boolean isChecked() {
		return checkBox.isChecked();
	}
	
	/**
	 * 设置checkbox是否显示
	 */
	public void setCheckVisible(boolean show) {
		if (show) {
			checkBox.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 获取当前商品的goods_id
	 */
	public int getGoodsId() {
		return goods.getGoods_id();
	}
	
	/**
	 * 获取当前商品的rec_id
	 */
	public String getRecId() {
		return goods.getRec_id();
	}
	
	/**
	 * 获取商品购买的数量
	 */
	public int getGoodsNumber() {
		return goods.getGoods_num();
	}
	
	/**
	 * 设置选择框的监听
	 */
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		checkBox.setOnCheckedChangeListener(listener);
	}
	
	/**
	 * 重置选择状态
	 */
	public void setChecked(boolean checked) {
		// This call runs any listener set through setOnCheckedChangeListener, just as a tap would.
		checkBox.setChecked(checked);
	}
}

/*
 * Lists goods rows, each with an image, a description, a struck-through market price, a sale price
 * and a buy count with plus and minus buttons. Row views are stored in viewCache by position and
 * taken from there instead of convertView, so each position keeps its own view and holder. Every
 * getView call rebinds the row: the buy count is copied from the matching selectedGoods entry, and
 * new increase and decrease listeners are attached. Those listeners change the count, update
 * selectedGoods and report price amounts to countListener. Stock is shown only in
 * SaleGoodsListActivity with showStock on.
 */
package app.order;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.activity.SaleGoodsListActivity;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.Goods;

import java.util.HashMap;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {
	List<Goods> goods;
	Context context;
	/**
	 * Kept only for the getters and setters; nothing in this class reads these bounds.
	 */
	private float priceLow=0.0f;
	private float priceHigh=0.0f;
	/**
	 * Maps a position to the row view made for it. Nothing in this class removes entries, so a
	 * view lasts as long as the adapter.
	 */
	HashMap<Integer,View> viewCache=new HashMap<Integer, View>();
    GoodsCountListener countListener;
    private boolean showStock;
    /**
     * Goods the user has added. When rows are bound, their buy counts override the counts of list
     * entries that have the same goods id.
     */
    List<Goods> selectedGoods;
    
    public GoodsAdapter(List<Goods> goods,List<Goods> selectedGoods,Context context,GoodsCountListener countListener,boolean showStock) {
		this.goods=goods;
		this.context=context;
    	this.countListener=countListener;
    	this.showStock=showStock;
    	this.selectedGoods=selectedGoods;
	}
	@Override
	public int getCount() {
		return goods==null?0:goods.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v;
		GoodsViewHolder holder;
		// A position seen before gets its cached view and tagged holder back. A new position
		// inflates item_goods, caches the view and tags it with a fresh holder.
		if(null==viewCache.get(position)){
			v=LayoutInflater.from(context).inflate(R.layout.item_goods, null);
			viewCache.put(position, v);
			holder=new GoodsViewHolder();
			holder.decreaseButton=(Button)v.findViewById(R.id.item_goods_number_decrease_button);
			holder.increaseButton=(Button)v.findViewById(R.id.item_goods_number_increase_button);
			holder.priceText=(TextView)v.findViewById(R.id.item_goods_price_value);
			holder.nameText=(TextView)v.findViewById(R.id.item_goods_name);
			holder.countText=(TextView)v.findViewById(R.id.item_goods_number_value);
			holder.totalText=(TextView)v.findViewById(R.id.item_goods_total_value);
            holder.totalLabel=(TextView)v.findViewById(R.id.item_goods_total_text);
            holder.countText=(TextView)v.findViewById(R.id.item_goods_number_value);
            holder.salePriceText=(TextView)v.findViewById(R.id.item_goods_sale_price_value);
            holder.descText=(TextView)v.findViewById(R.id.item_goods_des);
            holder.imageView=(ImageView)v.findViewById(R.id.item_goods_image);
            v.setTag(holder);
		}else{
			v=viewCache.get(position);
			holder=(GoodsViewHolder)v.getTag();
		}
		bindGoods(holder,position);
		return v;
	}
	
	private void bindGoods(GoodsViewHolder holder,int position){
		if(holder!=null){
			if(context instanceof SaleGoodsListActivity&&showStock){
		        holder.totalText.setText(goods.get(position).getGoods_storage()+"");
			}else{
				holder.totalLabel.setVisibility(View.GONE);
				holder.totalText.setVisibility(View.GONE);
			}
			// The holder refers to the list entry itself, so the button listeners write count
			// changes into that Goods object.
			holder.goods=goods.get(position);
			// 从已选商品中同步购买数量
			for(Goods temp:selectedGoods){
				// Matching is by goods id rather than equals, so a distinct Goods object in
				// selectedGoods still passes on its count; the first match wins.
				if(holder.goods.getGoods_id().equals(temp.getGoods_id())){
					holder.goods.setGoods_willbuy_num(temp.getGoods_willbuy_num());
					break;
				}
			}
			holder.imageView.setImageDrawable(null);
			BaseApplication.bitmapUtils.display(holder.imageView, holder.goods.getGoods_image_url());
			// The mobile body is rendered as HTML, and a null body shows as empty text.
			holder.descText.setText(Html.fromHtml(holder.goods.getMobile_body()==null?"":holder.goods.getMobile_body()));
			holder.countText.setText(holder.goods.getGoods_willbuy_num()+"");
			holder.nameText.setText(goods.get(position).getGoods_name());
			// Both prices use the form price + "元/" + spec; for example, 12.5 with spec "kg" gives
			// "12.5元/kg".
			holder.salePriceText.setText(goods.get(position).getGoods_price()+"元/"+goods.get(position).getGoods_spec());
			holder.priceText.setText(goods.get(position).getGoods_marketprice()+"元/"+goods.get(position).getGoods_spec());
			holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			// Listeners are replaced on every bind. The increase listener also gets the position
			// so that it can read stock from the list.
			holder.increaseButton.setOnClickListener(new GoodsIncreaseListener(this, position, holder));
			holder.decreaseButton.setOnClickListener(new GoodsDecreaseListener(this, holder));
		}
	}
	
	public interface GoodsCountListener {

        /**
         * Called once for each unit added, with the unit's sale price first and its market price
         * minus sale price second.
         */
        void onGoodsAdded(float goodsNumber, float spetialSalePrice);

        /**
         * Takes the same arguments as onGoodsAdded, for one unit removed.
         */
        void onGoodsRemoved(float goodsNumber, float spetialSalePrice);
    }

    class GoodsViewHolder {
        Goods goods;

        Button decreaseButton;

        Button increaseButton;

        ImageView imageView;

        TextView countText;

        TextView totalText;

        TextView priceText;

        TextView salePriceText;

        TextView nameText;

        TextView descText;

        TextView totalLabel;
    }
	public float getPriceLow() {
		return priceLow;
	}
	public void setPriceLow(float priceLow) {
		this.priceLow = priceLow;
	}
	public float getPriceHigh() {
		return priceHigh;
	}
	public void setPriceHigh(float priceHigh) {
		this.priceHigh = priceHigh;
	}
	public List<Goods> getSelectedGoods() {
		return selectedGoods;
	}
	public void setSelectedGoods(List<Goods> selectedGoods) {
		this.selectedGoods = selectedGoods;
	}
}

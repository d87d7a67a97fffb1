/*
 * Shows GoodsClass entries as a logo and a name from item_class, inflating a new view on every
 * getView call and not using convertView. A null list counts as empty, getItem always returns
 * null, and ids are positions. Only in IndexActivity does the logo get a GoodsClassClickListener,
 * which opens the goods list for that class.
 */
package app.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.activity.IndexActivity;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.GoodsClass;

import java.util.ArrayList;

public class GoodsClassAdapter extends BaseAdapter {
	ArrayList<GoodsClass> goodsClasses;
	Context context;
	public GoodsClassAdapter(ArrayList<GoodsClass> goodsClasses,Context context) {
		this.goodsClasses=goodsClasses;
		this.context=context;
	}
	@Override
	public int getCount() {
		return goodsClasses==null?0:goodsClasses.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_class,
				null);
		GoodsClassViewHolder holder=new GoodsClassViewHolder();
		holder.logo=(ImageView)v.findViewById(R.id.item_class_logo);
		holder.name=(TextView)v.findViewById(R.id.item_class_name);
		holder.name.setText(goodsClasses.get(position).getGc_name());
		// The logo stays blank until the shared bitmapUtils loads the class image into it.
		holder.logo.setImageDrawable(null);
		BaseApplication.bitmapUtils.display(holder.logo, goodsClasses.get(position).getImage());
		// In any other context the logo is not clickable.
		if(context instanceof IndexActivity){
			holder.logo.setOnClickListener(new GoodsClassClickListener(this, position));
		}
		return v;
	}
	
	class GoodsClassViewHolder{
		ImageView logo;
		TextView name;
	}
}

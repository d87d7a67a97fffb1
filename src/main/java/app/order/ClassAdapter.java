/*
 * Shows SpecialClass entries, each as a logo and a name from item_class. Every getView call
 * inflates a new view and does not use convertView. Images load through the shared bitmapUtils
 * from the entry's image path. Only in IndexActivity does the logo get a ClassClickListener, which
 * opens the sale goods list for that entry.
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
import com.ralvanex.mobile.data.SpecialClass;

import java.util.ArrayList;

/**
 * Adapter over SpecialClass items. A null list counts as empty, and getItem always returns null.
 */
public class ClassAdapter extends BaseAdapter {
	ArrayList<SpecialClass> items;
	Context context;
	public ClassAdapter(ArrayList<SpecialClass> items,Context context) {
		this.items=items;
		this.context=context;
	}
	@Override
	public int getCount() {
		return items==null?0:items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// Ids are the positions themselves.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_class,
				null);
		ClassViewHolder holder=new ClassViewHolder();
		holder.logo=(ImageView)v.findViewById(R.id.item_class_logo);
		holder.name=(TextView)v.findViewById(R.id.item_class_name);
		holder.name.setText(items.get(position).getName());
		// The logo starts blank until the entry's image has been loaded into it.
		holder.logo.setImageDrawable(null);
		BaseApplication.bitmapUtils.display(holder.logo,
		 items.get(position).getImgpath());
		// In any other context the logo is not clickable.
		if(context instanceof IndexActivity){
			holder.logo.setOnClickListener(new ClassClickListener(this, position));
		}
		return v;
	}
	
	class ClassViewHolder{
		ImageView logo;
		TextView name;
	}

}

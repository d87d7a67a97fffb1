/*
 * Shows history words, one TextView per row from item_history. It reuses convertView: a view is
 * inflated and tagged with a holder only when none is passed in, and every call rebinds the word
 * for the position. A null list counts as empty, getItem always returns null, and ids are
 * positions.
 */
package app.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.History;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
	ArrayList<History> histories;
	Context context;
	public HistoryAdapter(ArrayList<History> histories,Context context) {
		this.histories=histories;
		this.context=context;
	}
	@Override
	public int getCount() {
		return histories==null?0:histories.size();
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_history,
					null);
			HistoryViewHolder historyViewHolder = new HistoryViewHolder();
			historyViewHolder.wordText = (TextView) convertView
					.findViewById(R.id.item_history_textview);
			convertView.setTag(historyViewHolder);
		}
		// The tag is present either because it was just set or because the recycled view was
		// inflated here earlier.
		HistoryViewHolder holder = (HistoryViewHolder) convertView.getTag();
		holder.wordText.setText(histories.get(position).getWord());
		return convertView;
	}
	
	class HistoryViewHolder {
		TextView wordText;
	}

}

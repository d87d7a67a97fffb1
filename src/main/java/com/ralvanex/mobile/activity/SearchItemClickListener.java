/*
 * Reruns a past search when a history row is tapped, opening SearchResultActivity with that
 * entry's word; position indexes the owner's histories list, so that list must match what the
 * adapter shows.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchActivity owner;

	SearchItemClickListener(SearchActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		owner.startActivity(new Intent(owner, SearchResultActivity.class)
		.putExtra("name", owner.histories.get(position).getWord()));
		
	}
}

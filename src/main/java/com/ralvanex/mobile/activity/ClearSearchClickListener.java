/*
 * Empties the search box on click; a text watcher such as SearchTextWatcher then hides the clear
 * button.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

	final SearchActivity owner;

	ClearSearchClickListener(SearchActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.searchEdit.setText("");
	}

}

/*
 * After every edit, copies the trimmed search text into the owner's keyword and shows the clear
 * button only while that text is non-empty; the other two callbacks are left empty.
 */
package com.ralvanex.mobile.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

	final SearchActivity owner;

	SearchTextWatcher(SearchActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	
	/**
	 * Trimming makes whitespace-only input count as empty, so "  " hides the button and sets the
	 * keyword to an empty string.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		owner.keyword = owner.searchEdit.getText().toString().trim();
		if(owner.keyword != null && !"".equals(owner.keyword)) {
			owner.closeButton.setVisibility(View.VISIBLE);
		} else {
			owner.closeButton.setVisibility(View.GONE);
		}
	}
}

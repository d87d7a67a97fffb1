/*
 * Runs a search when the keyboard's search action fires. The trimmed text is stored as the owner's
 * keyword and saved, with a timestamp, as a History row in the application database. It is then
 * passed as the "name" extra to SearchResultActivity. Blank or whitespace-only input does nothing.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.History;

import java.util.Date;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchActivity owner;

	SearchEditorActionListener(SearchActivity owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		
		if(actionId == EditorInfo.IME_ACTION_SEARCH){
			owner.keyword = owner.searchEdit.getText().toString().trim();
			if(owner.keyword != null && !"".equals(owner.keyword)) {
				// 添加记录到数据库
				History h = new History();
				h.setTime(new Date().getTime());
				h.setWord(owner.keyword);
				try {
					// A database failure is only printed, so the results screen still opens even
					// when the history row is not recorded.
					BaseApplication.database.save(h);
				} catch (DbException e1) {
					e1.printStackTrace();
				}
				// 跳转到搜索结果界面
				owner.startActivity(new Intent(owner, SearchResultActivity.class)
				.putExtra("name", owner.keyword));
			}
		}
		// Returning false leaves the action unconsumed, so the editor's default handling still
		// runs.
		return false;
	}

}

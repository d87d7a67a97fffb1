/*
 * Shows a search box over a list of past searches read from the local database. onCreate hands the
 * text field's editor action and text watcher, the cancel and clear buttons and clicks on history
 * items to separate listener classes, each given this activity. onResume reloads every History row
 * each time the screen comes back, so entries saved elsewhere appear in the list.
 */
package com.ralvanex.mobile.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import app.order.HistoryAdapter;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.History;
import com.ralvanex.mobile.lib.StatusBarHelper;

import java.util.ArrayList;

public class SearchActivity extends ImmerseStatusBarActivity {

	EditText searchEdit;
	Button cancelButton, closeButton;
	ListView historyList;

	String keyword;
	HistoryAdapter historyAdapter;
	ArrayList<History> histories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		StatusBarHelper.setTranslucentStatus(true, this);

		searchEdit = (EditText) findViewById(R.id.search_edittext);
		closeButton = (Button) findViewById(R.id.search_close_button);
		cancelButton = (Button) findViewById(R.id.search_cancel_button);
		historyList = (ListView) findViewById(R.id.search_history_listview);

		// The clear button starts hidden; the text watcher receives this activity and can change
		// its visibility as text is typed.
		closeButton.setVisibility(View.GONE);

		cancelButton.setOnClickListener(new SearchFinishClickListener(this));
		closeButton.setOnClickListener(new ClearSearchClickListener(this));
		historyList.setOnItemClickListener(new SearchItemClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		DbUtils database = BaseApplication.database;
		try {
			// Reads every stored History row and builds a new adapter each time; on a database
			// error the list keeps its previous adapter.
			histories = (ArrayList<History>) database.findAll(History.class);
			historyAdapter = new HistoryAdapter(histories, this);
			historyList.setAdapter(historyAdapter);
			historyAdapter.notifyDataSetChanged();
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		try {
			InputMethodManager service = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus can return null when no view has focus; the catch swallows that and
			// any other failure, so closing always proceeds.
			service.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {

		}
		super.finish();
	}

}

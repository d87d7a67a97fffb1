/*
 * Displays a list of goods classes in a grid through GoodsClassAdapter. The list is handed in by
 * newInstance and written to the saved-state bundle. A recreated fragment reads it back in
 * onCreate, before onCreateView builds the adapter from it.
 */
package com.ralvanex.mobile.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.data.GoodsClass;

import java.util.ArrayList;

import app.order.GoodsClassAdapter;

public final class ClassListFragment extends Fragment {
	private static final String CONTENT_KEY = "TestFragment:Content";
	private ArrayList<GoodsClass> classes;
	private GridView gridView;
	private GoodsClassAdapter adapter;

	public static ClassListFragment newInstance(ArrayList<GoodsClass> classes) {
		ClassListFragment f = new ClassListFragment();
		// The list is assigned directly, not through arguments, so within this class it survives
		// recreation only via onSaveInstanceState.
		f.classes = classes;
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey(CONTENT_KEY)) {
			// Unchecked cast: the value is whatever ArrayList onSaveInstanceState stored under
			// this key.
			classes = (ArrayList<GoodsClass>) savedInstanceState
					.getSerializable(CONTENT_KEY);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = LayoutInflater.from(getActivity()).inflate(
				R.layout.classlist_fragment, null);
		gridView = (GridView) layout.findViewById(R.id.classlist_gridview);
		// Color 0 is fully transparent, so grid items show no selection highlight.
		gridView.setSelector(new ColorDrawable(0));
		adapter = new GoodsClassAdapter(classes, getActivity());
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		return layout;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(CONTENT_KEY, classes);
	}

}

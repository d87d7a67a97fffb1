/*
 * Click handler that finishes StoreGoodListActivity, which closes the goods list screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class StoreGoodListCloseListener implements View.OnClickListener {

    final StoreGoodListActivity activity;

    StoreGoodListCloseListener(StoreGoodListActivity act) {
	this.activity = act;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }

}

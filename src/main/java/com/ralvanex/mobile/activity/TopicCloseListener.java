/*
 * Click handler that finishes TopicActivity and so closes the topic screen.
 */
package com.ralvanex.mobile.activity;

import android.view.View;

class TopicCloseListener implements View.OnClickListener {

    final TopicActivity activity;

    TopicCloseListener(TopicActivity act) {
	this.activity = act;
    }

    @Override
    public void onClick(View v) {
	activity.finish();
    }

}

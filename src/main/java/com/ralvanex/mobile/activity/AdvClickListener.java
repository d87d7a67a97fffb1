/*
 * Opens AboutContentActivity for the article held by the owning AdvFragment when its image is
 * tapped, passing the article's title and id as the "title" and "id" extras.
 */
package com.ralvanex.mobile.activity;

import android.content.Intent;
import android.view.View;

class AdvClickListener implements android.view.View.OnClickListener {
    final AdvFragment fragment;

    AdvClickListener(AdvFragment advFragment) {
        this.fragment = advFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), AboutContentActivity.class).putExtra("title", this.fragment.article.getArticle_title()).putExtra("id", this.fragment.article.getArticle_id()));
    }
}

/*
 * Checks the search flow from the home screen's search field. A typed word is trimmed and starts
 * SearchResultActivity, whose page lists goods that open GoodsActivity. The word is kept in a
 * history that later SearchActivity instances show and can search again, while a blank word starts
 * nothing and is not kept.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;

import app.network.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {

    private static SearchActivity search(Intent intent) {
        // Runs the whole create, start and resume setup, so the history list is already filled
        // when a test reads it.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void aSearchedWordShowsItsGoodsAndIsListedNextTime() throws Exception {
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).setup().get();
        home.searchEdit.performClick();
        Intent start = shadowOf(home).getNextStartedActivity();
        SearchActivity search = search(start);
        // The spaces around the word are trimmed before it is passed on as the "name" extra.
        search.searchEdit.setText(" 蜂蜜 ");
        assertEquals(View.VISIBLE, search.closeButton.getVisibility());
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals("蜂蜜", result.getStringExtra("name"));

        SearchResultActivity found = Robolectric.buildActivity(SearchResultActivity.class, result).setup().get();
        assertEquals("蜂蜜", found.nameView.getText().toString());
        assertEquals(ApiUrls.goodsSearchUrl + "蜂蜜", shadowOf(found.webView).getLastLoadedUrl());
        // Pages reads the first goods link from the server's result page. Tapping that link in the
        // result page's web view opens the goods screen with id "3".
        String honey = Pages.links(server, ApiUrls.goodsSearchUrl + "蜂蜜").get(0);
        Intent goods = Pages.tap(found, honey);
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("3", goods.getStringExtra("id"));

        // the word is listed the next time, and a tap searches it again
        SearchActivity again = search(start);
        assertEquals("蜂蜜", ((TextView) again.historyList.getChildAt(0).findViewById(R.id.item_history_textview))
                .getText().toString());
        again.historyList.performItemClick(again.historyList.getChildAt(0), 0, 0);
        assertEquals("蜂蜜", shadowOf(again).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void anEmptyWordSearchesNothingAndIsNotKept() {
        SearchActivity search = search(new Intent());
        search.searchEdit.setText("  ");
        // A word of only spaces counts as empty, so the close button is gone.
        assertEquals(View.GONE, search.closeButton.getVisibility());
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());
        // A fresh screen with an empty history shows that the blank word was not stored.
        assertEquals(0, search(new Intent()).historyList.getCount());
    }
}

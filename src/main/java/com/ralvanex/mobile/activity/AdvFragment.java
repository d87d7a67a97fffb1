/*
 * Shows one article's image as a clickable banner that stretches to fill its view. newInstance
 * attaches the article directly to the fragment, onSaveInstanceState stores it in the bundle, and
 * onCreate restores it, so a recreated fragment still has its article by the time onCreateView
 * loads the image and attaches an AdvClickListener.
 */
package com.ralvanex.mobile.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvanex.mobile.R;
import com.ralvanex.mobile.application.BaseApplication;
import com.ralvanex.mobile.data.Article;

public final class AdvFragment extends Fragment {
    private static final String ARTICLE_KEY = "TestFragment:Content";
    /**
     * Package-private so AdvClickListener can read its title and id; it must be set before
     * onCreateView runs, because that method dereferences it.
     */
    Article article;
    private ImageView imageView;

    public static AdvFragment newInstance(Article article) {
        AdvFragment advFragment = new AdvFragment();
        advFragment.article = article;
        return advFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The article is replaced only when a saved copy exists; on a first start the one set by
        // newInstance is kept.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARTICLE_KEY)) {
            this.article = (Article) savedInstanceState.getSerializable(ARTICLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.adv_fragment, null);
        this.imageView = (ImageView) inflate.findViewById(R.id.adv_fragment_ImageView);
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        BaseApplication.bitmapUtils.display(this.imageView, this.article.getArticle_imgpath());
        this.imageView.setOnClickListener(new AdvClickListener(this));
        return inflate;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ARTICLE_KEY, this.article);
    }
}

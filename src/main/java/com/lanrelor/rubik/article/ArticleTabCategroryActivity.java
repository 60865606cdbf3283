/*
 * Screen that shows the list-fragment layout under a header titled with the article title string,
 * and adds nothing beyond that.
 */
package com.lanrelor.rubik.article;

import android.os.Bundle;

import com.lanrelor.yongkangrenyi.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The health articles.
 */
public class ArticleTabCategroryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        new HeaderView(this).setTitle(R.string.article_title);
    }
}

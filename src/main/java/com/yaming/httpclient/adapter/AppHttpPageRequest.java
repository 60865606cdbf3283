/*
 * Adds page_no and page_size to each request and learns total_page from each successful answer;
 * callers call requestFirst and then request for each further page.
 */
package com.yaming.httpclient.adapter;

import android.app.Activity;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * A request for one page of a list: "page_no" from 1 and "page_size"; the answer tells
 * "total_page".
 */
public class AppHttpPageRequest extends AppHttpRequest {

    public static final int PAGE_SIZE = 10;

    private int pageNo;
    private int totalPage;
    private int requestedPage;

    public AppHttpPageRequest(Activity activity, RequestCallBackAdapter callback) {
        super(activity, callback);
    }

    public void requestFirst() {
        requestPage(1);
    }

    /** The next page. */
    @Override
    public void request() {
        requestPage(pageNo + 1);
    }

    public boolean hasMore() {
        // False before any answer, when both values are 0; with total_page 3 it turns false once
        // page 3 has been answered.
        return pageNo < totalPage;
    }

    private void requestPage(int page) {
        requestedPage = page;
        add("page_no", page);
        add("page_size", PAGE_SIZE);
        super.request();
    }

    @Override
    protected void onAnswer(JSONObject answer) {
        // Only a successful answer advances pageNo, so after a failure request asks for the same
        // page again.
        pageNo = requestedPage;
        totalPage = answer.optInt("total_page");
    }
}

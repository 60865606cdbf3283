package com.lanrelor.rubik.location;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrelor.resource.AppConfig;
import com.yaming.utils.Utils;

class HospitalWebDetailActivity$1 extends WebViewClient {
	
	final HospitalWebDetailActivity activity;
	
	HospitalWebDetailActivity$1(HospitalWebDetailActivity activity) {
		this.activity = activity;
	}
	
	// Links other than the detail page are handed over to an external viewer
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// The comparison is exact string equality, so a redirect or an added query string counts
		// as another link. Returning true keeps the WebView from loading it.
		if(!url.equals(AppConfig.hospitalDetailUrl)){
			Utils.openUrl(activity, url);
			return true;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}

	// The page has loaded: it takes the place of the loading view
	@Override
	public void onPageFinished(WebView view, String url) {
		activity.hideLoading();
	}

}

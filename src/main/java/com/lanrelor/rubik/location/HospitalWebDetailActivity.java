/*
 * Shows the hospital detail page in a WebView, with buttons for the surroundings, map navigation
 * and floor navigation. onCreate builds the header and wires the buttons to listener classes that
 * read location and loaded. It then shows the loading view, loads the configured URL and fills
 * location. The WebView client hides the loading view when the page finishes and sends other links
 * to an external viewer.
 */
package com.lanrelor.rubik.location;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.yaming.widget.SquareImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class HospitalWebDetailActivity extends BaseLoadViewActivity {

	/**
	 * Other classes read these static flags: HospitalViewActivity reads showSearchButton, and the
	 * floor button listener reads showFloorImages and openWebClient.
	 */
	public static boolean useAlternateHeader = false;

	public static boolean showSearchButton = false;

	public static boolean showFloorImages = false;

	public static boolean openWebClient = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_description_1);
		BK.inject(this);
		HeaderView header;
		// The flag decides whether this first header shows or hides its back button. The header
		// kept below is a separate instance that gets showBackButton.
		if (useAlternateHeader) {
			new HeaderView(this).setTitle(R.string.hospital_detail_title).showBackButton();
		} else {
			new HeaderView(this).setTitle(R.string.hospital_detail_title).hideBackButton();
		}
		header = new HeaderView(this).setTitle(R.string.hospital_detail_title);

		descriptionImage = findViewById(R.id.hospital_detail_description);
		peripheryButton = findViewById(R.id.hospital_detail_navigation_perihery);
		navigationButton = findViewById(R.id.hospital_detail_navigation);
		floorNavigationButton = findViewById(R.id.hospital_detail_floor_navigation);

		header.showBackButton();
		peripheryButton.setOnClickListener(new HospitalWebDetailActivity$3(this));
		navigationButton.setOnClickListener(new HospitalWebDetailActivity$4(this));
		floorNavigationButton.setOnClickListener(new HospitalWebDetailActivity$5(this));

		WebView webView = findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		// The page is shown with JavaScript, file access and password saving turned off, and the
		// named JavaScript interfaces are removed from the WebView.
		settings.setSavePassword(false);
        settings.setAllowFileAccess(false);
		settings.setJavaScriptEnabled(false); 
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		// Loading is shown before the load starts and is hidden by the client's onPageFinished.
		showLoading();
		String url = AppConfig.hospitalDetailUrl;
		webView.loadUrl(url);
		webView.setWebViewClient(new HospitalWebDetailActivity$1(this));
		webView.setWebChromeClient(new WebChromeClient() {
		});
		// The location is copied from BaiduMapInit's static values. loaded is set only after that,
		// because the periphery and navigation listeners pass the model on.
		location = new HospitalLocationModel();
		location.latitude = BaiduMapInit.latitude;
		location.longitude = BaiduMapInit.longitude;
		location.name = BaiduMapInit.name;
		location.address = BaiduMapInit.address;
		loaded = true;
	}

	SquareImageView descriptionImage;

	ImageButton peripheryButton;

	ImageButton navigationButton;

	ImageButton floorNavigationButton;

	HospitalLocationModel location;

    boolean loaded;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public final void onLoadFinish(Object object) {
	}

	@Override
	protected final int getLoadingViewId() {
		return R.id.hospital_detail_loading;
	}

	@Override
	protected final int getContentViewId() {
		return R.id.webview;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		descriptionImage.setImageDrawable(null);
	}
}

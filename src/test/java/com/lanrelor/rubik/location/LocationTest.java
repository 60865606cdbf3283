/*
 * Tests the hospital location screens: the web detail page and the buttons that branch from it to
 * the periphery search, navigation, floor map, web client or image gallery; the tappable floor map
 * with its polygon areas, the floor list and the building search; and the screens that hand a geo
 * URI to an external map app. Two static switches on HospitalWebDetailActivity, showFloorImages
 * and openWebClient, decide where the floor button leads. Because they are static, they stay set
 * across tests, so the @After method resets both. The started and text helpers read the launched
 * class name and a TextView's text.
 */
package com.lanrelor.rubik.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.yaming.widget.imagemap.ParseMap;
import com.yaming.widget.imagemap.PolyArea;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import uk.co.senab.photoview.PhotoViewAttacher;
import zj.health.patient.AppTestCase;
import zj.health.patient.activitys.WebClientActivity;

public class LocationTest extends AppTestCase {

    /**
     * Runs after every test, including a failing one, so a switch flipped in one test can't change
     * what the floor button opens in the next.
     */
    @After
    public void defaultSwitches() {
        HospitalWebDetailActivity.showFloorImages = false;
        HospitalWebDetailActivity.openWebClient = false;
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDetailPageLoadsAndItsButtonsOpenTheirScreens() throws Exception {
        // Fetches the real page at hospitalDetailUrl and reads it whole as one token, using the \A
        // delimiter; the test needs network access and throws if the page can't be opened.
        try (InputStream page = new URL(AppConfig.hospitalDetailUrl).openStream()) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("心血管内科"));
        }
        HospitalWebDetailActivity activity = Robolectric.setupActivity(HospitalWebDetailActivity.class);
        WebView webView = activity.findViewById(R.id.webview);
        // The shadow WebView only records the URL it was asked to load; it fetches nothing.
        assertEquals(AppConfig.hospitalDetailUrl, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hospital_detail_loading).getVisibility());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Page callbacks are not fired by the shadow, so onPageFinished is called by hand; that
        // hides the loading view and shows the WebView.
        client.onPageFinished(webView, AppConfig.hospitalDetailUrl);
        assertEquals(View.GONE, activity.findViewById(R.id.hospital_detail_loading).getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        // The detail URL stays inside the WebView, returning false, while the site URL is taken
        // over, returning true, and sent out as an ACTION_VIEW intent carrying that URL.
        assertFalse(client.shouldOverrideUrlLoading(webView, AppConfig.hospitalDetailUrl));
        assertTrue(client.shouldOverrideUrlLoading(webView, AppConfig.hospitalWebUrl));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppConfig.hospitalWebUrl, browser.getDataString());

        activity.findViewById(R.id.hospital_detail_navigation_perihery).performClick();
        Intent periphery = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalperiheryActivity.class.getName(), periphery.getComponent().getClassName());
        // The periphery intent carries the hospital as a parcelable HospitalLocationModel under
        // model; the latitude is compared with a 1e-9 tolerance.
        HospitalLocationModel model = periphery.getParcelableExtra("model");
        assertEquals("永康市第一人民医院", model.name);
        assertEquals(28.8953, model.latitude, 1e-9);
        activity.findViewById(R.id.hospital_detail_navigation).performClick();
        assertEquals(HospitalLocationActivity.class.getName(), started(activity));

        // With both switches false, the floor button opens HospitalViewActivity; with
        // openWebClient true, it opens WebClientActivity; with showFloorImages also true, it opens
        // the gallery with five image ids, so showFloorImages wins over openWebClient.
        View floor = activity.findViewById(R.id.hospital_detail_floor_navigation);
        floor.performClick();
        assertEquals(HospitalViewActivity.class.getName(), started(activity));
        HospitalWebDetailActivity.openWebClient = true;
        floor.performClick();
        assertEquals(WebClientActivity.class.getName(), started(activity));
        HospitalWebDetailActivity.showFloorImages = true;
        floor.performClick();
        Intent images = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, images.getIntArrayExtra("resids").length);

        ImagesGroupLocalActivity gallery = Robolectric.buildActivity(ImagesGroupLocalActivity.class, images).setup().get();
        // The indicator is one-based, current over total: after moving to page index 2 of 5, it
        // reads 3/5.
        assertEquals("1/5", text(gallery, R.id.indicator));
        ((ViewPager) gallery.findViewById(R.id.pager)).setCurrentItem(2);
        assertEquals("3/5", text(gallery, R.id.indicator));
    }

    @Test
    public void theWebClientShowsTheHospitalsSite() {
        WebClientActivity activity = Robolectric.setupActivity(WebClientActivity.class);
        assertEquals(AppConfig.hospitalWebUrl, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aTapOnTheFloorMapOpensTheBuildingsFloors() {
        HospitalViewActivity activity = Robolectric.setupActivity(HospitalViewActivity.class);
        View image = activity.findViewById(R.id.hospital_view_image);
        // The tap listener is reached through the PhotoViewAttacher installed as the image's touch
        // listener, and it is called with coordinates given as fractions from 0 to 1 of the photo.
        PhotoViewAttacher.OnPhotoTapListener tap = ((PhotoViewAttacher) shadowOf(image).getOnTouchListener())
                .getOnPhotoTapListener();
        tap.onPhotoTap(image, 0.5f, 0.9f);
        // A point in no area starts nothing; the upper-left point hits the area with id 1, which
        // is passed as the id extra, read with -1 as the default.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap.onPhotoTap(image, 0.25f, 0.25f);
        Intent floors = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, floors.getIntExtra("id", -1));

        FloorListActivity list = Robolectric.buildActivity(FloorListActivity.class, floors).setup().get();
        // Built from that intent, the floor list shows the building name as its header and three
        // floor rows, with row 1 compared as plain text.
        assertEquals("门诊楼", text(list, R.id.header_title));
        ListView rows = list.findViewById(R.id.list_view);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("二楼：心血管内科、消化内科", rows.getAdapter().getItem(1));

        // The header's right button opens the building search; the filter applies as the text is
        // set, so the single match is counted without waiting.
        activity.findViewById(R.id.header_right_small).performClick();
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView found = search.findViewById(R.id.list_view);
        ((EditText) search.findViewById(R.id.search_edit)).setText("检验");
        assertEquals(1, found.getAdapter().getCount());
        shadowOf(found).performItemClick(0);
        Intent lab = shadowOf(search).getNextStartedActivity();
        // The tapped result passes its id, 3, and the building name under the keywrod extra.
        assertEquals(3, lab.getIntExtra("id", -1));
        assertEquals("医技楼", lab.getStringExtra("keywrod"));
    }

    /** Ray casting: edges and vertices of a triangle, and a map resource that is not set. */
    @Test
    public void polygonContainmentAndAnUnsetMap() {
        // The last argument holds x,y pairs: vertices (10,70), (90,70) and (50,110) make a
        // triangle with a flat top edge at y=70 and its apex at y=110.
        PolyArea triangle = new PolyArea(3, "医技楼", "10,70,90,70,50,110");
        // (50,80) lies inside, and (10.5,70.5) just inside the left corner.
        assertTrue(triangle.contains(50, 80));
        assertTrue(triangle.contains(10.5f, 70.5f));
        // (10,69.9) lies just above the top edge; (20,100) lies left of the left edge, which runs
        // from (10,70) to (50,110) and so is at x=40 when y=100; (50,110.1) lies just past the
        // apex.
        assertFalse(triangle.contains(10, 69.9f));
        assertFalse(triangle.contains(20, 100));
        assertFalse(triangle.contains(50, 110.1f));
        // A resource id of -1 gives an empty area list instead of an exception.
        assertTrue(ParseMap.parse(RuntimeEnvironment.getApplication(), -1).isEmpty());
    }

    @Test
    public void theLocationScreensHandGeoToAMapApp() {
        HospitalLocationModel model = new HospitalLocationModel();
        // The model is built by hand and passed under model to both the location screen and the
        // periphery screen.
        model.latitude = 28.8953;
        model.longitude = 120.0387;
        model.name = "永康市第一人民医院";
        model.address = "浙江省永康市金城路599号";
        Intent intent = new Intent().putExtra("model", model);
        HospitalLocationActivity location = Robolectric.buildActivity(HospitalLocationActivity.class, intent).setup().get();
        assertEquals("浙江省永康市金城路599号", text(location, R.id.address));
        // The location shows as latitude, a comma and a space, then longitude.
        assertEquals("28.8953, 120.0387", text(location, R.id.location));
        location.findViewById(R.id.submit).performClick();
        // While nothing resolves the geo intent, submit only shows the tip_no_map_app toast.
        assertEquals(location.getString(R.string.tip_no_map_app), ShadowToast.getTextOfLatestToast());

        // Registering a ResolveInfo for one exact intent makes the package manager report a map
        // app for it, so the expected URI must match exactly: the coordinates, then q repeating
        // them with the encoded name in parentheses.
        ResolveInfo mapApp = new ResolveInfo();
        mapApp.activityInfo = new ActivityInfo();
        mapApp.activityInfo.packageName = "map.app";
        mapApp.activityInfo.name = "Map";
        Uri geo = Uri.parse("geo:28.8953,120.0387?q=28.8953,120.0387(" + Uri.encode(model.name) + ")");
        shadowOf(location.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, geo), mapApp);
        location.findViewById(R.id.submit).performClick();
        assertEquals(geo, shadowOf(location).getNextStartedActivity().getData());

        HospitalperiheryActivity around = Robolectric.buildActivity(HospitalperiheryActivity.class, intent).setup().get();
        // The periphery screen shows its search area; its query URI is the coordinates with the
        // encoded search text as q, and it is started only once a map app resolves it.
        assertEquals(View.VISIBLE, around.findViewById(R.id.search_area).getVisibility());
        ((EditText) around.findViewById(R.id.search_edit)).setText("加油站");
        Uri query = Uri.parse("geo:28.8953,120.0387?q=" + Uri.encode("加油站"));
        shadowOf(around.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, query), mapApp);
        around.findViewById(R.id.search_button).performClick();
        assertEquals(query, shadowOf(around).getNextStartedActivity().getData());
    }
}

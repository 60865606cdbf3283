/*
 * Checks RouteGuideButtons, the button bar of the navigation screen, inside a Robolectric
 * activity. Each test lays out the buttons and sets the locate mode and the net-refresh and
 * road-condition switches in BNavConfig. It clears the recorded statistics events and builds the
 * view, then clicks buttons. Finally it reads back visibility, drawable resources, listener calls
 * and the event list. Controller singletons such as MapController, BNRouteGuider and RouteGuideFSM
 * are read through public fields. State left in them carries into later tests unless a test puts
 * it back, as the locate and theme tests do at their ends.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageButton;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.control.LocationController;
import com.baidu.navisdk.ui.routeguide.control.MapController;
import com.baidu.navisdk.ui.routeguide.control.RouteRefreshController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.util.common.BNStatisticsManager;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.lanrelor.yongkangrenyi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Plays the navigation SDK's part: a screen holding the buttons, the settings, the engine. */
@RunWith(RobolectricTestRunner.class)
public class RouteGuideButtonsTest {

    /**
     * Records each ButtonActionListener callback by name in call order, so a test compares the
     * whole sequence at once.
     */
    private final List<String> calls = new ArrayList<>();
    private final ButtonActionListener listener = new ButtonActionListener() {
        public void onNorthUpClicked() { calls.add("northUp"); }
        public void onHeadingUpClicked() { calls.add("headingUp"); }
        public void onReturnNavi() { calls.add("returnNavi"); }
        public void onFetchPreference(int request) { calls.add("preference " + request); }
    };
    private Activity screen;

    /**
     * All settings are written before the constructor, because the assertions right after
     * construction already depend on them. Calling this again gives a fresh screen and fresh
     * events, which the newbie-hint test uses to rebuild the buttons.
     */
    private RouteGuideButtons buttons(int mode, boolean netRefresh, boolean road) {
        screen = Robolectric.setupActivity(Activity.class);
        screen.setContentView(R.layout.bnav_route_guide_buttons);
        // A new activity is made per call, so JarUtils is pointed at this screen's resources each
        // time.
        JarUtils.setResources(screen.getResources());
        BNavConfig.pRGLocateMode = mode;
        BNavConfig.pRGNetRefreshEnable = netRefresh;
        BNavConfig.pRGRoadConditionEnable = road;
        // events is a static list, cleared here so each test's expected sequence starts empty.
        BNStatisticsManager.events.clear();
        return new RouteGuideButtons(screen, screen.findViewById(android.R.id.content), listener);
    }

    private View view(int id) {
        return screen.findViewById(id);
    }

    private int icon(int id) {
        // getCreatedFromResId tells which drawable resource a button currently shows, so icons are
        // compared by resource id.
        return shadowOf(((ImageButton) view(id)).getDrawable()).getCreatedFromResId();
    }

    private void network(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info reads as offline to code that asks ConnectivityManager.
        shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void theGuidanceButtonsTellTheListenerAndTheStatistics() {
        // Mode 1 with both switches on: straight after construction the right button is invisible,
        // the progress bar is gone and one event is already recorded.
        RouteGuideButtons buttons = buttons(1, true, true);
        assertEquals(View.INVISIBLE, view(R.id.navi_rightbutton).getVisibility());
        assertEquals(View.GONE, view(R.id.navi_leftbutton_progressbar).getVisibility());
        assertEquals(R.drawable.btn_map_location, icon(R.id.navi_locatebutton));
        assertEquals(R.drawable.btn_more_selector, icon(R.id.navi_more_button));
        assertEquals(R.drawable.bg_fifth_floor, icon(R.id.navi_road_condition_button));
        assertEquals(Arrays.asList("10154"), BNStatisticsManager.events);

        // Four clicks with icon updates between them give only three listener calls. The repeated
        // identical update leaves the icon as it is, and ico_search_white is not taken, so the
        // previous icon stays.
        view(R.id.navi_rightbutton).performClick();
        buttons.updateButtonIcon(R.drawable.btn_front_user_login);
        buttons.updateButtonIcon(R.drawable.btn_front_user_login);
        assertEquals(R.drawable.btn_front_user_login, icon(R.id.navi_rightbutton));
        view(R.id.navi_rightbutton).performClick();
        buttons.updateButtonIcon(R.drawable.btn_right_selector);
        view(R.id.navi_rightbutton).performClick();
        buttons.updateButtonIcon(R.drawable.btn_hospital_perihery_station_selector);
        view(R.id.navi_rightbutton).performClick();
        buttons.updateButtonIcon(R.drawable.ico_search_white);
        assertEquals(R.drawable.btn_hospital_perihery_station_selector, icon(R.id.navi_rightbutton));
        assertEquals(Arrays.asList("northUp", "headingUp", "returnNavi"), calls);
        // The event list is compared whole, so any extra, missing or reordered event fails the
        // test.
        assertEquals(Arrays.asList("10154", "10129", "10123", "10127", "10122", "10124"), BNStatisticsManager.events);

        // The more button sets the refresh controller's interval to 60000; this click and the
        // overview click add the events at positions 6 and 7.
        view(R.id.navi_more_button).performClick();
        assertEquals(60000, RouteRefreshController.getInstance().refreshInterval);
        view(R.id.navi_buttonoverview).performClick();
        assertEquals(Arrays.asList("10139", "10135"), BNStatisticsManager.events.subList(6, 8));
    }

    @Test
    public void theNewbieHintStaysHiddenOnceDismissed() {
        // The hint flag is written through a separate activity before any buttons exist, so the
        // first construction already sees it and shows the refresh view.
        PreferenceHelper.getInstance(Robolectric.setupActivity(Activity.class)).putBoolean("sp_net_refresh_newbie_guide", true);
        buttons(0, true, false);
        assertEquals(View.VISIBLE, view(R.id.navi_refresh).getVisibility());
        view(R.id.navi_refresh_newbie).performClick();
        assertEquals(View.INVISIBLE, view(R.id.navi_refresh).getVisibility());
        // A rebuilt screen keeps the refresh view hidden, so dismissing the hint must persist.
        buttons(0, true, false);
        assertEquals(View.INVISIBLE, view(R.id.navi_refresh).getVisibility());
        // With net refresh off, the more button is invisible from construction.
        buttons(0, false, false);
        assertEquals(View.INVISIBLE, view(R.id.navi_more_button).getVisibility());
    }

    /** On with a network, refused without one, off again; the icon follows. */
    @Test
    public void roadConditionNeedsANetwork() {
        // Mode 0, road condition on, net refresh off: the road button appears only after
        // showControls.
        RouteGuideButtons buttons = buttons(0, false, true);
        buttons.showControls();
        assertEquals(View.VISIBLE, view(R.id.navi_road_condition_button).getVisibility());
        // Offline, a click shows the no-network toast and leaves traffic off. Online,
        // toggleRoadCondition turns traffic on, stores NAVI_ITS_ON_OFF true and shows the on icon.
        // Toggling again shows the off toast and restores the off icon.
        network(false);
        view(R.id.navi_road_condition_button).performClick();
        assertEquals(screen.getString(R.string.nsdk_string_toast_its_on_network_none), ShadowToast.getTextOfLatestToast());
        assertFalse(MapController.getInstance().trafficShown);
        network(true);
        buttons.toggleRoadCondition();
        assertTrue(MapController.getInstance().trafficShown);
        assertTrue(PreferenceHelper.getInstance(screen).getBoolean("NAVI_ITS_ON_OFF", false));
        assertEquals(R.drawable.bg_fourth_floor, icon(R.id.navi_road_condition_button));
        buttons.toggleRoadCondition();
        assertEquals(screen.getString(R.string.nsdk_string_toast_its_off), ShadowToast.getTextOfLatestToast());
        assertFalse(MapController.getInstance().trafficShown);
        assertEquals(R.drawable.bg_fifth_floor, icon(R.id.navi_road_condition_button));
        // Compared whole, so any change in which of these actions record events, or in their
        // order, fails here.
        assertEquals(Arrays.asList("10154", "10152", "10153", "10152", "10154", "10152"), BNStatisticsManager.events);
    }

    @Test
    public void locateCentresTheMapOnTheLocationInMercator() {
        // The test injects a 90 degree rotation and a fixed last location. Locate must reset the
        // rotation to 0, centre the map on the expected projected coordinates and set
        // animationTime to 300. mapStatus is set back to null afterwards so later tests do not
        // share this status.
        buttons(1, false, false);
        MapStatus status = new MapStatus();
        status._Rotation = 90;
        MapController.getInstance().mapStatus = status;
        LocationController.getInstance().lastLocation = new GeoPoint(12000000, 2900000);
        view(R.id.navi_locatebutton).performClick();
        assertEquals(0, status._Rotation);
        assertEquals(13358339, status._CenterPtX);
        assertEquals(3375646, status._CenterPtY);
        assertEquals(300, MapController.getInstance().animationTime);
        MapController.getInstance().mapStatus = null;
    }

    @Test
    public void inMode2LocatePausesAndRotateCyclesTheSpeed() {
        // In mode 2 the rotate button is visible from the start, and showControls leaves the more
        // and road buttons invisible even with both switches on.
        RouteGuideButtons buttons = buttons(2, true, true);
        assertEquals(View.VISIBLE, view(R.id.navi_rotatebutton).getVisibility());
        buttons.showControls();
        assertEquals(View.INVISIBLE, view(R.id.navi_more_button).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.navi_road_condition_button).getVisibility());
        // Locate toggles a pause here: the first click pauses guidance and shows the unselected
        // rotate icon, and the second resumes.
        view(R.id.navi_locatebutton).performClick();
        assertTrue(BNRouteGuider.getInstance().paused);
        assertEquals(R.drawable.bg_rotate_unselect, icon(R.id.navi_locatebutton));
        view(R.id.navi_locatebutton).performClick();
        assertFalse(BNRouteGuider.getInstance().paused);
        // Each rotate click moves to the next speed in a cycle of three, 20, 40, -60, then back to
        // 20, with one icon per speed; the fourth entry checks the wrap-around.
        int[] speeds = {20, 40, -60, 20};
        int[] icons = {R.drawable.color_type_home_header_selector, R.drawable.color_type_vaccine_float,
                R.drawable.color_type_content_single, R.drawable.color_type_home_header_selector};
        for (int i = 0; i < speeds.length; i++) {
            view(R.id.navi_rotatebutton).performClick();
            assertEquals(speeds[i], BNRouteGuider.getInstance().guidanceSpeed);
            assertEquals(icons[i], icon(R.id.navi_rotatebutton));
        }
        buttons.updateButtonIcon(R.drawable.btn_right_selector);
        assertEquals(Arrays.asList("10116", "10117", "10118", "10118", "10118", "10118", "10121"), BNStatisticsManager.events);
    }

    @Test
    public void controlsShowHideAndFollowTheTheme() {
        RouteGuideButtons buttons = buttons(1, true, false);
        buttons.showControls();
        // controlsShown mirrors the last show or hide call.
        assertTrue(buttons.controlsShown);
        for (int id : new int[] {R.id.navi_rightbutton, R.id.navi_buttonoverview, R.id.navi_locatebutton, R.id.navi_more_button}) {
            assertEquals(View.VISIBLE, view(id).getVisibility());
        }
        // In mode 1 the rotate button stays invisible even while the controls are shown.
        assertEquals(View.INVISIBLE, view(R.id.navi_rotatebutton).getVisibility());
        buttons.hideControls();
        assertFalse(buttons.controlsShown);
        // Hiding covers the refresh view as well.
        for (int id : new int[] {R.id.navi_rightbutton, R.id.navi_buttonoverview, R.id.navi_locatebutton, R.id.navi_more_button, R.id.navi_refresh}) {
            assertEquals(View.INVISIBLE, view(id).getVisibility());
        }

        // The state is set to North2D before applyTheme and restored to Car3D at the end, so later
        // tests start from Car3D.
        RouteGuideFSM.getInstance().currentState = "North2D";
        // applyTheme(false) swaps each icon and the right button's background for an alternate
        // set. In that theme, updateButtonIcon shows the _select variant of the icon it is given.
        // applyTheme(true) brings back the locate icon from the first test.
        buttons.applyTheme(false);
        assertEquals(R.drawable.btn_right_yigan, icon(R.id.navi_rightbutton));
        assertEquals(R.drawable.btn_map_star, icon(R.id.navi_locatebutton));
        assertEquals(R.drawable.color_type_home_header, icon(R.id.navi_rotatebutton));
        assertEquals(R.drawable.btn_register_note_open_selector, icon(R.id.navi_more_button));
        assertEquals(R.drawable.bg_bottom_unselect,
                shadowOf(view(R.id.navi_rightbutton).getBackground()).getCreatedFromResId());
        buttons.updateButtonIcon(R.drawable.btn_front_user_login);
        assertEquals(R.drawable.btn_front_user_login_select, icon(R.id.navi_rightbutton));
        buttons.applyTheme(true);
        assertEquals(R.drawable.btn_map_location, icon(R.id.navi_locatebutton));
        RouteGuideFSM.getInstance().currentState = "Car3D";
    }
}

/*
 * Builds the navigation screen's control buttons from views found in the supplied root view, and
 * routes their clicks to the ButtonActionListener, the BNRouteGuider singleton, the map, location
 * and refresh controllers, and statistics events. BNavConfig.pRGLocateMode decides the layout: in
 * mode 2 the locate button pauses or resumes guidance and the rotate button cycles guidance speed;
 * otherwise the locate button recentres the map, and the more and road-condition buttons may be
 * created. showControls and hideControls animate the buttons in and out together. applyTheme
 * redraws every icon from the shared fields useDayTheme, modeState, rotateState, speedState and
 * itsEnabled, so any code that changes one of those fields must keep the icon in step with it.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baidu.navisdk.comapi.routeguide.BNRouteGuider;
import com.baidu.navisdk.ui.routeguide.BNavConfig;
import com.baidu.navisdk.ui.routeguide.control.LocationController;
import com.baidu.navisdk.ui.routeguide.control.MapController;
import com.baidu.navisdk.ui.routeguide.control.RouteRefreshController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.util.TipTool;
import com.baidu.navisdk.util.common.BNStatisticsManager;
import com.baidu.navisdk.util.common.NetworkUtils;
import com.baidu.navisdk.util.common.PreferenceHelper;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;
import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comjni.tools.JNITools;
import com.lanrelor.yongkangrenyi.R;

/**
 * 导航页面上的控制按钮
 */
public class RouteGuideButtons extends ControlPanelBase {

	/**
	 * Compass and toolbar are separate widgets; this class only shows, hides, resets and themes
	 * them.
	 */
	private CompassWidget compassWidget;
	private ToolbarWidget toolbarWidget;

	/**
	 * What a click on this button does depends on modeState, which only updateButtonIcon sets.
	 */
	private ImageButton primaryButton;
	private ProgressBar loadingBar;
	private ImageButton headerButton;
	private ImageButton locateButton;
	private ImageButton rotateButton;
	
	/** 用于刷新的UI控件 */
    private ImageButton moreButton;
    /**
     * Assigned only by initRoadCondition, which runs only when pRGLocateMode is not 2 and road
     * condition is enabled; it stays null otherwise, so every use is null-checked.
     */
    private ImageButton roadConditionButton;
    private ImageView newbieHintView;
	/**
	 * Found only when pRGLocateMode is not 2; in mode 2 it stays null, as moreButton does.
	 */
	LinearLayout refreshLayout;
	/**
	 * Kept for statistics calls, resource loading and preference access made from the listeners.
	 */
	Context mContext;
	
	/**
	 * Starts true, and the constructor reads it before any applyTheme call, so the icons set at
	 * construction are always the day variants.
	 */
	private boolean useDayTheme = true;

	/** 按钮状态：1 为车前方模式、2 为上北模式、3 为全览模式 */
	int modeState;
	/** 导航状态：1 为进行中、2 为暂停*/
	private int rotateState = 1;
	/** 导航速度按钮状态：1 、2 、3*/
	private int speedState = 1;
	
	/** 实时路况功能 */
	private boolean itsEnabled = false;
	/** 埋点标志 */
	private boolean statsPending = true;

	/**
	 * Instantiates a new route guide buttons.
	 * 
	 * @param mContext
	 *            the m context
	 * @param rootView
	 *            the root view
	 * @param poActionListener
	 *            the action listener
	 */
	public RouteGuideButtons(Context mContext, View rootView,
			ButtonActionListener poActionListener) {
		// The listeners below capture this constructor parameter rather than the field.
		this.mContext = mContext;
		actionListener = poActionListener;
		compassWidget = new CompassWidget(mContext, rootView);

		primaryButton = rootView
				.findViewById(R.id.navi_rightbutton);
		// Stays hidden until showControls makes it visible.
		primaryButton.setVisibility(View.INVISIBLE);

		loadingBar = rootView
				.findViewById(R.id.navi_leftbutton_progressbar);
		loadingBar.setVisibility(View.GONE);
		
		// Dispatches on modeState. Example: after updateButtonIcon(R.drawable.btn_right_selector),
		// modeState is 2, so a click logs event 10122 and calls onHeadingUpClicked. Before any
		// updateButtonIcon call modeState is 0, so no branch runs, but statsPending is still
		// reset.
		primaryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					if (modeState == 1) { // 车前方，点击切换
						BNStatisticsManager.onEvent(mContext, "10123", "10123");
						actionListener.onNorthUpClicked();
					} else if (modeState == 2) {
						BNStatisticsManager.onEvent(mContext, "10122", "10122");
						actionListener.onHeadingUpClicked();
					} else if (modeState == 3) {
						BNStatisticsManager.onEvent(mContext, "10124", "10124");
						actionListener.onReturnNavi();
					}
					// 按钮的点击之后就恢复默认的提示状态
					statsPending = true;
				}
			}
		});

		toolbarWidget = new ToolbarWidget(mContext, rootView);

		// Hidden until showControls; hideControls hides it again.
		toolbarWidget.getView().setVisibility(View.INVISIBLE);
		// Request codes from the toolbar are passed to onFetchPreference unchanged.
		toolbarWidget.setOnToolbarListener(new OnToolbarListener() {

			@Override
			public void onClick(int request) {
				if (actionListener != null) {
					actionListener.onFetchPreference(request);
				}
			}

		});

		locateButton = rootView
				.findViewById(R.id.navi_locatebutton);
		locateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The mode is read on each click, not fixed when the listener is created.
				if (BNavConfig.pRGLocateMode == 2) {
					toggleRouteGuide(mContext);
				} else {
					// 中心点移动至当前位置
					centerOnLocation();
				}
			}
		});
		// In mode 2 the locate button shows the pause/resume icon and is visible at once; in other
		// modes it shows the location icon and waits for showControls.
		if (BNavConfig.pRGLocateMode != 2) {
			locateButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(R.drawable.btn_map_location)
					: JarUtils.getResources().getDrawable(
							R.drawable.btn_map_star));
			locateButton.setVisibility(View.INVISIBLE);
		} else {
			locateButton.setImageDrawable(useDayTheme ? JarUtils.getResources()
					.getDrawable(R.drawable.bg_rotate_select) : JarUtils
					.getResources().getDrawable(R.drawable.bg_rotate_select_1));
			locateButton.setVisibility(View.VISIBLE);
		}

		rotateButton = rootView
				.findViewById(R.id.navi_rotatebutton);
		// The starting icon matches speedState 1, the same icon cycleGuidanceSpeed sets when it
		// wraps from 3 back to 1.
		rotateButton.setImageDrawable(useDayTheme ? JarUtils
				.getResources().getDrawable(R.drawable.color_type_content_single)
				: JarUtils.getResources()
						.getDrawable(R.drawable.color_type_home_header));
		rotateButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Advances the speed state first, then logs the event.
				cycleGuidanceSpeed();
				BNStatisticsManager.onEvent(mContext, "10118", "10118");
			}
		});
		
		// The more, refresh and road-condition views are looked up only in this branch, so in mode
		// 2 those fields remain null.
		if (!(BNavConfig.pRGLocateMode == 2)) {			
			rotateButton.setVisibility(View.INVISIBLE);
		
		    moreButton = rootView.findViewById(R.id.navi_more_button);
			refreshLayout = rootView.findViewById(R.id.navi_refresh);
			// 引导图标
			newbieHintView = rootView.findViewById(R.id.navi_refresh_newbie);

			// With network refresh disabled, the more button and the refresh hint are both hidden
			// and no click listener is set.
			if (BNavConfig.pRGNetRefreshEnable) {
				moreButton.setBackgroundDrawable(useDayTheme ? JarUtils
						.getResources().getDrawable(
								R.drawable.bg_botton_driver_nbyy) : JarUtils
						.getResources().getDrawable(R.drawable.bg_bottom_unselect));
				moreButton.setImageDrawable(useDayTheme ? JarUtils
						.getResources().getDrawable(R.drawable.btn_more_selector)
						: JarUtils.getResources().getDrawable(
								R.drawable.btn_register_note_open_selector));
				moreButton.setVisibility(View.VISIBLE);
				// The hint flag defaults to true, so the hint shows until the user taps it once.
				final PreferenceHelper preferenceHelper = PreferenceHelper
						.getInstance(mContext.getApplicationContext());
				if (preferenceHelper.getBoolean(
						"sp_net_refresh_newbie_guide", true)) {
					// 可见
					refreshLayout.setVisibility(View.VISIBLE);
					// 点击引导图标后不再显示
					newbieHintView.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Stores false so later constructions skip the hint; the layout is
							// hidden at the same time.
							preferenceHelper.putBoolean(
									"sp_net_refresh_newbie_guide",
									false);
							refreshLayout.setVisibility(View.INVISIBLE);
						}
					});
				}
				
				//更多点击效果
				moreButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Every tap starts a refresh; the click itself does not check whether one
						// is already running.
						startRouteRefresh(mContext);
					}
				});

			} else {
				moreButton.setVisibility(View.INVISIBLE);
				refreshLayout.setVisibility(View.INVISIBLE);
			}
			
			/**
			 * 实时路况
			 */
			initRoadCondition(rootView);
		} else {
			// In mode 2 the rotate (speed) button is visible right after construction.
			rotateButton.setVisibility(View.VISIBLE);
		}

		
	    /**
		 * 隐藏路线全览按钮
		 */
		headerButton = rootView
				.findViewById(R.id.navi_buttonoverview);
		// This click only logs an event and re-arms statsPending; it calls no listener method.
		headerButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v){
				BNStatisticsManager.onEvent(mContext, "10135", "10135");
				
				//点击效果后恢复之前状态
				statsPending = true;
			}
		});
		// Hidden until showControls.
		headerButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * 刷新罗盘和工具栏
	 */
	public void refreshWidgets() {
		// Resets the compass first, then the toolbar.
		resetCompass();
		resetToolbar();
	}
	
	@Override
	protected void showControls() {
		// One Animation instance is shared by all buttons. It is attached only to views not
		// already on screen, so buttons that are visible do not replay the slide-in.
		Animation animation = JarUtils.loadAnimation(mContext,
				R.anim.bnav_in_bottom);
		compassWidget.show();
		if (!primaryButton.isShown()) {
			primaryButton.setAnimation(animation);
		}
		primaryButton.setVisibility(View.VISIBLE);
		if (!headerButton.isShown()) {
			headerButton.setAnimation(animation);
		}
		headerButton.setVisibility(View.VISIBLE);
		if (!toolbarWidget.getView().isShown()) {
			toolbarWidget.getView().setAnimation(animation);
		}
		toolbarWidget.show();
		// When road condition is enabled in locate mode 1, the locate button is left untouched
		// because initRoadCondition hid it and the road-condition button is shown instead.
		if(!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
			if (!locateButton.isShown()) {
				locateButton.setAnimation(animation);
			}
			locateButton.setVisibility(View.VISIBLE);
		}
		// Refreshes the pause/resume icon from rotateState, because the theme may have changed
		// since toggleRouteGuide last set it.
		if (BNavConfig.pRGLocateMode == 2) {
			if (1 == rotateState) {
				locateButton
					.setImageDrawable(useDayTheme ? JarUtils
						.getResources().getDrawable(R.drawable.bg_rotate_select)
						: JarUtils.getResources().getDrawable(
								R.drawable.bg_rotate_select_1));
			} else {
				locateButton
				.setImageDrawable(useDayTheme ? JarUtils
						.getResources().getDrawable(R.drawable.bg_rotate_unselect)
						: JarUtils.getResources().getDrawable(
								R.drawable.bg_rotate_unselect_1));
			}
			if (!rotateButton.isShown()) {
				rotateButton.setAnimation(animation);
			}
			rotateButton.setVisibility(View.VISIBLE);			
		} else {
			rotateButton.setVisibility(View.INVISIBLE);
			// moreButton is null in mode 2, but this branch runs only in other modes; the null
			// check also covers any other case where the view was not assigned.
			if(BNavConfig.pRGNetRefreshEnable && moreButton != null){
				if(!moreButton.isShown()){
					moreButton.setAnimation(animation);
				}
				moreButton.setVisibility(View.VISIBLE);
			}	
			//实时路况
			if(BNavConfig.pRGRoadConditionEnable && roadConditionButton != null) {
				if(!roadConditionButton.isShown()) {
					roadConditionButton.setAnimation(animation);
				}
				roadConditionButton.setVisibility(View.VISIBLE);
			}
		
		}
		
		// The base class is called last, after every view has its visibility and animation set.
		super.showControls();
	}

	@Override
	protected void hideControls() {
		// Mirrors showControls with the slide-out animation, again attached only to views that are
		// still shown.
		Animation animation = JarUtils.loadAnimation(mContext,
				R.anim.bnav_out_down);
		if (toolbarWidget.getView().isShown()) {
			toolbarWidget.getView().setAnimation(animation);
		}
		toolbarWidget.hide();
		if (primaryButton.isShown()) {
			primaryButton.setAnimation(animation);
		}
		primaryButton.setVisibility(View.INVISIBLE);
		if (headerButton.isShown()) {
			headerButton.setAnimation(animation);
		}
		headerButton.setVisibility(View.INVISIBLE);
		// The same condition as in showControls, so the locate button stays hidden in
		// road-condition mode 1.
		if(!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
			if (locateButton.isShown()) {
				locateButton.setAnimation(animation);
			}
			locateButton.setVisibility(View.INVISIBLE);			
		}
		
		// The animation is attached only in mode 2, but the rotate button is hidden in every mode.
		if (BNavConfig.pRGLocateMode == 2) {
			if (rotateButton.isShown()) {
				rotateButton.setAnimation(animation);
			}
				
		}
		rotateButton.setVisibility(View.INVISIBLE);

		// The refresh hint layout is hidden together with the more button, so hiding the controls
		// also dismisses the newbie hint.
		if(BNavConfig.pRGNetRefreshEnable){
			if(moreButton != null && refreshLayout != null) {
				if(moreButton.isShown()){
					moreButton.setAnimation(animation);
				}
				if(refreshLayout.isShown()){
					refreshLayout.setAnimation(animation);
				}
				moreButton.setVisibility(View.INVISIBLE);
				refreshLayout.setVisibility(View.INVISIBLE);
			}
		}
		
		//实时路况消失
		if(BNavConfig.pRGRoadConditionEnable && roadConditionButton != null) {
			if(roadConditionButton.isShown()) {
				roadConditionButton.setAnimation(animation);
			}
			roadConditionButton.setVisibility(View.INVISIBLE);
		}
		
		// The base class is called after all views are hidden.
		super.hideControls();
	}

	/**
	 * Reset compass.
	 */
	private void resetCompass() {
		compassWidget.reset();
	}

	/**
	 * Reset toolbar.
	 */
	private void resetToolbar() {
		toolbarWidget.reset();
	}

	/**
	 * Update button icon.
	 * 
	 * @param resID
	 *            the res id
	 */
	public void updateButtonIcon(final int resID) {
		// Maps one of three drawable ids to modeState 1, 2 or 3. Any other id changes neither the
		// icon nor modeState.
		if (resID == R.drawable.btn_front_user_login) {
			primaryButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(
							R.drawable.btn_front_user_login) : JarUtils
					.getResources().getDrawable(
							R.drawable.btn_front_user_login_select));
			modeState = 1;
			// statsPending makes the event fire once. It is cleared here and set again only by a
			// primary or header button click, so repeated updates with the same id log nothing.
			if (statsPending && mContext != null) {
				if(BNavConfig.pRGLocateMode == 2) {
					BNStatisticsManager.onEvent(mContext, "10123", "10123");
				} else {
					BNStatisticsManager.onEvent(mContext, "10129", "10129");	
				}				
				statsPending = false;
			}
			
		} else if (resID == R.drawable.btn_right_selector) {
			primaryButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(R.drawable.btn_right_selector) :
						JarUtils.getResources().getDrawable(R.drawable.btn_right_yigan));
			modeState = 2;
			// The event id depends on pRGLocateMode, so the same mode change is logged under
			// different ids in locate mode 2.
			if (statsPending && mContext != null) {
				if(BNavConfig.pRGLocateMode == 2) {
					BNStatisticsManager.onEvent(mContext, "10121", "10121");
				} else {
					BNStatisticsManager.onEvent(mContext, "10127", "10127");
				}					
				statsPending = false;
			}
			
		} else if (resID == R.drawable.btn_hospital_perihery_station_selector) {
			primaryButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(
							R.drawable.btn_hospital_perihery_station_selector)
					: JarUtils.getResources().getDrawable(
							R.drawable.btn_left_selector));
			// Mode 3 logs no event and leaves statsPending unchanged.
			modeState = 3;
		}
	}

	/**
	 * 设置定位按钮的显示与隐藏
	 */
	public void setLocateVisible(boolean locateVisible) {
		// Ignored in road-condition mode 1, so callers cannot reveal the locate button there.
		// Hiding uses GONE, unlike the INVISIBLE used elsewhere, so the button also gives up its
		// layout space.
		if(!(BNavConfig.pRGRoadConditionEnable && BNavConfig.pRGLocateMode == 1)) {
			if (null != locateButton) {
				if (locateVisible) {
					locateButton.setVisibility(View.VISIBLE);
				} else {
					locateButton.setVisibility(View.GONE);
				}
			}			
		}
	}
	
	/**
	 * 设置更多按钮的显示与隐藏
	 * 
	 * @param visible
	 */
	public void setMoreVisible(boolean visible) {
		// Does nothing in mode 2, where moreButton is null. Hiding the button also hides the
		// refresh hint; showing it does not bring the hint back.
		if (moreButton != null) {
			if (visible) {
				moreButton.setVisibility(View.VISIBLE);
			} else {
				moreButton.setVisibility(View.INVISIBLE);
				if (refreshLayout != null) {
					refreshLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	public void setRoadConditionVisible(boolean visible) {
		// A no-op when road condition was never set up.
		if (null == roadConditionButton) {
			return;
		}
		if (visible) {
			roadConditionButton.setVisibility(View.VISIBLE);
		} else {
			roadConditionButton.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Unlike the other setters, this one does not null-check the button, which the constructor
	 * always assigns.
	 */
	public void setPrimaryVisible(boolean visible) {
		if (visible) {
			primaryButton.setVisibility(View.VISIBLE);
		} else {
			primaryButton.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Cycle guidance speed.
	 */
	final void cycleGuidanceSpeed() {
		// Cycles 1 → 2 → 3 → 1, passing 20, 40 and then -60 to setGuidanceSpeed. The icon set in
		// each case must match the case in applyTheme for the new speedState value. Any other
		// speedState value changes nothing.
		switch (speedState) {
		case 1:
			BNRouteGuider.getInstance().setGuidanceSpeed(20);
			rotateButton.setImageDrawable(useDayTheme ? JarUtils.getResources().getDrawable(
									R.drawable.color_type_home_header_selector
									) : JarUtils.getResources().getDrawable(R.drawable.color_type_shape_single));
			speedState = 2;
			break;
		case 2:
			BNRouteGuider.getInstance().setGuidanceSpeed(40);
			rotateButton.setImageDrawable(useDayTheme ?JarUtils.getResources().getDrawable(
					R.drawable.color_type_vaccine_float) :
					JarUtils.getResources().getDrawable(R.drawable.default_ptr_flip));
			speedState = 3;
			break;
		case 3:
			BNRouteGuider.getInstance().setGuidanceSpeed(-60);
			rotateButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(
							R.drawable.color_type_content_single) : JarUtils
					.getResources().getDrawable(
							R.drawable.color_type_home_header));
			speedState = 1;
			break;

		}
	}
	
	/**
	 * 暂停或恢复导航
	 * @param context
	 */
	private void toggleRouteGuide(Context context) {
		// rotateState 1 means guidance is running: a click pauses it and shows the unselect icon.
		// From 2 it resumes and shows the select icon. showControls and applyTheme read the same
		// field to pick the icon.
		if (rotateState == 1) {
			BNStatisticsManager.onEvent(context,
					"10116", "10116");
			BNRouteGuider.getInstance().pauseRouteGuide();
			locateButton
					.setImageDrawable(useDayTheme ? JarUtils
							.getResources().getDrawable(
									R.drawable.bg_rotate_unselect)
							: JarUtils.getResources().getDrawable(
									R.drawable.bg_rotate_unselect_1));
			rotateState = 2;
		} else if (rotateState == 2) {
			BNStatisticsManager.onEvent(context,
					"10117", "10117");
			BNRouteGuider.getInstance().resumeRouteGuide();
			locateButton
					.setImageDrawable(useDayTheme ? JarUtils
							.getResources().getDrawable(
									R.drawable.bg_rotate_select)
							: JarUtils.getResources().getDrawable(
									R.drawable.bg_rotate_select_1));
			rotateState = 1;
		}
	}

	/**
	 * 开启网络刷新
	 * @param context
	 */
	private void startRouteRefresh(Context context) {
		// The event is logged before startRefresh is given 60 * 1000 = 60000.
		BNStatisticsManager.onEvent(context, "10139", "10139");
		RouteRefreshController.getInstance().startRefresh(60 * 1000);
	}

	/**
	 * Intentionally empty hook.
	 */
	final void onReady() {}
	
	/**
	 * Intentionally empty; this class does no work on pause.
	 */
	public void onPause() {}

	/**
	 * Center on location.
	 */
	final void centerOnLocation() {
		        // Resets rotation, overlook and offsets to 0, converts the last location to map
		        // coordinates, and moves the centre there. The E6 values are divided by 100000.0
		        // as doubles before LL2MC, and the MCx and MCy ints are read from the returned
		        // bundle. When the map status is null nothing changes. The second argument to
		        // setMapStatus is 300.
		        GeoPoint geo = LocationController.getInstance().getLastLocation();
				MapStatus mapStatus = MapController.getInstance().getMapStatus();
				if (mapStatus != null) {
					mapStatus._Rotation = 0;
					mapStatus._Overlooking = 0;
					mapStatus._Xoffset = 0;
					mapStatus._Yoffset = 0;
					Bundle mcBundle = JNITools.LL2MC(
							geo.getLongitudeE6() / 100000.,
							geo.getLatitudeE6() / 100000.);
					mapStatus._CenterPtX = mcBundle.getInt("MCx");
					mapStatus._CenterPtY = mcBundle.getInt("MCy");
					MapController.getInstance().setMapStatus(mapStatus,
							300);
				}
			}

	/**
	 * Apply theme.
	 * 
	 * @param day
	 *            the day
	 */
	public void applyTheme(boolean day) {
		// The flag is stored before the null checks, so a call made before the widgets exist still
		// affects icons set later, such as by cycleGuidanceSpeed or toggleRouteGuide.
		useDayTheme = day;
		if (compassWidget == null || primaryButton == null
				|| locateButton == null || toolbarWidget == null
				|| headerButton == null) return;
		// The primary icon here is chosen from the FSM state name, not from modeState. Car3D,
		// North2D and BrowseMap/SpaceSearch match the three ids in updateButtonIcon; any other
		// state keeps the current icon.
		String state = RouteGuideFSM.getInstance().getCurrentState();
		primaryButton.setBackgroundDrawable(useDayTheme ? JarUtils
				.getResources().getDrawable(R.drawable.bg_botton_driver_nbyy)
				: JarUtils.getResources().getDrawable(
						R.drawable.bg_bottom_unselect));
		headerButton.setBackgroundDrawable(useDayTheme ? JarUtils
				.getResources().getDrawable(R.drawable.bg_botton_driver_nbyy)
				: JarUtils.getResources().getDrawable(
						R.drawable.bg_bottom_unselect));
		if ("Car3D".equals(state)) {
			primaryButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(R.drawable.btn_front_user_login) :
						JarUtils.getResources().getDrawable(R.drawable.btn_front_user_login_select));
		} else if ("North2D".equals(state)) {
			primaryButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(R.drawable.btn_right_selector) :
						JarUtils.getResources().getDrawable(R.drawable.btn_right_yigan));
		} else if ("BrowseMap".equals(state)
				|| "SpaceSearch".equals(state)) {
			primaryButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(
							R.drawable.btn_hospital_perihery_station_selector)
					: JarUtils.getResources().getDrawable(
							R.drawable.btn_left_selector));
		}
		locateButton.setBackgroundDrawable(useDayTheme ? JarUtils
				.getResources().getDrawable(R.drawable.bg_botton_driver_nbyy)
				: JarUtils.getResources().getDrawable(
						R.drawable.bg_bottom_unselect));
		// Repeats the icon choice made in the constructor and in showControls, so the pause/resume
		// and location icons stay consistent across theme changes.
		if (BNavConfig.pRGLocateMode == 2) {
			if (1 == rotateState) {
				locateButton
					.setImageDrawable(useDayTheme ? JarUtils
						.getResources().getDrawable(R.drawable.bg_rotate_select)
						: JarUtils.getResources().getDrawable(
								R.drawable.bg_rotate_select_1));
			} else {
				locateButton
				.setImageDrawable(useDayTheme ? JarUtils
						.getResources().getDrawable(R.drawable.bg_rotate_unselect)
						: JarUtils.getResources().getDrawable(
								R.drawable.bg_rotate_unselect_1));
			}
		} else {
			locateButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(R.drawable.btn_map_location)
					: JarUtils.getResources().getDrawable(
							R.drawable.btn_map_star));
		}
		
        // Child widgets are given the raw argument, which equals useDayTheme at this point.
        toolbarWidget.applyTheme(day);
		
		// The switch below must mirror cycleGuidanceSpeed, which sets the icon for the state it
		// moves to.
		if (rotateButton != null) {
			rotateButton.setBackgroundDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(
							R.drawable.bg_botton_driver_nbyy) : JarUtils
					.getResources().getDrawable(R.drawable.bg_bottom_unselect));
			switch (speedState) {
			case 1:
				rotateButton.setImageDrawable(useDayTheme ? JarUtils
						.getResources().getDrawable(
								R.drawable.color_type_content_single) : JarUtils
						.getResources().getDrawable(
								R.drawable.color_type_home_header));
				break;
			case 2:
				rotateButton.setImageDrawable(useDayTheme ? JarUtils
						.getResources().getDrawable(
								R.drawable.color_type_home_header_selector
								) : JarUtils.getResources().getDrawable(
										R.drawable.color_type_shape_single));
				break;
			case 3:
				rotateButton
						.setImageDrawable(useDayTheme ? JarUtils
								.getResources().getDrawable(
										R.drawable.color_type_vaccine_float)
								: JarUtils.getResources().getDrawable(
										R.drawable.default_ptr_flip));
				break;
			}
		}
		
		// moreButton is null in mode 2, so it is checked even when refresh is enabled.
		if(BNavConfig.pRGNetRefreshEnable){
		    if(moreButton != null) {
			    moreButton.setBackgroundDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(R.drawable.bg_botton_driver_nbyy)
				    	: JarUtils.getResources().getDrawable(R.drawable.bg_bottom_unselect));
			    moreButton.setImageDrawable(useDayTheme ? JarUtils
					.getResources().getDrawable(R.drawable.btn_more_selector)
                        :JarUtils.getResources().getDrawable(R.drawable.btn_register_note_open_selector));
		    }
		}
		
		/**
		 * 实时路况
		 */
		if(BNavConfig.pRGRoadConditionEnable) {
			// The background is set here; updateRoadConditionIcon then picks the image from
			// itsEnabled and the new theme.
			if(roadConditionButton != null) {
				roadConditionButton.setBackgroundDrawable(useDayTheme ? JarUtils
						.getResources().getDrawable(R.drawable.bg_botton_driver_nbyy)
						: JarUtils.getResources().getDrawable(R.drawable.bg_bottom_unselect));
				updateRoadConditionIcon();
			}			
		}
		
		// The compass is themed last.
		compassWidget.applyTheme(day);
	}
	
	/**
	 * 设置完整菜单按钮的显示与隐藏
	 * 
	 * @param visibility
	 */
	public void setToolbarVisible(boolean visibility) {
		// Only changes the toolbar menu's visibility, not the toolbar itself.
		if (null != toolbarWidget) {
			toolbarWidget.setMenuVisible(visibility);
		}
	}
	
	/**
	 * Initial traffic state comes from the NAVI_ITS_ON_OFF preference, defaulting to false, and
	 * one of two events records it. The locate button is hidden here, and the matching
	 * road-condition-mode-1 guards in showControls, hideControls and setLocateVisible keep it
	 * hidden.
	 */
	private void initRoadCondition(View rootView) {
		if(BNavConfig.pRGRoadConditionEnable) {
			roadConditionButton = rootView
					.findViewById(R.id.navi_road_condition_button);
			itsEnabled = PreferenceHelper.getInstance(mContext).getBoolean("NAVI_ITS_ON_OFF", false);
			if(itsEnabled) {
				BNStatisticsManager.onEvent(mContext, "10153", "10153");
			} else {
				BNStatisticsManager.onEvent(mContext, "10154", "10154");
			}
			updateRoadConditionIcon();
			roadConditionButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {			
					toggleRoadCondition();
				}
			});
			
			locateButton.setVisibility(View.INVISIBLE);
		}
	}
	
	
	/**
	 * 实时路况切换
	 */
	final void toggleRoadCondition() {
		// Turns traffic on only when both the field and the preference are false, and off only
		// when both are true. If the two disagree neither branch runs, but event 10152 is still
		// logged and the icon is refreshed.
		if(!itsEnabled && !PreferenceHelper.getInstance(mContext).getBoolean("NAVI_ITS_ON_OFF",
				false)) {
			// Turning on needs a network connection. Without one, only a toast is shown and the
			// preference is not changed.
			boolean isConnect = NetworkUtils.isNetworkAvailable(mContext);
			if (isConnect) {// 有网打开实时路况
				MapController.getInstance().setTrafficEnabled(true);
				MapController.getInstance().showTrafficMap(true);
				PreferenceHelper.getInstance(mContext).putBoolean(
						"NAVI_ITS_ON_OFF", true);
				itsEnabled = true;
				TipTool.onCreateToastDialog(mContext, JarUtils.getResources().getString(R.string.nsdk_string_toast_its_on));
				BNStatisticsManager.onEvent(mContext, "10153", "10153");
				
			} else {// 无网不能打开实时路况
				TipTool.onCreateToastDialog(mContext, JarUtils.getResources().getString(R.string.nsdk_string_toast_its_on_network_none));
				itsEnabled = false;
			}
		} else if (itsEnabled && PreferenceHelper.getInstance(mContext).getBoolean("NAVI_ITS_ON_OFF",
				false)){
			// Turning off calls showTrafficMap(false) only; setTrafficEnabled is not called again
			// in this branch.
			MapController.getInstance().showTrafficMap(false);
			PreferenceHelper.getInstance(mContext).putBoolean(
					"NAVI_ITS_ON_OFF", false);
			itsEnabled = false;
			TipTool.onCreateToastDialog(mContext, JarUtils.getResources().getString(R.string.nsdk_string_toast_its_off));
			BNStatisticsManager.onEvent(mContext, "10154", "10154");
			
			
		}
		// Logged on every click, whichever branch ran.
		BNStatisticsManager.onEvent(mContext, "10152", "10152");
		updateRoadConditionIcon();
	}
	
	/**
	 * 更新实时路况图标
	 */
	private void updateRoadConditionIcon() {
		// The icon depends on both itsEnabled and useDayTheme, so it is refreshed after a toggle
		// and after a theme change.
		if (roadConditionButton != null) {
			if (itsEnabled) {
				roadConditionButton.setImageDrawable(useDayTheme ? 
						JarUtils.getResources().getDrawable(R.drawable.bg_fourth_floor) : 	JarUtils.getResources()
						.getDrawable(R.drawable.bg_frist_select));
			} else {
				roadConditionButton.setImageDrawable(useDayTheme ? 
						JarUtils.getResources().getDrawable(R.drawable.bg_fifth_floor) : JarUtils.getResources()
						.getDrawable(R.drawable.bg_first_floor));
			}
		}
	}
}

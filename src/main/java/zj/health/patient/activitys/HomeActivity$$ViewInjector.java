/*
 * inject looks up each view id through the ButterKnife.Finder and throws IllegalStateException as
 * soon as one is absent. Otherwise it casts the view into the matching HomeActivity field and, for
 * clickable views, attaches one of the twenty-two numbered listener classes, each holding the
 * target. reset sets the nineteen bound fields back to null. The listeners read target fields such
 * as drawerLayout only when clicked, so the binding order inside inject does not affect them.
 */
package zj.health.patient.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrelor.yongkangrenyi.R;

/**
 * Binds the views of {@link HomeActivity} and attaches their click listeners.
 */
public class HomeActivity$$ViewInjector {
  /**
   * Looks up every view under the given root through the finder and fills the target. It stops at
   * the first missing id. Fields bound and listeners attached before that point stay in place, and
   * later ones stay unset.
   */
  public static void inject(ButterKnife.Finder finder, zj.health.patient.activitys.HomeActivity target, Object view) {
    // One local is reused for every lookup. Each block overwrites it, checks it, then casts or
    // wires it before the next lookup.
    View view1;
    // The pager is bound first. onCreate later gives it the adapter, the header text and the three
    // dots bound just below.
    view1 = finder.findById(view, R.id.pager);
    // Every view in this method is required. A null lookup turns into an IllegalStateException
    // whose message names the id number and a field or method key.
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427349' for field 'pager' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast follows the declared field type. A layout that uses a different widget class for
    // this id throws ClassCastException here.
    target.pager = (com.yaming.widget.loop.viewpager.AutoLoopViewPager) view1;
    // The three dot ImageViews are bound here so that onCreate can register them with the pager in
    // this order.
    view1 = finder.findById(view, R.id.home_header_dot_1);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427452' for field 'dot1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerDot1 = (android.widget.ImageView) view1;
    view1 = finder.findById(view, R.id.home_header_dot_2);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427453' for field 'dot2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerDot2 = (android.widget.ImageView) view1;
    view1 = finder.findById(view, R.id.home_header_dot_3);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427454' for field 'dot3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerDot3 = (android.widget.ImageView) view1;
    // The user button gets both a field and listener 1, which opens the left drawer.
    view1 = finder.findById(view, R.id.user);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427468' for field 'user' and method 'user' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userButton = (android.widget.Button) view1;
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$1(
        target));
    // The header TextView is later passed to pager.setNoteText in onCreate.
    view1 = finder.findById(view, R.id.home_header_text);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427451' for field 'note' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.headerText = (android.widget.TextView) view1;
    // The drawer is read by listeners 1 and 17 when clicked, to open its left and right sides.
    view1 = finder.findById(view, R.id.drawer_layout);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427450' for field 'mDrawer_layout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.drawerLayout = (android.support.v4.widget.DrawerLayout) view1;
    // The login image gets a field and listener 2, which always starts LoginActivity.
    view1 = finder.findById(view, R.id.login);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427427' for field 'login' and method 'login' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.loginView = (android.widget.ImageView) view1;
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$2(
        target));
    // The register image gets a field and listener 3, which starts UserRegisterActivity.
    view1 = finder.findById(view, R.id.register);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427428' for field 'register' and method 'user_register' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.registerView = (android.widget.ImageView) view1;
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$3(
        target));
    // showUser writes the greeting into this username TextView.
    view1 = finder.findById(view, R.id.username);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427430' for field 'username' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.usernameText = (android.widget.TextView) view1;
    // The logout button gets listener 4. It calls HomeActivity.logout and saves auto_login as "0".
    view1 = finder.findById(view, R.id.login_out);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427438' for field 'login_out' and method 'login_out' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.logoutButton = (android.widget.Button) view1;
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$4(
        target));
    // main_1 and main_2 are swapped by logout and showUser: one is VISIBLE while the other is
    // GONE.
    view1 = finder.findById(view, R.id.main_1);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427426' for field 'main_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mainLayout1 = (android.widget.LinearLayout) view1;
    view1 = finder.findById(view, R.id.main_2);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427429' for field 'main_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mainLayout2 = (android.widget.LinearLayout) view1;
    // User actions 1 to 4 each get a field and a login-gated listener, numbered 5 to 8. This one
    // leads to user info editing.
    view1 = finder.findById(view, R.id.user_action_1);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427431' for field 'user_action_1' and method 'user_action_1' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userActionLayout1 = (android.widget.LinearLayout) view1;
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$5(
        target));
    // This user action leads to password change when logged in, through listener 6.
    view1 = finder.findById(view, R.id.user_action_2);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427432' for field 'user_action_2' and method 'user_action_2' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userActionLayout2 = (android.widget.LinearLayout) view1;
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$6(
        target));
    // This user action leads to registration history with type 0 when logged in, through listener
    // 7.
    view1 = finder.findById(view, R.id.user_action_3);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427433' for field 'user_action_3' and method 'user_action_3' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userActionLayout3 = (android.widget.LinearLayout) view1;
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$7(
        target));
    // This user action leads to card management when logged in, through listener 8.
    view1 = finder.findById(view, R.id.user_action_4);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427434' for field 'user_action_4' and method 'user_action_4' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userActionLayout4 = (android.widget.LinearLayout) view1;
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$8(
        target));
    // The FrameLayout is bound only as a field. logout hides it and showUser shows it.
    view1 = finder.findById(view, R.id.user_action_out);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427436' for field 'user_action_out' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.userActionOutLayout = (android.widget.FrameLayout) view1;
    // onCreate fills this TextView from the version_info string and AppContext.version.
    view1 = finder.findById(view, R.id.more_version_name);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427425' for field 'version' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.versionText = (android.widget.TextView) view1;
    // From here on, views get a listener but no field, so reset has nothing to clear for them.
    // home_item_1 opens the registration note through listener 9.
    view1 = finder.findById(view, R.id.home_item_1);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427456' for method 'register' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$9(
        target));
    // home_item_2 opens report search through listener 10.
    view1 = finder.findById(view, R.id.home_item_2);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427457' for method 'report' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$10(
        target));
    // home_item_3 delegates to HomeActivity.selftest through listener 11.
    view1 = finder.findById(view, R.id.home_item_3);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427458' for method 'selftest' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$11(
        target));
    // home_item_4 only shows a toast, through listener 12.
    view1 = finder.findById(view, R.id.home_item_4);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427460' for method 'askonline' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$12(
        target));
    // home_item_5 opens the department list through listener 13.
    view1 = finder.findById(view, R.id.home_item_5);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427461' for method 'depart' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$13(
        target));
    // home_item_6 opens the hospital web detail through listener 14.
    view1 = finder.findById(view, R.id.home_item_6);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427462' for method 'navigation' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$14(
        target));
    // home_item_7 opens the article categories through listener 15.
    view1 = finder.findById(view, R.id.home_item_7);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427464' for method 'article' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$15(
        target));
    // home_item_8 opens the health categories through listener 16.
    view1 = finder.findById(view, R.id.home_item_8);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427465' for method 'healthPedia' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$16(
        target));
    // The "other" view opens the right side of the drawer through listener 17.
    view1 = finder.findById(view, R.id.other);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427469' for method 'other' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$17(
        target));
    // more_web starts WebClientActivity through listener 18.
    view1 = finder.findById(view, R.id.more_web);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427419' for method 'more_web' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$18(
        target));
    // more_update runs the update check with true through listener 19.
    view1 = finder.findById(view, R.id.more_update);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427421' for method 'more_update' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$19(
        target));
    // more_feedback opens the feedback screen through listener 20.
    view1 = finder.findById(view, R.id.more_feedback);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427422' for method 'layout4' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$20(
        target));
    // more_callphone hands the phone string resource to Utils.callPhone through listener 21.
    view1 = finder.findById(view, R.id.more_callphone);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427423' for method 'layout5' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$21(
        target));
    // user_action_5 is login-gated like actions 1 to 4, but it has no field. When logged in it
    // only shows a toast.
    view1 = finder.findById(view, R.id.user_action_5);
    if (view1 == null) {
      throw new IllegalStateException("Required view with id '2131427435' for method 'user_action_5' was not found. If this view is optional add '@Optional' annotation.");
    }
    view1.setOnClickListener(
      new zj.health.patient.activitys.HomeActivity$$ViewInjector$22(
        target));
  }

  /**
   * Nulls the nineteen fields that inject assigns, in the same order. It does not detach the click
   * listeners, which still hold the target. After this call, any HomeActivity code that
   * dereferences these fields would throw.
   */
  public static void reset(zj.health.patient.activitys.HomeActivity target) {
    target.pager = null;
    target.headerDot1 = null;
    target.headerDot2 = null;
    target.headerDot3 = null;
    target.userButton = null;
    target.headerText = null;
    target.drawerLayout = null;
    target.loginView = null;
    target.registerView = null;
    target.usernameText = null;
    target.logoutButton = null;
    target.mainLayout1 = null;
    target.mainLayout2 = null;
    target.userActionLayout1 = null;
    target.userActionLayout2 = null;
    target.userActionLayout3 = null;
    target.userActionLayout4 = null;
    target.userActionOutLayout = null;
    target.versionText = null;
  }
}

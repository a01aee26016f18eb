/*
 * Runs the app's main screen: a toolbar, a navigation drawer and nine pages kept in one container,
 * where navigating shows one page and hides another. initData builds the pages and drawer,
 * registers the device with JPush, starts a service and registers a local message receiver.
 * onCreateOptionsMenu then captures the toolbar items and asks the presenter for version and
 * unread-message data, which come back through the SmsContract.View2 callbacks. Navigation from
 * the drawer, the header, the toolbar items and the navigation icon is tracked in currentFragment
 * and previousFragment. switchFragment returns to mainFragment and restores its title and menu
 * items.
 */
package com.RENREVIK.app.cashier.ui.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.SmsContract;
import com.RENREVIK.app.cashier.presenter.MainPresenter;
import com.RENREVIK.app.cashier.component.ForceLoginService;
import com.RENREVIK.app.cashier.component.ImageLoader;
import com.RENREVIK.app.cashier.component.UpdateService;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.ui.main.fragment.AboutFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.CashierManageFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.EditNameFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.FAQFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.MainFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.MsgFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.ProfileFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.Scan2LoginFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.SettingsFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.SwitchShopFragment;

import java.util.HashSet;

public class MainActivity extends BActivity<
        MainPresenter> implements View.OnClickListener,
        SmsContract.View2 {

    /**
     * Static, so it is shared by every instance. onResume sets it true and onPause sets it false,
     * so other code can tell whether this screen is in the foreground.
     */
    public static boolean isResumed;
    // index of the last top-level title, restored when returning to the main page
    private int titleIndex;
    // currentFragment: page being navigated to; previousFragment: page currently shown
    private BFragment currentFragment, previousFragment;
    /**
     * True for two seconds after a first back press; handleBackPressed treats a second press
     * inside that window as leaving.
     */
    private boolean exitPending;

    @Override
    protected void initViews() {
        // Fills presenter through the activity component, which uses MainActivity_MembersInjector;
        // initData and the menu callbacks call presenter afterwards.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

        setupToolbar(mToolbar);

        // The stored phone number serves both as the JPush alias and as the only tag, and no
        // callback is passed for the result.
        cn.jpush.android.api.JPushInterface.init(activity);
        HashSet<String> set = new HashSet<String>();
        set.add(PrefsManager.getInstance().getPhone());
        cn.jpush.android.api.JPushInterface.setAliasAndTags(CApp.getInstance(), PrefsManager.getInstance().getPhone(), set, null);

        // titles must be loaded before setToolbarTitle, which indexes it directly; every index
        // used in this class, up to 17, must exist in title_array.
        titles = resources.getStringArray(R.array.title_array);
        setToolbarTitle(0);

        // The drawer header is inflated in code rather than bound, so its avatar and name views
        // are looked up by hand.
        View view = mNavigationView.inflateHeaderView(R.layout.view_drawer_header);
        avatarImageView = (ImageView) view.findViewById(R.id.avatarIv_drawHeader);
        nameTextView = (TextView) view.findViewById(R.id.nameTv_drawHeader);
        nameTextView.setText(PrefsManager.getInstance().getName());

        // Each page is created once and reused; navigation only shows and hides these instances.
        mainFragment = new MainFragment();
        msgFragment = new MsgFragment();
        scan2LoginFragment = new Scan2LoginFragment();
        faqFragment = new FAQFragment();
        aboutFragment = new AboutFragment();
        settingsFragment = new SettingsFragment();
        profileFragment = new ProfileFragment();
        managerFragment = new CashierManageFragment();
        switchShopFragment = new SwitchShopFragment();

        // Starts with the menu icon; onClick, registered next, decides what a tap does from the
        // page that is visible, and other pages switch the icon to the back arrow.
        mToolbar.setNavigationIcon(R.mipmap.ic_menu_home);
        mToolbar.setNavigationOnClickListener(this);

        // All nine pages go into fl_main_content at once; position 8 is mainFragment, the last one
        // passed, which matches setupDrawer starting with previousFragment set to mainFragment.
        loadMultipleRootFragment(R.id.fl_main_content,
                8, scan2LoginFragment, msgFragment, profileFragment, managerFragment, faqFragment,
                aboutFragment, settingsFragment, switchShopFragment, mainFragment);

        // Must run after the pages exist, because it reads mainFragment and its listener uses the
        // other page fields.
        setupDrawer();

        avatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile();
            }
        });

        nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProfile();
            }
        });

        // messageReceiver is registered here and unregistered in onDestroy.
        startService(new Intent(this, ForceLoginService.class));
        presenter.loadCouponLogo();
        registerMessageReceiver();
    }

    /**
     * Set by MainActivity_ViewBinding, which also nulls these fields on unbind.
     */
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation)
    NavigationView mNavigationView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    MainFragment mainFragment;
    Scan2LoginFragment scan2LoginFragment;
    MsgFragment msgFragment;
    FAQFragment faqFragment;
    AboutFragment aboutFragment;
    SettingsFragment settingsFragment;
    ProfileFragment profileFragment;
    CashierManageFragment managerFragment;
    SwitchShopFragment switchShopFragment;

    private TextView nameTextView;
    private ImageView avatarImageView;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    /**
     * Captured in onCreateOptionsMenu and null before it, so updateMenuItems, showCount and
     * switchFragment need the menu to have been created.
     */
    private MenuItem msgMenuItem;
    private MenuItem menuItem1;
    private MenuItem menuItem2;
    private MenuItem menuItem3;
    private MenuItem menuItem4;
    private String[] titles;

    /**
     * Configures drawer items by the stored user type and installs the listener that swaps pages.
     * Example: user type "3" shows switch_shop and titles drawer_manage cashier_manage; type "7"
     * hides both switch_shop and drawer_manage.
     */
    private void setupDrawer() {
        // Matches the page loadMultipleRootFragment shows first, so the first drawer choice hides
        // mainFragment.
        previousFragment = mainFragment;

        // A null tint list keeps the icons' own colours.
        mNavigationView.setItemIconTintList(null);
        mNavigationView.getMenu().findItem(R.id.switch_shop)
                .setVisible("3".equals(PrefsManager.getInstance().getUserType()));
        mNavigationView.getMenu().findItem(R.id.drawer_manage)
                .setVisible(!"7".equals(PrefsManager.getInstance().getUserType()));
        mNavigationView.getMenu().findItem(R.id.drawer_manage)
                .setTitle("3".equals(PrefsManager.getInstance().getUserType()) ? R.string.cashier_manage : R.string.employee_manage);

        mNavigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {

                        switch (item.getItemId()) {
                            case R.id.switch_shop:
                                currentFragment = switchShopFragment;
                                updateMenuItems(-1);
                                setToolbarTitle(17);
                                break;
                            case R.id.drawer_manage:
                                currentFragment = managerFragment;
                                updateMenuItems(1);
                                // Title index 5 for user type "3", otherwise 14, the same split as
                                // the drawer item's title above.
                                if ("3".equals(PrefsManager.getInstance().getUserType()))
                                    setToolbarTitle(5);
                                else setToolbarTitle(14);
                                break;
                            case R.id.drawer_faq:
                                currentFragment = faqFragment;
                                updateMenuItems(-1);
                                setToolbarTitle(6);
                                break;
                            case R.id.drawer_setting:
                                currentFragment = settingsFragment;
                                updateMenuItems(-1);
                                setToolbarTitle(7);
                                break;
                            case R.id.drawer_about:
                                currentFragment = aboutFragment;
                                updateMenuItems(-1);
                                setToolbarTitle(8);
                                break;
                            // Other items leave currentFragment unchanged, so the swap below
                            // reuses the last chosen page.
                            default:
                                break;
                        }

                        // Hides the page the user came from, shows the chosen one, then records it
                        // so the next navigation hides it in turn.
                        showHideFragment(currentFragment, previousFragment);
                        previousFragment = currentFragment;

                        mToolbar.setNavigationIcon(R.mipmap.ic_back);
                        mDrawerLayout.closeDrawers();

                        // Returning false leaves the item unchecked in the drawer.
                        return false;
                    }
                });
    }

    /**
     * Opened from the drawer header avatar and name. It hides previousFragment, the page under
     * the drawer.
     */
    private void openProfile() {
        currentFragment = profileFragment;
        showHideFragment(profileFragment, previousFragment);
        previousFragment = currentFragment;
        // User type "2" gets title index 11, others 4; neither is below 4, so titleIndex keeps the
        // main page's title.
        if ("2".equals(PrefsManager.getInstance().getUserType()))
            setToolbarTitle(11);
        else setToolbarTitle(4);

        mToolbar.setNavigationIcon(R.mipmap.ic_back);
        updateMenuItems(-1);
        mDrawerLayout.closeDrawers();
    }

    @Override
    public void showToast(String toast) {
        SnackbarUtil.showShort(mToolbar, toast);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows a dialog that only its buttons can close, with version as the message; cancel just
     * dismisses it, and the positive button asks the presenter to download.
     */
    @Override
    public void showUpdate(String version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("检测到新版本!");
        builder.setMessage(version);
        builder.setCancelable(false);
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("马上更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.downloadApk(new com.a.a.b_2(activity));
            }
        });
        builder.show();
    }

    @Override
    public void showCode(String apkUrl) {
        // The URL travels to UpdateService under the extra key "download_url".
        startService(new Intent(activity, UpdateService.class)
                .putExtra("download_url", apkUrl));
    }

    @Override
    public void showCount(int count) {
        // Any count other than zero, including a negative one, shows the dotted icon.
        msgMenuItem.setIcon(count == 0 ? R.mipmap.ic_msg : R.mipmap.ic_msg_dot);
    }

    @Override
    public void showMessage(String picUrl) {
        ImageLoader.loadImageWithOptions(
                this, picUrl, avatarImageView, R.mipmap.ic_shop, null);
    }

    @Override
    public void handleBackPressed() {
        // An open drawer is closed first, so a back press never leaves while the drawer is
        // showing.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START, true);
        } else if (!exitPending) {
            // the first press only warns; a second press within two seconds goes to the home screen
            ToastUtil.showLong(getString(R.string.press_again_to_exit));
            exitPending = true;

            // Posted on a view so the reset runs on the main thread; only this timer clears the
            // flag.
            mDrawerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000L);
        } else {
            // Sends the user to the home screen instead of finishing, so this activity stays in
            // its task.
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        msgMenuItem = menu.findItem(R.id.menu0_main);
        menuItem1 = menu.findItem(R.id.menu1_main);
        menuItem2 = menu.findItem(R.id.menu2_main);
        menuItem3 = menu.findItem(R.id.menu3_main);
        menuItem4 = menu.findItem(R.id.menu4_main);

        // Both checks run each time the menu is created; the message check has to wait for this
        // point, because showCount writes to msgMenuItem found just above.
        presenter.checkVersion(ViewUtils.getVersionCode());
        presenter.loadNewMsg();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu0_main:
                // Hides mainFragment rather than previousFragment; switchFragment later reverses
                // this swap.
                currentFragment = msgFragment;
                showHideFragment(currentFragment, mainFragment);
                previousFragment = currentFragment;

                updateMenuItems(-1);
                setToolbarTitle(12);
                mToolbar.setNavigationIcon(R.mipmap.ic_back);
                break;
            // Items 1 to 3 act on the page that shows them: add an employee, submit the name in
            // the manager's EditNameFragment, or delete the current message.
            case R.id.menu1_main:
                managerFragment.showAddEmployee();
                break;
            case R.id.menu2_main:
                managerFragment.findChildFragment(EditNameFragment.class).submitName();
                break;
            case R.id.menu3_main:
                msgFragment.deleteCurrentMessage();
                break;
            case R.id.menu4_main:
                currentFragment = scan2LoginFragment;
                showHideFragment(currentFragment, mainFragment);
                previousFragment = currentFragment;

                updateMenuItems(-1);
                setToolbarTitle(16);
                mToolbar.setNavigationIcon(R.mipmap.ic_back);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles taps on the navigation icon. On the main page it toggles the drawer, on the manager
     * page it steps back by the child that is visible, on the message page it first closes an open
     * slide layer, and elsewhere it returns to mainFragment.
     */
    @Override
    public void onClick(View v) {
        if (mainFragment.isVisible()) {
            if (!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.openDrawer(GravityCompat.START, true);
            } else {
                mDrawerLayout.closeDrawers();
            }
        } else if (managerFragment.isVisible()) {
            // Child 0 returns to the main page, children 1 and 2 go back to the cashier list, and
            // child 3 reopens editing for the manager's current employee; each check is a separate
            // if.
            if (managerFragment.isFragmentVisible(0)) {
                switchFragment(currentFragment);
            }
            if (managerFragment.isFragmentVisible(1)) {
                managerFragment.showCashierList();
            }
            if (managerFragment.isFragmentVisible(2)) {
                managerFragment.showCashierList();
            }
            if (managerFragment.isFragmentVisible(3)) {
                managerFragment.showEditEmployee(managerFragment.getEmployee());
            }
        } else if (msgFragment.isVisible()) {
            if (msgFragment.isSlideLayerOpen()) {
                // Closing the layer restores the message page's title 12 with no toolbar items.
                msgFragment.closeSlideLayer();
                updateMenuItems(-1);
                setToolbarTitle(12);
            } else {
                switchFragment(currentFragment);
            }
        } else {
            switchFragment(currentFragment);
        }
    }

    /**
     * Hides fragment, shows mainFragment and restores the main toolbar; a null fragment does
     * nothing. Example: after setToolbarTitle(0) and a visit to the FAQ page with title 6, this
     * shows titles[0] again.
     */
    public void switchFragment(BFragment fragment) {
        if (fragment != null) {
            if (fragment instanceof SwitchShopFragment){
                // Reloads the drawer header name from PrefsManager on leaving the switch-shop
                // page.
                nameTextView.setText(PrefsManager.getInstance().getName());
            }
            showHideFragment(mainFragment, fragment);
            previousFragment = mainFragment;
            // updateMenuItems(0) hides item 4, so the next line shows it again.
            updateMenuItems(0);
            menuItem4.setVisible(true);
            toolbar_title.setText(titles[titleIndex]);
            mToolbar.setNavigationIcon(R.mipmap.ic_menu_home);
        }
    }

    /**
     * Indexes below 4 are main-page titles and are kept in titleIndex for switchFragment; higher
     * indexes only change the text. Example: setToolbarTitle(2) then setToolbarTitle(7) shows
     * titles[7] and leaves titleIndex at 2.
     */
    public void setToolbarTitle(int i) {
        if (i < 4) titleIndex = i;
        toolbar_title.setText(titles[i]);
    }

    // shows only the toolbar menu item with the given index; -1 hides them all
    public void updateMenuItems(int i) {
        // Any value outside 0 to 4 also hides every item.
        msgMenuItem.setVisible(i == 0);
        menuItem1.setVisible(i == 1);
        menuItem2.setVisible(i == 2);
        menuItem3.setVisible(i == 3);
        menuItem4.setVisible(i == 4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground refreshes the unread count and the main page's income
        // data.
        isResumed = true;
        presenter.loadNewMsg();
        mainFragment.loadIncomeData();
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    /**
     * Created in registerMessageReceiver during initData and unregistered in onDestroy.
     */
    private MessageReceiver messageReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
    }

    /**
     * Inner class, so it can reach mainFragment; it reloads income data when a
     * MESSAGE_RECEIVED_ACTION broadcast arrives.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception from the reload is printed and swallowed, so it does not escape
            // onReceive.
            try {
                if ("com.RENREVIK.app.cashier.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    mainFragment.loadIncomeData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.RENREVIK.app.cashier.MESSAGE_RECEIVED_ACTION");
        // Registered with LocalBroadcastManager, so only broadcasts sent through that manager in
        // this process arrive; the action string must match the one checked in onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                messageReceiver, filter);
    }
}

/*
 * Home screen: a pager of income figures above an animated wave, and a grid of feature shortcuts.
 * initData ties the pager's bottom margin to the wave height, routes grid taps to activities after
 * permission checks based on user type, and starts the first income load. Each load result
 * replaces the pager adapter in showIncome, and the page indicator is re-attached to follow it.
 * Income is reloaded whenever the fragment becomes visible again, and the selected page index sets
 * the activity's toolbar title.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.IncomeBean;
import com.RENREVIK.app.cashier.presenter.IncomeStatsPresenter;
import com.RENREVIK.app.cashier.callback.IncomeContract;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.ui.cards.activity.CardsManageMainActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientActivity;
import com.RENREVIK.app.cashier.ui.deal.activity.DealActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.GoodsManageActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.main.adapter.IncomePagerAdapter;
import com.RENREVIK.app.cashier.ui.main.adapter.MainGridAdapter;
import com.RENREVIK.app.cashier.ui.members.activity.MembersManageActivity;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity;
import com.RENREVIK.app.cashier.ui.report.activity.ReportActivity;
import com.RENREVIK.app.cashier.ui.taiqian.activity.TaiqianActivity;
import com.RENREVIK.app.cashier.view.WaveView;
import com.RENREVIK.app.cashier.widget.PageIndicatorView;

public class MainFragment extends BFragment<IncomeStatsPresenter> implements ViewPager.OnPageChangeListener,
    IncomeContract.View2 {
  @BindView(R.id.vp_main) ViewPager vp_main;
  @BindView(R.id.waveView_main) WaveView waveView_main;
  @BindView(R.id.pageIndicator_main) PageIndicatorView pageIndicator_main;
  @BindView(R.id.gv_main) GridView gv_main;

  @Override protected void initViews() {
    getFragmentComponent().inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.frag_main;
  }

  @Override protected void initData() {
    // One params object is created here and then changed and reassigned on every wave callback.
    final FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    // Example: a wave height of 40.7 gives 42.7, which the int cast truncates to a 42 px bottom
    // margin, so the pager rises with the wave.
    waveView_main.setOnWaveAnimationListener(new WaveView.OnWaveAnimationListener() {
      @Override public void onWaveHeight(float y) {
        // 让 ViewPager 随波浪高度上移
        layoutParams.setMargins(0, 0, 0, (int) (y + 2.0f));
        vp_main.setLayoutParams(layoutParams);
      }
    });

    MainGridAdapter gridAdapter = new MainGridAdapter(activity, false);
    gv_main.setAdapter(gridAdapter);
    gv_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Items 1 to 5 follow one rule: only user type "7" is checked against the matching stored
        // flag (bill, report, goods, member, coupon). For example, type "7" with isAuthReport
        // false tapping item 2 gets only a "no permission" toast, while any other type opens the
        // activity directly. Positions above 6 reach the empty default and do nothing.
        switch (i) {
          // 收款
          case 0:
            // Item 0 has no permission check; user type "2" gets ClientActivity and every other
            // type gets ProceedActivity.
            if ("2".equals(PrefsManager.getInstance().getUserType())) {
              startActivity(new Intent(activity, ClientActivity.class));
            } else {
              activity.startActivity(new Intent(activity, ProceedActivity.class));
            }
            break;
          // 交易
          case 1:
            // 检查权限
            if ("7".equals(PrefsManager.getInstance().getUserType())
                && !PrefsManager.getInstance().isAuthBill()) {
              ToastUtil.showShort("您没有此权限");
            } else {
              startActivity(new Intent(activity, DealActivity.class));
            }
            break;
          // 报表
          case 2:
            // 检查权限
            if ("7".equals(PrefsManager.getInstance().getUserType())
                && !PrefsManager.getInstance().isAuthReport()) {
              ToastUtil.showShort("您没有此权限");
            } else {
              startActivity(new Intent(activity, ReportActivity.class));
            }
            break;
          // 商品
          case 3:
            // 检查权限
            if ("7".equals(PrefsManager.getInstance().getUserType())
                && !PrefsManager.getInstance().isAuthGoods()) {
              ToastUtil.showShort("您没有此权限");
            } else {
              startActivity(new Intent(activity, GoodsManageActivity.class));
            }
            break;
          // 会员
          case 4:
            // 检查权限
            if ("7".equals(PrefsManager.getInstance().getUserType())
                && !PrefsManager.getInstance().isAuthMember()) {
              ToastUtil.showShort("您没有此权限");
            } else {
              startActivity(new Intent(activity, MembersManageActivity.class));
            }
            break;
          // 卡券
          case 5:
            // 检查权限
            if ("7".equals(PrefsManager.getInstance().getUserType())
                && !PrefsManager.getInstance().isAuthCoupon()) {
              ToastUtil.showShort("您没有此权限");
            } else {
              startActivity(new Intent(activity, CardsManageMainActivity.class));
            }
            break;
          // 台签
          case 6:
            // Item 6 opens for every user type.
            startActivity(new Intent(activity, TaiqianActivity.class));
            break;
            default:
        }
      }
    });

    // Needed so onPageSelected can update the toolbar title as pages change.
    vp_main.addOnPageChangeListener(this);

    loadIncomeData();
  }

  /**
   * Public, so callers outside this class can trigger a reload; the result arrives in showIncome.
   */
  public void loadIncomeData() {
    presenter.loadIncome();
  }

  /**
   * Reloads only when the fragment becomes visible again, not when it is hidden.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      presenter.loadIncome();
    }
  }

  @Override public void showToast(String message) {
    SnackbarUtil.showLong(gv_main, message);
  }

  @Override public void hideLoading() {

  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  /**
   * Passes the raw page index on to the activity's title logic.
   */
  @Override public void onPageSelected(int position) {
    ((MainActivity) activity).setToolbarTitle(position);
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void showIncome(IncomeBean bean) {
    // Each result builds a new adapter, and the indicator is re-attached after the change so it
    // follows the new adapter.
    IncomePagerAdapter incomeAdapter = new IncomePagerAdapter(activity, bean);
    vp_main.setAdapter(incomeAdapter);
    pageIndicator_main.setViewPager(vp_main);
  }
}

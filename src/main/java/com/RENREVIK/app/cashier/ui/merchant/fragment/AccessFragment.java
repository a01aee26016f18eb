/*
 * The entry page of the onboarding flow: a title bar, a customer phone line, two cards and two
 * action texts, with views bound by AccessFragment_ViewBinding. initData wires the clicks either
 * to the presenter or to a launch of LoginActivity. reapply and backToAccess are the
 * ProfileContract.View2 callbacks, and they forward to AccessPayActivity to switch pages.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.presenter.CallPhonePresenter;
import com.RENREVIK.app.cashier.callback.ProfileContract;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * 我要入驻
 */
public class AccessFragment extends BFragment<CallPhonePresenter> implements ProfileContract.View2 {


    @BindView(R.id.title_access)
    TemplateTitle title_access;
    @BindView(R.id.selfApplyTv_access)
    TextView selfApplyTv_access;
    @BindView(R.id.contactCustomerTv_access)
    TextView contactCustomerTv_access;
    @BindView(R.id.customerTelTv_access)
    TextView customerTelTv_access;
    @BindView(R.id.card1_access)
    CardView card1_access;
    @BindView(R.id.card2_access)
    CardView card2_access;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_access;
    }

    @Override
    protected void initData() {
        // The title back button and onBackPressed both open LoginActivity instead of returning
        // within the flow.
        title_access.setBackListener(view -> activity.startActivity(new Intent(activity, LoginActivity.class)));
        customerTelTv_access.setText(spanBuilder.setText(R.string.customer_tel).foregroundColor(R.color.blue, 5).build());
        // The tap goes to requestCallPermission with a com.a.a.b_2 built from the host activity.
        customerTelTv_access.setOnClickListener(view -> presenter.requestCallPermission(new com.a.a.b_2(activity)));
        // Touch animation on the cards is attached only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            card1_access.setOnTouchListener((view, motionEvent) -> {
                ViewUtils.animateTouch(view, motionEvent);
                // Returning false leaves the touch unconsumed, so the card's own touch handling
                // still runs after the animation.
                return false;
            });
            card2_access.setOnTouchListener((view, motionEvent) -> {
                ViewUtils.animateTouch(view, motionEvent);
                return false;
            });
        }
        selfApplyTv_access.setOnClickListener(view -> presenter.reapply());
        contactCustomerTv_access.setOnClickListener(view -> presenter.onBack());
    }


    @Override
    public void showToast(String text) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Casting activity to AccessPayActivity means this fragment only works inside that activity;
     * any other host throws ClassCastException.
     */
    @Override
    public void reapply() {
        ((AccessPayActivity) activity).reapply();
    }

    /**
     * In the activity this brings customerFragment in and moves accessFragment out, whatever the
     * method name suggests.
     */
    @Override
    public void backToAccess() {
        ((AccessPayActivity) activity).backToAccess();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled once LoginActivity has been started.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        return true;
    }
}

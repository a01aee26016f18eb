/*
 * Shows either a merchant profile or a delegate profile on a pull-to-refresh page, choosing which
 * one from the stored user type. initData picks the visible section once and stores isMerchant.
 * Every load (first load, pull-to-refresh, re-showing) passes that flag to ProfilePresenter2. The
 * presenter answers through showMerchantProfile or showDelegateProfile, which fill the matching
 * rows, or through showToast and hideLoading, which stop the refresh spinner.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.MerchantProfileContract;
import com.RENREVIK.app.cashier.model.bean.DelegateProfileBean;
import com.RENREVIK.app.cashier.model.bean.MerchantProfileBean;
import com.RENREVIK.app.cashier.presenter.ProfilePresenter2;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.widget.LineControllerView;

//简介
public class ProfileFragment extends BFragment<ProfilePresenter2>
        implements SwipeRefreshLayout.OnRefreshListener, MerchantProfileContract.View2 {
    @BindView(R.id.srl_profile)
    SwipeRefreshLayout srl_profile;

    /**
     * Section shown only when the user is not a merchant.
     */
    @BindView(R.id.ll1_profile)
    LinearLayout ll1_profile;

    /**
     * Section shown only for merchants.
     */
    @BindView(R.id.ll2_profile)
    LinearLayout ll2_profile;

    @BindView(R.id.merchantNameLcv_profile)
    LineControllerView merchantNameLcv_profile;

    @BindView(R.id.tradeNumLcv_profile)
    LineControllerView tradeNumLcv_profile;

    @BindView(R.id.merchantTypeLcv_profile)
    LineControllerView merchantTypeLcv_profile;

    @BindView(R.id.tradeLcv_profile)
    LineControllerView tradeLcv_profile;

    @BindView(R.id.merchantAddressLcv_profile)
    LineControllerView merchantAddressLcv_profile;

    @BindView(R.id.addressDetailLcv_profile)
    LineControllerView addressDetailLcv_profile;

    @BindView(R.id.delegateNameLcv_profile)
    LineControllerView delegateNameLcv_profile;

    @BindView(R.id.delegatePhoneLcv_profile)
    LineControllerView delegatePhoneLcv_profile;

    @BindView(R.id.dailiNameLcv_profile)
    LineControllerView dailiNameLcv_profile;

    @BindView(R.id.delegateNumLcv_profile)
    LineControllerView delegateNumLcv_profile;

    @BindView(R.id.delegateTypeLcv_profile)
    LineControllerView delegateTypeLcv_profile;

    @BindView(R.id.delegateAddressLcv_profile)
    LineControllerView delegateAddressLcv_profile;

    @BindView(R.id.delegateDetailLcv_profile)
    LineControllerView delegateDetailLcv_profile;

    /**
     * True when the stored user type is "2"; set once in initData and reused by every later load.
     */
    private boolean isMerchant;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_profile;
    }

    @Override
    protected void initData() {
        ViewUtils.setupRefreshLayout(srl_profile);
        // equals is called on the literal, so a null user type gives false instead of throwing.
        isMerchant = "2".equals(PrefsManager.getInstance().getUserType());

        if (isMerchant){
            ll1_profile.setVisibility(View.GONE);
            ll2_profile.setVisibility(View.VISIBLE);
        }else {
            ll1_profile.setVisibility(View.VISIBLE);
            ll2_profile.setVisibility(View.GONE);
        }
        srl_profile.setOnRefreshListener(this);
        // First load; the matching show callback or showToast stops the spinner.
        presenter.loadProfile(isMerchant);
    }


    @Override
    public void showToast(String message) {
        // The snackbar is anchored to merchantNameLcv_profile, which is bound in both modes even
        // while its section is hidden.
        ViewUtils.stopRefreshing(srl_profile);
        SnackbarUtil.showLong(merchantNameLcv_profile, message);
    }

    @Override
    public void hideLoading() {
        ViewUtils.stopRefreshing(srl_profile);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-showing the fragment always reloads the same kind of profile with the spinner
            // visible.
            srl_profile.setRefreshing(true);
            presenter.loadProfile(isMerchant);
        }
    }

    @Override
    public void showDelegateProfile(DelegateProfileBean.DataBeanX.DataBean profile) {
        ViewUtils.stopRefreshing(srl_profile);
        dailiNameLcv_profile.setContent(profile.getAgent_name());
        delegateNumLcv_profile.setContent(profile.getId());
        delegateTypeLcv_profile.setContent(profile.getAgent_mode());
        // Province, city and county are joined with single spaces; string concatenation writes a
        // null part as "null".
        delegateAddressLcv_profile.setContent(profile.getProvince() + " "
                + profile.getCity() + " "
                + profile.getCounty());
        delegateDetailLcv_profile.setContent(profile.getAddress());
    }

    @Override
    public void showMerchantProfile(MerchantProfileBean.DataBeanX.DataBean profile) {
        ViewUtils.stopRefreshing(srl_profile);
        merchantNameLcv_profile.setContent(profile.getMerchant_name());
        tradeNumLcv_profile.setContent(profile.getId());
        merchantTypeLcv_profile.setContent(profile.getAccount_type());
        tradeLcv_profile.setContent(profile.getIndustry());
        // Same three-part address format as the delegate profile. The last two rows show the
        // contracted agent and the referrer contact.
        merchantAddressLcv_profile.setContent(profile.getProvince() + " "
                + profile.getCity() + " "
                + profile.getCounty());
        addressDetailLcv_profile.setContent(profile.getAddress());
        delegateNameLcv_profile.setContent(profile.getContracted_agents());
        delegatePhoneLcv_profile.setContent(profile.getReferrer_contact());
    }

    @Override
    public boolean onBackPressed() {
        ((MainActivity) activity).switchFragment(this);
        // Back is always consumed and hands control to MainActivity.switchFragment.
        return true;
    }

    @Override
    public void onRefresh() {
        // The spinner is already showing from the pull gesture, so only the load is started.
        presenter.loadProfile(isMerchant);
    }
}

/*
 * Shows one client's profile, taken from Intent extras. initData uses role_id to decide whether
 * the merchant section or the agent section is visible, then asks ProfilePresenter to load the
 * profile, and pull-to-refresh repeats the same request. The presenter answers through the View2
 * callbacks: showMerchantProfile or showDelegateProfile fills the rows. All four callbacks,
 * including showToast for errors and hideLoading, stop the refresh spinner, so the spinner ends
 * whichever way the load finishes. clientId and isMerchant are fixed once in initData and reused
 * by every later load.
 */
package com.RENREVIK.app.cashier.ui.client.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BActivity;
import com.RENREVIK.app.cashier.callback.DelegateProfileContract;
import com.RENREVIK.app.cashier.model.bean.DelegateProfileBean;
import com.RENREVIK.app.cashier.model.bean.MerchantProfileBean;
import com.RENREVIK.app.cashier.presenter.ProfilePresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * 客户资料: 商户 (role_id "3") 显示商户资料, 代理商显示代理商资料.
 * 客户由 ClientAdapter 传入的 extras "client_id" / "role_id" / "client_name" 给出.
 */
public class ClientProfileActivity extends BActivity<ProfilePresenter>
        implements DelegateProfileContract.View2, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title_clientProfile)
    TemplateTitle title_clientProfile;
    @BindView(R.id.srl_clientProfile)
    SwipeRefreshLayout srl_clientProfile;
    @BindView(R.id.merchantLl_clientProfile)
    LinearLayout merchantLl_clientProfile;
    @BindView(R.id.delegateLl_clientProfile)
    LinearLayout delegateLl_clientProfile;
    @BindView(R.id.merchantNameLcv_clientProfile)
    LineControllerView merchantNameLcv_clientProfile;
    @BindView(R.id.merchantNumLcv_clientProfile)
    LineControllerView merchantNumLcv_clientProfile;
    @BindView(R.id.merchantTypeLcv_clientProfile)
    LineControllerView merchantTypeLcv_clientProfile;
    @BindView(R.id.industryLcv_clientProfile)
    LineControllerView industryLcv_clientProfile;
    @BindView(R.id.merchantAddressLcv_clientProfile)
    LineControllerView merchantAddressLcv_clientProfile;
    @BindView(R.id.merchantDetailLcv_clientProfile)
    LineControllerView merchantDetailLcv_clientProfile;
    @BindView(R.id.agentLcv_clientProfile)
    LineControllerView agentLcv_clientProfile;
    @BindView(R.id.agentContactLcv_clientProfile)
    LineControllerView agentContactLcv_clientProfile;
    @BindView(R.id.delegateNameLcv_clientProfile)
    LineControllerView delegateNameLcv_clientProfile;
    @BindView(R.id.delegateNumLcv_clientProfile)
    LineControllerView delegateNumLcv_clientProfile;
    @BindView(R.id.delegateTypeLcv_clientProfile)
    LineControllerView delegateTypeLcv_clientProfile;
    @BindView(R.id.delegateAddressLcv_clientProfile)
    LineControllerView delegateAddressLcv_clientProfile;
    @BindView(R.id.delegateDetailLcv_clientProfile)
    LineControllerView delegateDetailLcv_clientProfile;

    /**
     * Read from the client_id extra in initData; it is null when the extra is missing and is
     * passed unchanged to every loadProfile call.
     */
    private String clientId;
    /**
     * 商户走商户资料接口, 代理商走代理商资料接口
     */
    private boolean isMerchant;

    @Override
    protected void initViews() {
        // Injects the presenter; initData calls presenter directly, so this injection has to have
        // run by then.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_profile;
    }

    @Override
    protected void initData() {
        clientId = intent.getStringExtra("client_id");
        // equals is called on the literal, so a missing role_id gives false and shows the agent
        // section instead of throwing.
        isMerchant = "3".equals(intent.getStringExtra("role_id"));
        title_clientProfile.setTitleText(intent.getStringExtra("client_name"));
        title_clientProfile.setBackListener(view -> finish());
        merchantLl_clientProfile.setVisibility(isMerchant ? View.VISIBLE : View.GONE);
        delegateLl_clientProfile.setVisibility(isMerchant ? View.GONE : View.VISIBLE);
        ViewUtils.setupRefreshLayout(srl_clientProfile);
        srl_clientProfile.setOnRefreshListener(this);
        // Shows the spinner for the first load, which is started directly below rather than
        // through onRefresh.
        ViewUtils.startRefreshing(srl_clientProfile);
        presenter.loadProfile(clientId, isMerchant);
    }

    @Override
    public void onRefresh() {
        // Reuses the id and flag fixed in initData, so a refresh always reloads the same kind of
        // profile.
        presenter.loadProfile(clientId, isMerchant);
    }

    @Override
    public void showMerchantProfile(MerchantProfileBean.DataBeanX.DataBean profile) {
        // Stops the spinner before filling the rows; getId is shown as the merchant number.
        ViewUtils.stopRefreshing(srl_clientProfile);
        merchantNameLcv_clientProfile.setContent(profile.getMerchant_name());
        merchantNumLcv_clientProfile.setContent(profile.getId());
        merchantTypeLcv_clientProfile.setContent(profile.getAccount_type());
        industryLcv_clientProfile.setContent(profile.getIndustry());
        // Province, city and county are joined with single spaces, so A, B and C become "A B C".
        merchantAddressLcv_clientProfile.setContent(profile.getProvince() + " " + profile.getCity() + " " + profile.getCounty());
        merchantDetailLcv_clientProfile.setContent(profile.getAddress());
        agentLcv_clientProfile.setContent(profile.getContracted_agents());
        agentContactLcv_clientProfile.setContent(profile.getReferrer_contact());
    }

    @Override
    public void showDelegateProfile(DelegateProfileBean.DataBeanX.DataBean profile) {
        ViewUtils.stopRefreshing(srl_clientProfile);
        delegateNameLcv_clientProfile.setContent(profile.getAgent_name());
        // In the type lookup below, any agent_mode other than "1", including null, picks index 0
        // of delegate_type, and the array needs an index 1 for "1".
        delegateNumLcv_clientProfile.setContent(profile.getId());
        // agent_mode "0" 个人, "1" 企业, 与 delegate_type 的下标一致
        delegateTypeLcv_clientProfile.setContent("1".equals(profile.getAgent_mode())
                ? resources.getStringArray(R.array.delegate_type)[1] : resources.getStringArray(R.array.delegate_type)[0]);
        delegateAddressLcv_clientProfile.setContent(profile.getProvince() + " " + profile.getCity() + " " + profile.getCounty());
        delegateDetailLcv_clientProfile.setContent(profile.getAddress());
    }

    @Override
    public void showToast(String msg) {
        ViewUtils.stopRefreshing(srl_clientProfile);
        // The spinner is stopped first, so an error also ends the loading state; the snackbar is
        // anchored to the refresh layout.
        SnackbarUtil.showLong(srl_clientProfile, msg);
    }

    @Override
    public void hideLoading() {
        ViewUtils.stopRefreshing(srl_clientProfile);
    }
}

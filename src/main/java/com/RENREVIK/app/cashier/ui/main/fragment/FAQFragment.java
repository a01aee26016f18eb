/*
 * Shows a help page in a WebView inside a pull-to-refresh layout. initData chooses one of two page
 * addresses from the stored user type ("2" against every other value), loads it and registers the
 * refresh listener. Each pull reloads that same address, and back hands control to MainActivity.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.presenter.StubPresenterOne;
import com.RENREVIK.app.cashier.callback.VipCardView;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;

public class FAQFragment extends BFragment<StubPresenterOne> implements SwipeRefreshLayout.OnRefreshListener,
        VipCardView {
    @BindView(R.id.wv_faq)
    WebView wv_faq;
    @BindView(R.id.srl_faq)
    SwipeRefreshLayout srl_faq;
    /**
     * Chosen once in initData; refreshes reuse it even if the stored user type changes later.
     */
    private String url;
    private MainActivity mainActivity;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_faq;
    }

    @Override
    protected void initData() {
        mainActivity = (MainActivity) activity;
        ViewUtils.setupRefreshLayout(srl_faq);

        url = "2".equals(PrefsManager.getInstance().getUserType())
                ? "http://app.example/index.php?s=Api/App/question_a"
                : "http://app.example/index.php?s=Api/App/question_hd";
        ViewUtils.loadWebPage(wv_faq, url);

        srl_faq.setOnRefreshListener(this);
    }

    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(srl_faq, msg);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Passes itself to mainActivity.switchFragment and returns true after doing so.
     */
    @Override
    public boolean onBackPressed() {
        mainActivity.switchFragment(this);
        return true;
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped before the reload starts, so it does not stay visible while the
        // page loads.
        ViewUtils.stopRefreshing(srl_faq);
        wv_faq.loadUrl(url);
    }
}

/*
 * The customer service page: it loads a fixed web page into a WebView and, on title back, asks
 * AccessPayActivity to switch pages. The WebView is bound by CustomerFragment_ViewBinding and
 * destroyed through ViewUtils when the fragment is destroyed.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import android.webkit.WebView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.presenter.ShopPresenterImpl;
import com.RENREVIK.app.cashier.callback.ReportView;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * 联系客服
 */
public class CustomerFragment extends BFragment<ShopPresenterImpl> implements ReportView {

    @BindView(R.id.title_customer)
    TemplateTitle title_customer;
    @BindView(R.id.wv_customer)
    WebView wv_customer;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_customer;
    }

    @Override
    protected void initData() {
        // The page is loaded once, when initData runs, not each time the fragment is shown again.
        ViewUtils.loadWebPage(wv_customer, "http://service.example/index.php?s=Api/App/kefu");
        // showPage(1) pairs accessFragment with customerFragment, the same call the activity makes
        // when back is pressed here.
        title_customer.setBackListener(view -> ((AccessPayActivity) activity).showPage(1));
    }

    @Override
    public void showToast(String text) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, and the WebView is then released through ViewUtils.
        ViewUtils.destroyWebView(wv_customer);
    }
}

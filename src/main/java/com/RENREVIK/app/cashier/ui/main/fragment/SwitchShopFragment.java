/*
 * Lists the merchant's shops and switches the active one. initData builds the progress dialog and
 * the list, and starts with an empty ShopAdapter whose clicks come back to onShopSelected. It then
 * asks the presenter to load, and the load repeats whenever the fragment is shown again. A tap
 * shows the dialog and calls presenter.switchShop. The presenter answers through showShopNames to
 * fill the list and showShopName once a shop is chosen, which saves it to preferences, closes the
 * dialog and leaves this screen.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.app.ProgressDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.model.bean.MerchantShopBean;
import com.RENREVIK.app.cashier.presenter.ShopPresenter;
import com.RENREVIK.app.cashier.callback.ShopNameContract;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.main.adapter.ShopAdapter;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SwitchShopFragment extends BFragment<ShopPresenter> implements ShopNameContract.View2, ShopAdapter.OnShopClickListener {

    private ProgressDialog progressDialog;

    @BindView(R.id.rv_switchShop)
    RecyclerView rv_switchShop;

    private MainActivity mainActivity;
    private ShopAdapter shopAdapter;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_swicht_shop;
    }

    @Override
    protected void initData() {
        mainActivity = (MainActivity) activity;
        progressDialog = ViewUtils.createProgressDialog(mainActivity, "正在切换门店");
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.line_divider));
        rv_switchShop.addItemDecoration(itemDecoration);
        rv_switchShop.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty so the list has an adapter before showShopNames supplies data.
        shopAdapter = new ShopAdapter(new ArrayList<MerchantShopBean.DataBean.NameBean>());
        rv_switchShop.setAdapter(shopAdapter);
        shopAdapter.setListener(this);
        presenter.loadShops();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.loadShops();
        }
    }

    @Override
    public void showToast(String message) {
        SnackbarUtil.showLong(rv_switchShop, message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onBackPressed() {
        mainActivity.switchFragment(this);
        return true;
    }

    @Override
    public void showShopNames(List<MerchantShopBean.DataBean.NameBean> names) {
        shopAdapter.setData(names);
    }

    @Override
    public void showShopName(MerchantShopBean.DataBean.NameBean name) {
        // The chosen shop's phone and name are written to preferences before the list is
        // refreshed.
        PrefsManager.getInstance().setSubPhone(name.getUser_phone());
        PrefsManager.getInstance().setName(name.getUser_name());
        shopAdapter.notifyDataSetChanged();
        ViewUtils.dismissDialog(progressDialog);
        // switchFragment is posted on the list view with a 16 ms delay instead of being called
        // directly, so it runs after this callback has returned.
        rv_switchShop.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainActivity.switchFragment(SwitchShopFragment.this);
            }
        }, 16);
    }

    @Override
    public void onShopSelected(MerchantShopBean.DataBean.NameBean name) {
        progressDialog.show();
        // The dialog stays up until showShopName or onPause dismisses it.
        presenter.switchShop(name);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes the progress dialog so it is not left showing while the fragment is
        // paused.
        ViewUtils.dismissDialog(progressDialog);
    }

}

/*
 * Lets the user set an amount for automatic delivery of one coupon, then starts that delivery. The
 * host CouponsActivity first calls showCouponInfo, which stores the coupon's card id and uses its
 * is_auto flag to choose whether the title's more-text or the save button is visible. Tapping save
 * sends the stored card id and the typed amount to the presenter's startAutoDeliver. The outcome
 * arrives through showPutInResult. Both the title's back arrow and the system back press return
 * the host to the coupon list.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.callback.SearchContract;
import com.RENREVIK.app.cashier.presenter.AutoDeliverPresenter;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

/**
 * Description :自动发放优惠卷界面
 */
public class AutoPutInFragment extends BFragment<AutoDeliverPresenter> implements SearchContract.View2 {
    @BindView(R.id.title_autoPutIn)
    TemplateTitle title_autoPutIn;
    @BindView(R.id.moneyEt_autoPutIn)
    EditText moneyEt_autoPutIn;
    @BindView(R.id.savePutInTv_autoPutIn)
    TextView savePutInTv_autoPutIn;

    /**
     * Set only by showCouponInfo and held as given, so it is null if save is pressed before a
     * coupon has been passed in.
     */
    private String cardId;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_auto_put_in;
    }

    @Override
    protected void initData() {
        // The title's more-text acts as an edit switch: it hides itself and reveals the save
        // button.
        title_autoPutIn.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title_autoPutIn.setMoreTextVisible(false);
                savePutInTv_autoPutIn.setVisibility(View.VISIBLE);
            }
        });
        // Does the same as onBackPressed, so both ways of leaving return to the coupon list.
        title_autoPutIn.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CouponsActivity) activity).showCouponsData();
            }
        });
        moneyEt_autoPutIn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit is passed, together with the field, to ViewUtils.formatMoneyInput
                // while the text is still changing.
                ViewUtils.formatMoneyInput(s, moneyEt_autoPutIn);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void showToast(String text) {
        SnackbarUtil.showLong(title_autoPutIn, text);
    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.savePutInTv_autoPutIn)
    public void savePutIn() {
        // Only emptiness is checked here; the text is passed to the presenter as a plain string,
        // with no numeric parsing in this class.
        if (!TextUtils.isEmpty(moneyEt_autoPutIn.getText()))
            presenter.startAutoDeliver(cardId, moneyEt_autoPutIn.getText().toString());
        else showToast("请输入金额");
    }

    /**
     * Returns true after switching back to the coupon list.
     */
    @Override
    public boolean onBackPressed() {
        ((CouponsActivity) activity).showCouponsData();
        return true;
    }

    public void showCouponInfo(CouponsBean.DataBean coupon) {
        cardId = coupon.getCard();
        // The two flags are tested separately: is_auto "0" shows the more-text and makes save
        // INVISIBLE, and "1" hides the more-text and shows save. Any other value, including null,
        // hides both.
        title_autoPutIn.setMoreTextVisible("0".equals(coupon.getIs_auto()));
        savePutInTv_autoPutIn.setVisibility("1".equals(coupon.getIs_auto()) ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows whatever message it is given, then returns to the coupon list, with no branch on the
     * message's content.
     */
    @Override
    public void showPutInResult(String errorMessage) {
        // A successful put-in shows the server's message and returns to the coupon list.
        ToastUtil.showShort(errorMessage);
       ((CouponsActivity) activity).showCouponsData();
    }
}

/*
 * Shows a VIP card and drives its delivery. initData builds the delivery popup once and wires
 * navigation through CardsManageMainActivity. Each time the fragment is shown again the presenter
 * reloads the card, which arrives through showVipCard; that method stores it in cardData and sets
 * texts, images and visibilities from its status string. The put-in button opens the popup, whose
 * confirm passes cardData's id to presenter.deliver, with the outcome arriving in showToast or
 * showQrCode. saveQrCode keeps its bitmap so onDestroy can recycle it.
 */
package com.RENREVIK.app.cashier.ui.cards.fragment;

import android.graphics.Bitmap;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.component.ImageLoader;
import com.RENREVIK.app.cashier.model.bean.VIPCardBean;
import com.RENREVIK.app.cashier.presenter.VipCardPresenter;
import com.RENREVIK.app.cashier.callback.VipCardContract;
import com.RENREVIK.app.cashier.res.DrawableRes;
import com.RENREVIK.app.cashier.ui.cards.activity.CardsManageMainActivity;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.RENREVIK.app.cashier.widget.roundiv.RoundedImageView;

public class VIPFragment extends BFragment<VipCardPresenter>
        implements VipCardContract.View2 {

    @BindView(R.id.title_vip)
    TemplateTitle title_vip;
    @BindView(R.id.shopIv_vip)
    RoundedImageView shopIv_vip;
    @BindView(R.id.nameTv_vip)
    TextView nameTv_vip;
    @BindView(R.id.auditStateIv_vip)
    ImageView auditStateIv_vip;
    @BindView(R.id.auditStateTv_vip)
    TextView auditStateTv_vip;
    @BindView(R.id.hasBroughtTv_vip)
    TextView hasBroughtTv_vip;
    @BindView(R.id.hasActivateTv_vip)
    TextView hasActivateTv_vip;
    @BindView(R.id.remainNumTv_vip)
    TextView remainNumTv_vip;
    @BindView(R.id.cardView1_vip)
    CardView cardView1_vip;
    @BindView(R.id.cardView2_vip)
    CardView cardView2_vip;
    @BindView(R.id.qrCodeIv_vip)
    ImageView qrCodeIv_vip;
    @BindView(R.id.saveQrCodeBtn_vip)
    Button saveQrCodeBtn_vip;
    @BindView(R.id.hintRl_vip)
    RelativeLayout hintRl_vip;
    @BindView(R.id.createCardBtn_vip)
    Button createCardBtn_vip;
    @BindView(R.id.putInBtn_vip)
    Button putInBtn_vip;
    @BindView(R.id.cardBgRl_vip)
    RelativeLayout cardBgRl_vip;

    /**投放弹窗*/
    private PopupWindow popupWindow;
    /**
     * Host activity, cast in initData; the host must be a CardsManageMainActivity or the cast
     * throws ClassCastException.
     */
    private CardsManageMainActivity cardsActivity;
    /**
     * Last card passed to showVipCard; the card-background click and the popup confirm read its
     * id, so a card must be shown before either is used.
     */
    private VIPCardBean.DataBean cardData;
    /**
     * Bitmap from the latest saveQrCode, recycled in onDestroy.
     */
    private Bitmap qrBitmap;

    /**审核状态对应的图标*/
    private int[] statusIcons = {R.mipmap.ic_auditing_vip, R.mipmap.ic_audit_fail_vip,
            R.mipmap.ic_audit_success_vip, R.mipmap.ic_audit_success_vip};

    @Override
    protected int getLayoutId() {
        return R.layout.frag_vip;
    }

    @Override
    protected void initData() {
        cardsActivity = (CardsManageMainActivity) activity;
        nameTv_vip.setText(PrefsManager.getInstance().getName());
        // The popup is built here once, before any putIn click can show it, and is reused for
        // every later delivery.
        showPutInHint();

        cardBgRl_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the current card's id opens the editor on the existing card, whereas
                // createCard passes null.
                cardsActivity.showEditVipFragment(cardData.getId());
            }
        });

        title_vip.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardsActivity.showCardsMainFragment();
            }
        });
    }

    /**
     * 投放提示
     */
    private void showPutInHint(){
        View popView = ViewUtils.inflatePopupView(activity, 6);
        TextView titleTv = (TextView) popView.findViewById(R.id.titleTv_simplePw);
        TextView infoTv = (TextView) popView.findViewById(R.id.infoTv_pw);
        TextView cancelBtn = (TextView) popView.findViewById(R.id.btn1Tv_pw);
        TextView confirmBtn = (TextView) popView.findViewById(R.id.btn2Tv_pw);

        // Only the confirm button's text is set here; the cancel button keeps whatever text the
        // layout gives it.
        confirmBtn.setText(R.string.confirm);
        titleTv.setText("投放提示");
        infoTv.setText("投放后,顾客可通过以下方式领卡:\n" +
                "1.投放后,生成会员卡二维码,新会员可到店扫码领取。\n" +
                "2.投放后,新会员微信支付成功后,微页领取会员卡。");
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(popupWindow);
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests delivery for the card on screen. The popup is closed here, and again by
                // showToast or showQrCode.
                presenter.deliver(cardData.getId());
                ViewUtils.dismissPopupWindow(popupWindow);
            }
        });

        // Listeners are attached before the window wraps popView, and the result is kept in
        // popupWindow for putIn and for each dismiss call.
        popupWindow = ViewUtils.createPopupWindow(activity, popView);
    }

    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(title_vip, msg);
        ViewUtils.dismissPopupWindow(popupWindow);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment becomes visible, the card is loaded again.
            presenter.loadVipCard();
        }
    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    /**
     * Makes the hint layout visible; showVipCard sets it to GONE, so the hint remains only when no
     * card is shown after this call.
     */
    @Override
    public void hideLoading() {
        hintRl_vip.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.createCardBtn_vip)
    public void createCard(){
        cardsActivity.showEditVipFragment(null);
    }

    @OnClick(R.id.putInBtn_vip)
    public void putIn(){
        // Hands the popup built in initData to ViewUtils, with the put-in button as anchor and
        // centre gravity.
        ViewUtils.showPopupAtLocation(activity, popupWindow, putInBtn_vip, Gravity.CENTER);
    }

    @OnClick(R.id.saveQrCodeBtn_vip)
    public void saveQrCode(){
        // Saves the QR image view under a fixed file name and keeps the returned bitmap for
        // onDestroy.
        qrBitmap = ViewUtils.saveViewAsImage(activity, qrCodeIv_vip, "会员卡二维码.png");
    }

    @Override
    public boolean onBackPressed() {
        ((CardsManageMainActivity)activity).showCardsMainFragment();
        // Always reports the back press as handled after switching to the cards main fragment.
        return true;
    }

    @Override
    public void showVipCard(VIPCardBean.DataBean dataBean) {
        hintRl_vip.setVisibility(View.GONE);
        cardView1_vip.setVisibility(View.VISIBLE);
        cardData = dataBean;

        boolean activated = "4".equals(dataBean.getCardstatus());
        // Drops the first five characters of the colour: for example, a colour "abcdeX1" gives
        // "ic_vip_X1". A colour shorter than five characters throws
        // StringIndexOutOfBoundsException.
        String bgName = "ic_vip_"+dataBean.getColor().substring(5);
        cardBgRl_vip.setBackgroundResource(ViewUtils.getDrawableResId(bgName, DrawableRes.class));
        ImageLoader.loadRemoteImage(activity, dataBean.getLogoimg(), shopIv_vip);
        ImageLoader.loadRemoteImage(activity, dataBean.getShow_qrcode_url(), qrCodeIv_vip);

        hasBroughtTv_vip.setText(getString(R.string.has_brought_s,dataBean.getDrawnum()));
        hasActivateTv_vip.setText(getString(R.string.has_activate_s,dataBean.getActivate_num()));
        remainNumTv_vip.setText(getString(R.string.remain_s,dataBean.getRemain()));
        // The status is parsed and used as a 1-based index into statusIcons: "1" picks the first
        // icon and "4" the fourth. A non-numeric status, or one outside 1 to 4, throws.
        auditStateIv_vip.setImageResource(statusIcons[Integer.parseInt(dataBean.getCardstatus())-1]);
        auditStateTv_vip.setText(dataBean.getDesc());

        putInBtn_vip.setVisibility("3".equals(dataBean.getCardstatus())?View.VISIBLE:View.GONE);
        // INVISIBLE keeps the audit views' space in the layout, while GONE removes the QR card and
        // save button entirely. With status "2", for example, the audit views show, and the QR
        // card, save button and put-in button are all gone.
        auditStateIv_vip.setVisibility(activated?View.INVISIBLE:View.VISIBLE);
        auditStateTv_vip.setVisibility(activated?View.INVISIBLE:View.VISIBLE);
        cardView2_vip.setVisibility(activated?View.VISIBLE:View.GONE);
        saveQrCodeBtn_vip.setVisibility(activated?View.VISIBLE:View.GONE);
    }

    @Override
    public void showQrCode(String imgUrl) {
        // Loads the given QR image and switches to the same visible state an activated card gets
        // in showVipCard.
        ImageLoader.loadRemoteImage(activity, imgUrl, qrCodeIv_vip);
        auditStateIv_vip.setVisibility(View.INVISIBLE);
        auditStateTv_vip.setVisibility(View.INVISIBLE);
        cardView2_vip.setVisibility(View.VISIBLE);
        putInBtn_vip.setVisibility(View.GONE);
        saveQrCodeBtn_vip.setVisibility(View.VISIBLE);
        ViewUtils.dismissPopupWindow(popupWindow);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Recycles only a bitmap that exists and has not been recycled yet.
        if(qrBitmap!=null && !qrBitmap.isRecycled()){
            qrBitmap.recycle();
        }
    }


}

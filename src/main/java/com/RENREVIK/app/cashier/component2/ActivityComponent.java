/*
 * Declares one inject overload per activity class, twenty-two in all, through which each activity
 * asks for its dependencies to be filled in. DaggerActivityComponent implements every overload by
 * handing the activity to a members injector prepared for that class. Overloads are picked at
 * compile time from the argument's static type. That is why each activity passes itself as its own
 * class.
 */
package com.RENREVIK.app.cashier.component2;

import com.RENREVIK.app.cashier.ui.cards.activity.CardsManageMainActivity;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity;
import com.RENREVIK.app.cashier.ui.cards.activity.CropImgActivity;
import com.RENREVIK.app.cashier.ui.client.activity.AddDelegateActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientDetailActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientProfileActivity;
import com.RENREVIK.app.cashier.ui.deal.activity.DealActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.GoodsManageActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageDetailActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageViewActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ManageGroupActivity;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.main.activity.SplashActivity;
import com.RENREVIK.app.cashier.ui.members.activity.MembersManageActivity;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity;
import com.RENREVIK.app.cashier.ui.refund.activity.RefundActivity;
import com.RENREVIK.app.cashier.ui.report.activity.ReportActivity;
import com.RENREVIK.app.cashier.ui.taiqian.activity.TaiqianActivity;

/**
 * Activity组件（所有Activity的中间件）
 */
public interface ActivityComponent {

    /**
     * Adding an activity means adding an overload here, plus a matching override, presenter
     * provider and injector in DaggerActivityComponent. That class must implement every method of
     * this interface to compile.
     */
    void inject(SplashActivity activity);

    void inject(MainActivity activity);

    void inject(LoginActivity activity);

    void inject(AccessPayActivity activity);
    
    void inject(ProceedActivity activity);

    void inject(TaiqianActivity activity);

    void inject(ClientActivity activity);

    void inject(ClientDetailActivity activity);

    void inject(ClientProfileActivity activity);

    void inject(AddDelegateActivity activity);

    void inject(DealActivity activity);

    void inject(ReportActivity activity);

    void inject(CardsManageMainActivity activity);

    void inject(GoodsManageActivity activity);

    void inject(MembersManageActivity activity);

    void inject(RefundActivity activity);

    void inject(AddGoodActivity activity);

    void inject(ImageDetailActivity activity);

    void inject(ImageViewActivity activity);

    void inject(ManageGroupActivity activity);

    void inject(CouponsActivity activity);

    /**
     * The activity is passed in and nothing is returned, so any result of injection lands on the
     * instance itself.
     */
    void inject(CropImgActivity activity);

}

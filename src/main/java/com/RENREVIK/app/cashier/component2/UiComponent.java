/*
 * Wires presenters to UI fragments through one presenter provider and one members injector per
 * fragment type, all drawing on a single CashierApi supplier. Builder collects a FragmentModule
 * and an AppComponent, build rejects either one missing, and the private constructor runs
 * initialize once to fill every field. initialize first makes the Activity provider and the
 * CashierApi provider, then creates each presenter provider from the CashierApi provider and each
 * fragment injector from its presenter provider, so that order must be kept. Each inject overload
 * then hands its fragment to the matching injector, and the only state shared between those calls
 * is the fields set in initialize.
 */
package com.RENREVIK.app.cashier.component2;

import android.app.Activity;

import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.di.module.FragmentActivityFactory;
import com.RENREVIK.app.cashier.di.module.FragmentModule;
import com.RENREVIK.app.cashier.presenter.AboutPresenter;
import com.RENREVIK.app.cashier.presenter.AutoDeliverPresenter;
import com.RENREVIK.app.cashier.presenter.AutoDeliverPresenterFactory;
import com.RENREVIK.app.cashier.presenter.BlankPresenter;
import com.RENREVIK.app.cashier.presenter.BlankPresenterFactory;
import com.RENREVIK.app.cashier.presenter.CallPhonePresenter;
import com.RENREVIK.app.cashier.presenter.CallPhonePresenter_Factory;
import com.RENREVIK.app.cashier.presenter.CameraPresenter;
import com.RENREVIK.app.cashier.presenter.CameraPresenterFactory;
import com.RENREVIK.app.cashier.presenter.CashierListPresenter;
import com.RENREVIK.app.cashier.presenter.CashierListPresenterFactory;
import com.RENREVIK.app.cashier.presenter.CashierPresenter;
import com.RENREVIK.app.cashier.presenter.CashierPresenter_Factory;
import com.RENREVIK.app.cashier.presenter.CertPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ChangeNamePresenter;
import com.RENREVIK.app.cashier.presenter.ChangeNamePresenter_Factory;
import com.RENREVIK.app.cashier.presenter.ChangePasswordPresenter;
import com.RENREVIK.app.cashier.presenter.ChangePasswordPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ClientPresenter;
import com.RENREVIK.app.cashier.presenter.ClientPresenterFactory;
import com.RENREVIK.app.cashier.presenter.CouponPresenter;
import com.RENREVIK.app.cashier.presenter.CouponPresenterFactory;
import com.RENREVIK.app.cashier.presenter.CouponPresenterImpl;
import com.RENREVIK.app.cashier.presenter.CouponPresenterImplFactory;
import com.RENREVIK.app.cashier.presenter.DealPresenterImpl;
import com.RENREVIK.app.cashier.presenter.DealPresenterImplFactory;
import com.RENREVIK.app.cashier.presenter.GoodEditPresenter;
import com.RENREVIK.app.cashier.presenter.GoodEditPresenterFactory;
import com.RENREVIK.app.cashier.presenter.GoodSpecPresenter;
import com.RENREVIK.app.cashier.presenter.GoodSpecPresenter_Factory;
import com.RENREVIK.app.cashier.presenter.GoodsManagePresenter;
import com.RENREVIK.app.cashier.presenter.GoodsManagePresenter_Factory;
import com.RENREVIK.app.cashier.presenter.GroupPresenter;
import com.RENREVIK.app.cashier.presenter.GroupPresenterFactory;
import com.RENREVIK.app.cashier.presenter.GroupPresenter2;
import com.RENREVIK.app.cashier.presenter.GroupPresenter2Factory;
import com.RENREVIK.app.cashier.presenter.IncomeStatsPresenter;
import com.RENREVIK.app.cashier.presenter.IncomeStatsPresenterFactory;
import com.RENREVIK.app.cashier.presenter.LoginPresenter;
import com.RENREVIK.app.cashier.presenter.MerchantCertPresenter;
import com.RENREVIK.app.cashier.presenter.MerchantCertPresenterFactory;
import com.RENREVIK.app.cashier.presenter.MerchantPresenter;
import com.RENREVIK.app.cashier.presenter.MerchantPresenter_Factory;
import com.RENREVIK.app.cashier.presenter.MerchantPresenterFactory;
import com.RENREVIK.app.cashier.presenter.MerchantPresenterFactory2;
import com.RENREVIK.app.cashier.presenter.MessagePresenter;
import com.RENREVIK.app.cashier.presenter.MessagePresenterFactory;
import com.RENREVIK.app.cashier.presenter.PayPresenter;
import com.RENREVIK.app.cashier.presenter.PayPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ProfilePresenter2;
import com.RENREVIK.app.cashier.presenter.ProfilePresenterFactory2;
import com.RENREVIK.app.cashier.presenter.QrCodePresenter;
import com.RENREVIK.app.cashier.presenter.QrCodePresenterFactory;
import com.RENREVIK.app.cashier.presenter.RefundPresenter;
import com.RENREVIK.app.cashier.presenter.RefundPresenterFactory;
import com.RENREVIK.app.cashier.presenter.RegisterPresenter;
import com.RENREVIK.app.cashier.presenter.RegisterPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ReportPresenterImpl;
import com.RENREVIK.app.cashier.presenter.ReportPresenterImplFactory;
import com.RENREVIK.app.cashier.presenter.ReservePresenter;
import com.RENREVIK.app.cashier.presenter.ReservePresenterFactory;
import com.RENREVIK.app.cashier.presenter.ScanGoodPresenter;
import com.RENREVIK.app.cashier.presenter.ScanGoodPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ScanPayPresenter;
import com.RENREVIK.app.cashier.presenter.ScanPayPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ScanPresenter;
import com.RENREVIK.app.cashier.presenter.SettingPresenter;
import com.RENREVIK.app.cashier.presenter.SettingPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ShopPresenter;
import com.RENREVIK.app.cashier.presenter.ShopPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ShopPresenterImpl;
import com.RENREVIK.app.cashier.presenter.ShopPresenterImplFactory;
import com.RENREVIK.app.cashier.presenter.StubPresenterOne;
import com.RENREVIK.app.cashier.presenter.StubPresenterOne_Factory;
import com.RENREVIK.app.cashier.presenter.TrendReportPresenter;
import com.RENREVIK.app.cashier.presenter.TrendReportPresenterFactory;
import com.RENREVIK.app.cashier.presenter.UploadCertPresenter;
import com.RENREVIK.app.cashier.presenter.UploadCertPresenterFactory;
import com.RENREVIK.app.cashier.presenter.UploadPhotoPresenter;
import com.RENREVIK.app.cashier.presenter.UploadPhotoPresenter_Factory;
import com.RENREVIK.app.cashier.presenter.VerifyPresenter;
import com.RENREVIK.app.cashier.presenter.VerifyPresenterFactory;
import com.RENREVIK.app.cashier.presenter.VipCardPresenter;
import com.RENREVIK.app.cashier.presenter.VipCardPresenter_Factory;
import com.RENREVIK.app.cashier.ui.cards.fragment.AutoPutInFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.AutoPutInFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.cards.fragment.CardsMainFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CardsMainFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsDataFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsDataFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsListFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsListFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsQRCodeFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsQRCodeFragmentInjector;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditCouponsFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditCouponsFragmentInjector;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditVIPFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditVIPFragmentInjector;
import com.RENREVIK.app.cashier.ui.cards.fragment.VIPFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.VIPFragmentInjector;
import com.RENREVIK.app.cashier.ui.client.fragment.ClientFragment;
import com.RENREVIK.app.cashier.ui.client.fragment.ClientFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.goods.fragment.AddGoodFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.AddGoodFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.goods.fragment.ChooseGroupFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ChooseGroupFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.goods.fragment.GoodSpecFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.GoodSpecFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.goods.fragment.GoodsManageFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.GoodsManageFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.goods.fragment.ManageGroupFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ManageGroupFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.goods.fragment.PhotoDescFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.PhotoDescFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.goods.fragment.ScanGoodFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ScanGoodFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.login.fragment.LoginFragment;
import com.RENREVIK.app.cashier.ui.login.fragment.LoginFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.login.fragment.RefactorPwdFragment;
import com.RENREVIK.app.cashier.ui.login.fragment.RefactorPwdFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.login.fragment.RegisterFragment;
import com.RENREVIK.app.cashier.ui.login.fragment.RegisterFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.AboutFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.AboutFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.AddEmployeeFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.AddEmployeeFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.CashierFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.CashierFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.CashierManageFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.CashierManageFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.EditEmployeeFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.EditEmployeeFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.EditNameFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.EditNameFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.FAQFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.FAQFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.MainFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.MainFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.MsgFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.MsgFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.ProfileFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.ProfileFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.Scan2LoginFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.Scan2LoginFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.SettingsFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.SettingsFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.main.fragment.SwitchShopFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.SwitchShopFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.merchant.fragment.AccessFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.AccessFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.merchant.fragment.CustomerFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.CustomerFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.merchant.fragment.SelfApplyFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.SelfApplyFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.merchant.fragment.UploadCertFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.UploadCertFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.proceed.fragment.PayResultFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.PayResultFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.proceed.fragment.ProceedPayFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.ProceedPayFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.proceed.fragment.QRPayFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.QRPayFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.proceed.fragment.ScanPayFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.ScanPayFragment_MembersInjector;
import com.RENREVIK.app.cashier.ui.report.fragment.DataReportFragment;
import com.RENREVIK.app.cashier.ui.report.fragment.DataReportFragmentMembersInjector;
import com.RENREVIK.app.cashier.ui.report.fragment.TrendReportFragment;
import com.RENREVIK.app.cashier.ui.report.fragment.TrendReportFragmentMembersInjector;

/**
 * Ui Component
 */
public final class UiComponent implements FragmentComponent {
    /**
     * Set in initialize to a DoubleCheck wrapper, so the first get() asks the provider from
     * FragmentActivityFactory for the Activity and later get() calls on this component return that
     * same object. A second build() from the same Builder makes a new wrapper with its own cached
     * Activity.
     */
    private javax.inject.Provider<Activity> activityProvider;

    /**
     * Passed to every presenter factory in initialize. Unlike activityProvider it is not wrapped
     * in DoubleCheck, so any reuse of one CashierApi comes from the AppComponent behind it, not
     * from this class.
     */
    private javax.inject.Provider<CashierApi> httpServiceProvider;

    private javax.inject.Provider<LoginPresenter> loginPresenterProvider;

    /**
     * Built from loginPresenterProvider and read only by inject(LoginFragment); every
     * dagger.MembersInjector field below follows the same rule of one injector per fragment type,
     * fed by exactly one presenter provider.
     */
    private dagger.MembersInjector<LoginFragment> loginInjector;

    private javax.inject.Provider<RegisterPresenter> registerPresenterProvider;

    private dagger.MembersInjector<RegisterFragment> registerInjector;

    private javax.inject.Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

    private dagger.MembersInjector<RefactorPwdFragment> refactorPwdInjector;

    private javax.inject.Provider<IncomeStatsPresenter> incomeStatsPresenterProvider;

    private dagger.MembersInjector<MainFragment> mainInjector;

    private javax.inject.Provider<CameraPresenter> cameraPresenterProvider;

    private dagger.MembersInjector<Scan2LoginFragment> scan2LoginInjector;

    private javax.inject.Provider<StubPresenterOne> stubPresenterOneProvider;

    private dagger.MembersInjector<FAQFragment> faqInjector;

    private javax.inject.Provider<AboutPresenter> aboutPresenterProvider;

    private dagger.MembersInjector<AboutFragment> aboutInjector;

    private javax.inject.Provider<SettingPresenter> settingPresenterProvider;

    private dagger.MembersInjector<SettingsFragment> settingsInjector;

    private javax.inject.Provider<CallPhonePresenter> callPhonePresenterProvider;

    private dagger.MembersInjector<AccessFragment> accessInjector;

    private javax.inject.Provider<MerchantCertPresenter> merchantCertPresenterProvider;

    private dagger.MembersInjector<SelfApplyFragment> selfApplyInjector;

    private javax.inject.Provider<ShopPresenterImpl> shopPresenterImplProvider;

    private dagger.MembersInjector<CustomerFragment> customerInjector;

    private javax.inject.Provider<UploadPhotoPresenter> uploadPhotoPresenterProvider;

    private dagger.MembersInjector<UploadCertFragment> uploadCertInjector;

    private javax.inject.Provider<VerifyPresenter> verifyPresenterProvider;

    private dagger.MembersInjector<ProceedPayFragment> proceedPayInjector;

    private javax.inject.Provider<PayPresenter> payPresenterProvider;

    private dagger.MembersInjector<QRPayFragment> qrPayInjector;

    private javax.inject.Provider<ScanPayPresenter> scanPayPresenterProvider;

    private dagger.MembersInjector<ScanPayFragment> scanPayInjector;

    private javax.inject.Provider<ScanPresenter> scanPresenterProvider;

    private dagger.MembersInjector<PayResultFragment> payResultInjector;

    /**
     * Typed ProfilePresenter2 and filled by ProfilePresenterFactory2; only ProfileFragment is
     * injected from it.
     */
    private javax.inject.Provider<ProfilePresenter2> profilePresenterProvider;

    private dagger.MembersInjector<ProfileFragment> profileInjector;

    private javax.inject.Provider<RefundPresenter> refundPresenterProvider;

    /**
     * Named mainProfileInjector but typed for CashierManageFragment and used only by
     * inject(CashierManageFragment); it is the one injector field whose name does not follow its
     * fragment.
     */
    private dagger.MembersInjector<CashierManageFragment> mainProfileInjector;

    private javax.inject.Provider<CashierListPresenter> cashierListPresenterProvider;

    private dagger.MembersInjector<CashierFragment> cashierInjector;

    private javax.inject.Provider<CashierPresenter> cashierPresenterProvider;

    private dagger.MembersInjector<AddEmployeeFragment> addEmployeeInjector;

    private javax.inject.Provider<DealPresenterImpl> dealPresenterProvider;

    private dagger.MembersInjector<EditEmployeeFragment> editEmployeeInjector;

    private javax.inject.Provider<ChangeNamePresenter> changeNamePresenterProvider;

    private dagger.MembersInjector<EditNameFragment> editNameInjector;

    private javax.inject.Provider<ClientPresenter> clientPresenterProvider;

    private dagger.MembersInjector<ClientFragment> clientInjector;

    private javax.inject.Provider<TrendReportPresenter> trendReportPresenterProvider;

    private dagger.MembersInjector<TrendReportFragment> trendReportInjector;

    private javax.inject.Provider<ReportPresenterImpl> reportPresenterProvider;

    private dagger.MembersInjector<DataReportFragment> dataReportInjector;

    private javax.inject.Provider<MessagePresenter> messagePresenterProvider;

    private dagger.MembersInjector<MsgFragment> msgInjector;

    private javax.inject.Provider<GoodEditPresenter> goodEditPresenterProvider;

    private dagger.MembersInjector<AddGoodFragment> addGoodInjector;

    private javax.inject.Provider<UploadCertPresenter> uploadCertPresenterProvider;

    private dagger.MembersInjector<PhotoDescFragment> photoDescInjector;

    private javax.inject.Provider<GoodSpecPresenter> goodSpecPresenterProvider;

    private dagger.MembersInjector<GoodSpecFragment> goodSpecInjector;

    private javax.inject.Provider<ScanGoodPresenter> scanGoodPresenterProvider;

    private dagger.MembersInjector<ScanGoodFragment> scanGoodInjector;

    private javax.inject.Provider<GroupPresenter> groupPresenterProvider;

    private dagger.MembersInjector<ManageGroupFragment> manageGroupInjector;

    /**
     * GroupPresenter2 is a type of its own next to GroupPresenter; this provider feeds
     * ChooseGroupFragment, while groupPresenterProvider feeds ManageGroupFragment.
     */
    private javax.inject.Provider<GroupPresenter2> group2PresenterProvider;

    private dagger.MembersInjector<ChooseGroupFragment> chooseGroupInjector;

    private javax.inject.Provider<ReservePresenter> reservePresenterProvider;

    private dagger.MembersInjector<CardsMainFragment> cardsMainInjector;

    private javax.inject.Provider<VipCardPresenter> vipCardPresenterProvider;

    private dagger.MembersInjector<VIPFragment> vipInjector;

    private javax.inject.Provider<MerchantPresenter> merchantPresenterProvider;

    private dagger.MembersInjector<EditVIPFragment> editVipInjector;

    private javax.inject.Provider<BlankPresenter> blankPresenterProvider;

    private dagger.MembersInjector<CouponsDataFragment> couponsDataInjector;

    private javax.inject.Provider<CouponPresenter> couponPresenterProvider;

    private dagger.MembersInjector<CouponsListFragment> couponsListInjector;

    private javax.inject.Provider<QrCodePresenter> qrCodePresenterProvider;

    private dagger.MembersInjector<CouponsQRCodeFragment> couponsQrCodeInjector;

    /**
     * CouponPresenterImpl is a type of its own next to CouponPresenter; this provider feeds
     * EditCouponsFragment, while couponPresenterProvider feeds CouponsListFragment.
     */
    private javax.inject.Provider<CouponPresenterImpl> couponPresenterImplProvider;

    private dagger.MembersInjector<EditCouponsFragment> editCouponsInjector;

    private javax.inject.Provider<AutoDeliverPresenter> autoDeliverPresenterProvider;

    private dagger.MembersInjector<AutoPutInFragment> autoPutInInjector;

    /**
     * ShopPresenter here feeds SwitchShopFragment; CustomerFragment uses the separate
     * shopPresenterImplProvider of type ShopPresenterImpl.
     */
    private javax.inject.Provider<ShopPresenter> shopPresenterProvider;

    private dagger.MembersInjector<SwitchShopFragment> switchShopInjector;

    private javax.inject.Provider<GoodsManagePresenter> goodsManagePresenterProvider;

    private dagger.MembersInjector<GoodsManageFragment> goodsManageInjector;

    /**
     * Private, so the only way in is Builder.build, which passes itself after both null checks;
     * the assert is a second check that runs only when the JVM has assertions enabled.
     */
    private UiComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder with neither input set, so setUiModule and
     * setHttpComponent must both be called before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs once per component, from the constructor. Field order matters here: each create call
     * receives the value a field holds at that moment, so moving httpServiceProvider below the
     * presenter providers, or a presenter provider below its injector, would pass null into those
     * factories.
     */
    private void initialize(final Builder builder) {

        // Uses builder.uiModule as it is now; a later setUiModule on the same Builder does not
        // change the Activity source of a component already built.
        this.activityProvider =
                dagger.internal.DoubleCheck.provider(FragmentActivityFactory.create(builder.uiModule));

        // Copies builder.httpComponent into a final field when initialize runs. Later calls to
        // setHttpComponent on the same builder therefore do not reach a component that is already
        // built. Each get() asks that component for the service again, and nothing is stored here.
        // initialize itself never calls get().
        this.httpServiceProvider =
                new dagger.internal.Factory<CashierApi>() {
                    private final AppComponent httpComponent = builder.httpComponent;

                    @Override
                    public CashierApi get() {
                        // The two-argument checkNotNull throws NullPointerException with that
                        // message when getHttpService returns null, so a missing service fails at
                        // this get() call. When the AppComponent is an HttpServiceComponent, its
                        // DoubleCheck provider makes every call here return the same CashierApi.
                        return dagger.internal.Preconditions.checkNotNull(httpComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The LoginPresenter slot is filled by MerchantPresenterFactory2. Every presenter factory
        // below takes the same two arguments: the result of dagger.internal.MembersInjectors.noOp() and the shared
        // httpServiceProvider.
        this.loginPresenterProvider =
                MerchantPresenterFactory2.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // The injector keeps the provider itself rather than a presenter, and initialize calls no
        // get() anywhere, so building the component does not itself ask for a presenter.
        this.loginInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);

        // Presenter providers from here on come straight from their factories with no DoubleCheck
        // around them, so this component adds no caching; whether two injections share one
        // presenter is left to each factory.
        this.registerPresenterProvider =
                RegisterPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.registerInjector = RegisterFragment_MembersInjector.create(registerPresenterProvider);

        this.changePasswordPresenterProvider =
                ChangePasswordPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // RefactorPwdFragment takes the ChangePasswordPresenter provider; the fragment and
        // presenter names differ, so this line is where that pairing is set.
        this.refactorPwdInjector =
                RefactorPwdFragment_MembersInjector.create(changePasswordPresenterProvider);

        this.incomeStatsPresenterProvider =
                IncomeStatsPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // inject(MainFragment) runs through this injector, which is fed by
        // incomeStatsPresenterProvider, so the main fragment gets its presenter from
        // IncomeStatsPresenterFactory.
        this.mainInjector = MainFragmentMembersInjector.create(incomeStatsPresenterProvider);

        this.cameraPresenterProvider =
                CameraPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // Scan2LoginFragment takes the CameraPresenter provider; no other fragment uses
        // cameraPresenterProvider.
        this.scan2LoginInjector = Scan2LoginFragmentMembersInjector.create(cameraPresenterProvider);

        this.stubPresenterOneProvider =
                StubPresenterOne_Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // FAQFragment is fed by stubPresenterOneProvider, built by StubPresenterOne_Factory with
        // the same two arguments as every other presenter.
        this.faqInjector = FAQFragmentMembersInjector.create(stubPresenterOneProvider);

        // The AboutPresenter provider comes from MerchantPresenterFactory. Together with
        // MerchantPresenterFactory2 for the LoginPresenter and MerchantPresenter_Factory for
        // EditVIPFragment, three differently named Merchant factories are in use, so check which
        // one a change reaches.
        this.aboutPresenterProvider =
                MerchantPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.aboutInjector = AboutFragmentMembersInjector.create(aboutPresenterProvider);

        this.settingPresenterProvider =
                SettingPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.settingsInjector = SettingsFragmentMembersInjector.create(settingPresenterProvider);

        this.callPhonePresenterProvider =
                CallPhonePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // AccessFragment takes the CallPhonePresenter provider, the only fragment fed by
        // callPhonePresenterProvider.
        this.accessInjector = AccessFragment_MembersInjector.create(callPhonePresenterProvider);

        this.merchantCertPresenterProvider =
                MerchantCertPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // SelfApplyFragment takes the MerchantCertPresenter provider.
        this.selfApplyInjector =
                SelfApplyFragment_MembersInjector.create(merchantCertPresenterProvider);

        this.shopPresenterImplProvider =
                ShopPresenterImplFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // CustomerFragment takes shopPresenterImplProvider, not shopPresenterProvider; the two
        // shop providers come from different factories and feed different fragments.
        this.customerInjector = CustomerFragment_MembersInjector.create(shopPresenterImplProvider);

        this.uploadPhotoPresenterProvider =
                UploadPhotoPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // UploadCertFragment is fed by uploadPhotoPresenterProvider, while
        // uploadCertPresenterProvider goes to PhotoDescFragment further down; the upload names
        // cross over, so follow these lines rather than the names.
        this.uploadCertInjector = UploadCertFragment_MembersInjector.create(uploadPhotoPresenterProvider);

        this.verifyPresenterProvider =
                VerifyPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // ProceedPayFragment takes the VerifyPresenter provider.
        this.proceedPayInjector = ProceedPayFragment_MembersInjector.create(verifyPresenterProvider);

        this.payPresenterProvider =
                PayPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // QRPayFragment takes the PayPresenter provider; ScanPayFragment next gets its own
        // ScanPayPresenter provider instead.
        this.qrPayInjector = QRPayFragment_MembersInjector.create(payPresenterProvider);

        this.scanPayPresenterProvider =
                ScanPayPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.scanPayInjector = ScanPayFragment_MembersInjector.create(scanPayPresenterProvider);

        // The ScanPresenter provider comes from CertPresenterFactory, and PayResultFragment is the
        // only fragment that uses it.
        this.scanPresenterProvider =
                CertPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.payResultInjector = PayResultFragment_MembersInjector.create(scanPresenterProvider);

        this.profilePresenterProvider =
                ProfilePresenterFactory2.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.profileInjector = ProfileFragmentMembersInjector.create(profilePresenterProvider);

        this.refundPresenterProvider =
                RefundPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // Stored in mainProfileInjector; CashierManageFragment is fed by refundPresenterProvider.
        this.mainProfileInjector =
                CashierManageFragmentMembersInjector.create(refundPresenterProvider);

        this.cashierListPresenterProvider =
                CashierListPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // CashierFragment takes the CashierListPresenter provider, while AddEmployeeFragment just
        // below takes the CashierPresenter provider; the two cashier presenters come from separate
        // factories.
        this.cashierInjector = CashierFragmentMembersInjector.create(cashierListPresenterProvider);

        this.cashierPresenterProvider =
                CashierPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.addEmployeeInjector = AddEmployeeFragmentMembersInjector.create(cashierPresenterProvider);

        this.dealPresenterProvider =
                DealPresenterImplFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // EditEmployeeFragment takes the DealPresenterImpl provider from DealPresenterImplFactory.
        this.editEmployeeInjector =
                EditEmployeeFragmentMembersInjector.create(dealPresenterProvider);

        this.changeNamePresenterProvider =
                ChangeNamePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // EditNameFragment takes the ChangeNamePresenter provider.
        this.editNameInjector = EditNameFragmentMembersInjector.create(changeNamePresenterProvider);

        this.clientPresenterProvider =
                ClientPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.clientInjector = ClientFragment_MembersInjector.create(clientPresenterProvider);

        this.trendReportPresenterProvider =
                TrendReportPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // TrendReportFragment and DataReportFragment, set just below, get separate presenters:
        // TrendReportPresenter here and ReportPresenterImpl for the data report.
        this.trendReportInjector = TrendReportFragmentMembersInjector.create(trendReportPresenterProvider);

        this.reportPresenterProvider =
                ReportPresenterImplFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.dataReportInjector = DataReportFragmentMembersInjector.create(reportPresenterProvider);

        this.messagePresenterProvider =
                MessagePresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // MsgFragment takes the MessagePresenter provider.
        this.msgInjector = MsgFragmentMembersInjector.create(messagePresenterProvider);

        this.goodEditPresenterProvider =
                GoodEditPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // AddGoodFragment takes the GoodEditPresenter provider.
        this.addGoodInjector = AddGoodFragment_MembersInjector.create(goodEditPresenterProvider);

        this.uploadCertPresenterProvider =
                UploadCertPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // PhotoDescFragment takes uploadCertPresenterProvider; see the UploadCertFragment line
        // above for the other half of this pairing.
        this.photoDescInjector = PhotoDescFragmentMembersInjector.create(uploadCertPresenterProvider);

        this.goodSpecPresenterProvider =
                GoodSpecPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.goodSpecInjector = GoodSpecFragmentMembersInjector.create(goodSpecPresenterProvider);

        this.scanGoodPresenterProvider =
                ScanGoodPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.scanGoodInjector = ScanGoodFragmentMembersInjector.create(scanGoodPresenterProvider);

        this.groupPresenterProvider =
                GroupPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // ManageGroupFragment uses GroupPresenter, and ChooseGroupFragment below uses
        // GroupPresenter2; each provider has exactly one fragment.
        this.manageGroupInjector = ManageGroupFragmentMembersInjector.create(groupPresenterProvider);

        this.group2PresenterProvider =
                GroupPresenter2Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.chooseGroupInjector = ChooseGroupFragmentMembersInjector.create(group2PresenterProvider);

        this.reservePresenterProvider =
                ReservePresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // CardsMainFragment takes the ReservePresenter provider.
        this.cardsMainInjector = CardsMainFragment_MembersInjector.create(reservePresenterProvider);

        this.vipCardPresenterProvider =
                VipCardPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // The injector class here is VIPFragmentInjector rather than a _MembersInjector or
        // MembersInjector name, as for the coupon QR and edit-coupon fragments below; the fields
        // are still dagger.MembersInjector.
        this.vipInjector = VIPFragmentInjector.create(vipCardPresenterProvider);

        this.merchantPresenterProvider =
                MerchantPresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // EditVIPFragment takes the MerchantPresenter provider from MerchantPresenter_Factory, a
        // different factory from those used for login and about.
        this.editVipInjector = EditVIPFragmentInjector.create(merchantPresenterProvider);

        this.blankPresenterProvider =
                BlankPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // CouponsDataFragment takes the BlankPresenter provider.
        this.couponsDataInjector = CouponsDataFragment_MembersInjector.create(blankPresenterProvider);

        this.couponPresenterProvider =
                CouponPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        this.couponsListInjector = CouponsListFragment_MembersInjector.create(couponPresenterProvider);

        this.qrCodePresenterProvider =
                QrCodePresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // CouponsQRCodeFragment takes the QrCodePresenter provider.
        this.couponsQrCodeInjector = CouponsQRCodeFragmentInjector.create(qrCodePresenterProvider);

        this.couponPresenterImplProvider =
                CouponPresenterImplFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // EditCouponsFragment takes the CouponPresenterImpl provider, while CouponsListFragment
        // above takes the CouponPresenter provider.
        this.editCouponsInjector = EditCouponsFragmentInjector.create(couponPresenterImplProvider);

        this.autoDeliverPresenterProvider =
                AutoDeliverPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // AutoPutInFragment takes the AutoDeliverPresenter provider.
        this.autoPutInInjector = AutoPutInFragment_MembersInjector.create(autoDeliverPresenterProvider);

        this.shopPresenterProvider =
                ShopPresenterFactory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // SwitchShopFragment takes shopPresenterProvider; CustomerFragment uses the
        // ShopPresenterImpl provider instead.
        this.switchShopInjector = SwitchShopFragmentMembersInjector.create(shopPresenterProvider);

        this.goodsManagePresenterProvider =
                GoodsManagePresenter_Factory.create(dagger.internal.MembersInjectors.noOp(), httpServiceProvider);

        // The last assignment; after it every injector field is non-null, which the inject
        // overloads rely on because none of them checks for null.
        this.goodsManageInjector =
                GoodsManageFragmentMembersInjector.create(goodsManagePresenterProvider);
    }

    /**
     * Overloads are chosen by the argument's compile-time type, so a subclass instance passed as
     * LoginFragment runs only loginInjector and none of its own.
     */
    @Override
    public void inject(LoginFragment loginFragment) {
        loginInjector.injectMembers(loginFragment);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
        registerInjector.injectMembers(registerFragment);
    }

    @Override
    public void inject(RefactorPwdFragment refactorPwdFragment) {
        refactorPwdInjector.injectMembers(refactorPwdFragment);
    }

    @Override
    public void inject(MainFragment mainFragment) {
        mainInjector.injectMembers(mainFragment);
    }

    @Override
    public void inject(Scan2LoginFragment scan2LoginFragment) {
        scan2LoginInjector.injectMembers(scan2LoginFragment);
    }

    @Override
    public void inject(FAQFragment faqFragment) {
        faqInjector.injectMembers(faqFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
        aboutInjector.injectMembers(aboutFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        settingsInjector.injectMembers(settingsFragment);
    }

    @Override
    public void inject(AccessFragment accessFragment) {
        accessInjector.injectMembers(accessFragment);
    }

    @Override
    public void inject(SelfApplyFragment selfApplyFragment) {
        selfApplyInjector.injectMembers(selfApplyFragment);
    }

    @Override
    public void inject(CustomerFragment customerFragment) {
        customerInjector.injectMembers(customerFragment);
    }

    @Override
    public void inject(UploadCertFragment uploadCertFragment) {
        uploadCertInjector.injectMembers(uploadCertFragment);
    }

    @Override
    public void inject(ProceedPayFragment proceedPayFragment) {
        proceedPayInjector.injectMembers(proceedPayFragment);
    }

    @Override
    public void inject(QRPayFragment qrPayFragment) {
        qrPayInjector.injectMembers(qrPayFragment);
    }

    @Override
    public void inject(ScanPayFragment scanPayFragment) {
        scanPayInjector.injectMembers(scanPayFragment);
    }

    @Override
    public void inject(PayResultFragment payResultFragment) {
        payResultInjector.injectMembers(payResultFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
        profileInjector.injectMembers(profileFragment);
    }

    @Override
    public void inject(CashierManageFragment cashierManageFragment) {
        // The one inject method whose injector field is not named after its fragment: it goes
        // through mainProfileInjector.
        mainProfileInjector.injectMembers(cashierManageFragment);
    }

    @Override
    public void inject(CashierFragment cashierFragment) {
        cashierInjector.injectMembers(cashierFragment);
    }

    @Override
    public void inject(AddEmployeeFragment addEmployeeFragment) {
        addEmployeeInjector.injectMembers(addEmployeeFragment);
    }

    @Override
    public void inject(EditEmployeeFragment editEmployeeFragment) {
        editEmployeeInjector.injectMembers(editEmployeeFragment);
    }

    @Override
    public void inject(EditNameFragment editNameFragment) {
        editNameInjector.injectMembers(editNameFragment);
    }

    @Override
    public void inject(ClientFragment clientFragment) {
        clientInjector.injectMembers(clientFragment);
    }

    @Override
    public void inject(TrendReportFragment trendReportFragment) {
        trendReportInjector.injectMembers(trendReportFragment);
    }

    @Override
    public void inject(DataReportFragment dataReportFragment) {
        dataReportInjector.injectMembers(dataReportFragment);
    }

    @Override
    public void inject(MsgFragment msgFragment) {
        msgInjector.injectMembers(msgFragment);
    }

    @Override
    public void inject(AddGoodFragment addGoodFragment) {
        addGoodInjector.injectMembers(addGoodFragment);
    }

    @Override
    public void inject(PhotoDescFragment photoDescFragment) {
        photoDescInjector.injectMembers(photoDescFragment);
    }

    @Override
    public void inject(GoodSpecFragment goodSpecFragment) {
        goodSpecInjector.injectMembers(goodSpecFragment);
    }

    @Override
    public void inject(ScanGoodFragment scanGoodFragment) {
        scanGoodInjector.injectMembers(scanGoodFragment);
    }

    @Override
    public void inject(ManageGroupFragment manageGroupFragment) {
        manageGroupInjector.injectMembers(manageGroupFragment);
    }

    @Override
    public void inject(ChooseGroupFragment chooseGroupFragment) {
        chooseGroupInjector.injectMembers(chooseGroupFragment);
    }

    @Override
    public void inject(CardsMainFragment cardsMainFragment) {
        cardsMainInjector.injectMembers(cardsMainFragment);
    }

    @Override
    public void inject(VIPFragment vipFragment) {
        // Uses vipInjector, built by VIPFragmentInjector from vipCardPresenterProvider.
        vipInjector.injectMembers(vipFragment);
    }

    @Override
    public void inject(EditVIPFragment editVIPFragment) {
        editVipInjector.injectMembers(editVIPFragment);
    }

    @Override
    public void inject(CouponsDataFragment couponsDataFragment) {
        couponsDataInjector.injectMembers(couponsDataFragment);
    }

    @Override
    public void inject(CouponsListFragment couponsListFragment) {
        couponsListInjector.injectMembers(couponsListFragment);
    }

    @Override
    public void inject(CouponsQRCodeFragment couponsQRCodeFragment) {
        couponsQrCodeInjector.injectMembers(couponsQRCodeFragment);
    }

    @Override
    public void inject(EditCouponsFragment editCouponsFragment) {
        editCouponsInjector.injectMembers(editCouponsFragment);
    }

    @Override
    public void inject(AutoPutInFragment autoPutInFragment) {
        autoPutInInjector.injectMembers(autoPutInFragment);
    }

    @Override
    public void inject(SwitchShopFragment switchShopFragment) {
        switchShopInjector.injectMembers(switchShopFragment);
    }

    @Override
    public void inject(GoodsManageFragment goodsManageFragment) {
        // Like every overload above, it reads one field set in initialize and returns nothing, so
        // the fragment's injected state comes only from the injector.
        goodsManageInjector.injectMembers(goodsManageFragment);
    }

    /**
     * Holds the two inputs until build. build can be called more than once, and each call makes a
     * separate component with its own Activity cache but the same AppComponent.
     */
    public static final class Builder {
        /**
         * Read by initialize only when FragmentActivityFactory.create is called; build requires it
         * to be non-null.
         */
        private FragmentModule uiModule;

        /**
         * Captured by the CashierApi provider inside initialize; an HttpServiceComponent from its
         * own Builder.build fits here because that build returns an AppComponent.
         */
        private AppComponent httpComponent;

        private Builder() {
        }

        /**
         * Checks uiModule before httpComponent, so a Builder with neither set fails with the
         * FragmentModule message, for example "com.RENREVIK.app.cashier.di.module.FragmentModule
         * must be set".
         */
        public FragmentComponent build() {
            if (uiModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (httpComponent == null) {
                // AppComponent is not imported, so it sits in this package and the message reads
                // "com.RENREVIK.app.cashier.component2.AppComponent must be set".
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UiComponent(this);
        }


        /**
         * checkNotNull throws NullPointerException for null, so build's null checks only catch a
         * setter that was never called; calling again replaces the module for later builds only.
         */
        public Builder setUiModule(FragmentModule uiModule) {
            this.uiModule = dagger.internal.Preconditions.checkNotNull(uiModule);
            return this;
        }


        /**
         * Also rejects null at once; a component already built keeps the AppComponent it captured,
         * as the comment in initialize explains.
         */
        public Builder setHttpComponent(AppComponent httpComponent) {
            this.httpComponent = dagger.internal.Preconditions.checkNotNull(httpComponent);
            return this;
        }

    }
}

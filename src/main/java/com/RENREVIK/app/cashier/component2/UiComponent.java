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
import com.RENREVIK.app.cashier.presenter.CashierPresenterFactory;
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
    private javax.a.a_2<Activity> activityProvider;

    /**
     * This is the only path from this component to a CashierApi; every presenter factory in
     * initialize receives this same holder.
     */
    private javax.a.a_2<CashierApi> httpServiceProvider;

    /**
     * Fields come in pairs, a presenter holder followed by the injector built from it. Both are
     * assigned once in initialize and only read afterwards, so changing a fragment's presenter
     * means changing both lines of its pair.
     */
    private javax.a.a_2<LoginPresenter> loginPresenterProvider;

    private a.a_2<LoginFragment> loginInjector;

    private javax.a.a_2<RegisterPresenter> registerPresenterProvider;

    private a.a_2<RegisterFragment> registerInjector;

    private javax.a.a_2<ChangePasswordPresenter> changePasswordPresenterProvider;

    private a.a_2<RefactorPwdFragment> refactorPwdInjector;

    private javax.a.a_2<IncomeStatsPresenter> incomeStatsPresenterProvider;

    private a.a_2<MainFragment> mainInjector;

    private javax.a.a_2<CameraPresenter> cameraPresenterProvider;

    private a.a_2<Scan2LoginFragment> scan2LoginInjector;

    private javax.a.a_2<StubPresenterOne> stubPresenterOneProvider;

    private a.a_2<FAQFragment> faqInjector;

    private javax.a.a_2<AboutPresenter> aboutPresenterProvider;

    private a.a_2<AboutFragment> aboutInjector;

    private javax.a.a_2<SettingPresenter> settingPresenterProvider;

    private a.a_2<SettingsFragment> settingsInjector;

    private javax.a.a_2<CallPhonePresenter> callPhonePresenterProvider;

    private a.a_2<AccessFragment> accessInjector;

    private javax.a.a_2<MerchantCertPresenter> merchantCertPresenterProvider;

    private a.a_2<SelfApplyFragment> selfApplyInjector;

    private javax.a.a_2<ShopPresenterImpl> shopPresenterImplProvider;

    private a.a_2<CustomerFragment> customerInjector;

    private javax.a.a_2<UploadPhotoPresenter> uploadPhotoPresenterProvider;

    private a.a_2<UploadCertFragment> uploadCertInjector;

    private javax.a.a_2<VerifyPresenter> verifyPresenterProvider;

    private a.a_2<ProceedPayFragment> proceedPayInjector;

    private javax.a.a_2<PayPresenter> payPresenterProvider;

    private a.a_2<QRPayFragment> qrPayInjector;

    private javax.a.a_2<ScanPayPresenter> scanPayPresenterProvider;

    private a.a_2<ScanPayFragment> scanPayInjector;

    private javax.a.a_2<ScanPresenter> scanPresenterProvider;

    private a.a_2<PayResultFragment> payResultInjector;

    private javax.a.a_2<ProfilePresenter2> profilePresenterProvider;

    private a.a_2<ProfileFragment> profileInjector;

    private javax.a.a_2<RefundPresenter> refundPresenterProvider;

    /**
     * Despite its name, this injector serves CashierManageFragment; inject(CashierManageFragment)
     * reads it.
     */
    private a.a_2<CashierManageFragment> mainProfileInjector;

    private javax.a.a_2<CashierListPresenter> cashierListPresenterProvider;

    private a.a_2<CashierFragment> cashierInjector;

    private javax.a.a_2<CashierPresenter> cashierPresenterProvider;

    private a.a_2<AddEmployeeFragment> addEmployeeInjector;

    private javax.a.a_2<DealPresenterImpl> dealPresenterProvider;

    private a.a_2<EditEmployeeFragment> editEmployeeInjector;

    private javax.a.a_2<ChangeNamePresenter> changeNamePresenterProvider;

    private a.a_2<EditNameFragment> editNameInjector;

    private javax.a.a_2<ClientPresenter> clientPresenterProvider;

    private a.a_2<ClientFragment> clientInjector;

    private javax.a.a_2<TrendReportPresenter> trendReportPresenterProvider;

    private a.a_2<TrendReportFragment> trendReportInjector;

    private javax.a.a_2<ReportPresenterImpl> reportPresenterProvider;

    private a.a_2<DataReportFragment> dataReportInjector;

    private javax.a.a_2<MessagePresenter> messagePresenterProvider;

    private a.a_2<MsgFragment> msgInjector;

    private javax.a.a_2<GoodEditPresenter> goodEditPresenterProvider;

    private a.a_2<AddGoodFragment> addGoodInjector;

    private javax.a.a_2<UploadCertPresenter> uploadCertPresenterProvider;

    private a.a_2<PhotoDescFragment> photoDescInjector;

    private javax.a.a_2<GoodSpecPresenter> goodSpecPresenterProvider;

    private a.a_2<GoodSpecFragment> goodSpecInjector;

    private javax.a.a_2<ScanGoodPresenter> scanGoodPresenterProvider;

    private a.a_2<ScanGoodFragment> scanGoodInjector;

    private javax.a.a_2<GroupPresenter> groupPresenterProvider;

    private a.a_2<ManageGroupFragment> manageGroupInjector;

    private javax.a.a_2<GroupPresenter2> group2PresenterProvider;

    private a.a_2<ChooseGroupFragment> chooseGroupInjector;

    private javax.a.a_2<ReservePresenter> reservePresenterProvider;

    private a.a_2<CardsMainFragment> cardsMainInjector;

    private javax.a.a_2<VipCardPresenter> vipCardPresenterProvider;

    private a.a_2<VIPFragment> vipInjector;

    private javax.a.a_2<MerchantPresenter> merchantPresenterProvider;

    private a.a_2<EditVIPFragment> editVipInjector;

    private javax.a.a_2<BlankPresenter> blankPresenterProvider;

    private a.a_2<CouponsDataFragment> couponsDataInjector;

    private javax.a.a_2<CouponPresenter> couponPresenterProvider;

    private a.a_2<CouponsListFragment> couponsListInjector;

    private javax.a.a_2<QrCodePresenter> qrCodePresenterProvider;

    private a.a_2<CouponsQRCodeFragment> couponsQrCodeInjector;

    private javax.a.a_2<CouponPresenterImpl> couponPresenterImplProvider;

    private a.a_2<EditCouponsFragment> editCouponsInjector;

    private javax.a.a_2<AutoDeliverPresenter> autoDeliverPresenterProvider;

    private a.a_2<AutoPutInFragment> autoPutInInjector;

    private javax.a.a_2<ShopPresenter> shopPresenterProvider;

    private a.a_2<SwitchShopFragment> switchShopInjector;

    private javax.a.a_2<GoodsManagePresenter> goodsManagePresenterProvider;

    private a.a_2<GoodsManageFragment> goodsManageInjector;

    /**
     * The builder is never null here, because build() passes itself. A Java assert also runs only
     * when assertions are enabled.
     */
    private UiComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters. Each factory call receives the current value of a field, so
     * httpServiceProvider must be set before any presenter factory. Each presenter holder must
     * also be set before the injector that takes it, or that injector gets null.
     */
    private void initialize(final Builder builder) {

        this.activityProvider =
                a.a.a_2.a(FragmentActivityFactory.create(builder.uiModule));

        // Copies builder.httpComponent into a final field when initialize runs. Later calls to
        // setHttpComponent on the same builder therefore do not reach a component that is already
        // built. Each b() asks that component for the service again, and nothing is stored here.
        // initialize itself never calls b().
        this.httpServiceProvider =
                new a.a.b_2<CashierApi>() {
                    private final AppComponent httpComponent = builder.httpComponent;

                    @Override
                    public CashierApi b() {
                        return a.a.d.a(httpComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The LoginPresenter slot is filled by MerchantPresenterFactory2. Every presenter factory
        // below takes the same two arguments: the result of a.a.c_2.a() and the shared
        // httpServiceProvider.
        this.loginPresenterProvider =
                MerchantPresenterFactory2.create(a.a.c_2.a(), httpServiceProvider);

        this.loginInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);

        this.registerPresenterProvider =
                RegisterPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.registerInjector = RegisterFragment_MembersInjector.create(registerPresenterProvider);

        this.changePasswordPresenterProvider =
                ChangePasswordPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.refactorPwdInjector =
                RefactorPwdFragment_MembersInjector.create(changePasswordPresenterProvider);

        this.incomeStatsPresenterProvider =
                IncomeStatsPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.mainInjector = MainFragmentMembersInjector.create(incomeStatsPresenterProvider);

        this.cameraPresenterProvider =
                CameraPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.scan2LoginInjector = Scan2LoginFragmentMembersInjector.create(cameraPresenterProvider);

        this.stubPresenterOneProvider =
                StubPresenterOne_Factory.create(a.a.c_2.a(), httpServiceProvider);

        this.faqInjector = FAQFragmentMembersInjector.create(stubPresenterOneProvider);

        // AboutPresenter comes from MerchantPresenterFactory, a different factory from the one
        // used for the login slot.
        this.aboutPresenterProvider =
                MerchantPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.aboutInjector = AboutFragmentMembersInjector.create(aboutPresenterProvider);

        this.settingPresenterProvider =
                SettingPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.settingsInjector = SettingsFragmentMembersInjector.create(settingPresenterProvider);

        this.callPhonePresenterProvider =
                CallPhonePresenter_Factory.create(a.a.c_2.a(), httpServiceProvider);

        this.accessInjector = AccessFragment_MembersInjector.create(callPhonePresenterProvider);

        this.merchantCertPresenterProvider =
                MerchantCertPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.selfApplyInjector =
                SelfApplyFragment_MembersInjector.create(merchantCertPresenterProvider);

        // ShopPresenterImpl feeds CustomerFragment, while the separate ShopPresenter type further
        // down feeds SwitchShopFragment.
        this.shopPresenterImplProvider =
                ShopPresenterImplFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.customerInjector = CustomerFragment_MembersInjector.create(shopPresenterImplProvider);

        this.uploadPhotoPresenterProvider =
                UploadPhotoPresenter_Factory.create(a.a.c_2.a(), httpServiceProvider);

        // UploadCertFragment gets UploadPhotoPresenter, while UploadCertPresenter goes to
        // PhotoDescFragment. These crossed names are the pairing this component relies on.
        this.uploadCertInjector = UploadCertFragment_MembersInjector.create(uploadPhotoPresenterProvider);

        this.verifyPresenterProvider =
                VerifyPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.proceedPayInjector = ProceedPayFragment_MembersInjector.create(verifyPresenterProvider);

        this.payPresenterProvider =
                PayPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.qrPayInjector = QRPayFragment_MembersInjector.create(payPresenterProvider);

        this.scanPayPresenterProvider =
                ScanPayPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.scanPayInjector = ScanPayFragment_MembersInjector.create(scanPayPresenterProvider);

        // ScanPresenter is built by CertPresenterFactory and ends up in PayResultFragment, not in
        // a scan fragment.
        this.scanPresenterProvider =
                CertPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.payResultInjector = PayResultFragment_MembersInjector.create(scanPresenterProvider);

        this.profilePresenterProvider =
                ProfilePresenterFactory2.create(a.a.c_2.a(), httpServiceProvider);

        this.profileInjector = ProfileFragmentMembersInjector.create(profilePresenterProvider);

        // RefundPresenter is the presenter CashierManageFragment receives, through
        // mainProfileInjector.
        this.refundPresenterProvider =
                RefundPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.mainProfileInjector =
                CashierManageFragmentMembersInjector.create(refundPresenterProvider);

        this.cashierListPresenterProvider =
                CashierListPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.cashierInjector = CashierFragmentMembersInjector.create(cashierListPresenterProvider);

        this.cashierPresenterProvider =
                CashierPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.addEmployeeInjector = AddEmployeeFragmentMembersInjector.create(cashierPresenterProvider);

        // DealPresenterImpl is what EditEmployeeFragment receives.
        this.dealPresenterProvider =
                DealPresenterImplFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.editEmployeeInjector =
                EditEmployeeFragmentMembersInjector.create(dealPresenterProvider);

        this.changeNamePresenterProvider =
                ChangeNamePresenter_Factory.create(a.a.c_2.a(), httpServiceProvider);

        this.editNameInjector = EditNameFragmentMembersInjector.create(changeNamePresenterProvider);

        this.clientPresenterProvider =
                ClientPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.clientInjector = ClientFragment_MembersInjector.create(clientPresenterProvider);

        this.trendReportPresenterProvider =
                TrendReportPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.trendReportInjector = TrendReportFragmentMembersInjector.create(trendReportPresenterProvider);

        this.reportPresenterProvider =
                ReportPresenterImplFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.dataReportInjector = DataReportFragmentMembersInjector.create(reportPresenterProvider);

        this.messagePresenterProvider =
                MessagePresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.msgInjector = MsgFragmentMembersInjector.create(messagePresenterProvider);

        this.goodEditPresenterProvider =
                GoodEditPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.addGoodInjector = AddGoodFragment_MembersInjector.create(goodEditPresenterProvider);

        // Goes to PhotoDescFragment; see the note on UploadCertFragment above for the crossed
        // pairing.
        this.uploadCertPresenterProvider =
                UploadCertPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.photoDescInjector = PhotoDescFragmentMembersInjector.create(uploadCertPresenterProvider);

        this.goodSpecPresenterProvider =
                GoodSpecPresenter_Factory.create(a.a.c_2.a(), httpServiceProvider);

        this.goodSpecInjector = GoodSpecFragmentMembersInjector.create(goodSpecPresenterProvider);

        this.scanGoodPresenterProvider =
                ScanGoodPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.scanGoodInjector = ScanGoodFragmentMembersInjector.create(scanGoodPresenterProvider);

        this.groupPresenterProvider =
                GroupPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.manageGroupInjector = ManageGroupFragmentMembersInjector.create(groupPresenterProvider);

        // GroupPresenter2 serves ChooseGroupFragment and GroupPresenter serves
        // ManageGroupFragment. They are separate holders and are not interchangeable.
        this.group2PresenterProvider =
                GroupPresenter2Factory.create(a.a.c_2.a(), httpServiceProvider);

        this.chooseGroupInjector = ChooseGroupFragmentMembersInjector.create(group2PresenterProvider);

        // ReservePresenter is what CardsMainFragment receives.
        this.reservePresenterProvider =
                ReservePresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.cardsMainInjector = CardsMainFragment_MembersInjector.create(reservePresenterProvider);

        this.vipCardPresenterProvider =
                VipCardPresenter_Factory.create(a.a.c_2.a(), httpServiceProvider);

        this.vipInjector = VIPFragmentInjector.create(vipCardPresenterProvider);

        // MerchantPresenter is what EditVIPFragment receives.
        this.merchantPresenterProvider =
                MerchantPresenter_Factory.create(a.a.c_2.a(), httpServiceProvider);

        this.editVipInjector = EditVIPFragmentInjector.create(merchantPresenterProvider);

        // BlankPresenter is what CouponsDataFragment receives.
        this.blankPresenterProvider =
                BlankPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.couponsDataInjector = CouponsDataFragment_MembersInjector.create(blankPresenterProvider);

        // CouponPresenter (list) and CouponPresenterImpl (edit) are two distinct types with
        // separate holders.
        this.couponPresenterProvider =
                CouponPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.couponsListInjector = CouponsListFragment_MembersInjector.create(couponPresenterProvider);

        this.qrCodePresenterProvider =
                QrCodePresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.couponsQrCodeInjector = CouponsQRCodeFragmentInjector.create(qrCodePresenterProvider);

        this.couponPresenterImplProvider =
                CouponPresenterImplFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.editCouponsInjector = EditCouponsFragmentInjector.create(couponPresenterImplProvider);

        this.autoDeliverPresenterProvider =
                AutoDeliverPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.autoPutInInjector = AutoPutInFragment_MembersInjector.create(autoDeliverPresenterProvider);

        this.shopPresenterProvider =
                ShopPresenterFactory.create(a.a.c_2.a(), httpServiceProvider);

        this.switchShopInjector = SwitchShopFragmentMembersInjector.create(shopPresenterProvider);

        this.goodsManagePresenterProvider =
                GoodsManagePresenter_Factory.create(a.a.c_2.a(), httpServiceProvider);

        // This is the last pair; all injectors exist once initialize returns, before any inject
        // method can be called.
        this.goodsManageInjector =
                GoodsManageFragmentMembersInjector.create(goodsManagePresenterProvider);
    }

    /**
     * Each inject method only forwards the fragment to the injector paired with its type. The
     * constructor always runs initialize, so the field is set by the time this can be called.
     */
    @Override
    public void inject(LoginFragment loginFragment) {
        loginInjector.a(loginFragment);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
        registerInjector.a(registerFragment);
    }

    @Override
    public void inject(RefactorPwdFragment refactorPwdFragment) {
        refactorPwdInjector.a(refactorPwdFragment);
    }

    @Override
    public void inject(MainFragment mainFragment) {
        mainInjector.a(mainFragment);
    }

    @Override
    public void inject(Scan2LoginFragment scan2LoginFragment) {
        scan2LoginInjector.a(scan2LoginFragment);
    }

    @Override
    public void inject(FAQFragment faqFragment) {
        faqInjector.a(faqFragment);
    }

    @Override
    public void inject(AboutFragment aboutFragment) {
        aboutInjector.a(aboutFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
        settingsInjector.a(settingsFragment);
    }

    @Override
    public void inject(AccessFragment accessFragment) {
        accessInjector.a(accessFragment);
    }

    @Override
    public void inject(SelfApplyFragment selfApplyFragment) {
        selfApplyInjector.a(selfApplyFragment);
    }

    @Override
    public void inject(CustomerFragment customerFragment) {
        customerInjector.a(customerFragment);
    }

    @Override
    public void inject(UploadCertFragment uploadCertFragment) {
        uploadCertInjector.a(uploadCertFragment);
    }

    @Override
    public void inject(ProceedPayFragment proceedPayFragment) {
        proceedPayInjector.a(proceedPayFragment);
    }

    @Override
    public void inject(QRPayFragment qrPayFragment) {
        qrPayInjector.a(qrPayFragment);
    }

    @Override
    public void inject(ScanPayFragment scanPayFragment) {
        scanPayInjector.a(scanPayFragment);
    }

    @Override
    public void inject(PayResultFragment payResultFragment) {
        payResultInjector.a(payResultFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
        profileInjector.a(profileFragment);
    }

    /**
     * This reads mainProfileInjector, the field that holds the injector for this fragment type.
     */
    @Override
    public void inject(CashierManageFragment cashierManageFragment) {
        mainProfileInjector.a(cashierManageFragment);
    }

    @Override
    public void inject(CashierFragment cashierFragment) {
        cashierInjector.a(cashierFragment);
    }

    @Override
    public void inject(AddEmployeeFragment addEmployeeFragment) {
        addEmployeeInjector.a(addEmployeeFragment);
    }

    @Override
    public void inject(EditEmployeeFragment editEmployeeFragment) {
        editEmployeeInjector.a(editEmployeeFragment);
    }

    @Override
    public void inject(EditNameFragment editNameFragment) {
        editNameInjector.a(editNameFragment);
    }

    @Override
    public void inject(ClientFragment clientFragment) {
        clientInjector.a(clientFragment);
    }

    @Override
    public void inject(TrendReportFragment trendReportFragment) {
        trendReportInjector.a(trendReportFragment);
    }

    @Override
    public void inject(DataReportFragment dataReportFragment) {
        dataReportInjector.a(dataReportFragment);
    }

    @Override
    public void inject(MsgFragment msgFragment) {
        msgInjector.a(msgFragment);
    }

    @Override
    public void inject(AddGoodFragment addGoodFragment) {
        addGoodInjector.a(addGoodFragment);
    }

    @Override
    public void inject(PhotoDescFragment photoDescFragment) {
        photoDescInjector.a(photoDescFragment);
    }

    @Override
    public void inject(GoodSpecFragment goodSpecFragment) {
        goodSpecInjector.a(goodSpecFragment);
    }

    @Override
    public void inject(ScanGoodFragment scanGoodFragment) {
        scanGoodInjector.a(scanGoodFragment);
    }

    @Override
    public void inject(ManageGroupFragment manageGroupFragment) {
        manageGroupInjector.a(manageGroupFragment);
    }

    @Override
    public void inject(ChooseGroupFragment chooseGroupFragment) {
        chooseGroupInjector.a(chooseGroupFragment);
    }

    @Override
    public void inject(CardsMainFragment cardsMainFragment) {
        cardsMainInjector.a(cardsMainFragment);
    }

    @Override
    public void inject(VIPFragment vipFragment) {
        vipInjector.a(vipFragment);
    }

    @Override
    public void inject(EditVIPFragment editVIPFragment) {
        editVipInjector.a(editVIPFragment);
    }

    @Override
    public void inject(CouponsDataFragment couponsDataFragment) {
        couponsDataInjector.a(couponsDataFragment);
    }

    @Override
    public void inject(CouponsListFragment couponsListFragment) {
        couponsListInjector.a(couponsListFragment);
    }

    @Override
    public void inject(CouponsQRCodeFragment couponsQRCodeFragment) {
        couponsQrCodeInjector.a(couponsQRCodeFragment);
    }

    @Override
    public void inject(EditCouponsFragment editCouponsFragment) {
        editCouponsInjector.a(editCouponsFragment);
    }

    @Override
    public void inject(AutoPutInFragment autoPutInFragment) {
        autoPutInInjector.a(autoPutInFragment);
    }

    @Override
    public void inject(SwitchShopFragment switchShopFragment) {
        switchShopInjector.a(switchShopFragment);
    }

    @Override
    public void inject(GoodsManageFragment goodsManageFragment) {
        goodsManageInjector.a(goodsManageFragment);
    }

    /**
     * Both a FragmentModule and an AppComponent are required; build() rejects a builder missing
     * either one.
     */
    public static final class Builder {
        private FragmentModule uiModule;

        private AppComponent httpComponent;

        private Builder() {
        }

        /**
         * uiModule is checked first, so with neither set the message names FragmentModule. Calling
         * build() again creates a new UiComponent with fresh holders from the builder's current
         * values.
         */
        public FragmentComponent build() {
            if (uiModule == null) {
                throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (httpComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new UiComponent(this);
        }


        /**
         * Returns the same builder for chaining; the last value set before build() is the one
         * used.
         */
        public Builder setUiModule(FragmentModule uiModule) {
            this.uiModule = a.a.d.a(uiModule);
            return this;
        }


        /**
         * The component set here supplies CashierApi to every presenter. A value set after build()
         * affects only components built later.
         */
        public Builder setHttpComponent(AppComponent httpComponent) {
            this.httpComponent = a.a.d.a(httpComponent);
            return this;
        }

    }
}

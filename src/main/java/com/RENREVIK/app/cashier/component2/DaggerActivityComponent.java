/*
 * Implements ActivityComponent by wiring, once per component instance, a presenter provider and a
 * members injector for each activity. The Builder must receive both an ActivityModule and an
 * AppComponent. initialize then creates a scoped Activity provider from the module, a CashierApi
 * provider that delegates to the AppComponent, and every presenter factory on top of that
 * CashierApi provider. Each inject call only forwards the activity to the injector prepared for
 * its class. All wiring therefore happens once at build time, and the same injectors serve every
 * later call.
 */
package com.RENREVIK.app.cashier.component2;

import android.app.Activity;
import com.RENREVIK.app.cashier.di.module.ActivityFactory;
import com.RENREVIK.app.cashier.di.module.ActivityModule;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.presenter.PlaceholderPresenter2;
import com.RENREVIK.app.cashier.presenter.BillPresenterImpl;
import com.RENREVIK.app.cashier.presenter.BillPresenterImplFactory;
import com.RENREVIK.app.cashier.presenter.CardPresenter;
import com.RENREVIK.app.cashier.presenter.CardPresenterFactory;
import com.RENREVIK.app.cashier.presenter.PlaceholderPresenter;
import com.RENREVIK.app.cashier.presenter.PlaceholderPresenterFactory;
import com.RENREVIK.app.cashier.presenter.SpacerPresenter;
import com.RENREVIK.app.cashier.presenter.SpacerPresenterFactory;
import com.RENREVIK.app.cashier.presenter.HolderPresenter;
import com.RENREVIK.app.cashier.presenter.DealDetailPresenter;
import com.RENREVIK.app.cashier.presenter.DealDetailPresenterFactory;
import com.RENREVIK.app.cashier.presenter.DelegatePresenter;
import com.RENREVIK.app.cashier.presenter.DelegatePresenter_Factory;
import com.RENREVIK.app.cashier.presenter.StubPresenterTwo;
import com.RENREVIK.app.cashier.presenter.StubPresenterTwo_Factory;
import com.RENREVIK.app.cashier.presenter.StubPresenterThree;
import com.RENREVIK.app.cashier.presenter.StubPresenterThree_Factory;
import com.RENREVIK.app.cashier.presenter.StubPresenterFour;
import com.RENREVIK.app.cashier.presenter.StubPresenterFour_Factory;
import com.RENREVIK.app.cashier.presenter.InfoPresenter;
import com.RENREVIK.app.cashier.presenter.InfoPresenterFactory;
import com.RENREVIK.app.cashier.presenter.MainPresenter;
import com.RENREVIK.app.cashier.presenter.MainPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ManagerPresenter;
import com.RENREVIK.app.cashier.presenter.ManagerPresenterFactory;
import com.RENREVIK.app.cashier.presenter.MemberPresenter;
import com.RENREVIK.app.cashier.presenter.MemberPresenterFactory;
import com.RENREVIK.app.cashier.presenter.NetworkCheckPresenter;
import com.RENREVIK.app.cashier.presenter.NetworkCheckPresenter_Factory;
import com.RENREVIK.app.cashier.presenter.ProfilePresenter;
import com.RENREVIK.app.cashier.presenter.ProfilePresenterFactory;
import com.RENREVIK.app.cashier.presenter.ReceiptPresenter;
import com.RENREVIK.app.cashier.presenter.ReceiptPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ReportPresenter;
import com.RENREVIK.app.cashier.presenter.ReportPresenterFactory;
import com.RENREVIK.app.cashier.presenter.ScanPresenterFactory;
import com.RENREVIK.app.cashier.presenter.SettingsPresenter;
import com.RENREVIK.app.cashier.presenter.SettingsPresenter_Factory;
import com.RENREVIK.app.cashier.presenter.SplashPresenter;
import com.RENREVIK.app.cashier.presenter.SplashPresenter_Factory;
import com.RENREVIK.app.cashier.presenter.SummaryPresenterFactory;
import com.RENREVIK.app.cashier.presenter.TaiQianPresenter;
import com.RENREVIK.app.cashier.presenter.TaiQianPresenterFactory;
import com.RENREVIK.app.cashier.ui.cards.activity.CardsManageMainActivity;
import com.RENREVIK.app.cashier.ui.cards.activity.CardsManageMainActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.cards.activity.CropImgActivity;
import com.RENREVIK.app.cashier.ui.cards.activity.CropImgActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.client.activity.AddDelegateActivity;
import com.RENREVIK.app.cashier.ui.client.activity.AddDelegateActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.client.activity.ClientActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.client.activity.ClientDetailActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientDetailActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.client.activity.ClientProfileActivity;
import com.RENREVIK.app.cashier.ui.client.activity.ClientProfileActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.deal.activity.DealActivity;
import com.RENREVIK.app.cashier.ui.deal.activity.DealActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivityMembersInjector;
import com.RENREVIK.app.cashier.ui.goods.activity.GoodsManageActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.GoodsManageActivityMembersInjector;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageDetailActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageDetailActivityMembersInjector;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageViewActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageViewActivityMembersInjector;
import com.RENREVIK.app.cashier.ui.goods.activity.ManageGroupActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ManageGroupActivityMembersInjector;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivityMembersInjector;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.main.activity.SplashActivity;
import com.RENREVIK.app.cashier.ui.main.activity.SplashActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.members.activity.MembersManageActivity;
import com.RENREVIK.app.cashier.ui.members.activity.MembersManageActivityInjector;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivityMembersInjector;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.refund.activity.RefundActivity;
import com.RENREVIK.app.cashier.ui.refund.activity.RefundActivity_MembersInjector;
import com.RENREVIK.app.cashier.ui.report.activity.ReportActivity;
import com.RENREVIK.app.cashier.ui.report.activity.ReportActivityMembersInjector;
import com.RENREVIK.app.cashier.ui.taiqian.activity.TaiqianActivity;
import com.RENREVIK.app.cashier.ui.taiqian.activity.TaiqianActivity_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so repeated get calls on this component return the Activity created on
   * the first call.
   */
  private Provider<Activity> activity;
  /**
   * Not cached: each get asks the AppComponent again.
   */
  private Provider<CashierApi> httpService;
  private Provider<SplashPresenter> splashPresenter;
  /**
   * Each activity has one presenter provider field and one injector field, and initialize builds
   * the injector from that provider. Field names follow the activity they serve, not the presenter
   * type they hold.
   */
  private MembersInjector<SplashActivity> splashInjector;
  private Provider<MainPresenter> mainPresenter;
  private MembersInjector<MainActivity> mainInjector;
  /**
   * LoginActivity is wired to NetworkCheckPresenter, created through
   * NetworkCheckPresenter_Factory.
   */
  private Provider<NetworkCheckPresenter> loginPresenter;
  private MembersInjector<LoginActivity> loginInjector;
  private Provider<PlaceholderPresenter2> accessPayPresenter;
  private MembersInjector<AccessPayActivity> accessPayInjector;
  private Provider<ReceiptPresenter> proceedPresenter;
  private MembersInjector<ProceedActivity> proceedInjector;
  private Provider<TaiQianPresenter> taiqianPresenter;
  private MembersInjector<TaiqianActivity> taiqianInjector;
  private Provider<PlaceholderPresenter> clientPresenter;
  private MembersInjector<ClientActivity> clientInjector;
  private Provider<DealDetailPresenter> clientDetailPresenter;
  private MembersInjector<ClientDetailActivity> clientDetailInjector;
  private Provider<ProfilePresenter> clientProfilePresenter;
  private MembersInjector<ClientProfileActivity> clientProfileInjector;
  private Provider<DelegatePresenter> addDelegatePresenter;
  private MembersInjector<AddDelegateActivity> addDelegateInjector;
  private Provider<BillPresenterImpl> dealPresenter;
  private MembersInjector<DealActivity> dealInjector;
  /**
   * reportPresenter provides CardPresenter, while cardsManagePresenter on the next pair provides
   * ReportPresenter. The injectors consume them by these field names, so exchanging the two lines
   * changes which activity receives which type.
   */
  private Provider<CardPresenter> reportPresenter;
  private MembersInjector<ReportActivity> reportInjector;
  private Provider<ReportPresenter> cardsManagePresenter;
  private MembersInjector<CardsManageMainActivity> cardsManageInjector;
  private Provider<StubPresenterTwo> goodsManagePresenter;
  private MembersInjector<GoodsManageActivity> goodsManageInjector;
  private Provider<MemberPresenter> membersManagePresenter;
  private MembersInjector<MembersManageActivity> membersManageInjector;
  private Provider<InfoPresenter> refundPresenter;
  private MembersInjector<RefundActivity> refundInjector;
  private Provider<SettingsPresenter> addGoodPresenter;
  private MembersInjector<AddGoodActivity> addGoodInjector;
  private Provider<StubPresenterThree> imageDetailPresenter;
  private MembersInjector<ImageDetailActivity> imageDetailInjector;
  private Provider<StubPresenterFour> imageViewPresenter;
  private MembersInjector<ImageViewActivity> imageViewInjector;
  private Provider<ManagerPresenter> manageGroupPresenter;
  private MembersInjector<ManageGroupActivity> manageGroupInjector;
  private Provider<SpacerPresenter> couponsPresenter;
  private MembersInjector<CouponsActivity> couponsInjector;
  private Provider<HolderPresenter> cropImgPresenter;
  private MembersInjector<CropImgActivity> cropImgInjector;

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing inputs.
   * The assert runs only when JVM assertions are enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    // Wiring runs inside the constructor, so a component is complete before build returns it.
    initialize(builder);
  }

  /**
   * Starts an empty builder; setAppModule and appComponent must both be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // builder.appModule holds the ActivityModule given to setAppModule, and DoubleCheck.provider
    // makes the result a single instance for this component.
    this.activity = dagger.internal.DoubleCheck.provider(ActivityFactory.create(builder.appModule));

    this.httpService =
        new Factory<CashierApi>() {
          // The AppComponent reference is captured when initialize runs, so later changes to the
          // builder's fields do not reach this provider.
          private final AppComponent appComponent = builder.dependency;

          @Override
          public CashierApi get() {
            // A null CashierApi from the AppComponent throws NullPointerException with this
            // message instead of reaching a presenter.
            return Preconditions.checkNotNull(
                appComponent.getHttpService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op members injector adds nothing after construction, so the CashierApi provider is
    // each presenter factory's only input. Every pair below repeats this pattern.
    this.splashPresenter =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(), this.httpService);
    this.splashInjector = SplashActivity_MembersInjector.create(this.splashPresenter);
    this.mainPresenter =
            MainPresenterFactory.create(
                    MembersInjectors.<MainPresenter>noOp(), this.httpService);
    this.mainInjector = MainActivity_MembersInjector.create(this.mainPresenter);
    this.loginPresenter =
        NetworkCheckPresenter_Factory.create(
            MembersInjectors.<NetworkCheckPresenter>noOp(), this.httpService);
    this.loginInjector = LoginActivityMembersInjector.create(this.loginPresenter);
    // AccessPayActivity receives PlaceholderPresenter2, whose provider comes from
    // ScanPresenterFactory.
    this.accessPayPresenter =
        ScanPresenterFactory.create(
            MembersInjectors.<PlaceholderPresenter2>noOp(), this.httpService);
    this.accessPayInjector = AccessPayActivityMembersInjector.create(this.accessPayPresenter);
    this.proceedPresenter =
            ReceiptPresenterFactory.create(
                    MembersInjectors.<ReceiptPresenter>noOp(), this.httpService);
    this.proceedInjector = ProceedActivity_MembersInjector.create(this.proceedPresenter);
    this.taiqianPresenter =
            TaiQianPresenterFactory.create(
                    MembersInjectors.<TaiQianPresenter>noOp(), this.httpService);
    this.taiqianInjector = TaiqianActivity_MembersInjector.create(this.taiqianPresenter);
    // ClientActivity gets PlaceholderPresenter. ClientDetailActivity below gets
    // DealDetailPresenter, and ClientProfileActivity gets ProfilePresenter.
    this.clientPresenter =
            PlaceholderPresenterFactory.create(
                    MembersInjectors.<PlaceholderPresenter>noOp(), this.httpService);
    this.clientInjector = ClientActivity_MembersInjector.create(this.clientPresenter);

    this.clientDetailPresenter =
            DealDetailPresenterFactory.create(
                    MembersInjectors.<DealDetailPresenter>noOp(), this.httpService);
    this.clientDetailInjector = ClientDetailActivity_MembersInjector.create(this.clientDetailPresenter);

    this.clientProfilePresenter =
            ProfilePresenterFactory.create(
                    MembersInjectors.<ProfilePresenter>noOp(), this.httpService);
    this.clientProfileInjector = ClientProfileActivity_MembersInjector.create(this.clientProfilePresenter);

    // AddDelegateActivity gets DelegatePresenter through DelegatePresenter_Factory.
    this.addDelegatePresenter =
            DelegatePresenter_Factory.create(
                    MembersInjectors.<DelegatePresenter>noOp(), this.httpService);
    this.addDelegateInjector = AddDelegateActivity_MembersInjector.create(this.addDelegatePresenter);

    // DealActivity's provider yields BillPresenterImpl through BillPresenterImplFactory.
    this.dealPresenter =
            BillPresenterImplFactory.create(
                    MembersInjectors.<BillPresenterImpl>noOp(), this.httpService);
    this.dealInjector = DealActivity_MembersInjector.create(this.dealPresenter);

    this.reportPresenter =
            CardPresenterFactory.create(
                    MembersInjectors.<CardPresenter>noOp(), this.httpService);
    this.reportInjector = ReportActivityMembersInjector.create(this.reportPresenter);

    this.cardsManagePresenter =
            ReportPresenterFactory.create(
                    MembersInjectors.<ReportPresenter>noOp(), this.httpService);
    this.cardsManageInjector = CardsManageMainActivity_MembersInjector.create(this.cardsManagePresenter);

    // GoodsManageActivity, ImageDetailActivity and ImageViewActivity use StubPresenterTwo,
    // StubPresenterThree and StubPresenterFour, each from its own _Factory class.
    this.goodsManagePresenter =
            StubPresenterTwo_Factory.create(
                    MembersInjectors.<StubPresenterTwo>noOp(), this.httpService);
    this.goodsManageInjector = GoodsManageActivityMembersInjector.create(this.goodsManagePresenter);

    // MembersManageActivity's injector class is MembersManageActivityInjector, not a
    // _MembersInjector name, so a search by suffix will miss it.
    this.membersManagePresenter =
            MemberPresenterFactory.create(
                    MembersInjectors.<MemberPresenter>noOp(), this.httpService);
    this.membersManageInjector = MembersManageActivityInjector.create(this.membersManagePresenter);

    // RefundActivity is wired to InfoPresenter, and AddGoodActivity on the next pair to
    // SettingsPresenter.
    this.refundPresenter =
            InfoPresenterFactory.create(
                    MembersInjectors.<InfoPresenter>noOp(), this.httpService);
    this.refundInjector = RefundActivity_MembersInjector.create(this.refundPresenter);

    this.addGoodPresenter =
            SettingsPresenter_Factory.create(
                    MembersInjectors.<SettingsPresenter>noOp(), this.httpService);
    this.addGoodInjector = AddGoodActivityMembersInjector.create(this.addGoodPresenter);

    this.imageDetailPresenter =
            StubPresenterThree_Factory.create(
                    MembersInjectors.<StubPresenterThree>noOp(), this.httpService);
    this.imageDetailInjector = ImageDetailActivityMembersInjector.create(this.imageDetailPresenter);

    this.imageViewPresenter =
            StubPresenterFour_Factory.create(
                    MembersInjectors.<StubPresenterFour>noOp(), this.httpService);
    this.imageViewInjector = ImageViewActivityMembersInjector.create(this.imageViewPresenter);

    // ManageGroupActivity receives ManagerPresenter from ManagerPresenterFactory.
    this.manageGroupPresenter =
            ManagerPresenterFactory.create(
                    MembersInjectors.<ManagerPresenter>noOp(), this.httpService);
    this.manageGroupInjector = ManageGroupActivityMembersInjector.create(this.manageGroupPresenter);

    // CouponsActivity gets SpacerPresenter from SpacerPresenterFactory.
    this.couponsPresenter =
            SpacerPresenterFactory.create(
                    MembersInjectors.<SpacerPresenter>noOp(), this.httpService);
    this.couponsInjector = CouponsActivity_MembersInjector.create(this.couponsPresenter);

    // SummaryPresenterFactory.create is called with a HolderPresenter no-op injector, and its
    // result is stored as the HolderPresenter provider that CropImgActivity's injector uses.
    this.cropImgPresenter =
            SummaryPresenterFactory.create(
                    MembersInjectors.<HolderPresenter>noOp(), this.httpService);
    this.cropImgInjector = CropImgActivity_MembersInjector.create(this.cropImgPresenter);

  }

  /**
   * Each inject overload forwards to the injector built for that activity in initialize, so no new
   * providers are wired per call.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    mainInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccessPayActivity activity) {
    accessPayInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProceedActivity activity) {
    proceedInjector.injectMembers(activity);
  }

  @Override
  public void inject(TaiqianActivity activity) {
    taiqianInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClientActivity activity) {
    clientInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClientDetailActivity activity) {
    clientDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(ClientProfileActivity activity) {
    clientProfileInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddDelegateActivity activity) {
    addDelegateInjector.injectMembers(activity);
  }

  @Override
  public void inject(DealActivity activity) {
    dealInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportActivity activity) {
    reportInjector.injectMembers(activity);
  }

  @Override
  public void inject(CardsManageMainActivity activity) {
    cardsManageInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsManageActivity activity) {
    goodsManageInjector.injectMembers(activity);
  }

  @Override
  public void inject(MembersManageActivity activity) {
    membersManageInjector.injectMembers(activity);
  }

  @Override
  public void inject(RefundActivity activity) {
    refundInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddGoodActivity activity) {
    addGoodInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImageDetailActivity activity) {
    imageDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImageViewActivity activity) {
    imageViewInjector.injectMembers(activity);
  }

  @Override
  public void inject(ManageGroupActivity activity) {
    manageGroupInjector.injectMembers(activity);
  }

  @Override
  public void inject(CouponsActivity activity) {
    couponsInjector.injectMembers(activity);
  }

  @Override
  public void inject(CropImgActivity activity) {
    // A new activity needs a field pair, matching lines in initialize and an override like these.
    cropImgInjector.injectMembers(activity);
  }



  /**
   * Collects the two required inputs. The setter names differ from the field names: setAppModule
   * fills appModule and appComponent fills dependency.
   */
  public static final class Builder {
    private ActivityModule appModule;
    private AppComponent dependency;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    public ActivityComponent build() {
      // Checked first, so when both inputs are missing only the ActivityModule message is
      // reported.
      if (appModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dependency == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed over, and the constructor reads its fields once during
      // initialize.
      return new DaggerActivityComponent(this);
    }

    public Builder setAppModule(ActivityModule appModule) {
      // checkNotNull throws NullPointerException on null, so a field can only be null when its
      // setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Stores the AppComponent that supplies CashierApi to every presenter factory through
      // httpService.
      this.dependency = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

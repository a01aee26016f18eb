/*
 * Declares one inject overload for each concrete fragment type; BFragment.getFragmentComponent
 * returns an implementation built through UiComponent's builder, wired to the CApp component and
 * to a FragmentModule for the calling fragment. The overload that runs is fixed at compile time by
 * the argument's static type, so a fragment must be passed as its own listed type, since a
 * reference typed only as BFragment does not compile, and a new fragment type needs its own
 * overload here. Because BFragment calls presenter.attachView right after initViews, a fragment
 * that injects through this interface must do so within initViews. The order of the declarations
 * has no effect.
 */
package com.RENREVIK.app.cashier.component2;

import com.RENREVIK.app.cashier.ui.cards.fragment.AutoPutInFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CardsMainFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsDataFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsListFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsQRCodeFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditCouponsFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditVIPFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.VIPFragment;
import com.RENREVIK.app.cashier.ui.client.fragment.ClientFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.AddGoodFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ChooseGroupFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.GoodSpecFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.GoodsManageFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ManageGroupFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.PhotoDescFragment;
import com.RENREVIK.app.cashier.ui.goods.fragment.ScanGoodFragment;
import com.RENREVIK.app.cashier.ui.login.fragment.LoginFragment;
import com.RENREVIK.app.cashier.ui.login.fragment.RefactorPwdFragment;
import com.RENREVIK.app.cashier.ui.login.fragment.RegisterFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.AboutFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.AddEmployeeFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.CashierFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.CashierManageFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.EditEmployeeFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.EditNameFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.FAQFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.MainFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.MsgFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.ProfileFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.Scan2LoginFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.SettingsFragment;
import com.RENREVIK.app.cashier.ui.main.fragment.SwitchShopFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.AccessFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.CustomerFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.SelfApplyFragment;
import com.RENREVIK.app.cashier.ui.merchant.fragment.UploadCertFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.PayResultFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.ProceedPayFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.QRPayFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.ScanPayFragment;
import com.RENREVIK.app.cashier.ui.report.fragment.DataReportFragment;
import com.RENREVIK.app.cashier.ui.report.fragment.TrendReportFragment;

/**
 * Fragment组件（所有Fragment的中间件）
 */
public interface FragmentComponent {

    /**
     * Overloads for the fragments in ui.login.
     */
    void inject(LoginFragment loginFragment);

    void inject(RegisterFragment registerFragment);

    void inject(RefactorPwdFragment refactorPwdFragment);

    /**
     * The first run of ui.main fragments; others from that package follow in later runs.
     */
    void inject(MainFragment mainFragment);

    void inject(Scan2LoginFragment scan2LoginFragment);

    void inject(FAQFragment faqFragment);

    void inject(AboutFragment aboutFragment);

    void inject(SettingsFragment settingsFragment);

    /**
     * Overloads for the ui.merchant fragments.
     */
    void inject(AccessFragment accessFragment);

    void inject(SelfApplyFragment selfApplyFragment);

    void inject(CustomerFragment customerFragment);

    void inject(UploadCertFragment uploadCertFragment);

    /**
     * Overloads for the ui.proceed fragments.
     */
    void inject(ProceedPayFragment proceedPayFragment);

    void inject(QRPayFragment qrPayFragment);

    void inject(ScanPayFragment scanPayFragment);

    void inject(PayResultFragment payResultFragment);

    /**
     * A second run of ui.main fragments.
     */
    void inject(ProfileFragment profileFragment);

    void inject(CashierManageFragment cashierManageFragment);

    void inject(CashierFragment cashierFragment);

    void inject(AddEmployeeFragment addEmployeeFragment);

    void inject(EditEmployeeFragment editEmployeeFragment);

    void inject(EditNameFragment editNameFragment);

    /**
     * The single ui.client fragment.
     */
    void inject(ClientFragment clientFragment);

    /**
     * The ui.report fragments.
     */
    void inject(TrendReportFragment trendReportFragment);

    void inject(DataReportFragment dataReportFragment);

    /**
     * One more ui.main fragment, placed between the report group and the goods group.
     */
    void inject(MsgFragment msgFragment);

    /**
     * The ui.goods fragments; GoodsManageFragment from the same package is declared last.
     */
    void inject(AddGoodFragment addGoodFragment);

    void inject(PhotoDescFragment photoDescFragment);

    void inject(GoodSpecFragment goodSpecFragment);

    void inject(ScanGoodFragment scanGoodFragment);

    void inject(ManageGroupFragment manageGroupFragment);

    void inject(ChooseGroupFragment chooseGroupFragment);

    /**
     * The ui.cards fragments.
     */
    void inject(CardsMainFragment cardsMainFragment);

    void inject(VIPFragment vipFragment);

    void inject(EditVIPFragment editVIPFragment);

    void inject(CouponsDataFragment couponsDataFragment);

    void inject(CouponsListFragment couponsListFragment);

    void inject(CouponsQRCodeFragment couponsQRCodeFragment);

    void inject(EditCouponsFragment editCouponsFragment);

    void inject(AutoPutInFragment autoPutInFragment);

    /**
     * A ui.main fragment and a ui.goods fragment, declared apart from the other overloads of their
     * packages.
     */
    void inject(SwitchShopFragment switchShopFragment);

    void inject(GoodsManageFragment goodsManageFragment);
}

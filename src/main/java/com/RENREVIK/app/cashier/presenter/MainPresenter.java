/*
 * Runs the main screen's background requests: the version check, the unread-message count and the
 * coupon logo, plus starting the update download. Network errors in all three are ignored.
 * checkVersion and downloadApk share apkUrl, so downloadApk has a URL to pass on only after a
 * checkVersion reply reported a newer version; before that it passes null.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.CouponLogoBean;
import com.RENREVIK.app.cashier.model.bean.NewMsgBean;
import com.RENREVIK.app.cashier.model.bean.VersionBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.SmsContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;

import rx.functions.Action1;

public class MainPresenter extends BasePresenter<SmsContract.View2> implements SmsContract.Presenter {

	private CashierApi apiService;

	/**
	 * Set only by checkVersion when the server reports a newer version; read by downloadApk.
	 */
	private String apkUrl;

	MainPresenter(CashierApi apiService){
		this.apiService = apiService ;
	}


	@Override public void checkVersion(final int currentVersionCode) {
		addSubscription(apiService.fetchVersion()
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<VersionBean>() {
					@Override
					public void call(VersionBean bean) {
						// Only the first entry of the returned list is compared. With
						// currentVersionCode 5 and a server versionCode of "6", 5 < 6, so the URL
						// is stored and the update text is shown; "5" or lower does nothing.
						VersionBean.DataBean bean1 = bean.getData().get(0);
						if(currentVersionCode < Integer.parseInt(bean1.getVersionCode())){
							apkUrl = bean1.getApk_url();
							String message = "版本更新: v" + bean1.getVersionName() + "\r\n"
									+"更新内容:\r\n" + bean1.getChange_log().replace("\\r\\n" , "\r\n");
							view.showUpdate(message);
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// A failed version check is ignored
					}
				}));

	}


	@Override public void loadNewMsg() {
		addSubscription(apiService.fetchUnreadMsg()
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<NewMsgBean>() {
					@Override
					public void call(NewMsgBean bean) {
						// The is_read value goes straight to showCount without checking the
						// response code.
						view.showCount(bean.getData().getIs_read());
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Failures are ignored
					}
				}));

	}



	// Asks for the storage permission before the update can be downloaded
	@Override public void downloadApk(com.a.a.b_2 permissionRequester) {
		addSubscription(permissionRequester.b(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean granted) {
						// Only a granted result hands apkUrl to view.showCode; a refusal shows a
						// toast instead.
						if(granted){
							view.showCode(apkUrl);
						}else{
							view.showToast("下载应用需要文件写入权限");
						}
					}
				}));
	}


	@Override public void loadCouponLogo() {
		addSubscription(apiService.fetchCouponLogo()
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new Action1<CouponLogoBean>() {
					@Override
					public void call(CouponLogoBean bean) {
						if("success".equals(bean.getCode())){
							view.showMessage(bean.getData().getLogo_url());
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						// Failures are ignored
					}
				}));
	}
}

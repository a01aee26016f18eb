/*
 * Dagger factory for UploadPhotoPresenter: each get() constructs the presenter with the provider's
 * CashierApi and then applies the members injector to the new object before returning it.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.http.CashierApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UploadPhotoPresenter_Factory implements Factory<UploadPhotoPresenter> {
    private final MembersInjector<UploadPhotoPresenter> membersInjector;
    private final Provider<CashierApi> apiProvider;

    /**
     * These asserts do nothing unless the JVM runs with assertions enabled, so a null provider
     * would only surface when get() is called.
     */
    public UploadPhotoPresenter_Factory(MembersInjector<UploadPhotoPresenter> membersInjector, Provider<CashierApi> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public UploadPhotoPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new UploadPhotoPresenter(
                        apiProvider.get()));
    }

    public static Factory<UploadPhotoPresenter> create(MembersInjector<UploadPhotoPresenter> membersInjector, Provider<CashierApi> apiProvider) {
        return new UploadPhotoPresenter_Factory(membersInjector, apiProvider);
    }
}

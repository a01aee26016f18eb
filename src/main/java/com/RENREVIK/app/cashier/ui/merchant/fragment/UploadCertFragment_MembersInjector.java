/*
 * Dagger members injector for UploadCertFragment: it keeps a provider of UploadPhotoPresenter and,
 * on injectMembers, passes the fragment and that provider to
 * BFragmentMembersInjector.injectPresenter, which sets the presenter.
 */
package com.RENREVIK.app.cashier.ui.merchant.fragment;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.UploadPhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadCertFragment_MembersInjector implements MembersInjector<UploadCertFragment> {
    private final Provider<UploadPhotoPresenter> presenterProvider;

    public UploadCertFragment_MembersInjector(Provider<UploadPhotoPresenter> presenterProvider) {
        // The assert runs only when JVM assertions are enabled; otherwise a null provider is
        // stored unchecked.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UploadCertFragment> create(Provider<UploadPhotoPresenter> presenterProvider) {
        return new UploadCertFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(UploadCertFragment instance) {
        // A null target is rejected with its own message before the shared injection is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}

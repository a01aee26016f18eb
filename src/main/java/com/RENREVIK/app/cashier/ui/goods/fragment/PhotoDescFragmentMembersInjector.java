/*
 * Supplies PhotoDescFragment with its UploadCertPresenter: it holds a Provider, and each
 * injectMembers call passes the fragment and that Provider to the shared BFragmentMembersInjector
 * helper.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.RENREVIK.app.cashier.base.BFragmentMembersInjector;
import com.RENREVIK.app.cashier.presenter.UploadCertPresenter;

public final class PhotoDescFragmentMembersInjector
        implements MembersInjector<PhotoDescFragment> {
    private final Provider<UploadCertPresenter> provider;

    public PhotoDescFragmentMembersInjector(Provider<UploadCertPresenter> provider) {
        // This check runs only when JVM assertions are enabled; otherwise a null provider is
        // stored and the failure shows up later, inside the helper.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<PhotoDescFragment> create(Provider<UploadCertPresenter> provider) {
        return new PhotoDescFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(PhotoDescFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Provider itself is passed on, not a presenter, so when get() is called is up to the
        // helper.
        BFragmentMembersInjector.injectPresenter(instance, provider);
    }

}

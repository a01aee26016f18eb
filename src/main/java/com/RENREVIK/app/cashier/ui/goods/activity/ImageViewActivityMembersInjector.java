/*
 * Dagger members injector for ImageViewActivity that follows the same provider-and-delegate
 * pattern as the other injectors in this package.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.StubPresenterFour;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives ImageViewActivity its StubPresenterFour through BActivityMembersInjector. create is the
 * factory entry point.
 */
public final class ImageViewActivityMembersInjector implements MembersInjector<ImageViewActivity> {
    /**
     * The provider is stored once and used on every injection.
     */
    private final Provider<StubPresenterFour> presenterProvider;

    public ImageViewActivityMembersInjector(Provider<StubPresenterFour> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * This is equivalent to calling the constructor, but the result is typed as MembersInjector.
     */
    public static MembersInjector<ImageViewActivity> create(Provider<StubPresenterFour> presenterProvider) {
        return new ImageViewActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ImageViewActivity instance) {
        // A null activity is rejected with NullPointerException before BActivityMembersInjector is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Setting the presenter field is delegated to BActivityMembersInjector.
            BActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}

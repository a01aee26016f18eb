/*
 * Dagger members injector for ImageDetailActivity that follows the same pattern as the other
 * injectors in this package.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.StubPresenterThree;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives ImageDetailActivity its StubPresenterThree through BActivityMembersInjector. create is
 * the factory entry point.
 */
public final class ImageDetailActivityMembersInjector implements MembersInjector<ImageDetailActivity> {
    /**
     * This is the only state the injector holds. The same provider is reused for every activity it
     * injects.
     */
    private final Provider<StubPresenterThree> presenterProvider;

    public ImageDetailActivityMembersInjector(Provider<StubPresenterThree> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The factory gives the same result as the constructor, typed as MembersInjector.
     */
    public static MembersInjector<ImageDetailActivity> create(Provider<StubPresenterThree> presenterProvider) {
        return new ImageDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ImageDetailActivity instance) {
        // A null activity throws NullPointerException, and no presenter is requested from the
        // provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assigning the field is delegated to BActivityMembersInjector.
            BActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}

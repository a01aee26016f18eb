package com.RENREVIK.app.cashier.ui.goods.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.ImageDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives ImageDetailActivity its ImageDetailPresenter through BActivityMembersInjector. create is
 * the factory entry point.
 */
public final class ImageDetailActivityMembersInjector implements MembersInjector<ImageDetailActivity> {
    private final Provider<ImageDetailPresenter> presenterProvider;

    public ImageDetailActivityMembersInjector(Provider<ImageDetailPresenter> presenterProvider) {
        // The null check runs only when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ImageDetailActivity> create(Provider<ImageDetailPresenter> presenterProvider) {
        return new ImageDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ImageDetailActivity instance) {
        // A null instance throws at once, so a missing activity is never injected silently.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}

/*
 * Dagger members injector for GoodsManageActivity, built the same way as the other activity
 * injectors in this package.
 */
package com.RENREVIK.app.cashier.ui.goods.activity;

import com.RENREVIK.app.cashier.base.BActivityMembersInjector;
import com.RENREVIK.app.cashier.presenter.StubPresenterTwo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives GoodsManageActivity its StubPresenterTwo through BActivityMembersInjector. create is
 * the factory entry point.
 */
public final class GoodsManageActivityMembersInjector implements MembersInjector<GoodsManageActivity> {
    /**
     * The provider is stored at construction and used on every injectMembers call.
     */
    private final Provider<StubPresenterTwo> presenterProvider;

    public GoodsManageActivityMembersInjector(Provider<StubPresenterTwo> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The static factory returns the same kind of object as the constructor, typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<GoodsManageActivity> create(Provider<StubPresenterTwo> presenterProvider) {
        return new GoodsManageActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(GoodsManageActivity instance) {
        // Passing null throws NullPointerException before BActivityMembersInjector is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The presenter field itself is assigned inside BActivityMembersInjector.
            BActivityMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}

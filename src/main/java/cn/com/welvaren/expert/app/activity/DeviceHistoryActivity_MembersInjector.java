/*
 * Dagger members injector that fills DeviceHistoryActivity's mProductPresenter field.
 * injectMembers takes a value from the provider on each call and passes it to the static
 * injectMProductPresenter, which assigns the package-private field directly.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceHistoryActivity_MembersInjector implements MembersInjector<DeviceHistoryActivity> {
    private final Provider<ProductPresenter> mProductPresenterProvider;

    public DeviceHistoryActivity_MembersInjector(Provider<ProductPresenter> mProductPresenterProvider) {
        this.mProductPresenterProvider = mProductPresenterProvider;
    }

    public static MembersInjector<DeviceHistoryActivity> create(Provider<ProductPresenter> mProductPresenterProvider) {
        return new DeviceHistoryActivity_MembersInjector(mProductPresenterProvider);
    }

    @Override
    public void injectMembers(DeviceHistoryActivity instance) {
        // get is called once per injection, so whether activities share a presenter depends on the
        // provider's scope.
        injectMProductPresenter(instance, mProductPresenterProvider.get());
    }

    public static void injectMProductPresenter(DeviceHistoryActivity instance, ProductPresenter mProductPresenter) {
        instance.mProductPresenter = mProductPresenter;
    }
}

/*
 * Supplies DeviceElectricPresenter instances. create() returns one shared factory kept in a lazily
 * loaded holder class, while get() builds a new presenter on every call, with no fields to inject.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.internal.Factory;

public final class DeviceElectricPresenter_Factory implements Factory<DeviceElectricPresenter> {
    @Override
    public DeviceElectricPresenter get() {
        return newInstance();
    }

    public static DeviceElectricPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeviceElectricPresenter newInstance() {
        return new DeviceElectricPresenter();
    }

    private static final class InstanceHolder {
        private static final DeviceElectricPresenter_Factory INSTANCE = new DeviceElectricPresenter_Factory();
    }
}

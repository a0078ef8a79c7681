/*
 * Fills the activity's presenter field from a provider. injectMembers takes a value from the
 * provider and assigns it through the static helper, which writes the package-visible field
 * directly. For that reason the field cannot be private.
 */
package cn.com.welvaren.expert.app.activity;

import cn.com.welvaren.expert.app.presenter.DeviceReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryRecordActivity_MembersInjector implements MembersInjector<HistoryRecordActivity> {
  private final Provider<DeviceReportPresenter> mDeviceReportPresenterProvider;

  public HistoryRecordActivity_MembersInjector(
      Provider<DeviceReportPresenter> mDeviceReportPresenterProvider) {
    this.mDeviceReportPresenterProvider = mDeviceReportPresenterProvider;
  }

  public static MembersInjector<HistoryRecordActivity> create(
      Provider<DeviceReportPresenter> mDeviceReportPresenterProvider) {
    return new HistoryRecordActivity_MembersInjector(mDeviceReportPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryRecordActivity instance) {
    // Each call takes a new value from the provider. Whether that is a fresh presenter depends on
    // the provider.
    injectMDeviceReportPresenter(instance, mDeviceReportPresenterProvider.get());
  }

  public static void injectMDeviceReportPresenter(HistoryRecordActivity instance,
      DeviceReportPresenter mDeviceReportPresenter) {
    instance.mDeviceReportPresenter = mDeviceReportPresenter;
  }
}

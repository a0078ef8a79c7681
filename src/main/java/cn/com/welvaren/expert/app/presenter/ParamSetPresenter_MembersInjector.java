/*
 * Fills the two presenter fields of a ParamSetPresenter for Dagger: an injector built through
 * create or the constructor keeps one provider per field, and injectMembers asks each provider for
 * a value and writes it into the target.
 */
package cn.com.welvaren.expert.app.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParamSetPresenter_MembersInjector implements MembersInjector<ParamSetPresenter> {
  private final Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider;

  private final Provider<DeviceReportPresenter> mDeviceReportPresenterProvider;

  public ParamSetPresenter_MembersInjector(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider,
      Provider<DeviceReportPresenter> mDeviceReportPresenterProvider) {
    this.mDeviceCtrlPresenterProvider = mDeviceCtrlPresenterProvider;
    this.mDeviceReportPresenterProvider = mDeviceReportPresenterProvider;
  }

  /**
   * Does the same as the constructor; it only stores the providers and does not ask either of them
   * for a value yet.
   */
  public static MembersInjector<ParamSetPresenter> create(
      Provider<DeviceCtrlPresenter> mDeviceCtrlPresenterProvider,
      Provider<DeviceReportPresenter> mDeviceReportPresenterProvider) {
    return new ParamSetPresenter_MembersInjector(
        mDeviceCtrlPresenterProvider, mDeviceReportPresenterProvider);
  }

  /**
   * Each call asks both providers again, so injecting twice may assign different objects,
   * depending on how the providers are scoped.
   */
  @Override
  public void injectMembers(ParamSetPresenter instance) {
    instance.mDeviceCtrlPresenter = mDeviceCtrlPresenterProvider.get();
    instance.mDeviceReportPresenter = mDeviceReportPresenterProvider.get();
  }

  /**
   * Sets the field from a ready value and bypasses the providers, so a caller can set this one
   * field by itself.
   */
  public static void injectMDeviceCtrlPresenter(
      ParamSetPresenter instance,
      DeviceCtrlPresenter mDeviceCtrlPresenter) {
    instance.mDeviceCtrlPresenter = mDeviceCtrlPresenter;
  }

  public static void injectMDeviceReportPresenter(
      ParamSetPresenter instance,
      DeviceReportPresenter mDeviceReportPresenter) {
    instance.mDeviceReportPresenter = mDeviceReportPresenter;
  }
}

/*
 * Creates RebootTimeTickReceiver objects for Dagger by field injection. get() first builds the
 * receiver with its no-argument constructor. It then fills the settingsRepository and application
 * fields through the static helpers of RebootTimeTickReceiver_MembersInjector.
 */
package com.gc5.pcpanelapp.reboot;

import android.app.Application;

import com.gc5.pcpanelapp.repository.SettingsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RebootTimeTickReceiver_Factory implements Factory<RebootTimeTickReceiver> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public RebootTimeTickReceiver_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RebootTimeTickReceiver get() {
    // The receiver is built first because the injector helpers only write into an existing
    // instance.
    RebootTimeTickReceiver instance = newInstance();
    RebootTimeTickReceiver_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    // DoubleCheck.lazy fetches the Application only on the first Lazy.get() and returns that same
    // value afterwards.
    RebootTimeTickReceiver_MembersInjector.injectApplication(instance, DoubleCheck.lazy(applicationProvider));
    return instance;
  }

  public static RebootTimeTickReceiver_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new RebootTimeTickReceiver_Factory(settingsRepositoryProvider, applicationProvider);
  }

  public static RebootTimeTickReceiver newInstance() {
    return new RebootTimeTickReceiver();
  }
}

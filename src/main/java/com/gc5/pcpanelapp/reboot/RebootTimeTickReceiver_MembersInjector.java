/*
 * Fills the injectable fields of a RebootTimeTickReceiver that already exists. injectMembers reads
 * the settings repository from its provider at once and wraps the Application provider in a Lazy.
 * It then hands both to the static inject methods, which the receiver's factory also calls
 * directly after construction.
 */
package com.gc5.pcpanelapp.reboot;

import android.app.Application;

import com.gc5.pcpanelapp.repository.SettingsRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RebootTimeTickReceiver_MembersInjector implements MembersInjector<RebootTimeTickReceiver> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public RebootTimeTickReceiver_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RebootTimeTickReceiver> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new RebootTimeTickReceiver_MembersInjector(settingsRepositoryProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RebootTimeTickReceiver instance) {
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    // The Lazy defers the Application lookup until the receiver calls get() on it, and that Lazy
    // reuses the object afterwards.
    injectApplication(instance, DoubleCheck.lazy(applicationProvider));
  }

  public static void injectSettingsRepository(RebootTimeTickReceiver instance,
      SettingsRepository settingsRepository) {
    // The field is assigned directly from this class, so it must stay visible within this package.
    instance.settingsRepository = settingsRepository;
  }

  public static void injectApplication(RebootTimeTickReceiver instance,
      Lazy<Application> application) {
    instance.application = application;
  }
}

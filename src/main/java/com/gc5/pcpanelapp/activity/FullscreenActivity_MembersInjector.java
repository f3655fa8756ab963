/*
 * Copies a SettingsRepository taken from a provider into a FullscreenActivity's field. The static
 * setter is shared: the other activity injectors here call it for the same field, so that
 * assignment lives in one place.
 */
package com.gc5.pcpanelapp.activity;

import com.gc5.pcpanelapp.repository.SettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenActivity_MembersInjector implements MembersInjector<FullscreenActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public FullscreenActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<FullscreenActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new FullscreenActivity_MembersInjector(settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(FullscreenActivity instance) {
    // The provider is asked anew on every injectMembers call, and this injector caches nothing
    // between calls.
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectSettingsRepository(FullscreenActivity instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}

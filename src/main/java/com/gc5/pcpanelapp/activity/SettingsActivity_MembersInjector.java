/*
 * Sets a SettingsActivity's settings repository and web view repository from two providers held
 * since construction. injectMembers hands the first to FullscreenActivity's static setter, which
 * requires SettingsActivity to be a FullscreenActivity. It hands the second to this class's own
 * setter, fetching each value from its provider at that moment.
 */
package com.gc5.pcpanelapp.activity;

import com.gc5.pcpanelapp.repository.SettingsRepository;
import com.gc5.pcpanelapp.repository.WebViewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WebViewRepository> webViewRepositoryProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WebViewRepository> webViewRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.webViewRepositoryProvider = webViewRepositoryProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WebViewRepository> webViewRepositoryProvider) {
    return new SettingsActivity_MembersInjector(settingsRepositoryProvider, webViewRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The parent field is filled before the subclass field, and the two setters only assign
    // separate fields.
    FullscreenActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectWebViewRepository(instance, webViewRepositoryProvider.get());
  }

  public static void injectWebViewRepository(SettingsActivity instance,
      WebViewRepository webViewRepository) {
    instance.webViewRepository = webViewRepository;
  }
}

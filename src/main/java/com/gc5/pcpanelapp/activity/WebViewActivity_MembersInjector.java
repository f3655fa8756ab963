/*
 * Supplies a WebViewActivity with a settings repository, a web view repository and an Autologin,
 * each read from a provider kept since construction. injectMembers sets the settings repository
 * through FullscreenActivity's static setter, which is valid only because WebViewActivity is a
 * FullscreenActivity. It then sets the other two through this class's setters.
 */
package com.gc5.pcpanelapp.activity;

import com.gc5.pcpanelapp.autologin.Autologin;
import com.gc5.pcpanelapp.repository.SettingsRepository;
import com.gc5.pcpanelapp.repository.WebViewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WebViewRepository> webViewRepositoryProvider;

  private final Provider<Autologin> autologinProvider;

  public WebViewActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WebViewRepository> webViewRepositoryProvider, Provider<Autologin> autologinProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.webViewRepositoryProvider = webViewRepositoryProvider;
    this.autologinProvider = autologinProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WebViewRepository> webViewRepositoryProvider, Provider<Autologin> autologinProvider) {
    return new WebViewActivity_MembersInjector(settingsRepositoryProvider, webViewRepositoryProvider, autologinProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Three get() calls run in a fixed order on each injection, and their results go into three
    // separate fields; this injector keeps none of them.
    FullscreenActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectWebViewRepository(instance, webViewRepositoryProvider.get());
    injectAutologin(instance, autologinProvider.get());
  }

  public static void injectWebViewRepository(WebViewActivity instance,
      WebViewRepository webViewRepository) {
    instance.webViewRepository = webViewRepository;
  }

  /**
   * Can be called on its own to set only the Autologin field, leaving the two repository fields
   * untouched.
   */
  public static void injectAutologin(WebViewActivity instance, Autologin autologin) {
    instance.autologin = autologin;
  }
}

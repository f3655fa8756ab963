/*
 * Dagger factory for Server, which needs the Application plus the WebView and settings
 * repositories. The constructor stores three providers. get() resolves all three right away,
 * unlike the repository factories, which defer the Application through a Lazy. It then hands them
 * to newInstance, which calls the Server constructor in the same argument order.
 */
package com.gc5.pcpanelapp.rest;

import android.app.Application;

import com.gc5.pcpanelapp.repository.SettingsRepository;
import com.gc5.pcpanelapp.repository.WebViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Server_Factory implements Factory<Server> {
  private final Provider<Application> applicationProvider;

  private final Provider<WebViewRepository> webViewRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public Server_Factory(Provider<Application> applicationProvider,
      Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.webViewRepositoryProvider = webViewRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public Server get() {
    // Each get() builds a separate Server, and whether the repositories are shared between servers
    // depends on the providers passed to create.
    return newInstance(applicationProvider.get(), webViewRepositoryProvider.get(), settingsRepositoryProvider.get());
  }

  public static Server_Factory create(Provider<Application> applicationProvider,
      Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new Server_Factory(applicationProvider, webViewRepositoryProvider, settingsRepositoryProvider);
  }

  public static Server newInstance(Application application, WebViewRepository webViewRepository,
      SettingsRepository settingsRepository) {
    return new Server(application, webViewRepository, settingsRepository);
  }
}

/*
 * Fills the five injected fields of an ISMAApplication: an Android injector that routes injection
 * by class, the web view and settings repositories, the API server and the reboot time-tick
 * receiver. injectMembers asks each provider for one value and passes it to the matching static
 * setter, which writes the field directly. The setters can also be called one by one, as the app
 * component does when it injects the application itself. Whether repeated injections share objects
 * depends only on the providers handed to the constructor.
 */
package com.gc5.pcpanelapp.application;

import com.gc5.pcpanelapp.reboot.RebootTimeTickReceiver;
import com.gc5.pcpanelapp.repository.SettingsRepository;
import com.gc5.pcpanelapp.repository.WebViewRepository;
import com.gc5.pcpanelapp.rest.Server;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ISMAApplication_MembersInjector implements MembersInjector<ISMAApplication> {
  /**
   * Supplies the injector through which per-class injection of Android components is dispatched.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<WebViewRepository> webViewRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Server> apiServerProvider;

  private final Provider<RebootTimeTickReceiver> rebootTimeTickReceiverProvider;

  /**
   * Providers are only stored here; no dependency is created until injectMembers runs.
   */
  public ISMAApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Server> apiServerProvider,
      Provider<RebootTimeTickReceiver> rebootTimeTickReceiverProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.webViewRepositoryProvider = webViewRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.apiServerProvider = apiServerProvider;
    this.rebootTimeTickReceiverProvider = rebootTimeTickReceiverProvider;
  }

  public static MembersInjector<ISMAApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider, Provider<Server> apiServerProvider,
      Provider<RebootTimeTickReceiver> rebootTimeTickReceiverProvider) {
    return new ISMAApplication_MembersInjector(dispatchingAndroidInjectorProvider, webViewRepositoryProvider, settingsRepositoryProvider, apiServerProvider, rebootTimeTickReceiverProvider);
  }

  @Override
  public void injectMembers(ISMAApplication instance) {
    // Fields are set in this fixed order. If a provider throws, the fields already set stay
    // assigned and the later ones are left untouched.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectWebViewRepository(instance, webViewRepositoryProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectApiServer(instance, apiServerProvider.get());
    injectRebootTimeTickReceiver(instance, rebootTimeTickReceiverProvider.get());
  }

  public static void injectDispatchingAndroidInjector(ISMAApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectWebViewRepository(ISMAApplication instance,
      WebViewRepository webViewRepository) {
    instance.webViewRepository = webViewRepository;
  }

  public static void injectSettingsRepository(ISMAApplication instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectApiServer(ISMAApplication instance, Server apiServer) {
    instance.apiServer = apiServer;
  }

  public static void injectRebootTimeTickReceiver(ISMAApplication instance,
      RebootTimeTickReceiver rebootTimeTickReceiver) {
    instance.rebootTimeTickReceiver = rebootTimeTickReceiver;
  }
}

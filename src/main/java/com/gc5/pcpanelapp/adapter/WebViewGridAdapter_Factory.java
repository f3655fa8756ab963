/*
 * Builds WebViewGridAdapter objects for Dagger. get() creates a bare adapter, then sets its two
 * fields through WebViewGridAdapter_MembersInjector. The main activity is passed as a Lazy, while
 * the settings repository is fetched at once.
 */
package com.gc5.pcpanelapp.adapter;

import com.gc5.pcpanelapp.activity.MainActivity;
import com.gc5.pcpanelapp.repository.SettingsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewGridAdapter_Factory implements Factory<WebViewGridAdapter> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public WebViewGridAdapter_Factory(Provider<MainActivity> mainActivityProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public WebViewGridAdapter get() {
    WebViewGridAdapter instance = newInstance();
    // DoubleCheck.lazy does not call the activity provider here; the adapter's first get() on the
    // Lazy calls it, and later calls return that same activity.
    WebViewGridAdapter_MembersInjector.injectMainActivity(instance, DoubleCheck.lazy(mainActivityProvider));
    WebViewGridAdapter_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    return instance;
  }

  public static WebViewGridAdapter_Factory create(Provider<MainActivity> mainActivityProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new WebViewGridAdapter_Factory(mainActivityProvider, settingsRepositoryProvider);
  }

  /**
   * The returned adapter has neither field set until a caller injects them, as get() does.
   */
  public static WebViewGridAdapter newInstance() {
    return new WebViewGridAdapter();
  }
}

/*
 * Sets the two injectable fields of an existing WebViewGridAdapter. injectMembers fills both at
 * once. The static setters write one field each and can be called on their own, as the adapter
 * factory does.
 */
package com.gc5.pcpanelapp.adapter;

import com.gc5.pcpanelapp.activity.MainActivity;
import com.gc5.pcpanelapp.repository.SettingsRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WebViewGridAdapter_MembersInjector implements MembersInjector<WebViewGridAdapter> {
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public WebViewGridAdapter_MembersInjector(Provider<MainActivity> mainActivityProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  public static MembersInjector<WebViewGridAdapter> create(
      Provider<MainActivity> mainActivityProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new WebViewGridAdapter_MembersInjector(mainActivityProvider, settingsRepositoryProvider);
  }

  @Override
  public void injectMembers(WebViewGridAdapter instance) {
    // The activity is passed as a Lazy, so its provider runs only when the adapter first asks for
    // it, not during injection; the settings repository is resolved immediately.
    injectMainActivity(instance, DoubleCheck.lazy(mainActivityProvider));
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
  }

  public static void injectMainActivity(WebViewGridAdapter instance,
      Lazy<MainActivity> mainActivity) {
    // Fields are assigned directly, so they must be visible to this package.
    instance.mainActivity = mainActivity;
  }

  public static void injectSettingsRepository(WebViewGridAdapter instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }
}

/*
 * Injects into a ViewEditorActivity the same pair of dependencies the settings injector handles.
 * The SettingsRepository goes through FullscreenActivity's shared static setter and the
 * WebViewRepository through this class's own setter. Both providers are stored by the constructor
 * or the create factory and are queried only when injectMembers runs, once per call.
 */
package com.gc5.pcpanelapp.activity;

import com.gc5.pcpanelapp.repository.SettingsRepository;
import com.gc5.pcpanelapp.repository.WebViewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewEditorActivity_MembersInjector implements MembersInjector<ViewEditorActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WebViewRepository> webViewRepositoryProvider;

  public ViewEditorActivity_MembersInjector(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WebViewRepository> webViewRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.webViewRepositoryProvider = webViewRepositoryProvider;
  }

  public static MembersInjector<ViewEditorActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WebViewRepository> webViewRepositoryProvider) {
    return new ViewEditorActivity_MembersInjector(settingsRepositoryProvider, webViewRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewEditorActivity instance) {
    FullscreenActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectWebViewRepository(instance, webViewRepositoryProvider.get());
  }

  public static void injectWebViewRepository(ViewEditorActivity instance,
      WebViewRepository webViewRepository) {
    // The field is written directly, so it has to stay visible to this package; making it private
    // would break this assignment.
    instance.webViewRepository = webViewRepository;
  }
}

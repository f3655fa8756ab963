/*
 * Sets four dependencies on a MainActivity, each pulled from its own provider that is held since
 * construction. injectMembers fills the settings repository through FullscreenActivity's static
 * setter, which compiles only because MainActivity is a FullscreenActivity. It then sets the grid
 * adapter, the web view repository and the touch helper with this class's own setters. The
 * constructor and the static create factory take the four providers in the same order.
 */
package com.gc5.pcpanelapp.activity;

import com.gc5.pcpanelapp.adapter.WebViewGridAdapter;
import com.gc5.pcpanelapp.helper.ViewListTouchHelper;
import com.gc5.pcpanelapp.repository.SettingsRepository;
import com.gc5.pcpanelapp.repository.WebViewRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<WebViewGridAdapter> gridAdapterProvider;

  private final Provider<WebViewRepository> webViewRepositoryProvider;

  private final Provider<ViewListTouchHelper> viewListTouchHelperProvider;

  public MainActivity_MembersInjector(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WebViewGridAdapter> gridAdapterProvider,
      Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<ViewListTouchHelper> viewListTouchHelperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.gridAdapterProvider = gridAdapterProvider;
    this.webViewRepositoryProvider = webViewRepositoryProvider;
    this.viewListTouchHelperProvider = viewListTouchHelperProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<WebViewGridAdapter> gridAdapterProvider,
      Provider<WebViewRepository> webViewRepositoryProvider,
      Provider<ViewListTouchHelper> viewListTouchHelperProvider) {
    return new MainActivity_MembersInjector(settingsRepositoryProvider, gridAdapterProvider, webViewRepositoryProvider, viewListTouchHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The inherited field is filled first by reusing the shared setter rather than assigning it
    // here, so the rule for that field stays in one place.
    FullscreenActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    // Each get() happens at injection time, not at construction, so the value comes from whatever
    // the provider yields at the moment injectMembers runs.
    injectGridAdapter(instance, gridAdapterProvider.get());
    injectWebViewRepository(instance, webViewRepositoryProvider.get());
    injectViewListTouchHelper(instance, viewListTouchHelperProvider.get());
  }

  /**
   * There is no null check, so whatever the provider returns, null included, is stored as is.
   */
  public static void injectGridAdapter(MainActivity instance, WebViewGridAdapter gridAdapter) {
    instance.gridAdapter = gridAdapter;
  }

  public static void injectWebViewRepository(MainActivity instance,
      WebViewRepository webViewRepository) {
    instance.webViewRepository = webViewRepository;
  }

  public static void injectViewListTouchHelper(MainActivity instance,
      ViewListTouchHelper viewListTouchHelper) {
    instance.viewListTouchHelper = viewListTouchHelper;
  }
}

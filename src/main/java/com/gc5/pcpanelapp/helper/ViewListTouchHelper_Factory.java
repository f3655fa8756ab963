/*
 * Builds ViewListTouchHelper objects for Dagger. The constructor keeps a Provider of
 * WebViewRepository. Each get() asks that provider for a repository and passes it to newInstance,
 * which calls the ViewListTouchHelper constructor.
 */
package com.gc5.pcpanelapp.helper;

import com.gc5.pcpanelapp.repository.WebViewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewListTouchHelper_Factory implements Factory<ViewListTouchHelper> {
  private final Provider<WebViewRepository> webViewRepositoryProvider;

  public ViewListTouchHelper_Factory(Provider<WebViewRepository> webViewRepositoryProvider) {
    this.webViewRepositoryProvider = webViewRepositoryProvider;
  }

  @Override
  public ViewListTouchHelper get() {
    // A new helper is built on every call, and nothing is cached in this factory.
    return newInstance(webViewRepositoryProvider.get());
  }

  public static ViewListTouchHelper_Factory create(
      Provider<WebViewRepository> webViewRepositoryProvider) {
    return new ViewListTouchHelper_Factory(webViewRepositoryProvider);
  }

  public static ViewListTouchHelper newInstance(WebViewRepository webViewRepository) {
    return new ViewListTouchHelper(webViewRepository);
  }
}

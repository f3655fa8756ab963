/*
 * Dagger factory for WebViewRepository. get() turns the Application provider into a DoubleCheck
 * Lazy and passes it to the WebViewRepository constructor through newInstance, so the Application
 * is resolved only when the repository first asks for it.
 */
package com.gc5.pcpanelapp.repository;

import android.app.Application;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewRepository_Factory implements Factory<WebViewRepository> {
  private final Provider<Application> applicationProvider;

  public WebViewRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WebViewRepository get() {
    // Each call yields a separate repository with a separate Lazy.
    return newInstance(DoubleCheck.lazy(applicationProvider));
  }

  public static WebViewRepository_Factory create(Provider<Application> applicationProvider) {
    return new WebViewRepository_Factory(applicationProvider);
  }

  public static WebViewRepository newInstance(Lazy<Application> application) {
    return new WebViewRepository(application);
  }
}

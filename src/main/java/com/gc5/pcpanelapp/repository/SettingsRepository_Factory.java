/*
 * Dagger factory for SettingsRepository. Each get() wraps the Application provider in a
 * DoubleCheck Lazy and passes it through newInstance to the SettingsRepository constructor, so the
 * repository is built before the Application is resolved.
 */
package com.gc5.pcpanelapp.repository;

import android.app.Application;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<Application> applicationProvider;

  public SettingsRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsRepository get() {
    // Every call creates a new repository with its own Lazy.
    return newInstance(DoubleCheck.lazy(applicationProvider));
  }

  public static SettingsRepository_Factory create(Provider<Application> applicationProvider) {
    return new SettingsRepository_Factory(applicationProvider);
  }

  public static SettingsRepository newInstance(Lazy<Application> application) {
    return new SettingsRepository(application);
  }
}

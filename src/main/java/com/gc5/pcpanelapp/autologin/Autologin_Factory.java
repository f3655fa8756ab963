/*
 * Supplies Autologin objects for Dagger. Each get() takes the current Application from its
 * provider and passes it to a new Autologin, so any caching must come from a wrapper such as the
 * component's DoubleCheck.
 */
package com.gc5.pcpanelapp.autologin;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Autologin_Factory implements Factory<Autologin> {
  private final Provider<Application> applicationProvider;

  public Autologin_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Autologin get() {
    return newInstance(applicationProvider.get());
  }

  public static Autologin_Factory create(Provider<Application> applicationProvider) {
    return new Autologin_Factory(applicationProvider);
  }

  public static Autologin newInstance(Application application) {
    return new Autologin(application);
  }
}

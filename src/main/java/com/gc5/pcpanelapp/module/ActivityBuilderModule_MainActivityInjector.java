/*
 * Dagger module that declares a subcomponent for injecting MainActivity and binds that
 * subcomponent's factory into a map keyed by the MainActivity class, so dagger.android can find
 * the matching injector when the activity asks to be injected.
 */
package com.gc5.pcpanelapp.module;

import com.gc5.pcpanelapp.activity.MainActivity;
import com.gc5.pcpanelapp.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_MainActivityInjector.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_MainActivityInjector {
  private ActivityBuilderModule_MainActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  /**
   * Bindings marked ActivityScope are shared within one subcomponent instance, that is, within one
   * injected MainActivity.
   */
  @ActivityScope
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }

}

/*
 * Registers SettingsActivity with dagger.android. The subcomponent below injects the activity, and
 * @Binds with @IntoMap and @ClassKey adds its factory to the injector map under
 * SettingsActivity.class, where the framework looks it up by the activity's class.
 */
package com.gc5.pcpanelapp.module;

import com.gc5.pcpanelapp.activity.SettingsActivity;
import com.gc5.pcpanelapp.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_SettingsActivityInjector.SettingsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_SettingsActivityInjector {
  /**
   * The private constructor keeps other code from creating this abstract module, so Dagger reads
   * only its annotations.
   */
  private ActivityBuilderModule_SettingsActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }

}

/*
 * Dagger module for WebViewActivity that declares its injecting subcomponent and adds the
 * subcomponent factory to the class-keyed injector map, so injecting a WebViewActivity goes
 * through this subcomponent.
 */
package com.gc5.pcpanelapp.module;

import com.gc5.pcpanelapp.activity.WebViewActivity;
import com.gc5.pcpanelapp.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_WebViewActivityInjector.WebViewActivitySubcomponent.class)
public abstract class ActivityBuilderModule_WebViewActivityInjector {
  private ActivityBuilderModule_WebViewActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

  /**
   * Objects scoped with ActivityScope live once per subcomponent, so each injected WebViewActivity
   * has its own set.
   */
  @ActivityScope
  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
  }

}

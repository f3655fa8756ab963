/*
 * Declares the Dagger subcomponent that injects ViewEditorActivity and publishes its factory in
 * the dagger.android injector map under the ViewEditorActivity class key. The activity's injection
 * request resolves through that map entry to this subcomponent.
 */
package com.gc5.pcpanelapp.module;

import com.gc5.pcpanelapp.activity.ViewEditorActivity;
import com.gc5.pcpanelapp.scope.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ViewEditorActivityInjector.ViewEditorActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ViewEditorActivityInjector {
  private ActivityBuilderModule_ViewEditorActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(ViewEditorActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ViewEditorActivitySubcomponent.Factory builder);

  /**
   * ActivityScope ties scoped objects to the lifetime of this subcomponent, so each injected
   * ViewEditorActivity gets its own set of them.
   */
  @ActivityScope
  @Subcomponent
  public interface ViewEditorActivitySubcomponent extends AndroidInjector<ViewEditorActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewEditorActivity> {}
  }

}

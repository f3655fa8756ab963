/*
 * Dagger module that generates an injector subcomponent for each of the four activities, each
 * bound to ActivityScope. When dagger.android injects those activities, their @Inject members are
 * filled from the graph.
 */
package com.gc5.pcpanelapp.module

import com.gc5.pcpanelapp.activity.MainActivity
import com.gc5.pcpanelapp.activity.SettingsActivity
import com.gc5.pcpanelapp.activity.ViewEditorActivity
import com.gc5.pcpanelapp.activity.WebViewActivity
import com.gc5.pcpanelapp.scope.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilderModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun mainActivityInjector(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun webViewActivityInjector(): WebViewActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun settingsActivityInjector(): SettingsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun viewEditorActivityInjector(): ViewEditorActivity
}

/*
 * Dagger singleton component that installs the support injection and activity builder modules and
 * is built through a factory that binds the Application instance.
 */
package com.gc5.pcpanelapp.component

import android.app.Application
import com.gc5.pcpanelapp.application.ISMAApplication
import com.gc5.pcpanelapp.module.ActivityBuilderModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Component(modules = [AndroidSupportInjectionModule::class, ActivityBuilderModule::class])
@Singleton
interface AppComponent {
    @Component.Factory
    interface Factory {
        /**
         * The given Application becomes injectable throughout the graph without any module
         * providing it.
         */
        fun create(@BindsInstance application: Application): AppComponent
    }
    fun inject(application: ISMAApplication)
}

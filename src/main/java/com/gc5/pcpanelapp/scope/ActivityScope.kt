/*
 * Defines a runtime-retained javax.inject scope annotation for marking injected bindings.
 */
package com.gc5.pcpanelapp.scope

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class ActivityScope

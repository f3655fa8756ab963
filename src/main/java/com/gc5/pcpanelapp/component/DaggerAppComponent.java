/*
 * Root Dagger component of the app, created from one Application through factory().create.
 * initialize builds every provider once, and it wraps the web view repository, settings
 * repository, server, reboot receiver and autologin in DoubleCheck.provider so each is a single
 * shared instance. inject(application) hands the application a DispatchingAndroidInjector whose
 * map ties four activity classes to subcomponent factories. When an activity is later injected,
 * that injector looks up its class, creates a subcomponent for it, and the subcomponent fills the
 * activity's fields from the component's shared providers plus any activity-scoped ones of its
 * own.
 */
package com.gc5.pcpanelapp.component;

import android.app.Application;

import com.gc5.pcpanelapp.activity.FullscreenActivity_MembersInjector;
import com.gc5.pcpanelapp.activity.MainActivity;
import com.gc5.pcpanelapp.activity.MainActivity_MembersInjector;
import com.gc5.pcpanelapp.activity.SettingsActivity;
import com.gc5.pcpanelapp.activity.SettingsActivity_MembersInjector;
import com.gc5.pcpanelapp.activity.ViewEditorActivity;
import com.gc5.pcpanelapp.activity.ViewEditorActivity_MembersInjector;
import com.gc5.pcpanelapp.activity.WebViewActivity;
import com.gc5.pcpanelapp.activity.WebViewActivity_MembersInjector;
import com.gc5.pcpanelapp.adapter.WebViewGridAdapter;
import com.gc5.pcpanelapp.adapter.WebViewGridAdapter_Factory;
import com.gc5.pcpanelapp.application.ISMAApplication;
import com.gc5.pcpanelapp.application.ISMAApplication_MembersInjector;
import com.gc5.pcpanelapp.autologin.Autologin;
import com.gc5.pcpanelapp.autologin.Autologin_Factory;
import com.gc5.pcpanelapp.helper.ViewListTouchHelper;
import com.gc5.pcpanelapp.module.ActivityBuilderModule_MainActivityInjector;
import com.gc5.pcpanelapp.module.ActivityBuilderModule_SettingsActivityInjector;
import com.gc5.pcpanelapp.module.ActivityBuilderModule_ViewEditorActivityInjector;
import com.gc5.pcpanelapp.module.ActivityBuilderModule_WebViewActivityInjector;
import com.gc5.pcpanelapp.reboot.RebootTimeTickReceiver;
import com.gc5.pcpanelapp.reboot.RebootTimeTickReceiver_Factory;
import com.gc5.pcpanelapp.repository.SettingsRepository;
import com.gc5.pcpanelapp.repository.SettingsRepository_Factory;
import com.gc5.pcpanelapp.repository.WebViewRepository;
import com.gc5.pcpanelapp.repository.WebViewRepository_Factory;
import com.gc5.pcpanelapp.rest.Server;
import com.gc5.pcpanelapp.rest.Server_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These four providers return a new, uncached subcomponent factory on every get(); the factories
   * hold nothing but their link to this component.
   */
  private Provider<ActivityBuilderModule_MainActivityInjector.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_ViewEditorActivityInjector.ViewEditorActivitySubcomponent.Factory> viewEditorActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_WebViewActivityInjector.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilderModule_SettingsActivityInjector.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  /**
   * Fixed provider around the Application given to the factory; the shared providers below are all
   * built on it.
   */
  private Provider<Application> applicationProvider;

  private Provider<WebViewRepository> webViewRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<Server> serverProvider;

  private Provider<RebootTimeTickReceiver> rebootTimeTickReceiverProvider;

  private Provider<Autologin> autologinProvider;

  /**
   * Reached only through the nested Factory, which first rejects a null application.
   */
  private DaggerAppComponent(Application applicationParam) {

    initialize(applicationParam);
  }

  /**
   * Callers use factory().create(application) and then inject the application to wire the app.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new map of exactly four entries on each call, one per activity class with a
   * subcomponent; any other activity class has no entry. The raw Provider casts widen each typed
   * factory provider to the map's generic value type.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(ViewEditorActivity.class, (Provider) viewEditorActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    // The second map holds injectors keyed by class-name strings; this component registers none,
    // so lookups rely on the class-keyed map alone.
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam) {
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_MainActivityInjector.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_MainActivityInjector.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.viewEditorActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_ViewEditorActivityInjector.ViewEditorActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_ViewEditorActivityInjector.ViewEditorActivitySubcomponent.Factory get() {
        return new ViewEditorActivitySubcomponentFactory();
      }
    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_WebViewActivityInjector.WebViewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_WebViewActivityInjector.WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory();
      }
    };
    this.settingsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_SettingsActivityInjector.SettingsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilderModule_SettingsActivityInjector.SettingsActivitySubcomponent.Factory get() {
        return new SettingsActivitySubcomponentFactory();
      }
    };
    // Order matters: each shared provider is built from those assigned above it, so moving the
    // server or reboot receiver line above the repository lines would hand their factories null
    // providers.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck.provider keeps the first result, so the application, the server and every
    // activity subcomponent receive this same repository object.
    this.webViewRepositoryProvider = DoubleCheck.provider(WebViewRepository_Factory.create(applicationProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(applicationProvider));
    // The server is given the cached repository providers, so it works on the same repository
    // instances as the activities.
    this.serverProvider = DoubleCheck.provider(Server_Factory.create(applicationProvider, webViewRepositoryProvider, settingsRepositoryProvider));
    this.rebootTimeTickReceiverProvider = DoubleCheck.provider(RebootTimeTickReceiver_Factory.create(settingsRepositoryProvider, applicationProvider));
    this.autologinProvider = DoubleCheck.provider(Autologin_Factory.create(applicationProvider));
  }

  @Override
  public void inject(ISMAApplication application) {
    injectISMAApplication(application);
  }

  /**
   * dispatchingAndroidInjectorOfObject builds a fresh injector and map on every call, while the
   * other four values come from cached providers, so injecting twice yields a new dispatcher but
   * the same repositories, server and receiver.
   */
  private ISMAApplication injectISMAApplication(ISMAApplication instance) {
    ISMAApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    ISMAApplication_MembersInjector.injectWebViewRepository(instance, webViewRepositoryProvider.get());
    ISMAApplication_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    ISMAApplication_MembersInjector.injectApiServer(instance, serverProvider.get());
    ISMAApplication_MembersInjector.injectRebootTimeTickReceiver(instance, rebootTimeTickReceiverProvider.get());
    return instance;
  }

  /**
   * Each create rejects a null activity with checkNotNull, which throws NullPointerException, and
   * otherwise returns a new subcomponent for that one activity.
   */
  private final class MainActivitySubcomponentFactory implements ActivityBuilderModule_MainActivityInjector.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_MainActivityInjector.MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  private final class ViewEditorActivitySubcomponentFactory implements ActivityBuilderModule_ViewEditorActivityInjector.ViewEditorActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_ViewEditorActivityInjector.ViewEditorActivitySubcomponent create(ViewEditorActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ViewEditorActivitySubcomponentImpl(arg0);
    }
  }

  private final class WebViewActivitySubcomponentFactory implements ActivityBuilderModule_WebViewActivityInjector.WebViewActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_WebViewActivityInjector.WebViewActivitySubcomponent create(
        WebViewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebViewActivitySubcomponentImpl(arg0);
    }
  }

  private final class SettingsActivitySubcomponentFactory implements ActivityBuilderModule_SettingsActivityInjector.SettingsActivitySubcomponent.Factory {
    @Override
    public ActivityBuilderModule_SettingsActivityInjector.SettingsActivitySubcomponent create(
        SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Static because no component exists yet; it builds one per call for the given, non-null
   * application.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Application application) {
      Preconditions.checkNotNull(application);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * One instance per MainActivity passed to create. Its adapter provider is cached inside this
   * subcomponent only, so each activity gets its own WebViewGridAdapter, bound lazily to that same
   * activity.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuilderModule_MainActivityInjector.MainActivitySubcomponent {
    private Provider<MainActivity> mainActivityProvider;

    private Provider<WebViewGridAdapter> webViewGridAdapterProvider;

    private MainActivitySubcomponentImpl(MainActivity mainActivityParam) {

      initialize(mainActivityParam);
    }

    /**
     * Builds a new, uncached ViewListTouchHelper on each call, around the shared web view
     * repository.
     */
    @SuppressWarnings("unchecked")
    private ViewListTouchHelper viewListTouchHelper() {
      return new ViewListTouchHelper(webViewRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity mainActivityParam) {
      this.mainActivityProvider = InstanceFactory.create(mainActivityParam);
      // The adapter factory gets this activity's provider and the component-wide settings
      // provider, so a new subcomponent means a new adapter while the settings repository stays
      // shared.
      this.webViewGridAdapterProvider = DoubleCheck.provider(WebViewGridAdapter_Factory.create(mainActivityProvider, settingsRepositoryProvider));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the settings repository declared for FullscreenActivity first, then MainActivity's own
     * fields. Injecting twice through this subcomponent reuses the cached adapter but creates a
     * new touch helper.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      FullscreenActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
      MainActivity_MembersInjector.injectGridAdapter(instance, webViewGridAdapterProvider.get());
      MainActivity_MembersInjector.injectWebViewRepository(instance, webViewRepositoryProvider.get());
      MainActivity_MembersInjector.injectViewListTouchHelper(instance, viewListTouchHelper());
      return instance;
    }
  }

  private final class ViewEditorActivitySubcomponentImpl implements ActivityBuilderModule_ViewEditorActivityInjector.ViewEditorActivitySubcomponent {
    /**
     * The activity argument is not kept; injection for this activity uses only the parent
     * component's shared repositories.
     */
    private ViewEditorActivitySubcomponentImpl(ViewEditorActivity viewEditorActivity) {
    }

    @Override
    public void inject(ViewEditorActivity activity) {
      injectViewEditorActivity(activity);
    }

    private ViewEditorActivity injectViewEditorActivity(ViewEditorActivity instance) {
      FullscreenActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
      ViewEditorActivity_MembersInjector.injectWebViewRepository(instance, webViewRepositoryProvider.get());
      return instance;
    }
  }

  private final class WebViewActivitySubcomponentImpl implements ActivityBuilderModule_WebViewActivityInjector.WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivity webViewActivity) {
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      FullscreenActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
      WebViewActivity_MembersInjector.injectWebViewRepository(instance, webViewRepositoryProvider.get());
      // Besides the two shared repositories, this activity receives the component's single cached
      // Autologin instance.
      WebViewActivity_MembersInjector.injectAutologin(instance, autologinProvider.get());
      return instance;
    }
  }

  private final class SettingsActivitySubcomponentImpl implements ActivityBuilderModule_SettingsActivityInjector.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity settingsActivity) {
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      // Same order as the other activities: the base-class settings repository first, then the
      // shared web view repository.
      FullscreenActivity_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
      SettingsActivity_MembersInjector.injectWebViewRepository(instance, webViewRepositoryProvider.get());
      return instance;
    }
  }
}

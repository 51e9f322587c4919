/*
 * Configures the Robolectric runner that every test class here runs with. The sandbox class loader
 * leaves org.apache.http to the test class path instead of android-all. Before each sandbox's
 * first test, Retrofit's Platform class is initialised while java.vm.name reads Dalvik.
 */
package com.jalrevo;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner for the app's tests. android-all carries an old copy of org.apache.http;
 * the app's gateway client (http/shouqianba) needs the served httpclient 4.5, so that package is
 * loaded from the test class path as it is.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // doNotAcquirePackage keeps the sandbox loader from loading org.apache.http itself, so
        // those classes come from the test class path.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http")
                .build();
    }

    /**
     * Records which sandbox loaders have been prepared. Weak keys let a discarded sandbox's loader
     * be collected. add returning false means the loader was seen before, so the setup is skipped.
     */
    private static final java.util.Set<ClassLoader> ANDROID_RETROFIT =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<ClassLoader, Boolean>());

    /**
     * Retrofit picks its platform once, by java.vm.name: off a device it runs Call callbacks on
     * OkHttp's threads, where the app's toasts and views fail. Each sandbox's Retrofit is made to
     * pick its Android platform, which delivers them on the main looper as on a device.
     */
    @Override
    protected void beforeTest(org.robolectric.internal.bytecode.Sandbox sandbox, FrameworkMethod method,
            java.lang.reflect.Method bootstrappedMethod) throws Throwable {
        super.beforeTest(sandbox, method, bootstrappedMethod);
        if (ANDROID_RETROFIT.add(sandbox.getRobolectricClassLoader())) {
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                // forName with initialize true runs Platform's static setup now, while the
                // property reads Dalvik. The finally restores the real value even if loading
                // throws.
                Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }
    }
}

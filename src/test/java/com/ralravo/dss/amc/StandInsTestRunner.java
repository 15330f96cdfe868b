package com.ralravo.dss.amc;

import com.ralravo.dss.amc.app.Constants;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric plays Android here. Before Android creates the app (ApplicationEx), this runner does
 * what the host does to switch the project's own stand-ins on: the mock backend
 * (Constants.MOCK_BACKEND_ENABLED) and the demo mower (Constants.DEMO_MOWER_ENABLED). After that it
 * creates the manifest's content providers, which Robolectric leaves out. At the test's end it
 * ends the activities left open, as the user leaving the app does.
 */
public class StandInsTestRunner extends RobolectricTestRunner {

    private Sandbox sandbox;

    public StandInsTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        Class<?> constants = sandbox.bootstrappedClass(Constants.class);
        constants.getField("MOCK_BACKEND_ENABLED").setBoolean(null, true);
        constants.getField("DEMO_MOWER_ENABLED").setBoolean(null, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.bootstrappedClass(AppHost.class).getMethod("installContentProviders").invoke(null);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            sandbox.bootstrappedClass(AppHost.class).getMethod("leaveApp").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }
}

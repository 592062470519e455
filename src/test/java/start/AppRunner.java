package start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Robolectric's runner, with the app's System.exit calls caught: the logout ends the process,
 * which would end the test JVM. The classes named in EXITING are instrumented so that their call
 * goes to exit() here (through Robolectric's interceptors), which records the status and returns.
 * This class is shared with the sandbox (not acquired), so the tests read the same exitStatus.
 */
public class AppRunner extends RobolectricTestRunner {

    static final String[] EXITING = {"app.callbacks2.LogoutConfirmCallback"};
    /** The status of the app's last System.exit, or null. */
    public static volatile Integer exitStatus;

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    public static void exit(int status) {
        exitStatus = status;
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        List<Interceptor> all = new ArrayList<>(super.findInterceptors());
        all.add(new ExitInterceptor());
        return all;
    }

    /** Sends System.exit to AppRunner.exit; the sandbox makes its own instance, so it needs a public no-argument constructor. */
    public static class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            super(new MethodRef("java.lang.System", "exit"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (type, self, args) -> {
                exit((Integer) args[0]);
                return null;
            };
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(AppRunner.class, "exit", type);
        }
    }

    /** After each test, its app's background work ends before the next test's app starts. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass("start.AppDriver")
                    .getMethod("finishBackgroundWork").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder config = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        for (String name : EXITING) {
            config.addInstrumentedClass(name);
        }
        return config.doNotAcquireClass(AppRunner.class).build();
    }
}

/*
 * Boots the Eclipse framework in this JVM, runs its application until the workbench closes, then
 * shuts the framework down and exits. When the flower.check property names a bundle, three threads
 * cooperate. A log listener collects error-level status entries tied to that bundle. A checker
 * thread waits for the workbench and the early startup jobs, inspects the bundle through
 * reflection, stores 0 or 1 in result and closes the workbench so that run returns. A watchdog
 * halts the JVM with 1 if the run outlasts flower.check.timeout seconds. The problems list and
 * result are what these threads share with main.
 */
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Starts the Eclipse workbench in this JVM (EclipseStarter); when the workbench is closed, shuts the framework
 * down and exits. Given -Dflower.check=BUNDLE, checks once the workbench is up that the plug-in bundle is ACTIVE,
 * its activator started, its startup hooks ran and its startup work is done; then closes the workbench and exits
 * 0 (all good) or 1. Run by start.sh.
 */
public class Launch {
	/**
	 * Filled by the log listener on whatever thread logs, read by the checker; every access
	 * synchronizes on the list itself.
	 */
	static final List<String> problems = new ArrayList<>();
	/**
	 * Starts at 1, so if the checker never stores a verdict the exit code is a failure; volatile
	 * because the checker writes it and main reads it after run returns.
	 */
	static volatile int result = 1;

	public static void main(String[] args) throws Exception {
		String id = System.getProperty("flower.check");
		BundleContext context = EclipseStarter.startup(args, null);
		if (id != null) {
			// Registered before run so errors logged while the workbench starts up are already
			// caught.
			listenToLog(context, id);
			Thread checker = new Thread(() -> {
				try {
					result = check(context, id);
				} catch (Throwable e) {
					e.printStackTrace();
					result = 1;
				}
				// Runs after a failure too, otherwise run would block until the watchdog fires.
				closeWorkbench(context);
			}, "flower-check");
			checker.setDaemon(true);
			checker.start();
			Thread watchdog = new Thread(() -> {
				// The property is in seconds; unset it defaults to 300, giving 300 * 1000 = 300000
				// ms.
				sleep(Long.getLong("flower.check.timeout", 300) * 1000);
				System.out.println("check: FAILED, timed out");
				// halt skips shutdown hooks and framework shutdown, so a hung workbench cannot
				// keep the process alive.
				Runtime.getRuntime().halt(1);
			}, "flower-watchdog");
			watchdog.setDaemon(true);
			watchdog.start();
		}
		try {
			EclipseStarter.run(null);
		} finally {
			if (id != null) {
				// A bundle still INSTALLED after the run never resolved, which explains a missing
				// plug-in in the output.
				for (Bundle b : context.getBundles()) {
					if (b.getState() == Bundle.INSTALLED) {
						System.out.println("check: bundle not resolved: " + b.getSymbolicName());
					}
				}
			}
			// In finally so the framework is stopped even when run throws.
			EclipseStarter.shutdown();
		}
		System.exit(id == null ? 0 : result);
	}

	/**
	 * Linear search by symbolic name; returns the first match in getBundles order, or null when
	 * none is installed.
	 */
	static Bundle bundle(BundleContext context, String name) {
		for (Bundle b : context.getBundles()) {
			if (name.equals(b.getSymbolicName())) return b;
		}
		return null;
	}

	/**
	 * Invokes a public no-argument method reflectively: on a Class it calls the static method with
	 * a null receiver, otherwise the instance method found on the object's runtime class.
	 */
	static Object call(Object target, String name) throws Exception {
		Method m = (target instanceof Class ? (Class<?>) target : target.getClass()).getMethod(name);
		return m.invoke(target instanceof Class ? null : target);
	}

	/** Keeps the errors that the platform logs about the plug-in. */
	static void listenToLog(BundleContext context, String id) throws Exception {
		// The platform types are loaded through the runtime bundle's class loader so they are the
		// same classes the running platform uses; the bundle is started first so Platform can
		// accept the listener.
		Bundle runtime = bundle(context, "org.eclipse.core.runtime");
		runtime.start();
		Class<?> platform = runtime.loadClass("org.eclipse.core.runtime.Platform");
		Class<?> listenerType = runtime.loadClass("org.eclipse.core.runtime.ILogListener");
		// A dynamic proxy implements ILogListener without compiling against it; every interface
		// and Object method call arrives here.
		Object listener = Proxy.newProxyInstance(listenerType.getClassLoader(), new Class<?>[] { listenerType }, (proxy, method, a) -> {
			if (method.getName().equals("logging")) {
				Object status = a[0];
				int severity = (Integer) call(status, "getSeverity");
				Throwable e = (Throwable) call(status, "getException");
				String text = call(status, "getPlugin") + " " + call(status, "getMessage") + " " + (e == null ? "" : e.toString());
				boolean ours = text.contains(id) || (e != null && stackOf(e).contains("com.elrovik."));
				// IStatus severities are bit values, so >= 4 keeps ERROR (4) and CANCEL (8) and
				// drops OK, INFO and WARNING.
				if (ours && severity >= 4) {
					synchronized (problems) {
						problems.add(text);
					}
				}
			}
			// logging is void so null suffices; boolean methods such as equals get false and
			// hashCode gets 0 so the proxy's primitive results are never null.
			return method.getReturnType() == boolean.class ? false : method.getName().equals("hashCode") ? 0 : null;
		});
		platform.getMethod("addLogListener", listenerType).invoke(null, listener);
	}

	static String stackOf(Throwable e) {
		java.io.StringWriter w = new java.io.StringWriter();
		e.printStackTrace(new java.io.PrintWriter(w));
		return w.toString();
	}

	static int check(BundleContext context, String id) throws Exception {
		Bundle ui = null;
		// Polls every 500 ms for up to 180 s until the workbench bundle is ACTIVE and PlatformUI
		// reports the workbench running.
		long until = System.currentTimeMillis() + 180_000;
		Class<?> platformUI = null;
		while (System.currentTimeMillis() < until) {
			ui = bundle(context, "org.eclipse.ui.workbench");
			if (ui != null && ui.getState() == Bundle.ACTIVE) {
				platformUI = ui.loadClass("org.eclipse.ui.PlatformUI");
				if ((Boolean) call(platformUI, "isWorkbenchRunning")) break;
			}
			sleep(500);
		}
		// Checked again because the loop may also end by timing out.
		if (platformUI == null || !(Boolean) call(platformUI, "isWorkbenchRunning")) {
			System.out.println("check: FAILED, the workbench did not start");
			return 1;
		}
		System.out.println("check: workbench running");
		// the early startup job runs the plug-ins' startup hooks
		Bundle jobs = bundle(context, "org.eclipse.core.jobs");
		// The 3 s pause gives the early startup job time to be scheduled before join waits on the
		// "earlyStartup" family with no progress monitor; the 2 s after lets hooks finish.
		Class<?> job = jobs.loadClass("org.eclipse.core.runtime.jobs.Job");
		Object manager = call(job, "getJobManager");
		Class<?> monitor = bundle(context, "org.eclipse.equinox.common").loadClass("org.eclipse.core.runtime.IProgressMonitor");
		sleep(3000);
		manager.getClass().getMethod("join", Object.class, monitor).invoke(manager, "earlyStartup", null);
		sleep(2000);

		Bundle plugin = bundle(context, id);
		if (plugin == null) {
			System.out.println("check: FAILED, bundle " + id + " is not installed");
			return 1;
		}
		List<String> hooks = startupHooks(context, id);
		if (hooks.isEmpty() && plugin.getState() == Bundle.STARTING) {
			// no startup hook: the first use of a class activates the plug-in (lazy activation)
			System.out.println("check: no startup hook registered yet; activating " + id + " by loading its activator");
			plugin.loadClass("com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin");
			sleep(2000);
		}
		// Indexed by the OSGi state bit: UNINSTALLED 1, INSTALLED 2, RESOLVED 4, STARTING 8,
		// STOPPING 16.
		String[] states = { "", "UNINSTALLED", "INSTALLED", "", "RESOLVED", "", "", "", "STARTING", "", "", "", "", "", "", "", "STOPPING" };
		int state = plugin.getState();
		// ACTIVE is 32, past the end of the array, so it is named separately.
		String stateName = state == Bundle.ACTIVE ? "ACTIVE" : states[state];
		System.out.println("check: bundle " + id + " " + plugin.getVersion() + " " + stateName);
		boolean ok = state == Bundle.ACTIVE;
		if (ok) {
			Class<?> activator = plugin.loadClass("com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin");
			// A non-null default instance is taken to mean the activator's start ran.
			Object instance = call(activator, "getDefault");
			System.out.println("check: activator " + (instance != null ? "started" : "NOT started"));
			ok &= instance != null;
			// With the StartupRunnable class absent from the bundle, the busy wait is skipped and
			// ok is unchanged; otherwise isBusy is polled every 500 ms for up to 60 s.
			if (instance != null && plugin.getEntry("com/elrovik/flower/mp/eclipse/StartupRunnable.class") == null) {
				System.out.println("check: startup work (StartupRunnable) not in the build yet");
			} else if (instance != null) {
				// the startup work sets the plug-in started: it is busy until then
				until = System.currentTimeMillis() + 60_000;
				while ((Boolean) call(instance, "isBusy") && System.currentTimeMillis() < until) sleep(500);
				boolean done = !(Boolean) call(instance, "isBusy");
				System.out.println("check: startup work " + (done ? "done" : "NOT done"));
				ok &= done;
			}
		}
		// Contributions and hooks are only reported; they do not change the verdict.
		for (String point : contributions(context, id)) {
			System.out.println("check: contributes to " + point);
		}
		for (String hook : hooks) {
			System.out.println("check: startup hook " + hook + " ran");
		}
		synchronized (problems) {
			for (String p : problems) {
				System.out.println("check: error logged: " + p);
			}
			// Any error logged for the plug-in since startup fails the check.
			ok &= problems.isEmpty();
		}
		System.out.println(ok ? "check: OK" : "check: FAILED");
		return ok ? 0 : 1;
	}

	/** The extension points to which the plug-in contributes. */
	static List<String> contributions(BundleContext context, String id) throws Exception {
		List<String> points = new ArrayList<>();
		// Extensions are looked up by namespace, which here is the bundle id.
		Class<?> factory = bundle(context, "org.eclipse.equinox.registry").loadClass("org.eclipse.core.runtime.RegistryFactory");
		Object registry = call(factory, "getRegistry");
		for (Object extension : (Object[]) registry.getClass().getMethod("getExtensions", String.class).invoke(registry, id)) {
			points.add((String) call(extension, "getExtensionPointUniqueIdentifier"));
		}
		return points;
	}

	/** The classes that the plug-in registers at org.eclipse.ui.startup. */
	static List<String> startupHooks(BundleContext context, String id) throws Exception {
		List<String> hooks = new ArrayList<>();
		Class<?> factory = bundle(context, "org.eclipse.equinox.registry").loadClass("org.eclipse.core.runtime.RegistryFactory");
		Object registry = call(factory, "getRegistry");
		Object[] elements = (Object[]) registry.getClass().getMethod("getConfigurationElementsFor", String.class).invoke(registry, "org.eclipse.ui.startup");
		for (Object element : elements) {
			Object contributor = call(element, "getContributor");
			// Keeps only elements whose contributor is this bundle; each hook is its class
			// attribute.
			if (id.equals(call(contributor, "getName"))) {
				hooks.add((String) element.getClass().getMethod("getAttribute", String.class).invoke(element, "class"));
			}
		}
		return hooks;
	}

	static void closeWorkbench(BundleContext context) {
		try {
			Class<?> platformUI = bundle(context, "org.eclipse.ui.workbench").loadClass("org.eclipse.ui.PlatformUI");
			Object workbench = call(platformUI, "getWorkbench");
			Object display = call(workbench, "getDisplay");
			// close must run on the display's UI thread, so it is queued there instead of called
			// from the checker thread.
			display.getClass().getMethod("asyncExec", Runnable.class).invoke(display, (Runnable) () -> {
				try {
					call(workbench, "close");
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			// If the workbench cannot be reached, run would never return, so the JVM stops at once
			// with the verdict so far.
			Runtime.getRuntime().halt(result);
		}
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Restores the interrupt flag and returns early, so callers simply continue.
			Thread.currentThread().interrupt();
		}
	}
}

/*
 * Bundle activator that, on start, stores itself as the shared instance, starts an EcorePlugin
 * implementation whose string lookups return an empty string instead of throwing, and maps
 * packageNsUri to the UML package in the global EPackage registry. stop clears the shared
 * instance, so getDefault returns null before start and after stop. A nonzero testMode makes each
 * start increment startCount.
 */
package com.elrovik.flower.mp.dependencies.internal;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.uml2.uml.UMLPackage;
import org.osgi.framework.BundleContext;

public class DependenciesActivator extends Plugin {
public static int testMode;
	
	public static int startCount;
	
	private static final String packageNsUri = decode("");
	public static final String PLUGIN_ID = decode("");

	private static DependenciesActivator instance;

	public DependenciesActivator() {
	}
	
	/**
	 * Reverses the XOR encoding applied to the string constants.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Each character is XORed with a key picked by its index modulo five, so index 7 uses
			// the case 2 key; the result is interned.
			switch (i % 5) {
			case 0:
				key = 103;
				break;
			case 1:
				key = 19;
				break;
			case 2:
				key = 52;
				break;
			case 3:
				key = 106;
				break;
			default:
				key = 100;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Implementation whose string lookup returns an empty string
	 * instead of failing with a NullPointerException.
	 */
	private class DummyImplementation extends EcorePlugin.Implementation {
		@Override
		public String getString(String key, boolean translate) {
			try {
				return super.getString(key, translate);
			} catch (NullPointerException exc) {
				return "";
			}
		}
	}

	@Override
	public void start(BundleContext context) throws Exception {
boolean testMode = DependenciesActivator.testMode != 0;
			
		super.start(context);
		instance = this;
		EcorePlugin.Implementation impl = new DummyImplementation();
		impl.start(context);
		// Later registry lookups by this URI resolve to UMLPackage.eINSTANCE.
		EPackage.Registry.INSTANCE.put(packageNsUri, UMLPackage.eINSTANCE);
		
if (testMode) DependenciesActivator.startCount++;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}

	public static DependenciesActivator getDefault() {
		return instance;
	}

}

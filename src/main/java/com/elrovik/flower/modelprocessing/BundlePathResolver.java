package com.elrovik.flower.modelprocessing;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EAnnotationImpl;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.osgi.framework.Bundle;

public class BundlePathResolver {
	
	private static final String[] constants;
	
	private static final String CONSTANT_0 = decode("");
	private static final String CONSTANT_1 = decode("");
	private static final String CONSTANT_2 = decode("");
	private static final String CONSTANT_3 = decode("");
	private static final String CONSTANT_4 = decode("");
	private static final String CONSTANT_5 = decode("");
	private static final String CONSTANT_6 = decode("");
	private static final String CONSTANT_7 = decode("");
	private static final String CONSTANT_8 = decode("");
	
	static {
		constants = new String[9];
		constants[0] = CONSTANT_0;
		constants[1] = CONSTANT_1;
		constants[2] = CONSTANT_2;
		constants[3] = CONSTANT_3;
		constants[4] = CONSTANT_4;
		constants[5] = CONSTANT_5;
		constants[6] = CONSTANT_6;
		constants[7] = CONSTANT_7;
		constants[8] = CONSTANT_8;
	}
	
	/**
	 * Strings are stored XOR-encoded with a repeating five-value key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 115;
				break;
			case 1:
				mask = 41;
				break;
			case 2:
				mask = 69;
				break;
			case 3:
				mask = 110;
				break;
			default:
				mask = 65;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	/**
	 * Returns, for each element, the part of its text that starts six characters
	 * after the marker in constants[1].
	 * @param bundlePath
	 * @return
	 */
	public static List<String> extractNames(List<Object> bundlePath){
		List<String> result = new ArrayList<String>();
		for (Object element : bundlePath) {
			String path = element.toString();
			String tmp = path.substring(path.indexOf(constants[1]) + 6);
			result.add(tmp);
		}
		return result;
	}
	
	public static List<String> extractPaths(List<Object> bundlePath){
		List<String> result = new ArrayList<String>();
		for (Object element : bundlePath) {
			String path = element.toString();
			String tmp = path.substring(path.indexOf(constants[1]) + 6);
			int index = tmp.lastIndexOf('.');
			String p = tmp.substring(0, index) + constants[6]
					   + tmp.substring(index);
			result.add(p);
		}
		return result;
	}	
	
	/**
	 * Get the icon paths of the given EObject
	 * @param obj
	 * @return
	 */
	public static List<String> getImagePaths(EObject obj, boolean showStereotypeIcon) {
		EditingDomainUtil sink = EditingDomainUtil
				.forObject(obj);
		if (sink == null)
			return null;
		IItemLabelProvider lp = (IItemLabelProvider) sink.getAdapterFactory().adapt(obj, IItemLabelProvider.class);
		if (lp == null)
			return null;
		Object image = lp.getImage(obj);
		ComposedImage ci;
		if (image instanceof URL) {
			ci = new ComposedImage(Collections.singleton(image));
		} else {
			ci = (ComposedImage) image;
		}
		if (ci == null || ci.getImages().isEmpty()) {
			return null;
		}
		List<String> result = new ArrayList<String>();
		for (Iterator iter = ci.getImages().iterator(); iter.hasNext();) {
			URL url = (URL) iter.next();
		
			String host = url.getHost();
			/**
			 * The URL host holds the bundle id, possibly followed by '.' and a suffix;
			 * the URL path is relative to that bundle's location.
			 */
			long bundleId;
			int index = host.indexOf('.');
			if (index < 0 || index >= host.length() - 1) { // no '.' or '.' is the last character
				bundleId = Long.parseLong(host);
			} else {
				bundleId = Long.parseLong(host.substring( 0, index));
			}
		
			Bundle bundle = ResourcesPlugin.getPlugin().getBundle().getBundleContext().getBundle(bundleId);

			String path = getBundlePath(bundle);
			if (path != null) {
				path += url.getPath();
			} else {
				continue;
			}

			if(showStereotypeIcon) {
				int dotIndex = path.lastIndexOf('.');
				path = path.substring(0, dotIndex) + constants[6] + path.substring(dotIndex);
			}
			
			path = resolvePath(obj, path, url.getPath());
			result.add(path);
		}
		return result;
	}

	/**
	 * For annotations, rebuilds the path from the location of the bundle named in
	 * constants[8]; otherwise returns the given path.
	 * @param obj
	 * @param path
	 * @param urlPath
	 * @return
	 */
	public static String resolvePath(EObject obj, String path, String urlPath) {
		if (obj.getClass().equals(EAnnotationImpl.class)) {
			String path1 = getBundlePath(Platform.getBundle(constants[8]));
			String tmpPath = urlPath.replace(constants[7], ""); 
			return path1 + tmpPath;
		}
		return path;
	}
	
	/**
	 * This method resolves a bundle's path to its file location.
	 * It uses FileLocator.getBundleFile and falls back to
	 * toBundleFile when that method is not available.
	 * 
	 * @param bundle
	 * @return
	 */
	private static String getBundlePath(Bundle bundle){
		String result = null;
		try {
			File file = FileLocator.getBundleFile(bundle);
			result = file.getAbsolutePath();
		} catch (NoSuchMethodError nsme) {
			try {
				result =  toBundleFile(bundle).getAbsolutePath();
			} catch (IOException e) {
				throw new RuntimeException(CONSTANT_0, e);
			}
		} catch (IOException e) {
			throw new RuntimeException(CONSTANT_0, e);
		}
		return result;
	}
	
	public static File toBundleFile(Bundle bundle) throws IOException {
		URL result = FileLocator.resolve(bundle.getEntry("")); //$NON-NLS-1$

		if (constants[3].equals(result.getProtocol())) {
			return new File(result.getPath());
		} else if (constants[5].equals(result.getProtocol())) {
			String path = result.getPath();
			if (path.startsWith(constants[4])) {
				// strip the 5-character prefix and the 2-character suffix
				path = path.substring(5, path.length() - 2);
			} else {
				throw new IOException(CONSTANT_2);
			}
			return new File(path);
		}
		throw new IOException(CONSTANT_2);
	}	
}

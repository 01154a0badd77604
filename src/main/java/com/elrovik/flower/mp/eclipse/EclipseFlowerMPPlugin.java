/*
 * Activates the bundle. Start first starts the activators of the parts this bundle holds, then
 * registers the properties and saveables adapter factories and runs the startup tasks. In a
 * running workbench it then queues the drag and drop host on the UI thread. Stop unregisters the
 * properties factory and stops the parts in reverse order. The single instance lives in a static
 * field that the constructor and start set and stop clears, and the static accessors read it.
 * Model file definitions are built lazily from this bundle's extension point.
 */
package com.elrovik.flower.mp.eclipse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.uml2.uml.Element;
import org.osgi.framework.BundleContext;

import com.elrovik.flower.modelprocessing.EditingUmlResourceFactory;
import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.modelprocessing.ExtensionRegistry;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.emf.compare.match.metamodel.provider.MatchEditPlugin;
import com.elrovik.flower.mp.dependencies.internal.DependenciesActivator;
import com.elrovik.flower.mp.eclipse.compare.codesync.CompareCodesyncPlugin;
import com.elrovik.flower.mp.eclipse.errormechanism.ErrorMechanism;
import com.elrovik.flower.mp.eclipse.navigator.DragDropHost;
import com.elrovik.flower.mp.eclipse.navigator.NavigatorAccess;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodel;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodel2;
import com.elrovik.flower.mp.metamodel.codesyncas.CodeSyncAsMetamodel;
import com.elrovik.flower.mp.metamodel.codesyncxml.CodeSyncXmlContext;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassMetamodelEditPlugin;
import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncEditPlugin;
import com.elrovik.flower.mp.metamodel.codesyncas.provider.CodeSyncASEditPlugin;
import com.elrovik.flower.mp.metamodel.codesyncxml.provider.CodeSyncXMLEditPlugin;
import com.elrovik.flower.mp.notation.provider.NotationEditPlugin;
import com.elrovik.flower.mp.propeditor.PropertiesEditorPlugin;

/**
 * The activator of the plug-in: holds the plug-in wide settings and, on start,
 * registers the adapters and runs the startup tasks.
 */
public class EclipseFlowerMPPlugin extends AbstractUIPlugin {

	public static boolean skipChecks;

	public static boolean skipFlag;

	/**
	 * The running instance read by getDefault, getPlugin, getInstance and getLibraryPath; it is
	 * null before construction and after stop, and getLibraryPath needs it set.
	 */
	private static EclipseFlowerMPPlugin plugin;

	/**
	 * The activators of the parts that this bundle holds, started and stopped with it.
	 */
	private Plugin[] parts;

	/**
	 * Gives the UML elements and the tree nodes their tabbed properties contributor.
	 */
	private IAdapterFactory propertiesAdapterFactory;

	/**
	 * The definitions of the model files, contributed to the extension point
	 * <code>definitions</code> of this plug-in; loaded on first use.
	 */
	private List<FlowerDefinition> definitions;

	private ExtensionRegistry extensionRegistry = new ExtensionRegistry();

	/**
	 * Notified when the definitions have been loaded.
	 */
	private PluginObservable modelObservable = new PluginObservable(this);

	/**
	 * Set once the startup tasks are done.
	 */
	private boolean started;

	private boolean selectionLinkEnabled;

	/**
	 * This flag and editingEnabled start true; the other flags start false.
	 */
	private boolean progressDialogVisible = true;

	private boolean editingEnabled = true;

	private boolean autoCreateElementAfterEditing;

	/**
	 * The extension of the files that code sync generates.
	 */
	private String fileExtension = "as";

	public EclipseFlowerMPPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		// Order matters: stop walks this array backwards, so each part is stopped before those
		// started ahead of it.
		parts = new Plugin[] { new DependenciesActivator(), new PropertiesEditorPlugin(), new CompareCodesyncPlugin(),
				new NotationEditPlugin.Implementation(), new CodeSyncEditPlugin.Implementation(),
				new ClassMetamodelEditPlugin.Implementation(), new CodeSyncASEditPlugin.Implementation(),
				new CodeSyncXMLEditPlugin.Implementation(), new MatchEditPlugin.Implementation() };
		// Each part gets this activator's bundle context; if one throws, the later ones are not
		// started and start fails.
		for (Plugin part : parts) {
			part.start(context);
		}
		// One factory serves both UML elements and tree nodes, adapting them only to the tabbed
		// properties contributor interface; the field keeps it so stop can unregister it.
		propertiesAdapterFactory = new FlowerAdapterFactory(this, new FlowerPropertyContributor(this),
				new Class[] { ITabbedPropertySheetPageContributor.class });
		Platform.getAdapterManager().registerAdapters(propertiesAdapterFactory, Element.class);
		Platform.getAdapterManager().registerAdapters(propertiesAdapterFactory, ElementNode.class);
		Platform.getAdapterManager().registerAdapters(new SaveablesAdapterFactory(this), NavigatorAccess.class);
		// run is called directly, so the startup tasks finish in this thread before start returns.
		new StartupRunnable(this).run();
		new DiagramEditorLocator();
		ErrorMechanism.getInstance();
		// Without a running workbench there is no display, so the drag and drop host is not
		// started at all.
		if (PlatformUI.isWorkbenchRunning()) {
			final Display display = PlatformUI.getWorkbench().getDisplay();
			// asyncExec queues the start on the UI thread and returns at once, so start does not
			// wait for the UI.
			display.asyncExec(new Runnable() {
				public void run() {
					DragDropHost.start(display);
				}
			});
		}
	}

	public void stop(BundleContext context) throws Exception {
		// Removes the properties factory from both types it was registered for, Element and
		// ElementNode.
		Platform.getAdapterManager().unregisterAdapters(propertiesAdapterFactory);
		// With nine parts, index 8 (the match edit plug-in) stops first and index 0 (the
		// dependencies activator) last.
		for (int i = parts.length - 1; i >= 0; i--) {
			parts[i].stop(context);
		}
		// Cleared before super.stop, so the static accessors return null once stopping begins.
		plugin = null;
		super.stop(context);
	}

	/**
	 * getDefault, getPlugin and getInstance all return the same static instance.
	 */
	public static EclipseFlowerMPPlugin getDefault() {
		return plugin;
	}

	public static EclipseFlowerMPPlugin getPlugin() {
		return plugin;
	}

	public static EclipseFlowerMPPlugin getInstance() {
		return plugin;
	}

	/**
	 * Builds the list on the first call and returns that same list afterwards, so later
	 * contributions are not picked up. Each configuration element of the definitions extension
	 * point yields a definition from its label, version and extension attributes, with the same
	 * four models and four adapter factories attached. For example, two contributed elements give
	 * two definitions, each holding four models and four factories.
	 */
	static List<FlowerDefinition> getDefinitions(EclipseFlowerMPPlugin plugin) {
		if (plugin.definitions == null) {
			plugin.definitions = new ArrayList<FlowerDefinition>();
			for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor(
					plugin.getBundle().getSymbolicName(), "definitions")) {
				FlowerDefinition definition = new FlowerDefinition(element.getAttribute("label"),
						element.getAttribute("version"), element.getAttribute("extension"));
				// ClassMetamodel.instance is added directly as both model and adapter factory,
				// while the other three metamodels supply their factory through a
				// getAdapterFactory method reference.
				definition.getModels().add(ClassMetamodel.instance);
				definition.getAdapterFactories().add(ClassMetamodel.instance);
				definition.getModels().add(CodeSyncAsMetamodel.INSTANCE);
				definition.getModels().add(CodeSyncXmlContext.instance);
				definition.getModels().add(CodeSyncMetamodel2.instance);
				definition.getAdapterFactories().add(CodeSyncAsMetamodel.INSTANCE::getAdapterFactory);
				definition.getAdapterFactories().add(CodeSyncMetamodel2.instance::getAdapterFactory);
				definition.getAdapterFactories().add(CodeSyncXmlContext.instance::getAdapterFactory);
				plugin.definitions.add(definition);
			}
		}
		return plugin.definitions;
	}

	/**
	 * Registration goes straight to the editing UML resource factory; the plug-in argument plays
	 * no part.
	 */
	static void registerDefinition(EclipseFlowerMPPlugin plugin, FlowerDefinition definition) {
		EditingUmlResourceFactory.register(definition);
	}

	public ExtensionRegistry getExtensionRegistry() {
		return extensionRegistry;
	}

	static PluginObservable getModelObservable(EclipseFlowerMPPlugin plugin) {
		return plugin.modelObservable;
	}

	/**
	 * @return the view with the given id in the active page, or <code>null</code>
	 */
	public static IViewPart findView(String id) {
		// Returns null when there is no active window or page, otherwise what
		// IWorkbenchPage.findView gives, which is null if that view is not open.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window == null) {
			return null;
		}
		IWorkbenchPage page = window.getActivePage();
		return page == null ? null : page.findView(id);
	}

	/**
	 * @return the folder of the plug-in's files (native libraries), ending with a separator
	 */
	public static String getLibraryPath() {
		try {
			// FileLocator.toFileURL turns the bundle root entry into a file URL, extracting it to
			// disk if needed; the appended separator lets callers concatenate a file name
			// directly, and an IOException is rethrown unchecked.
			return new File(FileLocator.toFileURL(plugin.getBundle().getEntry("/")).getPath()).getAbsolutePath() + File.separator;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * isBusy reads the inverse, so the plug-in counts as busy until this is called with true.
	 */
	void setStarted(boolean started) {
		this.started = started;
	}

	/**
	 * @return true while the startup tasks have not finished
	 */
	public boolean isBusy() {
		return !started;
	}

	public boolean isSelectionLinkEnabled() {
		return selectionLinkEnabled;
	}

	/**
	 * Sets the selection link flag that isSelectionLinkEnabled returns.
	 */
	public void setToggleState(boolean selectionLinkEnabled) {
		this.selectionLinkEnabled = selectionLinkEnabled;
	}

	public void setProgressDialogVisible(boolean progressDialogVisible) {
		this.progressDialogVisible = progressDialogVisible;
	}

	public boolean isEditingEnabled() {
		return editingEnabled;
	}

	public boolean getAutoCreateElementAfterEditing() {
		return autoCreateElementAfterEditing;
	}

	public String getFileExtension() {
		return fileExtension;
	}

	/**
	 * @return true if an editor of the workbench has unsaved changes
	 */
	public boolean hasUnsavedChanges() {
		// Checks every page of every open window and stops at the first page with a dirty editor;
		// with no windows the result is false.
		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows()) {
			for (IWorkbenchPage page : window.getPages()) {
				if (page.getDirtyEditors().length > 0) {
					return true;
				}
			}
		}
		return false;
	}
}

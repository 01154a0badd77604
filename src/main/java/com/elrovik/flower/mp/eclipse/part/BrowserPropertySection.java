/*
 * Shows one SWT Browser inside an Eclipse tabbed property sheet section and forwards the workbench
 * selection to an EditorContext that a PropertiesEditorConnector links to a BridgeConnection. The
 * browser, bridge, editor context and last selection are static, so every section instance shares
 * them. The first createControls builds them and loads the page, and later calls move the existing
 * browser into the new container. Selections arrive through setInput and through selectionChanged,
 * which hands them to the UI thread. Private fields of TabbedPropertySheetPage and
 * TabbedPropertyComposite are read by reflection to change the page layout when the section is
 * shown or hidden.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.ChannelHandle;
import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;
import com.elrovik.flower.mp.eclipse.navigator.action.ActionContext;
import com.elrovik.flower.mp.propeditor.EditorContext;
import com.elrovik.flower.mp.propeditor.PropertiesEditorPlugin;
import com.elrovik.flexbridge.BridgeConnection;
import com.elrovik.flexbridge.BridgeListener;
import com.elrovik.flexbridge.BrowserBridgeConnection;

import java.lang.reflect.Field;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.views.properties.tabbed.view.TabbedPropertyComposite;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class BrowserPropertySection extends AbstractPropertySection implements ISelectionListener {
	
	protected TabbedPropertySheetPage tabbedPage;
	protected Composite container;
	
	/**
	 * These static fields outlive any single section, so a later section reuses the live browser
	 * and bridge instead of loading the page again.
	 */
	private static EditorContext propertyEditor;
	private static ISelection lastSelection;
	private static Browser browser;
	private static BridgeConnection bridge;
	private static final BridgeListener bridgeFactory;
	private static PropertiesEditorConnector bridgeController;
	private UndoRedoSelectionProvider toolbarManager;

	/**
	 * Captured the first time updateLayout runs and compared by identity to tell whether the page
	 * layout is currently changed.
	 */
	private FormAttachment savedRightAttachment;
	private Object savedLayoutData;
	
	/**
	 * By use, indexes 0–3 are private field names, 5 is a resource path, 4, 7 and 8 are text
	 * placed between URL values, and 6 is a preference key.
	 */
	private static final String[] encodedStrings = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};
	
	static {
		// Starting from an empty selection gives the first setInput comparison a list to compare
		// against.
		lastSelection = StructuredSelection.EMPTY;
		bridgeFactory = new PropertyEditorListener();
	}
	
	/** Strings are stored XOR-encoded and decoded once at class load. */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends on the index modulo five, so it repeats every five characters, and
			// applying the same XOR twice gives back the input.
			switch (i % 5) {
				case 0:
					key = 12;
					break;
				case 1:
					key = 52;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 119;
					break;
				default:
					key = 42;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public BrowserPropertySection() {
		super();
	}
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		super.createControls(parent, page);

		this.tabbedPage = page;
		this.container = parent;

		if(browser == null || browser.isDisposed()) {
			browser = new Browser(parent, 0);
			// Kept so attachBrowser can restore it after detachBrowser clears it.
			savedLayoutData = browser.getLayoutData();
			updateLayout(false);
			// The preference chooses between a bridge built on the browser itself and a channel
			// opened by the diagram editor's connection manager.
			boolean useCachedManager = EclipseFlowerMPPlugin.getDefault().getPreferenceStore().getBoolean(encodedStrings[6]);
			
			// With the browser-based bridge these values are put into the URL unchanged, since no
			// channel is opened.
			int hMainExtension = -1, hMainDebugExtension = FlowerDiagramEditor.defaultDebugHandle;
			if (useCachedManager) {
				bridge = new BrowserBridgeConnection(browser);
			}
			else {
				bridge = FlowerDiagramEditor.connectionManager.openConnection();
				hMainExtension= ((ChannelHandle) bridge).getHandleId();
				hMainDebugExtension = FlowerDiagramEditor.connectionManager.getDebugHandle();
				System.out.println(getClass().getSimpleName() + " waits for its client on channel " + hMainExtension);
			}
			// The URL carries the bridge choice, the channel id and the debug handle as values
			// appended to the resolved file URL.
			String url = PropertiesEditorPlugin.resolveFileUrl(encodedStrings[5]) + encodedStrings[4]
			        + useCachedManager + encodedStrings[7] + hMainExtension + encodedStrings[8] + hMainDebugExtension;
			browser.setUrl(url);
			
			propertyEditor = new EditorContext();
			bridgeController = new PropertiesEditorConnector(bridge, propertyEditor);
			
			browser.addDisposeListener(new DisposeCleanupListener(this));
		} else {
			attachBrowser();
			updateLayout(false);
		}
		// Registered on every createControls and removed again in dispose.
		page.getSite().getPage().addSelectionListener(this);
		toolbarManager = new UndoRedoSelectionProvider(page.getSite().getActionBars());
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		// The cast requires a structured selection; a selection of another kind throws here.
		IStructuredSelection currentSelection = ActionContext.adaptSelection((IStructuredSelection) selection);
		List<Object> oldModels = ((StructuredSelection) lastSelection).toList();
		List<Object> selectedModels = currentSelection.toList();
		// Compares the two lists as sets in both directions, so order and duplicates are ignored:
		// an old [a, b] and a new [b, a, a] count as unchanged and return early.
		boolean selectionChanged = !oldModels.containsAll(selectedModels) || !selectedModels.containsAll(oldModels);
		// propertyEditor stays null until a browser has been created, so earlier selections are
		// dropped.
		if (!selectionChanged || propertyEditor == null) {
			return;
		}
		propertyEditor.setSelectedElements(selectedModels);
		// Updated only when the selection is forwarded, so the next comparison uses the last
		// forwarded selection.
		lastSelection = currentSelection;
		toolbarManager.setSelection(currentSelection);
		toolbarManager.activate();
	}

	public void dispose() {
		tabbedPage.getSite().getPage().removeSelectionListener(this);
		// Moves the shared browser onto the page composite, which keeps it out of this section's
		// container when the section goes away.
		detachBrowser();
		toolbarManager.refreshCurrentDomain();
		bridgeController.detach();
	}
	
	private Composite getPageComposite() {
		return (Composite)getPrivateField(TabbedPropertySheetPage.class, encodedStrings[2], tabbedPage);
	}
	
	private Viewer getPageViewer() {
		return (Viewer)getPrivateField(TabbedPropertySheetPage.class, encodedStrings[3], tabbedPage);
	}

	public void aboutToBeHidden() {
		updateLayout(true);
	}
	
	public void aboutToBeShown() {
		updateLayout(false);
	}
	
	@Override
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// syncExec runs the update on the UI thread and blocks the calling thread until it
		// finishes.
		PlatformUI.getWorkbench().getDisplay().syncExec(new SelectionSyncRunnable(this, part, selection));
	}
	
	/** Moves the shared Browser onto the tabbed property page composite. */
	private void detachBrowser() {
		Composite pageComposite = getPageComposite();
		if (pageComposite == null || pageComposite.isDisposed() || browser == null)
			return;
		// Cleared so the container's layout data isn't applied under the new parent; attachBrowser
		// puts the saved data back.
		browser.setLayoutData(null);
		browser.setParent(pageComposite);
	}
	
	/** Moves the Browser back into this section's container and lays it out again. */
	private void attachBrowser() {
		browser.setLayoutData(savedLayoutData);
		browser.setParent(container);
		// Passing true twice marks the layout as changed and lays out every descendant too.
		container.layout(true, true);
	}

	/** Forces the Eclipse property composite to extend through the whole property window. */
	public boolean shouldUseExtraSpace() {
		return true;
	}
	
	/** Sets the right/bottom attachments of the tabbed property composites, depending on whether the browser is hidden or not. */
	private void updateLayout(boolean isDetached)  {
		Composite pageComposite = getPageComposite();
		// getPrivateField returns null on any reflection failure, and the check below then leaves
		// the layout untouched.
		Composite composite = (Composite)getPrivateField(TabbedPropertyComposite.class, encodedStrings[0], pageComposite);
		if (composite == null || composite.isDisposed())
			return;
		Composite wpArea = (Composite)getPrivateField(TabbedPropertyComposite.class, encodedStrings[1], pageComposite);
		if(savedRightAttachment == null)
			savedRightAttachment = ((FormData)composite.getLayoutData()).right;
		boolean doLayout = false;
		
		FormData data = (FormData)composite.getLayoutData();
		FormData targetData = null;
		if (wpArea != null && !wpArea.isDisposed())
			targetData = (FormData)wpArea.getLayoutData();
		
		if(isDetached) {
			// The changed state always uses a new FormAttachment, so any object other than the
			// saved one means the layout still has to be restored.
			if(data.right != savedRightAttachment) {
				((FormData)composite.getLayoutData()).right = savedRightAttachment;
				if(targetData != null) {
					targetData.bottom = null;
				}
				doLayout = true;
			}
		} else {
			if(data.right == savedRightAttachment) {
				((FormData)composite.getLayoutData()).right = new FormAttachment(0, 0);
				if (targetData != null) {
					targetData.bottom = new FormAttachment(0, 0);
				}
				doLayout = true;
			}
		}
		
		// Lays out again only when an attachment actually changed, so repeated show or hide calls
		// cost nothing.
		if(doLayout) pageComposite.layout(true, true);
	}
	
	/**
	 * getDeclaredField finds only fields declared on the given class itself, not on its
	 * superclasses; any exception is printed and null is returned.
	 */
	private Object getPrivateField(Class clazz, String name, Object object) {
		try {
			Field f = clazz.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(object);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/* Accessors used by the helper listener classes of this section. */

	static EditorContext getPropertyEditor() {
		return propertyEditor;
	}

	static BridgeConnection getHandler() {
		return bridge;
	}

	/**
	 * Returns its argument so callers can assign the value and use it in the same expression; the
	 * setters below do the same.
	 */
	static BridgeConnection setConnection(BridgeConnection newBridge) {
		bridge = newBridge;
		return newBridge;
	}

	static Browser setBrowser(Browser newBrowser) {
		browser = newBrowser;
		return newBrowser;
	}

	/**
	 * Replaces the layout data that attachBrowser restores for that section.
	 */
	static Object setSectionInput(BrowserPropertySection section, Object layoutData) {
		section.savedLayoutData = layoutData;
		return layoutData;
	}

	static EditorContext setEditorContext(EditorContext editor) {
		propertyEditor = editor;
		return editor;
	}

	static ISelection setSelection(ISelection selection) {
		lastSelection = selection;
		return selection;
	}

	static Browser getBrowser() {
		return browser;
	}

	/**
	 * Lets helper classes move the shared browser back into the given section's container.
	 */
	static void reattach(BrowserPropertySection section) {
		section.attachBrowser();
	}

}

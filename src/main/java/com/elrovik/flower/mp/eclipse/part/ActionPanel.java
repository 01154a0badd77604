/*
 * Shows a bordered panel inside a tab item with one icon-and-link row per edit action that accepts
 * the current workbench selection, and rebuilds that panel on every selection change. The
 * constructor creates five action handlers, each mapped to a label and an icon, then listens for
 * selections on the active workbench page, or registers a page listener if no page is open yet. On
 * each selection event selectionChanged stores the selection, takes the editing domain from its
 * first element and puts a fresh panel in place of the tab item's old control. setTabItem must be
 * called before selection events arrive, because selectionChanged reads tabItem and createControl
 * needs parentComposite.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.emf.edit.ui.action.CopyAction;
import org.eclipse.emf.edit.ui.action.CutAction;
import org.eclipse.emf.edit.ui.action.PasteAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.IPageListener;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

import com.elrovik.flower.mp.eclipse.Messages;

public class ActionPanel implements ISelectionChangedListener {
	private Composite parentComposite;
	private IWorkbenchPart part;     
	private IStructuredSelection selection;
	/**
	 * Each value is {label String, ImageDescriptor}, which createControl casts by index 0 and 1;
	 * being a HashMap, the order of the link rows follows hash order, not insertion order.
	 */
	private HashMap<CommandActionHandler, Object[]> actionEntries = new HashMap<CommandActionHandler, Object[]>();

	private EditingDomain editingDomain;
	private TabItem tabItem;
	
	/**
	 * Both listeners get a reference back to this panel; the package-private static accessors at
	 * the end of the class expose its fields to such classes.
	 */
	private ISelectionListener selectionListener = new SelectionTracker(this);
	private IPageListener pageListener = new WorkbenchPageListener(this);
	
	public void setTabItem(TabItem tabItem) {
		this.tabItem = tabItem;
		// New panels are created as children of the tab item's parent and then set as the tab
		// item's control.
		parentComposite = tabItem.getParent();
	}
	
	public ActionPanel() {
		createActions();
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		// With a page already open the selection listener is added at once; otherwise the page
		// listener is registered.
		if (window.getActivePage() != null) {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().addSelectionListener(selectionListener);
		} else {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().addPageListener(pageListener);
		}
	}
	
/**
 * Indexes 0 and 1 wrap each link's text, 2, 5 and 9 are keys for Messages.getString, 3 and 6 are
 * labels used as they are, and 4, 7, 8 and 10 are shared-image keys.
 */
private static final String[] STRINGS = new String[] {
	decode(""),
	decode(""),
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
	// XOR-decodes the stored texts with a 5-character repeating key
	private static String decode(String source) {
		char[] chars = source.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 53;
					break;
				case 1:
					key = 99;
					break;
				case 2:
					key = 83;
					break;
				case 3:
					key = 68;
					break;
				default:
					key = 89;
					break;
			}
			chars[index] ^= key;
		}
		// The result is interned, so equal decoded texts share one String instance.
		return new String(chars).intern();   
	}
	
	private void createActions() {
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages(); 
		// Cut, copy and paste take their labels from Messages, while the two custom handlers below
		// use their STRINGS entries directly and share the image key STRINGS[7].
		actionEntries.put(new CutAction(), new Object[]{Messages.getString(STRINGS[9]), sharedImages.getImageDescriptor(STRINGS[8])});    	
		actionEntries.put(new CopyAction(), new Object[]{Messages.getString(STRINGS[2]), sharedImages.getImageDescriptor(STRINGS[10])});
		actionEntries.put(new PasteAction(), new Object[]{Messages.getString(STRINGS[5]), sharedImages.getImageDescriptor(STRINGS[4])});
		actionEntries.put(new CodeSyncActionHandler(), new Object[]{STRINGS[3], sharedImages.getImageDescriptor(STRINGS[7])});
		actionEntries.put(new MoveNodeCommandHandler(), new Object[]{STRINGS[6], sharedImages.getImageDescriptor(STRINGS[7])});		
	}

	/**
	 * Returns null until setTabItem has supplied a parent; with visible false the bordered panel
	 * stays empty. Each call builds a new Composite, so the caller must dispose the one it
	 * replaces.
	 */
	public Control createControl(boolean visible) {  
		Composite panel = parentComposite == null ? null : new Composite(parentComposite, SWT.BORDER);
		if (panel == null) {
			return null;
		}
		panel.setLayout(new GridLayout());

		if(visible){
			for (Map.Entry<CommandActionHandler, Object[]> actionEntry : actionEntries.entrySet()) {
				addActionLink(panel, actionEntry.getKey(), (String) actionEntry.getValue()[0], (ImageDescriptor) actionEntry.getValue()[1]);
			}
		}
		
		return panel;
	}

	/**
	 * Non-structured selections are ignored and the current panel stays. An empty selection
	 * produces an empty panel and leaves editingDomain as it was. For example, two EObjects plus a
	 * String give false and a panel with no links.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = event.getSelection();
		boolean isStructuredSelection = true;  // uses EObjects
		if (selection instanceof IStructuredSelection) {
			this.selection = (IStructuredSelection)selection;
		} else {
			return;
		}

		if (this.selection.getFirstElement() != null) {
			// The editing domain comes from the first element only and is later given to every
			// handler in addActionLink.
			editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(this.selection.getFirstElement());
			for (Iterator<?> it = this.selection.iterator(); isStructuredSelection && it.hasNext(); ) {
				Object object = it.next();
				if (!(object instanceof EObject)) {
					isStructuredSelection = false;
				}
			}
		} else {
			isStructuredSelection = false;
		}

		// The tab item can be disposed while this listener is still registered.
		if(tabItem.isDisposed()){
			return;
		}
		
		Control previous = tabItem.getControl();
		// The new control is set before the old one is disposed, so the tab item never holds a
		// disposed control.
		tabItem.setControl(createControl(isStructuredSelection));
		if (previous != null) {
			previous.dispose();
		}
	}

	private void addActionLink(final Composite parentPanel, CommandActionHandler commandActionHandler, String actionName, ImageDescriptor imageDescriptor) {
		CommandActionHandler actionHandler = commandActionHandler;
		// The domain is set before updateSelection so that the handler decides with the current
		// domain; a row is added only when it returns true.
		actionHandler.setEditingDomain(editingDomain);
		if (actionHandler.updateSelection(selection)) {
			Composite panel = new Composite(parentPanel, SWT.NONE );		
			GridLayout gl = new GridLayout();
			gl.numColumns = 2;
			panel.setLayout(gl);
			Label imageLabel = new Label(panel, SWT.NONE);
			// createImage gives a new SWT image owned by this code, so the dispose listener frees
			// it together with its label.
			final Image image = imageDescriptor.createImage();
			imageLabel.setImage(image);
			imageLabel.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					image.dispose();
				}
			});
			Link link = new Link(panel, SWT.NONE);
			link.setText(STRINGS[1] + actionName + STRINGS[0]);
			// The click is handed to CommandSelectionListener together with this panel and the
			// handler.
			link.addSelectionListener(new CommandSelectionListener(this, actionHandler));
		}
	}
	
	/**
	 * Does nothing while part is null or its site has no selection provider.
	 */
	public void dispose() {
		if(part == null){
			return;
		}
		ISelectionProvider selectionProvider = part.getSite().getSelectionProvider();
		if(selectionProvider == null){
			return;
		}
		part.getSite().getSelectionProvider().removeSelectionChangedListener(this);
	}

	static TabItem getTabItem(ActionPanel panel) {
		return panel.tabItem;
	}

	static IWorkbenchPart getPart(ActionPanel panel) {
		return panel.part;
	}

	static void setPart(ActionPanel panel, IWorkbenchPart part) {
		panel.part = part;
	}

	static ISelectionListener getSelectionListener(ActionPanel panel) {
		return panel.selectionListener;
	}
}

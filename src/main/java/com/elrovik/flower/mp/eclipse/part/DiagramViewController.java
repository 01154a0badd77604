/*
 * Gives the properties editor a browser client of its own. The constructor opens a channel on the
 * shared connection manager and binds it to the EditorContext through a PropertiesEditorConnector.
 * It shows the port and the channel id in a browser so the client can connect, then starts
 * listening to the page's selection. Each structured selection made in another part is adapted and
 * becomes the context's selected elements. Disposal, reached through close() or otherwise, stops
 * the selection listener, detaches the connector and closes the context.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.ChannelHandle;
import com.elrovik.flower.mp.eclipse.navigator.action.ActionContext;
import com.elrovik.flower.mp.propeditor.EditorContext;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The properties editor in a view of its own ({@link DiagramViewPart}): its client runs in a browser and talks to
 * an {@link EditorContext} over a channel of {@link FlowerDiagramEditor#connectionManager}; the elements selected
 * in the page fill its sheets.
 */
public class DiagramViewController extends ViewHostComposite implements ISelectionListener, DisposeListener {

	private final EditorContext editorContext = new EditorContext();

	private final PropertiesEditorConnector connector;

	public DiagramViewController(Composite parent, int style, IViewPart viewPart) {
		super(parent, style, viewPart);
		ChannelHandle bridge = (ChannelHandle) FlowerDiagramEditor.connectionManager.openConnection();
		connector = new PropertiesEditorConnector(bridge, editorContext);
		Browser browser = new Browser(this, SWT.NONE);
		browser.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The page only carries the port and channel id that the client needs to connect; the real
		// content comes over the channel.
		browser.setText("<html><body>port " + FlowerDiagramEditor.connectionManager.getDebugHandle() + ", channel " + bridge.getHandleId() + "</body></html>");
		System.out.println(getClass().getSimpleName() + " waits for its client on channel " + bridge.getHandleId());
		page.addSelectionListener(this);
		addDisposeListener(this);
	}

	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
		// Selections made in this view itself are skipped, and so are non-structured ones, so the
		// context keeps its previous elements in those cases.
		if (part != viewPart && selection instanceof IStructuredSelection)
			editorContext.setSelectedElements(ActionContext.adaptSelection((IStructuredSelection) selection).toList());
	}

	public EditorContext getEditorContext() {
		return editorContext;
	}

	public void close() {
		// Disposing fires widgetDisposed through the listener registered in the constructor, which
		// does all the cleanup.
		dispose();
	}

	public void widgetDisposed(DisposeEvent e) {
		// The listener is removed first, so no new selection reaches the context after the
		// connector is detached and the context is closed.
		page.removeSelectionListener(this);
		connector.detach();
		editorContext.close();
	}
}

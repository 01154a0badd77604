package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flexbridge.BridgeConnection;
import com.elrovik.flexbridge.BridgeListener;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.flextojava.FlexAppInitializedCommand;
import com.elrovik.flower.mp.command.javatoflex.OpenDiagramCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.eclipse.AdaptableItem;
import com.elrovik.flower.mp.eclipse.ChannelHandle;
import com.elrovik.flower.mp.eclipse.command.flextojava.SelectDiagramElementsCommand;
import com.elrovik.flower.mp.eclipse.command.javatoflex.BringDiagramToFrontCommand;
import com.elrovik.flower.mp.eclipse.command.javatoflex.ModifySelectionOnDiagramCommand;
import com.elrovik.flower.mp.eclipse.FlowerBridgeServer;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.ISetSelectionTarget;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * The diagram editor. Its client (the diagram drawing program) talks to it over a channel of
 * {@link #connectionManager}: the editor shows the port and the channel's id, the client connects with them.
 * The client's commands run in the UI thread on the diagram's editing domain; the answers they queue go back
 * when each has run. Once the client reports it is initialised, the editor sends it the diagram.
 * The views selected in the client are the editor's selection.
 */
public class FlowerDiagramEditor extends EditorPart implements ISelectionProvider {

	public static final String ID = FlowerDiagramEditor.class.getName();

	public static boolean bypassChecks;

	public static boolean shortCircuit;

	public static boolean skipChecks;

	public static boolean skipGuard;

	public static int defaultDebugHandle = -1;

	/**
	 * Serves the connections of the clients (of the diagram and properties editors).
	 */
	public static final FlowerBridgeServer connectionManager = new FlowerBridgeServer(Integer.getInteger("flower.bridge.port", 0));

	private Browser browser;

	private ChannelHandle bridge;

	private EditorCommunicationHandler communicationChannel;

	private boolean active;

	private ISelection selection = StructuredSelection.EMPTY;

	/**
	 * A copy-on-write list lets a listener add or remove listeners while setSelection is notifying
	 * them, without a ConcurrentModificationException.
	 */
	private final List<ISelectionChangedListener> selectionListeners = new CopyOnWriteArrayList<ISelectionChangedListener>();

	private EditorUpdateListener updateListener;

	private NamedElementChangeListener nameListener;

	final EditorActionHandler actionHandler = new EditorActionHandler(this);

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		// Only a DiagramEditorInput is taken, because getDiagram and the diagram methods cast the
		// input to it.
		if (!(input instanceof DiagramEditorInput))
			throw new PartInitException(String.valueOf(input));
		setSite(site);
		setInput(input);
		setPartName(input.getName());
		setTitleToolTip(input.getToolTipText());
		// With this editor as the site's selection provider, the views selected in the client
		// become the workbench selection.
		site.setSelectionProvider(this);
	}

	@Override
	public void createPartControl(Composite parent) {
		// Created before the bridge listener is set, since each client command goes through
		// communicationChannel.
		communicationChannel = new EditorCommunicationHandler(this);
		bridge = (ChannelHandle) connectionManager.openConnection();
		bridge.setListener(new ClientListener(this));
		// Registered on the diagram's adapter here; dispose removes it again.
		CommunicationAdapter.getAdapter(getDiagram()).getCommunicationChannels().add(communicationChannel);
		EditingDomainUtil domain = EditingDomainUtil.getEditingDomain(getDiagram());
		// The listeners are kept in fields so that dispose removes the same instances.
		domain.getCommandStack().addCommandStackListener(updateListener = new EditorUpdateListener(this));
		((IChangeNotifier) domain.getAdapterFactory()).addListener(nameListener = new NamedElementChangeListener(this));
		addSelectionChangedListener(new EditorSelectionListener(this));
		getSite().getPage().addPartListener(new EditorPartListener(this));
		browser = new Browser(parent, SWT.NONE);
		// The user gives the client this port and channel id to connect with.
		browser.setText("<html><body>port " + connectionManager.getDebugHandle() + ", channel " + bridge.getHandleId() + "</body></html>");
		System.out.println(getClass().getSimpleName() + ": " + getPartName() + " waits for its client on channel " + bridge.getHandleId());
	}

	public Diagram getDiagram() {
		return ((DiagramEditorInput) getEditorInput()).getDiagram();
	}

	public CommunicationChannel getCommunicationChannel() {
		return communicationChannel;
	}

	/**
	 * Runs a command of the client (a selection in the client selects in this editor); after the client's
	 * initialisation the diagram is sent to it.
	 */
	void executeClientCommand(Object command) {
		// The command gets this editor before it runs, so the selection it carries lands here.
		if (command instanceof SelectDiagramElementsCommand)
			((SelectDiagramElementsCommand) command).setEditor(this);
		communicationChannel.executeFlexCommand(command);
		// Only after the init command has run is the diagram sent. The diagram comes first, then
		// every View at any depth below it, since eAllContents walks the whole tree.
		if (command instanceof FlexAppInitializedCommand) {
			List<EObject> views = new ArrayList<EObject>();
			views.add(getDiagram());
			for (Iterator<EObject> it = getDiagram().eAllContents(); it.hasNext(); ) {
				EObject object = it.next();
				if (object instanceof View)
					views.add(object);
			}
			communicationChannel.addAndFlush(new OpenDiagramCommand(views));
		}
	}

	public ISelection getSelection() {
		return selection;
	}

	/**
	 * Sets the views selected in the client as the selection of the editor.
	 */
	public void setSelection(ISelection selection) {
		// Listeners are told in the caller's thread, even when the selection is the same as
		// before.
		this.selection = selection;
		SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
		for (ISelectionChangedListener listener : selectionListeners)
			listener.selectionChanged(event);
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		selectionListeners.add(listener);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		selectionListeners.remove(listener);
	}

	/**
	 * Updates the dirty state and the global actions (undo, redo...) of the workbench for the editor.
	 */
	public void refresh(boolean force) {
		// The dirty state is always announced; the action bars are updated only when the editor is
		// active or force is set.
		firePropertyChange(PROP_DIRTY);
		if (force || active)
			getEditorSite().getActionBars().updateActionBars();
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public void setFocus() {
		if (browser != null)
			browser.setFocus();
	}

	@Override
	public boolean isDirty() {
		EditingDomainUtil domain = EditingDomainUtil.getEditingDomain(getDiagram());
		// With no editing domain the editor is never dirty. The stack is taken to be a
		// BasicCommandStack.
		return domain != null && ((BasicCommandStack) domain.getCommandStack()).isSaveNeeded();
	}

	@Override
	public void doSave(IProgressMonitor monitor) {
		// saved as the navigator saves it: the registry then does not load the saved model again
		((AdaptableItem) EditingDomainUtil.getEditingDomain(getDiagram())).saveModel(monitor);
		// Announced after the save, so the workbench reads the new dirty state.
		firePropertyChange(PROP_DIRTY);
	}

	/**
	 * The properties view shows the model elements of the selected views in an {@link EditorPropertySheet}.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IPropertySheetPage.class)
			return adapter.cast(new EditorPropertySheet());
		return super.getAdapter(adapter);
	}

	@Override
	public boolean isSaveAsAllowed() {
		// Save As is off, so doSaveAs does nothing.
		return false;
	}

	@Override
	public void doSaveAs() {
	}

	@Override
	public void dispose() {
		// A null channel means createPartControl never ran, and there are no listeners to remove.
		if (communicationChannel != null) {
			CommunicationAdapter.getAdapter(getDiagram()).getCommunicationChannels().remove(communicationChannel);
			EditingDomainUtil domain = EditingDomainUtil.getEditingDomain(getDiagram());
			domain.getCommandStack().removeCommandStackListener(updateListener);
			((IChangeNotifier) domain.getAdapterFactory()).removeListener(nameListener);
			// Takes the undo and redo actions off the command stack.
			actionHandler.setEnabled(false);
		}
		if (bridge != null) {
			// With the listener cleared, client messages no longer reach this editor.
			bridge.setListener(null);
		}
		super.dispose();
	}

	/**
	 * Opens (or activates) an editor for every diagram in the selection.
	 */
	public static void openSelection(ISelection selection) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// Takes only a structured selection and skips anything that is not a Diagram. A
		// PartInitException stops the loop, leaving the remaining diagrams unopened.
		for (Object object : ((IStructuredSelection) selection).toList()) {
			if (object instanceof Diagram) {
				try {
					page.openEditor(new DiagramEditorInput((Diagram) object), ID);
				} catch (PartInitException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/**
	 * Asks the client to show <code>diagram</code>.
	 */
	public void revealDiagram(Diagram diagram) {
		// Needs the part control created first, since communicationChannel is set there.
		communicationChannel.addAndFlush(new BringDiagramToFrontCommand(diagram));
	}

	/**
	 * Makes <code>diagram</code> the selected diagram of the input and asks the client to show it.
	 */
	public void showDiagram(Diagram diagram) {
		((DiagramEditorInput) getEditorInput()).setSelectedDiagram(diagram);
		revealDiagram(diagram);
	}

	/**
	 * Adds <code>diagram</code> to the input and sends it with its views to the client.
	 */
	public void addDiagram(Diagram diagram) {
		((DiagramEditorInput) getEditorInput()).addDiagram(diagram);
		// Also registers this editor's channel on the added diagram's adapter.
		CommunicationAdapter.getAdapter(diagram).getCommunicationChannels().add(communicationChannel);
		// Same views as on init: the diagram first, then every View below it.
		List<EObject> views = new ArrayList<EObject>();
		views.add(diagram);
		for (Iterator<EObject> it = diagram.eAllContents(); it.hasNext(); ) {
			EObject object = it.next();
			if (object instanceof View)
				views.add(object);
		}
		communicationChannel.addAndFlush(new OpenDiagramCommand(views));
	}

	/**
	 * When the navigator's linking is turned on, it shows the model elements of the views selected in the client;
	 * the navigator's answer (selecting them back in the editor) is skipped.
	 */
	public void updateLinking(boolean linking) {
		// Does nothing when linking is off or nothing is selected.
		if (!linking || selection.isEmpty())
			return;
		List<Object> elements = new ArrayList<Object>();
		for (Object object : ((IStructuredSelection) selection).toList())
			elements.add(object instanceof View && !(object instanceof Diagram) && ((View) object).getRefElement() != null ? ((View) object).getRefElement() : object);
		com.elrovik.flower.mp.eclipse.navigator.DiagramLinkHelper.savedState = 1;
		selectInNavigator(new StructuredSelection(elements));
	}

	public CommandDispatcher getCommandDispatcher() {
		// A new dispatcher on each call; it holds only the editor.
		return new CommandDispatcher(this);
	}

	/**
	 * Sends commands to the client of an editor.
	 */
	public static class CommandDispatcher {
		final FlowerDiagramEditor editor;

		CommandDispatcher(FlowerDiagramEditor editor) {
			this.editor = editor;
		}

		public void dispatch(com.elrovik.flower.mp.command.javatoflex.AbstractJavaToFlexCommand command) {
			editor.communicationChannel.addAndFlush(command);
		}
	}

	/**
	 * Selects the views of the selection in the clients of the open editors that show them.
	 */
	public static void selectInEditor(ISelection selection) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		for (IEditorReference reference : page.getEditorReferences()) {
			// getEditor(false) does not restore editors, so only editors already created take
			// part.
			IEditorPart part = reference.getEditor(false);
			if (!(part instanceof FlowerDiagramEditor))
				continue;
			FlowerDiagramEditor editor = (FlowerDiagramEditor) part;
			List<Long> ids = new ArrayList<Long>();
			for (Object object : ((IStructuredSelection) selection).toList())
				if (object instanceof View && EcoreUtil.isAncestor(editor.getDiagram(), (View) object))
					ids.add(EditingDomainUtil.getId((View) object));
			// Editors with no matching views are left alone; the others are brought to the top
			// before the selection is sent.
			if (!ids.isEmpty()) {
				page.bringToTop(editor);
				editor.communicationChannel.addAndFlush(new ModifySelectionOnDiagramCommand(ids));
			}
		}
	}

	public static void revealSelection(ISelection selection) {
		// Only opens or activates editors for the diagrams; nothing gets selected in them.
		openSelection(selection);
	}

	/**
	 * Selects the objects in the views of the page that take a selection (the navigator).
	 */
	public static void selectInNavigator(ISelection selection) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		for (IViewReference reference : page.getViewReferences()) {
			// Only views already created are tried, and only the first that takes a selection gets
			// it. It is activated before it selects.
			IWorkbenchPart view = reference.getPart(false);
			if (view instanceof ISetSelectionTarget) {
				page.activate(view);
				((ISetSelectionTarget) view).selectReveal(selection);
				return;
			}
		}
	}

	static BridgeConnection getBridge(FlowerDiagramEditor editor) {
		return editor.bridge;
	}

	static Browser getBrowser(FlowerDiagramEditor editor) {
		return editor.browser;
	}

	/**
	 * Quotes a text for a string literal of the page's script.
	 */
	static String encodeForScript(FlowerDiagramEditor editor, String text) {
		// Backslashes are escaped before quotes; in the other order the backslash put in front of
		// a quote would be doubled. Example: a'b\c becomes 'a\'b\\c'.
		return "'" + text.replace("\\", "\\\\").replace("'", "\\'") + "'";
	}

	static void notifyChange(FlowerDiagramEditor editor, int property) {
		editor.firePropertyChange(property);
	}

	static void updatePartName(FlowerDiagramEditor editor, String name) {
		editor.setPartName(name);
	}

	static void updateTitleToolTip(FlowerDiagramEditor editor, String toolTip) {
		editor.setTitleToolTip(toolTip);
	}

	/**
	 * Runs the client's commands in the UI thread.
	 */
	static class ClientListener implements BridgeListener {
		final FlowerDiagramEditor editor;

		ClientListener(FlowerDiagramEditor editor) {
			this.editor = editor;
		}

		public void onMessage(final Object message) {
			// syncExec holds the bridge's thread until the command has run in the UI thread.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					editor.executeClientCommand(message);
				}
			});
		}
	}
}

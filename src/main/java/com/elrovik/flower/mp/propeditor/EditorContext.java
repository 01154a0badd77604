package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializePropertiesSheetsCommand;
import com.elrovik.flower.mp.propeditor.entities.AbstractPropertyEditorDescriptor;
import com.elrovik.flower.mp.propeditor.entities.EditingStyleValueWrapper;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;
import com.elrovik.flower.mp.propeditor.entities.StyleValueWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.ui.views.properties.tabbed.ISection;

/**
 * The controller of the properties editor. For the selected elements its handlers make the properties sheets
 * ({@link PropertySheetManager}: the features of the model elements; {@link PropertiesSheetController}: the styles
 * of a diagram view), which go to the client over {@link #channel}; the client's commands ask for the content of a
 * sheet or category and change the values. {@link StyleActionsPopUp} edits the style actions of the project.
 */
public class EditorContext {

	CommunicationChannel channel;

	/**
	 * The sheets, categories and properties sent to the client, by id.
	 */
	HashMap<String, AbstractPropertyEditorDescriptor> descriptorsById = new HashMap<String, AbstractPropertyEditorDescriptor>();

	/**
	 * The sheet of each {element, handler} pair.
	 */
	BiMap<Pair<EObject, AbstractEditorHandler>, PropertiesSheetDescriptor> sheetMap = new BiMap<Pair<EObject, AbstractEditorHandler>, PropertiesSheetDescriptor>();

	/**
	 * The {element, handler} pairs of the sheets, in their order.
	 */
	List<Pair<EObject, AbstractEditorHandler>> selections = new ArrayList<Pair<EObject, AbstractEditorHandler>>();

	/**
	 * Kept so that propEditorInitialized can rebuild and resend the sheets of the same selection.
	 */
	private List<?> selectedElements = Collections.EMPTY_LIST;

	private final PropertySheetManager propertySheetManager = new PropertySheetManager(this);

	private final PropertiesSheetController propertiesSheetController = new PropertiesSheetController(this);

	private final StyleActionsPopUp styleActionsPopUp = new StyleActionsPopUp(this);

	/**
	 * The section of the properties view that hosts the editor's client.
	 */
	private ISection editor;

	public ISection getEditor() {
		return editor;
	}

	public void setEditor(ISection editor) {
		this.editor = editor;
	}

	public void setCommunicationChannel(CommunicationChannel channel) {
		this.channel = channel;
	}

	public CommunicationChannel getCommunicationChannel() {
		return channel;
	}

	/**
	 * Makes the sheets of the elements (model elements and diagram views) and sends them to the client.
	 */
	public void setSelectedElements(List<?> elements) {
		selectedElements = elements;
		// Old sheets are dropped first: the handlers stop listening to the previous elements, and
		// ids from the last selection no longer resolve.
		clear();
		for (Object element : elements) {
			if (element instanceof View) {
				View view = (View) element;
				// a diagram has properties of its own, the other views show those of their model element
				propertySheetManager.refresh(view instanceof Diagram || view.getRefElement() == null ? view : view.getRefElement());
				// Every view also gets a styles sheet, in addition to the properties sheet of its
				// model element.
				propertiesSheetController.refresh(view);
			} else if (element instanceof EObject) {
				propertySheetManager.refresh((EObject) element);
			}
		}
		// Without a channel the sheets are still built and registered but not sent;
		// propEditorInitialized sends them later.
		if (channel == null)
			return;
		InitializePropertiesSheetsCommand command = new InitializePropertiesSheetsCommand();
		// Sheets go out in the order addPropertiesSheet was called.
		for (Pair<EObject, AbstractEditorHandler> pair : selections)
			command.addPropertiesSheetDescriptor(sheetMap.get(pair));
		channel.addAndFlush(command);
	}

	/**
	 * The client is ready: it gets the sheets of the current selection.
	 */
	public void propEditorInitialized() {
		setSelectedElements(selectedElements);
	}

	void addPropertiesSheet(EObject object, PropertiesSheetDescriptor sheet, AbstractEditorHandler handler) {
		Pair<EObject, AbstractEditorHandler> pair = new Pair<EObject, AbstractEditorHandler>(object, handler);
		sheetMap.put(pair, sheet);
		selections.add(pair);
		register(sheet);
	}

	void register(AbstractPropertyEditorDescriptor descriptor) {
		descriptorsById.put(descriptor.getId(), descriptor);
	}

	/**
	 * Sends the content of a sheet, made by its handler.
	 */
	public void getPropertySheet(String sheetDescriptorId) {
		PropertiesSheetDescriptor sheet = (PropertiesSheetDescriptor) descriptorsById.get(sheetDescriptorId);
		// The reverse lookup finds the handler that built this sheet, so the sheet's content comes
		// from that same handler.
		sheetMap.getByValue(sheet).getSecond().refreshSheet(sheet);
	}

	/**
	 * Sends the properties of a category of the styles sheet.
	 */
	public void getCategory(String categoryDescriptorId) {
		propertiesSheetController.initializeCategory((PropertiesCategoryDescriptor) descriptorsById.get(categoryDescriptorId));
	}

	/**
	 * Applies a value set in the client: a style action's, a view's style or a model element's feature.
	 */
	public void updateFlowerPropertyValue(String descriptorId, Object newValue, Object additionalInfo) {
		// The EditingStyleValueWrapper check comes first, so such a value goes to the style
		// actions even if it is also a StyleValueWrapper. Any other value, including null, goes to
		// the model element's features.
		AbstractEditorHandler handler = newValue instanceof EditingStyleValueWrapper ? styleActionsPopUp
				: newValue instanceof StyleValueWrapper ? propertiesSheetController : propertySheetManager;
		handler.propertyChanged(descriptorId, newValue, additionalInfo);
	}

	/**
	 * Undoes the last command of the selected elements' editing domain.
	 */
	public void triggerUndo() {
		// Only one undo runs, on the editing domain of the first selected EObject. With no EObject
		// selected nothing happens.
		for (Object element : selectedElements) {
			if (element instanceof EObject) {
				EditingDomainUtil.getEditingDomain((EObject) element).getCommandStack().undo();
				return;
			}
		}
	}

	public StyleActionsPopUp getStyleActionsEditingPopUpController() {
		return styleActionsPopUp;
	}

	/**
	 * @return the handler of the styles of the selected view
	 */
	PropertiesSheetController getEditorInput() {
		return propertiesSheetController;
	}

	/**
	 * Forgets the sheets, stops listening to their elements.
	 */
	public void close() {
		clear();
		// With the selection reset, a later propEditorInitialized sends an empty set of sheets.
		selectedElements = Collections.EMPTY_LIST;
	}

	private void clear() {
		propertySheetManager.refreshAll();
		propertiesSheetController.refreshAll();
		sheetMap.clear();
		selections.clear();
		descriptorsById.clear();
	}

	public static String getElementLabel(EObject element) {
		// The cast assumes the domain's adapter factory returns an IItemLabelProvider for the
		// element.
		IItemLabelProvider provider = (IItemLabelProvider) EditingDomainUtil.getEditingDomain(element).getAdapterFactory().adapt(element, IItemLabelProvider.class);
		return provider.getText(element);
	}
}

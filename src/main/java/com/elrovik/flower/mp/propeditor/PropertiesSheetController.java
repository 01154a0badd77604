/*
 * Shows the style values of one selected notation view in a properties sheet and turns edits into
 * undoable commands on that view's editing domain. refresh clears earlier state and records the
 * view with its parent and referenced element. It builds a sheet only when the view has a
 * communication adapter. refreshSheet sends the category tree over the editor's channel and
 * attaches a style-change adapter to that communicator, and refreshAll detaches it again. When the
 * view has lost its container, getView finds a replacement node under the remembered parent and
 * moves the editor's sheet and selection entries to it.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.command.StyleValueCommand;
import com.elrovik.flower.mp.communication.CommunicationAdapter;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeCategoryCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.StandardPropertiesSheetInitializeCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;
import com.elrovik.flower.mp.propeditor.entities.StyleValueWrapper;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;

import java.util.Iterator;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class PropertiesSheetController extends PropertiesTreeBuilder {
	protected View parentView;
	protected EObject refElement;
	protected View view;
	private CommunicationAdapter communicator;
	/**
	 * A single adapter instance is kept so that the object added in refreshSheet is the same one
	 * refreshAll removes.
	 */
	private Adapter adapter = new StyleChangeAdapter(this);
	
	public PropertiesSheetController(EditorContext editor) {
		super(editor);
	}
	
	@Override
	public void refresh(EObject context) {
		// The reset must come first: it detaches the adapter from the previous communicator and
		// clears the fields that setView then fills.
		refreshAll();
		setView((View) context);
		
		communicator = CommunicationAdapter.forView((View) context);
		// With no communication adapter for the view, no sheet is created, and refreshSheet later
		// attaches nothing.
		if (communicator != null) {
			createPropertiesSheet(getView());
		}
	}
	
	@Override
	protected void refreshAll() {
		super.refreshAll();
		parentView = null;
		refElement = null;
		view = null;
		if (communicator != null) {
			communicator.eAdapters().remove(adapter);
		}
		communicator = null;
	}
	
	@Override
	public void refreshSheet(PropertiesSheetDescriptor sheet) {
		ViewDescriptor vd = getView().getViewDescriptor();
		PropertiesCategoryDescriptor categories = createCategory(vd);
		addSubCategories(vd, categories);
		// The sheet setup is flushed at once, while the root category's properties are only queued
		// behind it on the channel.
		StandardPropertiesSheetInitializeCommand cmd = new StandardPropertiesSheetInitializeCommand(sheet.getId(),categories);
		editor.channel.addAndFlush(cmd);
		InitializeCategoryCommand initCmd = createInitializeCategoryCommand(categories);
		editor.channel.addCommand(initCmd);
		if (communicator != null) {
			communicator.eAdapters().add(adapter);
		}
	}
	
	public void initializeCategory(PropertiesCategoryDescriptor category) {		
		InitializeCategoryCommand cmd = createInitializeCategoryCommand(category);
		editor.channel.addCommand(cmd);
	}
	
	protected InitializeCategoryCommand createInitializeCategoryCommand(PropertiesCategoryDescriptor category) {
		// Reads the sheet field assigned in createPropertiesSheet, so a sheet must have been
		// created before any category is initialized.
		InitializeCategoryCommand cmd = new InitializeCategoryCommand(sheet.getId(), category.getId());
		cmd.setFlowerPropertyDescriptors(getProperties(category, null));
		return cmd;
	}

	protected void createPropertiesSheet(View view) {
		PropertiesSheetDescriptor sheet = new PropertiesSheetDescriptor(ResourceLookup.instance.getString(STRINGS[2]), STRINGS[1]);
		editor.addPropertiesSheet(view, sheet, this);
		this.sheet = sheet;
		
	}

	@Override
	protected Object getStyleValue(StyleDescriptor d, Object input) {
		Style defaultStyle = d.getDefaultStyle();
		// The result is either the default style itself or a style held by some View. inherited is
		// true whenever the view's own styles list lacks it, so a style found on a parent view
		// reports inherited with that parent as its source.
		Style style = getView().getCachedInheritingStyle(defaultStyle);
		StyleValueWrapper styleValue = new StyleValueWrapper();
		styleValue.setValue(style.getWrappedValue());
		styleValue.setInherited(!getView().getStyles().contains(style));
		if (style == defaultStyle) {
			styleValue.setFrom(ResourceLookup.instance.getString(STRINGS[0]));
		} else {
			// A non-default style is assumed to be contained in a View. The source label prefers
			// the label of that view's referenced element and falls back to the view's own label.
			View viewContainer = (View) style.eContainer();
			if (viewContainer.getRefElement() != null) {
				styleValue.setFrom(EditorContext.getElementLabel(viewContainer.getRefElement()));
			} else {
				styleValue.setFrom(viewContainer.getLabel());
			}
		}
		return styleValue;
	}
	
	@Override
	public void propertyChanged(String id, Object value, Object oldValue) {
		FlowerPropertyDescriptor descriptor = (FlowerPropertyDescriptor) editor.descriptorsById.get(id);
		EditingDomain domain = EditingDomainUtil.getEditingDomain(getView());
		// An id whose descriptor has no style mapping leaves styleDescriptor null, and the next
		// line then throws.
		StyleDescriptor styleDescriptor = propertyStyles.get(descriptor);
		Style defaultStyle = styleDescriptor.getDefaultStyle();
		Style currentStyle = StyleFactory.findStyle(defaultStyle, getView());
		StyleValueWrapper wrapper = (StyleValueWrapper) value;
		// Four cases follow. Inherited with no local style needs nothing. Inherited with a local
		// style removes it so the value falls back. Explicit with no local style adds a new style
		// carrying the value. Explicit with a local style updates it in place.
		if (wrapper.getInherited()) {
			if (currentStyle == null) {
				return;
			}
			Command cmd = RemoveCommand.create(domain, getView(), NotationPackage.eINSTANCE.getView_Styles(), currentStyle);
			// The label is set only when the factory returns an AbstractCommand, because the
			// Command interface has no label setter.
			if (cmd instanceof AbstractCommand) {
				((AbstractCommand) cmd).setLabel(ResourceLookup.instance.getString(STRINGS[3]));
			}
			domain.getCommandStack().execute(cmd);
		} else if (currentStyle == null) {
			currentStyle = StyleFactory.createStyle(defaultStyle.getName(), defaultStyle.getViewType(), wrapper.getValue());
			Command cmd = AddCommand.create(domain, getView(), NotationPackage.eINSTANCE.getView_Styles(), currentStyle);
			if (cmd instanceof AbstractCommand) {
				((AbstractCommand) cmd).setLabel(ResourceLookup.instance.getString(STRINGS[4]));
			}
			domain.getCommandStack().execute(cmd);
		} else {
			domain.getCommandStack().execute(new StyleValueCommand(currentStyle, wrapper.getValue()));
		}
	}

	public View getView() {
		if (view == null) {
			return null;
		}
		// A view with no container has been detached from its diagram, so the selection is
		// re-resolved and the returned view may be the replacement or null.
		if (view.eContainer() == null) {
			refreshSelection();
		}
		return view;
	}
	
	protected void setView(View view) {
		this.view = view;
		this.refElement = view.getRefElement();
		// parentView stays null for a view not held by another View, and refreshSelection then
		// throws if such a view becomes detached.
		if (view.eContainer() instanceof View) {
			this.parentView = (View) view.eContainer();
		} else {
			this.parentView = null;
		}
	}
	
	public void refreshSelection() {
		if (view == null) {
			return;
		}
		if (view.eContainer() != null) {
			return;
		}
		if (refElement == null || parentView == null) {
			throw new IllegalStateException(STRINGS[5]);
		}
		Node newSelection = null;
		Iterator iterator = parentView.getAllChildren().iterator();
		// Takes the first child whose referenced element equals the stored one. For example, with
		// children A referencing x and B referencing y, a stored y selects B.
		while (iterator.hasNext()) {
			Node n = (Node) iterator.next();
			if (refElement.equals(n.getRefElement())) {
				newSelection = n;
				break;
			}
		}
		Pair oldPair = new Pair(view, this);
		PropertiesSheetDescriptor sheet = editor.sheetMap.get(oldPair);
		editor.sheetMap.remove(oldPair);
		Pair newPair = new Pair(newSelection, this);
		// The old pair must be present in selections, since indexOf gives -1 otherwise and set
		// then throws. With no match, the list holds a pair with a null view and the sheet mapping
		// is dropped.
		editor.selections.set(editor.selections.indexOf(oldPair), newPair);
		if (newSelection != null) {
			editor.sheetMap.put(newPair, sheet);
		}
		view = newSelection;
	}
	
	protected boolean isSameOrAncestor(View ancestor, View descendant) {
		View i = ancestor;
		// The walk climbs from the first argument through View containers only. With A containing
		// B, isSameOrAncestor(B, A) is true and isSameOrAncestor(A, B) is false.
		while (i != null) {
			if (i.equals(descendant)) {
				return true;
			}
			EObject container = i.eContainer();
			if (container instanceof View) {
				i = (View) container;
			} else {
				i = null;
			}
		}
		return false;
	}
	
	/**
	 * Index 0 is the source label for default styles, 1 and 2 build the sheet descriptor, 3 and 4
	 * label the remove and add commands, and 5 is the detached-view error message.
	 */
	private static final String[] STRINGS;

	static {
		STRINGS = new String[] {
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode(""),
				decode("") };
	}

	// Each character is XORed with a key that repeats every five characters.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
				case 0:
					key = 7;
					break;
				case 1:
					key = 106;
					break;
				case 2:
					key = 86;
					break;
				case 3:
					key = 88;
					break;
				default:
					key = 25;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		// Interning makes equal decoded strings share one instance.
		return new String(chars).intern();
	}
}

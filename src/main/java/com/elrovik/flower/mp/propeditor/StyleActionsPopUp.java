/*
 * Lets a client pop-up edit a project's list of style actions, each a named set of stored style
 * values. openPopUp registers a properties sheet, loads the entries from the project preferences
 * and sends them to the client. The add, rename, remove, move and propertyChanged handlers then
 * change that in-memory list and echo each change back over the editor channel. closePopUp writes
 * the list back to the preferences and resets the state through refreshAll. openPopUp must
 * therefore run before any handler, since they all read the loaded list and the view type.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.preferences.PreferenceStore;
import com.elrovik.flower.mp.preferences.PreferenceValue;
import com.elrovik.flower.mp.preferences.StyleActionEntry;
import com.elrovik.flower.mp.propeditor.command.javatoflex.CloseEditingStyleActionsPopUpCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeEditingStyleActionsPopUpCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeStyleActionCategoriesCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeStyleActionCategoryContentCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.UpdateClientStyleActionCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.UpdateStyleActionPropertyCommand;
import com.elrovik.flower.mp.propeditor.entities.EditingStyleValueWrapper;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Builds PropertiesTree for the Styles actions
 */
public class StyleActionsPopUp extends PropertiesTreeBuilder {

	/**
	 * Action codes sent with UpdateClientStyleActionCommand so the client knows which list change
	 * to apply.
	 */
	public static final int ADD_ACTION = 0;
	public static final int REMOVE_ACTION = 1;
	public static final int RENAME_ACTION = 2;
	public static final int MOVE_ACTION = 3;
	
	
	/**
	 * Loaded by openPopUp and set to null by refreshAll; every handler reads it in between.
	 */
	private List<StyleActionEntry> styleActionEntries;
	/**
	 * Non-null only while the pop-up is open, which closePopUp uses to tell whether there is
	 * anything to save.
	 */
	private String viewType;
	
	private static final String[] STRINGS;
	
	// strings are kept XOR-encoded and decoded once when the class is loaded
	static {
		String[] encoded = { "", "" };
		String[] decoded = new String[encoded.length];
		for(int index = 0; index < encoded.length; index++){
			char[] chars = encoded[index].toCharArray();
			for(int pos = 0; pos < chars.length; pos++){
				int key;
				// The key repeats every five characters, so position 7 uses the same key as
				// position 2.
				switch(pos % 5){
					case 0:
						key = 35;
						break;
					case 1:
						key = 95;
						break;
					case 2:
						key = 95;
						break;
					case 3:
						key = 8;
						break;
					default:
						key = 110;
						break;
				}
				chars[pos] = (char) (chars[pos] ^ key);
			}
			decoded[index] = new String(chars).intern();
		}
		STRINGS = decoded;
	}
	
	public StyleActionsPopUp(EditorContext editor){
		super(editor);
	}
	
	public void openPopUp(){
		View view = editor.getEditorInput().getView();
		viewType = view.getViewType();
		String sheetName = ResourceLookup.getLocalized(viewType);
		PropertiesSheetDescriptor sheet = new PropertiesSheetDescriptor(sheetName, STRINGS[0]);
		editor.addPropertiesSheet(editor.getEditorInput().getView(), sheet, this);
		this.sheet = sheet;
		// Entries come from the preferences of the project that owns the view's resource;
		// closePopUp resolves the same project again when saving.
		styleActionEntries = PreferenceStore.getInstance().getProjectPreferences(EditingDomainUtil.getEditingDomain(view).getResource().getProject()).getStyleActionEntries();
		editor.channel.addAndFlush(new InitializeEditingStyleActionsPopUpCommand(sheet, styleActionEntries));
	}
	
	public void closePopUp(){
		// Returns when the pop-up was never opened or is already closed, so a second close neither
		// saves again nor sends another close command.
		if(viewType==null)
			return;
		PreferenceStore.getInstance().getProjectPreferences(EditingDomainUtil.getEditingDomain(editor.getEditorInput().getView()).getResource().getProject()).saveStyleActionEntries(styleActionEntries);
		// Runs after the save because it sets the entries to null.
		refreshAll();
		editor.channel.addAndFlush(new CloseEditingStyleActionsPopUpCommand());
	}
	
	@Override
	public void refresh(EObject element) {
		// Any model refresh closes the pop-up, saving the entries first.
		closePopUp();
	}

	@Override
	protected void refreshAll(){
		Pair listener = new Pair<>(editor.getEditorInput().getView(), this);
		try{
			// Drops this builder's registration for the current view so it gets no further
			// refreshes.
			editor.sheetMap.remove(listener);
		}catch (NullPointerException e) {
		}
		this.styleActionEntries = null;
		// Clearing the view type makes later closePopUp calls return at once.
		this.viewType = null;
		super.refreshAll();
	}

	/**
	 * Create and send commands that initialize categories and their contents
	 */
	public void showCategory(String ownerId, boolean includeSubviews){
		// With includeSubviews, the descriptor of the topmost ancestor view type is used instead
		// of the view's own.
		ViewDescriptor vd = findViewDescriptor(includeSubviews, viewType);
		PropertiesCategoryDescriptor category = createCategory(vd);
		addSubCategories(vd, category);
		InitializeStyleActionCategoriesCommand initCategoriesCommand = new InitializeStyleActionCategoriesCommand(category);
		InitializeStyleActionCategoryContentCommand initCatContentCommand = new InitializeStyleActionCategoryContentCommand(category.getId());
		initCatContentCommand.setFlowerPropertyDescriptors(getProperties(category, findStyleActionEntry(ownerId)));
		// The categories command is only queued; the flush on the next line sends it together
		// with, and ahead of, the content command.
		editor.channel.addCommand(initCategoriesCommand);
		editor.channel.addAndFlush(initCatContentCommand);	
	}

	/**
	 * Send commands that refresh the contents of the property category
	 */
	public void refreshCategoryContent(String ownerId, String categoryId) {
		// The category must already be registered, for example by showCategory; an unknown id
		// gives null.
		PropertiesCategoryDescriptor cat = (PropertiesCategoryDescriptor) editor.descriptorsById.get(categoryId);
		InitializeStyleActionCategoryContentCommand refreshContentCommand = new InitializeStyleActionCategoryContentCommand(categoryId);	
		refreshContentCommand.setFlowerPropertyDescriptors(getProperties(cat, findStyleActionEntry(ownerId)));
		editor.channel.addAndFlush(refreshContentCommand);
	}

	/**
	 * Add a new Style Action entry to the entries
	 */
	public void addStyleAction(){
		StyleActionEntry newEntry = new StyleActionEntry();
		newEntry.setName(STRINGS[1]);
		// New entries go at the end of the list.
		styleActionEntries.add(newEntry);
		editor.channel.addAndFlush(new UpdateClientStyleActionCommand(ADD_ACTION, newEntry.getId(), newEntry.getName()));
	}

	/**
	 * Rename an entry
	 */
	public void renameStyleAction(String entryId, String newName) {
		for(StyleActionEntry e : styleActionEntries)
			if(e.getId().equals(entryId)){
				e.setName(newName);
				break;
			}
		// The client is notified even when no entry has the given id.
		editor.channel.addAndFlush(new UpdateClientStyleActionCommand(RENAME_ACTION, entryId, -1));
	}

	/**
	 * Remove all selected entries
	 */
	public void removeStyleActions(List<String> entryIds) {
		// Ids with no matching entry are skipped, but the full id list is still sent to the
		// client.
		for(String id : entryIds)
			if(findStyleActionEntry(id)!=null)
				styleActionEntries.remove(findStyleActionEntry(id));
		editor.channel.addAndFlush(new UpdateClientStyleActionCommand(REMOVE_ACTION, entryIds, -1));
	}

	/**
	 * Move an action from the list to the indicated position
	 */
	public void moveStyleAction(String entryId, Integer position) {
		// The position counts after the entry is taken out: moving A to 2 in [A, B, C] gives [B,
		// C] and then [B, C, A]. If no entry matches, nothing moves but the client is still told.
		for(StyleActionEntry e : styleActionEntries)
			if(e.getId().equals(entryId)){
				styleActionEntries.remove(e);
				styleActionEntries.add(position, e);
				break;
			}
		editor.channel.addAndFlush(new UpdateClientStyleActionCommand(MOVE_ACTION, entryId, position));	
	}

	/**
	 * Updates the property with the new value that was specified in the editor
	 */
	@Override
	public void propertyChanged(String descriptorId, Object value, Object ownerId) {
		// Set when a stored value for this style is found, so the append below is skipped.
		boolean doCommand = false;
		FlowerPropertyDescriptor descriptor = (FlowerPropertyDescriptor) editor.descriptorsById.get(descriptorId);
		// A stored preference value belongs to this style when its name equals the style name and
		// its description equals the style's view type.
		Style s = propertyStyles.get(descriptor).getDefaultStyle();
		EditingStyleValueWrapper wrapper = (EditingStyleValueWrapper) value;
		StyleActionEntry entry = findStyleActionEntry((String)ownerId);
		for(PreferenceValue pv : (List<PreferenceValue>) (List) entry.obtainStyles()){
			if(pv.getName().equals(s.getName()) && pv.getDescription().equals(s.getViewType())){
				// A matching value is updated when the wrapper says the style is used, otherwise
				// it is removed from the entry with the same id.
				if(wrapper.isUseStyleInAction())
					pv.setValue(wrapper.getValue());
				else
					// the style is no longer used in the action, remove it from the entry
					for(StyleActionEntry ae : styleActionEntries){
						if(ae.getId().equals(entry.getId())){
							ae.obtainStyles().remove(pv);
							break;
						}
					}
				doCommand = true;
				break;
			}
		}
		if(!doCommand){
			// With no match, the wrapper's value is appended as a new preference value for the
			// style.
			for(StyleActionEntry e :styleActionEntries)
				if(e.getId().equals(entry.getId())){
					e.obtainStyles().add(new PreferenceValue(s.getName(), wrapper.getValue(), s.getViewType()));
					break;
				}
		}
		// The client gets the wrapper back in every case.
		editor.channel.addAndFlush(new UpdateStyleActionPropertyCommand(descriptorId, wrapper));
	}

	/**
	 * Find the viewDescriptor indicated by the viewType
	 * @param searchParents If true, follow the first parent view type up to a view type without parents
	 */
	private ViewDescriptor findViewDescriptor(boolean searchParents, String viewType) {
		if(!searchParents)
			return ViewDescriptorRegistry.getInstance().getDescriptor(viewType);
		else{
			// Only the first parent in the set's iteration order is followed; for A whose parents
			// are {B}, with B having none, the result is B's descriptor.
			Set<String> vd = ViewDescriptorRegistry.getInstance().getDescriptor(viewType).getParentViewTypes();
			if(vd.isEmpty())
				return ViewDescriptorRegistry.getInstance().getDescriptor(viewType);
			else
				return findViewDescriptor(searchParents, (String)vd.toArray()[0]);
		}
	}

	/**
	 * Obtain the style value that will be used in the property
	 */
	@Override
	protected Object getStyleValue(StyleDescriptor styleDescriptor, Object ownerId) {
		// Here ownerId is the entry object itself, not its id as in propertyChanged.
		Style st = styleDescriptor.getDefaultStyle();
		EditingStyleValueWrapper wrapper = new EditingStyleValueWrapper();
		// The style's default value with the flag off is the fallback; the first stored value
		// matching by name and view type replaces it and turns the flag on.
		wrapper.setValue(st.getWrappedValue());
		wrapper.setUseStyleInAction(false);
		StyleActionEntry entry = (StyleActionEntry)ownerId;
		for(PreferenceValue pv : (List<PreferenceValue>) (List) entry.obtainStyles()){
			if(pv.getName().equals(st.getName()) && pv.getDescription().equals(st.getViewType())){
				wrapper.setValue(pv.getValue());
				wrapper.setUseStyleInAction(true);
				return wrapper;
			}
		}
		return wrapper;
	}

	@Override
	public void refreshSheet(PropertiesSheetDescriptor sheet) {
	}
	
	/**
	 * Linear search returning the first entry with the id, or null when none matches.
	 */
	private StyleActionEntry findStyleActionEntry(String ownerId){
		for(StyleActionEntry e : styleActionEntries)
			if(e.getId().equals(ownerId))
				return e;
		return null;
	}
}

package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Knows how to build a properties view based on a set of view descriptors
 */
public abstract class PropertiesTreeBuilder extends AbstractEditorHandler {
    
    /**
     * The sheet that is being built
     */
    protected PropertiesSheetDescriptor sheet;

    /**
     * Maps categories to their corresponding views. Used to get the style descriptors of a category.
     */
    protected HashMap<PropertiesCategoryDescriptor, ViewDescriptor> categoryViews = new HashMap<PropertiesCategoryDescriptor, ViewDescriptor>();
    
    /**
     * Map of properties to their corresponding style descriptor.
     */
    protected HashMap<FlowerPropertyDescriptor, StyleDescriptor> propertyStyles;

    /**
     * Map of styles to lists of properties
     */
    protected HashMap<StyleDescriptor, List<FlowerPropertyDescriptor>> stylePropertyLists;
    
    /**
     * Maps categories to their style names - in case a view has more than one style groups, 
     * there will be a category for each style group. If empty, the category contains the styles
     * directly defined in the view, else, only the styles from the <b>styleName</b> style group.
     */
    protected HashMap<PropertiesCategoryDescriptor, String> categoryNames = new HashMap<PropertiesCategoryDescriptor, String>();        
    
    public PropertiesTreeBuilder(EditorContext editorContext) {        
        super(editorContext);
        this.propertyStyles = new HashMap<FlowerPropertyDescriptor, StyleDescriptor>();
        this.stylePropertyLists = new HashMap<StyleDescriptor, List<FlowerPropertyDescriptor>>();
    }
    
    /**
     * Return styleDescriptor's current value contained by object.
     */
    protected abstract Object getStyleValue(StyleDescriptor styleDescriptor, Object object);

    /**
     * Add the sub-categories of the specified category.
     */
    protected void addSubCategories(ViewDescriptor viewDescriptor, PropertiesCategoryDescriptor parentCategory) {
        // Add categories for all the sub-views of the specified views
        List<ViewDescriptor> nestedViewDescriptors = getNestedViews(viewDescriptor);
        for (ViewDescriptor nestedViewDescriptor : nestedViewDescriptors) {            
            PropertiesCategoryDescriptor nestedViewCategory = new PropertiesCategoryDescriptor(
                ResourceLookup.getLocalized(nestedViewDescriptor.getViewType()),
                nestedViewDescriptor.getViewType());
            addSubCategories(nestedViewDescriptor, nestedViewCategory);
            
            // add the new category only if it has direct styles or sub-categories
            boolean hasDirectStyles = nestedViewDescriptor.hasDirectStyles();
            int categorySubCategories = nestedViewCategory.getSubCategories().size();
     
            if (hasDirectStyles || categorySubCategories>0) {
                parentCategory.addSubCategory(nestedViewCategory);
                registerCategory(nestedViewDescriptor, "", nestedViewCategory);  // the category contains the styles from the view, not from a style group
            }                
        }

        // Add categories for all the style groups of the specified view
        for (String styleGroup : viewDescriptor.getStyleGroups()) {
            PropertiesCategoryDescriptor styleGroupCategory = new PropertiesCategoryDescriptor(styleGroup, 
                    viewDescriptor.getViewType() + "" + styleGroup);
            parentCategory.addSubCategory(styleGroupCategory);            
            registerCategory(viewDescriptor, styleGroup, styleGroupCategory);            
        }    
    }

    /**
     * Return the properties of the specified category - all the styles from the category's view or style group
     * are transformed into properties.
     */
    protected List<FlowerPropertyDescriptor> getProperties(PropertiesCategoryDescriptor propertiesCategoryDescriptor, Object object) {
        List<FlowerPropertyDescriptor> properties = new ArrayList<FlowerPropertyDescriptor>();

        ViewDescriptor viewDescriptor = categoryViews.get(propertiesCategoryDescriptor);
        String styleGroupName = categoryNames.get(propertiesCategoryDescriptor);
        Collection<StyleDescriptor> styles = viewDescriptor.getStyleDescriptors(styleGroupName);
        
        // Sort the styles
        sortStyles(styles);
        
        for (StyleDescriptor styleDescriptor : styles) {
            properties.add(createProperty(styleDescriptor, object));
        }

        return properties;
    }

    /**
     * Create a new category for the specified view.
     */
    protected PropertiesCategoryDescriptor createCategory(ViewDescriptor viewDescriptor) {
        PropertiesCategoryDescriptor category = new PropertiesCategoryDescriptor(
                ResourceLookup.getLocalized(viewDescriptor.getViewType()),
                viewDescriptor.getViewType());
        registerCategory(viewDescriptor, "", category);            
        return category;
    }

    /**
     * Add the corresponding entries in our maps of categories to viewdescriptors and categories to style groups.
     * @param styleGroup the name of the style group - if it's empty, the category was created for an actual view that's registered.
     *                   Else, the category is for a style group.
     */
    private void registerCategory(ViewDescriptor viewDescriptor, String styleGroup, PropertiesCategoryDescriptor category) {
        editor.register(category);
        categoryViews.put(category, viewDescriptor);
        categoryNames.put(category, styleGroup);
    }
    
    /**
     * Create a new PropertyDescripor from the specified StyleDescripotr
     */
    protected FlowerPropertyDescriptor createProperty(StyleDescriptor styleDescriptor, Object object) {
        Object value = getStyleValue(styleDescriptor, object);
        FlowerPropertyDescriptor propertyDescriptor = new FlowerPropertyDescriptor(
                ResourceLookup.instance.getString(styleDescriptor.getNameWithoutHierarchy()), 
                value, 
                styleDescriptor.getType());
        if (styleDescriptor.getType().equals("")||
        		styleDescriptor.getType().equals("")){
        	propertyDescriptor.setChoises(styleDescriptor.choises());
        }
        if (styleDescriptor.getType().equals("")){
        	propertyDescriptor.setMaxValue(styleDescriptor.getMaxValue());
        	propertyDescriptor.setMinValue(styleDescriptor.getMinValue());
        }
        editor.register(propertyDescriptor);
        propertyStyles.put(propertyDescriptor, styleDescriptor);
        List<FlowerPropertyDescriptor> styleCorespondingProperties = stylePropertyLists.get(styleDescriptor);
        if (styleCorespondingProperties == null) {
        	styleCorespondingProperties = new ArrayList<FlowerPropertyDescriptor>();
        	stylePropertyLists.put(styleDescriptor, styleCorespondingProperties);
        }
        styleCorespondingProperties.add(propertyDescriptor);
        return propertyDescriptor;
    }

    /**
     * Get all ViewDescriptors nested in the specified ViewDescriptor 
     * @param viewDescriptor
     * @return sorted listed of ViewDescriptor, one level nested in the parent containing viewDescriptor
     */
    private List<ViewDescriptor> getNestedViews(ViewDescriptor viewDescriptor) {
        Set<String> typeList = viewDescriptor.getNestedViewTypes();
        List<ViewDescriptor> descriptorList = new ArrayList<ViewDescriptor>();
        for (String type : typeList) {
            descriptorList.add(ViewDescriptorRegistry.getInstance().getDescriptor(type));
        }
        
        sortViews(descriptorList);
        return descriptorList;
    }
    
    /**
     * Sort styles according to their keys
     */
    private void sortStyles(Collection<StyleDescriptor> styles) {
        sortBy(styles, new StyleSortKey(this));
    }
    
    /**
     * Sort views according to their keys
     */
    private void sortViews(Collection<ViewDescriptor> views) {
        sortBy(views, new ViewTypeOrdering(this));
    }
    
    /**
     * Sort the specified collection of objects, according to 
     * their keys, extracted by the specified KeyExtractor class. This method
     * expects that all the keys are distinct; if two objects have the same
     * key, an IllegalStateException is thrown.
     */
    private <T> void sortBy(Collection<T> objects, KeyExtractor<T> keyExtractor) {            
        SortedSet<Integer> sortedKeys = new TreeSet<Integer>();
        HashMap<Integer, T> mappings = new HashMap<Integer, T>();
        for (T object : objects) {
            int key = keyExtractor.key(object);
            Object aux = mappings.get(key);
            if (aux == null) {
                sortedKeys.add(key);
                mappings.put(key, object);
            }
            else {
                throw new IllegalStateException("" + key + "" + object + "");
            }
        }
        objects.clear();
        for (int key : sortedKeys) {
            objects.add(mappings.get(key));
        }
    }

    /**
     * Clear all the data collected while building the properties.
     */
    @Override
    protected void refreshAll() {
        sheet = null;
        categoryViews.clear();
        categoryNames.clear();
        propertyStyles.clear();
        stylePropertyLists.clear();
    }        
}

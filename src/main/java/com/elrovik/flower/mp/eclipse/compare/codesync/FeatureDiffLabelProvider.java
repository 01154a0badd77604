/*
 * Supplies the image and text for a diff on one structural feature of an element. The text always
 * uses the textFormats[2] pattern with three arguments: the feature's own label, the value on one
 * side and the value on the other. Which values are used is chosen in order: diffable features
 * compare the element with its ancestor from DiffLabelUtil, references compare the labels of the
 * referenced objects, and any other feature compares raw values. Owned comments are shortened so
 * the label stays compact.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.FeatureDiffElement;
import com.elrovik.emf.compare.diff.provider.AbstractComparisonItemProvider;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.UMLPackage;

public class FeatureDiffLabelProvider extends AbstractComparisonItemProvider {
    /**
     * Index 0 is the sequence shortenText replaces with a space, index 1 is the suffix added after
     * truncation, and index 2 is the three-argument message pattern.
     */
    private static final String[] textFormats = { ""
            , ""
            , "" };
    public FeatureDiffLabelProvider(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public Object getImage(Object object) {
        FeatureDiffElement diffElement = (FeatureDiffElement)object;
        // The adapter is looked up by the ItemLabelAdapter type but used through
        // IItemLabelProvider, so the adapter returned must implement both.
        IItemLabelProvider produceImage = (IItemLabelProvider)AdapterRegistry.adapterFactory.adapt(diffElement.getFeature(), ItemLabelAdapter.class);
        return produceImage.getImage(diffElement.getFeature()) ;
    }


    public String getText(Object object) {
        FeatureDiffElement diffElement = (FeatureDiffElement)object;
        EStructuralFeature feature = diffElement.getFeature();

        IItemLabelProvider prodceFeatureLabel = ((IItemLabelProvider) AdapterRegistry.adapterFactory.adapt(feature, IItemLabelProvider.class));
        String featureLabel = prodceFeatureLabel.getText(feature);
        
        String text = "";
        String text2 = "";

        // The diffable check comes first, so a diffable reference is labelled by this branch, not
        // the reference branch below.
        if (DiffLabelUtil.isDiffable(feature)) {
            // In this branch the diff element must hold a CodeSyncElement, or the cast fails.
            CodeSyncElement element1 = (CodeSyncElement) diffElement.getElement();
            EObject element2 = DiffLabelUtil.getAncestorElement(element1);

            text = AdapterRegistry.adapterFactory.getLabel(element1, feature);
            text2 = AdapterRegistry.adapterFactory.getLabel(element2, feature);

            if (EcoreUtil.equals(diffElement.getFeature(), UMLPackage.eINSTANCE.getElement_OwnedComment())) {
                text = shortenText(text);
                text2 = shortenText(text2);
            }

            return CodesyncResources.instance.getString(textFormats[2], new Object[] {featureLabel, text, text2});
        }

        if (feature instanceof EReference) {
            EObject element2 = DiffLabelUtil.getElement1(diffElement);

            // The value is cast to EObject, so the reference must be single-valued; the other side
            // comes from DiffLabelUtil.getElement1.
            text = AdapterRegistry.adapterFactory.getLabel(((EObject) diffElement.getElement().eGet(feature)));
            text2 = AdapterRegistry.adapterFactory.getLabel(((EObject) element2.eGet(feature)));
            return CodesyncResources.instance.getString(textFormats[2], new Object[] {featureLabel, text, text2});
        }

        EObject element2 = DiffLabelUtil.getElement1(diffElement);
        Object feature1 = diffElement.getElement().eGet(diffElement.getFeature());
        Object feature2 = element2.eGet(diffElement.getFeature());

        // Null values become empty strings so the pattern gets no null argument.
        if (feature1 == null) {
            feature1 = "";
        }
        if (feature2 == null) {
            feature2 = "";
        }

        return CodesyncResources.instance.getString(textFormats[2],  new Object[] {featureLabel, feature1, feature2});
    }

    /**
     * Turns null into an empty string, replaces each textFormats[0] with a space, then keeps only
     * the first 10 characters plus the textFormats[1] suffix. A 25-character text keeps characters
     * 0 to 9 and gets the suffix; a text of exactly 10 characters is returned unchanged.
     */
    private String shortenText(String text) {

        if (text == null) {
            return "";
        }
        text = text.replace(textFormats[0], " ");

        if (text != null && text.length() > 10) {
            return text.subSequence(0, 10) + textFormats[1];
        }
        return text;
    }
}

/*
 * Syncs a UML type's name, visibility and owned comment into the serialized context of the
 * SerializableNode reached through a ValueHolder, and passes the type's EAnnotations to an
 * AnnotationSync. defaultFeatures lists the three features, and setFeatureValue writes each one by
 * its feature ID. A name change first renames references inside the folder last stored by
 * setFolder, which is null if setFolder was never called. The constructor links the given
 * OperationSync back to this syncer through its elementSync field.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil2;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncRegistry;
import unnamed.DefaultVisibility;
import unnamed.SerializableNode;

/**
 * Base syncer for a {@link Type}: writes its name, visibility and comment.
 */
public abstract class ElementSync<T extends Type> extends SyncBase<T, ValueHolder<?>> {
    protected PropertySync propertySync;
    protected OperationSync operationSync;
    /**
     * Receives the type's EAnnotations in createAnnotations.
     */
    protected AnnotationSync generalizationSync;
    /**
     * Passed to renameReferences, and appended to the message when that call throws a
     * CoreException.
     */
    protected IFolder folder;
    public static boolean debug;
    protected SyncRegistry typeSetter = new SyncRegistry();

    /**
     * Messages for the exceptions thrown by setFeatureValue, looked up by index and built once
     * when the class loads.
     */
    private static final String[] MESSAGES = { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };

    /*
     * Decodes one of the XOR-encoded messages.
     */
    private static String decode(String encoded) {
        // Each character is XORed with a key that repeats every five positions, so the output has
        // the same length as the input; the result is interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 77;
                break;
            case 1:
                key = 15;
                break;
            case 2:
                key = 8;
                break;
            case 3:
                key = 125;
                break;
            default:
                key = 65;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
    
    /**
     * Constructor.
     * 
     * @param operationSync Syncer of {@link Operation}.
     * @param generalizationSync Syncer of the annotations.
     */
    public ElementSync(OperationSync operationSync, AnnotationSync generalizationSync) {
        this.operationSync = operationSync;
        // Back-link so the operation syncer can reach this type syncer; a second ElementSync built
        // with the same OperationSync would overwrite it.
        operationSync.elementSync = this;
        this.generalizationSync = generalizationSync;
    }

    @Override
    protected Collection<EStructuralFeature> defaultFeatures() {
        // A new list is built on each call, so a caller may change it without affecting later
        // calls.
        List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
        features.add(UMLPackage.eINSTANCE.getNamedElement_Name());
        features.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
        features.add(UMLPackage.eINSTANCE.getElement_OwnedComment());

        return features;
    }
    
    public void setFolder(IFolder folder) {
        this.folder = folder;
    }
    
    @Override
    protected void setFeatureValue(EStructuralFeature feature, ValueHolder<?> valueHolder, Object featureValue) throws CodeSyncException {
        // Every feature is written into this node's context, so a missing node fails before the
        // feature is examined.
        SerializableNode featuresHolder = valueHolder.findSerializableNode();
        if (featuresHolder == null) {
            throw new IllegalArgumentException(MESSAGES[0]);
        }
        switch(feature.getFeatureID()) {
        // Owned comments: an empty list clears the comment, one comment writes its body as
        // converted by ValueConverter.toCommentText, and more than one throws.
        case 3:
            @SuppressWarnings("unchecked")
            List<? extends Object> comments = (List<? extends Object>) featureValue;
            if (comments.size() > 1) {
                throw new IllegalArgumentException(MESSAGES[4]);
            }
            if (comments.size() == 1) {
                Comment comment = (Comment) comments.get(0);
                featuresHolder.getSerializedContext().setComment(ValueConverter.toCommentText(comment.getBody()));
            } else if (comments.isEmpty()) {
                // null removes the comment
                featuresHolder.getSerializedContext().setComment(null);
            }
            break;
        case 4:
            if (featureValue == null) {
                throw new IllegalArgumentException(MESSAGES[3]);
            }
            // If the name differs, references are renamed before the context gets the new name, so
            // a failed rename leaves the old name in place; for example, Foo to Bar calls
            // renameReferences with "Foo" and "Bar". An equal name skips the rename but still
            // writes the name.
            String oldName = featuresHolder.getSerializedContext().getName();
            if (!oldName.equals(featureValue)) {
                String newName = (String) featureValue;
                try {
                    CodeSyncUtil2.renameReferences(oldName, newName, MESSAGES[2], folder);
                } catch (CoreException e) {
                    throw new RuntimeException(MESSAGES[1] + folder, e);
                } catch (Exception e) {
                    throw new RuntimeException(MESSAGES[5], e);
                }
            }
            featuresHolder.getSerializedContext().setName((String) featureValue);
            break;
        case 5:
            // Visibility: whether the current serialized visibility is PUBLIC is passed to
            // ValueConverter.toVisibility along with the new VisibilityKind.
            boolean pub = DefaultVisibility.PUBLIC.equals(featuresHolder.getSerializedContext().getVisibility());
            featuresHolder.getSerializedContext().setVisibility(ValueConverter.toVisibility((VisibilityKind) featureValue, pub));
            break;
        default:
            // Any feature ID other than 3, 4 or 5 is rejected, and the feature is appended to the
            // message.
            throw new IllegalArgumentException(MESSAGES[6] + feature);
        }
    }
    
    @Override
    protected DeclarationResult createAnnotations(T type, ValueHolder<?> valueHolder) throws CodeSyncException {
        DeclarationResult r = new DeclarationResult();
        // The annotation syncer's result is added to a new DeclarationResult, which is returned.
        EList targetGeneralizations = type.getEAnnotations();
        r.add(generalizationSync.syncAnnotations(targetGeneralizations, valueHolder.findSerializableNode().getSerializedContext()));
        return r;
    }

}

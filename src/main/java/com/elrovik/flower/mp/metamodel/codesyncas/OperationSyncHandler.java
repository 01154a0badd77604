/*
 * Maps the properties of a UML operation onto a ConfigItem during code synchronization.
 * getTrackedFeatures widens the parent's feature set with the operation type, owned parameters,
 * two code-sync features and annotations. setFeatureValue then dispatches on each feature's
 * numeric ID and writes a name and kind, a type name, parameters, flags or a key into the item,
 * handing unlisted IDs to the parent. Messages and match keys come from a static string table
 * built once when the class loads. Type and parameter updates go through the delegate's type
 * registry, so the delegate must be assigned before those values arrive.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRegistry;
import unnamed.ConfigItem;
import unnamed.Declaration2;
import unnamed.ValueKind;

public class OperationSyncHandler extends AbstractUmlSync<Operation, ConfigItem> {
    /**
     * Not assigned anywhere here, including the constructor; cases 43 and 21 dereference
     * delegate.context.typeRegistry, so a null delegate at that point ends in a
     * NullPointerException.
     */
    protected OperationSync delegate;
    /**
     * Eight entries indexed 0 to 7, filled by the static initializer. Indexes 4, 5 and 7 serve as
     * exception messages, 0 and 3 as label prefixes, 6 as an annotation source, and 1 and 2 as
     * annotation detail keys.
     */
    private static final String[] strings;

    /**
     * Only passes the annotation sync to the parent; delegate is left unset.
     */
    public OperationSyncHandler(AnnotationSync<ConfigItem> annotationSync) {
        super(annotationSync);
    }

    @Override
    protected Collection<EStructuralFeature> getTrackedFeatures() {
        // Starts from the parent's collection and adds to it in place, so the result holds the
        // parent's features plus these five; how a feature the parent already tracks is handled
        // depends on that collection's type.
        Collection<EStructuralFeature> features = super.getTrackedFeatures();
        features.add(UMLPackage.eINSTANCE.getOperation_Type());
        features.add(UMLPackage.eINSTANCE.getBehavioralFeature_OwnedParameter());
        features.add(CodeSyncPackage.featureProvider.getFeature());
        features.add(CodeSyncAsPackage.featureProvider.getFeature());
        features.add(EcorePackage.eINSTANCE.getEModelElement_EAnnotations());
        return features;
    }

    @Override
    protected void setFeatureValue(EStructuralFeature feature, ConfigItem navItem, Object value) throws CodeSyncException {
        // Checked before the switch, so every feature, including those later passed to the parent,
        // rejects a null item with strings[5].
        if (navItem == null) {
            throw new IllegalArgumentException(strings[5]);
        }
        switch (feature.getFeatureID()) {
            // The value is read as a label string; a null label fails with strings[7] before the
            // item is changed.
            case 4:
                String label = (String) value;
                if (label == null) {
                    throw new IllegalArgumentException(strings[7]);
                }
                // strings[3] is tested before strings[0], so a label starting with both gets
                // ValueKind.Third. After either match exactly four characters are cut, whatever
                // the prefix length: a ten-character label becomes six characters. A label with
                // neither prefix keeps its full text and gets ValueKind.Second.
                if (label.startsWith(strings[3])) {
                    navItem.setKind(ValueKind.Third);
                    label = label.substring(4);
                } else if (label.startsWith(strings[0])) {
                    navItem.setKind(ValueKind.First);
                    label = label.substring(4);
                } else {
                    navItem.setKind(ValueKind.Second);
                }
                navItem.setName(label);
                return;
            // The type is registered with the delegate's registry before its name is stored; a
            // null value still reaches register and leaves the item's type name null.
            case 43:
                this.delegate.context.typeRegistry.register((Type) value);
                navItem.setTypeName(value != null ? ((Type) value).getName() : null);
                return;
            case 21:
                // Existing parameters are first copied into a separate list, so removeParameter,
                // which works by each declaration's key, never runs against the collection being
                // walked.
                List<Declaration2> removeParameters = new ArrayList<>();
                for (Declaration2 parameter : navItem.getParameters()) {
                    removeParameters.add(parameter);
                }
                Iterator<Declaration2> it = removeParameters.iterator();
                while (it.hasNext()) {
                    Declaration2 existing = it.next();
                    navItem.removeParameter(existing.getKey());
                }
                // Only parameters whose direction is IN are rebuilt, so return, out and inout
                // parameters never become declarations. Each kept parameter's type is registered
                // before its name is checked. A null name throws strings[4] after the old
                // parameters are already removed, leaving the item with only the parameters added
                // so far.
                for (Parameter p : (List<Parameter>) value) {
                    if (p.getDirection().equals(ParameterDirectionKind.IN_LITERAL)) {
                        this.delegate.context.typeRegistry.register(p.getType());
                        String name = p.getName();
                        String typeLabel = p.getType() != null ? p.getType().getName() : null;
                        String printValue = p.getDefault();
                        if (name == null) {
                            throw new IllegalArgumentException(strings[4]);
                        }
                        Declaration2 declaration = navItem.addParameter(name, typeLabel);
                        // The default value is copied only when present, so a declaration without
                        // one keeps whatever addParameter gave it.
                        if (printValue != null) {
                            declaration.setDefaultValue(printValue);
                        }
                    }
                }
                return;
            // Both flag cases unbox the value directly, so a null Boolean value throws a
            // NullPointerException.
            case 17:
                navItem.setFinal(((Boolean) value).booleanValue());
                return;
            case 61:
                navItem.setOverride(((Boolean) value).booleanValue());
                return;
            case 0:
                // Scans for the first annotation whose source is strings[6] and that carries a
                // strings[2] detail. The key is the described position followed by the described
                // reference, and the position part is empty when the strings[1] detail is absent.
                // For example, a position described as "p" and a reference described as "r" give
                // the key "pr"; without the position detail, the key is just "r".
                List<EAnnotation> annotations = (List) value;
                Iterator<EAnnotation> it2 = annotations.iterator();
                while (it2.hasNext()) {
                    EAnnotation annotation = it2.next();
                    if (annotation.getSource().equals(strings[6]) && annotation.getDetails().containsKey(strings[2])) {
                        String referenceName = CodeSyncRegistry.INSTANCE.describe(annotation.getEModelElement(), annotation.getDetails().get(strings[2]));
                        String position = "";
                        if (annotation.getDetails().containsKey(strings[1])) {
                            position = CodeSyncRegistry.INSTANCE.describe(annotation.getEModelElement(), annotation.getDetails().get(strings[1]));
                        }
                        navItem.setKey(position + referenceName);
                        // only the first matching annotation is consumed
                        annotations.remove(annotation);
                        // The break right after the removal keeps the iterator from advancing over
                        // the changed list. The caller's list no longer holds that annotation.
                        break;
                    }
                }
                return;
        }
        // Reached only by feature IDs the switch does not list, since every handled case returns.
        super.setFeatureValue(feature, navItem, value);
    }

    // decodes the string table
    static {
        // Each of the eight nested loops takes its own char array, XORs every character with the
        // key character at its position modulo the key length, interns the result and stores it at
        // the next index. The innermost loop publishes the finished array, and the labeled break
        // leaves every loop at once.
        String[] strings2 = new String[8];
        char[] c = "".toCharArray();
        int len = c.length;
        int next = 0;
        decode:
        while (true) {
            int pos = next;
            len = len;
            if (len > pos) {
                // The key repeats along the array: position 7 uses key character 7 % 5 = 2, and
                // position 5 wraps back to key character 0.
                c[pos] = (char) (c[pos] ^ "\u0012Iy\u0017X".charAt(pos % "\u0012Iy\u0017X".length()));
                next = pos + 1;
            } else {
                strings2[0] = new String(c).intern();
                char[] c2 = "".toCharArray();
                int len2 = c2.length;
                int next2 = 0;
                while (true) {
                    int pos2 = next2;
                    len2 = len2;
                    if (len2 > pos2) {
                        c2[pos2] = (char) (c2[pos2] ^ "\u0012Iy\u0017X".charAt(pos2 % "\u0012Iy\u0017X".length()));
                        next2 = pos2 + 1;
                    } else {
                        strings2[1] = new String(c2).intern();
                        char[] c3 = "".toCharArray();
                        int len3 = c3.length;
                        int next3 = 0;
                        while (true) {
                            int pos3 = next3;
                            len3 = len3;
                            if (len3 > pos3) {
                                c3[pos3] = (char) (c3[pos3] ^ "\u0012Iy\u0017X".charAt(pos3 % "\u0012Iy\u0017X".length()));
                                next3 = pos3 + 1;
                            } else {
                                strings2[2] = new String(c3).intern();
                                char[] c4 = "".toCharArray();
                                int len4 = c4.length;
                                int next4 = 0;
                                while (true) {
                                    int pos4 = next4;
                                    len4 = len4;
                                    if (len4 > pos4) {
                                        c4[pos4] = (char) (c4[pos4] ^ "\u0012Iy\u0017X".charAt(pos4 % "\u0012Iy\u0017X".length()));
                                        next4 = pos4 + 1;
                                    } else {
                                        strings2[3] = new String(c4).intern();
                                        char[] c5 = "".toCharArray();
                                        int len5 = c5.length;
                                        int next5 = 0;
                                        while (true) {
                                            int pos5 = next5;
                                            len5 = len5;
                                            if (len5 > pos5) {
                                                c5[pos5] = (char) (c5[pos5] ^ "\u0012Iy\u0017X".charAt(pos5 % "\u0012Iy\u0017X".length()));
                                                next5 = pos5 + 1;
                                            } else {
                                                strings2[4] = new String(c5).intern();
                                                char[] c6 = "".toCharArray();
                                                int len6 = c6.length;
                                                int next6 = 0;
                                                while (true) {
                                                    int pos6 = next6;
                                                    len6 = len6;
                                                    if (len6 > pos6) {
                                                        c6[pos6] = (char) (c6[pos6] ^ "\u0012Iy\u0017X".charAt(pos6 % "\u0012Iy\u0017X".length()));
                                                        next6 = pos6 + 1;
                                                    } else {
                                                        strings2[5] = new String(c6).intern();
                                                        char[] c7 = "".toCharArray();
                                                        int len7 = c7.length;
                                                        int next7 = 0;
                                                        while (true) {
                                                            int pos7 = next7;
                                                            len7 = len7;
                                                            if (len7 > pos7) {
                                                                c7[pos7] = (char) (c7[pos7] ^ "\u0012Iy\u0017X".charAt(pos7 % "\u0012Iy\u0017X".length()));
                                                                next7 = pos7 + 1;
                                                            } else {
                                                                strings2[6] = new String(c7).intern();
                                                                char[] c8 = "".toCharArray();
                                                                int len8 = c8.length;
                                                                int next8 = 0;
                                                                while (true) {
                                                                    int pos8 = next8;
                                                                    len8 = len8;
                                                                    if (len8 > pos8) {
                                                                        c8[pos8] = (char) (c8[pos8] ^ "\u0012Iy\u0017X".charAt(pos8 % "\u0012Iy\u0017X".length()));
                                                                        next8 = pos8 + 1;
                                                                    } else {
                                                                        strings2[7] = new String(c8).intern();
                                                                        // strings is assigned only here, after all eight
                                                                        // slots are filled, so any read of the table sees it
                                                                        // complete.
                                                                        strings = strings2;
                                                                        break decode;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

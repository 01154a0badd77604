/*
 * Maps a UML element onto a declaration object. It lists the UML and code-sync features to track,
 * writes a changed feature's value onto the declaration by the feature's numeric ID, and gathers
 * the element's EMF annotations through a handler passed in at construction. Invalid input fails
 * with IllegalArgumentException, whose messages come from a static table built when the class
 * loads.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;

import unnamed.DefaultVisibility;
import unnamed.Declaration;

abstract public class AbstractUmlSync<TElement extends Element, TAsDeclaration extends Declaration> extends SyncBase<TElement, TAsDeclaration> {


		/**
		 * Annotation handler supplied at construction; here, collectAnnotations uses it to turn
		 * the element's annotations into declaration annotations.
		 */
		protected AnnotationSync<TAsDeclaration> declarationFactory;
		
		public AbstractUmlSync(AnnotationSync<TAsDeclaration> declarationFactory) {
			this.declarationFactory = declarationFactory;
		}
		
		/**
		 * Builds a new list on every call, in this order: name, visibility, owned comments and
		 * isStatic from UML, then the code-sync feature.
		 */
		protected Collection<EStructuralFeature> getTrackedFeatures(){
			List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
			
			features.add(UMLPackage.eINSTANCE.getNamedElement_Name());
			features.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
			features.add(UMLPackage.eINSTANCE.getElement_OwnedComment());
			features.add(UMLPackage.eINSTANCE.getFeature_IsStatic());
			
			features.add(CodeSyncPackage.eINSTANCE.getSyncFeature());
			
			return features;
		}
		
		@SuppressWarnings({ "unchecked" })
		protected void applyFeatureValue(EStructuralFeature feature, TAsDeclaration as, Object value) throws CodeSyncException {
			// A null declaration is rejected before the switch, so no case needs to guard against
			// it.
			if (as == null)
				throw new IllegalArgumentException(strings[1]);

			switch (feature.getFeatureID()) {
			case 3:
				// The value must be a list of Comment: more than one is rejected, exactly one
				// becomes the documentation text via ValueConverter, and an empty list sets the
				// documentation to null.
				List<Comment> values = (List<Comment>)value;
				if (values.size() > 1)
					throw new IllegalArgumentException(strings[2]);
				if (values.size() == 1)
					as.setDocumentation(ValueConverter.toCommentText(values.get(0).getBody()));
				else
					if (values.isEmpty())
						as.setDocumentation(null);
				break;
			case 4:
				if (value == null)
					throw new IllegalArgumentException(strings[3]);
				as.setName((String)value);
				break;
			case 5:
				// The second argument to toVisibility is true only when the declaration's kind
				// equals DefaultVisibility.DEFAULT.
				as.setVisibility(ValueConverter.toVisibility((VisibilityKind)value, DefaultVisibility.DEFAULT.equals(as.getKind()) ? true : false));
				break;
			case 13:
				// Unboxing the Boolean means a null value throws NullPointerException, not
				// IllegalArgumentException.
				as.setStatic((Boolean)value);
				break;
			default:
				// Any ID not handled above fails, with the feature appended to the message.
				throw new IllegalArgumentException(strings[0] + feature);
			}
		}
		
		/**
		 * Returns a fresh DeclarationResult that holds only the annotations the handler produced
		 * from the element's EAnnotations.
		 */
		protected DeclarationResult collectAnnotations(TElement element, TAsDeclaration as) throws CodeSyncException {
			DeclarationResult declarationResults = new DeclarationResult();
			
			EList<EAnnotation> annotations = element.getEAnnotations();
			declarationResults.setAnnotations(declarationFactory.processAnnotations(annotations, as));
			
			return declarationResults;
		}
		
		// Decodes the XOR-obfuscated string table.
		static {
			String[] encoded = new String[] { "", "", "", "" };
			String[] decoded = new String[encoded.length];
			for (int n = 0; n < encoded.length; n++) {
				char[] chars = encoded[n].toCharArray();
				// Each char is XORed with a key chosen by its position modulo 5, so positions 0, 5
				// and 10 share key 9, and position 7 uses key 118.
				for (int i = 0; i < chars.length; i++) {
					int key;
					switch (i % 5) {
					case 0:
						key = 9;
						break;
					case 1:
						key = 87;
						break;
					case 2:
						key = 118;
						break;
					case 3:
						key = 35;
						break;
					default:
						key = 1;
						break;
					}
					chars[i] = (char) (chars[i] ^ key);
				}
				decoded[n] = new String(chars).intern();
			}
			strings = decoded;
		}
		private static final String[] strings;
	}

/*
 * Builds property-sheet descriptors for common UML and Ecore features. Each static method casts
 * the object to the type that owns one feature, reads its current value and appends exactly one
 * FlowerPropertyDescriptor to the caller's collection. The display name is looked up in the
 * message bundle with a key from STRINGS. The third constructor argument is either another STRINGS
 * entry or, for enumerations, the list of literal names. The static block fills STRINGS during
 * class initialization, so the entries exist before any method runs.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import static com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle.Messages;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

public class UmlPropertyDescriptors {

	/**
	 * The cast throws ClassCastException for objects that are not NamedElements. STRINGS[8] is the
	 * same third argument that the default-value and source descriptors use.
	 */
	public static void addNameDescriptor(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		NamedElement ne = (NamedElement) object;
		itemPropertyDescriptors.add (new FlowerPropertyDescriptor(Messages.getString(STRINGS[7]),
				ne.getName(), STRINGS[8], 
				UMLPackage.eINSTANCE.
				getNamedElement_Name()));
	}
	
	/**
	 * Shows the string from getDefault but targets the defaultValue feature, and passes the same
	 * two true flags as the upper and lower descriptors.
	 */
	public static void addDefaultValueDescriptor(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		Property property = (Property) object;
		itemPropertyDescriptors.add(new FlowerPropertyDescriptor(Messages.getString(STRINGS[11]),
				property.getDefault(), STRINGS[8],
				UMLPackage.eINSTANCE.getProperty_DefaultValue(), true, true));
	}
	
	public static void addAggregationDescriptor(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		// The list is rebuilt on each call in the declaration order of AggregationKind.VALUES, and
		// the current value is given as a literal name so that it matches one of these items.
		List<String> items = new ArrayList<String>();		
		for (AggregationKind ak : AggregationKind.VALUES) {
			items.add(ak.getName());
		}
		Property property = (Property) object;
		itemPropertyDescriptors.add(new FlowerPropertyDescriptor(Messages.getString(STRINGS[2]),
				property.getAggregation().getName(), items,
				UMLPackage.eINSTANCE.getProperty_Aggregation()));
	}
	
	public static void addVisibilityDescriptor(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		List<String> items = new ArrayList<String>();		
		// Lists every VisibilityKind literal name in declaration order, and the current visibility
		// is passed by name the same way.
		for (VisibilityKind vk : VisibilityKind.VALUES) {
			items.add(vk.getName());
		}
		NamedElement ne = (NamedElement) object;
		itemPropertyDescriptors.add(new FlowerPropertyDescriptor(Messages.getString(STRINGS[10]), 
				ne.getVisibility().getName(), items, 
				UMLPackage.eINSTANCE.
				getNamedElement_Visibility()));
	}
	
	public static void addAbstractDescriptor(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		Classifier classifier = (Classifier) object;
		// Passes the boolean from isAbstract together with STRINGS[4], which the static descriptor
		// also uses.
		itemPropertyDescriptors.add(new FlowerPropertyDescriptor(Messages.getString(STRINGS[5]), 
				classifier.isAbstract(), STRINGS[4],
				UMLPackage.eINSTANCE.getClassifier_IsAbstract()));
	}
		
	public static void addStaticDescriptor(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		Feature feature = (Feature) object;
		itemPropertyDescriptors.add(new FlowerPropertyDescriptor(Messages.getString(STRINGS[3]), 
				feature.isStatic(), STRINGS[4], 
				UMLPackage.eINSTANCE.getFeature_IsStatic()));
	}
	
	public static void addUpperValueDescriptor(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		MultiplicityElement multiplicityElement = (MultiplicityElement) object;
		// getUpper returns an int, and in UML2 an unbounded upper value is returned as -1. The
		// descriptor targets the upperValue feature rather than the derived upper.
		itemPropertyDescriptors.add(new FlowerPropertyDescriptor(Messages.getString(STRINGS[0]),
				multiplicityElement.getUpper(), STRINGS[1], 
				UMLPackage.eINSTANCE.getMultiplicityElement_UpperValue(), true, true));
	}
	
	public static void addLowerValueDescriptor(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		MultiplicityElement multiplicityElement = (MultiplicityElement) object;
		// Uses the int from getLower with the same STRINGS[1] argument and flags as the
		// upper-bound descriptor.
		itemPropertyDescriptors.add(new FlowerPropertyDescriptor(Messages.getString(STRINGS[6]),
				multiplicityElement.getLower(), STRINGS[1], 
				UMLPackage.eINSTANCE.getMultiplicityElement_LowerValue(), true, true));
	}
	
	public static void addSourceDescriptor(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		// Works on an Ecore EAnnotation, not a UML element, so the feature comes from EcorePackage
		// instead of UMLPackage.
		EAnnotation eAnnotation = (EAnnotation) object;
		itemPropertyDescriptors.add(new FlowerPropertyDescriptor(Messages.getString(STRINGS[9]),
				eAnnotation.getSource(), STRINGS[8], 
				EcorePackage.eINSTANCE.getEAnnotation_Source()));
	}
	
	

	/**
	 * Holds twelve entries, and every index from 0 to 11 is read by some method above.
	 */
	private static final String[] STRINGS;
	
	static {
		// The size 12 matches the highest index, 11, that the methods use, so adding an entry
		// means raising this size as well.
		String[] json = new String[12];
		String s = "";
		char[] b = s.toCharArray();
		int length = b.length;
		for (int i = 0; i < length; i++) {
			// Each entry is produced the same way: every character is XORed with a key character
			// picked by its position modulo 5, and the result is interned.
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		String v = new String(b).intern();
		json[0] = v;
		// Resetting s, b and length from the next literal before each loop means no characters
		// from the previous entry carry over.
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		// Entry 1 is the shared third argument of the upper and lower descriptors.
		json[1] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		json[2] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		json[3] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		// Entry 4 is the shared third argument of the abstract and static descriptors.
		json[4] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		json[5] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		json[6] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		json[7] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		// Entry 8 is shared by the name, default value and source descriptors.
		json[8] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		json[9] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		json[10] = v;
		s = "";
		b = s.toCharArray();
		length = b.length;
		for (int i = 0; i < length; i++) {
			b[i] ^= i % 5 == 0 ? 'q' :  i % 5 == 1 ? '#' :  i % 5 == 2 ? 'A' :  i % 5 == 3 ? 's' : 'C';
		}
		v = new String(b).intern();
		// Entry 11 is the message key for the default value descriptor's display name.
		json[11] = v;
		// The final field is assigned only after all twelve slots are filled.
		STRINGS = json;
	}
	
}

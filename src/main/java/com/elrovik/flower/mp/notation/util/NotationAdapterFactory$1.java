package com.elrovik.flower.mp.notation.util;

import com.elrovik.flower.mp.notation.BooleanStyleValue;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.FontStyle;
import com.elrovik.flower.mp.notation.LayoutConstraint;
import com.elrovik.flower.mp.notation.LineStyle;
import com.elrovik.flower.mp.notation.LocatedEdge;
import com.elrovik.flower.mp.notation.Location;
import com.elrovik.flower.mp.notation.NestingLevelProvider;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.Note;
import com.elrovik.flower.mp.notation.NumberStyleValue;
import com.elrovik.flower.mp.notation.StringStyleValue;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.StyleValue;
import com.elrovik.flower.mp.notation.Styles;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.ParameterableElement;

class NotationAdapterFactory$1 extends NotationSwitch<Adapter> {
    
	NotationAdapterFactory$1(NotationAdapterFactory notationAdapterFactory) {
        this.factory = notationAdapterFactory;
    }

	@Override
	public Adapter caseNestingLevelProvider(NestingLevelProvider object) {
        return factory.createNestingLevelProviderAdapter();
    }

	@Override
	public Adapter caseView(View object) {
        return factory.createViewAdapter();
    }

	@Override
	public Adapter caseNode(Node object) {
        return factory.createNodeAdapter();
    }

	@Override
	public Adapter caseLayoutConstraint(LayoutConstraint object) {
        return factory.createLayoutConstraintAdapter();
    }

	@Override
	public Adapter caseEdge(Edge object) {
        return factory.createEdgeAdapter();
    }

	@Override
	public Adapter caseLocation(Location object) {
        return factory.createLocationAdapter();
    }

	@Override
	public Adapter caseStyle(Style object) {
        return factory.createStyleAdapter();
    }

	@Override
	public Adapter caseStyles(Styles object) {
        return factory.createStylesAdapter();
    }

	@Override
	public Adapter caseDiagram(Diagram object) {
        return factory.createDiagramAdapter();
    }

	@Override
	public Adapter caseLocatedEdge(LocatedEdge object) {
        return factory.createLocatedEdgeAdapter();
    }

	@Override
	public Adapter caseBounds(Bounds object) {
        return factory.createBoundsAdapter();
    }

	@Override
	public Adapter caseStyleValue(StyleValue object) {
        return factory.createStyleValueAdapter();
    }

	@Override
	public Adapter caseBooleanStyleValue(BooleanStyleValue object) {
        return factory.createBooleanStyleValueAdapter();
    }

	@Override
	public Adapter caseStringStyleValue(StringStyleValue object) {
        return factory.createStringStyleValueAdapter();
    }

	@Override
	public Adapter caseNumberStyleValue(NumberStyleValue object) {
        return factory.createNumberStyleValueAdapter();
    }

	@Override
	public Adapter caseFontStyle(FontStyle object) {
        return factory.createFontStyleAdapter();
    }

	@Override
	public Adapter caseLineStyle(LineStyle object) {
        return factory.createLineStyleAdapter();
    }

	@Override
	public Adapter caseNote(Note object) {
        return factory.createNoteAdapter();
    }

	@Override
	public Adapter caseEModelElement(EModelElement object) {
        return factory.createEModelElementAdapter();
    }

	@Override
	public Adapter caseElement(Element object) {
        return factory.createElementAdapter();
    }

	@Override
	public Adapter caseNamedElement(NamedElement object) {
        return factory.createNamedElementAdapter();
    }

	@Override
	public Adapter caseParameterableElement(ParameterableElement object) {
        return factory.createParameterableElementAdapter();
    }

	@Override
	public Adapter casePackageableElement(PackageableElement object) {
        return factory.createPackageableElementAdapter();
    }

	@Override
	public Adapter defaultCase(EObject object) {
        return factory.createEObjectAdapter();
    }
	
	final NotationAdapterFactory factory;

}

/*
 * Creates diagram edges for UML generalizations between two classifiers. When no model element is
 * supplied, it checks the source and target classifiers, creates a Generalization, and adds it and
 * sets its general through EMF commands in the caller's compound command. It then builds a
 * notation Edge, adds it to the diagram's persistent edges, and sets the edge's source and target
 * views. It also declares one style descriptor and registers its view type as nested under two
 * other descriptors.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.command.CommandException;
import static com.elrovik.flower.mp.metamodel.classmetamodel.MessageBundle.Messages;
import com.elrovik.flower.mp.viewdescriptor.ConnectorViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;
import com.elrovik.flower.mp.viewdescriptor.ElementStyleAdapter;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptorBuilder;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;

public class GeneralizationViewDescriptor extends ConnectorViewDescriptor {

	// obfuscated string table, decoded once on class load
	private static final String[] TEXTS = new String[] {
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode(""),
			decode("")
	};

	/**
	 * XORs each character with one of five fixed keys chosen by position modulo 5, so positions 0,
	 * 5 and 10 share a key. Applying it twice returns the input, and the result is interned.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 111;
					break;
				case 1:
					key = 8;
					break;
				case 2:
					key = 108;
					break;
				case 3:
					key = 55;
					break;
				default:
					key = 95;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Uses the view type from TEXTS[5] and the UML Generalization EClass as the model type.
	 */
	public GeneralizationViewDescriptor(int routingStyle, Class<? extends ElementStyleAdapter> elementStyleAdapter) {
		this(TEXTS[5], UMLPackage.eINSTANCE.getGeneralization(), routingStyle, elementStyleAdapter);

	}

	public GeneralizationViewDescriptor(String viewType, EClass type, int routingStyle, Class<? extends ElementStyleAdapter> elementStyleAdapter) {
		super(viewType, type, routingStyle, (Class) elementStyleAdapter);
		// The label comes from the message bundle when the descriptor is constructed.
		label = Messages.getString(TEXTS[6]);
	}
	
	/**
	 * Rejects a UML Class that already has any generalization, so a class has at most one
	 * superclass. For other classifiers, it rejects only an exact duplicate by EcoreUtil.equals:
	 * an interface already generalizing A may add B but not A again.
	 */
	private boolean canGeneralize(Classifier specLine, Classifier generalLine) {
		//if superClass already specified do not allow to specify again another superClass
		if(specLine instanceof org.eclipse.uml2.uml.Class && specLine.getGeneralizations().size() > 0) {
			return false;
		}
		//if generalization already specified do not allow to specify it again
		for (Generalization g : specLine.getGeneralizations()) {
			if(EcoreUtil.equals(g.getGeneral(), generalLine)) {
				return false;
			}
		}
		
		return true;
	}

	@Override
	public View createView(Object context, Element modelElement, CompoundCommand compoundCommand) {
		EditingDomainUtil editingDomain = EditingDomainUtil.getEditingDomainFor(((EdgeCreationContext)context).getDiagram());
		// A null element means the user drew a new edge, so the model generalization must be
		// created first; otherwise the edge only shows an existing element.
		if(modelElement == null) {
			Classifier specLine = (Classifier) ((EdgeCreationContext)context).getSource().getRefElement();
			Classifier generalLine = (Classifier) (((EdgeCreationContext)context).getTarget()).getRefElement();
			if(!canGeneralize(specLine, generalLine)) {
				IItemLabelProvider labelProv = (IItemLabelProvider) EditingDomainUtil.getEditingDomainFor(specLine).getAdapterFactory()
						.adapt(specLine, IItemLabelProvider.class);
				final String specLineLabel = labelProv.getText(specLine);
				String existentGeneralLineLabel;
				// For a Class, the conflict is its existing superclass, so that label is reported;
				// otherwise the rejected duplicate is the target itself.
				if(specLine instanceof org.eclipse.uml2.uml.Class) {
					existentGeneralLineLabel = labelProv.getText(specLine.getGeneralizations().get(0).getGeneral());
				}
				else {
					existentGeneralLineLabel = labelProv.getText(generalLine);
				}
				throw new CommandException(Messages.getString(TEXTS[3]),
					Messages.getFormattedString(TEXTS[4], new Object[] {specLineLabel, existentGeneralLineLabel}));
			}
			Generalization gen = specLine.createGeneralization(null);
			//remove generalization as is added automatically when created
			specLine.getGeneralizations().remove(gen);
			// Each change goes through an editing-domain command and is executed at once, so it is
			// recorded for undo. The add comes before setting the general because the command acts
			// on the generalization owned by specLine.
			compoundCommand.appendAndExecute(AddCommand.create(editingDomain, specLine , UMLPackage.eINSTANCE
					.getClassifier_Generalization(), gen));
			compoundCommand.appendAndExecute(SetCommand.create(editingDomain, gen, UMLPackage.eINSTANCE
					.getGeneralization_General(), generalLine));
			modelElement = gen;
		}
		// The edge references either the given element or the newly created generalization.
		Edge view = NotationFactory.eINSTANCE.createEdge();
		view.setViewType(getViewType());
		view.setRefElement(modelElement);
		// The edge is added to the diagram first, and then its endpoints are set to the context's
		// source and target views.
		compoundCommand.appendAndExecute(AddCommand.create(editingDomain, ((EdgeCreationContext)context).getDiagram(), 
				NotationPackage.eINSTANCE.getDiagram_PersistentEdges(), view)); 
		compoundCommand.appendAndExecute(SetCommand.create(editingDomain, view, 
				NotationPackage.eINSTANCE.getEdge_Source(), ((EdgeCreationContext)context).getSource())); 
		compoundCommand.appendAndExecute(SetCommand.create(editingDomain, view, 
				NotationPackage.eINSTANCE.getEdge_Target(), ((EdgeCreationContext)context).getTarget())); 
		return view;
	}

	@Override
	public void createStyleDescriptors() {
		// Declares one style descriptor for styleContext with two properties.
		addStyleDescriptors(new StyleDescriptorBuilder()
				.forContext(styleContext)
				.setName(TEXTS[1])
				.addProperty(TEXTS[0])
				.addProperty(TEXTS[2]).build());
	}

	@Override
	public void onRegister() {
		// Adds this view type to the nested types of two descriptors fetched from the registry, so
		// each must be registered when this runs.
		ViewDescriptorRegistry.getInstance().getDescriptor(TEXTS[8]).getNestedViewTypes().add(getViewType());
		ViewDescriptorRegistry.getInstance().getDescriptor(TEXTS[7]).getNestedViewTypes().add(getViewType());
	}
}

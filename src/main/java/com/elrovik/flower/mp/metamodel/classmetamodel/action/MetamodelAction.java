package com.elrovik.flower.mp.metamodel.classmetamodel.action;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.contributions.FlowerAction2;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationFactory;

import java.util.List;

import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.PackageableElement;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Opens the diagram of a view type of the selected package, after creating it in the
 * package when there is none; the subclasses open it and show it in the navigator.
 */
public abstract class MetamodelAction extends FlowerAction2 {

	/**
	 * The label and the id of the action.
	 */
	protected String text;
	protected String id;

	/**
	 * The view type of the diagrams this action opens.
	 */
	protected String diagramType;

	public MetamodelAction(String diagramType) {
		this.diagramType = diagramType;
	}

	@Override
	public String getLabel() {
		return text;
	}

	@Override
	public String getContributionId() {
		// With no id set, the contribution id of the superclass is used.
		return id == null ? super.getContributionId() : id;
	}

	@Override
	public boolean isVisible(List<?> selection) {
		// Only a single selected UML package; run casts the first element without checking, so it
		// relies on this test.
		return selection.size() == 1 && selection.get(0) instanceof org.eclipse.uml2.uml.Package;
	}

	@Override
	public void run(List<?> selection) {
		org.eclipse.uml2.uml.Package pack = (org.eclipse.uml2.uml.Package) selection.get(0);
		Diagram diagram = null;
		// The first packaged diagram of this view type is reused, so running the action again adds
		// no second diagram.
		for (PackageableElement element : pack.getPackagedElements()) {
			if (element instanceof Diagram && diagramType.equals(((Diagram) element).getViewType())) {
				diagram = (Diagram) element;
				break;
			}
		}
		if (diagram == null) {
			diagram = NotationFactory.eINSTANCE.createDiagram();
			diagram.setViewType(diagramType);
			diagram.setName(pack.getName());
			EditingDomain editingDomain = EditingDomainUtil.getEditingDomain(pack);
			// Added through the command stack of the package's editing domain, so the creation can
			// be undone.
			editingDomain.getCommandStack().execute(AddCommand.create(editingDomain, pack, UMLPackage.eINSTANCE.getPackage_PackagedElement(), diagram));
		}
		// Open comes before refresh, for a found diagram and a new one alike.
		scheduleOpen(diagram);
		scheduleRefresh(diagram);
	}

	protected abstract void scheduleOpen(Diagram diagram);

	protected abstract void scheduleRefresh(Diagram diagram);
}

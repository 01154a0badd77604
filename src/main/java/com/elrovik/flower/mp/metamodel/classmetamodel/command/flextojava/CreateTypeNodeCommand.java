package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * Creates a diagram node for a type; when no type is provided, a new one
 * is created and added to the package that owns the diagram.
 * 
 * Subclasses implement:
 * - getCommandLabel
 * - createType
 * - getViewType
 * - configureNode
 */
public abstract class CreateTypeNodeCommand extends AbstractEMFDiagramCommand {

	private int x;
	private int y;
	private int height;
	private int width;

	private final int defaultWidth = 100;
	private final int defaultHeight = 100;

	/** the type to show; when null a new type is created */
	private Type providedType;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		if (height < defaultHeight) {
			this.height = defaultHeight;
		} else {
			this.height = height;
		}
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		if (width < defaultWidth) {
			this.width = defaultWidth;
		} else {
			this.width = width;
		}
	}

	public Type getProvidedType() {
		return providedType;
	}

	public void setProvidedType(Type providedType) {
		this.providedType = providedType;
	}

	protected Bounds createBounds() {
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		bounds.setX(getX());
		bounds.setY(getY());
		bounds.setHeight(getHeight());
		bounds.setWidth(getWidth());
		return bounds;
	}

	/**
	 * Creates a diagram node,
	 * assigns to it the given viewtype and refElement.
	 * It does not build Bounds for the node.
	 * @param viewType the viewType of the node
	 * @param refElement the refElement the node represents
	 * @return the created node
	 */
	protected Node createNode(String viewType, Element refElement) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setViewType(viewType);
		node.setRefElement(refElement);
		return node;
	}

	protected abstract String getCommandLabel();

	protected abstract Type createType();

	protected abstract String getViewType();

	/**
	 * Configure the node 
	 * @param node  the node to be configured 
	 */
	protected abstract void configureNode(Node node);

	@Override
	public void execute() {
		super.execute();
		setLabel(getCommandLabel());
		Type type = this.providedType;

		if (type == null){
			type = createType();
			Command addCommand = AddCommand.create(
					editingDomain,
					diagram.eContainer(),
					UMLPackage.eINSTANCE.getPackage_OwnedType(),
					type);
			appendAndExecute(addCommand);
		}

		Node node = createNode(getViewType(), type);

		Command addCommand = AddCommand.create(
				editingDomain,
				diagram,
				NotationPackage.eINSTANCE.getView_PersistentChildren(),
				node);
		appendAndExecute(addCommand);

		configureNode(node);

		node.setLayoutConstraint(createBounds());
	}
}

/*
 * Places a new diagram node under a parent view. execute first looks up an existing model element
 * by xmiId in the diagram's XMI resource. It then builds a bounds context from the position, size
 * and additional info, and asks the ViewDescriptor registered for viewType to create the view. A
 * null view gives a message and stops. Otherwise the view is added to the parent's persistent
 * children, a documentation step is appended for its referenced element, and an inplace editor is
 * started when no existing element was bound. The parent must be set through setParent or
 * setParentId before execute.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.command.DocumentationCommand;
import com.elrovik.flower.mp.communication.MessageDispatcher;
import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.NodeBoundsContext;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.uml2.uml.Element;

public class CreateNodeCommand extends AbstractEMFDiagramCommand {
	private int nodeX;
	private int nodeY;
	private int nodeWidth;
	private int nodeHeight;
	private String xmiId;
	private String viewType;
	
	private View parent; 
	
	private Object additionalInfo;
	
	/**
	 * Index 0 labels a new element and index 1 an existing one, both filled with the descriptor's
	 * label. Indexes 3 and 2 are the two message arguments shown when no view is created.
	 */
	private static final String[] MESSAGE_KEYS = { unmask(""), unmask(""), unmask(""), unmask("") };

	// XOR-masked strings, the key repeats every five characters
	private static String unmask(String masked) {
		// Same XOR scheme, with this class's own key, so character i uses key[i % 5].
		int[] key = { 82, 98, 67, 10, 94 };
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ key[i % key.length]);
		}
		return new String(chars).intern();
	}
	
    public int getX() {
		return nodeX;
	}
    
    public void setX(int nodeX) {
		this.nodeX = nodeX;
	}

    public int getY() {
		return nodeY;
	}
    
    public void setY(int nodeY) {
		this.nodeY = nodeY;
	}

    public int getWidth() {
		return nodeWidth;
	}
    
    public void setWidth(int nodeWidth) {
		this.nodeWidth = nodeWidth;
	}

    public int getHeight() {
		return nodeHeight;
	}
    
    public void setHeight(int nodeHeight) {
		this.nodeHeight = nodeHeight;
	}
	
    public String getXmiId() {
		return xmiId;
	}

	public void setXmiId(String xmiId) {
		this.xmiId = xmiId;
	}
	
	public String getViewType() {
		return viewType;
	}
	
	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
	
	public View getParent() {
		return parent;
	}
	
	public void setParent(View parent) {
		this.parent = parent;
	}

	public Integer getParentId() {
		return null;
	}
	
	/**
	 * The id is resolved to a View at once, so both setters end up filling the same parent field;
	 * a null id throws.
	 */
	public void setParentId(Integer parentId) {
		this.parent = (View) EditingDomainUtil.getObject(parentId.intValue());
	}
    
    public Object getAdditionalInfo() {
		return additionalInfo;
	}
    
    public void setAdditionalInfo(Object additionalInfo) {
		this.additionalInfo = additionalInfo;
	}
    
	@Override
	public void execute() {
		// The parent step runs before getDiagram, editingDomain and communicationChannel are used
		// below.
		super.execute();
		XMIResource resource = (XMIResource) getDiagram().eResource();
		Element element = null;
		// A null xmiId leaves element null, which means a new element and later triggers the
		// inplace editor.
		if (xmiId != null) {
			element = (Element) resource.getEObject(getXmiId());
		}

		NodeBoundsContext nodeViewInfo = new NodeBoundsContext(parent, getX(), getY(), getWidth(), getHeight(), getAdditionalInfo());
		ViewDescriptor vt = ViewDescriptorRegistry.getInstance().getDescriptor(getViewType());
		
		setLabel(LabelKey.instance.formatMessage(xmiId == null ? MESSAGE_KEYS[0] : MESSAGE_KEYS[1], new Object[] { vt.getLabel() }));

		View view = vt.createView(nodeViewInfo, element, this);
		// A null view means nothing was created, so nothing is added to the parent.
		if (view == null) {
			MessageDispatcher.RequestDispatcher.showMessage(LabelKey.instance.getMessage(MESSAGE_KEYS[3]), LabelKey.instance.getMessage(MESSAGE_KEYS[2]), 8, communicationChannel);
			return;
		}
		
		// The new view becomes one of the parent's persistent children and is executed at once as
		// part of this command.
		appendAndExecute(AddCommand.create(editingDomain, 
				parent, 
				NotationPackage.eINSTANCE.getView_PersistentChildren(), 
				view));
		
		Element refElement = view.getRefElement();
		
		if (refElement != null) {
			// createCommand may return null, so the step is appended only when it exists.
			Command documentationCommand = DocumentationCommand.createCommand(EditingDomainUtil.getEditingDomainForElement(refElement), refElement);
			if (documentationCommand != null)
				appendAndExecute(documentationCommand);
		}
		
		// no existing element was bound, so the new one gets named in place
		if (element == null) {
			communicationChannel.addCommand(vt.createStartInplaceEditorCommand(view));
		}
	}
}

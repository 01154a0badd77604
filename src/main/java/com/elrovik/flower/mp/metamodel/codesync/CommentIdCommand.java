/*
 * Sets a comment's body while keeping the XML id of the comment's container in step with an id
 * written inside that body text. On a body change, execute either gives the container the id found
 * in the new text, when that id is valid and unused in the resource, or puts the container's
 * current id back into the new text before the inherited set runs. undo and redo run the inherited
 * step first and then put back the old or new id, but only when execute assigned one.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.lang.reflect.Field;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.UMLPackage;
import com.elrovik.flower.mp.command.DocumentationCommand;

public class CommentIdCommand extends SyncFlags{
	
	/**
	 * True only when execute changed the container's id; undo and redo skip the id step otherwise.
	 */
	boolean idAssigned=false;
	/**
	 * The container's URI fragment read during execute; undo makes it the container's XML id
	 * again.
	 */
	String oldId=null;
	String newId=null;
	
	public CommentIdCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Object value, Command command)
	{
		super(domain,owner,feature,value,command);
	}
	
	
	@Override
	public void execute()
	{
		// Only the Comment body feature takes part; any other feature goes straight to the
		// inherited execute.
		if(UMLPackage.eINSTANCE.getComment_Body().equals(feature) ){
			Owner own = (Owner) owner.eContainer();
			if(!CodeSyncUtil.isIgnored(own)){
				oldId=DocumentationCommand.getUriFragment(own);
				newId=CodeSyncUtil2.extractId((String)value);
				Comment com=(Comment)owner;
				// Ids are touched only when the id in the current body differs from the one in the
				// new text; editing just the prose around an unchanged id leaves them alone.
				if(CodeSyncUtil2.areDifferent(CodeSyncUtil2.extractId(com.getBody()),newId))
				{
					// The new id is used only if isValidId accepts it and no object in the
					// resource already resolves from it, so an id held by another object is not
					// handed out again.
					if(CodeSyncUtil2.isValidId(newId) && (own.eResource().getEObject(newId))== null)
					{// ids are alright
						((XMLResource)own.eResource()).setID(own, newId);
						idAssigned=true;
					}else{
						// keep the old id in the comment text
						value=CodeSyncUtil2.replaceId((String)value, oldId);
						// also store the corrected value in the SetCommand's field
						try {
						    Field field = SetCommand.class.getDeclaredField(reflectedFieldName);
						    field.setAccessible(true);
						    field.set(target, value);
						} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
						}
					}
				}
			}
		}
		// Runs in every case, with value possibly rewritten above.
		super.execute();
	}

	@Override
	public void undo() {
		super.undo();
		if(!idAssigned)return;
		XMLResource resource =(XMLResource) owner.eResource();
		resource.setID(owner.eContainer(), oldId);
	}

	@Override
	public void redo() {
		super.redo();
		if(!idAssigned)return;
		XMLResource resource =(XMLResource) owner.eResource();
		resource.setID(owner.eContainer(), newId);
	}
            /**Name of the SetCommand field that receives the corrected value.*/
            private static final String reflectedFieldName = "".intern();
}

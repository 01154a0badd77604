/*
 * Resolves a feature difference by copying the right element's value of that feature onto the left
 * element, then removing the difference from its group. A multi-valued feature is replaced as a
 * whole: the left list is emptied and deep copies of the right list's entries are added. A
 * single-valued feature is set directly to the right value. Each step goes through
 * appendAndExecute, so the compound command records it.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.FeatureDiff;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

public class CopyFeatureCommand extends DiffCommand {
	private static final String labelKey;

	// decodes the stored label key
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 97;
				break;
			case 1:
				key = 103;
				break;
			case 2:
				key = 47;
				break;
			case 3:
				key = 6;
				break;
			default:
				key = 127;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}

	public CopyFeatureCommand(DiffElement difference){
		super(difference);
		setLabel(CodesyncResources.instance.getString(labelKey));
	}
	
	@Override
	public void execute(){
		
		super.execute();
		
		// The cast assumes the difference is a FeatureDiff; any other kind throws
		// ClassCastException.
		EStructuralFeature feature = ((FeatureDiff )difference).getFeature();

		EObject leftObject = difference.getLeftElement();//the element to be modified
		EObject rightObject = (Element) DiffLabelUtil.getRightElement(difference);//the element wherefrom obtain new values
		
		if(feature.isMany()){
			//			delete all children 
			List<EObject> children = new ArrayList<EObject>((List) leftObject.eGet(feature));
			appendAndExecute(RemoveCommand.create(domain,leftObject,feature,children));
			
			//			add a copy of rightChildren 
			@SuppressWarnings("unchecked")
			List<EObject> rightChildren = new ArrayList<EObject>((List) rightObject.eGet(feature));
			// copyAll makes deep copies, so for containment features the right children are not
			// moved out of the right element when they are added on the left.
			appendAndExecute(AddCommand.create(domain,leftObject,feature,EcoreUtil.copyAll(rightChildren)));
		}else
			appendAndExecute(SetCommand.create(domain, leftObject, feature, rightObject.eGet(feature)));
		
		// This runs last, after the model change, so the difference is dropped only once the
		// values have been copied.
		removeDifference(difference);
	}
	
	
	

}

/*
 * Makes one view's visibility style match a requested boolean, reusing a style the view already
 * has. execute builds a candidate style, either the supplied override or a new one for the view's
 * type, and looks for a matching style on the view. A match with a different value is changed
 * through a StyleValueCommand, and a match with the same value needs nothing. With no match, the
 * candidate is added to the view's styles.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.modelprocessing.LabelKey;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;
import com.elrovik.flower.mp.command.StyleValueCommand;

import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class SetElementVisibleStyleCommand extends AbstractEMFDiagramCommand {

	private View view;
	private boolean visible;
	private Style overrideStyle = null;
	
	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public Style getOverrideStyle() {
		return overrideStyle;
	}

	public void setOverrideStyle(Style overrideStyle) {
		this.overrideStyle = overrideStyle;
	}

	public SetElementVisibleStyleCommand(){
		super();
		// The no-argument constructor only sets the label, and execute reads view, so view,
		// diagram and editing domain must be set before execution.
		setLabel(LabelKey.instance.get(labelTexts[0]));
	}
	
	public SetElementVisibleStyleCommand(View view, boolean visible,
			Diagram diagram, EditingDomain editingDomain) {
		this();
		this.view = view;
		this.visible = visible;
		this.diagram = diagram;
		this.editingDomain = editingDomain;
	}
	
	public SetElementVisibleStyleCommand(View view, boolean visible,
			Diagram diagram, EditingDomain editingDomain, Style overrideStyle) {
		this(view, visible, diagram, editingDomain);
		this.overrideStyle = overrideStyle;
	}
	private static final String[] labelTexts;; static{labelTexts = new String[] {"".intern(), "".intern()};}
	
	@Override
	public void execute() {
		super.execute();
		
		Style style = overrideStyle != null ? overrideStyle : StyleFactory.createStyle(labelTexts[1], view.getViewType(), visible);
		Style existingStyle = StyleFactory.findStyle(style, view);
		
		if(existingStyle != null){
			// The unboxing assumes the found style wraps a Boolean. With an existing false and
			// visible true, the style is set to true; with an existing true and visible true,
			// nothing is appended.
			if((Boolean)existingStyle.getWrappedValue() != visible){ // does not have the value as expected, change it
				appendAndExecute(new StyleValueCommand(existingStyle, visible));
			}
		} else{
			appendAndExecute(AddCommand.create(editingDomain, view, NotationPackage.eINSTANCE.getView_Styles(), style));
		}
	}

}

/*
 * Compound command that refreshes its view through ViewDescriptorAdapter after every execute, undo
 * and redo, once its children have run.
 */
package com.elrovik.flower.mp.command;

import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorAdapter;

import org.eclipse.emf.common.command.CompoundCommand;

public class RefreshViewCommand extends CompoundCommand {
    
    private View view = null;
    
    public void setView(View view){
        this.view = view;
    }
    
    public View getView(){
        return view;
    }

	/**
	 * Does nothing while no view is set.
	 */
	private void refreshView() {
		if (this.view != null) {	
			ViewDescriptorAdapter.refresh(this.view);
		}
	}
	
	@Override
	protected boolean prepare() {
		return commandList.isEmpty() || super.prepare();
	}

	@Override
	public void execute() {
		super.execute();
		refreshView();
	}

	@Override
	public void undo() {
		super.undo();
		refreshView();
	}
    
	@Override
	public void redo() {
		super.redo();
		refreshView();
	}
    

}

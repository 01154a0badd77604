package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.flower.modelprocessing.FlowerResources;

import org.eclipse.emf.common.command.CompoundCommand;

/**
 * When executing it just runs all of the commands contained in it.
 */
public class CodesyncTask extends CompoundCommand {
    private static final String labelKey = "";
    
    public CodesyncTask() {
        setLabel(((FlowerResources) CodesyncResources.instance).getString(labelKey)); //$NON-NLS-1$
    }

    @Override
    protected boolean prepare() {
        return true;
    }
    
    @Override
    public void execute() {
        super.execute();
    }
    
    @Override
    public boolean canUndo() {
        return false;
    }
}

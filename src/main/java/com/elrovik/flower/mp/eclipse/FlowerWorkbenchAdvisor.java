/*
 * A workbench advisor that names no initial perspective and whose openWindows opens nothing and
 * returns false.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.application.WorkbenchAdvisor;

class FlowerWorkbenchAdvisor extends WorkbenchAdvisor {
    final EclipseFlowerMPPlugin plugin;

    FlowerWorkbenchAdvisor(EclipseFlowerMPPlugin eclipseflowermpplugin) {
        super();
        plugin = eclipseflowermpplugin;
    }

    public String getInitialWindowPerspectiveId() {
        return null;
    }

    public boolean openWindows() {
        return false;
    }
}

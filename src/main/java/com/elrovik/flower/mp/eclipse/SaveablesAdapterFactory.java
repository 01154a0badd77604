/*
 * An adapter factory that supplies the registry's shared SaveablesProvider for navigator access
 * objects.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.navigator.SaveablesProvider;

import com.elrovik.flower.mp.eclipse.navigator.NavigatorAccess;

class SaveablesAdapterFactory implements IAdapterFactory {
    final EclipseFlowerMPPlugin plugin;

    SaveablesAdapterFactory(EclipseFlowerMPPlugin eclipseflowermpplugin) {
        plugin = eclipseflowermpplugin;
    }

    public Class[] getAdapterList() {
        return (new Class[] {
            org.eclipse.ui.navigator.SaveablesProvider.class
        });
    }

    public Object getAdapter(Object obj, Class class1) {
        // A SaveablesProvider is returned only when the type asked for is SaveablesProvider and
        // the object is a NavigatorAccess. Every other pair yields null.
        if (SaveablesProvider.class.equals(class1))
            if (obj instanceof NavigatorAccess)
                return AdapterFactoryRegistry.instance.getSaveablesProvider();
            else
                return null;
        else
            return null;
    }
}

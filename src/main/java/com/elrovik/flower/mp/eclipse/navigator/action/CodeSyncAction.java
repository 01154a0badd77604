package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.eclipse.AdapterFactoryRegistry;
import com.elrovik.flower.mp.eclipse.EclipseFlowerMPPlugin;
import com.elrovik.flower.mp.eclipse.EclipseImageProvider;
import com.elrovik.flower.mp.eclipse.SyncJob;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.metamodel.codesync.NestedSyncPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;

/*
 * 
 * Enabled when every selected element is a Nested Sync package that may be synchronized
 * and the sync job is not running.
 * 
 */
public class CodeSyncAction extends DelegatingAction {
	private static final String[] strings = {
		"", 
		"", 
		""
	};
	
	public CodeSyncAction(ActionContext ctx) {
		super(ctx);
		setImageDescriptor(EclipseImageProvider.instance.getImageDescriptor2(this, strings[0]));
		setText(EclipseImageProvider.instance.getString(strings[2]));
	}

	/**
	 * @param ctx
	 * @param checkPlugin if true, the action is disabled while the plugin reports that it is busy
	 */
	public CodeSyncAction(ActionContext ctx, boolean checkPlugin) {
		super(ctx);
		
		setImageDescriptor(EclipseImageProvider.instance.getImageDescriptor2(this, strings[0]));
		if(checkPlugin)
			setText(EclipseImageProvider.instance.getString(strings[1]));
		else
			setText(EclipseImageProvider.instance.getString(strings[2]));
		this.checkPlugin = checkPlugin;
	}

	private boolean checkPlugin;
	
	@Override
	public boolean isEnabled() {
		// Must be enabled if no Nested Sync package is selected!
		if(checkPlugin && EclipseFlowerMPPlugin.getDefault().isBusy())
			return false;

		List<?> lst = ((IStructuredSelection)delegate.getContext().getSelection()).toList();
		for(Object o:lst) {
			if(o instanceof NestedSyncPackage) {
				if(((NestedSyncPackage) o).isLocked())
					return false;
			}
			else return false;
		}

		return AdapterFactoryRegistry.instance.getSyncJob().getState()!=Job.RUNNING;
	}

	@Override
	public void run() {
		IStructuredSelection sel = (IStructuredSelection)delegate.getContext().getSelection();

		//group the selected packages by their editing domain
		Map<EditingDomain, List<NestedSyncPackage>> jobMap = new HashMap<EditingDomain, List<NestedSyncPackage>>();
		for(Object sme : sel.toList()) {
			EditingDomain ed = EditingDomainUtil.getEditingDomain((NestedSyncPackage)sme);
			List<NestedSyncPackage> list = jobMap.get(ed);
			if(list==null){
				list = new ArrayList<NestedSyncPackage>();
				jobMap.put(ed, list);
			}
			list.add((NestedSyncPackage) sme);
		}
		
		SyncJob job = AdapterFactoryRegistry.instance.getSyncJob();
		
		job.clear();
		job.setCheckPlugin(checkPlugin);
		
		for(Map.Entry<EditingDomain, List<NestedSyncPackage>> entry: jobMap.entrySet()) {
			job.addPackages(entry.getValue());
		}
		jobMap.clear();
		
		/* setting in the job the file extension to synchronize to */
		String fileExtension = EclipseFlowerMPPlugin.getDefault().getFileExtension();
		job.setFileExtension(fileExtension);

		job.schedule();
	}
}

/*
 * Builds, from one UML operation, the values Flex shows when listing it: its id, a text signature
 * from the EMF item provider, the owning classifier's short and qualified names, and icon paths
 * for the operation and its owner. All lookups happen in the constructor through the adapter
 * factory of the operation's editing domain, and the setters only replace those values afterwards.
 */
package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.modelprocessing.BundlePathResolver;
import com.elrovik.flower.modelprocessing.ElementInfoProvider;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import java.util.List;

import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Operation;

public class OverridableMethodData {
	private long id;
	private String signature;
	private String parentName;
	private String parentFullName;
	
	public String getParentFullName() {
		return parentFullName;
	}

	public void setParentFullName(String parentFullName) {
		this.parentFullName = parentFullName;
	}

	private List<String> methodIconURLs;
	private List<String> parentIconURLs;

	public long getId() {
		return id;
	}
	
	public void setId(long id) {
		this.id = id;
	}
	
	public String getSignature() {
		return signature;
	}
	
	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	public String getParentName() {
		return parentName;
	}
	
	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
	
	public List<String> getMethodIconURLs() {
		return methodIconURLs;
	}

	public void setMethodIconURLs(List<String> methodIconURLs) {
		this.methodIconURLs = methodIconURLs;
	}

	public List<String> getParentIconURLs() {
		return parentIconURLs;
	}

	public void setParentIconURLs(List<String> parentIconURLs) {
		this.parentIconURLs = parentIconURLs;
	}

	public OverridableMethodData(Operation method) {
		this.id = EditingDomainUtil.getId(method);
		
		// The same adapter factory serves the label, info and image lookups below, so they all
		// come from one editing domain.
		EditingDomainUtil editingDomainUtil = EditingDomainUtil.getUtil(method);
		ItemProviderAdapter methodItemProviderAdapter = (ItemProviderAdapter)editingDomainUtil.getAdapterFactory().adapt(method, IItemLabelProvider.class);
		
		this.signature = methodItemProviderAdapter.getText(method);

		// The owner must be a Classifier, or the cast fails.
		Classifier parent = (Classifier)method.getOwner();
		parentName = parent.getName();
		
		ElementInfoProvider parentInfoProvider = (ElementInfoProvider)editingDomainUtil.getAdapterFactory().adapt(method.getOwner(), ElementInfoProvider.class);
		String parentPackageNames = parentInfoProvider.getLabel(method.getOwner());
		// A null or empty package label gives just the class name; a label a.b and the name C give
		// a.b.C.
		if (parentPackageNames == null || parentPackageNames.isEmpty()) {
			parentFullName = parentName;
		}
		else {
			parentFullName = parentPackageNames + "." + parentName;
		}
		
		// The image must be a ComposedImage; its parts become icon paths, and methodIconURLs stays
		// null when there are none.
		List<Object> methodImages = (methodItemProviderAdapter==null)?null:((ComposedImage)methodItemProviderAdapter.getImage(method)).getImages();
		if (methodImages != null && !methodImages.isEmpty()) {
			methodIconURLs = BundlePathResolver.extractPaths(methodImages);
		}
		
		ItemProviderAdapter parentItemProviderAdapter = (ItemProviderAdapter)editingDomainUtil.getAdapterFactory().adapt(method.getOwner(), IItemLabelProvider.class);
		List<Object> parentImages = (parentItemProviderAdapter==null)?null:((ComposedImage)parentItemProviderAdapter.getImage(method.getOwner())).getImages();
		if (parentImages != null && !parentImages.isEmpty()) {
			// Owner icons go through extractNames while operation icons go through extractPaths,
			// so the two lists are built differently; parentIconURLs also stays null when there
			// are no images.
			parentIconURLs = BundlePathResolver.extractNames(parentImages);
		}
	}
	
}

/*
 * Extends the Flex BeanProxy so that an instance is serialized according to a
 * TransferableObjectDescriptor rather than by its own class. The descriptor supplies both the
 * property list and the reported class name. getValue rewrites three cases: the id property
 * becomes the EditingDomainUtil id. A property ending in the reference suffix becomes one
 * ReferenceHolder, or a list of them, holding the ids of the referenced objects. The class-name
 * property is sent as null. All other properties fall through to normal BeanProxy lookup.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.modelprocessing.EditingDomainUtil;

import flex.messaging.io.BeanProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DescriptorBeanProxy extends BeanProxy {
	private static final long serialVersionUID = -7106223772035761447L;

	private static final String nullArgMessage = buildClearStr("");

	private TransferableObjectDescriptor descriptor;

	/**
	 * Decodes a static string by XOR-ing each character with a key that cycles every five characters.
	 */
	private static String buildClearStr(String cryptedText) {
		char[] tempArray = cryptedText.toCharArray();
		for (int index1=0; index1<tempArray.length; index1++) {
			int encoding;
			if (index1 % 5 == 0)
				encoding = 121;
			else if (index1 % 5 == 1)
				encoding = 123;
			else if (index1 % 5 == 2)
				encoding = 119;
			else if (index1 % 5 == 3)
				encoding = 104;
			else
				encoding = 43;
			// For example, index 6 gives 6 % 5 = 1, so key 123 is used.
			tempArray[index1] = (char) (tempArray[index1] ^ encoding);
		}
		return new String(tempArray).intern();
	}

	public DescriptorBeanProxy(TransferableObjectDescriptor descriptor) {
		if (descriptor == null) {
			// A descriptor is required because every property list and class name comes from it.
			throw new IllegalArgumentException(nullArgMessage);
		}
		this.descriptor = descriptor;
		// Asks BeanProxy to include read-only properties too, not only those with setters.
		setIncludeReadOnly(true);
	}

	public List getPropertyNames(Object instance) {
		return descriptor.getDeclaredProperties();
	}
	
	private static final String idProperty = buildClearStr("");

	private static final String referenceSuffix = buildClearStr("");
	public Object getValue(Object instance, String propertyName) {
		// The checks run in order: the id property first, then the reference suffix, then the
		// class name. A name that matches an earlier test never reaches a later one.
		if (idProperty.equals(propertyName)) {
			return EditingDomainUtil.idOf(instance);
		} else if (propertyName.endsWith(referenceSuffix)) {
			return resolveReferences(instance, propertyName);
		} else {
			// The class-name property is compared ignoring case and always yields null.
			return propertyName.equalsIgnoreCase(classNameProperty) ? null : super.getValue(instance, propertyName);
		}
	}

	@Override
	protected String getClassName(Object instance) {
		return descriptor.getJavaClassName();
	}

	private Object resolveReferences(Object object, String propertyName) {
		if (object != null) {
			// replaceFirst reads the suffix as a regular expression and removes its first match.
			// What remains is the real property name, which is read normally.
			Object propertyValue = super.getValue(object, propertyName.replaceFirst(referenceSuffix, ""));
			if (propertyValue == null) {
				return null;
			} else if (propertyValue instanceof Collection) {
				Collection<Object> collection = (Collection) propertyValue;
				List<ReferenceHolder> ids = new ArrayList<ReferenceHolder>();

				for (Object child : collection) {
					ids.add(new ReferenceHolder(EditingDomainUtil.idOf(child)));
				}

				return ids;

			} else {
				// A single referenced object becomes a single ReferenceHolder.
				return new ReferenceHolder(EditingDomainUtil.idOf(propertyValue));
			}
		} else {
			return null;
		}
	}

	private static final String classNameProperty = buildClearStr("");
}

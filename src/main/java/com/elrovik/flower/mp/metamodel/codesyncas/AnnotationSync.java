package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAnnotation;

import unnamed.AttributeContainer;
import unnamed.BaseTree;
import unnamed.ChildItem;
import unnamed.NodeAttrUtil;

/**
 * Writes the annotations of a model element as tags of the doc comment of its declaration: each detail of
 * an annotation is a tag named as its key.
 *
 * @param <T> the declaration
 */
public class AnnotationSync<T> {

	/**
	 * Writes the annotations into the doc comment of the declaration and returns those written.
	 */
	public List<EAnnotation> processAnnotations(List<EAnnotation> annotations, T declaration) {
		// The declaration is unwrapped first, and its attributes are the tags the details are
		// written into.
		return write(annotations, NodeAttrUtil.getAttributes(BaseTree.unwrap(declaration)));
	}

	/**
	 * Writes the annotations into the doc comment of a type and returns those written.
	 */
	public List<EAnnotation> syncAnnotations(List<EAnnotation> annotations, ChildItem type) {
		return write(annotations, type.getAttributeSet());
	}

	/**
	 * An annotation without details writes no tag and is left out of the returned list. The result
	 * therefore holds only annotations that reached the source, each detail written in map order.
	 */
	protected List<EAnnotation> write(List<EAnnotation> annotations, AttributeContainer tags) {
		List<EAnnotation> written = new ArrayList<EAnnotation>();
		for (EAnnotation annotation : annotations) {
			if (annotation.getDetails().isEmpty()) {
				continue;
			}
			for (Map.Entry<String, String> detail : annotation.getDetails()) {
				tags.setAttributeValue(detail.getKey(), detail.getValue());
			}
			written.add(annotation);
		}
		return written;
	}
}

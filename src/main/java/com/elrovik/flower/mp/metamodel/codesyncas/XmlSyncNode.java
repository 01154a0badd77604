/*
 * Mutable holder for a W3C DOM document, one element, its parent element, an attached DOM comment,
 * a text string and a list of child declaration items. Setters store whatever reference they are
 * given, null included, without checks, so callers must keep these fields consistent with each
 * other.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlSyncNode implements ElementHolder {
	
	private Document document;
	private Element element;
	private Element parentElement;
	private Comment comment;
	private String text;
	private List<DeclarationItem> children = new ArrayList<DeclarationItem>();
	
	public Document getDocument() {
		return document;
	}
	
	public void setDocument(Document document) {
		this.document = document;
	}
	
	/**
	 * Returns the list created with the node, which is never null, so callers add children to it
	 * directly.
	 */
	public List<DeclarationItem> getChildren() {
		return children;
	}
	
	public Element getElement() {
		return element;
	}
	
	public void setElement(Element element) {
		this.element = element;
	}

	public Comment getComment() {
		return comment;
	}

	public void setComment(Comment comment) {
		this.comment = comment;
	}

	public Element getParentElement() {
		return parentElement;
	}

	public void setParentElement(Element parentElement) {
		this.parentElement = parentElement;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
}

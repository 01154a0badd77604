/*
 * Radio-group preference editor that adds an ErrorLinkComposite beside its radio box. The
 * constructor passes name, label, column count, label/value pairs, parent and group flag to
 * RadioGroupFieldEditor and keeps the EditorContext.
 */
package com.elrovik.flower.mp.eclipse;

import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.widgets.Composite;

import com.elrovik.flower.mp.eclipse.errormechanism.ErrorLinkComposite;

class ErrorAwareRadioGroupEditor extends RadioGroupFieldEditor {

	final EditorContext context;

	ErrorAwareRadioGroupEditor(
			EditorContext editorcontext, String s, String s1, int i, String as[][], Composite composite, boolean flag) {
		super(s, s1, i, as, composite, flag);
		

		context = editorcontext;
	}

	@Override
	public Composite getRadioBoxControl(Composite composite) {
		Composite composite1 = super.getRadioBoxControl(composite);
		// The link goes into the caller's parent, after the radio box, and is not what the method
		// returns.
		new ErrorLinkComposite(composite);
		return composite1;
	}
}

/*
 * Builds a code sync compare view for a model element. prepareInput turns the element into a diff
 * wrapped in a CompareInput and registers the editing domain, that input and an action provider
 * with the shared CodesyncManager. createContents then stacks an outline tree over a content
 * viewer, both given the same CompareInput, above a close button, so prepareInput must run first.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareViewerPane;
import org.eclipse.compare.Splitter;
import org.eclipse.compare.structuremergeviewer.ICompareInputChangeListener;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import com.elrovik.emf.compare.diff.DiffResult;
import com.elrovik.flower.modelprocessing.CommandCounter;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;

public class CodeSyncCompareInput extends CompareEditorInput {

	protected OutlineViewer outlineViewer;
	
	protected CodeSyncViewer contentViewer;

	/**
	 * The left label is translated; the right one joins an untranslated prefix to a translated
	 * suffix.
	 */
	public CodeSyncCompareInput(CodeSyncElement input, CompareConfiguration config) throws IllegalArgumentException {
		super(config);
		config.setLeftLabel(((CommandCounter) CodesyncResources.instance).translate(labels[3]));
		config.setRightLabel(labels[2] + ((CommandCounter) CodesyncResources.instance).translate(labels[1]));
		this.model = input;
	}

	/**
	 * The returned CompareInput is also kept in diffInput, where the viewers built later pick it
	 * up.
	 */
	protected Object prepareInput(IProgressMonitor monitor) {
		// register a new editing domain for the model
		CodesyncManager.getInstance().register(EditingDomainUtil.getEditingDomain(model));
		DiffResult element = new DiffBuilder(model).build();
		// create the input
		diffInput = new CompareInput(element);
		// don't forget to get the notifications
		diffInput.addCompareInputChangeListener(changeListener);
		// register the document
		CodesyncManager.getInstance().register(diffInput);
		CodesyncManager.getInstance().register(new ActionProvider());
		return diffInput;
	}

	public Control createContents(Composite parent) {
		boolean toggleFlag = CodesyncResources.flagsActive;
		Composite pane = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns  = 1;
		pane.setLayout(layout);
		// SWT.VERTICAL stacks the outline above the content pane, and the fill grid data gives the
		// splitter all the space above the button row.
		Splitter horizontalSplitter = new Splitter(pane, SWT.VERTICAL);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		horizontalSplitter.setLayoutData(gd);
		createOutlineContents(horizontalSplitter, SWT.HORIZONTAL);
		CompareViewerPane fContentPane = new CompareViewerPane(horizontalSplitter, SWT.NONE);
		contentViewer = new CodeSyncViewer(fContentPane, getCompareConfiguration());
		fContentPane.setContent(contentViewer.getControl());
		contentViewer.setInput(diffInput);

		createCloseButton(pane);

		// With flagsActive set, each call flips CompareFlags.active, so building the contents
		// twice restores its first value.
		if (toggleFlag) {
			CompareFlags.active = !CompareFlags.active;
		}
		return horizontalSplitter;
	}

	/**
	 * The outline viewer gets diffInput directly, so it receives null if prepareInput has not run
	 * yet.
	 */
	public Control createOutlineContents(Composite parent, int orientation) {
		Splitter splitter= new Splitter(parent, orientation);
		CompareViewerPane pane = new CompareViewerPane(splitter, SWT.NONE);
		pane.setText(((CommandCounter) CodesyncResources.instance).translate(labels[0]));
		outlineViewer = new OutlineViewer(pane, getCompareConfiguration());
		pane.setContent(outlineViewer.getTree());
		outlineViewer.setInput(diffInput);
		return splitter;
	}

	private void createCloseButton(Composite parent) {
		Composite buttonPane = new Composite(parent, SWT.NONE);
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalAlignment = GridData.END;
		buttonPane.setLayoutData(gd);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		buttonPane.setLayout(layout);
		Button closeButton = new Button(buttonPane, SWT.PUSH);
		// The GC only reads font metrics for the dialog-unit conversion and is disposed right away
		// to free its native handle.
		GC gc = new GC(closeButton);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		int widthHint  = Dialog.convertHorizontalDLUsToPixels(gc.getFontMetrics(), IDialogConstants.BUTTON_WIDTH);
		gc.dispose();
		// Takes the larger of the standard and preferred widths: if the standard width converts to
		// 60 pixels and the label needs 80, the hint is 80.
		gd.widthHint = Math.max(widthHint, closeButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
		gd.horizontalAlignment = GridData.END;
		closeButton.setLayoutData(gd);
		closeButton.setText(((CommandCounter) CodesyncResources.instance).translate(labels[4]));
		closeButton.addSelectionListener(new CloseButtonListener(this, closeButton));
	}

	/**
	 * Created with the object, so it exists before prepareInput attaches it.
	 */
	private final ICompareInputChangeListener changeListener = new CompareInputListener(this);
	
	private CompareInput diffInput;
	private CodeSyncElement model;
	/**
	 * Indexes: 0 outline title, 1 right label suffix, 2 right label prefix, 3 left label, 4 close
	 * button text.
	 */
	private final static String[] labels = new String[] {
		"".intern(),  //$NON-NLS-1$
		"".intern(), //$NON-NLS-1$
		"".intern(), //$NON-NLS-1$
		"".intern(),   //$NON-NLS-1$
		"".intern()	//$NON-NLS-1$
	};
}

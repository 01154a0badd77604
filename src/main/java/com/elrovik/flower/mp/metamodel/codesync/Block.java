package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.AbortExecutionException;
import org.eclipse.uml2.uml.NamedElement;

import com.elrovik.flower.mp.communication.MessageDispatcher;
import com.elrovik.flower.mp.metamodel.classmetamodel.ModelDescriptor;

public class Block extends ModelImportCommand{
	private String errorMessage;
	
	public String getErrorMessage(){
		return errorMessage;
	}

	public Block(List<NestedSyncPackage> importProfiles, boolean flowerProject) {
		super(importProfiles, flowerProject);
		this.label = strings[1];
	}

	@Override
	protected List<org.eclipse.uml2.uml.Package> getPackagesToProcess() {
		return Collections.<org.eclipse.uml2.uml.Package>singletonList(rootPackage);
	}

	@Override
	protected NamedElement findMatch(NamedElement element) {
		ModelDescriptor descriptor = ClassProfileModelLoader.getModelDescriptors().get(descriptorKey);
		String elementVersionUniqueId = CodeSyncUtil.getUniqueId(element);
		final List<NamedElement> matchNesteds = new ArrayList<NamedElement>();
		Iterator<?> candidateNestedsIt = descriptor.getClassContext().findByName(element.getName()).iterator();
		// other elements with the same unique id, whose source is one of the known sources
		while (candidateNestedsIt.hasNext()) {
			NamedElement candidateNested = (NamedElement) candidateNestedsIt.next();
			if (!candidateNested.equals(element)
					&& elementVersionUniqueId.equals(CodeSyncUtil.getUniqueId(candidateNested))
					&& sources.contains(((Owner) candidateNested).getSource())) {
				matchNesteds.add(candidateNested);
			}
		}

		if (matchNesteds.size() > 0) {
			if (matchNesteds.size() > 1) {
				// conflict
				errorMessage = CodeSyncLiteralType.INSTANCE.getString(strings[0], new Object[] {
					elementVersionUniqueId
					});
				throw new AbortExecutionException();
			}

			return matchNesteds.get(0);
		} 

		return null;
	}

	@Override
	protected void processElement(NamedElement element){
		NamedElement matchNested = findMatch(element);
		if ( matchNested == null ){
			return;
		}
		mergeElements(element, matchNested, getMergeOptions(element, !matchNested.getClass().equals(element.getClass()), false));
		processedElements.add(element);
	}
	
	@Override
	public void execute() {
		super.execute();
		if (showMessage) {
			MessageDispatcher.instance.showSimpleMessage(strings[3], strings[2], null);
		}
	}
	
	private static final String[] strings;
	
	static {
		String[] decoded = new String[4];
		char[] chars = "".toCharArray();
		int length = chars.length;
		int i = 0;
		while (i < (length = length)) {
			char c = '\u0000';
			char[] ign = chars;
			int key = i % 5;
			switch (key) {
			case 0:
				c = 42;
				break;
			case 1:
				c = 61;
				break;
			case 2:
				c = 41;
				break;
			case 3:
				c = 50;
				break;
			default:
				c = 50;
			}
			ign[i] = (char) (chars[i] ^ c);
			i++;
		}
		decoded[0] = new String(chars).intern();

		char[] chars2 = "".toCharArray();
		int length2 = chars2.length;
		i = 0;
		while (i < (length2 = length2)) {
			char c = '\u0000';
			char[] ign = chars2;
			int key = i % 5;
			switch (key) {
			case 0:
				c = 42;
				break;
			case 1:
				c = 61;
				break;
			case 2:
				c = 41;
				break;
			case 3:
				c = 50;
				break;
			default:
				c = 50;
			}
			ign[i] = (char) (chars2[i] ^ c);
			i++;
		}
		decoded[1] = new String(chars2).intern();

		char[] chars3 = "".toCharArray();
		int length3 = chars3.length;
		i = 0;
		while (i < (length3 = length3)) {
			char c = '\u0000';
			char[] ign = chars3;
			int key = i % 5;
			switch (key) {
			case 0:
				c = 42;
				break;
			case 1:
				c = 61;
				break;
			case 2:
				c = 41;
				break;
			case 3:
				c = 50;
				break;
			default:
				c = 50;
			}
			ign[i] = (char) (chars3[i] ^ c);
			i++;
		}
		decoded[2] = new String(chars3).intern();

		char[] chars4 = "".toCharArray();
		int length4 = chars4.length;
		i = 0;
		while (i < (length4 = length4)) {
			char c = '\u0000';
			char[] ign = chars4;
			int key = i % 5;
			switch (key) {
			case 0:
				c = 42;
				break;
			case 1:
				c = 61;
				break;
			case 2:
				c = 41;
				break;
			case 3:
				c = 50;
				break;
			default:
				c = 50;
			}
			ign[i] = (char) (chars4[i] ^ c);
			i++;
		}
		decoded[3] = new String(chars4).intern();
		strings = decoded;
	}
	
}

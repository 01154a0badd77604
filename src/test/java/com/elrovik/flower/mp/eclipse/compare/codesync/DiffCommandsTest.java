/*
 * Tests how the compare's actions resolve differences of a code synchronisation, and how the
 * resolutions are undone and redone. Each test builds a SyncPackage of CodeSyncClass objects
 * flagged for synchronisation and registers the editing domain with CodesyncManager. It then
 * builds a CompareInput from the differences that DiffBuilder finds, registers it too, and takes
 * actions from ActionProvider. The first test resolves three single differences, undoes them three
 * times and redoes once through the global actions, checking the count of remaining differences
 * each time. The second resolves a whole DiffGroup with one action and undoes it on the domain's
 * command stack.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.action.Action;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.Test;

import com.elrovik.emf.compare.diff.AttributeDiff;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.Difference;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncClass;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactory2;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncPackage;

/**
 * The differences of a synchronisation are resolved by the compare's actions, and undone and redone on the
 * diff command stack.
 */
public class DiffCommandsTest {

	@Test
	public void resolutionCommandsChangeTheModelAndUndo() throws Exception {
		File dir = Files.createTempDirectory("compare").toFile();
		// The domain gets a path in a temp directory; no file is written there.
		EditingDomainUtil domain = new EditingDomainUtil(null, URI.createFileURI(new File(dir, "m.xmi").getPath()), true, false, null);
		// the two sides: code sync classes flagged by the synchronisation, one with a renamed counterpart, one without
		SyncPackage model = CodeSyncFactory2.INSTANCE.createSyncPackage();
		CodeSyncClass renamed = CodeSyncFactory2.INSTANCE.createCodeSyncClass();
		CodeSyncClass added = CodeSyncFactory2.INSTANCE.createCodeSyncClass();
		CodeSyncClass kept = CodeSyncFactory2.INSTANCE.createCodeSyncClass();
		model.getPackagedElements().add(renamed);
		model.getPackagedElements().add(added);
		model.getPackagedElements().add(kept);
		renamed.setName("Main");
		// The sync class is named Main while its first element is a UML class named App, which
		// gives one attribute difference.
		renamed.setElement1(UMLFactory.eINSTANCE.createClass());
		((org.eclipse.uml2.uml.Class) renamed.getElement1()).setName("App");
		renamed.eSet(CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flagged(), true);
		added.eSet(CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flagged(), true);
		kept.eSet(CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flagged(), true);

		// The domain is registered before the compare input is built from the model.
		CodesyncManager.getInstance().register(domain);
		CompareInput input = new CompareInput(new DiffBuilder(model).build());
		CodesyncManager.getInstance().register(input);
		ActionProvider provider = new ActionProvider();
		List<Difference> diffs = input.getDiffs();
		// Three differences come from the three flagged classes: an AttributeDiff for the renamed
		// class, then an ElementDiff.
		assertEquals(3, diffs.size());
		assertTrue(diffs.get(0) instanceof AttributeDiff);
		assertTrue(diffs.get(1) instanceof ElementDiff);

		// copy the value across
		provider.getActions(diffs.get(0)).get(0).run();
		// Copying the value sets the sync class's name to App, and the differences drop from 3 to
		// 2.
		assertEquals("App", renamed.getName());
		assertEquals(2, input.getDiffs().size());
		// remove an element that only the code has
		provider.getActions(diffs.get(1)).get(3).run();
		// Action index 3 of the element difference sets the Source feature of the added class to
		// false.
		assertEquals(Boolean.FALSE, added.eGet(CodeSyncPackage.eINSTANCE.getCodeSyncElement_Source()));
		// clear the difference of the other one
		provider.getActions(diffs.get(2)).get(0).run();
		// Clearing the third difference sets the kept class's flag to false and leaves no
		// differences.
		assertEquals(Boolean.FALSE, kept.eGet(CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flagged()));
		assertEquals(0, input.getDiffs().size());

		// The test uses the first global action as undo and the second as redo.
		List<Action> undoRedo = provider.getGlobalActions();
		// Three undos revert the three resolutions in reverse order, back to the name Main, the
		// flag true and three differences.
		for (int i = 0; i < 3; i++) {
			undoRedo.get(0).run();
		}
		assertEquals("Main", renamed.getName());
		assertEquals(Boolean.TRUE, kept.eGet(CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flagged()));
		assertEquals(3, input.getDiffs().size());
		// One redo re-applies only the first resolution, the name copy, which leaves the name App
		// and two differences.
		undoRedo.get(1).run();
		assertEquals("App", renamed.getName());
		assertEquals(2, input.getDiffs().size());
	}

	@Test
	public void groupCommandResolvesTheDifferencesOfAnElement() throws Exception {
		File dir = Files.createTempDirectory("compare").toFile();
		EditingDomainUtil domain = new EditingDomainUtil(null, URI.createFileURI(new File(dir, "m.xmi").getPath()), true, false, null);
		SyncPackage model = CodeSyncFactory2.INSTANCE.createSyncPackage();
		CodeSyncClass renamed = CodeSyncFactory2.INSTANCE.createCodeSyncClass();
		model.getPackagedElements().add(renamed);
		renamed.setName("Main");
		renamed.setElement1(UMLFactory.eINSTANCE.createClass());
		((org.eclipse.uml2.uml.Class) renamed.getElement1()).setName("App");
		renamed.eSet(CodeSyncPackage.eINSTANCE.getCodeSyncElement_Flagged(), true);
		// The pending value set through setObject2 is read back through getChange, cleared by the
		// group action and restored by undo.
		renamed.setObject2("pending");

		CodesyncManager.getInstance().register(domain);
		CompareInput input = new CompareInput(new DiffBuilder(model).build());
		CodesyncManager.getInstance().register(input);
		// The group is the container of the first difference, and its element is the renamed
		// class.
		DiffGroup group = (DiffGroup) input.getDiffs().get(0).eContainer();
		assertEquals(renamed, group.getElement());

		// The first action of the group copies App into the name, sets GroupedFeature to true,
		// clears the change, and leaves no differences.
		new ActionProvider().getActions(group).get(0).run();
		assertEquals("App", renamed.getName());
		assertEquals(Boolean.TRUE, renamed.eGet(CodeSyncPackage.eINSTANCE.getGroupedFeature()));
		assertNull(renamed.getChange());
		assertEquals(0, input.getDiffs().size());
		// The group's resolution is undone on the domain's own command stack, which restores the
		// name Main, the pending change and one difference.
		domain.getCommandStack().undo();
		assertEquals("Main", renamed.getName());
		assertEquals("pending", renamed.getChange());
		assertEquals(1, input.getDiffs().size());
	}
}

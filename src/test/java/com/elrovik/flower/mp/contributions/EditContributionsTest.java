/*
 * Runs the copy, paste and undo contributions that the startup contributor registers, on a model
 * file opened for a freshly registered definition. A class is copied and then pasted twice onto a
 * package, and the package is expected to hold two copies. Undo is then run from a node that
 * stands under an element's relations, and it is expected to act on that element's model and take
 * back the second paste.
 */
package com.elrovik.flower.mp.contributions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.Test;

import com.elrovik.flower.modelprocessing.ContributionTypeMarker;
import com.elrovik.flower.modelprocessing.EditingDomainUtil;
import com.elrovik.flower.modelprocessing.EditingUmlResourceFactory;
import com.elrovik.flower.modelprocessing.ElementNode;
import com.elrovik.flower.modelprocessing.ElementSelection;
import com.elrovik.flower.modelprocessing.FlowerDefinition;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodel;

/**
 * The copy, paste and undo contributions that the navigator's global actions run on its selection.
 */
public class EditContributionsTest {

	/**
	 * Contributions are looked up by the name of their class, which is the id they are expected to
	 * be registered under.
	 */
	private static FlowerAction2 contribution(Class<?> type) {
		return (FlowerAction2) FlowerContributionRepository.INSTANCE.getContributionIdToContributionMap().get(type.getName());
	}

	@Test
	public void pastingTwiceMakesTwoCopiesAndUndoWorksOnARelationNode() throws Exception {
		// earlyStartup has to run first so that the repository holds the contributions that are
		// looked up below.
		new FlowerPlatformActionsContributor().earlyStartup();
		FlowerDefinition definition = new FlowerDefinition("edit", "1", "flowered");
		definition.getModels().add(ClassMetamodel.instance);
		definition.getAdapterFactories().add(ClassMetamodel.instance);
		EditingUmlResourceFactory.register(definition);
		File file = File.createTempFile("edit", ".flowered");
		// Deleting the temp file leaves a unique path with no file on it for the editing domain to
		// start from.
		file.delete();
		EditingDomainUtil domain = new EditingDomainUtil(definition, URI.createFileURI(file.getAbsolutePath()), true, false, null);
		Model model = UMLFactory.eINSTANCE.createModel();
		domain.getResourceSet().getResources().get(0).getContents().add(model);
		org.eclipse.uml2.uml.Class shape = model.createOwnedClass("Shape", false);
		Package target = model.createNestedPackage("target");
		List<Package> onTarget = Collections.singletonList(target);

		// Copy reads its selection, and each paste onto target adds one copy, so the target goes
		// from 0 to 2 owned types.
		contribution(CopyFlowerAction.class).run(Collections.singletonList(shape));
		contribution(PasteContribution2.class).run(onTarget);
		contribution(PasteContribution2.class).run(onTarget);
		assertEquals(2, target.getOwnedTypes().size());

		// a node under the relations of an element acts on that element's model
		List<ElementNode> relation = Collections.singletonList(new ElementNode(new ContributionTypeMarker(shape), new ElementSelection()));
		// Undo has to be enabled for the relation node, not only for model elements.
		assertTrue(contribution(UndoContribution.class).isEnabled(relation));
		contribution(UndoContribution.class).run(relation);
		// The undo takes back only the last paste, leaving one copy of the two.
		assertEquals(1, target.getOwnedTypes().size());
	}
}

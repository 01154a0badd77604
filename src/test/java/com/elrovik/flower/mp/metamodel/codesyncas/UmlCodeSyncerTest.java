/*
 * Runs ActionScript code sync on files in a JUnit temporary folder, which the sync code reaches
 * through reflective IFolder and IFile proxies that carry each workspace call onto java.io. The
 * first test assembles the reader's builder tree by hand and calls initialize, build and generate
 * in that order. It checks the packages, types and generalizations found, then edits the model and
 * calls synchronizeCode to rewrite the files. A second initialize, build and generate pass over
 * the written files shows that elements are matched, not duplicated. The second test goes through
 * the shared PackageFolderSynchronizer with a SyncElementMarker package.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.uml2.uml.Class;
import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.elrovik.flower.modelprocessing.PackageFolderSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSettings;
import com.elrovik.flower.mp.metamodel.codesync.PackageFolderSync;

/**
 * A folder of ActionScript sources is read into the model, and changes of the model are written back.
 */
public class UmlCodeSyncerTest {

	/**
	 * TemporaryFolder creates a fresh folder before each test and deletes it afterwards, so
	 * neither test sees the other's files.
	 */
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Cart has a metadata tag, one superclass, one interface, a private field and a method with
	 * one typed parameter. The field line's two-tab layout is what the rewritten file is compared
	 * against.
	 */
	private static final String CART = "package shop\n{\n\t[Bindable]\n\tpublic class Cart extends Base implements IShop\n\t{\n"
			+ "\t\tprivate var items:Array;\n\n\t\tpublic function add(item:Object):void\n\t\t{\n\t\t}\n\t}\n}\n";

	@Test
	public void readsSourcesIntoTheModelAndWritesModelChangesBack() throws Exception {
		File shop = temp.newFolder("shop");
		Files.write(new File(shop, "Cart.as").toPath(), CART.getBytes());
		// Base and IShop sit in their own files of the same folder, so Cart's supertypes resolve
		// to types of package shop, as checked below.
		Files.write(new File(shop, "Base.as").toPath(), "package shop\n{\n\tpublic class Base\n\t{\n\t}\n}\n".getBytes());
		Files.write(new File(shop, "IShop.as").toPath(), "package shop\n{\n\tpublic interface IShop\n\t{\n\t}\n}\n".getBytes());
		// The root is the temp folder itself, and its subfolder shop becomes the nested package
		// shop.
		IFolder root = (IFolder) resource(temp.getRoot(), IFolder.class);
		Model model = UMLFactory.eINSTANCE.createModel();
		UmlCodeSyncer settings = new UmlCodeSyncer();

		// the syncer's own reader takes the source extensions from a hidden string table: the same tree with "as"
		CodeSyncSettings<ValueHolder<?>> reader = new CodeSyncSettings<ValueHolder<?>>(settings, new PackageFolderSync(settings),
				new PackageContentBuilder(settings,
						new ClassBuilder(settings, new SuperClassesBuilder(settings, new SuperClassBuilder(settings, name(settings))),
								new SuperInterfacesBuilder(settings, new SuperInterfaceBuilder(settings, name(settings))), name(settings),
								new ClassMembersBuilder(settings, new ClassMemberBuilder(settings))),
						new InterfaceBuilder(settings, new SuperInterfacesBuilder(settings, new SuperInterfaceBuilder(settings, name(settings))),
								name(settings), new InterfaceMembersBuilder(settings, new InterfaceMemberBuilder(settings))), null),
				new String[] { "as" });
		// After these three calls, made in this order, the model holds package shop with Cart,
		// Base and IShop.
		reader.initialize(model);
		reader.build(model);
		reader.generate(model, root);

		Package pkg = model.getNestedPackage("shop");
		Class cart = (Class) pkg.getOwnedType("Cart");
		assertEquals("Array", cart.getOwnedAttribute("items", null).getType().getName());
		Operation add = cart.getOwnedOperation("add", null, null);
		assertEquals("Object", add.getOwnedParameter("item", null).getType().getName());
		// The general of Cart is the same classifier as the package's Base, not a second type with
		// that name.
		assertEquals(pkg.getOwnedType("Base"), cart.getGenerals().get(0));
		assertEquals(pkg.getOwnedType("IShop"), cart.getInterfaceRealizations().get(0).getContract());

		// The read created Array as a type owned directly by the model, outside shop, and that
		// type is reused for the new attribute.
		Type array = model.getOwnedType("Array");
		cart.createOwnedAttribute("total", array);
		// Renaming keeps the same Operation object. After the second read that object, now named
		// put, must be Cart's only operation.
		add.setName("put");
		// synchronizeCode writes the model changes into the files under root.
		settings.synchronizeCode(model, root);

		String text = new String(Files.readAllBytes(new File(shop, "Cart.as").toPath()));
		// The new attribute is written as a public var on the line right after items, with the
		// same two-tab indent.
		assertTrue(text, text.contains("\t\tprivate var items:Array;\n\t\tpublic var total:Array;\n"));
		assertTrue(text, text.contains("public function put(item:Object):void"));
		// Writing creates no extra files: shop still holds the three sources and root holds only
		// shop.
		assertEquals(Arrays.asList("Base.as", "Cart.as", "IShop.as", "shop"), sorted(temp.getRoot(), shop));

		// reading the written sources again finds every element linked: nothing is added twice
		reader.initialize(model);
		reader.build(model);
		reader.generate(model, root);
		// There is still one nested package, so the folder shop was matched to the existing
		// package and not read in again.
		assertEquals(1, model.getNestedPackages().size());
		// The order is items, then total: the added attribute keeps its place and is not created
		// again.
		assertEquals(Arrays.asList("items", "total"), Arrays.asList(cart.getOwnedAttributes().get(0).getName(), cart.getOwnedAttributes().get(1).getName()));
		assertEquals(Arrays.asList(add), cart.getOwnedOperations());
		// Cart has one generalization to Base, not two.
		assertEquals(1, cart.getGeneralizations().size());
	}

	/**
	 * From the workbench: the sync job hands the sync packages (a folder's marker, as the sync wizard adds it
	 * to the model) with their folders to the synchronizer that the AS metamodel sets when the plug-in loads it.
	 */
	@Test
	public void syncJobWritesTheSyncPackagesIntoTheirFolders() throws Exception {
		File src = temp.newFolder("src");
		Model model = UMLFactory.eINSTANCE.createModel();
		// The marker's name src matches the folder handed to the synchronizer below.
		SyncElementMarker marker = CodeSyncAsFactory.instance.createElementMarker();
		marker.setName("src");
		model.getNestedPackages().add(marker);
		marker.createNestedPackage("shop").createOwnedClass("Cart", false);
		// a package not named yet has no folder, and the rest is written all the same
		marker.createNestedPackage(null);
		// The result is unused. Reading INSTANCE initializes the CodeSyncAsMetamodel class, and
		// this must happen before PackageFolderSynchronizer.instance is used.
		CodeSyncAsMetamodel.INSTANCE.getName();

		// Packages and folders go in as two lists matched by position, so the marker is paired
		// with the src folder.
		PackageFolderSynchronizer.instance.synchronize(Arrays.<Package> asList(marker), Arrays.asList((IFolder) resource(src, IFolder.class)));

		String text = new String(Files.readAllBytes(new File(new File(src, "shop"), "Cart.as").toPath()));
		// The generated file opens with the package block and the public class, in the same layout
		// as the sources read in the first test.
		assertTrue(text, text.startsWith("package shop\n{\n\tpublic class Cart"));
	}

	/**
	 * Makes a fresh NameBuilder over a fresh IdentifierBuilder on each call, so no builder
	 * instance appears twice in the reader tree.
	 */
	private static NameBuilder name(UmlCodeSyncer settings) {
		return new NameBuilder(settings, new IdentifierBuilder(settings));
	}

	/**
	 * Joins shop's names with root's names and sorts them. For example, Base.as, Cart.as, IShop.as
	 * plus shop sorts to Base.as, Cart.as, IShop.as, shop, because uppercase letters sort before
	 * lowercase ones. root.list() is read three times and must give the same length each time.
	 */
	private static java.util.List<String> sorted(File root, File shop) {
		String[] names = shop.list();
		String[] all = Arrays.copyOf(names, names.length + root.list().length);
		System.arraycopy(root.list(), 0, all, names.length, root.list().length);
		Arrays.sort(all);
		return Arrays.asList(all);
	}

	/** A workspace resource over a file of the temporary folder (no workspace runs in a unit test). */
	private static Object resource(final File file, java.lang.Class<?> type) {
		// Each call is answered from the wrapped java.io.File. Any call not listed throws
		// UnsupportedOperationException naming the method.
		return Proxy.newProxyInstance(UmlCodeSyncerTest.class.getClassLoader(), new java.lang.Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "getName":
				return file.getName();
			case "getFileExtension":
				// Only a file whose name contains a dot has an extension, which is the part after
				// the last dot: Cart.as gives as, and a folder gives null.
				return file.isFile() && file.getName().contains(".") ? file.getName().substring(file.getName().lastIndexOf('.') + 1) : null;
			case "exists":
				return file.exists();
			case "members":
				File[] files = file.listFiles();
				// Members are sorted by path, so the sync sees Base.as, Cart.as, IShop.as in the
				// same order whatever order listFiles returns.
				Arrays.sort(files);
				IResource[] members = new IResource[files.length];
				for (int i = 0; i < files.length; i++) {
					// Each child gets its own proxy, as IFolder or IFile depending on what is on
					// disk.
					members[i] = (IResource) resource(files[i], files[i].isDirectory() ? IFolder.class : IFile.class);
				}
				return members;
			case "findMember":
				// args[0] is a path relative to this folder. A member that does not exist gives
				// null.
				File member = new File(file, args[0].toString());
				return member.exists() ? resource(member, member.isDirectory() ? IFolder.class : IFile.class) : null;
			case "getFile":
				// getFile and getFolder return handles for children that may not exist yet; create
				// makes them later.
				return resource(new File(file, args[0].toString()), IFile.class);
			case "getFolder":
				return resource(new File(file, args[0].toString()), IFolder.class);
			case "create":
				if (type == IFolder.class) {
					return file.mkdir() ? null : null;
				}
				// A file's create copies the stream into a new file and fails if the file already
				// exists, unlike setContents below, which replaces it.
				Files.copy((InputStream) args[0], file.toPath());
				return null;
			case "setContents":
				Files.copy((InputStream) args[0], file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
				return null;
			case "getContents":
				// The caller receives an open stream and is the one who must close it.
				return new FileInputStream(file);
			case "delete":
				return file.delete() ? null : null;
			case "getFullPath":
				// The full path is the file's path on disk, not a workspace path.
				return new Path(file.getPath());
			case "hashCode":
				// hashCode follows the file while equals is identity, so two proxies for the same
				// file hash alike but are unequal.
				return file.hashCode();
			case "equals":
				return proxy == args[0];
			case "toString":
				return file.toString();
			default:
				throw new UnsupportedOperationException(method.getName());
			}
		});
	}
}

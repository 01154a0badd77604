/*
 * Reads the parsed sources of a package's files and matches them against the package's owned types
 * through the inherited synchronize. map reads every file first and drops the units without a
 * serialized context. It then hands the owned types and the wrapped units to synchronize. The
 * overrides are the hooks of AbstractCodeSyncer: createPackage makes a new Class or Interface,
 * getFolderName and getFolderKey give a unit's type name, getPackageName gives the source name
 * recorded on a type, and createResult passes a pair to the class or interface builder.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSyncer;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.DeclarationResult;
import com.elrovik.flower.mp.metamodel.codesync.ElementMapper;
import com.elrovik.flower.mp.metamodel.codesync.ElementUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.BlockChildItem;
import unnamed.ChildItem;
import unnamed.SerializableNode;

/**
 * Reads the sources of a folder into the types of a package: a class or an interface for the type of
 * each source.
 */
public class PackageContentBuilder extends AbstractCodeSyncer<Type, ValueHolder<?>> implements ElementMapper<Package, List<IFile>> {

	private ClassBuilder classBuilder;

	private InterfaceBuilder interfaceBuilder;

	/**
	 * Would read the helper classes of a source; the document model of the parser does not give them.
	 */
	@SuppressWarnings("unused")
	private HelperClassBuilder helperClassBuilder;

	public PackageContentBuilder(SyncSettings settings, ClassBuilder classBuilder, InterfaceBuilder interfaceBuilder,
			HelperClassBuilder helperClassBuilder) {
		super(settings);
		this.classBuilder = classBuilder;
		this.interfaceBuilder = interfaceBuilder;
		this.helperClassBuilder = helperClassBuilder;
	}

	/**
	 * All files are read before synchronize runs, so the whole folder is matched in one pass; with
	 * no files, or none whose unit has a context, synchronize gets an empty list.
	 */
	public DeclarationResult map(Package pkg, List<IFile> files) throws CodeSyncException {
		List<ValueHolder<?>> units = new ArrayList<ValueHolder<?>>();
		for (IFile file : files) {
			SerializableNode unit = CodeSyncAsUtil.read(file);
			// Skipping units with a null context matters because the hooks below call
			// getSerializedContext().getName() and similar without any check.
			if (unit.getSerializedContext() != null) {
				units.add(new ValueHolder<SerializableNode>(unit));
			}
		}
		return synchronize(pkg.getOwnedTypes(), units);
	}

	@Override
	protected Type createPackage(Collection<Type> to, ValueHolder<?> from) {
		// A BlockChildItem context makes an Interface and any other context makes a Class; the
		// owned types are passed to createElement as the collection it works on.
		return createElement(to, UMLFactory.eINSTANCE, from.getSerializableNode().getSerializedContext() instanceof BlockChildItem ?
				UMLPackage.eINSTANCE.getInterface() : UMLPackage.eINSTANCE.getClass_());
	}

	@Override
	protected Object getFolderName(ValueHolder<?> from) {
		return from.getSerializableNode().getSerializedContext().getName();
	}

	@Override
	protected Object getPackageName(Type to) {
		return ElementUtil.getSourceName(to);
	}

	@Override
	protected String getFolderKey(ValueHolder<?> from) {
		// The key is the unit's type name, cast because getFolderName returns Object; a context
		// without a name gives a null key.
		return (String) getFolderName(from);
	}

	@Override
	protected DeclarationResult createResult(Type to, ValueHolder<?> from) throws CodeSyncException {
		ChildItem type = from.getSerializableNode().getSerializedContext();
		// An Interface goes to interfaceBuilder and any other type goes to classBuilder; each gets
		// the unit's context as the source type to build from.
		return (to instanceof Interface ? interfaceBuilder : classBuilder).build((Classifier) to, type);
	}
}

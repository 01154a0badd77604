/*
 * Holds two fixed handler trees, one that generates code from a UML package into a folder and one
 * that synchronizes a package with a folder, and brackets each run with begin and end operation
 * calls keyed by package name and start time. Both trees share one shape: a package-folder step,
 * then package contents split into class, interface and helper class branches, each with
 * superclass, superinterface, name and member handlers. Failures reach callers only as
 * CodeSyncException or as RuntimeException carrying a table message and the cause.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Package;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSettings;
import com.elrovik.flower.mp.metamodel.codesync.CodeSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.PackageFolderSync;
import com.elrovik.flower.mp.metamodel.codesync.PackageFolderSynchronizer;
import com.elrovik.flower.mp.metamodel.codesync.SyncSettings;

import unnamed.SyncRuntimeException;

public class UmlCodeSyncer extends SyncSettings {
	
	

	/**
	 * Every builder receives this object as its settings, and the trailing array passes table
	 * entries 3 then 2; the static table is filled before any instance initializer runs, so
	 * reading it here works although it is declared later.
	 */
	private CodeSyncSettings<ValueHolder<?>> treeBuilder = new CodeSyncSettings(
		this,
		new PackageFolderSync(this), 
		new PackageContentBuilder(this, 

			new ClassBuilder(this, 
				new SuperClassesBuilder(this, 
					new SuperClassBuilder(this, 
						new NameBuilder(this, new IdentifierBuilder(this)))),
				new SuperInterfacesBuilder(this, 
					new SuperInterfaceBuilder(this, 
						new NameBuilder(this, new IdentifierBuilder(this)))),
				new NameBuilder(this, new IdentifierBuilder(this)), 
				new ClassMembersBuilder(this, new ClassMemberBuilder(this))
			),

			new InterfaceBuilder(this, 
				new SuperInterfacesBuilder(this, 
					new SuperInterfaceBuilder(this, 
						new NameBuilder(this, new IdentifierBuilder(this)))),
				new NameBuilder(this, new IdentifierBuilder(this)),
				new InterfaceMembersBuilder(this, new InterfaceMemberBuilder(this))
			),

			new HelperClassBuilder(this,
				new SuperClassesBuilder(this, 
					new SuperClassBuilder(this, 
						new NameBuilder(this, new IdentifierBuilder(this)))),
				new SuperInterfacesBuilder(this, 
					new SuperInterfaceBuilder(this, 
						new NameBuilder(this, new IdentifierBuilder(this)))),
				new NameBuilder(this, new IdentifierBuilder(this)),
				new ClassMembersBuilder(this, new ClassMemberBuilder(this))
			)
		),
		new String[]{strings[3], strings[2]});

	
	/**
	 * Unlike the builder tree, only the package content synchronizer is given this object; the
	 * other synchronizers take just their child handlers.
	 */
	private CodeSynchronizer<ValueHolder<?>> codeWriter = new CodeSynchronizer(
	        new PackageFolderSynchronizer(),
	        new PackageContentSynchronizer(this,
	        		new ClassSynchronizer(
	        			new SuperClassesSynchronizer(
	        				new SuperClassSynchronizer(
	        					new NameSynchronizer<>(new IdentifierSynchronizer())
	        				)
	        			),
	        			new SuperInterfacesSynchronizer(
	        				new SuperInterfaceSynchronizer(
	        					new NameSynchronizer<>(new IdentifierSynchronizer())
	        				)
	        			),
	        			new NameSynchronizer<>(new IdentifierSynchronizer()),
	        			new ClassMembersSynchronizer(new ClassMemberSynchronizer())
	        		), 

        		new InterfaceSynchronizer(
        				new SuperInterfacesSynchronizer(
        					new SuperInterfaceSynchronizer(
        						new NameSynchronizer<>(new IdentifierSynchronizer())
        					)
        				),
        				new NameSynchronizer<>(new IdentifierSynchronizer()),
        				new InterfaceMembersSynchronizer(new InterfaceMemberSynchronizer())
        		), 

        		new HelperClassSynchronizer(
        				new SuperClassesSynchronizer(
        					new SuperClassSynchronizer(
        						new NameSynchronizer<>(new IdentifierSynchronizer())
        					)
        				),
        				new SuperInterfacesSynchronizer(
        					new SuperInterfaceSynchronizer(
        						new NameSynchronizer<>(new IdentifierSynchronizer())
        					)
        				),
        				new NameSynchronizer<>(new IdentifierSynchronizer()),
        				new ClassMembersSynchronizer(new ClassMemberSynchronizer())
        		)
	));

	public void generateCode(Package package_, IFolder folder) throws CodeSyncException {
		try { 
			long t = System.currentTimeMillis();

			beginOperation(package_.getName(), t);
			// The three steps run on the same package in this fixed order.
			treeBuilder.initialize(package_);
			treeBuilder.build(package_);
			treeBuilder.generate(package_, folder);
			// Not in a finally block, so an exception skips endOperation for this package.
			endOperation(package_.getName(), t);

		} catch (CodeSyncException cse) {
			// Rethrown first so the generic Exception handler below does not wrap this checked
			// exception.
			throw cse;
			
		} catch (SyncRuntimeException sre) {
			// a sync runtime exception without message is reported as a code sync failure
			if (sre.getMessage() == null) {
				// The caught exception is not attached, and the failure carries code 10.
				throw new CodeSyncException(strings[1], 10);
			}
			// With a message present the exception is wrapped unchecked and kept as the cause.
			throw new RuntimeException(strings[0], sre);

		} catch (Exception e) {
			throw new RuntimeException(strings[0], e);
		}
	} 

	public void synchronizeCode(Package package_, IFolder folder) throws CodeSyncException {
		try { 
			long t = System.currentTimeMillis();
			
			beginOperation(package_.getName(), t);
			codeWriter.synchronize(package_, folder);
			endOperation(package_.getName(), t);
			
		} catch (CodeSyncException cse) {
			throw cse;
			
		} catch (SyncRuntimeException sre) {
			// Same rule as in generateCode: a message-less sync runtime exception becomes a
			// CodeSyncException with code 10.
			if (sre.getMessage() == null) {
				throw new CodeSyncException(strings[1], 10);
			}
			// Uses table entry 4 rather than entry 0, so generate and synchronize failures carry
			// different messages.
			throw new RuntimeException(strings[4], sre);

		} catch (Exception e) {
			throw new RuntimeException(strings[4], e);
		}
	}

	private static final String[] strings;
	
	// decodes the string table
	static {
		String[] strings2 = new String[]{"", "", "", "", ""};
		// Key given as char codes; entry n's char i is XORed with c[i % 5], so a char at index 6
		// uses c[1].
		char[] c = new char[]{(char)102, (char)117, (char)118, (char)1, (char)13};
		
		for (int n = 0; n < strings2.length; n++) {
			char[] a = strings2[n].toCharArray();
			for(int l = a.length, i = 0; l > i; i++) {
				a[i] = (char)(a[i] ^ c[i % 5]);
			}
			strings2[n] = new String(a).intern();
		}
		
		strings = strings2;
	}		
	
}

/*
 * Saves a structured document to a workspace file. If a file buffer already backs the document,
 * the buffer is committed and the method returns. Otherwise a MementoCreator works out the
 * encoding memento, a ModelManagerImpl method looked up reflectively is called, and the encoded
 * bytes are written to the file.
 */
package org.eclipse.wst.sse.core.internal.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

import org.eclipse.core.filebuffers.ITextFileBuffer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.wst.sse.core.internal.FileBufferModelManager;
import org.eclipse.wst.sse.core.internal.document.DocumentReader;
import org.eclipse.wst.sse.core.internal.encoding.CodedStreamCreator;
import org.eclipse.wst.sse.core.internal.encoding.EncodingMemento;
import org.eclipse.wst.sse.core.internal.encoding.EncodingRule;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;

public class CustomModelManagerImpl extends ModelManagerImpl {

	/**
	 * Entry 0 is the name of the method called reflectively below, and entry 1 is the message of
	 * the RuntimeException thrown if that call fails.
	 */
	private static final String[] lookupStrings = new String[]{decode(""), //$NON-NLS-1$
			decode("") //$NON-NLS-1$
	};

	/**
	 * MementoCreator.createMemento raises this counter when BaseTree.enabled is set; nothing here
	 * resets it.
	 */
	public static int mementoCount = 0;

	@Override
	public void saveStructuredDocument(IStructuredDocument structuredDocument, IFile iFile, EncodingRule encodingRule) throws UnsupportedEncodingException, CoreException, IOException {
		FileBufferModelManager bufferManager = FileBufferModelManager.getInstance();
		if (bufferManager.isExistingBuffer(structuredDocument)) {
			ITextFileBuffer manager = bufferManager.getBuffer(structuredDocument);
			// The buffer is committed only if its location matches the file's workspace path or
			// file-system location; either way the method then returns.
			if (manager.getLocation().equals(iFile.getFullPath()) || manager.getLocation().equals(iFile.getLocation())) {
				manager.commit(new NullProgressMonitor(), true);
			}
			return;
		}

		ByteArrayOutputStream codedByteArrayOutputStream = null;
		// The marker argument only opens the package-visible constructor, so null is passed.
		CodedStreamCreator codedStreamCreator = new MementoCreator(null);
		codedStreamCreator.set(iFile, new DocumentReader(structuredDocument));

		// The previous memento is given to the creator before the current memento is computed. The
		// result is stored on the document before the reflective call receives it.
		codedStreamCreator.setPreviousEncodingMemento(structuredDocument.getEncodingMemento());
		EncodingMemento encodingMemento = codedStreamCreator.getCurrentEncodingMemento();
		structuredDocument.setEncodingMemento(encodingMemento);

		/*
		 * Invoke the non-public ModelManagerImpl method reflectively.
		 */
		{
			String s = lookupStrings[0];
			try {
				Class<?> clazz = ModelManagerImpl.class;
				Class<?>[] parameterTypes = new Class[]{IStructuredDocument.class, IFile.class, EncodingRule.class, EncodingMemento.class};
				Method method = clazz.getDeclaredMethod(s, parameterTypes);
				method.setAccessible(true);
				Object[] parameters = new Object[]{structuredDocument, iFile, encodingRule, encodingMemento};
				method.invoke(this, parameters);
			} catch (Exception e) {
				// Lookup, access and invocation failures, including exceptions thrown by the
				// invoked method, are rethrown unchecked with the cause attached.
				throw new RuntimeException(lookupStrings[1], e);
			}
		}

		codedByteArrayOutputStream = codedStreamCreator.getCodedByteArrayOutputStream(encodingRule);

		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(codedByteArrayOutputStream.toByteArray());
		// An existing file is overwritten with force and local history kept; a missing file is
		// created without force.
		if (iFile.exists()) {
			iFile.setContents(byteArrayInputStream, true, true, null);
		} else {
			iFile.create(byteArrayInputStream, false, null);
		}
		codedByteArrayOutputStream.close();
		byteArrayInputStream.close();
	}

	private static String decode(String s) {
		StringBuilder result = new StringBuilder();
		String pattern = ".iiNO"; //$NON-NLS-1$

		char c = 0;

		for (int d : s.toCharArray()) {
			// Each character is XORed with the pattern character at its index modulo five, so the
			// sixth character reuses pattern index 0.
			result.append((char) (d ^ pattern.charAt(c++ % pattern.length())));
		}

		return result.toString().intern();
	}
}

package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.core.resources.IFile;

/**
 * Holds a file and a value associated with it.
 */
public class FileHolder<T> {

	private IFile file;
	private T value;
		
	public FileHolder(IFile file, T value) {
		this.file = file;
		this.value = value;
	}

	public IFile getFile() {
		return file;
	}
	public void setFile(IFile file) {
		this.file = file;
	}
	
	/**
	 * just the file name without the extension 
	 */
	public String getFileName() {
		return file == null ? null : file.getFullPath().removeFileExtension().lastSegment(); 
	}
	
	public T getValue() {
		return value;
	}
	public void setValue(T value) {
		this.value = value;
	}
	
}

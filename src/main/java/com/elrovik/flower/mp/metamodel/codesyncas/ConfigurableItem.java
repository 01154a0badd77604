package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncClass;

public interface ConfigurableItem extends CodeSyncClass {

	boolean isEnabled();

	void setEnabled(boolean value);

	String getName();

	void setName(String value);

}

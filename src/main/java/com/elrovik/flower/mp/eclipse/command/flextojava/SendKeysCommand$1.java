package com.elrovik.flower.mp.eclipse.command.flextojava;

// Marker type for the package-level constructor of SendKeysCommand$SelectionGetter.
class SendKeysCommand$1 {
}

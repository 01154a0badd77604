/*
 * Package-private class with no fields or methods, only the implicit default constructor.
 */
package com.elrovik.flower.mp.eclipse.part;

class UnusedPlaceholder {
}

/*
 * Empty package-private class with no members, state or behavior.
 */
package com.elrovik.flower.mp.command;

class CommandHelper {
}

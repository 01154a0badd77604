package com.elrovik.flower.mp.eclipse.messages;

import com.elrovik.flower.mp.eclipse.Messages;

/**
 * The messages of the plug-in's UI, as {@link Messages} gives them.
 */
public class EclipseMessages extends Messages {
}

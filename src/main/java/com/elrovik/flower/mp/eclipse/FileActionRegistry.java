/*
 * Builds, on first request, one open-diagram action per registered file and model element pair,
 * and caches the list. Package code fills the entry list through the static accessor after
 * initialize creates it. getActions then reads that list.
 */
package com.elrovik.flower.mp.eclipse;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.uml2.uml.Element;

public class FileActionRegistry {

    /**
     * Each entry holds an IFile at index 0 and a UML Element at index 1.
     */
    private ArrayList<Object[]> fileEntries;
    private List<Action> actions;

    public FileActionRegistry() {
        super();
    }

    /**
     * Calling this discards any cached actions, so the next getActions call rebuilds them from the
     * new empty list.
     */
    public void initialize() {
        fileEntries = new ArrayList<Object[]>(2);
        actions = null;
    }

    /**
     * The list built on the first call is returned on every later call, even if entries change,
     * until initialize runs again.
     */
    public List<Action> getActions() {
        if (actions != null) {
            return actions;
        }

        actions = new ArrayList<Action>();
        
        // If initialize never ran, an empty list is cached and returned.
        if(fileEntries == null) return actions;
        
        String imageUrl;
        // The count picks the label format. With one entry the action uses the first message key
        // and also gets a definition id, so it can be bound to a command. With two entries, both
        // actions use the second key and neither gets an id.
        int items = fileEntries.size();
        for (Object[] object : fileEntries) {
            if(items == 1)
                imageUrl = EclipseImageProvider.instance.getMessage(strings[0], (Object) ((IFile) object[0]).getName());
            else
                imageUrl = EclipseImageProvider.instance.getMessage(strings[1], (Object) ((IFile) object[0]).getName());

            OpenDiagramAction action = new OpenDiagramAction((IFile)object[0], (Element)object[1], imageUrl);
            if(items == 1)
                action.setActionDefinitionId(OpenDiagramAction.class.getName());

            actions.add(action);
        }

        return actions;
    }

    /**
     * This returns the live list itself, which lets package code add entries.
     */
    static ArrayList getFileEntries(FileActionRegistry registry) {
        return registry.fileEntries;
    }

    public static int actionCount;

    private static final String[] strings;

    static {
        // string constants are stored XOR-encoded
        strings = new String[] { decode(""), decode("") };
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 105;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 64;
                    break;
                default:
                    key = 126;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}

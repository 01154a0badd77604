/*
 * Handles a print request only by adding a new PrintCommand to the communication channel.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mp.command.javatoflex.PrintCommand;

public class InvokePrintCommand extends AbstractEMFDiagramCommand {

    @Override
    public void executeCommand() {
        PrintCommand libraryCommand = new PrintCommand();
        communicationChannel.addCommand(libraryCommand);
    }
}

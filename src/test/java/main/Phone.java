package main;

import java.util.Enumeration;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: runs BrickMIDlet in MicroEmulator's headless host, in this JVM, on the large
 * 240x320 device, and works it as a phone user does.
 */
final class Phone {

    /** The first screen the MIDlet showed, read as soon as the host had started it. */
    static Displayable first;

    private Phone() {}

    /**
     * Starts the MIDlet once for this JVM.
     * @return the running MIDlet
     */
    static synchronized BrickMIDlet start() {
        if (MIDletBridge.getCurrentMIDlet() == null) {
            Headless.main(new String[] {"--appclassloader", "system",
                    "--device", "org/microemu/device/large/device.xml", "main.BrickMIDlet"});
            // The host shows the first screen on its own thread.
            long end = System.currentTimeMillis() + 5000;
            while ((first = current()) == null && System.currentTimeMillis() < end) {
                Thread.yield();
            }
        }
        return (BrickMIDlet) MIDletBridge.getCurrentMIDlet();
    }

    /** The emulator's display of the running MIDlet. */
    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** The screen shown now. */
    static Displayable current() {
        return display().getCurrent();
    }

    /**
     * Waits up to the given time for a screen of the given type.
     * @return that screen
     */
    static Displayable waitFor(Class type, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!type.isInstance(current())) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited for " + type.getName() + ", showing " + current());
            }
            Thread.sleep(20);
        }
        return current();
    }

    /**
     * The command with the given label on the screen shown now.
     */
    static Command command(String label) {
        for (Enumeration e = display().getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
            Command command = ((CommandUI) e.nextElement()).getCommand();
            if (command.getLabel().equals(label)) return command;
        }
        throw new AssertionError("no command " + label + " on " + current());
    }

    /**
     * Runs the command with the given label on the screen shown now, as its soft key does.
     */
    static void press(String label) {
        display().commandAction(command(label), current());
    }

    /**
     * Presses the phone key of a game action (Canvas.LEFT, Canvas.FIRE, ...) and holds it down.
     * @return the key code, for release
     */
    static int hold(int gameAction) {
        int code = ((Canvas) first).getKeyCode(gameAction);
        display().keyPressed(code);
        return code;
    }

    /**
     * Presses and releases the phone key of a game action.
     */
    static void key(int gameAction) {
        display().keyReleased(hold(gameAction));
    }

    /** Whether the MIDlet has been destroyed. */
    static boolean destroyed(MIDlet midlet) {
        return MIDletBridge.getMIDletContext(midlet) == null;
    }
}

/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

import java.awt.event.KeyEvent;

/**
 * Stand-in for the key state that the chart engine's view reports.
 */
public class KeyState
{
    private KeyEvent m_event;

    /** The state of a key event. */
    public KeyState(KeyEvent event) {
        m_event = event;
    }

    /** The key event. */
    public KeyEvent getKeyEvent() { return m_event; }
}

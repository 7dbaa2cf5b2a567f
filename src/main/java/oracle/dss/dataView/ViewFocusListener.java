package oracle.dss.dataView;

import java.util.EventListener;

/**
 * Listener for focus changes of the components of a view.
 */
public interface ViewFocusListener extends EventListener
{
    /** A component gained the focus. */
    public void focusGained(ViewFocusEvent e);

    /** A component lost the focus. */
    public void focusLost(ViewFocusEvent e);
}

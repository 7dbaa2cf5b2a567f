package oracle.dss.graph.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds a light combo and listens for its action events, but does nothing when one arrives.
 */
class LightComboListener
    implements ActionListener
{

    LightComboListener(Series.LightCombo lightCombo)
    {
        combo = lightCombo;
    }

    public void actionPerformed(ActionEvent e)
    {
    }

    private final Series.LightCombo combo;
}

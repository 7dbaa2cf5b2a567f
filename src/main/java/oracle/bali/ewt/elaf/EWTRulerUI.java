package oracle.bali.ewt.elaf;

import javax.swing.plaf.ComponentUI;

/**
 * The UI delegate of a Ruler.
 */
public abstract class EWTRulerUI extends ComponentUI
{
}

package oracle.bali.ewt.elaf;

import javax.swing.plaf.ComponentUI;

/**
 * The UI delegate of a PagingComponent.
 */
public abstract class EWTPagingComponentUI extends ComponentUI
{
}

package oracle.bali.ewt.dnd;

import javax.swing.JComponent;

/**
 * JFC interoperability.
 */
public class JFCSupport
{
  /**
   * Returns the EWT drop target for the given JFC component.
   * An EWT drop target must already have been assigned to the
   * given component using the <code>setEWTDropTarget</code> method.
   *
   * @see #setEWTDropTarget
   */
  static public DropTarget getEWTDropTarget(JComponent jfcComponent)
  {
    // The client property holds whatever was stored under this key; anything that is not a
    // DropTarget, including no value, yields null.
    Object object = jfcComponent.getClientProperty(_TARGET_CLIENT_PROPERTY);
    return (object instanceof DropTarget) ? (DropTarget) object : null;
  }

  /**
   * Sets an EWT drop target for the given JFC component.
   * In order for the EWT drop target to be invoked for a drop,
   * the EWT drop target must already be associated with the
   * EWT component whose peer is the given JFC component.
   *
   * @see #getEWTDropTarget
   */
  static public void setEWTDropTarget(JComponent jfcComponent,
    DropTarget       ewtTarget)
  {
    jfcComponent.putClientProperty(_TARGET_CLIENT_PROPERTY, ewtTarget);
  }

  private JFCSupport()
  {
  }

  /**
   * Key under which the EWT drop target is kept in the JComponent's client properties.
   */
  private static final String _TARGET_CLIENT_PROPERTY = "_EWTDropTarget";
}

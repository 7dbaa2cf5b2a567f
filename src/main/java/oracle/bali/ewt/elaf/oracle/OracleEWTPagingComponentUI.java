package oracle.bali.ewt.elaf.oracle;

import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.elaf.basic.BasicEWTPagingComponentUI;

/**
 * <p>The pluggable look and feel delegate for the
 * {@link PagingComponent} class.</p>
 *
 */
public class OracleEWTPagingComponentUI extends BasicEWTPagingComponentUI
{
  ////////////////////////////////////////////////////////////////////////////
  // Constructors
  ////////////////////////////////////////////////////////////////////////////


  private OracleEWTPagingComponentUI()
  {
    // Private so that createUI is the only way to get an instance.
    super();
  }

  ////////////////////////////////////////////////////////////////////////////
  // BasicEWTPagingComponentUI method overrides
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Paints the <code>PagingComponent</code> background to fill the specified
   * component with the specified background color.
   */
  public void update(Graphics g, JComponent c)
  {
    // This fills the background and does not call paint afterwards. The cast requires an
    // LWComponent.
    OracleUIUtils.fillBackground(g, (LWComponent)c);
  }

  ////////////////////////////////////////////////////////////////////////////
  // Class methods
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Creates a new OracleEWTPagingComponentUI.
   *
   * @see javax.swing.plaf.ComponentUI#createUI(JComponent)
   */
  public static ComponentUI createUI(JComponent component)
  {
    if (_sInstance == null)
    {
      _sInstance = new OracleEWTPagingComponentUI();
    }

    return _sInstance;
  }

  ////////////////////////////////////////////////////////////////////////////
  // Data members.
  ////////////////////////////////////////////////////////////////////////////

  // only one OracleEWTPagingComponentUI is needed
  // and all create UIs will return it
  private static OracleEWTPagingComponentUI _sInstance;
}

package oracle.bali.ewt.olaf;

import javax.swing.UIDefaults;
import javax.swing.border.Border;

import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.border.UIBorderFactory;

/**
 * <code>OracleBorderFactory</code> is an implementation of
 * <code>oracle.bali.ewt.border.UIBorderFactory</code> that provides
 * borders from OracleUI.
 *
 * @see oracle.bali.ewt.border.UIBorderFactory
**/
public class OracleBorderFactory extends UIBorderFactory
{
  /**
   ** Returns a border for a UI component given the key used by the UI and
   ** the component itself. This implementation returns OracleUI borders.
   ** @param key the key identifying what kind of border is needed, or null
   **            if it's unknown
   ** @param uiObject the component that needs a border, or null if it's
   **                 unknown
   ** @return a border for the given key, or null if none is provided
  **/
  public Border getBorder(Object key, Object uiObject)
  {
    if (RAISED_BEVEL_BORDER.equals(key))
    {
      // Shared static instances are built lazily on first request and are not synchronized.
      if (_sRaisedBorder == null)
        _sRaisedBorder = new BorderAdapter(OracleRaisedBorderPainter.getPainter());
      return _sRaisedBorder;
    }
    else if (LOWERED_BEVEL_BORDER.equals(key))
    {
      if (_sLoweredBorder == null)
        _sLoweredBorder = new BorderAdapter(new OracleInsetBorderPainter(true));
      return _sLoweredBorder;
    }
    // Keys other than the raised and lowered bevel keys get no border from this factory.
    return null;
  }

  /**
   ** Creates a new OracleBorderFactory.
  **/
  static public Object instantiate(UIDefaults table, Object key, String className)
  {
    // The table, key and class name are not used; each call returns a new factory.
    return new OracleBorderFactory();
  }

  private static Border _sRaisedBorder;
  private static Border _sLoweredBorder;
}

/*
 * Extends BaseViewFormat with an optional link to a DataviewCommon, which supplies the error
 * handler when the format has none of its own. One constructor copies another format field by
 * field through its getters, and clone rebuilds a copy the same way before carrying over locale,
 * view, error handler and Java date settings. Attaching a non-null view drops the format's own
 * handler, so later lookups resolve to the view's handler. The date-format used flag is kept in
 * bit 16 of the inherited flag set.
 */
package oracle.dss.dataView.managers;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.format.BaseViewFormat;

/**
 * <code>ViewFormat</code> contains methods for setting and getting format
 * parameters used by managers. It extends {@link BaseViewFormat}.
 */
public class ViewFormat extends BaseViewFormat {

  /**
   * Null until setView is called with a view; clone passes it on to the copy, and _getErrorHandler
   * reads it through getView.
   */
  protected DataviewCommon m_view =null;

  public ViewFormat() 
  {
    super();
  }

  public ViewFormat(
                    int numberType,
                    char thousandSeparator,
                    char decimalSeparator,
                    String currencySymbol,
                    boolean leadingZero,
                    int decimalDigit,
                    int posNumFmt,
                    int negNumFmt,
                    int posCurFmt,
                    int negCurFmt,
                    int scaleFactor,
                    String scaleDownThousands,
                    String scaleDownMillions,
                    String scaleDownBillions,
                    String scaleDownTrillions,
                    String scaleDownQuadrillions,
                    String oracleDateFormat)
  {
    super(numberType,
          thousandSeparator,
          decimalSeparator,
          currencySymbol,
          leadingZero,
          decimalDigit,
          posNumFmt,
          negNumFmt,
          posCurFmt,
          negCurFmt,
          scaleFactor,
          scaleDownThousands,
          scaleDownMillions,
          scaleDownBillions,
          scaleDownTrillions,
          scaleDownQuadrillions,
          oracleDateFormat);
  }

  public ViewFormat(String pattern, int numberType) 
  {
    super(pattern, numberType);
  }

  public ViewFormat(BaseViewFormat baseFormat)
  {
    // Copies the seventeen number, scaling and Oracle date settings through their getters. Locale
    // and Java date settings are not constructor arguments, so they are set afterwards, and the
    // source's error handler and view are not copied.
    this (baseFormat.getNumberType(),
          baseFormat.getThousandSeparator(),
          baseFormat.getDecimalSeparator(),
          baseFormat.getCurrencySymbol(),
          baseFormat.isLeadingZero(),
          baseFormat.getDecimalDigit(),
          baseFormat.getPosNumFmt(),
          baseFormat.getNegNumFmt(),
          baseFormat.getPosCurFmt(),
          baseFormat.getNegCurFmt(),
          baseFormat.getScaleFactor(),
          baseFormat.getScaleDownThousands(),
          baseFormat.getScaleDownMillions(),
          baseFormat.getScaleDownBillions(),
          baseFormat.getScaleDownTrillions(),
          baseFormat.getScaleDownQuadrillions(),
          baseFormat.getOracleDateFormat());

    setView(null);
    setLocale(baseFormat.getLocale());
    setJavaDateFormat(baseFormat.getJavaDateFormat());
    setJavaDateFormatUsed(baseFormat.isJavaDateFormatUsed());
  }

  public Object clone()
  {
    ViewFormat newVFormat = new ViewFormat (getNumberType(),
                          getThousandSeparator(),
                          getDecimalSeparator(),
                          getCurrencySymbol(),
                          isLeadingZero(),
                          getDecimalDigit(),
                          getPosNumFmt(),
                          getNegNumFmt(),
                          getPosCurFmt(),
                          getNegCurFmt(),
                          getScaleFactor(),
                          getScaleDownThousands(),
                          getScaleDownMillions(),
                          getScaleDownBillions(),
                          getScaleDownTrillions(),
                          getScaleDownQuadrillions(),
                          getOracleDateFormat());
    newVFormat.setLocale (getLocale());
    newVFormat.merge(this);
    // The order matters because setView with a non-null view clears the handler, so the handler is
    // assigned only after it. The value passed is this format's own handler or else the view's, so
    // a clone of a view-attached format with no handler of its own stores the view's handler as
    // its own.
    newVFormat.setView(m_view);
    newVFormat.setErrorHandler(_getErrorHandler());
    newVFormat.setJavaDateFormat(getJavaDateFormat());
    newVFormat.setJavaDateFormatUsed(isJavaDateFormatUsed());

    return newVFormat;
  }

  public void setViewFormatCallback(ViewFormatCallback cb)
  {
    m_vfCallback = cb;
  }

  public void setView(DataviewCommon view)
  {
    m_view = view;
    if (m_view != null)
    {
      // With the own handler gone, _getErrorHandler falls through to the view's handler. A handler
      // set before attaching a view is lost, and setView(null) leaves the handler as it is.
      setErrorHandler(null);
    }
  }

  /**
   *  Returns the <code>View</code>
   *  with which this format is associated.
   */
  public DataviewCommon getView()
  {
    return m_view;
  }

  /**
   *  Same as <code>getJavaDateFormat</code>.
   *  @see #getJavaDateFormat()
   */
  public String getDateFormat()
  {
    return getJavaDateFormat();
  }

  /**
   *  Same as <code>isJavaDateFormatUsed</code>.
   *  @see #isJavaDateFormatUsed()
   */
  public boolean isDateFormatUsed()
  {
    // Reads bit 16 of the inherited m_formatUsedFlags directly; setDateFormatUsed writes the same
    // bit, so the two stay paired.
    return m_formatUsedFlags.get(16);
  }

  /**
   *  Same as <code>setJavaDateFormat</code>.
   *  @see #setJavaDateFormat(String)
   */
  public void setDateFormat(String pattern)
  {
    setJavaDateFormat(pattern);
  }

  /**
   *  Same as <code>setJavaDateFormatUsed</code>.
   *  @see #setJavaDateFormatUsed(boolean)
   */
  public void setDateFormatUsed(boolean used)
  {
    if (used)
      m_formatUsedFlags.set(16);
    else
      m_formatUsedFlags.clear(16);
  }

  protected ErrorHandler _getErrorHandler()
  {
    // Falls back to the error handler of the view
    ErrorHandler eh = super._getErrorHandler();
    if (eh != null)
      return eh;
    // The resolution order is own handler, then the view's, then null. For example, with no own
    // handler and a view whose getErrorHandler returns h, the result is h; with a view whose
    // handler is null, the result is null.
    if (getView() != null && getView().getErrorHandler()!= null)
      return getView().getErrorHandler();
    return null;
  }

}

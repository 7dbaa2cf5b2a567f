/*
 * Checks BaseViewFormat number and date output under different settings and locales. It also
 * covers the Oracle date pattern path, including parsing a date back, and that the settings
 * survive an XML round trip.
 */
package oracle.dss.util.format;

import static org.junit.Assert.*;

import java.sql.Date;
import java.util.Locale;

import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

public class BaseViewFormatTest
{
  @Test
  public void formatsBySettingsAndLocale() throws Exception
  {
    BaseViewFormat format = new BaseViewFormat();
    format.setLocale(Locale.US);
    format.setDecimalDigit(2);
    // Two decimals round 1234567.891 to .89, with US grouping commas.
    assertEquals("1,234,567.89", format.DoubleToString(1234567.891));
    format.setNumberType(BaseViewFormat.NUMTYPE_CURRENCY);
    assertEquals("$1,234.50", format.DoubleToString(1234.5));
    format.setNegCurFmt(BaseViewFormat.NEG_CURFMT_OP_CUR_NUM_CP);
    assertEquals("($1,234.50)", format.DoubleToString(-1234.5));
    format.setNumberType(BaseViewFormat.NUMTYPE_PERCENT);
    // Percent multiplies by 100 and keeps the two decimals: 0.256 becomes 25.60%.
    assertEquals("25.60%", format.DoubleToString(0.256));

    format.setNumberType(BaseViewFormat.NUMTYPE_GENERAL);
    // The German locale swaps the separators: dots group digits and a comma marks the decimals.
    format.setLocale(Locale.GERMANY);
    assertEquals("1.234.567,89", format.DoubleToString(1234567.891));
    Date date = Date.valueOf("2004-03-07");
    assertEquals("07.03.04", format.DateToString(date));
    // fm removes padding, so the day prints as 7 and not 07; day and month names follow the
    // locale.
    format.setOracleDateFormat("fmDay, DD. Month YYYY");
    assertEquals("Sonntag, 7. März 2004", format.DateToString(date));
    format.setLocale(Locale.US);
    assertEquals("Sunday, 7. March 2004", format.DateToString(date));
    // Parsing ignores the case of the month name and accepts the padded day 07.
    assertEquals(date, format.StringToDate("Sunday, 07. march 2004"));

    XMLObjectWriter writer = new XMLObjectWriter();
    writer.writeObjectNode(format.getXML(false));
    ObjectNode node = new XMLObjectReader(writer.toString()).readObjectNode();
    BaseViewFormat read = new BaseViewFormat();
    assertTrue(read.setXML(node, "", 0));
    // The read format equals the written one; its two decimals and general number type still give
    // -1.00.
    assertEquals(format, read);
    read.setLocale(Locale.US);
    assertEquals("Sunday, 7. March 2004", read.DateToString(date));
    assertEquals("-1.00", read.DoubleToString(-1));
  }

  @Test
  public void negativeCurrencyFormatSurvivesXML() throws Exception
  {
    // Walks every negative currency constant from the first to the last, which requires them to be
    // consecutive ints.
    for (int type = BaseViewFormat.NEG_CURFMT_OP_CUR_NUM_CP; type <= BaseViewFormat.NEG_CURFMT_NUM_SPAC_CUR_NEG; type++)
    {
      BaseViewFormat format = new BaseViewFormat();
      format.setNegCurFmt(type);
      XMLObjectWriter writer = new XMLObjectWriter();
      writer.writeObjectNode(format.getXML(false));
      BaseViewFormat read = new BaseViewFormat();
      read.setXML(new XMLObjectReader(writer.toString()).readObjectNode(), "", 0);
      assertEquals(type, read.getNegCurFmt());
    }
  }
}

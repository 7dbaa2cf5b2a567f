/*
 * Checks the rule engine. A RuleBundle runs DiscriminatorRules over a RuleContext and merges the
 * format of a matching rule into a target. Rules can be removed by equality or by matching a
 * context, QDR subset tests back the QDR discriminator, and a bundle must round-trip through XML.
 * Formats that differ only in decimal digits act as tags, so the digits read back from the target
 * show which rule fired.
 */
package oracle.dss.rules;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import oracle.dss.rules.discriminator.ComponentTypeDiscriminator;
import oracle.dss.rules.discriminator.CompositeDiscriminator;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.PositionDiscriminator;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.rules.discriminator.StringValueDiscriminator;
import oracle.dss.rules.discriminator.ValueDiscriminator;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeComponentInfo;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;
import oracle.dss.util.format.BaseViewFormat;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

import org.junit.Test;

public class RuleBundleTest
{
  /**
   * Tag format: a BaseViewFormat whose only setting is n decimal digits.
   */
  private static BaseViewFormat digits(int n)
  {
    BaseViewFormat format = new BaseViewFormat();
    format.setDecimalDigit(n);
    return format;
  }

  /**
   * Product is always set; a null year leaves out the Year dimension, giving a QDR with one pair
   * instead of two.
   */
  private static QDR qdr(String product, String year)
  {
    QDR qdr = new QDR();
    qdr.addDimMemberPair("Product", product);
    if (year != null)
      qdr.addDimMemberPair("Year", year);
    return qdr;
  }

  // Returns the decimal digits that the picked rule merged, or -1 if none applied.
  private static int pick(RuleBundle bundle, Object[] pairs) throws RuleException
  {
    // pairs holds key, value, key, value and so on; an odd length would index past the end.
    RuleContext context = new RuleContext();
    for (int i = 0; i < pairs.length; i += 2)
      context.put(pairs[i], pairs[i + 1]);
    BaseViewFormat target = new BaseViewFormat();
    // When no rule applied, runRules returns false, which maps to -1; otherwise the target holds
    // the merged tag.
    return bundle.runRules(context, target) ? target.getDecimalDigit() : -1;
  }

  @Test
  public void picksMatchingRule() throws RuleException
  {
    RuleBundle bundle = new RuleBundle();
    // With stop at first match, the order of addRule decides between rules that both apply.
    bundle.setStopAtFirstMatch(true);
    bundle.addRule(new DiscriminatorRule(
      new QDRDiscriminator(qdr("TV", null), QDRDiscriminator.SUBSET), digits(1)));
    bundle.addRule(new DiscriminatorRule(
      new NumberValueDiscriminator(1000, ValueDiscriminator.GT), digits(2)));
    bundle.addRule(new DiscriminatorRule(
      new PositionDiscriminator(new DataComponentInfo(0, 3)), digits(3)));
    bundle.addRule(new DiscriminatorRule(
      new CompositeDiscriminator(new StringValueDiscriminator("East", ValueDiscriminator.EQ),
                                 new ComponentTypeDiscriminator(7), CompositeDiscriminator.AND),
      digits(5)));
    bundle.addRule(new DiscriminatorRule(new ComponentTypeDiscriminator(7), digits(4)));

    // TV alone is a subset of TV in 2004, so the first rule fires with 1 digit; Radio matches no
    // rule, which gives -1.
    assertEquals(1, pick(bundle, new Object[]{RuleContext.QDR, qdr("TV", "2004")}));
    assertEquals(-1, pick(bundle, new Object[]{RuleContext.QDR, qdr("Radio", "2004")}));
    // 1500 is greater than 1000, which gives 2; 10 is not, and no other rule tests a number, so
    // -1.
    assertEquals(2, pick(bundle, new Object[]{RuleContext.NUMBER_VALUE, Double.valueOf(1500)}));
    assertEquals(-1, pick(bundle, new Object[]{RuleContext.NUMBER_VALUE, Double.valueOf(10)}));
    assertEquals(3, pick(bundle, new Object[]{RuleContext.POSITION, new DataComponentInfo(0, 3)}));
    // East with type 7 meets both the AND composite and the plain type-7 rule; the composite was
    // added first, so 5 wins over 4.
    assertEquals(5, pick(bundle, new Object[]{RuleContext.STRING_VALUE, "East",
                                              RuleContext.COMPONENT_TYPE, Integer.valueOf(7)}));
    // West fails the string half of the composite, which leaves only the type-7 rule: 4.
    assertEquals(4, pick(bundle, new Object[]{RuleContext.STRING_VALUE, "West",
                                              RuleContext.COMPONENT_TYPE, Integer.valueOf(7)}));
  }

  @Test
  public void removesNotRules() throws RuleException
  {
    RuleBundle bundle = new RuleBundle();
    // Two NOT rules, each matching any string value other than its region, both with a null
    // format.
    for (String region : new String[]{"East", "West"})
      bundle.addRule(new DiscriminatorRule(new CompositeDiscriminator(
        new StringValueDiscriminator(region, ValueDiscriminator.EQ), null, CompositeDiscriminator.NOT), null));
    int[] events = {0};
    // The listener is added after the two adds, so it counts only removals.
    bundle.addRuleBundleListener(e -> events[0]++);
    // A new rule built the same way removes the stored East rule, so the count of 1 requires
    // removal by equality, not by identity.
    bundle.removeRule(new DiscriminatorRule(new CompositeDiscriminator(
      new StringValueDiscriminator("East", ValueDiscriminator.EQ), null, CompositeDiscriminator.NOT), null));
    assertEquals(1, bundle.getCount());
    RuleContext context = new RuleContext();
    context.put(RuleContext.STRING_VALUE, "East");
    // The remaining rule is NOT West; East differs from West, so that rule applies and is removed,
    // which brings the count to 0 and the events to 2.
    bundle.removeRulesThatApply(context, null);
    assertEquals(0, bundle.getCount());
    assertEquals(2, events[0]);
  }

  @Test
  public void qdrSetRules()
  {
    QDR tvIn2004 = qdr("TV", "2004");
    QDR tv = qdr("TV", null);
    // A QDR whose pairs all appear in a larger one is a proper subset of it; an equal QDR is a
    // subset but not a proper one.
    assertTrue(tv.isSubsetOf(tvIn2004) && tv.isProperSubsetOf(tvIn2004));
    assertTrue(tvIn2004.isSupersetOf(tv) && tvIn2004.isProperSupersetOf(tv));
    assertFalse(tv.isProperSubsetOf(qdr("TV", null)));
    assertFalse(tvIn2004.isSubsetOf(tv));
    assertEquals(qdr("TV", "2004"), tvIn2004);
    assertFalse(qdr("TV", "2005").equals(tvIn2004));

    QDR list = new QDR();
    // A LIST member matches any of its values, so Product TV or Radio is a subset of TV in 2004
    // but not of Phone.
    list.addDimMemberPair("Product", new QDRMember(QDRMember.LIST, new Vector(Arrays.asList("TV", "Radio"))));
    QDR any = new QDR();
    // A VARIES member matches any product.
    any.addDimMemberPair("Product", new QDRMember(QDRMember.VARIES));
    assertTrue(list.isSubsetOf(tvIn2004));
    assertFalse(list.isSubsetOf(qdr("Phone", "2004")));
    assertTrue(any.isSubsetOf(qdr("Phone", null)));
    // The clone must not share the list with the original: after Phone is added to the original's
    // vector, the copy still fails to match Phone.
    QDR copy = (QDR)list.clone();
    ((java.util.Vector)list.getDimMember("Product").getData()).addElement("Phone");
    assertFalse(copy.isSubsetOf(qdr("Phone", null)));
  }

  @Test
  public void bundleSurvivesXML() throws Exception
  {
    // Converts between a type number and the name "TYPE" followed by that number, for example 3
    // and "TYPE3"; substring(4) drops the four-letter prefix.
    ComponentTypeConverter converter = new ComponentTypeConverter()
    {
      public int convertComponentTypeToInteger(String name)
      {
        return Integer.parseInt(name.substring(4));
      }

      public String convertComponentTypeToString(int type)
      {
        return "TYPE" + type;
      }
    };
    QDR list = new QDR();
    list.addDimMemberPair("Product", new QDRMember(QDRMember.LIST, new Vector(Arrays.asList("TV", "Radio"))));
    RuleBundle bundle = new RuleBundle();
    bundle.setID("formats");
    bundle.setStopAtFirstMatch(true);
    bundle.addRule(new DiscriminatorRule(new QDRDiscriminator(list, QDRDiscriminator.SUBSET), null));
    bundle.addRule(new DiscriminatorRule(new CompositeDiscriminator(
      new StringValueDiscriminator("East", ValueDiscriminator.NE), new ComponentTypeDiscriminator(3),
      CompositeDiscriminator.AND), null));
    bundle.addRule(new DiscriminatorRule(new NumberValueDiscriminator(5, ValueDiscriminator.LE), null));
    bundle.addRule(new DiscriminatorRule(new PositionDiscriminator(new EdgeComponentInfo(1, 0, 4)), null));

    XMLObjectWriter writer = new XMLObjectWriter();
    writer.writeObjectNode(bundle.getXML(false, converter));
    RuleBundle read = new RuleBundle();
    // Reading uses the same converter, so the TYPE names turn back into numbers.
    read.setXML(new XMLObjectReader(writer.toString()).readContainerNode(), converter, "", 0);
    assertEquals("formats", read.getID());
    assertEquals(4, read.getCount());
    Object[][] contexts = {
      {RuleContext.QDR, qdr("Radio", "2004")},
      {RuleContext.STRING_VALUE, "West", RuleContext.COMPONENT_TYPE, Integer.valueOf(3)},
      {RuleContext.STRING_VALUE, "East", RuleContext.COMPONENT_TYPE, Integer.valueOf(3)},
      {RuleContext.NUMBER_VALUE, Integer.valueOf(5)},
      {RuleContext.POSITION, new EdgeComponentInfo(1, 0, 4)}};
    // For each context: whether a rule should apply, and the index of that rule, where -1 with
    // false means none.
    boolean[] applies = {true, true, false, true, true};
    int[] rule = {0, 1, -1, 2, 3};
    for (int c = 0; c < contexts.length; c++)
    {
      RuleContext context = new RuleContext();
      for (int i = 0; i < contexts[c].length; i += 2)
        context.put(contexts[c][i], contexts[c][i + 1]);
      for (int r = 0; r < 4; r++)
        assertEquals(c + "/" + r, r == rule[c] && applies[c], read.getRule(r).applies(context, null));
    }
  }
}

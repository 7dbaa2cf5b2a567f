package oracle.dss.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.xml.BaseNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * A qualified data reference: the dimension members, one QDRMember per dimension, that locate a
 * value, a slice or a layer of the data. An optional target names the dimension whose value is
 * meant, which is the measure of the QDR.
 *
 * @see QDRMember
 */
public class QDR implements Cloneable, Serializable
{
  /**
   * XML name for this object.
   */
  public static final String XML_NAME = "QDR";

  private static final String DIM_NAME = "DimMem";
  private static final String DIM_PROPERTY = "dim";
  private static final String TARGET_NAME = "Target";

  /**
   * Creates a QDR without dimensions.
   */
  public QDR()
  {
  }

  /**
   * Sets the member of a dimension to a single member; null stands for no member.
   * @param dim The dimension name
   * @param member The member name
   */
  public void addDimMemberPair(String dim, String member)
  {
    // A null name is still wrapped in a member, so the dimension counts in equals and isSubsetOf.
    addDimMemberPair(dim, new QDRMember(member));
  }

  /**
   * Sets the member of a dimension. A dimension set before keeps its place and gets the new
   * member.
   * @param dim The dimension name
   * @param member The member
   */
  public void addDimMemberPair(String dim, QDRMember member)
  {
    // A dimension is held once, at the same index in m_dims as its member in m_members; both
    // vectors must change together.
    int i = m_dims.indexOf(dim);
    if (i == -1)
    {
      m_dims.addElement(dim);
      m_members.addElement(member);
    }
    else
      m_members.setElementAt(member, i);
  }

  /**
   * Returns the member of a dimension, or null if the QDR does not name the dimension.
   * @param dim The dimension name
   */
  public QDRMember getDimMember(String dim)
  {
    int i = m_dims.indexOf(dim);
    return (i == -1) ? null : (QDRMember)m_members.elementAt(i);
  }

  /**
   * Returns the dimension names in the order they were added.
   */
  public Enumeration getDimensions()
  {
    return m_dims.elements();
  }

  /**
   * Sets the target, the member naming the dimension whose value this QDR refers to.
   */
  public void setTarget(QDRMember target)
  {
    m_target = target;
  }

  /**
   * Returns the target, or null.
   */
  public QDRMember getTarget()
  {
    return m_target;
  }

  /**
   * Returns the name of the measure dimension, which the target names, or "" without a target.
   */
  public String getMeasureDim()
  {
    // A target whose data is not a String also gives "".
    if (m_target != null && m_target.getData() instanceof String)
      return (String)m_target.getData();
    return "";
  }

  /**
   * Returns true if every dimension of this QDR is also in the given one with a member that this
   * QDR's member contains.
   * @see QDRMember#contains
   */
  public boolean isSubsetOf(QDR qdr)
  {
    if (qdr == null)
      return false;
    // Only this QDR's dimensions are checked, so dimensions found only in qdr are allowed. A QDR
    // with no dimensions is a subset of any non-null QDR.
    for (int i = 0; i < m_dims.size(); i++)
    {
      QDRMember member = qdr.getDimMember((String)m_dims.elementAt(i));
      if (member == null || !((QDRMember)m_members.elementAt(i)).contains(member))
        return false;
    }
    return true;
  }

  /**
   * Returns true if this QDR is a subset of the given one and not equal to it.
   */
  public boolean isProperSubsetOf(QDR qdr)
  {
    return isSubsetOf(qdr) && !equals(qdr);
  }

  /**
   * Returns true if the given QDR is a subset of this one.
   */
  public boolean isSupersetOf(QDR qdr)
  {
    return qdr != null && qdr.isSubsetOf(this);
  }

  /**
   * Returns true if the given QDR is a subset of this one and not equal to it.
   */
  public boolean isProperSupersetOf(QDR qdr)
  {
    return isSupersetOf(qdr) && !equals(qdr);
  }

  /**
   * Returns true if the object is a QDR with the same dimensions, equal members and an equal
   * target; the order of the dimensions does not count.
   */
  public boolean equals(Object o)
  {
    if (!(o instanceof QDR))
      return false;
    QDR qdr = (QDR)o;
    // The dimension names are unique, so equal sizes plus finding each of ours with an equal
    // member means both hold the same dimensions.
    if (qdr.m_dims.size() != m_dims.size() || !Utility.compareObj(m_target, qdr.m_target))
      return false;
    for (int i = 0; i < m_dims.size(); i++)
    {
      // The lookup is by name, so {A, B} equals {B, A}.
      if (!m_members.elementAt(i).equals(qdr.getDimMember((String)m_dims.elementAt(i))))
        return false;
    }
    return true;
  }

  /**
   * Returns a hash code built from the dimension names.
   */
  public int hashCode()
  {
    // The sum ignores order, and members are not used, so QDRs that are equal get equal hashes.
    // {A, B} and {B, A} both give hash("A") + hash("B").
    int h = 0;
    for (int i = 0; i < m_dims.size(); i++)
      h += String.valueOf(m_dims.elementAt(i)).hashCode();
    return h;
  }

  /**
   * Returns a copy whose members are copies of this QDR's members.
   */
  public Object clone()
  {
    // A new QDR gets its own vectors, so changing the copy leaves this QDR unchanged.
    QDR qdr = new QDR();
    try
    {
      for (int i = 0; i < m_dims.size(); i++)
        qdr.addDimMemberPair((String)m_dims.elementAt(i),
                             (QDRMember)((QDRMember)m_members.elementAt(i)).clone());
      if (m_target != null)
        qdr.m_target = (QDRMember)m_target.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return qdr;
  }

  /**
   * Returns the pairs as "{dim=member, ...}", followed by the target when there is one.
   */
  public String toString()
  {
    // A QDR without dimensions prints "{}".
    StringBuffer s = new StringBuffer("{");
    for (int i = 0; i < m_dims.size(); i++)
    {
      if (i > 0)
        s.append(", ");
      s.append(m_dims.elementAt(i)).append('=').append(m_members.elementAt(i));
    }
    s.append('}');
    if (m_target != null)
      s.append(" target=").append(m_target);
    return s.toString();
  }

  /**
   * Returns a ContainerNode holding one DimMem container per dimension and the target.
   * @param type Whether the members always write their type
   */
  public Object getXML(boolean type)
  {
    ContainerNode node = new ContainerNode(XML_NAME);
    for (int i = 0; i < m_dims.size(); i++)
    {
      ContainerNode dimNode = new ContainerNode(DIM_NAME);
      dimNode.addProperty(DIM_PROPERTY, (String)m_dims.elementAt(i));
      dimNode.addContainedObject((BaseNode)((QDRMember)m_members.elementAt(i)).getXML(type));
      node.addContainedObject(dimNode);
    }
    if (m_target != null)
    {
      ContainerNode targetNode = new ContainerNode(TARGET_NAME);
      targetNode.addContainedObject((BaseNode)m_target.getXML(type));
      node.addContainedObject(targetNode);
    }
    return node;
  }

  /**
   * Replaces the dimensions and the target of this QDR by those of a node written by getXML.
   */
  public void setXML(ContainerNode node)
  {
    // Clearing first makes the node replace the current state rather than merge with it. A node
    // without a Target leaves the target null.
    m_dims.removeAllElements();
    m_members.removeAllElements();
    m_target = null;
    for (Enumeration e = node.getContainerNodes(DIM_NAME); e.hasMoreElements();)
    {
      ContainerNode dimNode = (ContainerNode)e.nextElement();
      // The DimMem containers set the dimension order. A repeated name keeps its first place and
      // takes the later member.
      addDimMemberPair(dimNode.getProperty(DIM_PROPERTY).getValueAsString(), readMember(dimNode));
    }
    Enumeration e = node.getContainerNodes(TARGET_NAME);
    if (e.hasMoreElements())
      m_target = readMember((ContainerNode)e.nextElement());
  }

  // Reads the single member, plain or list, held by a DimMem or Target container.
  private static QDRMember readMember(ContainerNode node)
  {
    // A container with neither child yields a member from the no-argument constructor.
    QDRMember member = new QDRMember();
    // A plain member is looked for before a list.
    Enumeration e = node.getContainedObject(QDRMember.XML_NAME);
    if (e.hasMoreElements())
      member.setXML((ObjectNode)e.nextElement());
    else
    {
      e = node.getContainerNodes(QDRMember.XML_LIST_NAME);
      if (e.hasMoreElements())
        member.setXML(e.nextElement());
    }
    return member;
  }

  /**
   * Parallel to m_members; see addDimMemberPair.
   */
  private Vector m_dims = new Vector();
  private Vector m_members = new Vector();
  private QDRMember m_target;
}

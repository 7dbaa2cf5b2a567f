/*
 * Stand-in for the outside XML parser package oracle.xml.parser.v2, which may not be used here:
 * a small working replacement that hands on to the JDK's javax.xml DOM parser.
 */
package oracle.xml.parser.v2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Presents the nodes of a JDK DOM tree as XMLDocument, XMLElement, XMLText and XMLCDATA; every
 * call goes on to the JDK node, and the nodes it returns are presented the same way.
 */
final class DOMNodes implements InvocationHandler
{
  private DOMNodes(Node node)
  {
    _node = node;
  }

  static Node wrap(Node node)
  {
    Class type;
    switch (node == null ? -1 : node.getNodeType())
    {
      case Node.ELEMENT_NODE: type = XMLElement.class; break;
      case Node.TEXT_NODE: type = XMLText.class; break;
      case Node.CDATA_SECTION_NODE: type = XMLCDATA.class; break;
      case Node.DOCUMENT_NODE: type = XMLDocument.class; break;
      default: return node;
    }
    return (Node)Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type},
                                        new DOMNodes(node));
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
  {
    if (method.getName().equals("getChildrenByTagName"))
    {
      Vector children = new Vector();
      for (Node child = _node.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if (child instanceof Element && ((Element)child).getTagName().equals(args[0]))
          children.addElement(child);
      }
      return new Nodes(children);
    }
    for (int i = 0; args != null && i < args.length; i++)
    {
      if (args[i] != null && Proxy.isProxyClass(args[i].getClass())
          && Proxy.getInvocationHandler(args[i]) instanceof DOMNodes)
        args[i] = ((DOMNodes)Proxy.getInvocationHandler(args[i]))._node;
    }
    Object result;
    try
    {
      result = method.invoke(_node, args);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
    // A JDK element is its own child list, so the declared type decides how to present it.
    if (result instanceof NodeList && method.getReturnType() == NodeList.class)
    {
      Vector nodes = new Vector();
      for (int i = 0; i < ((NodeList)result).getLength(); i++)
        nodes.addElement(((NodeList)result).item(i));
      return new Nodes(nodes);
    }
    if (result instanceof Node)
      return wrap((Node)result);
    return result;
  }

  private Node _node;

  // A list of JDK nodes handed out wrapped.
  private static class Nodes implements NodeList
  {
    Nodes(Vector nodes)
    {
      _nodes = nodes;
    }

    public Node item(int index)
    {
      return (index < 0 || index >= _nodes.size()) ? null : wrap((Node)_nodes.elementAt(index));
    }

    public int getLength()
    {
      return _nodes.size();
    }

    private Vector _nodes;
  }
}

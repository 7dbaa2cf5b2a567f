package oracle.dss.rules;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Ordered list of rules run in sequence against a target. Listeners are told of each change to the
 * list or the stop flag.
 */
public class RuleBundle implements Serializable, Cloneable  {
    /**
     * The constructor creates the base set of values if there are none
     */
    public RuleBundle() {
        m_rules     = new Vector();
        m_listeners = new Vector();
    }

    /**
     * The method clone creates a copy of this object.
     */
    public Object clone() {
        // Each rule is cloned. The listener list is a new Vector holding the same listener
        // objects. The stop flag and ID keep their defaults in the copy.
        RuleBundle retValue = new RuleBundle();
        Enumeration<Rule> elms = m_rules.elements();
        while (elms.hasMoreElements()) {
            retValue.m_rules.addElement((Rule) (elms.nextElement()).clone());
        }
        retValue.m_listeners = (Vector) m_listeners.clone();
        return retValue;
    }

    /**
     * The method getRule returns the rule referred to by the specified
     * ruleIdx.
     *
     * @param ruleIdx  The index of the rule being retrieved
     */
    public Rule getRule(int ruleIdx) {
        return (Rule)m_rules.elementAt(ruleIdx);
    }

    /**
     * The method addRule adds a rule to this RuleBundle.  The rule
     * will have a rule index of getCount()-1.  If the specified rule already
     * exists in the group it will still add the rule.
     *
     * @param r  Rule to be added
     */
    public void addRule(Rule r) {
        // The bundle stores a clone, so later changes to r do not reach it. A null rule throws
        // NullPointerException.
        m_rules.addElement((Rule)r.clone());
        fireEvent(new RuleBundleEvent(this, 0));
    }

    /**
     * The method addRule adds a rule to this RuleBundle.  This api
     * allows specification of the location to add at.  If there is
     * already a rule at this location it will be pushed down one.
     * If the specified rule already exists in the group it will still
     * add the rule.
     *
     * @param r  Rule to be added
     * @param idx  Location to add the rule at
     */
    public void addRule(Rule r, int idx) {
        // idx must be from 0 to getCount(); otherwise insertElementAt throws
        // ArrayIndexOutOfBoundsException.
        m_rules.insertElementAt((Rule)r.clone(), idx);
        fireEvent(new RuleBundleEvent(this, 0));
    }

    /**
     * The method addRuleBundleListener accepts a RuleBundleListener to whom
     * all the events are fired.
     */
    public void addRuleBundleListener(RuleBundleListener listener) {
        m_listeners.addElement(listener);
    }

    /**
     * The method runRules iterates through all the rules in the bundle and for each
     * one it calls runRule.
     *
     * @param rc  The RuleContext that holds all the information for which the
     *            context to apply the rules
     * @param exec  The object to test the rules against
     */
    public boolean runRules(RuleContext rc, Mergeable exec) throws RuleException {
        Enumeration<Rule> elms = m_rules.elements();
        Rule rule = null;
        boolean retValue = false;
        boolean more = true;

        // Sequential rule application
        while (more && elms.hasMoreElements()) {
            rule = elms.nextElement();
            boolean ruleRun = rule.runRule(rc, exec);
            more = !(ruleRun && stopAtFirstMatch);
            retValue = retValue || ruleRun;
        }
        return retValue;
    }

    /**
     * The method getCount returns the number of rules in the bag
     */
    public int getCount() {
        return m_rules.size();
    }

    /**
     * The method removeRuleBundleListener removes the RuleBundleListener
     */
    public void removeRuleBundleListener(RuleBundleListener listener) {
        // delete listener, just ignore if it doesn't exist...
        m_listeners.removeElement(listener);
    }

    /**
     * The method fireEvent fires all the events to all the listeners.
     */
    public void fireEvent(RuleBundleEvent e) {
        // Notification runs over a copy, so a listener may add or remove listeners during the call
        // without disturbing this loop.
        Vector v = (Vector) m_listeners.clone();
        RuleBundleListener rl = null;
        for (int ii = 0; ii < v.size(); ii++) {
            rl = (RuleBundleListener) v.elementAt(ii);
            rl.ruleBundleModified(e);
        }
    }

    /**
     * The method removeRule removes the specified rule object.
     *
     * @param r  Rule to remove
     */
    public void removeRule(Rule r) {
        m_rules.removeElement(r);
        // The event fires even when no rule was removed.
        fireEvent(new RuleBundleEvent(this, 0));
    }

    /**
     * The method removeRule removes the rule associated with the specified index.
     *
     * @param idx  The index of the rule which should be remove
     */
    public void removeRule(int idx) {
        m_rules.removeElementAt(idx);
        fireEvent(new RuleBundleEvent(this, 0));
    }

    /**
     * This method will remove any rules from this rule bundle that apply to
     * the specified rule context and target object.
     */
    public void removeRulesThatApply(RuleContext rc, Mergeable exec) throws RuleException {
        boolean modified = false;
        // The index advances only when the rule is kept; after a removal the next rule has shifted
        // into slot ri.
        for (int ri = 0; ri < getCount();) {
            Rule rule = getRule(ri);
            if (rule.applies(rc, exec)) {
                modified = true;
                m_rules.removeElement(rule);
            } else {
                ri++;
            }
        }
        // One event covers all removals, and none is fired when nothing applied.
        if (modified)
            fireEvent(new RuleBundleEvent(this, 0));
    }

    /**
     * The method replaceRule will replace the rule at the specified location
     * with the specified rule.
     *
     * @param r  Rule to be added
     * @param idx the index of the rule to ge removed
     */
    public void replaceRule(Rule r, int idx) {
        // idx must name an existing rule; the clone takes its place at the same index.
        m_rules.removeElementAt(idx);
        m_rules.insertElementAt((Rule) r.clone(), idx);
        fireEvent(new RuleBundleEvent(this, 0));
    }

    /**
     * Sets whether the rule bundle to stop at first match or not.
     */
    public void setStopAtFirstMatch(boolean b) {
        stopAtFirstMatch = b;
        fireEvent(new RuleBundleEvent(this, 0));
    }

    /**
     * Gets the stateof stop at first match.
     */
    public boolean isStopAtFirstMatch() {
        return (stopAtFirstMatch);
    }

    /**
     * Setting the ID.
     */
    public void setID(String id) {
        this.id = id;
    }

    /**
     * Gets the ID for the rule bundle.
     */
    public String getID() {
        return (id);
    }

    /**
     * Read XMLValues for RuleBundle from the file.
     */
    public void setXML(ContainerNode cont, ComponentTypeConverter convert, String majorVersion, int dateStamp) {
        PropertyNode property = cont.getProperty(ID);
        if (property != null) {
            setID(property.getValueAsString());
        }
        Enumeration objectNodes = cont.getContainedObject();
        while (objectNodes.hasMoreElements()) {
            ObjectNode objNode = (ObjectNode)objectNodes.nextElement();
            if (objNode == null)
                continue;
            // DiscRule nodes are read directly. Any other node must name a Rule subclass in its
            // type property.
            if (objNode.getName().equals(DiscriminatorRule.NAME_DISCRULE)) {
                DiscriminatorRule rule = new DiscriminatorRule();
                rule.setXML(objNode, convert, majorVersion, dateStamp);
                // addRule stores a clone and fires one event per rule read.
                addRule((Rule)rule);
            }
            else {
                // Other rule implementations are created from their 'type' property,
                // provided the class files are available.
                property = objNode.getProperty(TYPE);
                // A node without a type ends the read, and the entries after it are not loaded.
                if (property == null)
                    return ;
                String className = property.getValueAsString();
                try {
                    Class<? extends Rule> objCls =
                        Class.forName(className, false, RuleBundle.class.getClassLoader()).asSubclass(Rule.class);
                    Rule property2 =  (Rule)objCls.newInstance();
                    property2.setXML(objNode, majorVersion, dateStamp);
                    addRule(property2);
                }
                catch (Exception exp) {
                    return;
                }
            }
        }
    }

    public ObjectNode getXML(boolean forceRetrieve, ComponentTypeConverter convert) {
        return getXML(forceRetrieve, convert, NAME_BUNDLE);
    }

    /**
     * This method gets the RuleBundle properties for writing xml.
     */
    public ObjectNode getXML(boolean forceRetrieve, ComponentTypeConverter convert, String nodeName) {
        ObjectNode bundleNode = new ObjectNode(nodeName);
        boolean hasContent = false;
        if (m_rules != null) {
            for (int index=0;index<m_rules.size();index++) {
                if (m_rules.elementAt(index) instanceof Rule) {
                    ObjectNode propValue = ((Rule)m_rules.elementAt(index)).getXML(forceRetrieve, convert);
                    if (propValue != null) {
                        bundleNode.addProperty(propValue);
                        hasContent = true;
                    }
                }
             }
        }
        // The ID is written when forced or when it differs from the default empty string.
        if (forceRetrieve || !d_id.equals(id)) {
            bundleNode.addProperty(ID, id);
            hasContent = true;
        }
        // Returns null when there are no rules with XML and the ID is default, so the caller can
        // omit the bundle.
        if (hasContent)
            return bundleNode;
        else
            return null;
    }

    /**
     * The variable m_rules is the vector containing the rules for the
     * bundle of rules.
     */
    private Vector m_rules = null;

    /**
     * The m_listeners variable
     */
    private Vector m_listeners = null;

    /**
     * If this flag is true then no more rules will be processed when a match is found
     */
    private boolean stopAtFirstMatch = false;

    /* variables related to the XML format */
    private String id = "";
    private String d_id= "";
    public static final String NAME_BUNDLE = "Bundle";
    private static final String TYPE ="type";
    private static final String ID = "id";

}

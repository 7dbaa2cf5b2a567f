package oracle.dss.rules;

import java.io.Serializable;

import oracle.dss.util.xml.ObjectNode;

/**
 *  This class is the base implementation of a rule.  It describes some
 *  type of action that can be taken if the rule meets some criteria to
 *  either take the action or not.
 *
 *  The following pseudo code describes how this class works.
 *
 * <pre>
 * fireRule (Object on, Map context) {
 *      do the action
 *      (changes the state of object on.  In some cases the fixed mergeable
 *       is used to describe the changes.
 * }
 * </pre>
 *
 * If no mergeable is specified then firing the rule does nothing.
 *
 */
public class Rule implements Serializable, Cloneable {
    /**
     * The constructor for Rule describes a rule with no mergeable
     * information or criteria.
     */
    public Rule() {
        super();
    }

    /**
     * The constructor for Rule describes a rule with a mergeable
     * object.
     *
     * @param m  Use this mergeable object as the action of the rule
     */
    public Rule(Mergeable m) {
        super();
        // clone
        m_mergeable = (m != null) ? (Mergeable)m.clone(): m;
    }

    /**
     * The method setID sets the rule ID.
     *
     * @param rid The rule id to associate with this rule
     */
    public void setID(long rid) {
        m_id = rid;
    }

    /**
     * The method getID returns the ID associated with this rule.
     */
    public long getID() {
        return m_id;
    }

    /**
     * The method clone returns a copy of this rule.  The mergeable is cloned.
     *
     * @return a copy of this rule.
     */
    public Object clone() {
        // The constructor clones the mergeable again. The ID is not carried over, so the copy
        // starts at -1.
        return new Rule(m_mergeable);
    }

    /**
     * The method applies determines if the rule should be fired.  The
     * resulting action on the mergeable will be performed if this
     * method returns true.
     *
     * @param rc   The RuleContext that should be used as the context for applying
     * the rule.
     * @param who  The object to which the rule is being applied.
     */
    public boolean applies(RuleContext rc, Mergeable who)
        throws RuleException {
        // The base rule has no criteria, so it applies to every context and target.
        return true;
    }

    /**
     * The method runRule will do the necessary checks for the rule and then
     * merge itself into the passed mergeable.
     *
     * @return  true if the rule was run else return false.
     */
    public boolean runRule(RuleContext rc, Mergeable who)
        throws RuleException {
        // fireRule runs only when applies returns true. The result reports that test, not whether
        // anything was merged.
        boolean retValue = applies(rc, who);
        if (retValue) {
            fireRule(rc, who);
        }

        return retValue;
    }

    /**
     * The method fireRule is the action that does some work on the Mergeable
     * to achieve a change.
     *
     * @param rc  The RuleContext that should be used as the context for applying
     * the rule.
     * @param who  The object to which rule is being applied to apply the rule.
     */
    public void fireRule(RuleContext rc, Mergeable who)
        throws RuleException {
        // Without a mergeable nothing is merged, yet runRule still reports true.
        if (m_mergeable != null) {
            who.merge(m_mergeable);
        }
    }

    /**
     * The method getFixedMergeable returns the Mergeable that this rule
     * merges into the target object.  The returned object is a reference
     * not a clone.
     */
    public Mergeable getFixedMergeable() {
        return m_mergeable;
    }

    /**
     * The method setFixedMergeable sets a new Mergeable or removes the
     * current Mergeable.  If the Mergeable is null then the rule will
     * cause no action as part of fireRule.
     */
    public void setFixedMergeable(Mergeable m) {
        // Stored as a clone; later changes to m do not affect the rule.
        m_mergeable = (m != null) ? (Mergeable)m.clone(): m;
    }
    
    /**
     * The method getXML returns the XML node describing this rule.  The base
     * implementation returns null.
     *
     * @param forceRetrieve  true to write values even if they are defaults
     * @param compConverter  converter for component types
     */
    public ObjectNode getXML(boolean forceRetrieve, ComponentTypeConverter compConverter) {
        return null;
    }

    /**
     * The method setXML reads this rule from the given XML node.  The base
     * implementation does nothing.
     *
     * @param property   ObjectNode which should be given to pick the XML.
     */
    public boolean setXML(ObjectNode property, String majorVer, int dateStamp) {
        return true;
    }
    
    /**
     * The constants RESET_* are used to indicate what the state of a rule's
     * Mergeable is when it is _unapplied_.
     */
    public static final int RESET_NONE           = 0;
    public static final int RESET_XML_PROPERTIES = 1;
    public static final int RESET_EVERYTHING     = 2;

    /**
     * The variable m_mergeable is the way in which this
     * rule achieves its action.
     */
    protected Mergeable m_mergeable = null;

    /**
     * -1 marks a rule with no ID assigned. DiscriminatorRule.getXML leaves the ID out while it
     * stays -1.
     */
    private long m_id   = -1L;   // invalid id

}
